/*
 * Gives access to a prebuilt SQLite file shipped in the app's assets. createDataBase copies that
 * file into the app data directory when it cannot be opened there. openDataBase then opens it
 * read-write into the shared checkDB field, and the query methods return cursors over that one
 * connection until CloseDataBase. onCreate and onUpgrade are empty because the schema comes from
 * the copied file, so callers must open the database before querying.
 */
package com.cynonia.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Database_Helper extends SQLiteOpenHelper {

	private static String DB_PATH = "/data/data/com.cynonia.sms";
	private static String DB_NAME = "SMS_database.sqlite";

	private final Context myContext;

	public boolean dbExist;
	byte[] photo_byte = null;

	SQLiteDatabase checkDB;

	public Database_Helper(Context context) {
		super(context, DB_NAME, null, 1);
		this.myContext = context;
		// Replaces the fixed default path with this install's real data directory; every file path
		// below is built from it.
		DB_PATH = context.getApplicationInfo().dataDir;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	@Override
	public synchronized void close() {
		if (checkDB != null)
			checkDB.close();
		super.close();
	}

	public void createDataBase() throws IOException {
		dbExist = checkDataBase();
		if (!dbExist) {
			copyDataBase();
		}
	}

	/**
	 * Existence is tested by trying to open the file. A failed open throws SQLiteException, leaves
	 * checkDB null and yields false; on success the connection stays open in checkDB.
	 */
	public Boolean checkDataBase() {
		checkDB = null;
		try {
			checkDB = SQLiteDatabase.openDatabase(DB_PATH + "/" + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
		} catch (SQLiteException e) {
		}
		return checkDB != null;
	}

	// Copies the bundled database from the assets into the app's data directory.
	private void copyDataBase() throws IOException {
		// Streams the asset 1 KB at a time; read returns -1 at the end, which stops the loop.
		OutputStream myOutput = new FileOutputStream(DB_PATH + "/" + DB_NAME);
		byte[] buffer = new byte[1024];
		InputStream myInput = myContext.getAssets().open(DB_NAME);
		int length;
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}
		myInput.close();
		myOutput.flush();
		myOutput.close();
	}

	public void openDataBase() throws SQLException {
		// Closes any earlier connection first, so reopening does not leave a second handle open.
		if (checkDB != null)
			checkDB.close();
		checkDB = SQLiteDatabase.openDatabase(DB_PATH + "/" + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
	}

	public void CloseDataBase() {
		checkDB.close();
	}

	public Cursor retreive_SMSAllcatories() {
		return checkDB.rawQuery("select * from TYPE_OF_SMS", null);
	}

	public Cursor retreive_searchCategories(String cat_text) {
		// The search text is a bound parameter wrapped in %, so it matches anywhere in
		// TYPE_OF_NAME; for example, "day" matches every name containing day.
		return checkDB.rawQuery("select * from TYPE_OF_SMS where TYPE_OF_NAME like ?", new String[] { "%" + cat_text + "%" });
	}

	public Cursor retreive_SMS_messages(int id) {
		return checkDB.rawQuery("select * from SMS where TYPE_OF_ID =" + id, null);
	}

	public Cursor retreive_SMS_search_messages(int id, String word) {
		return checkDB.rawQuery("select * from SMS where TYPE_OF_ID =" + id + " AND SMS like ?", new String[] { "%" + word + "%" });
	}

	public Cursor retreive_fav_wishes() {
		return checkDB.rawQuery("select * from SMS where FAVORITE = 1", null);
	}

	public Cursor retreive_fav_search_SMS(String word) {
		return checkDB.rawQuery("select * from SMS where FAVORITE = 1 AND SMS like ?", new String[] { "%" + word + "%" });
	}

	/**
	 * Opens and closes its own connection, so any checkDB connection a caller had open is replaced
	 * by this call and is closed when it ends.
	 */
	public void Update_Fav_SMS(String id, String type_of_id, int favorite) {
		openDataBase();
		checkDB.execSQL("UPDATE SMS set  FAVORITE ='" + favorite + "' where ID =? AND TYPE_OF_ID =?", new Object[] { id, type_of_id });
		Log.d("update id:" + id, "favorite:" + favorite);
		CloseDataBase();
	}
}
