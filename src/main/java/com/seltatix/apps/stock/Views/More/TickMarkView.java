/*
 * Draws an animated tick made of two strokes grown by ObjectAnimators: the short leg first, then
 * the long leg once the short one reaches full length. Leg lengths, stroke width, colour and
 * duration come from XML attributes, and lengths and width are scaled by screen density. start
 * begins the animation, and draw paints only while it runs. draw builds the tick from the current
 * leg lengths, which the animator setters update before calling invalidate.
 */
package com.seltatix.apps.stock.Views.More;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.BounceInterpolator;

import com.seltatix.apps.stock.R;

public class TickMarkView extends View {


    /**
     * Share of total_duration given to each leg. With the default 1500 ms, the short leg takes 600
     * ms and the long leg 900 ms.
     */
    private static final Double legOneDurationRatio = 0.4;
    private static final Double legTwoDurationRatio = 0.6;
    private static final Float startValue = 0.0f;

    protected float first_leg_length = 50f;
    protected float second_leg_length = 100f;
    protected int stroke_width = 20;
    protected int total_duration = 1500;
    protected int stroke_color = Color.BLACK;

    /**
     * Full leg lengths in dp, kept because the animated fields are reset to zero when the
     * animation starts.
     */
    protected float mPlaceHolderFirstLegLength = 50f;
    protected float mPlaceHolderSecondLegLength = 100f;
    protected DisplayMetrics mMetrics = new DisplayMetrics();

    protected Paint mPaint;
    /**
     * animating turns drawing on, and secondLegDrawn adds the second stroke once the first leg has
     * reached full length.
     */
    private boolean animating = false;
    private boolean secondLegDrawn = false;

    protected ObjectAnimator mFirstLegAnimator;
    protected ObjectAnimator mSecondLegAnimator;

    public TickMarkView(Context context) {
        super(context);

    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        if (context != null && attrs != null) {
            // Indices follow the order used below: 0 first leg, 1 second leg, 2 colour, 3 stroke
            // width, 4 duration. Each falls back to the field's current value.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.check_mark_view);


            Float first_leg = ta.getFloat(0, first_leg_length);
            Float second_leg = ta.getFloat(1, second_leg_length);
            Integer total = ta.getInt(4, total_duration);
            Integer width = ta.getInt(3, stroke_width);
            Integer color = ta.getColor(2, stroke_color);

            if (first_leg != null) {
                first_leg_length = first_leg;
                mPlaceHolderFirstLegLength = first_leg;
            }
            if (second_leg != null) {
                second_leg_length = second_leg;
                mPlaceHolderSecondLegLength = second_leg;
            }
            if (width != null) {
                stroke_width = width;
            }
            if (color != null) {
                stroke_color = color;

            }

            if (total != null) {
                total_duration = total;
            }

            ta.recycle();

            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(mMetrics);

            // Width is given in dp and converted to pixels here, so 20 at density 2 becomes 40 px.
            stroke_width = (int) (stroke_width * mMetrics.density);


            // Paint is created only when attributes are given, so a view built from code alone has
            // no paint and start does nothing.
            mPaint = new Paint();
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(stroke_width);
            mPaint.setColor(stroke_color);
        }
    }


    public TickMarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(context, attrs);
    }

    public TickMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);


    }

    //region Animate Code
    private void animateLegs() {
        if (mPaint == null)
            return;

        // Both legs restart from zero, so calling start again replays the tick from the beginning.
        first_leg_length = startValue;
        second_leg_length = startValue;
        animating = true;
        secondLegDrawn = false;
        //leg length animators
        mSecondLegAnimator = ObjectAnimator.ofFloat(this,
                "first_leg_length", startValue, (mPlaceHolderFirstLegLength * mMetrics.density));
        // The animator in mSecondLegAnimator drives first_leg_length to its full pixel length and
        // starts now. The one in mFirstLegAnimator drives second_leg_length and is started later
        // by setFirst_leg_length.
        mSecondLegAnimator.setDuration((long) (total_duration * legOneDurationRatio));
        mSecondLegAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mSecondLegAnimator.start();

        mFirstLegAnimator = ObjectAnimator.ofFloat(this,
                "second_leg_length", startValue, (mPlaceHolderSecondLegLength * mMetrics.density));
        mFirstLegAnimator.setDuration((long) (total_duration * legTwoDurationRatio));
        // The long leg bounces as it reaches full length.
        mFirstLegAnimator.setInterpolator(new BounceInterpolator());
    }

    //endregion

    //region Overrides
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        if (animating) {
            Path path = new Path();

            float yOffset = 120.0f * mMetrics.density;
            float xOffset = 50f * mMetrics.density;
            path.moveTo(xOffset, yOffset);

            path.lineTo(xOffset + this.first_leg_length, yOffset + this.first_leg_length);
            if (secondLegDrawn) {
                // The second leg starts at the first leg's end, raised by 2.1 × (stroke_width / 3)
                // using integer division; for a 40 px stroke that is 2.1 × 13 = 27.3 px. It then
                // rises as far as it runs right.
                path.moveTo(xOffset + this.first_leg_length, yOffset + this.first_leg_length - (2.1f * (stroke_width / 3)));
                path.lineTo(xOffset + this.first_leg_length + this.second_leg_length, yOffset + this.first_leg_length - this.second_leg_length - (2.1f * (stroke_width / 3)));

            }
            canvas.drawPath(path, mPaint);
        }

    }
    //endregion

    //region Getters Setters

    public float getFirst_leg_length() {
        return first_leg_length;
    }

    public float getSecond_leg_length() {
        return second_leg_length;
    }

    /**
     * SurveyQuestionActivity delays leaving by this value so the tick finishes first.
     */
    public int getTotalDuration() {
        return total_duration;
    }


    /**
     * ObjectAnimator calls the following setters by reflection,
     * so their names must match the animated property names.
     */
    public void setFirst_leg_length(float l) {
        this.first_leg_length = l;
        // Reaching exactly the full pixel length starts the second-leg animator and lets draw add
        // the second stroke.
        if (l == (mPlaceHolderFirstLegLength * mMetrics.density)) {
            mFirstLegAnimator.start();
            secondLegDrawn = true;
        }
        invalidate();
    }

    public void setSecond_leg_length(float l) {
        this.second_leg_length = l;
        invalidate();
    }

    //endregion

    //region Public Methods
    public void start() {
        animateLegs();

    }
    //endregion
}
