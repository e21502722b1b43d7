/*
 * Factory for Swing components set in the FONT_ARIAL_PLAIN_12 or FONT_ARIAL_BOLD_12 constants,
 * with a preferred width taken from the method name and a height of 25. Public creators chain two
 * private generic helpers, font and size. Each helper returns the same component, so calls nest
 * while keeping its exact type. Buttons receive their listener at creation.
 */
package Util;

import Constants.CL_Constants;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

//===================================================================================
//
// CLASSE CL_AWT : composants Swing, largeur donnée par leur nom
//
//===================================================================================
public class CL_AWT implements CL_Constants
{
	//------------------------------------------------------------------------------------------------------------
	// Labels
	//------------------------------------------------------------------------------------------------------------
	public static JLabel createLabel(String _text) { return font(new JLabel(_text), FONT_ARIAL_PLAIN_12); }
	/**
	 * Neither createLabel nor createLabelB sets a size, so these two keep the label's natural
	 * preferred size.
	 */
	public static JLabel createLabelB(String _text) { return font(new JLabel(_text), FONT_ARIAL_BOLD_12); }
	/**
	 * createLabel120 gives a plain label with a 120 by 25 preferred size; longer text does not
	 * widen that preferred size.
	 */
	public static JLabel createLabel120(String _text) { return size(createLabel(_text), 120); }
	public static JLabel createLabel300(String _text) { return size(createLabel(_text), 300); }

	//------------------------------------------------------------------------------------------------------------
	// Boutons
	//------------------------------------------------------------------------------------------------------------
	public static JButton createButton120(ActionListener _listener, String _text) { return size(createButton(_listener, _text), 120); }
	public static JButton createButton200(ActionListener _listener, String _text) { return size(createButton(_listener, _text), 200); }
	public static JButton createButton300(ActionListener _listener, String _text) { return size(createButton(_listener, _text), 300); }

	/**
	 * Private, so buttons come only in the sized forms above; a listener shared by several buttons
	 * receives all their clicks in one actionPerformed.
	 */
	private static JButton createButton(ActionListener _listener, String _text)
	{
		JButton btn = font(new JButton(_text), FONT_ARIAL_PLAIN_12);
		btn.addActionListener(_listener);
		return btn;
	}

	//------------------------------------------------------------------------------------------------------------
	// Saisie
	//------------------------------------------------------------------------------------------------------------
	public static JComboBox<String> createCombo120() { return size(font(new JComboBox<String>(), FONT_ARIAL_PLAIN_12), 120); }
	/**
	 * Both start empty: the combo box has no items and the field no text, so callers fill them.
	 */
	public static JTextField createTextField300L() { return size(font(new JTextField(), FONT_ARIAL_PLAIN_12), 300); }

	//------------------------------------------------------------------------------------------------------------
	// font() & size()
	//------------------------------------------------------------------------------------------------------------
	private static <T extends JComponent> T font(T _component, Font _font)
	{
		_component.setFont(_font);
		return _component;
	}

	/**
	 * Only the preferred size is set; a layout that ignores it, or a minimum or maximum size set
	 * by a caller, can still give another size.
	 */
	private static <T extends JComponent> T size(T _component, int _width)
	{
		_component.setPreferredSize(new Dimension(_width, 25));
		return _component;
	}
}
