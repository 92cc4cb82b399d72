/*
 * Drives LoginActivity through its two fields, agreement checkbox and login button. The tests
 * check that the package launch intent targets LoginActivity. They check that invalid inputs are
 * refused one by one with their own snackbars and no activity started. They check that an account
 * created by signUp is refused with a wrong password and opens MainActivity with the right one.
 */
package com.veldelix.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.veldelix.AppHarness;
import com.veldelix.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LoginTest extends AppHarness {

    private LoginActivity login;

    /**
     * Fills both fields, clicks login and returns the snackbar text, so each call reports the
     * first check that failed.
     */
    private String tryLogin(String email, String password) {
        ((EditText) login.findViewById(R.id.userEmail)).setText(email);
        ((EditText) login.findViewById(R.id.userPassword)).setText(password);
        login.findViewById(R.id.loginNow).performClick();
        return snackbar(login);
    }

    @Test
    public void theLaunchIntentOpensLogin() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.veldelix");
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
    }

    @Test
    public void refusesEachBadInputWithItsMessage() {
        login = start(LoginActivity.class);
        assertEquals("You need to check the agreement button to continue!", tryLogin("ann@example.com", "secret1"));
        // Ticking the agreement lets the later checks run; snackbarGone clears the agreement
        // message so it is not read again.
        login.findViewById(R.id.agreement).performClick();
        snackbarGone();
        assertEquals("All fields are necessary!", tryLogin("", "secret1"));
        assertEquals("Email is invalid!.", tryLogin("ann.example.com", "secret1"));
        // "abc12" has five characters, one short of the six required.
        assertEquals("Password must be at least 6 characters long.", tryLogin("ann@example.com", "abc12"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aKnownAccountSignsInAndTheWrongPasswordFails() throws Exception {
        signUp("ann@example.com", "secret1");
        login = start(LoginActivity.class);
        login.findViewById(R.id.agreement).performClick();
        snackbarGone();
        assertEquals("Login Failed!\nCheck your details again.", tryLogin("ann@example.com", "secret2"));
        // The snackbar text returned here is ignored; success is judged by the activity that was
        // started.
        tryLogin("ann@example.com", "secret1");
        assertEquals(MainActivity.class, follow(login).getClass());
    }
}
