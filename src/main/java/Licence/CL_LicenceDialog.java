/*
 * Shows the licence entry window and leads either to CL_Controller.initialize() or to System.exit.
 * start() initializes directly when a stored user licence verifies; otherwise it shows this
 * dialog, first opening web pages on some trial-day counts or, for a flagged pirate, always.
 * actionPerformed handles the two buttons. The demo button continues while
 * CL_Registry.verifyKEYS() reports days left. The save button validates the pair with
 * CL_Licence.controlLicence, registers it through CL_IP and checks the returned counts before
 * storing it with CL_RegistryUser.
 */
package Licence;

import Application.CL_Application;
import Application.Controller.CL_Controller;
import Application.Model.CL_Translations;

import Constants.CL_Constants;

import IP.CL_IP;

import Util.CL_AWT;
import Util.CL_OptionPane;
import Util.CL_Path;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

//===================================================================================
//
// CLASSE CL_LicenceDialog
//
//===================================================================================
public class CL_LicenceDialog extends JDialog implements ActionListener, CL_Constants
{
	
	//------------------------------------------------------------------------------------------------------------
	// Constantes
	//------------------------------------------------------------------------------------------------------------
	private static final long serialVersionUID = 8774626589910221950L;
	
	//------------------------------------------------------------------------------------------------------------
	// Variables membres
	//------------------------------------------------------------------------------------------------------------
	private JButton				m_btnDemo = null;
	private JButton				m_btnSave = null;
	private JTextField			m_TxtUser = null;
	private JTextField			m_TxtCode = null;
	private CL_Controller		m_controller = null;
	/**
	 * Holds the dialog itself so the action handler can pass it to controlLicence, which hides it
	 * on the blocking path.
	 */
	private CL_LicenceDialog	m_licenceDialog = null;
	
	//------------------------------------------------------------------------------------------------------------
	// [Event Handler] Fenetre
	//------------------------------------------------------------------------------------------------------------
	class WindowHandler extends WindowAdapter
	{
		/**
		 * Closing the window ends the whole process, so dismissing the dialog never reaches the
		 * controller.
		 */
		@Override
		public void windowClosing(final WindowEvent e)
		{
			System.exit(0);
		}
	}

	//------------------------------------------------------------------------------------------------------------
	// CL_LicenceDialog()
	//------------------------------------------------------------------------------------------------------------
	public CL_LicenceDialog(CL_Controller _controller)
	{		
		// Appel du parent
		super();
		
		// Title & Icone
		this.setTitle(CL_Translations.translateByID(16,CL_Application.m_sLang));
		this.setIconImage(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault() + "Images/splashimage.gif"));
		
		// Registry
		CL_Registry.insertKEYS();
		m_controller = _controller;
		m_licenceDialog = this;
		
		// Panel 1
		final JPanel licencePane = new JPanel();
		licencePane.setLayout(new GridLayout(2,2,3,3));

		 licencePane.add(CL_AWT.createLabel300(CL_Translations.translateByID(17,CL_Application.m_sLang)));
		 licencePane.add(m_TxtUser = CL_AWT.createTextField300L());

		 licencePane.add(CL_AWT.createLabel300(CL_Translations.translateByID(18,CL_Application.m_sLang)));
		 licencePane.add(m_TxtCode = CL_AWT.createTextField300L());
		
		getContentPane().add(licencePane, BorderLayout.CENTER);

		// Panel 2
		final JPanel pnlS = new JPanel();
		
		// The demo caption begins with the days left, which is why insertKEYS must run first:
		// verifyKEYS parses the stored year and throws on the empty default.
		pnlS.add(m_btnDemo = CL_AWT.createButton200(this,CL_Registry.verifyKEYS() + " " + CL_Translations.translateByID(19,CL_Application.m_sLang)));
		pnlS.add(m_btnSave = CL_AWT.createButton200(this,CL_Translations.translateByID(20,CL_Application.m_sLang)));
		
		getContentPane().add(pnlS, BorderLayout.SOUTH);
		
        // Listener Fenetre
        addWindowListener(new WindowHandler());
        
