/*
 * Checked exception for data-type overflow; Fraction's BigInteger overflow checks throw the
 * no-argument form, while the String form names the input.
 */
package applicationLogic;

public class OverflowException extends Exception {
	

	public OverflowException(){
		super("Die Aufgabenstellung sorgt für einen Überlauf der Datentypen und kann deshalb nicht berechnet werden.");
	}

	public OverflowException(String input) {
		super("Der folgende Ausdruck sorgt für einen Überlauf der Datentypen (zu viele Stellen): " + input);
	}

}
