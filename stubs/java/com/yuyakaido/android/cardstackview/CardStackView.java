// Stand-in for CardStackView v1 (com.yuyakaido.android:card-stack-view, v1 API not served here): a
// stack of the adapter's cards, the top one in front, that the user drags or the app swipes away.
package com.yuyakaido.android.cardstackview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

/**
 * Shows up to three cards from the top index on, the top card last so it is drawn in front. A swipe
 * moves the top index on by one; a change in the adapter's item count starts again from the first
 * item. A drag past a quarter of the view's width or height swipes the card that way, a shorter
 * one puts it back, and a tap is a click.
 */
public class CardStackView extends FrameLayout {

    private static final int VISIBLE_COUNT = 3;

    public interface CardEventListener {
        void onCardDragging(float percentX, float percentY);

        void onCardSwiped(SwipeDirection direction);

        void onCardReversed();

        void onCardMovedToOrigin();

        void onCardClicked(int index);
    }

    private ArrayAdapter<?> adapter;
    private CardEventListener listener;
    private int topIndex;
    private int lastCount;
    private boolean swipeEnabled = true;
    private View topView;
    private float downX;
    private float downY;
    private boolean dragged;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (adapter.getCount() != lastCount) {
                topIndex = 0;
            }
            lastCount = adapter.getCount();
            showCards();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public CardStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ArrayAdapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        topIndex = 0;
        lastCount = adapter.getCount();
        showCards();
    }

    public void setCardEventListener(CardEventListener listener) {
        this.listener = listener;
    }

    public int getTopIndex() {
        return topIndex;
    }

    public View getTopView() {
        return topView;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    /** Plays the animation on the top card, then takes it off the stack. */
    public void swipe(final SwipeDirection direction, AnimatorSet animation) {
        if (topView == null) {
            return;
        }
        animation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                swiped(direction);
            }
        });
        animation.start();
    }

    private void swiped(SwipeDirection direction) {
        topIndex++;
        showCards();
        if (listener != null) {
            listener.onCardSwiped(direction);
        }
    }

    private void showCards() {
        removeAllViews();
        topView = null;
        if (adapter == null) {
            return;
        }
        int last = Math.min(topIndex + VISIBLE_COUNT, adapter.getCount()) - 1;
        for (int position = last; position >= topIndex; position--) {
            View card = adapter.getView(position, null, this);
            addView(card);
            topView = card;
        }
        if (topView != null) {
            topView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    return onTopCardTouch(view, event);
                }
            });
        }
    }

    private boolean onTopCardTouch(View card, MotionEvent event) {
        if (!swipeEnabled) {
            return false;
        }
        float dx = event.getRawX() - downX;
        float dy = event.getRawY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                dragged = dragged || Math.abs(dx) > 1 || Math.abs(dy) > 1;
                card.setTranslationX(dx);
                card.setTranslationY(dy);
                if (listener != null) {
                    listener.onCardDragging(getWidth() > 0 ? dx / getWidth() : 0, getHeight() > 0 ? dy / getHeight() : 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
                card.setTranslationX(0);
                card.setTranslationY(0);
                if (!dragged) {
                    if (listener != null) {
                        listener.onCardClicked(topIndex);
                    }
                } else if (Math.abs(dx) >= Math.abs(dy) && Math.abs(dx) > getWidth() / 4f) {
                    swiped(dx < 0 ? SwipeDirection.Left : SwipeDirection.Right);
                } else if (Math.abs(dy) > Math.abs(dx) && Math.abs(dy) > getHeight() / 4f) {
                    swiped(dy < 0 ? SwipeDirection.Top : SwipeDirection.Bottom);
                } else if (listener != null) {
                    listener.onCardMovedToOrigin();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                card.setTranslationX(0);
                card.setTranslationY(0);
                if (listener != null) {
                    listener.onCardMovedToOrigin();
                }
                return true;
            default:
                return false;
        }
    }
}
