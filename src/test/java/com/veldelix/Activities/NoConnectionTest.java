/*
 * Checks the offline handling of five screens: each one started while offline shows a "No
 * Internet" snackbar and an alert dialog. The second test starts ChatActivity online. It then
 * calls the registered ConnectivityManager network callbacks by hand to simulate losing and
 * regaining the network, expecting the dialog on loss and its dismissal on return.
 */
package com.veldelix.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;

import com.veldelix.AppHarness;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class NoConnectionTest extends AppHarness {

    @Test
    public void theWatchingScreensSayNoInternet() {
        setOnline(false);
        // The screen's simple name is the assertion message, so a failure names the screen. Each
        // screen is finished before the next one starts.
        for (Class<? extends Activity> screen : java.util.List.of(MainActivity.class, ChatActivity.class, ProfileDetails.class, ShowPrivacyPolicy.class, ShowTerms.class)) {
            Activity activity = start(screen, ProfileDetailsTest.profile(screen));
            assertEquals(screen.getSimpleName(), "No Internet", snackbar(activity));
            assertTrue(screen.getSimpleName(), ShadowAlertDialog.getLatestAlertDialog().isShowing());
            activity.finish();
        }
    }

    @Test
    public void aLostConnectionIsToldAndItsDialogGoesWhenItIsBack() {
        ChatActivity chat = start(ChatActivity.class, ProfileDetailsTest.profile(ChatActivity.class));
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);

        setOnline(false);
        // The callbacks are invoked directly, after setOnline(false), so anything the activity
        // checks inside onLost already reads as offline.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onLost(null);
        }
        assertEquals("No Internet", snackbar(chat));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());

        setOnline(true);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(null);
        }
        // Runs queued main-looper work so that a dismissal posted from onAvailable has happened
        // before the dialog is checked.
        idleFor(0);
        assertFalse(dialog.isShowing());
    }
}
