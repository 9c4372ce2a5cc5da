package applicationLogic;

import braviBex.DataAccess;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashSet;

//Ruft alle AlgorithmenKlassen und DataAccess-Klasse auf.
public class Administration {

	/**
	 * Assigned on the first getInstance call and returned on every later one, so all callers that
	 * go through getInstance share one directory field.
	 */
	private static Administration instance = null; // Erzeugung einer Instanz der Klasse
	/**
	 * Stays null until loadDirectory or setDirectory assigns it; while it is null, getDirectory
	 * supplies a default path instead.
	 */
	private String directory = null; //Directory, in dem sich die aktuelle Daten befinden
	
	/* Singleton */
	public static Administration getInstance() { 
		if( instance == null ) {
			instance = new Administration();
		}
		return instance; 
	}

	public void save(int extendedState, Rectangle rectangle, boolean fractionView, boolean specialCasesAllowed, boolean simpleView, boolean mathematicalView, boolean showGraphic) //speichert Einstellungen des Benutzers in Dateien
			throws FileNotFoundException, IOException {
		// Only forwards the values; the storage format is up to DataAccess, and its I/O exceptions
		// reach the caller unchanged.
		DataAccess.save(extendedState, rectangle, fractionView, specialCasesAllowed, simpleView, mathematicalView, showGraphic);
	}
	
	public Object[] loadRectangle() throws FileNotFoundException, ClassCastException, ClassNotFoundException, IOException { //lädt die letzte Fenstergröße und -position
		// The saved data directory is read here as a side effect, so once the window geometry has
		// been loaded, getDirectory returns the stored path instead of the default.
		loadDirectory();
		return DataAccess.loadRectangle(); 
	}
	
	public boolean[] loadView() throws FileNotFoundException, ClassCastException, ClassNotFoundException, IOException { //lädt die Statuse der Ansichtseinstellungen
		return DataAccess.loadView();
	}
	
	public boolean loadSpecialCase() throws FileNotFoundException, ClassCastException, ClassNotFoundException, IOException { //lädt Einstellung zu Sonderfällen
		return DataAccess.loadSpecialCase();
	}
	
	public void loadDirectory() throws FileNotFoundException, ClassCastException, ClassNotFoundException, IOException { //lädt das Directory, in dem sich die aktuelle Daten befinden
		directory = DataAccess.loadDirectory(); 
	}
	
	public void setDirectory(String directory) throws FileNotFoundException, IOException { //speichert das neue Directory ab
		// The old path is read before the field is overwritten so that DataAccess receives both;
		// if nothing was loaded or set yet, the old value is the default from getDirectory rather
		// than null.
		String oldDirectory = getDirectory();
		this.directory = directory;
		// The field is updated before the save, so this instance already uses the new path even if
		// writing it throws.
		DataAccess.saveDirectory(directory, oldDirectory);
	}
	
	public String getDirectory() { //gibt das Standardverzeichniss aus, wenn nichts gespeichert wurde
		if(directory == null) {
			// Falls back to a USIPLEX folder under the ProgramData environment variable; the
			// fallback is not stored in the field, so a later loadDirectory or setDirectory still
			// takes precedence.
			return System.getenv().get("ProgramData") + "/USIPLEX";
		}
		return directory;
	}
	
	public void openDirectory() throws IOException { //öffnet das Directory, in dem sich die aktuelle Daten befinden
		// Goes through getDirectory, so the default folder is opened when no directory was loaded
		// or set.
		DataAccess.openDirectory(getDirectory());
	}
	
	public void saveExercise(Fraction[][] exercise, String[] inequalitySymbols, boolean maxProblem, boolean specialCasesAllowed, boolean dualAlgorithm, boolean[] domains, boolean dualityMode, String path) throws FileNotFoundException, IOException {
		DataAccess.saveExercise(exercise, inequalitySymbols, maxProblem, specialCasesAllowed, dualAlgorithm, domains, dualityMode, path);
	}

	public Object[] openExercise(String path) throws FileNotFoundException, IOException, ClassNotFoundException {
		return DataAccess.openExercise(path);
	}
	
	public void saveScreenshot(BufferedImage screenshot) throws IOException {
		DataAccess.saveScreenshot(getDirectory(), screenshot);
	}
	
	public int getPivotColumn(Fraction[][] tableau) throws AlgorithmEndedException {
		int pivotColumn = 0;
		// Scans the objective row (last row) from column 1 up to, but not including, the
		// right-hand-side column, starting with column 0 as the best; with the strict comparison
		// the leftmost of equal minima is kept. Example: objective row [-3, -5, -5, 0 | 0] gives
		// column 1.
		for (int i = 1; i < tableau[tableau.length - 1].length - 1; i++) { //Spalte mit dem kleinsten Element in der Zielfunktionszeile
			if (tableau[tableau.length - 1][i].compareFractionSmaller(tableau[tableau.length - 1][pivotColumn])) {
				pivotColumn = i;
			}
		}

		// enopt oder kein Ergebnis
		if (tableau[tableau.length - 1][pivotColumn].getNumerator() >= 0 && tableau[tableau.length - 1][pivotColumn].getDenominator() > 0 || tableau[tableau.length - 1][pivotColumn].getNumerator() < 0 && tableau[tableau.length - 1][pivotColumn].getDenominator() < 0) {
			// The entry counts as non-negative when numerator and denominator have the same sign
			// or the numerator is zero over a positive denominator; then no column can enter, and
			// the exception tells the caller that the primal phase has ended.
			throw new AlgorithmEndedException();
		}

		return pivotColumn;
	}
	
	public Fraction[] getQuotients(Fraction[][] tableau, int pivotColumn) throws NoResultException, OverflowException {
		// Before any division, at least one constraint row (every row except the last) must hold a
		// strictly positive entry in the pivot column; the loop breaks at the first such row, and
		// reaching the last constraint row without one throws NoResultException.
		for (int i = 0; i < tableau.length - 1; i++) { //Erkennung keins Ergebnisses
			if (tableau[i][pivotColumn].getNumerator() > 0 && (tableau[i][pivotColumn].getDenominator() > 0) || (tableau[i][pivotColumn].getNumerator() < 0 && tableau[i][pivotColumn].getDenominator() < 0)) {
				break;
			} else if (i == tableau.length - 2) {
				throw new NoResultException();
			}
		}

		// One slot per constraint row; slots stay null where no ratio is taken, and getPivotRow
		// skips them.
		Fraction[] quotients = new Fraction[tableau.length - 1]; // Speichern alle Poivotzeile mögliche Element
		for (int i = 0; i < tableau.length - 1; i++) { // Berechnen alle Poivotzeile mögliche Element
			try {
				// Zero and negative entries get no quotient. Otherwise the right-hand side is
				// copied into a new Fraction and divided by the pivot-column entry, so right-hand
				// side 12 over entry 4 gives 3. A BadFractionException leaves that slot null.
				if (tableau[i][pivotColumn].getNumerator() == 0 || tableau[i][pivotColumn].compareFractionSmaller(new Fraction(0, 1))) {
					quotients[i] = null;
				} else {
					quotients[i] = new Fraction(tableau[i][tableau[i].length - 1].getNumerator(), tableau[i][tableau[i].length - 1].getDenominator()).division(tableau[i][pivotColumn]);
				}
			} catch (BadFractionException e) {
			}
		}
		
		return quotients;
	}
	
	public int getPivotRow(Fraction[] quotients) {
		int pivotRow = 0;
		
		// First pass moves the start to the first non-null quotient; if every quotient is null, it
		// stops on the last index.
		for (int i = 0; i < quotients.length; i++) {
			pivotRow = i;
			if (quotients[i] != null) {
				break;
			}
		}
		// Second pass keeps the smallest quotient, and with the strict comparison the first of
		// equal values wins. Example: [null, 5, 3, 3] starts at 1 and returns 2.
		for (int i = 0; i < quotients.length; i++) { //Zeile mit dem kleinsten Element
			if (quotients[i] != null && quotients[i].compareFractionSmaller(quotients[pivotRow])) {
				pivotRow = i;
			}
		}

		return pivotRow;
	}
	
	public Fraction getPivotFactor(Fraction pivotElement) { //pivotfaktor zum Zeil umformen
		try {
			// Numerator and denominator are swapped to form the reciprocal, so 3/4 gives 4/3, and
			// multiplying the pivot row by it turns the pivot element into 1. If the constructor
			// rejects the swapped pair, null is returned.
			return new Fraction(pivotElement.getDenominator(), pivotElement.getNumerator());
		} catch (BadFractionException e) {
			return null;
		}
	}
	
	public Fraction[][] getPivotTableau(int pivotRow, Fraction[][] tableau, Fraction pivotFactor) { //berechnet die neue pivotzeile
		// Scales the pivot row of a copy, so the tableau passed in is not changed.
		tableau = copyTableau(tableau);
		for (int j = 0; j < tableau[pivotRow].length; j++) {
			try {
				// An OverflowException on one element is caught, and the loop goes on with the
				// next element.
				tableau[pivotRow][j].multiplication(pivotFactor);
			} catch (OverflowException e) {
			}
		}
		
		// A second copy is returned, so the result shares no Fraction objects with the array
		// scaled in the loop.
		return copyTableau(tableau);
	}
	
	public Fraction[] getFactors(Fraction[][] tableau, int pivotColumn, int pivotRow) { //faktoren um standart gauss eleminierung zu machen
		// Expects the tableau after getPivotTableau, with the pivot element already scaled to 1.
		// The pivot row's slot is never assigned and stays null; getNextTableau skips that row by
		// its index, not by a null check.
		Fraction[] factors = new Fraction[tableau.length];
		for (int i = 0; i < tableau.length; i++) { //Berechnung Faktoren um standart gauß eleminierung zu machen
			if (i != pivotRow) {
				if (tableau[i][pivotColumn].getNumerator() == 0) {
					try {
						factors[i] = new Fraction(0, 1);
					} catch (BadFractionException e) {
					}
				} else {
					try {
						// The factor is the negated pivot-column entry of that row, so adding
						// factor times the scaled pivot row makes the entry zero. Example: entry 3
						// gets factor -3, and 3 + (-3)·1 = 0. A zero entry gets an explicit factor
						// 0.
						factors[i] = new Fraction(tableau[i][pivotColumn].getNumerator() * -1, tableau[i][pivotColumn].getDenominator());
					} catch (BadFractionException e) {
					}
				}
			}
		}
		return factors;
	}
	
