/*
 * Passes a message dialog straight to JOptionPane, so the program's message dialogs can go through
 * one method.
 */
package Util;

import java.awt.Component;

import javax.swing.JOptionPane;

//===================================================================================
//
// CLASSE CL_OptionPane
//
//===================================================================================
public class CL_OptionPane
{
	//------------------------------------------------------------------------------------------------------------
	// showMessageDialog()
	//------------------------------------------------------------------------------------------------------------
	public static void showMessageDialog(Component _parent, Object _message, String _title, int _type)
	{
		// Blocks until the user closes the dialog; a null parent centres it on the screen, and
		// _type is one of JOptionPane's message type constants.
		JOptionPane.showMessageDialog(_parent, _message, _title, _type);
	}
}
