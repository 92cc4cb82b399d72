/*
 * Shows a terms page in a WebView under a ten-second progress bar and, when
 * GlobalData.AdIDs.allAdsEnabled is set, fills a banner slot and preloads an interstitial from the
 * Facebook, AdMob and Unity ad libraries. onCreate wires the views, starts the timer and begins
 * the ad loads; each banner and interstitial load falls through to the next network from its error
 * callback. The accept button shows whichever interstitial is ready, and every way out of the
 * screen passes through backClicked, which while ads are on will not leave until the timer has set
 * impressionLogged. A boolean kept in the adsPreferences store makes the interstitial appear on
 * every other accept tap.
 */
package com.veldelix.Activities;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import org.imaginativeworld.oopsnointernet.dialogs.signal.DialogPropertiesSignal;
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal;

public class ShowTerms extends AppCompatActivity {

    /*
    *  Variables Required In Process
    * */
    ImageView goBack;
    View view;
    Button acceptButton;
    /**
     * Kept so backClicked and onDestroy can cancel the countdown; assigned in startTimer during
     * onCreate.
     */
    private CountDownTimer loadingTimer = null;
    ProgressBar horizontalProgress;
    /**
     * Set only by the timer's onFinish; while ads are enabled backClicked refuses to leave until
     * it is true, roughly ten seconds after onCreate.
     */
    boolean impressionLogged = false;
    FrameLayout admobAdContainer;
    AdView admobBanner;
    LinearLayout unityAdContainer;
    BannerView unityBanner;
    LinearLayout facebookAdContainer;
    com.facebook.ads.AdView facebookBanner;
    /**
     * Reset to false when each banner request starts and set true by that request's load or error
     * callback.
     */
    boolean bannerLoadedOrFailed = false;
    /**
     * Copied from the stored "adShown" flag on each accept tap while ads are enabled.
     */
    boolean interstitialDone = false;
    InterstitialAd facebookInterstitial;
    /**
     * Non-null only from a successful AdMob load until that ad is dismissed or fails to show, so
     * the accept handler treats non-null as ready to show.
     */
    com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial = null;
    /**
     * Set and cleared by the Unity load listener for the "Interstitial_Android" placement, and
     * cleared just before that placement is shown.
     */
    boolean unityInterstitialLoaded = false;
    /**
     * Opened in initializeAdViews; the "adShown" flag it holds outlives this screen, so the
     * alternation carries across visits.
     */
    SharedPreferences adsPreferences;

