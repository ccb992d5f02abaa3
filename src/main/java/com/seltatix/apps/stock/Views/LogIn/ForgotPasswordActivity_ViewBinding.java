/*
 * Binds ForgotPasswordActivity's four view fields from its window and routes submit taps to
 * onClick. unbind clears those fields and may be called only once. The submit button is the only
 * view given a listener, so it is the only view whose reference is kept here.
 */
package com.seltatix.apps.stock.Views.LogIn;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Generic.CustomTextInputLayout;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
    private ForgotPasswordActivity target;

    private View submitButtonView;

    @UiThread
    public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
        // The decor view is the search root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
        this.target = target;

        View view;
        // Looks up and casts in one call; a missing id or a view of the wrong type raises an error
        // that names the field.
        target.emailAddress = Utils.findRequiredViewAsType(source, R.id.emailAddress, "field 'emailAddress'", MaterialEditText.class);
        view = Utils.findRequiredView(source, R.id.submitButton, "field 'submitButton' and method 'onClick'");
        target.submitButton = Utils.castView(view, R.id.submitButton, "field 'submitButton'", Button.class);
        submitButtonView = view;
        // The debouncing listener ignores taps that arrive in quick succession, so a double tap
        // does not send two reset requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
        target.emailAddressLabel = Utils.findRequiredViewAsType(source, R.id.emailAddressLabel, "field 'emailAddressLabel'", CustomTextInputLayout.class);
        target.validationAlert = Utils.findRequiredViewAsType(source, R.id.validationAlert, "field 'validationAlert'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgotPasswordActivity target = this.target;
        // A second unbind throws here because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emailAddress = null;
        target.submitButton = null;
        target.emailAddressLabel = null;
        target.validationAlert = null;

        // Drops the listener so the button no longer references the activity through the anonymous
        // class.
        submitButtonView.setOnClickListener(null);
        submitButtonView = null;
    }
}
