/*
 * Starts the program: main reads LANG and shows the start-up language dialog unless FIRSTSTART is
 * stored as "false". It hands that dialog this application object, so the dialog can call start()
 * later; otherwise main calls start() itself. start() builds the main window controller and passes
 * it to the licence dialog, whose start() runs next. Both fields are static and shared, and
 * translations read m_sLang.
 */
package Application;

import Application.Controller.CL_Controller;
import Application.Model.CL_Parameters;

import Licence.CL_LicenceDialog;

import Options.CL_StartLangDialog;

//===================================================================================
//
// CLASSE CL_Application
//
//===================================================================================
public class CL_Application
{
	//------------------------------------------------------------------------------------------------------------
	// Variables membres
	//------------------------------------------------------------------------------------------------------------
	public static String		m_sLang = null;
	/**
	 * Null until start() runs; set there before the licence dialog receives it.
	 */
	public static CL_Controller	m_controller = null;

	//------------------------------------------------------------------------------------------------------------
	// main()
	//------------------------------------------------------------------------------------------------------------
	public static void main(String[] _args)
	{
		m_sLang = CL_Parameters.get("LANG");
		CL_Application application = new CL_Application();

		// Premier démarrage : choix de la langue, qui appelle start() après Save
		if (!CL_Parameters.get("FIRSTSTART").equals("false")) new CL_StartLangDialog(application).setVisible(true);
		else application.start();
	}

	//------------------------------------------------------------------------------------------------------------
	// start()
	//------------------------------------------------------------------------------------------------------------
	public void start()
	{
		// Read again here because the language dialog may have saved a new LANG after main read
		// it; a stale value would give texts in the old language.
		m_sLang = CL_Parameters.get("LANG");
		m_controller = new CL_Controller();
		new CL_LicenceDialog(m_controller).start();
	}
}
