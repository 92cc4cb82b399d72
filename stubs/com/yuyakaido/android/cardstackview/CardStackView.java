/*
 * Stand-in for the card stack library (com.yuyakaido.android:card-stack-view), which is not served
 * here: a small working replacement with the members this app calls.
 */
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView whose CardStackLayoutManager shows the adapter's items as a stack of cards. */
public class CardStackView extends RecyclerView {

    public CardStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the top card away in the direction of the manager's swipe setting. */
    public void swipe() {
        ((CardStackLayoutManager) getLayoutManager()).swipe();
    }

    /** Brings the card swiped last back to the top. */
    public void rewind() {
        ((CardStackLayoutManager) getLayoutManager()).rewind();
    }
}
