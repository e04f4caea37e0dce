/*
 * Base class of Player: a bitmap and its top-left screen position.
 */
package com.ixlanor.jungle.littlekrishna;

import android.graphics.Bitmap;

/** An image at a position on the screen. */
public class GameObject {

	Bitmap image;
	int x, y;
}
