/*
 * Shows a ViewPager's position as a row of dots. setViewPager registers this view as the pager's
 * page listener. The scroll and selection callbacks then update currentPage and pageOffset, and
 * onDraw turns them into where the filled dot sits. Measuring and drawing both read the page count
 * from the pager's adapter. With no pager or no adapter the count is zero, so nothing is drawn
 * until setViewPager is called with a pager that has one.
 */
package com.seltatix.NomNomUISDK.Views.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page of a ViewPager, centred in the view; the current page's dot is
 * filled. The page count is read from the adapter on every draw, so pages added later show up.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;

    private ViewPager viewPager;
    private int currentPage;
    private float pageOffset;
    private boolean snap;
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Each dot is 8 dp across with an 8 dp gap, so dot centres are 16 dp apart.
        radius = 4 * density;
        spacing = 8 * density;
        pagePaint.setStyle(Paint.Style.STROKE);
        pagePaint.setStrokeWidth(density);
        pagePaint.setColor(Color.GRAY);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.DKGRAY);
    }

    /**
     * With snap the filled dot jumps to a page once it is selected; without it the dot follows
     * the finger while the pages scroll.
     */
    public void setSnap(boolean snap) {
        this.snap = snap;
        invalidate();
    }

    public void setViewPager(ViewPager viewPager) {
        // Without this check, the same pager would get this listener added a second time.
        if (this.viewPager == viewPager) {
            return;
        }
        if (this.viewPager != null) {
            // Detaching keeps the old pager's callbacks from moving this indicator.
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        currentPage = viewPager.getCurrentItem();
        pageOffset = 0;
        // The new pager may have a different page count, so the width is measured again.
        requestLayout();
        invalidate();
    }

    private int getPageCount() {
        if (viewPager == null) {
            return 0;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageCount();
        // Three pages at density 2 with no padding: dots take 3 × 16 px and gaps 2 × 16 px, giving
        // 80 px.
        int width = (int) Math.ceil(getPaddingLeft() + getPaddingRight() + count * 2 * radius + Math.max(0, count - 1) * spacing);
        // The stroke width is added so the dot outlines aren't clipped at the top and bottom.
        int height = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + 2 * radius + pagePaint.getStrokeWidth());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        if (count == 0) {
            return;
        }
        float step = 2 * radius + spacing;
        float rowWidth = count * 2 * radius + (count - 1) * spacing;
        // left is the centre of the first dot: the row is centred inside the padding, then shifted
        // by one radius.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2 + radius;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * step, centerY, radius, pagePaint);
        }
        // Without snap, a fractional offset puts the filled dot between two outlines. Halfway from
        // page 1 it sits 1.5 steps right of the first dot.
        float filled = snap ? currentPage : currentPage + pageOffset;
        canvas.drawCircle(left + filled * step, centerY, radius, fillPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (!snap) {
            currentPage = position;
            pageOffset = positionOffset;
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        // While the finger drags without snap, onPageScrolled already places the dot.
        if (snap || scrollState == ViewPager.SCROLL_STATE_IDLE) {
            currentPage = position;
            pageOffset = 0;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Kept so onPageSelected can tell whether a scroll is under way.
        scrollState = state;
    }
}
