/*
 * Drives the main window the way a user would: it fills the exercise grid, clicks buttons and menu
 * items, then reads the header, basis, tableau, labels and flags the window keeps. The helper
 * enter sets sizes and options before typing cells. Swing.run returns the messages raised by the
 * action, and an empty list means it went through.
 */
package userInterface;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

import applicationLogic.Fraction;

class ExerciseTest {
	static final String LE = Gui.LESS_EQUAL;
	static final String GE = Gui.GREATER_EQUAL;

	//öffnet das Fenster und trägt eine Aufgabe ein: Zeile 0 die Zielfunktion, jede weitere eine Nebenbedingung mit Zeichen und rechter Seite
	static Gui enter(boolean maxProblem, boolean[] free, String[]... rows) throws Exception {
		Gui gui = Swing.get(Gui::new);
		Swing.run(() -> {
			// The spinners are set before the loops write cells, which rely on the grid having
			// these sizes.
			gui.spinner_Variables.setValue(rows[0].length);
			gui.spinner_SideConditions.setValue(rows.length - 1);
			gui.comboBox_Max.setSelectedIndex(maxProblem ? 0 : 1);
			// A null array leaves every domain checkbox as it is.
			for(int j = 0; free != null && j < free.length; j++) {
				gui.chckbx_Domains[j].setSelected(free[j]);
			}
			for(int i = 0; i < rows.length; i++) {
				for(int j = 0; j < rows[0].length; j++) {
					gui.txt_Exercise[i][j].setText(rows[i][j]);
				}
				// Constraint rows carry the symbol at index n and the right side at n + 1, n being
				// the variable count, and the right side goes into grid column n; the objective
				// row has neither.
				if(i > 0) {
					gui.comboBox_Symbols[i].setSelectedItem(rows[i][rows[0].length]);
					gui.txt_Exercise[i][rows[0].length].setText(rows[i][rows[0].length + 1]);
				}
			}
		});
		return gui;
	}

	static String[] row(String... cells) {
		return cells;
	}

	/**
	 * Turns fractions into their printed form so whole tableaus can be compared with
	 * assertArrayEquals.
	 */
	static String[][] shown(Fraction[][] tableau) {
		String[][] strings = new String[tableau.length][];
		for(int i = 0; i < tableau.length; i++) {
			strings[i] = new String[tableau[i].length];
			for(int j = 0; j < tableau[i].length; j++) {
				strings[i][j] = tableau[i][j].toString();
			}
		}
		return strings;
	}

	@Test
	void aMinimisationWithAFreeVariableStartsWithTheNegatedObjectiveAndACopiedColumn() throws Exception {
		// Minimising x1 + x2 with x1 free splits x1 into x1 and x1', whose column is the x1 column
		// negated, so -1 in the first constraint gives -1 and 1. The objective row keeps 1 and 1,
		// where a maximisation would hold the negated coefficients.
		Gui gui = enter(false, new boolean[] {true, false}, row("1", "1"), row("-1", "0", LE, "3"), row("1", "1", LE, "5"));
		assertTrue(Swing.run(gui.btn_Start::doClick).isEmpty());
		assertArrayEquals(new String[] {"x1", "x1'", "x2", "s1", "s2", "b"}, gui.header);
		assertArrayEquals(new String[] {"s1", "s2"}, gui.basis);
		assertArrayEquals(new String[][] {{"-1", "1", "0", "1", "0", "3"}, {"1", "-1", "1", "0", "1", "5"}, {"1", "-1", "1", "0", "0", "0"}}, shown(gui.tableau));
		assertTrue(gui.lbl_Exercise.getText().contains("Minimiere"));
	}

	@Test
	void aGreaterEqualConstraintStartsTheMMethod() throws Exception {
		Gui gui = enter(true, null, row("2", "3"), row("1", "1", GE, "2"), row("1", "2", LE, "8"), row("1", "0", LE, "4"));
		Swing.run(gui.btn_Start::doClick);
		assertArrayEquals(new String[] {"x1", "x2", "s1", "s2", "s3", "y1", "b"}, gui.header);
		assertArrayEquals(new String[] {"y1", "s2", "s3"}, gui.basis);
		// The ≥ row gets surplus -1 under s1 and artificial 1 under y1, which starts in the basis;
		// the M row at index 4 is that row negated.
		assertArrayEquals(new String[] {"1", "1", "-1", "0", "0", "1", "2"}, shown(gui.tableau)[0]);
		assertArrayEquals(new String[] {"-2", "-3", "0", "0", "0", "0", "0"}, shown(gui.tableau)[3]);
		assertArrayEquals(new String[] {"-1", "-1", "1", "0", "0", "0", "-2"}, shown(gui.tableau)[4]);
		assertTrue(gui.mPhase);
	}

