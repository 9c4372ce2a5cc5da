package drameVia;

import applicationLogic.Administration;
import applicationLogic.AlgorithmEndedException;
import applicationLogic.BadDecimalException;
import applicationLogic.BadFractionException;
import applicationLogic.BadFractionSizeException;
import applicationLogic.DualSimplexNotUsedException;
import applicationLogic.EndlessExerciseException;
import applicationLogic.Fraction;
import applicationLogic.NoAnswerException;
import applicationLogic.NoResultException;
import applicationLogic.OverflowException;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.FileNotFoundException;
import java.io.IOException;

//Klasse die Anfragen an das Logic-Paket an die Administration weiterleitet
public class Access {
	//Method zum Speichern der Sitzungseinstellungen
	public static void save(int extendedState, Rectangle rectangle, boolean fractionView, boolean specialCasesAllowed, boolean simpleView, boolean mathematicalView, boolean showGraphic) throws FileNotFoundException, IOException{
		// Every method fetches the Administration singleton on each call and forwards its
		// arguments. This class has no fields, so it holds no state between calls.
		Administration.getInstance().save(extendedState, rectangle, fractionView, specialCasesAllowed,simpleView, mathematicalView, showGraphic);
	}
	
	//Funktion zum Laden der letzten Benutzerfenstergröße
	public static Object[] loadRectangle() throws FileNotFoundException, ClassCastException, ClassNotFoundException, IOException{
		// The result is an untyped array, and callers cast its elements themselves.
		return Administration.getInstance().loadRectangle();
	}
	
	//Funktion zum Laden der letzten Ansichtseinstellungen
	public static boolean[] loadView() throws FileNotFoundException, ClassCastException, ClassNotFoundException, IOException{
		return Administration.getInstance().loadView();
	}
	
	//Funktion zum Laden der letzten Spezialfall-Eisntellung
	public static Boolean loadSpecialCase() throws FileNotFoundException, ClassCastException, ClassNotFoundException, IOException{
		return Administration.getInstance().loadSpecialCase();
	}
	
	//Funktion zur Speicherort-Änderung
	public static void setDirectory(String directory) throws FileNotFoundException, IOException{
		//verhindern, dass das Wurzelverzeichnis "C:\" als Speicherort eingestellt wird
		if(directory.equals("C:\\")){
			// Only the exact string "C:\\" is refused. Other spellings of the same root, such as a
			// forward slash or a lowercase drive letter, are passed on. A null directory throws
			// NullPointerException here, before Administration is reached.
			throw new IOException("Es besteht keine Berechtigung für diesen Speicherot, der Vorgang wurde abgebrochen.");
		}
		//die Einstellung an die Administrations-Klasse weiterleiten
		Administration.getInstance().setDirectory(directory);
	}
	
	//Funktion zum Öffnen des Speicherorts
	public static void openDirectory() throws IOException{
		Administration.getInstance().openDirectory();
	}
	
	//Funktion zum Speichern einer Aufgabe
	public static void saveExercise(Fraction[][] exercise, String[] inequalitySymbols, boolean maxProblem, boolean specialCasesAllowed, boolean dualAlgorithm, boolean[] domains, boolean dualityMode, String path) throws FileNotFoundException, IOException{
		Administration.getInstance().saveExercise(exercise, inequalitySymbols, maxProblem, specialCasesAllowed, dualAlgorithm, domains, dualityMode, path);
	}
	
	//Funktion zum Öffnen einer gespeicherten Aufgabe
	public static Object[] openExercise(String path) throws FileNotFoundException, ClassCastException, IOException, ClassNotFoundException{
		// The result is an untyped array, so the caller must know the order and types of its
		// elements.
		return Administration.getInstance().openExercise(path);
	}
	
	//Funktion zum Speicher eines Screenshots
	public static void saveScreenshot(BufferedImage screenshot) throws IOException{
		Administration.getInstance().saveScreenshot(screenshot);
	}
	
	//Funktion zur Ermittlung der Pivot-Spalte (Primal)
	public static int getPivotColumn(Fraction[][] tableau) throws AlgorithmEndedException{
		//gibt Spaltennummer zurück
		return Administration.getInstance().getPivotColumn(tableau);
	}
	
