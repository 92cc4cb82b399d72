/*
 * Drives ChatActivity, started with the profile extras from ProfileDetailsTest.profile, by typing
 * into the message box and clicking send. The tests check four things. An empty or offline send
 * shows a snackbar and leaves the list without an adapter. A sent message appears as one
 * right-hand bubble and clears the input. The rating dialog records "rated" in the userdata
 * preferences and starts a store view intent. The report flow writes no blocked entry for the demo
 * user.
 */
package com.veldelix.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldelix.Adapters.MessagingAdapter;
import com.veldelix.AppHarness;
import com.veldelix.R;
import com.veldelix.Utility.GlobalData;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ChatTest extends AppHarness {

    private ChatActivity chat;

    /**
     * Sets the text and clicks send as a user would, so the activity's own click handler does the
     * validation.
     */
    private void send(String message) {
        ((EditText) chat.findViewById(R.id.editTextMessageText)).setText(message);
        chat.findViewById(R.id.buttonMessageSend).performClick();
    }

    /**
     * Measures the list and lays it out at 800x1200 so its view holders get bound; without a
     * layout pass, findViewHolderForAdapterPosition finds no holder.
     */
    private RecyclerView messages() {
        RecyclerView messages = chat.findViewById(R.id.recyclerViewMessages);
        messages.measure(0, 0);
        messages.layout(0, 0, 800, 1200);
        return messages;
    }

    @Test
    public void anEmptyMessageIsRefusedAndAMessageShowsAsARightBubble() {
        chat = start(ChatActivity.class, ProfileDetailsTest.profile(ChatActivity.class));
        send("");
        assertEquals("Type a message to send.", snackbar(chat));
        // A null adapter shows that the refused send put nothing into the list.
        assertNull(messages().getAdapter());

        send("Hello Sophie");
        RecyclerView messages = messages();
        assertEquals(1, messages.getAdapter().getItemCount());
        assertEquals(MessagingAdapter.MSG_TYPE_RIGHT, messages.getAdapter().getItemViewType(0));
        RecyclerView.ViewHolder bubble = messages.findViewHolderForAdapterPosition(0);
        assertEquals("Hello Sophie", ((TextView) bubble.itemView.findViewById(R.id.textViewChatMessage)).getText().toString());
        // A successful send must leave the input empty.
        assertEquals("", ((EditText) chat.findViewById(R.id.editTextMessageText)).getText().toString());
    }

    @Test
    public void offlineSendingIsRefused() {
        setOnline(false);
        chat = start(ChatActivity.class, ProfileDetailsTest.profile(ChatActivity.class));
        // An offline start shows a "No Internet" snackbar, as NoConnectionTest checks. Clearing it
        // makes the next snackbar read the send refusal.
        snackbarGone();
        send("Hello");
        assertEquals("Please check your internet connection.", snackbar(chat));
        assertNull(messages().getAdapter());
    }

    @Test
    public void rateUsIsStoredAndOpensTheStore() {
        chat = start(ChatActivity.class, ProfileDetailsTest.profile(ChatActivity.class));
        send("Hello");
        // With "rated" not yet set, the send leaves the rating dialog as the latest dialog;
        // InHouseAdTest presets "rated" to avoid exactly this.
        Dialog rating = ShadowDialog.getLatestDialog();
        rating.findViewById(R.id.rateUs).performClick();
        assertTrue(chat.getSharedPreferences("userdata", Context.MODE_PRIVATE).getBoolean("rated", false));
        assertFalse(rating.isShowing());
        Intent store = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=YOUR_APP_PACKAGE_ID", store.getDataString());
    }

    @Test
    public void theReportEntryLeadsToTheReportDialogWhichWritesNothingForTheDemoAccount() {
        chat = start(ChatActivity.class, ProfileDetailsTest.profile(ChatActivity.class));
        // The info image opens a dialog; its submit button opens the report dialog, which then
        // becomes the latest dialog.
        chat.findViewById(R.id.infoImage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        assertNotNull(report.findViewById(R.id.reasonsGroup));
        report.findViewById(R.id.reasonFake).performClick();
        report.findViewById(R.id.submit).performClick();
        // Two seconds of idle time let the delayed thank-you heading appear, the same delay
        // ReportBlockTest measures.
        idleFor(2_000);
        assertEquals(chat.getString(R.string.thanks_for_feedback), ((TextView) report.findViewById(R.id.dialogueHeading)).getText().toString());
        // No user is signed up in this test, so the check is made on the demo user's blocked
        // collection, which must stay empty.
        assertFalse(FirebaseFirestore.getInstance().collection("users").document(GlobalData.AdIDs.DemoUser_ID).collection("blocked")
                .get().getResult().iterator().hasNext());
    }
}
