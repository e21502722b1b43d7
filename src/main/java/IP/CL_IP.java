/*
 * Reports installs and uninstalls of a licence to an HTTP server and keeps the two integers it
 * answers with in static fields. request resets both fields to 999999 and builds a GET URL from a
 * base plus ACTION, USER, LICENCE and COMPUTER parameters. The base is the URL_INSTALL system
 * property if set, else the URL_INSTALL constant. The fields are overwritten only once two
 * integers have been read. Callers read the outcome through getCount, getMax or uninstall's return
 * right after the call.
 */
package IP;

import Constants.CL_Constants;

import Util.CL_Mac;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.NoSuchElementException;
import java.util.Scanner;

//===================================================================================
//
// CLASSE CL_IP : client du serveur d'activation (URL_INSTALL, ou la propriété système URL_INSTALL)
// Réponse du serveur : "installations max". 999999 : serveur injoignable ou sans réponse, 9999 : refus.
//
//===================================================================================
public class CL_IP implements CL_Constants
{
	//------------------------------------------------------------------------------------------------------------
	// Variables membres
	//------------------------------------------------------------------------------------------------------------
	private static int	m_iCount = 999999;
	/**
	 * Both fields start at 999999, the code for an unreachable server, so the getters give that
	 * value before any request.
	 */
	private static int	m_iMax = 999999;

	//------------------------------------------------------------------------------------------------------------
	// install() : compte cette installation de la licence
	//------------------------------------------------------------------------------------------------------------
	public static void install(String _user, String _licence)
	{
		// The answer is not returned; callers read getCount and getMax afterwards.
		request("INSTALL", _user, _licence);
	}

	//------------------------------------------------------------------------------------------------------------
	// uninstall() : libère cet ordinateur, retourne le compte du serveur
	//------------------------------------------------------------------------------------------------------------
	public static int uninstall(String _user, String _licence)
	{
		// Returns the count just set by request, which is 999999 whenever the exchange failed.
		request("UNINSTALL", _user, _licence);
		return m_iCount;
	}

	//------------------------------------------------------------------------------------------------------------
	// Accesseurs
	//------------------------------------------------------------------------------------------------------------
	public static int getCount() { return m_iCount; }
	public static int getMax() { return m_iMax; }

	//------------------------------------------------------------------------------------------------------------
	// request()
	//------------------------------------------------------------------------------------------------------------
	private static void request(String _action, String _user, String _licence)
	{
		// Reset first so that a failed call never leaves the numbers from an earlier answer
		// behind.
		m_iCount = 999999;
		m_iMax = 999999;
		try
			{
			HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("URL_INSTALL", URL_INSTALL)
				+ "ACTION=" + _action
				+ "&USER=" + URLEncoder.encode(_user, StandardCharsets.UTF_8)
				+ "&LICENCE=" + URLEncoder.encode(_licence, StandardCharsets.UTF_8)
				+ "&COMPUTER=" + CL_Mac.getMacAddress()).openConnection();
			// Ten-second limits on connecting and on reading keep a silent server from blocking
			// the caller without end; a timeout is an IOException and leaves 999999.
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			// getInputStream throws IOException on an HTTP error status, which ends in 999999 like
			// a lost connection.
			try (InputStream in = connection.getInputStream(); Scanner answer = new Scanner(in, StandardCharsets.UTF_8))
				{
				// Both numbers are read into locals before either field is set. A reply with one
				// integer, or a non-numeric one, throws NoSuchElementException
				// (InputMismatchException is a subclass) and leaves both fields at 999999 instead
				// of half updated.
				int iCount = answer.nextInt();
				int iMax = answer.nextInt();
				m_iCount = iCount;
				m_iMax = iMax;
				}
			}
		catch (IOException | NoSuchElementException e) { /* 999999 : serveur injoignable ou sans réponse */ }
	}
}
