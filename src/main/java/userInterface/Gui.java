/*
 * Runs a step-by-step trainer for the simplex method and for Gauss elimination in one Swing window
 * with two tabs. At start-up it loads the window bounds and view settings through Access, and
 * exit() saves them again. In each tab a start method reads the input fields and builds the first
 * tableau or matrix in fields of Gui, then begins a round. A round asks for one step at a time in
 * a StepPanel. Its check and solution buttons call simplexStep or gaussStep, which compare the
 * entry with a value computed ahead through Access, show the accepted value and prepare the next
 * step, until the last step replaces the tableau or matrix and starts the next round. display and
 * plain turn every Fraction into text for the current view, and refresh re-renders both step
 * panels and the graphic.
 */
package userInterface;

import applicationLogic.AlgorithmEndedException;
import applicationLogic.BadDecimalException;
import applicationLogic.BadFractionException;
import applicationLogic.DualDegenerationException;
import applicationLogic.DualSimplexNotUsedException;
import applicationLogic.EndlessExerciseException;
import applicationLogic.Fraction;
import applicationLogic.NoResultException;
import applicationLogic.OverflowException;
import applicationLogic.PrimalDegenerationException;
import drameVia.Access;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

//Hauptfenster und Programmstart von USIPLEX
public class Gui {

	//die Zeichen der Nebenbedingungen, wie die Administration sie vergleicht
	static final String LESS_EQUAL = "<html>&nbsp;&le;</html>";
	/**
	 * The symbol strings are compared with equals in startSimplex and stored in saved exercises,
	 * so combo box entries, files and these constants must match exactly, including the leading
	 * space of EQUAL.
	 */
	static final String GREATER_EQUAL = "<html>&nbsp;&ge;</html>";
	static final String EQUAL = " =";

	JFrame frame_Main;
	JTabbedPane tabbedPane;

	//Ansichts- und Sitzungseinstellungen
	boolean fractionView = true;
	/**
	 * display reads only fractionView and simpleView; a false fractionView shows decimals whatever
	 * simpleView says, and refresh reads showGraphic.
	 */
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

