/*
 * A plain View whose measured width is rounded down to a whole multiple of 4 dp, while the height
 * spec passes through unchanged.
 */
package com.seltatix.apps.stock.Views.Generic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.seltatix.NomNomUISDK.Utils.NomNomUIUtils;

import timber.log.Timber;

public class DashedLineView extends View {

    public DashedLineView(Context context) {
        super(context);
    }

    public DashedLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DashedLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int oldParentWidth = parentWidth;
        // For example, if 4 dp is 8 px, an available width of 1085 becomes 1080, and that result
        // is then forced as an exact width.
        parentWidth = parentWidth - (parentWidth % NomNomUIUtils.dpToPx(4));
        Timber.i("Old :" + oldParentWidth + ", New" + parentWidth);
        super.onMeasure(MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
    }
}
