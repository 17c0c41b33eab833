/*
 * Plays the game through the headless emulator and checks the rules it keeps by reading what one
 * paint drew. The MIDlet is started once and taken to the menu, each test starts a new game from
 * it, and afterwards the right soft key (-7) brings it back unless the test already went there.
 * Most tests first call freeze, which leaves the game and empties its enemies, shots, power-up and
 * boss. The test then places objects at the player's start (x 36, y 100) and calls the game's tick
 * methods directly, so nothing moves unless the test moves it.
 */
package MelnoVio;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Playing the game and the rules it rests on. */
public class GameTest {

	/**
	 * Shared by every test in the class; each test must leave it on the menu so the next one can
	 * choose Play.
	 */
	private static ApplicationMidlet midlet;
	private MainGameCanvas game;

	@BeforeClass
	public static void start() throws Exception {
		midlet = Phone.startToMenu();
	}

	@Before
	public void play() throws Exception {
		game = Phone.play(midlet);
	}

	@After
	public void backToMenu() throws Exception {
		// Tests that froze the game are already on the menu, and a second -7 there would act on
		// the menu instead.
		if (Phone.current() != midlet.mainCanvas) {
			Phone.key(midlet, -7);
		}
	}

	/**
	 * Back to the menu: the timer stops and the game canvas is no longer painted, so the game
	 * moves only by the timer's methods and the paints the test calls.
	 */
	private void freeze() throws Exception {
		Phone.key(midlet, -7);
		// Empties every spawned object so that only what the test places takes part in collisions
		// and paints.
		Arrays.fill(game.enemyObject, null);
		Arrays.fill(game.Playerbullet, null);
		Arrays.fill(game.enemybulet, null);
		game.power = null;
		game.BigEnemy = null;
	}

	private Shown paint() throws Exception {
		return Shown.paint(midlet, game::paint);
	}

	private int shots() {
		int count = 0;
		for (int i = 0; i < game.Playerbullet.length; i++) {
			count += game.Playerbullet[i] == null ? 0 : 1;
		}
		return count;
	}

	/** Fires on the frozen game and answers the type of the shot the next paint makes. */
	private int fire() throws Exception {
		// With all slots empty, the first filled slot found after the paint is the shot that this
		// press made.
		Arrays.fill(game.Playerbullet, null);
		Phone.onEventThread(midlet, () -> game.keyPressed(-5));
		game.ticks = 1;
		paint();
		// Released at once, so the next call is a new press; a held key gives only one shot, as
		// the second test checks.
		Phone.onEventThread(midlet, () -> game.keyReleased(-5));
		for (int i = 0; i < game.Playerbullet.length; i++) {
			if (game.Playerbullet[i] != null) {
				return game.Playerbullet[i].type;
			}
		}
		// Answers -1 when the paint fired nothing.
		return -1;
	}

	/** A press of fire held for a few paints. */
	private void shoot() throws Exception {
		Phone.press(midlet, -5);
		// Held for 400 ms so that several paints see the key down, while one press must still give
		// only one shot.
		Thread.sleep(400);
		Phone.release(midlet, -5);
	}

	/** An enemy of the type rams the player where a new player stands. */
	private void ram(int type) {
		game.enemyObject[0] = new Enemy(36, 100, type, game);
		game.checkEnemyCollision();
	}

	private void pickUp(int type) {
		game.power = new Power(100, type, game);
		game.power.x = 36;
		game.checkPowerPickup();
	}

	@Test(timeout = 60000)
	public void playStartsANewGameEvenWithThePlayerDown() throws Exception {
		freeze();
		pickUp(0);
		// Seven type-3 rams take all the health, so the old game is left with its player down.
		for (int i = 0; i < 7; i++) {
			ram(3);
		}
		paint();
		Phone.play(midlet);
		int tick = game.ticks;
		// Reads the status bar only after more than 12 ticks of the new game, when any respawn
		// carried over from the old one would already show.
		Phone.waitFor(() -> game.ticks > tick + 12);
		Shown shown = paint();
		assertEquals("score", "0", shown.at(227));
		assertEquals("level", "1", shown.at(140));
		assertEquals("lives", "3", shown.at(55));
		assertEquals("health", 100, shown.healthBar);
	}

