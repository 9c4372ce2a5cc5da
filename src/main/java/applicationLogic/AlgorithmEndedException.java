package applicationLogic;

/**
 * Diese Exception wird geworfen, wenn ein Algorithmus, wie zum Beispiel der Simplex-Algorithmus, schon beendet ist
 * und ein weiterer Schritt durchgeführt werden soll.
 * 
 */
public class AlgorithmEndedException extends Exception{
	
	/**
	 * Takes no arguments, so the message is always this fixed text.
	 */
	public AlgorithmEndedException(){
		super("Der Algorithmus ist bereits abgeschlossen!");
	}

}
