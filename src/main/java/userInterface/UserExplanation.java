/*
 * Shows a block of HTML-formatted text in a scrollable utility window sized for the current
 * screen. The constructor stores the title, text and content size, then builds, centers and shows
 * the frame. Each setter stores its value and calls update, which recomputes the frame size and
 * the label constraints from the shared fields. The frame size follows the screen resolution
 * relative to 1920 by 1080, while the panel keeps the unscaled content size, so the scroll pane
 * scrolls when the frame is smaller than the content.
 */
package userInterface;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.Window;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SpringLayout;
import javax.swing.WindowConstants;

public class UserExplanation {
	
	private JFrame frame_UserInformation;
	/**
	 * Content size of the text panel in pixels, before any screen scaling; the frame adds a 40
	 * pixel margin to it.
	 */
	private int width;
	private int height;
	private JLabel lbl_Text;
	private String title;
	private String text;
	private JPanel panel;
	private SpringLayout springLayout; 

	/**
	 * Read once when the object is created, so the sizing logic never sees a later change of
	 * resolution.
	 */
	private Dimension screenResolution = Toolkit.getDefaultToolkit().getScreenSize();
	/**
	 * Ratio of the screen to 1920 by 1080, for example 1366/1920 ≈ 0.711 on a 1366 by 768 screen;
	 * it scales the fallback frame size and its caps.
	 */
	private double scaleWidth = screenResolution.getWidth() / 1920;
	private double scaleHeight = screenResolution.getHeight() / 1080;
	
	public int getWidth() {
		return this.width;
	}
	
	public void setWidth(int width) {
		this.width = width;
		update();
	}
	
	public int getHeight() {
		return this.height;
	}
	
	public void setHeight(int height) {
		this.height = height;
		update();
	}
	
	public String getTitle() {
		return this.title;
	}
	
	public void setTitle(String title) {
		this.title = title;
		update();
	}
	
	public String getText() {
		return this.text;
	}
	
	public void setText(String text) {
		this.text = text;
		update();
	}
	
	public JFrame getFrame() {
		return this.frame_UserInformation;
	}
	