	public Fraction[][] getNextTableau(Fraction[][] tableau, Fraction[] factors, int pivotRow) throws OverflowException { //berechnet die neue Simplextabellen
		// Every row except the pivot row becomes row + factor · pivot row, column by column
		// including the right-hand side; this includes the objective row, so one call updates the
		// whole tableau. Each pivot-row value is first copied into a new Fraction and the product
		// is taken on that copy.
		tableau = copyTableau(tableau);
		for (int i = 0; i < tableau.length; i++) {
			if (i != pivotRow) {
				for (int j = 0; j < tableau[i].length; j++) {
					try {
						tableau[i][j].addition(new Fraction(tableau[pivotRow][j].getNumerator(), tableau[pivotRow][j].getDenominator()).multiplication(factors[i]));
					} catch (BadFractionException e) {
					}
				}
			}
		}
		
		return tableau;
	}
	
	public int dualGetPivotRow(Fraction[][] tableau) throws DualSimplexNotUsedException { //Zeile mit der Kleinsten RHS-Elemente
		int pivotRow = 0;
		// Looks for the smallest right-hand side among the constraint rows only, with the
		// objective row excluded, and keeps the first of equal minima. Example: right-hand sides
		// 4, -6, -2 above the objective row give row 1.
		for (int i = 1; i < tableau.length - 1; i++) {
			if (tableau[i][tableau[i].length - 1].compareFractionSmaller(tableau[pivotRow][tableau[i].length - 1])) {
				pivotRow = i;
			}
		}

		try {
		// A negative minimum means the tableau is not primal feasible and a dual simplex step
		// applies; otherwise DualSimplexNotUsedException tells the caller, as in checkExercise, to
		// continue with the primal steps.
		if (tableau[pivotRow][tableau[pivotRow].length - 1].compareFractionSmaller(new Fraction(0, 1))) { // Falls pivotzeile mindesten ein kleineres Element als 0 hat, kommt ein dualsimplex vor
		} else {
			throw new DualSimplexNotUsedException();
		}
		} catch (BadFractionException e) {}
		
		return pivotRow;
	}
	
	public Fraction[] dualGetQuotients(Fraction[][] tableau, int pivotRow) throws NoResultException, OverflowException {
		int min = 0;
		// Finds the smallest entry of the pivot row outside the right-hand-side column; if it is
		// not negative, no column can enter and NoResultException is thrown.
		for (int i = 1; i < tableau[pivotRow].length - 1; i++) { //Element mit dem kleinsten Zeilenelement
			if (tableau[pivotRow][i].compareFractionSmaller(tableau[pivotRow][min])) {
				min = i;
			}
		}
		try {
			if (tableau[pivotRow][min].compareFractionSmaller(new Fraction(0, 1))) {
			} else {
				throw new NoResultException();
			} //Erkennung keins Ergebnisses
		} catch (BadFractionException e) {}
		
		//Speichern alle Pivotzeile mögliche Element
		Fraction[] quotients = new Fraction[tableau[pivotRow].length - 1];
		// The array leaves out the right-hand-side column. Each negative pivot-row entry gets the
		// objective-row value divided by it, so objective value 6 over entry -3 gives -2; every
		// other column stays null.
		for (int i = 0; i < quotients.length; i++) { // Berechnen alle Pivotzeile mögliche Element
			try {
				if (tableau[pivotRow][i].compareFractionSmaller(new Fraction(0, 1))) {
					try {
						quotients[i] = new Fraction(tableau[tableau.length - 1][i].getNumerator(), tableau[tableau.length - 1][i].getDenominator()).division(tableau[pivotRow][i]);
					} catch (BadFractionException e) {
					}
				} else {
					quotients[i] = null;
				}
			} catch (BadFractionException e) {
			}
		}
		
		return quotients;
	}
	
	public int dualGetPivotColumn(Fraction[] quotients) {

		int pivotColumn = 0;
		int i = 1;
		
		// Advances to the first non-null quotient. A quotient is set for each negative pivot-row
		// entry, and dualGetQuotients returns only after finding one.
		for(; i<=quotients.length && quotients[pivotColumn] == null;) {
			pivotColumn = i;
			i++;
		}
		
		// Keeps the largest quotient, because a column replaces the current one when the current
		// one compares smaller; the first of equal values wins. Example: [null, -2, -1/2] returns
		// 2.
		for (int i2 = pivotColumn; i2 < quotients.length; i2++) { //Spalte mit dem kleinsten Element
			if (quotients[i2] != null && quotients[pivotColumn].compareFractionSmaller(quotients[i2])) {
				pivotColumn = i2;
			}
		}
		
		return pivotColumn;
	}
	
	public int mGetPivotColumn(Fraction[][] tableau, String[] basisVariables) throws DualSimplexNotUsedException, NoResultException {
		boolean inadmissible = false;

		// If no basis variable name contains y, DualSimplexNotUsedException is thrown;
		// checkOverflow uses it to leave the M method and continue with the primal steps on a
		// reduced tableau. An empty basis array throws nothing here.
		for (int i = 0; i < basisVariables.length; i++) {
			if (basisVariables[i].contains("y")) {
				break;
			}
			if (i == basisVariables.length - 1) {
				throw new DualSimplexNotUsedException();
			}
		}

		// The tableau is flagged inadmissible when a basis variable containing y still has a
		// nonzero right-hand side in its row.
		for (int i = 0; i < basisVariables.length; i++) {
			if (basisVariables[i].contains("y") && tableau[i][tableau[i].length - 1].getNumerator() != 0) {
				inadmissible = true;
				break;
			}
		}

		// Spalte mit kleinste Koeffizient der Zielfunktion
		int column = 0;
		// Spalten mit gleiche Koeffizienten in der Zielfunktion
		ArrayList<Integer> columnList = new ArrayList<Integer>();

		// Vergleichung alle Koeffizienten zu erwählen spalte mit kleinste m Wert
		for (int j = 1; j < tableau[tableau.length - 1].length - 1; j++) {
			// Picks the column with the smallest entry in the m-row (last row), with the
			// right-hand side excluded, and keeps the leftmost of equal minima.
			if (tableau[tableau.length - 1][j].compareFractionSmaller(tableau[tableau.length - 1][column])) {
				column = j;
			}
		}

		// Alle Spalten mit gleiche Koeffizienten in Zielfunktion suchen
		for (int j = 0; j < tableau[tableau.length - 1].length - 1; j++) {
			// Collects every other column, from 0 up to but excluding the right-hand side, whose
			// m-row entry equals the chosen minimum; null cells are skipped.
			if (tableau[tableau.length - 1][j] != null && j != column && (tableau[tableau.length - 1][j].equals(tableau[tableau.length - 1][column]))) {
				columnList.add(j);
			}
		}

		// Falls es zwei oder mehr Spalte mit kleinste gleiche Koeffizienten existieren, wählen der Spalte mit kleinste m Werten
		if (columnList.size() != 0) {
			// Among the tied columns, one with a smaller entry in the objective row (second to
			// last) replaces the current choice, so the objective row breaks ties in the m-row.
			// Example: m-row [-2, -2, …] and objective row [-1, -4, …] give column 1.
			for (int j : columnList) {
				if (tableau[tableau.length - 2][j].compareFractionSmaller(tableau[tableau.length - 2][column])) {
					column = j;
				}
			}
		}

		// inzulässige? Prufung für einen admin und endoptimal Prufung
		try {
			// A negative m-row entry lets the M method go on. A positive one throws
			// NoResultException if the tableau is inadmissible. With a zero m-row entry, a
			// negative objective-row entry lets the method go on, and otherwise inadmissibility
			// again throws. In every other case the column is returned.
			if (tableau[tableau.length - 1][column].compareFractionSmaller(new Fraction(0, 1))) {
				// enopt
			} else if (tableau[tableau.length - 1][column].getNumerator() != 0) {
				if (inadmissible) {
					throw new NoResultException();
				}
			} else if (tableau[tableau.length - 2][column].compareFractionSmaller(new Fraction(0, 1))) {
				// eventuelle enopt pruefen
			} else if (inadmissible) {
				throw new NoResultException();
			}
		} catch (BadFractionException e) {
		}

		return column;
	}
	
	public Fraction[] mGetQuotients(Fraction[][] tableau, int pivotColumn) throws NoResultException, OverflowException {
		// Uses the same ratio test as getQuotients, except that the last two rows (objective row
		// and m-row) are left out. The positivity check stops at the third-to-last row, and the
		// result has one slot per constraint row.
		for (int i = 0; i < tableau.length - 2; i++) { //Erkennung keins Ergebnisses
			if (tableau[i][pivotColumn].getNumerator() > 0 && (tableau[i][pivotColumn].getDenominator() > 0) || (tableau[i][pivotColumn].getNumerator() < 0 && tableau[i][pivotColumn].getDenominator() < 0)) {
				break;
			} else if (i == tableau.length - 3) {
				throw new NoResultException();
			}
		}

		Fraction[] quotients = new Fraction[tableau.length - 2]; // Speichern alle Pivotzeile mögliche Element
		for (int i = 0; i < tableau.length - 2; i++) { // Berechnen alle Pivotzeile mögliche Element
			try {
				if (tableau[i][pivotColumn].getNumerator() == 0 || tableau[i][pivotColumn].compareFractionSmaller(new Fraction(0, 1))) {
					quotients[i] = null;
				} else {
					quotients[i] = new Fraction(tableau[i][tableau[i].length - 1].getNumerator(), tableau[i][tableau[i].length - 1].getDenominator()).division(tableau[i][pivotColumn]);
				}
			} catch (BadFractionException e) {
			}
		}
		
		return quotients;
	}
	
	public Fraction[][] mGetNextTableau(Fraction[][] tableau, Fraction[] factors, int pivotRow) throws OverflowException { //Filternder Methode nächstfolgetablele

		// Works on a copy. The rows up to the second to last, which include the objective row, are
		// eliminated with their own factors as in getNextTableau.
		tableau = copyTableau(tableau);
		
		// Transformation Faktoren zum Umformen alle Zeile außer Pivotzeile berechnen
		for (int i = 0; i < tableau.length - 1; i++) {
			if (i != pivotRow) {
				for (int j = 0; j < tableau[i].length; j++) {
					try {
						tableau[i][j].addition(new Fraction(tableau[pivotRow][j].getNumerator(), tableau[pivotRow][j].getDenominator()).multiplication(factors[i]));
					} catch (BadFractionException e) {
					}
				}
			}
		}

		// Transformation Faktoren zum Umformen die Zielfunktionzeile berechnen
		for (int j = 0; j < tableau[tableau.length - 1].length; j++) {
			// The m-row is handled separately with factors[tableau.length - 1], and its null cells
			// are skipped so that they stay null.
			if (tableau[tableau.length - 1][j] != null) {
				try {
					tableau[tableau.length - 1][j].addition(new Fraction(tableau[pivotRow][j].getNumerator(), tableau[pivotRow][j].getDenominator()).multiplication(factors[tableau.length - 1]));
				} catch (BadFractionException e) {
				}
			}
		}

		return tableau;
	}
	