	@Test(timeout = 60000)
	public void flyWithinTheScreenShootOneShotAPressAndEnemiesComeInTurn() throws Exception {
		shoot();
		assertEquals(1, shots());
		shoot();
		assertEquals(2, shots());

		int slot = game.enemyIndex;
		// Enemies are spawned into the ten slots in turn: from slot 9 the next one is (9 + 1) % 10
		// = 0.
		Phone.waitFor(() -> game.enemyIndex == (slot + 1) % 10 && game.enemyObject[game.enemyIndex] != null);
		Enemy enemy = game.enemyObject[game.enemyIndex];
		int enemyX = enemy.x;
		Phone.waitFor(() -> enemy.x < enemyX);

		Phone.press(midlet, -4);
		// The right key (-4) is held until the player reaches x 215; 500 ms more must still leave
		// it short of x 220.
		Phone.waitFor(() -> paint().where(game.playerImage)[0] >= 215);
		Thread.sleep(500);
		int x = paint().where(game.playerImage)[0];
		Phone.release(midlet, -4);
		assertTrue("stops at the right edge: " + x, x < 220);
	}

	@Test(timeout = 60000)
	public void shotsWearHitPointsAndKillsScoreByTypeWithABlast() throws Exception {
		freeze();
		// Points per enemy type 0..4; the running total after each kill is 100, 300, 600, 1100 and
		// 1350.
		int[] scores = { 100, 200, 300, 500, 250 };
		int total = 0;
		for (int type = 0; type < 5; type++) {
			// A shot at (36, 100) overlaps an enemy at (61, 113), so checkBulletHits always lands
			// it.
			game.Playerbullet[0] = new PlayerBullet(36, 100, 1, game);
			Enemy enemy = new Enemy(61, 113, type, game);
			game.enemyObject[0] = enemy;
			int hitPoints = enemy.hitPoints;
			game.blast = null;
			game.checkBulletHits();
			assertEquals("a shot wears 10", hitPoints - 10, enemy.hitPoints);
			// Ten hit points left means the next shot kills.
			enemy.hitPoints = 10;
			game.Playerbullet[0] = new PlayerBullet(36, 100, 1, game);
			game.checkBulletHits();
			assertNull("killed", game.enemyObject[0]);
			assertNotNull("blast", game.blast);
			total += scores[type];
			assertEquals("type " + type, "" + total, paint().at(227));
		}
	}

	@Test(timeout = 60000)
	public void powerUpsScoreAndSwitchTheWeapon() throws Exception {
		freeze();
		assertEquals(1, fire());
		// A pickup of type 0, 2, 3 or 4 gives shot type 2, 3, 4 or 5; the loop skips type 1, whose
		// entry is never read.
		int[] weapons = { 2, -1, 3, 4, 5 };
		for (int type = 0; type < 5; type += type == 0 ? 2 : 1) {
			pickUp(type);
			assertNull(game.power);
			assertEquals("power " + type, weapons[type], fire());
		}
		// Each pickup scores 2000, and four give 8000.
		assertEquals("four pickups", "8000", paint().at(227));
	}

	@Test(timeout = 60000)
	public void rammingCostsHealthAndHealingStopsAt100() throws Exception {
		freeze();
		ram(2);
		ram(2);
		// Each type-2 ram costs 15: 100 - 15 - 15 = 70.
		assertEquals(70, paint().healthBar);
		pickUp(1);
		// A type-1 pickup heals 20, from 70 to 90; the next would reach 110 but stops at 100.
		assertEquals(90, paint().healthBar);
		pickUp(1);
		assertEquals(100, paint().healthBar);
	}

	@Test(timeout = 60000)
	public void noHealthRespawnsTheBlinkingPlayerWithALifeLess() throws Exception {
		freeze();
		for (int i = 0; i < 7; i++) {
			ram(3);
		}
		game.ticks = 10;
		paint();
		paint();
		game.ticks = 11;
		// On tick 11, after the respawn at tick 10, the player is hidden, and on tick 12 it is
		// shown again.
		Shown shown = paint();
		assertEquals("one death, one life", "2", shown.at(55));
		assertEquals("health", 100, shown.healthBar);
		assertNull("blinks off", shown.where(game.playerImage));
		game.ticks = 12;
		assertNotNull("blinks on", paint().where(game.playerImage));
	}

