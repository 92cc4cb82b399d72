/*
 * Stand-in for the card stack library (com.yuyakaido.android:card-stack-view), which is not served
 * here: a small working replacement with the members this app calls.
 */
package com.yuyakaido.android.cardstackview;

/** How a card may be swiped: AutomaticAndManual allows both swipe() and dragging. */
public enum SwipeableMethod {
    AutomaticAndManual
}
