/*
 * Draws the settings panel with the sound icon and a home icon, and handles its touches. The sound
 * icon has no pressed state and toggles ApplicationView.isSoundOn on release. It is always drawn
 * from soundon: at full opacity when sound is on, through soundOff when it is off. Home clears
 * isSettingPage, leaving the options page underneath.
 */
package com.ixlanor.jungle.littlekrishna;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

/** The settings page over Options: the sound icon turns the sounds on and off, home goes back. */
public class SettingPage {

	DrawString dt = new DrawString();
	// The sound icon is dimmed while the sounds are off.
	Paint soundOff = new Paint();

	public SettingPage() {
		// Alpha 80 of 255 keeps about a third of the opacity.
		soundOff.setAlpha(80);
	}

	private Rect sound() {
		return DrawString.place(LoadImage.soundon, 0.38f, 0.5f);
	}

	private Rect home() {
		return DrawString.place(LoadImage.home, 0.545f, 0.5f);
	}

	public void settingpageDraw(Canvas canvas) {
		dt.drawPanel(canvas, R.string.settings);
		canvas.drawBitmap(LoadImage.soundon, null, sound(), ApplicationView.isSoundOn ? null : soundOff);
		canvas.drawBitmap(ApplicationView.isMenuBtnPressed ? LoadImage.home1 : LoadImage.home, null, home(), null);
	}

	public void settingtouch(MotionEvent e) {
		int x = (int) e.getX(), y = (int) e.getY();
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			ApplicationView.isMenuBtnPressed = home().contains(x, y);
		}
		if (e.getAction() == MotionEvent.ACTION_UP) {
			ApplicationView.isMenuBtnPressed = false;
			if (sound().contains(x, y)) {
				ApplicationView.isSoundOn = !ApplicationView.isSoundOn;
			} else if (home().contains(x, y)) {
				ApplicationView.isSettingPage = false;
			}
		}
	}
}
