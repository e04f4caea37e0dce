/*
 * Draws the pause panel with three buttons and turns touches on it into flags on ApplicationView.
 * A DOWN marks the button under the finger as pressed so that it draws its pressed image. An UP
 * clears all three and acts only if the finger is still over a button, so sliding off a button
 * cancels it.
 */
package com.ixlanor.jungle.littlekrishna;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

/** The pause page: resume goes on where the run stopped, retry restarts the level, home returns home. */
public class BackButtonPress {

	DrawString dt = new DrawString();

	/**
	 * The rects are worked out again on each call from the display size, so drawing and hit tests
	 * always use the same area.
	 */
	private Rect resume() {
		return DrawString.place(LoadImage.next, 0.325f, 0.55f);
	}

	private Rect retry() {
		return DrawString.place(LoadImage.retry, 0.4625f, 0.55f);
	}

	private Rect home() {
		return DrawString.place(LoadImage.home, 0.6f, 0.55f);
	}

	public void drawbutton(Canvas canvas) {
		dt.drawPanel(canvas, R.string.paused);
		canvas.drawBitmap(ApplicationView.isNextBtnPressed ? LoadImage.next1 : LoadImage.next, null, resume(), null);
		canvas.drawBitmap(ApplicationView.isRetryBtnPressed ? LoadImage.retry1 : LoadImage.retry, null, retry(), null);
		canvas.drawBitmap(ApplicationView.isMenuBtnPressed ? LoadImage.home1 : LoadImage.home, null, home(), null);
	}

	public void backtouch(MotionEvent e) {
		int x = (int) e.getX(), y = (int) e.getY();
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			ApplicationView.isNextBtnPressed = resume().contains(x, y);
			ApplicationView.isRetryBtnPressed = retry().contains(x, y);
			ApplicationView.isMenuBtnPressed = home().contains(x, y);
		}
		if (e.getAction() == MotionEvent.ACTION_UP) {
			ApplicationView.isNextBtnPressed = false;
			ApplicationView.isRetryBtnPressed = false;
			ApplicationView.isMenuBtnPressed = false;
			if (resume().contains(x, y)) {
				// Resume clears the pause flag and turns updating and touch back on, undoing what
				// the back key set.
				ApplicationView.isBackButtonPress = false;
				ApplicationView.isUpdate = true;
				ApplicationView.isTouchEnable = true;
			} else if (retry().contains(x, y)) {
				ApplicationView.resetGameLevel = true;
			} else if (home().contains(x, y)) {
				((ApplicationView) ((Activity) ApplicationView.ctx).findViewById(R.id.applicationView)).cleanUp();
			}
		}
	}
}
