/*
 * Binds the four NomNomTextView fields of a BirthdayClubDetailsActivity to views in its layout and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view. Unbinding is allowed once per binding instance.
 */
package com.seltatix.apps.stock.Views.SignUp;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.R;

public class BirthdayClubDetailsActivity_ViewBinding implements Unbinder {
    private BirthdayClubDetailsActivity target;

    @UiThread
    public BirthdayClubDetailsActivity_ViewBinding(BirthdayClubDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BirthdayClubDetailsActivity_ViewBinding(BirthdayClubDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the searched tree or the view is not a
        // NomNomTextView, and the quoted field name goes into that error message.
        target.textIntro = Utils.findRequiredViewAsType(source, R.id.textIntro, "field 'textIntro'", NomNomTextView.class);
        target.textPt1 = Utils.findRequiredViewAsType(source, R.id.textPt1, "field 'textPt1'", NomNomTextView.class);
        target.textPt2 = Utils.findRequiredViewAsType(source, R.id.textPt2, "field 'textPt2'", NomNomTextView.class);
        target.textEnjoyFree = Utils.findRequiredViewAsType(source, R.id.textEnjoyFree, "field 'textEnjoyFree'", NomNomTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BirthdayClubDetailsActivity target = this.target;
        // The first unbind nulls target, so a second call fails here instead of silently clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textIntro = null;
        target.textPt1 = null;
        target.textPt2 = null;
        target.textEnjoyFree = null;
    }
}
