/*
 * Builds the request window for the summary screen's corpus, with one grid row per filter: a combo
 * box for an alphabetic filter, or lower and upper bound fields for a numeric one. Field focus
 * listeners write values into the shared criteria map. The search button clears the summary
 * screen's predicates and converts every map entry into an equality, greater-than or less-than
 * predicate. On success it brings that screen forward and refreshes its texts.
 */
package fr.selsator;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class EcranRequete extends JFrame {

	private static final long serialVersionUID = 1L;
	private JPanel panelPrincipal = new JPanel();
	private JButton confirm = new JButton();
	
	/**
	 * When true, a successful search closes this window; otherwise the window stays open behind
	 * the summary screen.
	 */
	private boolean onConfirmDispose = true;
	
	/**
	 * Filled by the field focus listeners as they lose focus, and read when the search button is
	 * pressed.
	 */
	private HashMap<String, String> criteres;

	
	
	public EcranRequete(EcranResume caller) {
		this.setDefaultCloseOperation(EcranRequete.DISPOSE_ON_CLOSE);
		
		this.setSize(1200,750);
		// These bounds replace the earlier size, so the window opens at 1000 by 700.
		this.setBounds(new Rectangle(60,30,1000,700));
		this.setResizable(true);
		this.setTitle("Requete Selsator (french)");
		Image icon = Toolkit.getDefaultToolkit().getImage(EcranRequete.class.getResource("/img/icon.png"));
		this.setIconImage(icon);
		this.setVisible(true);
		this.panelPrincipal.setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.insets = new Insets(5, 5, 5, 5);
		
		this.criteres = new HashMap<String, String>();
		
		JLabel titre = new JLabel("Requête sur le corpus "+caller.getCorpusName());
		titre.setForeground(Color.CYAN);
		titre.setFont(new Font(Font.SERIF, Font.BOLD, 20));
		gbc.gridx=0;
		gbc.gridy=0;
		this.panelPrincipal.add(titre, gbc);
		
		gbc.gridy = 1;
		afficherFiltres(gbc, caller.getFiltres());
		
		gbc.gridy = 2;
		ImageIcon img = new ImageIcon(EcranRequete.class.getResource("/img/search.png"));
		this.confirm = new JButton(img);
		this.confirm.setPreferredSize(new Dimension(100,100));
		this.confirm.addActionListener(new ActionListener()  {
			public void actionPerformed(ActionEvent e) {
				caller.clearPredicats();
				boolean erreur = false;
				// HashMap iteration order is unspecified, so predicates are not added in row
				// order.
				for (Map.Entry<String,String> entry : criteres.entrySet()) {
					  // keys are "<row>_<predicate type>"
					  String[] parties = entry.getKey().split("_");
					  // The first part is the row and the last is the type letter: "4_g" gives row
					  // 4 and type "g".
					  String type = parties[parties.length-1];
					  switch(type){
					  case "e":
						  // Equality values stay strings, while bounds must parse as integers, so
						  // "12" works and "1.5" shows the error dialog.
						  caller.addPredicat(new EQPredicat(Integer.parseInt(parties[0]), entry.getValue()));
						  break;
					  case "g":
						  try {
							  caller.addPredicat(new GTPredicat(Integer.parseInt(parties[0]),Integer.parseInt(entry.getValue())));
						  } catch (NumberFormatException e1) {
							  JOptionPane.showMessageDialog(null, "Vous avez inséré un non-entier à un endroit compromettant !", "Erreur", JOptionPane.ERROR_MESSAGE);
							  erreur = true;
						  }
						  break;
					  case "l":
						  try {
							  caller.addPredicat(new LTPredicat(Integer.parseInt(parties[0]),Integer.parseInt(entry.getValue())));
						  } catch (NumberFormatException e1) {
							  JOptionPane.showMessageDialog(null, "Vous avez inséré un non-entier à un endroit compromettant !", "Erreur", JOptionPane.ERROR_MESSAGE);
							  erreur = true;
						  }
						  break;
					  default:
						  JOptionPane.showMessageDialog(null, "Erreur interne dans la récupération de votre requête.", "Erreur", JOptionPane.ERROR_MESSAGE);
						  erreur = true;
					  }
					  
				}
				// After an error the window stays open and the texts are not refreshed. Predicates
				// added earlier in this pass remain on the summary screen, because they were
				// cleared only at the start.
				if (!erreur) {
					if (onConfirmDispose) {
						caller.toFront();
						dispose();
					}
					else
					{
						caller.toFront();
					}
					caller.updateTextes();
				}
			};
		});
		
		this.panelPrincipal.add(this.confirm, gbc);
		
		getContentPane().add(this.panelPrincipal);
		revalidate();
	}
	
	/**
	 * Each filter list holds its name at index 0 and "a" at index 1 for alphabetic filters; any
	 * other value there means numeric. Alphabetic filters list their selectable values from index
	 * 2. Every filter takes one grid row, so the row passed to listeners is the filter's position,
	 * starting at 0.
	 */
	private void afficherFiltres(GridBagConstraints gbc, List<List<String>> filtres) {
		JPanel panelFiltres = new JPanel();
	
		panelFiltres.setLayout(new GridBagLayout());
		GridBagConstraints gBc = new GridBagConstraints();
		gBc.insets = new Insets(10, 5, 10, 5);
		gBc.gridx = 0;
		gBc.gridy = 0;
		

		for (List<String> l : filtres) {
			if (l.get(1).equals("a")) {
				
				JLabel intitule = new JLabel(l.get(0));
				panelFiltres.add(intitule, gBc);
				gBc.gridx = 1;
				// The combo spans the two columns that a numeric row uses for its label and upper
				// bound.
				gBc.gridwidth = 2;
				
				List<String> valeurs = new ArrayList<String>();
				// "All" is listed first and is the choice the listener treats as no filter.
				valeurs.add("All");
				for (int i = 2; i < l.size(); i++) {
					valeurs.add(l.get(i));
				}
				JComboBox<String> select = new JComboBox<String>(valeurs.toArray(new String[valeurs.size()]));
				select.setMinimumSize(new Dimension(100, 10));
				select.repaint();
				select.addFocusListener(new AlphabeticFocusListener(this, gBc.gridy, "e", select));
				panelFiltres.add(select, gBc);
				
				gBc.gridx = 0;
				gBc.gridy++;
				gBc.gridwidth = 1;
			}
			else {
				JTextField borneInf = new JTextField();
				borneInf.setPreferredSize(new Dimension(40, 20));
				// Both bounds share the row number but use types "g" and "l", so one row can hold
				// two keys, for example "3_g" and "3_l".
				borneInf.addFocusListener(new NumericFocusListener(this, gBc.gridy, "g", borneInf));
				panelFiltres.add(borneInf, gBc);
				gBc.gridx++;
				
				JLabel intitule = new JLabel( " <  "+l.get(0)+"  < ");
				panelFiltres.add(intitule, gBc);
				gBc.gridx++;
				
				JTextField borneSup = new JTextField();
				borneSup.setPreferredSize(new Dimension(40, 20));
				borneSup.addFocusListener(new NumericFocusListener(this, gBc.gridy, "l", borneSup));
				panelFiltres.add(borneSup, gBc);
				
				gBc.gridx = 0;
				gBc.gridy++;
			}
		}
		JScrollPane scroll = new JScrollPane(panelFiltres);
		scroll.getVerticalScrollBar().setUnitIncrement(10);
		scroll.setPreferredSize(new Dimension(900, 500));
		scroll.revalidate();
		this.panelPrincipal.add(scroll, gbc);
	}
	

	public JButton getConfirm() {
		return confirm;
	}
	
	public void setOnConfirmDispose(boolean b) {
		this.onConfirmDispose = b;
	}
	
	/**
	 * Returns the live map that the focus listeners modify directly.
	 */
	public HashMap<String, String> getCriteres(){
		return this.criteres;
	}

	
	
}
