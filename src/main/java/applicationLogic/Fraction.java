package applicationLogic;

import java.io.Serializable;
import java.math.BigInteger;

/**
 * Bruch Objekt, das zum Rechnen mit Brüchen verwendet werden kann. Unterstützt Addition, Subtraktion, Multiplikation,Division
 * und Kürzen der Brüche. 
 * 
 */
public class Fraction implements Comparable<Fraction>, Serializable{

	//Zähler des Bruches.
	private long numerator;
	//Nenner des Bruches.
	private long denominator;


	/**
	 * Standard Konstruktor für einen Bruch.
	 * @param numerator
	 * @param denominator
	 * @throws BadFractionException Falls ein Bruch mit 0 im Nenner entsteht.
	 */
	public Fraction(long numerator, long denominator) throws BadFractionException{
		// Zero is rejected before any field is set; the other paths never store 0 as a
		// denominator.
		if (denominator == 0){
			throw new BadFractionException(0);
		}
		this.numerator = numerator;
		this.denominator = denominator;
		// The fraction is reduced immediately, so new Fraction(4, -8) is stored as -1/2.
		this.cancel();
	}

	/**
	 * Zähler des Bruches abrufen.
	 * @return Zähler des Bruches.
	 */
	public long getNumerator(){
		return this.numerator;
	}

	/**
	 * Zähler des Bruches setzen. Der Nenner bleibt erhalten.
	 * @param numerator Neuer Zähler.
	 */
	public void setNumerator(long numerator){
		// The fraction is reduced against the current denominator, so the denominator can change:
		// 3/4 with numerator 2 becomes 1/2.
		this.numerator = numerator;
		this.cancel();
	}
	/**
	 * Setze Zähler, ohne zu kürzen (für verbesserte Performanz)
	 */
	private void setNumeratorWithoutCancel(long numerator){
		// Leaves the fraction unreduced; callers outside cancel() must call cancel() afterwards.
		this.numerator = numerator;
	}

	/**
	 * Nenner des Bruches abrufen.
	 * @return Nenner des Bruches.
	 */
	public long getDenominator(){
		return this.denominator;
	}

	/**
	 * Nenner des Bruches setzen. Der Zähler bleibt erhalten.
	 * @param denominator Neuer Nenner.
	 * @throws BadFractionException Falls der Nenner 0 gesetzt wird.
	 */
	public void setDenominator(long denominator) throws BadFractionException{
		if (denominator == 0){
			throw new BadFractionException(0);
		}
		this.denominator = denominator;
		this.cancel();
	}
	/**
	 * Setze Nenner, ohne zu kürzen (für verbesserte Performanz)
	 */
	private void setDenominatorWithoutCancel(long denominator){
		// Leaves the fraction unreduced; callers outside cancel() must call cancel() afterwards.
		this.denominator = denominator;
	}


