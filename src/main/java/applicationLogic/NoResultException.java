package applicationLogic;

/**
 * Wird geworfen, wenn für eine Problemstellung keine Lösung gefunden werden kann.
 * 
 */
public class NoResultException extends Exception{
	
	/**
	 * The message is fixed and carries no detail of the problem.
	 */
	public NoResultException(){
		super("Für diese Problemstellung gibt es keine Lösung.");
	}

}
