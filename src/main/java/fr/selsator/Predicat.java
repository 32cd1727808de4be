package fr.selsator;

/**
 * A test on one criterion, named by its filter's position in EcranResume.getFiltres().
 */
public abstract class Predicat {
	private int numeroCritere;

	protected Predicat(int numeroCritere) {
		this.numeroCritere = numeroCritere;
	}

	public int getNumeroCritere() {
		return numeroCritere;
	}
}
