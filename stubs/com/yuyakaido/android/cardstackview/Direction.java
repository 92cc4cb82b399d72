/*
 * Stand-in for the card stack library (com.yuyakaido.android:card-stack-view), which is not served
 * here: a small working replacement with the members this app calls.
 */
package com.yuyakaido.android.cardstackview;

public enum Direction {
    Left, Right, Top, Bottom
}
