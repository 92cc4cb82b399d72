/*
 * Shows nine privacy switches and stores their on/off states in a private preferences file under
 * the keys "0" to "8". It also runs ads around those switches. onCreate restores the switches
 * first. Then, when GlobalData.AdIDs.allAdsEnabled is set, it starts a banner chain and an
 * interstitial load chain, each trying Facebook, then AdMob, then Unity as the previous network
 * fails. Every switch change runs showInterstitial, which reads a persisted "adShown" flag from a
 * second preferences file, and then showSnackBar, which confirms the change and saves it.
 * Interstitial dismissal or completion restarts the load chain with a fresh Facebook ad.
 */
package com.veldelix.Activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.veldelix.R;
import com.veldelix.Utility.GlobalData;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class AccountPreferences extends AppCompatActivity {

    ImageView goBack;
    SwitchMaterial showLocation, showAge, showVisits, blockChat, blockGender, blockPhoto, blockVerified, blockPremium, blockCountry;
    /**
     * Entry i holds the saved value of key "i" and belongs to the i-th switch in the order
     * getViews finds them.
     */
    boolean[] preferences = new boolean[9];
    SharedPreferences accountPreferences, adsPreferences;
    FrameLayout admobAdContainer;
    LinearLayout facebookAdContainer, unityAdContainer;
    AdView admobBanner;
    com.facebook.ads.AdView facebookBanner;
    BannerView unityBanner;
    /**
     * Cleared when a banner load starts and set once that network answers, whether it succeeded or
     * failed.
     */
    boolean bannerLoadedOrFailed = false;
    boolean interstitialDone = false;
    InterstitialAd facebookInterstitial;
    /**
     * True only between a Unity load success and the show that uses it, so one loaded Unity ad is
     * shown at most once.
     */
    boolean unityInterstitialLoaded = false;
    /**
     * These listener fields are built lazily on first use and then reused for every later reload,
     * so repeated loads do not create new listener objects.
     */
    IUnityAdsLoadListener unityInterstitialListener = null;
    InterstitialAdListener facebookInterstitialListener = null;
    /**
     * Non-null only while a loaded AdMob interstitial is waiting to be shown; its load and show
     * callbacks clear it.
     */
    com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial = null;
    InterstitialAdLoadCallback admobInterstitialListener = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getViews must run before initializeViews, because that method reads both the preferences
        // array and the switch references. initializeAdViews must run before loadAds, because the
        // load methods use the containers it finds.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_preferences);
        statusBarChange();
        getViews();
        initializeViews();
        initializeAdViews();
        loadAds();
    }

    private void getViews() {
        // The keys "0" to "8" are stored on disk, so they and their order must stay the same or
        // saved choices land on the wrong switch.
        accountPreferences = getSharedPreferences("accountPreferences", MODE_PRIVATE);
        // A key that was never written reads as false, so on first launch every switch starts off.
        preferences[0] = accountPreferences.getBoolean("0", false);
        preferences[1] = accountPreferences.getBoolean("1", false);
        preferences[2] = accountPreferences.getBoolean("2", false);
        preferences[3] = accountPreferences.getBoolean("3", false);
        preferences[4] = accountPreferences.getBoolean("4", false);
        preferences[5] = accountPreferences.getBoolean("5", false);
        preferences[6] = accountPreferences.getBoolean("6", false);
        preferences[7] = accountPreferences.getBoolean("7", false);
        preferences[8] = accountPreferences.getBoolean("8", false);
        showLocation = findViewById(R.id.switchPrivacyLocation);
        showAge = findViewById(R.id.switchPrivacyBirthage);
        showVisits = findViewById(R.id.switchPrivacyVisits);
        blockChat = findViewById(R.id.switchPrivacyChats);
        blockGender = findViewById(R.id.switchPrivacyGender);
        blockPhoto = findViewById(R.id.switchPrivacyPhoto);
        blockVerified = findViewById(R.id.switchPrivacyVerify);
        blockPremium = findViewById(R.id.switchPrivacyPremium);
        blockCountry = findViewById(R.id.switchPrivacyCountry);
    }

    private void initializeViews() {
        goBack = findViewById(R.id.goBack);
        goBack.setOnClickListener(v->finish());
        // Checked states are restored before any listener is attached, so restoring them does not
        // trigger an interstitial, a snackbar or a write back to disk.
        showLocation.setChecked(preferences[0]);
        showAge.setChecked(preferences[1]);
        showVisits.setChecked(preferences[2]);
        blockChat.setChecked(preferences[3]);
        blockGender.setChecked(preferences[4]);
        blockPhoto.setChecked(preferences[5]);
        blockVerified.setChecked(preferences[6]);
        blockPremium.setChecked(preferences[7]);
        blockCountry.setChecked(preferences[8]);
        // All nine switches share the same handler; showSnackBar tells them apart by view id.
        showLocation.setOnCheckedChangeListener((button, isChecked) -> {
            showInterstitial();
            showSnackBar(isChecked, button);
        });
        showAge.setOnCheckedChangeListener((button, isChecked) -> {
            showInterstitial();
            showSnackBar(isChecked, button);
        });
        showVisits.setOnCheckedChangeListener((button, isChecked) -> {
            showInterstitial();
            showSnackBar(isChecked, button);
        });
        blockChat.setOnCheckedChangeListener((button, isChecked) -> {
            showInterstitial();
            showSnackBar(isChecked, button);
        });
        blockGender.setOnCheckedChangeListener((button, isChecked) -> {
            showInterstitial();
            showSnackBar(isChecked, button);
        });
        blockPhoto.setOnCheckedChangeListener((button, isChecked) -> {
            showInterstitial();
            showSnackBar(isChecked, button);
        });
        blockVerified.setOnCheckedChangeListener((button, isChecked) -> {
            showInterstitial();
            showSnackBar(isChecked, button);
        });
        blockPremium.setOnCheckedChangeListener((button, isChecked) -> {
            showInterstitial();
            showSnackBar(isChecked, button);
        });
        blockCountry.setOnCheckedChangeListener((button, isChecked) -> {
            showInterstitial();
            showSnackBar(isChecked, button);
        });
    }

    // Shows an interstitial on every other toggle, falling back from Facebook to AdMob to Unity.
    private void showInterstitial() {
        if (GlobalData.AdIDs.allAdsEnabled) {
            // The flag is read from disk on each toggle, so the alternation continues across
            // launches. Example: the flag is false, so an ad is shown and the flag becomes true;
            // on the next toggle it is true, so it is reset to false and no ad appears; the third
            // toggle tries again.
            interstitialDone = adsPreferences.getBoolean("adShown", false);
            if (!interstitialDone) {
                // A loaded Facebook ad can still be invalidated, so both checks are needed before
                // showing it.
                if (facebookInterstitial.isAdLoaded() && !facebookInterstitial.isAdInvalidated()) {
                    adsPreferences.edit().putBoolean("adShown", true).apply();
                    facebookInterstitial.show();
                } else {
                    // Reached only when Facebook has no usable ad. A fresh Facebook load starts
                    // before the AdMob ad appears, so a new ad may be ready for the next eligible
                    // toggle.
                    if (admobInterstitial != null) {
                        loadFacebookInterstitialAd();
                        adsPreferences.edit().putBoolean("adShown", true).apply();
                        admobInterstitial.show(this);
                    } else {
                        // When none of the three networks is ready, "adShown" stays false, so the
                        // very next toggle tries to show an ad again.
                        if (unityInterstitialLoaded) {
                            adsPreferences.edit().putBoolean("adShown", true).apply();
                            // Cleared before the show call so that this Unity ad cannot be shown a
                            // second time.
                            unityInterstitialLoaded = false;
                            UnityAds.show(this, "Interstitial_Android", unityInterstitialAdsListener());
                            loadFacebookInterstitialAd();
                        } else loadFacebookInterstitialAd();
                    }
                }
            } else adsPreferences.edit().putBoolean("adShown", false).apply();
        }
    }

    /**
     * Besides the snackbar, this saves the change: the branch whose switch id equals the toggled
     * view's id writes that switch's key.
     */
    private void showSnackBar(boolean isChecked, View button) {
        if (isChecked) {
            // The snackbar is anchored to the activity's root content view rather than to the
            // switch itself.
            Snackbar.make(findViewById(android.R.id.content), "This setting is now turned on!", Snackbar.LENGTH_SHORT).show();
        } else {
            Snackbar.make(findViewById(android.R.id.content), "This setting is now turned off!", Snackbar.LENGTH_SHORT).show();
        }
        if (button.getId() == showLocation.getId()) {
            accountPreferences.edit().putBoolean("0", isChecked).apply();
        }
        if (button.getId() == showAge.getId()) {
            accountPreferences.edit().putBoolean("1", isChecked).apply();
        }
        if (button.getId() == showVisits.getId()) {
            accountPreferences.edit().putBoolean("2", isChecked).apply();
        }
        if (button.getId() == blockChat.getId()) {
            accountPreferences.edit().putBoolean("3", isChecked).apply();
        }
        if (button.getId() == blockGender.getId()) {
            accountPreferences.edit().putBoolean("4", isChecked).apply();
        }
        if (button.getId() == blockPhoto.getId()) {
            accountPreferences.edit().putBoolean("5", isChecked).apply();
        }
        if (button.getId() == blockVerified.getId()) {
            accountPreferences.edit().putBoolean("6", isChecked).apply();
        }
        if (button.getId() == blockPremium.getId()) {
            accountPreferences.edit().putBoolean("7", isChecked).apply();
        }
        if (button.getId() == blockCountry.getId()) {
            accountPreferences.edit().putBoolean("8", isChecked).apply();
        }
    }

    private void statusBarChange() {
        // The status bar color only takes effect when the window draws system bar backgrounds and
        // the status bar is not translucent, which is why the two flags are changed first.
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.black_90));
    }

    private void initializeAdViews() {
        // adsPreferences must be set before any toggle reaches showInterstitial, which reads and
        // writes the "adShown" flag in it.
        adsPreferences = getSharedPreferences("adsPreferences", MODE_PRIVATE);
        unityAdContainer = findViewById(R.id.bannerUnity);
        facebookAdContainer = findViewById(R.id.bannerFacebook);
        admobAdContainer = findViewById(R.id.bannerAdmob);
    }

    private void loadAds() {
        // When ads are disabled, facebookInterstitial stays null. showInterstitial checks the same
        // flag, so it never touches that null field.
        if (GlobalData.AdIDs.allAdsEnabled) {
            loadFacebookBannerAd();
            loadFacebookInterstitialAd();
        }
    }

    /**
     * Head of the banner chain: a Facebook error hands off to AdMob, and an AdMob failure hands
     * off to Unity.
     */
    private void loadFacebookBannerAd() {
        bannerLoadedOrFailed = false;
        facebookBanner = new com.facebook.ads.AdView(this, "YOUR_FACEBOOK_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_90);
        // The view is added before loading, but its container is made visible only in onAdLoaded.
        facebookAdContainer.addView(facebookBanner);
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Hides its own container and moves the banner chain on to AdMob.
                bannerLoadedOrFailed = true;
                facebookAdContainer.setVisibility(View.GONE);
                loadAdmobBannerAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                bannerLoadedOrFailed = true;
                // Hides the other two containers so that only one banner is visible at a time.
                admobAdContainer.setVisibility(View.GONE);
                unityAdContainer.setVisibility(View.GONE);
                facebookAdContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");
        facebookBanner.loadAd(facebookBanner.buildLoadAdConfig().withAdListener(adListener).build());
    }

    /**
     * removeAllViews keeps a repeated call from stacking several AdMob banners in the container.
     */
    private void loadAdmobBannerAd() {
        bannerLoadedOrFailed = false;
        admobBanner = new AdView(this);
        admobBanner.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        admobAdContainer.removeAllViews();
        admobAdContainer.addView(admobBanner);
        // The size is computed here, after the banner has been added to the container whose width
        // getAdSize measures.
        admobBanner.setAdSize(getAdSize());
        admobBanner.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                bannerLoadedOrFailed = true;
                unityAdContainer.setVisibility(View.GONE);
                facebookAdContainer.setVisibility(View.GONE);
                admobAdContainer.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // The AdMob container is hidden and the chain moves on to Unity, its last step.
                bannerLoadedOrFailed = true;
                admobAdContainer.setVisibility(View.GONE);
                loadUnityBannerAd();
                super.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        admobBanner.loadAd(adRequest);
    }

    /**
     * Converts the banner width from pixels to density-independent units for the adaptive size.
     * Example: the container has not been laid out yet (width 0), the screen is 1080 px wide and
     * the density is 2.625, so 1080 / 2.625 = 411.43, truncated to 411.
     */
    private com.google.android.gms.ads.AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = admobAdContainer.getWidth();
        // The container reports a width of 0 before its first layout pass, so the full screen
        // width is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Last step of the banner chain. On failure it only hides its container; there is no further
     * fallback.
     */
    private void loadUnityBannerAd() {
        bannerLoadedOrFailed = false;
        // Unlike the other two networks, the Unity banner uses a fixed 320 x 50 size.
        unityBanner = new BannerView(this, "Banner_Android", new UnityBannerSize(320, 50));
        unityBanner.setListener(new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView bannerAdView) {
                bannerLoadedOrFailed = true;
                facebookAdContainer.setVisibility(View.GONE);
                admobAdContainer.setVisibility(View.GONE);
                unityAdContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerClick(BannerView bannerAdView) {

            }

            @Override
            public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo bannerErrorInfo) {
                bannerLoadedOrFailed = true;
                unityAdContainer.setVisibility(View.GONE);
            }

            @Override
            public void onBannerLeftApplication(BannerView bannerAdView) {

            }
        });
        unityAdContainer.addView(unityBanner);
        unityBanner.load();
    }


    private void loadFacebookInterstitialAd() {
        // The previous ad is destroyed before it is replaced, so each reload keeps only one live
        // Facebook interstitial.
        if (facebookInterstitial != null) {
            facebookInterstitial.destroy();
        }
        facebookInterstitial = new InterstitialAd(this, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
        if (facebookInterstitialListener == null)
            facebookInterstitialListener = getFacebookInterstitialListener();
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");
        facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(facebookInterstitialListener).build());
    }

    /**
     * Called only from the Facebook interstitial's onError; the loaded ad arrives later in the
     * callback, not here.
     */
    private void loadAdmobInterstitialAd() {
        if (admobInterstitialListener == null)
            admobInterstitialListener = getAdmobInterstitialListener();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY", new AdRequest.Builder().build(), admobInterstitialListener);
    }

    /**
     * Called only after an AdMob interstitial load fails; whether it is ready shows up later in
     * unityInterstitialLoaded.
     */
    private void loadUnityInterstitial() {
        if (unityInterstitialListener == null)
            unityInterstitialListener = getUnityInterstitialListener();
        UnityAds.load("Interstitial_Android", unityInterstitialListener);
    }

    private InterstitialAdListener getFacebookInterstitialListener() {
        return new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Each dismissal starts the next Facebook load, so the chain always restarts at
                // its head.
                loadFacebookInterstitialAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A Facebook load error moves the interstitial chain on to AdMob.
                loadAdmobInterstitialAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
    }

    private InterstitialAdLoadCallback getAdmobInterstitialListener() {
        return new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Clearing the field makes showInterstitial skip AdMob and fall through to Unity
                // or a new Facebook load.
                admobInterstitial = null;
                loadUnityInterstitial();
                super.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                // Storing the ad here makes it available to showInterstitial; the content callback
                // is attached before any show can happen.
                admobInterstitial = interstitialAd;
                admobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        admobInterstitial = null;
                        // After the ad is closed, the chain restarts with Facebook.
                        loadFacebookInterstitialAd();
                        super.onAdDismissedFullScreenContent();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                        // Called when fullscreen content failed to show.
                        admobInterstitial = null;
                        super.onAdFailedToShowFullScreenContent(adError);
                    }
                });
                super.onAdLoaded(interstitialAd);
            }
        };
    }

    private IUnityAdsLoadListener getUnityInterstitialListener() {
        return new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                // The listener is shared by placement, so only this placement's events change the
                // ready flag.
                if(placementId.equals("Interstitial_Android"))
                    unityInterstitialLoaded = true;
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {
                if(placementId.equals("Interstitial_Android"))
                    unityInterstitialLoaded = false;
            }
        };
    }

    /**
     * Only completion acts; show failures leave unityInterstitialLoaded false, so the next
     * eligible toggle falls through to a fresh Facebook load.
     */
    private IUnityAdsShowListener unityInterstitialAdsListener() {
        return new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {

            }

            @Override
            public void onUnityAdsShowStart(String placementId) {

            }

            @Override
            public void onUnityAdsShowClick(String placementId) {

            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                // When a Unity ad finishes, a new Facebook load starts, which destroys the one
                // begun right after the show call.
                if(placementId.equals("Interstitial_Android"))
                    loadFacebookInterstitialAd();
            }
        };
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause and resumed after super.onResume, bracketing
        // the activity's inactive period.
        if (admobBanner != null) {
            admobBanner.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (admobBanner != null) {
            admobBanner.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the AdMob banner, the Facebook banner and the Facebook interstitial when they
        // exist; fields that were never created are still null and are skipped.
        if (admobBanner != null) {
            admobBanner.destroy();
        }
        if (facebookBanner != null) {
            facebookBanner.destroy();
        }
        if (facebookInterstitial != null) {
            facebookInterstitial.destroy();
        }
        super.onDestroy();
    }

}
