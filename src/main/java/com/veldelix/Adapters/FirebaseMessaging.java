/*
 * Shows an incoming push message as a system notification that opens the main activity when
 * tapped. onMessageReceived reads the title and body from the message's notification payload. It
 * then builds the notification with icons, sound and a tap action. On Android 8.0 and later it
 * registers a high-importance channel before posting. Every message is posted under notification
 * id 0, so a new one replaces whatever this service showed before.
 */
package com.veldelix.Adapters;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import com.veldelix.Activities.MainActivity;
import com.veldelix.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Objects;

public class FirebaseMessaging extends FirebaseMessagingService {

    /**
     * Channel id used both for the channel created in onMessageReceived and for the builder's
     * setChannelId; on Android 8.0+ the two must match for the notification to show.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "10001" ;

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // The default stays when the message has no notification payload: requireNonNull then
        // throws, and the empty catch leaves the value untouched.
        String title = "Message";
        try{
            title =  Objects.requireNonNull(message.getNotification()).getTitle();
        } catch (Exception e){
        }


        String body = "You have received a Message";
        try{
            body =  Objects.requireNonNull(message.getNotification()).getBody();
        } catch (Exception e){
        }


        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one PendingIntent
        // whose intent is refreshed each time; an explicit mutability flag is required on Android
        // 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 ,  intent , PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Bitmap bitmap = BitmapFactory.decodeResource(getApplicationContext().getResources() , R.drawable.round_icon);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder.setSmallIcon(R.drawable.tab_chat_on);
        notificationBuilder.setLargeIcon(bitmap);
        notificationBuilder.setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE);

        notificationBuilder.setContentTitle(title)
               .setContentText(body)
               .setAutoCancel(true)
               .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
               .setContentIntent(pendingIntent);

        //sending the notification
        NotificationManager notificationManager  = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26; re-creating a channel with an existing id does not
        // reset the settings it already has, so repeating this for every message leaves them as
        // they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID , "NOTIFICATION_CHANNEL_NAME" , NotificationManager.IMPORTANCE_HIGH);

            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            // Alternating off and on durations in milliseconds, starting with a 100 ms delay
            // before the first vibration.
            notificationChannel.setVibrationPattern(new long[]{100 , 200 , 300 , 400 , 500 , 400 , 300, 200, 400});

            notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        notificationManager.notify(0 , notificationBuilder.build());

    }


    /**
     * Only defers to the superclass; the refreshed token is not used anywhere else in this class.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
    }
}
