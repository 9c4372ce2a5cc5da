/*
 * Checks three behaviours of a newly built Gui: settings written by saveSettings come back in the
 * next instance, screenshots land in the chosen storage folder and move along when it changes, and
 * a wheel turn with Ctrl or Shift held moves the horizontal or vertical slider. Swing.run answers
 * the file chooser opened by the directory item with the folder passed to it.
 */
package userInterface;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class StartTest {

	@Test
	void settingsSavedOnCloseAreBackAtTheNextStart() throws Exception {
		Gui gui = Swing.get(Gui::new);
		Swing.run(() -> {
			gui.rdbtnmntm_Decimal.doClick();
			gui.rdbtnmntm_Mathematical.doClick();
			gui.chckbxmntm_Graphic.doClick();
			gui.chckbxmntm_SpecialCases.doClick();
			gui.frame_Main.setBounds(50, 60, 900, 700);
			gui.saveSettings();
			gui.frame_Main.dispose();
		});
		try {
			Gui next = Swing.get(Gui::new);
			assertTrue(next.rdbtnmntm_Decimal.isSelected());
			assertTrue(next.rdbtnmntm_Mathematical.isSelected());
			assertTrue(next.chckbxmntm_Graphic.isSelected());
			// A single click on the special-cases item is expected to leave it cleared after the
			// restart, while the other three stay selected.
			assertFalse(next.chckbxmntm_SpecialCases.isSelected());
			assertEquals(new Rectangle(50, 60, 900, 700), next.frame_Main.getBounds());
			Swing.run(next.frame_Main::dispose);
		} finally {
			// Removes the saved setting files so Gui instances in later tests do not start with
			// these choices.
			for(String file : new String[] {"Rectangle", "View", "SpecialCase"}) {
				new File("Save/" + file + ".txt").delete();
			}
		}
	}

	@Test
	void aScreenshotLandsInTheStorageFolderAndMovesWithIt() throws Exception {
		File first = Files.createTempDirectory("usiplex").toFile();
		File second = Files.createTempDirectory("usiplex").toFile();
		Gui gui = Swing.get(Gui::new);
		Swing.run(() -> gui.frame_Main.setVisible(true));
		Swing.run(gui.mntm_ChangeDirectory::doClick, first);
		// Counts what is already there after the change, so the screenshot must add exactly one
		// file.
		int moved = first.list().length;
		assertTrue(Swing.run(gui.mntm_Screenshot::doClick).isEmpty());
		assertEquals(moved + 1, first.list().length);
		for(String name : first.list()) {
			assertTrue(name.endsWith(".png"));
		}

		Swing.run(gui.mntm_ChangeDirectory::doClick, second);
		// Changing the folder moves every file: the old one becomes empty and the new one holds
		// moved + 1.
		assertEquals(0, first.list().length);
		assertEquals(moved + 1, second.list().length);

		//derselbe Ordner noch einmal: die Screenshots bleiben
		Swing.run(gui.mntm_ChangeDirectory::doClick, second);
		assertEquals(moved + 1, second.list().length);
		for(File screenshot : second.listFiles()) {
			assertTrue(screenshot.length() > 0);
		}
		Swing.run(gui.frame_Main::dispose);
	}

	@Test
	void ctrlOrShiftWithTheWheelMovesTheSliders() throws Exception {
		Gui gui = Swing.get(Gui::new);
		Gui.PanelForCoordinate panel = gui.panelForCoordinate;
		int horizontal = panel.getSlider().getValue();
		int vertical = panel.getVerticalSlider().getValue();
		wheel(panel, KeyEvent.VK_CONTROL, -1);
		assertEquals(horizontal + 1, panel.getSlider().getValue());
		wheel(panel, KeyEvent.VK_SHIFT, 1);
		assertEquals(vertical - 1, panel.getVerticalSlider().getValue());
		assertEquals(horizontal + 1, panel.getSlider().getValue());
	}

	private static void wheel(Gui.PanelForCoordinate panel, int key, int rotation) throws Exception {
		Swing.run(() -> {
			// The key press comes first because the wheel event below carries no modifiers, so the
			// panel can learn of Ctrl or Shift only through its key listeners.
			KeyEvent press = new KeyEvent(panel, KeyEvent.KEY_PRESSED, 0, key == KeyEvent.VK_SHIFT ? InputEvent.SHIFT_DOWN_MASK : InputEvent.CTRL_DOWN_MASK, key, KeyEvent.CHAR_UNDEFINED);
			for(KeyListener listener : panel.getKeyListeners()) {
				listener.keyPressed(press);
			}
			MouseWheelEvent wheel = new MouseWheelEvent(panel, MouseEvent.MOUSE_WHEEL, 0, 0, 10, 10, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, rotation);
			for(MouseWheelListener listener : panel.getMouseWheelListeners()) {
				listener.mouseWheelMoved(wheel);
			}
			// The release matters for the second call: after Shift, only the vertical slider may
			// move, so the horizontal one must still read horizontal + 1.
			for(KeyListener listener : panel.getKeyListeners()) {
				listener.keyReleased(press);
			}
		});
	}
}
