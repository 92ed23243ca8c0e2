// Stand-in for the SocialAuth Android sign-in SDK's sign-in callback.
package org.brickred.socialauth.android;

import android.os.Bundle;

public interface DialogListener {

	void onComplete(Bundle values);

	void onBack();

	void onCancel();

	void onError(SocialAuthError error);
}
