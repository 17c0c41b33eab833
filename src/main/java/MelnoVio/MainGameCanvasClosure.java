/*
 * Loops in the background: after each 30 s sleep it calls MainGameCanvas.requestAds with its
 * canvas, until its thread is interrupted.
 */
package MelnoVio;

final class MainGameCanvasClosure implements Runnable {

    private final MainGameCanvas  canvas;

    MainGameCanvasClosure(MainGameCanvas  canvas) {
        this.canvas=      canvas;
    }

    /**
     *  Requests new ads every 30 seconds
     */
    public final void run() {
        try {
            while (true) {
                Thread.sleep(30000L);

                MainGameCanvas.requestAds(canvas);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
