/*
 * Loads the game's sounds into one SoundPool and plays them by their index into SOUNDS. initSounds
 * must run before loadAudio, and loadAudio before any playAudio.
 */
package com.ixlanor.jungle.littlekrishna;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

/** The game's short sounds on one SoundPool, played by index: 0 rise, 1 coin, 2 level failed, 4 hit, 5 diamond, 6 bonus. */
public class Audio {

	// Index 3 is never played, so it has no sound.
	private static final int[] SOUNDS = { R.raw.rise, R.raw.coin, R.raw.failed, 0, R.raw.hit, R.raw.diamond, R.raw.bonus };
	private static Audio instance;
	private static Context context;
	static SoundPool soundPool;
	/**
	 * soundIds holds the pool's load ids; streamIds holds the stream id of each index's latest
	 * play, which stopAudio stops.
	 */
	private static int[] soundIds = new int[SOUNDS.length];
	private static int[] streamIds = new int[SOUNDS.length];

	public static Audio getInstance() {
		if (instance == null)
			instance = new Audio();
		return instance;
	}

	public static void initSounds(Context ctx) {
		context = ctx;
		soundPool = new SoundPool(SOUNDS.length, AudioManager.STREAM_MUSIC, 0);
	}

	public static void loadAudio() {
		for (int i = 0; i < SOUNDS.length; i++) {
			// A zero resource is not loaded, and its soundId stays 0.
			if (SOUNDS[i] != 0)
				soundIds[i] = soundPool.load(context, SOUNDS[i], 1);
		}
	}

	public static void playAudio(int index) {
		streamIds[index] = soundPool.play(soundIds[index], 1f, 1f, 1, 0, 1f);
	}

	public static void stopAudio(int index) {
		soundPool.stop(streamIds[index]);
	}
}