    /**
     * The three interstitial listeners are built on the first load of their network and reused by
     * every later load.
     */
    IUnityAdsLoadListener unityInterstitialListener = null;
    InterstitialAdListener facebookInterstitialListener = null;
    InterstitialAdLoadCallback admobInterstitialListener = null;

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_privacy_policy);

        statusBarChange();

        horizontalProgress = findViewById(R.id.horizontalProgress);
        // Progress runs 0 to 100, and the timer adds 10 on each tick.
        horizontalProgress.setMax(100);

        // Must run before loadAds and before any accept tap, because both use the containers and
        // adsPreferences looked up here.
        initializeAdViews();
        if (GlobalData.AdIDs.allAdsEnabled) {
            loadAds();
        }

        // Started even with ads disabled; in that case backClicked ignores impressionLogged and
        // only cancels the timer.
        startTimer();

        view = findViewById(R.id.backback);
        view.setOnClickListener(view -> backClicked());

        goBack = findViewById(R.id.goBack);
        goBack.setOnClickListener(view -> backClicked());

        acceptButton = findViewById(R.id.acceptButton);
        // With ads enabled the stored flag alternates: on a tap with the flag false, a ready
        // interstitial is shown, the flag becomes true and that ad's dismiss or completion
        // callback calls backClicked; on the next tap the flag is true, so it is reset to false
        // and the screen is left with no ad. If no network is ready, the flag stays false.
        acceptButton.setOnClickListener(view -> {
            if (GlobalData.AdIDs.allAdsEnabled) {
                interstitialDone = adsPreferences.getBoolean("adShown",false);

                if (!interstitialDone) {
                    // Facebook is tried first and counts as ready only when loaded and not
                    // invalidated.
                    if (facebookInterstitial.isAdLoaded() && !facebookInterstitial.isAdInvalidated()) {
                        adsPreferences.edit().putBoolean("adShown", true).apply();
                        facebookInterstitial.show();
                    }
                    //if facebook interstitial is not ready to show, then show admob interstitial ad.
                    else if (admobInterstitial != null) {
                        adsPreferences.edit().putBoolean("adShown", true).apply();
                        admobInterstitial.show(ShowTerms.this);
                        // Starts a fresh Facebook load, destroying the current instance, so later
                        // taps can prefer Facebook again.
                        loadFacebookInterstitialAd();
                    }
                    //if admob interstitial is not ready to show, then show unity interstitial ad.
                    else if (unityInterstitialLoaded) {
                        adsPreferences.edit().putBoolean("adShown", true).apply();
                        // Cleared before showing so the same Unity load is not offered twice.
                        unityInterstitialLoaded = false;
                        UnityAds.show(ShowTerms.this, "Interstitial_Android", unityInterstitialAdsListener());
                        loadFacebookInterstitialAd();
                    } else {
                        // Nothing is ready: a new Facebook load restarts the interstitial chain
                        // and the screen closes without touching the flag.
                        loadFacebookInterstitialAd();

                        backClicked();
                    }
                } else {
                    adsPreferences.edit().putBoolean("adShown", false).apply();
                    backClicked();
                }
            } else {
                backClicked();
            }
        });

        internetListener();

        webView = findViewById(R.id.privacyPolicy);
        WebSettings webSettings = webView.getSettings();
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webSettings.setJavaScriptEnabled(true);
        // Consuming long clicks and marking the view not long-clickable blocks the WebView's
        // text-selection menu.
        webView.setOnLongClickListener(view -> true);
        webView.setLongClickable(false);


        webView.loadUrl("https://docs.example/terms-of-service");
    }

    /**
     * The single exit for the back views, the accept handler and every interstitial dismiss or
     * completion callback. With ads enabled it leaves only once impressionLogged is true and
     * otherwise shows a snackbar. The timer is cancelled before leaving so it stops updating the
     * progress bar.
     */
    private void backClicked() {
        if (GlobalData.AdIDs.allAdsEnabled) {
            if (impressionLogged) {
                if (loadingTimer != null) {
                    loadingTimer.cancel();
                }
                onBackPressed();
            } else {
                showSnackBar("Please wait while the page is being loaded!.");
            }
        } else {
            if (loadingTimer != null) {
                loadingTimer.cancel();
            }
            onBackPressed();
        }
    }

    /**
     * Builds a no-internet dialog bound to this activity's lifecycle, and also shows a snackbar
     * each time the callback reports no active connection.
     */
    private void internetListener() {
        // Initialize with activity and lifecycle and get dialog properties for signal
        NoInternetDialogSignal.Builder builder = new NoInternetDialogSignal.Builder(this, getLifecycle());
        DialogPropertiesSignal dialogProperties = builder.getDialogProperties();

        // Set callbacks
        dialogProperties.setConnectionCallback(hasActiveConnection -> {
            if (!hasActiveConnection) {
                showSnackBar("No Internet");
            }
        });

        // The dialog cannot be dismissed by the user; it offers buttons to open internet settings
        // and to turn airplane mode off.
        dialogProperties.setCancelable(false);
        dialogProperties.setShowInternetOnButtons(true);
        dialogProperties.setShowAirplaneModeOffButtons(true);
        builder.build();
    }

    /**
     * The status bar color only takes effect once the window draws system bar backgrounds and the
     * translucent status flag is cleared, which is why the two flag calls come first.
     */
    private void statusBarChange() {

        Window window = getWindow();

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
// clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
// finally change the color
        window.setStatusBarColor(getResources().getColor(R.color.black_90));
    }

    /**
     * Long red snackbar anchored to the content root, used for both the loading wait and the
     * no-internet messages.
     */
    private void showSnackBar(String message) {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        snackbar.setBackgroundTint(getResources().getColor(R.color.colorRed));
        // Recolors the text through the snackbar's own snackbar_text view, since the builder sets
        // no text color here.
        TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
        tv.setTextColor(getResources().getColor(R.color.white));
        snackbar.show();
    }

    private void startTimer() {
        // Ten seconds with a tick every second: each tick adds 10 to the bar, and onFinish sets
        // 100 however many ticks actually fired.
        loadingTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Animated setProgress exists only from API 24, so older devices jump without
                // animation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    horizontalProgress.setProgress(horizontalProgress.getProgress() + 10, true);
                } else {
                    horizontalProgress.setProgress(horizontalProgress.getProgress() + 10);
                }
            }

            @Override
            public void onFinish() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    horizontalProgress.setProgress(100, true);
                } else {
                    horizontalProgress.setProgress(100);
                }
                // The only place impressionLogged becomes true, which unlocks backClicked while
                // ads are enabled.
                impressionLogged = true;
            }
        }.start();
    }

    private void initializeAdViews() {
        adsPreferences = getSharedPreferences("adsPreferences", MODE_PRIVATE);
        unityAdContainer = findViewById(R.id.bannerUnity);
        facebookAdContainer = findViewById(R.id.bannerFacebook);
        admobAdContainer = findViewById(R.id.bannerAdmob);
    }

    /**
     * Starts the banner chain and the interstitial chain at the same time; AdMob and Unity are
     * requested only after an earlier network fails.
     */
    private void loadAds() {
        loadFacebookBannerAd();
        loadFacebookInterstitialAd();
    }

    /**
     * First step of the banner chain: a 90-pixel-high Facebook banner placed in its container
     * before the request goes out.
     */
    private void loadFacebookBannerAd() {
        bannerLoadedOrFailed = false;
        facebookBanner = new com.facebook.ads.AdView(this, "YOUR_FACEBOOK_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_90);
        facebookAdContainer.addView(facebookBanner);

        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // On error the Facebook slot is hidden and the AdMob banner is requested next.
                bannerLoadedOrFailed = true;
                //Hide the banner layout.
                facebookAdContainer.setVisibility(View.GONE);
                // Ad error callback : load admob banner.
                loadAdmobBannerAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                bannerLoadedOrFailed = true;
                //Hide other banner layout.
                admobAdContainer.setVisibility(View.GONE);
                unityAdContainer.setVisibility(View.GONE);
                //Show the banner layout.
                facebookAdContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) { }

            @Override
            public void onLoggingImpression(Ad ad) { }
        };

        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH"); //Facebook Test ID
        // Request an ad
        facebookBanner.loadAd(
                facebookBanner.buildLoadAdConfig()
                        .withAdListener(adListener)
                        .build());
    }

    /**
     * Second step of the banner chain. removeAllViews keeps the container holding a single AdView
     * even if this runs more than once.
     */
    private void loadAdmobBannerAd() {
        bannerLoadedOrFailed = false;
        admobBanner = new AdView(this);
        admobBanner.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");
        admobAdContainer.removeAllViews();
        admobAdContainer.addView(admobBanner);
        // getAdSize reads the container's width, which stays 0 until layout has run.
        admobBanner.setAdSize(getAdSize());

        admobBanner.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                bannerLoadedOrFailed = true;
                //Hide other banner layout.
                unityAdContainer.setVisibility(View.GONE);
                facebookAdContainer.setVisibility(View.GONE);
                //Show the banner layout.
                admobAdContainer.setVisibility(View.VISIBLE);

                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // On failure the AdMob slot is hidden and the Unity banner, the last step, is
                // requested.
                bannerLoadedOrFailed = true;
                //Hide the banner layout.
                admobAdContainer.setVisibility(View.GONE);
                //Request unity ad fallback.
                loadUnityBannerAd();

                super.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdClicked() { super.onAdClicked(); }

            @Override
            public void onAdClosed() { super.onAdClosed(); }

            @Override
            public void onAdImpression() { super.onAdImpression(); }

            @Override
            public void onAdOpened() { super.onAdOpened(); }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        admobBanner.loadAd(adRequest);
    }

    /**
     * Turns the container width into an adaptive anchored banner size. For example, a 1080-pixel
     * width at density 2.75 gives 392.7, truncated to 392 dp.
     */
    private com.google.android.gms.ads.AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = admobAdContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Last step of the banner chain, a fixed 320 by 50 Unity banner; its failure only hides the
     * slot and requests nothing further.
     */
    private void loadUnityBannerAd() {
        bannerLoadedOrFailed = false;
        unityBanner = new BannerView(this, "Banner_Android", new UnityBannerSize(320, 50));
        unityBanner.setListener(new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView bannerAdView) {
                bannerLoadedOrFailed = true;
                //Hide other banner layout.
                facebookAdContainer.setVisibility(View.GONE);
                admobAdContainer.setVisibility(View.GONE);
                //Show the banner layout.
                unityAdContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
                bannerLoadedOrFailed = true;
                //Hide the banner layout.
                unityAdContainer.setVisibility(View.GONE);
            }

            @Override
            public void onBannerClick(BannerView bannerView) { }

            @Override
            public void onBannerLeftApplication(BannerView bannerView) { }
        });

        unityAdContainer.addView(unityBanner);
        unityBanner.load();
    }

    /**
     * Head of the interstitial chain, called at startup and after each interstitial is shown or
     * dismissed. The previous Facebook instance is destroyed before the new one replaces it.
     */
    private void loadFacebookInterstitialAd() {
        if (facebookInterstitial != null) {
            facebookInterstitial.destroy();
        }
        facebookInterstitial = new InterstitialAd(this, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
        if (facebookInterstitialListener == null) {
            facebookInterstitialListener = getFacebookInterstitialListener();
        }

        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        facebookInterstitial.loadAd(
                facebookInterstitial.buildLoadAdConfig()
                        .withAdListener(facebookInterstitialListener)
                        .build());
    }

    /**
     * The loaded ad reaches admobInterstitial only through the callback's onAdLoaded; a failure
     * moves on to Unity.
     */
    private void loadAdmobInterstitialAd() {
        if (admobInterstitialListener == null) {
            admobInterstitialListener = getAdmobInterstitialListener();
        }
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), admobInterstitialListener);
    }

    /**
     * Readiness is reported asynchronously through unityInterstitialLoaded, set by the load
     * listener.
     */
    private void loadUnityInterstitial() {
        if (unityInterstitialListener == null) {
            unityInterstitialListener = getUnityInterstitialListener();
        }
        UnityAds.load("Interstitial_Android", unityInterstitialListener);
    }

    /**
     * Dismissal reloads Facebook and leaves the screen; a load error passes the chain on to AdMob.
     */
    private InterstitialAdListener getFacebookInterstitialListener() {
        return new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                loadFacebookInterstitialAd();
                backClicked();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                loadAdmobInterstitialAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) { }

            @Override
            public void onLoggingImpression(Ad ad) { }
        };
    }

    /**
     * On failure admobInterstitial is cleared so the accept handler skips AdMob, and Unity is
     * requested.
     */
    private InterstitialAdLoadCallback getAdmobInterstitialListener() {
        return new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                admobInterstitial = null;
                //Request unity ad fallback.
                loadUnityInterstitial();
                super.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                admobInterstitial = interstitialAd;
                // The full-screen callback is attached as soon as the ad loads, so it is in place
                // before the accept handler can show it.
                admobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback(){

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        admobInterstitial = null;
                        loadFacebookInterstitialAd();
                        super.onAdDismissedFullScreenContent();
                        backClicked();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                        admobInterstitial = null;
                        super.onAdFailedToShowFullScreenContent(adError);
                        onAdDismissedFullScreenContent();
                    }
                });
                super.onAdLoaded(interstitialAd);
            }
        };
    }

    /**
     * Only the "Interstitial_Android" placement changes the flag; results for any other placement
     * are ignored.
     */
    private IUnityAdsLoadListener getUnityInterstitialListener() {
        return new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                if(placementId.equals("Interstitial_Android")){
                    unityInterstitialLoaded = true;
                }
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                if(placementId.equals("Interstitial_Android")){
                    unityInterstitialLoaded = false;
                }
            }
        };
    }

    /**
     * Only completion acts: it reloads the Facebook interstitial and runs backClicked.
     */
    private IUnityAdsShowListener unityInterstitialAdsListener(){
        return new IUnityAdsShowListener(){
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            }

            @Override
            public void onUnityAdsShowStart(String placementId) {
            }

            @Override
            public void onUnityAdsShowClick(String placementId) {
            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                if(placementId.equals("Interstitial_Android")){
                    loadFacebookInterstitialAd();
                    backClicked();
                }
            }
        };
    }

    /**
     * The AdMob banner is paused before the activity pauses and resumed after it resumes; the null
     * checks cover runs where no AdMob banner was requested.
     */
    @Override
    public void onPause() {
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

    /**
     * Releases the banners, the Facebook interstitial and the WebView, and cancels the timer so no
     * tick reaches the progress bar after destruction.
     */
    @Override
    public void onDestroy() {
        if (admobBanner != null) {
            admobBanner.destroy();
        }
        if(facebookBanner != null){
            facebookBanner.destroy();
        }
        if (facebookInterstitial != null) {
            facebookInterstitial.destroy();
        }
        if(webView != null){
            webView.destroy();
        }
        if (loadingTimer != null) {
            loadingTimer.cancel();
        }
        super.onDestroy();
    }
}