	/**
	 * Kürzt den Bruch.
	 */
	private void cancel(){
		// Afterwards the fraction is in lowest terms with a positive denominator, and zero is
		// stored as 0/1. equals, hashCode and compareFractionSmaller depend on this form.
		if (getNumerator() == 0){
			if (getDenominator() != 1){
				setDenominatorWithoutCancel(1);
			}
		}
		else {
			// A full GCD is needed only when both magnitudes are at least 11; otherwise one part
			// lies in -10..10 and the switches over 2..10 remove the whole common factor.
			if ((getNumerator() >= 11 || getNumerator() <= -11) && (getDenominator() >= 11 || getDenominator() <= -11)){
				// Größter gemeinsamer Teiler über wiederholte Subtraktion
				long n = getNumerator();
				long m = getDenominator();
				long r = 1;
				if (n < 0){
					n = n*-1;
				}
				if (m < 0){
					m = m*-1;
				}
				// Example 12/18: the pairs go 18,12 to 12,6 to 6,6 to 6,0, so n ends at 6 and the
				// result is 2/3. The division keeps the sign, and the final block fixes it.
				while (r != 0){
					if (n < m){
						long d = n;
						n = m;
						m = d;
					}
					r = n-m;
					n = m;
					m = r;
				}
				numerator = numerator/n;
				denominator = denominator/n;
			}
			else {
				if (getNumerator() < 11 && getNumerator() > -11){
					// The sign is moved to the denominator so the switch sees a nonnegative
					// numerator. Example: -2/12 becomes 2/-12, then 1/-6, and the final block
					// gives -1/6.
					if (getNumerator() < 0){
						setNumeratorWithoutCancel(getNumerator()*-1);
						setDenominatorWithoutCancel(getDenominator()*-1);
					}
					// Divisors are tried largest first so the whole common factor is removed: 8/12
					// fails %8, passes %4 and becomes 2/3.
					switch ((int) getNumerator()){
					case 2:
						if (getDenominator()%2 == 0){
							setNumeratorWithoutCancel(1);
							setDenominatorWithoutCancel(getDenominator()/2);
						}
						break;
					case 3:
						if (getDenominator()%3 == 0){
							setNumeratorWithoutCancel(1);
							setDenominatorWithoutCancel(getDenominator()/3);
						}
						break;
					case 4:
						if (getDenominator()%4 == 0){
							setNumeratorWithoutCancel(1);
							setDenominatorWithoutCancel(getDenominator()/4);
						}
						else if (getDenominator()%2 == 0){
							setNumeratorWithoutCancel(2);
							setDenominatorWithoutCancel(getDenominator()/2);
						}
						break;
					case 5:
						if (getDenominator()%5 == 0){
							setNumeratorWithoutCancel(1);
							setDenominatorWithoutCancel(getDenominator()/5);
						}
						break;
					case 6:
						if (getDenominator()%6 == 0){
							setNumeratorWithoutCancel(1);
							setDenominatorWithoutCancel(getDenominator()/6);
						}
						else if (getDenominator()%2 == 0){
							setNumeratorWithoutCancel(3);
							setDenominatorWithoutCancel(getDenominator()/2);
						}
						else if (getDenominator()%3 == 0){
							setNumeratorWithoutCancel(2);
							setDenominatorWithoutCancel(getDenominator()/3);
						}
						break;
					case 7:
						if (getDenominator()%7== 0){
							setNumeratorWithoutCancel(1);
							setDenominatorWithoutCancel(getDenominator()/7);
						}
						break;
					case 8:
						if (getDenominator()%8 == 0){
							setNumeratorWithoutCancel(1);
							setDenominatorWithoutCancel(getDenominator()/8);
						}
						else if (getDenominator()%4 == 0){
							setNumeratorWithoutCancel(2);
							setDenominatorWithoutCancel(getDenominator()/4);
						}
						else if (getDenominator()%2 == 0){
							setNumeratorWithoutCancel(4);
							setDenominatorWithoutCancel(getDenominator()/2);
						}
						break;
					case 9:
						if (getDenominator()%9 == 0){
							setNumeratorWithoutCancel(1);
							setDenominatorWithoutCancel(getDenominator()/9);
						}
						else if (getDenominator()%3 == 0){
							setNumeratorWithoutCancel(3);
							setDenominatorWithoutCancel(getDenominator()/3);
						}
						break;
					case 10:
						if (getDenominator()%10 == 0){
							setNumeratorWithoutCancel(1);
							setDenominatorWithoutCancel(getDenominator()/10);
						}
						else if (getDenominator()%5 == 0){
							setNumeratorWithoutCancel(2);
							setDenominatorWithoutCancel(getDenominator()/5);
						}
						else if (getDenominator()%2 == 0){
							setNumeratorWithoutCancel(5);
							setDenominatorWithoutCancel(getDenominator()/2);
						}
						break;
					}
				}
				else if (getDenominator() < 0){
					setNumeratorWithoutCancel(getNumerator()*-1);
					setDenominatorWithoutCancel(getDenominator()*-1);
				}
				// This switch also runs after the numerator switch; a negative denominator then
				// matches no case, and a reduced 1/d never divides. Example 12/8 becomes 3/2.
				switch ((int) getDenominator()){
				case 2:
					if (getNumerator()%2 == 0){
						setDenominatorWithoutCancel(1);
						setNumeratorWithoutCancel(getNumerator()/2);
					}
					break;
				case 3:
					if (getNumerator()%3 == 0){
						setDenominatorWithoutCancel(1);
						setNumeratorWithoutCancel(getNumerator()/3);
					}
					break;
				case 4:
					if (getNumerator()%4 == 0){
						setDenominatorWithoutCancel(1);
						setNumeratorWithoutCancel(getNumerator()/4);
					}
					else if (getNumerator()%2 == 0){
						setDenominatorWithoutCancel(2);
						setNumeratorWithoutCancel(getNumerator()/2);
					}
					break;
				case 5:
					if (getNumerator()%5 == 0){
						setDenominatorWithoutCancel(1);
						setNumeratorWithoutCancel(getNumerator()/5);
					}
					break;
				case 6:
					if (getNumerator()%6 == 0){
						setDenominatorWithoutCancel(1);
						setNumeratorWithoutCancel(getNumerator()/6);
					}
					else if (getNumerator()%2 == 0){
						setDenominatorWithoutCancel(3);
						setNumeratorWithoutCancel(getNumerator()/2);
					}
					else if (getNumerator()%3 == 0){
						setDenominatorWithoutCancel(2);
						setNumeratorWithoutCancel(getNumerator()/3);
					}
					break;
				case 7:
					if (getNumerator()%7== 0){
						setDenominatorWithoutCancel(1);
						setNumeratorWithoutCancel(getNumerator()/7);
					}
					break;
				case 8:
					if (getNumerator()%8 == 0){
						setDenominatorWithoutCancel(1);
						setNumeratorWithoutCancel(getNumerator()/8);
					}
					else if (getNumerator()%4 == 0){
						setDenominatorWithoutCancel(2);
						setNumeratorWithoutCancel(getNumerator()/4);
					}
					else if (getNumerator()%2 == 0){
						setDenominatorWithoutCancel(4);
						setNumeratorWithoutCancel(getNumerator()/2);
					}
					break;
				case 9:
					if (getNumerator()%9 == 0){
						setDenominatorWithoutCancel(1);
						setNumeratorWithoutCancel(getNumerator()/9);
					}
					else if (getNumerator()%3 == 0){
						setDenominatorWithoutCancel(3);
						setNumeratorWithoutCancel(getNumerator()/3);
					}
					break;
				case 10:
					if (getNumerator()%10 == 0){
						setDenominatorWithoutCancel(1);
						setNumeratorWithoutCancel(getNumerator()/10);
					}
					else if (getNumerator()%5 == 0){
						setDenominatorWithoutCancel(2);
						setNumeratorWithoutCancel(getNumerator()/5);
					}
					else if (getNumerator()%2 == 0){
						setDenominatorWithoutCancel(5);
						setNumeratorWithoutCancel(getNumerator()/2);
					}
					break;
				}
			}
		}
		// The final step keeps the denominator positive, e.g. 1/-2 becomes -1/2.
		if (getDenominator() < 0){
			setDenominatorWithoutCancel(getDenominator()*-1);
			setNumeratorWithoutCancel(getNumerator()*-1);
		}
	}

