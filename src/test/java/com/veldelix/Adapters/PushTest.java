/*
 * Tests that FirebaseMessaging's onMessageReceived posts one notification, using a RemoteMessage
 * built from a Bundle of raw message keys. A message with a notification part shows that part's
 * title and body, while a data-only message shows fixed default texts.
 */
package com.veldelix.Adapters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.veldelix.Activities.MainActivity;
import com.veldelix.AppHarness;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PushTest extends AppHarness {

    private Notification receive(Bundle message) {
        // setupService creates the service and runs its onCreate. The assertion below then
        // requires exactly one posted notification.
        FirebaseMessaging service = Robolectric.setupService(FirebaseMessaging.class);
        service.onMessageReceived(new RemoteMessage(message));
        NotificationManager notifications = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        return shadowOf(notifications).getNotification(0);
    }

    @Test
    public void aMessagePostsItsNotificationWhoseTapOpensMain() {
        Bundle message = new Bundle();
        // The gcm.n. keys are read as the message's notification part, which supplies the title
        // Kate and the body Hi there!.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "Kate");
        message.putString("gcm.n.body", "Hi there!");
        Notification notification = receive(message);
        assertEquals("Kate", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Hi there!", notification.extras.getString(Notification.EXTRA_TEXT));
        // The tap's PendingIntent must wrap an intent for MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aMessageWithoutANotificationPartGetsTheDefaultTexts() {
        Bundle message = new Bundle();
        // There are no gcm.n. keys, so the message has no notification part.
        message.putString("note", "data only");
        Notification notification = receive(message);
        assertEquals("Message", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("You have received a Message", notification.extras.getString(Notification.EXTRA_TEXT));
    }
}
