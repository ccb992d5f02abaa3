/*
 * Draws a drawable as a separator between the rows or columns of a RecyclerView that uses a
 * LinearLayoutManager. getItemOffsets reserves space in front of every item except adapter
 * position 0 and records the layout orientation in a field. onDraw reads that field to choose
 * between vertical lines for a horizontal list and horizontal lines for a vertical one. A line is
 * drawn after each visible child except the last, filling the gap reserved in front of the next
 * child.
 */
package com.seltatix.apps.stock.Views.Generic;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class  DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;
    /**
     * Set by getItemOffsets and read by onDraw. Until getItemOffsets runs for an item past
     * position 0, it holds its default 0, which is the value of LinearLayoutManager.HORIZONTAL.
     */
    private int orientation;

    /**
     * Extra pixels around the line. In vertical lists insetLeft moves the left end right and
     * insetRight moves the right end further right; in horizontal lists insetLeft shifts the line
     * away from the child and insetRight lengthens it.
     */
    private final int insetLeft;
    private final int insetRight;


    /**
     * With no insets, the line runs exactly between the parent's paddings or starts flush against
     * the child.
     */
    public DividerItemDecoration(Drawable divider) {
        this.divider = divider;
        insetLeft = 0;
        insetRight = 0;

    }
    public DividerItemDecoration(Drawable divider, int insetLeft, int insetRight) {
        this.divider = divider;
        this.insetLeft = insetLeft;
        this.insetRight = insetRight;
    }

    private void drawVerticalDividers(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        // The loop stops at childCount-1, so the last visible child gets no line after it; 3
        // children give 2 lines.
        for (int i = 0; i < childCount-1; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Example: child right 100, rightMargin 0, insetLeft 4, intrinsic width 2 and
            // insetRight 4 give bounds from 104 to 110.
            final int left = child.getRight() + params.rightMargin + insetLeft;
            final int right = left + divider.getIntrinsicWidth() + insetRight;
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    private void drawHorizontalDividers(Canvas canvas, RecyclerView parent) {
        // Example: padding 16 on each side, parent width 400, insetLeft 8 and insetRight 0 give a
        // line from 24 to 384.
        final int left = parent.getPaddingLeft() + insetLeft;
        final int right = parent.getWidth() - parent.getPaddingRight() + insetRight;
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount-1; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts just below the child's bottom margin and is as tall as the drawable,
            // which matches the top offset given to the next item.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // The first adapter item gets no offset, so nothing is reserved before the start of the
        // list.
        int adapterPosition = parent.getChildAdapterPosition(view);
        if (adapterPosition == 0) {
            return;
        }

        // This cast requires a LinearLayoutManager or a subclass; any other layout manager makes
        // it throw.
        orientation = ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();

        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.left = divider.getIntrinsicWidth();
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.top = divider.getIntrinsicHeight();
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            drawVerticalDividers(c, parent);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            drawHorizontalDividers(c, parent);
        }
    }
}
