/*
 * Stand-in for the no-internet watcher (org.imaginativeworld.oopsnointernet), which is not served
 * here: a small working replacement with the members this app calls.
 */
package org.imaginativeworld.oopsnointernet.dialogs.signal;

import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback;

/** What the no-internet dialog tells and offers. */
public class DialogPropertiesSignal {

    ConnectionCallback connectionCallback;
    boolean cancelable = false;
    boolean showInternetOnButtons = true;
    boolean showAirplaneModeOffButtons = true;

    DialogPropertiesSignal() {
    }

    public void setConnectionCallback(ConnectionCallback connectionCallback) {
        this.connectionCallback = connectionCallback;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setShowInternetOnButtons(boolean showInternetOnButtons) {
        this.showInternetOnButtons = showInternetOnButtons;
    }

    public void setShowAirplaneModeOffButtons(boolean showAirplaneModeOffButtons) {
        this.showAirplaneModeOffButtons = showAirplaneModeOffButtons;
    }
}