	public int gaussGetColumn(Fraction[][] matrix, int currentColumn, boolean firstDirection) throws AlgorithmEndedException { //bestimmt die spalte, die zuerst eliminiert wird
		// currentColumn serves as both the row and the column index of the current diagonal
		// position. In the backward direction nothing is left once column 0 is reached, so
		// AlgorithmEndedException ends the elimination.
		if (!firstDirection && currentColumn == 0) {
			throw new AlgorithmEndedException();
		}

		// erste Richtung
		if (firstDirection) {
			// Forward search: returns the first column, from currentColumn up to the last
			// coefficient column (the right-hand side is excluded), that has a nonzero entry in
			// row currentColumn or below. Example: at position 1, with column 1 zero from row 1
			// down and column 2 nonzero, 2 is returned.
			for (int j = currentColumn; j < matrix[0].length - 1; j++) {
				for (int i = currentColumn; i < matrix.length; i++) {
					if (matrix[i][j].getNumerator() != 0) {
						return j;
					}
				}
			}
		}

		// zweite Richtung
		for (int j = currentColumn; j >= 0; j--) {
			// Backward search, which is also reached when the forward search finds nothing:
			// columns run from currentColumn down to 0 and rows from currentColumn up to 0, and
			// the first column with a nonzero entry is returned; -2 means none was found.
			for (int i = currentColumn; i >= 0; i--) {
				if (matrix[i][j].getNumerator() != 0) {
					return j;
				}
			}
		}

		return -2;
	}
	
	public int gaussGetRowForSwitch(Fraction[][] matrix, int currentColumn, int column) { //bestimmt die zeile, die mit der Ausgangszeile getauscht wird
		// Returns the first row at or below the current diagonal row whose entry in the chosen
		// column is nonzero, or -1 when every such entry is zero.
		for (int i = currentColumn; i < matrix.length; i++) {
			if (matrix[i][column].getNumerator() != 0) {
				return i;
			}
		}
		return -1;
	}

	public Fraction[][] gaussGetSwitchedMatrix(Fraction[][] matrix, int currentColumn, int rowForSwitch) { //berechnet die getauschte gauss-matrix
		
		matrix = copyTableau(matrix);
		
		// The row arrays of the copy are swapped, so the matrix passed in keeps its order;
		// swapping a row with itself leaves the copy unchanged.
		Fraction[] dummyRow = matrix[currentColumn];
		matrix[currentColumn] = matrix[rowForSwitch];
		matrix[rowForSwitch] = dummyRow;
		
		return matrix;
	}
	
	public Fraction gaussGetTransformationFactor(Fraction[][] matrix, int column) { //Pivotfaktor
		Fraction transformationFactor = null;

		// The factor is the reciprocal of the diagonal element at row and column column, so 2/5
		// gives 5/2; a zero diagonal element yields null instead.
		if (matrix[column][column].getNumerator() != 0) {
			try {
				transformationFactor = new Fraction(matrix[column][column].getDenominator(), matrix[column][column].getNumerator());
			} catch (BadFractionException e) {
			}
		}

		return transformationFactor;
	}
	
	public Fraction[][] gaussGetTransformedMatrix(Fraction[][] matrix, int row, Fraction transformationFactor) { //berechnet die umgeformte Pivotzeile

		// Scales only the given row of a copy by the factor; an OverflowException on one element
		// is caught and the loop continues.
		matrix = copyTableau(matrix);
		for (int j = 0; j < matrix[row].length; j++) {
			try {
				matrix[row][j].multiplication(transformationFactor);
			} catch (OverflowException e) {
			}
		}

		return matrix;
	}
	
	public Fraction[] gaussGetFactors(Fraction[][] matrix, int column, int currentColumn, boolean firstDirection) { //faktoren zu gauß eliminierung

		// Transformation Faktoren zum Umformen alle Zeile außer Pivotzeile berechnen
		Fraction[] factors = new Fraction[matrix.length];

		// erste Richtung
		if (firstDirection) {
			// Forward: rows from currentColumn to the bottom get the negated entry of the chosen
			// column, except the row whose index equals column. Rows above stay null, and
			// gaussGetNextMatrix leaves them untouched.
			for (int i = currentColumn; i < matrix.length; i++) {
				if (i != column) {
					try {
						factors[i] = new Fraction(-1, 1).multiplication(matrix[i][column]);
					} catch (OverflowException e) {
					} catch (BadFractionException e) {
					}
				}
			}
		} else { // zweite Richtung
			// Backward: rows from currentColumn up to 0 get factors instead, again except the row
			// whose index equals column, and the rows below stay null.
			for (int i = currentColumn; i >= 0; i--) {
				if (i != column) {
					try {
						factors[i] = new Fraction(-1, 1).multiplication(matrix[i][column]);
					} catch (OverflowException e) {
					} catch (BadFractionException e) {
					}
				}
			}
		}
		return factors;
	}
	
	public Fraction[][] gaussGetNextMatrix(Fraction[][] matrix, Fraction[] factors, int row) { //berechnet die nächste Matrix

		matrix = copyTableau(matrix);
		
		for (int i = 0; i < matrix.length; i++) {
			// A row is changed only when it is not the pivot row and has a factor. Each entry
			// becomes entry + factor · pivot-row entry, computed on a fresh copy of the pivot
			// value, and exceptions on single elements are caught so that the remaining elements
			// are still processed.
			if (i != row && factors[i] != null) {
				for (int j = 0; j < matrix[i].length; j++) {
					try {
						matrix[i][j].addition(new Fraction(matrix[row][j].getNumerator(), matrix[row][j].getDenominator()).multiplication(factors[i]));
					} catch (BadFractionException e) {
					} catch (OverflowException e) {
					}
				}
			}
		}

		return matrix;
	}
	
	public Fraction[][] generateSimplexExercise(int variables, int sideConditions, boolean specialCasesAllowed, boolean maxProblem, boolean[] domains) {
		Fraction[][] exercise = null;
		
		while (true) {
			
			// A new array is built on each attempt. Row 0 holds the objective coefficients, and
			// its last cell stays null; rows 1 to sideConditions hold the constraints, with the
			// right-hand side last.
			exercise = new Fraction[sideConditions + 1][variables + 1];
			
			// Zufallige erzeugen Sielfunktion
			for (int i = 0; i < exercise[0].length - 1; i++) {
				try {
					// Coefficient 0 is always positive and coefficient 1 always negative
					// (denominator -1), each an even value from 2 to 20: (int)(Math.random()*10)
					// gives 0..9, adding 1 and doubling gives 2..20. Later coefficients are even
					// values from 0 to 20 with a random sign.
					if (i == 0) {
						exercise[0][i] = new Fraction(((int) (Math.random() * 10) + 1) * 2, 1);
					} else if (i == 1) {
						exercise[0][i] = new Fraction(((int) (Math.random() * 10) + 1) * 2, -1);
					} else if ((int) (Math.random() * 2) % 2 == 0) {
						exercise[0][i] = new Fraction((int) (Math.random() * 11) * 2, 1);
					} else {
						exercise[0][i] = new Fraction((int) (Math.random() * 11) * 2, -1);
					}
				} catch (BadFractionException e) {
				}
			}

			// Zufallige erzeges Nebenbedingungen
			for (int i = 1; i <= sideConditions; i++) {
				exercise[i] = generateSideCondition(variables + 1);
			}
			
			// The exercise is run step by step in checkExercise. An endless or unsolvable exercise
			// is kept only when special cases are allowed and is regenerated otherwise; an
			// overflow always leads to a new attempt, and a run without exception ends the loop.
			try {
				checkExercise(exercise, maxProblem, domains);
			} catch (EndlessExerciseException e) {
				if(specialCasesAllowed) break;
				continue;
			} catch (NoResultException e) {
				if(specialCasesAllowed) break;
				continue;
			} catch (OverflowException e) {
				continue;
			}
			break;
		}
		return exercise;
	}
	
	public Fraction[][] generateDualExercise(int variables, int sideConditions, boolean specialCasesAllowed, boolean maxProblem, boolean[] domains) {
		Fraction[][] exercise = null;
		
		while (true) {
			try {
				exercise = generateSimplexExercise(variables, sideConditions, specialCasesAllowed, maxProblem, domains);
				// Right-hand sides of the generated exercise are negated: constraint 1 always and
				// each later one with probability one half. generateSideCondition makes them all
				// positive, so at least one becomes negative and the dual simplex finds a pivot
				// row.
				for(int i = 1; i < exercise.length; i++) {
					try {
						if(i == 1) {
							try {
								exercise[i][exercise[i].length - 1] = new Fraction(-1, 1).multiplication(exercise[i][exercise[i].length - 1]);
							} catch (OverflowException e) {}
						} else if((int)(Math.random() * 2) % 2 == 0) {
							try {
								exercise[i][exercise[i].length - 1] = new Fraction(-1, 1).multiplication(exercise[i][exercise[i].length - 1]);
							} catch (OverflowException e) {}
						}
					} catch (BadFractionException e) {}
				}
				// The changed exercise is checked again, because negating right-hand sides gives a
				// different problem from the one generateSimplexExercise accepted.
				checkExercise(exercise, maxProblem, domains);
				break;
			} catch (NoResultException e) {
				if(specialCasesAllowed) {
					// With special cases allowed, an unsolvable dual exercise is kept only when
					// (int)(Math.random()*7) is 0, about one attempt in seven; otherwise it is
					// regenerated.
					if((int)(Math.random() * 7) % 7 == 0) {
						break;
					} else {
						continue;
					}
				} else {
					continue;	
				}
			} catch (EndlessExerciseException e) {
				if(specialCasesAllowed) break;
				continue;
			} catch (OverflowException e) {
				continue;
			}
		}
		return exercise;
	}
	
	public Fraction[] generateSideCondition(int length) { //erzeugt eine Nebenbedingung
		Fraction[] sideCondition = new Fraction[length];

		try {
			// alle setzen
			for (int i = 0; i < length; i++) {
				// Every position except the last gets, with probability one half, a non-positive
				// even value from 0 down to -20, and otherwise an even value from 2 to 20. The
				// last position, the right-hand side, always takes the positive branch.
				if ((int) (Math.random() * 2) % 2 != 0 && i != length - 1) {
					sideCondition[i] = new Fraction((int) (Math.random() * 11) * 2, -1);
				} else {
					sideCondition[i] = new Fraction(((int) (Math.random() * 10) + 1) * 2, 1);
				}
			}

		} catch (BadFractionException e) {
		}

		return sideCondition;
	}
	