	@Test
	void dualitySolvesTheDualProblem() throws Exception {
		Gui gui = enter(true, null, row("3", "2"), row("1", "1", LE, "4"), row("1", "3", LE, "6"));
		Swing.run(() -> {
			gui.chckbx_Duality.setSelected(true);
			gui.btn_Start.doClick();
		});
		assertTrue(gui.lbl_Dual.getText().contains("Minimiere"));
		assertTrue(gui.lbl_Dual.getText().contains("w<sub>2</sub>"));
		assertArrayEquals(new String[] {"w1", "w2", "s1", "s2", "y1", "y2", "b"}, gui.header);
		// The primal columns become the dual rows w1 + w2 ≥ 3 and w1 + 3w2 ≥ 2 with objective 4w1
		// + 6w2, so the M row negates both rows summed and ends in -(3 + 2) = -5.
		assertArrayEquals(new String[][] {{"1", "1", "-1", "0", "1", "0", "3"}, {"1", "3", "0", "-1", "0", "1", "2"}, {"4", "6", "0", "0", "0", "0", "0"}, {"-2", "-4", "1", "1", "0", "0", "-5"}}, shown(gui.tableau));
	}

	@Test
	void eachInputCheckStopsTheStartWithItsMessage() throws Exception {
		// 2001/2 is 1000.5, just outside the ±1000 range.
		String[][] cases = {{"", "Es müssen alle Felder ausgefüllt werden!"}, {"abc", "Der folgende Ausdruck ist keine gültige Zahl: abc"}, {"1,123456", "zu viele Dezimalstellen"}, {"2001/2", "auf &plusmn; 1000 begrenzt"}};
		for(String[] input : cases) {
			// Each bad input goes into the x2 coefficient of the second constraint; a refused
			// start leaves no tableau and an empty exercise label.
			Gui gui = enter(true, null, row("3", "2"), row("1", "1", LE, "4"), row("1", input[0], LE, "6"));
			List<String> messages = Swing.run(gui.btn_Start::doClick);
			assertEquals(1, messages.size());
			assertTrue(messages.get(0).contains(input[1]), messages.get(0));
			assertNull(gui.tableau);
			assertEquals("", gui.lbl_Exercise.getText());
		}
	}

	@Test
	void generatedExercisesFillTheGrid() throws Exception {
		Gui gui = Swing.get(Gui::new);
		Swing.run(gui.btn_Generate::doClick);
		for(int i = 0; i < 3; i++) {
			for(int j = 0; j < 3; j++) {
				// A null field passes, so only fields present in the grid must be filled.
				assertTrue(gui.txt_Exercise[i][j] == null || !gui.txt_Exercise[i][j].getText().isEmpty());
			}
		}
		assertFalse(gui.chckbx_DualAlgorithm.isSelected());
		Swing.run(gui.btn_GenerateDual::doClick);
		assertTrue(gui.txt_Exercise[1][2].getText().startsWith("-"));
		assertEquals(LE, gui.comboBox_Symbols[2].getSelectedItem());
		assertTrue(gui.chckbx_DualAlgorithm.isSelected());
	}

	@Test
	void anExerciseSavedAndOpenedFillsTheSameGridAndSettings() throws Exception {
		File file = new File(Files.createTempDirectory("usiplex").toFile(), "aufgabe.usx");
		Gui gui = enter(false, new boolean[] {false, true}, row("1", "-1/2"), row("1", "1", GE, "2"), row("1", "0", Gui.EQUAL, "1,5"));
		Swing.run(() -> {
			gui.chckbx_DualAlgorithm.setSelected(true);
			gui.chckbx_Duality.setSelected(true);
		});
		// The file is passed to Swing.run along with the click, and an empty message list means
		// saving raised no message.
		assertTrue(Swing.run(gui.mntm_SaveExercise::doClick, file).isEmpty());

		Gui opened = Swing.get(Gui::new);
		Swing.run(opened.mntm_OpenExercise::doClick, file);
		assertEquals(2, opened.spinner_SideConditions.getValue());
		assertEquals(1, opened.comboBox_Max.getSelectedIndex());
		assertTrue(opened.chckbx_DualAlgorithm.isSelected() && opened.chckbx_Duality.isSelected());
		assertTrue(!opened.chckbx_Domains[0].isSelected() && opened.chckbx_Domains[1].isSelected());
		assertEquals("-1/2", opened.txt_Exercise[0][1].getText());
		// The right side typed as 1,5 comes back as 3/2, so reopened values are shown as
		// fractions.
		assertEquals("3/2", opened.txt_Exercise[2][2].getText());
		assertEquals(GE, opened.comboBox_Symbols[1].getSelectedItem());
		assertEquals(Gui.EQUAL, opened.comboBox_Symbols[2].getSelectedItem());
	}
}
