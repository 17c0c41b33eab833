/*
 * Stand-in for the banner ad library's observer (the phone ad library can't be had here). Only
 * the members the MIDlet calls.
 */
package com.sm.adslib;

import java.util.Vector;

public interface AdsObserver {

	void adsReceived(Vector ads);

	void adsReceivedError(int errorCode);
}
