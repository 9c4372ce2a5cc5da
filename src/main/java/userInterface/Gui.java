package userInterface;

import applicationLogic.Fraction;
import drameVia.Access;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.WindowConstants;

//Hauptfenster und Programmstart von USIPLEX
public class Gui {

	JFrame frame_Main;
	JTabbedPane tabbedPane;

	//Ansichts- und Sitzungseinstellungen
	boolean fractionView = true;
	boolean simpleView = true;
	boolean mathematicalView = false;
	boolean showGraphic = false;
	boolean specialCasesAllowed = true;

	JMenuItem mntm_OpenExercise;
	JMenuItem mntm_SaveExercise;
	JMenuItem mntm_Screenshot;
	JMenuItem mntm_ChangeDirectory;
	JMenuItem mntm_OpenDirectory;
	JMenuItem mntm_Exit;
	JMenuItem mntm_Help;
	JRadioButtonMenuItem rdbtnmntm_Fraction;
	JRadioButtonMenuItem rdbtnmntm_Decimal;
	JRadioButtonMenuItem rdbtnmntm_Simple;
	JRadioButtonMenuItem rdbtnmntm_Mathematical;
	JCheckBoxMenuItem chckbxmntm_Graphic;
	JCheckBoxMenuItem chckbxmntm_SpecialCases;

	PanelForCoordinate panelForCoordinate;

	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					Gui window = new Gui();
					window.frame_Main.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public Gui() {
		initialize();
	}

