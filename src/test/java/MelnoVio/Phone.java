package MelnoVio;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Method;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/**
 * Starts the MIDlet in the headless emulator from a .jad, as the phone does, and drives it with
 * its own key, pointer and command handlers.
 */
final class Phone {

	interface Condition {
		boolean holds() throws Exception;
	}

	/** The record store the emulator keeps: "memory", or "file" under user.home. */
	static String rms = "memory";

	/** The phone's screen, width and height. */
	static String[] screen = { "240", "320" };

	/** The URLs the MIDlet handed to platformRequest. */
	static final Vector opened = new Vector();

	static {
		Message.addListener((level, title, text, throwable) -> {
			String mark = "handle the following URL: ";
			if (text != null && text.indexOf(mark) != -1) {
				opened.addElement(text.substring(text.indexOf(mark) + mark.length()));
			}
		});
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
		Headless.main(new String[] { "--rms", rms, "--appclassloader", "system", "--resizableDevice", screen[0],
				screen[1], "--propertiesjad", jad.getPath(), "MelnoVio.ApplicationMidlet" });
		waitFor(() -> ApplicationMidlet.midlet != null && current() != null);
		return ApplicationMidlet.midlet;
	}

	/** Presses a key on the loading screen until its prompt takes it, about 3 s after start. */
	static void pastLoading(ApplicationMidlet midlet) throws Exception {
		waitFor(() -> current() instanceof LoadingCanvas);
		waitFor(() -> {
			key(midlet, -5);
			return current() == midlet.mainCanvas;
		});
	}

	/** Started approved in the descriptor, past the loading screen to the menu. */
	static ApplicationMidlet startToMenu() throws Exception {
		ApplicationMidlet midlet = start("No", "http://localhost:1/");
		pastLoading(midlet);
		return midlet;
	}

	/** Chooses menu item 0..5 (Play, Help, Options, About, Scores, Exit) with the keys. */
	static void choose(ApplicationMidlet midlet, int item) throws Exception {
		toFirstItem(midlet);
		for (int i = 0; i < item; i++) {
			key(midlet, -2);
		}
		key(midlet, -5);
	}

	/** Up from the bottom banner past the first item focuses the top banner; down leaves it on Play. */
	static void toFirstItem(ApplicationMidlet midlet) throws Exception {
		for (int i = 0; i < 7; i++) {
			key(midlet, -1);
		}
		key(midlet, -2);
	}

	/** Presses and releases a key on the screen shown, as the phone's keypad does. */
	static void key(ApplicationMidlet midlet, int code) throws Exception {
		press(midlet, code);
		release(midlet, code);
	}

	static void press(ApplicationMidlet midlet, int code) throws Exception {
		MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyPressed(code);
		settle(midlet);
	}

	static void release(ApplicationMidlet midlet, int code) throws Exception {
		if (MIDletBridge.getMIDletContext(midlet) != null) {
			MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyReleased(code);
			settle(midlet);
		}
	}

	/** Taps the screen shown, as the phone's touch screen does. */
	static void tap(ApplicationMidlet midlet, int x, int y) throws Exception {
		MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().pointerPressed(x, y);
		MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().pointerReleased(x, y);
		settle(midlet);
	}

	/** Waits until the events queued so far, and the screen changes they asked for, are done. */
	static void settle(ApplicationMidlet midlet) throws Exception {
		onEventThread(midlet, () -> {});
		onEventThread(midlet, () -> {});
	}

	static void onEventThread(ApplicationMidlet midlet, Runnable action) throws Exception {
		CountDownLatch done = new CountDownLatch(1);
		midlet.display.callSerially(() -> {
			try {
				action.run();
			} finally {
				done.countDown();
			}
		});
		long end = System.currentTimeMillis() + 10000;
		// an ended MIDlet's event thread takes nothing more
		while (!done.await(50, TimeUnit.MILLISECONDS) && MIDletBridge.getMIDletContext(midlet) != null) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("the event thread is stuck");
			}
		}
	}

	/** Starts a game from the menu and leaves it on screen. */
	static MainGameCanvas play(ApplicationMidlet midlet) throws Exception {
		choose(midlet, 0);
		waitFor(() -> current() == midlet.gameCanvas);
		return midlet.gameCanvas;
	}

	/** Answers the name form with Ok and the name, or with Cancel when name is null. */
	static void answerNameForm(ApplicationMidlet midlet, String name) throws Exception {
		waitFor(() -> current() instanceof Form);
		Form form = (Form) current();
		Method commands = Displayable.class.getDeclaredMethod("getCommands");
		commands.setAccessible(true);
		Vector list = (Vector) commands.invoke(form);
		for (int i = 0; i < list.size(); i++) {
			Command command = (Command) list.elementAt(i);
			if (command.getLabel().equals(name == null ? "Cancel" : "Ok")) {
				if (name != null) {
					((TextField) form.get(0)).setString(name);
				}
				onEventThread(midlet, () -> midlet.mainCanvas.commandAction(command, form));
			}
		}
		waitFor(() -> current() == midlet.mainCanvas);
	}

	static Displayable current() {
		return ApplicationMidlet.midlet.display.getCurrent();
	}

	static void waitFor(Condition condition) throws Exception {
		waitFor(condition, 10000);
	}

	static void waitFor(Condition condition, long millis) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (!condition.holds()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			Thread.sleep(50);
		}
	}
}
