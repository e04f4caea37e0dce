/*
 * Plain data for a path segment or a coin: position, size, an index and the hit rect. The
 * image-taking constructor hands everything else to the other constructor.
 */
package com.ixlanor.jungle.littlekrishna;

import android.graphics.Bitmap;
import android.graphics.Rect;

/** A path segment (with its image) or a coin (without), and the rect it is met by. */
public class Wall {

	Bitmap image;
	int x, y, width, height, index;
	Rect wallRect;

	public Wall(Bitmap image, int x, int y, int width, int height, int index, Rect wallRect) {
		this(x, y, width, height, index, wallRect);
		this.image = image;
	}

	public Wall(int x, int y, int width, int height, int index, Rect wallRect) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.index = index;
		this.wallRect = wallRect;
	}
}
