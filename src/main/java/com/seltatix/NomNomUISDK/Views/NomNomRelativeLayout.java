/*
 * Relative layout that can force its height from its width using the aspectRatio XML attribute.
 * Callers can also set mAspectRatio directly, or set ignoreAspectRatio to measure normally; both
 * are read on every measure pass.
 */
package com.seltatix.NomNomUISDK.Views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.seltatix.NomNomUISDK.R;

public class NomNomRelativeLayout extends RelativeLayout {

	public Float mAspectRatio = null;
	public boolean ignoreAspectRatio;

	public NomNomRelativeLayout(Context context) {
		super(context);
	}

	private void readAspectRatio(Context context, AttributeSet attrs) {
		TypedArray a = context.getTheme().obtainStyledAttributes(
				attrs, R.styleable.layout, 0, 0);

		try {
			// -9 marks a missing attribute and becomes null, which means no ratio.
			final float DEFAULT = -9f;
			mAspectRatio = a.getFloat(R.styleable.layout_aspectRatio, DEFAULT);

			if (mAspectRatio == DEFAULT) {
				mAspectRatio = null;
			}
		} finally {
			a.recycle();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (mAspectRatio == null || ignoreAspectRatio) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} else {
			// Example: width 400 with ratio 2 yields an exact height of 200; the int cast
			// truncates any fraction.
			int width = MeasureSpec.getSize(widthMeasureSpec);
			int height = (int) (width / mAspectRatio);
			int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height,
					MeasureSpec.EXACTLY);
			super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
		}
	}

	public NomNomRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAspectRatio(context, attrs);
	}

	public NomNomRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAspectRatio(context, attrs);
	}
}