        // Affiche
        pack();
        this.setResizable(false);
        this.setLocationRelativeTo(null);
		// The dialog is built hidden; start() decides whether it is shown.
		this.setVisible(false);
		
	}

	//------------------------------------------------------------------------------------------------------------
	// start()
	//------------------------------------------------------------------------------------------------------------
	public void start()
	{
		if (!CL_Registry.isPirate())
			{
			// A stored user licence that verifies skips the dialog entirely.
			if (CL_RegistryUser.verifyKEYS()) m_controller.initialize();
			else
				{	
				// Only the values 0, 10, 20 and 30 pass, since the count must be a multiple of ten
				// from 0 to 30, so pages open at most on those trial days.
				if(CL_Registry.verifyKEYS() >=0 && CL_Registry.verifyKEYS() < 31 && CL_Registry.verifyKEYS()%10 == 0
					&& Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
					{
					try
						{
						Desktop.getDesktop().browse(new URI(URL_EUROPESOFTWARES + CL_Application.m_sLang));
						// The one-second pauses space out the five browse calls; an IOException or
						// bad URI at any call skips the remaining pages, but the dialog is still
						// shown afterwards.
						try { Thread.sleep(1000); } catch (Exception e) {}
						Desktop.getDesktop().browse(new URI(URL_SOFTWARE + CL_Application.m_sLang));
						try { Thread.sleep(1000); } catch (Exception e) {}
						Desktop.getDesktop().browse(new URI(URL_DOWNLOADS + CL_Application.m_sLang));
						try { Thread.sleep(1000); } catch (Exception e) {}
      					Desktop.getDesktop().browse(new URI(URL_SUPPORT + CL_Application.m_sLang));
      					try { Thread.sleep(1000); } catch (Exception e) {}
      					Desktop.getDesktop().browse(new URI(URL_ADVERTISING + CL_Application.m_sLang));

						}
					catch (IOException e) { /*NOP*/  }
					catch (URISyntaxException e) { /*NOP*/ }
					}
				this.setVisible(true);
				}
			}
		else
			{
			// A flagged pirate gets the pages whenever browsing is supported, then message 47. The
			// dialog is still shown, so a valid code can clear the flag through unblockPirate.
			if(Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
				{
				try
					{
					Desktop.getDesktop().browse(new URI(URL_EUROPESOFTWARES + CL_Application.m_sLang));
					try { Thread.sleep(1000); } catch (Exception e) {}
					Desktop.getDesktop().browse(new URI(URL_SOFTWARE + CL_Application.m_sLang));
					try { Thread.sleep(1000); } catch (Exception e) {}
					Desktop.getDesktop().browse(new URI(URL_DOWNLOADS + CL_Application.m_sLang));
					try { Thread.sleep(1000); } catch (Exception e) {}
  					Desktop.getDesktop().browse(new URI(URL_SUPPORT + CL_Application.m_sLang));
  					try { Thread.sleep(1000); } catch (Exception e) {}
  					Desktop.getDesktop().browse(new URI(URL_ADVERTISING + CL_Application.m_sLang));
					}
				catch (IOException e) { /*NOP*/ }
				catch (URISyntaxException e) { /*NOP*/ }
  				}
  			CL_OptionPane.showMessageDialog(CL_Application.m_controller,
  				CL_AWT.createLabel(CL_Translations.translateByID(47,CL_Application.m_sLang)),
  				SOFTWARE,
  				JOptionPane.INFORMATION_MESSAGE);
 			this.setVisible(true);
			}
	}
	
	//------------------------------------------------------------------------------------------------------------
	// actionPerformed()
	//------------------------------------------------------------------------------------------------------------
	@Override
	public void actionPerformed(ActionEvent e)
	{
        if (e.getSource() == m_btnDemo)
        	{
    		setVisible(false);
    		// With no trial days left the demo button shows message 21 and ends the process;
    		// otherwise the controller is initialized.
    		if (CL_Registry.verifyKEYS() == 0)
    			{
    			CL_OptionPane.showMessageDialog(CL_Application.m_controller,
    				CL_AWT.createLabel(CL_Translations.translateByID(21,CL_Application.m_sLang)),
    				SOFTWARE,
    				JOptionPane.INFORMATION_MESSAGE);
    			System.exit(0);
    			}
    		m_controller.initialize();
        	}
        else if (e.getSource() == m_btnSave)
        	{
        	// Trimming writes back into the fields, so the trimmed values are the ones checked and
        	// stored; an empty field after trimming leaves the dialog open with no message.
        	m_TxtUser.setText(m_TxtUser.getText().trim());
        	m_TxtCode.setText(m_TxtCode.getText().trim());
        	if (m_TxtUser.getText().equals("") || m_TxtCode.getText().equals("")) return;
        	// controlLicence returns true only for a matching "SM" user string; a match without
        	// that prefix never returns, since it ends the process.
        	if (CL_Licence.controlLicence(m_licenceDialog, m_TxtUser.getText(), m_TxtCode.getText()))
    			{
        		// install must run before any count is read; the counts 999999 and 9999 each end
        		// the process after their message.
        		CL_IP.install(m_TxtUser.getText(), m_TxtCode.getText());
        		if (CL_IP.getCount() == 999999)
        			{
        			CL_OptionPane.showMessageDialog(CL_Application.m_controller,
    					CL_AWT.createLabel(CL_Translations.translateByID(48,CL_Application.m_sLang) + " [https://activ.vendor.example/]"),
    					SOFTWARE,
    					JOptionPane.INFORMATION_MESSAGE);
    				System.exit(0);
        			}
            	if(CL_IP.getCount() == 9999)
            		{
            		CL_OptionPane.showMessageDialog(CL_Application.m_controller,
    					CL_AWT.createLabel(CL_Translations.translateByID(57,CL_Application.m_sLang)),
    					SOFTWARE,
    					JOptionPane.ERROR_MESSAGE);
    				System.exit(0);
            		}
    			// User strings reaching this line have more than ten characters, because
    			// controlLicence rejects shorter ones, so substring(2,4) stays in range.
    			if (m_TxtUser.getText().substring(2,4).equals("SI") || m_TxtUser.getText().substring(2,4).equals("EN"))
    				{
    				if (CL_IP.getMax() == 9999)
    					{
                		CL_OptionPane.showMessageDialog(null,
        					CL_AWT.createLabel(CL_Translations.translateByID(57,CL_Application.m_sLang)),
        					SOFTWARE,
        					JOptionPane.ERROR_MESSAGE);
        				System.exit(0);
    					}
    				// The count may equal the maximum, e.g. count 3 with max 3 is accepted and
    				// message 56 shows "3/3".
    				if (CL_IP.getCount() <= CL_IP.getMax())
    					{	
    	        		// Storing the pair and clearing the pirate flag before initializing means
    	        		// the next start() finds a verified user licence and skips the dialog.
    	        		CL_RegistryUser.insertKEYS(m_TxtUser.getText(), m_TxtCode.getText());
    	            	CL_Registry.unblockPirate();
    	    			CL_OptionPane.showMessageDialog(null, CL_AWT.createLabel(CL_Translations.translateByID(37,CL_Application.m_sLang)), SOFTWARE, JOptionPane.INFORMATION_MESSAGE);
    	    			CL_OptionPane.showMessageDialog(null, CL_AWT.createLabel(CL_Translations.translateByID(56,CL_Application.m_sLang) + " " + CL_IP.getCount() + "/" + CL_IP.getMax()), SOFTWARE, JOptionPane.INFORMATION_MESSAGE);
    	    			setVisible(false);
    	    			m_controller.initialize();
    					}
    				else
                		{
                		CL_OptionPane.showMessageDialog(null, CL_AWT.createLabel(CL_Translations.translateByID(53,CL_Application.m_sLang) + " [" + CL_IP.getCount() + " > " + CL_IP.getMax() + "]"), SOFTWARE, JOptionPane.ERROR_MESSAGE);	
                		System.exit(0);
                		}
    				}
    			else
    				{
    				// Here the limit is the number between position 2 and the first "-", e.g.
    				// "SM5-…" allows counts 1 to 5, and message 52 then reports 5 minus the count,
    				// such as 2 for a count of 3.
    				if (CL_IP.getCount() > 0 && CL_IP.getCount() <= Integer.parseInt(m_TxtUser.getText().substring(2,m_TxtUser.getText().indexOf("-"))))
    					{
        	    		CL_RegistryUser.insertKEYS(m_TxtUser.getText(), m_TxtCode.getText());
                    	CL_Registry.unblockPirate();
        	    		CL_OptionPane.showMessageDialog(null, CL_AWT.createLabel(CL_Translations.translateByID(37,CL_Application.m_sLang)), SOFTWARE, JOptionPane.INFORMATION_MESSAGE);
        	    		CL_OptionPane.showMessageDialog(null, CL_AWT.createLabel(CL_Translations.translateByID(52,CL_Application.m_sLang) + " " + (Integer.parseInt(m_TxtUser.getText().substring(2, m_TxtUser.getText().indexOf("-"))) - CL_IP.getCount())), SOFTWARE, JOptionPane.INFORMATION_MESSAGE);
                    	CL_OptionPane.showMessageDialog(null, CL_AWT.createLabel(CL_Translations.translateByID(54,CL_Application.m_sLang)), SOFTWARE, JOptionPane.INFORMATION_MESSAGE);
        	    		this.setVisible(false);
        	    		m_controller.initialize();
    					}
                	else
                		{
                		// A count of zero or above the limit shows message 53 and ends the
                		// process.
                		CL_OptionPane.showMessageDialog(null, CL_AWT.createLabel(CL_Translations.translateByID(53,CL_Application.m_sLang)), SOFTWARE, JOptionPane.ERROR_MESSAGE);
                		System.exit(0);
                		}
               	 	}
               	}
        	else
        		{
        		// A code that does not match shows message 38 and leaves the dialog open for
        		// another try.
        		CL_OptionPane.showMessageDialog(CL_Application.m_controller,
        			CL_AWT.createLabel(CL_Translations.translateByID(38,CL_Application.m_sLang)),
        			SOFTWARE,
        			JOptionPane.INFORMATION_MESSAGE);
        		}
        	} 
        }
}
