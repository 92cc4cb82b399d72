/*
 * Stand-in for Unity Ads (com.unity3d.ads), an ad service that is not served here: no ad server is
 * reached, so every load reports on the main thread that no ad could be had.
 */
package com.unity3d.services.banners;

public class BannerErrorInfo {

    public final String errorMessage;

    public BannerErrorInfo(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
