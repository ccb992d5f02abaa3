/*
 * Bottom navigation bar built on AHBottomNavigation that makes every bar item focusable and
 * clickable after each refresh. The work waits for the next global layout, so it runs against the
 * views as laid out after super.refresh(). The listener then removes itself, so each refresh
 * causes exactly one pass rather than one on every later layout.
 */
package com.seltatix.apps.stock.Views.BottomNavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

public class NomNomBottomNavigation extends AHBottomNavigation {
    public NomNomBottomNavigation(Context context) {
        super(context);
    }

    public NomNomBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NomNomBottomNavigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void refresh() {
        // Must run before the focus pass is scheduled, so the pass sees the items this refresh
        // produces.
        super.refresh();
        setBottomBarItemsFocusable();
    }


    /**
     * Can also be called on its own. Each call adds a separate one-shot listener.
     */
    public void setBottomBarItemsFocusable() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int childCount = NomNomBottomNavigation.this.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = NomNomBottomNavigation.this.getChildAt(i);
                    // Only LinearLayout children are treated as item rows. Their direct children
                    // are the items, and any other child view is skipped.
                    if (childAt instanceof LinearLayout) {
                        LinearLayout bottomBarLayout = (LinearLayout) childAt;
                        int barItemsLength = bottomBarLayout.getChildCount();
                        for (int j = 0; j < barItemsLength; j++) {
                            View barItem = bottomBarLayout.getChildAt(j);
                            barItem.setFocusable(true);
                            barItem.setClickable(true);
                        }
                    }
                }
                // Removing the listener here keeps the loop from running again on every layout
                // change.
                NomNomBottomNavigation.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }
}
