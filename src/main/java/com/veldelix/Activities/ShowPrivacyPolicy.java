/*
 * Shows the privacy policy page in a WebView and surrounds it with banner and interstitial ads
 * when GlobalData.AdIDs.allAdsEnabled is true. onCreate starts the banner chain and the first
 * interstitial load, and starts a 10-second progress timer. Leaving the page goes through
 * backClicked, which holds the user back until either the timer has finished or the banner chain
 * has settled. The accept button alternates between showing an interstitial and leaving directly,
 * using a flag stored in the "adsPreferences" SharedPreferences. Each interstitial's close or
 * completion callback reloads the Facebook interstitial and then calls backClicked again to leave.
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

public class ShowPrivacyPolicy extends AppCompatActivity {

    /**
     * At most one of the three banner containers ends up visible; these hold the banner view
     * currently placed in its container, or null if that network was never tried.
     */
    com.facebook.ads.AdView facebookBanner;
    AdView admobBanner;
    BannerView unityBanner;

    SharedPreferences adsPreferences;

    FrameLayout admobAdContainer;
    LinearLayout unityAdContainer;
    LinearLayout facebookAdContainer;

    /**
     * Kept so backClicked and onDestroy can cancel it, which stops further ticks from updating the
     * progress bar after the page is left.
     */
    private CountDownTimer loadingTimer = null;
    WebView webView;
    View view;
    ImageView goBack;
    Button acceptButton;
    ProgressBar horizontalProgress;

    // Set once the loading timer has run out; together with bannerLoadedOrFailed it allows leaving the page
    boolean impressionLogged = false;
    /**
     * Cleared by each banner loader before it requests, and set by its callbacks. A failure sets
     * it and then starts the next loader, which clears it again, so it only stays true once a
     * banner has loaded or the final Unity step has answered.
     */
    boolean bannerLoadedOrFailed = false;
    /**
     * Mirrors the stored "adShown" value read on each accept; true means the last accept already
     * showed an interstitial.
     */
    boolean interstitialDone = false;

    /**
     * Non-null only between a successful AdMob load and that ad being dismissed, failing to show,
     * or failing to load again.
     */
    com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial = null;
    InterstitialAd facebookInterstitial;
    /**
     * Set by the Unity load listener and cleared just before showing, so the same loaded ad is not
     * shown twice.
     */
    boolean unityInterstitialLoaded = false;

   /**
    * Listeners are built lazily on first load and then reused for every later load of the same
    * network.
    */
   InterstitialAdLoadCallback admobInterstitialListener = null;
   InterstitialAdListener facebookInterstitialListener = null;
   IUnityAdsLoadListener unityInterstitialListener = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_privacy_policy);
        statusBarChange();

        // Progress runs on a 0 to 100 scale, which the timer fills in steps of 10.
        horizontalProgress = findViewById(R.id.horizontalProgress);
        horizontalProgress.setMax(100);

        // Must run before loadAds, since the loaders add banners into these containers, and before
        // the accept handler, which reads adsPreferences.
        initializeAdViews();
        if(GlobalData.AdIDs.allAdsEnabled)
        {
            loadAds();
        }

        // The timer also runs when ads are off, but backClicked only checks its outcome when ads
        // are on.
        startTimer();

        view = findViewById(R.id.backback);
        view.setOnClickListener(view -> backClicked());

        goBack = findViewById(R.id.goBack);
        goBack.setOnClickListener(view -> backClicked());


        acceptButton = findViewById(R.id.acceptButton);
        acceptButton.setOnClickListener(view ->
        {
            // Show order is Facebook, then AdMob, then Unity. Each branch stores "adShown" as true
            // before showing, so the next accept skips ads. If nothing is ready, the flag stays
            // false and the user leaves at once, so the next accept tries again.
            if(GlobalData.AdIDs.allAdsEnabled)
            {
                // An interstitial is shown on every other accept
                interstitialDone = adsPreferences.getBoolean("adShown", false);
                if (!interstitialDone)
                {
                    // No backClicked here: the Facebook listener's onInterstitialDismissed reloads
                    // and leaves after the user closes the ad.
                    if(facebookInterstitial.isAdLoaded() && !facebookInterstitial.isAdInvalidated())
                    {
                        adsPreferences.edit().putBoolean("adShown", true).apply();
                        facebookInterstitial.show();
                    }
                    else if(admobInterstitial != null)
                    {
                        adsPreferences.edit().putBoolean("adShown", true).apply();
                        // Leaving happens in the AdMob FullScreenContentCallback. The Facebook
                        // reload right after show refills the first choice for the next time.
                        admobInterstitial.show(this);
                        loadFacebookInterstitialAd();
                    }
                    else if(unityInterstitialLoaded)
                    {
                        adsPreferences.edit().putBoolean("adShown", true).apply();
                        // Cleared before show because a Unity placement has to be loaded again
                        // before it can be shown again.
                        unityInterstitialLoaded = false;
                        UnityAds.show(this, "Interstitial_Android", unityInterstitialAdsListener());
                        loadFacebookInterstitialAd();
                    }
                    else
                    {
                        loadFacebookInterstitialAd();
                        // A fresh Facebook load also restarts the fallback chain, giving AdMob and
                        // Unity another chance if Facebook fails again.
                        backClicked();
                    }
                }

                else
                {
                    // This accept skips the ad and resets the flag, so the following accept tries
                    // to show one. For example, the stored values go false, true, false across
                    // three accepts that all find a loaded ad.
                    adsPreferences.edit().putBoolean("adShown", false).apply();
                    backClicked();
                }
            }

            else
            {
                backClicked();
            }
        });

        internetListener();

        // The default WebViewClient keeps link navigation inside this WebView instead of handing
        // it to an external browser. JavaScript is enabled for the loaded page.
        webView = findViewById(R.id.privacyPolicy);
        WebSettings mWebSettings = webView.getSettings();
        webView.setWebViewClient(new WebViewClient());
        mWebSettings.setJavaScriptEnabled(true);
        // Consuming every long press, together with setLongClickable(false), suppresses text
        // selection and the context menu on the policy text.
        webView.setOnLongClickListener(view -> true);
        webView.setLongClickable(false);
        webView.loadUrl("https://policy.example/privacy-policy");
    }


    /**
     * Every exit path goes through here: the two back views, accept, and the interstitial dismiss
     * callbacks.
     */
    private void backClicked()
    {
        if(GlobalData.AdIDs.allAdsEnabled)
        {
            // With ads on, leaving is blocked only while both conditions are still false. Either
            // the 10-second timer finishing or the banner chain settling unlocks it.
            if (!impressionLogged && !bannerLoadedOrFailed)
            {
                showSnackBar("Please wait while the page is being loaded!.");
            }

            else
            {
                // Cancelled before leaving so onFinish does not run against a finishing activity.
                if (loadingTimer != null)
                    loadingTimer.cancel();

                onBackPressed();
            }
        }

        else
        {
            if (loadingTimer != null)
                loadingTimer.cancel();

            onBackPressed();
        }
    }


    /**
     * Builds a no-internet dialog tied to this activity's lifecycle. It cannot be dismissed by
     * cancel and offers buttons to turn on internet or turn off airplane mode. On each connection
     * change, losing the connection also shows a snackbar.
     */
    private void internetListener()
    {
        NoInternetDialogSignal.Builder builder = new NoInternetDialogSignal.Builder(this, getLifecycle()
        );
        DialogPropertiesSignal properties = builder.getDialogProperties();

        properties.setConnectionCallback(hasActiveConnection -> {
            if (!hasActiveConnection)
                showSnackBar("No Internet");
        });

        properties.setCancelable(false);
        properties.setShowInternetOnButtons(true);
        properties.setShowAirplaneModeOffButtons(true);

        builder.build();
    }


    /**
     * setStatusBarColor only takes effect when the window draws system bar backgrounds and the
     * status bar is not translucent, hence the two flag changes first.
     */
    private void statusBarChange() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.black_90));
    }


    /**
     * Anchored on the activity's content root so it works regardless of the layout; red background
     * with white text for a long duration.
     */
    private void showSnackBar(String msg)
    {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG);
        snackbar.setBackgroundTint(getResources().getColor(R.color.colorRed));
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.white));
        snackbar.show();
    }


    private void startTimer()
    {
        // Runs for 10000 ms with ticks every 1000 ms. Each tick adds 10 to the current progress,
        // and onFinish pins it to 100 whatever the tick count reached, then unlocks leaving.
        loadingTimer = new CountDownTimer(10000, 1000)
        {
            public void onTick(long millisUntilFinished) {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    horizontalProgress.setProgress(horizontalProgress.getProgress() + 10, true);
                }
                else {
                    horizontalProgress.setProgress(horizontalProgress.getProgress() + 10); // animated progress needs API 24
                }
            }

            public void onFinish() {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    horizontalProgress.setProgress(100, true);
                }
                else {
                    horizontalProgress.setProgress(100); // animated progress needs API 24
                }
                impressionLogged = true;
            }
        }.start();
    }



    /**
     * Only looks up the containers; the banner views themselves are created by the load methods.
     */
    private void initializeAdViews()
    {
        adsPreferences = getSharedPreferences("adsPreferences", MODE_PRIVATE);

        unityAdContainer = findViewById(R.id.bannerUnity);
        facebookAdContainer = findViewById(R.id.bannerFacebook);
        admobAdContainer = findViewById(R.id.bannerAdmob);
    }


    /**
     * The AdMob and Unity loaders are not called here; they start only from the preceding
     * network's failure callback.
     */
    private void loadAds()
    {
        loadFacebookBannerAd();
        loadFacebookInterstitialAd();
    }


    // Banner fallback chain: Facebook, then AdMob, then Unity
    private void loadFacebookBannerAd()
    {
        // The flag is cleared before the request, so leaving stays blocked by the banner until
        // this request or a later fallback answers.
        bannerLoadedOrFailed = false;
        facebookBanner = new com.facebook.ads.AdView(this, "YOUR_FACEBOOK_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_90);
        facebookAdContainer.addView(facebookBanner);

        AdListener facebookAdListener = new AdListener()
        {
            @Override
            public void onError(Ad ad, AdError adError)
            {
                // The flag set here is cleared again at once by loadAdmobBannerAd.
                bannerLoadedOrFailed = true;
                facebookAdContainer.setVisibility(View.GONE);
                loadAdmobBannerAd();
            }

            @Override
            public void onAdLoaded(Ad ad)
            {
                bannerLoadedOrFailed = true;
                // Hides the other two containers in case they were visible from the layout.
                admobAdContainer.setVisibility(View.GONE);
                unityAdContainer.setVisibility(View.GONE);
                facebookAdContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) { }

            @Override
            public void onLoggingImpression(Ad ad){}
        };

        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        facebookBanner.loadAd(facebookBanner.buildLoadAdConfig().withAdListener(facebookAdListener).build());
    }


    private void loadAdmobBannerAd()
    {
        // The container is emptied first so a repeated call does not stack a second AdMob view
        // next to the first.
        bannerLoadedOrFailed = false;
        admobBanner = new AdView(this);
        admobBanner.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");

        admobAdContainer.removeAllViews();
        admobAdContainer.addView(admobBanner);

        // The size must be set before loadAd, and it depends on the container width measured at
        // this moment.
        admobBanner.setAdSize(getAdSize());

        admobBanner.setAdListener(new com.google.android.gms.ads.AdListener()
        {
            @Override
            public void onAdLoaded()
            {
                bannerLoadedOrFailed = true;
                unityAdContainer.setVisibility(View.GONE);
                facebookAdContainer.setVisibility(View.GONE);
                admobAdContainer.setVisibility(View.VISIBLE);

                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError)
            {
                // As with Facebook, the flag set here is cleared again by loadUnityBannerAd, which
                // starts the last fallback.
                bannerLoadedOrFailed = true;
                admobAdContainer.setVisibility(View.GONE);
                loadUnityBannerAd();
                super.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdClicked()
            {
                super.onAdClicked();
            }

            @Override
            public void onAdClosed()
            {
                super.onAdClosed();
            }

            @Override
            public void onAdImpression()
            {
                super.onAdImpression();
            }

            @Override
            public void onAdOpened()
            {
                super.onAdOpened();
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        admobBanner.loadAd(adRequest);
    }


    /**
     * Returns an adaptive anchored banner size for the current orientation, whose width is given
     * in dp. The width is the container's pixel width divided by screen density. For example, 1080
     * px at density 2.625 gives 411 dp after truncation.
     */
    private com.google.android.gms.ads.AdSize getAdSize()
    {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = admobAdContainer.getWidth();

        // Before layout the container still measures 0, so the full screen width is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    private void loadUnityBannerAd()
    {
        bannerLoadedOrFailed = false;
        // Fixed 320 by 50 size. This is the last step of the banner chain, so its failure only
        // hides the container and starts no further loader.
        unityBanner = new BannerView(this, "Banner_Android", new UnityBannerSize(320, 50));
        unityBanner.setListener(new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView bannerView) {
                bannerLoadedOrFailed = true;
                facebookAdContainer.setVisibility(View.GONE);
                admobAdContainer.setVisibility(View.GONE);
                unityAdContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {
                // Setting the flag here is what ends the chain's block on leaving when every
                // network fails.
                bannerLoadedOrFailed = true;
                unityAdContainer.setVisibility(View.GONE);
            }

            @Override
            public void onBannerClick(BannerView bannerView) {

            }

            @Override
            public void onBannerLeftApplication(BannerView bannerView) {

            }
        });

        unityAdContainer.addView(unityBanner);
        unityBanner.load();

    }


    /**
     * The previous Facebook interstitial is destroyed before a new one is created, so only one
     * instance is held. The listener is shared across these instances.
     */
    private void loadFacebookInterstitialAd()
    {
        if (facebookInterstitial != null)
            facebookInterstitial.destroy();
        facebookInterstitial = new InterstitialAd(this, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
        if(facebookInterstitialListener == null)
        {
            facebookInterstitialListener = getFacebookInterstitialListener();
        }

        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(facebookInterstitialListener).build());
    }


    /**
     * The loaded ad arrives through the callback, which stores it in admobInterstitial; nothing is
     * stored when this method returns.
     */
    private void loadAdmobInterstitialAd()
    {
        if(admobInterstitialListener == null)
        {
            admobInterstitialListener = getAdmobInterstitialListener();
        }

        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), admobInterstitialListener);
    }


    private void loadUnityInterstitial()
    {
        if(unityInterstitialListener == null)
        {
            unityInterstitialListener = getUnityInterstitialListener();
        }

        // Result arrives in the listener, which only reacts to this same placement id.
        UnityAds.load("Interstitial_Android", unityInterstitialListener);
    }


    // Interstitial fallback chain: Facebook, then AdMob, then Unity
    private InterstitialAdListener getFacebookInterstitialListener()
    {
        return new InterstitialAdListener()
        {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Reloads before leaving so the next visit to the page can find an ad ready.
                loadFacebookInterstitialAd();
                backClicked();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Any Facebook load or show error moves to AdMob; AdMob's load failure moves on to
                // Unity.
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


    private InterstitialAdLoadCallback getAdmobInterstitialListener()
    {
        return new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                // Stored so the accept handler sees a non-null ad. The content callback clears it
                // again once the ad is closed or cannot be shown.
                admobInterstitial = interstitialAd;
                admobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback()
                {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        admobInterstitial = null;
                        loadFacebookInterstitialAd();
                        super.onAdDismissedFullScreenContent();
                        backClicked();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull com.google.android.gms.ads.AdError adError) {
                        // After a failed show, the dismiss path is reused, so the user still gets
                        // a Facebook reload and leaves the page.
                        admobInterstitial = null;
                        super.onAdFailedToShowFullScreenContent(adError);
                        onAdDismissedFullScreenContent();
                    }

                });
                super.onAdLoaded(interstitialAd);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                admobInterstitial = null;
                loadUnityInterstitial();
                super.onAdFailedToLoad(loadAdError);
            }
        };
    }


    private IUnityAdsLoadListener getUnityInterstitialListener()
    {
        return new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                // The placement id is checked so callbacks for other placements do not change this
                // flag.
                if(placementId.equals("Interstitial_Android"))
                    unityInterstitialLoaded = true;
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {
                // A failed load leaves the Unity branch of the accept handler disabled until
                // loadUnityInterstitial succeeds again.
                if(placementId.equals("Interstitial_Android"))
                    unityInterstitialLoaded = false;
            }
        };
    }


    private IUnityAdsShowListener unityInterstitialAdsListener()
    {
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
                // Runs whatever the completion state, whether the ad was watched or skipped. Show
                // failures are ignored, so no exit happens through this listener in that case.
                if(placementId.equals("Interstitial_Android"))
                {
                    loadFacebookInterstitialAd();
                    backClicked();
                }
            }
        };
    }


    @Override
    public void onPause()
    {
        // Only the AdMob banner is paused and resumed here. The banner is paused before
        // super.onPause and resumed after super.onResume.
        if (admobBanner != null)
        {
            admobBanner.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (admobBanner != null)
        {
            admobBanner.resume();
        }
    }

    @Override
    public void onDestroy()
    {
        // Releases every ad view, the WebView and the timer before super.onDestroy. The null
        // checks cover networks that were never reached in the fallback chains or ads being turned
        // off.
        if (admobBanner != null)
        {
            admobBanner.destroy();
        }
        if(facebookBanner != null)
        {
            facebookBanner.destroy();
        }
        if (facebookInterstitial != null)
            facebookInterstitial.destroy();
        if (webView != null)
            webView.destroy();

        if (loadingTimer != null)
            loadingTimer.cancel();

        super.onDestroy();
    }
}
