/*
 * Records, clears and checks a licence bound to this machine. insertKEYS writes the name and key
 * twice: in the user Preferences root, where each is followed by "*" and the machine string from
 * getLocalHostName, and in CL_Licences as three separately encrypted values. It also stores the
 * registration date in CL_Parameters. getName and getLicence read the Preferences copy back and
 * return "" unless its machine part matches this machine. verifyKEYS compares the two stores and
 * either refuses, installs from CL_Licences or checks the local copy, then leaves its outcome in
 * the static isLicenceOK flag.
 */
package Licence;

import Application.Model.CL_Licences;
import Application.Model.CL_Parameters;

import Constants.CL_Constants;

import IP.CL_IP;

import Util.CL_Crypto;
import Util.CL_Dateformat;
import Util.CL_Mac;
import Util.CL_Path;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.Calendar;
import java.util.prefs.Preferences;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;

/**
 * Contrôle la validité de la licence du logiciel.
 * Le nom et la clé de licence sont cryptés avec l'adresse MAC de l'ordinateur pour restreindre la validité de la licence
 * à un seul poste.
 */
public class CL_RegistryUser implements CL_Constants {

    /**
     * Shared outcome of the last insertKEYS, resetKEYS or verifyKEYS call; it stays false until
     * one of them sets it.
     */
    public static boolean isLicenceOK = false;

    /**
     * Enregistre le nom et la clé de licence
     * @param _strName String
     * @param _strLicence String
     */
    public static void insertKEYS(String _strName, String _strLicence) {        
        // Each cr call uses its own integer, and the readers in this class decrypt with the
        // matching one (24 and 22 for the Preferences values, 21, 26 and 26 for CL_Licences), so
        // any change must be made on both sides.
        Calendar cal = Calendar.getInstance();
        
        /* Date d'enregistrement de la licence */
        CL_Parameters.set("BASE", CL_Crypto.cr(CL_Dateformat.getyyyyMMdd().format(cal.getTime()), 29));
        
        // The machine string goes after a "*" so that getName and getLicence, which split at the
        // last "*", can reject values that were written on another machine.
        Preferences p = Preferences.userRoot();
        p.put("SMNAMEKEY", CL_Crypto.cr(_strName + "*" + getLocalHostName(), 24));
        p.put("SMLICENCEKEY", CL_Crypto.cr(_strLicence + "*" + getLocalHostName(), 22));

        // The CL_Licences copy keeps the name, key and machine string apart; verifyKEYS reads them
        // back to rebuild the local copy when the Preferences entries are empty.
        CL_Licences.set("CRYPTO_A", CL_Crypto.cr(_strName, 21));
        CL_Licences.set("CRYPTO_B", CL_Crypto.cr(_strLicence, 26));
        CL_Licences.set("CRYPTO_C", CL_Crypto.cr(getLocalHostName(), 26));
        
        // The flag is set without validating anything here; verifyKEYS runs controlLicence and the
        // count checks before it calls this method.
        isLicenceOK = true;
    }
    
    /**
     * Réinitialise le nom et la clé de licence
     */
    public static void resetKEYS() {
        // Empties the Preferences and CL_Licences copies written by insertKEYS and clears the
        // flag; the registration date stored in CL_Parameters is left as it is.
        Preferences p = Preferences.userRoot();
        p.put("SMNAMEKEY", "");
        p.put("SMLICENCEKEY", "");

        CL_Licences.set("CRYPTO_A", "");
        CL_Licences.set("CRYPTO_B", "");
        CL_Licences.set("CRYPTO_C", "");
        
        isLicenceOK = false;
    }

