/*
 * Checked exception reporting a numerator or denominator beyond the limit of plus or minus 1000
 * given in its HTML message; the two constructors differ only in parameter order, which selects
 * the wording.
 */
package applicationLogic;

/**
 * Diese Exception wird geworfen, wenn ein ungültiger Ausdruck eingegeben wurde ( zu großer Bruch)
 * 
 */
public class BadFractionSizeException extends Exception{

	private static final long serialVersionUID = 1L;

	/**
	 * fr must not be null, since its toUnformattedString is called to always print
	 * numerator/denominator.
	 */
	public BadFractionSizeException(String input, Fraction fr){
		super("<html>Der eingebene Wert enthält als Bruch im Zähler oder Nenner einen zu große Zahl: " + input + " (Bruch: " + fr.toUnformattedString() + "), <br>Zähler und Nenner sind auf &plusmn; 1000 begrenzt.</hml>");
	}
	public BadFractionSizeException(Fraction fr, String input){
		super("<html>Der eingegebene Bruch enthält im Zähler oder Nenner einen zu großen Wert: " + input + " (gekürzter Bruch: " + fr.toUnformattedString() + "), <br>Zähler"
				+ " und Nenner sind auf &plusmn; 1000 begrenzt.</html>");
	}
}
