// Stand-in for the RevMob ad SDK's logger: it writes to the Android log.
package com.revmob.internal;

import android.util.Log;

public class RMLog {

	public static void d(String text) {
		Log.d("RevMob", text);
	}
}
