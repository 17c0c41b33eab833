/*
 * Full-screen splash shown while the app starts. A timer repaints it every 500 ms and each paint
 * counts a frame. Once showPrompt is true and five frames have passed, it draws a prompt, and a
 * key or touch stops the timer and switches to the main menu through the midlet.
 */
package MelnoVio;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LoadingCanvas extends Canvas {
	private Timer timer;
	private Image background;
	private ApplicationMidlet midlet;
	private Font font = Font.getFont(0, 0, Font.SIZE_SMALL);
	/**
	 * Counts paints; input is ignored until it passes 5, which is about 2.5 s at the 500 ms
	 * period.
	 */
	private int frameCount = 0;
	/**
	 * Written by the request thread in ApplicationMidlet and read by paint and the input handlers.
	 */
	public boolean showPrompt = false;
	private int height, width;

	public LoadingCanvas(ApplicationMidlet midlet, boolean showPrompt) {

		this.setFullScreenMode(true);


		this.showPrompt = showPrompt;
		this.midlet = midlet;
		height=this.getHeight();
		width=this.getWidth();
		try {

			background = Image.createImage("/MainCanvas/main.png");
			// The background is scaled only when the screen is not exactly 240 wide and 320 tall.
			if (height != 320 || width != 240)
			{
				System.out.println("scale image");

				background = CommanFunctions.scale(background, width, height);	
			}
			
		} catch (Exception e) {
		}
		if (timer == null) {
			timer = new Timer();
			timer.schedule(new LoadingAnimation(this), 0, 500);
		}
	}
	   /**
	    * Rescales the image already held, so each size change resamples the previous result, not
	    * the original file.
	    */
	   protected void sizeChanged(int w, int h)
       {
			this.height =h;
			this.width = w;
			background = CommanFunctions.scale(background, width, height);	


       }

	private void stopTimer() {
		System.out.println("call logo");
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		
	}

	// Hidden, the screen stops its repaints, also when the server's approval replaced it; shown
	// again, it starts them anew.
	protected void hideNotify() {
		stopTimer();
	}

	protected void showNotify() {
		if (timer == null) {
			timer = new Timer();
			timer.schedule(new LoadingAnimation(this), 0, 500);
		}
	}

	
	/**
	 * The prompt bar appears only from the sixth paint on; screens 128 pixels wide or less get
	 * shorter text and a thinner bar.
	 */
	public void paint(Graphics g) {
		g.setFont(font);
		frameCount++;
		g.setColor(0xffffff);
		g.fillRect(0, 0, width, height);
		if (background != null) {
			g.drawImage(background, width / 2, height / 2,
					Graphics.HCENTER | Graphics.VCENTER);
		}
		
		if (showPrompt) {
			
			if(frameCount > 5)
			{
				if(width >128){
				g.setColor(0);
				g.fillRect(0, height - (font.getHeight() + 20), width,font.getHeight() + 20);
				g.setColor(0xffffff);
				g.drawString("Press Any Key/Touch Screen", width / 2, height
					- (font.getHeight() + 10), Graphics.TOP | Graphics.HCENTER);
				}
				else
				{
					
					g.setColor(0);
					g.fillRect(0,height - (font.getHeight() + 5), width,font.getHeight() + 5);
					g.setColor(0xffffff);
					g.drawString("Press Any Key",
							width / 2, height
								- (font.getHeight() + 8), Graphics.TOP | Graphics.HCENTER);
				}
			}
				
		}

	}

	/**
	 * Any touch after the first frames sets MainCanvas.isTouchEnable, and a press also calls
	 * changeMenuYcord on the main canvas, even before the prompt shows.
	 */
	protected void pointerPressed(int x, int y) {
		if(frameCount > 5)
		{
			MainCanvas.isTouchEnable=true;
			ApplicationMidlet.midlet.mainCanvas.changeMenuYcord();
			
			if (showPrompt) {
				stopTimer();
				midlet.showMainCanvas();
			}
		}
	}
	protected void pointerReleased(int x, int y) {
		if(frameCount > 5)
		{
			MainCanvas.isTouchEnable=true;

			if (showPrompt) {
				stopTimer();
				midlet.showMainCanvas();
			}
		}
	}
	protected void pointerDragged(int x, int y) {
		if(frameCount > 5)
		{
			MainCanvas.isTouchEnable=true;

			if (showPrompt) {
				stopTimer();
				midlet.showMainCanvas();
			}
		}
		}
	/**
	 * Keys leave MainCanvas.isTouchEnable unchanged; only the touch handlers set it.
	 */
	protected void keyPressed(int i) {
		if(frameCount > 5 &&  showPrompt)
		{
			stopTimer();
			midlet.showMainCanvas();
		}
	}

	/**
	 * serviceRepaints makes the pending paint run before the timer task returns, so frameCount
	 * goes up about once per tick.
	 */
	public void refresh() {

			repaint();
			serviceRepaints();
	}
}
