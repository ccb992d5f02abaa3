package com.seltatix.apps.stock.Views.OrderAhead.crosssell;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Chooses the card a fling stops on from the horizontal velocity alone, so one fling moves at most
 * to the edge of the cards now visible. For example, if cards 2 and 3 are visible and 2 is the
 * snap view, a velocity of 600 lands on 3, 100 stays on 2, and -100 lands on 2.
 */
public class RecyclerSnapHelperOneByOne extends LinearSnapHelper   {

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        // Returning -1 means no snap target, so the fling is not redirected.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider))
            return -1;

        final View currentView = findSnapView(layoutManager);

        if (currentView == null)
            return -1;

        LinearLayoutManager myLayoutManager = (LinearLayoutManager) layoutManager;

        int position1 = myLayoutManager.findFirstVisibleItemPosition();
        int position2 = myLayoutManager.findLastVisibleItemPosition();

        int currentPosition = layoutManager.getPosition(currentView);

        int targetPosition = -1;

       // Above 400 goes to the last visible item, 0 to 400 keeps the snap view, and anything
       // lower goes to the first visible.
       if (velocityX > 400) {
            targetPosition = position2;
        } else if((velocityX >= 0)) {
            targetPosition = currentPosition;
        } else {
            targetPosition = position1;
        }


        // The visible positions are -1 when nothing is laid out, in which case the result is -1 as
        // well.
        if (targetPosition == -1)
            return -1;

        return targetPosition;
    }
}
