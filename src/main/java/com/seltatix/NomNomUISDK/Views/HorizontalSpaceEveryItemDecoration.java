/*
 * Adds horizontal item offsets. With a positive left space, every item gets it and only the last
 * adapter item also gets the right space; otherwise every item gets the right space.
 */
package com.seltatix.NomNomUISDK.Views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalSpaceEveryItemDecoration extends RecyclerView.ItemDecoration {

	private int rightSpace, leftSpace;

	public HorizontalSpaceEveryItemDecoration(int leftSpace, int rightSpace) {
		this.leftSpace = leftSpace;
		this.rightSpace = rightSpace;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		if (leftSpace > 0) {
			outRect.left = leftSpace;
			// The last item is found by comparing against state.getItemCount(), the item count for
			// the current layout pass.
			if (rightSpace > 0 && parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
				//if the current position is the last one then add extra right spacing
				outRect.right = rightSpace;
			}
		} else {
			if (rightSpace > 0) {
				outRect.right = rightSpace;
			}
		}

	}
}