	//Funktion zur Ermittlung der Quotienten (Primal)
	public static Fraction[] getQuotients(Fraction[][] tableau, int pivotColumn) throws NoResultException{
		// Overflow is caught and turned into null, while NoResultException still propagates.
		// Callers must treat null (overflow) and the exception (no result) as separate outcomes.
		try {
			//bei Overflow wird null zurückgegeben
			return Administration.getInstance().getQuotients(tableau, pivotColumn);
		} catch (OverflowException e) {
			return null;
		}
		
	}
	
	//Funktion zur Ermittlung der Pivot-Zeile (Primal)
	public static int getPivotRow(Fraction[] quotients){
		// The quotients may be the null that getQuotients returns on overflow. They are passed on
		// as given, so check for null before calling.
		return Administration.getInstance().getPivotRow(quotients);
	}	
	
	//Funktion zur Ermittlung des Pivot-Faktors
	public static Fraction getPivotFactor(Fraction pivotElement){
		return Administration.getInstance().getPivotFactor(pivotElement);
	}
	
	//Funktion zur Ermittlung des Pivot-Tableaus
	public static Fraction[][] getPivotTableau(int pivotRow, Fraction[][] tableau, Fraction pivotFactor){
		return Administration.getInstance().getPivotTableau(pivotRow, tableau, pivotFactor);
	}
	
	//Funktion zur Ermittlung der Transformations-Faktoren für ein Tableau (Primal)
	public static Fraction[] getFactors(Fraction[][] tableau, int pivotColumn, int pivotRow){
		return Administration.getInstance().getFactors(tableau, pivotColumn, pivotRow);
	}
	
	//Funktion zur Transformation eines Tableaus in das nächste (Primal)
	public static Fraction[][] getNextTableau(Fraction[][] tableau, Fraction[] factors, int pivotRow){
		// Overflow yields null, as in getQuotients. This method declares no checked exception, so
		// null is its only failure signal.
		try {
			//bei Overflow wird null zurückgegeben
			return Administration.getInstance().getNextTableau(tableau, factors, pivotRow);
		} catch (OverflowException e) {
			// This line on standard output is the only trace of the overflow, because the
			// exception itself is dropped.
			System.out.println("ebenfalls overflow");
			return null;
		}
	}
	
	//Funktion zur Ermittlung der Pivot-Zeile (Dual)
	public static int dualGetPivotRow(Fraction[][] tableau) throws DualSimplexNotUsedException{
		// DualSimplexNotUsedException reaches the caller unchanged rather than being mapped to a
		// return value.
		return Administration.getInstance().dualGetPivotRow(tableau);
	}
	
	//Funktion zur Ermittlung der Quotienten (Dual)
	public static Fraction[] dualGetQuotients(Fraction[][] tableau, int pivotRow) throws NoResultException{
		// Overflow yields null, as in the primal version. dualGetPivotColumn takes these quotients
		// without a null check.
		try {
			//bei Overflow wird null zurückgegeben
			return Administration.getInstance().dualGetQuotients(tableau, pivotRow);
		} catch (OverflowException e) {
			return null;
		}
	}
	
	//Funktion zur Ermittlung der Pivot-Spalte (Dual)
	public static int dualGetPivotColumn(Fraction[] quotients){
		return Administration.getInstance().dualGetPivotColumn(quotients);
	}
	
	//Funktion zur Ermittlung der Pivot-Spalte (M)
	public static int mGetPivotColumn(Fraction[][] tableau, String[] basisVariables) throws DualSimplexNotUsedException, NoResultException{
		// Both checked exceptions pass straight through. Unlike mGetQuotients and mGetNextTableau,
		// nothing is caught here.
		return Administration.getInstance().mGetPivotColumn(tableau, basisVariables);
	}
	
	//Funktion zur Ermittlung der Quotienten (M)
	public static Fraction[] mGetQuotients(Fraction[][] tableau, int pivotColumn) throws NoResultException{
		// Overflow yields null while NoResultException propagates, the same contract as
		// getQuotients.
		try {
			//bei Overflow wird null zurückgegeben
			return Administration.getInstance().mGetQuotients(tableau, pivotColumn);
		} catch (OverflowException e) {
			return null;
		}
	}
	
