/*
 * Stand-in for the card stack library (com.yuyakaido.android:card-stack-view), which is not served
 * here: a small working replacement with the members this app calls.
 */
package com.yuyakaido.android.cardstackview;

public enum Duration {
    Normal(200);

    private final int duration;

    Duration(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }
}
