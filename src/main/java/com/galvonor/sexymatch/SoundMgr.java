/*
 * Loads four short effects into a SoundPool when constructed and plays them by the SOUND_
 * constants, which the map turns into the pool's sound ids.
 */
package com.galvonor.sexymatch;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundMgr {
	
	public static final int SOUND_CLICK = 1;
	public static final int SOUND_WIN = 2;
	public static final int SOUND_LOSE = 3;
	public static final int SOUND_GONE = 4;

	private static final String LOG_TAG = null;
	private SoundPool soundPool;
	private HashMap<Integer, Integer> soundPoolMap;
	private static SoundMgr instance = null;
	private static final int MAX_STREAM = 4;
	
	private Context mCtx = null;
	
	public SoundMgr(Context context) {
		this.mCtx = context;
		initSounds();
	}

	private void initSounds() {
		// Up to four effects can play at once on the music stream.
		soundPool = new SoundPool(MAX_STREAM, AudioManager.STREAM_MUSIC, 100);
		soundPoolMap = new HashMap<Integer, Integer>();
		soundPoolMap.put(SOUND_CLICK, soundPool.load(mCtx, R.raw.click, 1));
		soundPoolMap.put(SOUND_WIN, soundPool.load(mCtx, R.raw.success, 1));
		soundPoolMap.put(SOUND_LOSE, soundPool.load(mCtx, R.raw.fail, 1));
		soundPoolMap.put(SOUND_GONE, soundPool.load(mCtx, R.raw.gone, 1));
	}

	/**
	 * Plays once at normal rate and priority 1, using the current music-stream volume for both
	 * channels. A value other than the four constants gets null from the map and fails when
	 * unboxed.
	 */
	public void playSound(int sound) {
		AudioManager mgr = (AudioManager) mCtx.getSystemService(Context.AUDIO_SERVICE);
        int streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
        soundPool.play(soundPoolMap.get(sound), streamVolume, streamVolume, 1, 0, 1f);
	}
}
