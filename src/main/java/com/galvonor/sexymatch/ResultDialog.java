/*
 * End-of-round dialog that shows the score and offers retry, next level or rankings. Retry, next
 * and the back key go out as Handler messages with what set to 1, 2 and 3; the ranking button
 * starts RankActivity directly. Callers fill it through setScore and setWon.
 */
package com.galvonor.sexymatch;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ResultDialog extends Dialog implements
		android.view.View.OnClickListener {

	Context mCtx = null;
	private Handler mHandler;
	ImageView mBtNext = null;
	ImageView mBtAgain = null;
	ImageView mBtRank = null;
	TextView mTvScore = null;
	LinearLayout mLlResult = null;
	
	public ResultDialog(Context context, Handler handler) {
		super(context, R.style.result_dialog);
		mCtx = context;
		mHandler = handler;
		// The no-title feature has to be requested before setContentView, since a window refuses
		// feature requests once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.result);
		mBtNext = findViewById(R.id.result_btn_next);
		mBtNext.setOnClickListener(this);
		mBtAgain = findViewById(R.id.result_btn_again);
		mBtAgain.setOnClickListener(this);
		mBtRank = findViewById(R.id.result_btn_rank);
		mBtRank.setOnClickListener(this);
		mTvScore = findViewById(R.id.result_score);
		mLlResult = findViewById(R.id.result_container);
	}

	/**
	 * In mode 1 the sum is spelled out, so 800 and 20 show as 800 + 20 = 820; any other mode shows
	 * only the score.
	 */
	public void setScore(int score, int bonus, int mode) {
		if (mode == 1) {
			mTvScore.setText(score + " + " + bonus + " = " + (score + bonus));
		}else {
			mTvScore.setText(""+score);
		}
	}

	public void setWon(boolean isWon, int mode) {
		// The failed background appears only for a loss in mode 1; next shows only after a win,
		// and ranking only in mode 2.
		mLlResult.setBackgroundResource((!isWon && mode == 1) ? R.drawable.result_failed
				: R.drawable.result_ok);
		mBtNext.setVisibility(isWon ? View.VISIBLE : View.GONE);
		mBtRank.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		// Clicks do not dismiss the dialog here.
		if (v == mBtAgain) {
			Message msg = new Message();
			msg.what = 1;
			mHandler.sendMessage(msg);
		} else if (v == mBtNext) {
			Message msg = new Message();
			msg.what = 2;
			mHandler.sendMessage(msg);
		} else if(v == mBtRank){
			Intent intent = new Intent();
			intent.setClass(mCtx, RankActivity.class);
			mCtx.startActivity(intent);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Only the first back press is taken: it dismisses and sends message 3, while repeats and
		// other keys fall through to Dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			dismiss();
			Message msg = new Message();
			msg.what = 3;
			mHandler.sendMessage(msg);
			handled = true;
		}

		if (!handled) {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}
}
