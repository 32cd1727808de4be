package fr.selsator;

import java.awt.event.FocusEvent;

import javax.swing.JTextField;

/**
 * Writes the field's text into the caller's criteres map when the field loses focus, under the
 * key "<row>_<type>"; an empty field removes the entry. The text is checked on confirm.
 */
public class NumericFocusListener extends ApresFocus {

	private JTextField observed;

	public NumericFocusListener(EcranRequete caller, int ligne, String typePredicat, JTextField observed) {
		super(caller, ligne, typePredicat);
		this.observed = observed;
	}

	@Override
	public void focusLost(FocusEvent event) {
		String cle = this.getLigne()+"_"+this.getTypePredicat();
		if (this.observed.getText().isEmpty()) {
			this.getCaller().getCriteres().remove(cle);
		}
		else {
			this.getCaller().getCriteres().put(cle, this.observed.getText());
		}
	}
}
