/*
 * Shows the splash layout, creates the bundled database when its check fails, then after three
 * seconds opens SMS_Category and closes itself.
 */
package com.cynonia.sms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.cynonia.database.Database_Helper;

import java.io.IOException;

public class SplashScreen extends Activity{

	/**
	 * Public and static so other screens can reach the helper; null until this screen's onCreate
	 * runs.
	 */
	public static Database_Helper db = null;
	MyCount mc;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.splash);
		
		try {
			db = new Database_Helper(SplashScreen.this);
			if(!db.checkDataBase()){
			db.createDataBase();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
		// 3000 ms total with 1000 ms ticks; onTick is empty, so only onFinish matters.
		mc = new MyCount(3000, 1000);
		mc.start();
	}

	// Leaving the splash before its 3 s stops the category screen from opening.
	@Override
	protected void onDestroy() {
		mc.cancel();
		super.onDestroy();
	}

	private class MyCount extends CountDownTimer {
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}
		
		@Override
		public void onFinish(){
			startActivity(new Intent(SplashScreen.this, SMS_Category.class));
			// Finishing means pressing back from the category screen does not return here.
			finish();
		}

		@Override
		public void onTick(long millisUntilFinished) {
		}
	}
}
