/*
 * Drives a first and a second start through main. The first run must show the language dialog with
 * two languages and English preselected. Choosing Français and pressing Save must store LANG=FR
 * and FIRSTSTART=false and lead to the licence dialog, whose trial button is then in French. After
 * every window is closed, a second main must go straight to the licence dialog.
 */
package Application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertFalse;

import Application.Model.CL_Parameters;

import Licence.CL_LicenceDialog;

import Options.CL_StartLangDialog;

import Util.CL_SwingTestCase;

import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

public class CL_ApplicationTest extends CL_SwingTestCase
{
	@Test
	public void firstStartSavesFrenchThenTheLicenceDialogFollows() throws Exception
	{
		CL_Application.main(new String[0]);
		CL_StartLangDialog langDialog = showing(CL_StartLangDialog.class);
		JComboBox<?> cboLang = find(langDialog, JComboBox.class, c -> true);
		assertEquals(2, cboLang.getItemCount());
		assertEquals("English", cboLang.getSelectedItem());
		// The selection is made on the event thread through invokeAndWait, as a user's choice
		// would be.
		SwingUtilities.invokeAndWait(() -> cboLang.setSelectedItem("Français"));

		click(button(langDialog, JButton.class, "Save"));

		assertEquals("FR", CL_Parameters.get("LANG"));
		assertEquals("false", CL_Parameters.get("FIRSTSTART"));
		assertNotNull(button(showing(CL_LicenceDialog.class), JButton.class, "30 jours d'essai restants"));

		// Second démarrage : plus de choix de langue
		closeWindows();
		CL_Application.main(new String[0]);
		assertNotNull(showing(CL_LicenceDialog.class));
		for (Window w : Window.getWindows()) assertFalse(w instanceof CL_StartLangDialog && w.isShowing());
	}
}
