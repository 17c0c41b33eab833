/*
 * Draws the game's start menu and its sub-screens on a full-screen canvas, with banner ads above
 * and below them, and turns key presses and touches into menu moves. The constructor loads the
 * images, sizes the banners, lays out the menu rows and starts the ad requests, and adsReceived
 * swaps in banner images as they arrive. paint chooses what to draw from the Screen field.
 * keyPressed and pointerPressed change Screen, selectedIndex, scrollY and which banner has focus,
 * then call refresh. The clip rectangle used by screens 1, 2, 4 and 5 is assigned only in paint's
 * Screen 0 branch, so those screens depend on the menu having been painted first. enterName shows
 * a name form whose commands save the score and return to this canvas.
 */
package MelnoVio;

import com.sm.adslib.AdsObserver;
import com.sm.adslib.GetAds;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.Ticker;

public class MainCanvas extends Canvas implements AdsObserver, CommandListener {

	/**
	 * Owning midlet: supplies the display, the game canvas, the score and name fields used by
	 * saveScore, and iOpenUrl for banner clicks.
	 */
	ApplicationMidlet app;

	private Form form;
	private TextField nameField;
	private Command okCommand;
	private Command cancelCommand;

	/**
	 * An empty ticker attached to the name form built by enterName.
	 */
	private Ticker ticker = new Ticker("");

	private Image selection;
	private Image cursor;
	/**
	 * Indices 0 to 5 are the menu rows drawn by paint's loop, in selectedIndex order. Index 7 is
	 * the background drawn behind every screen.
	 */
	private Image[] menuImages = new Image[15];

	private Image[] selectedMenuImages = new Image[7];

	public int x = 20, y = 20;
	public int x1 = 20, y1 = 40;
	private int option1 = 1;

	public int[] TotalScore = new int[5];
	public int Score;

	public String scorestring = "";
	/**
	 * The five high-score rows. Names start as "***", drawHighScore shows iFN and iScore, and the
	 * left soft key on screen 4 resets all three arrays.
	 */
	public String[] iFN = new String[5], iSN = new String[5];
	public long[] iScore = new long[5];
	public int[] FalseMenuY = new int[7];

	public int level = 1;
	/**
	 * Both screen sizes are replaced in the constructor by getHeight and getWidth; the defaults
	 * match the 240x320 layout the fixed coordinates are built for.
	 */
	private int screenHeight = 320;
	private int screenWidth = 240;
	/**
	 * Cursor on screen 2, cycling through 115, 135 and 155. OK toggles option1 at 115 and option2
	 * at 135, and returns to the menu at 155.
	 */
	private int optionY = 115;
	public int Slidex = 5;
	/**
	 * Current screen: 0 menu, 1 scrolling help text, 2 disclaimer text, 3 URL confirmation, 4 high
	 * scores, 5 application name, version and vendor.
	 */
	public int Screen = 0;
	private int unusedInt = 0;

	private int selectedIndex = 0;

	public String Levelstring = "";

	private int option2 = 0;
	/**
	 * -1 means not yet placed; paint's menu branch then sets it to clipY + 5. The help screen
	 * draws every line relative to it, and UP/DOWN move it in steps of 10.
	 */
	private int scrollY = -1;
	int adState = 0;
	/**
	 * Top of the first menu row, computed by changeMenuYcord so the rows sit vertically centred.
	 */
	private int menuStartY = 0;
	private int disclaimerY = 0;
	private int menuGap = 5;
	/**
	 * White panel that sub-screens fill and clip to; its values are chosen in paint for a few
	 * known resolutions.
	 */
	private int clipX, clipY, clipW, clipH;
	private Font font;
	private String[] disclaimerRows;
	private int menuItemWidth = 0;
	private Image backImage;
	/**
	 * On screens wider than this, placeholder banners are loaded. At this width or narrower, the
	 * back image is squashed to 30 pixels high.
	 */
	private int widthThreshold = 176;
	/**
	 * Static and set to true by the first pointer press. From then on, rows are 25 pixels high,
	 * the help screen shows touch controls, the drawn Back/Reset labels are hidden and the back
	 * image is drawn.
	 */
	public static boolean isTouchEnable = false;
	private int menuCount = 6;
	private int menuItemHeight;
	/**
	 * Banner focus flags set by UP/DOWN. While one is set, OK opens that banner's URL instead of
	 * acting on the menu.
	 */
	private boolean topAdFocused, bottomAdFocused;
	/**
	 * Shared banner images and their URLs; adsReceived overwrites them, and a null image is
	 * neither drawn nor clickable.
	 */
	public static Image topAdd, bottomAdd, messageBox;
	public static String topAddURL = "", bottomAddURL = "";
	public GetAds getAds = null;
	/**
	 * Starts at 1, so the first delivery fills the top banner, the second the bottom one, and so
	 * on alternately.
	 */
	private int adsCount = 1;
	/**
	 * Last yPos given to drawBottom; pointerPressed uses it to locate the bottom banner for hit
	 * testing.
	 */
	private static int bottomOffset;

