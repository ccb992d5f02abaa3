/*
 * A RoundedImageView whose height can follow its width through an aspect-ratio attribute read from
 * XML. When the attribute is present, onMeasure keeps the width spec and forces an exact height of
 * width divided by the ratio; otherwise measuring is unchanged.
 */
package com.seltatix.apps.stock.Views.Generic;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seltatix.apps.stock.R;

public class CustomRoundedImageView extends RoundedImageView {
    private Float aspectRatio = null;


    /**
     * Built from code with no attributes, so the aspect ratio stays null and measuring is normal.
     */
    public CustomRoundedImageView(final Context context) {
        super(context);
    }

    public CustomRoundedImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        parseAspectRatio(context, attrs);
    }

    public CustomRoundedImageView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        parseAspectRatio(context, attrs);
    }

    private void parseAspectRatio(final Context context, final AttributeSet attrs) {
        final TypedArray styledAttrs = context.getTheme().obtainStyledAttributes(attrs, R.styleable.layout, 0, 0);
        try {
            // Reads the first attribute of the layout styleable. -9 is the default returned when
            // it is absent, and it is mapped back to null.
            aspectRatio = styledAttrs.getFloat(0, -9);
            if (aspectRatio == -9) {
                aspectRatio = null;
            }
        } finally {
            // The TypedArray is recycled even if reading throws.
            styledAttrs.recycle();
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        if (aspectRatio == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // For example, a width of 300 px and a ratio of 1.5 give a height of 200; the int cast
            // truncates fractions.
            int height = (int) (width / aspectRatio);
            super.onMeasure(widthMeasureSpec,
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        }

    }


}
