/*
 * Stand-in for the card stack library (com.yuyakaido.android:card-stack-view), which is not served
 * here: a small working replacement with the members this app calls.
 */
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lays the adapter's items out as a stack: the card at the top position in front, filling the
 * view, and the next ones behind it, each smaller by the scale interval. Dragging the top card
 * moves and tilts it; released past the swipe threshold in an allowed direction it is swiped,
 * otherwise it goes back. swipe() and rewind() do the same with an animation.
 */
public class CardStackLayoutManager extends RecyclerView.LayoutManager {

    private final CardStackListener listener;
    private int visibleCount = 3;
    private float scaleInterval = 0.95f;
    private float swipeThreshold = 0.3f;
    private float maxDegree = 20f;
    private List<Direction> directions = Arrays.asList(Direction.Left, Direction.Right);
    private boolean canScrollHorizontal = true;
    private boolean canScrollVertical = true;
    private SwipeAnimationSetting swipeAnimationSetting = new SwipeAnimationSetting.Builder().build();
    private RewindAnimationSetting rewindAnimationSetting = new RewindAnimationSetting.Builder().build();

    private int topPosition = 0;
    private int appearedPosition = -1;
    private float dragX = 0;
    private float dragY = 0;
    private boolean animating = false;
    private boolean rewinding = false;
    private final List<Direction> swipedDirections = new ArrayList<>();

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.listener = listener;
    }

    public void setStackFrom(StackFrom stackFrom) {
        // StackFrom.None, the only origin, keeps the cards behind straight under the top one.
    }

    /**
     * No range check here, unlike the library, which throws IllegalArgumentException for a count
     * below 1; with 0 this stub lays out no card at all.
     */
    public void setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
    }

    public void setTranslationInterval(float translationInterval) {
        // With StackFrom.None no card behind the top one is shifted, so there is nothing to space.
    }

    /**
     * A negative interval is taken here; the library throws IllegalArgumentException for it.
     */
    public void setScaleInterval(float scaleInterval) {
        this.scaleInterval = scaleInterval;
    }

    /**
     * Any value is taken here; the library throws IllegalArgumentException for one outside 0 to 1.
     */
    public void setSwipeThreshold(float swipeThreshold) {
        this.swipeThreshold = swipeThreshold;
    }

    /**
     * Any value is taken here; the library throws IllegalArgumentException for one outside -90 to
     * 90.
     */
    public void setMaxDegree(float maxDegree) {
        this.maxDegree = maxDegree;
    }

    public void setDirections(List<Direction> directions) {
        this.directions = directions;
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
        this.canScrollHorizontal = canScrollHorizontal;
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
        this.canScrollVertical = canScrollVertical;
    }

    public void setSwipeableMethod(SwipeableMethod swipeableMethod) {
        // AutomaticAndManual, the only method, allows both swipe() and dragging.
    }

    public void setSwipeAnimationSetting(SwipeAnimationSetting swipeAnimationSetting) {
        this.swipeAnimationSetting = swipeAnimationSetting;
    }

    public void setRewindAnimationSetting(RewindAnimationSetting rewindAnimationSetting) {
        this.rewindAnimationSetting = rewindAnimationSetting;
    }

    public int getTopPosition() {
        return topPosition;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        topPosition = Math.min(topPosition, getItemCount());
        // The cards are added from the back, so the top card is drawn last, in front.
        for (int position = Math.min(topPosition + visibleCount, getItemCount()) - 1; position >= topPosition; position--) {
            View card = recycler.getViewForPosition(position);
            addView(card);
            measureChildWithMargins(card, 0, 0);
            layoutDecoratedWithMargins(card, getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            if (position == topPosition && animating) {
                continue;
            }
            float scale = (float) Math.pow(scaleInterval, position - topPosition);
            card.setScaleX(scale);
            card.setScaleY(scale);
            card.setTranslationX(position == topPosition ? dragX : 0);
            card.setTranslationY(position == topPosition ? dragY : 0);
            card.setRotation(position == topPosition ? tilt(dragX) : 0);
        }
        View top = getTopView();
        if (top != null && rewinding) {
            rewinding = false;
            // The card comes back from the side it left by, unlike the library, where the rewind
            // setting's own direction, Bottom by default, decides it.
            Direction from = swipedDirections.remove(swipedDirections.size() - 1);
            top.setTranslationX(offscreenX(from));
            top.setTranslationY(offscreenY(from));
            top.setRotation(tilt(offscreenX(from)));
            top.animate().translationX(0).translationY(0).rotation(0).setDuration(rewindAnimationSetting.getDuration())
                    .withEndAction(() -> {
                        animating = false;
                        listener.onCardRewound();
                    });
        }
        if (top != null && appearedPosition != topPosition) {
            appearedPosition = topPosition;
            listener.onCardAppeared(top, topPosition);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return canScrollHorizontal && !animating && getTopView() != null;
    }

    @Override
    public boolean canScrollVertically() {
        return canScrollVertical && !animating && getTopView() != null;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        dragX -= dx;
        drag();
        return dx;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        dragY -= dy;
        drag();
        return dy;
    }

    /** The top card fills the view already; scrolling a focused card into view would drag it. */
    @Override
    public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect, boolean immediate, boolean focusedChildVisible) {
        return false;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || (dragX == 0 && dragY == 0) || animating) {
            return;
        }
        Direction direction = dragDirection();
        if (dragRatio() >= swipeThreshold && directions.contains(direction)) {
            swipeTop(direction, swipeAnimationSetting.getDuration());
        } else {
            View top = getTopView();
            animating = true;
            top.animate().translationX(0).translationY(0).rotation(0).setDuration(Duration.Normal.getDuration())
                    .withEndAction(() -> {
                        animating = false;
                        dragX = 0;
                        dragY = 0;
                        listener.onCardCanceled();
                    });
        }
    }

    void swipe() {
        if (!animating && getTopView() != null) {
            swipeTop(swipeAnimationSetting.getDirection(), swipeAnimationSetting.getDuration());
        }
    }

    void rewind() {
        if (!animating && topPosition > 0 && !swipedDirections.isEmpty()) {
            animating = true;
            rewinding = true;
            topPosition--;
            requestLayout();
        }
    }

    private void swipeTop(Direction direction, int duration) {
        View top = getTopView();
        int position = topPosition;
        animating = true;
        top.animate().translationX(offscreenX(direction)).translationY(offscreenY(direction) + dragY)
                .rotation(tilt(offscreenX(direction))).setDuration(duration)
                .withEndAction(() -> {
                    animating = false;
                    dragX = 0;
                    dragY = 0;
                    swipedDirections.add(direction);
                    listener.onCardDisappeared(top, position);
                    topPosition = position + 1;
                    listener.onCardSwiped(direction);
                    requestLayout();
                });
    }

    private void drag() {
        View top = getTopView();
        top.setTranslationX(dragX);
        top.setTranslationY(dragY);
        top.setRotation(tilt(dragX));
        listener.onCardDragging(dragDirection(), dragRatio());
    }

    private View getTopView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (getPosition(child) == topPosition) {
                return child;
            }
        }
        return null;
    }

    private Direction dragDirection() {
        if (Math.abs(dragX) >= Math.abs(dragY)) {
            return dragX < 0 ? Direction.Left : Direction.Right;
        }
        return dragY < 0 ? Direction.Top : Direction.Bottom;
    }

    /** How far the top card is dragged: 1 once its centre reaches the edge. */
    private float dragRatio() {
        float ratio = Math.abs(dragX) >= Math.abs(dragY) ? Math.abs(dragX) / (getWidth() / 2f) : Math.abs(dragY) / (getHeight() / 2f);
        return Math.min(ratio, 1f);
    }

    private float tilt(float x) {
        return getWidth() == 0 ? 0 : maxDegree * Math.max(-1f, Math.min(1f, x / getWidth()));
    }

    private float offscreenX(Direction direction) {
        return direction == Direction.Left ? -getWidth() * 1.5f : direction == Direction.Right ? getWidth() * 1.5f : 0;
    }

    private float offscreenY(Direction direction) {
        return direction == Direction.Top ? -getHeight() * 1.5f : direction == Direction.Bottom ? getHeight() * 1.5f : 0;
    }
}
