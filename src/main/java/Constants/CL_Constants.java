/*
 * Shared constants for any class that implements this interface, which can then use them without
 * qualification, as the about dialog does with the fonts, address prefixes and name strings. The
 * values cover display fonts, date patterns, web addresses and stored-entry key names. Every field
 * is created once, when the interface is first initialized, and is then shared by all users.
 */
package Constants;

import Util.CL_Path;

import java.awt.Font;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

public interface CL_Constants
{

    // ***********************************
    //
    //         Infos fichiers
    // 
    // ***********************************
    public static final String VERSION = "2026.0.0";
    /**
     * Used as the title of the message boxes the about dialog shows during uninstall.
     */
    public static final String SOFTWARE = "SpyMonitor";

    /**
     * Two-letter prefix; each key name in the last group below begins with these same letters.
     */
    public static final String PREFIX1 = "SM";


    // Fonts

    public static final Font FONT_ARIAL_PLAIN_11 = new Font("Arial Unicode MS", Font.PLAIN, 11);

    /**
     * Each plain and bold font uses the same family at a fixed point size, so a change of family
     * has to be made on every line.
     */
    public static final Font FONT_ARIAL_PLAIN_12 = new Font("Arial Unicode MS", Font.PLAIN, 12);

    public static final Font FONT_ARIAL_PLAIN_13 = new Font("Arial Unicode MS", Font.PLAIN, 13);

    public static final Font FONT_ARIAL_PLAIN_16 = new Font("Arial Unicode MS", Font.PLAIN, 16);

    public static final Font FONT_ARIAL_PLAIN_62 = new Font("Arial Unicode MS", Font.PLAIN, 62);

    public static final Font FONT_ARIAL_BOLD_11 = new Font("Arial Unicode MS", Font.BOLD, 11);

    public static final Font FONT_ARIAL_BOLD_12 = new Font("Arial Unicode MS", Font.BOLD, 12);

    public static final Font FONT_ARIAL_BOLD_13 = new Font("Arial Unicode MS", Font.BOLD, 13);

    public static final Font FONT_ARIAL_BOLD_16 = new Font("Arial Unicode MS", Font.BOLD, 16);

    public static final Font FONT_ARIAL_BOLD_18 = new Font("Arial Unicode MS", Font.BOLD, 18);

    public static final Font FONT_ARIAL_BOLD_20 = new Font("Arial Unicode MS", Font.BOLD, 20);

    public static final Font FONT_ARIAL_BOLD_24 = new Font("Arial Unicode MS", Font.BOLD, 24);

    public static final Font FONT_ARIAL_BOLD_32 = new Font("Arial Unicode MS", Font.BOLD, 32);

    /**
     * Monospaced face, the one font outside the shared family.
     */
    public static final Font FONT_COURIER_PLAIN_12 = new Font("Courier", Font.PLAIN, 12);


    // Formats date

    public static final DateFormat DATEFORMATHHmm = new SimpleDateFormat("HH:mm");
    /**
     * HH is the 24-hour field, so a time of 9:05 in the evening formats as "21:05", and HH:mm:ss
     * adds the seconds, as in "21:05:30".
     */
    public static final DateFormat DATEFORMATHHmmss = new SimpleDateFormat("HH:mm:ss");

    public static final DateFormat DATEFORMATMMyyyy = new SimpleDateFormat("MMyyyy");
    public static final DateFormat DATEFORMATyyyyMM = new SimpleDateFormat("yyyyMM");
    /**
     * Compact patterns with no separators, such as this one, produce fixed-width digit strings;
     * those ordered year, month, day sort as plain strings in time order.
     */
    public static final DateFormat DATEFORMATyyyyMMdd = new SimpleDateFormat("yyyyMMdd");
    public static final DateFormat DATEFORMATyyyyddMM = new SimpleDateFormat("yyyyddMM");

    /**
     * The slash patterns come in pairs, one month-first and one day-first, and the caller picks
     * the one that matches its locale.
     */
    public static final DateFormat DATEFORMATMMddyyyy = new SimpleDateFormat("MM/dd/yyyy");
    public static final DateFormat DATEFORMATddMMyyyy = new SimpleDateFormat("dd/MM/yyyy");

    public static final DateFormat DATEFORMATMMddyyyyHHmm = new SimpleDateFormat("MM/dd/yyyy HH:mm");
    public static final DateFormat DATEFORMATddMMyyyyHHmm = new SimpleDateFormat("dd/MM/yyyy HH:mm");

    public static final DateFormat DATEFORMATMMddyyyyHHmmss = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
    public static final DateFormat DATEFORMATddMMyyyyHHmmss = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

    public static final DateFormat DATEFORMATyyyyMMddHHmm = new SimpleDateFormat("yyyyMMddHHmm");
    public static final DateFormat DATEFORMATyyyyddMMHHmm = new SimpleDateFormat("yyyyddMMHHmm");

    public static final DateFormat DATEFORMATyyyyMMddHHmmss = new SimpleDateFormat("yyyyMMddHHmmss");
    public static final DateFormat DATEFORMATyyyyddMMHHmmss = new SimpleDateFormat("yyyyddMMHHmmss");


    // ***********************************
    //
    //         URL
    // 
    // ***********************************
    public static final String URL_DOWNLOADS = "https://www.vendor.example/downloads.aspx?LANGUAGE=";
    /**
     * Each address ending in a LANGUAGE= parameter is only a prefix; the about dialog appends the
     * current language code to complete it before using it as a link.
     */
    public static final String URL_EUROPESOFTWARES = "https://www.vendor.example/default.aspx?LANGUAGE=";
    public static final String URL_SOFTWARE = "https://www.vendor.example/shareware-windows-macintosh-linux-solaris-spymonitor/spymonitor.aspx?LANGUAGE=";
    public static final String URL_INSTALL = "https://activ.vendor.example/install.aspx?";
    public static final String URL_SUPPORT = "https://e-commerce-support.vendor.example/default.aspx?LANGUAGE=";
    public static final String URL_ADVERTISING = "https://redirections.vendor.example/redirections.aspx?SOFTWARE=SM&LANGUAGE=";
    public static final String URL_UPGRADE = "https://www.vendor.example/UPGRADE/spymonitor.txt";
    public static final String URL_PIRATES = "https://www1.vendor.example/PIRATES/SMPIRATES.XML";
    /**
     * Built from CL_Path.getDefault() when the interface is initialized, so it keeps the default
     * path as it stood at that moment and does not follow any later change.
     */
    public static final String PATH_UPGRADE = CL_Path.getDefault()+"Upgrade/spymonitor.txt";


    // *************************************
    //
    //       Clé de registre
    //
    // *************************************
    public static final String KEY = "SMKEY";
    /**
     * Names of stored entries; each one starts with the letters held in PREFIX1.
     */
    public static final String YEARKEY = "SMYEARKEY";
    public static final String OKKEY = "SMOKKEY";
    public static final String NAMEKEY = "SMNAMEKEY";
    public static final String LICENCEKEY = "SMLICENCEKEY";
    public static final String HTTPKEY = "SMHTTPKEY";
    public static final String DECLAREDKEY = "SMDECLAREDKEY";
    public static final String PIRATEKEY = "SMPIRATEKEY";

}
