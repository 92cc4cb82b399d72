/*
 * Robolectric tests of MainActivity's swipe deck: which profiles it loads from its built-in list
 * and from Firestore, and how like, dislike, drag, rewind, info and settings act on it. Most tests
 * read the stack manager's top position as the number of cards swiped so far. A swipe made while
 * the next profile loads is refused with a snackbar, so the tests wait 7 s of main-looper time
 * with idleFor before the next swipe. The deck list is read by reflection from a private field,
 * and each test gets fresh auth and Firestore state from AppHarness.
 */
package com.veldelix.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.veldelix.AppHarness;
import com.veldelix.Models.ProfileClass;
import com.veldelix.R;
import com.veldelix.Utility.GlobalData;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SwipeDeckTest extends AppHarness {

    /**
     * The number of profiles MainActivity holds without Firestore. The first test expects exactly
     * one Firestore user on top of these.
     */
    private static final int BUILT_IN_PROFILES = 275;

    @SuppressWarnings("unchecked")
    private static List<ProfileClass> deck(MainActivity main) throws Exception {
        // arrayUserClass is private, so it is read by reflection. Renaming that field makes these
        // tests fail at run time with NoSuchFieldException.
        Field field = MainActivity.class.getDeclaredField("arrayUserClass");
        field.setAccessible(true);
        return (List<ProfileClass>) field.get(main);
    }

    private static void addUser(String userId, String name) {
        // Writes to the users collection of the Firestore instance that AppHarness reset, with
        // online state 0.
        FirebaseFirestore.getInstance().collection("users").document(userId).set(new ProfileClass(userId, name, "Female", 22, "Nil", "Hi", 0, "Single"));
    }

    @Test
    public void showsTheBuiltInProfilesAndOtherFirestoreUsersButNoBlockedOne() throws Exception {
        addUser("kate", "Kate");
        addUser("blocked-one", "Blocked");
        addUser(GlobalData.AdIDs.DemoUser_ID, "Me");
        // Marks blocked-one as blocked by the demo user, through an empty document in that user's
        // blocked subcollection.
        FirebaseFirestore.getInstance().collection("users").document(GlobalData.AdIDs.DemoUser_ID).collection("blocked").document("blocked-one").set(new HashMap<>());

        MainActivity main = start(MainActivity.class);
        List<String> names = new ArrayList<>();
        for (ProfileClass profile : deck(main)) {
            names.add(profile.getUserName());
        }
        // Of the three users written, only Kate joins the deck. The blocked user and the demo
        // user's own profile are left out, which gives 275 + 1 cards.
        assertEquals(BUILT_IN_PROFILES + 1, main.adapter.getItemCount());
        assertTrue(names.contains("Kate"));
        assertFalse(names.contains("Blocked"));
        assertFalse(names.contains("Me"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.linearLayoutSwipeImageGroup).getVisibility());
    }

    @Test
    public void likeAndDislikeTakeTheTopCardAwayAndRewindBringsItBack() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.likeImage).performClick();
        idleFor(500);
        // A like moves the top position from 0 to 1.
        assertEquals(1, main.manager.getTopPosition());

        main.findViewById(R.id.dislikeImage).performClick();
        // A dislike right after the like is refused with this snackbar, and the top position stays
        // at 1.
        assertEquals("Please wait while the current profile is being loaded!.", snackbar(main));
        assertEquals(1, main.manager.getTopPosition());

        // After 7 s the dislike is accepted and the top moves to 2. After another 7 s, rewind
        // brings it back to 1.
        idleFor(7_000);
        main.findViewById(R.id.dislikeImage).performClick();
        idleFor(500);
        assertEquals(2, main.manager.getTopPosition());

        idleFor(7_000);
        main.findViewById(R.id.rewindImage).performClick();
        idleFor(500);
        assertEquals(1, main.manager.getTopPosition());
    }

    /** Drags the top card sideways with the finger and lets it go. */
    private static void drag(MainActivity main, float dx) {
        // All the events share one down time, so they form one gesture, which starts at the centre
        // of the stack.
        long down = SystemClock.uptimeMillis();
        float x = main.cardStackView.getWidth() / 2f;
        float y = main.cardStackView.getHeight() / 2f;
        main.cardStackView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, 16 ms apart, each adding a tenth of dx. For example, dx 300 advances 30 px
        // per step until it reaches x + 300.
        for (int step = 1; step <= 10; step++) {
            idleFor(16);
            main.cardStackView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx * step / 10, y, 0));
        }
        idleFor(500);
        main.cardStackView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    @Test
    public void aDraggedCardIsSwipedButNotWhileTheNextProfileLoads() {
        MainActivity main = start(MainActivity.class);
        // A 300 px drag to the right swipes the card as the like button does. A second drag while
        // the next profile loads is refused, and a -300 drag after 7 s swipes the card to the
        // left.
        drag(main, 300);
        idleFor(500);
        assertEquals(1, main.manager.getTopPosition());

        drag(main, 300);
        assertEquals("Please wait while the current profile is being loaded!.", snackbar(main));
        assertEquals(1, main.manager.getTopPosition());

        idleFor(7_000);
        drag(main, -300);
        idleFor(500);
        assertEquals(2, main.manager.getTopPosition());
    }

    @Test
    public void rewindBeforeAnySwipeIsRefused() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rewindImage).performClick();
        // With nothing swiped yet, rewind only shows this snackbar, and the top position stays at
        // 0.
        assertEquals("No profiles swiped yet!", snackbar(main));
        assertEquals(0, main.manager.getTopPosition());
    }

    @Test
    public void infoOpensTheTopProfile() throws Exception {
        MainActivity main = start(MainActivity.class);
        // The top profile is read before the click, and its full name and id are expected in the
        // intent extras.
        ProfileClass top = deck(main).get(main.manager.getTopPosition());
        main.infoImage.performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(ProfileDetails.class.getName(), details.getComponent().getClassName());
        assertEquals(top.getUserName(), details.getStringExtra("username"));
        assertEquals(top.getUserId(), details.getStringExtra("userId"));
    }

    @Test
    public void settingsOpenTheDashboard() throws Exception {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.settingsImage).performClick();
        assertEquals(ProfileDashboard.class, follow(main).getClass());
    }

    @Test
    public void theThirdCountedTapBeforeTheAdsStartStillOpensItsScreen() {
        // visible() would let the posted ads start-up run; the taps come before it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
        // Each of the three taps must start ProfileDashboard at once, with none of the idling that
        // start would add.
        for (int tap = 0; tap < 3; tap++) {
            main.findViewById(R.id.settingsImage).performClick();
            assertEquals(ProfileDashboard.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void anotherSignedInAccountGetsTheRestartScreenAfterTenSeconds() {
        // Creates and signs in a new account before MainActivity starts.
        signUp("bob@example.com", "secret1");
        // The 10 s count from onCreate; making the window visible already moves the clock on.
        long created = SystemClock.uptimeMillis();
        MainActivity main = start(MainActivity.class);
        View restart = main.findViewById(R.id.restartApplicationLayout);
        // Idles until 9.9 s after the time read before start. For example, if start took 600 ms,
        // this idles 9,300 ms, and the restart layout is still GONE. 200 ms more passes the 10 s
        // mark.
        idleFor(created + 9_900 - SystemClock.uptimeMillis());
        assertEquals(View.GONE, restart.getVisibility());
        idleFor(200);
        assertEquals(View.VISIBLE, restart.getVisibility());
        // Once the restart screen shows, the card stack has no child views.
        assertEquals(0, main.cardStackView.getChildCount());
    }
}
