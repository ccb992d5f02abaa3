/*
 * Gives every item either the top space, when it is positive, or else the bottom space. The two
 * are never applied together, and when neither is positive items get no offset.
 */
package com.seltatix.NomNomUISDK.Views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalSpacesEveryItemDecoration extends RecyclerView.ItemDecoration {

	private int topSpace, bottomSpace;

	public VerticalSpacesEveryItemDecoration(int topSpace, int bottomSpace) {
		this.topSpace = topSpace;
		this.bottomSpace = bottomSpace;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		if (topSpace > 0) {
			outRect.top = topSpace;
		} else {
			if (bottomSpace > 0) {
				outRect.bottom = bottomSpace;
			}
		}

	}
}
