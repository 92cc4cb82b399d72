/*
 * Checks the report dialog opened from ProfileDetails through its info image and report button.
 * The first test covers validation. Submitting without a reason asks for one, and a chosen reason
 * fills the comment box with that reason's text. An emptied comment asks for comments while the
 * progress view stays hidden. The second test checks that, with a signed-up user, submitting at
 * once stores the reported profile id in that user's blocked collection and thanks the user only
 * after two seconds.
 */
package com.veldelix.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.veldelix.AppHarness;
import com.veldelix.R;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ReportBlockTest extends AppHarness {

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Opens the report dialog from the profile screen, as its report button does. */
    private Dialog openReport() {
        ProfileDetails details = start(ProfileDetails.class, ProfileDetailsTest.profile(ProfileDetails.class));
        details.findViewById(R.id.infoImage).performClick();
        details.findViewById(R.id.reportAbuse).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aReasonAndACommentAreRequired() {
        Dialog report = openReport();
        report.findViewById(R.id.submit).performClick();
        assertEquals(report.getContext().getString(R.string.select_a_reason), text(report, R.id.chooseAction));

        report.findViewById(R.id.reasonSpam).performClick();
        assertEquals(report.getContext().getString(R.string.reason_spam), text(report, R.id.inputReason));
        ((EditText) report.findViewById(R.id.inputReason)).setText("");
        report.findViewById(R.id.submit).performClick();
        assertEquals(report.getContext().getString(R.string.write_comments), text(report, R.id.chooseAction));
        assertEquals(View.GONE, report.findViewById(R.id.reportProgress).getVisibility());
    }

    @Test
    public void aSubmitBlocksTheProfileAndThanksTheUser() {
        String me = signUp("bob@example.com", "secret1");
        Dialog report = openReport();
        report.findViewById(R.id.reasonHarassment).performClick();
        report.findViewById(R.id.submit).performClick();
        // Runs pending tasks without advancing the clock, so the write has landed while the
        // delayed thank-you heading is not yet shown.
        idleFor(0);
        QueryDocumentSnapshot blocked = FirebaseFirestore.getInstance().collection("users").document(me).collection("blocked").get().getResult().iterator().next();
        // The blocked document's id is the userId extra of the reported profile.
        assertEquals("sophie", blocked.getReference().getId());
        assertNotEquals(report.getContext().getString(R.string.thanks_for_feedback), text(report, R.id.dialogueHeading));

        idleFor(2_000);
        assertEquals(report.getContext().getString(R.string.thanks_for_feedback), text(report, R.id.dialogueHeading));
        assertEquals(report.getContext().getString(R.string.we_will_investigate), text(report, R.id.chooseAction));
        // Once the user is thanked, the reason options are hidden.
        assertEquals(View.GONE, report.findViewById(R.id.chooseOption).getVisibility());
    }
}
