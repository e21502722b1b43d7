/*
 * Turns each decimal digit of a code into a letter, 0 to A through 9 to J, and copies every other
 * character unchanged.
 */
package Util;

//===================================================================================
//
// CLASSE CL_ABC
//
//===================================================================================
public class CL_ABC
{
	//------------------------------------------------------------------------------------------------------------
	// convert() : chiffres 0 à 9 en lettres A à J, les tirets restent
	//------------------------------------------------------------------------------------------------------------
	public static String convert(String _code)
	{
		StringBuilder sb = new StringBuilder();
		// 'A' + c - '0' maps digit 3 to 'D', so "12-90" becomes "BC-JA".
		for (char c : _code.toCharArray()) sb.append(Character.isDigit(c) ? (char) ('A' + c - '0') : c);
		return sb.toString();
	}
}