	public boolean checkTableau(Fraction[][] tableau, String[][] userTableau) throws BadFractionException, OverflowException, BadDecimalException { //prüft ob die übergebene Tabelle mit Nutzereingabe übereinstimmt
		boolean correct = true;

		// Every cell is checked even after a mismatch, so the result is false if any cell differs;
		// a format exception from checkValue still stops the check.
		for (int i = 0; i < tableau.length; i++) { //Durchlaufen alle Zellen
			for (int j = 0; j < tableau[i].length; j++) {
				if (checkValue(tableau[i][j], userTableau[i][j]) == false) { // Prüft ob die Zelle hat falsches Element
					correct = false;
				}
			}
		}
		
		return correct;
	}

	public boolean checkPivotColumn(Fraction[][] tableau, int pivotColumn, int userColumn) throws NoAnswerException { //prüft ob die Nutzereingabe mit der eigentlichen Pivotspalte übereinstimmt
		// The exact column is accepted. -1 raises NoAnswerException, and the right-hand-side
		// column is always wrong. Any other column counts as right when its objective-row entry
		// equals the one at the computed pivot column, so ties are accepted. Example: objective
		// row [-4, -4, 0 | 0] with pivot column 0 also accepts column 1.
		if (pivotColumn == userColumn) {
			return true;
		}
		if (userColumn == -1) {
			throw new NoAnswerException();
		}
		if (userColumn == tableau[0].length - 1) {
			return false;
		}
		
		if (tableau[tableau.length - 1][pivotColumn].equals(tableau[tableau.length - 1][userColumn])) {
			return true;
		}
		
		return false;
	}
	
	public boolean checkRow(Fraction[] row, String[] userRow) throws BadFractionException, OverflowException, BadDecimalException {
		boolean correct = true;
		
		// Unlike checkPivotRowElements, all cells are compared before the result is returned.
		for (int i = 0; i < row.length; i++) {
			if (checkValue(row[i], userRow[i]) == false) {
				correct = false;
			}
		}
		
		return correct;
	}

	public boolean checkPivotRow(Fraction[][] tableau, Fraction[] quotients, int pivotRow, int userRow) throws NoAnswerException { //prüft ob die Nutzereingabe mit der eigentlichen Pivotzeile übereinstimmt
		// A user row is also right when its quotient equals the quotient of the computed pivot
		// row, which accepts ties in the ratio test; the objective row (last index) is always
		// wrong.
		if (pivotRow == userRow) {
			return true;
		}
		if (userRow == -1) {
			throw new NoAnswerException();
		}
		if (userRow == tableau.length - 1) {
			return false;
		}
		
		if (quotients[pivotRow].equals(quotients[userRow])) {
			return true;
		}
		
		return false;
	}
	
	public boolean checkPivotFactor(Fraction pivotFactor, String userPivotFactor) throws BadFractionException, OverflowException, BadDecimalException {
		return checkValue(pivotFactor, userPivotFactor);
	}
	
	public boolean checkPivotRowElements(Fraction[][] tableau, int pivotRow, String[] userElements) throws BadFractionException, OverflowException, BadDecimalException {
		// Returns false at the first wrong element, so later elements are not parsed and their
		// format exceptions are not raised.
		for (int i = 0; i < tableau[pivotRow].length; i++) {
			if (checkValue(tableau[pivotRow][i], userElements[i]) == false) {
				return false;
			}
		}
		
		return true;
	}
	
	public boolean checkValue(Fraction correctValue, String userValue) throws BadFractionException, OverflowException, BadDecimalException { //vergleicht die Nutzereingaben mit den richtigen Elementen
		// Both null counts as a match and exactly one null as a mismatch, so empty cells can be
		// compared as well.
		if (correctValue != null && userValue != null) {
			
			// Input with a slash is parsed and compared exactly through Fraction.equals.
			if (userValue.contains("/")) {
				
				//Eigentliche pruefen
				Fraction fractionUserValue = convertToFraction(userValue);
				return correctValue.equals(fractionUserValue);
			} else {
				// Decimal input is validated first: it may have at most five decimal places and
				// must fit a long fraction, otherwise the exceptions go to the caller.
				checkDecimalSize(userValue);
				convertToFraction(userValue);
				
				//Eigentliche pruefen (E)
				double doubleCorrectValue = Math.round(10000. * ((double) correctValue.getNumerator() / correctValue.getDenominator())) / 10000.;
				String userValueDummy = userValue.replace(",", ".");
				double doubleUserValue = 0;
				
				try {
					doubleUserValue = Math.round(10000. * Double.parseDouble(userValueDummy)) / 10000.;
				} catch (NumberFormatException e) {
					throw new BadFractionException(userValue);
				}

				if (doubleCorrectValue == doubleUserValue) {
					return true;
				} else {
					return false;
				}

			}
		} else {
			if (correctValue == null && userValue == null) {
				return true;
			} else {
				return false;
			}
		}
	}
	
	public boolean checkPrimalDegeneration(Fraction[][] tableau) { // Berechnung degeneration Simplex

		// Reports degeneration when any constraint row, with the objective row excluded, has a
		// right-hand side equal to zero.
		for (int i = 0; i < tableau.length - 1; i++) {
			try {
				if (tableau[i][tableau[0].length - 1].equals(new Fraction(0, 1))) {
					return true;
				}
			} catch (BadFractionException e) {
			}
		}
		return false;
	}
	
	public boolean checkDualDegeneration(Fraction[][] tableau, String[] captionRow, String[] basis) { // Berechnung degeneration DualSimplex

		// For each column except the right-hand side whose objective-row entry is zero, the column
		// caption is searched in the basis. Reaching the last basis entry without a match means a
		// nonbasic variable with a zero objective entry, and true is returned. An empty basis
		// never yields true.
		for (int i = 0; i < tableau[tableau.length - 1].length - 1; i++) {
			try {
				if (tableau[tableau.length - 1][i].equals(new Fraction(0, 1))) {
					for (int j = 0; j < basis.length; j++) {
						if (captionRow[i].equals(basis[j])) {
							break;
						}
						if (j == basis.length - 1) {
							return true;
						}
					}
				}
			} catch (BadFractionException e) {
			}
		}
		return false;
	}
	
	public boolean dualCheckPivotRow(Fraction[][] tableau, int pivotRow, int userRow) throws NoAnswerException {
		// Ties are accepted through the right-hand sides: a user row with the same right-hand side
		// as the computed pivot row counts as right. -1 raises NoAnswerException, and the
		// objective row is always wrong.
		if (pivotRow == userRow) {
			return true;
		}
		if (userRow == -1) {
			throw new NoAnswerException();
		}
		if (userRow == tableau.length - 1) {
			return false;
		}
		
		if (tableau[pivotRow][tableau[pivotRow].length - 1].equals(tableau[userRow][tableau[userRow].length - 1])) {
			return true;
		}
		
		return false;
	}
	
	public boolean dualCheckPivotColumn(Fraction[][] tableau, Fraction[] quotients, int pivotColumn, int userColumn) throws NoAnswerException {
		// Follows the same order of checks as checkPivotColumn, but a tie is decided on the dual
		// quotients of the two columns.
		if (pivotColumn == userColumn) {
			return true;
		}
		if (userColumn == -1) {
			throw new NoAnswerException();
		}
		if (userColumn == tableau[0].length - 1) {
			return false;
		}
		
		if (quotients[pivotColumn].equals(quotients[userColumn])) {
			return true;
		}
		
		return false;
	}
	
