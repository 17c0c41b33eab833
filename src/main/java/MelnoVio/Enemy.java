package MelnoVio;

// Enemy class for regular enemies
class Enemy {
	int x, y, startX, startY,type;
	int xLeft, xRight, yTop, yBottom, hitPoints, ramDamage, height, width;
	private boolean movingUp, movingDown;
	public int endtime = 0;;
	public int Startblasttime = 0;;
	public int ThreeImagesEnemy = 1;
	public int TwoImagesEnemy = 1;
	/**
	 * Enemies spawning right of x=160 start moving up; those left of it start moving down. Exactly
	 * at 160, neither flag is set and the enemy never bobs.
	 */
	private int screenWidth=320;
	private int spawnX, spawnY;
	MainGameCanvas gameCanvas;

	public Enemy(int startX, int startY, int type,MainGameCanvas gameCanvas) {
		System.out.println("Enemy "+startY);
		this.gameCanvas=gameCanvas;
		this.startX = startX;
		this.spawnX = startX;
		this.x = startX;
		this.startY = startY;
		this.y = startY;
		this.spawnY = startY;
		this.type = type;
		// xLeft and xRight both start at x-10.
		this.xLeft = x - 10;
		this.xRight = x - 10;
		this.yTop = this.startY - 10;
		this.yBottom = this.startY + 10;
		
		if (this.spawnX > screenWidth / 2) {
			this.movingUp = true;
		} else if (this.spawnX < screenWidth / 2) {
			this.movingDown = true;
		}
		// Hit points, ram damage and hit box per type. The second type 4 branch is never reached,
		// and other types keep zeros.
		if (this.type == 0) {
			this.hitPoints = 20;
			this.ramDamage = 5;
			this.height = 17;
			this.width = 29;
		} else if (this.type == 1) {
			this.hitPoints = 40;
			this.ramDamage = 10;
			this.height = 16;
			this.width = 16;
		} else if (this.type == 2) {
			this.hitPoints = 60;
			this.ramDamage = 15;
			this.height = 22;
			this.width = 23;
		} else if (this.type == 3) {
			this.hitPoints = 80;
			this.ramDamage = 15;
			this.height = 22;
			this.width = 23;
		} else if (this.type == 4) {
			this.hitPoints = 50;
			this.ramDamage = 15;
			this.height = 12;
			this.width = 15;
		} else if (this.type == 4) {
			this.hitPoints = 50;
			this.ramDamage = 15;
			this.height = 12;
			this.width = 15;
		}
	}

	// Moves the enemy up and down within 10 pixels of its spawn row
	final void bob() {
		// Moves 3 px per call. The turn happens once y passes the bound, so y can overshoot it by
		// up to 3 px.
		if (movingUp) {
			if (this.y < this.spawnY - 10) {
				movingDown = true;
				movingUp = false;
			} else {
				this.y -= 3;
			}
		}

		if (movingDown) {
			if (this.y > this.spawnY + 10) {
				movingUp = true;
				movingDown = false;
			} else {
				this.y += 3;
			}
		}
	}

	// Like bob(), but goes down to 20 pixels below the spawn row
	final void bobWide() {
		if (movingUp) {
			if (this.y < this.spawnY - 10) {
				movingDown = true;
				movingUp = false;
			} else {
				this.y -= 3;
			}
		}

		if (movingDown) {
			if (this.y > this.spawnY + 20) {
				movingUp = true;
				movingDown = false;
			} else {
				this.y += 3;
			}
		}
	}
}
