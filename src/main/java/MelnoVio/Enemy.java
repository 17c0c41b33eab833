package MelnoVio;

// Enemy class for regular enemies
class Enemy {
	int x, y, startX, startY,type;
	int xLeft, xRight, yTop, yBottom, range, sizeA, sizeB, sizeC;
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
		// range and three sizes per type. The second type 4 branch is never reached, and other
		// types keep zeros.
		if (this.type == 0) {
			this.range = 20;
			this.sizeA = 5;
			this.sizeB = 17;
			this.sizeC = 29;
		} else if (this.type == 1) {
			this.range = 40;
			this.sizeA = 10;
			this.sizeB = 16;
			this.sizeC = 16;
		} else if (this.type == 2) {
			this.range = 60;
			this.sizeA = 15;
			this.sizeB = 22;
			this.sizeC = 23;
		} else if (this.type == 3) {
			this.range = 80;
			this.sizeA = 15;
			this.sizeB = 22;
			this.sizeC = 23;
		} else if (this.type == 4) {
			this.range = 50;
			this.sizeA = 15;
			this.sizeB = 12;
			this.sizeC = 15;
		} else if (this.type == 4) {
			this.range = 50;
			this.sizeA = 15;
			this.sizeB = 12;
			this.sizeC = 15;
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
