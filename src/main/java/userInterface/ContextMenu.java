/*
 * Attaches a right-click menu with cut, copy, paste, delete and select-all entries to one text
 * component. The mouse listener shows the menu and enables or disables entries by their position.
 * One shared action listener picks the operation from each entry's label, so both the labels and
 * the order of the adds carry meaning.
 */
package userInterface;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.text.JTextComponent;

public class ContextMenu {
	private JPopupMenu menu = new JPopupMenu();
	
	private JMenuItem entry = null;
	
	public ContextMenu(JTextComponent comp) {
		try {
			// This sets the look and feel for the whole application, not just for this menu; on
			// any failure the current look and feel stays.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (ClassNotFoundException e1) {
		} catch (InstantiationException e1) {
		} catch (IllegalAccessException e1) {
		} catch (UnsupportedLookAndFeelException e1) {
		}
		
		ActionListener al = new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Every action, delete and select-all included, is skipped when no system
				// clipboard is available.
				if(comp.getToolkit().getSystemClipboard() != null) {
					// The action command defaults to the menu item's text, so these strings must
					// match the labels given below exactly.
					if(e.getActionCommand().equals("Ausschneiden")) {
						comp.cut();
					} else if(e.getActionCommand().equals("Kopieren")) {
						comp.copy();
					} else if(e.getActionCommand().equals("Einfügen")) {
						comp.paste();
					} else if(e.getActionCommand().equals("Löschen")) {
						comp.setText("");
					} else if(e.getActionCommand().equals("Alles markieren")) {
						comp.selectAll();
					}
				}
			}
		};
		
		comp.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent me) {
				// Some platforms report the popup trigger on press and others on release, so both
				// events run the same check.
				mouseReleased(me);
			}

			@Override
			public void mouseReleased(MouseEvent me) {
				if(me.isPopupTrigger()) {
					comp.requestFocus();
					// paste and delete are only available for editable components
					if(comp.isEditable()) {
						// Indexes 2 and 3 are the paste and delete items, which relies on the
						// order of the adds below (the separator is index 4).
						menu.getComponent(2).setEnabled(true);
						menu.getComponent(3).setEnabled(true);
					} else {
						menu.getComponent(2).setEnabled(false);
						menu.getComponent(3).setEnabled(false);
					}
					menu.show(me.getComponent(), me.getX(), me.getY());
				}
			}
		});
		
		entry = new JMenuItem("Ausschneiden");
		menu.add(entry); entry.addActionListener(al);

		entry = new JMenuItem("Kopieren");
		menu.add(entry); entry.addActionListener(al);

		entry = new JMenuItem("Einfügen");
		menu.add(entry); entry.addActionListener(al);

		entry = new JMenuItem("Löschen");
		menu.add(entry); entry.addActionListener(al);

		menu.addSeparator();

		entry = new JMenuItem("Alles markieren");
		menu.add(entry); entry.addActionListener(al);

	}

}
