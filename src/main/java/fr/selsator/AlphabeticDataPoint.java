/*
 * Pairs a criterion with a text value; toString prints it as "criterion : value" in summary lines.
 */
package fr.selsator;

/**
 * A text value of one criterion.
 */
public class AlphabeticDataPoint extends DataPoint {
	private String valeur;

	public AlphabeticDataPoint(String critere, String valeur) {
		super(critere);
		this.valeur = valeur;
	}

	public String getValeur() {
		return valeur;
	}

	@Override
	public String toString() {
		return getCritere() + " : " + valeur;
	}
}
