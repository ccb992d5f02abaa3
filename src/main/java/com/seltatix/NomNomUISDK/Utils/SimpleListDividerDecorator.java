package com.seltatix.NomNomUISDK.Utils;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the divider drawable, at its intrinsic height, under every child of a vertical list.
 * With overlap the divider is drawn over the bottom of the item and reserves no space; without
 * it each item gets the divider's height below it.
 */
public class SimpleListDividerDecorator extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int dividerHeight;
    private final boolean overlap;

    public SimpleListDividerDecorator(Drawable divider, boolean overlap) {
        this.divider = divider;
        this.dividerHeight = divider.getIntrinsicHeight();
        this.overlap = overlap;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            // Follows the item while it is moved by an animation.
            int translationX = (int) (ViewCompat.getTranslationX(child) + .5f);
            int translationY = (int) (ViewCompat.getTranslationY(child) + .5f);
            int left = child.getLeft() + translationX;
            int right = child.getRight() + translationX;
            int top = (overlap ? child.getBottom() - dividerHeight : child.getBottom()) + translationY;
            divider.setBounds(left, top, right, top + dividerHeight);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (overlap) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, 0, dividerHeight);
        }
    }
}
