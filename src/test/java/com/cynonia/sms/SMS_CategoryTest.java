/*
 * Drives the category list and its ads after the splash screen has prepared the database.
 * Categories come out in table order, each row's icon is chosen by its position, and a tap hands
 * the category's ID and name to the message list: tapping position 2 sends ID 3, "Birthday". The
 * ad checks read back the log lines that fullscreen calls write, and wait for the background
 * threads that make those calls.
 */
package com.cynonia.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.revmob.ads.banner.RevMobBanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** Jobs 2 (browse categories) and 10 (ads, online). */
@RunWith(RobolectricTestRunner.class)
public class SMS_CategoryTest {

	SMS_Category activity;
	ListView list;

	@Before
	public void start() {
		Robolectric.buildActivity(SplashScreen.class).setup();
		activity = Robolectric.buildActivity(SMS_Category.class).setup().get();
		list = activity.findViewById(R.id.list_sms_category);
	}

	@Test
	public void listsCategoriesInTableOrderWithIconsByPositionAndOpensTheTappedOne() {
		assertEquals(20, list.getAdapter().getCount());
		View first = list.getAdapter().getView(0, null, list);
		View love = list.getAdapter().getView(11, null, list);
		assertEquals("Anniversary", ((TextView) first.findViewById(R.id.txt_sms_category)).getText().toString());
		assertEquals("Love", ((TextView) love.findViewById(R.id.txt_sms_category)).getText().toString());
		// The icon is compared by the drawable resource it was built from, showing that the row at
		// index 11 gets the love image.
		assertEquals(R.drawable.love, shadowOf(love.findViewById(R.id.img_category_icon).getBackground()).getCreatedFromResId());

		shadowOf(list).performItemClick(2);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(AllSMS_Category.class.getName(), next.getComponent().getClassName());
		assertEquals(3, next.getIntExtra("CATEGORY_ID", -1));
		assertEquals("Birthday", next.getStringExtra("CATEGORY_TITLE"));
	}

	/** Waits for the ad threads, runs what they hand to the UI thread, and counts the fullscreen ads shown. */
	static long fullscreensShown() throws InterruptedException {
		// Polls up to 100 times at 20 ms, about two seconds, and runs queued main-thread work each
		// time, until a first fullscreen log appears.
		for (int i = 0; i < 100 && count() == 0; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// A further pause catches a second call that arrives late, so extra shows are counted
		// instead of cut off at the first.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		return count();
	}

	static long count() {
		// The log builds up over the whole test, so after the second screen the expected count is
		// 2, not 1.
		return ShadowLog.getLogsForTag("RevMob").stream().filter(log -> log.msg.equals("showFullscreen")).count();
	}

	@Test
	public void onlineShowsTheBannerRowAndOneFullscreenAdPerScreen() throws InterruptedException {
		RelativeLayout ads = activity.findViewById(R.id.rl_advertise_bottom);
		assertEquals(View.VISIBLE, ads.getVisibility());
		assertTrue(ads.getChildAt(0) instanceof RevMobBanner);

		// Advances the main clock four seconds so that delayed ad work posted at startup gets to
		// run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertEquals(1, fullscreensShown());
		Robolectric.buildActivity(SMS_Description.class).setup();
		assertEquals(2, fullscreensShown());
	}
}
