/*
 * Checked exception whose fixed message is chosen by which package-private constructor is called.
 */
package applicationLogic;

public class BadFractionException extends Exception {
	
	BadFractionException(){
		super("Es müssen alle Felder ausgefüllt werden!");
	}
	BadFractionException(int Number){
		super("Der Nenner eines Bruches darf niemals 0 sein!");
	}
	BadFractionException(String problem) {
		super("Der folgende Ausdruck ist keine gültige Zahl: " + problem);
	}
	/**
	 * Neither argument is read; Fraction.division passes (0, "") when the divisor is zero.
	 */
	BadFractionException(int Number, String problem){
		super("Ein Bruch darf nicht durch 0 dividiert werden!");
	}
		

}
