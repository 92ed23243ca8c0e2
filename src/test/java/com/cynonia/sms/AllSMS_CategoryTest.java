/*
 * Opens the message list for one category after SplashScreen setup has prepared the database, and
 * drives the screen through its CATEGORY_ID and CATEGORY_TITLE extras. It checks that the title
 * extra replaces the layout's title and that every listed item carries the requested category. It
 * also checks that a tap starts the detail screen with the tapped position and the title. Without
 * extras, the layout's default title stays and back finishes the screen.
 */
package com.cynonia.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.cynonia.bean.SMS_Bean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 3: the messages of one category. */
@RunWith(RobolectricTestRunner.class)
public class AllSMS_CategoryTest {

	@Before
	public void start() {
		Robolectric.buildActivity(SplashScreen.class).setup();
	}

	@Test
	public void listsOnlyThatCategoryAndOpensTheTappedMessage() {
		Intent intent = new Intent().putExtra("CATEGORY_ID", 11).putExtra("CATEGORY_TITLE", "Jokes");
		AllSMS_Category activity = Robolectric.buildActivity(AllSMS_Category.class, intent).setup().get();
		assertEquals("Jokes", ((TextView) activity.findViewById(R.id.txt_sms_category_title)).getText().toString());
		ListView list = activity.findViewById(R.id.list_sms_allcategory);
		// Category 11 holds two messages in the shipped data.
		assertEquals(2, list.getAdapter().getCount());
		for (int i = 0; i < 2; i++) {
			assertEquals(11, ((SMS_Bean) list.getAdapter().getItem(i)).getTYPE_OF_ID());
		}

		// Tapping the second row passes its list position, 1, on as POSITION.
		shadowOf(list).performItemClick(1);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(SMS_Description.class.getName(), next.getComponent().getClassName());
		assertEquals(1, next.getIntExtra("POSITION", -1));
		assertEquals("Jokes", next.getStringExtra("CATEGORY_TITLE"));
	}

	@Test
	public void withoutExtrasKeepsTheLayoutTitleAndBackFinishes() {
		AllSMS_Category activity = Robolectric.buildActivity(AllSMS_Category.class).setup().get();
		assertEquals(activity.getString(R.string.app_name), ((TextView) activity.findViewById(R.id.txt_sms_category_title)).getText().toString());
		activity.findViewById(R.id.img_back).performClick();
		assertTrue(activity.isFinishing());
	}
}
