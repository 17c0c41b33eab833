package MelnoVio;

import java.io.File;
import java.io.FileWriter;

import javax.microedition.lcdui.Displayable;

import org.microemu.app.Headless;

/**
 * Starts the MIDlet in the headless emulator from a .jad, as the phone does, and waits on what
 * the player would see.
 */
final class Phone {

	interface Condition {
		boolean holds() throws Exception;
	}

	/** Starts the MIDlet; iof is the descriptor's IOF, stats its on/off server URL. */
	static ApplicationMidlet start(String iof, String stats) throws Exception {
		File jad = File.createTempFile("MelnoVio", ".jad");
		jad.deleteOnExit();
		FileWriter out = new FileWriter(jad);
		out.write("MIDlet-1: MelnoVio,,MelnoVio.ApplicationMidlet\nMIDlet-Name: MelnoVio\n"
				+ "MIDlet-Vendor: MelnoVio Team\nMIDlet-Version: 1.0.0\nMIDlet-Jar-URL: MelnoVio.jar\n"
				+ "MicroEdition-Profile: MIDP-2.0\nMicroEdition-Configuration: CLDC-1.1\nSMID: 7\n"
				+ "STATS: " + stats + "\nIOF: " + iof + "\nZID: 1\nIA-X-appID: test\nWWWD: http://localhost/\n");
		out.close();
		ApplicationMidlet.midlet = null;
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "--resizableDevice", "240",
				"320", "--propertiesjad", jad.getPath(), "MelnoVio.ApplicationMidlet" });
		waitFor(() -> ApplicationMidlet.midlet != null && current() != null);
		return ApplicationMidlet.midlet;
	}

	/** Started approved in the descriptor, past the loading screen to the menu. */
	static ApplicationMidlet startToMenu() throws Exception {
		ApplicationMidlet midlet = start("No", "http://localhost:1/");
		waitFor(() -> current() instanceof LoadingCanvas);
		LoadingCanvas loading = (LoadingCanvas) current();
		waitFor(() -> {
			loading.keyPressed(-5);
			return current() == midlet.mainCanvas;
		});
		return midlet;
	}

	static Displayable current() {
		return ApplicationMidlet.midlet.display.getCurrent();
	}

	static void waitFor(Condition condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.holds()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			Thread.sleep(50);
		}
	}
}
