// Stand-in for the RevMob ad SDK's fullscreen ad: it holds nothing and shows nothing.
package com.revmob.ads.fullscreen;

public class RevMobFullscreen {
}
