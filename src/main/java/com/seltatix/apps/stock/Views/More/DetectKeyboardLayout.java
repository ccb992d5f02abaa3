/*
 * Reports whether the soft keyboard looks open by comparing, on every measure pass, the height the
 * parent offers this layout with the screen height minus the top inset of the visible frame. The
 * context must be an Activity, or the cast below throws.
 */
package com.seltatix.apps.stock.Views.More;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class DetectKeyboardLayout extends RelativeLayout {
    private Listener listener;

    public DetectKeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int proposedheight = View.MeasureSpec.getSize(heightMeasureSpec);
        final Activity activity = (Activity) getContext();
        final Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        final int statusBarHeight = rect.top;
        final int screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
        // This is the space lost from the visible area beyond the top inset. For example, a screen
        // of 1920, an inset of 72 and a proposed height of 1200 give 648, which is above 128, so
        // the listener is told the keyboard is showing.
        final int diff = (screenHeight - statusBarHeight) - proposedheight;
        if (listener != null) {
            listener.onSoftKeyboardShown(diff > 128);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public interface Listener {
        public void onSoftKeyboardShown(boolean isShowing);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
