/*
 * Shows another user's profile from Intent extras, holds the back and chat actions behind a
 * five-second progress timer, and shows banner and interstitial ads by trying one provider after
 * another. onCreate sets up the screen in a fixed order: status bar, connectivity dialog, reading
 * extras, binding views (which starts the timer), listeners, filling the views, then ad containers
 * and, when the global flag is on, ad loading. The banner tries Facebook, then AdMob, then Unity,
 * each failure starting the next provider. Interstitials follow the same Facebook, AdMob, Unity
 * order, and a dismissed or completed interstitial opens the chat screen. A stored "adShown" flag
 * makes interstitials appear on alternate chat taps.
 */
package com.veldelix.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.veldelix.CustomDialogues.ReportBlockDialogue;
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
import com.squareup.picasso.Picasso;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import de.hdodenhof.circleimageview.CircleImageView;

import java.nio.charset.StandardCharsets;

import org.imaginativeworld.oopsnointernet.dialogs.signal.DialogPropertiesSignal;
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal;

public class ProfileDetails extends AppCompatActivity {

    /**
     * blockUser holds the viewed user's ID from the "userId" extra and is passed both to the chat
     * screen and to the report/block dialog.
     */
    String name, about, image,blockUser;
    int online, age;
    TextView userName,userAge,userAbout;
    CircleImageView infoImage;
    ImageView userImage,chatUser,goBack;
    /**
     * Replaced by the signed-in Firebase UID in bindViews; the default stays only when no user is
     * signed in.
     */
    String currentUser="YOUR_DEFAULT_USER_ID";

    //Ad Declarations
    private AdView adView;
    AdView admobBanner;
    TextView loadingText;
    ProgressBar detailsLoadingProgress;
    /**
     * Opens the same "adsPreferences" file as adsPreferences below; the chat tap logic reads and
     * writes the "adShown" key through adsPreferences.
     */
    SharedPreferences adsPreference;
    FrameLayout admobAdContainer;
    LinearLayout facebookAdContainer,unityAdContainer;
    com.facebook.ads.AdView facebookBanner;
    BannerView unityBanner;
    InterstitialAd facebookInterstitial;
    SharedPreferences adsPreferences;
    /**
     * interstitialDone is refreshed from the "adShown" preference on each chat tap;
     * unityInterstitialLoaded is set by the Unity load listener and cleared just before a Unity
     * show.
     */
    boolean interstitialDone,unityInterstitialLoaded;
    CountDownTimer detailsLoadingTimer=null;
    /**
     * impressionLogged turns true only when the loading timer finishes, and until then back and
     * chat taps just show a wait message. bannerLoadedOrFailed is reset at each banner attempt and
     * set on either outcome.
     */
    boolean bannerLoadedOrFailed,impressionLogged=false;
    InterstitialAdListener facebookInterstitialListener;
    Button reportAbuse,removeUser;
    View view;
    String baseUrlDecoded,formatDecoded;

    /**
     * The order matters: retrieveData must run before setData, which uses the image ID and decoded
     * URL parts. bindViews must run before bindListeners and setData, which use the bound views.
     * initializeAdViews must run before loadAds, because the ad callbacks touch the containers and
     * preferences.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_details);
        statusBarChange();
        internetListener();
        retrieveData();
        bindViews();
        bindListeners();
        setData();
        initializeAdViews();
        if (GlobalData.AdIDs.allAdsEnabled){
            loadAds();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * The dialog builder is tied to this activity's lifecycle; losing the connection also shows an
     * indefinite red snackbar, and the dialog cannot be dismissed by tapping outside.
     */
    private void internetListener() {
        NoInternetDialogSignal.Builder builder = new NoInternetDialogSignal.Builder(
                this,
                getLifecycle()
        );
        DialogPropertiesSignal properties = builder.getDialogProperties();

        properties.setConnectionCallback(hasActiveConnection -> {
            if (!hasActiveConnection) {
                showSnackBar("No Internet");
            }
        });

        properties.setCancelable(false);
        properties.setShowInternetOnButtons(true);
        properties.setShowAirplaneModeOffButtons(true);
        builder.build();
    }

