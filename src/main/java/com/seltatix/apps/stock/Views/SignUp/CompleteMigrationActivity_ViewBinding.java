/*
 * Adds the createAccount button of CompleteMigrationActivity on top of the bindings that
 * SignUpActivity_ViewBinding makes for the inherited form fields. Clicks on the button are routed
 * to the activity's createAccount method. The parent binds first in the constructor and is unbound
 * last.
 */
package com.seltatix.apps.stock.Views.SignUp;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class CompleteMigrationActivity_ViewBinding extends SignUpActivity_ViewBinding {
    private CompleteMigrationActivity target;

    private View createAccountView;

    @UiThread
    public CompleteMigrationActivity_ViewBinding(CompleteMigrationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompleteMigrationActivity_ViewBinding(final CompleteMigrationActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The button is found once, cast to Button for the field, and kept in createAccountView so
        // unbind can remove its listener.
        target.createAccount = Utils.castView(view = Utils.findRequiredView(source, R.id.createAccount, "field 'createAccount' and method 'createAccount'"), R.id.createAccount, "field 'createAccount'", Button.class);
        createAccountView = view;
        // DebouncingOnClickListener ignores a click that arrives right after another, so a double
        // tap does not call createAccount twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.createAccount();
            }
        });
    }

    @Override
    public void unbind() {
        CompleteMigrationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.createAccount = null;

        createAccountView.setOnClickListener(null);
        createAccountView = null;

        super.unbind();
    }
}
