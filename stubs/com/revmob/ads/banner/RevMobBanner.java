// Stand-in for the RevMob ad SDK's banner: a plain view that marks where the banner sits.
package com.revmob.ads.banner;

import android.content.Context;
import android.widget.TextView;

public class RevMobBanner extends TextView {

	public RevMobBanner(Context context) {
		super(context);
		setText("Advertisement");
	}
}
