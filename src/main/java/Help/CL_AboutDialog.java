/*
 * Builds an about window that shows the version, a partly masked user name, two web links, the
 * Java runtime and the working directory, with buttons to close it or to uninstall. The
 * constructor lays everything out once, and initialize() must run afterwards to read the stored
 * name, fill the user label and enable or disable the uninstall button. actionPerformed handles
 * both buttons. Close only hides the window, while uninstall checks the stored licence, asks CL_IP
 * to uninstall, clears the stored keys when that succeeds and ends the process on every path.
 */
package Help;

import Application.CL_Application;
import Application.Model.CL_Translations;

import Constants.CL_Constants;

import IP.CL_IP;

import Licence.CL_Licence;
import Licence.CL_RegistryUser;

import Util.CL_AWT;
import Util.CL_LinkLabel;
import Util.CL_OptionPane;
import Util.CL_Path;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class CL_AboutDialog extends JDialog
                            implements ActionListener,
                                       CL_Constants    
{


    
    private static final long serialVersionUID = -7821497888177722419L;
    /**
     * Built in the constructor with only the translated prefix; initialize() appends the masked
     * name.
     */
    private JLabel m_lblUser = null;
    /**
     * Left enabled by the constructor; initialize() disables it when no name is stored.
     */
    private JButton m_btnUninstall = null;
    private JButton m_btnClose     = null;

    
    
    

    

    // *******************************************
    //
    //  Constructeur
    //
    // *******************************************
    public CL_AboutDialog()
    {

        super();
        
        setFont(FONT_ARIAL_PLAIN_13);
        setTitle(CL_Translations.translateByID(41,CL_Application.m_sLang));
        setIconImage(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault()+"Images/splashimage.gif"));

        JPanel pnl = new JPanel();
        pnl.setLayout(new GridBagLayout());
        // One constraints object is reused for every row, because each add takes a copy of its
        // current values; only gridy changes from row to row, while fill and padding carry over.
        GridBagConstraints c = new GridBagConstraints();
        c.fill = GridBagConstraints.HORIZONTAL;
        c.ipadx = 10;
        c.ipady = 10;
        c.gridx = 0;
        c.gridy = 0;
        pnl.add(CL_AWT.createLabelB(CL_Translations.translateByID(39,CL_Application.m_sLang)+" "+VERSION),c);
        c.ipadx = 10;
        c.ipady = 10;
        c.gridx = 0;
        c.gridy = 1;            
        pnl.add(m_lblUser = CL_AWT.createLabelB(CL_Translations.translateByID(42,CL_Application.m_sLang)+" "),c);
        c.ipadx = 10;
        c.ipady = 10;
        c.gridx = 0;
        c.gridy = 2; 
        // A read-only, wrapping text area in a 400x100 scroll pane, so a long translated text
        // scrolls instead of enlarging the window.
        JTextArea txtArea = new JTextArea(CL_Translations.translateByID(40,CL_Application.m_sLang));
        JScrollPane scroll = new JScrollPane(txtArea);
        scroll.setPreferredSize(new Dimension(400, 100));
        txtArea.setFont(FONT_ARIAL_PLAIN_13);
        txtArea.setLineWrap(true);
        txtArea.setEditable(false);
        pnl.add(scroll,c);
        c.ipadx = 10;
        c.ipady = 10;
        c.gridx = 0;
        c.gridy = 3;            
        pnl.add(new JLabel(" "),c);
        c.ipadx = 10;
        c.ipady = 10;
        c.gridx = 0;
        c.gridy = 4;            
        // Each link target is completed by appending the current language code to its prefix.
        pnl.add(new CL_LinkLabel("https://www.vendor.example/", URL_EUROPESOFTWARES+CL_Application.m_sLang),c);
        c.ipadx = 10;
        c.ipady = 10;
        c.gridx = 0;
        c.gridy = 5;            
        pnl.add(new CL_LinkLabel("e-Commerce / e-support", URL_SUPPORT+CL_Application.m_sLang),c);
        c.ipadx = 10;
        c.ipady = 10;
        c.gridx = 0;
        c.gridy = 6;            
        pnl.add(new JLabel(" "),c);
        // A nested grid with bold captions in column 0 and values in column 1; fill NONE keeps
        // each label at its natural width.
        JPanel pnlJava = new JPanel();
        pnlJava.setBorder(BorderFactory.createMatteBorder(1, 5, 1, 1, Color.RED));
        pnlJava.setLayout(new GridBagLayout());
        GridBagConstraints j = new GridBagConstraints();
        j.fill = GridBagConstraints.NONE;
        j.ipadx = 10;
        j.ipady = 10;
        j.gridx = 0;
        j.gridy = 0;            
        pnlJava.add(CL_AWT.createLabelB("JAVA HOME : "),j);
        j.gridx = 1;
        j.gridy = 0;            
        pnlJava.add(CL_AWT.createLabel(System.getProperty("java.home")),j);
        j.gridx = 0;
        j.gridy = 1;            
        pnlJava.add(CL_AWT.createLabelB("JAVA VERSION : "),j);
        j.gridx = 1;
        j.gridy = 1;            
        pnlJava.add(CL_AWT.createLabel(System.getProperty("java.version")+" - "+System.getProperty("sun.arch.data.model")+" Bits"),j);
        c.ipadx = 10;
        c.ipady = 10;
        c.gridx = 0;
        c.gridy = 7;            
        pnl.add(pnlJava,c);
        c.gridx = 0;
        c.gridy = 8;            
        pnl.add(new JLabel(" "),c);
        JPanel pnlPath = new JPanel();
        pnlPath.setBorder(BorderFactory.createMatteBorder(1, 5, 1, 1, Color.BLUE));
        pnlPath.setLayout(new GridBagLayout());
        GridBagConstraints p = new GridBagConstraints();
        p.fill = GridBagConstraints.NONE;
        p.ipadx = 10;
        p.ipady = 10;
        p.gridx = 0;
        p.gridy = 0;            
        pnlPath.add(CL_AWT.createLabel(System.getProperty("user.dir")),p);
        c.gridx = 0;
        c.gridy = 9;            
        pnl.add(pnlPath,c);
        c.gridx = 0;
        c.gridy = 10;            
        pnl.add(new JLabel(" "),c);
        c.gridx = 0;
        c.gridy = 11;            
        // The uninstall button sits alone in row 11 of the outer grid.
        pnl.add(m_btnUninstall = CL_AWT.createButton300(this,CL_Translations.translateByID(51,CL_Application.m_sLang)),c);
        c.gridx = 0;
        c.gridy = 12;            
        pnl.add(new JLabel(" "),c);
        getContentPane().add(pnl, BorderLayout.CENTER);
        JPanel buttonPane = new JPanel();

        buttonPane.add(m_btnClose = CL_AWT.createButton120(this,CL_Translations.translateByID(43,CL_Application.m_sLang)));

        getContentPane().add(buttonPane, BorderLayout.SOUTH);
        // pack() must run first, because it sets the size that both the fixed, non-resizable frame
        // and the centring by setLocationRelativeTo(null) rely on.
        pack();
        setResizable(false);

        setLocationRelativeTo(null);
        
    }
    
    
    
    /**
     * Reads the stored name on every call, so it can be called again to refresh the dialog. An
     * empty name disables uninstall and leaves the label as it was built.
     */
    public void initialize()
    {
        
        String sUser = CL_RegistryUser.getName();
        
        m_btnUninstall.setEnabled(!sUser.equals(""));
        
        if (!sUser.equals(""))
        {
            // Keeps the text before the first hyphen and after the last, joined by an asterisk,
            // and expects the name to contain a hyphen; "AB-1234-CD" becomes "AB*CD", and "AB-CD"
            // also becomes "AB*CD".
            m_lblUser.setText(CL_Translations.translateByID(42,CL_Application.m_sLang)+" "+sUser.substring(0,sUser.indexOf("-"))+"*"+sUser.substring(sUser.lastIndexOf("-")+1,sUser.length()));
        }
        
    }
    
    
    

    // ********************************************
    //
    //  Interface Listener
    //
    // ********************************************
    @Override
    public void actionPerformed(ActionEvent e)
    {

        // Matches the source by reference to the buttons held in the fields; any other source does
        // nothing.
        if (e.getSource()==m_btnClose)
        {
            setVisible(false);
        }
        else if (e.getSource()==m_btnUninstall)
        {

        
        // Name and licence are read again at click time rather than reused from initialize().
        String sName = CL_RegistryUser.getName();
        String sLicence = CL_RegistryUser.getLicence();


        // Pas d'utilisateur
        if (sName.equals(""))
        {
            // Still needed although initialize() disables the button for an empty name, since the
            // button stays enabled if initialize() was never called.
            System.exit(0);
        }

        // Licence valide
        else if (CL_Licence.controlLicence(null,sName,sLicence))
        {

            // CL_IP.uninstall returns an int. Two special values each show a message and exit,
            // while any other value is treated as completed.
            int iResult = CL_IP.uninstall(sName,sLicence);

            if (iResult == 999999)
            {
                CL_OptionPane.showMessageDialog(CL_Application.m_controller,CL_AWT.createLabel(CL_Translations.translateByID(48,CL_Application.m_sLang)+" [https://activ.vendor.example/]"),SOFTWARE,JOptionPane.INFORMATION_MESSAGE);
                System.exit(0);
            }
            if (iResult == 9999)
            {
                CL_OptionPane.showMessageDialog(CL_Application.m_controller,CL_AWT.createLabel(CL_Translations.translateByID(57,CL_Application.m_sLang)),SOFTWARE,JOptionPane.ERROR_MESSAGE);
                // Neither special-code branch reaches resetKEYS, so the stored keys stay in place.
                System.exit(0);
        }


            // On efface les entrées de registre
            CL_RegistryUser.resetKEYS();

            CL_OptionPane.showMessageDialog(CL_Application.m_controller,CL_AWT.createLabel(CL_Translations.translateByID(55,CL_Application.m_sLang)),SOFTWARE,JOptionPane.INFORMATION_MESSAGE);
            // The second message appends the returned code, so a result of 42 shows the translated
            // text followed by " 42", after which the process exits.
            CL_OptionPane.showMessageDialog(CL_Application.m_controller,CL_AWT.createLabel(CL_Translations.translateByID(56,CL_Application.m_sLang)+" "+iResult),SOFTWARE,JOptionPane.INFORMATION_MESSAGE);
            System.exit(0);

        }
        // Clé non valide !!!!!!!!
        else
        {
                // Like every branch of the uninstall path, an invalid licence ends in
                // System.exit(0); this one shows no message.
                System.exit(0);
        }
        }
        
    }



    
}
