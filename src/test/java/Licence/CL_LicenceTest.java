/*
 * Exercises the licence layer: the trial counter CL_Registry keeps in Preferences, and the name
 * and licence keys CL_RegistryUser binds to this computer's host name. It also checks CL_Licence's
 * refusal of invalid users and keys, and the licence dialog's Save and trial buttons. The tests
 * write to Preferences.userRoot and the parameter files directly, and assert on the state those
 * stores hold.
 */
package Licence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Application.CL_Application;
import Application.Controller.CL_Controller;
import Application.Model.CL_Licences;
import Application.Model.CL_Parameters;

import Util.CL_Crypto;
import Util.CL_SwingTestCase;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.prefs.Preferences;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

public class CL_LicenceTest extends CL_SwingTestCase
{
	private static final String USER = "SM5-JOHN-DOE-2026";

	@Test
	public void trialCountsThirtyDaysAcrossANewYearThenBlocksForGood() throws Exception
	{
		Preferences p = Preferences.userRoot();
		GregorianCalendar today = new GregorianCalendar();
		int iDay = today.get(Calendar.DAY_OF_YEAR);
		int iYear = today.get(Calendar.YEAR);

		CL_Registry.insertKEYS();
		// A freshly inserted trial counts 30 days; moving the stored start day back by 10 must
		// leave 20.
		assertEquals(30, CL_Registry.verifyKEYS());
		p.put("SMKEY", (iDay - 10) + "");
		assertEquals(20, CL_Registry.verifyKEYS());
		// 10 jours plus tôt, comptés dans l'année précédente
		p.put("SMYEARKEY", (iYear - 1) + "");
		p.put("SMKEY", (iDay + 365 - 10) + "");
		assertEquals(20, CL_Registry.verifyKEYS());
		// Le même jour deux ans plus tôt : essai fini
		p.put("SMYEARKEY", (iYear - 2) + "");
		assertEquals(0, CL_Registry.verifyKEYS());

		// clear() removes every key of the userRoot node, year included, so insertKEYS starts a
		// new trial.
		p.clear();
		CL_Registry.insertKEYS();
		// Exactly 30 days used already gives 0.
		p.put("SMKEY", (iDay - 30) + "");
		assertEquals(0, CL_Registry.verifyKEYS());
		// Once the count has reached 0, moving the start day to today must not reopen the trial.
		p.put("SMKEY", iDay + "");
		assertEquals(0, CL_Registry.verifyKEYS());
	}

	@Test
	public void controlLicenceRefusesShortNamesAndWrongCodesInEveryDateBranch()
	{
		// A null parent is accepted, and a user whose middle part is a single letter is refused.
		assertFalse(CL_Licence.controlLicence(null, "SM5-A-2026", "A-B-C-D"));
		// Users with either suffix form, and one with another prefix, are each refused with a code
		// that does not match; the user string is the assertion message, so a failure names its
		// case.
		for (String sUser : new String[] { "SM5-JOHN-082014", "SM5-JOHN-2026", "SM5-JOHN-2013", "SM5-JOHN-092012", "SM5-JOHN-2011", "XX5-JOHN-2026" })
			assertFalse(CL_Licence.controlLicence(null, sUser, "1234-5678-9012-3456"), sUser);
		// Refused codes must neither set the isPirate state nor write anything under TRYS.
		assertFalse(CL_Registry.isPirate());
		assertEquals("", CL_Parameters.get("TRYS"));

		assertTrue(CL_Licence.isGreatherOrEqualThan2015("SM5-JOHN-2015"));
		assertFalse(CL_Licence.isGreatherOrEqualThan2015("SM5-JOHN-2014"));
		// A non-numeric year part must give false rather than throw.
		assertFalse(CL_Licence.isGreatherOrEqualThan2015("SM5-JOHN-20X5"));
	}

	@Test
	public void registryKeysNeedTheBaseAndThisComputer()
	{
		Preferences p = Preferences.userRoot();
		String sHost = CL_RegistryUser.getLocalHostName();

		// The keys are coded as value*host with keys 24 and 22. The name reads back when the host
		// part is this computer, yet verifyKEYS must still be false with only these two keys set.
		p.put("SMNAMEKEY", CL_Crypto.cr(USER + "*" + sHost, 24));
		p.put("SMLICENCEKEY", CL_Crypto.cr("A-B-C-D*" + sHost, 22));
		assertEquals(USER, CL_RegistryUser.getName());
		assertFalse(CL_RegistryUser.verifyKEYS());

		// The same values bound to another host name must read back as empty strings.
		p.put("SMNAMEKEY", CL_Crypto.cr(USER + "*OTHER-COMPUTER", 24));
		p.put("SMLICENCEKEY", CL_Crypto.cr("A-B-C-D*OTHER-COMPUTER", 22));
		assertEquals("", CL_RegistryUser.getName());
		assertEquals("", CL_RegistryUser.getLicence());

		// insertKEYS writes both keys for this computer; resetKEYS must clear them, along with
		// CRYPTO_A in CL_Licences and the isLicenceOK flag.
		CL_RegistryUser.insertKEYS(USER, "A-B-C-D");
		assertEquals(USER, CL_RegistryUser.getName());
		CL_RegistryUser.resetKEYS();
		assertEquals("", CL_RegistryUser.getName());
		assertEquals("", CL_RegistryUser.getLicence());
		assertEquals("", CL_Licences.get("CRYPTO_A"));
		assertFalse(CL_RegistryUser.isLicenceOK);
	}

	@Test
	public void licenceDialogSaveIgnoresEmptyFieldsRefusesAWrongKeyAndDemoOpensTheMainWindow() throws Exception
	{
		// The dialog gets the same controller that CL_Application.m_controller holds, and the last
		// step checks that this window becomes visible.
		CL_Controller controller = CL_Application.m_controller = new CL_Controller();
		CL_LicenceDialog dialog = new CL_LicenceDialog(controller);
		SwingUtilities.invokeAndWait(() -> dialog.setVisible(true));
		JButton btnSave = button(dialog, JButton.class, "Save");
		JTextField txtUser = find(dialog, JTextField.class, t -> true);
		JTextField txtCode = find(dialog, JTextField.class, t -> t != txtUser);

		txtUser.setText(USER);
		// With only the user filled, Save shows no message and the dialog stays open.
		assertNull(clickForMessage(btnSave));
		assertTrue(dialog.isShowing());

		txtCode.setText("1234-5678-9012-3456");
		// A wrong key gives the English refusal and stores neither the name nor CRYPTO_A.
		assertEquals("This licence key is not valid.", clickForMessage(btnSave));
		assertEquals("", CL_RegistryUser.getName());
		assertEquals("", CL_Licences.get("CRYPTO_A"));

		// The trial button's label carries the days left, 30 for a new trial, and clicking it
		// closes the dialog and shows the main window.
		click(button(dialog, JButton.class, "30 days of trial left"));
		assertFalse(dialog.isShowing());
		assertTrue(controller.isShowing());
	}
}
