/*
 * Equality test for a numbered criterion: it holds the expected string and matches a value only
 * when the two are equal by equals.
 */
package fr.selsator;

public class EQPredicat extends Predicat {

	private String testee;

	public EQPredicat(int numeroCritere, String testee) {
		super(numeroCritere);
		this.testee = testee;
	}

	public String getTestee() {
		return testee;
	}

	public void setTestee(String testee) {
		this.testee = testee;
	}
	
	public boolean assertEQPredicat(String comparedValue) {
		return this.testee.equals(comparedValue);
	}
}