	/**
	 * Addiert zwei Brüche.
	 * @param fr Rechter Bruch.
	 * @return Das Ergebnis der Berechnung.
	 * @throws OverflowException Falls durch die Berechnung ein Überlauf entsteht.
	 */
	public Fraction addition(Fraction fr) throws OverflowException{
		// Operates in place: a.addition(b) changes a and returns it. All checks run before any
		// field is written, so on OverflowException this keeps its old value.
		checkMultiplicationOverflow(this.getNumerator(), fr.getDenominator()); // Overflow Check.
		checkMultiplicationOverflow(fr.getNumerator(), this.getDenominator()); // Es wird bigint verwendet um Overflow zu entdecken.
		checkMultiplicationOverflow(getDenominator(), fr.getDenominator());
		// Both products were already checked, so computing them in long here is exact.
		checkAdditionOverflow(numerator*fr.getDenominator(), fr.getNumerator()*denominator);
		setNumeratorWithoutCancel(numerator*fr.getDenominator()+fr.getNumerator()*denominator);
		setDenominatorWithoutCancel(fr.getDenominator()*denominator);
		cancel();
		return this;
	}

	/**
	 * Subtrahiere zwei Brüche.
	 * @param fr Rechter bruch.
	 * @return Das Ergebnis der Berechnung.
	 * @throws OverflowException Falls durch die Berechnung ein Überlauf entsteht.
	 */
	public Fraction subtraction(Fraction fr) throws OverflowException{
		// Same pattern as addition: every check runs first, then this is overwritten.
		checkMultiplicationOverflow(this.getNumerator(), fr.getDenominator()); // Overflow Check.
		checkMultiplicationOverflow(fr.getNumerator(), this.getDenominator()); // Es wird bigint verwendet um Overflow zu entdecken.
		checkMultiplicationOverflow(getDenominator(), fr.getDenominator());
		checkSubtractionOverflow(numerator*fr.getDenominator(), fr.getNumerator()*denominator);
		setNumeratorWithoutCancel(numerator*fr.getDenominator()-fr.getNumerator()*denominator);
		setDenominatorWithoutCancel(fr.getDenominator()*denominator);
		cancel();
		return this;
	}

