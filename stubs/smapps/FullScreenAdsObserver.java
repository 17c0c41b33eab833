/*
 * Stand-in for the full-screen ad library's observer (the phone ad library can't be had here).
 * Only the members the MIDlet calls.
 */
package smapps;

public interface FullScreenAdsObserver {

	void startMainApp();

	void ExisMainApp();
}
