/*
 * A timer task that, on each run, asks its LoadingCanvas to repaint; LoadingCanvas schedules it
 * every 500 ms.
 */
package MelnoVio;

import java.util.TimerTask;

class LoadingAnimation extends TimerTask {

    private LoadingCanvas canvas;

    public LoadingAnimation(LoadingCanvas canvas) {
    	this.canvas = canvas;      
    }

    public void run() {
       		canvas.refresh();
    }


}
