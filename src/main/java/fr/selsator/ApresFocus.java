/*
 * Base focus listener for the request screen's filter fields: it holds the owning screen, the
 * filter row and the one-letter predicate type that subclasses join into criteria keys. Its own
 * focus callbacks do nothing, so subclasses override only focusLost.
 */
package fr.selsator;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

public class ApresFocus implements FocusListener {

	private EcranRequete caller;
	private int ligne;
	private String typePredicat;
	
	

	public ApresFocus(EcranRequete caller, int ligne, String typePredicat) {
		this.caller = caller;
		this.ligne = ligne;
		this.typePredicat = typePredicat;
	}
	
	








	public EcranRequete getCaller() {
		return caller;
	}



	public void setCaller(EcranRequete caller) {
		this.caller = caller;
	}



	public int getLigne() {
		return ligne;
	}



	public void setLigne(int ligne) {
		this.ligne = ligne;
	}



	public String getTypePredicat() {
		return typePredicat;
	}



	public void setTypePredicat(String typePredicat) {
		this.typePredicat = typePredicat;
	}









	








	

	@Override
	public void focusGained(FocusEvent event) {
	
	}

	



	@Override
	public void focusLost(FocusEvent event) {
		
	}

}
