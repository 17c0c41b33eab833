/*
 * Runs one game tick each time the timer fires: it calls the canvas's movement, enemy, boss and
 * hit-check steps in a fixed order, and advances the tick count and the rotating enemy and boss
 * bullet slots. It ends with a repaint, so each frame shows that tick's state.
 */
package MelnoVio;

import java.util.TimerTask;

class NewGameTimer extends TimerTask {

    private MainGameCanvas gameCanvas;

    public NewGameTimer(MainGameCanvas canvas) {
        this.gameCanvas = canvas;
         }

    public void run() {
        gameCanvas.toggle();
        // The every-11th and every-15th steps below use this incremented value, so the first
        // bullet slot change comes on tick 11.
        gameCanvas.ticks = gameCanvas.ticks + 1;
        gameCanvas.movePlayer();

        gameCanvas.updateEnemyType();

        gameCanvas.checkBossBulletHits();
        
        gameCanvas.checkEnemyBulletHit();

        gameCanvas.updateEnemyBulletType();

        gameCanvas.checkEnemyCollision();

        gameCanvas.moveBoss();

        gameCanvas.checkBulletHits();

        gameCanvas.advanceStage();
        
        gameCanvas.checkPowerPickup();
        
        gameCanvas.checkBossHit();

        // Move on to the next boss bullet slot every 11th tick
        if(gameCanvas.ticks%11 == 0)
        {
            gameCanvas.advanceEnemyBulletIndex();
        }
        // Move on to the next enemy slot (0..9) every 15th tick
        if(gameCanvas.ticks%15 == 0){
        // enemyIndex cycles through 0 to 9, wrapping from 9 back to 0, so one full round takes 10
        // × 15 = 150 ticks.
        if(gameCanvas.enemyIndex==9){
            gameCanvas.enemyIndex = 0;
            }
            else
            gameCanvas.enemyIndex = gameCanvas.enemyIndex + 1;
        }
        gameCanvas.refresh();
    }
}
