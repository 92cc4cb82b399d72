package com.veldelix.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.veldelix.AppHarness;
import com.veldelix.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SwipeCardTest extends AppHarness {

    private View topCard(MainActivity main) {
        return main.cardStackView.findViewHolderForAdapterPosition(main.manager.getTopPosition()).itemView;
    }

    @Test
    public void aTapOpensTheCardsProfile() {
        MainActivity main = start(MainActivity.class);
        View card = topCard(main);
        String name = ((TextView) card.findViewById(R.id.textViewUsersItemUsersName)).getText().toString();
        card.performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(ProfileDetails.class.getName(), details.getComponent().getClassName());
        assertEquals(name, details.getStringExtra("username").split(" ")[0]);
    }

    @Test
    public void reportRemovesTheCardAndOpensTheReportDialog() {
        MainActivity main = start(MainActivity.class);
        int cards = main.adapter.getItemCount();
        View card = topCard(main);
        View report = card.findViewById(R.id.reportAbuse);
        assertEquals(View.INVISIBLE, report.getVisibility());
        card.findViewById(R.id.infoImage).performClick();
        assertEquals(View.VISIBLE, report.getVisibility());
        report.performClick();
        idleFor(500);
        assertEquals(cards - 1, main.adapter.getItemCount());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.reasonsGroup));
    }
}
