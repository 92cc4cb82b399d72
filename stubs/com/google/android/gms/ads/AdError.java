/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), an ad service: no ad
 * server is reached, so every load reports on the main thread that no ad could be had.
 */
package com.google.android.gms.ads;

public class AdError {

    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
