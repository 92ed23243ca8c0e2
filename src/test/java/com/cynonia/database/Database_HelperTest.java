/*
 * Runs queries against the database copy that SplashScreen setup leaves behind, reaching the
 * helper through SplashScreen's static field, so that setup must run before each test. Each result
 * is read out as one column of strings for comparison. openDataBase is called again before reads,
 * including after each round of favourite updates.
 */
package com.cynonia.database;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.cynonia.sms.SplashScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Jobs 11 (search) and 12 (favourites) on the shipped database, as SplashScreen opens it. */
@RunWith(RobolectricTestRunner.class)
public class Database_HelperTest {

	Database_Helper db;

	@Before
	public void start() {
		Robolectric.buildActivity(SplashScreen.class).setup();
		db = SplashScreen.db;
	}

	/**
	 * Moves the cursor from before its first row to the end, so it must be fresh, then closes it,
	 * so each result can be read only once.
	 */
	static List<String> column(Cursor c, String name) {
		List<String> values = new ArrayList<String>();
		while (c.moveToNext()) {
			values.add(c.getString(c.getColumnIndex(name)));
		}
		c.close();
		return values;
	}

	@Test
	public void searchFindsCategoriesByNameAndMessagesOfOneCategoryByWord() {
		db.openDataBase();
		// Lowercase "day" matches names spelled with "Day", so for these rows the category search
		// ignores case.
		assertEquals(List.of("Birthday", "Friendship Day", "Have a Great Day", "Valentine Day"), column(db.retreive_searchCategories("day"), "TYPE_OF_NAME"));
		assertEquals(List.of("Why did the phone wear glasses? It lost its contacts."), column(db.retreive_SMS_search_messages(11, "phone"), "SMS"));
		// The same word finds nothing in category 12, so the message search stays inside the given
		// category.
		assertEquals(List.of(), column(db.retreive_SMS_search_messages(12, "phone"), "SMS"));
	}

	@Test
	public void favouritesAreTheRowsMarkedOneAndNarrowByWord() {
		db.Update_Fav_SMS("5", "3", 1);
		db.Update_Fav_SMS("23", "12", 1);
		// ID 7 belongs to category 4, so this marks nothing.
		db.Update_Fav_SMS("7", "3", 1);
		db.openDataBase();
		// Only the two calls whose ID and category agreed marked a row, and the rows come back as
		// 5 then 23.
		assertEquals(List.of("5", "23"), column(db.retreive_fav_wishes(), "ID"));
		assertEquals(List.of("5"), column(db.retreive_fav_search_SMS("birthday"), "ID"));

		// Passing 0 clears the mark on 5 and leaves 23 marked.
		db.Update_Fav_SMS("5", "3", 0);
		db.openDataBase();
		assertEquals(List.of("23"), column(db.retreive_fav_wishes(), "ID"));
	}
}
