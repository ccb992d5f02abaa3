/*
 * Animates a card flip: the view rotates around its vertical centre line over 700 ms, and from
 * halfway on the front view fades out while the back view is shown at full opacity. initialize
 * sets the pivot and creates the camera before the first frame. reverse swaps the two views and
 * the turning direction, so it has to be called before the animation starts.
 */
package com.seltatix.apps.stock.Views.CheckIn;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import timber.log.Timber;

/**
 * @description: FlipAnimation is used to animate a flip between two views while fading out the front view.
 */
public class FlipAnimation extends Animation {
    private Camera camera;
    private View fromView;
    private View toView;
    private float pivotX;
    private float pivotY;
    private boolean forward;

    public FlipAnimation(View fromView, View toView) {
        forward = true;
        this.fromView = fromView;
        this.toView = toView;
        setDuration(700);
        setFillAfter(false);
        setInterpolator(new AccelerateDecelerateInterpolator());
    }

    // Rotates around the Y axis; past the halfway point the views swap visibility.
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        final double PI = 3.141592653589793;
        // The PI factors cancel, so degree is interpolatedTime times 180: 0.25 gives 45 degrees.
        float degree = (float) ((double) interpolatedTime * PI * 180.0D / PI);
        Timber.tag("FlipAnimation");
        Timber.i("interpolatedTime: " + interpolatedTime);
        if (interpolatedTime >= 0.5F) {
            // Past halfway the angle is shifted back by 180: 0.75 gives 135 and then -45, so the
            // second half turns from -90 back to 0.
            degree -= 180.0F;
            fromView.setAlpha(1.0f - interpolatedTime);
            toView.setAlpha(1.0f);
            if (interpolatedTime == 1.0f) {
                // The fade leaves alpha near 0 only at the end, so the final frame sets it fully
                // transparent.
                fromView.setAlpha(0.0f);
            }
        }

        // A forward flip turns the opposite way; reverse clears this flag.
        if (forward) {
            degree = -degree;
        }
        //t is current transformation matrix
        final Matrix m = t.getMatrix();
        camera.save();
        camera.rotateY(degree);
        camera.getMatrix(m);
        camera.restore();

        // Moves the pivot to the origin before the rotation and back afterwards, so the view turns
        // around its centre instead of its left edge.
        m.preTranslate(-pivotX, -pivotY);
        m.postTranslate(pivotX, pivotY);
    }

    //Initialises pivotX, pivotY and the camera
    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // Integer division: a width of 101 gives a pivot of 50.
        pivotX = width / 2;
        pivotY = height / 2;
        camera = new Camera();
    }

    public void reverse() {
        forward = false;
        View switchView = toView;
        toView = fromView;
        fromView = switchView;
    }
}