	/**
	 * Builds the window on the event dispatch thread; if construction throws, the trace is printed
	 * and no window appears.
	 */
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
		// Closing is routed through exit() so that settings are saved before the process ends.
		frame_Main.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		frame_Main.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				exit();
			}
		});

		//letzte Fenstergröße, Ansicht und Sonderfall-Einstellung laden
		frame_Main.setSize(1280, 800);
		// Default size centred on the screen, used when no saved bounds exist or loading fails.
		frame_Main.setLocation((Toolkit.getDefaultToolkit().getScreenSize().width - frame_Main.getWidth()) / 2, (Toolkit.getDefaultToolkit().getScreenSize().height - frame_Main.getHeight()) / 2);
		try {
			// loadRectangle yields {extended state, bounds} or null; bounds are set first so that
			// a maximized state is restored on top of the normal bounds.
			Object[] rectangle = Access.loadRectangle();
			if(rectangle != null) {
				frame_Main.setBounds((Rectangle) rectangle[1]);
				frame_Main.setExtendedState((int) rectangle[0]);
			}
			// The view array is read by index as fraction, simple, mathematical, graphic, which
			// differs from the argument order of Access.save, so both sides must be kept in step.
			boolean[] view = Access.loadView();
			fractionView = view[0];
			simpleView = view[1];
			mathematicalView = view[2];
			showGraphic = view[3];
			specialCasesAllowed = Access.loadSpecialCase();
		} catch (Exception e) {
			// On any loading failure the user sees the message and the fields not yet loaded keep
			// their initial values.
			showMessage(e.getMessage());
		}

		// Must run after the settings are loaded, because the menu items take their initial
		// selection from these fields.
		initializeMenu();

		// Created before the Simplex tab, which places it in its work area, and before
		// buildExerciseInput, whose refresh calls setVisible on it.
		panelForCoordinate = new PanelForCoordinate();

		// The Simplex tab is built before the Gauss tab, so a non-null stepPanel_Gauss in refresh
		// means both step panels exist.
		tabbedPane = new JTabbedPane();
		tabbedPane.addTab("Simplex", initializeSimplex());
		tabbedPane.addTab("Gauß", initializeGauss());
		frame_Main.getContentPane().add(tabbedPane);
	}

	private void initializeMenu() {
		JMenuBar menuBar = new JMenuBar();
		frame_Main.setJMenuBar(menuBar);

		//Menü Datei
		JMenu mn_File = new JMenu("Datei");
		menuBar.add(mn_File);
		mntm_OpenExercise = new JMenuItem("Aufgabe öffnen…");
		mntm_OpenExercise.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JFileChooser fileChooser = new JFileChooser();
				if(fileChooser.showOpenDialog(frame_Main) == JFileChooser.APPROVE_OPTION) {
					try {
						// A file that cannot be read ends in a message and leaves the current
						// input unchanged.
						openExercise(Access.openExercise(fileChooser.getSelectedFile().getAbsolutePath()));
					} catch (Exception e1) {
						showMessage(e1.getMessage());
					}
				}
			}
		});
		mn_File.add(mntm_OpenExercise);
		mntm_SaveExercise = new JMenuItem("Aufgabe speichern…");
		mntm_SaveExercise.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// readExercise returns null after it has shown its own message, and then the save
				// dialog is not opened at all.
				Fraction[][] exercise = readExercise();
				JFileChooser fileChooser = new JFileChooser();
				if(exercise != null && fileChooser.showSaveDialog(frame_Main) == JFileChooser.APPROVE_OPTION) {
					try {
						// Arguments follow the same order as the array that openExercise reads
						// back: exercise, symbols, max flag, special cases, dual algorithm,
						// domains, duality.
						Access.saveExercise(exercise, readSymbols(), comboBox_Max.getSelectedIndex() == 0, specialCasesAllowed, chckbx_DualAlgorithm.isSelected(), readDomains(), chckbx_Duality.isSelected(), fileChooser.getSelectedFile().getAbsolutePath());
					} catch (Exception e1) {
						showMessage(e1.getMessage());
					}
				}
			}
		});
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
				// Only a directory can be picked, and Access uses it as the place for screenshots
				// and other saved data.
				fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
				if(fileChooser.showOpenDialog(frame_Main) == JFileChooser.APPROVE_OPTION) {
					try {
						Access.setDirectory(fileChooser.getSelectedFile().getAbsolutePath());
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
		// One listener serves all view items and reads every item's state rather than the event,
		// so the four fields stay consistent whichever item fired, then refresh redraws
		// everything.
		ActionListener viewListener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				fractionView = rdbtnmntm_Fraction.isSelected();
				simpleView = rdbtnmntm_Simple.isSelected();
				mathematicalView = rdbtnmntm_Mathematical.isSelected();
				showGraphic = chckbxmntm_Graphic.isSelected();
				refresh();
			}
		};
		// Each ButtonGroup makes its pair mutually exclusive; the mathematical item starts as the
		// opposite of simpleView.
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
		// A null entry in this array stands for a separator in the menu.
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
				// Only the field changes; it takes effect at the next generate, start or save.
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
			// A failed save is shown in a modal dialog; exit() still closes the program after the
			// dialog is dismissed.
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
		// During construction buildExerciseInput calls refresh before the step panels exist, so
		// rendering is skipped until the Gauss panel, built last, is present.
		if(stepPanel_Gauss != null) {
			stepPanel_Simplex.render();
			stepPanel_Gauss.render();
		}
		//die Grafik nur bei zwei Variablen, von denen keine frei ist
		panelForCoordinate.setVisible(showGraphic && solvedExercise != null && solvedExercise[0].length == 3 && !solvedDomains[0] && !solvedDomains[1]);
		panelForCoordinate.repaint();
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
		// Decimal view wins; fractions are shown as plain strings in the simple view and as HTML
		// in the mathematical view.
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
		// A null cell, such as the missing right side of the objective row, stays null and is
		// shown as an empty label.
		if(fraction == null) {
			return null;
		} else if(!fractionView) {
			return Access.convertToDecimal(fraction);
		} else if(simpleView) {
			return fraction.toString();
		}
		return fraction.toHtmlString();
	}

	/**
	 * Reiter "Simplex": Eingabe der Aufgabe
	 */
	JSpinner spinner_Variables;
	JSpinner spinner_SideConditions;
	JComboBox<String> comboBox_Max;
	JCheckBox chckbx_DualAlgorithm;
	JCheckBox chckbx_Duality;
	JButton btn_Generate;
	JButton btn_GenerateDual;
	JButton btn_Start;
	JPanel panel_Input;
	JCheckBox[] chckbx_Domains;
	JTextField[][] txt_Exercise;
	JComboBox<String>[] comboBox_Symbols;
	JLabel lbl_Exercise;
	JLabel lbl_Dual;
	StepPanel stepPanel_Simplex;

	//Zustand der Simplex-Bearbeitung
	static final int PRIMAL = 0;
	static final int DUAL = 1;
	static final int M = 2;
	/**
	 * The last column holds b; rows follow the basis, then the F row, and during the M phase one
	 * further M row.
	 */
	Fraction[][] tableau;
	String[] header;
	String[] basis;
	boolean mPhase;
	/**
	 * Number of y columns that are cut from the header when the M phase ends.
	 */
	int factitiousVariables;
	/**
	 * Number of decision columns including the primed copies of free variables, which is how many
	 * values the result shows.
	 */
	int variableColumns;
	boolean minimize;
	Fraction[][] solvedExercise;
	boolean[] solvedDomains;
	int iteration;
	/**
	 * Current step 1 to 7 within an iteration; the step fields below hold the correct values
	 * computed in advance.
	 */
	int step;
	int pivotColumn;
	int pivotRow;
	Fraction[] quotients;
	Fraction pivotFactor;
	Fraction[][] pivotTableau;
	Fraction[] factors;
	Fraction[][] nextTableau;
	/**
	 * Stack of {tableau, header copy, basis copy}, pushed before each accepted iteration and
	 * popped by the back button.
	 */
	ArrayDeque<Object[]> history = new ArrayDeque<Object[]>();

	private JComponent initializeSimplex() {
		JPanel panel_Settings = new JPanel(new FlowLayout(FlowLayout.LEFT));
		// Both sizes range from 1 to 10 with 2 as default.
		spinner_Variables = new JSpinner(new SpinnerNumberModel(2, 1, 10, 1));
		spinner_SideConditions = new JSpinner(new SpinnerNumberModel(2, 1, 10, 1));
		// Any size change rebuilds the grid and discards everything typed so far.
		ChangeListener sizeListener = new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				buildExerciseInput();
			}
		};
		spinner_Variables.addChangeListener(sizeListener);
		spinner_SideConditions.addChangeListener(sizeListener);
		comboBox_Max = new JComboBox<String>(new String[] {"Maximiere", "Minimiere"});
		chckbx_DualAlgorithm = new JCheckBox("Dualer Simplex");
		chckbx_Duality = new JCheckBox("Dualität");
		btn_Generate = new JButton("Aufgabe generieren");
		btn_Generate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// A generated exercise comes without symbols, so every constraint is set to
				// less-or-equal.
				fillExercise(Access.generateSimplexExercise(variables(), sideConditions(), specialCasesAllowed, comboBox_Max.getSelectedIndex() == 0, readDomains()), null);
			}
		});
		btn_GenerateDual = new JButton("Duale Aufgabe generieren");
		btn_GenerateDual.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				fillExercise(Access.generateDualExercise(variables(), sideConditions(), specialCasesAllowed, comboBox_Max.getSelectedIndex() == 0, readDomains()), null);
				// The dual exercise is meant for the dual simplex, so that option is switched on
				// with it.
				chckbx_DualAlgorithm.setSelected(true);
			}
		});
		btn_Start = new JButton("Start");
		btn_Start.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				startSimplex();
			}
		});
		panel_Settings.add(new JLabel("Variablen"));
		panel_Settings.add(spinner_Variables);
		panel_Settings.add(new JLabel("Nebenbedingungen"));
		panel_Settings.add(spinner_SideConditions);
		for(JComponent component : new JComponent[] {comboBox_Max, chckbx_DualAlgorithm, chckbx_Duality, btn_Generate, btn_GenerateDual, btn_Start}) {
			panel_Settings.add(component);
		}

		panel_Input = new JPanel(new GridBagLayout());
		buildExerciseInput();
		lbl_Exercise = new JLabel();
		lbl_Exercise.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 14));
		lbl_Dual = new JLabel();
		lbl_Dual.setFont(lbl_Exercise.getFont());
		// true adds the back button; the anonymous subclass routes both check buttons to
		// simplexStep.
		stepPanel_Simplex = new StepPanel(true) {
			void step(boolean solution) {
				simplexStep(solution);
			}
		};

		JPanel panel_Work = new JPanel(new FlowLayout(FlowLayout.LEFT));
		panel_Work.add(stepPanel_Simplex);
		panel_Work.add(panelForCoordinate);
		Box box = Box.createVerticalBox();
		JPanel panel_InputLeft = new JPanel(new FlowLayout(FlowLayout.LEFT));
		panel_InputLeft.add(panel_Input);
		for(JComponent component : new JComponent[] {panel_Settings, panel_InputLeft, lbl_Exercise, lbl_Dual, panel_Work}) {
			component.setAlignmentX(JComponent.LEFT_ALIGNMENT);
			box.add(component);
		}
		JPanel panel_Simplex = new JPanel(new BorderLayout());
		panel_Simplex.add(box, BorderLayout.NORTH);
		JScrollPane scrollPane = new JScrollPane(panel_Simplex);
		scrollPane.getVerticalScrollBar().setUnitIncrement(20);
		return scrollPane;
	}

	int variables() {
		return (int) spinner_Variables.getValue();
	}

	int sideConditions() {
		return (int) spinner_SideConditions.getValue();
	}

	//baut das Eingaberaster der Aufgabe entsprechend der Spinner neu auf
	@SuppressWarnings("unchecked")
	void buildExerciseInput() {
		// Columns: 0 row names, 1..n coefficients, n+1 symbol, n+2 right side; rows: 0 free
		// checkboxes, 1 variable labels, 2.. objective and constraints; e.g. n = 2, m = 2 gives
		// txt_Exercise 3 by 3.
		int n = variables();
		int m = sideConditions();
		panel_Input.removeAll();
		chckbx_Domains = new JCheckBox[n];
		txt_Exercise = new JTextField[m + 1][n + 1];
		comboBox_Symbols = new JComboBox[m + 1];
		for(int j = 0; j < n; j++) {
			chckbx_Domains[j] = new JCheckBox("x" + (j + 1) + " frei");
			panel_Input.add(chckbx_Domains[j], cell(j + 1, 0));
			panel_Input.add(new JLabel("x" + (j + 1)), cell(j + 1, 1));
		}
		for(int i = 0; i <= m; i++) {
			panel_Input.add(new JLabel(i == 0 ? "F" : i + ". Nebenbedingung"), cell(0, i + 2));
			for(int j = 0; j < n; j++) {
				txt_Exercise[i][j] = newField();
				panel_Input.add(txt_Exercise[i][j], cell(j + 1, i + 2));
			}
			// The objective row gets no symbol and no right side, so txt_Exercise[0][n] and
			// comboBox_Symbols[0] stay null, and every reader skips them.
			if(i > 0) {
				comboBox_Symbols[i] = new JComboBox<String>(new String[] {LESS_EQUAL, GREATER_EQUAL, EQUAL});
				panel_Input.add(comboBox_Symbols[i], cell(n + 1, i + 2));
				txt_Exercise[i][n] = newField();
				panel_Input.add(txt_Exercise[i][n], cell(n + 2, i + 2));
			}
		}
		refresh();
	}

	//füllt Eingabe und Einstellungen aus einer geöffneten Aufgabe: {exercise, inequalitySymbols, maxProblem, specialCasesAllowed, dualAlgorithm, domains, dualityMode}
	void openExercise(Object[] file) {
		Fraction[][] exercise = (Fraction[][]) file[0];
		boolean[] domains = (boolean[]) file[5];
		// Changing the spinners fires the size listener, which rebuilds the grid at the file's
		// size before filling, e.g. 3 rows of 3 cells give 2 variables and 2 constraints.
		spinner_Variables.setValue(exercise[0].length - 1);
		spinner_SideConditions.setValue(exercise.length - 1);
		fillExercise(exercise, (String[]) file[1]);
		comboBox_Max.setSelectedIndex((boolean) file[2] ? 0 : 1);
		specialCasesAllowed = (boolean) file[3];
		chckbxmntm_SpecialCases.setSelected(specialCasesAllowed);
		chckbx_DualAlgorithm.setSelected((boolean) file[4]);
		// Domains are set after the rebuild, since the rebuild creates new checkboxes.
		for(int j = 0; j < domains.length; j++) {
			chckbx_Domains[j].setSelected(domains[j]);
		}
		chckbx_Duality.setSelected((boolean) file[6]);
	}

	//trägt eine Aufgabe in das Eingaberaster ein (ohne Zeichen: alle ≤)
	void fillExercise(Fraction[][] exercise, String[] inequalitySymbols) {
		// Loops over the exercise's own size, so it must fit the current grid; null fields are
		// skipped and symbol index 0 is unused.
		for(int i = 0; i < exercise.length; i++) {
			for(int j = 0; j < exercise[i].length; j++) {
				if(txt_Exercise[i][j] != null) {
					txt_Exercise[i][j].setText(plain(exercise[i][j]));
				}
			}
			if(i > 0) {
				comboBox_Symbols[i].setSelectedItem(inequalitySymbols == null ? LESS_EQUAL : inequalitySymbols[i]);
			}
		}
	}

	boolean[] readDomains() {
		boolean[] domains = new boolean[chckbx_Domains.length];
		for(int j = 0; j < domains.length; j++) {
			domains[j] = chckbx_Domains[j].isSelected();
		}
		return domains;
	}

	String[] readSymbols() {
		// Index 0 stays null, matching the objective row, which has no symbol.
		String[] inequalitySymbols = new String[comboBox_Symbols.length];
		for(int i = 1; i < inequalitySymbols.length; i++) {
			inequalitySymbols[i] = (String) comboBox_Symbols[i].getSelectedItem();
		}
		return inequalitySymbols;
	}

	//liest die Aufgabe und prüft jedes Feld; bei einem Fehler wird die Meldung gezeigt und null zurückgegeben
	Fraction[][] readExercise() {
		// The names only label the error dialog; e.g. with n = 2 an invalid field at row 1, column
		// 2 is named "1. Nebenbedingung, rechte Seite".
		String[] rowNames = new String[txt_Exercise.length];
		String[] columnNames = new String[txt_Exercise[0].length];
		for(int i = 0; i < rowNames.length; i++) {
			rowNames[i] = i == 0 ? "F" : i + ". Nebenbedingung";
		}
		for(int j = 0; j < columnNames.length; j++) {
			columnNames[j] = j == columnNames.length - 1 ? "rechte Seite" : "x" + (j + 1);
		}
		String[][] strings = readFields(txt_Exercise, rowNames, columnNames);
		try {
			return strings == null ? null : Access.convertToFractionTableau(strings);
		} catch (Exception e) {
			showMessage(e.getMessage());
			return null;
		}
	}

	//prüft jedes Feld mit checkDecimalSize und checkFractionSize; die Meldung nennt das Feld
	String[][] readFields(JTextField[][] fields, String[] rowNames, String[] columnNames) {
		// Stops at the first invalid field, focuses it and returns null; cells of null fields stay
		// null in the result.
		String[][] strings = new String[fields.length][fields[0].length];
		for(int i = 0; i < fields.length; i++) {
			for(int j = 0; j < fields[i].length; j++) {
				if(fields[i][j] != null) {
					strings[i][j] = fields[i][j].getText().trim();
					try {
						Access.checkDecimalSize(strings[i][j]);
						Access.checkFractionSize(strings[i][j]);
					} catch (Exception e) {
						fields[i][j].requestFocusInWindow();
						JOptionPane.showMessageDialog(frame_Main, e.getMessage(), "Eingabefehler: " + rowNames[i] + ", " + columnNames[j], JOptionPane.ERROR_MESSAGE);
						return null;
					}
				}
			}
		}
		return strings;
	}

	//liest die Aufgabe, zeigt sie an und baut das Starttableau
	void startSimplex() {
		// Stops quietly if readExercise failed, since that method has already shown the message.
		Fraction[][] exercise = readExercise();
		if(exercise == null) {
			return;
		}
		String[] inequalitySymbols = readSymbols();
		boolean maxProblem = comboBox_Max.getSelectedIndex() == 0;
		boolean[] domains = readDomains();
		String variable = "x";
		lbl_Exercise.setText(Access.convertAnExerciseToString(exercise, inequalitySymbols, maxProblem, false));
		lbl_Dual.setText("");

		try {
			//Dualität: von hier an wird die duale Aufgabe gelöst
			if(chckbx_Duality.isSelected()) {
				// The dual has one row per primal variable: a free variable gives an equality,
				// otherwise greater-or-equal for a max problem and less-or-equal for a min
				// problem; a dual variable is free when its primal constraint is an equality.
				Fraction[][] dual = Access.convertDualityExercise(exercise, maxProblem, inequalitySymbols);
				String[] dualSymbols = new String[dual.length];
				for(int j = 1; j < dual.length; j++) {
					dualSymbols[j] = domains[j - 1] ? EQUAL : maxProblem ? GREATER_EQUAL : LESS_EQUAL;
				}
				boolean[] dualDomains = new boolean[exercise.length - 1];
				for(int i = 0; i < dualDomains.length; i++) {
					dualDomains[i] = inequalitySymbols[i + 1].equals(EQUAL);
				}
				lbl_Dual.setText(Access.convertAnExerciseToString(dual, dualSymbols, false, true));
				// From here on the dual replaces the exercise; it is solved as a minimization in w
				// variables.
				exercise = dual;
				inequalitySymbols = dualSymbols;
				domains = dualDomains;
				maxProblem = false;
				variable = "w";
			}

			//Minimierung als Maximierung der negierten Zielfunktion
			Fraction[][] work = Access.copyTableau(exercise);
			inequalitySymbols = inequalitySymbols.clone();
			if(!maxProblem) {
				// The objective is negated for a min problem, and the final F value is negated
				// back in beginIteration.
				negate(work[0]);
			}
			//Dualer Simplex: ≥-Zeilen werden mit -1 multipliziert
			if(chckbx_DualAlgorithm.isSelected()) {
				// Greater-or-equal rows are negated into less-or-equal rows, so only equalities
				// remain to force the M method; the dual simplex then starts from negative right
				// sides.
				for(int i = 1; i < work.length; i++) {
					if(inequalitySymbols[i].equals(GREATER_EQUAL)) {
						negate(work[i]);
						inequalitySymbols[i] = LESS_EQUAL;
					}
				}
			}

			//Spaltenbeschriftungen der Variablen (freie Variablen mit negierter Kopie)
			ArrayList<String> captions = new ArrayList<String>();
			for(int j = 0; j < domains.length; j++) {
				captions.add(variable + (j + 1));
				if(domains[j]) {
					captions.add(variable + (j + 1) + "'");
				}
			}
			int columns = captions.size();
			String[] startBasis = new String[work.length - 1];
			int slack = 0;
			int factitious = 0;
			boolean mMethod = false;
			// The M method is needed as soon as any constraint is not less-or-equal.
			for(int i = 1; i < work.length; i++) {
				mMethod = mMethod || !inequalitySymbols[i].equals(LESS_EQUAL);
			}
			// Every row gets a slack except equality rows under the M method; greater-or-equal
			// rows keep their slack, but their basis entry is replaced by a y below.
			for(int i = 1; i < work.length; i++) {
				if(!mMethod || !inequalitySymbols[i].equals(EQUAL)) {
					captions.add("s" + ++slack);
					startBasis[i - 1] = "s" + slack;
				}
			}
			// e.g. rows less-or-equal, greater-or-equal, equal give s1, s2, y1, y2 and basis s1,
			// y1, y2.
			for(int i = 1; i < work.length && mMethod; i++) {
				if(!inequalitySymbols[i].equals(LESS_EQUAL)) {
					captions.add("y" + ++factitious);
					startBasis[i - 1] = "y" + factitious;
				}
			}
			captions.add("b");
			String[] startHeader = captions.toArray(new String[0]);

			//M-Methode, falls ≥ oder = bleiben, sonst das einfache Tableau
			Fraction[][] startTableau;
			if(mMethod) {
				// The M tableau is expanded by the domains, then checked for overflow against a
				// copy of the basis.
				startTableau = Access.convertToQTableau(Access.convertToMTableau(work, inequalitySymbols), domains);
				Access.checkOverflow(startTableau, startBasis.clone(), startHeader);
			} else {
				try {
					// Without the M method the special cases are detected up front; the message is
					// shown, and the run goes on only when special cases are allowed.
					Access.checkExercise(work, maxProblem, domains);
				} catch (EndlessExerciseException | NoResultException e) {
					showMessage(e.getMessage());
					if(!specialCasesAllowed) {
						return;
					}
				}
				startTableau = Access.convertToQTableau(Access.convertToTableau(work), domains);
			}

			// State is assigned only after the start tableau exists, so a failed start leaves the
			// previous run as it was.
			tableau = startTableau;
			header = startHeader;
			basis = startBasis;
			mPhase = mMethod;
			factitiousVariables = factitious;
			variableColumns = columns;
			minimize = !maxProblem;
			solvedExercise = exercise;
			solvedDomains = domains;
			history.clear();
			beginIteration();
		} catch (Exception e) {
			showMessage(e.getMessage());
		}
	}

	//multipliziert eine Zeile mit -1 (leere Zellen bleiben leer)
	private void negate(Fraction[] row) throws BadFractionException, OverflowException {
		for(Fraction fraction : row) {
			if(fraction != null) {
				fraction.multiplication(Access.convertToFraction("-1"));
			}
		}
	}

	/**
	 * Reiter "Gauß": Gauß-Elimination Schritt für Schritt
	 */
	JSpinner spinner_Equations;
	JButton btn_GaussStart;
	JPanel panel_Equations;
	JTextField[][] txt_Equations;
	StepPanel stepPanel_Gauss;

	//Zustand der Gauß-Bearbeitung
	static final int SWITCH_ROW = 0;
	static final int TRANSFORMATION_FACTOR = 1;
	static final int TRANSFORMED_ROW = 2;
	static final int GAUSS_FACTORS = 3;
	static final int NEXT_MATRIX = 4;
	Fraction[][] matrix;
	int currentColumn;
	boolean firstDirection;
	int gaussColumn;
	int gaussStep;
	int rowForSwitch;
	Fraction transformationFactor;
	Fraction[][] transformedMatrix;
	Fraction[] gaussFactors;
	Fraction[][] nextMatrix;

	private JComponent initializeGauss() {
		JPanel panel_Settings = new JPanel(new FlowLayout(FlowLayout.LEFT));
		// From 2 to 10 equations, 3 by default.
		spinner_Equations = new JSpinner(new SpinnerNumberModel(3, 2, 10, 1));
		spinner_Equations.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				buildEquationInput();
			}
		});
		btn_GaussStart = new JButton("Start");
		btn_GaussStart.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				startGauss();
			}
		});
		panel_Settings.add(new JLabel("Gleichungen"));
		panel_Settings.add(spinner_Equations);
		panel_Settings.add(btn_GaussStart);
		panel_Equations = new JPanel(new GridBagLayout());
		buildEquationInput();
		stepPanel_Gauss = new StepPanel(false) {
			void step(boolean solution) {
				gaussStep(solution);
			}
		};

		Box box = Box.createVerticalBox();
		for(JComponent component : new JComponent[] {panel_Settings, panel_Equations, stepPanel_Gauss}) {
			JPanel panel_Left = new JPanel(new FlowLayout(FlowLayout.LEFT));
			panel_Left.add(component);
			panel_Left.setAlignmentX(JComponent.LEFT_ALIGNMENT);
			box.add(panel_Left);
		}
		JPanel panel_Gauss = new JPanel(new BorderLayout());
		panel_Gauss.add(box, BorderLayout.NORTH);
		return new JScrollPane(panel_Gauss);
	}

	//baut n Zeilen mit n Koeffizienten, "=" und der rechten Seite
	void buildEquationInput() {
		// For each row the coefficients sit in columns 0..n-1, "=" in column n and the right side
		// in column n+1; e.g. n = 3 puts the right side in column 4.
		int n = (int) spinner_Equations.getValue();
		panel_Equations.removeAll();
		txt_Equations = new JTextField[n][n + 1];
		for(int i = 0; i < n; i++) {
			for(int j = 0; j <= n; j++) {
				txt_Equations[i][j] = newField();
				if(i == 0) {
					panel_Equations.add(new JLabel(j < n ? "x" + (j + 1) : "rechte Seite"), cell(j < n ? j : j + 1, 0));
				}
				panel_Equations.add(txt_Equations[i][j], cell(j < n ? j : j + 1, i + 1));
			}
			panel_Equations.add(new JLabel("="), cell(n, i + 1));
		}
		refresh();
	}

	void startGauss() {
		int n = txt_Equations.length;
		String[] rowNames = new String[n];
		String[] columnNames = new String[n + 1];
		// Row and column names are only used in error dialogs; the last column caption becomes "b"
		// in the step panel.
		for(int j = 0; j <= n; j++) {
			if(j < n) {
				rowNames[j] = (j + 1) + ". Gleichung";
			}
			columnNames[j] = j < n ? "x" + (j + 1) : "rechte Seite";
		}
		String[][] equations = readFields(txt_Equations, rowNames, columnNames);
		if(equations == null) {
			return;
		}
		matrix = Access.convertEquationsToMatrix(equations);
		currentColumn = 0;
		// The elimination first runs forward through the columns, then back.
		firstDirection = true;
		StepPanel panel = stepPanel_Gauss;
		panel.columnCaptions = columnNames.clone();
		panel.columnCaptions[n] = "b";
		panel.rowCaptions = new String[n];
		for(int i = 0; i < n; i++) {
			panel.rowCaptions[i] = (i + 1) + ".";
		}
		beginGaussRound();
	}

	//beginnt eine Runde: Spalte bestimmen, wenn nötig Zeile tauschen lassen; am Ende die Lösung
	void beginGaussRound() {
		StepPanel panel = stepPanel_Gauss;
		panel.clear();
		panel.values = matrix;
		try {
			// AlgorithmEndedException marks the end: each row's last cell is the value of x1..xn,
			// e.g. matrix[i][3] for n = 3.
			gaussColumn = Access.gaussGetColumn(matrix, currentColumn, firstDirection);
		} catch (AlgorithmEndedException e) {
			panel.resultCaptions = Arrays.copyOf(panel.columnCaptions, matrix.length);
			panel.resultValues = new Fraction[matrix.length];
			for(int i = 0; i < matrix.length; i++) {
				panel.resultValues[i] = matrix[i][matrix.length];
			}
			panel.prepare("Lösung:", StepPanel.NONE, 0, -1);
			panel.btn_Check.setEnabled(false);
			panel.btn_Solution.setEnabled(false);
			return;
		}
		// If the pivot entry cannot be used, a row switch is asked for first; otherwise the round
		// starts with the factor.
		if(!Access.gaussCheckIfMatrixColumnIsValid(matrix, currentColumn, gaussColumn)) {
			rowForSwitch = Access.gaussGetRowForSwitch(matrix, currentColumn, gaussColumn);
			prepareGaussStep(SWITCH_ROW);
		} else {
			prepareGaussStep(TRANSFORMATION_FACTOR);
		}
	}

	//bereitet die Eingabe des Schritts vor und berechnet seinen richtigen Wert
	private void prepareGaussStep(int nextStep) {
		// Each step computes its correct value before the user answers, so gaussStep only
		// compares; the constants are consecutive, so gaussStep + 1 moves to the next step.
		gaussStep = nextStep;
		StepPanel panel = stepPanel_Gauss;
		if(gaussStep == SWITCH_ROW) {
			panel.prepare("Zeile tauschen", StepPanel.ROW_CHOICE, matrix.length, -1);
		} else if(gaussStep == TRANSFORMATION_FACTOR) {
			transformationFactor = Access.gaussGetTransformationFactor(matrix, gaussColumn);
			panel.markedRow = gaussColumn;
			panel.singleCaption = "Transformationsfaktor:";
			panel.prepare("Transformationsfaktor", StepPanel.SINGLE_FIELD, 0, -1);
		} else if(gaussStep == TRANSFORMED_ROW) {
			transformedMatrix = Access.gaussGetTransformedMatrix(matrix, gaussColumn, transformationFactor);
			// GRID_ROW makes only the pivot row editable.
			panel.prepare("Umgeformte Zeile", StepPanel.GRID_ROW, 0, gaussColumn);
		} else if(gaussStep == GAUSS_FACTORS) {
			gaussFactors = Access.gaussGetFactors(transformedMatrix, gaussColumn, currentColumn, firstDirection);
			// The pivot row's own factor field is disabled.
			panel.prepare("Faktoren", StepPanel.ROW_FIELDS, matrix.length, gaussColumn);
		} else {
			nextMatrix = Access.gaussGetNextMatrix(transformedMatrix, gaussFactors, gaussColumn);
			// GRID prefills the pivot row from gridValues, which the TRANSFORMED_ROW step set, and
			// leaves the other rows for the user.
			panel.prepare("Nächste Matrix", StepPanel.GRID, 0, gaussColumn);
		}
	}

	//prüft die Eingabe des aktuellen Schritts (mit solution werden vorher die richtigen Werte eingetragen)
	void gaussStep(boolean solution) {
		StepPanel panel = stepPanel_Gauss;
		try {
			if(gaussStep == SWITCH_ROW) {
				if(solution) {
					panel.choose(rowForSwitch);
				}
				if(!Access.gaussCheckSwitchRow(matrix, currentColumn, rowForSwitch, panel.choice())) {
					wrong(null, null);
					return;
				}
				// Only an accepted choice replaces the matrix, and the panel then shows the
				// swapped rows.
				matrix = Access.gaussGetSwitchedMatrix(matrix, currentColumn, panel.choice());
				panel.values = matrix;
			} else if(gaussStep == TRANSFORMATION_FACTOR) {
				if(solution) {
					panel.txt_Single.setText(plain(transformationFactor));
				}
				if(!Access.checkValue(transformationFactor, panel.txt_Single.getText().trim())) {
					wrong(new JTextField[] {panel.txt_Single}, new boolean[] {false});
					return;
				}
				// The accepted factor stays shown under the matrix for the following steps.
				panel.singleValue = transformationFactor;
			} else if(gaussStep == TRANSFORMED_ROW) {
				if(!checkRow(panel.txt_Grid[gaussColumn], transformedMatrix[gaussColumn], solution)) {
					return;
				}
				panel.gridValues = transformedMatrix;
			} else if(gaussStep == GAUSS_FACTORS) {
				if(!checkRow(panel.txt_Row, gaussFactors, solution)) {
					return;
				}
				panel.besideRows = gaussFactors;
			} else {
				if(!checkGrid(panel.txt_Grid, nextMatrix, solution)) {
					return;
				}
				//erste Richtung bis zur letzten Zeile, dann zurück
				matrix = nextMatrix;
				// With n = 3 the forward pass covers columns 0, 1, 2; then the direction flips
				// without moving, so the next round works column 2 backwards before counting down.
				if(firstDirection && currentColumn < matrix.length - 1) {
					currentColumn++;
				} else if(firstDirection) {
					firstDirection = false;
				} else {
					currentColumn--;
				}
				beginGaussRound();
				return;
			}
			prepareGaussStep(gaussStep + 1);
		} catch (Exception e) {
			showMessage(e.getMessage());
		}
	}

	/**
	 * Reiter "Simplex": die Schritte
	 */
	//beginnt eine Iteration am aktuellen Tableau: M-Phase, duale oder primale Iteration, oder das Ende
	void beginIteration() {
		StepPanel panel = stepPanel_Simplex;
		panel.clear();
		panel.columnCaptions = header;
		panel.rowCaptions = new String[tableau.length];
		for(int i = 0; i < tableau.length; i++) {
			// Rows beyond the basis are captioned F, then M; e.g. a basis of 2 and 4 tableau rows
			// gives s1, y1, F, M.
			panel.rowCaptions[i] = i < basis.length ? basis[i] : i == basis.length ? "F" : "M";
		}
		panel.values = tableau;
		// Back is only possible after at least one accepted iteration.
		panel.btn_Back.setEnabled(!history.isEmpty());
		refresh();
		// Checked before any step, leaving out the M row during the M phase; the message is held
		// back and shown last.
		String degeneration = Access.checkPrimalDegeneration(mPhase ? Arrays.copyOf(tableau, tableau.length - 1) : tableau) ? new PrimalDegenerationException().getMessage() : null;
		try {
			if(mPhase) {
				try {
					// DualSimplexNotUsedException here means no y is left in the basis, so the
					// tableau is turned into a primal one and the method starts again without the
					// M phase.
					pivotColumn = Access.mGetPivotColumn(tableau, basis);
					iteration = M;
					prepareSimplexStep(1);
				} catch (DualSimplexNotUsedException e) {
					//keine Hilfsvariable mehr in der Basis: die M-Phase endet
					tableau = Access.convertMToPrimalTableau(tableau, factitiousVariables);
					// e.g. x1, x2, s1, s2, y1, y2, b with 2 y columns becomes x1, x2, s1, s2, y1,
					// and the last entry is renamed b.
					header = Arrays.copyOf(header, header.length - factitiousVariables);
					header[header.length - 1] = "b";
					mPhase = false;
					beginIteration();
					return;
				}
			} else {
				try {
					// A dual iteration is tried first; when Access finds no dual pivot row, a
					// primal iteration follows.
					pivotRow = Access.dualGetPivotRow(tableau);
					iteration = DUAL;
				} catch (DualSimplexNotUsedException e) {
					pivotColumn = Access.getPivotColumn(tableau);
					iteration = PRIMAL;
				}
				prepareSimplexStep(1);
			}
		} catch (NoResultException e) {
			endSimplex(e.getMessage());
		} catch (AlgorithmEndedException e) {
			//Optimum: die Basisvariablen haben ihr b, die übrigen 0
			String[] names = Arrays.copyOf(header, variableColumns + 1);
			Fraction[] values = new Fraction[names.length];
			try {
				for(int j = 0; j < variableColumns; j++) {
					values[j] = Access.convertToFraction("0");
					for(int i = 0; i < basis.length; i++) {
						if(basis[i].equals(header[j])) {
							values[j] = tableau[i][tableau[i].length - 1];
						}
					}
				}
				names[variableColumns] = "F";
				values[variableColumns] = Access.copyTableau(tableau)[tableau.length - 1][tableau[0].length - 1];
				if(minimize) {
					negate(new Fraction[] {values[variableColumns]});
				}
			} catch (Exception e1) {
				showMessage(e1.getMessage());
			}
			panel.resultCaptions = names;
			panel.resultValues = values;
			endSimplex("Optimale Lösung:");
			// Checked after the result is shown, so this message follows the result.
			if(Access.checkDualDegeneration(tableau, header, basis)) {
				showMessage(new DualDegenerationException().getMessage());
			}
		}
		if(degeneration != null) {
			showMessage(degeneration);
		}
	}

	/**
	 * Both checks are disabled at the end; a popup appears only when no result values are set,
	 * i.e. for an end without an optimum.
	 */
	private void endSimplex(String text) {
		stepPanel_Simplex.prepare(text, StepPanel.NONE, 0, -1);
		stepPanel_Simplex.btn_Check.setEnabled(false);
		stepPanel_Simplex.btn_Solution.setEnabled(false);
		if(stepPanel_Simplex.resultValues == null) {
			showMessage(text);
		}
	}

	//bereitet die Eingabe des Schritts vor
	private void prepareSimplexStep(int nextStep) {
		step = nextStep;
		StepPanel panel = stepPanel_Simplex;
		int constraints = basis.length;
		String title = (iteration == M ? "M-Methode" : iteration == DUAL ? "Dualer Simplex" : "Primaler Simplex") + ", Schritt " + step + ": ";
		// Dual: 1 choose row, 2 quotients under the columns, 3 choose column; primal and M: 1
		// choose column, 2 quotients beside the rows, 3 choose row; then 4 factor, 5 pivot row, 6
		// factors, 7 next tableau.
		if(step == 1 && iteration == DUAL || step == 3 && iteration != DUAL) {
			// Only constraint rows get a choice, so F and M cannot be picked.
			panel.prepare(title + "Pivotzeile wählen", StepPanel.ROW_CHOICE, constraints, -1);
		} else if(step == 1 || step == 3) {
			panel.prepare(title + "Pivotspalte wählen", StepPanel.COLUMN_CHOICE, header.length, -1);
		} else if(step == 2) {
			panel.prepare(title + "Quotienten berechnen", iteration == DUAL ? StepPanel.COLUMN_FIELDS : StepPanel.ROW_FIELDS, quotients.length, -1);
		} else if(step == 4) {
			panel.singleCaption = "Pivotfaktor:";
			panel.prepare(title + "Pivotfaktor", StepPanel.SINGLE_FIELD, 0, -1);
		} else if(step == 5) {
			panel.prepare(title + "Neue Pivotzeile", StepPanel.GRID_ROW, 0, pivotRow);
		} else if(step == 6) {
			panel.prepare(title + "Faktoren", StepPanel.ROW_FIELDS, tableau.length, pivotRow);
		} else {
			panel.prepare(title + "Nächstes Tableau", StepPanel.GRID, 0, pivotRow);
		}
	}

	//prüft die Eingabe des aktuellen Schritts (mit solution werden vorher die richtigen Werte eingetragen)
	void simplexStep(boolean solution) {
		StepPanel panel = stepPanel_Simplex;
		try {
			// Each branch checks the entry, stores the accepted value for display and computes the
			// correct value of the next step.
			if(step == 1 && iteration == DUAL) {
				if(solution) {
					panel.choose(pivotRow);
				}
				if(!Access.dualCheckPivotRow(tableau, pivotRow, panel.choice())) {
					wrong(null, null);
					return;
				}
				// The user's choice replaces the preset row, since the check may accept more than
				// the one row computed ahead.
				pivotRow = panel.choice();
				panel.markedRow = pivotRow;
				quotients = Access.dualGetQuotients(tableau, pivotRow);
			} else if(step == 1) {
				if(solution) {
					panel.choose(pivotColumn);
				}
				// The M phase uses its own check and quotients.
				boolean correct = iteration == M ? Access.mCheckPivotColumn(tableau, pivotColumn, panel.choice()) : Access.checkPivotColumn(tableau, pivotColumn, panel.choice());
				if(!correct) {
					wrong(null, null);
					return;
				}
				pivotColumn = panel.choice();
				panel.markedColumn = pivotColumn;
				quotients = iteration == M ? Access.mGetQuotients(tableau, pivotColumn) : Access.getQuotients(tableau, pivotColumn);
			} else if(step == 2) {
				JTextField[] fields = iteration == DUAL ? panel.txt_Column : panel.txt_Row;
				if(!checkRow(fields, quotients, solution)) {
					return;
				}
				if(iteration == DUAL) {
					panel.underColumns = quotients;
				} else {
					panel.besideRows = quotients;
				}
			} else if(step == 3) {
				// The correct index is derived from the accepted quotients here, and the check may
				// still accept another valid choice.
				int correct = iteration == DUAL ? Access.dualGetPivotColumn(quotients) : Access.getPivotRow(quotients);
				if(solution) {
					panel.choose(correct);
				}
				if(iteration == DUAL ? !Access.dualCheckPivotColumn(tableau, quotients, correct, panel.choice()) : !Access.checkPivotRow(tableau, quotients, correct, panel.choice())) {
					wrong(null, null);
					return;
				}
				if(iteration == DUAL) {
					pivotColumn = panel.choice();
				} else {
					pivotRow = panel.choice();
				}
				panel.markedRow = pivotRow;
				panel.markedColumn = pivotColumn;
				// The pivot factor follows from the pivot entry at the chosen row and column.
				pivotFactor = Access.getPivotFactor(tableau[pivotRow][pivotColumn]);
			} else if(step == 4) {
				if(solution) {
					panel.txt_Single.setText(plain(pivotFactor));
				}
				if(!Access.checkPivotFactor(pivotFactor, panel.txt_Single.getText().trim())) {
					wrong(new JTextField[] {panel.txt_Single}, new boolean[] {false});
					return;
				}
				panel.singleValue = pivotFactor;
				pivotTableau = Access.getPivotTableau(pivotRow, tableau, pivotFactor);
			} else if(step == 5) {
				if(solution) {
					fill(panel.txt_Grid[pivotRow], pivotTableau[pivotRow]);
				}
				// Empty fields are read as null before comparison; wrong fields are marked along
				// the pivot row.
				String[] user = texts(panel.txt_Grid[pivotRow]);
				if(!Access.checkPivotRowElements(pivotTableau, pivotRow, user)) {
					wrong(panel.txt_Grid[pivotRow], Access.getFalseRow(pivotTableau[pivotRow], user));
					return;
				}
				panel.gridValues = pivotTableau;
				factors = Access.getFactors(pivotTableau, pivotColumn, pivotRow);
			} else if(step == 6) {
				if(!checkRow(panel.txt_Row, factors, solution)) {
					return;
				}
				panel.besideRows = factors;
				nextTableau = iteration == M ? Access.mGetNextTableau(pivotTableau, factors, pivotRow) : Access.getNextTableau(pivotTableau, factors, pivotRow);
			} else {
				if(!checkGrid(panel.txt_Grid, nextTableau, solution)) {
					return;
				}
				// Header and basis are copied because basis is changed in place next; e.g. pivot
				// row 1 and pivot column 0 make basis[1] = "x1".
				history.push(new Object[] {tableau, header.clone(), basis.clone()});
				basis[pivotRow] = header[pivotColumn];
				tableau = nextTableau;
				beginIteration();
				return;
			}
			// A null result from Access ends the run with the overflow message instead of going
			// on.
			if(quotients == null || step == 6 && nextTableau == null) {
				endSimplex(new OverflowException().getMessage());
				return;
			}
			prepareSimplexStep(step + 1);
		} catch (NoResultException e) {
			endSimplex(e.getMessage());
		} catch (Exception e) {
			showMessage(e.getMessage());
		}
	}

	//Zurück zum Tableau vor der letzten Iteration
	void simplexBack() {
		// Back is enabled only when history is non-empty, so pop has an entry; the header copy
		// brings back the y columns cut at the end of the M phase.
		Object[] previous = history.pop();
		// The M phase is switched back on when the restored tableau is an M tableau.
		mPhase = Access.checkIfMTableau(tableau, (Fraction[][]) previous[0]) || mPhase;
		tableau = (Fraction[][]) previous[0];
		header = (String[]) previous[1];
		basis = (String[]) previous[2];
		// endSimplex may have disabled these, so they are enabled again for the restored
		// iteration.
		stepPanel_Simplex.btn_Check.setEnabled(true);
		stepPanel_Simplex.btn_Solution.setEnabled(true);
		beginIteration();
	}

	//prüft eine Zeile von Feldern gegen die richtigen Werte und markiert falsche Felder
	boolean checkRow(JTextField[] fields, Fraction[] row, boolean solution) throws BadFractionException, OverflowException, BadDecimalException {
		// The solution goes through the same check as a user entry, so it is shown in the same
		// view format.
		if(solution) {
			fill(fields, row);
		}
		String[] user = texts(fields);
		if(!Access.checkRow(row, user)) {
			wrong(fields, Access.getFalseRow(row, user));
			return false;
		}
		return true;
	}

	//prüft das Eingaberaster gegen das richtige Tableau und markiert falsche Felder
	boolean checkGrid(JTextField[][] fields, Fraction[][] correct, boolean solution) throws BadFractionException, OverflowException, BadDecimalException {
		// With solution every row is filled first; disabled rows are skipped by fill and mark.
		String[][] user = new String[fields.length][];
		for(int i = 0; i < fields.length; i++) {
			if(solution) {
				fill(fields[i], correct[i]);
			}
			user[i] = texts(fields[i]);
		}
		if(!Access.checkTableau(correct, user)) {
			boolean[][] falseTableau = Access.getFalseTableau(correct, user);
			for(int i = 0; i < fields.length; i++) {
				mark(fields[i], falseTableau[i]);
			}
			wrong(null, null);
			return false;
		}
		return true;
	}

	//meldet eine falsche Antwort und färbt die falschen Felder rot
	void wrong(JTextField[] fields, boolean[] correct) {
		if(fields != null) {
			mark(fields, correct);
		}
		showMessage("Die Antwort ist leider falsch. Falsche Felder sind rot markiert.");
	}

	/**
	 * Null and disabled fields are left alone; a correct field turns white again, which clears an
	 * earlier red mark.
	 */
	void mark(JTextField[] fields, boolean[] correct) {
		for(int i = 0; i < fields.length; i++) {
			if(fields[i] != null && fields[i].isEnabled()) {
				fields[i].setBackground(correct[i] ? Color.WHITE : Color.RED);
			}
		}
	}

	//trägt die richtigen Werte in die freigegebenen Felder ein
	void fill(JTextField[] fields, Fraction[] values) {
		// Only enabled fields get text, so the prefilled pivot row stays as it is.
		for(int i = 0; i < fields.length; i++) {
			if(fields[i] != null && fields[i].isEnabled()) {
				fields[i].setText(plain(values[i]));
			}
		}
	}

	//liest die Felder, ein leeres Feld ist null
	String[] texts(JTextField[] fields) {
		String[] user = new String[fields.length];
		for(int i = 0; i < fields.length; i++) {
			// Trimmed blank text and missing fields both become null.
			user[i] = fields[i] == null || fields[i].getText().trim().isEmpty() ? null : fields[i].getText().trim();
		}
		return user;
	}

	JTextField newField() {
		JTextField field = new JTextField(5);
		new ContextMenu(field);
		return field;
	}

	static GridBagConstraints cell(int x, int y) {
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridx = x;
		constraints.gridy = y;
		// Every grid cell gets the same spacing and fills its cell.
		constraints.insets = new Insets(2, 4, 2, 4);
		constraints.fill = GridBagConstraints.BOTH;
		return constraints;
	}

	/**
	 * Schritt- und Rasterkomponente beider Reiter: zeigt ein Tableau (bzw. eine Matrix) mit Beschriftungen und die Eingabe,
	 * die der aktuelle Schritt verlangt
	 */
	abstract class StepPanel extends JPanel {
		/**
		 * Input kinds for prepare: no input, a radio per column or row, a field per row or column,
		 * one field, the pivot row of the grid, or the whole grid.
		 */
		static final int NONE = 0;
		static final int COLUMN_CHOICE = 1;
		static final int ROW_CHOICE = 2;
		static final int ROW_FIELDS = 3;
		static final int COLUMN_FIELDS = 4;
		static final int SINGLE_FIELD = 5;
		static final int GRID_ROW = 6;
		static final int GRID = 7;

		String[] columnCaptions;
		String[] rowCaptions;
		Fraction[][] values;
		/**
		 * -1 marks no row or column.
		 */
		int markedColumn;
		int markedRow;
		/**
		 * Values shown beside the rows and under the columns once a step is accepted.
		 */
		Fraction[] besideRows;
		Fraction[] underColumns;
		String singleCaption;
		Fraction singleValue;
		/**
		 * Source of the prefilled pivot row when a GRID step is prepared.
		 */
		Fraction[][] gridValues;
		String[] resultCaptions;
		Fraction[] resultValues;

		int input = NONE;
		JLabel lbl_Task = new JLabel(" ");
		JPanel panel_Grid = new JPanel(new GridBagLayout());
		JButton btn_Check = new JButton("Prüfen");
		JButton btn_Solution = new JButton("Lösung anzeigen");
		JButton btn_Back = new JButton("Zurück");
		JRadioButton[] rdbtn_Choice;
		JTextField[] txt_Row;
		JTextField[] txt_Column;
		JTextField txt_Single;
		JTextField[][] txt_Grid;

		/**
		 * The back listener is wired in both panels, but the button is only placed when withBack
		 * is true.
		 */
		StepPanel(boolean withBack) {
			super(new BorderLayout());
			lbl_Task.setFont(lbl_Task.getFont().deriveFont(Font.BOLD, 14f));
			add(lbl_Task, BorderLayout.NORTH);
			add(panel_Grid, BorderLayout.CENTER);
			JPanel panel_Buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
			panel_Buttons.add(btn_Check);
			panel_Buttons.add(btn_Solution);
			if(withBack) {
				panel_Buttons.add(btn_Back);
			}
			add(panel_Buttons, BorderLayout.SOUTH);
			btn_Check.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					step(false);
				}
			});
			btn_Solution.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					step(true);
				}
			});
			btn_Back.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					simplexBack();
				}
			});
			//vor dem Start gibt es nichts zu prüfen
			btn_Check.setEnabled(false);
			btn_Solution.setEnabled(false);
			btn_Back.setEnabled(false);
		}

		//prüft den aktuellen Schritt (mit solution nach dem Eintragen der richtigen Werte)
		abstract void step(boolean solution);

		//setzt die angezeigten Werte einer Iteration zurück
		void clear() {
			// Resets only the per-round display; values and captions are set again by the caller.
			markedColumn = -1;
			markedRow = -1;
			besideRows = null;
			underColumns = null;
			singleValue = null;
			gridValues = null;
			resultCaptions = null;
			resultValues = null;
			input = NONE;
			txt_Single = null;
			txt_Grid = null;
			btn_Check.setEnabled(true);
			btn_Solution.setEnabled(true);
		}

		//legt die Eingabe eines Schritts an: count Auswahlknöpfe bzw. Felder; disabled ist die gesperrte Zeile
		void prepare(String task, int input, int count, int disabled) {
			lbl_Task.setText(task);
			this.input = input;
			ButtonGroup choiceGroup = new ButtonGroup();
			// count is the number of radios or fields; disabled is the index of the disabled
			// field, and -1 disables none.
			rdbtn_Choice = new JRadioButton[input == COLUMN_CHOICE || input == ROW_CHOICE ? count : 0];
			for(int i = 0; i < rdbtn_Choice.length; i++) {
				rdbtn_Choice[i] = new JRadioButton();
				choiceGroup.add(rdbtn_Choice[i]);
			}
			txt_Row = new JTextField[input == ROW_FIELDS ? count : 0];
			txt_Column = new JTextField[input == COLUMN_FIELDS ? count : 0];
			for(int i = 0; i < Math.max(txt_Row.length, txt_Column.length); i++) {
				JTextField field = newField();
				field.setEnabled(i != disabled);
				if(input == ROW_FIELDS) {
					txt_Row[i] = field;
				} else {
					txt_Column[i] = field;
				}
			}
			txt_Single = input == SINGLE_FIELD ? newField() : null;
			txt_Grid = null;
			if(input == GRID_ROW || input == GRID) {
				txt_Grid = new JTextField[values.length][values[0].length];
				for(int i = 0; i < values.length; i++) {
					for(int j = 0; j < values[0].length; j++) {
						txt_Grid[i][j] = newField();
						// For GRID_ROW the disabled index is the only editable row, for GRID the
						// only locked one; e.g. pivot row 1 of 4 rows: only row 1 open, or rows 0,
						// 2, 3 open with row 1 prefilled.
						txt_Grid[i][j].setEnabled(input == GRID_ROW ? i == disabled : i != disabled);
						if(input == GRID && i == disabled) {
							txt_Grid[i][j].setText(plain(gridValues[i][j]));
						}
					}
				}
			}
			render();
		}

		/**
		 * -1 when nothing is selected, which then goes to the Access checks.
		 */
		int choice() {
			for(int i = 0; i < rdbtn_Choice.length; i++) {
				if(rdbtn_Choice[i].isSelected()) {
					return i;
				}
			}
			return -1;
		}

		void choose(int index) {
			// index must lie within the radios of the current step.
			rdbtn_Choice[index].setSelected(true);
		}

		//zeichnet Tableau, angezeigte Werte und die Eingabe in der aktuellen Ansicht
		void render() {
			// Rows 0 and 1 hold the column radios and captions, the values start in row 2, then
			// come quotients under the columns, the single field and the input grid; e.g. 3 rows
			// of values fill rows 2 to 4, under 5, single 6, grid 7 to 9.
			panel_Grid.removeAll();
			if(values != null) {
				int rows = values.length;
				int columns = values[0].length;
				String[][] shown = display(values);
				String[] shownUnder = underColumns == null ? null : display(underColumns);
				String[] shownBeside = besideRows == null ? null : display(besideRows);
				for(int j = 0; j < columns; j++) {
					if(input == COLUMN_CHOICE) {
						// Column choice creates one radio per header entry, and that equals the
						// number of columns.
						panel_Grid.add(rdbtn_Choice[j], cell(j + 2, 0));
					}
					panel_Grid.add(caption(columnCaptions[j]), cell(j + 2, 1));
					if(input == COLUMN_FIELDS && j < txt_Column.length) {
						panel_Grid.add(txt_Column[j], cell(j + 2, rows + 2));
					} else if(shownUnder != null && j < shownUnder.length) {
						panel_Grid.add(new JLabel(shownUnder[j]), cell(j + 2, rows + 2));
					}
				}
				for(int i = 0; i < rows; i++) {
					// Rows without a radio, such as F and M, get no choice.
					if(input == ROW_CHOICE && i < rdbtn_Choice.length) {
						panel_Grid.add(rdbtn_Choice[i], cell(0, i + 2));
					}
					panel_Grid.add(caption(rowCaptions[i]), cell(1, i + 2));
					for(int j = 0; j < columns; j++) {
						JLabel label = new JLabel(shown[i][j], JLabel.CENTER);
						// The marked row and column are yellow, and their crossing, the pivot, is
						// orange.
						if(i == markedRow || j == markedColumn) {
							label.setOpaque(true);
							label.setBackground(i == markedRow && j == markedColumn ? Color.ORANGE : Color.YELLOW);
						}
						panel_Grid.add(label, cell(j + 2, i + 2));
					}
					if(input == ROW_FIELDS && i < txt_Row.length) {
						panel_Grid.add(txt_Row[i], cell(columns + 2, i + 2));
					} else if(shownBeside != null && i < shownBeside.length) {
						panel_Grid.add(new JLabel(shownBeside[i]), cell(columns + 2, i + 2));
					}
				}
				if(singleValue != null || txt_Single != null) {
					panel_Grid.add(new JLabel(singleCaption), cell(1, rows + 3));
					panel_Grid.add(txt_Single != null ? txt_Single : new JLabel(display(singleValue)), cell(2, rows + 3));
				}
				for(int i = 0; txt_Grid != null && i < rows; i++) {
					panel_Grid.add(caption(rowCaptions[i]), cell(1, rows + 4 + i));
					for(int j = 0; j < columns; j++) {
						panel_Grid.add(txt_Grid[i][j], cell(j + 2, rows + 4 + i));
					}
				}
				// Result pairs take two columns each from column 2; they share row rows+4 with the
				// grid, which is null at the end.
				String[] shownResult = resultValues == null ? new String[0] : display(resultValues);
				for(int j = 0; j < shownResult.length; j++) {
					panel_Grid.add(caption(resultCaptions[j] + " ="), cell(2 * j + 2, rows + 4));
					panel_Grid.add(new JLabel(shownResult[j]), cell(2 * j + 3, rows + 4));
				}
			}
			revalidate();
			repaint();
		}

		private JLabel caption(String text) {
			JLabel label = new JLabel(text, JLabel.CENTER);
			label.setFont(label.getFont().deriveFont(Font.BOLD));
			return label;
		}
	}

	//Text eines Eingabefelds: Bruch oder Dezimalzahl (leer für null); eine Dezimalzahl, die die Prüfung nicht annimmt, bleibt Bruch
	String plain(Fraction fraction) {
		// Makes text for input fields; in decimal view the decimal is used only when checkValue
		// accepts it as the fraction, so a filled-in solution always passes its own check;
		// otherwise, and on any error, the fraction text is used.
		if(fraction == null) {
			return "";
		}
		try {
			if(!fractionView && Access.checkValue(fraction, Access.convertToDecimal(fraction))) {
				return Access.convertToDecimal(fraction);
			}
		} catch (Exception e) {
		}
		return fraction.toString();
	}

	//Grafik einer Aufgabe mit zwei Variablen
	class PanelForCoordinate extends JPanel {

		/**
		 * Pixels per unit, 1 to 100 with 20 as default: the horizontal slider scales x, the
		 * vertical one y.
		 */
		private JSlider slider = new JSlider(JSlider.HORIZONTAL, 1, 100, 20);
		private JSlider verticalSlider = new JSlider(JSlider.VERTICAL, 1, 100, 20);

		PanelForCoordinate() {
			super(new BorderLayout());
			setBackground(Color.WHITE);
			setPreferredSize(new Dimension(450, 450));
			// Focus is taken on mouse entry so that the key listener gets key events.
			setFocusable(true);
			add(slider, BorderLayout.SOUTH);
			add(verticalSlider, BorderLayout.WEST);
			KeyMouseListener keyMouseListener = new KeyMouseListener(this);
			addKeyListener(keyMouseListener);
			addMouseWheelListener(keyMouseListener);
			addMouseListener(new MouseAdapter() {
				@Override
				public void mouseEntered(MouseEvent e) {
					requestFocusInWindow();
				}
			});
			ChangeListener scaleListener = new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					repaint();
				}
			};
			slider.addChangeListener(scaleListener);
			verticalSlider.addChangeListener(scaleListener);
		}

		public JSlider getSlider() {
			return slider;
		}

		public JSlider getVerticalSlider() {
			return verticalSlider;
		}

		//Bildschirmkoordinaten eines Punkts: der Ursprung unten links, die Schieberegler geben die Pixel je Einheit
		int screenX(double x) {
			// The origin lies 30 px right of the vertical slider; e.g. x = 3 at scale 20 is 60 px
			// further right.
			return verticalSlider.getWidth() + 30 + (int) Math.round(x * slider.getValue());
		}

		int screenY(double y) {
			// y grows upwards, counted from 30 px above the horizontal slider.
			return getHeight() - slider.getHeight() - 30 - (int) Math.round(y * verticalSlider.getValue());
		}

		//die aktuelle Basislösung: eine Basisvariable hat ihr b, die übrigen 0
		double value(String variable) {
			// Reads the current tableau and basis, so the point moves with each iteration.
			for(int i = 0; i < basis.length; i++) {
				if(basis[i].equals(variable)) {
					return tableau[i][tableau[i].length - 1].toDouble();
				}
			}
			return 0;
		}

		@Override
		protected void paintComponent(Graphics g) {
			super.paintComponent(g);
			if(solvedExercise == null) {
				return;
			}
			//Achsen mit Einteilung
			g.setColor(Color.GRAY);
			int left = screenX(0);
			int bottom = screenY(0);
			g.drawLine(left, bottom, getWidth(), bottom);
			g.drawLine(left, bottom, left, 0);
			g.drawString(header[0], getWidth() - 25, bottom - 5);
			g.drawString(header[1], left + 5, 15);
			// Ticks are at least 30 px apart: scale 20 gives ceil(1.5) = 2, a tick every 2 units.
			int xStep = (int) Math.ceil(30.0 / slider.getValue());
			int yStep = (int) Math.ceil(30.0 / verticalSlider.getValue());
			for(int k = xStep; screenX(k) < getWidth(); k += xStep) {
				g.drawLine(screenX(k), bottom - 3, screenX(k), bottom + 3);
				g.drawString(k + "", screenX(k) - 4, bottom + 16);
			}
			for(int k = yStep; screenY(k) > 0; k += yStep) {
				g.drawLine(left - 3, screenY(k), left + 3, screenY(k));
				g.drawString(k + "", left - 22, screenY(k) + 5);
			}

			//jede Nebenbedingung als Gerade
			double xMax = (getWidth() - left) / (double) slider.getValue();
			g.setColor(Color.BLACK);
			for(int i = 1; i < solvedExercise.length; i++) {
				// Each constraint row is a1, a2 and its right side, as the graphic is shown only
				// for two variables.
				drawLine(g, solvedExercise[i][0].toDouble(), solvedExercise[i][1].toDouble(), solvedExercise[i][2].toDouble(), xMax);
			}

			//Zielfunktionsgerade durch die aktuelle Basislösung und der Punkt selbst
			double x = value(header[0]);
			double y = value(header[1]);
			double c1 = solvedExercise[0][0].toDouble();
			double c2 = solvedExercise[0][1].toDouble();
			g.setColor(Color.BLUE);
			// The objective line runs through the point, with c1 x + c2 y equal to its value
			// there.
			drawLine(g, c1, c2, c1 * x + c2 * y, xMax);
			g.setColor(Color.RED);
			g.fillOval(screenX(x) - 5, screenY(y) - 5, 11, 11);
		}

		//zeichnet a1 * x + a2 * y = b über die sichtbare Breite
		private void drawLine(Graphics g, double a1, double a2, double b, double xMax) {
			// Drawn from x = -1 to xMax; e.g. x + 2y = 4 starts at y = (4 + 1) / 2 = 2.5; with a2
			// = 0 it is the vertical x = b / a1, and with both zero nothing is drawn.
			if(a2 != 0) {
				g.drawLine(screenX(-1), screenY((b + a1) / a2), screenX(xMax), screenY((b - a1 * xMax) / a2));
			} else if(a1 != 0) {
				g.drawLine(screenX(b / a1), 0, screenX(b / a1), getHeight());
			}
		}
	}
}
