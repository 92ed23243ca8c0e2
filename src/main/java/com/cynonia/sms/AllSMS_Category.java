/*
 * Shows every message of one category, whose id and title arrive in the launching intent. Each
 * onResume reloads that category's rows into the shared Common.smsbean_array and sets a new
 * adapter on the list. When Common.isConnectingToInternet returns true, it also shows a RevMob
 * banner. Tapping a row opens SMS_Description with only the row position and the title.
 */
package com.cynonia.sms;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynonia.adapter.Custom_AllSMSCategory_Adpater;
import com.cynonia.bean.SMS_Bean;
import com.cynonia.common.Common;
import com.revmob.RevMob;
import com.revmob.ads.banner.RevMobBanner;

public class AllSMS_Category extends Activity implements View.OnClickListener {

	ListView list_sms_allcategory;
	Custom_AllSMSCategory_Adpater custom_allsmscategory_adapter;
	TextView txt_sms_category_title;
	String CATEGORY_TITLE = "";
	int CATEGORY_ID;
	ImageView img_back;
	RelativeLayout rl_advertise_bottom;
	RevMobBanner banner;
	RevMob revmob;

	@Override
	protected void onResume() {
		// The banner area is shown or hidden on every resume, so its state follows connectivity
		// each time the screen returns.
		if (Common.isConnectingToInternet(this)) {
			rl_advertise_bottom.setVisibility(View.VISIBLE);
			showBanner();
		} else {
			rl_advertise_bottom.setVisibility(View.GONE);
		}
		// The list is rebuilt from the database on every resume, so current database values show
		// when the user comes back to this screen.
		getAllSMSCategoryFromDatabase();
		super.onResume();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sms_category_list);
		initialization();
		revmob = RevMob.startWithListener(this, Common.revmobListener);
		try {
			Bundle b = getIntent().getExtras();
			// Without extras, CATEGORY_ID stays 0 and CATEGORY_TITLE keeps its initial value.
			if (b != null) {
				CATEGORY_ID = b.getInt("CATEGORY_ID");
				CATEGORY_TITLE = b.getString("CATEGORY_TITLE");
			}
			// A null or empty title leaves the title view with its layout text.
			if (CATEGORY_TITLE != null && !CATEGORY_TITLE.equals("")) {
				txt_sms_category_title.setText(CATEGORY_TITLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		img_back.setOnClickListener(this);

		list_sms_allcategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent i = new Intent(AllSMS_Category.this, SMS_Description.class);
				// Only the position and the title are passed, not the message or its ID.
				i.putExtra("POSITION", position);
				i.putExtra("CATEGORY_TITLE", CATEGORY_TITLE);
				startActivity(i);
			}
		});

	}

	public void initialization() {
		rl_advertise_bottom = (RelativeLayout) findViewById(R.id.rl_advertise_bottom);
		img_back = (ImageView) findViewById(R.id.img_back);
		txt_sms_category_title = (TextView) findViewById(R.id.txt_sms_category_title);
		list_sms_allcategory = (ListView) findViewById(R.id.list_sms_allcategory);
	}

	public void showBanner() {
		// A new banner is created on each call, and the container is emptied before it is added,
		// so repeated resumes do not stack banners.
		banner = revmob.createBanner(this, Common.revmobListener);
		runOnUiThread(new Runnable() {
			public void run() { // You must run this in the UI thread.
				ViewGroup view = (ViewGroup) findViewById(R.id.rl_advertise_bottom);
				view.removeAllViews();
				view.addView(banner);
			}
		});
	}

	private void getAllSMSCategoryFromDatabase() {
		try {
			// Clearing first stops rows from earlier resumes from piling up; any adapter already
			// set holds this same list object.
			Common.smsbean_array.clear();

			SplashScreen.db.openDataBase();

			Cursor c = SplashScreen.db.retreive_SMS_messages(CATEGORY_ID);
			Log.d("getLocalData", " : " + c.getCount());
			// With no rows, no new adapter is set.
			if (c.getCount() != 0) {
				c.moveToFirst();
				do {
					// Each row becomes a new bean, kept in Common.sms_bean and appended to the
					// list; columns are looked up by name.
					Common.sms_bean = new SMS_Bean();
					Common.sms_bean.setID(c.getInt(c.getColumnIndex("ID")));
					Common.sms_bean.setTYPE_OF_ID(c.getInt(c.getColumnIndex("TYPE_OF_ID")));
					Common.sms_bean.setSMS(c.getString(c.getColumnIndex("SMS")));
					Common.sms_bean.setFAVORITE(c.getInt(c.getColumnIndex("FAVORITE")));
					Common.smsbean_array.add(Common.sms_bean);
				} while (c.moveToNext());

				if (Common.smsbean_array.size() > 0) {
					custom_allsmscategory_adapter = new Custom_AllSMSCategory_Adpater(this, R.layout.custom_all_categorysms_list, Common.smsbean_array);
					list_sms_allcategory.setAdapter(custom_allsmscategory_adapter);

				}
			}
			c.close();
			SplashScreen.db.CloseDataBase();
		} catch (CursorIndexOutOfBoundsException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		}
	}
}
