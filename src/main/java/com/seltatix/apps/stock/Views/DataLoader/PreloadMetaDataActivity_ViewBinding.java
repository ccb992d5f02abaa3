/*
 * Connects PreloadMetaDataActivity's spinner and two text fields to views in its layout, and
 * unbind clears them again. Binding fails if any of the three views is missing or has the wrong
 * type, and unbind throws if it is called a second time.
 */
package com.seltatix.apps.stock.Views.DataLoader;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class PreloadMetaDataActivity_ViewBinding implements Unbinder {
    private PreloadMetaDataActivity target;

    @UiThread
    public PreloadMetaDataActivity_ViewBinding(PreloadMetaDataActivity target) {
        // Searches the activity's decor view for the bound views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PreloadMetaDataActivity_ViewBinding(PreloadMetaDataActivity target, View source) {
        this.target = target;

        target.progressSpinner = Utils.findRequiredViewAsType(source, R.id.progressSpinner, "field 'progressSpinner'", ProgressBar.class);
        target.welcomeText = Utils.findRequiredViewAsType(source, R.id.welcomeText, "field 'welcomeText'", TextView.class);
        target.fetchingInfoText = Utils.findRequiredViewAsType(source, R.id.fetchingInfoText, "field 'fetchingInfoText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PreloadMetaDataActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a repeat call fails the check above.
        this.target = null;

        // Nulling the fields means the activity no longer holds these views after unbind.
        target.progressSpinner = null;
        target.welcomeText = null;
        target.fetchingInfoText = null;
    }
}
