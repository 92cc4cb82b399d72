package com.veldelix.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.veldelix.Adapters.SwipeAdapter;
import com.veldelix.CustomDialogues.showInHouseAd;
import com.veldelix.Models.ProfileClass;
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
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.skyfishjy.library.RippleBackground;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackListener;
import com.yuyakaido.android.cardstackview.CardStackView;
import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.Duration;
import com.yuyakaido.android.cardstackview.RewindAnimationSetting;
import com.yuyakaido.android.cardstackview.StackFrom;
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting;
import com.yuyakaido.android.cardstackview.SwipeableMethod;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

import org.imaginativeworld.oopsnointernet.dialogs.signal.DialogPropertiesSignal;
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal;

public class MainActivity extends AppCompatActivity implements CardStackListener {

    SwipeAdapter adapter;
    private ArrayList<ProfileClass> arrayUserClass;
    CardStackView cardStackView;
    LinearLayout linearLayoutSwipeButtons, linearLayoutSwipeImageGroup;
    CardStackLayoutManager manager;
    CircleImageView likeImage, dislikeImage, rewindImage, infoImage, settingsImage;
    CircleImageView imageRippleSwipeUser;
    RippleBackground rippleSwipeAnimation, rippleRestartApplication;
    ConstraintLayout restartApplicationLayout;
    Button restartApplication;
    ProgressBar swipeLoadingProgress;
    private final ArrayList<String> blockedUsers = new ArrayList<>();
    Random randomizeOnline = new Random();

    private FirebaseFirestore firebaseFirestore;
    private FirebaseAuth firebaseAuth;
    private FirebaseUser firebaseUser;
    String currentUser = "eiHtYg66fYXw1V9BKrs2lnFIgT63";

    private boolean canSwipe = true;
    private CountDownTimer swipeLoadingTimer = null;

    int intSwipePositionFirst, intSwipePositionLast, intSwipePositionRewind;


    SharedPreferences adsPreferences;
    LinearLayout unityAdContainer, facebookAdContainer;
    FrameLayout admobAdContainer;
    BannerView unityBanner;
    com.facebook.ads.AdView facebookBanner;
    AdView admobBanner;
    boolean bannerLoadedOrFailed = false, interstitialDone = false, unityInterstitialLoaded = false;
    IUnityAdsLoadListener unityInterstitialListener = null;
    InterstitialAdListener facebookInterstitialListener = null;
    InterstitialAdLoadCallback admobInterstitialListener = null;
    InterstitialAd facebookInterstitial;
    com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial = null;
    int whichButtonClicked = -1, clickCount = 3;
    private ConsentInformation consentInformation;
    private boolean loadedUsers = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        statusBarChange();


        initializeAdViews();
        internetListener();

        bindViews();
        bindListeners();
        loadUsers();