	/**
	 * Multipliziere zwei Brüche.
	 * @param fr Rechter Bruch.
	 * @return Das Ergebnis der Berechnung.
	 * @throws OverflowException Falls durch die Berechnung ein Überlauf entsteht.
	 */
	public Fraction multiplication(Fraction fr) throws OverflowException{
		// No sum is formed, so the two product checks are enough.
		checkMultiplicationOverflow(this.getNumerator(), fr.getNumerator());
		checkMultiplicationOverflow(getDenominator(), fr.getDenominator());
		setNumeratorWithoutCancel(numerator*fr.getNumerator());
		setDenominatorWithoutCancel(denominator*fr.getDenominator());
		cancel();
		return this;
	}

	/**
	 * Dividiere zwei Brüche.
	 * @param fr Rechter Bruch.
	 * @return Das Ergebnis der Berechnung.
	 * @throws OverflowException Falls durch die Berechnung ein Überlauf entsteht.
	 * @throws BadFractionException Falls durch 0 dividiert wird.
	 */
	public Fraction division(Fraction fr) throws OverflowException, BadFractionException{
		// A zero divisor is rejected before any check or write, so this fraction stays unchanged.
		if (fr.getNumerator() == 0){
			throw new BadFractionException(0, "");
		}
		checkMultiplicationOverflow(this.getNumerator(), fr.getDenominator());
		checkMultiplicationOverflow(getDenominator(), fr.getNumerator());
		long frNumerator = fr.getNumerator(); // fr kann dieser Bruch selbst sein
		setNumeratorWithoutCancel(numerator*fr.getDenominator());
		// A negative divisor makes the denominator negative; cancel() moves the sign to the
		// numerator.
		setDenominatorWithoutCancel(getDenominator()*frNumerator);
		cancel();
		return this;
	}

	/**
	 * Vergleiche zwei Brüche.
	 * @param fr Anderer Bruch.
	 * @return <b>True,</b> wenn dieser kleiner als der andere Bruch ist, sonst <b>False</b>.
	 */
	public boolean compareFractionSmaller(Fraction fr){
		try{
			// Cross-multiplying preserves the order only because both denominators are positive.
			// If a product overflows, the BigInteger path below runs instead, so this method never
			// throws.
			checkMultiplicationOverflow(this.getNumerator(), fr.getDenominator()); // Overflow Check.
			checkMultiplicationOverflow(getDenominator(), fr.getNumerator());
			long fr1Numerator = this.getNumerator() * fr.getDenominator();
			long fr2Numerator = fr.getNumerator() * this.getDenominator();
			if (fr1Numerator < fr2Numerator){
				return true;
			}
			else {
				return false;
			}
		}
		catch (OverflowException e){ // BigInt wird verwendet.
			BigInteger fr1Numerator = BigInteger.valueOf(this.getNumerator());
			BigInteger fr1Denominator = BigInteger.valueOf(this.getDenominator());
			BigInteger fr2Numerator = BigInteger.valueOf(fr.getNumerator());
			BigInteger fr2Denominator = BigInteger.valueOf(fr.getDenominator());
			if (fr1Numerator.multiply(fr2Denominator).compareTo(fr2Numerator.multiply(fr1Denominator)) == -1){
				return true;
			}
			else {
				return false;
			}
		}
	}

