// Stand-in for the RevMob ad SDK's listener type; the stand-in SDK never calls it back.
package com.revmob;

public interface RevMobAdsListener {
}
