/*
 * Drives the registration screen where a signed-in user picks Single or Married, which is saved
 * both in local preferences and on the user's Firestore document before the app moves to the login
 * screen. Each of the four buttons can first show a full-screen interstitial; the tapped button is
 * remembered in whichButtonClicked and its action is finished in the ad's dismiss or complete
 * callback. Interstitials load in a chain, Facebook then AdMob then Unity, each load starting only
 * after the previous network fails. Banners follow the same fallback order, and the winning
 * network's container is the only one left visible.
 */
package com.veldelix.Activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;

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
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

/**
 * Screen for choosing marital status; the choice must be made before the continue button will
 * leave it.
 */
public class RegisterMaritalStatus extends AppCompatActivity {

    /**
     * Declaring all the widgets of this class
     */
    private Button singleSelectionButton;
    private Button marriedSelectionButton;
    private Button maritalContinueButton;
    private Button skipButton;

    /**
     * Declaring the firebase and sharedpreferences related variables
     **/
    private FirebaseAuth firebaseAuth;
    private FirebaseFirestore firebaseFirestore;
    /**
     * Local store for the user's profile; the chosen status is written under the key
     * "usermaritalstatus".
     */
    SharedPreferences userdata;
    /**
     * Firebase uid of the signed-in user, used as the document id when the choice is written to
     * the "users" collection; stays null if no user is signed in when the screen opens.
     */
    String currentUser;
    /**
     * Becomes true on the first Single or Married choice and never goes back to false; openSignIn
     * refuses to leave the screen until it is true.
     */
    boolean selected = false;

    /**
     * Declaring ad components
     */
    boolean bannerLoadedOrFailed = false;
    /**
     * Copy of the persisted "adShown" flag, refreshed at the start of every click while ads are
     * enabled.
     */
    boolean interstitialDone = false;
    /**
     * Set by the Unity load listener and cleared just before a Unity interstitial is shown, so one
     * loaded ad is shown at most once.
     */
    boolean unityInterstitialLoaded = false;
    IUnityAdsLoadListener unityInterstitialListener = null;
    InterstitialAd facebookInterstitial;
    InterstitialAdListener facebookInterstitialListener = null;
    com.facebook.ads.AdView facebookBanner;
    LinearLayout facebookAdContainer;
    /**
     * Holds an AdMob interstitial only while one is loaded and not yet shown; null means no AdMob
     * ad is ready, which is how the click handlers test for it.
     */
    com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial = null;
    InterstitialAdLoadCallback admobInterstitialListener = null;
    AdView admobBanner;
    FrameLayout admobAdContainer;
    BannerView unityBanner;
    LinearLayout unityAdContainer;
    /**
     * Preferences file holding the "adShown" flag, which makes ads alternate between clicks and
     * keeps that alternation across screens and app restarts.
     */
    SharedPreferences adsPreferences;
    /**
     * Action waiting for an ad to close: 1 selects Single, 2 selects Married, 3 continues to
     * login, 4 skips (selects Single, then continues); the initial -1 matches no case, so a
     * dismissal then runs no action.
     */
    int whichButtonClicked = -1;

