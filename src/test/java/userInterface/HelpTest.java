/*
 * Drives a Gui through the Swing helpers to check the input help window and the right-click menu
 * of the input fields. One test clicks the help item and scans every Frame for a showing one
 * titled Eingabehilfe. The other solves an example and collects the text fields with fields. It
 * checks that each has a ContextMenu listener, then copies one exercise cell into another through
 * the popup with menuItem.
 */
package userInterface;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static userInterface.ExerciseTest.LE;
import static userInterface.ExerciseTest.enter;
import static userInterface.ExerciseTest.row;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;

import org.junit.jupiter.api.Test;

class HelpTest {

	/**
	 * Collects every JTextField below the container depth-first, leaving out formatted fields; a
	 * matched field is not searched further.
	 */
	static void fields(Container container, List<JTextField> found) {
		for(Component component : container.getComponents()) {
			if(component instanceof JTextField && !(component instanceof javax.swing.JFormattedTextField)) {
				found.add((JTextField) component);
			} else if(component instanceof Container) {
				fields((Container) component, found);
			}
		}
	}

	@Test
	void theInputHelpOpens() throws Exception {
		Gui gui = Swing.get(Gui::new);
		Swing.run(gui.mntm_Help::doClick);
		// An empty round trip lets events queued by the click run before the frames are checked.
		Swing.run(() -> {});
		boolean shown = false;
		for(Frame frame : Frame.getFrames()) {
			shown = shown || frame.isShowing() && "Eingabehilfe".equals(frame.getTitle());
		}
		assertTrue(shown);
	}

	@Test
	void everyInputFieldHasTheContextMenu() throws Exception {
		Gui gui = enter(true, null, row("3", "2"), row("1", "1", LE, "4"), row("1", "3", LE, "6"));
		Swing.run(() -> {
			gui.frame_Main.setVisible(true);
			gui.btn_Start.doClick();
			gui.stepPanel_Simplex.btn_Solution.doClick();
		});
		List<JTextField> found = new ArrayList<JTextField>();
		fields(gui.frame_Main.getContentPane(), found);
		//Aufgabe 8, Quotienten 2, Gauß 12
		assertEquals(8 + 2 + 12, found.size());
		for(JTextField field : found) {
			boolean contextMenu = false;
			for(MouseListener listener : field.getMouseListeners()) {
				// A prefix match also accepts nested or anonymous classes of ContextMenu, whose
				// names start with its name followed by $.
				contextMenu = contextMenu || listener.getClass().getName().startsWith(ContextMenu.class.getName());
			}
			assertTrue(contextMenu);
		}

		JTextField from = gui.txt_Exercise[0][0];
		JTextField to = gui.txt_Exercise[0][1];
		// Copies the 3 of the first cell and pastes it over the selected 2 beside it, so the text
		// is 3 only if select-all, copy and paste all worked.
		menuItem(from, "Alles markieren");
		menuItem(from, "Kopieren");
		menuItem(to, "Alles markieren");
		menuItem(to, "Einfügen");
		assertEquals("3", to.getText());
	}

	//Rechtsklick wie unter X11: der Auslöser kommt mit dem Drücken
	static void menuItem(JTextField field, String text) throws Exception {
		Swing.run(() -> field.dispatchEvent(new MouseEvent(field, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON3_DOWN_MASK, 5, 5, 1, true, MouseEvent.BUTTON3)));
		JPopupMenu menu = Swing.get(() -> {
			// The popup opened by the press is the JPopupMenu on the selection path; null means no
			// menu appeared.
			for(MenuElement element : MenuSelectionManager.defaultManager().getSelectedPath()) {
				if(element instanceof JPopupMenu) {
					return (JPopupMenu) element;
				}
			}
			return null;
		});
		assertTrue(menu != null && menu.isShowing());
		for(Component item : menu.getComponents()) {
			if(item instanceof JMenuItem && text.equals(((JMenuItem) item).getText())) {
				Swing.run(((JMenuItem) item)::doClick);
			}
		}
	}
}
