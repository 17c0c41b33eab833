/*
 * Fetches two banner ads through IADView for the canvas's midlet, stores each image and click URL
 * in MainGameCanvas's static top and bottom fields, then repaints the canvas.
 */
package MelnoVio;

import InneractiveSDK.IADView;

import java.util.Vector;

import javax.microedition.lcdui.Image;

final class MainGameCanvasClosure2 implements Runnable {

    private final MainGameCanvas  canvas;

    MainGameCanvasClosure2(MainGameCanvas  canvas) {
        this.canvas=      canvas;
    }

    /**
     *  Loads the top and bottom banner ads and repaints the canvas
     */
    public final void run() {
        try {
            Vector fURLimg = IADView.getBannerAdData(canvas.midlet);
            if(fURLimg!=null){
                MainGameCanvas.topAdd=(Image)fURLimg.elementAt(0);
                // Set only when a top banner arrives; after a null result the canvas keeps its
                // earlier topAddHeight.
                canvas.topAddHeight=MainGameCanvas.topAdd.getHeight();
                System.out.println("topAdd  "+MainGameCanvas.topAdd.getHeight());
                MainGameCanvas.topAddURL=(String)fURLimg.elementAt(1);
            }
            
            // Read the same way as the top banner: the image at index 0 and the URL at index 1.
            Vector sURLimg = IADView.getBannerAdData(canvas.midlet);
            if(sURLimg!=null){
                MainGameCanvas.bottomAdd=(Image)sURLimg.elementAt(0);
                MainGameCanvas.bottomAddURL=(String)sURLimg.elementAt(1);
            }

            // An exception in either fetch ends the run quietly, and this repaint is then skipped.
            canvas.refresh();
        } catch (Exception exe) {
        }
    }
}
