/*
 * Shows a full-screen in-house interstitial ad for one of several chat apps, picked at random, and
 * links its install button to that app's store page. showAd binds the views into fields, fills in
 * the title and two images loaded with Picasso, and then calls startTimer. The countdown writes to
 * those same fields, so views must be bound before the timer starts. The close button is ignored
 * until the 14-second countdown sets timerFinished. The ad image address is put together from two
 * decoded Base64 pieces around a per-app middle part.
 */
package com.veldelix.CustomDialogues;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldelix.R;
import com.github.guilhe.circularprogressview.CircularProgressView;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.nio.charset.StandardCharsets;
import java.util.Random;

public class showInHouseAd
{
    TextView remainingTime, adTitle, adDetails;
    CircleImageView closeAd;
    CircularProgressView progressBarCircle;
    Button installApp;
    ImageView adImage, appImage;

    /**
     * totalMillis is both the countdown length and the progress maximum. spentMillis is recomputed
     * on every tick and is not reset between ads.
     */
    long totalMillis = 14000, spentMillis = 0;
    /**
     * Starts false and is set to true only in onFinish. The close listener reads it to decide
     * whether dismissing is allowed.
     */
    Boolean timerFinished = false;
    Activity activity;
    /**
     * The logo address is this host prefix, then the app's logo ID, then this size suffix.
     */
    String  baseURL_PlayStore = "https://play-lh.googleusercontent.com/",
            formatURL_PlayStore = "=w240-h480-rw";

    //region <---- Function to show Ad Dialogue ---->
    public void showAd(Activity a)
    {
        this.activity = a;

        // Uses the app theme so the dialog takes the full-screen interstitial look instead of the
        // default dialog frame.
        final Dialog myDialogue = new Dialog(activity, R.style.Theme_Veldelix);
        myDialogue.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialogue.setCancelable(false);
        myDialogue.setContentView(R.layout.inhouse_interstitial_ad);


        adImage                 = myDialogue.findViewById(R.id.adImage);
        appImage                = myDialogue.findViewById(R.id.appImage);
        adTitle                 = myDialogue.findViewById(R.id.adTitle);
        adDetails               = myDialogue.findViewById(R.id.adDetails);
        progressBarCircle       = myDialogue.findViewById(R.id.progressBarCircle);
        remainingTime           = myDialogue.findViewById(R.id.remainingTime);
        installApp              = myDialogue.findViewById(R.id.installApp);
        closeAd                 = myDialogue.findViewById(R.id.closeAd);


        Random adImageNumber = new Random();
        // baseURL is the middle part of the ad image address. Only the second case replaces this
        // default value.
        String title, baseURL = "a9_aIAEPNZG", playStoreAppID, playStoreAppLogo;

        // nextInt(8) returns 0 to 7. Four of those values choose the first app, so it appears half
        // the time (4/8), while cases 1, 2, 3 and the default (reached only by 4) each get 1/8.
        switch (adImageNumber.nextInt(8))
        {
            case 0, 5, 6, 7 -> //USA
                    {
                        playStoreAppID = "usa.chatapp";
                        playStoreAppLogo = "wsEO3W9aREWOl7-US5nnwyd0IvExUOjyGFCLvD3t4l9J5dfDKSUG-d7aSulTKruZVMl2";
                        title = "USA Chat app";
                    }
            case 1 -> //Angola
                    {
                        baseURL = "YM0aIAAvbwd";
                        playStoreAppID = "angola.chatapp";
                        playStoreAppLogo = "-xzpOWLSlmYA85llbAZRArtCe2O8jrNfmTiX57yvfSiD95NhF3qPOTiZcmuU15R1-2FE";
                        title = "Angola Chat app";
                    }
            case 2 -> //Italy
                    {
                        playStoreAppID = "italianchatapp.italydatingapp.datingchat";
                        playStoreAppLogo = "93yGBUqa9eHRSvetg7wBboOFlRqRlTVL6bLykveDtZf-q9ZzkIVRrrYoBeOFvHlkiA";
                        title = "Italy App for Rome Chatting";
                    }
            case 3 -> //Vietnam
                    {
                        playStoreAppID = "vietnamesechatapp.vietnamesedatingapp";
                        playStoreAppLogo = "XLImDlrQrnFNjbkaba8tprhFHn3nAaSp2jgwCDF3nCrL4W0p2zKtGdTt6UIykRnxmaHt";
                        title = "Vietnam Chating - Hanoi App";
                    }
            default -> //Netherlands
                    {
                        playStoreAppID = "netherlandchatapp.veldelix.hollanddatingapp";
                        playStoreAppLogo = "Vf67ANQ19WDwH9mLT84HmR6dC60PgUR9E-39RAxYg3VR4ibUXP2VP5HYhWqjbko7v8tq";
                        title = "Netherlands Chat for Holland";
                    }
        }

        adTitle.setText(title);

        // The final address is decodeBaseURL(), then baseURL, then decodeFormat(), joined in that
        // order.
        Picasso.get()
                .load(decodeBaseURL() + baseURL + decodeFormat())
                .into(adImage);

        Picasso.get()
                .load(baseURL_PlayStore + playStoreAppLogo + formatURL_PlayStore)
                .into(appImage);


        // Every branch assigns playStoreAppID exactly once, which makes it effectively final so
        // the lambda can capture it.
        installApp.setOnClickListener(v -> goToPlayStore(activity, playStoreAppID));

        // Taps are ignored while the countdown runs, and the dialog is not cancelable, so the ad
        // stays up for the full 14000 ms.
        closeAd.setOnClickListener(v ->
        {
            if(timerFinished)
                if(myDialogue.isShowing())
                    myDialogue.dismiss();
        });

        // The maximum matches totalMillis, so the progress values set in onTick and onFinish fill
        // the circle exactly.
        progressBarCircle.setMax(14000);
        progressBarCircle.setProgress(0);

        startTimer();
        myDialogue.show();
    }
    //endregion

