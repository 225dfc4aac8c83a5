/*
 * Robolectric tests drive GameActivity through real taps and a paused main-looper clock, then read
 * the board, status texts, the latest dialog and played sounds. The helpers find cards through the
 * table's rows, match cards by their drawable's ConstantState, and reach the SoundPool by
 * reflection. MainActivityTest and RankActivityTest reuse text. Expected numbers come from level
 * 1's twelve cards and 40-second clock.
 */
package com.galvonor.sexymatch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.SoundPool;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	static GameActivity start(int mode) {
		Intent intent = new Intent().putExtra(GameActivity.MODE_KEY, mode);
		return Robolectric.buildActivity(GameActivity.class, intent).setup().get();
	}

	static List<View> cards(Activity activity) {
		List<View> cards = new ArrayList<>();
		ViewGroup table = activity.findViewById(R.id.game_table);
		for (int r = 0; r < table.getChildCount(); r++) {
			ViewGroup row = (ViewGroup) table.getChildAt(r);
			for (int c = 0; c < row.getChildCount(); c++) {
				cards.add(row.getChildAt(c));
			}
		}
		return cards;
	}

	static boolean faceDown(View card) {
		return card.getVisibility() == View.VISIBLE
				&& card.findViewById(R.id.item_hide).getVisibility() == View.VISIBLE;
	}

	/**
	 * Cards showing the same resource share one ConstantState, which the HashMap keys and the ==
	 * in a test rely on to match alike faces.
	 */
	static Drawable.ConstantState face(View card) {
		return ((ImageView) card.findViewById(R.id.item_show)).getDrawable().getConstantState();
	}

	/** Taps the first n pairs of alike faces on the board, taken or not. */
	static void tapPairs(Activity activity, int n) {
		Map<Drawable.ConstantState, View> seen = new HashMap<>();
		for (View card : cards(activity)) {
			// put returns the card seen earlier with the same face, so the second card of each
			// pair fires the taps; n-- is only evaluated for twins, and once it reaches 0 later
			// pairs are passed over.
			View twin = seen.put(face(card), card);
			if (twin != null && n-- > 0) {
				twin.performClick();
				card.performClick();
			}
		}
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/**
	 * Advances the paused main looper's clock, running every tick and turn-down due within that
	 * span.
	 */
	static void pass(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/**
	 * Reaches the private mSoundMgr and its soundPool by reflection to get the shadow that records
	 * which raw resources were played.
	 */
	static ShadowSoundPool sounds(GameActivity activity) throws Exception {
		Field mgr = GameActivity.class.getDeclaredField("mSoundMgr");
		mgr.setAccessible(true);
		Field pool = SoundMgr.class.getDeclaredField("soundPool");
		pool.setAccessible(true);
		return shadowOf((SoundPool) pool.get(mgr.get(activity)));
	}

	@Test
	public void wonLevelShowsScoreWithBonusOpensAndDealsNextLevel() throws Exception {
		GameActivity game = start(1);
		View screen = game.getWindow().getDecorView();
		// Six pairs clear level 1's twelve cards, ending mode 1 in a win before any second has
		// passed.
		tapPairs(game, 6);
		assertTrue(sounds(game).wasResourcePlayed(R.raw.click));
		assertTrue(sounds(game).wasResourcePlayed(R.raw.gone));
		assertTrue(sounds(game).wasResourcePlayed(R.raw.success));

		Dialog dialog = ShadowDialog.getLatestDialog();
		View result = dialog.getWindow().getDecorView();
		assertTrue(dialog.isShowing());
		// 6 pairs give 600 + 500 + ... + 100; 40 seconds left give 400.
		assertEquals("2100 + 400 = 2500", text(result, R.id.result_score));
		assertEquals(View.VISIBLE, result.findViewById(R.id.result_btn_next).getVisibility());
		assertEquals(View.GONE, result.findViewById(R.id.result_btn_rank).getVisibility());
		// Winning level 1 opens level 2 for later starts.
		assertEquals(2, SettingMgr.getInstance().getAvailableLevel(game));

		result.findViewById(R.id.result_btn_next).performClick();
		// Next only posts a message to the Handler; idle runs it before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertEquals("Level 2", text(screen, R.id.game_level));
		assertEquals("Time 35", text(screen, R.id.game_time));
		assertTrue(faceDown(cards(game).get(0)));
	}

	@Test
	public void lostLevelShowsFailedWithoutNextAndAgainDealsItAfresh() throws Exception {
		GameActivity game = start(1);
		View screen = game.getWindow().getDecorView();
		tapPairs(game, 1);
		// One second short of the 40-second clock, nothing has ended yet.
		pass(39);
		assertFalse(sounds(game).wasResourcePlayed(R.raw.fail));
		pass(1);
		assertTrue(sounds(game).wasResourcePlayed(R.raw.fail));

		Dialog dialog = ShadowDialog.getLatestDialog();
		View result = dialog.getWindow().getDecorView();
		assertTrue(dialog.isShowing());
		// A loss adds no left-time bonus, so only the one pair's 600 counts.
		assertEquals("600 + 0 = 600", text(result, R.id.result_score));
		assertEquals(View.GONE, result.findViewById(R.id.result_btn_next).getVisibility());
		// A loss opens no new level.
		assertEquals(1, SettingMgr.getInstance().getAvailableLevel(game));

		result.findViewById(R.id.result_btn_again).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertEquals("Level 1", text(screen, R.id.game_level));
		assertEquals("0", text(screen, R.id.game_score));
		assertEquals("Time 40", text(screen, R.id.game_time));
		for (View card : cards(game)) {
			assertTrue(faceDown(card));
		}
		// After Again the clock runs on its own again.
		pass(1);
		assertEquals("Time 39", text(screen, R.id.game_time));
	}

	@Test
	public void backOnTheDialogLeavesTheGame() {
		GameActivity game = start(1);
		// Running out level 1's 40 seconds brings up the result dialog.
		pass(40);
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertTrue(game.isFinishing());
	}

	@Test
	public void adSlotFollowsThePaidFlag() {
		// A fresh install is unpaid, so the ad slot shows.
		assertEquals(View.VISIBLE, start(1).findViewById(R.id.ad).getVisibility());
		SettingMgr.getInstance().setPaid(RuntimeEnvironment.getApplication(), true);
		assertEquals(View.GONE, start(1).findViewById(R.id.ad).getVisibility());
	}

	@Test
	public void unalikeCardsTurnDownAndCardsUpOrTakenTakeNoTap() {
		GameActivity game = start(1);
		List<View> cards = cards(game);
		View first = cards.get(0);
		// Removes first and its twin, so the cards left cannot match first.
		cards.removeIf(card -> face(card) == face(first));
		first.performClick();
		// A second tap on a card already up is ignored.
		first.performClick();
		// This card is unlike first and becomes the second card up; the next tap comes while two
		// are up and is refused.
		cards.get(0).performClick();
		cards.get(1).performClick();
		assertFalse(faceDown(cards.get(0)));
		assertTrue(faceDown(cards.get(1)));
		// The 500 ms turn-down falls due within this second.
		pass(1);
		assertTrue(faceDown(first));
		assertTrue(faceDown(cards.get(0)));

		// Both calls tap the same first pair; the second finds it taken, so the score stays at one
		// pair's 600.
		tapPairs(game, 1);
		tapPairs(game, 1);
		assertEquals("600", text(game.getWindow().getDecorView(), R.id.game_score));
	}

	@Test
	public void timeModeRunsOutSavesScoreAndRankListsIt() {
		// Two saved scores, so the run's 600 should be listed between them.
		SettingMgr.getInstance().saveScore(RuntimeEnvironment.getApplication(), 1000);
		SettingMgr.getInstance().saveScore(RuntimeEnvironment.getApplication(), 100);
		GameActivity game = start(2);
		tapPairs(game, 1);
		// 40 seconds for level 1 and 5 for the pair taken with 6 left
		pass(44);
		// One second is still on the clock, so no dialog yet.
		assertNull(ShadowDialog.getLatestDialog());
		pass(1);

		View result = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		assertEquals("600", text(result, R.id.result_score));
		assertEquals(View.GONE, result.findViewById(R.id.result_btn_next).getVisibility());
		// Rank starts RankActivity, built here from the caught intent.
		result.findViewById(R.id.result_btn_rank).performClick();
		Intent rank = shadowOf(game).getNextStartedActivity();
		assertEquals(RankActivity.class.getName(), rank.getComponent().getClassName());
		View scores = Robolectric.buildActivity(RankActivity.class, rank).setup().get().getWindow().getDecorView();
		assertEquals("1000", text(scores, R.id.score_no1));
		assertEquals("600", text(scores, R.id.score_no2));
		assertEquals("100", text(scores, R.id.score_no3));
	}

	@Test
	public void timeModeClearedBoardAddsBonusAndDealsNextLevel() {
		GameActivity game = start(2);
		View screen = game.getWindow().getDecorView();
		// Clearing level 1 in mode 2 deals level 2 straight away, with no dialog.
		tapPairs(game, 6);
		assertEquals("Level 2", text(screen, R.id.game_level));
		assertEquals("2100", text(screen, R.id.game_score));
		// 40 + pair bonuses 5 + 4 + 3 + 2 + 1 + 0 + level bonus 12
		assertEquals("Time 67", text(screen, R.id.game_time));
		assertNull(ShadowDialog.getLatestDialog());
		// Level 2's board also has twelve cards.
		assertEquals(12, cards(game).size());
		for (View card : cards(game)) {
			assertTrue(faceDown(card));
		}
	}
}
