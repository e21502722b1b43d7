/*
 * Main application window. initialize() sets the title, icon and close behaviour, adds a "?" menu
 * with one About item, then sizes, centres and shows the frame. The frame registers itself as that
 * item's listener, so every action it receives opens the About dialog. actionPerformed therefore
 * needs initialize() to have run first, since that creates m_aboutDialog. The item text comes from
 * CL_Translations in the language held by CL_Application.m_sLang.
 */
package Application.Controller;

import Application.CL_Application;
import Application.Model.CL_Translations;

import Constants.CL_Constants;

import Help.CL_AboutDialog;

import Util.CL_Path;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

//===================================================================================
//
// CLASSE CL_Controller : fenêtre principale
//
//===================================================================================
public class CL_Controller extends JFrame implements ActionListener, CL_Constants
{
	//------------------------------------------------------------------------------------------------------------
	// Constantes
	//------------------------------------------------------------------------------------------------------------
	private static final long serialVersionUID = 3162084437950263561L;

	//------------------------------------------------------------------------------------------------------------
	// Variables membres
	//------------------------------------------------------------------------------------------------------------
	private CL_AboutDialog	m_aboutDialog = null;

	//------------------------------------------------------------------------------------------------------------
	// initialize() : affiche la fenêtre, après une licence valide ou le bouton Demo
	//------------------------------------------------------------------------------------------------------------
	public void initialize()
	{
		setTitle(SOFTWARE + " " + VERSION);
		setIconImage(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault() + "Images/splashimage.gif"));
		// EXIT_ON_CLOSE ends the whole program when this frame is closed, not only the window.
		setDefaultCloseOperation(EXIT_ON_CLOSE);

		// Built once per initialize() and reused for each opening; it stays null until then, and
		// actionPerformed depends on it.
		m_aboutDialog = new CL_AboutDialog();

		// Menu ?
		final JMenuItem mnuAbout = new JMenuItem(CL_Translations.translateByID(41,CL_Application.m_sLang));
		mnuAbout.setFont(FONT_ARIAL_PLAIN_12);
		// This registration is the only one shown, which is why actionPerformed can treat any
		// event as the About item.
		mnuAbout.addActionListener(this);
		// The menu title is the literal "?" and is not translated, unlike its item.
		final JMenu mnuHelp = new JMenu("?");
		mnuHelp.setFont(FONT_ARIAL_PLAIN_12);
		mnuHelp.add(mnuAbout);
		final JMenuBar menuBar = new JMenuBar();
		menuBar.add(mnuHelp);
		setJMenuBar(menuBar);

		// Affiche
		setSize(800, 600);
		// A null reference centres the frame on the screen; it is called after setSize so the
		// final size is the one centred.
		setLocationRelativeTo(null);
		setVisible(true);
	}

	//------------------------------------------------------------------------------------------------------------
	// actionPerformed() : menu A propos
	//------------------------------------------------------------------------------------------------------------
	@Override
	public void actionPerformed(ActionEvent e)
	{
		// initialize() on the dialog runs before each showing; the About test relies on this,
		// since a user key stored between two clicks must appear on the second opening.
		m_aboutDialog.initialize();
		m_aboutDialog.setVisible(true);
	}
}
