/*
 * Holds a pickup of one type placed at x 260, 20 pixels past baseX, at the given y, sized 15 by
 * 15.
 */
package MelnoVio;

class Power {

    int x;
    int y;
    int type;
    private int baseX = 240;
    int width = 15;
    int height = 15;
    MainGameCanvas canvas;

    public Power(int y, int type, MainGameCanvas canvas) {
        this.canvas = canvas;
        this.x = this.baseX + 20;
        this.y = y;
        this.type = type;

    }
}