	@Test(timeout = 60000)
	public void theBossComesAtTick120AndKillingItEndsTheLevel() throws Exception {
		freeze();
		Object levelOneBackdrop = paint().firstImage;
		game.ticks = 10;
		// Starting from tick 10, 120 stage steps bring in the boss.
		for (int i = 0; i < 120; i++) {
			game.advanceStage();
		}
		Shown shown = paint();
		assertNotNull("the boss came", game.BigEnemy);
		assertNotNull(shown.where(game.bossImages[0]));
		assertNotNull("it fires", game.enemybulet[0]);
		int y = game.BigEnemy.y;
		game.moveBoss();
		assertEquals("it moves down first", y + 5, game.BigEnemy.y);

		// Each shot is placed 25 pixels left of the boss at its height and repeats until a hit
		// takes the last of its health.
		while (game.BigEnemy != null) {
			game.Playerbullet[0] = new PlayerBullet(game.BigEnemy.x - 25, game.BigEnemy.y, 1, game);
			game.checkBossBulletHits();
		}
		game.advanceStage();
		paint();
		assertTrue(paint().texts.contains("WelCome to next level "));
		// The fire key leaves the level message and starts level 2 with a different backdrop.
		Phone.onEventThread(midlet, () -> game.keyPressed(-5));
		shown = paint();
		assertEquals("level", "2", shown.at(140));
		assertFalse(shown.texts.contains("WelCome to next level "));
		assertNotSame("the next backdrop", levelOneBackdrop, shown.firstImage);
	}

	@Test(timeout = 60000)
	public void levelsSetTheBossHealthAndItsBulletStyle() throws Exception {
		freeze();
		// Level 1..10 in order: boss health is 600 up to level 5, then rises to 1000, and the
		// style cycles 1, 3 until level 6 and is 2 from level 7 on.
		int[] health = { 600, 600, 600, 600, 600, 650, 700, 800, 900, 1000 };
		int[] style = { 1, 3, 1, 3, 1, 3, 2, 2, 2, 2 };
		for (int level = 1; level <= 10; level++) {
			game.level = level;
			assertEquals("level " + level, health[level - 1], new BossEnemy(game, 1).health);
			game.updateEnemyBulletType();
			assertEquals("level " + level, style[level - 1], game.enemyBulletType);
		}
		game.level = 1;
	}

	@Test(timeout = 60000)
	public void movesStopAtTheScreenBounds() throws Exception {
		freeze();
		// Each row gives the key, the lowest and the excluded highest coordinate it may end at,
		// and which coordinate to read (0 for x, 1 for y): right (-4) and left (-3) stop near x
		// 215 and 1, up (-1) and down (-2) stop near y 62 and 238.
		int[][] moves = { { -4, 215, 220, 0 }, { -3, 1, 6, 0 }, { -1, 62, 67, 1 }, { -2, 238, 243, 1 } };
		for (int i = 0; i < moves.length; i++) {
			int key = moves[i][0];
			Phone.onEventThread(midlet, () -> game.keyPressed(key));
			// Sixty steps are more than enough to reach any bound from wherever the previous move
			// left the player.
			for (int step = 0; step < 60; step++) {
				game.movePlayer();
			}
			int at = paint().where(game.playerImage)[moves[i][3]];
			assertTrue("key " + key + " stops at " + at, at >= moves[i][1] && at < moves[i][2]);
		}
	}

	@Test(timeout = 60000)
	public void pauseResumeAndBack() throws Exception {
		Phone.key(midlet, -6);
		Thread.sleep(300);
		int tick = game.ticks;
		// The fire strip frame must not change either, so the pause stops the animation as well as
		// the ticks.
		int strip = game.FireAnimation[0];
		Thread.sleep(500);
		assertEquals("paused", tick, game.ticks);
		assertEquals("nothing moves while paused", strip, game.FireAnimation[0]);
		assertEquals("Resume", paint().at(1));
		// A tap at the bottom left, under the left label, resumes the game.
		Phone.tap(midlet, 5, 315);
		Phone.waitFor(() -> game.ticks > tick);
		assertEquals("Pause", paint().at(1));

		Phone.key(midlet, -6);
		Phone.key(midlet, -7);
		assertSame(midlet.mainCanvas, Phone.current());
		Phone.play(midlet);
		assertEquals("a new game starts unpaused", "Pause", paint().at(1));
		Phone.key(midlet, -6);
		Thread.sleep(300);
		int stopped = game.ticks;
		Thread.sleep(500);
		// The paused state must not carry over: one F1 (-6) is enough to pause the new game.
		assertEquals("one F1 pauses the new game", stopped, game.ticks);
		// A tap at the bottom right returns to the menu even while paused.
		Phone.tap(midlet, 235, 315);
		assertSame(midlet.mainCanvas, Phone.current());
	}
}
