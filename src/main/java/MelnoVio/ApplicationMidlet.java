/*
 * Reads the application properties into ConfigValue, then takes one of two start paths. If the
 * stored CheckADD setting, or an IOF of "No", already marks the app as approved, it builds both
 * canvases and shows the start ad at once. Otherwise it shows a LoadingCanvas and asks the server
 * on a background thread. isRFWP and serverApproved are the state the paths share: midpStop shows
 * the end ad only when isRFWP equals "Yes", and startMainApp uses both to choose between a
 * prompting LoadingCanvas and the main menu.
 */
package MelnoVio;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import smapps.FullScreenAdsObserver;
import smapps.GetFullScreenAdd;

public class ApplicationMidlet extends MIDlet implements FullScreenAdsObserver {

	private GetFullScreenAdd fullScreenAd;
	public Display display;

	MainGameCanvas gameCanvas;
	MainCanvas mainCanvas;
	String playerName, label;

	private String defaultUrl = "";

	public long score = 0;
	public int count = 0;
	/**
	 * Set in startApp before either canvas is built; CommanFunctions and LoadingCanvas reach the
	 * display and mainCanvas through it.
	 */
	public static ApplicationMidlet midlet;
	public static String pasString = "Yes";
	private String checkAddKey = "CheckADD";
	/**
	 * Holds pasString once approval is stored; midpStop and startMainApp compare against it
	 * without regard to case.
	 */
	public static String isRFWP = "";
	/**
	 * True only when approval came from the server in this run, not from the stored setting.
	 */
	private boolean serverApproved = false;

	public void startApp() {
		display = Display.getDisplay(this);
		ApplicationMidlet mid = this;
		// If Integer.parseInt throws on a null or non-numeric SMID, SmIdint keeps its earlier
		// value and startApp carries on.
		try {
			ConfigValue.appVersion = "Version "
					+ mid.getAppProperty("MIDlet-Version");

			ConfigValue.vendor = mid.getAppProperty("MIDlet-Vendor");
			ConfigValue.appName = mid.getAppProperty("MIDlet-Name");
			ConfigValue.smid = mid.getAppProperty("SMID");
			ConfigValue.OnOffPath = mid.getAppProperty("STATS");
			ConfigValue.ioFlag = mid.getAppProperty("IOF");
			mid.getAppProperty("ZID");
			mid.getAppProperty("IA-X-appID");

			mid.getAppProperty("WWWD");
			ConfigValue.SmIdint = Integer.parseInt(ConfigValue.smid);
		} catch (Exception e) {

		}
		new CommanFunctions();

		midlet = this;
		try {

			// An IOF of "No" stores approval right away, so the check below takes the fast path
			// and no request is made.
			if (ConfigValue.ioFlag.equalsIgnoreCase("No")) {

				isRFWP = pasString;
				Configuration.Set(checkAddKey, pasString);

			}
			// Read back from the stored setting, so approval saved on an earlier launch is
			// honoured here.
			isRFWP = Configuration.Get(checkAddKey);

			// Already approved earlier: skip the server check
			if (isRFWP.equalsIgnoreCase(pasString)) {
				gameCanvas = new MainGameCanvas(this);
				mainCanvas = new MainCanvas(this);
				showStartAd();
				return;
			}
			// The loading screen starts without the "press a key" prompt. Its showPrompt is set only
			// if the server does not approve.
			LoadingCanvas logo = new LoadingCanvas(this, false);
			display.setCurrent(logo);

			// The server is asked on a thread of its own, so startApp returns and the loading screen
			// is painted while the request runs.
			new Thread(new Runnable() {
				public void run() {
					// Stays empty when the request throws or returns null, and either case counts
					// as not approved.
					String onOffStatus = "";
					try {
						onOffStatus = HTTPPost.instanse().HttpByPost();
					} catch (Exception ioex) {
					}
					if (onOffStatus == null) {
						onOffStatus = "";
					}
					if (onOffStatus.length() > 0) {

					}

					// Both canvases are built on this thread whatever the answer, so the loading
					// screen's handlers find mainCanvas set once the request is done.
					gameCanvas = new MainGameCanvas(mid);
					mainCanvas = new MainCanvas(mid);

					// On approval the setting is saved, so later launches skip the request, and
					// the start ad follows; any other answer turns on the loading screen's prompt
					// instead.
					if (onOffStatus.equalsIgnoreCase(pasString)) {
						serverApproved = true;
						isRFWP = pasString;
						Configuration.Set(checkAddKey, pasString);
						showStartAd();
					} else {
						logo.showPrompt = true;
					}
				}
			}).start();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	final void showGameCanvas() {
		Display.getDisplay(this).setCurrent(gameCanvas);
	}

	final void showMainCanvas() {
		Display.getDisplay(this).setCurrent(mainCanvas);
	}

	public void destroyApp(boolean unconditional) {
		notifyDestroyed();
	}

	public void callMainCanvas() {
		display.setCurrent(mainCanvas);
	}

	public void constructorMainApp() {

	}

	/**
	 * A url that is empty or does not start with "http" is replaced by defaultUrl; exceptions from
	 * platformRequest are ignored.
	 */
	public void iOpenUrl(String url) {
		System.out.println("iOpenUrl " + url);
		if (url.length() == 0 || !url.startsWith("http")) {
			url = defaultUrl;
		}
		try {
			System.out.println("iOpenUrl " + url);
			platformRequest(url);
		} catch (Exception exe) {
		}
	}

	/**
	 * Without approval the app exits at once; with it, a new ad object shows the end ad, with this
	 * midlet as its observer.
	 */
	public void midpStop() {

		if (!isRFWP.equalsIgnoreCase(pasString)) {
			destroyApp(true);

			return;
		}

		fullScreenAd = new GetFullScreenAdd(this, ConfigValue.SmIdint,
				ConfigValue.OnOffPath, this);
		fullScreenAd.showAtEnd();
	}

	protected void pauseApp() {
	}

	/**
	 * Builds a new ad object on each call from SmIdint and OnOffPath, which startApp has read.
	 */
	private void showStartAd() {

		fullScreenAd = new GetFullScreenAdd(this, ConfigValue.SmIdint,
				ConfigValue.OnOffPath, this);
		fullScreenAd.showAtStart();

	}

	public void ExisMainApp() {
		destroyApp(true);
	}

	/**
	 * When approval comes from the stored setting (isRFWP is "Yes" but serverApproved is false), a
	 * LoadingCanvas with its prompt on is shown first; in every other case the main menu is shown
	 * directly.
	 */
	public void startMainApp() {
		System.out.println("startMainApp");
		if (isRFWP.equalsIgnoreCase(pasString) && !serverApproved) {
			LoadingCanvas logo = new LoadingCanvas(this, true);
			display.setCurrent(logo);
		} else {
			callMainCanvas();
		}
	}
}
