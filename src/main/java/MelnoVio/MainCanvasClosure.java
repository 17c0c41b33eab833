/*
 * Loops in the background: after each 30 s sleep it calls MainCanvas.requestAds with its canvas,
 * until its thread is interrupted.
 */
package MelnoVio;

final class MainCanvasClosure implements Runnable {

    private final MainCanvas  canvas;

    MainCanvasClosure(MainCanvas  canvas) {
        this.canvas=      canvas;
    }

    /**
     *  Requests new ads every 30 seconds
     */
    public final void run() {
        try {
            while (true) {
                Thread.sleep(30000L);

                MainCanvas.requestAds(canvas);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
