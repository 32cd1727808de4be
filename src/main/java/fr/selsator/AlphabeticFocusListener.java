/*
 * Keeps a combo box's choice in the request screen's criteria map each time the box loses focus.
 * The key is the row number, "_" and the predicate type. Choosing "All" removes that key, so the
 * row adds no filter. Any other value adds or overwrites the entry, which the screen later turns
 * into an equality predicate.
 */
package fr.selsator;

import java.awt.event.FocusEvent;

import javax.swing.JComboBox;

public class AlphabeticFocusListener extends ApresFocus {

	
	JComboBox<String> observed;
	
	public AlphabeticFocusListener(EcranRequete caller, int ligne, String typePredicat, JComboBox<String> observed) {
		super(caller, ligne, typePredicat);
		this.observed = observed;
	}





	public JComboBox<String> getObserved() {
		return observed;
	}
	public void setObserved(JComboBox<String> observed) {
		this.observed = observed;
	}





	/**
	 * For example, row 2 with type "e" and choice "x" stores "2_e" -> "x", and a later switch to
	 * "All" deletes "2_e".
	 */
	@Override
	public void focusLost(FocusEvent event) {
		String text = "";
		boolean allSelected = true;
		if (!this.observed.getSelectedItem().equals("All")) {
			text = this.observed.getSelectedItem().toString();
			System.out.println(text);
			allSelected = false;
		}
		else {
			allSelected = true;
		}
		if (!allSelected) {
			if (this.getCaller().getCriteres().containsKey(this.getLigne()+"_"+this.getTypePredicat())) {
				this.getCaller().getCriteres().replace(this.getLigne()+"_"+this.getTypePredicat(), text);
			}
			else {
				this.getCaller().getCriteres().put(this.getLigne()+"_"+this.getTypePredicat(), text);
			}
		}
		else {
			if (this.getCaller().getCriteres().containsKey(this.getLigne()+"_"+this.getTypePredicat())) {
				this.getCaller().getCriteres().remove(this.getLigne()+"_"+this.getTypePredicat());
			}
			
		}
		
	}

}
