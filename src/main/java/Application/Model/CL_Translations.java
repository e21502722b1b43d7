/*
 * Looks up interface texts in TRANSLATIONS.XML under keys of the form ID.LANGUE, reloading the
 * file on each call.
 */
package Application.Model;

//===================================================================================
//
// CLASSE CL_Translations : textes du logiciel (TRANSLATIONS.XML), clé ID.LANGUE
//
//===================================================================================
public class CL_Translations
{
	//------------------------------------------------------------------------------------------------------------
	// translateByID()
	//------------------------------------------------------------------------------------------------------------
	public static String translateByID(int _id, String _lang)
	{
		// With _id 41 and _lang "FR", the key is "41.FR"; a missing pair gives "" rather than an
		// error.
		return CL_Parameters.read("TRANSLATIONS.XML", _id + "." + _lang);
	}
}
