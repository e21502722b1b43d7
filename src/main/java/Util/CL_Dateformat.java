/*
 * Gives access to the shared DATEFORMATyyyyMMdd constant from CL_Constants.
 */
package Util;

import Constants.CL_Constants;

import java.text.DateFormat;

//===================================================================================
//
// CLASSE CL_Dateformat
//
//===================================================================================
public class CL_Dateformat implements CL_Constants
{
	//------------------------------------------------------------------------------------------------------------
	// getyyyyMMdd()
	//------------------------------------------------------------------------------------------------------------
	public static DateFormat getyyyyMMdd()
	{
		// Every caller gets the same instance, so a change to it, such as a time zone, is seen by
		// all callers; DateFormat instances must not be used from several threads at once.
		return DATEFORMATyyyyMMdd;
	}
}
