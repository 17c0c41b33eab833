/*
 * Holds the player's position, hit points and size, and draws the canvas's player image with its
 * top-left corner at Playerx, Playery.
 */
package MelnoVio;

import javax.microedition.lcdui.Graphics;

class PlayerHanduler {

    public int Playerx = 36;
    public int Playery = 100;
    int hitPoints = 100;
    int width = 32;
    int height = 31;
    private MainGameCanvas canvas;
    public static boolean isTouched = false;

    public PlayerHanduler(MainGameCanvas canvas) {
        this.canvas = canvas;
    }

    final void draw(Graphics g) {
        g.drawImage(canvas.playerImage, Playerx, Playery, Graphics.TOP | Graphics.LEFT);

    }
}
