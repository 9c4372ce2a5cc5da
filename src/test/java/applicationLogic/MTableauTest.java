/*
 * Builds M-method tableaus from string rows through Access and compares their printed form,
 * showing where slack, surplus and artificial columns land for equality, ≤ and ≥ constraints.
 */
package applicationLogic;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import drameVia.Access;

class MTableauTest {
	static final String LE = "<html>&nbsp;&le;</html>";
	static final String GE = "<html>&nbsp;&ge;</html>";

	/**
	 * Symbol index 0 stays null to match the objective row; each printed row ends with a space and
	 * a newline.
	 */
	static String mTableau(String[] inequalitySymbols, String[]... exercise) throws Exception {
		return new Tableau(Access.convertToMTableau(Access.convertToFractionTableau(exercise), inequalitySymbols)).toString();
	}

	@Test
	void anEqualityBeforeOtherConstraintsKeepsTheirSlackColumns() throws Exception {
		// Only the equality row has an artificial column here, so the M row is that row negated:
		// -1 -1 0 0 -2.
		assertEquals("1 1 0 1 2 \n1 0 1 0 5 \n-1 -1 0 0 0 \n-1 -1 0 0 -2 \n",
				mTableau(new String[] {null, " =", LE}, new String[] {"1", "1", null}, new String[] {"1", "1", "2"}, new String[] {"1", "0", "5"}));
		assertEquals("1 1 0 0 1 0 2 \n1 0 1 0 0 0 5 \n0 1 0 -1 0 1 1 \n-1 -1 0 0 0 0 0 \n-1 -2 0 1 0 0 -3 \n",
				mTableau(new String[] {null, " =", LE, GE}, new String[] {"1", "1", null}, new String[] {"1", "1", "2"}, new String[] {"1", "0", "5"}, new String[] {"0", "1", "1"}));
	}

	@Test
	void equalitiesAtTheEndKeepTheirTableau() throws Exception {
		assertEquals("1 0 1 0 0 5 \n0 1 0 -1 1 1 \n-1 -1 0 0 0 0 \n0 -1 0 1 0 -1 \n",
				mTableau(new String[] {null, LE, GE}, new String[] {"1", "1", null}, new String[] {"1", "0", "5"}, new String[] {"0", "1", "1"}));
	}
}
