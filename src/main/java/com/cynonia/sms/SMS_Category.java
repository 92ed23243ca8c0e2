/*
 * Lists all SMS categories from the TYPE_OF_SMS table. When online, it also shows a banner and,
 * four seconds after each resume, a fullscreen ad. onResume starts a MyCount timer whose onFinish
 * runs loadFullscreen, which creates the ad on a new thread and then shows it on the UI thread;
 * onPause cancels the timer. Category rows go into the shared Common.smscategorybean_array, which
 * the adapter and the click handler both read by position, so a tap opens AllSMS_Category with
 * that category's TYPE_OF_ID and name.
 */
package com.cynonia.sms;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.cynonia.adapter.Custom_SMSCategory_Adpater;
import com.cynonia.bean.SMSCategory_Bean;
import com.cynonia.common.Common;
import com.revmob.RevMob;
import com.revmob.ads.banner.RevMobBanner;
import com.revmob.ads.fullscreen.RevMobFullscreen;
import com.revmob.internal.RMLog;

public class SMS_Category extends Activity {

	ListView list_sms_category;
	Custom_SMSCategory_Adpater custom_smscategory_adapter;
	RelativeLayout rl_advertise_bottom;
	RevMob revmob;
	RevMobFullscreen fullscreen;
	RevMobBanner banner;
	MyCount mc;

	@Override
	protected void onResume() {
		// Any exception here is only logged, and super.onResume still runs afterwards.
		try {
			if (Common.isConnectingToInternet(this)) {
				rl_advertise_bottom.setVisibility(View.VISIBLE);
				showBanner();
				// The timer runs 4000 ms with 1000 ms ticks; onTick does nothing, so only the
				// four-second delay matters. Each resume replaces mc with a new timer.
				mc = new MyCount(4000, 1000);
				mc.start();

			} else {
				rl_advertise_bottom.setVisibility(View.GONE);

			}
			// The category list is reloaded on every resume, whether or not the device is online.
			getCategorySMSFromDatabase();
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onResume();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sms_category);
		initialization();
		try {
			revmob = RevMob.startWithListener(this, Common.revmobListener);
		} catch (Exception e) {
			e.printStackTrace();
		}

		list_sms_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				try {
					Intent i = new Intent(SMS_Category.this, AllSMS_Category.class);
					// Reads the same shared list the adapter shows, so the tapped position maps
					// straight to its category.
					i.putExtra("CATEGORY_ID", Common.smscategorybean_array.get(position).getTYPE_OF_ID());
					i.putExtra("CATEGORY_TITLE", Common.smscategorybean_array.get(position).getTYPE_OF_CATEGORY());
					startActivity(i);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

	}

	public void initialization() {
		list_sms_category = (ListView) findViewById(R.id.list_sms_category);
		rl_advertise_bottom = (RelativeLayout) findViewById(R.id.rl_advertise_bottom);
	}

	public void showBanner() {
		// Each call creates a new banner and empties the container before adding it, so banners do
		// not stack across resumes.
		banner = revmob.createBanner(this, Common.revmobListener);
		runOnUiThread(new Runnable() {
			public void run() { // You must run this in the UI thread.
				ViewGroup view = (ViewGroup) findViewById(R.id.rl_advertise_bottom);
				view.removeAllViews();
				view.addView(banner);
			}
		});
	}

	public void showFullscreen() {
		runOnUiThread(new Runnable() {
			public void run() {
				revmob.showFullscreen(SMS_Category.this);
			}
		});
	}

	/**
	 * Creates the fullscreen ad on a new thread, then shows it on the UI thread.
	 */
	public void loadFullscreen() {
		runOnAnotherThread(new Runnable() {
			public void run() {
				fullscreen = revmob.createFullscreen(SMS_Category.this, Common.revmobListener);
				showFullscreen();
			}
		});
	}

	/**
	 * Starts a plain new thread and keeps no handle to it, so the action cannot be cancelled once
	 * started.
	 */
	void runOnAnotherThread(Runnable action) {
		new Thread(action).start();
	}

	// Loads and shows a fullscreen ad once the countdown finishes.
	private class MyCount extends CountDownTimer {
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// The timer was started from onResume, so this callback runs on the UI thread;
			// loadFullscreen moves ad creation off it.
			loadFullscreen();
		}

		@Override
		public void onTick(long millisUntilFinished) {
		}
	}

	private void getCategorySMSFromDatabase() {
		try {
			// Clearing first stops categories from piling up across resumes, since the same shared
			// list is filled each time.
			Common.smscategorybean_array.clear();

			SplashScreen.db.openDataBase();

			Cursor c = SplashScreen.db.retreive_SMSAllcatories();
			Log.d("getLocalData", " : " + c.getCount());
			// With no rows, no adapter is set.
			if (c.getCount() != 0) {
				c.moveToFirst();
				do {
					// Each row becomes a new bean, kept in Common.smscategory_bean and appended;
					// columns are looked up by name.
					Common.smscategory_bean = new SMSCategory_Bean();
					Common.smscategory_bean.setTYPE_OF_ID(c.getInt(c.getColumnIndex("TYPE_OF_ID")));
					Common.smscategory_bean.setTYPE_OF_CATEGORY(c.getString(c.getColumnIndex("TYPE_OF_NAME")));
					// The icon blob is stored on the bean, but the adapter picks icons by position
					// instead.
					Common.smscategory_bean.setICON_CATEGORY(c.getBlob(c.getColumnIndex("ICON_CATEGORY")));
					Common.smscategorybean_array.add(Common.smscategory_bean);
				} while (c.moveToNext());

				if (Common.smscategorybean_array.size() > 0) {
					custom_smscategory_adapter = new Custom_SMSCategory_Adpater(this, R.layout.custom_select_category_list, Common.smscategorybean_array);
					list_sms_category.setAdapter(custom_smscategory_adapter);

				}
			}
			c.close();
			SplashScreen.db.CloseDataBase();
		} catch (CursorIndexOutOfBoundsException e) {
			e.printStackTrace();
		}
	}

	/**
	 * These lifecycle callbacks log through RevMob's logger after the default handling.
	 */
	@Override
	public void onStart() {
		super.onStart();
		RMLog.d("onStart");
	}

	@Override
	public void onPause() {
		super.onPause();
		// The countdown is started again by onResume.
		if (mc != null)
			mc.cancel();
		RMLog.d("onPause");
	}

	@Override
	public void onStop() {
		super.onStop();
		RMLog.d("onStop");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		RMLog.d("onDestroy");
	}

}
