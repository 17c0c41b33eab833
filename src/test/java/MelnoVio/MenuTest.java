package MelnoVio;

import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** The main menu and its panels (jobs 3, 12 to 17). */
public class MenuTest {

	@Test(timeout = 60000)
	public void exitEndsTheMidletApprovedAndUnapproved() throws Exception {
		ApplicationMidlet approved = Phone.startToMenu();
		Phone.choose(approved, 5);
		assertNull(MIDletBridge.getMIDletContext(approved));

		ApplicationMidlet unapproved = Phone.start("Yes", "http://localhost:1/");
		Phone.pastLoading(unapproved);
		Phone.choose(unapproved, 5);
		assertNull(MIDletBridge.getMIDletContext(unapproved));
	}
}
