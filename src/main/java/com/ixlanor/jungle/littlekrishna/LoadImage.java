/*
 * Decodes every drawable the game uses and scales each one to a fraction of the screen size,
 * storing the results in static fields that drawing code such as MainPage reads directly.
 * loadBitmap copies block and display sizes from ApplicationView, so it must run after those are
 * set and before anything draws. Each image is decoded at full size and then replaced by a scaled
 * copy. Animated images are stored as horizontal strips whose width is a whole number of equal
 * frames.
 */
package com.ixlanor.jungle.littlekrishna;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class LoadImage {


	/**
	 * Static bitmaps shared across the game; they stay null until loadBitmap runs, so any reader
	 * depends on that call happening first.
	 */
	public static Bitmap homebg, road, cloud ,levelpage;
	/**
	 * The "1" suffix marks the pressed variant: MainPage draws homeBtn1 instead of homeBtn while
	 * the play button is held. menubar and homeBtn decode the same btn/btn1 drawables at different
	 * sizes (25%x15% versus 20%x10% of the display).
	 */
	public static Bitmap homeBtn, homeBtn1, menubar, menubar1;
	public static Bitmap home, retry, pause, next, diwar;
	public static Bitmap home1, retry1, next1, levelcomp;
	public static Bitmap soundon, moreapps, option, share;
	public static Bitmap moreapps1, option1, share1, cloth1;
	
	public static Bitmap road1, loading;
	/**
	 * Four copies of the same drawable, each scaled to 20% of display width by 30% of display
	 * height.
	 */
	public static Bitmap[] path;
	public static Bitmap player, coin, diamond;
	/**
	 * Seven strips whose widths are frame counts times a per-frame width; the counts per index are
	 * 3, 8, 8, 3, 7, 1 and 8.
	 */
	public static Bitmap destructor[];
	/**
	 * Copied from ApplicationView; here only cloth1 is sized from them.
	 */
	public static float blockW, blockH;
	/**
	 * One pixel larger than ApplicationView's values, so on an 800x480 display the full-screen
	 * images come out 801x481.
	 */
	public float displayW, displayH;
	public float screenHeight;

	/**
	 * Reallocates path and destructor on every call, so references taken from an earlier call keep
	 * pointing at the old arrays.
	 */
	public void loadBitmap(Context ctx) {
		
		blockW = ApplicationView.blockW;
		blockH = ApplicationView.blockH;
		path = new Bitmap[4];
		destructor = new Bitmap[7];
		displayW = ApplicationView.displayW+1f;
		displayH = ApplicationView.displayH+1f;
		
		diwar = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.colam);
		// Worked example with displayW 801 and displayH 481: width 801*0.27 = 216.27 truncates to
		// 216, height 240.5 truncates to 240.
		diwar = Bitmap.createScaledBitmap(diwar,(int)(displayW*0.27),(int)(displayH*0.5f),true);
		
		levelcomp = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.levelcomplete);
		levelcomp = Bitmap.createScaledBitmap(levelcomp,(int)(displayW*0.6),(int)(displayH*0.8f),true);
		
		// levelpage and cloud decode the same drawable and scale it to the same full-screen size.
		levelpage = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.cloud);
		levelpage = Bitmap.createScaledBitmap(levelpage,(int)(displayW),(int)(displayH),true);
		
	 	homebg = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.homebg);
	 	homebg = Bitmap.createScaledBitmap(homebg, (int)displayW, (int)displayH, true);
	 	
		road = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.path);
		road = Bitmap.createScaledBitmap(road,(int)displayW,(int)(displayH*0.45f),true);
		
		road1 = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.path1);
		road1 = Bitmap.createScaledBitmap(road1,(int)displayW,(int)(displayH),true);
		
		cloud = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.cloud);
		cloud = Bitmap.createScaledBitmap(cloud,(int)displayW,(int)(displayH),true);
		
		menubar = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.btn);
		menubar = Bitmap.createScaledBitmap(menubar,(int)(displayW*0.25),(int)(displayH*0.15),true);
		
		menubar1 = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.btn1);
		menubar1 = Bitmap.createScaledBitmap(menubar1,(int)(displayW*0.25),(int)(displayH*0.15),true);
		
		homeBtn = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.btn);
		homeBtn = Bitmap.createScaledBitmap(homeBtn,(int)(displayW*0.2),(int)(displayH*0.1),true);
		
		homeBtn1 = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.btn1);
		homeBtn1 = Bitmap.createScaledBitmap(homeBtn1,(int)(displayW*0.2),(int)(displayH*0.1),true);
		
	
		home = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.home);
		// Both sides come from displayW, so these icons stay square whatever the aspect ratio:
		// 801*0.075 gives 60x60.
		home = Bitmap.createScaledBitmap(home, (int)(displayW*0.075), (int)(displayW*0.075), true);
		
		home1 = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.home1);
		home1 = Bitmap.createScaledBitmap(home1, (int)(displayW*0.075), (int)(displayW*0.075), true);
		
		next = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.next);
		next = Bitmap.createScaledBitmap(next, (int)(displayW*0.075),(int)(displayW*0.075), true);
		
		next1 = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.next1);
		next1 = Bitmap.createScaledBitmap(next1, (int)(displayW*0.075),(int)(displayW*0.075), true);
		
		retry = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.retry);
		retry = Bitmap.createScaledBitmap(retry, (int)(displayW*0.075),(int)(displayW*0.075), true);
		
		retry1 = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.retry1);
		retry1 = Bitmap.createScaledBitmap(retry1, (int)(displayW*0.075), (int)(displayW*0.075), true);
		
		soundon = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.soundon);
		soundon = Bitmap.createScaledBitmap(soundon, (int)(displayW*0.075), (int)(displayW*0.075), true);
		
		option =  BitmapFactory.decodeResource(ctx.getResources(),R.drawable.option);
		option = Bitmap.createScaledBitmap(option, (int)(displayW*0.075), (int)(displayW*0.075), true);
			
		option1 = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.option1);
		option1 = Bitmap.createScaledBitmap(option1, (int)(displayW*0.075), (int)(displayW*0.075), true);
		
		share =  BitmapFactory.decodeResource(ctx.getResources(),R.drawable.share);
		share = Bitmap.createScaledBitmap(share, (int)(displayW*0.075), (int)(displayW*0.075), true);
		
		share1 =  BitmapFactory.decodeResource(ctx.getResources(),R.drawable.share1);
		share1 = Bitmap.createScaledBitmap(share1, (int)(displayW*0.075), (int)(displayW*0.075), true);
		
		moreapps =  BitmapFactory.decodeResource(ctx.getResources(),R.drawable.moreapps);
		moreapps = Bitmap.createScaledBitmap(moreapps, (int)(displayW*0.075), (int)(displayW*0.075), true);
		
		moreapps1 =  BitmapFactory.decodeResource(ctx.getResources(),R.drawable.moreapps1);
		moreapps1 = Bitmap.createScaledBitmap(moreapps1, (int)(displayW*0.075), (int)(displayW*0.075), true);
		
		pause = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.pause);
		// Smaller square than the other icons: 801*0.05 gives 40x40.
		pause = Bitmap.createScaledBitmap(pause, (int)(displayW*0.05), (int)(displayW*0.05), true);
		
		
		path[0] = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.a);
		path[0] = Bitmap.createScaledBitmap(path[0], (int)(displayW*0.2), (int)(displayH*0.3), true);
		
		path[1] = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.a);
		path[1] = Bitmap.createScaledBitmap(path[1], (int)(displayW*0.2), (int)(displayH*0.3), true);
		
		path[2] = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.a);
		path[2] = Bitmap.createScaledBitmap(path[2], (int)(displayW*0.2), (int)(displayH*0.3), true);
		
		path[3] = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.a);
		path[3] = Bitmap.createScaledBitmap(path[3], (int)(displayW*0.2), (int)(displayH*0.3), true);

        // Sprite sheet: one frame width per animation frame
        player = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.player);
        // Truncating the per-frame width before multiplying keeps the sheet an exact multiple of
        // it; with displayW 801 each frame is 96 px, so slicing by width/totalframe lands on frame
        // boundaries.
        player = Bitmap.createScaledBitmap(player, ((int)(displayW*0.12))*ApplicationView.totalframe, (int)(displayH*0.2), true);

		coin = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.coin);
		// Coin and diamond are squares sized from displayH alone: with 481, coin is 38x38 and
		// diamond 96x96.
		coin = Bitmap.createScaledBitmap( coin, (int)(displayH*0.08),(int)(displayH*0.08), true);
		
		diamond = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.diamond);
		diamond = Bitmap.createScaledBitmap(diamond, (int)(displayH*0.2),(int)(displayH*0.2), true);
		

        destructor[0] = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.des);
        // Three square frames of 0.25*displayH: with 481 each frame is 120 px, giving a 360x120
        // strip.
        destructor[0] = Bitmap.createScaledBitmap(destructor[0], ((int)(displayH*0.25))*3, (int)(displayH*0.25),true);

        destructor[1] = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.des1);
        destructor[1] = Bitmap.createScaledBitmap(destructor[1], ((int)(displayW*0.2))*8, (int)(displayH*0.12),true);
        
        destructor[2] = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.des2);
        destructor[2] = Bitmap.createScaledBitmap(destructor[2], ((int)(displayW*0.1))*8, (int)(displayH*0.2),true);

        destructor[3] = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.des3);
        destructor[3] = Bitmap.createScaledBitmap(destructor[3], ((int)(displayW*0.12))*3, (int)(displayH*0.25),true);

        destructor[4] = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.des4);
        destructor[4] = Bitmap.createScaledBitmap(destructor[4], ((int)(displayW*0.2))*7, (int)(displayH*0.15),true);
        
        destructor[5] = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.des5);
        // Single frame, so no multiplier is applied.
        destructor[5] = Bitmap.createScaledBitmap(destructor[5], ((int)(displayW*0.15)), (int)(displayH*0.2),true);
        
        destructor[6] = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.des2);
        // Decodes des2 again at the same size as destructor[2], giving an independent copy.
        destructor[6] = Bitmap.createScaledBitmap(destructor[6], ((int)(displayW*0.1))*8, (int)(displayH*0.2),true);
        

		cloth1 = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.cloth);
		// Eight blocks wide and one block high; depends on ApplicationView.blockW and blockH being
		// set before this call.
		cloth1 = Bitmap.createScaledBitmap(cloth1, (int)(blockW*8), (int)(blockH), true);
	}
}