	/**
	 * Builds a sample input-help text and opens it in a 540 by 600 window on the event dispatch
	 * thread.
	 */
	public static void example() {
		String text = "<html>"
				+ "Achtung das ist ein Beispielfenster:"
				+ "<br><br>"
				+ "Diese Software unterstützt die Eingabe aller rationalen Zahlen, dabei stehen Ihnen zwei Möglichkeiten zur Verfügung:"
				+ "<br><br>"
				+ "1. Dezimalzahlen (sowohl mit Komma als auch mit Punkt als Trennzeichen für die Dezimalstellen).<br>"
				+ "Beispiele:" 
				+ "&nbsp;&nbsp;1,23&nbsp;&nbsp;&nbsp;-5.79&nbsp;&nbsp;&nbsp;912"
				+ "<br><br>"
				+ "2. Brüche mit folgender Syntax (ohne Anführungszeichen):"
				+ "&nbsp;" + "\"a/b\"" + " wobei a und b ganze Zahlen sind."
				+ "<br>" 
				+ "Beispiele:"
				+ "&nbsp; -5/2"
				+ "&nbsp;&nbsp;&nbsp;7/1"
				+ "&nbsp;&nbsp;&nbsp;0/7"
				+ "&nbsp;&nbsp;&nbsp;13/967"
				+ "<br><br>"
				+ "<u>Schlechte</u> Beispiele:" 
				+ "<br>" 
				+ "7 3/4 (korrekt: 31/4)" 
				+ "<br>"
				+ "3 / 7 (korrekt: 3/7)" 
				+ "<br>"
				+ "1.234,98 (korrekt:1234,98)"
				+ "<br><br>"
				+ "<b>Achtung!</b>"
				+ "<br>" 
				+ "Es werden keine irrationalen Zahlen unterstützt. <br>" 
				+ "Außerdem ist die Eingabe von Werten auf "
				+ " &plusmn; 2<sup>63</sup>-1 begrenzt."
				+ " Das gilt (seperat) für den Zähler und für den Nenner."
				+ " Bitte beachten Sie dabei, dass jede Dezimalzahl intern in einen Bruch umgewandelt wird."
				+ "<br>"
				+ "Es wird empfohlen keine betragsmäßig unnötig großen Werte als Zähler/Nenner zu wählen, bzw. auf Dezimalzahlen mit zu vielen Stellen zu verzichten.</html>";
		
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					UserExplanation window = new UserExplanation("Eingabehilfe", text, 540, 600);
					// Centers the frame again after construction: on a 1366 by 768 screen the 580
					// by 640 frame lands at ((1366-580)/2, (768-640)/2) = (393, 64).
					window.frame_UserInformation.setLocation((Toolkit.getDefaultToolkit().getScreenSize().width - window.frame_UserInformation.getSize().width) / 2, (Toolkit.getDefaultToolkit().getScreenSize().height - window.frame_UserInformation.getSize().height) / 2);
					window.frame_UserInformation.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public UserExplanation(String title, String text, int width, int height) {
		this.title = title;
		this.text = text;
		this.width = width;
		this.height = height;
		initialize();
	}

	private void initialize() {
		frame_UserInformation = new JFrame();
		frame_UserInformation.setType(Window.Type.UTILITY);
		frame_UserInformation.setTitle(title);
		
		// When the content plus a 50 pixel margin fits the screen, the frame is the content plus
		// 40. Otherwise both sides are scaled and capped at 1500 by 900 reference pixels. On a
		// 1366 by 768 screen a 540 by 800 content fails the height test (850 > 768). That gives a
		// width of 424 (540·0.711+40) and a height of 608 (800·0.711+40), which is under the 640
		// height cap.
		if(width + 50 <= screenResolution.width && height + 50 <= screenResolution.height)
			frame_UserInformation.setSize(width + 40, height + 40);
		else {
			if(!((int) (width * scaleWidth + 40) > 1500 * scaleWidth))
				frame_UserInformation.setSize((int) (width * scaleWidth + 40), (int) (height * scaleHeight + 40));
			else
				frame_UserInformation.setSize((int) (1500 * scaleWidth), (int) (height * scaleHeight + 40));
			if((int) (height * scaleHeight + 40) > 900 * scaleHeight)
				frame_UserInformation.setSize(frame_UserInformation.getWidth(), (int) (900 * scaleHeight));
		}
		// Closing disposes only this frame; other windows of the application stay open.
		frame_UserInformation.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		
		panel = new JPanel();
		panel.setBackground(Color.WHITE);
		// The panel keeps the unscaled content size, so when the frame was shrunk the scroll pane
		// offers scroll bars to reach the rest.
		Dimension preferredSize = new Dimension(width, height);
		panel.setPreferredSize(preferredSize);
		JScrollPane scrollPane = new JScrollPane(panel);
		// Scrolls 20 pixels per wheel notch or arrow click.
		scrollPane.getVerticalScrollBar().setUnitIncrement(20);
		scrollPane.getHorizontalScrollBar().setUnitIncrement(20);
				
		springLayout = new SpringLayout();
		panel.setLayout(springLayout);
		
		lbl_Text = new JLabel(text);
		lbl_Text.setFont(new Font("Arial", Font.PLAIN, 16));
		// The label sits 10 pixels from the top and 20 from the left, and its right and bottom
		// edges sit 20 pixels inside the content size, which bounds the area the HTML text is laid
		// out in.
		springLayout.putConstraint(SpringLayout.NORTH, lbl_Text, 10, SpringLayout.NORTH, panel);
		springLayout.putConstraint(SpringLayout.WEST, lbl_Text, 20, SpringLayout.WEST, panel);
		springLayout.putConstraint(SpringLayout.EAST, lbl_Text, (int) preferredSize.getWidth() - 20, SpringLayout.WEST, panel);
		springLayout.putConstraint(SpringLayout.SOUTH, lbl_Text, (int) preferredSize.getHeight() - 20, SpringLayout.NORTH, panel);

		panel.add(lbl_Text);
		frame_UserInformation.getContentPane().add(scrollPane);
		setLocationRelativeTo(null);
		frame_UserInformation.setVisible(true);
	}
	
	/**
	 * Applies the same sizing rules as initialize after a setter changes a field, then resets the
	 * panel size and the label text. The label insets here are 20 on top and 40 short of the right
	 * and bottom edges.
	 */
	private void update() {
		frame_UserInformation.setTitle(title);
		
		if(width + 50 <= screenResolution.width && height + 50 <= screenResolution.height)
			frame_UserInformation.setSize(width + 40, height + 40);
		else {
			if(!((int) (width * scaleWidth + 40) > 1500 * scaleWidth))
				frame_UserInformation.setSize((int) (width * scaleWidth + 40), (int) (height * scaleHeight + 40));
			else
				frame_UserInformation.setSize((int) (1500 * scaleWidth), (int) (height * scaleHeight + 40));
			if((int) (height * scaleHeight + 40) > 900 * scaleHeight)
				frame_UserInformation.setSize(frame_UserInformation.getWidth(), (int) (900 * scaleHeight));
		}
		
		Dimension preferredSize = new Dimension(width, height);
		panel.setPreferredSize(preferredSize);
        panel.setLayout(springLayout);
        lbl_Text.setText(text);
		springLayout.putConstraint(SpringLayout.NORTH, lbl_Text, 20, SpringLayout.NORTH, panel);
		springLayout.putConstraint(SpringLayout.WEST, lbl_Text, 20, SpringLayout.WEST, panel);
		springLayout.putConstraint(SpringLayout.EAST, lbl_Text, (int) preferredSize.getWidth() - 40, SpringLayout.WEST, panel);
		springLayout.putConstraint(SpringLayout.SOUTH, lbl_Text, (int) preferredSize.getHeight() - 40, SpringLayout.NORTH, panel);
	}
	
	/**
	 * With null, centers the frame on the screen using its current size; otherwise it leaves the
	 * placement to Swing's setLocationRelativeTo for the given component.
	 */
	public void setLocationRelativeTo(Component component) {
		if(component == null)
			frame_UserInformation.setLocation((Toolkit.getDefaultToolkit().getScreenSize().width - frame_UserInformation.getSize().width) / 2, (Toolkit.getDefaultToolkit().getScreenSize().height - frame_UserInformation.getSize().height) / 2);
		else {
			frame_UserInformation.setLocationRelativeTo(component);
		}
	}
	
	public void close() {
		frame_UserInformation.dispose();
	}
	
}
