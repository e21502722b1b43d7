/*
 * Checks a user string and a licence code against each other. controlLicence picks one of four
 * arithmetic schemes from the user string's suffix, derives an expected code from its characters,
 * and compares it with the typed code. A match for a user string that does not start with "SM"
 * sets TRYS and the persistent pirate flag, shows CL_PiratesDlg for thirty seconds and ends the
 * process. A match for an "SM" user returns true.
 */
package Licence;

import Application.Model.CL_Parameters;

import Constants.CL_Constants;

import Pirates.CL_PiratesDlg;

import Util.CL_ABC;

//===================================================================================
//
// CLASSE CL_Licence
//
//===================================================================================
public class CL_Licence implements CL_Constants
{	
	//------------------------------------------------------------------------------------------------------------
	// isGreatherOrEqualThan2015()
	//------------------------------------------------------------------------------------------------------------
	public static boolean isGreatherOrEqualThan2015(String _user)
	{
		try
			{
			// Reads the last four characters as a year; a string shorter than four characters or a
			// non-numeric tail throws, and the catch turns that into false, so "AB-2016" gives
			// true and "AB-20x6" gives false.
			int iYear = Integer.parseInt(_user.substring(_user.length()-4, _user.length()));
			if(iYear < 2015) return false;
			return true;
			}
		catch(Exception e) { return false; }
	}

	//------------------------------------------------------------------------------------------------------------
	// controlLicence()
	//------------------------------------------------------------------------------------------------------------
	public static boolean controlLicence(CL_LicenceDialog _licenceDlg, String _user, String _code)
	{
		int i;
		int j;
		String strCodeEntered = "";
		char c;
	    int intCodeEntered1 = 0;
	    int intCodeEntered2 = 0;
	    int intCodeEntered3 = 0;
	    int intCodeEntered4 = 0;

	    // User strings of ten characters or fewer return false without any code being derived.
	    if (_user.length() > 10)
	    	{
	    	// This test must stay ahead of the plain 2014 test below, which would otherwise also
	    	// catch these late-2014 suffixes; only this scheme passes its joined result through
	    	// CL_ABC.convert.
	    	if (_user.endsWith("082014") ||
	    		_user.endsWith("092014") ||
	    		_user.endsWith("102014") ||
	    		_user.endsWith("112014") ||
	    		_user.endsWith("122014") ||
	    		isGreatherOrEqualThan2015(_user))
	    		{
			    // The modulo keeps each per-character term in a small fixed range, e.g. for 'A'
			    // (65) the first sum gains 65%6*3+84 = 15+84 = 99.
			    for (i=0;i<_user.length();i++) { c = _user.charAt(i);j = (int) c; intCodeEntered1+=(j%6*3)+84; }	
			    for (i=0;i<_user.length();i++) { c = _user.charAt(i);j = (int) c; intCodeEntered2+=(j%8*9)+94; }
			    for (i=0;i<_user.length();i++) { c = _user.charAt(i);j = (int) c; intCodeEntered3+=(j%7*4)+92; }
			    for (i=0;i<_user.length();i++) { c = _user.charAt(i);j = (int) c; intCodeEntered4+=(j%9*6)+67; }
			    strCodeEntered = intCodeEntered1 + "-" + intCodeEntered2 + "-" + intCodeEntered3 + "-" + intCodeEntered4;	
			    strCodeEntered = CL_ABC.convert(strCodeEntered);
			    }
	    	else
	    		{
	    		if (_user.endsWith("2013") || _user.endsWith("2014"))
	    			{
				    for (i=0;i<_user.length();i++) { c = _user.charAt(i);j = (int) c; intCodeEntered1+=(j%6*3)+84; }	
				    for (i=0;i<_user.length();i++) { c = _user.charAt(i);j = (int) c; intCodeEntered2+=(j%8*9)+94; }
				    for (i=0;i<_user.length();i++) { c = _user.charAt(i);j = (int) c; intCodeEntered3+=(j%7*4)+92; }
				    for (i=0;i<_user.length();i++) { c = _user.charAt(i);j = (int) c; intCodeEntered4+=(j%9*6)+67; }
				    strCodeEntered = intCodeEntered1 + "-" + intCodeEntered2 + "-" + intCodeEntered3 + "-" + intCodeEntered4;	
	    			}
	    		else
	    			{
	    			// Late-2012 suffixes use linear terms that differ from the default branch by a
	    			// fixed offset per character, e.g. the first sum adds c+2 here against c+10
	    			// below.
	    			if (_user.endsWith("082012") ||
	    				_user.endsWith("092012") ||
	    				_user.endsWith("102012") ||
	    				_user.endsWith("112012") ||
	    				_user.endsWith("122012"))
	    				{
					    for (i=0;i<_user.length();i++) { c = _user.charAt(i);j = (int) c; intCodeEntered1+=(j*1)+10-8; }	
					    for (i=0;i<_user.length();i++) { c = _user.charAt(i);j = (int) c; intCodeEntered2+=(j*8)-7-7; }	
					    for (i=0;i<_user.length();i++) { c = _user.charAt(i);j = (int) c; intCodeEntered3+=(j*12)+3-6; }
					    for (i=0;i<_user.length();i++) { c = _user.charAt(i);j = (int) c; intCodeEntered4+=(j*9)-12-5; }
					    strCodeEntered = intCodeEntered1 + "-" + intCodeEntered2 + "-" + intCodeEntered3 + "-" + intCodeEntered4;	
	    				}
	    			else
	    				{
					    // For 'A' (65) the four default terms are 75, 513, 783 and 573.
					    for (i=0;i<_user.length();i++) { c = _user.charAt(i);j = (int) c; intCodeEntered1+=(j*1)+10; }	
					    for (i=0;i<_user.length();i++) { c = _user.charAt(i);j = (int) c; intCodeEntered2+=(j*8)-7; }	
					    for (i=0;i<_user.length();i++) { c = _user.charAt(i);j = (int) c; intCodeEntered3+=(j*12)+3; }
					    for (i=0;i<_user.length();i++) { c = _user.charAt(i);j = (int) c; intCodeEntered4+=(j*9)-12; }
					    strCodeEntered = intCodeEntered1 + "-" + intCodeEntered2 + "-" + intCodeEntered3 + "-" + intCodeEntered4;	
	    				}

	    			}
	    		}
	    	
	    	// Concatenating with "" turns a null code into the text "null", so the comparison
	    	// cannot throw on null.
	    	String strCode = "" + _code;
	        if (strCode.equals(strCodeEntered))
	        	{
	            if (!_user.startsWith("SM"))
	            	{
	            	CL_Parameters.set("TRYS", "true");
	            	CL_Registry.blockPirate();
	            	if (_licenceDlg != null) _licenceDlg.setVisible(false);
	    			CL_PiratesDlg piratesDlg = new CL_PiratesDlg();
		   	   		piratesDlg.setVisible(true);
		   		  	// Painting is forced here because the sleep below blocks the calling thread,
		   		  	// which is the event thread when this is reached from the dialog's button
		   		  	// handler.
		   		  	piratesDlg.update(piratesDlg.getGraphics());
			  		try { Thread.sleep(30000L); } catch (InterruptedException e) {}
	    		  	piratesDlg.setVisible(false);
	    		  	System.exit(0); 	            		
	            	}
	            return true; }
	        else return false;
	    	}
	    else return false;
	}
}
