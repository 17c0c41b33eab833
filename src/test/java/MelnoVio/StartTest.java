/*
 * Starts the MIDlet with different descriptor values for IOF and the on/off server URL and checks
 * when the menu opens and whether the app counts as approved. Before any test, user.home is
 * pointed at a new temporary folder and the emulator is told to keep its record stores in files
 * there, so a setting saved by one start is read by the next start in the same test. Before each
 * test every stored file is deleted, so each test begins with nothing stored.
 */
package MelnoVio;

import static org.junit.Assert.*;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

import com.sun.net.httpserver.HttpServer;

import InneractiveSDK.IADView;
import onoff.OnOffServer;

/** Start, with and without the server check, and Exit. */
public class StartTest {

	private static File records;

	/** The record store is kept in files, so that it lasts from one start to the next. */
	@BeforeClass
	public static void keepRecordsInFiles() throws Exception {
		File home = Files.createTempDirectory("home").toFile();
		// The emulator's file store lives under user.home, in the .microemulator folder.
		System.setProperty("user.home", home.getPath());
		records = new File(home, ".microemulator");
		Phone.rms = "file";
	}

	@Before
	public void nothingStored() throws Exception {
		if (records.exists()) {
			// Only files are deleted; the folders stay.
			Files.walk(records.toPath()).map(Path::toFile).filter(File::isFile).forEach(File::delete);
		}
	}

	@Test(timeout = 60000)
	public void approvedInDescriptorShowsLoadingThenMenuOnKey() throws Exception {
		// IOF "No" marks the app as approved in the descriptor; the server at port 1 is never
		// reached.
		ApplicationMidlet midlet = Phone.start("No", "http://localhost:1/");
		assertEquals("Yes", Configuration.Get("CheckADD"));
		Phone.waitFor(() -> Phone.current() instanceof LoadingCanvas);
		Phone.key(midlet, -5);
		// A key before the prompt is ignored, and after 3.5 s, past the prompt at about 3 s, the
		// same key opens the menu.
		assertTrue("no key is taken before the prompt", Phone.current() instanceof LoadingCanvas);
		Thread.sleep(3500);
		Phone.key(midlet, -5);
		assertSame(midlet.mainCanvas, Phone.current());
	}

	@Test(timeout = 60000)
	public void serverYesOpensTheMenuAtOnceAndTheNextStartSkipsTheServer() throws Exception {
		// the server holds its Yes until the test lets it go
		CountDownLatch go = new CountDownLatch(1);
		AtomicBoolean answered = new AtomicBoolean();
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			try {
				// Waits at most 20 s, so the server thread still answers if the test fails before
				// releasing it.
				go.await(20, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
			}
			exchange.sendResponseHeaders(200, 3);
			exchange.getResponseBody().write("Yes".getBytes());
			exchange.close();
			answered.set(true);
		});
		server.start();
		String url = "http://localhost:" + server.getAddress().getPort() + "/onoff";
		ApplicationMidlet first = Phone.start("Yes", url);
		// start returns while the server still holds its answer, so the check does not block the
		// start.
		assertFalse("started before the server answered", answered.get());
		assertTrue(Phone.current() instanceof LoadingCanvas);
		go.countDown();
		Phone.waitFor(() -> Phone.current() == first.mainCanvas);
		server.stop(0);

		// The server is stopped by now, so the approval has to come from the stored Yes.
		ApplicationMidlet next = Phone.start("Yes", url);
		Phone.pastLoading(next);
		assertEquals("approved from the store", "Yes", ApplicationMidlet.isRFWP);
	}

	@Test(timeout = 60000)
	public void anyOtherReplyOrNoServerStartsUnapproved() throws Exception {
		HttpServer server = OnOffServer.start(0, "No");
		String url = "http://localhost:" + server.getAddress().getPort() + "/onoff";
		// Cleared so that the wait below sees the banner URL being set during this start.
		MainCanvas.topAddURL = "";
		ApplicationMidlet midlet = Phone.start("Yes", url);
		Phone.pastLoading(midlet);
		assertEquals("", ApplicationMidlet.isRFWP);
		// A "No" reply stores nothing, so Get answers "".
		assertEquals("", Configuration.Get("CheckADD"));
		Phone.waitFor(() -> MainCanvas.topAddURL.equals(IADView.CLICK_URL));
		server.stop(0);

		// With no server the request fails, and the app again starts unapproved.
		ApplicationMidlet noServer = Phone.start("Yes", url);
		Phone.pastLoading(noServer);
		assertEquals("", ApplicationMidlet.isRFWP);
	}

	@Test(timeout = 60000)
	public void exitEndsTheMidletApprovedAndUnapproved() throws Exception {
		ApplicationMidlet approved = Phone.startToMenu();
		Phone.choose(approved, 5);
		// After Exit the emulator drops the MIDlet's context.
		assertNull(MIDletBridge.getMIDletContext(approved));

		ApplicationMidlet unapproved = Phone.start("Yes", "http://localhost:1/");
		Phone.pastLoading(unapproved);
		Phone.choose(unapproved, 5);
		assertNull(MIDletBridge.getMIDletContext(unapproved));
	}
}
