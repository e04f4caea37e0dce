/*
 * Splits one image into eight equal vertical slices and draws each slice at the position held by
 * its own BallAnimation, advancing that animation after each draw. Only the three-int constructor
 * creates lockBox, so paintBox needs an object built that way.
 */
package com.ixlanor.jungle.littlekrishna;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class LockCrackAnimation {
	
	Bitmap img;
	float x_cor, y_cor;
	public BallAnimation[] lockBox;
	public BallAnimation bombBurst;
	int framecount=0;
	private int delay = 0;
	
	public LockCrackAnimation(Bitmap img, float x_cor, float y_cor, int framecount){
		
		this.img  = img;
		this.x_cor = x_cor;
		this.y_cor = y_cor;
		
	}
	
public LockCrackAnimation(Bitmap img, float x_cor, float y_cor){
		
		this.img = img;
		this.x_cor = x_cor;
		this.y_cor = y_cor;
		
	}
	public LockCrackAnimation(Bitmap img,int x,int y) {
		// Eight pieces; paintBox cuts the image into as many slices.
		lockBox = new BallAnimation[8];
		bombBurst= new BallAnimation(img,x, y);
		this.img=img;
		for (int i = 0; i < lockBox.length; i++) {

			lockBox[i] = new BallAnimation(x, y, i);
		}
	}
	
	// Draws each of the 8 sprite-sheet pieces at its animated position
	protected void paintBox(Canvas c) {
		
		for (int i = 0; i < lockBox.length; i++) {
			// Slice width uses integer division: a 403-px image gives 50-px slices, slice 7 covers
			// 350 to 400, and the last 3 columns are never drawn; each slice is stretched to one
			// block.
			c.drawBitmap(img, new Rect((img.getWidth()/lockBox.length)*i, 0,(img.getWidth()/lockBox.length)*i+(img.getWidth()/lockBox.length), img.getHeight()),
					new Rect(lockBox[i].animx, lockBox[i].animy, (int) (lockBox[i].animx + ApplicationView.blockW), (int) (lockBox[i].animy + ApplicationView.blockH)), null);
			// Called once per piece per paint, after that piece has been drawn.
			lockBox[i].projectile_loop();
			
		}
	}

}