	/**
	 * Überprüfe, ob eine Addition zweier long Zahlen einen Überlauf erzeugt und wirf dann eine Exception.
	 * @param value1 Erste Zahl.
	 * @param value2 Zweite Zahl.
	 * @throws OverflowException Falls durch die Berechnung ein Überlauf entsteht.
	 */
	private void checkAdditionOverflow(long value1, long value2) throws OverflowException{
		// Konvertiere zu BigInt
		BigInteger bigInteger1 = BigInteger.valueOf(value1);
		BigInteger bigInteger2 = BigInteger.valueOf(value2);
		// The exact sum is compared against the long range; anything outside either bound throws.
		if (bigInteger1.add(bigInteger2).compareTo(BigInteger.valueOf(Long.MAX_VALUE)) == 1){
			throw new OverflowException(); // Wenn der Wert größer als der max Wert von long ist, wird eine Exception geworfen.
		}
		if(bigInteger1.add(bigInteger2).compareTo(BigInteger.valueOf(Long.MIN_VALUE)) == -1){
			throw new OverflowException(); // Wenn der Wert kleiner als der min Wert von long ist, wird eine Exception geworfen.
		}
	}

	/**
	 * Überprüfe, ob eine Subtraktion zweier long Zahlen einen Überlauf erzeugt und wirf dann eine Exception.
	 * @param value1 Erste Zahl.
	 * @param value2 Zweite Zahl.
	 * @throws OverflowException Falls durch die Berechnung ein Überlauf entsteht.
	 */
	private void checkSubtractionOverflow(long value1, long value2) throws OverflowException{
		BigInteger bigInteger1 = BigInteger.valueOf(value1);
		BigInteger bigInteger2 = BigInteger.valueOf(value2);
		if (bigInteger1.subtract(bigInteger2).compareTo(BigInteger.valueOf(Long.MAX_VALUE)) == 1){
			throw new OverflowException();
		}	
		if(bigInteger1.subtract(bigInteger2).compareTo(BigInteger.valueOf(Long.MIN_VALUE)) == -1){
			throw new OverflowException();
		}
	}

	/**
	 * Überprüfe, ob eine Multiplikation zweier long Zahlen einen Überlauf erzeugt und wirf dann eine Exception.
	 * @param value1 Erste Zahl.
	 * @param value2 Zweite Zahl.
	 * @throws OverflowException Falls durch die Berechnung ein Überlauf entsteht.
	 */
	private void checkMultiplicationOverflow(long value1, long value2) throws OverflowException{
		BigInteger bigInteger1 = BigInteger.valueOf(value1);
		BigInteger bigInteger2 = BigInteger.valueOf(value2);
		if (bigInteger1.multiply(bigInteger2).compareTo(BigInteger.valueOf(Long.MAX_VALUE)) == 1){
			throw new OverflowException();
		}
		if(bigInteger1.multiply(bigInteger2).compareTo(BigInteger.valueOf(Long.MIN_VALUE)) == -1){
			throw new OverflowException();
		}
	}

	/**
	 * Gibt den Bruch als Fließkommazahl des Types double zurück.
	 * @return Der Bruch als Fließkommazahl.
	 */
	public double toDouble(){
		// Large numerators or denominators can lose precision in double.
		return (double) getNumerator()/ getDenominator();
	}

	@Override
	public boolean equals(Object fr){
		// A null argument fails instanceof and returns false. Comparing fields is enough because
		// every fraction is kept reduced: 2/4 is stored as 1/2.
		if (! (fr instanceof Fraction)){
			return false;
		}
		else if (getNumerator() == ((Fraction) fr).getNumerator() && getDenominator() == ((Fraction) fr).getDenominator()){
			return true;
		}
		else{
			return false;
		}
	}

	@Override
	public String toString(){
		// Integers print without the denominator, e.g. 3 rather than 3/1.
		if(getDenominator() == 1){
			return getNumerator()+"";
		}
		else{
			return getNumerator()+"/"+getDenominator();
		}
	}
	/**
	 * Wandelt den Bruch in einen String um, ohne ihn zu formatieren; der Nenner wird immer mit ausgegeben.
	 * @return Der Unformatierte String des Bruches.
	 */
	public String toUnformattedString(){
		// Unlike toString, this form always includes the denominator, e.g. 3/1.
		return getNumerator()+"/"+getDenominator();
	}

