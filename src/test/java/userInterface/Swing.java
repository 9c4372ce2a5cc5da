/*
 * Test helpers run Gui actions on the event thread from the test thread and answer any modal
 * dialog those actions open. run posts the action, then every 20 ms scans showing dialogs on the
 * event thread until the action finishes. get and find build on it.
 */
package userInterface;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

//Hilfen für die Oberflächentests: Aktionen auf dem Event-Thread, Meldungen und Dateiauswahl beantworten
final class Swing {

	//führt die Aktion auf dem Event-Thread aus, wählt in jeder Dateiauswahl die Datei und schließt jede Meldung; gibt die Meldungen zurück
	static List<String> run(Runnable action, File choice) throws Exception {
		AtomicBoolean done = new AtomicBoolean();
		AtomicReference<RuntimeException> error = new AtomicReference<>();
		List<String> messages = new ArrayList<>();
		// invokeLater keeps the test thread free to answer a modal dialog that blocks the action.
		SwingUtilities.invokeLater(() -> {
			try {
				action.run();
			} catch (RuntimeException e) {
				error.set(e);
			} finally {
				done.set(true);
			}
		});
		while(!done.get()) {
			Thread.sleep(20);
			// While a modal dialog blocks the action, Swing keeps dispatching events, so this scan
			// still runs and can close the dialog or approve the file.
			SwingUtilities.invokeAndWait(() -> {
				for(Window window : Window.getWindows()) {
					if(window instanceof JDialog && window.isShowing()) {
						JFileChooser chooser = find((JDialog) window, JFileChooser.class);
						if(chooser != null) {
							chooser.setSelectedFile(choice);
							chooser.approveSelection();
						} else {
							JOptionPane pane = find((JDialog) window, JOptionPane.class);
							messages.add(String.valueOf(pane.getMessage()));
							window.dispose();
						}
					}
				}
			});
		}
		// A runtime exception from the event thread is rethrown on the test thread.
		if(error.get() != null) {
			throw error.get();
		}
		return messages;
	}

	static List<String> run(Runnable action) throws Exception {
		return run(action, null);
	}

	static <T> T get(Callable<T> value) throws Exception {
		AtomicReference<T> result = new AtomicReference<>();
		run(() -> {
			try {
				result.set(value.call());
			} catch (Exception e) {
				// Checked exceptions are wrapped so run can carry them back.
				throw new RuntimeException(e);
			}
		});
		return result.get();
	}

	/**
	 * Depth-first search in child order, returning the first match or null.
	 */
	static <T> T find(Container container, Class<T> type) {
		for(Component component : container.getComponents()) {
			if(type.isInstance(component)) {
				return type.cast(component);
			}
			if(component instanceof Container) {
				T found = find((Container) component, type);
				if(found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
