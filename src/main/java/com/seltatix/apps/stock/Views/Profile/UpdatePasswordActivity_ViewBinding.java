/*
 * Connects UpdatePasswordActivity's annotated fields and click handlers to views in its layout,
 * and undoes that on unbind. The one-argument constructor uses the window's decor view as the
 * lookup root. Each field is found by id and checked for type, and the description string is used
 * in the error if the view is missing or of the wrong type. The update button and both show/hide
 * buttons get debouncing click listeners that call the matching activity method. Those views are
 * kept so that unbind can remove the listeners.
 */
package com.seltatix.apps.stock.Views.Profile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Generic.CustomTextInputLayout;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private UpdatePasswordActivity target;

    private View updateButtonView;
    private View oldPasswordToggleView;
    private View newPasswordToggleView;

    @UiThread
    public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
        // The decor view is the root of the whole window, so the layout must already be set, as
        // onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
        this.target = target;

        View view;
        target.oldPassword = Utils.findRequiredViewAsType(source, R.id.oldPassword, "field 'oldPassword'", MaterialEditText.class);
        target.newPassword = Utils.findRequiredViewAsType(source, R.id.newPassword, "field 'newPassword'", MaterialEditText.class);
        // The view is found without a cast first, so the same reference can be cast into the field
        // and also stored for removing its listener later.
        view = Utils.findRequiredView(source, R.id.updateButton, "field 'updateButton' and method 'updatePassword'");
        target.updateButton = Utils.castView(view, R.id.updateButton, "field 'updateButton'", Button.class);
        updateButtonView = view;
        // The debouncing listener filters rapid repeat clicks before calling updatePassword.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.updatePassword();
            }
        });
        target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
        target.oldPasswordLabel = Utils.findRequiredViewAsType(source, R.id.oldPasswordLabel, "field 'oldPasswordLabel'", CustomTextInputLayout.class);
        target.newPasswordLabel = Utils.findRequiredViewAsType(source, R.id.newPasswordLabel, "field 'newPasswordLabel'", CustomTextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.passwordShowHideOld, "field 'imageButtonOldPassword' and method 'togglePasswordChangeOldPassword'");
        target.imageButtonOldPassword = Utils.castView(view, R.id.passwordShowHideOld, "field 'imageButtonOldPassword'", ImageButton.class);
        oldPasswordToggleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.togglePasswordChangeOldPassword();
            }
        });
        view = Utils.findRequiredView(source, R.id.passwordShowHideNew, "field 'imageButtonNewPassword' and method 'togglePasswordChangeNewPassword'");
        target.imageButtonNewPassword = Utils.castView(view, R.id.passwordShowHideNew, "field 'imageButtonNewPassword'", ImageButton.class);
        newPasswordToggleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.togglePasswordChangeNewPassword();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdatePasswordActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the activity holds no view references after unbind.
        target.oldPassword = null;
        target.newPassword = null;
        target.updateButton = null;
        target.background = null;
        target.oldPasswordLabel = null;
        target.newPasswordLabel = null;
        target.imageButtonOldPassword = null;
        target.imageButtonNewPassword = null;

        // Listeners are removed through the saved views, because the activity's fields are already
        // null at this point.
        updateButtonView.setOnClickListener(null);
        updateButtonView = null;
        oldPasswordToggleView.setOnClickListener(null);
        oldPasswordToggleView = null;
        newPasswordToggleView.setOnClickListener(null);
        newPasswordToggleView = null;
    }
}
