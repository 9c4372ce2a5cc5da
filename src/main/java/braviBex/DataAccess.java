/*
 * Persists exercises, window settings, the screenshot directory and screenshots to disk with Java
 * object serialization, and reads them back. An exercise goes to a path the caller chooses, as
 * seven objects in a fixed order that openExercise reads back by position. Settings go to separate
 * files in a "Save" folder under the working directory, which each settings save creates first.
 * Each load method checks that its file exists and otherwise returns a default, so each save and
 * load pair must agree on file name, object order and types.
 */
package braviBex;

import applicationLogic.Fraction;

import java.awt.Desktop;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;

public class DataAccess {
	/**
	 * Writes the seven values in this exact order; openExercise reads them by position, so any
	 * added, removed or reordered write needs the same change there. writeObject boxes the
	 * primitive booleans to Boolean.
	 */
	public static void saveExercise(Fraction[][] exercise, String[] inequalitySymbols, boolean maxProblem, boolean specialCasesAllowed, boolean dualAlgorithm, boolean[] domains, boolean dualityMode, String path) throws FileNotFoundException, IOException {
		try (FileOutputStream fos = new FileOutputStream(path); ObjectOutputStream oos = new ObjectOutputStream(fos)) {
			oos.writeObject(exercise);
			oos.writeObject(inequalitySymbols);
			oos.writeObject(maxProblem);
			oos.writeObject(specialCasesAllowed);
			oos.writeObject(dualAlgorithm);
			oos.writeObject(domains);
			oos.writeObject(dualityMode);
		}
	}
	
	public static Object[] openExercise(String path) throws FileNotFoundException, IOException, ClassNotFoundException {
		try (FileInputStream fis = new FileInputStream(path); ObjectInputStream ois = new ObjectInputStream(fis)) {
			// The trailing !* rejects every class not matched earlier in the list, so a stream
			// holding any other class makes readObject throw instead of returning the object.
			ois.setObjectInputFilter(ObjectInputFilter.Config.createFilter(
					"applicationLogic.*;java.lang.String;java.lang.Number;java.lang.Boolean;java.lang.Long;java.lang.Integer;"
					+ "java.lang.Short;java.lang.Byte;java.lang.Double;java.lang.Float;java.lang.Character;java.lang.Enum;"
					+ "java.math.BigInteger;java.math.BigDecimal;!*"));
			// Slots 0 to 6 follow saveExercise's parameter order, and the boolean slots hold boxed
			// Boolean values. A stored value of the wrong type fails its cast with
			// ClassCastException.
			Object[] exercise = new Object[7];
			exercise[0] = (Fraction[][]) ois.readObject();
			exercise[1] = (String[]) ois.readObject();
			exercise[2] = (boolean) ois.readObject();
			exercise[3] = (boolean) ois.readObject();
			exercise[4] = (boolean) ois.readObject();
			exercise[5] = (boolean[]) ois.readObject();
			exercise[6] = (boolean) ois.readObject();
			return exercise;
		}
	}
	
	public static void saveScreenshot(String directory, BufferedImage screenshot) throws IOException {
		// The image is written to the given directory, not to this folder. mkdir leaves an
		// existing folder as it is and does not throw when it fails.
		File f = new File("Save");
		f.mkdir();
		Date date = new Date();
		SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH.mm.ss");
		// The name is the current time to the second, so two screenshots taken in the same second
		// get the same name.
		String title = format.format(date) + ".png";
		ImageIO.write(screenshot, "png", new File(directory + "/" + title));
	}
	
	public static void save(int extendedState, Rectangle rectangle, boolean fractionView, boolean specialCasesAllowed, boolean simpleView, boolean mathematicalView, boolean showGraphic) throws FileNotFoundException, IOException {
		// create the "Save" directory in the working directory
		File f = new File("Save");
		f.mkdir();
		
		// save rectangle
		try (FileOutputStream fos = new FileOutputStream("Save/Rectangle.txt"); ObjectOutputStream oos = new ObjectOutputStream(fos)) {
			// extendedState is written first, and loadRectangle reads it back first as an int,
			// before the Rectangle.
			oos.writeObject(extendedState);
			oos.writeObject(rectangle);
		}

		// save view
		boolean[] booleanArray = {fractionView, simpleView, mathematicalView, showGraphic};
		// loadView returns this array in the same order: fractionView, simpleView,
		// mathematicalView, showGraphic. specialCasesAllowed is kept in its own file.
		try (FileOutputStream fos = new FileOutputStream("Save/View.txt"); ObjectOutputStream oos = new ObjectOutputStream(fos)) {
			oos.writeObject(booleanArray);
		}
		
		// save special case setting
		try (FileOutputStream fos = new FileOutputStream("Save/SpecialCase.txt"); ObjectOutputStream oos = new ObjectOutputStream(fos)) {
			oos.writeObject(specialCasesAllowed);
		}
	}
	
