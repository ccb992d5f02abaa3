/*
 * Seek bar that draws the tick marks of a Bar over the normal seek bar drawing. The Bar's geometry
 * is fixed when it is built, so each constructor builds one and onSizeChanged builds it again.
 * Before layout getWidth and getHeight are zero, so only the rebuild after a size change has the
 * real dimensions.
 */
package com.seltatix.apps.stock.Views.ProgressBar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;

public class CustomSeekBar extends AppCompatSeekBar {

    Bar tickBar;

    public CustomSeekBar(Context context) {
        super(context);
        initTickBar();
    }

    private void initTickBar() {
        // Ticks start half a thumb width in, with ten segments, a 10 dp height and a 3 px stroke.
        tickBar = new Bar(getContext(), getThumb().getIntrinsicWidth() / 2.0f,
                getHeight() / 2.0f, getWidth(), 10, 10.0f,
                3.0f, ContextCompat.getColor(NomNomApplication.getAppContext(), R.color
                .disabledButton));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Ticks are drawn after the superclass so they sit on top of the track and thumb.
        super.onDraw(canvas);
        if (tickBar != null) {
            tickBar.draw(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initTickBar();
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTickBar();
    }

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTickBar();
    }
}
