/*
 * Holds the game's shared state in statics that ApplicationView and the pages read: the audio
 * manager, one bold sans-serif face for all text, and the saved lives and unlocked level. onCreate
 * loads lives and level from the activity's private preferences, and saveState writes them back.
 * The back key only flips page flags on ApplicationView, which the view acts on in its next frame.
 */
package com.ixlanor.jungle.littlekrishna;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * The launcher. Its statics are read by ApplicationView's constructor, so onCreate sets them before
 * the layout is inflated.
 */
public class AppActivity extends Activity {

	static AudioManager audio;
	static int life;
	static int gameLevel;
	static Typeface text;
	static Paint cls;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		audio = (AudioManager) getSystemService(AUDIO_SERVICE);
		text = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
		cls = new Paint();
		getState();
		setContentView(R.layout.main);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back closes the settings or options page that is open, opens the exit page on the
			// home page, and pauses the run as the pause icon does.
			if (ApplicationView.isSettingPage) {
				ApplicationView.isSettingPage = false;
			} else if (ApplicationView.isOptionPage) {
				Options.close();
			} else if (ApplicationView.ishomepage) {
				ApplicationView.isexitpage = true;
			} else {
				ApplicationView.isBackButtonPress = true;
				ApplicationView.isUpdate = false;
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void saveState() {
		// commit writes synchronously, so both values are stored by the time saveState returns.
		getPreferences(MODE_PRIVATE).edit().putInt("life", life).putInt("gameLevel", gameLevel).commit();
	}

	public void getState() {
		SharedPreferences pref = getPreferences(MODE_PRIVATE);
		// A first run has no stored keys, so it starts with zero lives and level 1.
		life = pref.getInt("life", 0);
		gameLevel = pref.getInt("gameLevel", 1);
	}
}
