/*
 * Plain data for the game loop: position and size, plus an obstacle's type index and hit rect. The
 * image-taking constructor lets the shared one set the geometry first, then fills in the rest.
 */
package com.ixlanor.jungle.littlekrishna;

import android.graphics.Bitmap;
import android.graphics.Rect;

/** An obstacle (with its image and type index) or the wall (without); isCollide marks one already met. */
public class Destructor {

	Bitmap image;
	int x, y, width, height, index;
	Rect desRect;
	boolean isCollide = false;

	public Destructor(Bitmap image, int x, int y, int width, int height, int index, Rect desRect) {
		this(x, y, width, height);
		this.image = image;
		this.index = index;
		this.desRect = desRect;
	}

	public Destructor(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
