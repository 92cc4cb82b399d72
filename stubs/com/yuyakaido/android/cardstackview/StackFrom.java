/*
 * Stand-in for the card stack library (com.yuyakaido.android:card-stack-view), which is not served
 * here: a small working replacement with the members this app calls.
 */
package com.yuyakaido.android.cardstackview;

/** Where the cards behind the top one show: None stacks them straight behind it. */
public enum StackFrom {
    None
}
