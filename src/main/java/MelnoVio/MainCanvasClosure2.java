/*
 * Fetches two banner ads through IADView for the canvas's app, stores each image and click URL in
 * MainCanvas's static top and bottom fields, then repaints the canvas.
 */
package MelnoVio;

import InneractiveSDK.IADView;

import java.util.Vector;

import javax.microedition.lcdui.Image;

final class MainCanvasClosure2 implements Runnable {

    private final MainCanvas  canvas;

    MainCanvasClosure2(MainCanvas  canvas) {
        this.canvas=      canvas;
    }

    /**
     *  Loads the top and bottom banner ads and repaints the canvas
     */
    public final void run() {
        try {
            // Each result vector is read as the image at index 0 and the URL at index 1; a null
            // result leaves that slot's earlier ad in place.
            Vector fURLimg = IADView.getBannerAdData(canvas.app);
            if(fURLimg!=null){
                MainCanvas.topAdd=(Image)fURLimg.elementAt(0);
                System.out.println("topAdd  "+MainCanvas.topAdd.getHeight());
                MainCanvas.topAddURL=(String)fURLimg.elementAt(1);
            }
            
            Vector sURLimg = IADView.getBannerAdData(canvas.app);
            if(sURLimg!=null){
                MainCanvas.bottomAdd=(Image)sURLimg.elementAt(0);
                MainCanvas.bottomAddURL=(String)sURLimg.elementAt(1);
            }

            // An exception from the ad calls or the casts ends the run quietly, and this repaint
            // is then skipped.
            canvas.refresh();
        } catch (Exception exe) {
        }
    }
}
