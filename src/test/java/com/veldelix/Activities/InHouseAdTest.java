/*
 * Checks the in-house ad dialog in ChatActivity. The remaining-time text changes after one second.
 * The close button leaves the dialog open until the countdown ends and hides that text. The
 * install button starts a market view intent. Once the countdown has run, close dismisses the
 * dialog.
 */
package com.veldelix.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.veldelix.AppHarness;
import com.veldelix.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class InHouseAdTest extends AppHarness {

    @Test
    public void everyFifthChatTapShowsTheAdWhichClosesOnlyAfterItsCountdown() {
        ChatActivity chat = start(ChatActivity.class, ProfileDetailsTest.profile(ChatActivity.class));
        // Marking the app as rated keeps the rating dialog from appearing after a send, so the
        // latest dialog after four sends is the ad.
        chat.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit().putBoolean("rated", true).apply();
        for (int tap = 0; tap < 4; tap++) {
            ((EditText) chat.findViewById(R.id.editTextMessageText)).setText("Hello " + tap);
            chat.findViewById(R.id.buttonMessageSend).performClick();
        }
        Dialog ad = ShadowDialog.getLatestDialog();
        TextView remaining = ad.findViewById(R.id.remainingTime);
        // Runs queued tasks without advancing the clock so the first countdown value is set before
        // it is read.
        idleFor(0);
        String first = remaining.getText().toString();
        idleFor(1_000);
        assertNotEquals(first, remaining.getText().toString());

        ad.findViewById(R.id.closeAd).performClick();
        assertTrue(ad.isShowing());
        // Together with the second already idled, this moves the clock 15 seconds past the first
        // reading, after which the remaining-time view must be gone.
        idleFor(14_000);
        assertEquals(View.GONE, remaining.getVisibility());

        ad.findViewById(R.id.installApp).performClick();
        Intent store = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("market://details?id="));
        ad.findViewById(R.id.closeAd).performClick();
        assertFalse(ad.isShowing());
    }
}
