/*
 * Checks CL_IP's two failure codes against real sockets. A closed port makes every result 999999.
 * A stub server is then started as a separate Java process from the stubs.dir folder; it prints
 * its port on its first output line. Its refusal must come back as 9999 for count, max and the
 * uninstall result.
 */
package IP;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;

import org.junit.jupiter.api.Test;

public class CL_IPTest
{
	private static final String USER = "SM5-JOHN-DOE-2026";

	@Test
	public void unreachableServerGives999999AndTheRefusingStandInGives9999() throws Exception
	{
		int iClosedPort;
		// Port 0 asks the system for any free port; once this socket closes, nothing listens
		// there, so connecting fails.
		try (ServerSocket socket = new ServerSocket(0)) { iClosedPort = socket.getLocalPort(); }
		System.setProperty("URL_INSTALL", "http://127.0.0.1:" + iClosedPort + "/install.aspx?");
		CL_IP.install(USER, "A-B-C-D");
		assertEquals(999999, CL_IP.getCount());
		assertEquals(999999, CL_IP.uninstall(USER, "A-B-C-D"));

		Process server = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
			System.getProperty("stubs.dir") + File.separator + "LicenceServer.java", "0").redirectError(ProcessBuilder.Redirect.INHERIT).start();
		try
		{
			String sPort = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
			System.setProperty("URL_INSTALL", "http://127.0.0.1:" + sPort + "/install.aspx?");
			CL_IP.install(USER, "A-B-C-D");
			assertEquals(9999, CL_IP.getCount());
			assertEquals(9999, CL_IP.getMax());
			assertEquals(9999, CL_IP.uninstall(USER, "A-B-C-D"));
		}
		finally
		{
			server.destroy();
			// Cleared in finally so later code falls back to the URL_INSTALL constant even when an
			// assertion fails.
			System.clearProperty("URL_INSTALL");
		}
	}
}
