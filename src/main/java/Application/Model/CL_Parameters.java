/*
 * Stores key/value settings as Java Properties XML files in the folder given by
 * CL_Path.getDefault(). get and set work on PARAMETERS.XML, and the package-level read and write
 * take any file name, so CL_Languages and CL_Translations share them. No state is cached: every
 * call reloads the file from disk, and write rewrites the whole file. A file that cannot be opened
 * reads as empty, while other read or parse failures surface as UncheckedIOException.
 */
package Application.Model;

import Util.CL_Path;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

//===================================================================================
//
// CLASSE CL_Parameters : paramètres du logiciel (PARAMETERS.XML)
//
//===================================================================================
public class CL_Parameters
{
	//------------------------------------------------------------------------------------------------------------
	// Constantes
	//------------------------------------------------------------------------------------------------------------
	private static final String FILE = "PARAMETERS.XML";

	//------------------------------------------------------------------------------------------------------------
	// get()
	//------------------------------------------------------------------------------------------------------------
	public static String get(String _key)
	{
		// Never null: a missing key or file gives "". main's FIRSTSTART check depends on this,
		// since an unset value is not "false" and so counts as a first start.
		return read(FILE, _key);
	}

	//------------------------------------------------------------------------------------------------------------
	// set()
	//------------------------------------------------------------------------------------------------------------
	public static void set(String _key, String _value)
	{
		write(FILE, _key, _value);
	}

	//------------------------------------------------------------------------------------------------------------
	// read() : valeur d'une clé d'un fichier du dossier du logiciel, "" si elle est absente
	//------------------------------------------------------------------------------------------------------------
	static String read(String _file, String _key)
	{
		// The "" default is also how CL_Languages detects the end of its numbered list.
		return load(_file).getProperty(_key, "");
	}

	//------------------------------------------------------------------------------------------------------------
	// write()
	//------------------------------------------------------------------------------------------------------------
	static void write(String _file, String _key, String _value)
	{
		// Loading first keeps every other key already in the file, because the output stream
		// opened below truncates it before storing.
		Properties properties = load(_file);
		properties.setProperty(_key, _value);
		// Creates the file when it is absent; a folder that is missing or cannot be written throws
		// UncheckedIOException. The null comment means no comment header is written.
		try (OutputStream out = new FileOutputStream(CL_Path.getDefault() + _file)) { properties.storeToXML(out, null); }
		catch (IOException e) { throw new UncheckedIOException(e); }
	}

	//------------------------------------------------------------------------------------------------------------
	// load()
	//------------------------------------------------------------------------------------------------------------
	private static Properties load(String _file)
	{
		Properties properties = new Properties();
		// FileInputStream raises FileNotFoundException for an absent or unopenable file, which
		// gives an empty set; a file that opens but is not valid properties XML throws.
		try (InputStream in = new FileInputStream(CL_Path.getDefault() + _file)) { properties.loadFromXML(in); }
		catch (FileNotFoundException e) { /* Fichier absent : aucune valeur */ }
		catch (IOException e) { throw new UncheckedIOException(e); }
		return properties;
	}
}
