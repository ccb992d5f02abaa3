/*
 * Offsets items in an alternating pattern based on whether the adapter position is even or odd.
 * One side gets spacing and the other gets edgeSpacing, and startsOnLeft decides which parity gets
 * spacing on the left. Top and bottom get spacing, except for position 0 when startsOnLeft is set,
 * which gets only an optional top.
 */
package com.seltatix.NomNomUISDK.Views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalSpacesGridItemDecoration extends RecyclerView.ItemDecoration {

	private int spacing;
	int edgeSpacing;
	private boolean startsOnLeft;
	boolean includeTop;

	public VerticalSpacesGridItemDecoration(int spacing, boolean startsOnLeft) {
		this(spacing, 0, startsOnLeft, true);
	}

	public VerticalSpacesGridItemDecoration(int spacing, int edgeSpacing, boolean startsOnLeft, boolean includeTop) {
		this.spacing = spacing;
		this.edgeSpacing = edgeSpacing;
		this.startsOnLeft = startsOnLeft;
		this.includeTop = includeTop;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		if (!startsOnLeft || parent.getChildAdapterPosition(view) != 0) {
			outRect.top = outRect.bottom = spacing;
			// Example: spacing 10, edgeSpacing 4, startsOnLeft true: position 2 gets left 10 and
			// right 4; position 3 gets right 10 and left 4.
			if (parent.getChildAdapterPosition(view) % 2 == 0) {
				if (startsOnLeft) {
					outRect.left = spacing;
					outRect.right = edgeSpacing;
				} else {
					outRect.right = spacing;
					outRect.left = edgeSpacing;
				}
			} else {
				if (startsOnLeft) {
					outRect.right = spacing;
					outRect.left = edgeSpacing;
				} else {
					outRect.left = spacing;
					outRect.right = edgeSpacing;
				}
			}
		}
        else
        {
            if (includeTop)
            {
                outRect.top = spacing;
            }
        }
	}
}
