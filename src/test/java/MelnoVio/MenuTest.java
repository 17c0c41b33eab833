/*
 * Checks the main menu, its Help, Options, About and Scores panels and the two ad banners, driven
 * by keys and taps. Before each test the layout is set to keypad and the record of opened URLs is
 * emptied. Afterwards up to two right soft key presses undo the test: one leaves the game canvas
 * and one closes an open panel, so the menu is back on Screen 0. Opened URLs are collected by
 * Phone from the emulator's messages, and the tests wait on them because the MIDlet opens them
 * through platformRequest.
 */
package MelnoVio;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Font;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sm.adslib.GetAds;

/** The main menu, its panels and the ad banners. */
public class MenuTest {

	private static ApplicationMidlet midlet;
	private MainCanvas menu;

	@BeforeClass
	public static void start() throws Exception {
		midlet = Phone.startToMenu();
	}

	/** A keypad phone, until a test taps. */
	@Before
	public void onTheMenu() {
		menu = midlet.mainCanvas;
		// Static, so it would otherwise carry a tap's touch layout into the next test.
		MainCanvas.isTouchEnable = false;
		Phone.opened.clear();
	}

	@After
	public void backToMenu() throws Exception {
		if (Phone.current() != menu) {
			Phone.key(midlet, -7);
		}
		// Screen 0 is the menu itself, and any other value means a panel is still open.
		if (menu.Screen != 0) {
			Phone.key(midlet, -7);
		}
	}

	private Shown paint() throws Exception {
		return Shown.paint(midlet, menu::paint);
	}

	@Test(timeout = 60000)
	public void upAndDownMoveOverTheSixItemsAndOnToTheBanners() throws Exception {
		Phone.choose(midlet, 1);
		assertEquals("Help", 1, menu.Screen);
		Phone.key(midlet, -7);
		Phone.choose(midlet, 4);
		assertEquals("Scores", 4, menu.Screen);
		Phone.key(midlet, -7);

		Phone.toFirstItem(midlet);
		// Up from Play focuses the top banner, and select opens its URL while the menu stays on
		// Screen 0.
		Phone.key(midlet, -1);
		Phone.key(midlet, -5);
		Phone.waitFor(() -> Phone.opened.contains(MainCanvas.topAddURL));
		assertEquals(0, menu.Screen);
		Phone.opened.clear();
		// down from the top banner to Play, on over the six items to the bottom banner
		for (int i = 0; i < 7; i++) {
			Phone.key(midlet, -2);
		}
		Phone.key(midlet, -5);
		Phone.waitFor(() -> Phone.opened.contains(MainCanvas.bottomAddURL));
		assertEquals(0, menu.Screen);
	}

	@Test(timeout = 60000)
	public void aTapSelectsAnItemAndASecondTapOnItChoosesIt() throws Exception {
		Phone.toFirstItem(midlet);
		// the lower part of Help, drawn from y 90 (keypad layout) or 100 (touch layout)
		Phone.tap(midlet, 120, 118);
		// The first tap only selects Help.
		assertEquals(0, menu.Screen);
		Phone.tap(midlet, 120, 118);
		assertEquals("Help", 1, menu.Screen);
	}

	@Test(timeout = 60000)
	public void helpShowsTheControlsWithSpritesScrollsAndTheTouchTextAfterATap() throws Exception {
		Phone.choose(midlet, 1);
		Shown shown = paint();
		int y = shown.y("Game Control").intValue();
		assertNotNull(shown.where(midlet.gameCanvas.enemyImages[0]));
		assertNotNull(shown.where(midlet.gameCanvas.powerImages[4]));
		Phone.key(midlet, -2);
		// Each down key scrolls the help text up by 10 pixels, and up scrolls it back.
		assertEquals(Integer.valueOf(y - 10), paint().y("Game Control"));
		Phone.key(midlet, -1);
		assertEquals(Integer.valueOf(y), paint().y("Game Control"));
		// After a tap the help shows the touch controls instead of the keypad ones.
		Phone.tap(midlet, 120, 200);
		assertTrue(paint().texts.contains("To move  : Touch and drag "));
	}

	@Test(timeout = 60000)
	public void optionsShowTheDisclaimer() throws Exception {
		Phone.choose(midlet, 2);
		assertEquals(2, menu.Screen);
		assertTrue(paint().texts.toString().indexOf("Application is") != -1);
		Phone.key(midlet, -5);
		// Select changes the first option but stays on the Options panel.
		assertEquals("select toggles the first option", 2, menu.Screen);
	}

	@Test(timeout = 60000)
	public void textRowsBreakAtTheWidthAndAtAHash() throws Exception {
		Font font = Font.getDefaultFont();
		// A hash always starts a new row and is dropped with the space before it; a width of 1000
		// fits either line whole.
		assertArrayEquals(new String[] { "one two", "three four" },
				CommanFunctions.getTextRows("one two #three four", font, 1000));
		assertArrayEquals(new String[] { "one", "two it" }, CommanFunctions.getTextRows("one #two it", font, 1000));
		// Five pixels over "one two" is too narrow for "one two three" or for "three four", so the
		// words fall into three rows.
		int width = font.stringWidth("one two") + 5;
		assertArrayEquals(new String[] { "one two", "three", "four" },
				CommanFunctions.getTextRows("one two three four", font, width));
	}

	@Test(timeout = 60000)
	public void aboutShowsNameVersionAndVendor() throws Exception {
		Phone.choose(midlet, 3);
		Shown shown = paint();
		// Name, version and vendor come from the descriptor that Phone writes.
		assertTrue(shown.texts.contains("MelnoVio"));
		assertTrue(shown.texts.contains("Version 1.0.0"));
		assertTrue(shown.texts.contains("MelnoVio Team"));
	}

	@Test(timeout = 60000)
	public void theRightSoftKeyOrTheBackImageReturnsToTheMenu() throws Exception {
		Phone.choose(midlet, 3);
		Phone.key(midlet, -7);
		assertEquals(0, menu.Screen);
		Phone.choose(midlet, 4);
		// The bottom-right corner of the 240 by 320 screen holds the back image.
		Phone.tap(midlet, 235, 315);
		assertEquals(0, menu.Screen);
	}

	@Test(timeout = 60000)
	public void bannersOpenOnATapAndOnHashInTheGame() throws Exception {
		// A tap near the top middle hits the top banner.
		Phone.tap(midlet, 120, 10);
		Phone.waitFor(() -> Phone.opened.contains(MainCanvas.topAddURL));
		Phone.play(midlet);
		Phone.opened.clear();
		// In the game, the hash key opens the game's own top banner.
		Phone.key(midlet, '#');
		Phone.waitFor(() -> Phone.opened.contains(MainGameCanvas.topAddURL));
	}

	@Test(timeout = 60000)
	public void bannersAreRefreshedEvery30Seconds() throws Exception {
		// The wait runs for 40 s, longer than one 30-second refresh, until both canvases show the
		// banner the ad library last served.
		Phone.waitFor(() -> GetAds.CLICK_URL.equals(MainCanvas.bottomAddURL)
				&& GetAds.CLICK_URL.equals(MainGameCanvas.bottomAddURL), 40000);
	}
}
