/*
 * Moves the player up or down on each update and keeps playerRect as its hit box.
 */
package com.ixlanor.jungle.littlekrishna;

import android.graphics.Bitmap;
import android.graphics.Rect;

/** The runner: rises while the finger is held and falls under gravity when it is lifted. */
public class Player extends GameObject {

	Rect playerRect;
	private int scrollspeed;
	private int speedAdjust;
	private double speedY = 0;

	public Player(Bitmap image, int scrollspeed, int speedAdjust) {
		this.image = image;
		this.scrollspeed = scrollspeed;
		this.speedAdjust = speedAdjust;
		playerRect = new Rect();
	}

	public void update(boolean isUpDown, double gravity, int maxSpeed) {
		// Holding sets a fixed upward speed. Releasing adds gravity each step up to maxSpeed: with
		// gravity 1.5, speedY goes 1.5, 3, 4.5 and so on until it reaches maxSpeed.
		if (isUpDown)
			speedY = -(scrollspeed + speedAdjust);
		else
			speedY = Math.min(speedY + gravity, maxSpeed);
		// y moves by the truncated speed, so 1.5 moves 1 px. The rect below is one frame wide: the
		// bitmap's width divided by totalframe.
		y += (int) speedY;
		// Rebuilt on every update to follow the player.
		playerRect = new Rect(x, y, x + image.getWidth() / ApplicationView.totalframe, y + image.getHeight());
	}
}
