/*
 * Reads the software's languages from LANGUAGES.XML through CL_Parameters.read, where entries are
 * keyed by position: 0.CODE, 0.COUNTRY, 1.CODE and so on. selectAll rereads the file on every call
 * and stops at the first index whose CODE is empty, and that index becomes the bean's ID. The two
 * lookups rebuild the full list each time and search it.
 */
package Application.Model;

import Bean.CL_BeanLanguage;

import java.util.ArrayList;

//===================================================================================
//
// CLASSE CL_Languages : langues du logiciel (LANGUAGES.XML), l'ID est le rang dans la liste
//
//===================================================================================
public class CL_Languages
{
	//------------------------------------------------------------------------------------------------------------
	// Constantes
	//------------------------------------------------------------------------------------------------------------
	private static final String FILE = "LANGUAGES.XML";

	//------------------------------------------------------------------------------------------------------------
	// selectAll()
	//------------------------------------------------------------------------------------------------------------
	public static ArrayList<CL_BeanLanguage> selectAll()
	{
		ArrayList<CL_BeanLanguage> al = new ArrayList<CL_BeanLanguage>();
		// Numbering must have no gaps: with 0.CODE and 1.CODE present but 2.CODE missing, a 3.CODE
		// entry is never read. The file is loaded again for every read, three times per language.
		for (int i = 0; !CL_Parameters.read(FILE, i + ".CODE").equals(""); i++)
			al.add(new CL_BeanLanguage(i, CL_Parameters.read(FILE, i + ".CODE"), CL_Parameters.read(FILE, i + ".COUNTRY")));
		return al;
	}

	//------------------------------------------------------------------------------------------------------------
	// selectByCode()
	//------------------------------------------------------------------------------------------------------------
	public static CL_BeanLanguage selectByCode(String _code)
	{
		// Returns the first language whose code matches, or null when none does.
		for (CL_BeanLanguage language : selectAll()) if (language.getCode().equals(_code)) return language;
		return null;
	}

	//------------------------------------------------------------------------------------------------------------
	// selectByID()
	//------------------------------------------------------------------------------------------------------------
	public static CL_BeanLanguage selectByID(int _id)
	{
		// IDs are list positions, so an _id outside 0 to size-1 throws IndexOutOfBoundsException
		// instead of returning null.
		return selectAll().get(_id);
	}
}
