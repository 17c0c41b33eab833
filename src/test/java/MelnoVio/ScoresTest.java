/*
 * Drives a game to its end, at game over or after winning level 10, through the name form, and
 * checks the high-score table. Before each test the left soft key on the Scores panel empties both
 * the table and its store. The tests fill the store directly through RMSGameScores and read the
 * scores back from the panel, through the arrays it shows: iScore for points and iFN for names.
 * scoresShown clones iScore so that later changes to the panel do not alter what a test compares.
 */
package MelnoVio;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Form;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Game over and win to name entry, and the high-score table. */
public class ScoresTest {

	private static ApplicationMidlet midlet;

	@BeforeClass
	public static void start() throws Exception {
		midlet = Phone.startToMenu();
	}

	/** Reset (left soft key) on the Scores panel empties the table and the store. */
	@Before
	public void resetTable() throws Exception {
		Phone.choose(midlet, 4);
		Phone.key(midlet, -6);
		Phone.key(midlet, -7);
	}

	private long[] scoresShown() throws Exception {
		Phone.choose(midlet, 4);
		assertEquals(4, midlet.mainCanvas.Screen);
		// Cloned before leaving the panel, so later updates cannot change what the test compares.
		long[] shown = midlet.mainCanvas.iScore.clone();
		Phone.key(midlet, -7);
		return shown;
	}

	@Test(timeout = 60000)
	public void gameOverOpensTheNameFormOnceAndOkSavesTheScoreOnTop() throws Exception {
		// A stored 500 makes the new 2000 rank above an existing entry rather than fill an empty
		// table.
		new RMSGameScores(midlet.mainCanvas).addScore(500, "LOW", "LOW");
		MainGameCanvas game = Phone.play(midlet);
		// Pausing stops the timer, so the game moves only by the calls that the test makes on the
		// event thread.
		Phone.key(midlet, -6);
		// a pickup on the player scores 2000
		game.power = new Power(100, 1, game);
		game.power.x = 36;
		game.checkPowerPickup();
		// the boss on the player downs it; paused, the test paints, and on tick 10 each death
		// respawns with a life less
		game.ticks = 10;
		game.BigEnemy = new BossEnemy(game, 1);
		game.BigEnemy.x = 36;
		game.BigEnemy.y = 100;
		// Anything written to the error stream during game over is captured and must be empty.
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setErr(new PrintStream(printed, true));
		try {
			// Each round lets the boss hit the player and repaints, until lives run out and the
			// name form appears.
			Phone.waitFor(() -> {
				Phone.onEventThread(midlet, () -> {
					game.checkBossHit();
					game.refresh();
				});
				return Phone.current() instanceof Form;
			});
			Phone.answerNameForm(midlet, "ACE");
		} finally {
			System.setErr(err);
		}
		assertEquals("no error at game over", "", printed.toString());
		// 2000 from the pickup goes above the 500, and the three empty places stay 0.
		assertArrayEquals(new long[] { 2000, 500, 0, 0, 0 }, scoresShown());
		assertEquals("ACE", midlet.mainCanvas.iFN[0]);
	}

	@Test(timeout = 60000)
	public void winningLevelTenOpensTheNameFormAndCancelSavesStars() throws Exception {
		MainGameCanvas game = Phone.play(midlet);
		// Back on the menu the timer stops, so the level and stage can be set without racing it.
		Phone.key(midlet, -7);
		game.level = 10;
		game.BigEnemy = null;
		game.ticks = 10;
		for (int i = 0; i < 121; i++) {
			game.advanceStage();
		}
		Shown.paint(midlet, game::paint);
		assertTrue(Shown.paint(midlet, game::paint).texts.contains("You Won The Game "));
		Phone.onEventThread(midlet, () -> game.keyPressed(-5));
		// Cancel on the form still saves the score, under "****".
		Phone.answerNameForm(midlet, null);
		Phone.choose(midlet, 4);
		assertEquals("****", midlet.mainCanvas.iFN[0]);
	}

	@Test(timeout = 60000)
	public void resetEmptiesTheTable() throws Exception {
		new RMSGameScores(midlet.mainCanvas).addScore(700, "A", "A");
		assertEquals(700, scoresShown()[0]);
		// a tap on the left of the bottom banner opens it and leaves the table as it is
		Phone.choose(midlet, 4);
		Phone.opened.clear();
		// A tap at (30, 310) falls on the left part of the bottom banner, not on the reset label.
		Phone.tap(midlet, 30, 310);
		Phone.waitFor(() -> Phone.opened.contains(MainCanvas.bottomAddURL));
		Phone.key(midlet, -7);
		assertEquals(700, scoresShown()[0]);
		resetTable();
		assertArrayEquals(new long[5], scoresShown());
		// An emptied table shows "***" as every name.
		assertEquals("***", midlet.mainCanvas.iFN[0]);
	}

	@Test(timeout = 60000)
	public void anyScoreIsHighBelowFiveRecordsThenOnlyOneThatBeatsAStoredScore() throws Exception {
		for (int i = 1; i <= 4; i++) {
			// Stores 100, 200, 300 and 400, four records.
			new RMSGameScores(midlet.mainCanvas).addScore(100 * i, "P", "P");
		}
		RMSGameScores scores = new RMSGameScores(midlet.mainCanvas);
		// With fewer than five records even 0 counts as high.
		assertTrue("four stored", scores.CheckScore(0));
		// Each instance is closed before the next one opens the same store.
		scores.CloseStore();
		new RMSGameScores(midlet.mainCanvas).addScore(500, "P", "P");
		scores = new RMSGameScores(midlet.mainCanvas);
		// After 500 fills the fifth place, 50 beats no stored score, while 150 beats 100.
		assertFalse(scores.CheckScore(50));
		assertTrue(scores.CheckScore(150));
		scores.CloseStore();
	}

	@Test(timeout = 60000)
	public void theTableShowsTheFiveHighestHighestFirst() throws Exception {
		long[] saved = { 300, 100, 600, 200, 500, 400 };
		for (int i = 0; i < saved.length; i++) {
			new RMSGameScores(midlet.mainCanvas).addScore(saved[i], "P" + i, "P" + i);
		}
		// The lowest of the six, 100, is left out, and the rest are shown highest first.
		assertArrayEquals(new long[] { 600, 500, 400, 300, 200 }, scoresShown());
	}
}
