package Util;

import Application.CL_Application;
import Application.Model.CL_Parameters;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.Predicate;
import java.util.prefs.Preferences;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Base des tests : un utilisateur neuf (registre vide, pas de base de licences, anglais) et des
 * fenêtres retrouvées comme un utilisateur les voit. Surefire place le registre et le dossier du
 * logiciel sous target/.
 */
public abstract class CL_SwingTestCase
{
	@BeforeEach
	public void newUser() throws Exception
	{
		Preferences.userRoot().clear();
		Files.deleteIfExists(Paths.get(CL_Path.getDefault() + "LICENCE.XML"));
		CL_Parameters.set("LANG", "EN");
		CL_Parameters.set("FIRSTSTART", "true");
		CL_Application.m_sLang = "EN";
	}

	@AfterEach
	public void closeWindows() throws Exception
	{
		SwingUtilities.invokeAndWait(() -> { for (Window w : Window.getWindows()) w.dispose(); });
	}

	/** Le premier composant de ce type sous _root qui passe _test, null sinon. */
	protected static <T extends Component> T find(Container _root, Class<T> _type, Predicate<T> _test)
	{
		for (Component c : _root.getComponents())
		{
			if (_type.isInstance(c) && _test.test(_type.cast(c))) return _type.cast(c);
			if (c instanceof Container)
			{
				T found = find((Container) c, _type, _test);
				if (found != null) return found;
			}
		}
		return null;
	}

	protected static <T extends AbstractButton> T button(Container _root, Class<T> _type, String _text)
	{
		return find(_root, _type, b -> b.getText().equals(_text));
	}

	/** La fenêtre affichée de ce type, attendue jusqu'à 10 s ; null si aucune. */
	protected static <T extends Window> T showing(Class<T> _type) throws InterruptedException
	{
		for (int i = 0; i < 100; i++, Thread.sleep(100))
			for (Window w : Window.getWindows()) if (_type.isInstance(w) && w.isShowing()) return _type.cast(w);
		return null;
	}

	protected static void click(AbstractButton _button) throws Exception
	{
		SwingUtilities.invokeAndWait(_button::doClick);
	}

	/** Clique, puis rend le texte du message affiché dans les 2 s et le ferme ; null s'il n'en vient aucun. */
	protected static String clickForMessage(AbstractButton _button) throws Exception
	{
		SwingUtilities.invokeLater(_button::doClick);
		for (int i = 0; i < 20; i++, Thread.sleep(100))
			for (Window w : Window.getWindows())
			{
				JOptionPane pane = w instanceof JDialog && w.isShowing() ? find((JDialog) w, JOptionPane.class, p -> true) : null;
				if (pane == null) continue;
				SwingUtilities.invokeAndWait(w::dispose);
				return ((JLabel) pane.getMessage()).getText();
			}
		return null;
	}
}
