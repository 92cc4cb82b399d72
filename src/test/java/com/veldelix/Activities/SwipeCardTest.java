/*
 * Robolectric tests of one swipe card's content and of what its taps do. The first test binds
 * SwipeAdapter by hand to a single card for each online state. The other tests use the live top
 * card of MainActivity's stack, found through the stack's layout manager, and check the intent the
 * card starts or the report dialog it opens.
 */
package com.veldelix.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldelix.Adapters.SwipeAdapter;
import com.veldelix.AppHarness;
import com.veldelix.Models.ProfileClass;
import com.veldelix.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

public class SwipeCardTest extends AppHarness {

    /**
     * Takes the view holder at the manager's top position. RecyclerView gives null for a position
     * that is not laid out, so this relies on start having idled the looper first.
     */
    private View topCard(MainActivity main) {
        return main.cardStackView.findViewHolderForAdapterPosition(main.manager.getTopPosition()).itemView;
    }

    @Test
    public void aCardShowsTheFirstNameTheAgeAndOneDotForItsOnlineState() {
        MainActivity main = start(MainActivity.class);
        String[] states = {"Online", "Away", "Offline"};
        int[] dots = {R.id.userOnline, R.id.userAway, R.id.userOffline};
        // online runs from 0 to 2 and indexes both states and dots, so 0 must mean Online, 1 Away
        // and 2 Offline.
        for (int online = 0; online < 3; online++) {
            ArrayList<ProfileClass> profiles = new ArrayList<>();
            profiles.add(new ProfileClass("7", "Ann Lee", "Female", 22, "Nil", "Hi", online, "Single"));
            SwipeAdapter adapter = new SwipeAdapter(profiles, main);
            RecyclerView.ViewHolder holder = adapter.createViewHolder(main.cardStackView, 0);
            adapter.bindViewHolder((SwipeAdapter.ViewHolder) holder, 0);
            View card = holder.itemView;
            // Only the first word of "Ann Lee" is shown, and age 22 is shown as "22 Years".
            assertEquals("Ann", ((TextView) card.findViewById(R.id.textViewUsersItemUsersName)).getText().toString());
            assertEquals("22 Years", ((TextView) card.findViewById(R.id.textViewUsersItemUsersAge)).getText().toString());
            assertEquals(states[online], ((TextView) card.findViewById(R.id.onlineStatus)).getText().toString());
            for (int dot = 0; dot < 3; dot++) {
                // Only the dot matching online is VISIBLE and the other two are GONE; for example,
                // online 1 shows only userAway.
                assertEquals(dot == online ? View.VISIBLE : View.GONE, card.findViewById(dots[dot]).getVisibility());
            }
        }
    }

    @Test
    public void aTapOpensTheCardsProfile() {
        MainActivity main = start(MainActivity.class);
        View card = topCard(main);
        String name = ((TextView) card.findViewById(R.id.textViewUsersItemUsersName)).getText().toString();
        card.performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(ProfileDetails.class.getName(), details.getComponent().getClassName());
        // The card shows only the first name, so the full name in the extra is split on spaces
        // before it is compared.
        assertEquals(name, details.getStringExtra("username").split(" ")[0]);
    }

    @Test
    public void reportRemovesTheCardAndOpensTheReportDialog() {
        MainActivity main = start(MainActivity.class);
        int cards = main.adapter.getItemCount();
        View card = topCard(main);
        View report = card.findViewById(R.id.reportAbuse);
        // The report control starts INVISIBLE, and a tap on the info image reveals it.
        assertEquals(View.INVISIBLE, report.getVisibility());
        card.findViewById(R.id.infoImage).performClick();
        assertEquals(View.VISIBLE, report.getVisibility());
        report.performClick();
        // Runs 500 ms of looper time so the card's removal and the dialog happen before the
        // checks.
        idleFor(500);
        assertEquals(cards - 1, main.adapter.getItemCount());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.reasonsGroup));
    }
}
