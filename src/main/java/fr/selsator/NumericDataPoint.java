/*
 * Pairs a criterion with an int value, which GT and LT predicates compare strictly.
 */
package fr.selsator;

/**
 * An integer value of one criterion.
 */
public class NumericDataPoint extends DataPoint {
	private int valeur;

	public NumericDataPoint(String critere, int valeur) {
		super(critere);
		this.valeur = valeur;
	}

	public int getValeur() {
		return valeur;
	}

	@Override
	public String toString() {
		return getCritere() + " : " + valeur;
	}
}
