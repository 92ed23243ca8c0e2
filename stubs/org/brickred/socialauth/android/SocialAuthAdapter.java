// Stand-in for the SocialAuth Android sign-in SDK (a sign-in service, not served by any registry):
// authorize completes at once as a signed-in user would, and updateStatus logs the status and
// answers 200 without reaching the network.
package org.brickred.socialauth.android;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class SocialAuthAdapter {

	public enum Provider {
		TWITTER
	}

	private final DialogListener listener;
	private Provider provider;

	public SocialAuthAdapter(DialogListener listener) {
		this.listener = listener;
	}

	public void authorize(Context context, Provider provider) {
		this.provider = provider;
		listener.onComplete(new Bundle());
	}

	public void updateStatus(String message, SocialAuthListener<Integer> listener, boolean shareAll) {
		Log.d("SocialAuth", provider + " status: " + message);
		listener.onExecute(String.valueOf(provider), 200);
	}
}
