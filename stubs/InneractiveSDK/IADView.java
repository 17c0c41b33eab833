/*
 * Stand-in for the Inneractive banner SDK (the phone ad library can't be had here): a blank
 * banner image and its click URL, as the SDK returns a served banner.
 */
package InneractiveSDK;

import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class IADView {

	public static final String CLICK_URL = "http://localhost/inneractive/click";

	public static Vector getBannerAdData(MIDlet midlet) {
		Vector ad = new Vector();
		ad.addElement(Image.createImage(200, 32));
		ad.addElement(CLICK_URL);
		return ad;
	}
}