	//Funktion zur Erstellung des nächsten Tableaus (M)
	public static Fraction[][] mGetNextTableau(Fraction[][] tableau, Fraction[] factors, int pivotRow){
		// Overflow prints a different marker than getNextTableau does, so the two paths can be
		// told apart on standard output.
		try {
			//bei Overflow wird null zurückgegeben
			return Administration.getInstance().mGetNextTableau(tableau, factors, pivotRow);
		} catch (OverflowException e) {
			System.out.println("overflowException");
			return null;
		}
	}
	
	//Funktion zur Bestimmung der für die Transformation zu verwendenen Spalte (Gauß)
	public static int gaussGetColumn(Fraction[][] matrix, int currentColumn, boolean firstDirection) throws AlgorithmEndedException{
		// AlgorithmEndedException passes through unchanged. It is the only checked exception among
		// the Gauss methods, and the others declare none.
		return Administration.getInstance().gaussGetColumn(matrix, currentColumn, firstDirection);
	}
	
	//Funktion zur Prüfung, ob die nach Regel ermittelte Spalte wirklich die richtige ist (Gauß)
	public static boolean gaussCheckIfMatrixColumnIsValid(Fraction[][] matrix, int currentColumn, int column){
		return Administration.getInstance().gaussCheckIfMatrixColumnIsValid(matrix, currentColumn, column);
	}
	
	//Funktion zur Bestimmung der für einen Zeilenwechsel zu verwendenen Zeile (Gauß)
	public static int gaussGetRowForSwitch(Fraction[][] matrix, int currentColumn, int column){
		return Administration.getInstance().gaussGetRowForSwitch(matrix, currentColumn, column);
	}
	
	//Funktion zum Erstellen einer Matrix mit gewechselter Zeile (Gauß)
	public static Fraction[][] gaussGetSwitchedMatrix(Fraction[][] matrix, int currentColumn, int rowForSwitch){
		return Administration.getInstance().gaussGetSwitchedMatrix(matrix, currentColumn, rowForSwitch);
	}
	
	//Funktion zur Bestimmung des für eine Zeile zu verwendenen Faktors (Gauß)
	public static Fraction gaussGetTransformationFactor(Fraction[][] matrix, int column){
		return Administration.getInstance().gaussGetTransformationFactor(matrix, column);
	}
	
	//Funktion zum Erstellen einer Matrix mit transformierter Zeile (Gauß)
	public static Fraction[][] gaussGetTransformedMatrix(Fraction[][] matrix, int row, Fraction transformationFactor){
		return Administration.getInstance().gaussGetTransformedMatrix(matrix, row, transformationFactor);
	}
	
	//Funktion zur Bestimmung der in einer Matrix vorkommenden Faktoren (Gauß)
	public static Fraction[] gaussGetFactors(Fraction[][] matrix, int column, int currentColumn, boolean firstDirection){
		return Administration.getInstance().gaussGetFactors(matrix, column, currentColumn, firstDirection);
	}
	
	//Funktion zur Erstellung einer Matrix mit vollständigem Zeilenabzug (Gauß)
	public static Fraction[][] gaussGetNextMatrix(Fraction[][] matrix, Fraction[] factors, int row){
		return Administration.getInstance().gaussGetNextMatrix(matrix, factors, row);
	}
	
	//Funktion zur Erstellung einer Simplex-Aufgabe
	public static Fraction[][] generateSimplexExercise(int variables, int sideConditions, boolean specialCasesAllowed, boolean maxProblem, boolean[] domains){
		return Administration.getInstance().generateSimplexExercise(variables, sideConditions, specialCasesAllowed, maxProblem, domains);
	}
	
	//Funktion zur Erstellung einer Dual-Aufgabe
	public static Fraction[][] generateDualExercise(int variables, int sideConditions, boolean specialCasesAllowed, boolean maxProblem, boolean[] domains){
		return Administration.getInstance().generateDualExercise(variables, sideConditions, specialCasesAllowed, maxProblem, domains);
	}
	
