/*
 * Spaces grid items by giving the RecyclerView and every item half the spacing on each side, so
 * edges and gaps come out equal.
 */
package com.seltatix.NomNomUISDK.Views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacesItemDecoration extends RecyclerView.ItemDecoration {

	private int spacing;

	public GridSpacesItemDecoration(int spacing) {
		this.spacing = spacing / 2;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		// Example: spacing 16 gives 8 padding plus 8 offset at each edge, and 8 + 8 between
		// neighbouring items.
		if (parent.getPaddingLeft() != spacing) {
			parent.setPadding(spacing, spacing, spacing, spacing);
			parent.setClipToPadding(false);
		}

		outRect.top = spacing;
		outRect.bottom = spacing;
		outRect.left = spacing;
		outRect.right = spacing;
	}
}
