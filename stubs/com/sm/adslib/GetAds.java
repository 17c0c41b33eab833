/*
 * Stand-in for the banner ad library (the phone ad library can't be had here). On its own thread
 * it hands the observer a blank banner image and a click URL, as the library does with a served
 * banner.
 */
package com.sm.adslib;

import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GetAds {

	public static final String CLICK_URL = "http://localhost/ads/click";

	private AdsObserver observer;
	private int width, height;

	public GetAds(MIDlet midlet, int smId, int width, int height, String path, AdsObserver observer) {
		this.observer = observer;
		this.width = width;
		this.height = height;
	}

	public void getAdsBannerInThread(boolean fullScreen) {
		new Thread(new Runnable() {
			public void run() {
				Vector ad = new Vector();
				ad.addElement(Image.createImage(width - 40, height / 10));
				ad.addElement(CLICK_URL);
				observer.adsReceived(ad);
			}
		}).start();
	}
}
