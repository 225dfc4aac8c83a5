/*
 * Deals a grid of face-down cards with each drawn face on exactly two cells, lets taps turn them
 * up two at a time and takes alike pairs. Meanwhile a main-thread Handler ticks a one-second clock
 * and turns unalike pairs back down after 500 ms. Taps and Handler messages share mFirst, mSecond,
 * mFaces and mCards. ResultDialog's buttons post back into the same Handler, which restarts the
 * game, advances a level or finishes.
 */
package com.galvonor.sexymatch;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

/**
 * Mode 1 plays one level against its clock. Mode 2 starts at level 1 and runs clock and score on
 * across boards until the time is out.
 */
public class GameActivity extends Activity implements View.OnClickListener {

	/**
	 * Intent extra read in onCreate: 1 plays a single level, 2 the timed run, and an absent extra
	 * counts as 1.
	 */
	public static final String MODE_KEY = "mode";
	// 1, 2 and 3 are ResultDialog's Again, Next and Back.
	private static final int MSG_TICK = 4;
	private static final int MSG_TURN_DOWN = 5;

	private TextView mTvLevel = null;
	private TextView mTvScore = null;
	private TextView mTvTime = null;
	private ProgressBar mPbTime = null;
	private TableLayout mTlTable = null;
	private ResultDialog mResultDialog = null;
	private SoundMgr mSoundMgr = null;

	/**
	 * Picks the start level, what Again restarts and whether a cleared board ends the game.
	 */
	private int mMode = 1;
	private GameParam mParam = null;
	private int mScore = 0;
	/**
	 * Seconds on the clock; tick counts it down and mode 2 bonuses raise it.
	 */
	private int mLeftTime = 0;
	/**
	 * Pairs still on the board; a pair's score and bonus are read from it before it is lowered.
	 */
	private int mRemainGroups = 0;
	// the face of each card, an index into R.array.position
	private int[] mFaces = null;
	/**
	 * Card views indexed r * columns + c, the same index as mFaces and as each view's tag.
	 */
	private View[] mCards = null;
	// the cards turned up and not yet taken, -1 for none
	private int mFirst = -1;
	private int mSecond = -1;

