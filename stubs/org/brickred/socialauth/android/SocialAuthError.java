// Stand-in for the SocialAuth Android sign-in SDK's error type; the stand-in never raises it.
package org.brickred.socialauth.android;

public class SocialAuthError {
}
