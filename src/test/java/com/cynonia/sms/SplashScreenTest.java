/*
 * Runs the app's launch path. The splash screen copies the bundled database into the app's data
 * directory, then after a delay finishes and starts the category list. The second half edits the
 * copy directly and starts the splash again, which proves the existing file is reused rather than
 * copied over.
 */
package com.cynonia.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

/** Job 1, and the README's start command: the launcher hands over to the category list. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	@Test
	public void splashCopiesTheDatabaseThenOpensTheCategoryList() {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		File copy = new File(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir, "SMS_database.sqlite");
		// The copy exists as soon as setup returns, before any delay has passed.
		assertTrue(copy.exists());

		// Three seconds of main-thread time lets the delayed hand-over run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertTrue(splash.isFinishing());
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(SMS_Category.class.getName(), next.getComponent().getClassName());
		SMS_Category categories = Robolectric.buildActivity(SMS_Category.class, next).setup().get();
		ListView list = categories.findViewById(R.id.list_sms_category);
		assertEquals(20, list.getAdapter().getCount());

		// A second start keeps the existing copy.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(copy.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		// Removes category 20, one of the twenty rows: a fresh copy would bring the count back to
		// 20, while a kept copy shows 19.
		db.execSQL("delete from TYPE_OF_SMS where TYPE_OF_ID = 20");
		db.close();
		Robolectric.buildActivity(SplashScreen.class).setup();
		categories = Robolectric.buildActivity(SMS_Category.class).setup().get();
		list = categories.findViewById(R.id.list_sms_category);
		assertEquals(19, list.getAdapter().getCount());
	}
}
