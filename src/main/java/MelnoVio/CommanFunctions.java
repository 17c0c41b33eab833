/*
 * Static helpers shared by the game: text width and integer percentage, nearest-neighbour image
 * scaling, word wrapping with "#" breaks, alerts on the midlet's display, and random numbers from
 * one shared generator. The alert from showAlertExit routes its Exit command back to
 * commandAction, which hands control to the midlet's midpStop.
 */
package MelnoVio;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

public class CommanFunctions implements CommandListener {
	private Command exitCommand;
	// Shared: generators made in the same millisecond would give the same values.
	private static Random rnd = new Random();

	public static int getStringWidth(String str) {
		return Font.getDefaultFont().stringWidth(str);
	}

	/**
	 * Integer math that truncates: getPercentage(250, 30) gives 7500 / 100 = 75, and
	 * getPercentage(5, 30) gives 150 / 100 = 1.
	 */
	public static int getPercentage(int number, int per) {
		return (number * per) / 100;
	}

	/**
	 * Any exception or error, such as too little memory for the pixel arrays, returns src
	 * unchanged.
	 */
	public static Image scale(Image src, int newWidth, int newHeight) {
		try {
			int srcWidth = src.getWidth();
			int srcHeight = src.getHeight();
			int[] in = new int[srcWidth * srcHeight];

			src.getRGB(in, 0, srcWidth, 0, 0, srcWidth, srcHeight);

			int[] out = new int[newWidth * newHeight];

			// Nearest-neighbour sampling of the source pixels
			for (int y = 0; y < newHeight; y++) {

				int dy = y * newWidth;
				// dx is the start of source row y * srcHeight / newHeight. Scaling 240x320 to
				// 120x160, output row 10 reads source row 20 (offset 4800), and output column x
				// reads source column 2x.
				int dx = y * srcHeight / newHeight * srcWidth;
				for (int x = 0; x < newWidth; ++x) {
					out[dy + x] = in[dx + x * srcWidth / newWidth];
				}
			}

			// Alpha is processed, so transparent pixels in src stay transparent.
			return Image.createRGBImage(out, newWidth, newHeight, true);
		} catch (Exception e) {
			return src;

		} catch (Error e) {
			return src;
		}
	}

	/**
	 * Splits text at spaces into rows no wider than maxwidth minus 5 pixels; a word wider than
	 * that still gets a row to itself, and empty text gives an empty array. A space followed by
	 * "#" ends the row after the word before it. For example, "Hi #there you" gives "Hi" and
	 * "there you" when the width allows.
	 */
	public static String[] getTextRows(String text, Font messageFont,
			int maxwidth) {
		String temp = "";
		String statment = "#";
		// The 5-pixel margin is taken off before any word is measured.
		maxwidth -= 5;
		Vector vResult = new Vector();
		StringBuffer line = new StringBuffer();
		int index = 0;
		String word;
		int nextSpace = text.indexOf(32);

		if (nextSpace == -1) {
			nextSpace = text.length();
		}
		int lineWidth = 0;
		int spaceWidth = messageFont.stringWidth(" ");
		while (nextSpace != -1) {
			word = text.substring(index, nextSpace);

			// temp holds the character right after the space when at least three characters
			// follow it, and is empty otherwise.
			temp = "";
			if (nextSpace < (text.length() - 3)) {
				temp = text.substring(nextSpace + 1, nextSpace + 2);
			}
			temp.trim();
			int wordWidth = messageFont.stringWidth(word);
			lineWidth += wordWidth;
			if (line.length() > 0) {
				lineWidth += spaceWidth;
			}
			// A "#" after a word forces a line break
			if ((line.length() > 0 && lineWidth > maxwidth)
					|| statment.equalsIgnoreCase(temp)) {

				if (statment.equalsIgnoreCase(temp)) {
					line.append(line.length() > 0 ? " " : "").append(word);
				}

				vResult.addElement(line.toString());
				line.setLength(0);

				if (!statment.equalsIgnoreCase(temp)) {
					line.append(word);
				}
				lineWidth = wordWidth;
			} else {
				if (line.length() > 0) {
					line.append(' ');
				}
				line.append(word);
			}
			if (nextSpace == text.length())
				break;

			// Skips both the space and the "#", so the next word starts right after the mark.
			if (statment.equalsIgnoreCase(temp)) {
				index = nextSpace + 2;
			} else
				index = nextSpace + 1;
			nextSpace = text.indexOf(32, index);

			if (nextSpace == -1) {
				nextSpace = text.length();
			}
		}
		if (line.length() > 0) {
			vResult.addElement(line.toString());
		}
		String[] result = new String[vResult.size()];
		vResult.copyInto(result);
		return result;
	}

	/**
	 * Alert has its default timeout, and on dismissal the screen that was current before comes
	 * back.
	 */
	public static void showAlert(String text) {
		Alert showAlert = new Alert("Info");
		showAlert.setString(text);
		ApplicationMidlet.midlet.display.setCurrent(showAlert);
	}

	/**
	 * Any command on this alert goes to commandAction, so leaving it always runs midpStop.
	 */
	public void showAlertExit(String text) {
		Alert showAlert = new Alert("Info");
		exitCommand = new Command("Exit", Command.EXIT, 1);
		showAlert.setString(text);
		showAlert.addCommand(exitCommand);
		showAlert.setCommandListener(this);
		ApplicationMidlet.midlet.display.setCurrent(showAlert);
	}

	public void commandAction(Command c, Displayable arg1) {
		ApplicationMidlet.midlet.midpStop();
	}

	/**
	 * Returns a value in [a, b). b must be greater than a, or the modulo divides by zero.
	 */
	public static int randam(int a, int b) {
		// Math.abs folds negative remainders: randam(3, 7) with nextInt() = -10 gives 3 + |-10 %
		// 4| = 3 + 2 = 5.
		return a + Math.abs(rnd.nextInt() % (b - a));
	}
}
