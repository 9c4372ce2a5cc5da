package applicationLogic;

public class PrimalDegenerationException extends Exception{
	
		/*
		 * Diese Exception wird geworfen, wenn bei der Lösungssuche mithilfe des Simplex-Algorithmus das Problem der
		 * primale Degeneration festgestellt wird.
		 */

public PrimalDegenerationException(){
	// The message is fixed and carries no detail of the problem.
	super("Diese Aufgabenstellung beinhaltet den Sonderfall der primalen Degeneration.");
	
}
}
