/*
 * Exercises the single-message screen on category 3. During setup the list screen loads that
 * category's two messages into Common.smsbean_array, and the detail screen reads that shared list
 * by its POSITION extra, so the list screen must be built first. Helpers open the screen at a
 * position, read the expected text from the same shared list, unwrap the chooser that share
 * actions start, and send a horizontal swipe. The sharing checks cover mail, plain text, the store
 * page, Facebook through the installed app's share dialog, and Twitter posting. The offline test
 * removes the active network before opening.
 */
package com.cynonia.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cynonia.common.Common;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 4 to 9: one message, paging and sharing; and the offline branch. */
@RunWith(RobolectricTestRunner.class)
public class SMS_DescriptionTest {

	/**
	 * Store address that the app appends after each shared message.
	 */
	static final String LINK = "https://play.google.com/store/apps/details?id=com.cynonia.sms";

	ActivityController<SMS_Description> controller;
	SMS_Description activity;
	TextView message;

	@Before
	public void start() {
		Robolectric.buildActivity(SplashScreen.class).setup();
		// The category screen fills Common.smsbean_array, as it does before a message opens.
		Robolectric.buildActivity(AllSMS_Category.class, new Intent().putExtra("CATEGORY_ID", 3)).setup();
	}

	/**
	 * Keeps the controller so that a test can recreate the same activity later.
	 */
	void open(int position) {
		Intent intent = new Intent().putExtra("POSITION", position).putExtra("CATEGORY_TITLE", "Birthday");
		controller = Robolectric.buildActivity(SMS_Description.class, intent).setup();
		activity = controller.get();
		message = activity.findViewById(R.id.txt_message);
	}

	String sms(int position) {
		return Common.smsbean_array.get(position).getSMS();
	}

	Intent chosen() {
		// Share actions wrap their intent in a chooser, and the real target sits in its
		// EXTRA_INTENT.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	/**
	 * Both events share one timestamp and height, so only the horizontal distance, 200 pixels
	 * either way here, separates them.
	 */
	void swipe(float fromX, float toX) {
		View flipper = activity.findViewById(R.id.viewFlipper);
		long now = SystemClock.uptimeMillis();
		flipper.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 50, 0));
		flipper.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, 50, 0));
	}

	@Test
	public void pagesWithButtonsAndSwipesAndWrapsAtBothEnds() {
		open(1);
		assertEquals(2, Common.smsbean_array.size());
		assertEquals(sms(1), message.getText().toString());
		assertEquals("Birthday", ((TextView) activity.findViewById(R.id.txt_sms_category)).getText().toString());

		// Starting at 1 of 2, next wraps to 0, previous returns to 1, and previous again wraps to
		// 0; with two messages every step lands on the other one.
		activity.findViewById(R.id.btn_next).performClick();
		assertEquals(sms(0), message.getText().toString());
		activity.findViewById(R.id.btn_previous).performClick();
		assertEquals(sms(1), message.getText().toString());
		activity.findViewById(R.id.btn_previous).performClick();
		assertEquals(sms(0), message.getText().toString());
		activity.findViewById(R.id.btn_previous).performClick();
		assertEquals(sms(1), message.getText().toString());
		// Each swipe, in either direction, moves to the other message.
		swipe(300, 100);
		assertEquals(sms(0), message.getText().toString());
		swipe(100, 300);
		assertEquals(sms(1), message.getText().toString());

		activity.findViewById(R.id.img_back).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void mailSharesTheShownMessage() {
		open(0);
		activity.findViewById(R.id.img_mail).performClick();
		Intent mail = chosen();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("message/rfc822", mail.getType());
		assertEquals("SMS", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		// The mail body is the message, a blank line, then the invitation with the store address.
		assertEquals(sms(0) + "\n\nHey check out my app at: " + LINK, mail.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void shareSendsTheShownMessageToAnyApp() {
		open(1);
		activity.findViewById(R.id.img_share).performClick();
		Intent share = chosen();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals(sms(1) + "\n\nHey check out my app at: " + LINK, share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void rateOpensTheStoreAddress() {
		open(0);
		activity.findViewById(R.id.img_star).performClick();
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(Uri.parse(LINK), rate.getData());
	}

	/** Stands in for the Facebook app's version provider, which this host lacks. */
	public static class FacebookAppVersions extends ContentProvider {
		/**
		 * Returning true tells Android the provider loaded, so queries reach it.
		 */
		public boolean onCreate() {
			return true;
		}

		/**
		 * Answers every query with the same two version rows, whatever the URI, projection or
		 * selection.
		 */
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			MatrixCursor versions = new MatrixCursor(new String[] { "version" });
			// The share dialog's first version and the newest this SDK knows.
			versions.addRow(new Object[] { 20130618 });
			versions.addRow(new Object[] { 20141218 });
			return versions;
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void facebookOpensTheShareDialogWithTheShownMessage() {
		// The host's part: an installed Facebook app that the SDK may trust.
		ShadowBuild.setBrand("generic");
		RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
		// Registers the version provider under the Facebook app's platform authority, so queries
		// there reach the class above.
		Robolectric.setupContentProvider(FacebookAppVersions.class, "com.facebook.katana.provider.PlatformProvider");
		ResolveInfo app = new ResolveInfo();
		app.activityInfo = new ActivityInfo();
		app.activityInfo.packageName = "com.facebook.katana";
		app.activityInfo.name = "com.facebook.katana.ProxyAuth";
		Intent platform = new Intent("com.facebook.platform.PLATFORM_ACTIVITY").setPackage("com.facebook.katana").addCategory(Intent.CATEGORY_DEFAULT);
		// The package manager now resolves the platform intent to this activity, so a lookup for
		// it finds the app.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(platform, app);

		open(1);
		activity.findViewById(R.id.img_fb).performClick();
		// The dialog is started for a result, and its request code is kept so the answer can be
		// delivered later.
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		Intent dialog = started.intent;
		assertEquals("com.facebook.katana", dialog.getPackage());
		Bundle args = dialog.getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS");
		// The shown message goes into the share as its DESCRIPTION argument.
		assertEquals(sms(1), args.getString("DESCRIPTION"));

		// The pending share outlives the screen being recreated, as on a rotation.
		activity = controller.recreate().get();
		// Replays the result on the recreated instance with the request's extras copied in; the
		// success toast shows the pending share was still recognised.
		shadowOf(activity).callOnActivityResult(started.requestCode, Activity.RESULT_OK, new Intent().putExtras(dialog));
		assertEquals("Done!!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void twitterPostsTheShownMessage() {
		open(0);
		activity.findViewById(R.id.img_twitter).performClick();
		// The toast is checked right after the click, so sign-in and posting both finish within
		// the click.
		assertEquals("Message posted", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void offlineHidesTheAdsAndTellsInsteadOfSharing() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Without an active network, Common.isConnectingToInternet returns false.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		open(0);
		// Offline, the ad row is hidden rather than left empty.
		assertEquals(View.GONE, activity.findViewById(R.id.rl_advertise_bottom).getVisibility());

		activity.findViewById(R.id.img_fb).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// Nothing is started, because the dialog takes the place of the share.
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
	}
}