    private void bindListeners() {
        // Example with ads on and the timer done: "adShown" is false, so the first tap shows a
        // ready interstitial and stores true, and the ad's dismiss callback opens chat. The next
        // tap reads true, resets it to false and opens chat directly, so ads appear on every other
        // tap.
        chatUser.setOnClickListener(view -> {
            if (GlobalData.AdIDs.allAdsEnabled) {
                if (impressionLogged) {
                    interstitialDone = adsPreferences.getBoolean("adShown", false);
                    if (!interstitialDone) {
                        // Facebook is tried first, and only if its ad has loaded and has not been
                        // invalidated.
                        if (facebookInterstitial.isAdLoaded() && !facebookInterstitial.isAdInvalidated()) {
                            adsPreferences.edit().putBoolean("adShown", true).apply();
                            facebookInterstitial.show();

                        } else if (admobInterstitial != null) {
                            adsPreferences.edit().putBoolean("adShown", true).apply();
                            // A fresh Facebook load starts right after the AdMob show;
                            // admobInterstitial is cleared in its own dismiss callback, and chat
                            // opens from there.
                            admobInterstitial.show(this);
                            loadFacebookInterstitialAd();

                        }else if (unityInterstitialLoaded){
                            adsPreferences.edit().putBoolean("adShown", true).apply();
                            // The flag is cleared before showing so the same Unity ad is not shown
                            // on a later tap.
                            unityInterstitialLoaded = false;
                            UnityAds.show(ProfileDetails.this, "Interstitial_Android", unityInterstitialAdsListener());
                            loadFacebookInterstitialAd();
                        }
                        else {
                            // With no interstitial ready, chat opens at once but "adShown" stays
                            // false, so the next tap tries to show an ad again.
                            loadFacebookInterstitialAd();
                            goToChat();
                        }
                    } else {
                        adsPreferences.edit().putBoolean("adShown", false).apply();
                        goToChat();
                    }
                } else {
                    // Before the timer finishes, the tap only shows the wait snackbar.
                    showSnackBarLoading();
                }
            }else {
                goToChat();
            }
        });
        // The info icon reveals both action buttons, and tapping either one hides both again.
        infoImage.setOnClickListener(view -> {
            reportAbuse.setVisibility(View.VISIBLE);
            removeUser.setVisibility(View.VISIBLE);
        });

        reportAbuse.setOnClickListener(view -> {
            reportAbuse.setVisibility(View.INVISIBLE);
            removeUser.setVisibility(View.INVISIBLE);
            ReportBlockDialogue reportBlockDialogue = new ReportBlockDialogue();
            reportBlockDialogue.showDialog(ProfileDetails.this,currentUser,blockUser);
        });

        removeUser.setOnClickListener(view -> {
            removeUser.setVisibility(View.INVISIBLE);
            reportAbuse.setVisibility(View.INVISIBLE);
            showReportAbuseDialogue();
        });
    }

    /**
     * Forwards the same extra keys that retrieveData reads, so ChatActivity receives this profile;
     * this activity stays on the back stack.
     */
    private void goToChat() {
        Intent intent=new Intent(this, ChatActivity.class);
        intent.putExtra("username",name);
        intent.putExtra("userage",age);
        intent.putExtra("userimage",image);
        intent.putExtra("userabout",about);
        intent.putExtra("useronline",online);
        intent.putExtra("userId",blockUser);
        startActivity(intent);
    }

    private void bindViews() {
        adsPreference=getSharedPreferences("adsPreferences", MODE_PRIVATE);
        loadingText=findViewById(R.id.loadingText);
        detailsLoadingProgress=findViewById(R.id.horizontalProgress);
        detailsLoadingProgress.setMax(100);

        // If nobody is signed in, currentUser keeps its default value.
        FirebaseUser firebaseUser=FirebaseAuth.getInstance().getCurrentUser();
        if(firebaseUser!=null){
            currentUser=firebaseUser.getUid();
        }
        userImage =findViewById(R.id.userImage);
        chatUser=findViewById(R.id.chatUser);
        infoImage= findViewById(R.id.infoImage);
        removeUser=findViewById(R.id.blockUser);
        reportAbuse=findViewById(R.id.reportAbuse);
        userName=findViewById(R.id.userName);
        userAge=findViewById(R.id.userAge);
        userAbout=findViewById(R.id.userAbout);
        // Started here because the timer updates detailsLoadingProgress and loadingText, which are
        // both bound just above.
        startTimer();
        view=findViewById(R.id.backback);
        view.setOnClickListener(v -> {
            backClicked();
        });
        goBack=findViewById(R.id.goBack);
        goBack.setOnClickListener(v -> {
            backClicked();
        });
    }

