/*
 * Robolectric tests of SettingMgr's five-place high-score table and its opened level. They use the
 * test application as context, so saves persist across calls within a test.
 */
package com.galvonor.sexymatch;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SettingMgrTest {

	private final Context mCtx = RuntimeEnvironment.getApplication();
	private final SettingMgr mMgr = SettingMgr.getInstance();

	@Test
	public void scoresKeepTheFiveHighestInOrder() {
		for (long score : new long[] { 500, 400, 300, 200, 100 }) {
			mMgr.saveScore(mCtx, score);
		}
		// 350 goes between 400 and 300 and pushes 100, the lowest, out.
		mMgr.saveScore(mCtx, 350);
		assertArrayEquals(new long[] { 500, 400, 350, 300, 200 }, mMgr.getScore(mCtx));
		// equal to the fifth is not above it, so it is dropped
		mMgr.saveScore(mCtx, 200);
		mMgr.saveScore(mCtx, 50);
		assertArrayEquals(new long[] { 500, 400, 350, 300, 200 }, mMgr.getScore(mCtx));
		// equal to a stored one goes below it and pushes the fifth out
		mMgr.saveScore(mCtx, 400);
		assertArrayEquals(new long[] { 500, 400, 400, 350, 300 }, mMgr.getScore(mCtx));
		// A new highest score goes on top and drops the last 300.
		mMgr.saveScore(mCtx, 900);
		assertArrayEquals(new long[] { 900, 500, 400, 400, 350 }, mMgr.getScore(mCtx));
	}

	@Test
	public void openLevelStartsAtOneAndOnlyRises() {
		// Unset, the opened level reads 1, and a later lower set is ignored.
		assertEquals(1, mMgr.getAvailableLevel(mCtx));
		mMgr.setAvailableLevel(mCtx, 4);
		assertEquals(4, mMgr.getAvailableLevel(mCtx));
		mMgr.setAvailableLevel(mCtx, 2);
		assertEquals(4, mMgr.getAvailableLevel(mCtx));
	}
}
