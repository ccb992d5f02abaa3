/*
 * Image view that can keep a fixed width-to-height ratio read from the aspectRatio XML attribute.
 * When the attribute is absent it measures like a normal image view.
 */
package com.seltatix.NomNomUISDK.Views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.seltatix.NomNomUISDK.R;

public class NomNomImageView extends AppCompatImageView {

	private Float aspectRatio = null;

	public NomNomImageView(Context context) {
		super(context);
	}

	private void readAspectRatio(Context context, AttributeSet attrs) {
		TypedArray a = context.getTheme().obtainStyledAttributes(
				attrs, R.styleable.layout, 0, 0);

		try {
			// -9 marks a missing attribute; it is turned into null so onMeasure falls back to
			// default measuring.
			final float DEFAULT = -9f;
			aspectRatio = a.getFloat(R.styleable.layout_aspectRatio, DEFAULT);

			if (aspectRatio == DEFAULT) {
				aspectRatio = null;
			}
		} finally {
			a.recycle();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (aspectRatio == null) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} else {
			// Width is taken from the spec size whatever its mode. Example: width 300 and ratio
			// 1.5 force an exact height of 200.
			int width = MeasureSpec.getSize(widthMeasureSpec);
			int height = (int) (width / aspectRatio);
			int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height,
					MeasureSpec.EXACTLY);
			super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
		}
	}

	public NomNomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAspectRatio(context, attrs);
	}

	public NomNomImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAspectRatio(context, attrs);
	}
}
