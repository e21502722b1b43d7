/*
 * Asks for the interface language at first start. The combo box lists the countries returned by
 * CL_Languages.selectAll, and the entry matching the LANG parameter is preselected. Saving stores
 * the chosen language's code in LANG, sets FIRSTSTART to "false", hides the dialog and calls start
 * on the application passed in. Closing the window ends the program instead. The dialog is built
 * hidden, so the caller has to show it.
 */
package Options;

import Application.CL_Application;
import Application.Model.CL_Languages;
import Application.Model.CL_Parameters;
import Application.Model.CL_Translations;

import Bean.CL_BeanLanguage;

import Constants.CL_Constants;

import Util.CL_AWT;
import Util.CL_Path;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.Serializable;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Boîte de dialogue de choix de la langue au premier démarrage.
 */
public class CL_StartLangDialog extends JDialog implements CL_Constants, ActionListener, Serializable {

    private static final long serialVersionUID = 4790804931016682934L;
    private CL_Application m_application = null;
    private JButton m_btnSave = null;
    /**
     * Items are added in selectAll order, and both restoreParameters and updateParameters treat
     * the selected index as a language ID, so IDs must match list positions.
     */
    private JComboBox m_cboLang = null;
    
    /**
     * Constructeur
     */
    public CL_StartLangDialog(CL_Application _application) {
        setTitle(CL_Translations.translateByID(46, CL_Application.m_sLang));			
        setIconImage(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault()+"Images/splashimage.gif"));
        m_application = _application;
        
        
        /* PANNEAU DE DIALOGUE */
        JPanel pnlDatas = new JPanel();
        pnlDatas.setLayout(new GridLayout(1, 2, 3, 3));				

	m_cboLang = CL_AWT.createCombo120();
        
        ArrayList<CL_BeanLanguage> al = CL_Languages.selectAll();
        for(int i=0; i<al.size();i++) {
            m_cboLang.addItem(al.get(i).getCountry());
        }

        pnlDatas.add(CL_AWT.createLabel120(
                    CL_Translations.translateByID(8, CL_Application.m_sLang)));
	pnlDatas.add(m_cboLang);			
	
	getContentPane().add(pnlDatas, BorderLayout.CENTER);


        /* PANNEAU DE BOUTONS */
        JPanel pnlButtons = new JPanel();
	pnlButtons.add(m_btnSave = CL_AWT.createButton120(this,
                    CL_Translations.translateByID(20, CL_Application.m_sLang)));		
	
	getContentPane().add(pnlButtons, BorderLayout.SOUTH);
	
	addWindowListener(new WindowHandler());
	
	restoreParameters();
	
	pack();
	setResizable(false);
	setLocationRelativeTo(null);
        // Left hidden so the caller decides when the modal-free dialog appears.
        setVisible(false);
    }

    // Quitte l'application à la fermeture de la fenêtre.
    class WindowHandler extends WindowAdapter  {
	/**
	 * Closing without saving ends the JVM, so start is reached only through the save button.
	 */
	public void windowClosing(WindowEvent e) {
	    System.exit(0);
	}			
    }

    /**
     * Restaure les données
     */
    private void restoreParameters(){
        // getID is used directly as an index; a value outside the list makes setSelectedIndex
        // throw IllegalArgumentException.
        m_cboLang.setSelectedIndex(CL_Languages.selectByCode(CL_Parameters.get("LANG")).getID());
    }
    
    
    /**
     * Enregistre la langue
     */
    private void updateParameters(){
        // Turns the index back into an ID to find the code; FIRSTSTART is then set to "false" so
        // this choice is recorded as made.
        CL_Parameters.set("LANG", CL_Languages.selectByID(m_cboLang.getSelectedIndex()).getCode());
        CL_Parameters.set("FIRSTSTART", "false");
    }
    			
    public void actionPerformed(ActionEvent e) {
	if(e.getSource() == m_btnSave) {
            updateParameters();
            setVisible(false);
            // start runs only after both parameters are saved and the dialog is hidden.
            m_application.start();
	}
    }		
}
