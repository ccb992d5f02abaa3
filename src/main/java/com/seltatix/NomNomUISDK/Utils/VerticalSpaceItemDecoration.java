package com.seltatix.NomNomUISDK.Utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The vertical counterpart of HorizontalSpaceItemDecoration: space above the first item and
 * below the last one, none between items (VerticalSpacesEveryItemDecoration spaces every item).
 */
public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int topSpace, bottomSpace;

    public VerticalSpaceItemDecoration(int topSpace, int bottomSpace) {
        this.topSpace = topSpace;
        this.bottomSpace = bottomSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A value of zero or below turns that side off. A single item gets both.
        int position = parent.getChildAdapterPosition(view);
        if (topSpace > 0 && position == 0) {
            outRect.top = topSpace;
        }
        if (bottomSpace > 0 && parent.getAdapter() != null
                && position == parent.getAdapter().getItemCount() - 1) {
            outRect.bottom = bottomSpace;
        }
    }
}
