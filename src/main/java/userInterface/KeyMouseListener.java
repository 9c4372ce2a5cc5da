/*
 * Lets the mouse wheel move one of the panel's two sliders while a modifier is held: Ctrl drives
 * getSlider and Shift drives getVerticalSlider, one step per wheel event.
 */
package userInterface;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

public class KeyMouseListener implements KeyListener, MouseWheelListener {
	
	Gui.PanelForCoordinate panel = null;
	
	public KeyMouseListener(Gui.PanelForCoordinate panel) {
		this.panel = panel;
	}

	private boolean ctrlFlag = false;
	private boolean shiftFlag = false;

	@Override
	public void mouseWheelMoved(MouseWheelEvent e) {
		if(ctrlFlag) {
			// A negative rotation means the wheel turned away from the user and raises the value
			// by one; any other rotation lowers it by one.
			if(e.getWheelRotation() < 0) {
				panel.getSlider().setValue(panel.getSlider().getValue() + 1);
			} else {
				panel.getSlider().setValue(panel.getSlider().getValue() - 1);
			}
		} else if(shiftFlag) {
			if(e.getWheelRotation() < 0) {
				panel.getVerticalSlider().setValue(panel.getVerticalSlider().getValue() + 1);
			} else {
				panel.getVerticalSlider().setValue(panel.getVerticalSlider().getValue() - 1);
			}
		}
	}

	@Override
	public void keyTyped(KeyEvent e) {
		
	}

	@Override
	public void keyPressed(KeyEvent e) {
		// The flags are exclusive: the last modifier pressed wins, and any other key clears both.
		if(e.getKeyCode() == KeyEvent.VK_CONTROL) {
			ctrlFlag = true;
			shiftFlag = false;
		} else if(e.getKeyCode() == KeyEvent.VK_SHIFT) {
			shiftFlag = true;
			ctrlFlag = false;
		} else {
			shiftFlag = false;
			ctrlFlag = false;
		}
	}

	@Override
	public void keyReleased(KeyEvent e) {
		// Releasing any key, not only Ctrl or Shift, ends wheel control until a modifier is
		// pressed again.
		ctrlFlag = false;
		shiftFlag = false;
	}

}