    //region <---- Function to send user to the Play Store ---->
    private void goToPlayStore(Activity activity, String playStoreAppID)
    {
        // The market scheme targets an installed store app rather than a web page.
        Uri uri = Uri.parse("market://details?id=" + playStoreAppID);
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);


        try
        {
            activity.startActivity(myAppLinkToMarket);
        }
        catch (ActivityNotFoundException e)
        {
            // Retries the same market URI without the extra flags.
            try
            {
                activity.startActivity(
                        new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + playStoreAppID)));
            }
            catch (ActivityNotFoundException anfe)
            {
                // Falls back to the store's web page for the same app ID. If this also finds no
                // handler, the exception is not caught and leaves the method.
                activity.startActivity(
                        new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + playStoreAppID)));
            }
        }
    }
    //endregion

    //region <---- Function to start timer for Ad ---->
    public void startTimer()
    {
        // Counts down from totalMillis and ticks every 1000 ms, updating the ring and the seconds
        // label.
        new CountDownTimer(totalMillis, 1000)
        {

            public void onTick(long millisUntilFinished)
            {
                // For example, with 5000 ms left, spentMillis is 14000 - 5000 = 9000.
                spentMillis = (totalMillis - millisUntilFinished);

                progressBarCircle.setProgress(spentMillis);
                // The int cast drops the fraction, so 13400 ms left shows as 13.
                remainingTime.setText(String.valueOf((int) (millisUntilFinished / 1000.0)));
            }

            public void onFinish()
            {
                // onFinish sets the full value because the last tick can come before spentMillis
                // reaches totalMillis.
                progressBarCircle.setProgress(totalMillis);
                remainingTime.setVisibility(View.GONE);
                timerFinished = true;
            }

        }.start();
    }
    //endregion

    //region <---- Functions to retrieve 'Encoded strings' required to load Ad ---->
    private String decodeBaseURL()
    {

        // The fixed ASCII string is decoded with Base64.DEFAULT to give the prefix placed before
        // baseURL.
        byte[] encodeValue = "aHR0cHM6Ly9wYnMudHdpbWcuY29tL21lZGlhL0Z6UDU".getBytes(StandardCharsets.UTF_8);

        byte[] decodedByteArray = Base64.decode(encodeValue, Base64.DEFAULT);

        // new String without a charset uses the platform default, which is UTF-8 on Android.
        return new String(decodedByteArray);
    }

    private String decodeFormat()
    {

        // Decodes the suffix that is appended after baseURL in the ad image address.
        byte[] encodeValue = "P2Zvcm1hdD1wbmcmbmFtZT05MDB4OTAw".getBytes(StandardCharsets.UTF_8);

        byte[] decodedByteArray = Base64.decode(encodeValue, Base64.DEFAULT);

        return new String(decodedByteArray);

    }
    //endregion

}
