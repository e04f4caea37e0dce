/*
 * Moves a coin image in a straight line toward (-1, 0) by 4% of the display width per draw. On a
 * 1280 px wide display that is 51.2 px a frame, and the final step snaps the coin onto the target.
 */
package com.ixlanor.jungle.littlekrishna;

import android.graphics.Canvas;

/** A collected coin flying to the coin counter at the top left; tempX falls below 0 when it arrives. */
public class Points {

	float tempX, tempY;

	public Points(float x, float y, int index) {
		tempX = x;
		tempY = y;
	}

	public void display(Canvas canvas) {
		canvas.drawBitmap(LoadImage.coin, tempX, tempY, null);
		float dx = -1 - tempX, dy = -tempY;
		float left = (float) Math.hypot(dx, dy);
		float step = ApplicationView.displayW * 0.04f;
		if (left <= step) {
			tempX = -1;
			tempY = 0;
		} else {
			tempX += dx * step / left;
			tempY += dy * step / left;
		}
	}
}
