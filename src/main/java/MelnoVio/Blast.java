/*
 * Holds one explosion's position and type, its start and end times, and the game canvas it belongs
 * to.
 */
package MelnoVio;

class Blast {
	int x, y, type;
	public int endtime = 0;;
	public int Startblasttime = 0;;
	MainGameCanvas gameCanvas;

	public Blast(int x, int y,MainGameCanvas gameCanvas,int type) {
		this.gameCanvas=gameCanvas;
		this.x = x;
		this.y = y;
		this.type=type;
	}
}
