/*
 * Opens the privacy policy and terms screens from the links on LoginActivity and checks the page
 * each WebView was asked to load. The policy test also checks that back is refused with a snackbar
 * while the page loads. It then checks that back finishes the screen once ten seconds of idle time
 * have passed.
 */
package com.veldelix.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.veldelix.AppHarness;
import com.veldelix.R;

import org.junit.Test;

public class PolicyAndTermsTest extends AppHarness {

    /**
     * Clicks the given link on a fresh LoginActivity and returns the activity that the click
     * started.
     */
    private Activity openFromLogin(int link) throws Exception {
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(link).performClick();
        return follow(login);
    }

    @Test
    public void privacyPolicyLoadsItsPageAndBackWaitsForTheTimer() throws Exception {
        Activity policy = openFromLogin(R.id.PrivacyPolicy);
        assertEquals(ShowPrivacyPolicy.class, policy.getClass());
        assertEquals("https://policy.example/privacy-policy", shadowOf((WebView) policy.findViewById(R.id.privacyPolicy)).getLastLoadedUrl());
        policy.findViewById(R.id.goBack).performClick();
        assertEquals("Please wait while the page is being loaded!.", snackbar(policy));
        assertFalse(policy.isFinishing());
        idleFor(10_000);
        policy.findViewById(R.id.goBack).performClick();
        assertTrue(policy.isFinishing());
    }

    @Test
    public void termsLoadItsOwnPage() throws Exception {
        Activity terms = openFromLogin(R.id.TermsAndConditions);
        assertEquals(ShowTerms.class, terms.getClass());
        // Both screens use a WebView with the privacyPolicy id, so only the loaded URL tells them
        // apart.
        assertEquals("https://docs.example/terms-of-service", shadowOf((WebView) terms.findViewById(R.id.privacyPolicy)).getLastLoadedUrl());
    }
}
