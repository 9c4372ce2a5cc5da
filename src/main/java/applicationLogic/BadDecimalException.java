/*
 * Checked exception with an HTML message naming the input that has too many decimal places.
 */
package applicationLogic;

public class BadDecimalException extends Exception{
	public BadDecimalException(String input){
		super("<html>Die Zahl enthällt zu viele Dezimalstellen: " + input + "<br>Erlaubt sind maximal 5 Nachkommastellen, bitte runden Sie entsprechend mathematisch.</html>");
	}

}
