/*
 * Runs a side-scrolling shooter on a MIDP Canvas. The constructor loads and scales every sprite,
 * and all game state lives in fields. paint both draws a frame and moves most objects, and key and
 * pointer handlers change state between frames. Two clocks run: a thread from the constructor
 * repaints every 300 ms, and startTimer schedules a NewGameTimer on this canvas every 100 ms. The
 * package-private final methods for movement, collisions and index updates are never called inside
 * this class. Entities sit in fixed arrays of ten slots; a slot is filled when it is null and
 * freed by writing null. Ad banners arrive through the AdsObserver callbacks and are drawn over
 * the game.
 */
package MelnoVio;

import com.sm.adslib.AdsObserver;
import com.sm.adslib.GetAds;

import java.util.Random;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Implements AdsObserver so the ad loader created in the constructor can hand banners back through
 * adsReceived.
 */
class MainGameCanvas extends Canvas implements AdsObserver
{
	ApplicationMidlet midlet;

	private Timer timer;
	private NewGameTimer gameTimer;
	
	private Image gameOverImage;
	
	private Image backImage;
	
	private int bgX1;
	
	private Image[] stageImages = new Image[11];
	
	Image blastImage1;
	
	Image blastImage2;
	
	Image blastImage3;
	
	public Image[] enemyImages = new Image[12];
	
	Image bulletImage;

	/**
	 * Player bullet slots. paint fills Playerbullet[bulletIndex], and frees a slot once the
	 * coordinate its type advances reaches screenWidth.
	 */
	public PlayerBullet[] Playerbullet;

	/**
	 * Boss bullet slots, filled at enemyBulletIndex by drawEnemyBullets only while a boss exists.
	 */
	public EnemyBulet[] enemybulet;
	
	/**
	 * Regular enemy slots. This class only ever fills the slot at enemyIndex; removeDeadEnemies,
	 * damageEnemy and checkEnemyCollision empty slots.
	 */
	public Enemy[] enemyObject;
	
	private PlayerHanduler player;
	
	/**
	 * Null except while a boss is on screen. damageBoss sets it back to null when its health
	 * drops to zero or below, and the level-end check in paint waits for that.
	 */
	public BossEnemy BigEnemy;
	
	public Blast blast;
	
	public Power power;
	
	public Showenimation Animation;
	
	/**
	 * Holds the last random draw. It is reused for enemy spawn positions, power positions and
	 * power types within the same paint.
	 */
	public int randomDraw;
	
	/**
	 * Spawn scratch: spawnPoint[0] is an x 10 px past the right edge. spawnPoint[1] is first an
	 * enemy y, then paint overwrites it with a power y before any power is created.
	 */
	public int[] spawnPoint = new int[2];
	
	/**
	 * Position of each enemy slot after its latest move, copied every paint so a blast can still
	 * be placed at the enemy once its object is cleared.
	 */
	public int[] lastEnemyX = new int[10];
	
	public int[] lastEnemyY = new int[10];
	
	private int screenHeight;

	private int screenWidth;
	
	private int enemyBulletIndex;
	
	private boolean bossMovingUp;
	
	private boolean bossMovingDown;
	
	/**
	 * maxBullets and maxEnemies both match the length 10 used for the arrays in the constructor,
	 * and loops over enemybulet use them as bounds too, so all of these have to change together.
	 */
	private int maxBullets = 10;

	private int bulletType = 1;

	private int maxEnemies = 10;

	Image enemyBulletImage;

	int enemyIndex;

	private int powerType;

	Image missileImage;
	
	Image playerImage;

	Image[] powerImages = new Image[5];
	
	Image[] bossImages = new Image[3];

	Image[] animationImages = new Image[6];
	
	public int x;
	public int ImgX;
	public int y;
	public int ImgY;
	
	public int color;

	public int Rang;

	/**
	 * Written to messageState when a level is won; pressing select to start the next level puts
	 * messageState back to 0.
	 */
	private static final int UPDATING_FOR_NEXT = 1;

	// stage tick at which the boss appears and regular enemies stop spawning
	private static final int BossHeight = 120;

	/**
	 * paint declares the level won once stageTicks reaches RegularEnemy + 1, that is 121, while no
	 * boss is present.
	 */
	private static final int RegularEnemy = 120;

	/**
	 * Levels up to MaxLevel - 1 get the next-level message; level 10 gets the final win message.
	 */
	private static final int MaxLevel = 10;

	int messageState = 0;

//------------------------- Ads Related -------------------------------//	

	public GetAds getAds=null;

	private Font font;

	/**
	 * Height of the top ad area, first a share of the screen height capped at 40, then the
	 * received banner's height. It also bounds enemy spawn y and upward player movement.
	 */
	int  topAddHeight=0;

	private int bottomMargin=0;

	/**
	 * Height of the white status bar: small font height plus 3. The red health bar is drawn inside
	 * it, 4 px shorter.
	 */
	private int topBarHeight;

	/**
	 * Shared banner images. On screens wider than wideThreshold they start as bundled
	 * placeholders, and adsReceived replaces them.
	 */
	public static Image topAdd = null;

	public static Image bottomAdd = null;

	public static Image[] keyPad = new Image[5];

	/**
	 * Screens wider than this get placeholder banners; narrower ones get the back image squashed
	 * to 30 px high.
	 */
	private int wideThreshold = 176;

	public static boolean isTouchEnable=false;

	private boolean gameOver = false;

	/**
	 * Scroll offsets for the ground strips. Only [0] and [2] are used as draw positions; each
	 * unpaused paint advances them by 5 and 10 px and wraps them to 0 at screenWidth.
	 */
	public int[] FireAnimation = new int[4];

	/**
	 * Tick counter read modulo 50, 10, 7 and 3. These gates pace power spawns, stage ticks and
	 * respawns, enemy type changes and the respawn blink. Only NewGameTimer advances it.
	 */
	public int ticks;

	/**
	 * Set to 1 by enemy kills and rams; paint draws the blast sprite only while it is 1.
	 */
	private int explosionActive;

	private int enemyKills;

	private int keyCount;

	private boolean paused;

	/**
	 * 0 while running and 1 after the -6 soft key stopped the timer; it picks the Pause or Resume
	 * label.
	 */
	private int pauseState;

	private long score;

	/**
	 * Incremented when a power scrolls to the left edge without being picked up.
	 */
	private int powerCollected;

	private static final int LEVEL_ONE = 1;

	private int health;

	private int bossSpawns;

	int enemyBulletType;

	int unusedCount;

	/**
	 * 1 while the player is down. paint then runs the respawn and blink logic, and the flag
	 * returns to 0 after ten respawn paints.
	 */
	int playerDead = 0;

	private boolean respawnActive;

	/**
	 * Counts paints since the last respawn; reaching 10 makes the player live again.
	 */
	private int respawnTimer;

	/**
	 * Deaths so far. The respawn that brings it to 3 does not refill health.
	 */
	private int deathCount;

	private static final int LEVEL_TWO = 2;

	private static final int LEVEL_THREE = 3;

	int level = 1;

	/**
	 * Set once the boss is gone after the stage. While it holds, each paint pauses play and shows
	 * the level message.
	 */
	private boolean bossKilled;
	
	private boolean levelComplete;

	/**
	 * Stage progress, advanced by advanceStage. The boss spawns at 120, and regular enemies and
	 * powers stop spawning from then on.
	 */
	private int stageTicks;
	
	/**
	 * Starts at 4 here and at 3 in resetGame. paint sets gameOver when it reaches 0.
	 */
	private int lives;

	public static String topAddURL = "";

	public static String bottomAddURL = "";

	/**
	 * Its parity picks which banner the next adsReceived call fills: odd for the top, even for the
	 * bottom.
	 */
	private int adCount=1;

	public static Image messageBox;

	private Random random = new Random();

	/**
	 * Fire control. A press advances bulletIndex and a release copies it here, so paint spawns a
	 * bullet only while the two differ, which gives one bullet per press.
	 */
	private int lastBulletIndex = 0;	//---------------------Bullet Firing

	private int bulletIndex = 0;
	
	private int bgX2;
	
	private int spareA;

	private int spareC;

	/**
	 * Movement direction set by keys: 1 right, 2 left, 3 up, 4 down, 0 none. movePlayer reads it.
	 */
	public int MovePlane;

	private int toggle;

	/**
	 * Passed to each new Enemy. updateEnemyType cycles it with an upper bound that depends on the
	 * level.
	 */
	public int Enemytype;

