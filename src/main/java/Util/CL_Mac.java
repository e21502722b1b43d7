/*
 * Finds a hardware address for this machine as uppercase hex without separators; CL_IP sends it as
 * the COMPUTER parameter.
 */
package Util;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

//===================================================================================
//
// CLASSE CL_Mac
//
//===================================================================================
public class CL_Mac
{
	//------------------------------------------------------------------------------------------------------------
	// getMacAddress() : adresse matérielle de la première interface réseau qui en a une, "" sinon
	//------------------------------------------------------------------------------------------------------------
	public static String getMacAddress()
	{
		try
			{
			// Interfaces are scanned in the order the platform returns them, and the first one
			// with a non-empty address wins.
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces()))
				{
				byte[] mac = ni.getHardwareAddress();
				if (mac == null || mac.length == 0) continue;
				StringBuilder sb = new StringBuilder();
				// %02X gives two digits even for negative bytes, so the bytes 0x00, 0x1A, 0xFF
				// give "001AFF".
				for (byte b : mac) sb.append(String.format("%02X", b));
				return sb.toString();
				}
			}
		catch (SocketException e) { /*NOP*/ }
		// Reached when no interface has an address or the listing fails; CL_IP then sends an empty
		// COMPUTER value.
		return "";
	}
}