    /**
     * Ad containers and adsPreferences must be set up before loadAds and before any click handler
     * runs, since both use them; the click handlers are wired last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_marital_status);
        initializeAdViews();
        if (GlobalData.AdIDs.allAdsEnabled)
            loadAds();
        statusBarChange();
        initializeViews();
    }

    /**
     * Sets up Firebase, finds the buttons and attaches the four click handlers, which share one
     * pattern: with ads off the action runs at once, otherwise an ad may be shown first and the
     * action deferred to its callback.
     */
    private void initializeViews() {
        /**
         * Initializing the firebase and sharedpreferences related variables
         */
        userdata = getSharedPreferences("userdata", MODE_PRIVATE);
        firebaseAuth = FirebaseAuth.getInstance();
        firebaseFirestore = FirebaseFirestore.getInstance();
        // Without a signed-in user currentUser remains null, and the later Firestore writes in the
        // selection methods use it as the document id.
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        if (firebaseUser != null) {
            currentUser = firebaseUser.getUid();
        }
        /**
         * Connecting all the widgets to their Xml counterparts
         */
        singleSelectionButton = findViewById(R.id.singleSelectionButton);
        marriedSelectionButton = findViewById(R.id.marriedSelectionButton);

        maritalContinueButton = findViewById(R.id.maritalSelectionContinueButton);

        skipButton = findViewById(R.id.skipButton);
        /**
         * Setting the onclick listeners of different button
         */

        singleSelectionButton.setOnClickListener(v -> {
            // The flag alternates ads across clicks: with "adShown" false an ad is tried and the
            // flag set true; the deferred action then runs from the callback and leaves the flag
            // true, so the next click resets it and acts at once. Example: click one shows an ad,
            // click two acts directly, click three shows an ad again.
            if (GlobalData.AdIDs.allAdsEnabled) {
                interstitialDone = adsPreferences.getBoolean("adShown", false);
                if (interstitialDone) {
                    adsPreferences.edit().putBoolean("adShown", false).apply();
                    singleButtonSelected();
                } else {
                    // Facebook is tried first; an invalidated ad is treated as not loaded. Its
                    // replacement is requested from the dismiss callback instead of here.
                    if (facebookInterstitial.isAdLoaded() && !facebookInterstitial.isAdInvalidated()) {
                        whichButtonClicked = 1;
                        adsPreferences.edit().putBoolean("adShown", true).apply();
                        facebookInterstitial.show();
                    } else if (admobInterstitial != null) {
                        whichButtonClicked = 1;
                        adsPreferences.edit().putBoolean("adShown", true).apply();
                        admobInterstitial.show(RegisterMaritalStatus.this);
                        loadFacebookInterstitialAd();
                    } else {
                        // Unity is the last choice; if nothing is ready the action runs
                        // immediately and the "adShown" flag stays false, so the next click tries
                        // for an ad again.
                        if (unityInterstitialLoaded) {
                            whichButtonClicked = 1;
                            adsPreferences.edit().putBoolean("adShown", true).apply();
                            unityInterstitialLoaded = false;
                            UnityAds.show(RegisterMaritalStatus.this, "Interstitial_Android", unityInterstitialAdsListener());
                            loadFacebookInterstitialAd();
                        } else {
                            // Starts a fresh load of the interstitial chain so an ad may be ready
                            // for a later click.
                            loadFacebookInterstitialAd();
                            singleButtonSelected();
                        }
                    }
                }
            } else {
                singleButtonSelected();
            }
        });

        marriedSelectionButton.setOnClickListener(v -> {
            // Same ad flow as the Single button, with code 2 so the dismiss callbacks select
            // Married.
            if (GlobalData.AdIDs.allAdsEnabled) {
                interstitialDone = adsPreferences.getBoolean("adShown", false);
                if (interstitialDone) {
                    adsPreferences.edit().putBoolean("adShown", false).apply();
                    marriedButtonSelected();
                } else {
                    if (facebookInterstitial.isAdLoaded() && !facebookInterstitial.isAdInvalidated()) {
                        whichButtonClicked = 2;
                        adsPreferences.edit().putBoolean("adShown", true).apply();
                        facebookInterstitial.show();
                    } else if (admobInterstitial != null) {
                        whichButtonClicked = 2;
                        adsPreferences.edit().putBoolean("adShown", true).apply();
                        admobInterstitial.show(RegisterMaritalStatus.this);
                        loadFacebookInterstitialAd();
                    } else {
                        if (unityInterstitialLoaded) {
                            whichButtonClicked = 2;
                            adsPreferences.edit().putBoolean("adShown", true).apply();
                            unityInterstitialLoaded = false;
                            UnityAds.show(RegisterMaritalStatus.this, "Interstitial_Android", unityInterstitialAdsListener());
                            loadFacebookInterstitialAd();
                        } else {
                            loadFacebookInterstitialAd();
                            marriedButtonSelected();
                        }
                    }
                }
            } else {
                marriedButtonSelected();
            }
        });

        maritalContinueButton.setOnClickListener(v -> {
            // Same ad flow with code 3; openSignIn itself still blocks with a snackbar if no
            // status has been chosen yet.
            if (GlobalData.AdIDs.allAdsEnabled) {
                interstitialDone = adsPreferences.getBoolean("adShown", false);
                if (interstitialDone) {
                    adsPreferences.edit().putBoolean("adShown", false).apply();
                    openSignIn();
                } else {
                    if (facebookInterstitial.isAdLoaded() && !facebookInterstitial.isAdInvalidated()) {
                        whichButtonClicked = 3;
                        adsPreferences.edit().putBoolean("adShown", true).apply();
                        facebookInterstitial.show();
                    } else if (admobInterstitial != null) {
                        whichButtonClicked = 3;
                        adsPreferences.edit().putBoolean("adShown", true).apply();
                        admobInterstitial.show(RegisterMaritalStatus.this);
                        loadFacebookInterstitialAd();
                    } else {
                        if (unityInterstitialLoaded) {
                            whichButtonClicked = 3;
                            adsPreferences.edit().putBoolean("adShown", true).apply();
                            unityInterstitialLoaded = false;
                            UnityAds.show(RegisterMaritalStatus.this, "Interstitial_Android", unityInterstitialAdsListener());
                            loadFacebookInterstitialAd();
                        } else {
                            loadFacebookInterstitialAd();
                            openSignIn();
                        }
                    }
                }
            } else {
                openSignIn();
            }
        });

        skipButton.setOnClickListener(v -> {
            // Skip selects Single on the user's behalf before continuing, so openSignIn always
            // finds a choice made; code 4 makes the ad callbacks do both steps.
            if (GlobalData.AdIDs.allAdsEnabled) {
                interstitialDone = adsPreferences.getBoolean("adShown", false);
                if (interstitialDone) {
                    adsPreferences.edit().putBoolean("adShown", false).apply();
                    singleButtonSelected();
                    openSignIn();
                } else {
                    if (facebookInterstitial.isAdLoaded() && !facebookInterstitial.isAdInvalidated()) {
                        whichButtonClicked = 4;
                        adsPreferences.edit().putBoolean("adShown", true).apply();
                        facebookInterstitial.show();
                    } else if (admobInterstitial != null) {
                        whichButtonClicked = 4;
                        adsPreferences.edit().putBoolean("adShown", true).apply();
                        admobInterstitial.show(RegisterMaritalStatus.this);
                        loadFacebookInterstitialAd();
                    } else {
                        if (unityInterstitialLoaded) {
                            whichButtonClicked = 4;
                            adsPreferences.edit().putBoolean("adShown", true).apply();
                            unityInterstitialLoaded = false;
                            UnityAds.show(RegisterMaritalStatus.this, "Interstitial_Android", unityInterstitialAdsListener());
                            loadFacebookInterstitialAd();
                        } else {
                            loadFacebookInterstitialAd();
                            singleButtonSelected();
                            openSignIn();
                        }
                    }
                }
            } else {
                singleButtonSelected();
                openSignIn();
            }
        });
    }

