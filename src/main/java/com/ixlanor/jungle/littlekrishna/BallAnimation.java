/*
 * Moves a piece of a broken obstacle along an arc, scaled to the block size so the arc keeps its
 * shape on any screen.
 */
package com.ixlanor.jungle.littlekrishna;

import android.graphics.Bitmap;

/** One piece of a crack: thrown up and sideways from where it starts, then falling. */
public class BallAnimation {

	Bitmap img;
	int animx, animy;
	private float speedX, speedY;

	public BallAnimation(Bitmap img, int x, int y) {
		this.img = img;
		animx = x;
		animy = y;
	}

	public BallAnimation(int x, int y, int piece) {
		animx = x;
		animy = y;
		// Of the eight pieces, 0 to 3 fly left and 4 to 7 right, the outer ones furthest.
		speedX = (piece - 3.5f) * ApplicationView.blockW * 0.08f;
		speedY = -ApplicationView.blockH * 0.4f;
	}

	public void projectile_loop() {
		animx += speedX;
		animy += speedY;
		speedY += ApplicationView.blockH * 0.04f;
	}
}
