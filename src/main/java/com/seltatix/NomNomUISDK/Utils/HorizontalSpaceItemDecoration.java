/*
 * Adds extra left inset to the first item and extra right inset to the last item of a
 * RecyclerView.
 */
package com.seltatix.NomNomUISDK.Utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int leftSpace, rightSpace;

    public HorizontalSpaceItemDecoration(int leftSpace, int rightSpace) {
        this.leftSpace = leftSpace;
        this.rightSpace = rightSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if(leftSpace > 0 && parent.getChildAdapterPosition(view) == 0){
            outRect.left = leftSpace;
        }else {
            // Checked only when the left case doesn't apply, so a single-item list with a positive
            // leftSpace gets no right inset. A zero space leaves that edge unchanged.
            if(rightSpace > 0 && parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() -1){
                outRect.right = rightSpace;
            }
        }
    }


}