    /**
     * Leaves for the login screen only after a status has been chosen; otherwise it shows the
     * warning snackbar and stays.
     */
    private void openSignIn() {
        if (!selected) {
            showSnackBarSelectMaritalStatus();
        } else {
            Intent intent = new Intent(RegisterMaritalStatus.this, LoginActivity.class);
            // NEW_TASK together with CLEAR_TASK starts login in a fresh task and removes this
            // screen and those before it from the back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Highlights the Single button, resets the Married button, marks a choice as made and saves
     * "Single" both locally and in Firestore; calling it again simply repeats the same writes.
     */
    public void singleButtonSelected() {
        singleSelectionButton.setBackground(AppCompatResources.getDrawable(this, R.drawable.circular_background_button_selections_selected));
        marriedSelectionButton.setBackground(AppCompatResources.getDrawable(this, R.drawable.red_circular_background));
        selected = true;
        userdata.edit().putString("usermaritalstatus", "Single").apply();
        // Updates only the maritalStatus field of the user's existing document; the result of the
        // write is not observed here.
        firebaseFirestore.collection("users").document(currentUser).update("maritalStatus", "Single");
    }

    /**
     * Mirror of singleButtonSelected that highlights Married and saves "Married" in both places.
     */
    public void marriedButtonSelected() {
        singleSelectionButton.setBackground(AppCompatResources.getDrawable(this, R.drawable.red_circular_background));
        marriedSelectionButton.setBackground(AppCompatResources.getDrawable(this, R.drawable.circular_background_button_selections_selected));
        selected = true;
        userdata.edit().putString("usermaritalstatus", "Married").apply();
        firebaseFirestore.collection("users").document(currentUser).update("maritalStatus", "Married");
    }

    /**
     * Changes the statusbar color to black
     */
    private void statusBarChange() {
        // Drawing the system bar background and clearing the translucent flag are both needed for
        // setStatusBarColor to take effect.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(this.getResources().getColor(R.color.black_90));
    }

    private void showSnackBarSelectMaritalStatus() {
        // Red long-duration snackbar anchored to the root content view, warning that the status
        // must be chosen first.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "You need to select your Relationship status first.\nPlease note that this selection can't be changed later.", Snackbar.LENGTH_LONG);
        snackbar.setBackgroundTint(getResources().getColor(R.color.colorRed));
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.white));
        snackbar.show();
    }

