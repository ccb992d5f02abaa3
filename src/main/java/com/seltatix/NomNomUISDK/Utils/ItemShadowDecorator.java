/*
 * Draws a nine-patch shadow behind each visible, fully opaque RecyclerView child that has a
 * background. The shadow is drawn in onDraw, beneath the items, and extends past each child's
 * bounds by the nine-patch padding without reserving any layout space.
 */
package com.seltatix.NomNomUISDK.Utils;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

public class ItemShadowDecorator extends RecyclerView.ItemDecoration {

    private final NinePatchDrawable shadowDrawable;
    /**
     * Filled once from the nine-patch padding; these insets are how far the shadow reaches beyond
     * each side of an item.
     */
    private final Rect shadowPadding = new Rect();
    private final boolean includeTransparent;

    public ItemShadowDecorator(@NonNull NinePatchDrawable shadowDrawable) {
        this(shadowDrawable, true);
    }

    public ItemShadowDecorator(@NonNull NinePatchDrawable shadowDrawable, boolean includeTransparent) {
        this.shadowDrawable = shadowDrawable;
        this.shadowDrawable.getPadding(shadowPadding);
        this.includeTransparent = includeTransparent;
    }

    private boolean shouldDrawShadow(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (ViewCompat.getAlpha(view) != 1.0f) {
            return false;
        }
        Drawable background = view.getBackground();
        if (background == null) {
            return false;
        }
        // When true, any non-null background gets a shadow. When false, a ColorDrawable with alpha
        // 0 is skipped, while other drawable types still qualify.
        if (includeTransparent) {
            return true;
        }
        if (background instanceof ColorDrawable) {
            return ((ColorDrawable) background).getAlpha() != 0;
        }
        return true;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // make no adjustments
        outRect.set(0, 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        if (childCount == 0) {
            return;
        }

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (!shouldDrawShadow(child)) {
                continue;
            }
            // Adding 0.5 before the int cast rounds non-negative translations to the nearest
            // pixel, so the shadow follows items moved by translation.
            int translationX = (int) (ViewCompat.getTranslationX(child) + .5f);
            int translationY = (int) (ViewCompat.getTranslationY(child) + .5f);
            int left = child.getLeft() + translationX;
            int top = child.getTop() + translationY;
            int right = child.getRight() + translationX;
            int bottom = child.getBottom() + translationY;
            // Example: a child spanning left 0 to right 100 with translationX 10.6 becomes 11 to
            // 111. With left padding 4 and right padding 6, the shadow spans 7 to 117.
            left -= shadowPadding.left;
            top -= shadowPadding.top;
            right += shadowPadding.right;
            bottom += shadowPadding.bottom;
            shadowDrawable.setBounds(
                    left,
                    top,
                    right,
                    bottom
            );
            shadowDrawable.draw(c);
        }
    }
}
