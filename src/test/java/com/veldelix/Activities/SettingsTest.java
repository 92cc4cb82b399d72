/*
 * Checks ProfileDashboard and AccountPreferences together. The dashboard's entry opens the
 * preferences screen. Turning on the photo privacy switch confirms with a snackbar, and the switch
 * is still on in a newly started AccountPreferences while the untouched country switch stays off.
 * The dashboard's back arrow finishes it.
 */
package com.veldelix.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.veldelix.AppHarness;
import com.veldelix.R;

import org.junit.Test;

public class SettingsTest extends AppHarness {

    @Test
    public void theDashboardOpensAccountPreferencesWhoseSwitchesSurviveARestart() throws Exception {
        ProfileDashboard dashboard = start(ProfileDashboard.class);
        dashboard.findViewById(R.id.accountPreferences).performClick();
        AccountPreferences preferences = (AccountPreferences) follow(dashboard);
        CompoundButton photo = preferences.findViewById(R.id.switchPrivacyPhoto);
        assertFalse(photo.isChecked());
        photo.performClick();
        assertEquals("This setting is now turned on!", snackbar(preferences));
        // Finishing this instance and starting a new one shows that the switch state is persisted
        // rather than held by the activity.
        preferences.finish();

        AccountPreferences restarted = start(AccountPreferences.class);
        assertTrue(((CompoundButton) restarted.findViewById(R.id.switchPrivacyPhoto)).isChecked());
        assertFalse(((CompoundButton) restarted.findViewById(R.id.switchPrivacyCountry)).isChecked());
    }

    @Test
    public void theDashboardsBackArrowClosesIt() {
        ProfileDashboard dashboard = start(ProfileDashboard.class);
        dashboard.findViewById(R.id.goBack).performClick();
        assertTrue(dashboard.isFinishing());
    }
}
