/*
 * Shows the five stored high scores. onCreate inflates the high-score layout, looks up five text
 * views, then fills them from the array SettingMgr reads from preferences.
 */
package com.galvonor.sexymatch;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class RankActivity extends Activity {
	
	private TextView mTvNo1 = null;
	private TextView mTvNo2 = null;
	private TextView mTvNo3 = null;
	private TextView mTvNo4 = null;
	private TextView mTvNo5 = null;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.high_scores);
        
        // The views must be looked up before init writes to them, or setText would hit null
        // fields.
        initLayout();
        
        init();
	}
	
	private void initLayout(){
		mTvNo1 = findViewById(R.id.score_no1);
		mTvNo2 = findViewById(R.id.score_no2);
		mTvNo3 = findViewById(R.id.score_no3);
		mTvNo4 = findViewById(R.id.score_no4);
		mTvNo5 = findViewById(R.id.score_no5);
	}
	
	private void init(){
		// Index 0 holds the best score, and slots never saved read as 0.
		long[] scores = SettingMgr.getInstance().getScore(this);
		mTvNo1.setText(""+scores[0]);
		mTvNo2.setText(""+scores[1]);
		mTvNo3.setText(""+scores[2]);
		mTvNo4.setText(""+scores[3]);
		mTvNo5.setText(""+scores[4]);
	}
	
	/**
	 * Formats seconds as zero-padded mm:ss, so 125 gives 02:05; anything from 3600 up is shown as
	 * 59:59.
	 */
	private String getTime(long second){
		String retString = "";
		if (second >= 3600) {
			retString = "59:59";
		}else{
			int minute = (int) second/60;
			int leftSecond = (int)second%60;
			retString = minute<10?"0":"";
			retString+=minute+":";
			
			retString += leftSecond<10?"0":"";
			retString+=leftSecond;
		}
		
		return retString;
	}
	
	@Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
