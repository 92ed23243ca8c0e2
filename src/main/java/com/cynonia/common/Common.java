/*
 * Static fields live for the whole process, so one screen can fill the category and message lists
 * and a later screen can read them by position without passing them in an intent. The connectivity
 * check only reports; showing the dialog is left to the caller.
 */
package com.cynonia.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cynonia.bean.SMSCategory_Bean;
import com.cynonia.bean.SMS_Bean;
import com.revmob.RevMobAdsListener;

import java.util.ArrayList;

/**
 * State the screens share: the loaded categories and messages, the ad listener, and the network
 * check with its dialog.
 */
public class Common {

	public static ArrayList<SMSCategory_Bean> smscategorybean_array = new ArrayList<SMSCategory_Bean>();
	public static SMSCategory_Bean smscategory_bean;

	public static ArrayList<SMS_Bean> smsbean_array = new ArrayList<SMS_Bean>();
	public static SMS_Bean sms_bean;

	/**
	 * Anonymous listener with no overrides, kept as one instance that every screen can share.
	 */
	public static RevMobAdsListener revmobListener = new RevMobAdsListener() {
	};

	public static boolean isConnectingToInternet(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo info = connectivity.getActiveNetworkInfo();
			// False both when no network is active (info is null) and when one is active but not
			// connected.
			return info != null && info.isConnected();
		}
		return false;
	}

	public static void Dialog_Intenet_Connection(Activity activity) {
		// The OK button has no listener, so tapping it only dismisses the dialog and nothing
		// retries.
		new AlertDialog.Builder(activity)
				.setTitle("No Internet Connection")
				.setMessage("Please connect to the internet and try again.")
				.setPositiveButton("OK", null)
				.show();
	}
}