    /**
     * Contrôle la validité de la licence
     * @return boolean
     */
    public static boolean verifyKEYS() {
        // Decrypted with the same integers insertKEYS used, so a change to one side must be
        // mirrored here.
        String sCryptoA = CL_Crypto.decr(CL_Licences.get("CRYPTO_A"), 21);
        String sCryptoB = CL_Crypto.decr(CL_Licences.get("CRYPTO_B"), 26);
        String sCryptoC = CL_Crypto.decr(CL_Licences.get("CRYPTO_C"), 26);
        
        /* Clés enregistrées sur le poste mais absentes de la base : licence refusée */
        if(sCryptoA.equals("") && sCryptoB.equals("") && sCryptoC.equals("") && !getName().equals("") && !getLicence().equals("")) {
            return false;
        }
        
        /* Aucune clé enregistrée sur le poste : installation depuis la base */
        if(getName().equals("") && getLicence().equals("")) {
            // Install path: the CL_Licences name and key must pass controlLicence, and the stored
            // machine string must equal the current one, before CL_IP.install runs and the usage
            // count is read.
            if(CL_Licence.controlLicence(null, sCryptoA, sCryptoB)) {
                if(getLocalHostName().equals(sCryptoC)) {
                    CL_IP.install(sCryptoA, sCryptoB);                    
                    
                    /* Compteur invalide : arrêt de l'application */
                    if( CL_IP.getCount() == 9999 || CL_IP.getCount() == 99999 || CL_IP.getCount() == 999999) {
                        // A count of 9999, 99999 or 999999 shows notok.gif for three seconds and
                        // then ends the JVM; no keys are written and the flag is never returned.
                        JDialog f = new JDialog();
                        f.setTitle("LICENCE.XML");
                        f.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
                        JLabel lblImg = new JLabel(
                                                new ImageIcon(
                                                        Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault()+"Images/notok.gif")));    
                        lblImg.setPreferredSize(new Dimension(100, 100));
                        f.add(lblImg, BorderLayout.CENTER);
                        f.pack();
                        f.setLocationRelativeTo(null);		 
                        f.setResizable(false);
                        f.setVisible(true);
                        try {
                            // InterruptedException is swallowed, so an interrupt only shortens the
                            // time the image stays on screen.
                            Thread.sleep(3000);
                        }
                        catch(InterruptedException ie){}
                        f.setVisible(false);

                        System.exit(0);
                    }
                    
                    // Characters 2 and 3 of the decrypted name choose the rule. "SI" or "EN"
                    // compare the count with CL_IP.getMax. Any other code reads a numeric limit
                    // from position 2 up to the first "-".
                    if(sCryptoA.substring(2, 4).equals("SI") || sCryptoA.substring(2, 4).equals("EN")) {
                        // The comparison is inclusive, so a count equal to the maximum is still
                        // accepted.
                        if(CL_IP.getCount() <= CL_IP.getMax()) {
                            // Writing the Preferences copy here means later calls skip the install
                            // path and go straight to the final branch that checks the local keys.
                            insertKEYS(sCryptoA, sCryptoB);
                            isLicenceOK = true;

                            JDialog f = new JDialog();
                            f.setTitle("LICENCE.XML");
                            f.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
                            JLabel lblImg = new JLabel(
                                                    new ImageIcon(
                                                            Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault()+"Images/ok.gif")));    
                            lblImg.setPreferredSize(new Dimension(100, 100));
                            f.add(lblImg, BorderLayout.CENTER);
                            f.pack();
                            f.setLocationRelativeTo(null);		 
                            f.setResizable(false);
                            f.setVisible(true);
                            try {
                                Thread.sleep(3000);
                            }
                            catch(InterruptedException ie){}
                            f.setVisible(false);
                        }
                        else {
                            // Refusal only clears the flag and shows notok.gif; nothing is
                            // written, so the next call takes this install path again.
                            isLicenceOK = false;
                            
                            JDialog f = new JDialog();
                            f.setTitle("LICENCE.XML");
                            f.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
                            JLabel lblImg = new JLabel(
                                                    new ImageIcon(
                                                            Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault()+"Images/notok.gif")));
                            lblImg.setPreferredSize(new Dimension(100, 100));
                            f.add(lblImg, BorderLayout.CENTER);
                            f.pack();
                            f.setLocationRelativeTo(null);		 
                            f.setResizable(false);
                            f.setVisible(true);
                            try {
                                Thread.sleep(3000);
                            }
                            catch(InterruptedException ie){}
                            f.setVisible(false);
                        }
                    }
                    else {
                        /* Le nombre d'usages autorisé est exprimé dans la clé : 
                            * sCryptoA.substring(2, sCryptoA.indexOf("-"))
                        */
                        if(CL_IP.getCount() >= 0 && CL_IP.getCount() <= Integer.parseInt(sCryptoA.substring(2, sCryptoA.indexOf("-")))) {
                            // For a name such as "AB12-..." the limit is 12, so counts 0 to 12
                            // pass and a negative count is refused. Integer.parseInt throws
                            // NumberFormatException if those characters are not digits.
                            insertKEYS(sCryptoA, sCryptoB);
                            isLicenceOK = true;
                            
                            JDialog f = new JDialog();
                            f.setTitle("LICENCE.XML");
                            f.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
                            JLabel lblImg = new JLabel(
                                                    new ImageIcon(
                                                            Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault()+"Images/ok.gif")));
                            lblImg.setPreferredSize(new Dimension(100, 100));
                            f.add(lblImg, BorderLayout.CENTER);
                            f.pack();
                            f.setLocationRelativeTo(null);		 
                            f.setResizable(false);
                            f.setVisible(true);
                            try {
                                Thread.sleep(3000);
                            }
                            catch(InterruptedException ie){}
                            f.setVisible(false);
                        }
                        else {
                            // Count outside 0 to the limit: nothing is stored, so the next call
                            // retries the install path.
                            isLicenceOK = false;
                            
                            JDialog f = new JDialog();
                            f.setTitle("LICENCE.XML");
                            f.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
                            JLabel lblImg = new JLabel(
                                                    new ImageIcon(
                                                            Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault()+"Images/notok.gif")));
                            lblImg.setPreferredSize(new Dimension(100, 100));
                            f.add(lblImg, BorderLayout.CENTER);
                            f.pack();
                            f.setLocationRelativeTo(null);		 
                            f.setResizable(false);
                            f.setVisible(true);
                            try {
                                Thread.sleep(3000);
                            }
                            catch(InterruptedException ie){}
                            f.setVisible(false);
                        }
                    }
                }
                else {
                    // The CL_Licences keys are valid, but their machine string differs from this
                    // machine's, so they are not installed here.
                    isLicenceOK = false;
                    
                    JDialog f = new JDialog();
                    f.setTitle("LICENCE.XML");
                    f.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
                    JLabel lblImg = new JLabel(
                                                    new ImageIcon(
                                                            Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault()+"Images/notok.gif")));
                    lblImg.setPreferredSize(new Dimension(100, 100));
                    f.add(lblImg, BorderLayout.CENTER);
                    f.pack();
                    f.setLocationRelativeTo(null);		 
                    f.setResizable(false);
                    f.setVisible(true);
                    try {
                        Thread.sleep(3000);
                    }
                    catch(InterruptedException ie){}
                    f.setVisible(false);
                }
            }    
            else {
                // controlLicence rejected the name and key read from CL_Licences.
                isLicenceOK = false;
                
                JDialog f = new JDialog();
                f.setTitle("LICENCE.XML");
                f.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
                JLabel lblImg = new JLabel(
                                                    new ImageIcon(
                                                            Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault()+"Images/notok.gif")));
                lblImg.setPreferredSize(new Dimension(100, 100));
                f.add(lblImg, BorderLayout.CENTER);
                f.pack();
                f.setLocationRelativeTo(null);		 
                f.setResizable(false);
                f.setVisible(true);
                try {
                    Thread.sleep(3000);
                }
                catch(InterruptedException ie){}
                f.setVisible(false);
            }
        }
        else {
            /* Contrôle des clés enregistrées sur le poste */
            isLicenceOK = CL_Licence.controlLicence(null, getName(), getLicence());
        }
        
        // On the install path this is whatever the chosen branch set. On the refusal path above,
        // the method returns false without touching the flag.
        return isLicenceOK;
    }
    
    /**
     * Retourne le nom de l'utilisateur
     * @return String
     */
    public static String getName() {
        // The stored value has the form "name*machine". It is decrypted with 24 and split at the
        // last "*". If the machine part differs from getLocalHostName, "" is returned, so an entry
        // copied from another machine reads as absent.
        Preferences p = Preferences.userRoot();
        String sCryptoA = CL_Crypto.decr(p.get("SMNAMEKEY", ""), 24);
        String sCryptoC = sCryptoA.substring(sCryptoA.lastIndexOf("*")+1, sCryptoA.length());
        
        if(!sCryptoC.equals(getLocalHostName())) {
            return "";
        }
            
        return sCryptoA.substring(0, sCryptoA.lastIndexOf("*"));
    }

    /**
     * Retourne la licence de l'utilisateur
     * @return String
     */
    public static String getLicence() {
        // Same scheme as getName, but with the SMLICENCEKEY entry and decryption integer 22.
        Preferences p = Preferences.userRoot();
        String sCryptoB = CL_Crypto.decr(p.get("SMLICENCEKEY", ""), 22);
        String sCryptoC = sCryptoB.substring(sCryptoB.lastIndexOf("*")+1, sCryptoB.length());
        
        if(!sCryptoC.equals(getLocalHostName())) {
            return "";
        }            
        
        return sCryptoB.substring(0, sCryptoB.lastIndexOf("*"));
    } 
    
    /**
     * Retourne un string dérivé de l'adresse MAC de la machine (utilisé pour restreindre la validité
     * de la licence à une seule machine)
     * @return String
     */
    public static String getLocalHostName() {
        // Joins ten variants of the MAC string with "-", each with one character replaced
        // everywhere. For example, "0270" gives
        // "9279-0370-5275-0210-0270-0270-0870-0270-0270-0270". If the MAC changes, stored keys
        // stop matching and getName and getLicence return "".
        String sMac = CL_Mac.getMacAddress();
        return     sMac.replace("0", "9")+"-"+
                            sMac.replace("2", "3")+"-"+
                            sMac.replace("0", "5")+"-"+
                            sMac.replace("7", "1")+"-"+
                            sMac.replace("6", "7")+"-"+
                            sMac.replace("E", "F")+"-"+
                            sMac.replace("2", "8")+"-"+
                            sMac.replace("3", "6")+"-"+
                            sMac.replace("F", "E")+"-"+
                            sMac.replace("1", "2");
    }
}
