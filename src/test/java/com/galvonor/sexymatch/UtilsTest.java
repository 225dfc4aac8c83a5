/*
 * Robolectric tests of Utils' level table, random draw and level-complete bonus. assertParam asks
 * for a level with 1 as the second argument and checks every field of the result.
 */
package com.galvonor.sexymatch;

import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

	private static void assertParam(int level, int rows, int columns, int time) {
		GameParam param = Utils.getParamOfLevel(level, 1);
		assertEquals(level, param.mLevel);
		assertEquals(rows, param.mRows);
		assertEquals(columns, param.mColumns);
		assertEquals(time, param.mCompleteTime);
	}

	@Test
	public void levelBandsChangeBoardAndTimeAtTheirEdges() {
		// Boards grow at levels 7 and 17, and at each of those the clock goes back to 60 seconds.
		assertParam(6, 4, 3, 15);
		assertParam(7, 4, 4, 60);
		assertParam(16, 4, 4, 24);
		assertParam(17, 5, 4, 60);
		assertParam(77, 5, 4, 0);
	}

	@Test
	public void randomGivesDistinctValuesInRange() {
		int[] values = Utils.getRandom(48, 10);
		Set<Integer> distinct = new HashSet<>();
		for (int value : values) {
			assertTrue(value >= 0 && value < 48);
			distinct.add(value);
		}
		// Ten distinct values from ten draws show that no draw repeats.
		assertEquals(10, distinct.size());
	}

	@Test
	public void levelCompleteBonusStopsAtSixty() {
		// The bonus is 58 at level 24 and reaches 60 at level 25.
		assertEquals(58, Utils.getTimeBonusForLevelComplete(24));
		assertEquals(60, Utils.getTimeBonusForLevelComplete(25));
	}
}
