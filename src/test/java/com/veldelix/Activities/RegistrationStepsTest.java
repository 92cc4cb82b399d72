/*
 * Runs the two registration steps against a signed-up account whose users/{uid} document is
 * created before each test. Each step must refuse Continue until a choice is made. It then stores
 * the choice in the userdata SharedPreferences and in the Firestore document, and opens the next
 * screen: RegisterMaritalStatus after gender, LoginActivity after marital status. Skip stores Male
 * and Single.
 */
package com.veldelix.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import com.veldelix.AppHarness;
import com.veldelix.Models.ProfileClass;
import com.veldelix.R;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;

public class RegistrationStepsTest extends AppHarness {

    /** The fields the registration steps write on users/{uid}. */
    static class Choices {
        /**
         * Named like the ProfileClass fields, so toObject maps the stored properties onto them and
         * ignores the rest.
         */
        String userGender;
        String maritalStatus;
    }

    private String uid;

    @Before
    public void signUpWithAProfile() {
        uid = signUp("bob@example.com", "secret1");
        // The document starts with null gender and marital status, the same shape SignupActivity
        // writes, so any value found later came from the steps.
        FirebaseFirestore.getInstance().collection("users").document(uid).set(new ProfileClass(uid, "Bob", null, 30, "Nil", null, 0, null));
    }

    /**
     * Relies on users holding just the document created before the test, so the first document is
     * the signed-up user's.
     */
    private Choices stored() {
        return FirebaseFirestore.getInstance().collection("users").get().getResult().iterator().next().toObject(Choices.class);
    }

    private String userdata(Activity activity, String key) {
        return activity.getSharedPreferences("userdata", Context.MODE_PRIVATE).getString(key, null);
    }

    @Test
    public void genderIsRequiredThenStoredAndTheMaritalStepOpens() throws Exception {
        RegisterGender gender = start(RegisterGender.class);
        gender.findViewById(R.id.genderSelectionContinueButton).performClick();
        assertEquals("You need to select a Gender first.\nPlease note that this selection can't be changed later.", snackbar(gender));
        assertNull(shadowOf(gender).getNextStartedActivity());

        // This click must store Female both in the preferences and in Firestore.
        gender.findViewById(R.id.maleSelectionButton2).performClick();
        assertEquals("Female", userdata(gender, "usergender"));
        assertEquals("Female", stored().userGender);
        gender.findViewById(R.id.genderSelectionContinueButton).performClick();
        assertEquals(RegisterMaritalStatus.class, follow(gender).getClass());
    }

    @Test
    public void maritalStatusIsRequiredThenStoredAndLoginOpens() throws Exception {
        RegisterMaritalStatus marital = start(RegisterMaritalStatus.class);
        marital.findViewById(R.id.maritalSelectionContinueButton).performClick();
        assertEquals("You need to select your Relationship status first.\nPlease note that this selection can't be changed later.", snackbar(marital));
        assertNull(shadowOf(marital).getNextStartedActivity());

        marital.findViewById(R.id.marriedSelectionButton).performClick();
        assertEquals("Married", userdata(marital, "usermaritalstatus"));
        assertEquals("Married", stored().maritalStatus);
        marital.findViewById(R.id.maritalSelectionContinueButton).performClick();
        assertEquals(LoginActivity.class, follow(marital).getClass());
    }

    @Test
    public void skipChoosesMaleAndSingle() throws Exception {
        RegisterGender gender = start(RegisterGender.class);
        // Skip completes the step with its default and moves on, so follow reaches the marital
        // step.
        gender.findViewById(R.id.skipButton).performClick();
        assertEquals("Male", stored().userGender);
        Activity marital = follow(gender);
        marital.findViewById(R.id.skipButton).performClick();
        assertEquals("Single", stored().maritalStatus);
        assertEquals(LoginActivity.class, follow(marital).getClass());
    }
}
