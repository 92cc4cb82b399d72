/*
 * Drives SignupActivity through its four fields and signup button. The tests check that the
 * registration link on LoginActivity opens it. They check that bad input and an email already
 * taken are refused with their snackbars and no activity started. They check that a valid signup
 * stores a users document keyed by the new uid with the entered values and opens RegisterGender.
 */
package com.veldelix.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.veldelix.AppHarness;
import com.veldelix.Models.ProfileClass;
import com.veldelix.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import org.junit.Test;

public class SignupTest extends AppHarness {

    private SignupActivity signup;

    /**
     * Sets all four fields on every call, so each attempt is independent and returns the snackbar
     * of its first failing check.
     */
    private String trySignup(String name, String age, String email, String password) {
        ((EditText) signup.findViewById(R.id.userName)).setText(name);
        ((EditText) signup.findViewById(R.id.userAge)).setText(age);
        ((EditText) signup.findViewById(R.id.userEmail)).setText(email);
        ((EditText) signup.findViewById(R.id.userPassword)).setText(password);
        signup.findViewById(R.id.signupNow).performClick();
        return snackbar(signup);
    }

    @Test
    public void theRegistrationLinkOpensSignup() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.goToRegistration).performClick();
        assertEquals(SignupActivity.class, follow(login).getClass());
    }

    @Test
    public void refusesBadInputAndATakenEmail() {
        signUp("ann@example.com", "secret1");
        signup = start(SignupActivity.class);
        // An empty age alone is enough to fail the non-empty check.
        assertEquals("All fields are necessary!", trySignup("Ann", "", "bob@example.com", "secret1"));
        assertEquals("Email is invalid!.", trySignup("Bob", "30", "bob.example.com", "secret1"));
        assertEquals("Password must be at least 6 characters long.", trySignup("Bob", "30", "bob@example.com", "abc12"));
        assertEquals("Sign up failed!\nThis email may already be registered.", trySignup("Ann", "30", "ann@example.com", "secret1"));
        assertNull(shadowOf(signup).getNextStartedActivity());
    }

    @Test
    public void createsTheAccountAndItsProfileThenOpensTheGenderStep() throws Exception {
        signup = start(SignupActivity.class);
        trySignup("Bob Stone", "30", "bob@example.com", "secret1");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The only users document must be keyed by the signed-in uid and hold the profile written
        // at signup.
        QueryDocumentSnapshot document = FirebaseFirestore.getInstance().collection("users").get().getResult().iterator().next();
        assertEquals(uid, document.getReference().getId());
        ProfileClass profile = document.toObject(ProfileClass.class);
        assertEquals(uid, profile.getUserId());
        assertEquals("Bob Stone", profile.getUserName());
        assertEquals(30, profile.getUserAge());
        // "Nil" and 0 are the values SignupActivity sets for a new profile's image and online
        // flag.
        assertEquals("Nil", profile.getUserImage());
        assertEquals(0, profile.getUserOnline());
        assertEquals(RegisterGender.class, follow(signup).getClass());
    }
}
