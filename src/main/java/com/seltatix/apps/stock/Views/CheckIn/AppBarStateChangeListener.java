/*
 * Turns AppBarLayout offset changes into three states and passes each one to the subclass.
 */
package com.seltatix.apps.stock.Views.CheckIn;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // An offset of 0 means fully expanded. A magnitude at or past the scroll range is
        // collapsed, e.g. -300 with a range of 300. Anything between is IDLE. This fires on every
        // offset change, even when the state is unchanged.
        if (i == 0) {
            onStateChanged(appBarLayout, State.EXPANDED, i);
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            onStateChanged(appBarLayout, State.COLLAPSED, i);
        } else {
            onStateChanged(appBarLayout, State.IDLE, i);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int i);

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }
}
