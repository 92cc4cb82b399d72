/*
 * Shows a one-to-one chat screen for a user described by the launching Intent. onCreate reads the
 * extras, binds the views, fills the header and then wires the listeners, and each step relies on
 * the ones before it. Typed messages are appended to an in-memory list shown in a RecyclerView,
 * and sending is refused while the connectivity callback reports no network. Sends also drive a
 * rating prompt, tracked in the "userdata" preferences, and a periodic in-house ad. The info icon
 * starts a report flow that receives the current uid and the partner's id.
 */
package com.veldelix.Activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veldelix.Adapters.MessagingAdapter;
import com.veldelix.CustomDialogues.ReportBlockDialogue;
import com.veldelix.CustomDialogues.showInHouseAd;
import com.veldelix.Models.MessageClass;
import com.veldelix.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.imaginativeworld.oopsnointernet.dialogs.signal.DialogPropertiesSignal;
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal;

public class ChatActivity extends AppCompatActivity {
    private TextView userName;
    private CircleImageView userImage, red, yellow, green, removeUser;
    /**
     * setData loads a profile picture only when image differs from "Nil", and retrieveData
     * overwrites both defaults from the Intent extras.
     */
    private String name = "Name", image = "Nil";
    private ImageView send, goBack;
    private EditText message;
    private ArrayList<MessageClass> listChatsClass;
    private RecyclerView recyclerViewMessageView;
    private FirebaseAuth firebaseAuth;
    private FirebaseUser firebaseUser;
    /**
     * Status code from the "useronline" extra: 0 shows the green dot, 1 the yellow dot and any
     * other value the red dot.
     */
    private int online;
    private MessagingAdapter messagingAdapter;
    /**
     * blockUser holds the partner's id from the "userId" extra and is passed to the report flow as
     * the user to block.
     */
    String baseUrlDecoded, formatDecoded, blockUser;
    /**
     * Holds the rating dialog so onDestroy can dismiss it if it is still showing.
     */
    Dialog dialog = null;
    /**
     * The removeUser listener replaces this with the signed-in user's uid; when nobody is signed
     * in, this initial value reaches the report dialog.
     */
    String currentUser = "eiHtYg66fYXw1V9BKrs2lnFIgT63";
    private SharedPreferences userdata;
    /**
     * Starts true and is only updated by the connectivity callback, so sending works before the
     * first callback fires.
     */
    private boolean hasInternet = true;
    /**
     * Starts at 1 and rises on every send tap, including taps with an empty box, so the first ad
     * appears on the fourth tap (count 5) and the next on the ninth (count 10).
     */
    int clickCount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        internetListener();
        statusBarChange();
        listChatsClass = new ArrayList<>();
        recyclerViewMessageView = findViewById(R.id.recyclerViewMessages);
        recyclerViewMessageView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        // Stacking from the end keeps the newest messages anchored at the bottom of the list.
        linearLayoutManager.setStackFromEnd(true);
        recyclerViewMessageView.setLayoutManager(linearLayoutManager);
        // retrieveData must run before setData, and bindViews before setData and bindListeners,
        // because those later steps read the extras, view fields and userdata.
        retrieveData();
        bindViews();
        setData();
        bindListeners();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void internetListener() {
        // The builder is tied to the activity lifecycle, so the library manages when the offline
        // dialog is shown and released.
        NoInternetDialogSignal.Builder builder = new NoInternetDialogSignal.Builder(
                this,
                getLifecycle()
        );
        DialogPropertiesSignal properties = builder.getDialogProperties();

        properties.setConnectionCallback(isConnected -> {
            // Track connectivity so sending can be blocked while offline
            hasInternet = isConnected;
            if (!isConnected)
                showSnackBar("No Internet");
        });

        // The offline dialog cannot be dismissed by the user, and its buttons lead to the internet
        // and airplane-mode settings.
        properties.setCancelable(false);
        properties.setShowInternetOnButtons(true);
        properties.setShowAirplaneModeOffButtons(true);

        builder.build();
    }

