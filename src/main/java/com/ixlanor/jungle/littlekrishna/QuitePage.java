/*
 * Draws the exit question with yes and no word buttons and handles its touches. DOWN highlights
 * the button under the finger; UP clears both highlights and acts only if released on a button.
 * Both answers clear isexitpage, and yes also finishes the activity held in ApplicationView.ctx.
 */
package com.ixlanor.jungle.littlekrishna;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

/** The exit page over the home page: yes finishes the activity, no closes the page. */
public class QuitePage {

	DrawString dt = new DrawString();
	boolean isYesPressed = false;
	boolean isNoPressed = false;

	/**
	 * Both buttons take the menubar bitmap's size, so that bitmap sets their hit areas.
	 */
	private Rect yes() {
		return DrawString.place(LoadImage.menubar, 0.23f, 0.5f);
	}

	private Rect no() {
		return DrawString.place(LoadImage.menubar, 0.52f, 0.5f);
	}

	public void drawexitbutton(Canvas canvas) {
		dt.drawPanel(canvas, R.string.exit_question);
		dt.drawButton(canvas, R.string.yes, isYesPressed, yes());
		dt.drawButton(canvas, R.string.no, isNoPressed, no());
	}

	public void exitTouch(MotionEvent e) {
		int x = (int) e.getX(), y = (int) e.getY();
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			isYesPressed = yes().contains(x, y);
			isNoPressed = no().contains(x, y);
		}
		if (e.getAction() == MotionEvent.ACTION_UP) {
			isYesPressed = false;
			isNoPressed = false;
			if (yes().contains(x, y)) {
				// Closed first, since the page's flag outlives the activity.
				ApplicationView.isexitpage = false;
				((Activity) ApplicationView.ctx).finish();
			} else if (no().contains(x, y)) {
				ApplicationView.isexitpage = false;
			}
		}
	}
}
