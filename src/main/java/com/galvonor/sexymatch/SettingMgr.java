/*
 * Keeps a top-five score table, the highest unlocked level and an ads-free flag in one private
 * SharedPreferences file. Every getter reads the file afresh. saveScore reloads the five stored
 * scores, slots the new one into the sorted array and writes all five back. The single instance
 * comes from getInstance, and its array is shared by every caller of getScore.
 */
package com.galvonor.sexymatch;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class SettingMgr {
	private static SettingMgr instance = null;

	private static String SETTING_KEY = "setting_key";
	public static String LOG_TAG = "SettingMgr";

	private static String FIRST_SCORE_KEY = "first_scores_key";
	private static String SECOND_SCORE_KEY = "second_scores_key";
	private static String THIRD_SCORE_KEY = "third_scores_key";
	private static String FOURTH_SCORE_KEY = "fourth_scores_key";
	private static String FIFTH_SCORE_KEY = "fifth_scores_key";
	private static String LEVEL_COMPLETE_KEY = "level_complete_key";
	private static String ADS_FREE_KEY = "ads_free_key";
	/**
	 * Sorted from highest at index 0 to lowest at index 4, and reloaded from preferences on each
	 * getScore or saveScore.
	 */
	private long[] high_scores = new long[SCORES_COUNT];
	private int availableLevel = 0;

	private static final int SCORES_COUNT = 5;

	private SettingMgr() {
	}

	public static SettingMgr getInstance() {
		if (instance == null) {
			instance = new SettingMgr();
		}

		return instance;
	}

	/**
	 * Returns the internal array itself, so a later load or save changes what earlier callers
	 * hold.
	 */
	public long[] getScore(Context context) {
		SharedPreferences setting = context.getSharedPreferences(SETTING_KEY,
				Context.MODE_PRIVATE);
		loadScore(setting);

		return high_scores;
	}

	public void saveScore(Context context, long score) {
		SharedPreferences setting = context.getSharedPreferences(SETTING_KEY,
				Context.MODE_PRIVATE);
		// Reloading first makes the insert work on what is stored rather than on an older
		// in-memory copy.
		loadScore(setting);
		printScores();
		insertScore(score);
		printScores();
		// commit writes synchronously, and all five slots are rewritten even when the score did
		// not place.
		setting.edit().putLong(FIRST_SCORE_KEY, high_scores[0])
				.putLong(SECOND_SCORE_KEY, high_scores[1])
				.putLong(THIRD_SCORE_KEY, high_scores[2])
				.putLong(FOURTH_SCORE_KEY, high_scores[3])
				.putLong(FIFTH_SCORE_KEY, high_scores[4]).commit();
	}

	public void loadScore(SharedPreferences setting) {
		high_scores[0] = setting.getLong(FIRST_SCORE_KEY, 0);
		high_scores[1] = setting.getLong(SECOND_SCORE_KEY, 0);
		high_scores[2] = setting.getLong(THIRD_SCORE_KEY, 0);
		high_scores[3] = setting.getLong(FOURTH_SCORE_KEY, 0);
		high_scores[4] = setting.getLong(FIFTH_SCORE_KEY, 0);
	}

	public int getAvailableLevel(Context context) {
		SharedPreferences setting = context.getSharedPreferences(SETTING_KEY,
				Context.MODE_PRIVATE);
		// A fresh install reports level 1 as unlocked.
		this.availableLevel = setting.getInt(LEVEL_COMPLETE_KEY, 1);
		Log.d(LOG_TAG, "get level:" + availableLevel);
		return this.availableLevel;
	}

	public void setAvailableLevel(Context context, int level) {
		SharedPreferences setting = context.getSharedPreferences(SETTING_KEY,
				Context.MODE_PRIVATE);
		// Only raises the stored level, so replaying an earlier level never locks later ones.
		if (level > this.getAvailableLevel(context)) {
			setting.edit().putInt(LEVEL_COMPLETE_KEY, level).commit();
			Log.d(LOG_TAG, "set level:" + level);
		}
	}

	/**
	 * Inserts by shifting entries down from the bottom, which relies on the array being sorted
	 * descending. With 500,400,300,200,100, a score of 350 ends as 500,400,350,300,200 and 100
	 * drops out. A score equal to the lowest entry is not added.
	 */
	private void insertScore(long score) {
		if (score > high_scores[SCORES_COUNT - 1]) {
			high_scores[SCORES_COUNT - 1] = score;
			if (score > high_scores[SCORES_COUNT - 2]) {
				high_scores[SCORES_COUNT - 1] = high_scores[SCORES_COUNT - 2];
				high_scores[SCORES_COUNT - 2] = score;
				if (score > high_scores[SCORES_COUNT - 3]) {
					high_scores[SCORES_COUNT - 2] = high_scores[SCORES_COUNT - 3];
					high_scores[SCORES_COUNT - 3] = score;
					if (score > high_scores[SCORES_COUNT - 4]) {
						high_scores[SCORES_COUNT - 3] = high_scores[SCORES_COUNT - 4];
						high_scores[SCORES_COUNT - 4] = score;
						if (score > high_scores[SCORES_COUNT - 5]) {
							high_scores[SCORES_COUNT - 4] = high_scores[SCORES_COUNT - 5];
							high_scores[SCORES_COUNT - 5] = score;
						}
					}
				}
			}
		}
	}

	public boolean getPaid(Context context) {
		SharedPreferences setting = context.getSharedPreferences(SETTING_KEY,
				Context.MODE_PRIVATE);
		// Defaults to false until setPaid stores a value.
		return setting.getBoolean(ADS_FREE_KEY, false);
	}

	public void setPaid(Context context, boolean isPaid) {
		SharedPreferences setting = context.getSharedPreferences(SETTING_KEY,
				Context.MODE_PRIVATE);
		setting.edit().putBoolean(ADS_FREE_KEY, isPaid).commit();
	}
	
	private void printScores(){
		for (int i = 0; i < SCORES_COUNT; i++) {
			Log.d(LOG_TAG, "" + i + ":" + high_scores[i]);
		}
	}
}
