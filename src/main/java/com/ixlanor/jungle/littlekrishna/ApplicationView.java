/*
 * Runs a side-scrolling runner game on a SurfaceView. The constructor sizes everything from the
 * display and loads bitmaps and sounds, and surfaceCreated starts an AppThread. onDraw then picks
 * what to draw from static page flags that other page classes also flip. In play mode, update()
 * lazily builds the track segments, obstacles, walls and pickups, moves them left, resolves
 * collisions, and then gamePlay draws the frame and advances the animation counters and
 * difficulty. resetGameLevel nulls the lists so the next update() rebuilds them. onTouchEvent
 * routes touches to the active page and, in play, sets isUpDown, which is passed to player.update.
 */
package com.ixlanor.jungle.littlekrishna;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Random;
import java.util.Vector;

public class ApplicationView extends SurfaceView implements SurfaceHolder.Callback {
	
	/**
	 * Starts at 15 so that gameLevel(), called from resetGameLevel, wraps it to 1.
	 */
	static int levelno = 15;
	private int speedAdjust;
	private int scrollspeed;
	private int maxFallSpeed;
	private double gravity;
	

	/**
	 * Placeholder only; surfaceCreated replaces it with a thread bound to this view's holder.
	 */
	AppThread thread = new AppThread();
	public static SurfaceHolder mSurfaceHolder;
	LoadImage loadImage = new LoadImage();
	MainPage hp = new MainPage();
	QuitePage epo=new QuitePage();
	SettingPage sp=new SettingPage();
	DrawString dt=new DrawString();
	Random random = new Random();
	public static float displayW, displayH;
	/**
	 * distance is the run's progress counter: gamePlay adds 2 every 10 updating frames, and
	 * multiples of 400 trigger diamonds and speed-ups.
	 */
	static int downX = 0, downY = 0, distance = 0, upX = 0, upY = 0,
			dY = 0;
	public static float blockW, blockH;
	public static float imageWidth, imageHeight;
	public static Player player;
	static Context ctx;
	/**
	 * wallsTop and surfaceList are parallel: index i in both is the same path segment, so entries
	 * are added and removed in pairs. Null means update() must rebuild them.
	 */
	public static ArrayList<Wall> wallsTop,surfaceList;
	/**
	 * diwar holds the background wall sprites; destructorList holds the obstacles, whose index
	 * (0..6) picks sprite, speed and hitbox shape.
	 */
	public static ArrayList<Destructor> diwar,destructorList;
	static boolean backmove = false;
	static boolean isResetButton = false;
	static boolean goToNextLevel = false;
	static boolean isexitpage = false;
	static boolean isSettingPage = false;
	static boolean isBackButtonPress = false;
	static boolean isReset = false;
	static boolean ishomepage = false;
	static boolean resetGameLevel = false;
	static boolean isPlayingMode = false;
	static boolean islevelCleared = false;
	static boolean isLevelFailed = false;
	static boolean isNextBtnPressed = false;
	static boolean isSoundOn = true;
	static boolean isMenuBtnPressed = false;
	static boolean isRetryBtnPressed = false;
	static boolean isOptionPage = false;
	static boolean isUpdate = true;
	static boolean isNextPageAnimation = false;
	static boolean isMyBannerShow = true;
	public static float x_cor = 0;
	public static float y_cor=0;
	/**
	 * Floating score markers; gamePlay removes each one once its tempX goes below 0 and counts it
	 * as a collected coin.
	 */
	public static Vector<Points> scorelist = new Vector<Points>();
	public static ArrayList<LockCrackAnimation> lockcracklist = new ArrayList<LockCrackAnimation>();
	/**
	 * Pickups stored as Wall objects; index 0 draws a coin, 1 a diamond (extra life), and 2 draws
	 * nothing but still plays a sound when touched.
	 */
	public static ArrayList<Wall> coinList;
	static int delayCounter=0;
	/**
	 * Frame count of the player sheet; frame 11 is the fixed pose drawn while not standing on a
	 * surface.
	 */
	static int totalframe=12;
	static int bannerId=0;
	/**
	 * Cleared while the back-button overlay is shown, which stops the play-input switch in
	 * onTouchEvent; resetGameLevel sets it again.
	 */
	public static boolean isTouchEnable=true;
	
	static int moves;
	float down_x, down_y;
	float up_x, up_y;
	int framecount1 = 0;
	Rect pause; 
	/**
	 * Eight-frame animation used for obstacle types 1, 2 and 6.
	 */
	int delayCounter1 = 0, totalframe1 = 8;
	/**
	 * Three-frame animation for the remaining obstacle sheets; the next line is the seven-frame
	 * animation used for type 4.
	 */
	int des_delay=0,dest_frame_counter=0,dest_total_frame=3;
	int des_delay1=0,dest_frame_counter1=0,dest_total_frame1=7;
	/**
	 * Set when the player rises above the top edge; it blocks player.update until the finger is
	 * lifted.
	 */
	boolean isOutOfScreen = false;
	Paint p = new Paint();
	boolean isCollisionDetected = false;
	/**
	 * Chooses the running animation over the fixed airborne frame and is recomputed every
	 * update().
	 */
	boolean isCollisionWithSurface = false;
	int currentIndex = 0;
	/**
	 * While true the world scrolls; when false, update() walks the player right instead and marks
	 * the level cleared at the right edge.
	 */
	boolean isPathMovement = true;
	int x1 = 0;
	int movingPathCounter = 0;
	
