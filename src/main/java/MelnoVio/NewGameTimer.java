package MelnoVio;

import java.util.TimerTask;

class NewGameTimer extends TimerTask {

    private MainGameCanvas gameCanvas;

    public NewGameTimer(MainGameCanvas canvas) {
        this.gameCanvas = canvas;
         }

    /**
     * One game tick. Updates run before collisions and scoring, and refresh runs last so the frame
     * shows this tick's state.
     */
    public void run() {
        gameCanvas.updateBackground();
        gameCanvas.Increseenemy = gameCanvas.Increseenemy + 1;
        gameCanvas.updatePlayer();

        gameCanvas.updateEnemies();

        gameCanvas.updateBullets();
        
        gameCanvas.updateBlasts();

        gameCanvas.updateEnemyBullets();

        gameCanvas.checkCollisions();

        gameCanvas.updateBosses();

        gameCanvas.updateScore();

        gameCanvas.updateTimers();
        
        gameCanvas.updatePowerUps();
        
        gameCanvas.updateItems();

        // Spawn a new enemy every 11th tick
        if(gameCanvas.Increseenemy%11 == 0)
        {
            gameCanvas.spawnEnemy();
        }
        // Advance the animation frame (0..9) every 15th tick
        if(gameCanvas.Increseenemy%15 == 0){
        if(gameCanvas.animFrame==9){
            gameCanvas.animFrame = 0;
            }
            else
            gameCanvas.animFrame = gameCanvas.animFrame + 1;
        }
        gameCanvas.refresh();
    }
}
