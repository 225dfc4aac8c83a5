/*
 * Static helpers for level setup, shuffled index picks, and score and time-bonus arithmetic;
 * nothing here keeps state between calls.
 */
package com.galvonor.sexymatch;

import android.util.Log;

import java.util.Date;
import java.util.Random;

public class Utils {
	public static String LOG_TAG = "Utils";
	public static int DEFAULT_LEVEL_EASY = 40;
	public static int DEFAULT_LEVEL_MEDIUM = 60;
	public static int DEFAULT_LEVEL_HARD = 60;
	
	/**
	 * Levels up to 6 use 3 columns by 4 rows with 40 seconds minus 5 per level, so level 6 gets
	 * 15. Levels 7 to 16 use 4 by 4, starting at 60 and losing 4 per level, so level 16 gets 24.
	 * Later levels use 4 columns by 5 rows, starting at 60 and losing 1 per level past 17.
	 */
	public static GameParam getParamOfLevel(int level, int availableLevel) {
		GameParam param = new GameParam();
		param.mLevel = level;
		if (level <= 6) {
			// 3 x 4
			param.mColumns = 3;
			param.mRows = 4;
			param.mCompleteTime = DEFAULT_LEVEL_EASY - (level-1) * 5;
		} else if (level <= 16) {
			//4 x 4
			param.mRows = 4;
			param.mColumns = 4;
			param.mCompleteTime = DEFAULT_LEVEL_MEDIUM - (level-7) * 4;

		} else {
			//4 x 5
			param.mRows = 5;
			param.mColumns = 4;
			param.mCompleteTime = DEFAULT_LEVEL_HARD - (level-17)*1;
		}

		return param;
	}

	/**
	 * Shuffles 0..m-1 by swapping each slot with a random one and returns the first n, so the
	 * picks are distinct. With n above m and assertions off, the copy loop throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static int[] getRandom(int m, int n) {
		assert (m >= n);
		int[] set = new int[m];
		int[] subSet = new int[n];

		for (int i = 0; i < m; i++) {
			set[i] = i;
		}
		Log.d(LOG_TAG, "before random:");
		print(set);
		
		Random random = new Random(new Date().getTime());
		for (int i = 0; i < m; i++) {
			int r = random.nextInt(m);
			int tmp = set[i];
			set[i] = set[r];
			set[r] = tmp;
		}
		Log.d(LOG_TAG, "after random:");
		print(set);

		for (int i = 0; i < n; i++) {
			subSet[i] = set[i];
		}

		return subSet;
	}
	
	private static void print(int[] array){
		int n = array.length;
		for (int i = 0; i < n; i++) {
			Log.d(LOG_TAG, "" + array[i]);
		}
	}
	
	/**
	 * Every mode gives 100 per remaining group, so 3 groups score 300.
	 */
	public static int getScoreForRun(int remainGroups, int mode, int levelNo){
		int score = 0;
		switch (mode) {
		case 1:
			score = remainGroups * 100;
			break;

		case 2:
			score = remainGroups*100;
			break;

		default:
			score = remainGroups * 100;
			break;
		}
		return score;
	}
	
	public static int getTimeBonusForRun(int remainGroups, int mode, int levelNo){
		return remainGroups-1;
	}
	
	public static int getScoreForLeftTime(int leftSecond, int levelNo) {
		return 10 * leftSecond;
	}
	
	/**
	 * Gives two seconds per level plus ten, capped at 60 from level 25 on, so level 5 gets 20.
	 */
	public static int getTimeBonusForLevelComplete(int levelNo){
		int bonus = levelNo*2+10;
		if (bonus > 60) bonus = 60;
		
		return bonus;
	}
}
