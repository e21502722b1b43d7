/*
 * Opens the About dialog twice from the main window's menu. With no stored user, the uninstall
 * button must be disabled, and Close must hide the dialog. After a name key for this computer is
 * written, the same dialog must reopen with uninstall enabled and the user shown in masked form.
 */
package Help;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Application.Controller.CL_Controller;

import Licence.CL_RegistryUser;

import Util.CL_Crypto;
import Util.CL_SwingTestCase;

import java.util.prefs.Preferences;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

public class CL_AboutDialogTest extends CL_SwingTestCase
{
	@Test
	public void aboutFromTheMenuShowsTheMaskedUserAndEnablesUninstallOnlyForAUser() throws Exception
	{
		CL_Controller controller = new CL_Controller();
		SwingUtilities.invokeAndWait(controller::initialize);
		// The About item is the first item of the first menu, matching how initialize() builds the
		// bar.
		JMenuItem mnuAbout = controller.getJMenuBar().getMenu(0).getItem(0);

		click(mnuAbout);
		CL_AboutDialog about = showing(CL_AboutDialog.class);
		assertFalse(button(about, JButton.class, "Uninstall the licence from this computer").isEnabled());
		click(button(about, JButton.class, "Close"));
		assertFalse(about.isShowing());

		// The stored value is the name, "*" and this computer's host name, coded with key 24 in
		// the same way CL_LicenceTest writes SMNAMEKEY; the dialog must display it as "AB*XY".
		Preferences.userRoot().put("SMNAMEKEY", CL_Crypto.cr("AB-123-XY*" + CL_RegistryUser.getLocalHostName(), 24));
		click(mnuAbout);
		assertTrue(about.isShowing());
		assertTrue(button(about, JButton.class, "Uninstall the licence from this computer").isEnabled());
		assertNotNull(find(about, JLabel.class, l -> l.getText().equals("Registered to: AB*XY")));
	}
}