    /**
     * Back navigation is allowed only after the timer has finished; earlier presses only show the
     * wait snackbar.
     */
    private void backClicked() {
        if(impressionLogged){
            if (detailsLoadingTimer != null) {
                detailsLoadingTimer.cancel();
            }
            onBackPressed();
        }
        else{
            showSnackBarLoading();
        }

    }

    private void setData() {
        // "Nil" marks a profile with no image, which leaves the layout's default image in place.
        // Otherwise the URL is the decoded prefix, the image ID and the decoded suffix joined in
        // that order.
        if(!image.equals("Nil")) {
            Picasso.get().load(baseUrlDecoded+image+formatDecoded).placeholder(R.drawable.profile_image).into(userImage);
        }
        userAbout.setText(about);
        userName.setText(name);
        // Prefixed with ", " so the age reads as a continuation of the name; the age is 24 when
        // the extra was absent.
        userAge.setText(", "+age);
    }

    /**
     * Missing string extras come back as null; the int extras default to 0 for online and 24 for
     * age.
     */
    private void retrieveData() {
        name = getIntent().getStringExtra("username");
        about = getIntent().getStringExtra("userabout");
        online = getIntent().getIntExtra("useronline",0);
        age = getIntent().getIntExtra("userage",24);
        blockUser=getIntent().getStringExtra("userId");
        image = getIntent().getStringExtra("userimage");
        baseUrlDecoded=decodeBaseURL();
        formatDecoded=decodeFormat();
    }

    private void statusBarChange() {
        Window window = getWindow();
        // Drawing system bar backgrounds is required for setStatusBarColor to take effect, and
        // clearing translucency lets the color show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
// finally change the color
        window.setStatusBarColor(getResources().getColor(R.color.black_90));

    }

    private void showSnackBarLoading(){
            // The raw 1000 is passed as the snackbar duration in milliseconds.
            Snackbar snackbar=Snackbar.make(findViewById(android.R.id.content),"Please wait while Profile Details are being loaded!.",1000);
            snackbar.setBackgroundTint(getResources().getColor(R.color.flat_awesome_green_2));
            TextView tv=snackbar.getView().findViewById(R.id.snackbar_text);
            tv.setTextColor(getResources().getColor(R.color.white));
            snackbar.show();
    }

    private void startTimer(){
        detailsLoadingProgress.setProgress(0);
        // The timer runs 5000 ms with 1000 ms ticks, and each tick adds 20 to the progress bar's
        // 100 maximum.
        detailsLoadingTimer = new CountDownTimer(5000, 1000) {
            public void onTick(long millisUntilFinished) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    detailsLoadingProgress.setProgress(detailsLoadingProgress.getProgress()+20, true);
                } else {
                    detailsLoadingProgress.setProgress(detailsLoadingProgress.getProgress()+20);
                }
            }

