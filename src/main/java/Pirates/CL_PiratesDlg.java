/*
 * Builds a fixed-size, centred dialog that shows one bold text (translation 47 in the current
 * language) under the SOFTWARE title. The constructor builds and places the dialog but does not
 * show it, so the caller must call setVisible.
 */
package Pirates;

import Application.CL_Application;
import Application.Model.CL_Translations;

import Constants.CL_Constants;

import Util.CL_AWT;
import Util.CL_Path;

import java.awt.BorderLayout;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;

//===================================================================================
//
// CLASSE CL_PiratesDlg : licence bloquée
//
//===================================================================================
public class CL_PiratesDlg extends JDialog implements CL_Constants
{
	//------------------------------------------------------------------------------------------------------------
	// Constantes
	//------------------------------------------------------------------------------------------------------------
	private static final long serialVersionUID = -5184020981650275716L;

	//------------------------------------------------------------------------------------------------------------
	// CL_PiratesDlg()
	//------------------------------------------------------------------------------------------------------------
	public CL_PiratesDlg()
	{
		super();
		setTitle(SOFTWARE);
		setIconImage(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault() + "Images/splashimage.gif"));
		// The close button does nothing and the dialog has no buttons, so once shown it stays
		// until the program ends.
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

		final JLabel lblPirate = CL_AWT.createLabelB(CL_Translations.translateByID(47,CL_Application.m_sLang));
		// A 20-pixel empty border on each side gives the text room, since pack() sizes the dialog
		// to its content.
		lblPirate.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
		getContentPane().add(lblPirate, BorderLayout.CENTER);

		pack();
		setResizable(false);
		// Centring comes after pack() because it needs the final packed size.
		setLocationRelativeTo(null);
	}
}