	/**
	 * Messages run on the main thread between taps, so they never interleave with onClick.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				mResultDialog.dismiss();
				// Again: mode 1 replays the same level, mode 2 restarts the run from level 1.
				startGame(mMode == 1 ? mParam.mLevel : 1);
				break;
			case 2:
				mResultDialog.dismiss();
				startGame(mParam.mLevel + 1);
				break;
			case 3:
				finish();
				break;
			case MSG_TICK:
				tick();
				break;
			case MSG_TURN_DOWN:
				// Only reached while mFirst and mSecond are both set, since deal drops any pending
				// turn-down when it resets them; clearing both lets onClick accept taps again.
				mCards[mFirst].findViewById(R.id.item_hide).setVisibility(View.VISIBLE);
				mCards[mSecond].findViewById(R.id.item_hide).setVisibility(View.VISIBLE);
				mFirst = -1;
				mSecond = -1;
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game);

		initLayout();

		mMode = getIntent().getIntExtra(MODE_KEY, 1);
		mSoundMgr = new SoundMgr(this);
		// The dialog reports its buttons by posting what 1 to 3 to mHandler.
		mResultDialog = new ResultDialog(this, mHandler);
		// Mode 1 opens at the highest level reached so far.
		startGame(mMode == 1 ? SettingMgr.getInstance().getAvailableLevel(this) : 1);
	}

	private void initLayout() {
		mTvLevel = findViewById(R.id.game_level);
		mTvScore = findViewById(R.id.game_score);
		mTvTime = findViewById(R.id.game_time);
		mPbTime = findViewById(R.id.game_progress);
		mTlTable = findViewById(R.id.game_table);
		findViewById(R.id.ad).setVisibility(
				SettingMgr.getInstance().getPaid(this) ? View.GONE : View.VISIBLE);
	}

	private void startGame(int level) {
		mScore = 0;
		// deal must come first: it sets mParam, which the clock and status then read.
		deal(level);
		mLeftTime = mParam.mCompleteTime;
		showStatus();
		// Drops any tick still pending so only one countdown runs; two chains would take two
		// seconds off per second.
		mHandler.removeMessages(MSG_TICK);
		mHandler.sendEmptyMessageDelayed(MSG_TICK, 1000);
	}

	private void deal(int level) {
		mParam = Utils.getParamOfLevel(level,
				SettingMgr.getInstance().getAvailableLevel(this));
		int count = mParam.mRows * mParam.mColumns;
		mRemainGroups = count / 2;
		TypedArray positions = getResources().obtainTypedArray(R.array.position);
		// faces holds mRemainGroups distinct indexes into R.array.position, and places is a
		// shuffle of 0..count-1.
		int[] faces = Utils.getRandom(positions.length(), mRemainGroups);
		int[] places = Utils.getRandom(count, count);
		mFaces = new int[count];
		// Entries 2k and 2k+1 share faces[k], so each drawn face lands on two cells; with count
		// 12, i = 0 and 1 put faces[0] at places[0] and places[1].
		for (int i = 0; i < count; i++) {
			mFaces[places[i]] = faces[i / 2];
		}
		// A turn-down left over from the old board would otherwise cover cards of the new one.
		mHandler.removeMessages(MSG_TURN_DOWN);
		mFirst = -1;
		mSecond = -1;

		mCards = new View[count];
		mTlTable.removeAllViews();
		for (int r = 0; r < mParam.mRows; r++) {
			TableRow row = new TableRow(this);
			for (int c = 0; c < mParam.mColumns; c++) {
				int i = r * mParam.mColumns + c;
				// Inflated against the row so its layout params suit a TableRow, then added by
				// hand below.
				mCards[i] = getLayoutInflater().inflate(R.layout.test_item, row, false);
				((ImageView) mCards[i].findViewById(R.id.item_show))
						.setImageResource(positions.getResourceId(mFaces[i], 0));
				mCards[i].setTag(i);
				mCards[i].setOnClickListener(this);
				row.addView(mCards[i]);
			}
			mTlTable.addView(row);
		}
		positions.recycle();
		mPbTime.setMax(mParam.mCompleteTime);
	}

	@Override
	public void onClick(View v) {
		int i = (Integer) v.getTag();
		View hide = v.findViewById(R.id.item_hide);
		// A card that is up or gone, or a third while two unalike are up, takes no tap.
		if (hide.getVisibility() != View.VISIBLE || v.getVisibility() != View.VISIBLE
				|| mSecond >= 0) {
			return;
		}
		hide.setVisibility(View.INVISIBLE);
		mSoundMgr.playSound(SoundMgr.SOUND_CLICK);
		if (mFirst < 0) {
			mFirst = i;
			return;
		}
		// An unlike pair stays up 500 ms before MSG_TURN_DOWN covers both; mSecond blocks all taps
		// until then.
		if (mFaces[mFirst] != mFaces[i]) {
			mSecond = i;
			mHandler.sendEmptyMessageDelayed(MSG_TURN_DOWN, 500);
			return;
		}

		// INVISIBLE keeps the taken cards' cells, so the grid does not shift.
		mCards[mFirst].setVisibility(View.INVISIBLE);
		v.setVisibility(View.INVISIBLE);
		mFirst = -1;
		mSoundMgr.playSound(SoundMgr.SOUND_GONE);
		// Read before the decrement; at level 1 the tests expect 600 for the first pair, with 6
		// left, down to 100 for the last.
		mScore += Utils.getScoreForRun(mRemainGroups, mMode, mParam.mLevel);
		if (mMode == 2) {
			mLeftTime += Utils.getTimeBonusForRun(mRemainGroups, mMode, mParam.mLevel);
		}
		mRemainGroups--;
		// Mode 2 deals the next level into the running clock; mode 1 stops and shows the win.
		if (mRemainGroups == 0) {
			if (mMode == 2) {
				mLeftTime += Utils.getTimeBonusForLevelComplete(mParam.mLevel);
				deal(mParam.mLevel + 1);
			} else {
				won();
			}
		}
		showStatus();
	}

	private void won() {
		// Stopping the clock fixes mLeftTime for the left-time bonus; at level 1 the tests expect
		// 400 for 40 seconds.
		mHandler.removeMessages(MSG_TICK);
		mSoundMgr.playSound(SoundMgr.SOUND_WIN);
		// Opens the next level for later mode 1 starts.
		SettingMgr.getInstance().setAvailableLevel(this, mParam.mLevel + 1);
		mResultDialog.setScore(mScore,
				Utils.getScoreForLeftTime(mLeftTime, mParam.mLevel), 1);
		mResultDialog.setWon(true, 1);
		mResultDialog.show();
	}

	private void tick() {
		mLeftTime--;
		showStatus();
		// The chain goes on only while time is left; at 0 it stops and the game is lost.
		if (mLeftTime > 0) {
			mHandler.sendEmptyMessageDelayed(MSG_TICK, 1000);
			return;
		}
		mSoundMgr.playSound(SoundMgr.SOUND_LOSE);
		if (mMode == 2) {
			// Only mode 2 runs enter the high-score list.
			SettingMgr.getInstance().saveScore(this, mScore);
		}
		mResultDialog.setScore(mScore, 0, mMode);
		mResultDialog.setWon(false, mMode);
		mResultDialog.show();
	}

	private void showStatus() {
		mTvLevel.setText(getString(R.string.game_level, mParam.mLevel));
		mTvScore.setText("" + mScore);
		mTvTime.setText(getString(R.string.game_time, mLeftTime));
		mPbTime.setProgress(mLeftTime);
	}

	@Override
	protected void onDestroy() {
		// Drops pending ticks and turn-downs so none runs after the activity is gone.
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