	public MainGameCanvas(ApplicationMidlet _midlet) 
	{
		bgX1=0;
		enemyBulletIndex = 0;
		bossMovingUp = false;
		bossMovingDown = true;
		enemyIndex = 0;
		powerType = 0;
		spareA=0;
		enemyKills = 0;
		keyCount = 0;
		pauseState = 0;
		powerCollected = 0;
		health=100;
		lives=4;
		messageState = 0;
		topAddHeight=0;
		bottomMargin=0;
		score= 0;
		paused=false;
		midlet=_midlet;
		bossSpawns=1;
		deathCount=0;
		respawnActive=false;
		respawnTimer=0;
		enemyBulletType=1;
		// Full screen is switched on before reading the size, so screenWidth and screenHeight
		// cover the whole display.
		setFullScreenMode(true);
		screenWidth=getWidth();		
		screenHeight=getHeight();
		stageTicks=0;
		BigEnemy=null;
		level=1;
		MovePlane=0;
		Enemytype = 0;
		ticks=0;

		// The second background copy starts one screen to the right, so the two tiles together
		// fill the view as both scroll left.
		bgX2=screenWidth;

		spareC=0;

		Playerbullet = new PlayerBullet[maxBullets]; // maxBullets is 10

		enemybulet = new EnemyBulet[maxEnemies]; // maxEnemies is 10

		enemyObject = new Enemy[maxEnemies]; // maxEnemies is 10

		player = new PlayerHanduler(this);

		// The ad loader reports back to this canvas through adsReceived and adsReceivedError.
		getAds = new GetAds(ApplicationMidlet.midlet, ConfigValue.SmIdint, screenWidth,screenHeight, ConfigValue.OnOffPath, this);

		// Both margins start from the same share of the screen height. The try block below caps
		// topAddHeight at 40, while bottomMargin keeps the uncapped value.
		bottomMargin = topAddHeight = CommanFunctions.getPercentage( screenHeight,10);
		
		font    =Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

		topBarHeight=font.getHeight()+3;

		// The strip offsets start in pairs at 0 and screenWidth.
		FireAnimation[0]=0;
		FireAnimation[1]=screenWidth;
		FireAnimation[2]=0;
		FireAnimation[3]=screenWidth;

		// One try covers every load, so the first resource that fails to load skips all later
		// loads and leaves their fields null.
		try
		{
			int h=CommanFunctions.getPercentage(screenHeight,10);
			topAddHeight =(h>40?40:h);	
			
			// Placeholder banners are scaled to 40 px narrower than the screen and to the capped
			// top ad height.
			if(screenWidth>wideThreshold)
			{
				topAdd=Image.createImage("/templateRes/topadd.png");
				topAdd=CommanFunctions.scale(topAdd,screenWidth-40,topAddHeight);
				bottomAdd=Image.createImage("/templateRes/bottamad.png");
				bottomAdd=CommanFunctions.scale(bottomAdd,screenWidth-40,topAddHeight);
			}

			stageImages[0] = Image.createImage("/LevelOne/background.png");
			
			stageImages[1] = Image.createImage("/LevelOne/fire_below.png");
			
			stageImages[2] = Image.createImage("/LevelOne/fire_down_below.png");
			
			stageImages[3] = Image.createImage("/LevelOne/fire_down_top.png");
			
			stageImages[4] = Image.createImage("/LevelOne/fire_top.png");
			
			backImage = Image.createImage("/back.png");
			
			if(screenWidth<=wideThreshold)
			{
				
				backImage=CommanFunctions.scale(backImage,backImage.getWidth(),30);
				
			}

			// At exactly 240x320 the stage images keep their stored size. Any other screen gets
			// backgrounds stretched to full screen and the strips scaled to a share of its height.
			if(!(screenWidth==240 && screenHeight==320))
			{
				stageImages[0]=CommanFunctions.scale(stageImages[0],screenWidth,screenHeight);//Background
				
				stageImages[1] = CommanFunctions.scale(stageImages[1],screenWidth,CommanFunctions.getPercentage(screenHeight,10) );
				
				stageImages[2] = CommanFunctions.scale(stageImages[2],screenWidth,CommanFunctions.getPercentage(screenHeight,10) );
				
				stageImages[3] = CommanFunctions.scale(stageImages[3],screenWidth,CommanFunctions.getPercentage(screenHeight,10) );
				
				stageImages[4] = CommanFunctions.scale(stageImages[4],screenWidth,CommanFunctions.getPercentage(screenHeight,10) );
				
			}
			
			//----------------------Stage Images loading----------------------//
			
			//----------------------SeconndStage----------------------//
			
			stageImages[5] = Image.createImage("/LevelTwo/background.png");
			
			stageImages[6] = Image.createImage("/LevelTwo/water_down_top.png");
			
			stageImages[7] = Image.createImage("/LevelTwo/water_up_top.png");

			if(!(screenWidth==240 && screenHeight==320))
			{
				stageImages[5]=CommanFunctions.scale(stageImages[5],screenWidth,screenHeight);//Background
				
				stageImages[6] = CommanFunctions.scale(stageImages[6],screenWidth,CommanFunctions.getPercentage(screenHeight,8) );
				
				stageImages[7] = CommanFunctions.scale(stageImages[7],screenWidth,CommanFunctions.getPercentage(screenHeight,8) );

			}
							
			//----------------------Thirdstage----------------------//
			
			stageImages[8] = Image.createImage("/Levelthree/background.png");
			
			stageImages[9] = Image.createImage("/Levelthree/snow_down_top.png");
			
			stageImages[10] = Image.createImage("/Levelthree/snow_top.png");
		
			if(!(screenWidth==240 && screenHeight==320))
			{
				stageImages[8]=CommanFunctions.scale(stageImages[8],screenWidth,screenHeight);//Background
				
				stageImages[9] = CommanFunctions.scale(stageImages[9],screenWidth, CommanFunctions.getPercentage(screenHeight,8) );
				
				stageImages[10] = CommanFunctions.scale(stageImages[10], screenWidth,CommanFunctions.getPercentage(screenHeight,8) );
				
			}
			//----------------------Touch keypad images----------------------//
			
			keyPad[0] = Image.createImage("/keypad/up.png");
			
			keyPad[1] = Image.createImage("/keypad/down.png");
			
			keyPad[2] = Image.createImage("/keypad/left.png");
			
			keyPad[3] = Image.createImage("/keypad/right.png");
			
			keyPad[4] = Image.createImage("/keypad/ok.png");

			// All keypad buttons are scaled to 30x30, which matches the 30 px hit boxes in
			// pointerPressed.
			keyPad[0] =CommanFunctions.scale(keyPad[0],30,30);
			
			keyPad[1] =CommanFunctions.scale(keyPad[1],30,30);
			
			keyPad[2] =CommanFunctions.scale(keyPad[2],30,30);
			
			keyPad[3] =CommanFunctions.scale(keyPad[3],30,30);
			
			keyPad[4] =CommanFunctions.scale(keyPad[4],30,30);

			Image.createImage("/MainCanvas/pause_scrn.png");
			
			gameOverImage = Image.createImage("/MainCanvas/gameover.png");

			Image.createImage("/UserWepon/Player.png");

			blastImage1 = Image.createImage("/Blast/blast1.png");
			
			blastImage2 = Image.createImage("/Blast/blast2.png");
			
			blastImage3 = Image.createImage("/Blast/blast3.png");

			enemyImages[0]=Image.createImage("/Enemy/comet1.png");
			
			enemyImages[1]=Image.createImage("/Enemy/comet2.png");
			
			enemyImages[2]=Image.createImage("/Enemy/comet3.png");
			
			enemyImages[3]=Image.createImage("/Enemy/dang1.png");
			
			enemyImages[4]=Image.createImage("/Enemy/dang2.png");
			
			enemyImages[5]=Image.createImage("/Enemy/enemy1.png");
			
			enemyImages[6]=Image.createImage("/Enemy/enemy1-1.png");
			
			enemyImages[7]=Image.createImage("/Enemy/enemy2.png");
			
			enemyImages[8]=Image.createImage("/Enemy/enemy2-1.png");
			
			enemyImages[9]=Image.createImage("/Enemy/missel1.png");
			
			enemyImages[10]=Image.createImage("/Enemy/missel2.png");
			
			enemyImages[11]=Image.createImage("/Enemy/missel3.png");

			bulletImage = Image.createImage("/UserWepon/PlayerBullet.png");
			
			missileImage = Image.createImage("/UserWepon/Missile.png");
			
			playerImage = Image.createImage("/UserWepon/Player.png");
			
			// powerImages is indexed by a power's type, so the slot index, not the order of
			// loading, decides which sprite each power type shows.
			powerImages[0] = Image.createImage("/Power/d.png");
			
			powerImages[1] = Image.createImage("/Power/b.png");
			
			powerImages[4] = Image.createImage("/Power/c.png");
			
			powerImages[3] = Image.createImage("/Power/e.png");
			
			powerImages[2] = Image.createImage("/Power/Gift-Box.png");
			
			bossImages[0] = Image.createImage("/FinalEnemy/BossEnemy.png");
			
			bossImages[1] = Image.createImage("/FinalEnemy/space1.png");
			
			bossImages[2] = Image.createImage("/FinalEnemy/space3.png");
			
			enemyBulletImage = Image.createImage("/FinalEnemy/Ebulet.png");
			
			animationImages[0] = Image.createImage("/Animation/star.png");
			
			animationImages[1] = Image.createImage("/Animation/star1.png");
			
			animationImages[2] = Image.createImage("/Animation/star3.png");
			
			animationImages[3] = Image.createImage("/Animation/YSHINE1.png");
			
			animationImages[4] = Image.createImage("/Animation/YSHINE2.png");
			
			animationImages[5] = Image.createImage("/Animation/YSHINE3.png");
		}
		catch(Exception e)
		{
			System.out.println("Problem in Image loding in new***"+e);
		}
		loadAds();
		new Thread(new MainGameCanvasClosure(this)).start();

		// Repaint loop that never exits. Because paint moves objects, scrolling and enemy motion
		// advance at this 300 ms rate, so it skips its repaints while the game is paused.
		new Thread(new Runnable() {

			public void run() 
			{
				while(true)
				{
					try
					{
						Thread.sleep(300);
					}
					catch (Exception e) 
					{

					}
					if(pauseState == 1)
						continue;

					repaint();
					serviceRepaints();
				}
			}
		}).start();
	}

	/**
	 * Requests banners only once the midlet's isRFWP value matches pasString, ignoring case. Until
	 * then each failed check starts a new thread that waits 5 s and tries again.
	 */
	private void loadAds()
	{
		if (ApplicationMidlet.isRFWP.equalsIgnoreCase(ApplicationMidlet.pasString)) 
		{
			getAds.getAdsBannerInThread(false);
		}
		else 
		{
			// retry later until the ads flag matches
			new Thread(new Runnable() 
			{
				public void run() 
				{
					try 
					{
						Thread.sleep(5000);
					}
					catch (Exception e) 
					{
					}
					loadAds();
				}
			}).start();
		}
	}

	/**
	 * Called every 30 s by MainGameCanvasClosure to refresh the banners.
	 */
	static void requestAds(MainGameCanvas canvas)
	{
		if (ApplicationMidlet.isRFWP.equalsIgnoreCase(ApplicationMidlet.pasString)) 
		{
			canvas.getAds.getAdsBannerInThread(false);
		}
		else 
		{
			new Thread(new MainGameCanvasClosure2(canvas)).start();
		}
	}

	/**
	 * Expects element 0 to be an Image and element 1 its URL string. Example: the first call, with
	 * adCount 1, fills the top banner and its height; the second fills the bottom. adCount
	 * advances even when vec is null or too short, and any exception is swallowed.
	 */
	public void adsReceived(Vector vec) 
	{
		try 
		{
			System.out.println("adsReceived " +vec);
			if (vec != null && vec.size() >=2) 
			{
				if((adCount %2) !=0)
				{
					topAdd= (Image) vec.elementAt(0);
					topAddHeight= topAdd.getHeight();
					topAddURL = (String) vec.elementAt(1);
					System.out.println("topAddURL recive "+topAddURL);
				}
				else
				{
					bottomAdd= (Image) vec.elementAt(0);
					bottomAddURL = (String) vec.elementAt(1);
					System.out.println("bottomAddURL recive "+bottomAddURL);
				}
			}
			refresh();
			adCount++;
		}
		catch (Exception e) {

		}
	}

	/**
	 * Errors from the ad loader are ignored; nothing here retries.
	 */
	public void adsReceivedError(int errorCode) 
	{

	}

