/*
 * Each draw call picks a random image and position and draws it there; the picks stay in the
 * public fields until the next call.
 */
package MelnoVio;

import java.util.Random;

import javax.microedition.lcdui.Graphics;

class Showenimation {
    
    private MainGameCanvas canvas;
    private int screenHeight = 320;
    private int screenWidth = 240;
    private Random random;
    
    public int x;
    public int ImgX;
    public int y;
    public int ImgY;
    public int ImgType;
    public int it;
    
    public int color;
    public int Rang;
    
    public Showenimation(MainGameCanvas canvas) {
        this.canvas = canvas;
        random = new Random();
    }
    
    final void draw(Graphics g) {
        
        x = Math.abs(random.nextInt());
        // The remainder keeps ImgX between 0 and 239.
        ImgX = 0 + x % screenWidth;
        
        
        y = Math.abs(random.nextInt());
        // The 80 added and subtracted cancel, so ImgY runs from 0 to 319.
        ImgY = 80 + y % screenHeight - 80;
        
        it = Math.abs(random.nextInt());
        // The index runs from 0 to 4, so animationImages needs at least five images.
        ImgType = 0 + Math.abs(it % 5);
        
        Rang = Math.abs(random.nextInt());
        color = 0 + Rang % 11;        
        
        // HCENTER centres the image on ImgX, so a pick near either edge draws it partly off
        // screen.
        g.drawImage(canvas.animationImages[ImgType], ImgX, ImgY, Graphics.TOP | Graphics.HCENTER);
        
    }
    
}
