/*
 * Sets up a screen with a dark status bar and two tap targets. The back arrow finishes this
 * activity. The account-preferences entry starts AccountPreferences on top of it, so leaving that
 * screen returns here.
 */
package com.veldelix.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.veldelix.R;

/**
 * The settings screen opened from MainActivity: a back arrow and the entry to AccountPreferences.
 */
public class ProfileDashboard extends AppCompatActivity {

    ImageView goBack;
    TextView accountPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_dashboard);
        statusBarChange();

        // The views are looked up only after setContentView, because findViewById returns null
        // before the layout is inflated.
        goBack = findViewById(R.id.goBack);
        goBack.setOnClickListener(v -> finish());
        accountPreferences = findViewById(R.id.accountPreferences);
        accountPreferences.setOnClickListener(v -> startActivity(new Intent(ProfileDashboard.this, AccountPreferences.class)));
    }

    /**
     * setStatusBarColor only takes effect when the window draws the system bar backgrounds and the
     * status bar is not translucent, so both flags are set first.
     */
    private void statusBarChange() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.black_90));
    }
}
