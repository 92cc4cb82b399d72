/*
 * Shows a registration screen where the user picks a gender, saves the pick, and moves on to the
 * marital-status step, with banner and interstitial ads from three networks. Banners try Facebook
 * first, then AdMob if that fails, then Unity if that fails. Interstitials load in the same order:
 * each network's load failure starts the next network's load. When ads are on, every button click
 * reads a shared "adShown" preference: if an interstitial is ready it is shown and the click's
 * action is held in whichButtonClicked until the ad closes; otherwise the action runs at once. A
 * click that shows no ad leaves "adShown" unchanged, so the next click tries again.
 */
package com.veldelix.Activities;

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
 * Must be created through onCreate, which sets up the ad containers and the ad preferences before
 * the click listeners can read adsPreferences or facebookInterstitial.
 */
public class RegisterGender extends AppCompatActivity {
    private Button femaleSelectionButton;
    private Button maleSelectionButton;
    private Button genderContinueButton, skipButton;
    /**
     * Becomes true only after maleButtonSelected or femaleButtonSelected has run;
     * openRegisterMaritalStatusActivity reads it to decide between moving on and showing the
     * warning snackbar.
     */
    boolean selected = false;
    private FirebaseAuth firebaseAuth;
    private FirebaseFirestore firebaseFirestore;
    /**
     * userdata holds the chosen gender under "usergender"; adsPreferences holds the "adShown" flag
     * that makes interstitials appear on every other ad-enabled click.
     */
    SharedPreferences userdata, adsPreferences;
    /**
     * Stays null when no Firebase user is signed in at creation time, and is then passed as the
     * Firestore document id by the gender handlers.
     */
    String currentUser;
    LinearLayout unityAdContainer, facebookAdContainer;
    FrameLayout admobAdContainer;
    AdView admobBanner;
    com.facebook.ads.AdView facebookBanner;
    BannerView unityBanner;
    InterstitialAd facebookInterstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_gender);
        // Runs before loadAds because the load methods add views to these containers and read
        // adsPreferences.
        initializeAdViews();
        if (GlobalData.AdIDs.allAdsEnabled) {
            loadAds();
        }
        statusBarChange();
        // Runs after the ad setup, so userdata and the Firebase instances are only ready once
        // onCreate has finished.
        initializeViews();
    }

    private void initializeViews() {
        userdata = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        firebaseAuth = FirebaseAuth.getInstance();
        firebaseFirestore = FirebaseFirestore.getInstance();
        // Gets the user from FirebaseAuth.getInstance() again rather than from the firebaseAuth
        // field; both come from the same singleton getter.
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        if (firebaseUser != null)
            currentUser = firebaseUser.getUid();
        maleSelectionButton = findViewById(R.id.maleSelectionButton);
        femaleSelectionButton = findViewById(R.id.maleSelectionButton2);
        genderContinueButton = findViewById(R.id.genderSelectionContinueButton);
        skipButton = findViewById(R.id.skipButton);
        // The four click listeners share one pattern and differ only in the code stored in
        // whichButtonClicked (1 male, 2 female, 3 continue, 4 skip) and in the action they run
        // directly.
        maleSelectionButton.setOnClickListener(v -> {
            if (GlobalData.AdIDs.allAdsEnabled) {
                // Example of the alternation: with "adShown" false, a click that shows an ad sets
                // it to true; the next click sees true, resets it to false and runs its action
                // with no ad.
                interstitialDone = adsPreferences.getBoolean("adShown", false);
                if (!interstitialDone) {
                    // Facebook is checked first; an ad that has loaded but has since been
                    // invalidated is passed over in favour of the other networks.
                    if (facebookInterstitial.isAdLoaded() && !facebookInterstitial.isAdInvalidated()) {
                        whichButtonClicked = 1;
                        adsPreferences.edit().putBoolean("adShown", true).apply();
                        facebookInterstitial.show();
                    } else if (admobInterstitial != null) {
                        whichButtonClicked = 1;
                        adsPreferences.edit().putBoolean("adShown", true).apply();
                        admobInterstitial.show(RegisterGender.this);
                        loadFacebookInterstitialAd();
                    } else if (unityInterstitialLoaded) {
                        whichButtonClicked = 1;
                        adsPreferences.edit().putBoolean("adShown", true).apply();
                        // The flag is cleared before showing so the same Unity load cannot be
                        // shown twice; no new Unity load starts here.
                        unityInterstitialLoaded = false;
                        UnityAds.show(this, "Interstitial_Android", unityInterstitialAdsListener());
                        loadFacebookInterstitialAd();
                    } else {
                        // With no ad ready, a fresh Facebook load is started and the action runs
                        // at once; "adShown" is left false so the next click tries again.
                        loadFacebookInterstitialAd();
                        maleButtonSelected();
                    }
                } else {
                    // Resetting the flag here is what lets the click after this one show an ad.
                    adsPreferences.edit().putBoolean("adShown", false).apply();
                    maleButtonSelected();
                }
            } else {
                maleButtonSelected();
            }
        });
        // Same pattern as the male button, with code 2 so a dismissed interstitial ends in
        // femaleButtonSelected.
        femaleSelectionButton.setOnClickListener(v -> {
            if (GlobalData.AdIDs.allAdsEnabled) {
                interstitialDone = adsPreferences.getBoolean("adShown", false);
                if (!interstitialDone) {
                    if (facebookInterstitial.isAdLoaded() && !facebookInterstitial.isAdInvalidated()) {
                        whichButtonClicked = 2;
                        adsPreferences.edit().putBoolean("adShown", true).apply();
                        facebookInterstitial.show();
                    } else if (admobInterstitial != null) {
                        whichButtonClicked = 2;
                        adsPreferences.edit().putBoolean("adShown", true).apply();
                        admobInterstitial.show(RegisterGender.this);
                        loadFacebookInterstitialAd();
                    } else if (unityInterstitialLoaded) {
                        whichButtonClicked = 2;
                        adsPreferences.edit().putBoolean("adShown", true).apply();
                        unityInterstitialLoaded = false;
                        UnityAds.show(this, "Interstitial_Android", unityInterstitialAdsListener());
                        loadFacebookInterstitialAd();
                    } else {
                        loadFacebookInterstitialAd();
                        femaleButtonSelected();
                    }
                } else {
                    adsPreferences.edit().putBoolean("adShown", false).apply();
                    femaleButtonSelected();
                }
            } else {
                femaleButtonSelected();
            }
        });
        // Continue only moves on if a gender has already been picked; otherwise
        // openRegisterMaritalStatusActivity shows the warning snackbar instead of navigating.
        genderContinueButton.setOnClickListener(v -> {
            if (GlobalData.AdIDs.allAdsEnabled) {
                interstitialDone = adsPreferences.getBoolean("adShown", false);
                if (!interstitialDone) {
                    if (facebookInterstitial.isAdLoaded() && !facebookInterstitial.isAdInvalidated()) {
                        whichButtonClicked = 3;
                        adsPreferences.edit().putBoolean("adShown", true).apply();
                        facebookInterstitial.show();
                    } else if (admobInterstitial != null) {
                        whichButtonClicked = 3;
                        adsPreferences.edit().putBoolean("adShown", true).apply();
                        admobInterstitial.show(RegisterGender.this);
                        loadFacebookInterstitialAd();
                    } else if (unityInterstitialLoaded) {
                        whichButtonClicked = 3;
                        adsPreferences.edit().putBoolean("adShown", true).apply();
                        unityInterstitialLoaded = false;
                        UnityAds.show(this, "Interstitial_Android", unityInterstitialAdsListener());
                        loadFacebookInterstitialAd();
                    } else {
                        loadFacebookInterstitialAd();
                        openRegisterMaritalStatusActivity();
                    }
                } else {
                    adsPreferences.edit().putBoolean("adShown", false).apply();
                    openRegisterMaritalStatusActivity();
                }
            } else {
                openRegisterMaritalStatusActivity();
            }
        });
        // Skip records Male before navigating, so the selected check in
        // openRegisterMaritalStatusActivity always passes on this path.
        skipButton.setOnClickListener(v -> {
            if (GlobalData.AdIDs.allAdsEnabled) {
                interstitialDone = adsPreferences.getBoolean("adShown", false);
                if (!interstitialDone) {
                    if (facebookInterstitial.isAdLoaded() && !facebookInterstitial.isAdInvalidated()) {
                        whichButtonClicked = 4;
                        adsPreferences.edit().putBoolean("adShown", true).apply();
                        facebookInterstitial.show();
                    } else if (admobInterstitial != null) {
                        whichButtonClicked = 4;
                        adsPreferences.edit().putBoolean("adShown", true).apply();
                        admobInterstitial.show(RegisterGender.this);
                        loadFacebookInterstitialAd();
                    } else if (unityInterstitialLoaded) {
                        whichButtonClicked = 4;
                        adsPreferences.edit().putBoolean("adShown", true).apply();
                        unityInterstitialLoaded = false;
                        UnityAds.show(this, "Interstitial_Android", unityInterstitialAdsListener());
                        loadFacebookInterstitialAd();
                    } else {
                        loadFacebookInterstitialAd();
                        maleButtonSelected();
                        openRegisterMaritalStatusActivity();
                    }
                } else {
                    adsPreferences.edit().putBoolean("adShown", false).apply();
                    maleButtonSelected();
                    openRegisterMaritalStatusActivity();
                }
            } else {
                maleButtonSelected();
                openRegisterMaritalStatusActivity();
            }
        });
    }

    /**
     * Ends this step: starts the next screen and finishes this one, but only after a gender has
     * been picked.
     */
    private void openRegisterMaritalStatusActivity() {
        if (!selected)
            showSnackBarSelectGender();
        else {
            Intent intent = new Intent(RegisterGender.this, RegisterMaritalStatus.class);
            // NEW_TASK together with CLEAR_TASK removes every existing activity in the task, so
            // the next screen starts as the task's only activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    // Back navigation is disabled on this registration step
    @Override
    public void onBackPressed() {

    }

    /**
     * Highlights the male button, resets the female button to the plain background, and saves
     * "Male" both locally and in the user's Firestore document.
     */
    public void maleButtonSelected() {
        maleSelectionButton.setBackground(AppCompatResources.getDrawable(RegisterGender.this, R.drawable.circular_background_button_selections_selected));
        femaleSelectionButton.setBackground(AppCompatResources.getDrawable(RegisterGender.this, R.drawable.red_circular_background));
        selected = true;
        userdata.edit().putString("usergender", "Male").apply();
        // The write uses update, which changes only the userGender field of the existing
        // users/currentUser document.
        firebaseFirestore.collection("users").document(currentUser).update("userGender", "Male");
    }

    /**
     * Mirror of maleButtonSelected: swaps the two backgrounds and saves "Female" to the same
     * preference key and Firestore field.
     */
    public void femaleButtonSelected() {
        maleSelectionButton.setBackground(AppCompatResources.getDrawable(RegisterGender.this, R.drawable.red_circular_background));
        femaleSelectionButton.setBackground(AppCompatResources.getDrawable(RegisterGender.this, R.drawable.circular_background_button_selections_selected));
        selected = true;
        userdata.edit().putString("usergender", "Female").apply();
        firebaseFirestore.collection("users").document(currentUser).update("userGender", "Female");
    }

    /**
     * Adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and clearing FLAG_TRANSLUCENT_STATUS are both
     * needed for setStatusBarColor to apply the colour.
     */
    private void statusBarChange() {
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.black_90));
    }

    /**
     * Shows the fixed warning when Continue is used before a gender is picked, styled with a red
     * background and white text.
     */
    private void showSnackBarSelectGender() {
        Snackbar snackBar = Snackbar.make(findViewById(android.R.id.content), "You need to select a Gender first.\nPlease note that this selection can't be changed later.", Snackbar.LENGTH_LONG);
        snackBar.setBackgroundTint(getResources().getColor(R.color.colorRed));
        TextView textView = snackBar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.white));
        snackBar.show();
    }

    /**
     * Same red and white styling as showSnackBarSelectGender but with any message the caller
     * passes in.
     */
    private void showSnackBar(String message) {
        Snackbar snackBar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        snackBar.setBackgroundTint(getResources().getColor(R.color.colorRed));
        TextView textView = snackBar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.white));
        snackBar.show();
    }

    /**
     * Called first in onCreate, before loadAds, because the banner loaders add views to these
     * containers and the click listeners read adsPreferences.
     */
    private void initializeAdViews() {
        adsPreferences = getSharedPreferences("adsPreferences", Context.MODE_PRIVATE);
        unityAdContainer = findViewById(R.id.bannerUnity);
        facebookAdContainer = findViewById(R.id.bannerFacebook);
        admobAdContainer = findViewById(R.id.bannerAdmob);
    }

    /**
     * Starts only the Facebook loads; AdMob and Unity loads begin from the Facebook failure
     * callbacks.
     */
    private void loadAds() {
        loadFacebookBannerAd();
        loadFacebookInterstitialAd();
    }

    /**
     * bannerLoadedOrFailed is reset to false when each banner network starts loading and set to
     * true when that network loads or fails; interstitialDone receives the "adShown" value on each
     * ad-enabled click.
     */
    boolean bannerLoadedOrFailed = false, interstitialDone = false;

    /**
     * First step of the banner fallback: on error it hides its own container and hands over to
     * AdMob; on success it hides the other two containers.
     */
    private void loadFacebookBannerAd() {
        bannerLoadedOrFailed = false;
        // The banner view is added to its container before loading, so success only needs to
        // change visibility.
        facebookBanner = new com.facebook.ads.AdView(RegisterGender.this, "YOUR_FACEBOOK_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_90);
        facebookAdContainer.addView(facebookBanner);
        AdListener listener = new AdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
                // Only the Facebook container is hidden here; the AdMob and Unity containers stay
                // as they are until one of those networks reports back.
                bannerLoadedOrFailed = true;
                facebookAdContainer.setVisibility(View.GONE);
                loadAdmobBannerAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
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
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID_HASH");
        facebookBanner.loadAd(facebookBanner.buildLoadAdConfig().withAdListener(listener).build());
    }

    /**
     * Second step of the banner fallback, started only from the Facebook banner's onError.
     */
    private void loadAdmobBannerAd() {
        bannerLoadedOrFailed = false;
        admobBanner = new AdView(RegisterGender.this);
        admobBanner.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");
        // Clears the container first so it never holds more than one AdMob banner.
        admobAdContainer.removeAllViews();
        admobAdContainer.addView(admobBanner);
        // The size is worked out after the banner is added, from the container's current width.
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
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // On failure the AdMob container is hidden and the Unity banner, the last step of
                // the chain, is loaded.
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
     * Turns the available width from pixels into density-independent pixels for an adaptive
     * anchored banner that fits the current orientation.
     */
    private com.google.android.gms.ads.AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = admobAdContainer.getWidth();
        // A container that has not been laid out yet reports width 0, so the full screen width in
        // pixels is used instead.
        if (adWidthPixels == 0)
            adWidthPixels = outMetrics.widthPixels;
        // Example: 1080 pixels at density 2.75 gives 392.7, truncated to a 392 dp wide request.
        int adWidth = (int) (adWidthPixels / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(RegisterGender.this, adWidth);
    }

    /**
     * Last step of the banner fallback, using a fixed 320 by 50 size rather than the adaptive size
     * AdMob uses.
     */
    private void loadUnityBannerAd() {
        bannerLoadedOrFailed = false;
        unityBanner = new BannerView(RegisterGender.this, "Banner_Android", new UnityBannerSize(320, 50));
        // Set the listener for banner events:
        BannerView.IListener bannerListener = new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView bannerAdView) {
                bannerLoadedOrFailed = true;
                facebookAdContainer.setVisibility(View.GONE);
                admobAdContainer.setVisibility(View.GONE);
                unityAdContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
                // No further fallback exists after Unity, so a failure here only hides the Unity
                // container.
                bannerLoadedOrFailed = true;
                unityAdContainer.setVisibility(View.GONE);
            }

            @Override
            public void onBannerClick(BannerView bannerAdView) {
            }

            @Override
            public void onBannerLeftApplication(BannerView bannerView) {

            }
        };
        unityBanner.setListener(bannerListener);

        unityAdContainer.addView(unityBanner);
        unityBanner.load();
    }

    /**
     * Holds which click's action to run after an interstitial closes; the initial -1 matches no
     * case in the dismissal switches, so nothing runs for it.
     */
    int whichButtonClicked = -1;

    /**
     * Called from loadAds and again after each interstitial display or skipped display, so a fresh
     * Facebook ad is requested every time.
     */
    private void loadFacebookInterstitialAd() {
        // The old instance is destroyed before it is replaced so only one Facebook interstitial is
        // held at a time.
        if (facebookInterstitial != null)
            facebookInterstitial.destroy();
        facebookInterstitial = new InterstitialAd(this, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
        // The listener is built once and reused for every new InterstitialAd, so it reads
        // whichButtonClicked at dismissal time rather than capturing it.
        if (facebookInterstitialListener == null) {
            facebookInterstitialListener = getFacebookInterstitialListener();
        }
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID_HASH");
        facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(facebookInterstitialListener).build());
    }

    /**
     * Started only from the Facebook interstitial listener's onError, the second step of the
     * interstitial fallback.
     */
    private void loadAdmobInterstitialAd() {
        if (admobInterstitialListener == null)
            admobInterstitialListener = getAdmobInterstitialListener();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(RegisterGender.this, "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), admobInterstitialListener);
    }

    /**
     * Started only from the AdMob load failure; the result is reported through
     * unityInterstitialLoaded rather than a stored ad object.
     */
    private void loadUnityInterstitial() {
        if (unityInterstitialListener == null) {
            unityInterstitialListener = getUnityInterstitialListener();
        }
        UnityAds.load("Interstitial_Android", unityInterstitialListener);
    }

    /**
     * Lazily created listeners and load state shared by the three interstitial loaders and the
     * click handlers; admobInterstitial is non-null only between a successful AdMob load and its
     * dismissal or show failure.
     */
    IUnityAdsLoadListener unityInterstitialListener = null;
    InterstitialAdListener facebookInterstitialListener = null;
    com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial = null;
    InterstitialAdLoadCallback admobInterstitialListener = null;
    /**
     * Set true by the Unity load listener and cleared by a click just before UnityAds.show is
     * called.
     */
    boolean unityInterstitialLoaded = false;

    /**
     * Only dismissal and error have behaviour: dismissal reloads Facebook and replays the held
     * action, error moves on to AdMob.
     */
    private InterstitialAdListener getFacebookInterstitialListener() {
        return new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // A new Facebook load is started before the held action runs; if that action
                // finishes the activity the new ad is destroyed in onDestroy.
                loadFacebookInterstitialAd();
                switch (whichButtonClicked) {
                    case 1:
                        maleButtonSelected();
                        break;
                    case 2:
                        femaleButtonSelected();
                        break;
                    case 3:
                        openRegisterMaritalStatusActivity();
                        break;
                    case 4:
                        maleButtonSelected();
                        openRegisterMaritalStatusActivity();
                        break;
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed Facebook load hands the interstitial over to AdMob.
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
     * On load, stores the ad and attaches a callback so dismissal or show failure clears it,
     * reloads Facebook and replays the held action.
     */
    private InterstitialAdLoadCallback getAdmobInterstitialListener() {
        return new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                admobInterstitial = interstitialAd;
                admobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        admobInterstitial = null;
                        // admobInterstitial is cleared above so the click handlers cannot show the
                        // same ad twice.
                        loadFacebookInterstitialAd();
                        super.onAdDismissedFullScreenContent();
                        switch (whichButtonClicked) {
                            case 1:
                                maleButtonSelected();
                                break;
                            case 2:
                                femaleButtonSelected();
                                break;
                            case 3:
                                openRegisterMaritalStatusActivity();
                                break;
                            case 4:
                                maleButtonSelected();
                                openRegisterMaritalStatusActivity();
                                break;
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                        // Called when fullscreen content failed to show.
                        admobInterstitial = null;
                        super.onAdFailedToShowFullScreenContent(adError);
                        // Reusing the dismissal path means a show failure still runs the held
                        // action and starts a fresh Facebook load.
                        onAdDismissedFullScreenContent();
                    }
                });
                super.onAdLoaded(interstitialAd);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A failed AdMob load hands the interstitial over to Unity.
                admobInterstitial = null;
                loadUnityInterstitial();
                super.onAdFailedToLoad(loadAdError);
            }
        };
    }

    /**
     * Turns Unity load results for the "Interstitial_Android" placement into the
     * unityInterstitialLoaded flag; results for other placements are ignored.
     */
    private IUnityAdsLoadListener getUnityInterstitialListener() {
        return new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                if (placementId.equals("Interstitial_Android"))
                    unityInterstitialLoaded = true;
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                if (placementId.equals("Interstitial_Android"))
                    unityInterstitialLoaded = false;
            }
        };
    }

    /**
     * A new show listener is made for each display; only completion has behaviour, and it mirrors
     * the other networks' dismissal handling.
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
                // The placement check limits the reload and the held action to this screen's
                // interstitial placement.
                if (placementId.equals("Interstitial_Android")) {
                    loadFacebookInterstitialAd();
                    switch (whichButtonClicked) {
                        case 1:
                            maleButtonSelected();
                            break;
                        case 2:
                            femaleButtonSelected();
                            break;
                        case 3:
                            openRegisterMaritalStatusActivity();
                            break;
                        case 4:
                            maleButtonSelected();
                            openRegisterMaritalStatusActivity();
                            break;
                    }
                }
            }
        };
    }

    /**
     * Called when leaving the activity
     */
    @Override
    public void onPause() {
        // The AdMob banner is paused before super.onPause and resumed after super.onResume; it
        // stays null while no AdMob load has been started.
        if (admobBanner != null) {
            admobBanner.pause();
        }
        super.onPause();
    }

    /**
     * Called when returning to the activity
     */
    @Override
    public void onResume() {
        super.onResume();
        if (admobBanner != null) {
            admobBanner.resume();
        }
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        // Releases each ad object that was created; the null checks cover networks that were never
        // reached in the fallback chains.
        if (admobBanner != null) {
            admobBanner.destroy();
        }
        if (facebookBanner != null)
            facebookBanner.destroy();
        if (facebookInterstitial != null)
            facebookInterstitial.destroy();
        super.onDestroy();
    }

}