	public void paint(Graphics g)
	{
		//-----------------Main Game Paint(Draw) Mehtod---------------------//
		
		if(!paused)
		{
			// Backgrounds move 10 px left per unpaused paint and jump to screenWidth once they
			// reach -screenWidth. Example at width 240: bgX1 goes 0, -10, ..., -240, then 240,
			// while bgX2 runs 240 ahead of it.
			if(bgX1<= -screenWidth)
			{
				bgX1=screenWidth;
			}
			else
			{
				bgX1-=10;
			}
			if(bgX2<= -screenWidth)
			{
				bgX2=screenWidth;
			}
			else
			{
				bgX2-=10;
			}
		}
		
		//---------------------Draw Backgrond acc. to level---------------------//
		
		if(level==LEVEL_ONE || level==4 || level==7 || level==10)
		{
			// Levels cycle through three backdrops: 1, 4, 7 and 10 use stageImages[0]; 2, 5 and 8
			// use [5]; 3, 6 and 9 use [8].
			g.drawImage(stageImages[0],bgX1,0,Graphics.LEFT|Graphics.TOP);
			
			g.drawImage(stageImages[0],bgX2,0,Graphics.LEFT|Graphics.TOP);
		}
		else if(level==LEVEL_TWO || level==5 || level==8)
		{
			g.drawImage(stageImages[5],bgX1,0,Graphics.LEFT|Graphics.TOP);
			
			g.drawImage(stageImages[5],bgX2,0,Graphics.LEFT|Graphics.TOP);
		}
		else if(level==LEVEL_THREE || level==6 || level==9)
		{
			g.drawImage(stageImages[8],bgX1,0,Graphics.LEFT|Graphics.TOP);
			
			g.drawImage(stageImages[8],bgX2,0,Graphics.LEFT|Graphics.TOP);
		}
		
		//---------------------Draw ground strip acc. to level---------------------//	
		
		if(level==LEVEL_ONE || level==4 || level==7 || level==10)
		{
			// Each strip is drawn twice at the same x, once anchored at its left edge and once at
			// its right, so the two copies meet at the offset and cover the width as it moves.
			g.drawImage(stageImages[3],FireAnimation[0],screenHeight-74,Graphics.LEFT|Graphics.TOP);
			
			g.drawImage(stageImages[3],FireAnimation[0],screenHeight-74,Graphics.RIGHT|Graphics.TOP);
			
			g.drawImage(stageImages[2],FireAnimation[2],screenHeight-64,Graphics.LEFT|Graphics.TOP);
			
			g.drawImage(stageImages[2],FireAnimation[2],screenHeight-64,Graphics.RIGHT|Graphics.TOP);
		}
		if(level==LEVEL_TWO || level==5 || level==8)
		{
			g.drawImage(stageImages[7],FireAnimation[0],screenHeight-74,Graphics.LEFT|Graphics.TOP);
			
			g.drawImage(stageImages[7],FireAnimation[0],screenHeight-74,Graphics.RIGHT|Graphics.TOP);
		}
		if(level==LEVEL_THREE || level==6 || level==9)
		{
			g.drawImage(stageImages[10],FireAnimation[0],screenHeight-74,Graphics.LEFT|Graphics.TOP);
			
			g.drawImage(stageImages[10],FireAnimation[0],screenHeight-74,Graphics.RIGHT|Graphics.TOP);
		}

		//---------------------Fire Animation---------------------//
		
		if(!paused)
		{
			// Offsets step right and wrap to 0. Example at width 240: FireAnimation[0] runs 0, 5,
			// ..., 240, then 0, and [2] moves twice as fast.
			if(FireAnimation[0]>=screenWidth)
			{
				FireAnimation[0]=0;
			}
			else
			{
				FireAnimation[0]+=5;
			}
			if(FireAnimation[1]>=screenWidth)
			{
				FireAnimation[1]=0;
			}
			else
			{
				FireAnimation[1]+=5;
			}
			if(FireAnimation[2]>=screenWidth)
			{
				FireAnimation[2]=0;
			}
			else
			{
				FireAnimation[2]+=10;
			}
			if(FireAnimation[3]>=screenWidth)
			{
				FireAnimation[3]=0;
			}
			else
			{
				FireAnimation[3]+=10;
			}
		}

		g.setColor(255, 255, 255);

		// White bars at the top, for the status line, and along the bottom 32 px, for the soft key
		// labels.
		g.fillRect(0, 0, getWidth(), topBarHeight+0);
		
		g.fillRect(0, screenHeight-32, getWidth(),32);
		
		g.setColor(255, 0, 0);

		// The bar width in pixels equals health, so 100 health draws 100 px from x 10. At zero or
		// below, fillRect draws nothing.
		g.fillRect(10, 1, health, topBarHeight-4);

		//Playerhandler(player)  
		if((player!=null) && (playerDead==0))
		{
			// Skipped while playerDead is 1; the respawn block near the end of paint draws the
			// blinking player instead.
			player.draw(g);
		}

		//---------------------Enemy Handler---------------------//	
		randomDraw = random.nextInt();
		randomDraw = Math.abs(randomDraw);

		// Spawn y is drawn between topAddHeight + 50 and screenHeight - (bottomMargin + 50), the
		// bounds passed to randam.
		spawnPoint[1] = (CommanFunctions.randam(topAddHeight+50,(screenHeight-(bottomMargin+50))));
		spawnPoint[0]= screenWidth+10;

		// A new enemy is created only in an empty enemyIndex slot, before the boss tick and while
		// no level end is pending.
		if((enemyObject[enemyIndex] == null) && (stageTicks<BossHeight) && !bossKilled && !levelComplete )
		{
			enemyObject[enemyIndex] = new Enemy(spawnPoint[0], spawnPoint[1], Enemytype,this);
		}
		for(int i =0;i<maxEnemies;i++)
		{
			if(enemyObject[i] != null)
			{
				// The enemy's type picks a sprite set, and the frame counters pick the frame.
				// Example: with type 0, consecutive paints draw enemyImages[0], [1] and [2], and
				// with type 4 they draw enemyImages[9], [10] and [11].
				if(enemyObject[i].ThreeImagesEnemy==1)
				{
					if(enemyObject[i].type==0)
					{
						g.drawImage(enemyObject[i].gameCanvas.enemyImages[0],enemyObject[i].x,enemyObject[i].y,Graphics.LEFT|Graphics.TOP);
						enemyObject[i].bob();
					}
					if(enemyObject[i].type==4)
					{
						g.drawImage(enemyObject[i].gameCanvas.enemyImages[9],enemyObject[i].x,enemyObject[i].y,Graphics.LEFT|Graphics.TOP);
						enemyObject[i].bobWide();
					}
				}
				if(enemyObject[i].ThreeImagesEnemy==2)
				{
					if(enemyObject[i].type==0)
					{
						g.drawImage(enemyObject[i].gameCanvas.enemyImages[1],enemyObject[i].x,enemyObject[i].y,Graphics.LEFT|Graphics.TOP);
						enemyObject[i].bob();
					}
					if(enemyObject[i].type==4)
					{
						g.drawImage(enemyObject[i].gameCanvas.enemyImages[10],enemyObject[i].x,enemyObject[i].y,Graphics.LEFT|Graphics.TOP);
						enemyObject[i].bobWide();
					}
				}
				if(enemyObject[i].ThreeImagesEnemy==3)
				{
					if(enemyObject[i].type==0)
					{
						g.drawImage(enemyObject[i].gameCanvas.enemyImages[2],enemyObject[i].x,enemyObject[i].y,Graphics.LEFT|Graphics.TOP);
						enemyObject[i].bob();
					}
					if(enemyObject[i].type==4)
					{
						g.drawImage(enemyObject[i].gameCanvas.enemyImages[11],enemyObject[i].x,enemyObject[i].y,Graphics.LEFT|Graphics.TOP);
						enemyObject[i].bobWide();
					}
				}
				// Two-frame sets: types 1, 2 and 3 alternate between enemyImages[3]/[4], [5]/[6]
				// and [7]/[8].
				if(enemyObject[i].TwoImagesEnemy==1)
				{
					if(enemyObject[i].type==1)
					{
						g.drawImage(enemyObject[i].gameCanvas.enemyImages[3],enemyObject[i].x,enemyObject[i].y,Graphics.LEFT|Graphics.TOP);
					}
					if(enemyObject[i].type==2)
					{
						g.drawImage(enemyObject[i].gameCanvas.enemyImages[5],enemyObject[i].x,enemyObject[i].y,Graphics.LEFT|Graphics.TOP);
					}
					if(enemyObject[i].type==3)
					{
						g.drawImage(enemyObject[i].gameCanvas.enemyImages[7],enemyObject[i].x,enemyObject[i].y,Graphics.LEFT|Graphics.TOP);
					}
				}
				if(enemyObject[i].TwoImagesEnemy==2)
				{
					if(enemyObject[i].type==1)
					{
						g.drawImage(enemyObject[i].gameCanvas.enemyImages[4],enemyObject[i].x,enemyObject[i].y,Graphics.LEFT|Graphics.TOP);
					}
					if(enemyObject[i].type==2)
					{
						g.drawImage(enemyObject[i].gameCanvas.enemyImages[6],enemyObject[i].x,enemyObject[i].y,Graphics.LEFT|Graphics.TOP);
					}
					if(enemyObject[i].type==3)
					{
						g.drawImage(enemyObject[i].gameCanvas.enemyImages[8],enemyObject[i].x,enemyObject[i].y,Graphics.LEFT|Graphics.TOP);
					}
				}
				// This set draws three separate sprites at (startX,startY), (xLeft,yTop) and
				// (xRight,yBottom).
				if(enemyObject[i].type==6)
				{
					g.drawImage(enemyObject[i].gameCanvas.enemyImages[9],enemyObject[i].startX,enemyObject[i].startY,Graphics.LEFT|Graphics.TOP);
					
					g.drawImage(enemyObject[i].gameCanvas.enemyImages[10],enemyObject[i].xLeft,enemyObject[i].yTop,Graphics.LEFT|Graphics.TOP);
					
					g.drawImage(enemyObject[i].gameCanvas.enemyImages[11],enemyObject[i].xRight,enemyObject[i].yBottom,Graphics.LEFT|Graphics.TOP);
				}
				// Every coordinate moves left 5 px per paint, whichever branch drew the enemy.
				enemyObject[i].x =enemyObject[i].x -5;
				enemyObject[i].startX =enemyObject[i].startX -5;
				enemyObject[i].xLeft =enemyObject[i].xLeft -5;
				enemyObject[i].xRight =enemyObject[i].xRight -5;
				// Frame counters advance after drawing: ThreeImagesEnemy runs 1, 2, 3, 1 and
				// TwoImagesEnemy runs 1, 2, 1.
				if(enemyObject[i].ThreeImagesEnemy==3)
				{
					enemyObject[i].ThreeImagesEnemy=1;
				}
				else
					enemyObject[i].ThreeImagesEnemy++;
				if(enemyObject[i].TwoImagesEnemy==2)
				{
					enemyObject[i].TwoImagesEnemy=1;
				}
				else
					enemyObject[i].TwoImagesEnemy++;
				// Recorded after the move, so a blast placed later from lastEnemyX and lastEnemyY sits
				// where the enemy was last drawn.
				lastEnemyX[i] = enemyObject[i].x;
				lastEnemyY[i] = enemyObject[i].y;

			}
		}

		//---------------------Player Firing Logic---------------------//	
		if ((bulletIndex != lastBulletIndex) && (Playerbullet[bulletIndex] == null) && (player!=null)) 
		{
			// The bullet starts at the player's current position with the current bulletType. It
			// is created only if the slot is empty while the fire key is held.
			Playerbullet[bulletIndex] = new PlayerBullet(player.Playerx, player.Playery, bulletType,this);
		}
		for (int p = 0; p < maxBullets; p++) 
		{
		
			if (Playerbullet[p] != null) 
			{
				// Single shot: moves right 10 px per paint.
				if(Playerbullet[p].type==1)
				{
					g.drawImage(Playerbullet[p].canvas.bulletImage, Playerbullet[p].x6 , Playerbullet[p].y11, Graphics.LEFT | Graphics.TOP);
					
					Playerbullet[p].x6 +=10;
				}
				if(Playerbullet[p].type==2)
				{
					g.drawImage(Playerbullet[p].canvas.bulletImage, Playerbullet[p].x1 , Playerbullet[p].y1, Graphics.LEFT | Graphics.TOP);
					
					g.drawImage(Playerbullet[p].canvas.bulletImage, Playerbullet[p].x1 , Playerbullet[p].y2, Graphics.LEFT | Graphics.TOP);
					
					Playerbullet[p].x1 +=10;
				}
				// Fan of three: all advance 10 px, while y3 rises 4 px and y5 falls 4 px per paint.
				// After 5 paints the outer shots are 20 px above and below the middle one.
				if(Playerbullet[p].type==5)
				{
					g.drawImage(Playerbullet[p].canvas.bulletImage, Playerbullet[p].x2 , Playerbullet[p].y3, Graphics.LEFT | Graphics.TOP);
					
					g.drawImage(Playerbullet[p].canvas.bulletImage, Playerbullet[p].x2 , Playerbullet[p].y4, Graphics.LEFT | Graphics.TOP);
					
					g.drawImage(Playerbullet[p].canvas.bulletImage, Playerbullet[p].x2 , Playerbullet[p].y5, Graphics.LEFT | Graphics.TOP);
					
					Playerbullet[p].x2 +=10;
					
					Playerbullet[p].y3 -=4;
					
					Playerbullet[p].y5 +=4;
				}
				// Two bullets step 10 px at x3, and the missile between them steps 20 px at x4.
				if(Playerbullet[p].type==3)
				{
					g.drawImage(Playerbullet[p].canvas.bulletImage, Playerbullet[p].x3 , Playerbullet[p].y6, Graphics.LEFT | Graphics.TOP);
					
					g.drawImage(Playerbullet[p].canvas.missileImage, Playerbullet[p].x4 , Playerbullet[p].y7, Graphics.LEFT | Graphics.TOP);
					
					g.drawImage(Playerbullet[p].canvas.bulletImage, Playerbullet[p].x3 , Playerbullet[p].y8, Graphics.LEFT | Graphics.TOP);
					
					Playerbullet[p].x3 +=10;
					
					Playerbullet[p].x4 +=20;
				}
				// Weaving pair. y9 swings around startY in steps of 8 and flips direction once it
				// passes startY - 10 or startY + 10. Example with both at 100: y9 goes 92, 84, then
				// flips and climbs back.
				if(Playerbullet[p].type==4)
				{
					g.drawImage(Playerbullet[p].canvas.bulletImage, Playerbullet[p].x5 , Playerbullet[p].y9, Graphics.LEFT | Graphics.TOP);
					
					g.drawImage(Playerbullet[p].canvas.bulletImage, Playerbullet[p].x5 , Playerbullet[p].y10, Graphics.LEFT | Graphics.TOP);
					
					if(Playerbullet[p].spreading==true)
					{
						if(Playerbullet[p].y9<Playerbullet[p].startY-10)
						{
							Playerbullet[p].closing = true;
							Playerbullet[p].spreading=false;
						}
						else
						{
							Playerbullet[p].y9 -=8;
						}
					}
					if(Playerbullet[p].closing==true)
					{
						if(Playerbullet[p].y9>Playerbullet[p].startY+10)
						{
							Playerbullet[p].spreading=true;
							Playerbullet[p].closing=false;						
						}
						else
						{
							Playerbullet[p].y9 +=8;						
						}
					}
					// y10 mirrors y9: it climbs while spreading is set and falls while closing is
					// set. Only the y9 checks above flip the flags, and these checks already see any
					// flip made in this paint.
					if(Playerbullet[p].spreading==true)
					{
						if(Playerbullet[p].y10>Playerbullet[p].endY+10)
						{
							Playerbullet[p].spreading=true;
							Playerbullet[p].closing=false;						
						}
						else
						{
							Playerbullet[p].y10 +=8;						
						}
					}
					if(Playerbullet[p].closing==true)
					{
						if(Playerbullet[p].y10<Playerbullet[p].endY-10)
						{
							Playerbullet[p].closing = true;
							Playerbullet[p].spreading=false;
						}
						else
						{
							Playerbullet[p].y10 -=8;						
						}
					}
					Playerbullet[p].x5 +=8;			
				}
			}
		}
		// A slot is freed once the coordinate its type advances reaches screenWidth. A sprite pushed off
		// screen by a hit stays in its slot until then.
		for (int y = 0; y < maxBullets; y++) 
		{
			if (Playerbullet[y] != null) 
			{

				if(Playerbullet[y].type==1)
				{
					if (Playerbullet[y].x6>= screenWidth)
					{
						Playerbullet[y] = null;
					}
				}
				else if(Playerbullet[y].type==2)
				{
					if (Playerbullet[y].x1>= screenWidth) 
					{
						Playerbullet[y] = null;
					}
				}
				else if(Playerbullet[y].type==3)
				{
					if (Playerbullet[y].x3>= screenWidth) 
					{
						Playerbullet[y] = null;
					}
				}
				else if(Playerbullet[y].type==4)
				{
					if (Playerbullet[y].x5>= screenWidth) 
					{
						Playerbullet[y] = null;
					}
				}
				else if(Playerbullet[y].type==5)
				{
					if (Playerbullet[y].x2>= screenWidth) 
					{
						Playerbullet[y] = null;
					}
				}
			}
		}

		//---------------------Power Handler---------------------//			
		
		randomDraw = random.nextInt();
		randomDraw = Math.abs(randomDraw);

		// Power y example: if randomDraw is 1000, 1000 % 140 is 20 and y is 100.
		spawnPoint[1] = 80 + (randomDraw % 140);
		
		if (power!=null) 
		{
			g.drawImage(powerImages[power.type], power.x, power.y, Graphics.LEFT | Graphics.TOP);
			
			power.x = power.x - 5;
		}
		// A power that reaches the left edge is cleared and counted in powerCollected.
		if ((power!=null) && (power.x<=0)) 
		{
			powerCollected++;
			power = null;
		}

		if (explosionActive == 1 && blast!=null) 
		{
			// A type 1 blast shows three frames over its counter values 0–1, 2–3 and 4–5. A type 2
			// blast shows only the middle frame.
			if (blast.type == 1) 
			{
				if (blast.Startblasttime < 2) 
				{
					g.drawImage(blast.gameCanvas.blastImage1, blast.x, blast.y, Graphics.TOP | Graphics.HCENTER);
				}
				else if (blast.Startblasttime < 4) 
				{
					g.drawImage(blast.gameCanvas.blastImage2, blast.x, blast.y, Graphics.TOP | Graphics.HCENTER);
				} 
				else if (blast.Startblasttime < 6) 
				{
					g.drawImage(blast.gameCanvas.blastImage3, blast.x, blast.y, Graphics.TOP | Graphics.HCENTER);
				}

			}
			else if (blast.type == 2) 
			{
				g.drawImage(blast.gameCanvas.blastImage2, blast.x, blast.y, Graphics.TOP | Graphics.HCENTER);
			}
		}

		g.setColor(0,0,0);

		g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL));

		// Score, level and lives are drawn right-aligned at fixed x positions 227, 140 and 55.
		g.drawString("" + score, 227,1, Graphics.RIGHT | Graphics.TOP);

		g.drawString("" + level, 140,1, Graphics.RIGHT | Graphics.TOP);

		if (lives > 0) 
		{
			g.drawString("" + lives, 55,1, Graphics.RIGHT | Graphics.TOP);
		} 
		else 
		{
			g.setColor(0,255,0);
			g.drawString("0", 55,1, Graphics.RIGHT | Graphics.TOP);
		}

		// Advances the level directly when the boss is gone and stageTicks sits at 25, except on
		// level 10. It also stops the timer.
		if (bossKilled && stageTicks == 25 && level!=MaxLevel) 
		{
			level++;
			levelComplete = true;
			messageState=UPDATING_FOR_NEXT;
			bossKilled = false;
			Animation = null;
			stageTicks = 0;
			stopTimer();
		}

		// While bossKilled holds, every paint pauses play, marks the level complete and resets
		// stageTicks. Select in keyPressed then starts the next level.
		if(bossKilled)
		{
			paused = true;
			levelComplete = true;
			stageTicks = 0;
		}

		g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL));
		

		if(pauseState == 0)
		{
			g.drawString("Pause",1,screenHeight,Graphics.BOTTOM|Graphics.LEFT );
		}
		if(pauseState == 1)
		{
			g.drawString("Resume",1,screenHeight,Graphics.BOTTOM|Graphics.LEFT );
		}
		g.drawString("Back",screenWidth,screenHeight,Graphics.BOTTOM|Graphics.RIGHT );

		// Enemies whose x has reached 0 or below are cleared after drawing, so each enemy is
		// drawn in its last position once.
		removeDeadEnemies();

		
		// The blast counter advances after the draw above. A type 1 blast is cleared when the
		// counter hits 6, a type 2 blast when it hits 2.
		if(blast != null) 
		{
			blast.Startblasttime++;
			if (blast.type == 1) 
			{
				if (blast.Startblasttime == 6 && blast !=null) 
				{
					blast = null;
				}
			}
			else if (blast.type == 2)
			{
				if (blast.Startblasttime == 2 && blast != null) 
				{
					blast = null;
				}
			}
		}
		// The level is won when stageTicks passes 120 with no boss alive, whether the boss was
		// never spawned or was already destroyed.
		if (stageTicks >= (RegularEnemy+1) && BigEnemy == null) 
		{
			bossKilled = true;
			messageState=UPDATING_FOR_NEXT;
			stageTicks = 0;
		}
	
		// The boss appears exactly at tick 120, only while unpaused, and only if none exists. Its
		// bullet style comes from enemyBulletType.
		if (stageTicks == BossHeight && !paused && BigEnemy == null) 
		{
			BigEnemy = new BossEnemy(this, enemyBulletType);
			bossSpawns++;
		}

		// BigEnemy Image
		/////////////////////////////////////////////////////////////////////////////////////////
		
		if (BigEnemy != null) 
		{
			// The boss sprite is chosen by its type, 1 to 3.
			if(BigEnemy.type==1)
			{
				g.drawImage(BigEnemy.gameCanvas.bossImages[0], BigEnemy.x, BigEnemy.y, Graphics.LEFT | Graphics.TOP);
			}
			if(BigEnemy.type==2)
			{
				g.drawImage(BigEnemy.gameCanvas.bossImages[1], BigEnemy.x, BigEnemy.y, Graphics.LEFT | Graphics.TOP);
			}
			if(BigEnemy.type==3)
			{
				g.drawImage(BigEnemy.gameCanvas.bossImages[2], BigEnemy.x, BigEnemy.y, Graphics.LEFT | Graphics.TOP);
			}
			// The boss slides left 1 px per paint until x reaches baseX - (width + 10), then
			// holds it.
			if (BigEnemy.x > (BigEnemy.baseX-(BigEnemy.width+10))) 
			{
				BigEnemy.x--;
			}
		}
		drawEnemyBullets(g);
		// A new Showenimation is created on every paint while bossKilled holds, then drawn below.
		if(bossKilled)
		{
			Animation =new Showenimation(this);
		}
		if(Animation!=null)
		{
			Animation.draw(g);
		}
		// Copies the score to the midlet each frame, so the midlet always has the latest value.
		midlet.score = score;

		// A power is created before powerType is rerolled, so each power uses the type rolled at
		// the previous multiple of 50.
		if((ticks % 50)==0)
		{
			if ((power==null) && (stageTicks<BossHeight) && !bossKilled && !levelComplete )
			{
				power = new Power(spawnPoint[1], powerType, this);
			}

			// Later levels open more power types: level 1 rolls 0–1, level 2 rolls 0–2, level 3
			// rolls 0–3, and level 4 and above roll 0–4.
			if(level==LEVEL_ONE)
			{
				randomDraw = random.nextInt();
				randomDraw = Math.abs(randomDraw);
				powerType = (0 + (randomDraw % 2));
			}
			else if(level==LEVEL_TWO)
			{
				randomDraw = random.nextInt();
				randomDraw = Math.abs(randomDraw);
				powerType = (0 + Math.abs(randomDraw % 3));
			}
			else if(level==LEVEL_THREE)
			{
				randomDraw = random.nextInt();
				randomDraw = Math.abs(randomDraw);
				powerType = (0 + (randomDraw % 4));
			}
			else if(level>=4)
			{
				randomDraw = random.nextInt();
				randomDraw = Math.abs(randomDraw);
				powerType = (0 + Math.abs(randomDraw % 5));
			}
		}
		// While gameOver holds, every paint draws the game over image.
		if (gameOver) 
		{
			g.drawImage(gameOverImage, screenWidth/2, screenHeight/2, Graphics.HCENTER | Graphics.VCENTER);
		}

		// Message box: a red band 100 px high with a white inset 80 px high, centered vertically.
		if (levelComplete) 
		{
			g.setColor(255, 0, 0);
			g.fillRect(10, (screenHeight/2)-50, screenWidth-20, 100);
			g.setColor(255, 255, 255);
			g.fillRect(20, (screenHeight/2)-40, screenWidth-40, 80);
			g.setColor(0, 0, 0);

			// For levels up to 9 the box shows the next level number. Example: at level 3 it reads
			// Level = 4.
			if(level<=(MaxLevel-1))
			{
				g.drawString("WelCome to next level ", screenWidth/2, (screenHeight/2)-15, Graphics.TOP|Graphics.HCENTER );
				
				g.drawString("Press Ok", screenWidth/2, screenHeight/2, Graphics.TOP|Graphics.HCENTER );
				
				g.drawString("Level = "+(level+1), screenWidth/2, (screenHeight/2)+15, Graphics.TOP|Graphics.HCENTER );
			}
			else
			{
				g.drawString("You Won The Game ", screenWidth/2, (screenHeight/2)-15, Graphics.TOP|Graphics.HCENTER );
				
				g.drawString("Submit Score", screenWidth/2, screenHeight/2, Graphics.TOP|Graphics.HCENTER );
				
				g.drawString("Press Ok ", screenWidth/2, (screenHeight/2)+15, Graphics.TOP|Graphics.HCENTER );
			}
		}
		if(health<=0)
		{
			playerDead=1;
		}
		// endGame runs once, when the lives run out: its repaint runs paint again at once, inside
		// this one.
		if(lives==0 && !gameOver)
		{
			gameOver=true;
			endGame();
		}
		// Respawn starts once a death, on a paint where ticks is a multiple of 10. It builds a new
		// player, costs a life and resets the weapon to bulletType 1.
		if(playerDead==1)
		{
			if((ticks % 10)==0 && !respawnActive)
			{
				player=null;
				player=new PlayerHanduler(this);
				respawnActive=true;
				deathCount++;
				lives--;
				bulletType=1;
				if (deathCount != 3) 
				{
					health = 100;
				}
			}
			if(respawnActive == true)
			{
				respawnTimer++;
			}
			// During respawn the player is drawn only when ticks is a multiple of 3, which
			// makes it blink.
			if((ticks % 3)==0)
			{
				if(player!=null)
					player.draw(g);
			}
			if(respawnTimer == 10)
			{
				playerDead = 0;
				respawnActive = false;
				respawnTimer = 0;
			}
			// Writes 0 to midlet.mainCanvas.adState on every paint while the player is down.
			midlet.mainCanvas.adState = 0;
		}
	
		//------------------------- Advertisment paint -------------------------//
		
		int y=topBarHeight;
		
		// The top banner sits just under the status bar. On devices without touch, a white strip
		// under it shows the # key hint, and keyPressed opens topAddURL on #.
		if(topAdd!=null)
		{
			g.drawImage(topAdd, screenWidth/2, y+1, Graphics.HCENTER | Graphics.TOP);
			
			if(!MainCanvas.isTouchEnable)
			{
				g.setColor(0xffffff);
				
				g.fillRect(0, y+5+topAdd.getHeight(), screenWidth, font.getHeight()+2);
				
				g.setColor(0x00000);
				
				g.drawString("Press # for click ", screenWidth/2, y+6+topAdd.getHeight(), Graphics.TOP|Graphics.HCENTER );				}
		}
	
		// Touch keypad: down at the bottom center, ok above it, up above ok, and left and right
		// flanking ok.
		if( MainCanvas.isTouchEnable)
		{
			try
			{
				g.drawImage(keyPad[1], screenWidth/2, screenHeight, Graphics.HCENTER | Graphics.BOTTOM);
				
				g.drawImage(keyPad[4], screenWidth/2, screenHeight-(0+keyPad[1].getHeight()), Graphics.HCENTER | Graphics.BOTTOM);
				
				g.drawImage(keyPad[0], screenWidth/2, screenHeight-(0+keyPad[1].getHeight()*2), Graphics.HCENTER | Graphics.BOTTOM);
				
				g.drawImage(keyPad[2], (screenWidth/2-keyPad[0].getWidth()), screenHeight-(0+keyPad[1].getHeight()), Graphics.HCENTER | Graphics.BOTTOM);
				
				g.drawImage(keyPad[3], (screenWidth/2+keyPad[0].getWidth()), screenHeight-(0+keyPad[1].getHeight()), Graphics.HCENTER | Graphics.BOTTOM);
			}catch (Exception e) 
			{
			}
		}
	}

	/**
	 * Draws the bottom banner centered, with its bottom edge bottomMargin px above the screen
	 * bottom. The parameter shadows the field, so the caller chooses the margin.
	 */
	public void drawBottom(Graphics g, int bottomMargin)
	{
		if(bottomAdd!=null)
		{
			g.drawImage(bottomAdd, screenWidth/2, screenHeight-bottomMargin, Graphics.HCENTER | Graphics.BOTTOM);
		}
	}

	/**
	 * Counts a stage tick only when ticks is a multiple of 10. Repeated calls while it
	 * stays on the same multiple each count.
	 */
	final void advanceStage() 
	{
		if((ticks % 10)==0)
		{
			stageTicks++;
		}
	}

	/**
	 * Restores level 1, 3 lives, full health, a new player, no boss and no pause. Enemies, bullets,
	 * powers, blasts, ad state and the timer are left as they are.
	 */
	final void resetGame() 
	{
		health = 100;
		level = LEVEL_ONE;
		score = 0;
		lives = 3;
		bulletType = 1;
		deathCount = 0;
		player = null;
		player = new PlayerHanduler(this);
		gameOver = false;
		pauseState = 0;
		playerDead = 0;
		deathCount = 0;
		respawnTimer = 0;
		respawnActive = false;
		deathCount = 0;
		bossMovingUp = false;
		bossMovingDown = true;
		bossSpawns = 1;
		BigEnemy = null;
		stageTicks = 0;
	}

	private void drawEnemyBullets(Graphics g) 
	{
		// At most one new boss bullet per call, placed in the enemyBulletIndex slot at the boss
		// position.
		if (enemybulet[enemyBulletIndex] == null && BigEnemy != null) 
		{
			enemybulet[enemyBulletIndex] = new EnemyBulet(BigEnemy.x, BigEnemy.y,this);
		}
		for(int p =0;p<maxEnemies;p++)
		{
			if(enemybulet[p] != null)
			{
				g.drawImage(enemybulet[p].gameCanvas.enemyBulletImage, enemybulet[p].x, enemybulet[p].y, Graphics.LEFT | Graphics.TOP);
				
				g.drawImage(enemybulet[p].gameCanvas.enemyBulletImage, enemybulet[p].x1, enemybulet[p].y1, Graphics.LEFT | Graphics.TOP);
				// Type 3 weaves: y swings within 5 px of baseY and y1 within 5 px of tipY, moving
				// 8 px per step. Only the y checks flip the flags.
				if(enemybulet[p].gameCanvas.enemyBulletType==3)
				{
					if(enemybulet[p].spreading==true)
					{
						if(enemybulet[p].y<enemybulet[p].baseY-5)
						{
							enemybulet[p].closing = true;
							enemybulet[p].spreading=false;
						}
						else
						{
							enemybulet[p].y -=8;
						}
					}
					if(enemybulet[p].closing==true)
					{
						if(enemybulet[p].y>enemybulet[p].baseY+5)
						{
							enemybulet[p].spreading=true;
							enemybulet[p].closing=false;						
						}
						else
						{
							enemybulet[p].y +=8;						
						}
					}
					if(enemybulet[p].spreading==true)
					{
						if(enemybulet[p].y1>enemybulet[p].tipY+5)
						{
							enemybulet[p].spreading=true;
							enemybulet[p].closing=false;						
						}
						else
						{
							enemybulet[p].y1 +=8;						
						}				
					}
					if(enemybulet[p].closing==true)
					{
						if(enemybulet[p].y1<enemybulet[p].tipY-5)
						{
							enemybulet[p].closing = true;
							enemybulet[p].spreading=false;
						}
						else
						{
							enemybulet[p].y1 -=8;						
						}
					}
				}
				// Type 2 adds a third sprite at (x2,y2). Each paint it moves left 5 px and down 2
				// px, while y climbs 2 px, so the shots spread.
				if(enemybulet[p].gameCanvas.enemyBulletType==2)
				{
					g.drawImage(enemybulet[p].gameCanvas.enemyBulletImage, enemybulet[p].x2, enemybulet[p].y2, Graphics.LEFT | Graphics.TOP);
					enemybulet[p].x2 -=5;
					enemybulet[p].y -=2;
					enemybulet[p].y2 +=2; 
				}
				enemybulet[p].x =enemybulet[p].x -5;
				enemybulet[p].x1 =enemybulet[p].x1 -5;
				// A boss bullet slot is freed when its first sprite's x goes below 0, whatever
				// happened to its other sprites.
				if (enemybulet[p].x<0) 
				{
					enemybulet[p]=null;
				}
			}
		}
	}

	/**
	 * Bounces the boss 5 px per call: down until y reaches screenHeight - (height + 70), then up
	 * until y falls below 80. Example: on a 320 px screen with height 60, the lower turn point is
	 * 190.
	 */
	final void moveBoss() 
	{
		if (BigEnemy != null) 
		{
			if (bossMovingDown) 
			{
				if (BigEnemy.y< screenHeight-(BigEnemy.height+70)) 
				{
					BigEnemy.y+=5;
				}
				else 
				{
					bossMovingUp= true;
					bossMovingDown= false;
				}
			} 
			else if (bossMovingUp) 
			{
				if (BigEnemy.y>= 80)
				{
					BigEnemy.y-= 5;
				} 
				else 
				{
					bossMovingDown= true;
					bossMovingUp= false;
				}
			}
		}
	}

	/**
	 * Touching the boss marks the player dead at once, without any health loss.
	 */
	final void checkBossHit() 
	{
		if (BigEnemy != null && player!=null) 
		{
			if (player.Playerx + player.width>= BigEnemy.x
					&& player.Playerx<= BigEnemy.x + BigEnemy.width
					&& player.Playery + player.height>= BigEnemy.y
					&& player.Playery<= BigEnemy.y + BigEnemy.height)
			{
				playerDead=1;
			}
		}
	}

	/**
	 * Each sprite is a rectangle test: the player's box spans player.width by player.height from
	 * Playerx, Playery. A hit pushes that sprite's y below the screen so it cannot hit again,
	 * takes 10 health, and starts a type 2 blast, or a type 1 blast when health reaches 0.
	 */
	final void checkEnemyBulletHit() 
	{
		for(int p = 0; p< maxBullets; p++) 
		{
			if (enemybulet[p] != null && player!=null) 
			{
				if (player.Playerx + player.width>= enemybulet[p].x
						&& player.Playerx<= enemybulet[p].x+ enemybulet[p].width
						&& player.Playery + player.height>= enemybulet[p].y
						&& player.Playery<= enemybulet[p].y + enemybulet[p].height)
				{
					enemybulet[p].y = screenHeight + 10;
					health -= 10;
					if(health>0)
					{
						blast = null;
						blast = new Blast(player.Playerx+15, player.Playery+15,this,2);
					}
					if(health<=0)
					{
						blast = null;
						blast = new Blast(player.Playerx+15, player.Playery+15,this,1);
					}
				}
				if (player.Playerx + player.width>= enemybulet[p].x1
						&& player.Playerx<= enemybulet[p].x1+ enemybulet[p].width
						&& player.Playery + player.height>= enemybulet[p].y1
						&& player.Playery<= enemybulet[p].y1 + enemybulet[p].height)
				{
					enemybulet[p].y1 = screenHeight + 10;
					health -= 10;
					if(health>0)
					{
						blast = null;
						blast = new Blast(player.Playerx+15, player.Playery+15,this,2);
					}
					if(health<=0)
					{
						blast = null;
						blast = new Blast(player.Playerx+15, player.Playery+15,this,1);
					}
				}
				// The third sprite is tested only while the canvas enemyBulletType is 2, the only
				// type that draws it.
				if(enemyBulletType==2)
				{
					if (player.Playerx + player.width>= enemybulet[p].x2
							&& player.Playerx<= enemybulet[p].x2+enemybulet[p].width
							&& player.Playery + player.height>= enemybulet[p].y2
							&& player.Playery<= enemybulet[p].y2 + enemybulet[p].height)
					{
						enemybulet[p].y2 = screenHeight + 10;
						health -= 10;
						if(health>0)
						{
							blast = null;
							blast = new Blast(player.Playerx+15, player.Playery+15,this,2);
						}
						if(health<=0)
						{
							blast = null;
							blast = new Blast(player.Playerx+15, player.Playery+15,this,1);
						}
					}
				}
			}
		}
	}

	/**
	 * Cycles 0 to 9 and back, matching the ten boss bullet slots.
	 */
	final void advanceEnemyBulletIndex() 
	{
		if (enemyBulletIndex == 9) 
		{
			enemyBulletIndex= 0;
		} 
		else 
		{
			enemyBulletIndex++;
		}
	}
	
	/**
	 * Levels 1, 3 and 5 use type 1 bullets, levels 2, 4 and 6 use type 3, and levels 7 to 10 use
	 * type 2.
	 */
	final void updateEnemyBulletType() 
	{
		if ((level ==LEVEL_ONE)||(level ==LEVEL_THREE)||(level ==5)) 
		{
			enemyBulletType = 1;
		}
		if ((level ==LEVEL_TWO)||(level==4)||(level ==6)) 
		{
			enemyBulletType = 3;
		}
		if ((level ==7)||(level==8)||(level ==9)||(level==10)) 
		{
			enemyBulletType = 2;
		}
	}

	/**
	 * Flips toggle between 0 and 1; any other value is left unchanged.
	 */
	final void toggle() 
	{
		if (toggle== 0) 
		{
			toggle= 1;
		} 
		else if (toggle== 1) 
		{
			toggle= 0;
		}
	}

	/**
	 * Frees enemy slots whose x is 0 or below.
	 */
	private void removeDeadEnemies()
	{
		for (int i= 0; i < maxEnemies; i++) 
		{
			if (enemyObject[i]!= null && enemyObject[i].x<= 0) 
			{
				enemyObject[i]= null;
			}
		}
	}
	
	/**
	 * Any pickup adds 2000 points. Type 1 heals: at or below 80 health it adds 20, so 70 becomes
	 * 90; above 80 it sets 100, so 90 becomes 100. The other types set bulletType 2, 3, 4 or 5.
	 */
	final void checkPowerPickup() 
	{
		if (power != null && player!=null) 
		{
			if (player.Playerx + player.width >= power.x 
					&& player.Playerx <= power.x + power.width 
					&& player.Playery + player.height >= power.y 
					&& player.Playery <= power.y + power.height) 
			{
				score+=2000;
				if (power.type == 0) 
				{
					bulletType = 2;
				}
				else if (power.type == 1)
				{
					if (health <= 80) 
					{
						health += 20;
						player.hitPoints += 20;
					} 
					else if (health >= 80) 
					{
						health = 100;
						player.hitPoints += 20;
					}
				} 
				else if (power.type == 2) 
				{
					bulletType =3;
				}
				else if (power.type == 3) 
				{
					bulletType =4;
				}
				else if (power.type == 4) 
				{
					bulletType =5;
				}
				power = null;
			}
		}
	}
	
	/**
	 * Hands over to name entry through midlet.mainCanvas, then stops this canvas's timer and
	 * repaints.
	 */
	private void endGame() 
	{
		if (blast != null) 
		{
			blast = null;
		}
		midlet.mainCanvas.enterName();
		stopTimer();
	}

	/**
	 * Ramming an enemy removes it and subtracts its ramDamage from both player.hitPoints and
	 * health. If player.hitPoints drops to 0 or below, player becomes null and later iterations
	 * skip their checks.
	 */
	final void checkEnemyCollision() 
	{
		for (int i = 0; i < maxEnemies; i++) 
		{
			if (enemyObject[i] != null && player!=null) 
			{
				if ((player.Playerx + player.width >= enemyObject[i].x) 
						&& (player.Playerx <= (enemyObject[i].x + enemyObject[i].width)) 
						&& (player.Playery + player.height >= enemyObject[i].y) 
						&& (player.Playery <= enemyObject[i].y + enemyObject[i].height)) 
				{
					blast = null;
					blast = new Blast(lastEnemyX[i], lastEnemyY[i],this,1);
					explosionActive = 1;
					
					player.hitPoints-=enemyObject[i].ramDamage;
					health-=enemyObject[i].ramDamage;
					enemyObject[i] = null;
					if((player.hitPoints<=0))
					{
						blast = null;
						blast = new Blast(lastEnemyX[i], lastEnemyY[i], this,1);
						explosionActive = 1;

						player=null;
						enemyObject[i] = null;
					}
				}
			}
		}
	}
	
	/**
	 * Every bullet sprite is tested against every enemy. A hit pushes that sprite's y below the
	 * screen, so one sprite damages once.
	 */
	final void checkBulletHits()
	{
		for (int b= 0; b < maxBullets; b++) 
		{
			for (int i= 0; i < maxEnemies; i++) 
			{
				if (Playerbullet[b] != null && enemyObject[i] != null) 
				{
					if(Playerbullet[b].type==1)
					{
						if (Playerbullet[b].x6 >= enemyObject[i].x 
								&& Playerbullet[b].x6 <= enemyObject[i].x + enemyObject[i].width 
								&& Playerbullet[b].y11 >= enemyObject[i].y 
								&& Playerbullet[b].y11 <= enemyObject[i].y + enemyObject[i].height) 
						{
							Playerbullet[b].y11 = screenHeight + 10;
							damageEnemy(b, i);
						}
					}
					else if(Playerbullet[b].type==2)
					{
						if (Playerbullet[b].x1 >= enemyObject[i].x 
								&& Playerbullet[b].x1 <= enemyObject[i].x + enemyObject[i].width 
								&& Playerbullet[b].y1 >= enemyObject[i].y 
								&& Playerbullet[b].y1 <= enemyObject[i].y + enemyObject[i].height) 
						{
							Playerbullet[b].y1 = screenHeight + 10;
							damageEnemy(b, i);
						}
						// The enemy slot is checked for null again because damageEnemy may have
						// cleared it on the previous test.
						if (enemyObject[i] != null && Playerbullet[b].x1 >= enemyObject[i].x 
								&& Playerbullet[b].x1 <= enemyObject[i].x + enemyObject[i].width 
								&& Playerbullet[b].y2 >= enemyObject[i].y 
								&& Playerbullet[b].y2 <= enemyObject[i].y + enemyObject[i].height) 
						{
							Playerbullet[b].y2 = screenHeight + 10;
							damageEnemy(b, i);
						}
					}
					else if(Playerbullet[b].type==5)
					{
						if (Playerbullet[b].x2 >= enemyObject[i].x 
								&& Playerbullet[b].x2 <= enemyObject[i].x + enemyObject[i].width 
								&& Playerbullet[b].y3 >= enemyObject[i].y 
								&& Playerbullet[b].y3 <= enemyObject[i].y + enemyObject[i].height) 
						{
							Playerbullet[b].y3 = screenHeight + 10;
							damageEnemy(b, i);
						}
						if (enemyObject[i] != null && Playerbullet[b].x2 >= enemyObject[i].x 
								&& Playerbullet[b].x2 <= enemyObject[i].x + enemyObject[i].width 
								&& Playerbullet[b].y4 >= enemyObject[i].y 
								&& Playerbullet[b].y4 <= enemyObject[i].y + enemyObject[i].height) 
						{
							Playerbullet[b].y4 = screenHeight + 10;
							damageEnemy(b, i);
						}
						if (enemyObject[i] != null && Playerbullet[b].x2 >= enemyObject[i].x 
								&& Playerbullet[b].x2 <= enemyObject[i].x + enemyObject[i].width 
								&& Playerbullet[b].y5 >= enemyObject[i].y 
								&& Playerbullet[b].y5 <= enemyObject[i].y + enemyObject[i].height) 
						{
							Playerbullet[b].y5 = screenHeight + 10;
							damageEnemy(b, i);
						}
					}
					else if(Playerbullet[b].type==3)
					{
						if (Playerbullet[b].x3 >= enemyObject[i].x 
								&& Playerbullet[b].x3 <= enemyObject[i].x + enemyObject[i].width 
								&& Playerbullet[b].y6 >= enemyObject[i].y 
								&& Playerbullet[b].y6 <= enemyObject[i].y + enemyObject[i].height) 
						{
							Playerbullet[b].y6 = screenHeight + 10;
							damageEnemy(b, i);
						}
						if (enemyObject[i] != null && Playerbullet[b].x4 >= enemyObject[i].x 
								&& Playerbullet[b].x4 <= enemyObject[i].x + enemyObject[i].width 
								&& Playerbullet[b].y7 >= enemyObject[i].y 
								&& Playerbullet[b].y7 <= enemyObject[i].y + enemyObject[i].height) 
						{
							Playerbullet[b].y7 = screenHeight + 10;
							damageEnemy(b, i);
						}
						if (enemyObject[i] != null && Playerbullet[b].x3 >= enemyObject[i].x 
								&& Playerbullet[b].x3 <= enemyObject[i].x + enemyObject[i].width 
								&& Playerbullet[b].y8 >= enemyObject[i].y 
								&& Playerbullet[b].y8 <= enemyObject[i].y + enemyObject[i].height) 
						{
							Playerbullet[b].y8 = screenHeight + 10;
							damageEnemy(b, i);
						}
					}
					else if(Playerbullet[b].type==4)
					{
						if (Playerbullet[b].x5 >= enemyObject[i].x 
								&& Playerbullet[b].x5 <= enemyObject[i].x + enemyObject[i].width 
								&& Playerbullet[b].y9 >= enemyObject[i].y 
								&& Playerbullet[b].y9 <= enemyObject[i].y + enemyObject[i].height) 
						{
							Playerbullet[b].y9 = screenHeight + 10;
							damageEnemy(b, i);
						}
						if (enemyObject[i] != null && Playerbullet[b].x5 >= enemyObject[i].x 
								&& Playerbullet[b].x5 <= enemyObject[i].x + enemyObject[i].width 
								&& Playerbullet[b].y10 >= enemyObject[i].y 
								&& Playerbullet[b].y10 <= enemyObject[i].y + enemyObject[i].height) 
						{
							Playerbullet[b].y10 = screenHeight + 10;
							damageEnemy(b, i);
						}
					}
				}
			}
		}
	}

	/**
	 * Same sprite tests as checkBulletHits, against the boss rectangle. The null checks guard
	 * against damageBoss clearing BigEnemy partway through.
	 */
	final void checkBossBulletHits() 
	{
		for (int p = 0; p < maxBullets; p++)
		{
			if (Playerbullet[p] != null && BigEnemy != null) 
			{
				if(Playerbullet[p].type==1)
				{
					if (Playerbullet[p].x6 >= BigEnemy.x 
							&& Playerbullet[p].x6 <= BigEnemy.x + BigEnemy.width 
							&& Playerbullet[p].y11 >= BigEnemy.y 
							&& Playerbullet[p].y11 <= BigEnemy.y + BigEnemy.height) 
					{
						Playerbullet[p].y11 = screenHeight + 10;
						damageBoss(p);
					}
				}
				else if(Playerbullet[p].type==2)
				{
					if (Playerbullet[p].x1 >= BigEnemy.x 
							&& Playerbullet[p].x1 <= BigEnemy.x + BigEnemy.width 
							&& Playerbullet[p].y1 >= BigEnemy.y 
							&& Playerbullet[p].y1 <= BigEnemy.y + BigEnemy.height) 
					{
						damageBoss(p);
						Playerbullet[p].y1 = screenHeight + 10;
					}
					if (BigEnemy != null && Playerbullet[p].x1 >= BigEnemy.x 
							&& Playerbullet[p].x1 <= BigEnemy.x +BigEnemy.width 
							&& Playerbullet[p].y2 >= BigEnemy.y
							&& Playerbullet[p].y2 <= BigEnemy.y + BigEnemy.height) 
					{
						damageBoss(p);
						Playerbullet[p].y2 = screenHeight+ 10;
					}
				}
				else if(Playerbullet[p].type==5)
				{
					if (Playerbullet[p].x2 >= BigEnemy.x 
							&& Playerbullet[p].x2 <= BigEnemy.x + BigEnemy.width 
							&& Playerbullet[p].y3 >= BigEnemy.y 
							&& Playerbullet[p].y3 <= BigEnemy.y + BigEnemy.height) 
					{
						Playerbullet[p].y3 = screenHeight + 10;
						damageBoss(p);
					}
					if (BigEnemy != null && Playerbullet[p].x2 >= BigEnemy.x 
							&& Playerbullet[p].x2 <= BigEnemy.x +BigEnemy.width 
							&& Playerbullet[p].y4 >= BigEnemy.y
							&& Playerbullet[p].y4 <= BigEnemy.y + BigEnemy.height) 
					{
						Playerbullet[p].y4 = screenHeight+ 10;
						damageBoss(p);
					}
					if (BigEnemy != null && Playerbullet[p].x2 >= BigEnemy.x 
							&& Playerbullet[p].x2 <= BigEnemy.x +BigEnemy.width 
							&& Playerbullet[p].y5 >= BigEnemy.y
							&& Playerbullet[p].y5 <= BigEnemy.y + BigEnemy.height) 
					{
						Playerbullet[p].y5 = screenHeight+ 10;
						damageBoss(p);
					}
				}
				else if(Playerbullet[p].type==3)
				{
					if (Playerbullet[p].x3 >= BigEnemy.x 
							&& Playerbullet[p].x3 <= BigEnemy.x + BigEnemy.width 
							&& Playerbullet[p].y6 >= BigEnemy.y 
							&& Playerbullet[p].y6 <= BigEnemy.y + BigEnemy.height) 
					{
						Playerbullet[p].y6 = screenHeight + 10;
						damageBoss(p);
					}
					if (BigEnemy != null && Playerbullet[p].x4 >= BigEnemy.x 
							&& Playerbullet[p].x4 <= BigEnemy.x +BigEnemy.width 
							&& Playerbullet[p].y7 >= BigEnemy.y
							&& Playerbullet[p].y7 <= BigEnemy.y + BigEnemy.height) 
					{
						Playerbullet[p].y7 = screenHeight+ 10;
						damageBoss(p);
					}
					if (BigEnemy != null && Playerbullet[p].x3 >= BigEnemy.x 
							&& Playerbullet[p].x3 <= BigEnemy.x +BigEnemy.width 
							&& Playerbullet[p].y8 >= BigEnemy.y
							&& Playerbullet[p].y8 <= BigEnemy.y + BigEnemy.height) 
					{
						Playerbullet[p].y8 = screenHeight+ 10;
						damageBoss(p);
					}
				}
				else if(Playerbullet[p].type==4)
				{
					if (Playerbullet[p].x5 >= BigEnemy.x 
							&& Playerbullet[p].x5 <= BigEnemy.x + BigEnemy.width 
							&& Playerbullet[p].y9 >= BigEnemy.y 
							&& Playerbullet[p].y9 <= BigEnemy.y + BigEnemy.height) 
					{
						Playerbullet[p].y9 = screenHeight + 10;
						damageBoss(p);
					}
					if (BigEnemy != null && Playerbullet[p].x5 >= BigEnemy.x 
							&& Playerbullet[p].x5 <= BigEnemy.x + BigEnemy.width 
							&& Playerbullet[p].y10 >= BigEnemy.y 
							&& Playerbullet[p].y10 <= BigEnemy.y + BigEnemy.height) 
					{
						Playerbullet[p].y10 = screenHeight + 10;
						damageBoss(p);
					}
				}
			}
		}
	}

	/**
	 * Each hit subtracts the bullet's damage from the boss's health and shows a small blast. At 0
	 * or below it shows a large blast and clears the boss.
	 */
	private void damageBoss(int p) 
	{
		BigEnemy.health = BigEnemy.health - Playerbullet[p].damage;
		blast = null;
		blast = new Blast(BigEnemy.x+15,BigEnemy.y+15,this,2);
		if (BigEnemy.health <= 0) 
		{
			blast = null;
			blast = new Blast( BigEnemy.x+15,BigEnemy.y+15,this,1);
			BigEnemy = null;
		}
	}

	/**
	 * Each hit subtracts the bullet's damage from the enemy's hitPoints. A kill scores by the
	 * enemy's type: 0 gives 100, 1 gives 200, 2 gives 300, 3 gives 500, 4 gives 250, and any other
	 * type gives none.
	 */
	private void damageEnemy(int b, int i) 
	{
		enemyObject[i].hitPoints = enemyObject[i].hitPoints - Playerbullet[b].damage;
		if (enemyObject[i].hitPoints <= 0) 
		{
			enemyObject[i].hitPoints = 60;
			blast = null;
			blast = new Blast(lastEnemyX[i], lastEnemyY[i], this, 1);
			explosionActive = 1;
			enemyKills++;
			if (enemyObject[i].type == 0) 
			{
				score += 100;
			}
			else if (enemyObject[i].type == 1) 
			{
				score += 200;
			}
			else if (enemyObject[i].type == 2) 
			{
				score += 300;
			}
			else if (enemyObject[i].type == 3) 
			{
				score += 500;
			}
			else if (enemyObject[i].type == 4) 
			{
				score += 250;
			}
			enemyObject[i] = null;
		}
	}

	/**
	 * Creates at most one timer. The NewGameTimer first runs after 10 ms, then every 100 ms.
	 */
	final void startTimer() 
	{
		if (timer == null)
		{
			timer = new Timer();
			gameTimer = new NewGameTimer(this);
			timer.schedule(gameTimer, 10, 100);
		}
	}
	
	/**
	 * Nulling the timer lets startTimer create a fresh one later, since a cancelled Timer cannot
	 * be rescheduled.
	 */
	private void stopTimer() 
	{
		if (timer != null) 
		{
			timer.cancel();
			timer = null;
		}
		refresh();
	}

	/**
	 * Repaints and waits for the paint to finish before returning.
	 */
	final void refresh() 
	{
		repaint();
		serviceRepaints();
	}

	/**
	 * Moves 5 px per call and stops at the edges. Example at width 240: the right limit is 215, so
	 * x goes 213, 218, then stays, which can end up to 4 px past the limit.
	 */
	final void movePlayer()
	{

		if (MovePlane==1 && player!=null) //Right
		{
			if ((player.Playerx)>= (screenWidth-25)) 
			{
				player.Playerx = player.Playerx;
			}
			else 
			{
				player.Playerx+=5;
			}
		}
		if (MovePlane==2 && player!=null) 
		{
			if((player.Playerx)<=5) 
			{
				player.Playerx = player.Playerx;
			}
			else
				player.Playerx-=5;
		}
		if (MovePlane==3 && player!=null) 
		{
			if((player.Playery)<=(topAddHeight+35))
			{
				player.Playery = player.Playery;
			}
			else
				player.Playery-=5;
		}
		if (MovePlane==4 && player!=null) 
		{
			if((player.Playery)>=(screenHeight-(bottomMargin+50)))
			{
				player.Playery = player.Playery;
			}
			else
				player.Playery+=5;
		}
	}

	public void keyReleased(int keyCode) 
	{
		// Releasing any arrow stops movement, even if another arrow is still held. Releasing
		// select copies bulletIndex into lastBulletIndex, which ends that shot.
		switch (keyCode)
		{
        	case Constants.UP_KEY:
        	case Canvas.KEY_NUM2:
        		MovePlane=0;
        		break;
        	case Constants.RIGHT_KEY:
        	case Canvas.KEY_NUM6:
				MovePlane=0;
				break;
        	case Constants.DOWN_KEY:
        	case Canvas.KEY_NUM8:
				MovePlane=0;
				break;
        	case Constants.LEFT_KEY:
        	case Canvas.KEY_NUM4:
				MovePlane=0;
				break;
			case Constants.OK_KEY: 
			case Canvas.KEY_NUM5:
				lastBulletIndex = bulletIndex; 
        	break;
		}
	}
	
	protected void keyPressed(int keyCode) 
	{
		switch (keyCode) 
		{
			case Constants.UP_KEY:
			case Canvas.KEY_NUM2:
				MovePlane=3;
        		break;
			case Constants.RIGHT_KEY:
			case Canvas.KEY_NUM6:
				MovePlane=1;
				break;
			case Constants.DOWN_KEY:
			case Canvas.KEY_NUM8:
				MovePlane=4;
				break;
			case Constants.LEFT_KEY:
			case Canvas.KEY_NUM4:
				MovePlane=2;										
				break;
			case Constants.OK_KEY: 
			case Canvas.KEY_NUM5:
				// Each select press moves to the next bullet slot, wrapping 9 to 0, which lets
				// paint spawn one bullet.
				bulletIndex = (bulletIndex == 9) ? 0 : (bulletIndex + 1);
				keyCount++;
				// While a level message is showing, select ends the game on level 10. Otherwise it
				// moves one level up, rebuilds the player and clears the level-end flags.
				if(paused==true)
				{
					if(level == MaxLevel)
					{
						endGame();
					}
					else
					{
						level=level+1;
					}
					Animation=null;
					player = null;
					player = new PlayerHanduler(this);
					levelComplete=false;
					bossKilled=false;
					stageTicks=0;
					messageState=0;
					paused=false;
				}
				break;
			// The right soft key stops the timer before handing control to midlet.showMainCanvas().
			case Constants.RIGHT_SOFT_KEY:
				stopTimer();
				midlet.showMainCanvas();
				break;
			case Canvas.KEY_POUND:
			midlet.iOpenUrl(topAddURL);
				break;
			// The left soft key toggles pause by stopping or restarting the timer. The paint thread
			// repaints only while pauseState is 0.
			case Constants.LEFT_SOFT_KEY:
				if(pauseState == 0)
				{
					pauseState = 1;
					stopTimer();
				}
				else
				if(pauseState == 1)
				{
					startTimer();
					pauseState = 0;
				}
				break;
		}
	}

	protected void pointerPressed(int x, int y) 
	{
		// Keypad hit boxes are 30 px wide around the center. Example at 240x320 with 30 px
		// buttons: down covers x from 105 to 135 and y from 290 to 320, and ok sits 30 px above
		// it.
		if ((x > ( screenWidth/2-15) && x < (screenWidth/2+15)) && ((y < (screenHeight)) && (y > (screenHeight-30)))  )
		{
			System.out.println("click on down");
			keyPressed(Constants.DOWN_KEY);
		}
		else if((x > ( screenWidth/2-15) && x < (screenWidth/2+15)) && ((y < (screenHeight-(0+keyPad[1].getHeight()))) && (y > (screenHeight-(0+keyPad[1].getHeight()+30)))))
		{
			keyPressed(Constants.OK_KEY);
		}
		else if((x > ( screenWidth/2-45) && x < (screenWidth/2-15)) && ((y < (screenHeight-(0+keyPad[1].getHeight()))) && (y > (screenHeight-(0+keyPad[1].getHeight()+30)))))
		{
			keyPressed(Constants.LEFT_KEY);
		}
		else if((x > ( screenWidth/2+15) && x < (screenWidth/2+15+30)) && ((y < (screenHeight-(0+keyPad[1].getHeight()))) && (y > (screenHeight-(0+keyPad[1].getHeight()+30)))))
		{
			keyPressed(Constants.RIGHT_KEY);
		}
		else if((x > ( screenWidth/2-15) && x < (screenWidth/2+15)) && ((y < (screenHeight-(0+keyPad[1].getHeight()*2))) && (y > (screenHeight-(0+(keyPad[1].getHeight()*3))))))
		{
			keyPressed(Constants.UP_KEY);
		}
		
		// A tap inside the top banner opens its URL, whether or not a keypad button was also hit.
		if (topAdd!=null && y > topBarHeight && y < topBarHeight+topAdd.getHeight() && (x > (screenWidth/2-topAdd.getWidth()/2) && x < (screenWidth/2+topAdd.getWidth()/2)))
		{
			midlet.iOpenUrl(topAddURL);
		}
		
		// A tap on the player uses player.height for both width and height, and fires.
		if(player!=null && (x > player.Playerx && x < player.Playerx+player.height) && ((y > player.Playery && y < player.Playery+player.height)))
		{
			PlayerHanduler.isTouched=true;
			keyPressed(Constants.OK_KEY);
			
		}

		// The bottom-left zone, as wide as the text "privacy policy", toggles pause. The
		// bottom-right zone, as wide as the back image, goes back. Both are as tall as the back
		// image.
		if(x<font.stringWidth("privacy policy") && y>screenHeight-backImage.getHeight())
		{
			keyPressed(Constants.LEFT_SOFT_KEY);
		}
		else if(x>screenWidth-backImage.getWidth() && y >screenHeight-backImage.getHeight())
		{
			System.out.println(" Touch On Back Button ");
			keyPressed(Constants.RIGHT_SOFT_KEY);
		}
		else if(!gameOver && !levelComplete)
		{
			keyPressed(Constants.OK_KEY);
		}

		refresh();
	}

	/**
	 * Lifting the finger stops movement, ends the shot as releasing select does, and clears the
	 * touched flag.
	 */
	protected void pointerReleased(int x, int y)
	{
		
		PlayerHanduler.isTouched=false;
		MovePlane = 0 ;
		lastBulletIndex = bulletIndex;
		
	}

	protected void pointerDragged(int x, int y)
	{
		
	}

	/**
	 * Steps the enemy type when ticks is a multiple of 7. The range is 0–2 up to level 2,
	 * 0–3 on levels 3 and 4, and 0–4 from level 5.
	 */
	final void updateEnemyType() 
	{
		if ((ticks % 7) == 0)
		{
			if(level<=LEVEL_TWO)
			{
				if ((Enemytype == 2)) 
				{
					Enemytype = 0;
				}
				else 
				{
					Enemytype++;
				}
			}
			else if(level>LEVEL_TWO && level<5)
			{
				if ((Enemytype == 3)) 
				{
					Enemytype = 0;
				}
				else 
				{
					Enemytype++;
				}
			}
			else if(level>=5)
			{
				if ((Enemytype == 4)) 
				{
					Enemytype = 0;
				}
				else 
				{
					Enemytype++;
				}
			}
		}
	}
}
