package MelnoVio;

// EnemyBullet class for enemy bullets
class EnemyBulet {
	int x, y, x1, y1, x2, y2, baseY, tipY, width = 5, height = 5;
	MainGameCanvas gameCanvas;
	boolean spreading = true;
	boolean closing;
	
	public EnemyBulet(int x, int y,MainGameCanvas gameCanvas) {
		this.gameCanvas=gameCanvas;
		// Placement depends on the boss bullet style, enemyBulletType. With any other style, all
		// coordinates stay 0.
		if (this.gameCanvas.enemyBulletType == 1) {
			this.x = x;
			this.y = y + 5;

			this.x1 = x;
			this.y1 = y + 25;
		}
		if (this.gameCanvas.enemyBulletType == 2) {
			this.x = x + 5;
			this.y = y;

			this.x1 = x;
			this.y1 = y + 15;
			this.x2 = x;
			this.y2 = y + 30;
		}
		if (this.gameCanvas.enemyBulletType == 3) {
			this.x = x + 5;
			this.y = y + 5;

			this.x1 = x;
			this.y1 = y + 25;
			// baseY and tipY are set only for style 3.
			this.baseY = this.y;
			this.tipY = y1;
		}
	}
}
