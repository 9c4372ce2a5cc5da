package applicationLogic;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

import org.junit.jupiter.api.Test;

import drameVia.Access;

class FractionTest {

	@Test
	void theSizeCheckLeavesMalformedInputToTheDecimalCheck() throws Exception {
		assertDoesNotThrow(() -> Access.checkFractionSize("abc"));
	}
}
