package applicationLogic;

/**
 * Wird geworfen, wenn beim Ausfüllen einer Matheaufgabe keine Auswahl getroffen wurde.
 * 
 */

public class NoAnswerException extends Exception{

	/**
	 * The message is fixed and names no particular field.
	 */
	public NoAnswerException(){
		super("Es wurde keine Auswahl getroffen!");
	}
}
