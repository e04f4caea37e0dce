/*
 * Draws the image twice, side by side, and shifts it left by speed on each draw, jumping back one
 * image width once x reaches minus that width. With width 800 and speed 5, x cycles 0, -5, ...,
 * -795.
 */
package com.ixlanor.jungle.littlekrishna;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/** A background layer that moves left by speed on each draw, tiled so that no gap shows. */
public class ScrollImage {

	Bitmap image;
	int speed;
	int x, y;

	public ScrollImage(Bitmap image, int speed, int x, int y) {
		this.image = image;
		this.speed = speed;
		this.x = x;
		this.y = y;
	}

	public void rightToLeft(Canvas canvas) {
		canvas.drawBitmap(image, x, y, null);
		canvas.drawBitmap(image, x + image.getWidth(), y, null);
		x -= speed;
		if (x <= -image.getWidth())
			x += image.getWidth();
	}
}
