/*
 * Runs the simplex workflow of the Gui on small exercises and compares final values, messages and
 * state. solve presses Start and then the solution button until it disables, gathering every
 * message the Swing helper closed. result joins captions and values into one line such as x1 = 4
 * x2 = 0 F = 12. The tests cover the primal, dual, M-method and duality paths, refused answers,
 * unbounded and degenerate exercises, the number views and stepping back.
 */
package userInterface;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static userInterface.ExerciseTest.GE;
import static userInterface.ExerciseTest.LE;
import static userInterface.ExerciseTest.enter;
import static userInterface.ExerciseTest.row;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class StepsTest {
	static final String WRONG = "Die Antwort ist leider falsch. Falsche Felder sind rot markiert.";

	//"Lösung anzeigen" bis zum Ende; gibt die Meldungen zurück
	static List<String> solve(Gui gui) throws Exception {
		List<String> messages = new ArrayList<String>(Swing.run(gui.btn_Start::doClick));
		// At most 200 clicks, so a solution button that stays enabled ends the loop instead of
		// hanging the test.
		for(int i = 0; i < 200 && gui.stepPanel_Simplex.btn_Solution.isEnabled(); i++) {
			messages.addAll(Swing.run(gui.stepPanel_Simplex.btn_Solution::doClick));
		}
		return messages;
	}

	static String result(Gui gui) {
		StringBuilder result = new StringBuilder();
		for(int j = 0; j < gui.stepPanel_Simplex.resultValues.length; j++) {
			result.append(gui.stepPanel_Simplex.resultCaptions[j] + " = " + gui.stepPanel_Simplex.resultValues[j] + " ");
		}
		return result.toString().trim();
	}

	@Test
	void showingTheSolutionToTheEndGivesTheOptimum() throws Exception {
		Gui gui = enter(true, null, row("3", "2"), row("1", "1", LE, "4"), row("1", "3", LE, "6"));
		assertTrue(solve(gui).isEmpty());
		// Objective 3x1 + 2x2 at x1 = 4, x2 = 0 is 3·4 = 12, and that point meets the first row
		// exactly, 4 + 0 = 4.
		assertEquals("x1 = 4 x2 = 0 F = 12", result(gui));
		assertFalse(gui.stepPanel_Simplex.btn_Check.isEnabled());
	}

	@Test
	void theDualSimplexReachesTheOptimumOfAMinimisation() throws Exception {
		Gui gui = enter(false, null, row("1", "1"), row("-1", "-1", LE, "-2"), row("-1", "1", LE, "1"));
		solve(gui);
		assertEquals("x1 = 2 x2 = 0 F = 2", result(gui));

		Gui greaterEqual = enter(false, null, row("1", "1"), row("1", "1", GE, "2"), row("1", "-1", GE, "-1"));
		Swing.run(() -> greaterEqual.chckbx_DualAlgorithm.setSelected(true));
		Swing.run(greaterEqual.btn_Start::doClick);
		// With the dual algorithm box checked, Start must switch iteration to Gui.DUAL; both runs
		// end at F = 2.
		assertEquals(Gui.DUAL, greaterEqual.iteration);
		solve(greaterEqual);
		assertEquals("x1 = 2 x2 = 0 F = 2", result(greaterEqual));
	}

	@Test
	void theMMethodReachesTheOptimum() throws Exception {
		Gui gui = enter(true, null, row("2", "3"), row("1", "1", GE, "2"), row("1", "2", LE, "8"), row("1", "0", LE, "4"));
		solve(gui);
		// 2·4 + 3·2 = 14, and the second row is used up exactly, 4 + 2·2 = 8.
		assertEquals("x1 = 4 x2 = 2 F = 14", result(gui));

		Gui equality = enter(true, null, row("1", "2"), row("1", "1", Gui.EQUAL, "2"), row("1", "0", LE, "5"));
		solve(equality);
		assertEquals("x1 = 0 x2 = 2 F = 4", result(equality));

		//nach der M-Phase ist auch die letzte Nebenbedingung eine Pivotzeile der Überlaufprüfung
		Gui last = enter(true, null, row("4", "6", "0"), row("971", "128", "717", LE, "875"), row("651", "241", "889", LE, "798"), row("778", "879", "907", GE, "865"));
		assertTrue(solve(last).isEmpty());
		// x2 = 798/241 uses up the second row, 241 · 798/241 = 798, and F = 6 · 798/241 =
		// 4788/241; an empty list also means no message came up on the way.
		assertEquals("x1 = 0 x2 = 798/241 x3 = 0 F = 4788/241", result(last));
	}

	@Test
	void theDualProblemReachesTheOptimumOfThePrimal() throws Exception {
		Gui gui = enter(true, null, row("3", "2"), row("1", "1", LE, "4"), row("1", "3", LE, "6"));
		Swing.run(() -> gui.chckbx_Duality.setSelected(true));
		solve(gui);
		// The dual values give the primal optimum back: 4 · 3 + 6 · 0 = 12, with the right-hand
		// sides 4 and 6 as weights.
		assertEquals("w1 = 3 w2 = 0 F = 12", result(gui));
	}

	@Test
	void aWrongAnswerIsRefusedAndItsCellsAreMarked() throws Exception {
		Gui gui = enter(true, null, row("3", "2"), row("1", "1", LE, "4"), row("1", "3", LE, "6"));
		assertFalse(gui.stepPanel_Simplex.btn_Check.isEnabled() || gui.stepPanel_Simplex.btn_Back.isEnabled());
		Swing.run(gui.btn_Start::doClick);
		assertEquals(List.of("Es wurde keine Auswahl getroffen!"), Swing.run(gui.stepPanel_Simplex.btn_Check::doClick));
		Swing.run(() -> gui.stepPanel_Simplex.choose(1));
		assertEquals(List.of(WRONG), Swing.run(gui.stepPanel_Simplex.btn_Check::doClick));
		// Index 0 is the accepted pivot column, x1 with the largest objective coefficient 3.
		Swing.run(() -> gui.stepPanel_Simplex.choose(0));
		assertTrue(Swing.run(gui.stepPanel_Simplex.btn_Check::doClick).isEmpty());
		assertEquals(2, gui.step);

		//Quotienten 4 und 6: der zweite ist falsch
		Swing.run(() -> {
			gui.stepPanel_Simplex.txt_Row[0].setText("4");
			gui.stepPanel_Simplex.txt_Row[1].setText("3");
		});
		assertEquals(List.of(WRONG), Swing.run(gui.stepPanel_Simplex.btn_Check::doClick));
		// Only the wrong cell turns red, and the step stays at 2 until every cell is right.
		assertEquals(Color.WHITE, gui.stepPanel_Simplex.txt_Row[0].getBackground());
		assertEquals(Color.RED, gui.stepPanel_Simplex.txt_Row[1].getBackground());
		assertEquals(2, gui.step);
		// A comma decimal is accepted: 6,0 counts as the quotient 6 and advances to step 3.
		Swing.run(() -> gui.stepPanel_Simplex.txt_Row[1].setText("6,0"));
		assertTrue(Swing.run(gui.stepPanel_Simplex.btn_Check::doClick).isEmpty());
		assertEquals(3, gui.step);
	}

	@Test
	void anUnboundedExerciseEndsWithoutSolution() throws Exception {
		Gui gui = enter(true, null, row("1", "1"), row("1", "-1", LE, "1"), row("-1", "1", LE, "1"));
		List<String> messages = solve(gui);
		// Along x1 = x2 both rows have left side 0 for any size, so x1 + x2 grows without limit.
		assertEquals("Für diese Problemstellung gibt es keine Lösung.", messages.get(messages.size() - 1));
		assertFalse(gui.stepPanel_Simplex.btn_Check.isEnabled());
	}

	@Test
	void withoutSpecialCasesAnUnsolvableExerciseDoesNotStartAndADegenerateOneShowsItsNotice() throws Exception {
		Gui gui = enter(true, null, row("1", "1"), row("1", "-1", LE, "1"), row("-1", "1", LE, "1"));
		Swing.run(gui.chckbxmntm_SpecialCases::doClick);
		assertEquals(List.of("Für diese Problemstellung gibt es keine Lösung."), Swing.run(gui.btn_Start::doClick));
		assertEquals(null, gui.tableau);

		Gui degenerate = enter(true, null, row("1", "1"), row("1", "1", LE, "2"), row("1", "0", LE, "0"));
		// The row 1 0 with right-hand side 0 yields a basic value 0, the degenerate case
		// announced, yet the exercise still starts at step 1.
		assertEquals(List.of("Diese Aufgabenstellung beinhaltet den Sonderfall der primalen Degeneration."), Swing.run(degenerate.btn_Start::doClick));
		assertEquals(1, degenerate.step);
	}

	@Test
	void theViewsApplyAtOnceToWhatIsShown() throws Exception {
		Gui gui = enter(true, null, row("3", "2"), row("1", "1", LE, "4"), row("1", "7/4", LE, "6"));
		Swing.run(gui.btn_Start::doClick);
		Swing.run(gui.rdbtnmntm_Decimal::doClick);
		// 7/4 appears as 1,75 in the decimal view and as 7/4 in the fraction view; the
		// mathematical view shows it as HTML with the numerator underlined above the denominator.
		assertTrue(labels(gui).contains("1,75"));
		Swing.run(gui.rdbtnmntm_Fraction::doClick);
		assertTrue(labels(gui).contains("7/4"));
		Swing.run(gui.rdbtnmntm_Mathematical::doClick);
		assertTrue(labels(gui).contains("<html><u>7</u><br>4</html>"));
		Swing.run(gui.rdbtnmntm_Simple::doClick);
	}

	static List<String> labels(Gui gui) {
		List<String> texts = new ArrayList<String>();
		// Only direct JLabel children of the grid are read.
		for(java.awt.Component component : gui.stepPanel_Simplex.panel_Grid.getComponents()) {
			if(component instanceof javax.swing.JLabel) {
				texts.add(((javax.swing.JLabel) component).getText());
			}
		}
		return texts;
	}

	@Test
	void backReturnsToTheMPhase() throws Exception {
		Gui gui = enter(true, null, row("2", "3"), row("1", "1", GE, "2"), row("1", "2", LE, "8"), row("1", "0", LE, "4"));
		Swing.run(gui.btn_Start::doClick);
		while(gui.mPhase) {
			Swing.run(gui.stepPanel_Simplex.btn_Solution::doClick);
		}
		// Leaving the M phase drops the y1 column, so the 7 header entries become 6.
		assertEquals(6, gui.header.length);
		Swing.run(gui.stepPanel_Simplex.btn_Back::doClick);
		assertTrue(gui.mPhase);
		assertArrayEquals(new String[] {"x1", "x2", "s1", "s2", "s3", "y1", "b"}, gui.header);
		assertArrayEquals(new String[] {"y1", "s2", "s3"}, gui.basis);
		assertEquals(1, gui.step);
	}
}
