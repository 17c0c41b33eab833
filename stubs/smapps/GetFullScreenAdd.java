/*
 * Stand-in for the full-screen ad library (the phone ad library can't be had here). It shows no
 * ad: it hands over to the observer at once, as the library does once its ad is closed.
 */
package smapps;

import javax.microedition.midlet.MIDlet;

public class GetFullScreenAdd {

	private FullScreenAdsObserver observer;

	public GetFullScreenAdd(MIDlet midlet, int smId, String path, FullScreenAdsObserver observer) {
		this.observer = observer;
	}

	public void showAtStart() {
		observer.startMainApp();
	}

	public void showAtEnd() {
		observer.ExisMainApp();
	}
}
