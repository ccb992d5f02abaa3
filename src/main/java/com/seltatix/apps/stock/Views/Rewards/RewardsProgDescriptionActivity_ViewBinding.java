/*
 * Binds RewardsProgDescriptionActivity's tierDescriptionContainer field to its view and clears
 * that field on unbind. A second unbind throws, because the target reference is cleared on the
 * first.
 */
package com.seltatix.apps.stock.Views.Rewards;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class RewardsProgDescriptionActivity_ViewBinding implements Unbinder {
    private RewardsProgDescriptionActivity target;

    @UiThread
    public RewardsProgDescriptionActivity_ViewBinding(RewardsProgDescriptionActivity target) {
        // The decor view is used as the lookup root, so ids anywhere in the activity window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RewardsProgDescriptionActivity_ViewBinding(RewardsProgDescriptionActivity target, View source) {
        this.target = target;

        target.tierDescriptionContainer = Utils.findRequiredViewAsType(source, R.id.tierDescriptionContainer, "field 'tierDescriptionContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RewardsProgDescriptionActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes any later unbind call fail the null check above.
        this.target = null;

        target.tierDescriptionContainer = null;
    }
}
