package fr.selsator;

public class GTPredicat extends Predicat {

	private int testee;

	public GTPredicat(int numeroCritere, int testee) {
		super(numeroCritere);
		this.testee = testee;
	}

	/**
	 * Strictly greater: a value equal to testee gives false.
	 */
	public boolean assertGTPredicat(int comparedValue) {
		return comparedValue > this.testee;
	}
}
