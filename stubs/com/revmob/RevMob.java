// Stand-in for the RevMob ad SDK (an ad service, not served by any registry): no ads are fetched
// or shown; it only hands the app the objects it places.
package com.revmob;

import android.app.Activity;

import com.revmob.ads.banner.RevMobBanner;
import com.revmob.ads.fullscreen.RevMobFullscreen;
import com.revmob.internal.RMLog;

public class RevMob {

	public static RevMob startWithListener(Activity activity, RevMobAdsListener listener) {
		return new RevMob();
	}

	public RevMobBanner createBanner(Activity activity, RevMobAdsListener listener) {
		return new RevMobBanner(activity);
	}

	// Called from plain threads too, so it touches no view.
	public RevMobFullscreen createFullscreen(Activity activity, RevMobAdsListener listener) {
		return new RevMobFullscreen();
	}

	public void showFullscreen(Activity activity) {
		RMLog.d("showFullscreen");
	}
}
