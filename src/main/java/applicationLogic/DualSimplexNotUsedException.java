package applicationLogic;

/*
 * Diese Exception wird geworfen, wenn vor einer Rechnung mit dem dualen Simplex-Algorithmus festgestellt wird, dass
 * dieser nicht benötigt wird.
 */

public class DualSimplexNotUsedException extends Exception {
	/**
	 * The message is fixed and carries no detail of the problem.
	 */
	public DualSimplexNotUsedException(){
		super("Der duale Simplex-Algorithmus wird nicht benötigt.");
	}
}
