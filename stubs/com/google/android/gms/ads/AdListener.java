/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), an ad service: no ad
 * server is reached, so every load reports on the main thread that no ad could be had.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdImpression() {
    }

    public void onAdOpened() {
    }
}