	public MainCanvas(ApplicationMidlet app) {

		this.app = app;
		// Full-screen mode is set before the size is read, so the stored width and height cover
		// the whole display.
		setFullScreenMode(true);
		new StringBuffer();

		screenHeight = getHeight();
		screenWidth = getWidth();

		try {
			// This canvas is passed as the observer, so ad results come back through adsReceived
			// and adsReceivedError.
			getAds = new GetAds(ApplicationMidlet.midlet, ConfigValue.SmIdint, screenWidth, screenHeight,
					ConfigValue.OnOffPath, this);

			try {
				selectedMenuImages[0] = Image.createImage("/Menu/SelectedMenu/play.png");
				selectedMenuImages[1] = Image.createImage("/Menu/SelectedMenu/help.png");
				selectedMenuImages[2] = Image.createImage("/Menu/SelectedMenu/Option.png");
				selectedMenuImages[3] = Image.createImage("/Menu/SelectedMenu/more-apps.png");
				selectedMenuImages[4] = Image.createImage("/Menu/SelectedMenu/scoe.png");
				selectedMenuImages[5] = Image.createImage("/Menu/SelectedMenu/about.png");
				selectedMenuImages[6] = Image.createImage("/Menu/SelectedMenu/Exit.png");
			} catch (Exception e) {
				System.out.println("Problem in Image in level image canvas " + e);
			}

			// Banner height is getPercentage(screenHeight, 10), capped at 40, so a result of 64
			// becomes 40.
			int addHeight = CommanFunctions.getPercentage(screenHeight, 10);
			if (addHeight > 40) {
				addHeight = 40;
			}
			// Narrow screens get no placeholder, leaving topAdd and bottomAdd null until a real ad
			// arrives.
			if (screenWidth > widthThreshold) {
				topAdd = Image.createImage("/templateRes/topadd.png");
				topAdd = CommanFunctions.scale(topAdd, screenWidth - 40, addHeight);
				bottomAdd = Image.createImage("/templateRes/bottamad.png");
				bottomAdd = CommanFunctions.scale(bottomAdd, screenWidth - 40, addHeight);
			}
			font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

			Image.createImage("/MainCanvas/main.png");
			selection = Image.createImage("/MainCanvas/selection.png");
			cursor = Image.createImage("/MainCanvas/cursor2.png");

			menuImages[0] = Image.createImage("/Menu/play.png");

			menuImages[2] = Image.createImage("/Menu/options.png");
			// Width of the options image serves as the half-width of every row's touch area in
			// pointerPressed.
			menuItemWidth = menuImages[2].getWidth();
			menuImages[1] = Image.createImage("/Menu/help.png");
			// Height of the help image sets the row spacing until touch input switches it to 25.
			menuItemHeight = menuImages[1].getHeight();
			menuImages[3] = Image.createImage("/Menu/about.png");

			menuImages[4] = Image.createImage("/Menu/score.png");

			menuImages[5] = Image.createImage("/Menu/exit.png");
			menuImages[6] = Image.createImage("/Menu/exit.png");
			menuImages[7] = Image.createImage("/MainCanvas/help.png");
			menuImages[8] = Image.createImage("/Menu/sound-off.png");
			menuImages[9] = Image.createImage("/Menu/soundon.png");
			menuImages[10] = Image.createImage("/Menu/back.png");

			menuImages[11] = Image.createImage("/Menu/play-friend.png");
			menuImages[12] = Image.createImage("/Menu/play-system.png");
			menuImages[13] = Image.createImage("/Menu/reset.png");

			backImage = Image.createImage("/back.png");
			if (screenWidth <= widthThreshold) {
				backImage = CommanFunctions.scale(backImage, backImage.getWidth(), 30);
			}
			if (screenHeight != 320 || screenWidth != 240) {
				// The background is stretched to the screen whenever the screen isn't 240x320.
				menuImages[7] = CommanFunctions.scale(menuImages[7], screenWidth, screenHeight);
			}

		} catch (Exception e) {
			// Any load failure skips the rest of this block and is only printed.
			System.out.println("Problem in Image loding in main canvas " + e);
		}
		// The disclaimer is wrapped to half the screen width.
		disclaimerRows = CommanFunctions.getTextRows(Constants.disclaimer, font, screenWidth / 2);
		// Runs after menuItemHeight has been read from the help image, which the layout depends
		// on.
		changeMenuYcord();
		// Centres the wrapped text; for example, 10 rows with a 13-pixel font take 10 * 16 = 160
		// pixels, giving (320 - 160) / 2 = 80.
		disclaimerY = (screenHeight - (disclaimerRows.length * (font.getHeight() + 3))) / 2;
		iFN[0] = "***";
		iFN[1] = "***";
		iFN[2] = "***";
		iFN[3] = "***";
		iFN[4] = "***";
		iSN[0] = "***";
		iSN[1] = "***";
		iSN[2] = "***";
		iSN[3] = "***";
		iSN[4] = "***";
		requestAds();
		new Thread(new MainCanvasClosure(this)).start();
	}

