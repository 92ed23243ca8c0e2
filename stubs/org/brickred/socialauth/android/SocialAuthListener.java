// Stand-in for the SocialAuth Android sign-in SDK's result callback.
package org.brickred.socialauth.android;

public interface SocialAuthListener<T> {

	void onExecute(String provider, T result);

	void onError(SocialAuthError error);
}