    private void bindListeners() {

        send.setOnClickListener(view -> {
            clickCount++;
            if (message.getText().toString().isEmpty()) {
                showSnackBar("Type a message to send.");
            } else {
                if (hasInternet) {
                    // The text is only added to the local list, tagged "right". A fresh adapter
                    // over the same list is then set, which rebinds every row.
                    listChatsClass.add(new MessageClass(message.getText().toString(), "right"));
                    messagingAdapter = new MessagingAdapter(listChatsClass, this);
                    recyclerViewMessageView.setAdapter(messagingAdapter);
                    message.setText("");
                    if (!userdata.getBoolean("rated", false)) {
                        // Until the user has rated, the prompt replaces the ad whenever visits is
                        // a multiple of 3. For example, visits 0 or 6 shows the prompt on every
                        // send, while visits 4 falls through to the ad check.
                        if ((userdata.getInt("visits", 0) % 3) == 0) {
                            showRatingDialog();
                        } else {
                            if (clickCount % 5 == 0) {
                                new showInHouseAd().showAd(this);
                            }
                        }
                    }else {
                        if (clickCount % 5 == 0) {
                            new showInHouseAd().showAd(this);
                        }
                    }
                } else {
                    showSnackBar("Please check your internet connection.");
                }
            }
        });

        removeUser.setOnClickListener(view -> {
            // The signed-in user is looked up at tap time, so the uid reflects the current auth
            // state.
            firebaseAuth = FirebaseAuth.getInstance();
            firebaseUser = firebaseAuth.getCurrentUser();
            if (firebaseUser != null) {
                currentUser = firebaseUser.getUid();
            }
            showReportAbuseDialogue();
        });
        goBack.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    public void showRatingDialog() {
        // Stored in the field rather than a local so onDestroy can find it. A second call replaces
        // the reference to any earlier dialog.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.rate_us);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final Button closeButton = dialog.findViewById(R.id.closeDialogue);
        final Button rateUs = dialog.findViewById(R.id.rateUs);
        rateUs.setOnClickListener(view -> {
            // The "rated" flag is saved before the store opens, so later sends skip the prompt
            // even if the store launch fails.
            userdata.edit().putBoolean("rated", true).apply();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            this.rateApp();
        });
        closeButton.setOnClickListener(view -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Dismissing the rating dialog before teardown stops it from outliving the activity's
        // window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    public void rateApp() {
        Intent rateIntent = rateIntentForUrl("market://details");
        try {
            startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            rateIntent = rateIntentForUrl("https://play.google.com/store/apps/details");
            startActivity(rateIntent);
        }
    }

    private Intent rateIntentForUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, "YOUR_APP_PACKAGE_ID")));
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY;
        // NO_HISTORY keeps the store out of this app's back stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it as a separate task.
        flags |= Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        intent.addFlags(flags);
        return intent;
    }

    private void setData() {
        baseUrlDecoded = decodeBaseURL();
        formatDecoded = decodeFormat();
        userName.setText(name);
        // The picture URL is the decoded base, then the image id, then the decoded suffix, and the
        // placeholder shows until loading finishes.
        if (!image.equals("Nil"))
            Picasso.get()
                    .load(baseUrlDecoded + image + formatDecoded)
                    .placeholder(R.drawable.profile_image).into(userImage);
        if (online == 0) {
            green.setVisibility(View.VISIBLE);
            yellow.setVisibility(View.GONE);
            red.setVisibility(View.GONE);
        } else if (online == 1) {
            green.setVisibility(View.GONE);
            yellow.setVisibility(View.VISIBLE);
            red.setVisibility(View.GONE);
        } else {
            green.setVisibility(View.GONE);
            yellow.setVisibility(View.GONE);
            red.setVisibility(View.VISIBLE);
        }
    }

    /**
     * retrieve username and image
     */
    private void retrieveData() {
        // Missing extras give null strings, and a missing status gives 0, which shows the green
        // dot.
        name = getIntent().getStringExtra("username");
        online = getIntent().getIntExtra("useronline", 0);
        image = getIntent().getStringExtra("userimage");
        blockUser = getIntent().getStringExtra("userId");
    }

    /**
     * bind views representing receiver and message type of sender
     */
    private void bindViews() {
        // The prefs are opened here, before the send listener needs them to read "rated" and
        // "visits".
        userdata = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        userName = findViewById(R.id.username);
        green = findViewById(R.id.userOnline);
        red = findViewById(R.id.userOffline);
        yellow = findViewById(R.id.userAway);
        goBack = findViewById(R.id.goBack);
        message = findViewById(R.id.editTextMessageText);
        send = findViewById(R.id.buttonMessageSend);
        userImage = findViewById(R.id.userImage);
        removeUser = findViewById(R.id.infoImage);
    }

    private void statusBarChange() {
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The status bar is drawn opaque in black_90, since the translucent flag is cleared and
        // the window draws bar backgrounds itself.
        window.setStatusBarColor(this.getResources().getColor(R.color.black_90));
    }

    private void showSnackBar(String message) {
        // Anchored to the content root with a red background and white text, and shared by
        // offline, empty-message and connection warnings.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        snackbar.setBackgroundTint(getResources().getColor(R.color.colorRed));
        TextView textView = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.white));
        snackbar.show();
    }


    private void showReportAbuseDialogue() {
        // This local dialog is separate from the dialog field, so onDestroy does not dismiss it.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.blocked_report_now);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView closeButton = dialog.findViewById(R.id.closeDialogue);
        final Button submit = dialog.findViewById(R.id.submit);
        submit.setOnClickListener(view -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // The confirm dialog closes before ReportBlockDialogue opens, receiving the reporter's
            // uid and the partner id.
            new ReportBlockDialogue().showDialog(this, currentUser, blockUser);
        });
        closeButton.setOnClickListener(view -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private String decodeBaseURL() {
        String base64baseURL = "aHR0cHM6Ly9wYnMudHdpbWcuY29tL21lZGlhLw";
        // Base64-decodes the embedded prefix into the start of the picture URL, and new String
        // uses the platform default charset.
        byte[] actualByteBaseURL = Base64.decode(base64baseURL.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        return new String(actualByteBaseURL);
    }

    private String decodeFormat() {
        // Decodes the suffix that setData appends after the image id.
        String base64Format = "P2Zvcm1hdD13ZWJwJm5hbWU9OTAweDkwMA==";
        byte[] actualByteFormat = Base64.decode(base64Format.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        return new String(actualByteFormat);
    }

}
