/*
 * Draws the options panel with a word button for settings and a home icon. Touches are ignored
 * until isOptionTouch is set. close clears that flag along with the page flag and turns the home
 * page's touches back on, so one cleanup serves both this page's home button and the back key in
 * AppActivity.
 */
package com.ixlanor.jungle.littlekrishna;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

/** The options page over the home page: settings opens SettingPage, home closes this page. */
public class Options {

	/**
	 * Static, so close can clear it without an instance.
	 */
	static boolean isOptionTouch = false;
	DrawString dt = new DrawString();
	boolean isSettingsPressed = false;

	private Rect settings() {
		return DrawString.place(LoadImage.menubar, 0.375f, 0.4f);
	}

	private Rect home() {
		return DrawString.place(LoadImage.home, 0.4625f, 0.65f);
	}

	public void drawOptionPage(Canvas canvas) {
		dt.drawPanel(canvas, R.string.options);
		dt.drawButton(canvas, R.string.settings, isSettingsPressed, settings());
		canvas.drawBitmap(ApplicationView.isMenuBtnPressed ? LoadImage.home1 : LoadImage.home, null, home(), null);
	}

	public void optionTouch(MotionEvent e) {
		if (!isOptionTouch)
			return;
		int x = (int) e.getX(), y = (int) e.getY();
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			isSettingsPressed = settings().contains(x, y);
			ApplicationView.isMenuBtnPressed = home().contains(x, y);
		}
		if (e.getAction() == MotionEvent.ACTION_UP) {
			isSettingsPressed = false;
			ApplicationView.isMenuBtnPressed = false;
			// Opening settings leaves isOptionPage set, so closing settings returns to this page.
			if (settings().contains(x, y)) {
				ApplicationView.isSettingPage = true;
			} else if (home().contains(x, y)) {
				close();
			}
		}
	}

	/** Closes this page; the home buttons work again. */
	static void close() {
		ApplicationView.isOptionPage = false;
		isOptionTouch = false;
		MainPage.isHomeTouch = true;
	}
}
