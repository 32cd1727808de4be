/*
 * Abstract base for a value tied to a criterion name; subclasses supply the toString that
 * DataFile's listings print.
 */
package fr.selsator;

public abstract class DataPoint {
	private String critere;

	protected DataPoint(String critere) {
		this.critere = critere;
	}

	public String getCritere() {
		return critere;
	}

	public void setCritere(String critere) {
		this.critere = critere;
	}
	
	@Override
	public abstract String toString();
}