	/**
	 * When isRFWP equals pasString, ignoring case, the banner is fetched through
	 * getAdsBannerInThread(false); otherwise a MainCanvasClosure2 thread is started.
	 */
	private void requestAds() {
		if (ApplicationMidlet.isRFWP.equalsIgnoreCase(ApplicationMidlet.pasString)) {
			getAds.getAdsBannerInThread(false);
		} else {
			new Thread(new MainCanvasClosure2(this)).start();
		}
	}

	/**
	 * Expects the image at element 0 and its URL string at element 1. With fewer elements, nothing
	 * changes, but the canvas still repaints and the count still advances.
	 */
	public void adsReceived(Vector addsDetailsImages) {

		try {
			System.out.println("adsReceived " + addsDetailsImages);
			if (addsDetailsImages != null && addsDetailsImages.size() >= 2) {

				// odd deliveries fill the top banner, even ones the bottom banner
				if ((adsCount % 2) != 0) {
					topAdd = (Image) addsDetailsImages.elementAt(0);
					topAddURL = (String) addsDetailsImages.elementAt(1);
					System.out.println("topAddURL recive " + topAddURL);
				} else {
					bottomAdd = (Image) addsDetailsImages.elementAt(0);
					bottomAddURL = (String) addsDetailsImages.elementAt(1);
					System.out.println("bottomAddURL recive " + bottomAddURL);
				}
			}
			// If a cast above throws, the exception is swallowed before adsCount++, so the next
			// delivery goes to the same banner.
			refresh();
			adsCount++;
		} catch (Exception e) {
		}

	}

	/**
	 * Errors are ignored, and the banners keep whatever images they already had.
	 */
	public void adsReceivedError(int errorCode) {

	}

	/**
	 * Centres menuCount rows vertically; for example, 6 rows of 25 plus a gap of 5 give 180, so
	 * menuStartY = (320 - 180) / 2 = 70.
	 */
	public void changeMenuYcord() {
		if (isTouchEnable) {
			menuItemHeight = 25;
		}
		int menuHeight = menuCount * (menuItemHeight + menuGap);
		menuStartY = (screenHeight - menuHeight) / 2;
	}

	private void clearBackground(Graphics g) {
		g.setColor(0xffffff);
		g.fillRect(0, 0, getWidth(), getHeight());
	}

	/**
	 * serviceRepaints blocks until paint has run, so the new state is on screen before the caller
	 * continues.
	 */
	final void refresh() {

		repaint();
		serviceRepaints();
	}

	/**
	 * Stores the midlet's current score, playerName and label; commandAction sets the name fields
	 * just before calling this.
	 */
	private void saveScore() {
		new RMSGameScores(this).addScore(app.score, app.playerName, app.label);
	}