	public boolean mCheckPivotColumn(Fraction[][] tableau, int pivotColumn, int userColumn) throws NoAnswerException { //überprüft die Benutzereingabe der Pivotspalte
		// A user column in the M tableau is right only if both its m-row entry and its
		// objective-row entry equal those of the computed column; mGetPivotColumn chooses by the
		// same two rows.
		if (pivotColumn == userColumn) {
			return true;
		}
		if (userColumn == -1) {
			throw new NoAnswerException();
		}
		if (userColumn == tableau[0].length - 1) {
			return false;
		}
		
		if (tableau[tableau.length - 1][pivotColumn].equals(tableau[tableau.length - 1][userColumn])) {
			if (tableau[tableau.length - 2][pivotColumn].equals(tableau[tableau.length - 2][userColumn])) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * A column chosen by the user is usable only if its entry in row currentColumn is nonzero; no
	 * row switch is considered here.
	 */
	public boolean gaussCheckIfMatrixColumnIsValid(Fraction[][] matrix, int currentColumn, int column) {
		
		//Prüfung ob die Nutzereingabe zur Gauß-Elemination verwendbar ist
		if (matrix[currentColumn][column].getNumerator() == 0) {
			return false;
		}
		
		return true;
	}

	public boolean gaussCheckSwitchRow(Fraction[][] matrix, int currentColumn, int row, int userRow) { //prüft ob die Nutzereingabe zum Tauschen mit der eigentlichen Ausgangszeile übereinstimmt
		// The expected row is accepted. Otherwise the user row must lie below the current diagonal
		// row and have a nonzero entry in column currentColumn, so any such row is accepted for
		// the switch.
		if (row == userRow) {
			return true;
		}
		if (userRow <= currentColumn) {
			return false;
		}
		
		if(matrix[userRow][currentColumn].getNumerator() != 0) {
			return true;
		} else {
			return false;
		}
	}
	
	public boolean[] getFalseRow(Fraction[] row, String[] userRow) {
		// A cell whose check throws keeps the default false, so malformed input is marked wrong
		// instead of raising an error.
		boolean[] boolRow = new boolean[row.length];
		
		for (int i = 0; i < row.length; i++) {
			try {
				boolRow[i] = checkValue(row[i], userRow[i]);
			} catch (BadFractionException e) {
			} catch (OverflowException e) {
			} catch (BadDecimalException e) {
			}
		}
		
		return boolRow;
	}
	
	public boolean[][] getFalseTableau(Fraction[][] tableau, String[][] userTableau) {
		// Sized from row 0, so every row is expected to have that length; a cell whose check
		// throws stays false.
		boolean[][] boolTableau = new boolean[tableau.length][tableau[0].length];
		
		for (int i = 0; i < tableau.length; i++) {
			for (int j = 0; j < tableau[i].length; j++) {
				try {
					boolTableau[i][j] = checkValue(tableau[i][j], userTableau[i][j]);
				} catch (BadFractionException e) {
				} catch (OverflowException e) {
				} catch (BadDecimalException e) {
				}
			}
		}
		
		return boolTableau;
	}
	
	
	public Fraction[][] copyTableau(Fraction[][] tableau) { //kopiert den Fraction-Array
		// Each non-null element is rebuilt from its numerator and denominator, so the copy shares
		// no Fraction objects with the input, and null cells stay null. The size comes from row 0,
		// so a longer row would not fit.
		Fraction[][] tableauCopy = new Fraction[tableau.length][tableau[0].length];
		for (int i = 0; i < tableau.length; i++) {
			for (int j = 0; j < tableau[i].length; j++) {
				try {
					if (tableau[i][j] != null) {
						tableauCopy[i][j] = new Fraction(tableau[i][j].getNumerator(), tableau[i][j].getDenominator());
					} else {
						tableauCopy[i][j] = null;
					}
				} catch (BadFractionException e) {
				}
			}
		}
		return tableauCopy;
	}

	public String[][] convertToRoundedDecimalTableau(Fraction[][] tableau) { //Rundet auf 5 Kommastellen
		String[][] decimalTableau = new String[tableau.length][tableau[0].length];
		for (int i = 0; i < tableau.length; i++) {
			for (int j = 0; j < tableau[i].length; j++) {
				decimalTableau[i][j] = convertToDecimal(tableau[i][j]);
			}
		}
		return decimalTableau;
	}
	
	public String[] convertToRoundedDecimalRow(Fraction[] row) {
		String[] decimalRow = new String[row.length];

		for (int i = 0; i < row.length; i++) {
			decimalRow[i] = convertToDecimal(row[i]);
		}
		
		return decimalRow;
	}
	
	public String convertToDecimal(Fraction fraction) { //Rundet auf 5 Kommastellen
		if (fraction == null) {
			return null;
		}
		
		BigDecimal number = null;
		

		try {
			// BigDecimal.divide without a scale throws ArithmeticException when the quotient has
			// no finite decimal expansion; the value is then recomputed with five places, rounding
			// half up. Example: 1/4 gives 0.25 exactly, and 2/3 gives 0.66667.
			number = BigDecimal.valueOf(fraction.getNumerator()).divide(BigDecimal.valueOf(fraction.getDenominator()));
		} catch (ArithmeticException e) {
			// Falls eine Kommastelle unendlich wird, auf fünf gerundet
			number = BigDecimal.valueOf(fraction.getNumerator()).divide(BigDecimal.valueOf(fraction.getDenominator()), 5, RoundingMode.HALF_UP);
		}

		// A denominator of 1 prints the plain numerator; every other result is printed with a
		// decimal comma, so 1/4 becomes 0,25.
		if (fraction.getDenominator() != 1) {
			return number.toString().replace('.', ',');
		} else {
			return fraction.getNumerator() + "";
		}
	}
	
	public Fraction convertToFraction(String input) throws BadFractionException, OverflowException { //konvertiert String auf Fraction
		Fraction fraction = null;
		// null passes through as null, while an empty string is rejected with
		// BadFractionException.
		if (input == null) {
			return fraction;
		} else if (input.equals("")) {
			throw new BadFractionException();
		}

		if (input.contains("/") == false) {
			// '/' fehlt -> String ist Dezimalzahl und wird in einen Bruch
			// umgewandelt

			String inputDummy = input.replace(',', '.');

			// Der variablen value wird der ins Bigdecimal-Format umgewandelte
			// String gespeichert
			BigDecimal value = new BigDecimal("0.0");
			// The comma has already been turned into a dot, so both 1,5 and 1.5 are read; anything
			// BigDecimal cannot parse becomes BadFractionException.
			try {
				value = new BigDecimal(inputDummy);
			} catch (NumberFormatException e) {
				throw new BadFractionException(inputDummy);
			}

			// Da eine ganze Zahl eine Fraction ist und der Nenner dann 1 wird, wird
			// decimalPlaces 0 gesetzt
			int decimalPlaces = 0;
			// The number of decimal places is the count of characters after the dot in the text of
			// the parsed value.
			if (String.valueOf(value).contains(".")) {

				// Die Stellenanzahl des value wird berechnet um zu wissen wieviel Nullen
				// angehoengt werden muessen
				decimalPlaces = String.valueOf(value).length() - (String.valueOf(value).indexOf('.') + 1);
			}

			// Der Nenner wird je Kommastelle mit 10 multipliziert

			// Als Erstes: Denominator = 1

			BigDecimal factor = new BigDecimal("1");
			// The denominator is 10 to the power of the decimal places. Example: 1,25 has two
			// places, so the factor is 100 and the numerator 125, giving 125/100.
			for (int i = 0; i < decimalPlaces; i++) {
				factor = factor.multiply(new BigDecimal("10"));
			}
			// prüft, ob und welche BigDecimal-Variablen zu groß oder zu klein sind

			if (factor.compareTo(BigDecimal.valueOf(Long.MAX_VALUE)) == 1 || factor.compareTo(BigDecimal.valueOf(Long.MIN_VALUE)) == -1) {
				// The factor and the scaled numerator must both fit a long before longValue is
				// taken; otherwise OverflowException is thrown with the original input.
				throw new OverflowException(input);
			}

			BigDecimal numerator = value.multiply(factor);

			if (numerator.compareTo(BigDecimal.valueOf(Long.MAX_VALUE)) == 1 || numerator.compareTo(BigDecimal.valueOf(Long.MIN_VALUE)) == -1) {
				throw new OverflowException(input);
			}

			fraction = new Fraction(numerator.longValue(), factor.longValue());
		} else {
			String[] fractionValues = input.split("/");
			try {
				// Exactly one slash is allowed: 1/2/3 splits into three parts and ends as
				// BadFractionException, as do non-numeric parts.
				if (fractionValues.length != 2) {
					throw new NumberFormatException();
				}
				// Each part is checked against the long range with BigInteger before
				// Long.parseLong, so a number that is too large is reported as OverflowException
				// and not as a format error.
				if (new BigInteger(fractionValues[0]).compareTo(BigInteger.valueOf(Long.MAX_VALUE)) == 1 || new BigInteger(fractionValues[0]).compareTo(BigInteger.valueOf(Long.MIN_VALUE)) == -1 || new BigInteger(fractionValues[1]).compareTo(BigInteger.valueOf(Long.MAX_VALUE)) == 1 || new BigInteger(fractionValues[1]).compareTo(BigInteger.valueOf(Long.MIN_VALUE)) == -1) {
					throw new OverflowException(input);
				}
				
				long numerator = Long.parseLong(fractionValues[0]);
				long denominator = Long.parseLong(fractionValues[1]);
				fraction = new Fraction(numerator, denominator);
			} catch (NumberFormatException e) {
				throw new BadFractionException(input);
			}
		}

		return fraction;
	}

	public Fraction[][] convertToTableau(Fraction[][] exercise) { //wandelt ein Matrix in die Standard-Simplextabelle, d.h. mit Schlupfvariablen um
		// Rows: one per constraint, plus the objective row, which moves to the bottom. Columns:
		// the variables, one slack per constraint and the right-hand side. Example: two variables
		// and three constraints (a 4x3 exercise) give a 4x6 tableau with slacks in columns 2 to 4.
		Fraction[][] tableau = new Fraction[exercise.length][exercise.length + exercise[0].length - 1];
		for (int i = 0; i < exercise[0].length + exercise.length - 1; i++) {
			// Zielfunktion
			if (i < exercise[0].length - 1) {
				try {
					// Objective coefficients are negated in the bottom row, and the slack and
					// right-hand-side cells of that row are set to zero.
					tableau[tableau.length - 1][i] = new Fraction(-1, 1).multiplication(exercise[0][i]);
				} catch (BadFractionException e) {
				} catch (OverflowException e) {
				}
			}
			// Ergebniss Zielfunktion
			else {
				try {
					tableau[tableau.length - 1][i] = new Fraction(0, 1);
				} catch (BadFractionException e) {
				}
			}
		}
		// Nebenbedingungen Koeffizienten ( Ausser Ergebniss)
		for (int i = 0; i < exercise.length - 1; i++) {
			for (int j = 0; j < exercise[0].length - 1; j++) {
				try {
					tableau[i][j] = new Fraction(exercise[i + 1][j].getNumerator(), exercise[i + 1][j].getDenominator());
				} catch (BadFractionException e) {
				}
			}
		}

		// Einheitsmatrix
		for (int i = 0; i < tableau.length - 1; i++) {
			for (int j = exercise[0].length - 1; j < exercise[0].length + exercise.length - 2; j++) {
				// The slack of constraint row i sits at column (number of variables) + i, which
				// forms the identity block.
				if (j == i + exercise[0].length - 1) {
					try {
						tableau[i][j] = new Fraction(1, 1);
					} catch (BadFractionException e) {
					}
				} else {
					try {
						tableau[i][j] = new Fraction(0, 1);
					} catch (BadFractionException e) {
					}
				}
			}
		}

		// Ergebnisse Nebenbedingungen
		for (int i = 0; i < tableau.length - 1; i++) {
			try {
				// Right-hand sides are copied from the last column of each constraint row of the
				// exercise, whose rows are taken to have equal length.
				tableau[i][tableau[0].length - 1] = new Fraction(exercise[i + 1][exercise[i].length - 1].getNumerator(), exercise[i + 1][exercise[i].length - 1].getDenominator());
			} catch (BadFractionException e) {
			}
		}

		return tableau;
	}
	
	public Fraction[][] convertToQTableau(Fraction[][] tableau, boolean[] domains) { //wandelt eine Matrix in eine Simplextabelle mit Positivierungsspalten
		Fraction[][] result = null;
		int additionalColumnNumber = 0;
		
		//berechnet die benötigte Anzahl an zusätzlichen Spalten
		for (int i = 0; i < domains.length; i++) {
			// One extra column per flagged variable. The first domains.length columns are treated
			// as variable columns, and the columns after them are moved right as a block.
			if(domains[i]) {
				additionalColumnNumber++;
			}
		}
		
		//erzeugt eine neue Tabelle mit den zusätzlichen Spalten
		result = new Fraction[tableau.length][tableau[0].length + additionalColumnNumber];
		
		//kopiert die schon bestehenden Elemente in die gleichen Zellen der neuen Tabelle,
		//kopiert die Elemente der positivierten Variablen an der alten Stelle und ergänzt die Elemente der zusätzlichen Spalte des jeweiligen Darstellers mit dem (-1)-fachen der Elemente der positivierten Spalte
		int counter = 0;
		// counter is the number of extra columns inserted so far and shifts every later column
		// right. A flagged variable keeps its column and gets a neighbour holding the negated
		// values; example: columns x1, x2, s1, rhs with domains [false, true] become x1, x2, -x2,
		// s1, rhs. Cells that are not negated are the same Fraction objects as in the input.
		for(int j = 0; j < domains.length; j++) {
			if(domains[j]) {
				for(int i = 0; i < tableau.length; i++) {
					result[i][j + counter] = tableau[i][j];
				}
				counter++;
				for(int i = 0; i < tableau.length; i++) {
					try {
						result[i][j + counter] = new Fraction(-1, 1).multiplication(tableau[i][j]);
					} catch (OverflowException e) {
					} catch (BadFractionException e) {
					}
				}
			} else {
				for(int i = 0; i < tableau.length; i++) {
					result[i][j + counter] = tableau[i][j];
				}
			}
		}
		
		//die Nebenbedingungsgleichungen und Ergebnisse werden in die neue Matrix übertragen
		for(int j = domains.length; j < tableau[0].length; j++) {
			// The slack and right-hand-side columns move right by the total number of extra
			// columns.
			for(int i = 0; i < tableau.length; i++) {
				result[i][j + additionalColumnNumber] = tableau[i][j];
			}
		}
		
		
		return result;
	}
	
	public Fraction[][] convertToMTableau(Fraction[][] exercise, String[] inequalitySymbols) { //wandelt eine Matrix in eine „große und allgemeine“ M-Tabelle um
		
		//es wird gezählt, wie viele Schlupf-/überschuss und Hilfsvariablen benötigt werden
		int rowCounter = 0;
		int equalityNumber = 0;
		// Symbols are compared as exact HTML strings, and index 0, which belongs to the objective
		// row, is skipped. A greater-or-equal row needs a surplus and an artificial column, a
		// less-or-equal row a slack column, and an equality row only an artificial column.
		for (int i = 1; i < exercise.length; i++) {
			if(inequalitySymbols[i].equals("<html>&nbsp;&ge;</html>")) {
				rowCounter = rowCounter + 2;
			} else {
				rowCounter++;
			}
			if(inequalitySymbols[i].equals(" =")) {
				equalityNumber++;
			}
		}
		
		//die neue Tabelle wird erzeugt
		Fraction[][] tableau = new Fraction[exercise.length + 1][exercise[0].length + rowCounter];
		
		// Zielfunktion
		for (int i = 0; i < tableau[0].length; i++) {
			// Layout: one row per constraint, then the objective row (second to last) and the
			// m-row (last). The columns are the variables, the counted extra columns and the
			// right-hand side. Objective coefficients are negated, and every later cell of that
			// row is zero.
			if (i < exercise[0].length - 1) { //wenn der aktuelle Index die Nebeninstruktionen darstellt, wird das Negative des aktuellen Elements ausgerechnet
				try {
					tableau[tableau.length - 2][i] = new Fraction(-1, 1).multiplication(exercise[0][i]);
				} catch (BadFractionException e) {
				} catch (OverflowException e) {
				}
			}
			// Ergebniss Zielfunktion
			else { //wenn der aktuelle Index den Nebeninstruktionsergebnissen entspricht, so wird diese auf 0 gesetzt
				try {
					tableau[tableau.length - 2][i] = new Fraction(0, 1);
				} catch (BadFractionException e) {
				}
			}
		}
		
		// Nebenbedingungen Koeffizienten ( Ausser Ergebnisse)
		for (int i = 0; i < exercise.length - 1; i++) {
			for (int j = 0; j < exercise[0].length - 1; j++) {
				try {
					tableau[i][j] = new Fraction(exercise[i + 1][j].getNumerator(), exercise[i + 1][j].getDenominator());
				} catch (BadFractionException e) {
				}
			}
		}

		//Bei Kleiner-gleich wird ein Schlupf eingesetzt, bei Größer-gleich ein Überschuss und bei Gleich wird 0 eingesetzt
		int slackCounter = 0; //Spalte des Schlupfs bzw. Überschusses: nur Zeilen mit ≤ oder ≥ haben eine
		// Slack and surplus columns follow the variables, one for each non-equality row in order:
		// +1 for less-or-equal and -1 for greater-or-equal. An equality row gets zeros there and
		// does not advance slackCounter. Example: rows ≥, =, ≤ put -1 into the first slack column
		// in row 0 and +1 into the second in row 2.
		for (int i = 0; i < tableau.length - 2; i++) {
			for (int j = exercise[0].length - 1; j < exercise[0].length - 2 + exercise.length - equalityNumber; j++) {
				if (j == slackCounter + exercise[0].length - 1) {
					try {
						if(inequalitySymbols[i + 1].equals("<html>&nbsp;&ge;</html>")) {
							tableau[i][j] = new Fraction(-1, 1);
						} else if(inequalitySymbols[i + 1].equals("<html>&nbsp;&le;</html>")) {
							tableau[i][j] = new Fraction(1, 1);
						} else {
							tableau[i][j] = new Fraction(0, 1);
						}
					} catch (BadFractionException e) {
					}
				} else {
					try {
						tableau[i][j] = new Fraction(0, 1);
					} catch (BadFractionException e) {
					}
				}
			}
			if(!inequalitySymbols[i + 1].equals(" =")) slackCounter++;
		}

		//es werden die ergänzenden Hilfsvariablen eingetragen
		int factitiousCounter = 0;
		for (int i = 0; i < tableau.length - 2; i++) {
			boolean set = false;
			// Artificial columns follow, one per greater-or-equal or equality row in order; set
			// limits each row to a single 1, and factitiousCounter moves the next 1 one column
			// further.
			for (int j = exercise[0].length - 2 + exercise.length - equalityNumber; j < tableau[0].length - 1; j++) {
				try {
					if((inequalitySymbols[i + 1].equals("<html>&nbsp;&ge;</html>") || inequalitySymbols[i + 1].equals(" =")) && j == exercise[0].length - 2 + exercise.length - equalityNumber + factitiousCounter && set == false) {
						tableau[i][j] = new Fraction(1, 1);
						set = true;
						factitiousCounter++;
					} else {
						tableau[i][j] = new Fraction(0, 1);
					}
				} catch (BadFractionException e) {
				}
			}
		}

		// Ergebnis Nebenbedingungen
		for (int i = 0; i < tableau.length - 2; i++) {
			try {
				tableau[i][tableau[0].length - 1] = new Fraction(exercise[i + 1][exercise[i].length - 1].getNumerator(), exercise[i + 1][exercise[i].length - 1].getDenominator());
			} catch (BadFractionException e) {
			}
		}
		
		// Bildung der m-Zeile

		// alle S-Variablen (auch die aus erweiterten Gleichungen)
		for (int j = 0; j < tableau[0].length; j++) {
			// For the variable and slack/surplus columns, the m-row entry is minus the column sum
			// over all greater-or-equal and equality rows; the artificial columns and the
			// right-hand side start at zero.
			if (j < exercise[0].length - 2 + exercise.length - equalityNumber) {
				Fraction mValue = null;
				try {
					mValue = new Fraction(0, 1);
				} catch (BadFractionException e) {
				}

				try {
					for (int i = 0; i < tableau.length - 2; i++) {
						if(inequalitySymbols[i + 1].equals("<html>&nbsp;&ge;</html>") || inequalitySymbols[i + 1].equals(" =")) {
							mValue.addition(tableau[i][j]);
						}
					}
					tableau[tableau.length - 1][j] = new Fraction(-1, 1).multiplication(mValue);
				} catch (BadFractionException e) {
				} catch (OverflowException e) {
				}
			} else {
				try {
					tableau[tableau.length - 1][j] = new Fraction(0, 1);
				} catch (BadFractionException e) {
				}
			}
		}

		// Ergebnis der m-Zeile zuruecksetzen
		try {
			tableau[tableau.length - 1][tableau[tableau.length - 1].length - 1] = new Fraction(0, 1);
		} catch (BadFractionException e) {
		}

		// die Ergebnisbedingungen werden in Zielfunktion eingetragen anstatt folgendes Summanden 0 in Nebenbedingungreihe gesetzt werden
		slackCounter = 0;
		// slackCounter is rebuilt to locate the slack column of each less-or-equal row and set its
		// m-row entry to zero, while the right-hand sides of all other rows are summed into the
		// m-row right-hand side. After the sign change that value is minus the sum; for x1 + x2 ≥
		// 4 and x1 ≤ 6 it is -4.
		for (int i = 0; i < exercise.length - 1; i++) {
			if(!inequalitySymbols[i + 1].equals(" =")) slackCounter++;
			if (inequalitySymbols[i + 1].equals("<html>&nbsp;&le;</html>")) {
				try {
					tableau[tableau.length - 1][slackCounter - 1 + exercise[0].length - 1] = new Fraction(0, 1);
				} catch (BadFractionException e) {
				}
			} else {
				try {
					tableau[tableau.length - 1][tableau[tableau.length - 1].length - 1].addition(tableau[i][tableau[tableau.length - 1].length - 1]);
				} catch (OverflowException e) {
				}
			}
		}
		// Vorzeichen auf MinimierungsproblemAnpassung
		try {
			tableau[tableau.length - 1][tableau[tableau.length - 1].length - 1].multiplication(new Fraction(-1, 1));
		} catch (BadFractionException e) {
		} catch (OverflowException e) {
		}
		return tableau;
	}

	public Fraction[][] convertMToPrimalTableau(Fraction[][] mTableau, int factitiousVariables) { //wandelt die M-Tabelle in die Standard-Simplextabelle um
		// Drops the m-row and the last factitiousVariables columns before the right-hand side,
		// which is where convertToMTableau places the artificial columns; the objective row
		// becomes the last row. Every value is copied into a new Fraction.
		Fraction[][] primalTableau = new Fraction[mTableau.length - 1][mTableau[0].length - factitiousVariables];
		try {
			for (int i = 0; i < primalTableau.length; i++) {
				for (int j = 0; j < primalTableau[i].length - 1; j++) {
					primalTableau[i][j] = new Fraction(mTableau[i][j].getNumerator(), mTableau[i][j].getDenominator());
				}
			}
			for (int i = 0; i < primalTableau.length; i++) {
				primalTableau[i][primalTableau[i].length - 1] = new Fraction(mTableau[i][mTableau[i].length - 1].getNumerator(), mTableau[i][mTableau[i].length - 1].getDenominator());
			}
		} catch (BadFractionException e) {}
		return primalTableau;
	}

	public String[][] convertToStringTableau(Fraction[][] fractionTableau) { //konvertiert von Fraction auf String-Tabelle um
		String[][] stringTableau = new String[fractionTableau.length][fractionTableau[0].length];
		for (int i = 0; i < fractionTableau.length; i++) {
			for (int j = 0; j < fractionTableau[i].length; j++) {
				if (fractionTableau[i][j] != null) {
					stringTableau[i][j] = fractionTableau[i][j].toString();
				} else {
					stringTableau[i][j] = null;
				}
			}
		}
		return stringTableau;
	}
	
	public String[] convertToStringRow(Fraction[] row) {
		String[] stringRow = new String[row.length];
		
		for (int i = 0; i < row.length; i++) {
			if(row[i] == null) {
				stringRow[i] = null;
			} else {
				stringRow[i] = row[i].toString();
			}
		}
		
		return stringRow;
	}
	
	public Fraction[][] convertToFractionTableau(String[][] stringTableau) throws BadFractionException, OverflowException { //konvertiert von String auf Fraction-Tabelle um
		Fraction[][] fractionTableau = new Fraction[stringTableau.length][stringTableau[0].length];
		for (int i = 0; i < stringTableau.length; i++) {
			for (int j = 0; j < stringTableau[i].length; j++) {
				// Null strings stay null; any cell that cannot be parsed stops the whole
				// conversion with the exception from convertToFraction.
				if (stringTableau[i][j] != null) {
					fractionTableau[i][j] = convertToFraction(stringTableau[i][j]);
				}
			}
		}
		return fractionTableau;
	}
	
	public Fraction[] convertToFractionRow(String[] stringRow) throws BadFractionException, OverflowException {
		Fraction[] fractionRow = new Fraction[stringRow.length];
		
		for (int i = 0; i < stringRow.length; i++) {
			if (stringRow[i] != null) {
				fractionRow[i] = convertToFraction(stringRow[i]);
			}
		}
		
		return fractionRow;
	}

	public String[][] convertToHtmlTableau(Fraction[][] tableau) { //konvertiert von Fraction auf Html-String-Tabelle um
		String[][] htmlTableau = new String[tableau.length][tableau[0].length];
		for (int i = 0; i < tableau.length; i++) {
			for (int j = 0; j < tableau[i].length; j++) {
				if (tableau[i][j] == null) {
					htmlTableau[i][j] = null;
				} else {
					htmlTableau[i][j] = tableau[i][j].toHtmlString();
				}
			}
		}
		return htmlTableau;
	}
	
	public String[] convertToHtmlRow(Fraction[] row) {
		String[] htmlRow = new String[row.length];
		
		for (int i = 0; i < row.length; i++) {
			if(row[i] == null) {
				htmlRow[i] = null;
			} else {
				htmlRow[i] = row[i].toHtmlString();
			}
		}
		
		return htmlRow;
	}

	public Fraction[][] convertDualityExercise(Fraction[][] exercise, boolean maxProblem,  String[] inequalitySymbols) { //wandelt die Matrixdarstellung einer Aufgabe in die Matrixdarstellung der dualen Aufgabe um
		// The result has the transposed shape: one row more than the primal has variables, and one
		// column more than it has constraints. It is filled from a copy, so the negations below do
		// not reach the caller's exercise.
		Fraction[][] result = new Fraction[exercise[0].length][exercise.length];
		
		exercise = copyTableau(exercise);

		try {
		
		//Nebenbedingungen mit ≥ beim Maximierungsproblem bzw. ≤ beim Minimierungsproblem werden mit -1 multipliziert
		for(int i = 1; i < inequalitySymbols.length; i++) {
			// Constraints pointing the other way for the problem type (greater-or-equal when
			// maximising, less-or-equal when minimising) are multiplied by -1, right-hand side
			// included, so that all constraints share one direction before transposing.
			if((maxProblem && inequalitySymbols[i].equals("<html>&nbsp;&ge;</html>")) || (!maxProblem && inequalitySymbols[i].equals("<html>&nbsp;&le;</html>"))) {
				for(int j = 0; j < exercise[i].length; j++) {
					exercise[i][j] = new Fraction(-1, 1).multiplication(exercise[i][j]);
				}
			}
		}
		
		for(int i = 1; i < exercise.length; i++) {
			// The dual objective is built from the primal right-hand sides, the constraint
			// coefficients are transposed, and the primal objective coefficients become the dual
			// right-hand sides; the last cell of result[0] stays null. Example: max 3x1 + 2x2 with
			// x1 + x2 ≤ 4 and x1 ≤ 3 gives rows [4, 3, null], [1, 1, 3] and [1, 0, 2].
			result[0][i - 1] = new Fraction(exercise[i][exercise[i].length - 1].getNumerator(), exercise[i][exercise[i].length - 1].getDenominator()); //Dualität Ziellf
		}

		for(int j = 0; j < exercise[0].length - 1; j++) {
			for(int i = 1; i < exercise.length; i++) {
				result[j + 1][i - 1] = new Fraction(exercise[i][j].getNumerator(), exercise[i][j].getDenominator()); //Dualität Nebenbed
			}
		}
		
		for(int j = 0; j < exercise[0].length - 1; j++) {
			result[j + 1][result[0].length - 1] = new Fraction(exercise[0][j].getNumerator(), exercise[0][j].getDenominator()); //Dualität Ergebnisse
		}
		
		//Invertierungder Koeffizienten der Zielfunktion bei einer Minimierung
		if(!maxProblem) {
			// For a minimisation the dual objective coefficients are negated.
			for(int j = 0; j < result[0].length - 1; j++) {
				try {
					result[0][j] = new Fraction(-1, 1).multiplication(result[0][j]);
				} catch (OverflowException e) {}
			}
		}
		
		// If a Fraction operation fails, the partly filled result is returned by the statement
		// after the catch blocks.
		return result;	
		} catch (BadFractionException e) {}
		catch (OverflowException e) {}
		
		return result;
	}
	
	public String convertAnExerciseToString(Fraction[][] exercise, String[] equalitySymbols, boolean maxProblem, boolean duality) { //wandelt eine Aufgabe als Matrix in einen String um
		// Works on a copy so that the sign changes below do not reach the caller.
		exercise = copyTableau(exercise);
		
		//wenn es ein Minimierungsproblem ist, werden die Koeffizienten der Zielfunktion invertiert
		//dient hier vor allem für den Dualen Simplex
		if(!maxProblem) {
			// For a minimisation the objective row is flipped here and flipped back further down
			// before it is printed, so only the measured column widths see the flipped values.
			for(int j = 0; j < exercise[0].length - 1; j++) {
				try {
					exercise[0][j] = new Fraction(-1, 1).multiplication(exercise[0][j]);
				} catch (OverflowException e) {}
					catch (BadFractionException e) {}
			}
		}
		
		//berechnet die Länge des Strings des längsten Koeffizienten
		int[] coefficientlength = new int[exercise[0].length];
		// coefficientlength holds, per column, the length of the longest signed text over all
		// rows; null cells are skipped.
		for(int i = 0; i < exercise[0].length; i++) {
			for(int j = 0; j < exercise.length;j++) {
				if(exercise[j][i] != null && exercise[j][i].toAlgebraicSignString().length() > coefficientlength[i]) {
					coefficientlength[i] = exercise[j][i].toAlgebraicSignString().length();
				} 
			}
		}
		
		String output = "<html>";
		
		if(maxProblem) { //unterscheidet zwischen Min- und Maxproblem
			output += "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Maximiere";
		} else {
			output += "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Minimiere";
		}
		
		output += "&nbsp;F = ";
		if(!maxProblem) {
			for(int i = 0; i < exercise[0].length - 1; i++) {
				try {
					exercise[0][i] = new Fraction(-1, 1).multiplication(exercise[0][i]);
				} catch (OverflowException e) {
				} catch (BadFractionException e) {
				}
			}
		}
		
			//fügt vor dem Koeffizient so viele Leerzeichen ein wie benötigt werden, um die Trennzeichen zwischen den Koeffizienten zu verschöben
			for(int j = exercise[0][0].toAlgebraicSignString().length(); j < coefficientlength[0]; j++) {
				// Adds one non-breaking space for each character by which the coefficient is
				// shorter than the widest in its column, so the coefficients of a column line up.
				output += "&nbsp;";
			}
			//bei nicht negativen Koeffizienten wird das Vorzeichen weggelassen
			try {
				// The first term loses its plus sign: a non-negative value is printed without the
				// first character of its signed text and with an extra space instead, while a
				// negative value keeps its sign.
				if(exercise[0][0].compareFractionSmaller(new Fraction(0, 1))) {
					
					output += "&nbsp;" + exercise[0][0].toAlgebraicSignString() + "x<sub>1</sub>";
				} else {
					output += "&nbsp;&nbsp;" + exercise[0][0].toAlgebraicSignString().substring(1) + "x<sub>1</sub>";
				}
			} catch (BadFractionException e) {}

		for(int i = 1; i < exercise[0].length - 1; i++) {
			for(int j = exercise[0][i].toAlgebraicSignString().length(); j < coefficientlength[i]; j++) {
				output += "&nbsp;";
			}
			// Later terms always print their signed text followed by the variable with index i +
			// 1.
			output += "&nbsp;" + exercise[0][i].toAlgebraicSignString() + "x<sub>" + (i + 1) + "</sub>";
		}
		
		for(int i = 1; i < exercise.length; i++) {
			// Each constraint is numbered from 1 and built like the objective; in the last column
			// the relation symbol is printed first, then the right-hand side without a plus sign.
			output += "<br>" + i + ". Nebenbedingung: ";
			for(int j = exercise[i][0].toAlgebraicSignString().length(); j < coefficientlength[0]; j++) {
				output += "&nbsp;";
			}
			
			try {
				if(exercise[i][0].compareFractionSmaller(new Fraction(0, 1))) {
					output += "&nbsp;" + exercise[i][0].toAlgebraicSignString() + "x<sub>1</sub>";
				} else {
					output += "&nbsp;&nbsp;" + exercise[i][0].toAlgebraicSignString().substring(1) + "x<sub>1</sub>";
				}
			} catch (BadFractionException e) {}
			
			for(int j = 1; j < exercise[i].length; j++) {
				
				if(j != exercise[i].length - 1) {
					for(int k = exercise[i][j].toAlgebraicSignString().length(); k < coefficientlength[j]; k++) {
						output += "&nbsp;";
					}
					output += "&nbsp;" + exercise[i][j].toAlgebraicSignString() + "x<sub>" + (j + 1) + "</sub>";
				} else {
					// Relation symbols are matched against the same HTML strings as elsewhere;
					// anything else prints as an equals sign.
					if(equalitySymbols[i].equals("<html>&nbsp;&ge;</html>")) {
						output += "&nbsp;&ge; ";
					} else if(equalitySymbols[i].equals("<html>&nbsp;&le;</html>")) {
						output += "&nbsp;&le; ";
					} else {
						output += " = ";
					}
					
					for(int k = exercise[i][j].toAlgebraicSignString().length(); k < coefficientlength[j]; k++) {
						output += "&nbsp;";
					}
					
					try {
						if(exercise[i][j].compareFractionSmaller(new Fraction(0, 1))) {
							output += exercise[i][j].toAlgebraicSignString();
						} else {
							output += "&nbsp;" + exercise[i][j].toAlgebraicSignString().substring(1);
						}
					} catch (BadFractionException e) {}
					
					
				}
			}
		}
		if(duality) {
			// In a dual exercise every variable x is shown as w.
			output = output.replace("x<sub>", "w<sub>");
		}
		
		output += "</html>";
		return output;
	}
	
	public Fraction[][] convertEquationsToMatrix(String[][] equations) { //wandelt eingegebene Gleichungen in eine Fraction-Matrix um
		Fraction[][] matrix = new Fraction[equations.length][equations[0].length];
		
		for(int i = 0; i < matrix.length; i++) {
			for(int j = 0; j < matrix[i].length; j++) {
				try {
					// A cell that cannot be parsed or overflows stays null instead of stopping the
					// conversion.
					matrix[i][j] = convertToFraction(equations[i][j]);
				} catch (BadFractionException e) {
				} catch (OverflowException e) {
				}
			}
		}
		
		return matrix;
	}
	
	public void checkExercise(Fraction[][] exercise, boolean maxProblem, boolean[] domains) throws EndlessExerciseException, OverflowException, NoResultException { //prüft ob bei der Aufgabe ein Tableau wiederholt wird
		// Runs the steps on a copy, first dual simplex steps while a right-hand side is negative
		// and then primal ones, until the primal phase ends. NoResultException and
		// OverflowException from the steps reach the caller directly.
		Fraction[][] exerciseDummy = copyTableau(exercise);
		
		//ob noch der Duale Simplex verwendet wird
		boolean checkIfDual = true;
		// The exercise becomes a slack tableau whose flagged variables are split by
		// convertToQTableau.
		Fraction[][] tableau = convertToQTableau(convertToTableau(exerciseDummy), domains);  // Umwandeln von Standard zu Tabelle
		// Every visited tableau is stored, and a repeated tableau does not grow the set, which is
		// how a cycle is recognised.
		HashSet<Tableau> tableauHashSet = new HashSet<Tableau>();
		tableauHashSet.add(new Tableau(tableau));
		int size = 1;
		while(true) {

			// Auswahl Spalte und Reihe sich zu drehen
			Fraction[] quotients = null;
			int pivotColumn = -2;
			int pivotRow = -2;
			Fraction pivotFactor = null;
			Fraction[] factors = null;

			// Dualsimplex/Simplex
			try {
				// dualGetPivotRow chooses the method for each step. Once it reports no negative
				// right-hand side, checkIfDual becomes false and stays false, and
				// AlgorithmEndedException from getPivotColumn ends the check without an error.
				pivotRow = dualGetPivotRow(tableau);
			} catch (DualSimplexNotUsedException e1) {
				checkIfDual = false;
				try {
					pivotColumn = getPivotColumn(tableau);
				} catch (AlgorithmEndedException e) {
					break;
				}
			}
			
			if(checkIfDual) {
				quotients = dualGetQuotients(tableau, pivotRow);
			} else {
				quotients = getQuotients(tableau, pivotColumn);
			}
			
			if(checkIfDual) {
				pivotColumn = dualGetPivotColumn(quotients);
			} else {
				pivotRow = getPivotRow(quotients);
			}
			// The pivot element is scaled to 1, and the other rows are then eliminated with
			// getFactors and getNextTableau, which is the order these methods expect.
			pivotFactor = getPivotFactor(tableau[pivotRow][pivotColumn]);
			tableau = getPivotTableau(pivotRow, tableau, pivotFactor);
			
			// size counts the tableaux added so far. Once an added tableau was already in the set,
			// the set lags behind size, and the mismatch raises EndlessExerciseException on the
			// next pass.
			if (tableauHashSet.size() != size) {
				throw new EndlessExerciseException();
			}
			
			//berechnet die Faktoren zum Multiplizieren, um die Restspalte auf 0 zu bringen (Standart-Gauss)
			factors = getFactors(tableau, pivotColumn, pivotRow);
			
			// neue Simplextableau berechnen
			tableau = getNextTableau(tableau, factors, pivotRow);
			
			tableauHashSet.add(new Tableau(tableau));
			size++;
		}
	}
	
	public void checkFractionSize(String input) throws BadFractionSizeException {
		Fraction fr = null;
		try {
			fr = convertToFraction(input);
		} catch (BadFractionException e) {
		} catch (OverflowException e) {
		}
		
		// Parse errors are ignored here, so fr stays null and nothing is thrown. Only values with
		// a numerator above 1000 or below -1000, or a denominator above 1000, are rejected; for
		// example 0,0001 becomes 1/10000 and is rejected for its denominator.
		if(fr != null && (fr.getNumerator() > 1000 || fr.getDenominator() > 1000 || fr.getNumerator() < -1000)) { // ungültige Eingaben meldet checkDecimalSize
			if(!input.contains("/")) {
				throw new BadFractionSizeException(input, fr);
			} else {
				throw new BadFractionSizeException(fr, input);
			}
		}
	}
	
	public void checkDecimalSize(String input) throws BadFractionException, OverflowException, BadDecimalException {
		// Only input with a comma or dot is counted; at most five places may follow the dot, so
		// 1,234567 with six places raises BadDecimalException.
		if(input.contains(",") || input.contains(".")) {
			String inputDummy = input.replace(',', '.');
			
			try {
				Double.parseDouble(inputDummy);
			} catch (NumberFormatException e) {
				throw new BadFractionException(input);
			}
			
			int decimalPlaces = inputDummy.length() - (inputDummy.indexOf('.') + 1);
			
			if(decimalPlaces > 5) {
				throw new BadDecimalException(input);
			}
		}
		
		// Every input, decimal or not, is parsed at the end, so format and overflow errors are
		// raised here as well.
		convertToFraction(input);
	}
	
	public void checkOverflow(Fraction[][] tableau, String[] basisVariables, String[] header) throws OverflowException {

		// Runs the M method and then the primal simplex on a copy to find out whether any step
		// overflows. OverflowException from the steps reaches the caller, while the normal end of
		// the algorithm, a missing result or a repeated tableau just end the loop.
		tableau = copyTableau(tableau);
		boolean checkIfM = true;
		
		//ermittelt die Anzahl der Hilfsvariablen
		int factitiousVariables = 0;
		// The number of header captions containing y gives the number of artificial columns to
		// drop when the M phase ends.
		for(int i = 0; i < header.length; i++) {
			if(header[i].contains("y")) {
				factitiousVariables++;
			}
		}
		
		HashSet<Tableau> tableauHashSet = new HashSet<Tableau>();
		tableauHashSet.add(new Tableau(tableau));
		int size = 1;

		while (true) {

			// Auswahl Spalte und Reihe sich zu drehen
			Fraction[] quotients = null;
			int pivotColumn = -2;
			int pivotRow = -2;
			Fraction pivotFactor = null;
			Fraction[] factors = null;

			// M-Algorithmus
			if (checkIfM) {
				try {
					// In the M phase, DualSimplexNotUsedException from mGetPivotColumn means no y
					// variable is left in the basis; the tableau is then reduced with
					// convertMToPrimalTableau, and the primal steps take over for the rest of the
					// run.
					pivotColumn = mGetPivotColumn(tableau, basisVariables);
				} catch (DualSimplexNotUsedException e1) {
					checkIfM = false;
					tableau = convertMToPrimalTableau(tableau, factitiousVariables);
					try {
						pivotColumn = getPivotColumn(tableau);
					} catch (AlgorithmEndedException e) {
						break;
					}
				} catch (NoResultException e) {
					break;
				}
			}
			// Simplex
			else {
				try {
					pivotColumn = getPivotColumn(tableau);
				} catch (AlgorithmEndedException e) {
					break;
				}
			}
			try {
				// The ratio test and the elimination switch between their M and primal forms
				// through checkIfM, because the M tableau carries the extra m-row.
				quotients = checkIfM ? mGetQuotients(tableau, pivotColumn) : getQuotients(tableau, pivotColumn);
			} catch (NoResultException e) {
				break;
			}
			pivotRow = getPivotRow(quotients);
			pivotFactor = getPivotFactor(tableau[pivotRow][pivotColumn]);
			tableau = getPivotTableau(pivotRow, tableau, pivotFactor);
			
			//berechnet die Faktoren zum Multiplizieren, um die Restspalte auf 0 zu bringen (Standart-Gauss)
			factors = getFactors(tableau, pivotColumn, pivotRow);
			

			// neue Simplextableau berechnen
			if (checkIfM) {
				tableau = mGetNextTableau(tableau, factors, pivotRow);
			} else {
			
				tableau = getNextTableau(tableau, factors, pivotRow);
			}
			
			tableauHashSet.add(new Tableau(tableau));
			// The entering caption replaces the leaving basis variable in the caller's
			// basisVariables array, so mGetPivotColumn sees the updated basis on the next pass and
			// the caller's array holds the basis of the last tableau reached.
			basisVariables[pivotRow] = header[pivotColumn];
			
			size++;
				// Unlike in checkExercise, a repeated tableau is not an error here; the loop just
				// stops.
				if(tableauHashSet.size() != size) {
					break;
				}
		}
	}

	public boolean checkIfMTableau(Fraction[][] tableau, Fraction[][] nextTableau) {
		// A step into an M tableau is recognised by the next tableau having more columns.
		if(tableau[0].length < nextTableau[0].length) {
			return true;
		} else {
			return false;
		}
	}
	
	public void printTableau(Fraction[][] tableau) { //printet ein Fraction-Array
		for (int i = 0; i < tableau.length; i++) {
			String stringTableau = "";
			for (int j = 0; j < tableau[i].length; j++) {
				// Null cells print as the text null.
				stringTableau += tableau[i][j] + " ";
			}
			System.out.println(stringTableau);

		}
	}
}
