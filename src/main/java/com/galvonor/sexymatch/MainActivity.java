/*
 * Menu screen whose three buttons open other screens: the score button opens RankActivity, and
 * either start button opens GameActivity with its mode in the intent.
 */
package com.galvonor.sexymatch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class MainActivity extends Activity implements View.OnClickListener {

	private View mBtStart = null;
	private View mBtTimeStart = null;
	private View mBtScore = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		initLayout();
	}

	private void initLayout() {
		mBtStart = findViewById(R.id.btn_start);
		mBtStart.setOnClickListener(this);
		mBtTimeStart = findViewById(R.id.btn_time_start);
		mBtTimeStart.setOnClickListener(this);
		mBtScore = findViewById(R.id.main_score);
		mBtScore.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		if (v == mBtScore) {
			intent.setClass(this, RankActivity.class);
		} else {
			intent.setClass(this, GameActivity.class);
			// Only the three buttons use this listener, so anything but the plain start button is
			// the timed start and gets mode 2.
			intent.putExtra(GameActivity.MODE_KEY, v == mBtStart ? 1 : 2);
		}
		startActivity(intent);
	}
}
