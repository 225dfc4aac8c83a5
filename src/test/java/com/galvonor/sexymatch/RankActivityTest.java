/*
 * Robolectric test that builds RankActivity and reads its five score texts from top to bottom.
 * shown builds a fresh activity on each call, so the second read sees scores saved after the
 * first.
 */
package com.galvonor.sexymatch;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertArrayEquals;

@RunWith(RobolectricTestRunner.class)
public class RankActivityTest {

	private static String[] shown() {
		Activity rank = Robolectric.buildActivity(RankActivity.class).setup().get();
		int[] ids = { R.id.score_no1, R.id.score_no2, R.id.score_no3, R.id.score_no4, R.id.score_no5 };
		String[] shown = new String[ids.length];
		for (int i = 0; i < ids.length; i++) {
			shown[i] = GameActivityTest.text(rank.getWindow().getDecorView(), ids[i]);
		}
		return shown;
	}

	@Test
	public void showsZerosOnAFreshInstallThenSavedScoresHighestFirst() {
		assertArrayEquals(new String[] { "0", "0", "0", "0", "0" }, shown());
		// Saved out of order; the list should show them highest first, with the empty fifth slot
		// at 0.
		for (long score : new long[] { 300, 500, 100, 400 }) {
			SettingMgr.getInstance().saveScore(RuntimeEnvironment.getApplication(), score);
		}
		assertArrayEquals(new String[] { "500", "400", "300", "100", "0" }, shown());
	}
}
