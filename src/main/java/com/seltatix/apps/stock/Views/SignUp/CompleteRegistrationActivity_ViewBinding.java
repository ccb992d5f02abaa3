/*
 * Adds CompleteRegistrationActivity's reqText and favoriteStore views to the form bindings that
 * SignUpActivity_ViewBinding sets up, and sends createAccount button clicks to the activity's
 * createAccount method. No field is assigned for the button; it is only looked up so a click
 * listener can be attached. unbind clears these additions and then delegates to the parent.
 */
package com.seltatix.apps.stock.Views.SignUp;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.R;

public class CompleteRegistrationActivity_ViewBinding extends SignUpActivity_ViewBinding {
    private CompleteRegistrationActivity target;

    private View createAccountView;

    @UiThread
    public CompleteRegistrationActivity_ViewBinding(CompleteRegistrationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompleteRegistrationActivity_ViewBinding(final CompleteRegistrationActivity target, View source) {
        super(target, source);

        this.target = target;

        target.reqText = Utils.findRequiredViewAsType(source, R.id.reqText, "field 'reqText'", TextView.class);
        target.favoriteStore = Utils.findRequiredViewAsType(source, R.id.favoriteStore, "field 'favoriteStore'", NomNomTextView.class);
        View view;
        // Only the click listener needs this view, so the error text for a missing id names the
        // method rather than a field.
        view = Utils.findRequiredView(source, R.id.createAccount, "method 'createAccount'");
        createAccountView = view;
        // DebouncingOnClickListener drops a click that follows another too closely, which stops a
        // double tap from submitting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.createAccount();
            }
        });
    }

    @Override
    public void unbind() {
        CompleteRegistrationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.reqText = null;
        target.favoriteStore = null;

        createAccountView.setOnClickListener(null);
        createAccountView = null;

        super.unbind();
    }
}
