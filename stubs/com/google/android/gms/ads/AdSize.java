/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), an ad service: no ad
 * server is reached, so every load reports on the main thread that no ad could be had.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }
}
