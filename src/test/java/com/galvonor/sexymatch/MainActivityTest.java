/*
 * Robolectric test that clicks each menu button and checks the intent it starts. It builds
 * GameActivity from the caught intents to see which level each mode opens with.
 */
package com.galvonor.sexymatch;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void menuButtonsStartWhatTheyName() {
		Activity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		// With level 3 opened, the plain start should begin at 3 while the timed start still
		// begins at 1.
		SettingMgr.getInstance().setAvailableLevel(menu, 3);

		menu.findViewById(R.id.btn_start).performClick();
		Intent start = shadowOf(menu).getNextStartedActivity();
		Activity game = Robolectric.buildActivity(GameActivity.class, start).setup().get();
		assertEquals("Level 3", GameActivityTest.text(game.getWindow().getDecorView(), R.id.game_level));
		assertEquals(1, start.getIntExtra(GameActivity.MODE_KEY, 0));

		menu.findViewById(R.id.btn_time_start).performClick();
		Intent timeStart = shadowOf(menu).getNextStartedActivity();
		game = Robolectric.buildActivity(GameActivity.class, timeStart).setup().get();
		assertEquals("Level 1", GameActivityTest.text(game.getWindow().getDecorView(), R.id.game_level));
		assertEquals(2, timeStart.getIntExtra(GameActivity.MODE_KEY, 0));

		menu.findViewById(R.id.main_score).performClick();
		assertEquals(RankActivity.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		// The menu's main_more view is expected to stay hidden.
		assertEquals(View.GONE, menu.findViewById(R.id.main_more).getVisibility());
	}
}
