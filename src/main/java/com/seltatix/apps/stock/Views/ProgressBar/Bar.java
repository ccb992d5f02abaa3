/*
 * Draws vertical tick marks onto a canvas across a horizontal span. The constructor computes the
 * spacing and the ticks' top and bottom edges once, converting the tick height from dp to pixels.
 * draw then paints one tick at each inner segment boundary and one at the right end; no tick is
 * drawn at startX.
 */
package com.seltatix.apps.stock.Views.ProgressBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;

public class Bar {

    private final float centerY;
    private final float startX;
    private final float endX;
    private final float top;
    private final float bottom;

    private final Paint paint;
    private int segmentCount;
    private float segmentWidth;
    private final float height;

    Bar(Context context, float startX, float centerY, float width,
        int segmentCount, float height, float strokeWidth, int color) {
        this.startX = startX;
        this.endX = startX + width;
        this.centerY = centerY;
        // Stores one less than the requested count, so the loop in drawTicks stops short of endX,
        // which gets its own tick.
        this.segmentCount = segmentCount - 1;
        // Spacing uses the requested count, not the decremented field.
        this.segmentWidth = width / (float) segmentCount;
        // Only the height is converted from dp; the stroke width is passed to Paint as raw pixels.
        this.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                height, context.getResources().getDisplayMetrics());
        this.top = centerY - this.height / 2.0f;
        this.bottom = centerY + this.height / 2.0f;
        paint = new Paint();
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);

    }

    private void drawTicks(Canvas canvas) {
        // With count 10 the field holds 9, so ticks fall at startX + 30 through startX + 270.
        for (int i = 1; i <= segmentCount; i++) {
            float startX = this.startX + this.segmentWidth * (float) i;
            canvas.drawLine(startX, this.top, startX, this.bottom, paint);
        }
        canvas.drawLine(this.endX, this.top, this.endX, this.bottom, paint);
    }

    void draw(Canvas canvas) {
        drawTicks(canvas);
    }

}