	/**
	 * Uses fixed 240x320 coordinates inside the panel clip. Rows start at y 105 and step 25, and
	 * each score is right-aligned with its bottom at x 206, 15 pixels below the row top.
	 */
	public void drawHighScore(Graphics g) {
		g.drawImage(menuImages[7], 0, 0, Graphics.TOP | Graphics.LEFT);
		g.setColor(255, 255, 255);
		g.fillRect(clipX, clipY, clipW, clipH);
		g.setClip(clipX, clipY, clipW, clipH);
		int difference = 25;
		RMSGameScores rmsHS = new RMSGameScores(this);
		rmsHS.printScores();
		int yPos = 105;
		g.setColor(0, 0, 0);

		g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL));

		g.drawString("Name " + "", 32, 75, Graphics.TOP | Graphics.LEFT);
		g.drawString("Score " + "", 174, 75, Graphics.TOP | Graphics.LEFT);
		g.setColor(210, 0, 117);
		if (!isTouchEnable) {
			g.setColor(210, 0, 117);
			g.drawString("Reset", clipX + 2, clipH + clipY, Graphics.BOTTOM | Graphics.LEFT);
			g.drawString("Back ", clipW + clipX, clipH + clipY, Graphics.BOTTOM | Graphics.RIGHT);
		}
		g.setColor(0, 0, 0);
		String shownName;
		// A name of 15 or more characters is cut to 12 plus "...", so a 20-character name shows as
		// 15 characters.
		for (int i = 0; i < 5; i++) {
			if (iFN[i].length() >= 15) {
				shownName = iFN[i].substring(0, 12).concat("...");
			} else {
				shownName = iFN[i];
			}
			if (iSN[i].length() >= 15) {
				iFN[i].substring(0, 12).concat("...");
			}
			g.drawString(shownName, 32, yPos, Graphics.TOP | Graphics.LEFT);
			g.drawString(" " + iScore[i], 206, yPos + 15, Graphics.BOTTOM | Graphics.RIGHT);
			yPos += difference;
		}
	}

	/**
	 * Builds a new form each time, with a 15-character text field, routes its commands to
	 * commandAction and shows it in place of the canvas.
	 */
	public void enterName() {

		form = new Form("");

		nameField = new TextField("Enter your name: ", "", 15, TextField.ANY);
		form.setTicker(ticker);
		form.append(nameField);

		okCommand = new Command("Ok", Command.OK, 2);
		cancelCommand = new Command("Cancel", Command.CANCEL, 2);

		// Add the commands to the form
		form.addCommand(okCommand);
		form.addCommand(cancelCommand);

		// Register the command listener to the form
		form.setCommandListener(this);

		// Show the form screen
		app.display.setCurrent(form);

	}

	/** Handle all commands for your application */
	public void commandAction(Command command, Displayable displayable) {
		// Ok saves the entered name, Cancel saves a placeholder name
		if (command == okCommand) {
			app.playerName = nameField.getString();
			app.label = nameField.getString();
			saveScore();
		}

		else if (command == cancelCommand) {
			app.playerName = "****";
			app.label = "****";
			saveScore();
		}

		// Both commands return to this canvas and drop the form, so the next enterName starts with
		// a fresh form.
		app.display.setCurrent(this);
		nameField = null;
		form = null;

	}

	public void hideNotify() {
	}

	public void showNotify() {
	}

	public void paint(Graphics g) {
		clearBackground(g);
		if (Screen == 0) {
			clearBackground(g);
			g.drawImage(menuImages[7], 0, 0, Graphics.TOP | Graphics.LEFT);

			// Resolutions not listed fall back to the 240x320 panel.
			if (screenWidth == 240 && screenHeight == 320) {
				clipX = 30;
				clipY = 75;
				clipW = 180;
				clipH = 170;
			} else if (screenWidth == 240 && screenHeight == 400) {
				clipX = 30;
				clipY = 93;
				clipW = 180;
				clipH = 217;
			} else if (screenWidth == 360 && screenHeight == 640) {
				clipX = 43;
				clipY = 145;
				clipW = 276;
				clipH = 350;
			} else {
				clipX = 30;
				clipY = 75;
				clipW = 180;
				clipH = 170;
			}

			g.fillRect(clipX, clipY, clipW, clipH);
			if (scrollY == -1) {
				scrollY = clipY + 5;
			}
			// Half the selected item's width plus 30. For a 120-wide item on a 240 screen, xCord
			// is 90, so the selection image is centred at x 30 and the cursor at x 210.
			int xCord = menuImages[selectedIndex].getWidth() / 2 + 30;
			int y = menuStartY;
			for (int i = 0; i < menuCount; i++) {
				if (i == selectedIndex) {
					g.drawImage(selection, screenWidth / 2 - xCord, y, Graphics.TOP | Graphics.HCENTER);
					g.drawImage(cursor, screenWidth / 2 + xCord, y, Graphics.TOP | Graphics.HCENTER);
				}
				g.drawImage(menuImages[i], screenWidth / 2, y, Graphics.TOP | Graphics.HCENTER);
				// The same step changeMenuYcord and pointerPressed use, so the drawn rows and the
				// touch rows line up.
				y += menuItemHeight + menuGap;
			}

		} else if (Screen == 1) {
			// Help text is clipped to the panel and drawn 15 pixels apart, starting from scrollY.
			// It also draws enemy and power images taken from the game canvas.
			g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL));

			g.drawImage(menuImages[7], 0, 0, Graphics.TOP | Graphics.LEFT);
			g.setColor(255, 255, 255);
			g.fillRect(clipX, clipY, clipW, clipH);
			g.setClip(clipX, clipY, clipW, clipH);
			if (!isTouchEnable) {
				g.setColor(255, 0, 0);
				g.drawString("Game Control", screenWidth / 2, scrollY, Graphics.HCENTER | Graphics.TOP);
				g.setColor(0, 0, 0);
				g.drawString("Nebula means an  ", screenWidth / 2, scrollY + 20, Graphics.HCENTER | Graphics.TOP);
				g.drawString("interstellar cloud of dust,", screenWidth / 2, scrollY + 35,
						Graphics.HCENTER | Graphics.TOP);
				g.drawString(" hydrogen gas and plasma. ", screenWidth / 2, scrollY + 50,
						Graphics.HCENTER | Graphics.TOP);
				g.drawString("The challenge is to kill the", screenWidth / 2, scrollY + 65,
						Graphics.HCENTER | Graphics.TOP);
				g.drawString("Dragon.at the end of ", screenWidth / 2, scrollY + 80, Graphics.HCENTER | Graphics.TOP);
				g.drawString("every chart and finish the ", screenWidth / 2, scrollY + 95, Graphics.HCENTER | Graphics.TOP);
				g.drawString("game to be the winner.", screenWidth / 2, scrollY + 110, Graphics.HCENTER | Graphics.TOP);
				g.drawString("Try killing all the enemies ", screenWidth / 2, scrollY + 125, Graphics.HCENTER | Graphics.TOP);
				g.drawString("before they kill you ", screenWidth / 2, scrollY + 140, Graphics.HCENTER | Graphics.TOP);
				g.drawString("while decreasing your  ", screenWidth / 2, scrollY + 155, Graphics.HCENTER | Graphics.TOP);
				g.drawString("deadly weapons. ", screenWidth / 2, scrollY + 185, Graphics.HCENTER | Graphics.TOP);
				g.drawString("ENEMY", screenWidth / 2, scrollY + 200, Graphics.HCENTER | Graphics.TOP);
				g.drawImage(app.gameCanvas.enemyImages[0], screenWidth / 2, scrollY + 220, Graphics.HCENTER | Graphics.TOP);
				g.drawImage(app.gameCanvas.enemyImages[4], screenWidth / 2, scrollY + 240, Graphics.HCENTER | Graphics.TOP);
				g.drawImage(app.gameCanvas.enemyImages[6], screenWidth / 2, scrollY + 260, Graphics.HCENTER | Graphics.TOP);
				g.drawImage(app.gameCanvas.enemyImages[8], screenWidth / 2, scrollY + 280, Graphics.HCENTER | Graphics.TOP);
				g.drawImage(app.gameCanvas.enemyImages[11], screenWidth / 2, scrollY + 305, Graphics.HCENTER | Graphics.TOP);
				g.drawString("POWER", screenWidth / 2, scrollY + 320, Graphics.HCENTER | Graphics.TOP);
				g.drawImage(app.gameCanvas.powerImages[0], screenWidth / 2, scrollY + 340, Graphics.HCENTER | Graphics.TOP);
				g.drawImage(app.gameCanvas.powerImages[1], screenWidth / 2, scrollY + 360, Graphics.HCENTER | Graphics.TOP);
				g.drawImage(app.gameCanvas.powerImages[2], screenWidth / 2, scrollY + 380, Graphics.HCENTER | Graphics.TOP);
				g.drawImage(app.gameCanvas.powerImages[3], screenWidth / 2, scrollY + 400, Graphics.HCENTER | Graphics.TOP);
				g.drawImage(app.gameCanvas.powerImages[4], screenWidth / 2, scrollY + 420, Graphics.HCENTER | Graphics.TOP);
				g.setColor(255, 0, 0);
				g.drawString("Game Controls", screenWidth / 2, scrollY + 440, Graphics.HCENTER | Graphics.TOP);
				g.setColor(0, 0, 0);
				g.drawString("LEFT/Key 4  : move left ", screenWidth / 2, scrollY + 455, Graphics.HCENTER | Graphics.TOP);
				g.drawString("UP/ Key 2   : move up\t", screenWidth / 2, scrollY + 470, Graphics.HCENTER | Graphics.TOP);
				g.drawString("RIGHT/Key 6 : move right", screenWidth / 2, scrollY + 485, Graphics.HCENTER | Graphics.TOP);
				g.drawString("DOWN/Key 8  : move down", screenWidth / 2, scrollY + 500,
						Graphics.HCENTER | Graphics.TOP);
				g.drawString("SELECT/Key 5 : Fire ", screenWidth / 2, scrollY + 515, Graphics.HCENTER | Graphics.TOP);
			}

			else {
				// The touch variant spaces its three lines by the font height plus 5.
				g.setColor(255, 0, 0);
				g.drawString("Game Controls", screenWidth / 2, scrollY, Graphics.HCENTER | Graphics.TOP);
				g.setColor(0, 0, 0);
				g.drawString("To move  : Touch and drag ", screenWidth / 2, scrollY + font.getHeight() + 5,
						Graphics.HCENTER | Graphics.TOP);
				g.drawString("Fire Bulet   : Tab on screen", screenWidth / 2, scrollY + (2 * (font.getHeight() + 5)),
						Graphics.HCENTER | Graphics.TOP);
			}

			if (!isTouchEnable) {
				g.setColor(210, 0, 117);

				g.drawString("Back ", clipW + clipX, clipH + clipY, Graphics.BOTTOM | Graphics.RIGHT);
			}
		} else if (Screen == 2) {
			g.drawImage(menuImages[7], 0, 0, Graphics.TOP | Graphics.LEFT);
			g.setColor(255, 255, 255);
			g.fillRect(clipX, clipY, clipW, clipH);

			// Disclaimer rows are spaced by the font height plus menuGap and drawn in black inside
			// the panel clip.
			drawString(g, disclaimerRows, disclaimerY, clipX, clipY, clipW, clipH, font.getHeight() + menuGap, 0);
			g.setClip(0, 0, screenWidth, screenHeight);
			if (!isTouchEnable) {
				g.setColor(210, 0, 117);
				g.drawString("Back ", clipW + clipX, clipH + clipY, Graphics.BOTTOM | Graphics.RIGHT);
			}
		} else if (Screen == 5) {

			g.drawImage(menuImages[7], 0, 0, Graphics.TOP | Graphics.LEFT);
			g.setColor(255, 255, 255);
			g.fillRect(clipX, clipY, clipW, clipH);
			g.setClip(clipX, clipY, clipW, clipH);
			// Starts three font heights above the centre, so the five lines sit around the middle.
			int y = (screenHeight / 2) - (font.getHeight() * 3);

			g.setColor(0, 0, 0);
			g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL));
			g.drawString(ConfigValue.appName, (screenWidth / 2), y, Graphics.HCENTER | Graphics.TOP);
			g.drawString(ConfigValue.appVersion, (screenWidth / 2), y + (font.getHeight() + 5),
					Graphics.HCENTER | Graphics.TOP);
			g.drawString("", (screenWidth / 2), y + 2 * font.getHeight() + 5,
					Graphics.HCENTER | Graphics.TOP);
			g.drawString("Developed By", (screenWidth / 2), y + 3 * font.getHeight() + 5,
					Graphics.HCENTER | Graphics.TOP);
			g.drawString(ConfigValue.vendor, (screenWidth / 2), y + 4 * font.getHeight() + 5,
					Graphics.HCENTER | Graphics.TOP);

			if (!isTouchEnable) {
				g.setColor(210, 0, 117);
				g.drawString("Back ", clipW + clipX, clipH + clipY, Graphics.BOTTOM | Graphics.RIGHT);

			}
		} else if (Screen == 4) {

			drawHighScore(g);
		} else if (Screen == 3) {
			g.drawImage(menuImages[7], 0, 0, Graphics.TOP | Graphics.LEFT);
			// Locals with fixed 240x320 values; the clip fields stay as the menu branch set them.
			int clipX = 30;
			int clipY = 75;
			int clipW = 180;
			int clipH = 170;

			g.setColor(255, 255, 255);
			g.fillRect(clipX, clipY, clipW, clipH);
			g.setColor(0, 0, 0);
			g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL));
			g.drawString("This URL will be opened ", screenWidth / 2, 80, Graphics.HCENTER | Graphics.TOP);
			g.drawString("in a new Window.  ", screenWidth / 2, 100, Graphics.HCENTER | Graphics.TOP);
			g.drawString("Are you sure? ", screenWidth / 2, 120, Graphics.HCENTER | Graphics.TOP);
			g.setColor(210, 0, 117);

			g.drawString("YES", 30, 230, Graphics.TOP | Graphics.LEFT);
			g.drawString("NO ", 210, 230, Graphics.RIGHT | Graphics.TOP);

		}


		// The clip is reset so the banners, which lie outside the panel, can be drawn.
		g.setClip(0, 0, screenWidth, screenHeight);

		if (topAdd != null) {
			// A focused banner gets a coloured strip 5 pixels taller than its image behind it.
			if (topAdFocused) {
				g.setColor(Constants.selectedAdsColorCode);
				g.fillRect(0, 0, screenWidth, topAdd.getHeight() + 5);
			}
			g.drawImage(topAdd, screenWidth / 2, 1, Graphics.TOP | Graphics.HCENTER);
		}
		drawBottom(g, 0);

		// On touch screens, every sub-screen shows the back image in the bottom-right corner,
		// where a tap acts as the right soft key.
		if (isTouchEnable && Screen != 0) {
			g.drawImage(backImage, screenWidth, screenHeight, Graphics.RIGHT | Graphics.BOTTOM);
		}
	}

	// Draws the text rows centred inside the given clip, one row every rowGap pixels
	private void drawString(Graphics g, String[] rows, int startY, int x, int y, int w, int h, int rowGap,
			int color) {
		// The first row sits at startY + menuGap and each row is rowGap lower; for example, with
		// startY 80 and rowGap 18, rows fall at 85, 103, 121.
		int rowY = startY;
		g.setClip(x, y, w, h);
		g.setColor(color);
		for (byte i = 0; i < rows.length; i++) {
			g.drawString(rows[i], screenWidth / 2, rowY + menuGap, Graphics.HCENTER | Graphics.TOP);
			rowY += rowGap;
		}
	}

	/**
	 * yPos lifts the banner off the bottom edge. It is stored so touches test the same area that
	 * was drawn.
	 */
	public void drawBottom(Graphics g, int yPos) {
		bottomOffset = yPos;

		if (bottomAdd != null) {
			if (bottomAdFocused) {
				g.setColor(150, 200, 00);
				// The focus strip runs from 2 pixels above the banner to 2 pixels below its bottom
				// edge; for example, a 32-high banner with yPos 0 on a 320 screen gives a strip
				// from 286 to 322.
				g.fillRect(0, screenHeight - (bottomAdd.getHeight() + yPos + 2), screenWidth, bottomAdd.getHeight() + 4);
			}
			g.drawImage(bottomAdd, screenWidth / 2, screenHeight - yPos, Graphics.BOTTOM | Graphics.HCENTER);
		}
	}

	protected void pointerPressed(int x, int y) {

		// isTouchEnable is still false on the very first press, so that press lays out rows using
		// the image height; later presses use 25.
		changeMenuYcord();

		// A tap on the centred top banner opens its URL, and the tap is still handled by the
		// checks below.
		if (topAdd != null && y > 1 && y < topAdd.getHeight() && x > (screenWidth / 2 - topAdd.getWidth() / 2)
				&& x < (screenWidth / 2 + topAdd.getWidth() / 2)) {
			app.iOpenUrl(topAddURL);

		}
		// The bottom banner's area leaves out the right-hand column taken by the back image.
		boolean onBottomAd = bottomAdd != null && y > screenHeight - (bottomAdd.getHeight() + bottomOffset)
				&& y < screenHeight - bottomOffset && x < screenWidth - backImage.getWidth();
		if (onBottomAd) {
			app.iOpenUrl(bottomAddURL);

		}

		isTouchEnable = true;
		if (Screen == 0) {
			byte result = -1;
			int menuY = menuStartY;
			for (byte i = 0; i < menuCount; i++) {
				// A hit is the item's row, from its top y to menuItemHeight below, and ±menuItemWidth
				// across the centre, for each of the menuCount rows.
				if (x > (screenWidth / 2 - menuItemWidth) && x < (screenWidth / 2 + menuItemWidth)
						&& y > menuY && y < menuY + menuItemHeight) {
					result = i;
					break;
				}
				if (isTouchEnable) {
					menuY += menuItemHeight + menuGap;
				}
			}
			// a second tap on the already selected item activates it
			if (result != -1) {
				if (selectedIndex == result) {
					keyPressed(Constants.OK_KEY);
				}
				// A first tap only moves the highlight.
				selectedIndex = result;
			}

		}
		// A touch at bottom left, narrower than the "privacy policy" text and lower than the back
		// image, acts as the left soft key (-6), except on the bottom banner, which it only opens.
		if (x < font.stringWidth("privacy policy") && y > (screenHeight - (backImage.getHeight())) && !onBottomAd) {
			keyPressed(Constants.LEFT_SOFT_KEY);
		}
		// The bottom-right corner acts as the right soft key, which returns any sub-screen to the
		// menu.
		if (x > screenWidth - backImage.getWidth() && y > screenHeight - (backImage.getHeight())) {
			System.out.println(" Touch On Back Button ");
			keyPressed(Constants.RIGHT_SOFT_KEY);
		}

		// keyPressed also refreshes, so a touch that triggers a key can repaint twice.
		refresh();
	}

	/**
	 * Every branch falls through to refresh at the end, including keys that change nothing.
	 */
	protected void keyPressed(int keyCode) {
		switch (keyCode) {
		case Constants.UP_KEY:

			if (Screen == 2) {

				// UP cycles the screen 2 cursor upward: 155 to 135 to 115, then back to 155.
				if (optionY == 115) {
					optionY = 155;
				} else {
					optionY = optionY - 20;
				}

			}
			// UP from the bottom banner returns to the last item. UP on the first menu item, or on
			// any other screen but Options, where it moves the cursor, moves focus to the top banner.
			if (Screen == 0 && selectedIndex != 0) {
				if (!bottomAdFocused) {
					selectedIndex--;
				}
				topAdFocused = false;
				bottomAdFocused = false;
			} else if (Screen != 2) {
				topAdFocused = true;
				bottomAdFocused = false;
			}
			// Scrolling up adds 10 while scrollY is at most 80, so it stops at 90.
			if (Screen == 1) {
				if (scrollY <= 80) {
					scrollY += 10;
				}
			}

			break;

		case Constants.DOWN_KEY:

			if (Screen == 1) {
				// Scrolling down subtracts 10 while scrollY is at least -310, so it stops at -320.
				if (scrollY >= -310) {
					scrollY -= 10;
				}
			}

			if (Screen == 2) {
				// DOWN cycles the cursor the other way: 115 to 135 to 155, then back to 115.
				if (optionY == 155) {
					optionY = 115;
				} else {
					optionY = optionY + 20;
				}
			}
			if (Screen == 0) {
				// DOWN from the top banner returns to the first item. DOWN past the last menu item, or
				// on any other screen but Options, moves focus to the bottom banner.
				if (selectedIndex == menuCount - 1) {
					topAdFocused = false;
					bottomAdFocused = true;
				} else {
					if (!topAdFocused) {
						selectedIndex++;
					}
					topAdFocused = false;
					bottomAdFocused = false;
				}
			} else if (Screen != 2) {
				topAdFocused = false;
				bottomAdFocused = true;
			}
			break;
		case Constants.OK_KEY:
		case Canvas.KEY_NUM5:
			// A focused banner takes priority: its URL opens, and the break skips the menu action.
			if (topAdd != null) {
				if (topAdFocused) {
					app.iOpenUrl(topAddURL);
					break;
				}
			}
			if (bottomAdd != null) {
				if (bottomAdFocused) {
					app.iOpenUrl(bottomAddURL);
					break;
				}
			}

			// Item 0 resets the game canvas, starts its timer and shows it. Items 1 to 4 switch
			// screens, help starting at scroll 80. Item 5 stops the midlet.
			if (Screen == 0) {
				if (selectedIndex == 0) {
					app.gameCanvas.unusedCount = 0;
					app.gameCanvas.resetGame();
					app.gameCanvas.startTimer();
					app.showGameCanvas();
				}
				if (selectedIndex == 1) {
					scrollY  =  80;
					Screen = 1;
				}
				if (selectedIndex == 2) {
					Screen = 2;
				}
				if (selectedIndex == 3) {
					Screen = 5;
				}
				if (selectedIndex == 4) {
					Screen = 4;
				}
				if (selectedIndex == 5) {
					app.midpStop();
				}
				if (selectedIndex == 215) {
					app.midpStop();
				}
			} else {
				if (Screen == 2) {

					if (optionY == 115) {
						// Flips between 0 and 1; any other value is kept.
						option1 = (option1 == 0) ? 1 : (option1 == 1) ? 0 : option1;
					}
					if (optionY == 135) {
						option2 = (option2 == 0) ? 1 : (option2 == 1) ? 0 : option2;
					}
					if (optionY == 155) {
						Screen = 0;
					}
				}

			}
			break;
		case Constants.LEFT_SOFT_KEY:
			// On the high-score screen, this clears the in-memory rows and then the stored
			// records.
			if (Screen == 4) {
				for (int i1 = 0; i1 < 5; i1++) {

					iFN[i1] = "***";
					iSN[i1] = "***";
					iScore[i1] = 0;

				}
				RMSGameScores rms = new RMSGameScores(this);
				rms.resetRecord();
			}

			if (Screen == 5) {
			}

			break;

		case Constants.RIGHT_SOFT_KEY:
			// Every sub-screen returns to the menu with banner focus cleared; on the menu itself,
			// the key does nothing.
			if (Screen == 1 || Screen == 3 || Screen == 4 || Screen == 5 || Screen == 2) {
				Screen = 0;
				topAdFocused = false;
				bottomAdFocused = false;
			}

			break;

		default:

		}
		refresh();
	}

	/**
	 * Gives code elsewhere in the package a way to call the private requestAds.
	 */
	static void requestAds(MainCanvas canvas) {
		canvas.requestAds();
	}

}
