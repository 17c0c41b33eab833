package MelnoVio;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

/** On a phone wider than 240 px, shots fly on to its right edge, where the enemies come in. */
public class WideScreenTest {

	@Test(timeout = 60000)
	public void aShotFliesToTheRightEdge() throws Exception {
		Phone.screen = new String[] { "360", "640" };
		ApplicationMidlet midlet = Phone.startToMenu();
		MainGameCanvas game = Phone.play(midlet);
		// back to the menu: the timer stops, and only the paints below move the shot
		Phone.key(midlet, -7);
		Arrays.fill(game.Playerbullet, null);
		game.Playerbullet[0] = new PlayerBullet(205, 100, 1, game);
		int drawnAt = 0;
		while (game.Playerbullet[0] != null) {
			drawnAt = game.Playerbullet[0].x6;
			Shown.paint(midlet, game::paint);
		}
		assertEquals("last drawn 10 px short of the edge", 350, drawnAt);
	}
}