	public String toAlgebraicSignString(){
		String algebraicSignString = "";
		try {
			// new Fraction(0,1) cannot throw because its denominator is 1; the catch exists only
			// because the exception is checked.
			if(this.compareFractionSmaller(new Fraction(0,1))){
				if (getDenominator() == 1){
					algebraicSignString = this.getNumerator() + "";
				}
				else{
					algebraicSignString = this.getNumerator() + "/"+this.getDenominator();
				}
			}
			else{
				// Nicht negative Werte erhalten ein explizites '+'
				if (getNumerator() == 0){
					// Zero also gets an explicit sign.
					algebraicSignString = "+0";
				}
				else if (getDenominator() == 1){
					algebraicSignString = "+" + this.getNumerator();
				}
				else{
					algebraicSignString = "+" + this.getNumerator() + "/"+this.getDenominator();
				}
			}
		} catch (BadFractionException e) {
		}

		return algebraicSignString;
	}

	/**
	 * Wandelt den Bruch in einen String um, modifiziert mit Html Tags damit die formatierte Ansicht für Buchstaben auf dem GUI
	 * ermöglicht wird.
	 * @return Der String in HTML des Bruches.
	 */
	public String toHtmlString(){
		// Integers are returned as plain text without HTML tags.
		if (getDenominator() == 1){
			return getNumerator()+"";
		}
		String htmlFraction = "";
		if (String.valueOf(getNumerator()).length() < String.valueOf(getDenominator()).length()){
			htmlFraction = "<html><u>";
			// The shorter numerator is padded with two &nbsp; per missing digit: ceil(diff/2)
			// before it and the rest after. For 1/100, diff is 2, so one pair goes on each side.
			for (int k = 0; k < Math.ceil((String.valueOf(getDenominator()).length() - String.valueOf(getNumerator()).length())/2.0); k++){
				htmlFraction += "&nbsp;&nbsp;";
			}
			htmlFraction += getNumerator();
			for (int k = (int) Math.ceil((String.valueOf(getDenominator()).length() 
					- String.valueOf(getNumerator()).length())/2.0); k < String.valueOf(getDenominator()).length() 
							- String.valueOf(getNumerator()).length(); k++){
				htmlFraction += "&nbsp;&nbsp;";
			}
			htmlFraction += "</u><br>"+getDenominator();
		}
		else if (String.valueOf(getNumerator()).length() > String.valueOf(getDenominator()).length()){
			htmlFraction = "<html><u>"+getNumerator()+"</u><br>";
			// The denominator is padded with one &nbsp; per step: 1000/7 has diff 3 and gets
			// ceil(1.5) = 2.
			for (int k = 0; k < Math.ceil((String.valueOf(getNumerator()).length() - String.valueOf(getDenominator()).length())/2.0); k++){
				htmlFraction += "&nbsp;";
				
			}
			htmlFraction += getDenominator();
		}
		else{
			htmlFraction = "<html><u>"+getNumerator()+"</u><br>"+ getDenominator();
		}
		htmlFraction += "</html>";
		return htmlFraction;
	}

	/**
	 * Hashcode Methode. Brüche mit denselben Werten erzeugen denselben Hashcode.
	 */
	@Override
	public int hashCode(){
		int hash = 1;
		// Equal fractions have identical fields, so every term matches. This method also calls
		// Administration.getInstance().
		hash = hash * 17 + (int) (getNumerator()/ (double) getDenominator()); 
		hash = hash * 31 + this.toString().hashCode();
		hash = hash * 13 + Administration.getInstance().convertToDecimal(this).hashCode();
		return hash;

	}

	@Override
	public int compareTo(Fraction fr){
		// Returns 0 exactly when equals holds, which matches equal values because of the reduced
		// form.
		if (this.equals(fr)){
			return 0;
		}
		if (this.compareFractionSmaller(fr)){
			return -1;
		}
		return 1;
	}
}