	/**
	 * Abschnitt welche zur Prüfung der möglichen Eingaben des Benutzers dient
	 */
	//Prüfen ob ein einzelner Wert (z.B. Pivot-Faktor) korrekt ist (wahr)
	public static boolean checkValue(Fraction correctValue, String userValue) throws BadFractionException, OverflowException, BadDecimalException{
		// The check methods that take user strings let BadFractionException, BadDecimalException
		// and OverflowException propagate. The caller must handle malformed input, because nothing
		// here turns it into false.
		return Administration.getInstance().checkValue(correctValue, userValue);
	}
	
	//Prüfen ob eine String-Matrix korrekt ist
	public static boolean checkTableau(Fraction[][] tableau, String[][] userTableau) throws BadFractionException, OverflowException, BadDecimalException{
		return Administration.getInstance().checkTableau(tableau, userTableau);
	}
	//Prüfen ob der Benutzer bei der Pivot-Spalte eine korrekte Wahl getroffen hat
	public static boolean checkPivotColumn(Fraction[][] tableau, int pivotColumn, int userColumn) throws NoAnswerException{
		// NoAnswerException passes through unchanged. The pivot row and pivot column checks, both
		// primal and dual, share this contract.
		return Administration.getInstance().checkPivotColumn(tableau, pivotColumn, userColumn);
	}
	//Prüfen ob der Benutzer bei der Pivot-Spalte eine korrekte Wahl getroffen hat (Dual)
	public static boolean dualCheckPivotColumn(Fraction[][] tableau, Fraction[] quotients, int pivotColumn, int userColumn) throws NoAnswerException{
		return Administration.getInstance().dualCheckPivotColumn(tableau, quotients, pivotColumn, userColumn);
	}
	
	//Prüfen ob der Benutzer bei der Pivot-Zeile eine korrekte Wahl getroffen hat
	public static boolean checkPivotRow(Fraction[][] tableau, Fraction[] quotients, int pivotRow, int userRow) throws NoAnswerException{
		return Administration.getInstance().checkPivotRow(tableau, quotients, pivotRow, userRow);
	}
	
	//Prüfen ob der Benutzer bei der Pivot-Zeile eine korrekte Wahl getroffen hat (Dual)
	public static boolean dualCheckPivotRow(Fraction[][] tableau, int pivotRow, int userRow) throws NoAnswerException{
		return Administration.getInstance().dualCheckPivotRow(tableau, pivotRow, userRow);
	}
		
	//Prüfen ob der Benutzer einen korrekten Pivot-Faktor ermittelt hat
	public static boolean checkPivotFactor(Fraction pivotFactor, String userPivotFactor) throws BadFractionException, OverflowException, BadDecimalException{
		return Administration.getInstance().checkPivotFactor(pivotFactor, userPivotFactor);
	}
		
	//Prüfen ob die vom Benutzer eingegebenen Elemente der Pivot-Zeile korrekt sind
	public static boolean checkPivotRowElements(Fraction[][] tableau, int pivotRow, String[] userElements) throws BadFractionException, OverflowException, BadDecimalException{
		return Administration.getInstance().checkPivotRowElements(tableau, pivotRow, userElements);
	}
		
	//Prüfen ob die vom Benutzer angegebene Zeile korrekt ausgerechnet wurde
	public static boolean checkRow(Fraction[] row, String[] userRow) throws BadFractionException, OverflowException, BadDecimalException{
		return Administration.getInstance().checkRow(row, userRow);
	}
		
	//Prüfen ob der Benutzer bei der Pivot-Spalte eine korrekte Wahl getroffen hat (M)
	public static boolean mCheckPivotColumn(Fraction[][] tableau, int pivotColumn, int userColumn) throws NoAnswerException{
		return Administration.getInstance().mCheckPivotColumn(tableau, pivotColumn, userColumn);
	}
	
	//Prüfung der ausgewählten Zeile (Gauß)
	public static boolean gaussCheckSwitchRow(Fraction[][] matrix, int currentColumn, int row, int userRow){
		// Unlike the other check methods that compare a choice, this one declares no checked
		// exception.
		return Administration.getInstance().gaussCheckSwitchRow(matrix, currentColumn, row, userRow);
	}
	