	public static void saveDirectory(String directory, String oldDirectory) throws FileNotFoundException, IOException {
		// create the "Save" directory in the working directory
		File f = new File("Save");
		f.mkdir();
		
		// save directory
		try (FileOutputStream fos = new FileOutputStream("Save/Directory.txt"); ObjectOutputStream oos = new ObjectOutputStream(fos)) {
			// The new directory is stored before any file is moved, so it stays saved even when
			// the old folder cannot be listed and the method throws below.
			oos.writeObject(directory);
		}
		
		// move screenshots in new directory
		File oldFileDirectory = new File(oldDirectory);
		
		// get all files in the old folder
		File files[] = oldFileDirectory.listFiles();
		
		// move all files with .png ending to the new destination
		if(files != null) {
			for(int i = 0; i < files.length; i++) {
				// Only regular files whose path ends in .png, in any letter case such as SHOT.PNG,
				// are moved; subfolders and other files stay behind.
				if(files[i].getAbsolutePath().toLowerCase().endsWith(".png") && !files[i].isDirectory()) {
					// copy the file via channels, then delete the original
					File outputFile = new File(directory + "/" + files[i].getName());
					// a file that is already in the new directory stays where it is
					if(outputFile.getCanonicalFile().equals(files[i].getCanonicalFile()))
						continue;
					
					// transferTo copies the whole file from position 0 to its size. A file of the
					// same name already in the new directory is overwritten.
					try (FileInputStream inputStream = new FileInputStream(files[i]);
							FileOutputStream outputStream = new FileOutputStream(outputFile);
							FileChannel inChannel = inputStream.getChannel();
							FileChannel outChannel = outputStream.getChannel()) {
						inChannel.transferTo(0, inChannel.size(), outChannel);
					}
					
					// The original is deleted only after the streams have closed; a failing copy
					// throws before this line and leaves the source in place.
					files[i].delete();
				}
			}
		} else
			throw new IOException("Es konnte nicht auf das Verzeichnis zugegriffen werden.");
	}
	
	/**
	 * Returns {extendedState as Integer, Rectangle}, or null when no window geometry has been
	 * saved.
	 */
	public static Object[] loadRectangle() throws FileNotFoundException, ClassCastException, IOException, ClassNotFoundException {
		// load rectangle
		if(new File("Save/Rectangle.txt").exists()) {
			Object[] rectangleArray = new Object[2];
			try (FileInputStream fis = new FileInputStream("Save/Rectangle.txt"); ObjectInputStream ois = new ObjectInputStream(fis)) {
				rectangleArray[0] = (int) ois.readObject();
				rectangleArray[1] = (Rectangle) ois.readObject();
			}
			return rectangleArray;
		}
		return null;
	}
	
	public static boolean[] loadView() throws FileNotFoundException, ClassCastException, IOException, ClassNotFoundException {
		// load view
		boolean[] booleanArray = new boolean[4];
		// Without a saved file the result is {true, true, false, false}: fractionView and
		// simpleView on, mathematicalView and showGraphic off.
		booleanArray[0] = true;
		booleanArray[1] = true;
		if(new File("Save/View.txt").exists()) {
			try (FileInputStream fis = new FileInputStream("Save/View.txt"); ObjectInputStream ois = new ObjectInputStream(fis)) {
				booleanArray = (boolean[]) ois.readObject();
			}
		}
		return booleanArray;
	}
	
	public static Boolean loadSpecialCase() throws FileNotFoundException, ClassCastException, IOException, ClassNotFoundException {
		// load special case setting
		if(new File("Save/SpecialCase.txt").exists()) {
			try (FileInputStream fis = new FileInputStream("Save/SpecialCase.txt"); ObjectInputStream ois = new ObjectInputStream(fis)) {
				return (boolean) ois.readObject();
			}
		}
		// With no saved file, special cases count as allowed.
		return true;
	}
	
	public static String loadDirectory() throws FileNotFoundException, ClassCastException, IOException, ClassNotFoundException {
		// load directory
		if(new File("Save/Directory.txt").exists()) {
			try (FileInputStream fis = new FileInputStream("Save/Directory.txt"); ObjectInputStream ois = new ObjectInputStream(fis)) {
				return (String) ois.readObject();
			}
		}
		return null;
	}
	
	public static void openDirectory(String directory) throws IOException {
		// Opens the folder in the platform's file browser through Desktop, which throws when
		// browsing is not supported.
		Desktop.getDesktop().browse(new File(directory).toURI());
	}
}
