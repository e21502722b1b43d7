/*
 * A blue label with a hand cursor that opens its URL in the system browser through
 * java.awt.Desktop when clicked. The anonymous listener captures the URL at construction, so it
 * cannot be changed later. A URL that cannot be parsed or opened is ignored without notice, so a
 * click can do nothing.
 */
package Util;

import Constants.CL_Constants;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.JLabel;

//===================================================================================
//
// CLASSE CL_LinkLabel : label qui ouvre une URL dans le navigateur
//
//===================================================================================
public class CL_LinkLabel extends JLabel implements CL_Constants
{
	//------------------------------------------------------------------------------------------------------------
	// Constantes
	//------------------------------------------------------------------------------------------------------------
	private static final long serialVersionUID = -2043511392284627390L;

	//------------------------------------------------------------------------------------------------------------
	// CL_LinkLabel()
	//------------------------------------------------------------------------------------------------------------
	public CL_LinkLabel(String _text, final String _url)
	{
		super(_text);
		setFont(FONT_ARIAL_PLAIN_12);
		setForeground(Color.BLUE);
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseClicked(MouseEvent e)
			{
				// Checked on each click; where browsing is not supported the click is ignored.
				if (Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
					{
					// A malformed _url is only detected here, at click time, and not in the
					// constructor.
					try { Desktop.getDesktop().browse(new URI(_url)); }
					catch (IOException ex) { /*NOP*/ }
					catch (URISyntaxException ex) { /*NOP*/ }
					}
			}
		});
	}
}
