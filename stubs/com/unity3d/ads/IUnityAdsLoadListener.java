/*
 * Stand-in for Unity Ads (com.unity3d.ads), an ad service that is not served here: no ad server is
 * reached, so every load reports on the main thread that no ad could be had.
 */
package com.unity3d.ads;

public interface IUnityAdsLoadListener {
    void onUnityAdsAdLoaded(String placementId);

    void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message);
}