    private void showSnackBar(String message) {
        // Same red snackbar styling as the status warning, but with a caller-supplied message.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        snackbar.setBackgroundTint(getResources().getColor(R.color.colorRed));
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.white));
        snackbar.show();
    }

    /*
     * ------------- Ad Related Functions -------------
     */


    /**
     * This function initializes all the adContainers
     **/

    private void initializeAdViews() {
        // Loads the ad preferences here so adsPreferences exists before the click handlers read
        // it.
        adsPreferences = getSharedPreferences("adsPreferences", Context.MODE_PRIVATE);
        unityAdContainer = findViewById(R.id.bannerUnity);
        facebookAdContainer = findViewById(R.id.bannerFacebook);
        admobAdContainer = findViewById(R.id.bannerAdmob);
    }

    /**
     * This function starts loading Ads, beginning with the Facebook banner and interstitial
     */

    private void loadAds() {
        // Both chains start with Facebook; AdMob and Unity are reached only through the failure
        // callbacks.
        loadFacebookBannerAd();
        loadFacebookInterstitialAd();
    }

    /**
     * Loads FacebookAudienceNetwork Banner and falls back to AdMob if it fails
     */
    private void loadFacebookBannerAd() {
        // Reset at the start of every banner attempt and set true once that network reports a
        // result, loaded or failed.
        bannerLoadedOrFailed = false;
        // Facebook banner with a fixed 90 dp height, added to its container before loading so it
        // appears as soon as it fills.
        facebookBanner = new com.facebook.ads.AdView(this, "YOUR_FACEBOOK_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_90);
        facebookAdContainer.addView(facebookBanner);
        AdListener bannerListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // On failure the Facebook container is hidden and the AdMob banner is tried next.
                bannerLoadedOrFailed = true;
                facebookAdContainer.setVisibility(View.GONE);
                loadAdmobBannerAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // On success the other two containers are hidden so only one banner is on screen.
                bannerLoadedOrFailed = true;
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
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");

        facebookBanner.loadAd(facebookBanner.buildLoadAdConfig().withAdListener(bannerListener).build());
    }

    /**
     * Loads AdMob Banner Ad and falls back to Unity if it fails
     */
    private void loadAdmobBannerAd() {
        // Second step of the banner chain, reached only after the Facebook banner fails.
        bannerLoadedOrFailed = false;
        admobBanner = new AdView(this);
        admobBanner.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");

        // Clears the container first so a repeated call does not stack a second AdView beside the
        // old one.
        admobAdContainer.removeAllViews();
        admobAdContainer.addView(admobBanner);
        // Size is computed from the container width, so the banner fills the width of its slot.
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
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                bannerLoadedOrFailed = true;
                // On failure the AdMob container is hidden and the Unity banner, the last
                // fallback, is requested.
                admobAdContainer.setVisibility(View.GONE);
                loadUnityBannerAd();
                super.onAdFailedToLoad(adError);
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
                super.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
                super.onAdClosed();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                super.onAdOpened();
            }
        });
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        admobBanner.loadAd(adRequest);
    }

    private com.google.android.gms.ads.AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        // Screen metrics supply the pixel density used to turn pixels into dp.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // The container's measured width in pixels; it is 0 if layout has not happened yet.
        float adWidthPixels = admobAdContainer.getWidth();
        // Falls back to the full screen width when the container has no width yet.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Adaptive banners take their width in dp. Example: 1080 px at density 2.75 gives 392.7,
        // truncated to 392.
        int adWidth = (int) (adWidthPixels / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * Loads Unity Banner Ad and adds it to its container
     */
    private void loadUnityBannerAd() {
        // Final banner step; if it fails the banner area stays hidden and no further network is
        // tried.
        bannerLoadedOrFailed = false;
        // Unity banner of fixed 320 by 50 size for the "Banner_Android" placement.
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
            public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
                // Hides only the Unity container; the other two were already hidden by their own
                // failures.
                bannerLoadedOrFailed = true;
                unityAdContainer.setVisibility(View.GONE);
            }

            @Override
            public void onBannerClick(BannerView bannerAdView) {

            }

            @Override
            public void onBannerLeftApplication(BannerView bannerView) {

            }
        });
        // Added to the container before load so it shows as soon as it loads.
        unityAdContainer.addView(unityBanner);
        unityBanner.load();

    }

    /**
     * Loads Facebook Interstitial Ad
     */
    private void loadFacebookInterstitialAd() {
        // Destroys the previous Facebook interstitial before replacing it, since each instance is
        // shown once and then reloaded.
        if (facebookInterstitial != null)
            facebookInterstitial.destroy();
        facebookInterstitial = new InterstitialAd(this, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
        // One listener is created lazily and reused by every new ad instance, so it reads
        // whichButtonClicked at dismissal time rather than at load time.
        if (facebookInterstitialListener == null)
            facebookInterstitialListener = getFacebookInterstitialListener();
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        // First step of the interstitial chain; errors move on to AdMob through the listener.
        facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(facebookInterstitialListener).build());
    }

    /**
     * Loads Admob Interstitial Ad
     */
    private void loadAdmobInterstitialAd() {
        // Reuses a single load callback across loads, created on first use.
        if (admobInterstitialListener == null)
            admobInterstitialListener = getAdmobInterstitialListener();
        // A successful load stores the ad in admobInterstitial through the callback; until then
        // that field stays null.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), admobInterstitialListener);
    }

    /**
     * Loads Unity Interstitial Ad
     */
    private void loadUnityInterstitial() {
        // Reuses one load listener, which only toggles unityInterstitialLoaded.
        if (unityInterstitialListener == null)
            unityInterstitialListener = getUnityInterstitialListener();
        // Last step of the interstitial chain; success is recorded only as the loaded flag read by
        // the click handlers.
        UnityAds.load("Interstitial_Android", unityInterstitialListener);
    }

    /**
     * Sets what happens when an Facebook Interstitial is dismissed or failed to load
     */
    private InterstitialAdListener getFacebookInterstitialListener() {
        // The dismiss callback starts the next Facebook load and then runs the pending action; a
        // load error passes the chain on to AdMob.
        return new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Reloading before the action keeps an ad in preparation even if the action moves
                // on to the login screen.
                loadFacebookInterstitialAd();
                // Runs the action the tapped button deferred; the "adShown" flag is left true, so
                // the next click skips the ad.
                switch (whichButtonClicked) {
                    case 1:
                        singleButtonSelected();
                        break;
                    case 2:
                        marriedButtonSelected();
                        break;
                    case 3:
                        openSignIn();
                        break;
                    case 4:
                        singleButtonSelected();
                        openSignIn();
                        break;
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Facebook had no ad, so the chain continues with AdMob.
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

    /**
     * Sets what happens when an Admob Interstitial is loaded, dismissed or failed to load
     */
    private InterstitialAdLoadCallback getAdmobInterstitialListener() {
        // On load it stores the ad and attaches show callbacks; on failure it clears the field and
        // moves the chain on to Unity.
        return new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                // Storing the ad here is what makes the click handlers choose AdMob when Facebook
                // has nothing ready.
                admobInterstitial = interstitialAd;
                admobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        admobInterstitial = null;
                        // The chain restarts from Facebook after every AdMob ad closes.
                        loadFacebookInterstitialAd();
                        super.onAdDismissedFullScreenContent();
                        // Same button dispatch as the Facebook dismiss callback.
                        switch (whichButtonClicked) {
                            case 1:
                                singleButtonSelected();
                                break;
                            case 2:
                                marriedButtonSelected();
                                break;
                            case 3:
                                openSignIn();
                                break;
                            case 4:
                                singleButtonSelected();
                                openSignIn();
                                break;
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull com.google.android.gms.ads.AdError adError) {
                        // Called when fullscreen content failed to show.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        admobInterstitial = null;
                        super.onAdFailedToShowFullScreenContent(adError);
                        // A failed show is handled like a dismissal, so the Facebook reload and
                        // the pending button action still happen.
                        onAdDismissedFullScreenContent();
                    }
                });
                super.onAdLoaded(interstitialAd);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Keeps the field null so the click handlers skip AdMob and fall through to Unity
                // or a direct action.
                admobInterstitial = null;
                // AdMob had no ad, so the chain continues with Unity.
                loadUnityInterstitial();
                super.onAdFailedToLoad(loadAdError);
            }
        };
    }


    /**
     * The flag is changed only for the "Interstitial_Android" placement, so events for other
     * placements leave it alone.
     */
    private IUnityAdsLoadListener getUnityInterstitialListener() {
        return new IUnityAdsLoadListener() {
            @Override // To get event callback after ad loads successfully.
            public void onUnityAdsAdLoaded(String placementId) {
                // Checking if placementId is the Interstitial then setting flag accordingly
                if (placementId.equals("Interstitial_Android")) {
                    // Lets the click handlers use Unity once Facebook and AdMob have no ad ready.
                    unityInterstitialLoaded = true;
                }
            }

            @Override     // To get event callback after the ad failed to load.
            public void onUnityAdsFailedToLoad(
                    String placementId, UnityAds.UnityAdsLoadError loadError, String message) {
                // Checking if placementId is the Interstitial then setting flag accordingly
                if (placementId.equals("Interstitial_Android")) {
                    // Cleared on failure so a click runs its action at once instead of trying to
                    // show a Unity ad.
                    unityInterstitialLoaded = false;
                }
            }
        };
    }

    /**
     * A new show listener is made for each Unity show; only completion resumes the deferred button
     * action.
     */
    private IUnityAdsShowListener unityInterstitialAdsListener() {
        return new IUnityAdsShowListener() {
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
                // Continue the pending button action once the Interstitial has been shown
                if (placementId.equals("Interstitial_Android")) {
                    // Restarts the interstitial chain from Facebook, as the other networks'
                    // dismiss callbacks do.
                    loadFacebookInterstitialAd();
                    // Same dispatch as the Facebook and AdMob dismiss callbacks, so every network
                    // finishes the tap the same way.
                    switch (whichButtonClicked) {
                        case 1:
                            singleButtonSelected();
                            break;
                        case 2:
                            marriedButtonSelected();
                            break;
                        case 3:
                            openSignIn();
                            break;
                        case 4:
                            singleButtonSelected();
                            openSignIn();
                            break;
                    }
                }

            }
        };
    }

    /**
     * Overriding onpause and resume of the activity lifeCycle to pause and resume the AdMob banner
     */
    @Override
    public void onPause() {
        // The AdMob banner is paused before the activity pauses; the field is null when AdMob was
        // never reached in the chain.
        if (admobBanner != null)
            admobBanner.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resumes the AdMob banner after the activity itself has resumed, the reverse of the order
        // used in onPause.
        super.onResume();
        if (admobBanner != null)
            admobBanner.resume();
    }

    /**
     * Overide Back button to disable it
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
    }

    /**
     * Destroying adMob Banner Ad and Facebook Banner ad if they were created before
     */
    @Override
    public void onDestroy() {
        // Releases every ad object this screen created; each field is null if its network was
        // never reached.
        if (admobBanner != null)
            admobBanner.destroy();
        if (facebookBanner != null)
            facebookBanner.destroy();
        if (facebookInterstitial != null)
            facebookInterstitial.destroy();
        super.onDestroy();
    }
}
