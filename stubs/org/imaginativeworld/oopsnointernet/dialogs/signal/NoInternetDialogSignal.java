/*
 * Stand-in for the no-internet watcher (org.imaginativeworld.oopsnointernet), which is not served
 * here: a small working replacement with the members this app calls.
 */
package org.imaginativeworld.oopsnointernet.dialogs.signal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * While its activity is started, watches the connection through ConnectivityManager and tells the
 * callback the state at the start and at every change. While offline it shows a dialog that says
 * so, with buttons to the internet and airplane-mode settings as the properties ask; the dialog
 * goes when the connection is back, and the watch ends with the activity.
 */
public class NoInternetDialogSignal implements LifecycleEventObserver {

    private final Activity activity;
    private final Lifecycle lifecycle;
    private final DialogPropertiesSignal properties;
    private final ConnectivityManager connectivityManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ConnectivityManager.NetworkCallback networkCallback;
    private Boolean connected;
    private AlertDialog dialog;

    private NoInternetDialogSignal(Activity activity, Lifecycle lifecycle, DialogPropertiesSignal properties) {
        this.activity = activity;
        this.lifecycle = lifecycle;
        this.properties = properties;
        connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        lifecycle.addObserver(this);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    mainHandler.post(() -> check(false));
                }

                @Override
                public void onLost(Network network) {
                    mainHandler.post(() -> check(false));
                }
            };
            connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), networkCallback);
            check(true);
        } else if (event == Lifecycle.Event.ON_STOP) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            lifecycle.removeObserver(this);
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    private void check(boolean atStart) {
        if (networkCallback == null) {
            return;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = networkInfo != null && networkInfo.isConnected();
        if (!atStart && connected != null && connected == isConnected) {
            return;
        }
        connected = isConnected;
        if (properties.connectionCallback != null) {
            properties.connectionCallback.hasActiveConnection(isConnected);
        }
        if (isConnected && dialog != null) {
            dialog.dismiss();
        } else if (!isConnected && (dialog == null || !dialog.isShowing())) {
            // This stub always shows a plain AlertDialog with these fixed English texts and one
            // combined Wi-Fi or mobile data button; the library instead lets its dialog properties
            // set the title, the message and each button's text, and offers separate Wi-Fi and
            // mobile data buttons.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle("No Internet")
                    .setMessage("You are offline. Check your internet connection.")
                    .setCancelable(properties.cancelable);
            if (properties.showInternetOnButtons) {
                builder.setPositiveButton("Turn on Wi-Fi or mobile data", (d, which) -> activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS)));
            }
            if (properties.showAirplaneModeOffButtons) {
                builder.setNeutralButton("Turn off airplane mode", (d, which) -> activity.startActivity(new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS)));
            }
            dialog = builder.show();
        }
    }

    public static class Builder {

        private final Activity activity;
        private final Lifecycle lifecycle;
        private final DialogPropertiesSignal properties = new DialogPropertiesSignal();

        public Builder(Activity activity, Lifecycle lifecycle) {
            this.activity = activity;
            this.lifecycle = lifecycle;
        }

        public DialogPropertiesSignal getDialogProperties() {
            return properties;
        }

        public NoInternetDialogSignal build() {
            return new NoInternetDialogSignal(activity, lifecycle, properties);
        }
    }
}
