package MelnoVio;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * What one paint of a screen drew, as the player sees it: the strings, the images and where they
 * went, and the game's red health bar.
 */
final class Shown extends Graphics {

	interface Painter {
		void paint(Graphics g);
	}

	final Vector texts = new Vector();
	final Hashtable textAtX = new Hashtable();
	final Hashtable yOfText = new Hashtable();
	final Hashtable imageAt = new Hashtable();
	Image firstImage;
	int healthBar = -1;
	private int color;

	/** Paints once on the event thread, as the display does. */
	static Shown paint(ApplicationMidlet midlet, Painter screen) throws Exception {
		Shown shown = new Shown();
		Phone.onEventThread(midlet, () -> screen.paint(shown));
		return shown;
	}

	/** The string drawn with its anchor at x, or null. */
	String at(int x) {
		return (String) textAtX.get(Integer.valueOf(x));
	}

	/** The y the text was drawn at, or null. */
	Integer y(String text) {
		return (Integer) yOfText.get(text);
	}

	/** {x, y} where the image was last drawn, or null. */
	int[] where(Image image) {
		return (int[]) imageAt.get(image);
	}

	public void drawString(String text, int x, int y, int anchor) {
		texts.addElement(text);
		textAtX.put(Integer.valueOf(x), text);
		yOfText.put(text, Integer.valueOf(y));
	}

	public void drawImage(Image image, int x, int y, int anchor) {
		if (firstImage == null) {
			firstImage = image;
		}
		imageAt.put(image, new int[] { x, y });
	}

	public void fillRect(int x, int y, int width, int height) {
		if (x == 10 && y == 1 && color == 0xff0000) {
			healthBar = width;
		}
	}

	public void setColor(int rgb) {
		color = rgb;
	}

	public void setFont(Font font) {
	}

	public void setClip(int x, int y, int width, int height) {
	}
}
