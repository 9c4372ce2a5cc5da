/*
 * Types a 3×3 linear system into the Gauss grid and starts elimination, then clicks Solution until
 * the panel disables it and checks the result x = 5, y = 3, z = -2.
 */
package userInterface;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class GaussTest {

	static Gui enter(String[][] equations) throws Exception {
		Gui gui = Swing.get(Gui::new);
		Swing.run(() -> {
			for(int i = 0; i < equations.length; i++) {
				for(int j = 0; j < equations[i].length; j++) {
					gui.txt_Equations[i][j].setText(equations[i][j]);
				}
			}
			gui.btn_GaussStart.doClick();
		});
		return gui;
	}

	static void solve(Gui gui) throws Exception {
		// The bound of 100 clicks ends the loop if the button stays enabled; each click must raise
		// no message.
		for(int i = 0; i < 100 && gui.stepPanel_Gauss.btn_Solution.isEnabled(); i++) {
			assertTrue(Swing.run(gui.stepPanel_Gauss.btn_Solution::doClick).isEmpty());
		}
		// Check: 5 + 3 - 2 = 6, 2·3 + 5·(-2) = -4 and 2·5 + 5·3 + 2 = 27.
		assertEquals("[5, 3, -2]", List.of(gui.stepPanel_Gauss.resultValues).toString());
	}

	@Test
	void theEliminationSolvesTheEquations() throws Exception {
		Gui gui = enter(new String[][] {{"1", "1", "1", "6"}, {"0", "2", "5", "-4"}, {"2", "5", "-1", "27"}});
		assertEquals(Gui.TRANSFORMATION_FACTOR, gui.gaussStep);
		solve(gui);
	}

	@Test
	void aZeroPivotAsksForARowSwitchAndRefusesAWrongRow() throws Exception {
		Gui gui = enter(new String[][] {{"0", "2", "5", "-4"}, {"1", "1", "1", "6"}, {"2", "5", "-1", "27"}});
		assertEquals(Gui.SWITCH_ROW, gui.gaussStep);
		Swing.run(() -> gui.stepPanel_Gauss.choose(0));
		assertEquals(List.of(StepsTest.WRONG), Swing.run(gui.stepPanel_Gauss.btn_Check::doClick));
		// Choosing row 0 itself is refused, while row 2 brings its leading 2 into the pivot
		// position.
		Swing.run(() -> gui.stepPanel_Gauss.choose(2));
		assertTrue(Swing.run(gui.stepPanel_Gauss.btn_Check::doClick).isEmpty());
		assertEquals("2", gui.matrix[0][0].toString());
		solve(gui);
	}
}
