/*
 * Runs the login screen: Firebase email/password sign-in behind a consent checkbox, plus links to
 * the privacy policy, the terms and registration, with banner and interstitial ads from Facebook,
 * AdMob and Unity when GlobalData.AdIDs.allAdsEnabled is set. Every navigation button goes through
 * the same gate. A persisted "adShown" flag lets an interstitial play on one click and skips it on
 * the next. Ads are tried in the order Facebook, AdMob, Unity, and the button's code is stored in
 * whichButtonClicked so a dismissal callback can finish the action through
 * actionAfterInterstitial. Banners and interstitials each fall back along a chain: a Facebook
 * failure starts an AdMob load, and an AdMob failure starts a Unity load.
 */
package com.veldelix.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class LoginActivity extends AppCompatActivity
{

    /**
     * Created once in onCreate; performLogin uses it for the sign-in request.
     */
    private FirebaseAuth firebaseAuth;
    FirebaseUser currentUser;

    TextView goToRegistration, goToPrivacyPolicy, goToTerms;
    ImageView goToRegistrationArrow;
    Button loginNow;
    CheckBox agreement;
    EditText email, password;

    /**
     * Blocking spinner shown from the moment sign-in is requested until Firebase answers; onCreate
     * makes it non-cancelable.
     */
    ProgressDialog dialog;

    /**
     * Opened in initializeAdViews; holds the "adShown" toggle shared by all four buttons, so the
     * alternation carries across buttons and across app restarts.
     */
    SharedPreferences adsPreferences;

    // Banner and Interstitial Ad Views
    AdView admobBanner;
    LinearLayout unityAdContainer, facebookAdContainer;
    FrameLayout admobAdContainer;
    BannerView unityBanner;
    com.facebook.ads.AdView facebookBanner;
    InterstitialAd facebookInterstitial;
    /**
     * Reset to false whenever a banner request starts and set to true on either outcome of that
     * request.
     */
    boolean bannerLoadedOrFailed = false;
    /**
     * Refreshed from the "adShown" preference at the start of every button click, before the click
     * decides whether to show an ad.
     */
    boolean interstitialDone = false;
    /**
     * Set by the Unity load listener and cleared just before a Unity interstitial is shown, so one
     * loaded ad is never shown twice.
     */
    boolean unityInterstitialLoaded = false;
    /**
     * Each of these listeners is built lazily on first use and then reused for every later load of
     * that network.
     */
    IUnityAdsLoadListener unityInterstitialListener = null;
    InterstitialAdListener facebookInterstitialListener = null;
    /**
     * Non-null only while an AdMob interstitial is loaded and not yet shown; the click handlers
     * use it as the "ready" test, and the dismiss and failure callbacks null it.
     */
    com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial = null;
    InterstitialAdLoadCallback admobInterstitialListener = null;
    /**
     * Records which action to resume after an interstitial closes: 1 login, 2 registration, 3
     * privacy policy, 4 terms; -1 means no click yet.
     */
    int whichButtonClicked = -1;

    SharedPreferences userdata;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        statusBarChange();

        // The dialog is built once and reused for every login attempt; it is non-cancelable so the
        // user cannot dismiss it while a request is still pending.
        dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait while you are being logged in!");
        dialog.setCancelable( false);

        firebaseAuth = FirebaseAuth.getInstance();

        // The order matters: views must be found before listeners are attached to them, and
        // initializeAdViews must open adsPreferences and the containers before loadAds and any
        // click handler use them.
        bindViews();
        bindListeners();
        initializeAdViews();
        loadAds();

    }

    private void bindListeners()
    {
        // Only shows feedback; performLogin reads isChecked itself, so unchecking here does not
        // cancel anything already running.
        agreement.setOnCheckedChangeListener((buttonView, isChecked) ->
        {
            if(!isChecked)
            {
                showSnackBar("You need to check this button in order to start the app.");
            }
            else
            {
                showSnackBar("Thanks for agreeing with our Privacy Policy and Terms & Conditions!. Click on START button now.");
            }

        });

        // With ads on, a click where "adShown" is false tries Facebook, then AdMob, then Unity. If
        // an ad shows, the flag becomes true and the ad's close callback opens the screen through
        // actionAfterInterstitial. The next click sees true, resets it to false and opens the
        // screen directly. If no ad is ready, the flag stays false, so the next click tries again.
        goToPrivacyPolicy.setOnClickListener(view ->
        {
            if(GlobalData.AdIDs.allAdsEnabled)
            {
                // facebookInterstitial is only non-null when loadAds ran, which is why this read
                // happens inside the allAdsEnabled branch.
                interstitialDone = adsPreferences.getBoolean("adShown", false);

                if (!interstitialDone)
                {
                    // Facebook Interstitial is loaded, show it
                    if (facebookInterstitial.isAdLoaded() && !facebookInterstitial.isAdInvalidated())
                    {
                        whichButtonClicked = 3;
                        adsPreferences.edit().putBoolean("adShown", true).apply();
                        facebookInterstitial.show();
                    }
                    // Facebook Interstitial is not loaded, try Admob
                    else if(admobInterstitial != null)
                    {
                        whichButtonClicked = 3;
                        adsPreferences.edit().putBoolean("adShown", true).apply();
                        admobInterstitial.show( this);
                    }

                    else if(unityInterstitialLoaded)
                    {
                        whichButtonClicked = 3;
                        adsPreferences.edit().putBoolean("adShown", true).apply();
                        // Cleared before show so a second click cannot replay the same Unity ad; a
                        // fresh AdMob load is then requested so that network is ready next time.
                        unityInterstitialLoaded = false;
                        UnityAds.show( this ,"Interstitial_Android", unityInterstitialAdsListener());
                        loadAdmobInterstitialAd();
                    }

                    // none of the interstitials loaded, open the screen normally
                    else
                    {
                        // No network had an ad, so a refill is requested and the screen opens at
                        // once; "adShown" stays false.
                        loadAdmobInterstitialAd();
                        openPrivacyPolicy();
                    }
                }
                else
                {
                    // Resetting to false here means the following click is eligible for an ad
                    // again.
                    adsPreferences.edit().putBoolean("adShown", false).apply();
                    openPrivacyPolicy();
                }
            }
            else
            {
                openPrivacyPolicy();
            }

        });

        // Same gate as the privacy link, with code 4 so the ad's close callback opens the terms
        // screen.
        goToTerms.setOnClickListener(view ->
        {
            if(GlobalData.AdIDs.allAdsEnabled)
            {
                interstitialDone = adsPreferences.getBoolean("adShown", false);

                if (!interstitialDone)
                {
                    // Facebook Interstitial is loaded, show it
                    if (facebookInterstitial.isAdLoaded() && !facebookInterstitial.isAdInvalidated())
                    {
                        whichButtonClicked = 4;
                        adsPreferences.edit().putBoolean("adShown", true).apply();
                        facebookInterstitial.show();
                    }
                    // Facebook Interstitial is not loaded, try Google
                    else if(admobInterstitial != null)
                    {
                        whichButtonClicked = 4;
                        adsPreferences.edit().putBoolean("adShown", true).apply();
                        admobInterstitial.show(this);
                    }

                    else if(unityInterstitialLoaded)
                    {
                        whichButtonClicked = 4;
                        adsPreferences.edit().putBoolean("adShown", true).apply();
                        unityInterstitialLoaded = false;
                        UnityAds.show( this ,"Interstitial_Android", unityInterstitialAdsListener());
                        loadAdmobInterstitialAd();
                    }

                    // none of the interstitials loaded, open the screen normally
                    else
                    {
                        loadAdmobInterstitialAd();
                        openTerms();
                    }
                }
                else
                {
                    adsPreferences.edit().putBoolean("adShown", false).apply();
                    openTerms();
                }
            }
            else
            {
                openTerms();
            }

        });
        // Same gate, with code 1. Here the refill goes to Facebook instead of AdMob, and
        // actionAfterInterstitial later calls performLogin, so the field checks still run after
        // the ad.
        loginNow.setOnClickListener(view ->
        {
            if(GlobalData.AdIDs.allAdsEnabled)
            {
                interstitialDone = adsPreferences.getBoolean("adShown", false);

                if (!interstitialDone)
                {
                    // Facebook Interstitial is loaded, show it
                    if (facebookInterstitial.isAdLoaded() && !facebookInterstitial.isAdInvalidated())
                    {
                        whichButtonClicked = 1;
                        adsPreferences.edit().putBoolean("adShown", true).apply();
                        facebookInterstitial.show();
                    }
                    // Facebook Interstitial is not loaded, try Google
                    else if(admobInterstitial != null)
                    {
                        whichButtonClicked = 1;
                        adsPreferences.edit().putBoolean("adShown", true).apply();
                        admobInterstitial.show( this);
                        // Started while the AdMob ad is on screen so a Facebook ad may be ready
                        // for the next eligible click.
                        loadFacebookInterstitialAd();
                    }

                    else if(unityInterstitialLoaded)
                    {
                        whichButtonClicked = 1;
                        adsPreferences.edit().putBoolean("adShown", true).apply();
                        unityInterstitialLoaded = false;
                        UnityAds.show( this ,"Interstitial_Android", unityInterstitialAdsListener());
                        loadFacebookInterstitialAd();
                    }

                    // none of the interstitials loaded, open the screen normally
                    else
                    {
                        loadFacebookInterstitialAd();
                        performLogin();
                    }
                }
                else
                {
                    adsPreferences.edit().putBoolean("adShown", false).apply();
                    performLogin();
                }
            }
            else
            {
                performLogin();
            }

        });

        // Both the text link and the arrow image share one handler, so they share the same ad
        // alternation.
        goToRegistration.setOnClickListener(view ->
        {
            goToRegistrationClicked();
        });

        goToRegistrationArrow.setOnClickListener(view ->
        {
            goToRegistrationClicked();
        });

    }

    /**
     * Registration version of the ad gate (code 2). It refills through Facebook like the login
     * button, and with ads disabled it navigates directly.
     */
    private void goToRegistrationClicked()
    {
        if(GlobalData.AdIDs.allAdsEnabled)
        {
            interstitialDone = adsPreferences.getBoolean("adShown", false);

            if (!interstitialDone)
            {
                // Facebook Interstitial is loaded, show it
                if (facebookInterstitial.isAdLoaded() && !facebookInterstitial.isAdInvalidated())
                {
                    whichButtonClicked = 2;
                    adsPreferences.edit().putBoolean("adShown", true).apply();
                    facebookInterstitial.show();
                }
                // Facebook Interstitial is not loaded, try Google
                else if(admobInterstitial != null)
                {
                    whichButtonClicked = 2;
                    adsPreferences.edit().putBoolean("adShown", true).apply();
                    admobInterstitial.show( this);
                    loadFacebookInterstitialAd();
                }

                else if(unityInterstitialLoaded)
                {
                    whichButtonClicked = 2;
                    adsPreferences.edit().putBoolean("adShown", true).apply();
                    unityInterstitialLoaded = false;
                    UnityAds.show( this  ,"Interstitial_Android", unityInterstitialAdsListener());
                    loadFacebookInterstitialAd();
                }

                // none of the interstitials loaded, open the screen normally
                else
                {
                    loadFacebookInterstitialAd();
                    openRegistrationActivity();
                }
            }
            else
            {
                adsPreferences.edit().putBoolean("adShown", false).apply();
                openRegistrationActivity();
            }
        }
        else
        {
            openRegistrationActivity();
        }


    }

    /**
     * Starts the policy screen on top of this one, so Back returns to login.
     */
    private void openPrivacyPolicy()
    {
        Intent goIntent = new Intent(LoginActivity.this, ShowPrivacyPolicy.class);
        startActivity(goIntent);

    }

    private void openTerms()
    {
        Intent goIntent = new Intent(LoginActivity.this, ShowTerms.class);
        startActivity(goIntent);

    }

    /**
     * NEW_TASK | CLEAR_TASK together with finish() empties the back stack, so Back from the signup
     * screen does not return here.
     */
    private void openRegistrationActivity()
    {
        Intent goIntent = new Intent(LoginActivity.this, SignupActivity.class);
        goIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(goIntent);
        finish();
    }

    /**
     * Checks run in a fixed order and the first failure shows its message and stops: agreement,
     * then both fields non-blank after trimming, then email format, then password length. For
     * example, a valid email with password "12345" fails the length check, and only "123456" or
     * longer goes on to Firebase.
     */
    private void performLogin()
    {
        if(agreement.isChecked())
        {
            if( !email.getText().toString().trim().isEmpty() && !password.getText().toString().trim().isEmpty())
            {
                if( isEmailValid(email.getText().toString().trim()) )
                {
                    // Tests the untrimmed text, so length > 5 means at least 6 characters as
                    // typed.
                    if(password.getText().toString().length() > 5)
                    {
                        dialog.show();
                        // Registering with the activity scopes the listener to this activity, so
                        // Firebase drops it when the activity stops instead of calling back into a
                        // screen that is gone.
                        firebaseAuth.signInWithEmailAndPassword(email.getText().toString().trim(),password.getText().toString().trim())
                                .addOnCompleteListener(LoginActivity.this, task ->
                                {
                                    // Dismissed before checking the result so the spinner closes
                                    // on both success and failure.
                                    dialog.dismiss();
                                    if (task.isSuccessful())
                                    {
                                        showSnackBar("You have successfully logged in!");
                                        Toast.makeText(LoginActivity.this, "You have successfully logged in!", Toast.LENGTH_SHORT).show();
                                        Intent goIntent = new Intent(LoginActivity.this, MainActivity.class);
                                        // Clearing the task means that after a successful login,
                                        // Back cannot return to the login form.
                                        goIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(goIntent);
                                        finish();
                                    }
                                    else
                                    {
                                        showSnackBar("Login Failed!\nCheck your details again.");
                                    }

                                });


                    }
                    else
                    {
                        password.setError("Password must be at least 6 characters long.");
                        showSnackBar("Password must be at least 6 characters long.");
                    }
                }
                else
                {
                    email.setError("Email is invalid!.");
                    showSnackBar("Email is invalid!.");
                }

            }
            else
            {

                showSnackBar("All fields are necessary!");
            }
        }
        else
        {
            showSnackBar("You need to check the agreement button to continue!");
        }
    }

    private void bindViews()
    {
        goToPrivacyPolicy = findViewById(R.id.PrivacyPolicy);
        goToTerms = findViewById(R.id.TermsAndConditions);
        agreement = findViewById(R.id.agreement);
        userdata = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        loginNow = findViewById(R.id.loginNow);
        goToRegistration = findViewById(R.id.goToRegistration);
        goToRegistrationArrow = findViewById(R.id.imageView);
        email = findViewById(R.id.userEmail);
        password = findViewById(R.id.userPassword);

    }

    /**
     * Format check only, against Android's built-in EMAIL_ADDRESS pattern; it does not check
     * whether the account exists.
     */
    boolean isEmailValid(CharSequence email)
    {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    private void  statusBarChange()
    {
        Window window = this.getWindow();

        // setStatusBarColor only takes effect when the window draws system bar backgrounds and the
        // translucent status flag is off, so both flag changes must come first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.black_90));

    }

    private void showSnackBar( String message)
    {
        // Attached to the activity's root content view, so it works no matter which layout element
        // is focused.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        snackbar.setBackgroundTint(getResources().getColor(R.color.flat_yellow_1_transparent));
        View sbView = snackbar.getView();
        // Looks up the Material Snackbar's own text view by its library id to recolor the message
        // text.
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.white));
        snackbar.show();
    }

    private void initializeAdViews()
    {
        adsPreferences = getSharedPreferences("adsPreferences",MODE_PRIVATE);
        unityAdContainer = findViewById(R.id.bannerUnity);
        facebookAdContainer = findViewById(R.id.bannerFacebook);
        admobAdContainer = findViewById(R.id.bannerAdmob);
    }

    /**
     * Only Facebook is requested at start; AdMob and Unity banners or interstitials are loaded
     * only as fallbacks from failure callbacks, or as refills after an ad is shown.
     */
    private void loadAds()
    {
        if(GlobalData.AdIDs.allAdsEnabled)
        {
            loadFacebookBannerAd();
            loadFacebookInterstitialAd();
        }
    }

    /**
     * First link in the banner chain. Success shows only the Facebook container; an error hides it
     * and hands off to loadAdmobBannerAd.
     */
    private void loadFacebookBannerAd()
    {
        bannerLoadedOrFailed = false;
        facebookBanner = new com.facebook.ads.AdView(this, "YOUR_FACEBOOK_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_90);
        // The view is added before loading so the container already holds it when onAdLoaded makes
        // the container visible.
        facebookAdContainer.addView(facebookBanner);
        AdListener adListener = new AdListener()
        {

            @Override
            public void onError(Ad ad, AdError adError)
            {

                bannerLoadedOrFailed = true;
                facebookAdContainer.setVisibility(View.GONE);
                loadAdmobBannerAd();
            }

            @Override
            public void onAdLoaded(Ad ad)
            {
                // Hides the other two containers so only one banner is visible at a time.
                bannerLoadedOrFailed = true;
                admobAdContainer.setVisibility(View.GONE);
                unityAdContainer.setVisibility(View.GONE);
                facebookAdContainer.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAdClicked(Ad ad)
            {

            }

            @Override
            public void onLoggingImpression(Ad ad)
            {

            }
        };

        // Request an ad
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        facebookBanner.loadAd(facebookBanner.buildLoadAdConfig().withAdListener(adListener).build());
    }


    /**
     * Second link in the banner chain. Success shows only the AdMob container; failure hides it
     * and moves on to Unity.
     */
    private void loadAdmobBannerAd()
    {
            bannerLoadedOrFailed = false;
            admobBanner = new AdView(this);
            admobBanner.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");
            // Clearing first keeps repeated calls from stacking several banners in the container.
            admobAdContainer.removeAllViews();
            admobAdContainer.addView(admobBanner);

            // The size must be set before loadAd; it is computed from the container width at this
            // moment.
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
                    bannerLoadedOrFailed = true;
                    admobAdContainer.setVisibility(View.GONE);
                    // Unity is the last banner fallback; its own failure just hides its container.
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
     * Converts the available width from pixels to dp for an adaptive anchored banner. If the
     * container has not been laid out yet, its width is 0 and the full screen width is used
     * instead. Example: 0 px container, 1080 px screen, density 2.75 gives 1080 / 2.75 = 392.7,
     * which truncates to 392 dp.
     */
    private com.google.android.gms.ads.AdSize getAdSize()
    {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = admobAdContainer.getWidth();

        if (adWidthPixels == 0)
        {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Truncating the cast never rounds the banner wider than the space available.
        int adWidth = (int) (adWidthPixels / density);

        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Last banner fallback, a fixed 320×50 Unity banner; on failure no further network is tried
     * and its container is hidden.
     */
    private void loadUnityBannerAd()
    {
        bannerLoadedOrFailed = false;
        unityBanner = new BannerView( this, "Banner_Android", new UnityBannerSize(320, 50));
        unityBanner.setListener(new BannerView.IListener()
        {
            @Override
            public void onBannerLoaded(BannerView bannerView)
            {
                bannerLoadedOrFailed = true;
                facebookAdContainer.setVisibility(View.GONE);
                admobAdContainer.setVisibility(View.GONE);
                unityAdContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo)
            {
                bannerLoadedOrFailed = true;
                unityAdContainer.setVisibility(View.GONE);

            }

            @Override
            public void onBannerClick(BannerView bannerView)
            {

            }

            @Override
            public void onBannerLeftApplication(BannerView bannerView)
            {

            }
        });
        // Attached before load so the view is already in the layout when onBannerLoaded reveals
        // the container.
        unityAdContainer.addView(unityBanner);
        unityBanner.load();
    }

    /**
     * Builds a fresh Facebook interstitial on every call, destroying the old one first so its
     * resources are released. Called after each shown ad and as a refill, and each load reuses the
     * same listener.
     */
    private void loadFacebookInterstitialAd()
    {
        if (facebookInterstitial != null)
        {
            facebookInterstitial.destroy();
        }
        facebookInterstitial = new InterstitialAd(this, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
        if(facebookInterstitialListener == null)
        {
            facebookInterstitialListener = getFacebookInterstitialListener();
        }
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        // The result arrives in the shared listener: onError falls through to an AdMob load, and a
        // successful load is detected later by isAdLoaded in the click handlers.
        facebookInterstitial.loadAd( facebookInterstitial.buildLoadAdConfig().withAdListener(facebookInterstitialListener).build());

    }

    /**
     * Requests an AdMob interstitial. The loaded ad is not returned here; the callback stores it
     * in admobInterstitial, which the click handlers then test for null.
     */
    private void loadAdmobInterstitialAd()
    {
        if(admobInterstitialListener == null)
        {
            admobInterstitialListener = getAdmobInterstitialListener();
        }

        com.google.android.gms.ads.interstitial.InterstitialAd.load(
                this,
                "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID",
                new AdRequest.Builder().build(),
                admobInterstitialListener
                );
    }

    /**
     * Requests a Unity interstitial; the outcome only updates unityInterstitialLoaded through the
     * shared load listener.
     */
    private void loadUnityInterstitial()
    {
        if(unityInterstitialListener == null)
        {
            unityInterstitialListener = getUnityInterstitialListener();
        }

        UnityAds.load("Interstitial_Android", unityInterstitialListener);
    }

    /**
     * Dismissal starts a new Facebook load and then resumes the stored click action. A load error
     * moves the interstitial chain on to AdMob.
     */
    private InterstitialAdListener getFacebookInterstitialListener()
    {
        return new InterstitialAdListener()
        {
            @Override
            public void onInterstitialDisplayed(Ad ad)
            {

            }

            @Override
            public void onInterstitialDismissed(Ad ad)
            {
                // Reload comes before the action so a new ad is already requested even if the
                // action leaves this screen.
                loadFacebookInterstitialAd();
                actionAfterInterstitial();
            }

            @Override
            public void onError(Ad ad, AdError adError)
            {
               loadAdmobInterstitialAd();
            }

            @Override
            public void onAdLoaded(Ad ad)
            {

            }

            @Override
            public void onAdClicked(Ad ad)
            {

            }

            @Override
            public void onLoggingImpression(Ad ad)
            {

            }
        };
    }

    /**
     * Stores a loaded ad in admobInterstitial and attaches its show callbacks. A load failure
     * clears the field and moves the chain on to Unity.
     */
    private InterstitialAdLoadCallback getAdmobInterstitialListener()
    {
        return new InterstitialAdLoadCallback()
        {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError)
            {
                // Keeps the click handlers from calling show on an ad that failed to load.
                admobInterstitial = null;
                loadUnityInterstitial();
                super.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd)
            {
                admobInterstitial = interstitialAd;
                admobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback()
                {
                    @Override
                    public void onAdDismissedFullScreenContent()
                    {
                        super.onAdDismissedFullScreenContent();
                        // An AdMob interstitial can only be shown once, so the field is cleared
                        // before the next Facebook refill and the pending action.
                        admobInterstitial = null;
                        loadFacebookInterstitialAd();
                        actionAfterInterstitial();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull com.google.android.gms.ads.AdError adError)
                    {
                        admobInterstitial = null;
                        super.onAdFailedToShowFullScreenContent(adError);
                        // A failure to show is routed into the dismiss path, so the user's button
                        // action still runs after the reference is cleared.
                        onAdDismissedFullScreenContent();
                    }
                });
                super.onAdLoaded(interstitialAd);
            }
        };
    }

    /**
     * Sets or clears unityInterstitialLoaded only for the "Interstitial_Android" placement, which
     * is the placement shown by the click handlers.
     */
    private IUnityAdsLoadListener getUnityInterstitialListener()
    {
        return new IUnityAdsLoadListener()
        {
            @Override
            public void onUnityAdsAdLoaded(String placementId)
            {
                if(placementId.equals("Interstitial_Android"))
                {
                    unityInterstitialLoaded = true;
                }
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message)
            {
                if(placementId.equals("Interstitial_Android"))
                {
                    unityInterstitialLoaded = false;
                }
            }
        };
    }

    /**
     * Built fresh for each show. Only show completion acts: for the interstitial placement it
     * starts a Facebook refill and resumes the stored click action.
     */
    private IUnityAdsShowListener unityInterstitialAdsListener()
    {
        return new IUnityAdsShowListener()
        {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message)
            {

            }

            @Override
            public void onUnityAdsShowStart(String placementId)
            {

            }

            @Override
            public void onUnityAdsShowClick(String placementId)
            {

            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state)
            {
                if(placementId.equals("Interstitial_Android"))
                {
                    loadFacebookInterstitialAd();
                    actionAfterInterstitial();
                }
            }
        };
    }

    /**
     * Replays the action stored before the ad was shown. Code 1 reruns performLogin, so validation
     * happens after the ad, not before. Any other value, including the initial -1, does nothing.
     */
    private void actionAfterInterstitial()
    {
        switch (whichButtonClicked)
        {
            case 1:
                performLogin();
                break;

            case 2:
                openRegistrationActivity();
                break;

            case 3:
                openPrivacyPolicy();
                break;

            case 4:
                openTerms();
                break;
        }
    }

    @Override
    public void onPause()
    {
        // The banner is paused before super.onPause and resumed after super.onResume, which
        // brackets the time the activity is in the foreground.
        if (admobBanner != null)
        {
            admobBanner.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (admobBanner != null)
        {
            admobBanner.resume();
        }
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy()
    {
        // Each ad object is released only if it was created: with ads disabled, or when the
        // fallback chain never reached a network, the field is still null.
        if (admobBanner != null)
        {
            admobBanner.destroy();
        }

        if(facebookBanner != null)
        {
            facebookBanner.destroy();
        }

        if (facebookInterstitial != null)
        {
            facebookInterstitial.destroy();
        }

        super.onDestroy();
    }
}
