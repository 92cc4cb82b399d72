/*
 * Builds the profile intent the other activity tests share, and checks ProfileDetails with it. The
 * screen shows the name, the age as ", 24" and the about text from the extras. It refuses to open
 * chat until a five-second loading delay has passed, then opens ChatActivity showing the same
 * name.
 */
package com.veldelix.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.veldelix.AppHarness;
import com.veldelix.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ProfileDetailsTest extends AppHarness {

    /**
     * Extras for a profile with id "sophie", age 24 and online flag 1. "Nil" as the image is the
     * same value SignupActivity stores for a profile without a picture.
     */
    static Intent profile(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("username", "Sophie")
                .putExtra("userage", 24)
                .putExtra("userimage", "Nil")
                .putExtra("userabout", "I collect smiles.")
                .putExtra("useronline", 1)
                .putExtra("userId", "sophie");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheProfileAndOpensChatOnlyAfterLoading() throws Exception {
        ProfileDetails details = start(ProfileDetails.class, profile(ProfileDetails.class));
        assertEquals("Sophie", text(details, R.id.userName));
        assertEquals(", 24", text(details, R.id.userAge));
        assertEquals("I collect smiles.", text(details, R.id.userAbout));

        details.findViewById(R.id.chatUser).performClick();
        assertEquals("Please wait while Profile Details are being loaded!.", snackbar(details));
        assertNull(shadowOf(details).getNextStartedActivity());

        // After five seconds of idle time, the loading text reads "Profile Loaded!" and the chat
        // button starts an activity.
        idleFor(5_000);
        assertEquals("Profile Loaded!", text(details, R.id.loadingText));
        details.findViewById(R.id.chatUser).performClick();
        Activity chat = follow(details);
        assertEquals(ChatActivity.class, chat.getClass());
        assertEquals("Sophie", text(chat, R.id.username));
    }
}
