package userInterface;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

public class KeyMouseListener implements KeyListener, MouseWheelListener {
	
	Gui.PanelForCoordinate panel = null;
	
	public KeyMouseListener(Gui.PanelForCoordinate panel) {
		super();
		this.panel = panel;
	}

	private boolean ctrlFlag = false;
	private boolean shiftFlag = false;

	@Override
	public void mouseWheelMoved(MouseWheelEvent e) {
		if(ctrlFlag) {
			int scrollType = e.getWheelRotation();
			if(scrollType < 0) {
				int sliderValue = panel.getSlider().getValue();
				panel.getSlider().setValue(++sliderValue);
			} else {
				int sliderValue = panel.getSlider().getValue();
				panel.getSlider().setValue(--sliderValue);
			}
		} else if(shiftFlag) {
			int scrollType = e.getWheelRotation();
			if(scrollType < 0) {
				int sliderValue = panel.getVerticalSlider().getValue();
				panel.getVerticalSlider().setValue(++sliderValue);
			} else {
				int sliderValue = panel.getVerticalSlider().getValue();
				panel.getVerticalSlider().setValue(--sliderValue);
			}
		}
	}

	@Override
	public void keyTyped(KeyEvent e) {
		
	}

	@Override
	public void keyPressed(KeyEvent e) {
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
		ctrlFlag = false;
		shiftFlag = false;
	}

}
