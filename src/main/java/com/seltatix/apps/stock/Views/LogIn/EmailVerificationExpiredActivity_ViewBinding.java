/*
 * Connects EmailVerificationExpiredActivity's three button fields to views in its window and
 * routes their clicks to the matching handlers. unbind reverses this. For each id the constructor
 * looks up a required view, casts it to NomNomButton, keeps the view so its listener can be
 * removed later, and installs a debouncing listener. unbind may run once; a second call throws
 * because target has already been cleared.
 */
package com.seltatix.apps.stock.Views.LogIn;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.NomNomUISDK.Views.NomNomButton;
import com.seltatix.apps.stock.R;

public class EmailVerificationExpiredActivity_ViewBinding implements Unbinder {
    private EmailVerificationExpiredActivity target;

    private View continueAsGuestView;
    private View loginButtonView;
    private View signUpButtonView;

    @UiThread
    public EmailVerificationExpiredActivity_ViewBinding(EmailVerificationExpiredActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EmailVerificationExpiredActivity_ViewBinding(final EmailVerificationExpiredActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no view with this id; the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.loginButton, "field 'loginButton' and method 'onLoginButtonClicked'");
        target.loginButton = Utils.castView(view, R.id.loginButton, "field 'loginButton'", NomNomButton.class);
        loginButtonView = view;
        // The debouncing listener ignores taps that arrive in quick succession, so a fast double
        // tap does not start two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLoginButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.signUpButton, "field 'signUpButton' and method 'onSignUpButtonClicked'");
        target.signUpButton = Utils.castView(view, R.id.signUpButton, "field 'signUpButton'", NomNomButton.class);
        signUpButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSignUpButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.continueAsGuest, "field 'continueAsGuest' and method 'onContinueAsGuestClicked'");
        target.continueAsGuest = Utils.castView(view, R.id.continueAsGuest, "field 'continueAsGuest'", NomNomButton.class);
        continueAsGuestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onContinueAsGuestClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EmailVerificationExpiredActivity target = this.target;
        // Clearing target first marks the binding as finished, so a repeated unbind fails here
        // instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginButton = null;
        target.signUpButton = null;
        target.continueAsGuest = null;

        // Removing the listeners stops the views from holding the anonymous classes that reference
        // the activity.
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
        signUpButtonView.setOnClickListener(null);
        signUpButtonView = null;
        continueAsGuestView.setOnClickListener(null);
        continueAsGuestView = null;
    }
}
