/*
 * Places the boss at x 245, y 100 and sets its health from the canvas's level: 600 below level 6,
 * then 650, 700, 800, 900 and 1000 for levels 6 to 10.
 */
package MelnoVio;

// BossEnemy class for the large enemy boss
class BossEnemy {
	int x, y, health,type;
	MainGameCanvas gameCanvas;
	int baseX = 240;
	int width = 42;
	int height = 30;

	public BossEnemy(MainGameCanvas gameCanvas,int type) {
		this.gameCanvas = gameCanvas;
		this.x = baseX + 5;
		this.y = 100;
		// A level above 10 matches no branch, so health keeps its default of 0.
		if (this.gameCanvas.level < 6)
		{
			health = 600;
		}
		else if(this.gameCanvas.level == 6)
		{
			health = 650;
		}
		else if(this.gameCanvas.level == 7)
		{
			health = 700;
		}
		else if(this.gameCanvas.level == 8)
		{
			health = 800;
		}
		else if(this.gameCanvas.level == 9)
		{
			health = 900;
		}
		else if(this.gameCanvas.level == 10)
		{
			health = 1000;
		}
		this.type=type;
		// All three types give the same 42 by 30 box as the field defaults.
		if (this.type == 1) {
			width = 42;
			height = 30;
		}
		if (this.type == 2) {
			width = 42;
			height = 30;
		}
		if (this.type == 3) {
			width = 42;
			height = 30;
		}
		System.out.println("Enymytype = " + this.type);
	}

}