        checkConsentStatus();
    }

    private void initializeAdAdapters() {
        if (GlobalData.AdIDs.allAdsEnabled) {
            MobileAds.initialize(this, initializationStatus -> loadAds());
        }
    }

    private void checkConsentStatus() {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(this,
                params,
                () -> {
                    if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                        if (consentInformation.isConsentFormAvailable()) {
                            loadForm();
                        }
                    }
                },
                formError -> {
                });
    }

    private void loadForm() {
        UserMessagingPlatform.loadConsentForm(
                this,
                consentForm -> {
                    if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                        consentForm.show(
                                MainActivity.this,
                                formError -> {
                                    // Handle dismissal by reloading form.
                                    loadForm();
                                });
                    }
                },
                formError -> {
                });
    }

    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }

    private void internetListener() {
        NoInternetDialogSignal.Builder builder = new NoInternetDialogSignal.Builder(
                this,
                getLifecycle()
        );
        DialogPropertiesSignal properties = builder.getDialogProperties();
        properties.setConnectionCallback(isConnected -> {
            if (!isConnected) {
                showSnackBar("No Internet");
            }
        });
        properties.setCancelable(false); // Optional
        properties.setShowInternetOnButtons(true); // Optional
        properties.setShowAirplaneModeOffButtons(true); // Optional

        builder.build();
    }

    private void bindListeners() {
        likeImage.setOnClickListener(v -> {
            // when card is loading, the button should not work
            if (!canSwipe || !loadedUsers) {
                showLoadingSnackBar();
                return;
            }
            SwipeAnimationSetting setting = new SwipeAnimationSetting.Builder()
                    .setDirection(Direction.Right)
                    .setDuration(Duration.Normal.getDuration())
                    .build();
            manager.setSwipeAnimationSetting(setting);
            cardStackView.swipe();
        });

        dislikeImage.setOnClickListener(v -> {
            // when card is loading, the button should not work
            if (!canSwipe || !loadedUsers) {
                showLoadingSnackBar();
                return;
            }
            SwipeAnimationSetting setting = new SwipeAnimationSetting.Builder()
                    .setDirection(Direction.Left)
                    .setDuration(Duration.Normal.getDuration())
                    .build();
            manager.setSwipeAnimationSetting(setting);
            cardStackView.swipe();
        });

        rewindImage.setOnClickListener(v -> {
            intSwipePositionRewind = intSwipePositionFirst - 1;
            // check if user can rewind
            if (intSwipePositionRewind < 0 || !loadedUsers) {
                showSnackBar("No profiles swiped yet!");
                // check if card is loading, then rewind should not work
            } else if (!canSwipe) {
                showLoadingSnackBar();
            } else {
                RewindAnimationSetting setting = new RewindAnimationSetting.Builder()
                        .setDuration(Duration.Normal.getDuration())
                        .build();
                manager.setRewindAnimationSetting(setting);
                cardStackView.rewind();
            }
            if (GlobalData.AdIDs.allAdsEnabled) {
                if (clickCount % 5 == 0) {
                    showInterstitial(1);
                } else {
                    clickCount++;
                }
            }
        });

        infoImage.setOnClickListener(v -> {
            if (manager.getTopPosition() >= arrayUserClass.size() || !loadedUsers) {
                showSnackBar("No User Selected!");
                // check if card is loading, then details should not work
            } else if (!canSwipe) {
                showLoadingSnackBar();
            } else {
                if (GlobalData.AdIDs.allAdsEnabled) {
                    if (clickCount % 5 == 0) {
                        showInterstitial(2);
                    } else {
                        clickCount++;
                        openDetailsActivity();
                    }
                } else {
                    openDetailsActivity();
                }
            }
        });

        settingsImage.setOnClickListener(v -> {
            if (GlobalData.AdIDs.allAdsEnabled) {
                if (clickCount % 5 == 0) {
                    showInterstitial(3);
                } else {
                    clickCount++;
                    openDashboardActivity();
                }
            } else {
                openDashboardActivity();
            }
        });

        restartApplication.setOnClickListener(v -> {
            rippleSwipeAnimation.startRippleAnimation();
            rippleSwipeAnimation.setVisibility(View.VISIBLE);
            restartApplicationLayout.setVisibility(View.GONE);
            rippleRestartApplication.stopRippleAnimation();
            rippleRestartApplication.setVisibility(View.GONE);
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                linearLayoutSwipeImageGroup.setVisibility(View.VISIBLE);
                rippleSwipeAnimation.stopRippleAnimation();
                rippleSwipeAnimation.setVisibility(View.GONE);
                rippleRestartApplication.setVisibility(View.VISIBLE);
                rippleRestartApplication.startRippleAnimation();
                restartApplicationLayout.setVisibility(View.VISIBLE);
            }, 12 * 1000);
        });
    }

    private void bindViews() {
        firebaseFirestore = FirebaseFirestore.getInstance();
        firebaseAuth = FirebaseAuth.getInstance();
        firebaseUser = firebaseAuth.getCurrentUser();
        if (firebaseUser != null) currentUser = firebaseUser.getUid();
        arrayUserClass = new ArrayList<>();
        // Initializing views and widgets
        likeImage = findViewById(R.id.likeImage);
        dislikeImage = findViewById(R.id.dislikeImage);
        rewindImage = findViewById(R.id.rewindImage);
        infoImage = findViewById(R.id.infoImage);
        settingsImage = findViewById(R.id.settingsImage);
        swipeLoadingProgress = findViewById(R.id.horizontalProgress);
        swipeLoadingProgress.setMax(100);
        linearLayoutSwipeButtons = findViewById(R.id.linearLayoutSwipeButtons);
        linearLayoutSwipeImageGroup = findViewById(R.id.linearLayoutSwipeImageGroup);
        restartApplicationLayout = findViewById(R.id.restartApplicationLayout);
        rippleRestartApplication = findViewById(R.id.rippleHeartAnimation);
        restartApplication = findViewById(R.id.restartApplication);
        manager = new CardStackLayoutManager(this, this);
        cardStackView = findViewById(R.id.cardStackViewNavigationSwipe);
        cardStackView.setLayoutManager(manager);
        manager.setStackFrom(StackFrom.None);
        manager.setVisibleCount(2);
        manager.setTranslationInterval(8f);
        manager.setScaleInterval(0.95f);
        manager.setSwipeThreshold(0.2f);
        manager.setMaxDegree(20.0f);

        manager.setDirections(Arrays.asList(Direction.Left, Direction.Right));
        manager.setCanScrollHorizontal(true);
        manager.setCanScrollVertical(true);
        manager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual);
        rippleSwipeAnimation = findViewById(R.id.rippleSwipeAnimation);
        imageRippleSwipeUser = findViewById(R.id.imageRippleSwipeUser);
        rippleSwipeAnimation.startRippleAnimation();
    }

    private void loadUsers() {
        // profiles are only loaded for the default account id
        if (currentUser.equalsIgnoreCase("eiHtYg66fYXw1V9BKrs2lnFIgT63")) {
            getBlocked();
        }
        // any other account gets the restart screen after a delay
        else {
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                rippleSwipeAnimation.stopRippleAnimation();
                rippleSwipeAnimation.setVisibility(View.GONE);
                restartApplicationLayout.setVisibility(View.VISIBLE);
                rippleRestartApplication.setVisibility(View.VISIBLE);
                rippleRestartApplication.startRippleAnimation();
            }, 10 * 1000);
        }
    }

    private void loadFromFirestore() {
        firebaseFirestore.collection("users").limit(20).get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                for (QueryDocumentSnapshot document : task.getResult()) {
                    ProfileClass pc = document.toObject(ProfileClass.class);
                    String userId = pc.getUserId();
                    // check if the user is not the current user and should not be blocked users in the list
                    if (!userId.equals(currentUser) && !blockedUsers.contains(userId)) {
                        arrayUserClass.add(pc);
                    }
                }
            }
            addUsers();
        });
    }

    private void getBlocked() {
        firebaseFirestore.collection("users").document(currentUser).collection("blocked").get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                for (QueryDocumentSnapshot document : task.getResult()) {
                    blockedUsers.add(document.getReference().getId());
                }
            }
            loadFromFirestore();
        });
    }

    private void addUsers() {
        arrayUserClass.add(new ProfileClass("1", "Sophie", "Female", 24, "F4FFh_VbsAAYMg2", "I collect smiles, and then I give them away.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("2", "Matilda", "Female", 25, "F4FFiA_acAAa_sy", "You are the puzzle piece to my Lego house. Basically, useless.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("3", "Harper", "Female", 20, "F4FFiApaMAAAd4A", "I like my coffee how I like myself: Dark, bitter and too hot for you.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("4", "Savannah", "Female", 19, "F4FFh_TakAAQPbY", "Whenever I see you smile, I tend to forget I had challenges.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("5", "Rianna", "Female", 20, "F4FFkf2aAAE1agz", "Cold Days, Warm Hearts.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("6", "Amelia", "Female", 21, "F4FFkk1aAAAGnsW", "Beauty attracts the eye, but personality captures the heart.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("7", "Heidi", "Female", 18, "F4FFkk3aAAI9SPk", "There is a reason to live for the moment because tomorrow is just a promise.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("8", "Luna", "Female", 22, "F4FFklCaAAI6-3a", "I don't look back unless there is a good view.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("9", "Isabella", "Female", 19, "F4FFmaua8AAUK-Q", "I Like My Coffee How I Like Myself: Bitter, Dark And Too Hot.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("10", "Claire", "Female", 25, "F4FFmb7aMAATp5A", "A girl who deserves everything does not ask for too much.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("11", "Badiha", "Female", 20, "F4FFmecboAAqxWF", "What good are wings without the courage to fly?", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("12", "Adeline", "Female", 20, "F4FFmg_aAAQF0NE", "There is a star high up for every girl, waiting for you to lift up your head.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("13", "Ballina", "Female", 27, "F4FFokBaAAIKYPC", "Life is better when you're laughing.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("14", "Anzac", "Female", 23, "F4FFomWaAAAV5LA", "I Suffer An Extreme Case Of Not Being Beyonce.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("15", "Billie", "Female", 27, "F4FFoofaAAEUwPI", "Radiating positive vibes only.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("16", "Leumeah", "Female", 19, "F4FFordaAAEJgAU", "Don't compromise yourself – you're all you have.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("17", "Alexandra", "Female", 24, "F4FFqxOaAAQxHVb", "Don't change so people will like you. Be yourself and the right people will love the real you.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("18", "Brindabella", "Female", 26, "F4FFqynaAAEHRw6", "I really do not need to explain myself. I know very well that I'm right.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("19", "Adina", "Female", 23, "F4FFq19bIAAC9Kd", "Cinderella is proof that a new pair of shoes can change your life.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("20", "Lucinda", "Female", 26, "F4FFq2pbwAAzLkM", "It's all about the glow.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("21", "Georgia", "Female", 19, "F4FFs68boAA521e", "My hobbies are breakfast, lunch, and dinner.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("22", "Indeko", "Female", 24, "F4FFs8TbQAAOyfd", "I had to let go of us to show myself what I could do.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("23", "Aabroo", "Female", 19, "F4FFtANaAAMTrI8", "Life is tough, but so am I.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("24", "Bronte", "Female", 20, "F4FFtACawAAODN1", "Life is about what you make of it, so just enjoy it all.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("25", "Jessica", "Female", 24, "F4FFw7LbgAEWmBl", "Enjoy the space, it's free, no rent paid.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("26", "Adelaide", "Female", 20, "F4FFw9LaAAMZCCI", "A smile is a curve that sets everything straight.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("27", "Lexi", "Female", 27, "F4FFw_pbkAAqhPP", "My daily routine: Get up; Be brilliant; Go back to bed; Repeat.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("28", "Rosella", "Female", 23, "F4FFxBqaAAE5BcI", "Beauty Definition? Beautiful is being the best possible version of yourself on the inside and out.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("29", "Georgia", "Female", 22, "F4FFzKgasAAt_bo", "I am normal until you send me a friend request.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("30", "Jedda", "Female", 20, "F4FFzM1aAAQslJ5", "Curious & the Curiouser!", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("31", "Jasmine", "Female", 27, "F4FFzO1aAAQN_vd", "A balanced diet is chocolate in both hands.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("32", "Darana", "Female", 26, "F4FFzQ6bQAAET0i", "If you have eyes, look at me now.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("33", "Lilly", "Female", 18, "F4FF3tkaAAABtrK", "I stand alone to support my flaws and imperfections.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("34", "Hazel", "Female", 21, "F4FF3wHaAAIykvj", "I don't have an attitude problem, you have a perception problem.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("35", "Luna", "Female", 25, "F4FF3yzaAAE8siF", "I can show you the world.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("36", "Kareela", "Female", 21, "F4FF307aIAA9-Kn", "I miss your smile but I miss my own more.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("37", "Piper", "Female", 25, "F4FF5vsa8AAI8wL", "Great Day In The Sun.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("38", "Ruby", "Female", 23, "F4FF5x1aAAEdngm", "I pretend I am a princess, so that I can try and behave like one.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("39", "Emma", "Female", 27, "F4FF5z0bgAA9WwO", "A smiling girl is the CEO of her own world.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("40", "Adeena", "Female", 20, "F4FF52masAA0OeR", "Be a beautiful cupcake in a world full of muffins.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("41", "Badia", "Female", 20, "F4FF8iwaAAIbw2O", "When life gives you lemons, make lemonade", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("42", "Alyne", "Female", 20, "F4FF8kxaUAAB6Um", "Some days start better than others when I see you, sweety.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("43", "Eliza", "Female", 22, "F4FF8ntasAAStay", "7 billion smiles and yours is my favourite.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("44", "Imogen", "Female", 21, "F4FF8qFaAAEwJbU", "I Run On Coffee, Sarcasm, And Lipstick.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("45", "Elena", "Female", 23, "F4FF-9LaAAQ5eRz", "I've always loved the idea of not being what people expect me to be.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("46", "Addison", "Female", 26, "F4FF-_qaAAAWyrh", "Hey, why viewing my profile?", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("47", "Chelsea", "Female", 19, "F4FF_CMbgAAHR0m", "Don't study me, you won't graduate in 200 years!", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("48", "Molly", "Female", 19, "F4FF_EkboAAhAAO", "I am more than just a pretty face.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("49", "Yindi", "Female", 18, "F4FGBv6aAAYppmg", "I am working on myself alone. For myself. And by myself.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("50", "Maia", "Female", 27, "F4FGBx9aAAI0nRK", "There are so many smiles, and they began with you.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("51", "Callanna", "Female", 22, "F4FGB0TaAAIO3Yx", "Dream Big.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("52", "Lutana", "Female", 26, "F4FGB3Eb0AAiAzF", "I haven't changed. I grew up. Maybe you should give it a try sometime.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("53", "Annabelle", "Female", 23, "F4FGEmjacAA5dT-", "You're asking the wrong question: It' not who's going to let me; “It is who is going to stop me?”.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("54", "Brooklyn", "Female", 25, "F4FGEmmbgAAaBh2", "I don't know where I'm going, but I'm on my way.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("55", "Adanne", "Female", 20, "F4FGErMbwAAblfJ", "I respect everybody but at the same time, I carry myself with an aura which Demands respect too.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("56", "Elena", "Female", 19, "F4FGEv0a4AAGk6U", "There is no such thing as a perfect person, but someone's heart can have a perfect intention.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("57", "Elizabeth", "Female", 27, "F4FGMZJaAAAfnf9", "I have fallen in love with the confidence that makeup brings in me.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("58", "Peyton", "Female", 19, "F4FGMcVaAAI-Q85", "I'm beautiful coz God makes no mistakes.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("59", "Alinta", "Female", 20, "F4FGMe8aAAIXFWK", "Don't get my personality and my attitude twisted, because my personality is me, and my attitude depends on you!", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("60", "Merri", "Female", 25, "F4FGMh3bwAAu8TT", "Dear, you are sweeter than honey.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("61", "Maisie", "Female", 22, "F4FGPB3awAARjoy", "Chasing dreams and catching sunsets.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("62", "Medika", "Female", 27, "F4FGPEgaAAEgqUa", "Don't show me your attitude as you can't handle me.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("63", "Hannah", "Female", 25, "F4FGPG8aAAIBp1o", "No One Can Make You Feel Inferior Without Your Consent.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("64", "Sarah", "Female", 25, "F4FGPMKaAAAAlQK", "I don't need anyone else to distract me from myself anymore like I always thought I would.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("65", "Evelyn", "Female", 27, "F4FGRgybQAA6Se-", "40% savage, 40% sarcastic, 10% heartless and 10% annoying and overall, a Cutie.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("66", "Chelsea", "Female", 23, "F4FGRjPaAAAe-Jb", "Whatever boys can do, girls can do better.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("67", "Aalaa", "Female", 27, "F4FGRl7aAAAPaMU", "Be good, do good, look good.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("68", "Isabelle", "Female", 27, "F4FGRoRbEAAA0f_", "Turn around; I'm there where you dropped me last time.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("69", "Mia", "Female", 20, "F4FGUN3aAAEu4eV", "Every girl is born with wings you just have to give her space to fly.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("70", "Ellie", "Female", 22, "F4FGURHaAAAl9o2", "Living life on my own terms.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("71", "Maryam", "Female", 24, "F4FGUTtaAAIchZH", "Obviously, girls run the world.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("72", "Matilda", "Female", 24, "F4FGUYFaUAAfYFa", "Happiness is a new lipstick.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("73", "Clara", "Female", 25, "F4FGXEWbwAA2n_a", "Little girl with dreams become a woman with vision.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("74", "Quinn", "Female", 18, "F4FGXJGaAAIuy8I", "My life is never empty. That's because my heart is always full.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("75", "Kiara", "Female", 22, "F4FGXMlbkAAcnnL", "My life, My choices, My mistakes, My lessons, Not your business.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("76", "Aria", "Female", 25, "F4FGXSAaAAI-IwB", "I love being a girl because I'm my Daddy's little girl protected by his fierce Love.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("77", "Alexis", "Female", 27, "F4FGdHiawAAXfkT", "You let go of your life when you stop trying.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("78", "Ellin", "Female", 27, "F4FGdKmaAAAU1Tc", "My mom told me to be a lady of class, so don't mind if my attitude hurts!", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("79", "Abla", "Female", 22, "F4FGdNeaAAENV1Q", "Life is tough, but so are you.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("80", "Kaiya", "Female", 18, "F4FGdP_aUAAqz5z", "Dreamer, believer, achiever.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("81", "Manmarra", "Female", 24, "F4FGgIuaAAIzGU-", "Sometimes the littlest things take up the most room in your heart. #Team5'2.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("82", "Talia", "Female", 27, "F4FGgLybAAAMvUn", "Believe in pink.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("83", "Riley", "Female", 24, "F4FGgOwaAAILCDr", "I am ME. That is my power.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("84", "Layla", "Female", 18, "F4FGgRSaAAIISfU", "Your mind is a weapon. Keep it loaded.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("85", "Allora", "Female", 20, "F4FGjh5aAAMEiEC", "Don't say she's always bossy, No, I have what is called “Leadership skills”.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("86", "Nevaeh", "Female", 26, "F4FGjh_aAAAQ2Yf", "Live in the sunshine where you belong.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("87", "Isla", "Female", 20, "F4FGjkraAAIeqFX", "No matter how you feel, get up, dress up, show up and never give up.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("88", "Claire", "Female", 27, "F4FGjnPbQAAcvBM", "Eat, sleep, exercise: making me healthy.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("89", "Myaree", "Female", 22, "F4FGmg1aAAEb7uq", "You know, am 5'2″ but my attitude is 6'3″.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("90", "Narelle", "Female", 20, "F4FGmkSaAAIbpzn", "Yes, I'm weird! Weird is good. Normal is overrated.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("91", "Layla", "Female", 21, "F4FGmn6boAAUiQC", "Confidence level: Selfie with no filter.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("92", "Holly", "Female", 22, "F4FGmrlbAAAO6iF", "I'm pretty and you know it, but I don't have the ‘pretty girl' attitude.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("93", "Evie", "Female", 27, "F4FGpZebQAA6YOJ", "Positive thoughts and vibes I'm receiving from the universe.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("94", "Skylar", "Female", 23, "F4FGpcJaAAAjHZB", "Raindrop. Drop top. All I do is eat non Stop.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("95", "Scarlett", "Female", 24, "F4FGpe7a8AAIWNJ", "Don't be sad — it gets so much better in the end!", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("96", "Ariana", "Female", 19, "F4FGpijaAAQxMd5", "I'd rather be hated for who I am than loved for who I am not.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("97", "Pippa", "Female", 18, "F4FGsSLa0AATzOQ", "What are you doing on my private property?", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("98", "Olive", "Female", 20, "F4FGsVhaEAA6ehD", "Being a girl is the best part of life. We choose to make the world Happy or Scary.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("99", "Eden", "Female", 20, "F4FGsY3aAAAJ1Ko", "You know that no matter how hard you tried, you can never get me out of your head.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("100", "Audrey", "Female", 26, "F4FGsb6aEAAbQnM", "Smile is the beauty of the soul.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("101", "Quinn", "Female", 19, "F4FHqlqawAAgQgI", "Get out there and live a little.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("102", "Clara", "Female", 25, "F4FHqllaAAAR_Xp", "Free as a bird, that's what I am. You are welcome to explore.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("103", "Savannah", "Female", 19, "F4FHqlubcAACRh1", "Keep shining, keep blooming, keep moving, cause I'm a living being.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("104", "Molly", "Female", 23, "F4FHqmlaAAQ4jGc", "What?! Don't say she's small! you should know the world is too big!", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("105", "Maryam", "Female", 18, "F4FHuZoaoAA-pJu", "I woke up like this.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("106", "Abaigael", "Female", 22, "F4FHucEaAAA_kRg", "I have to always be good because being bad is not in my dictionary.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("107", "Orana", "Female", 27, "F4FHudcboAAmSrW", "Stay strong, make them wonder how you're still smiling.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("108", "Lucy", "Female", 23, "F4FHugYbEAAHY0Q", "I have born to be true, not to be perfect.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("109", "Lily", "Female", 18, "F4FHzDRaQAA6AR7", "I Am The Mixture Of A Cutie With A Mission And Hottie With An Ambition.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("110", "Ngarra", "Female", 23, "F4FHzFtbQAAVbVL", "Some girls are just born with glitter in their veins. #GirlPower", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("111", "Abilene", "Female", 20, "F4FHzIAaAAEbOJU", "Fueled by sarcasm, caffeine & classy thoughts", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("112", "Rose", "Female", 26, "F4FHzKIaAAA5ZT0", "Every smile makes you a day younger.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("113", "Ella", "Female", 19, "F4FH1smaAAEsG3d", "I'm a humble person, really. I'm actually much greater than I think I am.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("114", "Amelia", "Female", 22, "F4FH1uWaIAA588O", "I wish my life had background music so I could understand what the hell is going on.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("115", "Lily", "Female", 20, "F4FH1wfaAAIO0ok", "Once a queen, always a queen.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("116", "Emilia", "Female", 25, "F4FH1zGawAAfLjc", "Don't push the wrong button you will get disconnected.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("117", "Imogen", "Female", 18, "F4FH33FaAAElkL_", "Let's just say Darwin would not have written about evolution had he met you first.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("118", "Heidi", "Female", 22, "F4FH35EaAAQiTPV", "I think you are hot too, you're permitted to follow me, let's start!", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("119", "Poppy", "Female", 27, "F4FH37taAAAdELs", "Water of a duck's back.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("120", "Maggie", "Female", 21, "F4FH3-XaAAE5-lO", "Hustle hard, stay humble.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("121", "Luella", "Female", 22, "F4FH6kNaAAI8Pxm", "Attitude is like a wristwatch. Every watch shows a different time than others and everyone thinks his watch is showing the right time.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("122", "Karri", "Female", 22, "F4FH6m7aAAEzOpZ", "She got mad hustle and dope soul.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("123", "Abi", "Female", 20, "F4FH6pWbMAAG3o9", "I pick myself up every time whenever I fall. It's true that every WonderWoman believes in herself.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("124", "Maeve", "Female", 26, "F4FH6rZaAAMbDur", "Die with memories, not dreams.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("125", "Eliza", "Female", 25, "F4FH9NTaAAMvNa-", "Best. Selfie. Ever.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("126", "Gracie", "Female", 24, "F4FH9PpaoAA0IY2", "50% savage, 50% sweetheart.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("127", "Willow", "Female", 18, "F4FH9SQaAAMCRa2", "Life is like a box of chocolates; sometimes you just dig out the good center parts and leave all the undesirable rest to waste.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("128", "Aaina", "Female", 19, "F4FH9T9asAA_aAw", "Excuse me! Do I know you?", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("129", "Remi", "Female", 21, "F4FInw7aIAAsM6n", "I'm blessed with a funny gene that will make me enjoy life.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("130", "Eva", "Female", 26, "F4FInzKaAAAIB-k", "Don't call me a Goddess, don't call me a Queen, I know I am. But please, call me the cutest Princess you've ever seen.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("131", "Sienna", "Female", 23, "F4FIn1yaAAAT_1A", "Every story I build brings me to life. I compose for my own creation.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("132", "Ava", "Female", 20, "F4FIn44bsAAPS6Z", "I am not perfect but I am a limited edition.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("133", "Eliana", "Female", 25, "F4FIsFbaAAALeZD", "You Can Change The World Girl.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("134", "Arika", "Female", 20, "F4FIsJDaAAEGzR9", "I see my path, but I don't know where it leads. Not knowing where I'm going is what inspires me to travel it.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("135", "Eliana", "Female", 26, "F4FIsMFaAAE667W", "Life is short, make it sweet.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("136", "Bridie", "Female", 25, "F4FIsOsaIAA-gmf", "Cute, isn't she?", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("137", "Rosie", "Female", 25, "F4FIv23aAAAYIK2", "Cute Girls Can Never Be Overdressed.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("138", "Aasiya", "Female", 26, "F4FIv5laAAAV_ND", "Whatever is good for your soul, do that.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("139", "Lenah", "Female", 18, "F4FIv8ubsAAU0rL", "Facebook please update, 101 words aren't enough to describe the Awesome me!", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("140", "Kirra", "Female", 19, "F4FIwAVaAAA_nIi", "Give a girl the right shoes and she can conquer the world. #TeamHighHeel", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("141", "Lenah", "Female", 19, "F4FIzIuasAA-K41", "Confidence is the best accessory.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("142", "Jarrah", "Female", 21, "F4FIzMeaAAIKvUo", "As a girl, I overreact at things, I think too much, and I dream big, but whatever I say I make sure that I mean it.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("143", "Elsie", "Female", 27, "F4FIzOibsAAs5CM", "Keep your heels, head, and standards high.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("144", "Bonnie", "Female", 26, "F4FIzRbb0AAu6Sk", "Depending on the story behind the photo.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("145", "Mila", "Female", 18, "F4FI4FzawAAqsdt", "Happy girls are the prettiest.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("146", "Summer", "Female", 27, "F4FI4IeaAAArVOv", "It's so beautiful when a girl smiles.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("147", "Madison", "Female", 21, "F4FI4LwaEAABmf4", "Good girls go to heaven, bad girls go everywhere.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("148", "Lara", "Female", 18, "F4FI4OLboAAwT8X", "It's my attitude that makes me a different person from others.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("149", "Scarlett", "Female", 22, "F4FI7eQacAACiBd", "Man always has a will; but the Women has their way.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("150", "Freya", "Female", 18, "F4FI7hMaAAAM7lP", "The World Is A Runway And I Am A Supermodel.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("151", "Rosella", "Female", 25, "F4FI7kVaAAAbge9", "Am a combination of cutie with a mission, and a hottie with an ambition.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("152", "Adeeba", "Female", 24, "F4FI7sbaoAAFN-R", "I may be fat, but you're ugly. And I can lose weight!", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("153", "Keira", "Female", 19, "F4FIkr_aAAA6FG1", "Single girls are just being reserved by God for the best.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("154", "Kyabra", "Female", 18, "F4FIkvDaAAUb5Q2", "Life is too short to wear boring clothes.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("155", "Charlotte", "Female", 24, "F4FIkx-boAAVFyr", "I wears strength and darkness very well and balanced, this girl has always been half goddess, half hell.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("156", "Brindabella", "Female", 19, "F4FIk0saAAISjI0", "If you remember me, I don't care if everyone else forgets.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("157", "Sophia", "Female", 27, "F4FIAG7aoAAhTYB", "Please don't say ‘she's Weird and psycho', I know it already.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("158", "Orana", "Female", 25, "F4FIAJEaQAAtCOF", "You were my cup of tea but I drink champagne now.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("159", "Bahia", "Female", 25, "F4FIALmaAAAyV1O", "You are free to call us friends, but we are more like sisters.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("160", "Aurora", "Female", 21, "F4FIANwa8AA5Fth", "And though she is but little, she is fierce.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("161", "Bodhi", "Female", 22, "F4FICtxbAAAKlub", "No matter how you're feeling: Go get up, Dress up, Show up and Never you dare to give up.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("162", "Elanora", "Female", 20, "F4FICv1aAAEhqGm", "Curls Run The World.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("163", "Mikayla", "Female", 27, "F4FICy2aEAEp53D", "I'm a girl, and if you want to be my friend, Don't touch my hair, face, Phone.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("164", "Bayan", "Female", 20, "F4FIC1RaoAAVt1L", "Maybe you should eat some makeup so you can be pretty on the inside, too.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("165", "Bella", "Female", 26, "F4FIFtJbkAA5uYV", "Don't let the world change your smile, let your smile change the world.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("166", "Dianella", "Female", 22, "F4FIFvQaAAANqA6", "If you're always trying to be normal, you'll never know how amazing you can be.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("167", "Harlow", "Female", 19, "F4FIFxWaAAIC-XZ", "Be Yourself There Is No One Better.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("168", "Isabel", "Female", 18, "F4FIFzSaAAEjyhl", "Crying is for tall girls. Pretty women go shopping.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("169", "Emily", "Female", 18, "F4FIIiBaAAM74pT", "Women listen half, understand quarter but can tell double that is how powerful their ability of communication is.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("170", "Alice", "Female", 19, "F4FIIkWaAAAYHzD", "Want to know the real Me? Then Press that follow button to know my story.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("171", "Ayla", "Female", 18, "F4FIInRaAAEvaqc", "There's no we in fries.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("172", "Alexis", "Female", 24, "F4FIIpuaAAESY0I", "I Know Looks Are Not Everything But I Have Them Just In Case.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("173", "Stella", "Female", 20, "F4FILq3aAAAzxx9", "Shopping is cheaper than therapy.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("174", "Basima", "Female", 26, "F4FILuNaAAAFymz", "You have a galaxy in your eyes and the whole universe in your heart.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("175", "Sydney", "Female", 25, "F4FILxraAAI-k1O", "Let me be me… Because once I change, you will miss the ‘me' in me.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("176", "Lara", "Female", 19, "F4FIL4ebEAA8FaI", "I got a good heart but this mouth.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("177", "Eleanor", "Female", 25, "F4FIO-kaAAAGPMs", "Slowly becoming the best version of myself.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("178", "Maya", "Female", 22, "F4FIPBoaAAI0mhC", "I'm the hottest, but not to be blame for Global Warming.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("179", "Talia", "Female", 25, "F4FIPEYagAAz_C_", "Bad as a devil, hot as hell, pure an angel, sweet as love.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("180", "Hazel", "Female", 21, "F4FIPHJagAAKFt3", "Throw sass around like confetti.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("181", "Adaliya", "Female", 25, "F4FISY4aAAAogtB", "Every tall guy needs a short girl that drives him crazy.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("182", "Eloise", "Female", 25, "F4FISbdacAAq7g7", "Be a little more you, and a lot less them.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("183", "Ngarra", "Female", 19, "F4FISd4aAAIWRnr", "Some days start better than others.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("184", "Centaine", "Female", 20, "F4FISgiaAAALFA4", "She's the Rainbow that drives your clouds away.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("185", "Alkira", "Female", 25, "F4FIVxyaAAAcSY5", "I'm not trying to be different. To me, I'm just being myself.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("186", "Hallie", "Female", 26, "F4FIV0DaAAINsqe", "Do you hate me? I don't care.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("187", "Aayla", "Female", 23, "F4FIV1faAAMF0vU", "I need some time alone with myself.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("188", "Alinta", "Female", 24, "F4FIV4AbcAADXVP", "Like flowers, every girl has her season to blossom.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("189", "Binda", "Female", 18, "F4FIY_MbAAAFM_6", "Boys are like purses, cute, full of crap, and can always be replaced.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("190", "Mirri", "Female", 26, "F4FIZB-b0AAaewB", "Smile a little more, regret a little less.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("191", "Evelyn", "Female", 27, "F4FIZEha4AAbri4", "Wearing a smile is the best makeup you can ever get.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("192", "Paige", "Female", 25, "F4FIZHSbwAAMfJJ", "You are not gonna tell me who I am.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("193", "Olivia", "Female", 24, "F4FIcQgaAAEOzrZ", "Classy with a touch of sass.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("194", "Elanora", "Female", 22, "F4FIcTubQAA2CKh", "Being happy never goes out of style.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("195", "Mila", "Female", 21, "F4FIcYIaAAApPri", "Born to stand out.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("196", "Hannah", "Female", 19, "F4FIcaAasAAdeqp", "Dream without fear, Love without Limits.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("197", "Leah", "Female", 21, "F4FIf1maAAA3dGS", "You should probably know that Dynamite comes in small packages.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("198", "Angoona", "Female", 19, "F4FIf1waAAEGqTR", "Truth is, I'm crazy for makeup.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("199", "Aara", "Female", 21, "F4FIf_OaIAAjQhr", "I have some sarcastic sides of me.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("200", "Piper", "Female", 19, "F4FIf_IbAAEAQI7", "Life is a party, dress like it.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("201", "Summer", "Female", 21, "F4FJmh4bkAIUyUT", "I don't judge, I don't condemn, I just enjoy every individual", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("202", "Lola", "Female", 24, "F4FJmhvbkAMTa4d", "Never feel sorry for yourself. Only losers do that.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("203", "Maddison", "Female", 22, "F4FJmh4bkAE-y4u", "You can regret a lot of things but you'll never regret being kind.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("204", "Celyse", "Female", 25, "F4FJmhva0AAexl2", "A Girl's Eyes Have Their Own Vocabulary.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("205", "Aaliyah", "Female", 24, "F4FJoiUaAAAME2U", "My haters are my biggest motivators.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("206", "Ava", "Female", 21, "F4FJojLaAAIsz9F", "Emptiness feels so heavy.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("207", "Maya", "Female", 18, "F4FJokBaAAAdhDh", "Your smile gives me an air of encouragement.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("208", "Aasimah", "Female", 23, "F4FJok0bkAAAKd7", "Being short is no sin, It's simply called Limited Edition sweetie. Look it up.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("209", "Evie", "Female", 25, "F4FJqabbkAAVLl7", "You are killing me every day.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("210", "Peyton", "Female", 22, "F4FJqbKbkAEpRmI", "Tall guy + short girl = cute; Short guy + Tall girl = awkward. #Don'tjudgeme", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("211", "Darana", "Female", 25, "F4FJqcJaAAAy3Kv", "Life is short, buy me a MAKEUP.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("212", "Ciji", "Female", 22, "F4FJqdObkAEtRnm", "Beauty is only skin deep, but ugly is found in the bone.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("213", "Addison", "Female", 22, "F4FJskFbkAArgQN", "Bold, beautiful, and badass.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("214", "Kirra", "Female", 26, "F4FJsldbkAAIYu0", "God is really creative, I mean just look at me.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("215", "Maeve", "Female", 21, "F4FJsm6bkAE5A3h", "I feel so alone without You.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("216", "Kalina", "Female", 25, "F4FJsn6bkAAwASU", "Stay focused and extra sparkly.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("217", "Yarran", "Female", 21, "F4FJun3bkAIpLMg", "You've discovered an Hidden profile, but thanks for visiting!", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("218", "Narelle", "Female", 23, "F4FJun0bkAEP78p", "A little black dress is one of the girl's best friends.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("219", "Harriet", "Female", 27, "F4FJupZaAAEScjO", "You Can't Pour From An Empty Cup. Take Care Of Yourself First.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("220", "Willow", "Female", 22, "F4FJuqUaAAA1Aiy", "Be a voice, not an echo.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("221", "Adalet", "Female", 18, "F4FJw1ZaAAARmWW", "I choose my own destiny.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("222", "Abigail", "Female", 20, "F4FJw1hbkAQAQQE", "I'm afflicted with Awesome. Sadly, there's still NO Cure for it.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("223", "Grace", "Female", 18, "F4FJw1YaAAA2Vff", "My Life. My Rules. & My Attitude", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("224", "Eva", "Female", 25, "F4FJw55bkAMAuQw", "Grace always conquers..!", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("225", "Araluen", "Female", 27, "F4FJylNbkAMvx9m", "You may love the world, but it doesn't love you back.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("226", "Elizabeth", "Female", 26, "F4FJyllaIAAU0gw", "I love the person I'm becoming.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("227", "Jiemba", "Female", 22, "F4FJynmbkAEsn9l", "The uglier the SnapChat the closer the friendship.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("228", "Hayley", "Female", 23, "F4FJyn0aAAEoVmE", "All little girls should be told they are pretty, even if they aren't. – Marilyn", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("1", "John", "Male", 23, "F5cvFcNbUAAcTvF", "Mr. Zuckerberg, this is my original Facebook account, please, don't spy on me!", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("2", "Toby", "Male", 20, "F5cvFddbUAAyaGA", "I know I left my sanity around here somewhere.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("3", "Asher", "Male", 24, "F5cvFcObUAEFuQE", "I don't need anyone else to distract me from myself anymore like I always thought I would.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("4", "Robert", "Male", 21, "F5cvFcabUAAJbOg", "Don't let life knock you down, just breathe and believe it will all end well.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("5", "Jayden", "Male", 27, "F5cvHUdbUAALume", "I don't know where I am going, but I'm on my way.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("6", "Noah", "Male", 19, "F5cvHVXbUAI_lA0", "Diving into the ocean of knowledge.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("7", "Michael", "Male", 23, "F5cvHaVbUAIiIaj", "A comfort zone is a beautiful place – but nothing ever grows there.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("8", "Noah", "Male", 20, "F5cvHaabUAI_fXf", "The uglier the SnapChat the closer the friendship.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("9", "Benjamin", "Male", 26, "F5cvJgEbUAAkUSz", "I was born to make mistakes, not to fake perfection.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("10", "Lucas", "Male", 23, "F5cvJhwbUAA3V2W", "Only God can judge me so I'm gone, either love me or leave me alone.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("11", "Marcus", "Male", 25, "F5cvJivacAENoie", "Remember one thing, you might be a PLAYER. But I am the Coach.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("12", "Clancy", "Male", 24, "F5cvJkSbUAA41a5", "I don't care if you think you have 'swag'. Just pull up your pants and walk faster.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("13", "Spencer", "Male", 24, "F5cvMQOagAA2Pbg", "I have born to be true, not to be perfect.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("14", "Carter", "Male", 23, "F5cvMQEaAAAopIQ", "Life is a journey, enjoy the ride.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("15", "Samuel", "Male", 18, "F5cvMU1akAAOXMe", "Your life is cheaper than a Chocolate.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("16", "Henry", "Male", 23, "F5cvMUpb0AA7sW-", "WARNING: I have an attitude and I know how to use it!", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("17", "Levi", "Male", 27, "F5cvOHabsAAqaSU", "Life is short, make it sweet.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("18", "Ethan", "Male", 24, "F5cvOI_bkAAGxpO", "Too much drama in just one pic.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("19", "Logan", "Male", 25, "F5cvOKXasAAxhmD", "Let them hate. Just make sure they spell your name right.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("20", "Felix", "Male", 20, "F5cvOMMakAAT8NM", "No time zone matter when you are my baby 24/7.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("21", "Julian", "Male", 27, "F5cvQETaoAAeUBF", "Be the game changer.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("22", "Jack", "Male", 18, "F5cvQFeacAArK9N", "I'm too good for you.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("23", "George", "Male", 23, "F5cvQHBaEAAdZDU", "There's no in fries.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("24", "Theodore", "Male", 24, "F5cvQIba4AAX66B", "No more words I have left for myself.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("25", "Alexander", "Male", 22, "F5cvSD0aMAAoZZI", "Everything I do, I do it being myself.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("26", "Jack", "Male", 21, "F5cvSFPbQAAPGmK", "I practice what I post.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("27", "Matthew", "Male", 23, "F5cvSLfbYAAf0OU", "I'm not afraid of storms, for I'm learning to sail my ship.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("28", "Alfie", "Male", 27, "F5cvSLeasAA6TTX", "Of course I talk like an idiot. How else could you understand me?", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("29", "Allan", "Male", 23, "F5cvUS1bMAANcmu", "The body achieves what the mind believes", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("30", "Max", "Male", 21, "F5cvUV8bYAAIq8S", "Positive attitude kills negativity.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("31", "Lennox", "Male", 20, "F5cvUYbaMAAX7kR", "You and me, we are like a small gang!", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("32", "Lucas", "Male", 22, "F5cvUYfbYAAEosF", "Scratch here to unveil my hidden Bio.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("33", "Bodhi", "Male", 24, "F5cvWqWbgAAHELW", "I may not be perfect but at least I'm not fake.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("34", "Archie", "Male", 19, "F5cvWqRbIAAZtcf", "All I do is win, win, win. No matter what.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("35", "Joseph", "Male", 20, "F5cvWqOagAA47le", "Let your mind be at peace, peace is here.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("36", "Theodore", "Male", 22, "F5cvWqYaoAACSuP", "I do not exist to impress the world. I exist to live my life in a way that will make me happy.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("37", "Xavier", "Male", 19, "F5cvYf_aYAA-dU7", "You might not like me but I like you. That's the difference we share.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("38", "Harrison", "Male", 22, "F5cvYhga8AAm8zH", "Your intelligence is my common sense.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("39", "Holden", "Male", 18, "F5cvYjdbgAAb3my", "I'm an addict, I'm addicted to success. Thankfully, there's no rehab for success.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("40", "Mason", "Male", 25, "F5cvYlFbQAAmCr-", "A sass a day keeps the basics away.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("41", "Roman", "Male", 23, "F5cvathbQAAzU1d", "Everyone has weaknesses, but I'm not everyone.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("42", "Aiden", "Male", 21, "F5cvau7aAAAS3lL", "Be the hero of your own story.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("43", "Archer", "Male", 22, "F5cvawtasAAZIiG", "Let your mood decide your move.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("44", "Patrick", "Male", 25, "F5cvayMa8AAYN0U", "Never bend your head. Hold it high. Look the world straight in the eye.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("45", "Leon", "Male", 21, "F5cvcm9bUAAaE0C", "Judge me and I'll prove you wrong.", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("46", "Luka", "Male", 20, "F5cvcocbQAA4K6_", "I play LIFE like a pro!", getRandomOnline(), "Single"));
        arrayUserClass.add(new ProfileClass("47", "JaX", "Male", 23, "F5cvcp6a4AAn9zf", "I will sacrifice whatever is necessary to be the best.", getRandomOnline(), "Single"));

        for (int i = 0; i < 20; i++)
            Collections.shuffle(arrayUserClass);

        adapter = new SwipeAdapter(arrayUserClass, this);
        cardStackView.setAdapter(adapter);
        loadedUsers = true;
        linearLayoutSwipeImageGroup.setVisibility(View.VISIBLE);
        rippleSwipeAnimation.stopRippleAnimation();
        rippleSwipeAnimation.setVisibility(View.GONE);
    }

    private int getRandomOnline() {
        return randomizeOnline.nextInt(3);
    }

    @Override
    public void onCardDragging(Direction direction, float ratio) {
        // when card is loading, the button should not work
        if (!canSwipe) {
            showLoadingSnackBar();
        }
    }

    @Override
    public void onCardSwiped(Direction direction) {
        manager.setDirections(Collections.singletonList(Direction.Top));
        canSwipe = false;

        adapter.setCanSwipe(canSwipe);

        swipeLoadingProgress.setProgress(0);
        new Handler().postDelayed(() -> {
            startTimer();
        }, 1000);
        if (GlobalData.AdIDs.allAdsEnabled) {
            if (clickCount % 5 == 0) {
                showInterstitial(4);
            } else {
                clickCount++;
            }
        }
    }

    @Override
    public void onCardCanceled() {

    }

    @Override
    public void onCardRewound() {

    }

    @Override
    public void onCardAppeared(View view, int position) {
        intSwipePositionFirst = position;
    }

    @Override
    public void onCardDisappeared(View view, int position) {
        intSwipePositionLast = position;
    }

    private void statusBarChange() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.black_90));
    }

    private void showSnackBar(String message) {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);

        snackbar.setBackgroundTint(getResources().getColor(R.color.colorRed));

        TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
        tv.setTextColor(getResources().getColor(R.color.white));

        snackbar.show();
    }

    private void showLoadingSnackBar() {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "Please wait while the current profile is being loaded!.", 1 * 1000);

        snackbar.setBackgroundTint(getResources().getColor(R.color.colorRed));

        TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
        tv.setTextColor(getResources().getColor(R.color.white));

        snackbar.show();
    }

    private void startTimer() {
        swipeLoadingTimer = new CountDownTimer(5 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    swipeLoadingProgress.setProgress(swipeLoadingProgress.getProgress() + 20, true);
                else
                    swipeLoadingProgress.setProgress(swipeLoadingProgress.getProgress() + 20);
            }

            @Override
            public void onFinish() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    swipeLoadingProgress.setProgress(100, true);
                else
                    swipeLoadingProgress.setProgress(100);
                canSwipe = true;

                adapter.setCanSwipe(canSwipe);

                manager.setDirections(Arrays.asList(Direction.Left, Direction.Right));
            }
        }.start();
    }

    private void openDetailsActivity() {
        int position = manager.getTopPosition();
        ProfileClass pc = arrayUserClass.get(position);
        Intent details = new Intent(MainActivity.this, ProfileDetails.class);
        details.putExtra("username", pc.getUserName());
        details.putExtra("userage", pc.getUserAge());
        details.putExtra("userimage", pc.getUserImage());
        details.putExtra("userabout", pc.getUserAbout());
        details.putExtra("useronline", pc.getUserOnline());
        details.putExtra("userId", pc.getUserId());
        startActivity(details);
    }

    private void openDashboardActivity() {
        Intent settings = new Intent(MainActivity.this, ProfileDashboard.class);
        startActivity(settings);
    }

    private void initializeAdViews() {
        adsPreferences = getSharedPreferences("adsPreferences", Context.MODE_PRIVATE);
        unityAdContainer = findViewById(R.id.bannerUnity);
        facebookAdContainer = findViewById(R.id.bannerFacebook);
        admobAdContainer = findViewById(R.id.bannerAdmob);

        initializeAdAdapters();
    }

    private void loadAds() {
        loadFacebookBannerAd();
        loadFacebookInterstitialAd();
    }

    private void loadFacebookBannerAd() {
        bannerLoadedOrFailed = false;
        facebookBanner = new com.facebook.ads.AdView(this, "YOUR_FACEBOOK_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_90);
        facebookAdContainer.addView(facebookBanner);

        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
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

        AdSettings.addTestDevice("YOUR_FACEBOOK_TEST_DEVICE_HASH"); // test device for facebook
        facebookBanner.loadAd(facebookBanner.buildLoadAdConfig().withAdListener(adListener).build());
    }

    private void loadAdmobBannerAd() {
        bannerLoadedOrFailed = false;
        admobBanner = new AdView(this);
        admobBanner.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");
        admobAdContainer.removeAllViews();
        admobAdContainer.addView(admobBanner);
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

        AdRequest request = new AdRequest.Builder().build();
        admobBanner.loadAd(request);
    }

    private com.google.android.gms.ads.AdSize getAdSize() {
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

    private void loadUnityBannerAd() {
        bannerLoadedOrFailed = false;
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
            public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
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
        if (null != facebookInterstitial) facebookInterstitial.destroy();
        facebookInterstitial = new InterstitialAd(this, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
        if (null == facebookInterstitialListener)
            facebookInterstitialListener = getFacebookInterstitialListener();

        AdSettings.addTestDevice("YOUR_FACEBOOK_TEST_DEVICE_HASH"); // test device for facebook
        facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(facebookInterstitialListener).build());
    }

    private void loadAdmobInterstitialAd() {
        if (null == admobInterstitialListener)
            admobInterstitialListener = getAdmobInterstitialListener();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), admobInterstitialListener);
    }

    private void loadUnityInterstitial() {
        if (null == unityInterstitialListener)
            unityInterstitialListener = getUnityInterstitialListener();
        UnityAds.load("Interstitial_Android", unityInterstitialListener);
    }

    private InterstitialAdListener getFacebookInterstitialListener() {
        return new InterstitialAdListener() {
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

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                loadFacebookInterstitialAd();
                actionAfterInterstitial();
            }

        };
    }

    private InterstitialAdLoadCallback getAdmobInterstitialListener() {
        return new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                admobInterstitial = null;
                loadUnityInterstitial();
                super.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                admobInterstitial = interstitialAd;
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        admobInterstitial = null;
                        loadFacebookInterstitialAd();
                        actionAfterInterstitial();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull com.google.android.gms.ads.AdError adError) {
                        admobInterstitial = null;
                        super.onAdFailedToShowFullScreenContent(adError);
                        onAdDismissedFullScreenContent();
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
                if (placementId.equals("Interstitial_Android")) {
                    unityInterstitialLoaded = true;
                }
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                if (placementId.equals("Interstitial_Android")) {
                    unityInterstitialLoaded = false;
                }
            }
        };
    }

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
                if (placementId.equals("Interstitial_Android")) {
                    loadFacebookInterstitialAd();
                    actionAfterInterstitial();
                }
            }
        };
    }

    private void showInterstitial(int whichOne) {
        whichButtonClicked = whichOne;
        if (null != facebookInterstitial && facebookInterstitial.isAdLoaded() && !facebookInterstitial.isAdInvalidated()) {
            clickCount++;
            facebookInterstitial.show();
        } else if (admobInterstitial != null) {
            clickCount++;
            admobInterstitial.show(MainActivity.this);
            loadFacebookInterstitialAd();
        } else if (unityInterstitialLoaded) {
            clickCount++;
            unityInterstitialLoaded = false;
            UnityAds.show(MainActivity.this, "Interstitial_Android", unityInterstitialAdsListener());
            loadFacebookInterstitialAd();
        } else {
            loadFacebookInterstitialAd();
            if (whichOne == 2 || whichOne == 3) {
                actionAfterInterstitial();
            } else if (clickCount % 10 == 0) {
                new showInHouseAd().showAd(MainActivity.this);
            }
            clickCount++;
        }
    }

    private void actionAfterInterstitial() {
        switch (whichButtonClicked) {
            case 2:
                openDetailsActivity();
                break;
            case 3:
                openDashboardActivity();
                break;
        }
    }

    @Override
    public void onPause() {
        if (null != admobBanner) admobBanner.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != admobBanner) admobBanner.resume();
    }

    @Override
    public void onDestroy() {
        if (null != admobBanner) admobBanner.destroy();
        if (null != facebookBanner) facebookBanner.destroy();
        if (null != facebookInterstitial) facebookInterstitial.destroy();
        if (null != swipeLoadingTimer) swipeLoadingTimer.cancel();
        super.onDestroy();
    }
}
