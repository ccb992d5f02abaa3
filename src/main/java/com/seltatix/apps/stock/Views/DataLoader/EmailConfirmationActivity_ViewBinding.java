/*
 * Connects EmailConfirmationActivity's email text field and resend button to views in its layout,
 * and routes button taps to onDone through a debouncing listener. unbind releases these references
 * and can run only once.
 */
package com.seltatix.apps.stock.Views.DataLoader;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class EmailConfirmationActivity_ViewBinding implements Unbinder {
    private EmailConfirmationActivity target;

    private View resendButton;

    @UiThread
    public EmailConfirmationActivity_ViewBinding(EmailConfirmationActivity target) {
        // Uses the window's decor view as the root when searching for the bound views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EmailConfirmationActivity_ViewBinding(final EmailConfirmationActivity target, View source) {
        this.target = target;

        // Binding fails here if the layout lacks this view or if the view is not a TextView.
        target.emailTextView = Utils.findRequiredViewAsType(source, R.id.emailTextView, "field 'emailTextView'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.resendButton, "method 'onDone'");
        resendButton = view;
        // The debouncing listener drops taps that come in quick succession, which limits repeated
        // resend requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDone();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EmailConfirmationActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emailTextView = null;

        // Detaching the listener stops later taps from reaching the released activity.
        resendButton.setOnClickListener(null);
        resendButton = null;
    }
}
