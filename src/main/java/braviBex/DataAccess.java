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
	public static void saveExercise(Fraction[][] exercise, String[] inequalitySymbols, boolean maxProblem, boolean specialCasesAllowed, boolean dualAlgorithm, boolean[] domains, boolean dualityMode, String path) throws FileNotFoundException, IOException {
		ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(path));
		oos.writeObject(exercise);
		oos.writeObject(inequalitySymbols);
		oos.writeObject(maxProblem);
		oos.writeObject(specialCasesAllowed);
		oos.writeObject(dualAlgorithm);
		oos.writeObject(domains);
		oos.writeObject(dualityMode);
		oos.close();
	}
	
	public static Object[] openExercise(String path) throws FileNotFoundException, IOException, ClassNotFoundException {
		ObjectInputStream ois = new ObjectInputStream(new FileInputStream(path));
		ois.setObjectInputFilter(ObjectInputFilter.Config.createFilter(
				"applicationLogic.*;java.lang.String;java.lang.Number;java.lang.Boolean;java.lang.Long;java.lang.Integer;"
				+ "java.lang.Short;java.lang.Byte;java.lang.Double;java.lang.Float;java.lang.Character;java.lang.Enum;"
				+ "java.math.BigInteger;java.math.BigDecimal;!*"));
		Object[] exercise = new Object[7];
		exercise[0] = (Fraction[][]) ois.readObject();
		exercise[1] = (String[]) ois.readObject();
		exercise[2] = (boolean) ois.readObject();
		exercise[3] = (boolean) ois.readObject();
		exercise[4] = (boolean) ois.readObject();
		exercise[5] = (boolean[]) ois.readObject();
		exercise[6] = (boolean) ois.readObject();
		ois.close();
		return exercise;
	}
	
	public static void saveScreenshot(String directory, BufferedImage screenshot) throws IOException {
		File f = new File("Save");
		f.mkdir();
		Date date = new Date();
		SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH.mm.ss");
		String title = format.format(date) + ".png";
		ImageIO.write(screenshot, "png", new File(directory + "/" + title));
	}
	
	public static void save(int extendedState, Rectangle rectangle, boolean fractionView, boolean specialCasesAllowed, boolean simpleView, boolean mathematicalView, boolean showGraphic) throws FileNotFoundException, IOException {
		// create the "Save" directory in the working directory
		File f = new File("Save");
		f.mkdir();
		
		// save rectangle
		ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream("Save/Rectangle.txt"));
		oos.writeObject(extendedState);
		oos.writeObject(rectangle);
		oos.close();

		// save view
		boolean[] booleanArray = {fractionView, simpleView, mathematicalView, showGraphic};
		oos = new ObjectOutputStream(new FileOutputStream("Save/View.txt"));
		oos.writeObject(booleanArray);
		oos.close();
		
		// save special case setting
		oos = new ObjectOutputStream(new FileOutputStream("Save/SpecialCase.txt"));
		oos.writeObject(specialCasesAllowed);
		oos.close();
	}
	
	public static void saveDirectory(String directory, String oldDirectory) throws FileNotFoundException, IOException {
		// create the "Save" directory in the working directory
		File f = new File("Save");
		f.mkdir();
		
		// save directory
		ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream("Save/Directory.txt"));
		oos.writeObject(directory);
		oos.close();
		
		// move screenshots in new directory
		File oldFileDirectory = new File(oldDirectory);
		
		// get all files in the old folder
		File files[] = oldFileDirectory.listFiles();
		
		// move all files with .png ending to the new destination
		if(files != null) {
			for(int i = 0; i < files.length; i++) {
				if(files[i].getAbsolutePath().toLowerCase().endsWith(".png") && !files[i].isDirectory()) {
					// copy the file via channels, then delete the original
					File outPutDirectory = new File(directory + "/" + files[i].getName());
					
					FileInputStream inputStream = new FileInputStream(files[i]);
					FileOutputStream outputStream = new FileOutputStream(outPutDirectory);
					
			        FileChannel inChannel = inputStream.getChannel();
			        FileChannel outChannel = outputStream.getChannel();
			        inChannel.transferTo(0, inChannel.size(), outChannel);
			        
			        if(inChannel != null)
			            inChannel.close();
			        inputStream.close();
			        
			        if(outChannel != null)
			        	outChannel.close();
			        outputStream.close();
					
					files[i].delete();
				}
			}
		} else
			throw new IOException("Es konnte nicht auf das Verzeichnis zugegriffen werden.");
	}
	
	public static Object[] loadRectangle() throws FileNotFoundException, ClassCastException, IOException, ClassNotFoundException {
		// load rectangle
		if(new File("Save/Rectangle.txt").exists()) {
			Object[] rectangleArray = new Object[2];
			ObjectInputStream ois = new ObjectInputStream(new FileInputStream("Save/Rectangle.txt"));
			rectangleArray[0] = (int) ois.readObject();
			rectangleArray[1] = (Rectangle) ois.readObject();
			ois.close();
			return rectangleArray;
		}
		return null;
	}
	
	public static boolean[] loadView() throws FileNotFoundException, ClassCastException, IOException, ClassNotFoundException {
		// load view
		boolean[] booleanArray = new boolean[4];
		booleanArray[0] = true;
		booleanArray[1] = true;
		if(new File("Save/View.txt").exists()) {
			ObjectInputStream ois = new ObjectInputStream(new FileInputStream("Save/View.txt"));
			booleanArray = (boolean[]) ois.readObject();
			ois.close();
		}
		return booleanArray;
	}
	
	public static Boolean loadSpecialCase() throws FileNotFoundException, ClassCastException, IOException, ClassNotFoundException {
		// load special case setting
		if(new File("Save/SpecialCase.txt").exists()) {
			ObjectInputStream ois = new ObjectInputStream(new FileInputStream("Save/SpecialCase.txt"));
			Boolean specialCasesAllowed = (boolean) ois.readObject();
			ois.close();
			return specialCasesAllowed;
		}
		return true;
	}
	
	public static String loadDirectory() throws FileNotFoundException, ClassCastException, IOException, ClassNotFoundException {
		// load directory
		if(new File("Save/Directory.txt").exists()) {
			ObjectInputStream ois = new ObjectInputStream(new FileInputStream("Save/Directory.txt"));
			String directory = (String) ois.readObject();
			ois.close();
			return directory;
		}
		return null;
	}
	
	public static void openDirectory(String directory) throws IOException {
		Desktop.getDesktop().browse(new File(directory).toURI());
	}
}