	private void initialize() {
		frame_Main = new JFrame("USIPLEX");
		frame_Main.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		frame_Main.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				exit();
			}
		});

		//letzte Fenstergröße, Ansicht und Sonderfall-Einstellung laden
		frame_Main.setSize(1280, 800);
		frame_Main.setLocation((Toolkit.getDefaultToolkit().getScreenSize().width - frame_Main.getWidth()) / 2, (Toolkit.getDefaultToolkit().getScreenSize().height - frame_Main.getHeight()) / 2);
		try {
			Object[] rectangle = Access.loadRectangle();
			if(rectangle != null) {
				frame_Main.setBounds((Rectangle) rectangle[1]);
				frame_Main.setExtendedState((int) rectangle[0]);
			}
			boolean[] view = Access.loadView();
			fractionView = view[0];
			simpleView = view[1];
			mathematicalView = view[2];
			showGraphic = view[3];
			specialCasesAllowed = Access.loadSpecialCase();
		} catch (Exception e) {
			showMessage(e.getMessage());
		}

		initializeMenu();

		tabbedPane = new JTabbedPane();
		tabbedPane.addTab("Simplex", new JPanel(new BorderLayout()));
		tabbedPane.addTab("Gauß", new JPanel(new BorderLayout()));
		frame_Main.getContentPane().add(tabbedPane);

		panelForCoordinate = new PanelForCoordinate();
	}

	private void initializeMenu() {
		JMenuBar menuBar = new JMenuBar();
		frame_Main.setJMenuBar(menuBar);

		//Menü Datei
		JMenu mn_File = new JMenu("Datei");
		menuBar.add(mn_File);
		mntm_OpenExercise = new JMenuItem("Aufgabe öffnen…");
		mn_File.add(mntm_OpenExercise);
		mntm_SaveExercise = new JMenuItem("Aufgabe speichern…");
		mn_File.add(mntm_SaveExercise);
		mntm_Screenshot = new JMenuItem("Screenshot speichern");
		mntm_Screenshot.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				//das Fenster wird in ein Bild gezeichnet und im Speicherort abgelegt
				BufferedImage screenshot = new BufferedImage(frame_Main.getWidth(), frame_Main.getHeight(), BufferedImage.TYPE_INT_RGB);
				Graphics g = screenshot.getGraphics();
				frame_Main.paint(g);
				g.dispose();
				try {
					Access.saveScreenshot(screenshot);
				} catch (Exception e1) {
					showMessage(e1.getMessage());
				}
			}
		});
		mn_File.add(mntm_Screenshot);
		mn_File.addSeparator();
		mntm_ChangeDirectory = new JMenuItem("Speicherort ändern…");
		mntm_ChangeDirectory.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JFileChooser fileChooser = new JFileChooser();
				fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
				if(fileChooser.showOpenDialog(frame_Main) == JFileChooser.APPROVE_OPTION) {
					try {
						Access.setDirectoty(fileChooser.getSelectedFile().getAbsolutePath());
					} catch (Exception e1) {
						showMessage(e1.getMessage());
					}
				}
			}
		});
		mn_File.add(mntm_ChangeDirectory);
		mntm_OpenDirectory = new JMenuItem("Speicherort öffnen");
		mntm_OpenDirectory.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					Access.openDirectory();
				} catch (Exception e1) {
					showMessage("Der Speicherort kann nicht geöffnet werden: " + e1.getMessage());
				}
			}
		});
		mn_File.add(mntm_OpenDirectory);
		mn_File.addSeparator();
		mntm_Exit = new JMenuItem("Beenden");
		mntm_Exit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				exit();
			}
		});
		mn_File.add(mntm_Exit);

		//Menü Ansicht
		JMenu mn_View = new JMenu("Ansicht");
		menuBar.add(mn_View);
		ActionListener viewListener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				fractionView = rdbtnmntm_Fraction.isSelected();
				simpleView = rdbtnmntm_Simple.isSelected();
				mathematicalView = rdbtnmntm_Mathematical.isSelected();
				showGraphic = chckbxmntm_Graphic.isSelected();
				refresh();
			}
		};
		rdbtnmntm_Fraction = new JRadioButtonMenuItem("Brüche", fractionView);
		rdbtnmntm_Decimal = new JRadioButtonMenuItem("Dezimalzahlen", !fractionView);
		ButtonGroup numberGroup = new ButtonGroup();
		numberGroup.add(rdbtnmntm_Fraction);
		numberGroup.add(rdbtnmntm_Decimal);
		rdbtnmntm_Simple = new JRadioButtonMenuItem("Einfache Ansicht", simpleView);
		rdbtnmntm_Mathematical = new JRadioButtonMenuItem("Mathematische Ansicht", !simpleView);
		ButtonGroup formGroup = new ButtonGroup();
		formGroup.add(rdbtnmntm_Simple);
		formGroup.add(rdbtnmntm_Mathematical);
		chckbxmntm_Graphic = new JCheckBoxMenuItem("Grafik anzeigen", showGraphic);
		for(JMenuItem item : new JMenuItem[] {rdbtnmntm_Fraction, rdbtnmntm_Decimal, null, rdbtnmntm_Simple, rdbtnmntm_Mathematical, null, chckbxmntm_Graphic}) {
			if(item == null) {
				mn_View.addSeparator();
			} else {
				item.addActionListener(viewListener);
				mn_View.add(item);
			}
		}

		//Menü Einstellungen
		JMenu mn_Settings = new JMenu("Einstellungen");
		menuBar.add(mn_Settings);
		chckbxmntm_SpecialCases = new JCheckBoxMenuItem("Sonderfälle zulassen", specialCasesAllowed);
		chckbxmntm_SpecialCases.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				specialCasesAllowed = chckbxmntm_SpecialCases.isSelected();
			}
		});
		mn_Settings.add(chckbxmntm_SpecialCases);

		//Menü Hilfe
		JMenu mn_Help = new JMenu("Hilfe");
		menuBar.add(mn_Help);
		mntm_Help = new JMenuItem("Eingabehilfe");
		mntm_Help.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				UserExplanation.example();
			}
		});
		mn_Help.add(mntm_Help);
	}

	//speichert die Sitzungseinstellungen
	void saveSettings() {
		try {
			Access.save(frame_Main.getExtendedState(), frame_Main.getBounds(), fractionView, specialCasesAllowed, simpleView, mathematicalView, showGraphic);
		} catch (Exception e) {
			showMessage(e.getMessage());
		}
	}

	//speichert die Einstellungen und beendet das Programm
	private void exit() {
		saveSettings();
		System.exit(0);
	}

	//zeichnet alles Angezeigte in der aktuellen Ansicht neu
	void refresh() {
		frame_Main.revalidate();
		frame_Main.repaint();
	}

	//jeder Fehler und Hinweis erreicht den Benutzer als Meldung
	void showMessage(String message) {
		JOptionPane.showMessageDialog(frame_Main, message, "USIPLEX", JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * Die eine Stelle, über die jede angezeigte Fraktion entsprechend der Ansichtseinstellung umgewandelt wird
	 */
	String[][] display(Fraction[][] tableau) {
		if(!fractionView) {
			return Access.convertToRoundedDecimalTableau(tableau);
		} else if(simpleView) {
			return Access.convertToStringTableau(tableau);
		}
		return Access.convertToHtmlTableau(tableau);
	}

	String[] display(Fraction[] row) {
		if(!fractionView) {
			return Access.convertToRoundedDecimalRow(row);
		} else if(simpleView) {
			return Access.convertToStringRow(row);
		}
		return Access.convertToHtmlRow(row);
	}

	String display(Fraction fraction) {
		if(fraction == null) {
			return null;
		} else if(!fractionView) {
			return Access.convertToDecimal(fraction);
		} else if(simpleView) {
			return fraction.toString();
		}
		return fraction.toHtmlString();
	}

	//Grafik einer Aufgabe mit zwei Variablen
	class PanelForCoordinate extends JPanel {

		private JSlider slider = new JSlider(JSlider.HORIZONTAL, 1, 100, 20);
		private JSlider verticalSlider = new JSlider(JSlider.VERTICAL, 1, 100, 20);

		PanelForCoordinate() {
			setBackground(Color.WHITE);
			setPreferredSize(new Dimension(400, 400));
			setFocusable(true);
			KeyMouseListener keyMouseListener = new KeyMouseListener(this);
			addKeyListener(keyMouseListener);
			addMouseWheelListener(keyMouseListener);
			addMouseListener(new MouseAdapter() {
				@Override
				public void mouseEntered(MouseEvent e) {
					requestFocusInWindow();
				}
			});
			slider.addChangeListener(e -> repaint());
			verticalSlider.addChangeListener(e -> repaint());
		}

		public JSlider getSlider() {
			return slider;
		}

		public JSlider getVerticalSlider() {
			return verticalSlider;
		}
	}
}
