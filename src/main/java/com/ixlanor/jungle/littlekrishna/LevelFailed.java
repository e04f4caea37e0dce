/*
 * Draws the failed-level panel with retry and home buttons and handles touch down and touch up
 * separately. onTouchDown only highlights the button under the finger. onTouchUp clears both
 * highlights and acts only when the release lands on a button: it sets resetGameLevel, or it calls
 * cleanUp on the view found in the activity.
 */
package com.ixlanor.jungle.littlekrishna;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Rect;

/** The page over a failed level: retry starts the level again, home returns to the home page. */
public class LevelFailed {

	DrawString dt = new DrawString();

	private Rect retry() {
		return DrawString.place(LoadImage.retry, 0.38f, 0.55f);
	}

	private Rect home() {
		return DrawString.place(LoadImage.home, 0.545f, 0.55f);
	}

	public void onlevelFailed(Canvas canvas) {
		dt.drawPanel(canvas, R.string.level_failed);
		canvas.drawBitmap(ApplicationView.isRetryBtnPressed ? LoadImage.retry1 : LoadImage.retry, null, retry(), null);
		canvas.drawBitmap(ApplicationView.isMenuBtnPressed ? LoadImage.home1 : LoadImage.home, null, home(), null);
	}

	public void onTouchDown(int x, int y) {
		ApplicationView.isRetryBtnPressed = retry().contains(x, y);
		ApplicationView.isMenuBtnPressed = home().contains(x, y);
	}

	public void onTouchUp(int x, int y) {
		ApplicationView.isRetryBtnPressed = false;
		ApplicationView.isMenuBtnPressed = false;
		if (retry().contains(x, y)) {
			ApplicationView.resetGameLevel = true;
		} else if (home().contains(x, y)) {
			((ApplicationView) ((Activity) ApplicationView.ctx).findViewById(R.id.applicationView)).cleanUp();
		}
	}
}
