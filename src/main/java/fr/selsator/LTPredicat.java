package fr.selsator;

public class LTPredicat extends Predicat {

	private int testee;

	public LTPredicat(int numeroCritere, int testee) {
		super(numeroCritere);
		this.testee = testee;
	}

	/**
	 * Strictly less: a value equal to testee gives false.
	 */
	public boolean assertLTPredicat(int comparedValue) {
		return comparedValue < this.testee;
	}
}
