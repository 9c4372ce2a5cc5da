/*
 * Opens the coordinate graphic for a two-variable maximisation and runs the simplex with Solution
 * clicks. It reads panel pixels to see the red point of the current basic solution move.
 */
package userInterface;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static userInterface.ExerciseTest.LE;
import static userInterface.ExerciseTest.enter;
import static userInterface.ExerciseTest.row;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class GraphicTest {

	//Farbe des gezeichneten Pixels am Punkt (x, y) der Grafik
	static Color pixel(Gui.PanelForCoordinate panel, double x, double y) throws Exception {
		return Swing.get(() -> {
			// The panel paints into an offscreen image of its own size, and screenX and screenY
			// map problem coordinates to pixels of that image.
			BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
			panel.paint(image.getGraphics());
			return new Color(image.getRGB(panel.screenX(x), panel.screenY(y)));
		});
	}

	@Test
	void aSimplexStepMovesTheDrawnPointToTheNewBasicSolution() throws Exception {
		Gui gui = enter(true, null, row("3", "2"), row("1", "1", LE, "4"), row("1", "3", LE, "6"));
		Swing.run(() -> {
			gui.chckbxmntm_Graphic.doClick();
			gui.frame_Main.setVisible(true);
			gui.btn_Start.doClick();
		});
		Gui.PanelForCoordinate panel = gui.panelForCoordinate;
		assertTrue(panel.isShowing());
		assertEquals(Color.RED, pixel(panel, 0, 0));
		assertFalse(Color.RED.equals(pixel(panel, 4, 0)));
		// After seven clicks the point sits at the optimum (4, 0) with value 12, above (3, 1) with
		// 11 and (0, 2) with 4.
		for(int i = 0; i < 7; i++) {
			Swing.run(gui.stepPanel_Simplex.btn_Solution::doClick);
		}
		assertEquals(Color.RED, pixel(panel, 4, 0));
		assertFalse(Color.RED.equals(pixel(panel, 0, 0)));
		Swing.run(gui.chckbxmntm_Graphic::doClick);
		assertFalse(panel.isShowing());
	}
}
