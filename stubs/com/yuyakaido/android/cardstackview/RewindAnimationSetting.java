/*
 * Stand-in for the card stack library (com.yuyakaido.android:card-stack-view), which is not served
 * here: a small working replacement with the members this app calls.
 */
package com.yuyakaido.android.cardstackview;

public class RewindAnimationSetting {

    private final int duration;

    private RewindAnimationSetting(int duration) {
        this.duration = duration;
    }

    int getDuration() {
        return duration;
    }

    public static class Builder {
        private int duration = Duration.Normal.getDuration();

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public RewindAnimationSetting build() {
            return new RewindAnimationSetting(duration);
        }
    }
}
