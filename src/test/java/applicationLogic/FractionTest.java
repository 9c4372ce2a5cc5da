/*
 * Checks that fractions sort by value and that the size check in Access lets a non-numeric string
 * through without throwing, leaving it to the decimal check.
 */
package applicationLogic;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import drameVia.Access;

class FractionTest {

	@Test
	void fractionsSortFromTheSmallest() throws Exception {
		Fraction[] fractions = {new Fraction(2, 3), new Fraction(-1, 1), new Fraction(1, 2), new Fraction(2, 3)};
		Arrays.sort(fractions);
		// Whole values print without a denominator, so -1/1 shows as -1.
		assertEquals("[-1, 1/2, 2/3, 2/3]", Arrays.toString(fractions));
	}

	@Test
	void theSizeCheckLeavesMalformedInputToTheDecimalCheck() throws Exception {
		assertDoesNotThrow(() -> Access.checkFractionSize("abc"));
	}
}
