package Util;

//===================================================================================
//
// CLASSE CL_Crypto : codage réversible des valeurs enregistrées, selon une clé
//
//===================================================================================
public class CL_Crypto
{
	//------------------------------------------------------------------------------------------------------------
	// cr() : chaque caractère, décalé de la clé, en 4 chiffres hexadécimaux
	//------------------------------------------------------------------------------------------------------------
	public static String cr(String _value, int _key)
	{
		StringBuilder sb = new StringBuilder();
		for (char c : _value.toCharArray()) sb.append(String.format("%04X", (c + _key) & 0xFFFF));
		return sb.toString();
	}

	//------------------------------------------------------------------------------------------------------------
	// decr() : "" pour une valeur qui n'a pas été codée par cr()
	//------------------------------------------------------------------------------------------------------------
	public static String decr(String _value, int _key)
	{
		StringBuilder sb = new StringBuilder();
		try
			{
			for (int i = 0; i + 4 <= _value.length(); i += 4) sb.append((char) (Integer.parseInt(_value.substring(i, i + 4), 16) - _key));
			}
		catch (NumberFormatException e) { return ""; }
		return sb.toString();
	}
}
