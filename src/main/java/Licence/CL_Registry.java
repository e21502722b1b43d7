/*
 * Keeps trial and blocking state in the user-root preferences node, so every value survives
 * restarts. insertKEYS records the first-run day of year and year once. verifyKEYS turns them into
 * days left and latches SMOKKEY to "BLOCK" when none remain. SMPIRATEKEY and SMHTTPKEY hold
 * "BLOCK" or "OK" through their set and test methods.
 */
package Licence;

import Constants.CL_Constants;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.prefs.Preferences;

//===================================================================================
//
// CLASSE CL_Registry
//
//===================================================================================
public class CL_Registry implements CL_Constants
{
	//------------------------------------------------------------------------------------------------------------
	// insertKEYS()
	//------------------------------------------------------------------------------------------------------------
	public static void insertKEYS()
	{
		GregorianCalendar calendar = new GregorianCalendar();	    

	    // Preferences
	    Preferences p = Preferences.userRoot();

	    // Only empty keys are written, so later calls keep the first-run date.
	    if (p.get("SMKEY","").equals("")) p.put("SMKEY", calendar.get(Calendar.DAY_OF_YEAR)+"");
	    if (p.get("SMYEARKEY","").equals("")) p.put("SMYEARKEY", calendar.get(Calendar.YEAR)+"");
	}	
		
	//------------------------------------------------------------------------------------------------------------
	// verifyKEYS()
	//------------------------------------------------------------------------------------------------------------
	public static int verifyKEYS()
	{
		GregorianCalendar calendar = new GregorianCalendar();

	    // Jour en cours
	    int NowDay = calendar.get(Calendar.DAY_OF_YEAR);

	    // Preferences
	    Preferences p = Preferences.userRoot();

	    // Once latched, the result stays zero without reading the dates.
	    if (p.get("SMOKKEY","").equals("BLOCK")) return 0;
	    // SMYEARKEY must hold a number; before insertKEYS has run, parseInt of the empty default
	    // throws NumberFormatException.
	    if (calendar.get(Calendar.YEAR) == Integer.parseInt(p.get("SMYEARKEY","")))
	    	{
		    // Same year: days left is 30 minus days elapsed, e.g. first run on day 100 and today
		    // day 112 give 30-112+100 = 18.
		    if (30 - NowDay + Integer.parseInt(p.get("SMKEY","")) > 0) return 30 - NowDay + Integer.parseInt(p.get("SMKEY",""));
	    	}
	    else if (calendar.get(Calendar.YEAR) == Integer.parseInt(p.get("SMYEARKEY","")) + 1)
	    	{
		    // In the following year today's day is shifted by 365, e.g. first run day 350 and
		    // today day 5 give 30-370+350 = 10.
		    if (30 - (NowDay + 365) + Integer.parseInt(p.get("SMKEY","")) > 0) return 30 - (NowDay + 365) + Integer.parseInt(p.get("SMKEY",""));
	    	}	    	
	    // Any other year, or no days left, latches the block so later calls return 0 at once.
	    p.put("SMOKKEY","BLOCK");
	    return 0;
	}

	//------------------------------------------------------------------------------------------------------------
	// isPirate()
	//------------------------------------------------------------------------------------------------------------
	public static boolean isPirate()
	{
	    // Preferences
	    Preferences p = Preferences.userRoot();

	    // Any value other than "BLOCK", including an absent key, counts as not flagged.
	    if (p.get("SMPIRATEKEY","").equals("BLOCK")) return true;
	    return false;
	}
	
	//------------------------------------------------------------------------------------------------------------
	// unblockPirate()
	//------------------------------------------------------------------------------------------------------------
	public static void unblockPirate()
	{
	    // Preferences
	    Preferences p = Preferences.userRoot();
	    
	    p.put("SMPIRATEKEY", "OK");
	}

	//------------------------------------------------------------------------------------------------------------
	// blockPirate()
	//------------------------------------------------------------------------------------------------------------
	public static void blockPirate()
	{
	    // Preferences
	    Preferences p = Preferences.userRoot();

	    p.put("SMPIRATEKEY", "BLOCK");
	}

	//------------------------------------------------------------------------------------------------------------
	// blockHTTP()
	//------------------------------------------------------------------------------------------------------------
	public static void blockHTTP()
	{
	    // Preferences
	    Preferences p = Preferences.userRoot();

	    p.put("SMHTTPKEY", "BLOCK");
	}
	
	//------------------------------------------------------------------------------------------------------------
	// unblockHTTP()
	//------------------------------------------------------------------------------------------------------------
	public static void unblockHTTP()
	{
	    // Preferences
	    Preferences p = Preferences.userRoot();
	    
	    p.put("SMHTTPKEY", "OK");
	}

	//------------------------------------------------------------------------------------------------------------
	// isBlockHTTP()
	//------------------------------------------------------------------------------------------------------------
	public static boolean isBlockHTTP()
	{
	    // Preferences
	    Preferences p = Preferences.userRoot();

	    if (p.get("SMHTTPKEY","").equals("BLOCK")) return true;
	    return false;
	}
}