            // The number of ticks that run can be fewer than five, for example four ticks reach
            // 80, so onFinish sets 100 directly instead of relying on 5 × 20.
            public void onFinish() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    detailsLoadingProgress.setProgress(100, true);
                } else {
                    detailsLoadingProgress.setProgress(100);
                }
                loadingText.setText("Profile Loaded!");
                impressionLogged=true;
            }
        }.start();
    }

    /**
     * The dialog cannot be cancelled, so only its two buttons close it; submit opens the same
     * report/block dialog with the same IDs as the report button.
     */
    private void showReportAbuseDialogue() {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.blocked_report_now);
            // A transparent window background lets only the layout's own shape show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView skip = dialog.findViewById(R.id.closeDialogue);
            Button reportOrBlock = dialog.findViewById(R.id.submit);
            reportOrBlock.setOnClickListener(view -> {
                if (dialog.isShowing()) dialog.dismiss();
                ReportBlockDialogue reportBlockDialogue = new ReportBlockDialogue();
                reportBlockDialogue.showDialog(ProfileDetails.this,currentUser,blockUser);
            });

            skip.setOnClickListener(view -> {
                if (dialog.isShowing()) dialog.dismiss();
            });

            dialog.show();

    }

    private void showSnackBar(String message) {
        // LENGTH_INDEFINITE keeps the message up until it is dismissed or replaced.
        Snackbar snackbar=Snackbar.make(findViewById(android.R.id.content),message,Snackbar.LENGTH_INDEFINITE);
        snackbar.setBackgroundTint(getResources().getColor(R.color.colorRed));
        TextView tv=snackbar.getView().findViewById(R.id.snackbar_text);
        tv.setTextColor(getResources().getColor(R.color.white));
        snackbar.show();
    }
    //AD FUNCTIONS ARE BELOW

    private void initializeAdViews() {
        // Both preference fields point at the "adsPreferences" file, which the ad callbacks and
        // chat taps read and write.
        adsPreferences = getSharedPreferences("adsPreferences", MODE_PRIVATE);
        unityAdContainer=findViewById(R.id.bannerUnity);
        facebookAdContainer=findViewById(R.id.bannerFacebook);
        admobAdContainer = findViewById(R.id.bannerAdmob);
    }

    /**
     * The banner order and the interstitial order start independently and run in parallel.
     */
    private void loadAds() {
        loadFacebookBannerAd();
        loadFacebookInterstitialAd();
    }

    private void loadFacebookBannerAd(){
        // The Facebook banner is added to its container before loading. An error hides that
        // container and moves on to AdMob, while success hides the other two containers.
        bannerLoadedOrFailed=false;
        facebookBanner=new com.facebook.ads.AdView(this, "YOUR_FACEBOOK_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_90);
        facebookAdContainer.addView(facebookBanner);
        AdListener bannerListener=new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                bannerLoadedOrFailed=true;
                facebookAdContainer.setVisibility(View.GONE);
                loadAdmobBannerAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                bannerLoadedOrFailed=true;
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
        // Registers the device hash with Audience Network so that device receives test ads.
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        facebookBanner.loadAd(facebookBanner.buildLoadAdConfig().withAdListener(bannerListener).build());
    }

    private void loadAdmobBannerAd() {
        bannerLoadedOrFailed=false;
        admobBanner = new AdView(ProfileDetails.this);
        admobBanner.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");
        // Clearing the container first keeps repeated loads from stacking banners, and the size is
        // set after the view is added.
        admobAdContainer.removeAllViews();
        admobAdContainer.addView(admobBanner);
        admobBanner.setAdSize(getAdSize());
        admobBanner.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                bannerLoadedOrFailed=true;
                unityAdContainer.setVisibility(View.GONE);
                facebookAdContainer.setVisibility(View.GONE);
                admobAdContainer.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                bannerLoadedOrFailed=true;
                admobAdContainer.setVisibility(View.GONE);
                // AdMob failure falls through to Unity, the last banner provider.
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
     * Converts the container width from pixels to dp for the adaptive size. For example, 1080 px
     * at density 2.75 gives 392.7, which is cast down to 392 dp; before layout the width is 0, so
     * the screen width is used instead.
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

        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth);
    }
    /**
     * Unity is the last banner in the order, and its failure only hides the container with no
     * further fallback; the banner is fixed at 320×50.
     */
    private void loadUnityBannerAd(){
        bannerLoadedOrFailed=false;
        unityBanner = new BannerView(this, "Banner_Android", new UnityBannerSize(320, 50));

// Set the listener before calling load()
        unityBanner.setListener(new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView bannerView) {
                bannerLoadedOrFailed=true;
                facebookAdContainer.setVisibility(View.GONE);
                admobAdContainer.setVisibility(View.GONE);
                unityAdContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerClick(BannerView bannerView) {

            }

            @Override
            public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {
                bannerLoadedOrFailed=true;
                unityAdContainer.setVisibility(View.GONE);
            }

            @Override
            public void onBannerLeftApplication(BannerView bannerView) {

            }
        });
        // The banner view is attached to its container before load() is called.
        unityAdContainer.addView(unityBanner);
        unityBanner.load();
    }

    //interstitial functions
     com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial=null;
     /**
      * Created lazily by the load methods and then reused for every later load.
      */
     InterstitialAdLoadCallback admobInterstitialListener=null;
    IUnityAdsLoadListener unityInterstitialListener=null;

    private void loadFacebookInterstitialAd(){
        // The previous instance is destroyed before a new one is created. Each call restarts the
        // interstitial order from Facebook, reusing one listener.
        if (facebookInterstitial!=null) facebookInterstitial.destroy();
        facebookInterstitial = new InterstitialAd(this, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
        if(facebookInterstitialListener==null){
            facebookInterstitialListener= getFacebookInterstitialListener();
        }
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(facebookInterstitialListener).build());

    }

    /**
     * The result arrives in the callback, which stores a loaded ad in admobInterstitial for the
     * chat tap to find.
     */
    private void loadAdmobInterstitialAd(){
        if(admobInterstitialListener==null){
            admobInterstitialListener=getAdmobInterstitialListener();
        }
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this,"YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID",
                new AdRequest.Builder().build(),
                admobInterstitialListener);
    }

    private void loadUnityInterstitial(){
        if(unityInterstitialListener==null){
            unityInterstitialListener=getUnityInterstitialListener();
        }
        // Load success or failure only sets unityInterstitialLoaded, which the chat tap checks.
        UnityAds.load("Interstitial_Android", unityInterstitialListener);
    }

    /**
     * Dismissal reloads a Facebook ad and opens chat; a load error moves on to AdMob.
     */
    private InterstitialAdListener getFacebookInterstitialListener(){
        return new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                loadFacebookInterstitialAd();
                goToChat();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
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
     * A failed load clears the stored ad and moves on to Unity. A loaded ad is stored with a
     * full-screen callback whose dismissal clears it, reloads Facebook and opens chat.
     */
    private InterstitialAdLoadCallback getAdmobInterstitialListener(){
        return new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                admobInterstitial = null;
                loadUnityInterstitial();
                super.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                admobInterstitial=interstitialAd;
                admobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        admobInterstitial = null;
                        loadFacebookInterstitialAd();
                        super.onAdDismissedFullScreenContent();
                        goToChat();
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                        admobInterstitial = null;
                        super.onAdFailedToShowFullScreenContent(adError);
                        // A failed show goes through the dismissal handler, so the user still
                        // reaches chat and a Facebook reload starts.
                        onAdDismissedFullScreenContent();
                    }
                });
                super.onAdLoaded(interstitialAd);
            }
        };
    }


    /**
     * Reacts only to the "Interstitial_Android" placement, the one passed to UnityAds.load and
     * UnityAds.show.
     */
    private IUnityAdsLoadListener getUnityInterstitialListener() {
        return new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                if (placementId.equals("Interstitial_Android")) {
                    unityInterstitialLoaded=true;
                }
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                if (placementId.equals("Interstitial_Android")) {
                    unityInterstitialLoaded=false;
                }
            }
        };
    }

    private IUnityAdsShowListener unityInterstitialAdsListener(){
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

            // Only a completed show of the interstitial placement reloads Facebook and opens chat.
            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                if (placementId.equals("Interstitial_Android")) {
                    loadFacebookInterstitialAd();
                    goToChat();
                }
            }
        };
    }

    /**
     * Decodes a Base64 constant with the DEFAULT flags and builds a String using the platform
     * charset; setData uses the result as the image URL prefix.
     */
    private String decodeBaseURL(){
        String encodedUrl = "aHR0cHM6Ly9wYnMudHdpbWcuY29tL21lZGlhLw";
        byte[] decodedBytes = Base64.decode(encodedUrl.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        return new String(decodedBytes);
    }

    /**
     * Decoded the same way as decodeBaseURL; setData appends the result after the image ID.
     */
    private String decodeFormat() {
        String encodedFormat = "P2Zvcm1hdD13ZWJwJm5hbWU9OTAweDkwMA==";
        byte[] decodedBytes = Base64.decode(encodedFormat.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        return new String(decodedBytes);
    }
    @Override
    public void onPause() {
        // Only the AdMob banner gets pause and resume; it is paused before super.onPause and
        // resumed after super.onResume.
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
        if (admobBanner != null) admobBanner.destroy();
        if (facebookBanner!=null) facebookBanner.destroy();
        if (facebookInterstitial!=null) facebookInterstitial.destroy();
        if (detailsLoadingTimer != null) {
            detailsLoadingTimer.cancel();
        }
        super.onDestroy();
    }
}