	//Funktion zur Prüfung der vom Benutzer angegebenen Zeile
	public static boolean[] getFalseRow(Fraction[] row, String[] userRow){
		// getFalseRow and getFalseTableau read user strings but declare no exceptions, unlike
		// checkRow and checkTableau.
		return Administration.getInstance().getFalseRow(row, userRow);
	}
	
	//Funktion zur Prüfung des vom Benutzer angegebenen Tableaus
	public static boolean[][] getFalseTableau(Fraction[][] tableau, String[][] userTableau){
		return Administration.getInstance().getFalseTableau(tableau, userTableau);
	}
	
	//Funktion zur Prüfung auf Primal-Degeneration
	public static boolean checkPrimalDegeneration(Fraction[][] tableau){
		return Administration.getInstance().checkPrimalDegeneration(tableau);
	}
	
	//Funktion zur Prüfung auf Dual-Degeneration
	public static boolean checkDualDegeneration(Fraction[][] tableau, String[] captionRow, String[] basis){
		return Administration.getInstance().checkDualDegeneration(tableau, captionRow, basis);
	}
	
	/**
	 * Funktionen zur Datenkonvertierung
	 */
	
	//Konvertierung eines Tableaus in ein Dezimalbruch-Tableaus
	public static String[][] convertToRoundedDecimalTableau(Fraction[][] tableau){
		return Administration.getInstance().convertToRoundedDecimalTableau(tableau);
	}
	
	//Konvertierung einer Zeile in eine Dezimalbruch-Zeile
	public static String[] convertToRoundedDecimalRow(Fraction[] row){
		return Administration.getInstance().convertToRoundedDecimalRow(row);
	}
	
	//Methode zur geeigneten Konvertierung einer einzelnen Fraktion in Dezimalbruch
	public static String convertToDecimal(Fraction fraction){
		return Administration.getInstance().convertToDecimal(fraction);
	}
	
	//Methode zur Konvertierung der Benutzereingabe (bzw. berechneten Simplex-Matrizen) in eine Tableau
	public static Fraction[][] convertToTableau(Fraction[][] exercise){
		return Administration.getInstance().convertToTableau(exercise);
	}
	
	//Methode zur Konvertierung der Benutzereingabe (bzw. berechneten Simplex-Matrizen) in eine Q-Tableau (also M-Tableau ohne M-Elemente)
	public static Fraction[][] convertToQTableau(Fraction[][] tableau, boolean[] domains){
		return Administration.getInstance().convertToQTableau(tableau, domains);
	}
	
	//Methode zur Konvertierung der Benutzereingabe (bzw. berechneten Simplex-Matrizen) in eine M-Tableau
	public static Fraction[][] convertToMTableau(Fraction[][] exercise, String[] inequalitySymbols){
		return Administration.getInstance().convertToMTableau(exercise, inequalitySymbols);
	}
	
	//Methode zur Umwandlung eines M-Tableaus in ein reguläres Primal-Tableau
	public static Fraction[][] convertMToPrimalTableau(Fraction[][] mTableau, int factitiousVariables){
		return Administration.getInstance().convertMToPrimalTableau(mTableau, factitiousVariables);
	}
	
	//Methode zum Konvertieren einer Eingabe in eine Fraktion
	public static Fraction convertToFraction(String input) throws BadFractionException, OverflowException{
		// Parse failures surface as BadFractionException or OverflowException, since nothing is
		// caught here.
		return Administration.getInstance().convertToFraction(input);
	}
	
	//Methode zum konvertieren eines Tableaus in ein String-Tableau
	public static String[][] convertToStringTableau(Fraction[][] fractionTableau){
		return Administration.getInstance().convertToStringTableau(fractionTableau);
	}
	
	//Methode zum konvertieren einer Zeile in eine String-Zeile
	public static String[] convertToStringRow(Fraction[] row){
		return Administration.getInstance().convertToStringRow(row);
	}
	
