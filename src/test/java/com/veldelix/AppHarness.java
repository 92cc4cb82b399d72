package com.veldelix;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs a test in Robolectric with the app's manifest and resources. Robolectric keeps static state
 * between tests, so each test starts with no account, an empty Firestore, no queued snackbar and
 * a Picasso that reaches no image host.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public abstract class AppHarness {

    @Before
    public void resetProcessState() throws Exception {
        setStatic(FirebaseAuth.class, "instance");
        setStatic(FirebaseFirestore.class, "instance");
        setStatic(Class.forName("com.google.android.material.snackbar.SnackbarManager"), "snackbarManager");
        setStatic(Picasso.class, "singleton");
        Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).downloader(new Downloader() {
            @Override
            public Response load(Request request) throws IOException {
                throw new IOException("The tests reach no image host.");
            }

            @Override
            public void shutdown() {
            }
        }).build());
    }

    private static void setStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Starts an activity from an intent as the system does, and lets its start-up work run. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idleFor(0);
        return activity;
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Starts the activity that an activity asked for last, from its intent. */
    protected static Activity follow(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    protected static void idleFor(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The text of the snackbar the activity shows, once its show animation has run; then lets it
     * go, as SnackbarManager holds one that waits behind another only weakly and a garbage
     * collection can lose it.
     */
    protected static String snackbar(Activity activity) {
        idleFor(500);
        TextView text = activity.findViewById(R.id.snackbar_text);
        String message = text == null ? null : text.getText().toString();
        snackbarGone();
        return message;
    }

    /** Lets the snackbar that shows go: the longest shows 2.75 s, then slides out. */
    protected static void snackbarGone() {
        idleFor(3_500);
    }

    protected static String signUp(String email, String password) {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, password);
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    protected static void setOnline(boolean online) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }
}
