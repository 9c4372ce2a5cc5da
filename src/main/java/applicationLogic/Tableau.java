package applicationLogic;

/**
 * Datenklasse zur Speicherung eines Tableaus
 *
 */
public class Tableau {
	private Fraction[][] tableau;
	
	public Tableau(Fraction[][] tableau){
		// The array is kept by reference, not copied, so later changes by the caller alter the
		// results of equals and hashCode.
		this.tableau = tableau;
	}
	
	public Fraction[][] getTableau(){
		return tableau;
	}
	public void setTableau(Fraction[][] tableau){
		this.tableau = tableau;
	}
	
	//equals und hashCode-Methode zum Vergleich zweier Tableaux
	public boolean equals(Object ta){
		// The size check reads row 0 and compares only its width, so both tableaux need at least
		// one row.
		if(!(ta instanceof Tableau)){
			return false;
		}
		//richtige Länge des zu vergleichenden Tableaus sicherstellen
		else if(getTableau().length != ((Tableau)ta).getTableau().length || getTableau()[0].length != ((Tableau)ta).getTableau()[0].length ){
			return false;
		}
		else{
			//Vergleich aller Fraktionen (erst zeilenweise, dann spaltenweise)
			for(int i = 0; i < tableau.length; i++){
				for(int j = 0; j < tableau[i].length; j++){
					//prüfen, dass weder die eigene, noch die fremde Fraktion null ist
					if(getTableau()[i][j] != null && ((Tableau)ta).getTableau()[i][j] != null){
						if(!getTableau()[i][j].equals(((Tableau)ta).getTableau()[i][j])){
							return false;
						}
					}
					else if(getTableau()[i][j] == null && ((Tableau)ta).getTableau()[i][j] == null){
						// Two nulls at the same position count as equal, and hashCode skips nulls
						// to match.
						continue;
					}
					else{
						return false;
					}
				}
			}
			
			return true;
		}

	}
	
	//Methode zum Ausgeben eines Tableaus
	public String toString(){
		String stringTableau = "";
		
		for(int i = 0; i < tableau.length; i++){
			for(int j = 0; j < tableau[i].length; j++){
				stringTableau += tableau[i][j]+" ";
			}
			stringTableau += "\n";
		}
		
		return stringTableau;
	}
	
	//hashCode-Methode
	public int hashCode(){
		int hash = 1;
		
		hash = hash * 17 + getTableau().length;
		
		int value = 0;
		
		//Hash-Wert aus allen Fraktionen berechnen (zeilenweises Vorgehen)
		for(int i = 0; i < tableau.length; i++){
			for(int j = 0; j < tableau[i].length; j++){
				//leere Felder werden übersprungen
				if(tableau[i][j] != null){
					value += tableau[i][j].hashCode();
				}
			}
		}
		
		hash = hash * 31 + value;
		
		// Example: 2 rows, 3 columns and an element hash sum of 0 give ((1*17+2)*31+0)*13+3 =
		// 7660. The sum ignores positions, so swapped elements hash alike.
		hash = hash * 13 + getTableau()[0].length;
		
		return hash;
	}
	
}