	Rect reset;
	
	static int framecount = 0;
	static int speed;
	static int totalCoinCollected=0;
	static int total_score ;
	int index = 3;
	private boolean isUpDown = false;
	int temp = 0;
	int x;
	Rect boardRect;
	/**
	 * Background layers, drawn back to front as s3, s2, s1 by drawBackGround.
	 */
	ScrollImage s1;
	ScrollImage s2;
	ScrollImage s3;
	LevelFailed lf;
	BackButtonPress bp;
	Options op;
	static Rect topBannerRect;
	
	
	

	/**
	 * Everything is scaled from the display size read here. Bitmaps must be loaded before the
	 * ScrollImages and the Player are built, because those read LoadImage fields.
	 */
	public ApplicationView(Context context, AttributeSet attr) {
		super(context, attr);
		ctx = context;
		getHolder().addCallback(this);
		mSurfaceHolder = getHolder();
		setFocusable(true);		
		DisplayMetrics dim = context.getResources().getDisplayMetrics();
		displayW = dim.widthPixels;
		displayH = dim.heightPixels;	
		ishomepage = true;
		// Grid unit is one eleventh of the screen height, square.
		blockW = displayH / 11;
		blockH = blockW;
		// Base scroll of 0.625% of the width per frame; for example a 1920 px wide display gives
		// 12 px per frame.
		speed = (int)(displayW*0.00625f);		
		loadImage.loadBitmap(context);
		s1 = new ScrollImage(LoadImage.road, speed,0, (int)(displayH*0.55));
		s2 = new ScrollImage(LoadImage.road1, 0,0, 0);
		s3 = new ScrollImage(LoadImage.cloud, 0,0, 0);
		
		
		lf=new LevelFailed();
		bp=new BackButtonPress();
		op=new Options();		
		// Worked example for displayH = 1080: speedAdjust = 2, scrollspeed = 8, maxFallSpeed = 8 +
		// 2 = 10, gravity = 0.4 + 0.1 = 0.5.
		speedAdjust = (int)(0.0021f*displayH);
		scrollspeed = (int)(0.0083f*displayH);
		maxFallSpeed = scrollspeed;
		gravity = scrollspeed*0.05;
		maxFallSpeed += speedAdjust;
		gravity += speedAdjust*0.05;
		player = new Player(LoadImage.player, scrollspeed, speedAdjust);
		// The player starts at a quarter of the width, with its feet on top of a path[2]-high
		// strip at the bottom of the screen.
		player.x = (int)(displayW*0.25f);
		player.y =   (int) ((displayH) - LoadImage.path[2].getHeight()) - player.image.getHeight();
		// Sounds are set up before sound_initialization reads the ringer mode.
		Audio.getInstance();
		Audio.initSounds(context);
        Audio.loadAudio();
        sound_initialization();
	}
	/**
	 * Silent and vibrate ringer modes turn sound off and normal turns it on. Any other mode leaves
	 * isSoundOn unchanged.
	 */
	private void sound_initialization()
	{
		if(AppActivity.audio.getRingerMode()==AudioManager.RINGER_MODE_SILENT)
		{
			isSoundOn=false;
		}
		if(AppActivity.audio.getRingerMode()==AudioManager.RINGER_MODE_VIBRATE)
		{
			isSoundOn=false;
		}
		if(AppActivity.audio.getRingerMode()==AudioManager.RINGER_MODE_NORMAL)
		{
			isSoundOn=true;
		}
	}
	@Override
	public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A new thread is created each time because surfaceDestroyed joins the old one, and a
		// finished Java thread cannot be started again.
		thread = new AppThread(getHolder(), this);
		thread.setRunning(true);
		thread.start();
	}

	

	

	/* Draw call method */
	@Override
	protected void onDraw(Canvas canvas) {	
		super.onDraw(canvas);
		try {			
			// The home page replaces game play. The exit, option and setting overlays are then
			// drawn on top in that order, so the last one set wins visually.
			if (ishomepage) {
				hp.homepagedraw(canvas);
			} else {
				if (isPlayingMode) {
					// The reset is handled here, before update(), so the nulled lists are rebuilt
					// within the same frame.
					if (resetGameLevel) {
						resetGameLevel = false;
						resetGameLevel();
					}
					// With isUpdate false (paused or failed) the world stays frozen, but gamePlay
					// still redraws it under the overlays.
					if (isUpdate)
						update();
					gamePlay(canvas);
				}
			}
			if (isexitpage) {              
				epo.drawexitbutton(canvas);
			}
			if(isOptionPage)
			{
				op.drawOptionPage(canvas);
			}
			if (isSettingPage) {
				sp.settingpageDraw(canvas);
			}
			
		} catch (Exception e) {
			// An exception from any page is logged and that frame is dropped rather than
			// propagated to the caller.
			Log.e("ApplicationView", "Frame failed", e);
		}
			
	}

	
	/**
	 * Draws the play frame back to front and, while isUpdate holds, advances distance, speed and
	 * all animation counters. It relies on update() having created the lists this frame.
	 */
	public void gamePlay(Canvas canvas) {
		canvas.drawBitmap(LoadImage.levelpage, 0, 0, null);
		drawBackGround(canvas);
		p.setColor(Color.WHITE);
		for (Wall ww : wallsTop) {
		}
		p.setColor(Color.RED);
		p.setStrokeWidth(10);
		for (Wall www : surfaceList) {
		}
		for(Destructor mydes:diwar)
		{
			
        	// This pass draws each wall at 75% size, offset 0.35W to the right with its bottom at
        	// 0.7H; the same walls are drawn again at their own coordinates after the player.
        	canvas.drawBitmap(LoadImage.diwar, new Rect(0, 0, LoadImage.diwar.getWidth(), LoadImage.diwar.getHeight()), new Rect((int)(mydes.x+displayW*0.35f), (int)(displayH*0.7f-LoadImage.diwar.getHeight()*0.75f), (int)(mydes.x+displayW*0.35f+LoadImage.diwar.getWidth()*0.75), (int)(displayH*0.7f)), null);			
		}		
		for (Wall myCoin : coinList) {
			if(myCoin.index == 0)
			{
				canvas.drawBitmap(LoadImage.coin, myCoin.x, myCoin.y, null);
			}
			else
				if(myCoin.index == 1)
				{
					canvas.drawBitmap(LoadImage.diamond, myCoin.x, myCoin.y, null);
				}
				else
					if(myCoin.index == 2)
					{
						
					}
		}
		for(Destructor dest:destructorList)
		{
			// The source rect selects one frame of a horizontal sheet. For a 800 px sheet with
			// totalframe1 = 8 and framecount1 = 3, it copies x 300..400.
			if(dest.index==1||dest.index==2||dest.index==6)
			{
				canvas.drawBitmap(dest.image, new Rect(framecount1*(dest.image.getWidth()/totalframe1), 0,framecount1*(dest.image.getWidth()/totalframe1)+dest.image.getWidth()/totalframe1 , dest.image.getHeight()), new Rect(dest.x, dest.y, dest.x+dest.image.getWidth()/totalframe1, dest.y+dest.image.getHeight()), null);
			}
			else
				if(dest.index==5)
				{
					canvas.drawBitmap(dest.image, dest.x, dest.y, null);
				}
				else if(dest.index==4)
				
				{
					canvas.drawBitmap(dest.image, new Rect(dest_frame_counter1*(dest.image.getWidth()/dest_total_frame1), 0,dest_frame_counter1*(dest.image.getWidth()/dest_total_frame1)+dest.image.getWidth()/dest_total_frame1 , dest.image.getHeight()), new Rect(dest.x, dest.y, dest.x+dest.image.getWidth()/dest_total_frame1, dest.y+dest.image.getHeight()), null);
				}
				else
					
			  	canvas.drawBitmap(dest.image, new Rect(dest_frame_counter*(dest.image.getWidth()/dest_total_frame), 0,dest_frame_counter*(dest.image.getWidth()/dest_total_frame)+dest.image.getWidth()/dest_total_frame , dest.image.getHeight()), new Rect(dest.x, dest.y, dest.x+dest.image.getWidth()/dest_total_frame, dest.y+dest.image.getHeight()), null);
		}
		// Removing element i and then stepping i back keeps the following marker from being
		// skipped.
		for(int i=0;i<scorelist.size();i++)
		{
			Points list = scorelist.elementAt(i);
			
			list.display(canvas);
				if(list.tempX < 0)
				{
					scorelist.removeElementAt(i);
					totalCoinCollected++;
					i--;
				}
			
		}
		
		// A grounded player cycles through the run frames; otherwise frame 11 is shown.
		if (isCollisionWithSurface) {
			canvas.drawBitmap(LoadImage.player, new Rect(framecount* (LoadImage.player.getWidth()/totalframe), 0,framecount* (LoadImage.player.getWidth()/totalframe)+  LoadImage.player.getWidth()/totalframe, LoadImage.player.getHeight()), new Rect(player.x, player.y, player.x +LoadImage.player.getWidth()/totalframe, player.y + LoadImage.player.getHeight()), null);
		} else {
			canvas.drawBitmap(LoadImage.player, new Rect(LoadImage.player.getWidth()/totalframe*11, 0,(LoadImage.player.getWidth()/totalframe*11)+  LoadImage.player.getWidth()/totalframe, LoadImage.player.getHeight()), new Rect(player.x, player.y, player.x +LoadImage.player.getWidth()/totalframe, player.y + LoadImage.player.getHeight()), null);
		}
		p.setColor(Color.RED);
		for(Destructor mydes:diwar)
		{
        	canvas.drawBitmap(LoadImage.diwar, mydes.x, mydes.y, null);
				
		}
		for(int i=0;i<lockcracklist.size();i++)
		{              
			LockCrackAnimation lockCrack = lockcracklist.get(i);
			lockCrack.paintBox(canvas);
		}
		if(isUpdate)	
		{
			
			delayCounter++;
			if(delayCounter%10 == 0)
			{
				// distance rises by 2 every 10 frames, so a multiple of 400 comes every 2000
				// frames. Then a single diamond is placed one coin width plus W/5 past the last
				// pickup, at half height.
				distance=distance+2;
				if(distance%400 == 0)
				{
					if(coinList.size()>0)
					addCoin(coinList.get(coinList.size()-1).x+LoadImage.coin.getWidth()+displayW/5,
							displayH/2, 1,1);
				}
				// Speed rises at distance 400, 800, … 2400, so six times. With W = 1920 each step
				// adds 2, taking speed from 12 to 24; s1 is kept in step.
				if(distance%400 == 0 && distance <=2400)
				{
					speed = (int) (speed+ ((displayW*0.00625f)/6));
					s1.speed = speed;
				}
			}
				// Player frames advance every 4 frames, so the 12-frame cycle takes 48 frames.
				// Each counter wraps to 0 at its frame count.
				if(delayCounter%4 ==0)
					framecount++;
				if(framecount == totalframe)
					framecount = 0;
				
				delayCounter1++;
				if(delayCounter1%3 ==0)
					framecount1++;
				if(framecount1 == totalframe1)
					framecount1 = 0;	
				
				des_delay++;
				if(des_delay%8==0)
					dest_frame_counter++;
				if(dest_frame_counter==dest_total_frame)
					dest_frame_counter=0;
				
				des_delay1++;
				if(des_delay1%8==0)
					dest_frame_counter1++;
				if(dest_frame_counter1==dest_total_frame1)
					dest_frame_counter1=0;
				
		}
		// The player is not moved while paused, nor while it is above the screen with the finger
		// still down.
		if(isUpdate && !isOutOfScreen)
		player.update(isUpDown, gravity, scrollspeed*2);
		if(isUpDown && player.y < 0)
			isOutOfScreen = true;
	    canvas.drawBitmap(LoadImage.pause, displayW*0.97f-LoadImage.pause.getWidth(), displayH*0.08f, AppActivity.cls);
	    dt.drawlevelandmovetext(canvas);
	   
	    // On failure, backmove stops play input and isUpdate freezes the world before the failure
	    // overlay is drawn. Otherwise the pause overlay disables touch input.
	    if(isLevelFailed)
	    {
	    	backmove=true;
	    	isUpdate=false;
	    	lf.onlevelFailed(canvas);
	    }
	    else if(isBackButtonPress)
	    {
	    	isTouchEnable=false;
	    	bp.drawbutton(canvas);
	    }
	}
	
	
	/**
	 * Back-to-front order: s3, then s2, then the road s1 last so it covers the others. Null layers
	 * are skipped.
	 */
	private void drawBackGround(Canvas canvas) {
		if (s3 != null) {
			s3.rightToLeft(canvas);
		}
		
			if (s2 != null) {
				s2.rightToLeft(canvas);
			}
		
		if (s1 != null) {
			s1.rightToLeft(canvas);
		}
	}

	

	/**
	 * Builds any null list first, then moves, collides, recycles and lands the player. The order
	 * matters: rects must be rebuilt after moving and before the hit tests.
	 */
	private void update() {
		if (wallsTop == null) {
			wallsTop = new ArrayList<Wall>();
			surfaceList = new ArrayList<Wall>();
			// Ten segments are laid end to end at 0.85H, starting at x = 0, so each starts at the
			// previous x plus width.
			for (int x = 0; x < 10; x++) {
				if (wallsTop.size() == 0) {
					addWalls((int) ((LoadImage.path[0].getWidth() * x) + x),
							(int) (displayH * 0.85), 0);
				} else {
					addWalls(
							wallsTop.get(wallsTop.size() - 1).x + wallsTop.get(wallsTop.size() - 1).width,
							(int) (displayH * 0.85), 0);
				}
			}
		}
	
             // deewar
		if (diwar == null) {
			diwar = new ArrayList<Destructor>();
        	addDiwar((int)(displayW*1.5f),(int)(displayH*1.02f));
		}
		if (destructorList == null) {
			destructorList = new ArrayList<Destructor>();
			// Three obstacles of random type 0..6. The first is at 1.5W; each next starts after
			// the previous right edge plus W/2 plus a random 0..W−1, e.g. a gap of 960..2879 px
			// when W = 1920.
			for (int x = 0; x < 3; x++) {
				int index =random.nextInt(7);
				if (destructorList.size() == 0) {
					addDestructor((int)(displayW*1.5f),(int)(displayH*0.85),index);
				} else {
					addDestructor(
							(int) (destructorList.get(destructorList.size() - 1).x
									+ destructorList.get(destructorList.size() - 1).width+displayW/2+random.nextInt((int) displayW)),
							(int) (displayH * 0.85),index);
				}
			}
		}
		if(coinList == null)
		{
			coinList = new ArrayList<Wall>();
		
		}

		for (int i = 0; i < wallsTop.size(); i++) {
			if (isPathMovement) {
				wallsTop.get(i).x = wallsTop.get(i).x - speed;
				surfaceList.get(i).x = surfaceList.get(i).x - speed;
			}			
			// The top rect sits one player height below the segment's y. The surface rect is a
			// thin landing strip 0.32% of H tall, e.g. 3 px for H = 1080.
			wallsTop.get(i).wallRect = new Rect(
									wallsTop.get(i).x,
									wallsTop.get(i).y + LoadImage.player.getHeight(),
									wallsTop.get(i).x+wallsTop.get(i).width,wallsTop.get(i).y+ LoadImage.player.getHeight()+wallsTop.get(i).height);
			surfaceList.get(i).wallRect = new Rect(
					surfaceList.get(i).x,
					surfaceList.get(i).y,
					surfaceList.get(i).x+surfaceList.get(i).width,surfaceList.get(i).y+ (int)(displayH*0.003208f));
		}
		//Destructor
		for(int i=0;i<destructorList.size();i++)
		{
			if(isPathMovement)
			{
				// Speed depends on type: 0 moves 1.2×, 1 moves 1.5×, 4 moves 2× and the others 1×.
				// Truncation gives 14, 18 and 24 for speed 12. Hitboxes are only rebuilt while the
				// path moves.
				if(destructorList.get(i).index == 0)
				{
					destructorList.get(i).x = (int) (destructorList.get(i).x - (speed*1.2));
                    destructorList.get(i).desRect = new Rect(
							destructorList.get(i).x,
							destructorList.get(i).y, 
							destructorList.get(i).x + destructorList.get(i).width,
							destructorList.get(i).y + destructorList.get(i).height);
				}
				else 
					if(destructorList.get(i).index == 1)
					{
						destructorList.get(i).x = (int) (destructorList.get(i).x - (speed*1.5));
						destructorList.get(i).desRect = new Rect(
								destructorList.get(i).x,
								destructorList.get(i).y,
								destructorList.get(i).x + destructorList.get(i).width,
								destructorList.get(i).y + destructorList.get(i).height);
					}
					else if(destructorList.get(i).index == 4)
					{
						destructorList.get(i).x = destructorList.get(i).x - (2*speed);
						destructorList.get(i).desRect = new Rect(
								destructorList.get(i).x,
								destructorList.get(i).y,
								destructorList.get(i).x + destructorList.get(i).width,
								destructorList.get(i).y + destructorList.get(i).height);
						
				}
				
					else {
					destructorList.get(i).x = destructorList.get(i).x - speed;
					destructorList.get(i).desRect = new Rect(
							destructorList.get(i).x,
							destructorList.get(i).y,
							destructorList.get(i).x + destructorList.get(i).width,
							destructorList.get(i).y + destructorList.get(i).height);
				}
			}
			
			// With no lives left, a fresh hit fails the level, but only when no result or pause
			// overlay is up; it plays sounds 4 and 2.
			if(destructorList.get(i).isCollide ==false&&AppActivity.life==0&&isLevelFailed==false&&islevelCleared==false&&isBackButtonPress==false)
			{
				if(getCollisionWithDestructor(player, destructorList.get(i)))
				{
					isLevelFailed=true;
					if(isSoundOn)
					{
						Audio.stopAudio(4);
						Audio.playAudio(4);
					}
					if(isSoundOn)
					{
						Audio.stopAudio(2);
						Audio.playAudio(2);
					}	
				}
			}
			// isCollide limits each obstacle to one hit. With lives left, one is taken, a crack
			// animation starts at the player, and the state is saved and reloaded. With 1 life,
			// the block above is skipped, the life drops to 0 here, and the obstacle is then
			// marked so it cannot also fail the level.
			if(destructorList.get(i).isCollide == false)
			{
				if(getCollisionWithDestructor(player, destructorList.get(i)))
				{
					destructorList.get(i).isCollide=true;
					if(AppActivity.life>0)
					{
						AppActivity.life=AppActivity.life-1;
						lockcracklist.add(new LockCrackAnimation(LoadImage.cloth1,player.x,player.y));
						AppActivity main = (AppActivity) ctx;
						main.saveState();
						main.getState();
						if(isSoundOn)
						{
							Audio.stopAudio(4);
							Audio.playAudio(4);
						}
					}
					
				}
			}
			
			
			
		
		}
		
		//deewar
		for(int i=0;i<diwar.size();i++)
		{
			diwar.get(i).x=diwar.get(i).x-speed;
			
			
		}
		
        // code for coin.....
		
		for (int i = coinList.size() - 1; i >= 0; i--) {
			if (isUpdate) {
				coinList.get(i).x -= speed;
				coinList.get(i).wallRect = new Rect(coinList.get(i).x, coinList.get(i).y, coinList.get(i).x+LoadImage.coin.getWidth(), coinList.get(i).y+LoadImage.coin.getHeight());
			}
			if (Rect.intersects(player.playerRect, coinList.get(i).wallRect)) {
				// A coin becomes a floating score marker, a diamond adds a saved life, and type 2
				// only plays its sound.
				if (coinList.get(i).index == 0) {
					scorelist.add(new Points(coinList.get(i).x, coinList.get(i).y, 0));
					coinList.remove(i);
					
					if(isSoundOn)
					{
						Audio.stopAudio(1);
						Audio.playAudio(1);
					}
				} else if (coinList.get(i).index == 1) {
					coinList.remove(i);
					AppActivity.life=AppActivity.life+1;
					AppActivity main = (AppActivity) ctx;
					main.saveState();
					main.getState();
					if(isSoundOn)
					{
						Audio.stopAudio(5);
						Audio.playAudio(5);
					}
				} else if (coinList.get(i).index == 2) {
					coinList.remove(i);
					if(isSoundOn)
					{
						Audio.stopAudio(6);
						Audio.playAudio(6);
					}
				}
			}
		}
		
        //Destructor-----
		 if(destructorList.size()>0)
         {
             // Once the first obstacle is fully off the left edge, it is replaced by a random one
             // placed after the last obstacle with the same gap rule as the initial build. Both
             // index branches make the same call.
             if((destructorList.get(0).x) +destructorList.get(0).width<0)
             {
             	destructorList.remove(0);
             	int index = random.nextInt(7);
              	x =(int)(destructorList.get(destructorList.size() - 1).x
						+ destructorList.get(destructorList.size() - 1).width+displayW/2+random.nextInt((int) displayW));
              	if(index==0)
 	            {
 	            	addDestructor(x,(int) (displayH * 0.85), index);
 	            }
 	           	            
 	            else {
 	            	
 	            	addDestructor(x,(int) (displayH * 0.85), index);
			} 	            								
            	  // A run of 2..6 coins follows the new obstacle, starting one coin width past its
            	  // right edge, at a height between 0.2H and 0.7H.
            	  x = destructorList.get(destructorList.size() - 1).x + destructorList.get(destructorList.size() - 1).width;
            	  addCoin(x+LoadImage.coin.getWidth(), displayH*0.2f+random.nextInt((int)(displayH*0.5f)),random.nextInt(5)+2,0);
             }
         }
       
       		  // The wall is recycled once its right edge plus the 0.35W draw offset passes the
       		  // left edge, and respawns at 1.5W. Each removal is paired with an add, so the list
       		  // keeps one element for get(0).
       		  if(diwar.get(0).x+diwar.get(0).width+ displayW*0.35<0)
         	  { 
         		 diwar.remove(0); 
         		 addDiwar(((int)(displayW*1.5f)),(int)(displayH*1.02f));
         } 
			
         

		// Recycles one segment per frame, appending it to the end of the strip so there are always
		// ten.
		if (wallsTop.get(0).x + wallsTop.get(0).width < 0) {
			wallsTop.remove(0);
			surfaceList.remove(0);
			x = wallsTop.get(wallsTop.size() - 1).x+ wallsTop.get(wallsTop.size() - 1).width;
			addWalls(x, (int) (displayH * 0.85), 0);			
		}

		
		// The first surface strip that overlaps the player's feet snaps the player on top of that
		// segment and records its index. If none match, the flag ends false.
		for(int i=0;i<surfaceList.size();i++)
		{
			if(getCollisionWithSurface(player, surfaceList.get(i))) {
					isCollisionWithSurface = true;
					player.y = wallsTop.get(i).y-player.image.getHeight();
					currentIndex=wallsTop.get(i).index;
					break;
			}
			else 
				isCollisionWithSurface = false;

		}
		
		if(!isPathMovement)
		{
			// Walks the player right until the current frame reaches the right edge, then marks
			// the level cleared once, unless paused.
			if(player.x<displayW-player.image.getWidth()/totalframe)
				player.x=player.x+speed;
			else if(!islevelCleared&&!isBackButtonPress)
			{
				islevelCleared=true;
			}
		}
		// Drops at most one pickup per frame, and only if it is first in the list and has left the
		// screen.
		if(coinList.size()>0&&coinList.get(0).x+LoadImage.coin.getWidth()<0)
       	 coinList.remove(0);
	}
	/**
	 * Places count pickups one coin width apart. Odd positions are raised one coin height, making
	 * a zigzag: for x = 1000, width 50 and count 3 they sit at 1000 (y), 1050 (y−50) and 1100 (y).
	 * update() rebuilds their rects at full coin size.
	 */
	private void addCoin(float x, float y, int count, int index1)
	{ 
				
		for(int i=0;i<count;i++)
		{
			
			float xx =( x + LoadImage.coin.getWidth()*i);
			if(i%2==0)
			coinList.add(new Wall((int)xx, (int)y, LoadImage.coin.getWidth(),
					LoadImage.coin.getHeight(), index1, new Rect((int)xx,
					(int)(y), (int)(LoadImage.coin.getWidth()+xx),
					(int)y + LoadImage.coin.getHeight())));
			else
				coinList.add(new Wall((int) xx, (int) (y-LoadImage.coin.getHeight()), LoadImage.coin
						.getWidth(), LoadImage.coin.getHeight(), index1,
						new Rect((int) xx, (int) (y-LoadImage.coin.getHeight()),
								(int) (LoadImage.coin.getWidth() / 8 + xx),
								(int)(y-LoadImage.coin.getHeight())
								+ LoadImage.coin.getHeight())));
		}
				         
	}
	/*
	 * x,y  :- Display location x cordinat
	 * index :- imge index
	 * */
	private void addDestructor(int x,int y,int index) {
	// Most types sit with their bottom at y. Type 0 is raised to a random height, and types 2 and
	// 6 hang from near the top of the screen.
	if(index==1)
	{
		// Hitbox width is the sheet width divided by the frame count that gamePlay draws it with;
		// type 5 is a single frame.
		destructorList.add(new Destructor(LoadImage.destructor[index], x, y
				- LoadImage.destructor[index].getHeight(),
				LoadImage.destructor[index].getWidth()/totalframe1,
				LoadImage.destructor[index].getHeight(), index, new Rect(x, y
						- LoadImage.destructor[index].getHeight(),
						LoadImage.destructor[index].getWidth()/totalframe1+x, y)));
	}
	else if(index==5)
	{
		destructorList.add(new Destructor(LoadImage.destructor[index], x, y
				- LoadImage.destructor[index].getHeight(),
				LoadImage.destructor[index].getWidth(),
				LoadImage.destructor[index].getHeight(), index, new Rect(x, y
						- LoadImage.destructor[index].getHeight(),
						LoadImage.destructor[index].getWidth()+x, y)));
	}
	
	else if(index==0)
	{
		// The bottom is lifted 0.2H plus a random 0..0.3H. For H = 1080, y = 918 and newY falls in
		// 379..702.
		int newY=(int)(y-(displayH*0.2f)-random.nextInt((int)(0.3f*displayH))); 
		destructorList.add(new Destructor(LoadImage.destructor[index], x, newY-
				LoadImage.destructor[index].getHeight(),
				LoadImage.destructor[index].getWidth()/dest_total_frame,
				LoadImage.destructor[index].getHeight(), index, new Rect(x, newY
						- LoadImage.destructor[index].getHeight(),LoadImage.destructor[index].getWidth()/dest_total_frame+x, newY)));
	}
	else    if(index==2||index==6)
	{
		// The hitbox runs from −0.05H down to 0.125H plus the sheet height, which is taller than
		// the drawn sprite.
		destructorList.add(new Destructor(LoadImage.destructor[index], x, (int)(-0.05*displayH),
				LoadImage.destructor[index].getWidth()/totalframe1,
				LoadImage.destructor[index].getHeight(),index, new Rect(x, (int)(-0.05f*displayH),
						LoadImage.destructor[index].getWidth()/totalframe1+x, (int)(0.125f*displayH)+   LoadImage.destructor[index].getHeight())));
	}
	else if(index==4)
	{
		// Type 4's hitbox is one seventh of its sheet, matching dest_total_frame1.
		destructorList.add(new Destructor(LoadImage.destructor[index], x, y
				- LoadImage.destructor[index].getHeight(),
				LoadImage.destructor[index].getWidth()/dest_total_frame1,
				LoadImage.destructor[index].getHeight(), index, new Rect(x, y
						- LoadImage.destructor[index].getHeight(),
						LoadImage.destructor[index].getWidth()/dest_total_frame1+x, y)));
	}
		else {
			// Covers the remaining type, 3 for the random values used here, with a three-frame
			// hitbox.
			destructorList.add(new Destructor(LoadImage.destructor[index], x, y
					- LoadImage.destructor[index].getHeight(),
					LoadImage.destructor[index].getWidth()/dest_total_frame,
					LoadImage.destructor[index].getHeight(), index, new Rect(x, y
							- LoadImage.destructor[index].getHeight(),
							LoadImage.destructor[index].getWidth()/dest_total_frame+x, y)));
		}
	}
	
	
	//deewar
	void addDiwar(int x,int y)
	{		
		// Bottom-aligned at y; callers pass 1.02H, so the unscaled draw in gamePlay sits slightly
		// below the screen bottom.
		diwar.add(new Destructor(x, y -LoadImage.diwar.getHeight(),LoadImage.diwar.getWidth(),LoadImage.diwar.getHeight()));
	}

	/**
	 * Adds a paired top entry, with its rect shifted one player height down, and a thin landing
	 * strip at y. Both lists must grow together to keep indexes aligned.
	 */
	private void addWalls(float x, int y, int index) {
		wallsTop.add(new Wall(LoadImage.path[index], (int) x, y, LoadImage.path[index].getWidth(),
						LoadImage.path[index].getHeight(), index,
						new Rect((int)x, LoadImage.player.getHeight() + y,
								(int) (LoadImage.path[index].getWidth() +x),
								LoadImage.player.getHeight() + y + LoadImage.path[index].getHeight())));
		surfaceList.add(new Wall(LoadImage.path[index], (int) x, y, LoadImage.path[index].getWidth(),
				LoadImage.path[index].getHeight(), index, new Rect((int)x, y,
						(int) (LoadImage.path[index].getWidth() +x), (int)(y +( displayH*0.003208)))));
				
		
	}

	private boolean getCollisionWithSurface(GameObject player, Wall wall) {
		// Only the bottom quarter of one player frame is tested, so the player lands by its feet
		// rather than its whole body.
		int height = (int) (player.image.getHeight()*0.75f);
		return new Rect(player.x, player.y+height, player.x+ LoadImage.player.getWidth()/totalframe, player.y + player.image.getHeight()).intersect(wall.wallRect);
	}
	private boolean getCollisionWithDestructor(Player player, Destructor wall) {
		
		// Uses the player's own playerRect, which Player keeps up to date, against the obstacle's
		// rect as last built in update().
		return Rect.intersects(player.playerRect, wall.desRect);
	}
	

	@Override
	public boolean onTouchEvent(MotionEvent motionevent) {
		// Rebuilt on every event so it matches where gamePlay draws the pause icon.
		pause = new Rect(
				(int)(displayW*0.97f-LoadImage.pause.getWidth()),
				(int)(displayH*0.08f),
				(int)(displayW*0.97f),
				(int)(displayH*0.08f+LoadImage.pause.getHeight()));
		// Only the first active page in this order receives the event. Play input below is still
		// handled whenever isTouchEnable is set.
		if(isexitpage)
		{        
			epo.exitTouch(motionevent);
		}
		else if(isSettingPage)
		{
			sp.settingtouch(motionevent);
		}
		else if(isOptionPage)
		{
			System.out.println(" Option Touch **************************");
			op.optionTouch(motionevent);
		}
		else if (ishomepage) {
			hp.homeTouch(motionevent);
		}
		else if(isBackButtonPress)
		{
			bp.backtouch(motionevent);
		}
		if(isTouchEnable){
			switch(motionevent.getAction())
			{
				case MotionEvent.ACTION_DOWN:
					downX = (int) motionevent.getX();
					downY = (int) motionevent.getY();
					if (!backmove) {
						downX = (int) motionevent.getX();
						downY = (int) motionevent.getY();
						// Presses in the top 15% of the screen do not set isUpDown. The player
						// must also be below 0.125H, with no page or result overlay active.
						if(new Rect(0,(int)(displayH*0.15),(int)displayW, (int)displayH).contains(downX,downY))
						{
							if(player.y>displayH*0.125f&&!isexitpage&&!ishomepage&&!islevelCleared&&!isLevelFailed&&!isOptionPage&&!isSettingPage&&!isBackButtonPress)
							{
								isUpDown = true;
									if(isSoundOn)
									{
										Audio.stopAudio(0);
										Audio.playAudio(0);
									}
							}
						}
								// The pause tap opens the back-button overlay and freezes updates.
								if(pause.contains(downX,  downY)) {  
									isBackButtonPress=true;
									isUpdate=false; 
								}
				
        
					}
					// The failure overlay gets the raw down and up coordinates even though
					// backmove blocks play input.
					if(isLevelFailed)
					{    
						lf.onTouchDown(downX, downY);
						
					}
					break;
				case MotionEvent.ACTION_UP:
					upX = (int) motionevent.getX();
					upY = (int) motionevent.getY();
					// Releasing stops the rise and clears isOutOfScreen so that player.update runs
					// again.
					if (!backmove) {
						isUpDown = false;
						isOutOfScreen = false;
						isCollisionWithSurface = false;
					}
						if(isLevelFailed)
						{
							lf.onTouchUp(upX, upY);
						}
						break;
				
				case MotionEvent.ACTION_MOVE:
					break;
			}
			}
		// Returning true keeps the later move and up events coming to this view.
		return true;
		
	}
	
	
	/**
	 * Stops the loop and blocks until the thread ends, retrying the join if it is interrupted.
	 */
	public void surfaceDestroyed(SurfaceHolder surfaceholder) {
		boolean retry = true;
		thread.setRunning(false);
		while (retry) {
			try {
				thread.join();
				retry = false;
			} catch (InterruptedException e) {

			}
		}

	}
	/**
	 * Wraps level 15 back to 1.
	 */
	public void gameLevel()
	{
		if(levelno==15)
			levelno=1;
	}
	/**
	 * Unlocks a new level when levelno passes AppActivity.gameLevel, then wraps. For example 14
	 * becomes 15, raises gameLevel to 15 if it was 14, then wraps to 1.
	 */
	public void nextLevel()
	{           
			levelno++;
			System.out.println("level:"+levelno);
			if(levelno > AppActivity.gameLevel){
			    AppActivity.gameLevel++;
				}
			gameLevel();
	}
	
	/**
	 * Clears every result and pause flag, rebuilds the player at its start spot, and nulls the
	 * lists so update() recreates them. Speed and distance return to their starting values.
	 */
	private void resetGameLevel() {
		gameLevel();
		isBackButtonPress=false;
		isMyBannerShow=true;
	isLevelFailed = false;
	islevelCleared = false;
	isUpdate = true;
	isTouchEnable=true;
	backmove=false;
	player = new Player(LoadImage.player, scrollspeed, speedAdjust);
	player.x = (int)(displayW*0.25f);
	player.y =   (int) ((displayH) - LoadImage.path[2].getHeight()) - player.image.getHeight();
	surfaceList=null;
	wallsTop = null;
	destructorList=null;
	diwar=null;
	coinList=null;
	isUpDown = false;
	totalCoinCollected=0;
	isPathMovement = true;
	distance=0;
	speed = (int)(displayW*0.00625f);
	s1.speed = speed;
	
  }

	/**
	 * Switches back to the home page while holding the surface holder's lock.
	 */
	public void cleanUp() {
		synchronized (mSurfaceHolder) {
			isPlayingMode = false;
			ishomepage = true;
			
		}
	}

	
	
	
}