	//Methode zum konvertieren eines String-Tableaus (entsprechend verlegte Benutzereingabe) in ein Fraction-Tableau
	public static Fraction[][] convertToFractionTableau(String[][] stringTableau) throws BadFractionException, OverflowException{
		return Administration.getInstance().convertToFractionTableau(stringTableau);
	}
	
	//Methode zum konvertieren einer String-Zeile (entsprechend verlegte Benutzereingabe) in eine Fraction-Zeile
	public static Fraction[] convertToFractionRow(String[] stringRow) throws BadFractionException, OverflowException{
		return Administration.getInstance().convertToFractionRow(stringRow);
	}
	
	//Methode zum konvertieren eines Tableaus in Html-Tableau-Darstellung
	public static String[][] convertToHtmlTableau(Fraction[][] tableau){
		return Administration.getInstance().convertToHtmlTableau(tableau);
	}
	
	//Methode zum konvertieren einer Zeile in ein Html-Zeilen-Darstellung
	public static String[] convertToHtmlRow(Fraction[] row){
		return Administration.getInstance().convertToHtmlRow(row);
	}
	
	//Methode zur Konvertierung einer Primal-Aufgabe in eine Dual-Aufgabe
	public static Fraction[][] convertDualityExercise(Fraction[][] exercise, boolean maxProblem, String[] inequalitySymbols){
		return Administration.getInstance().convertDualityExercise(exercise, maxProblem, inequalitySymbols);
	}
	
	//Methode zur Umwandlung einer Aufgabe in einen String
	public static String convertAnExerciseToString(Fraction[][] exercise, String[] equalitySymbols, boolean maxProblem, boolean duality){
		return Administration.getInstance().convertAnExerciseToString(exercise, equalitySymbols, maxProblem, duality);
	}
	
	//Parsen einer Menge von Gleichungen in eine Matrix
	public static Fraction[][] convertEquationsToMatrix(String[][] equations){
		return Administration.getInstance().convertEquationsToMatrix(equations);
	}
	
	/**
	 * Funktionen zur Datenkontrolle
	 */
	//Funktion zur Erkennung von Fehlern in Aufgaben
	public static void checkExercise(Fraction[][] exercise, Boolean maxProblem, boolean[] domains) throws NoResultException, EndlessExerciseException, OverflowException{
		// maxProblem is a boxed Boolean here, while the other methods take a primitive boolean. A
		// null value is forwarded as it is.
		Administration.getInstance().checkExercise(exercise, maxProblem, domains);
	}
	
	//Funktion zum überprüfen der BruchGröße
	public static void checkFractionSize(String input) throws BadFractionSizeException{
		// These checks return nothing, so passing means no exception was thrown. checkFractionSize
		// can only throw BadFractionSizeException, while checkDecimalSize declares three
		// exceptions.
		Administration.getInstance().checkFractionSize(input);
	}
	
	//Funktion zum überprüfen der Dezimalbruch-Größe
	public static void checkDecimalSize(String input) throws BadFractionException, OverflowException, BadDecimalException{
		Administration.getInstance().checkDecimalSize(input);
	}
	
	//Funktion zum überprüfen des Tableaus auf Overflow-Gefahr
	public static void checkOverflow(Fraction[][] tableau, String[] basisVariables, String[] header) throws OverflowException{
		// Like the size checks, this one reports a problem only by throwing OverflowException.
		Administration.getInstance().checkOverflow(tableau, basisVariables, header);
	}
	
	/**
	 * Funktionen um andere "triviale" Aufgaben zu koordinieren
	 */
	//Funktion zum Kopieren eines Tableaus
	public static Fraction[][] copyTableau(Fraction[][] tableau){
		return Administration.getInstance().copyTableau(tableau);
	}
	
	//Funktion zum Ausgeben eines Tableaus
	public static void printTableau(Fraction[][] tableau){
		Administration.getInstance().printTableau(tableau);
	}
	
	//Funktion zum erkennen des Übergangs von M-Tableaus zu einem "normalen" Tableau
	public static boolean checkIfMTableau(Fraction[][] tableau, Fraction[][] nextTableau){
		return Administration.getInstance().checkIfMTableau(tableau, nextTableau);
	}
}
