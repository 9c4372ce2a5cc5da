package applicationLogic;

public class DualDegenerationException extends Exception {
	
	/*
	 * Diese Exception wird geworfen, wenn bei der Berechnung das Problem der dualen Degeneration festgestellt wird.
	 */
	
	public DualDegenerationException(){
		// The message is fixed and carries no detail of the problem.
		super("Diese Aufgabenstellung beinhaltet den Sonderfall der dualen Degeneration.");
	}
}
