/*
 * Screen for changing the password. The user enters the current password and a new one, and each
 * field has a button that toggles it between masked and plain text. The activity watches both
 * fields' text to keep the new-password hint and the update button's state current. Tapping update
 * validates both fields. Only when both pass does it hide the keyboard, show a loading dialog and
 * run the change through AsyncLoader; on success the screen closes via onBackPressed, otherwise an
 * error alert is shown. ButterKnife.bind in onCreate fills the view fields, so they are null
 * before that call.
 */
package com.seltatix.apps.stock.Views.Profile;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.FontsManager;
import com.seltatix.NomNomUISDK.Utils.NomNomUIUtils;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.Constants;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.Generic.CustomTextInputLayout;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;

public class UpdatePasswordActivity extends BaseActivity implements TextWatcher
{
    @BindView(R.id.oldPassword)
    MaterialEditText oldPassword;
    @BindView(R.id.newPassword)
    MaterialEditText newPassword;
    @BindView(R.id.updateButton)
    Button updateButton;
    @BindView(R.id.background)
    ImageView background;
    @BindView(R.id.oldPasswordLabel)
    CustomTextInputLayout oldPasswordLabel;
    @BindView(R.id.newPasswordLabel)
    CustomTextInputLayout newPasswordLabel;
    @BindView(R.id.passwordShowHideOld)
    ImageButton imageButtonOldPassword;
    @BindView(R.id.passwordShowHideNew)
    ImageButton imageButtonNewPassword;
    /**
     * Each flag records whether its field is currently unmasked; both start masked and flip on
     * every toggle tap.
     */
    private boolean oldPasswordShown=false;
    private boolean newPasswordShown=false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_change);
        // Binding must come before any code below that touches the annotated views.
        ButterKnife.bind(this);
        setTitle(getString(R.string.changePasswordTitle));
        // The minimum length 6 is formatted into both the helper text and the accessibility
        // description.
        newPassword.setHelperText(String.format(getString(R.string.changePasswordNewHint),6));
        newPasswordLabel.setContentDescription(String.format(getString(R.string.adaSignupPassword),6));
        applyFonts();
        // Watchers are added last, after binding, so every later edit to either field re-runs the
        // hint and button checks.
        addTextWatchers();
    }

    @OnClick(R.id.passwordShowHideOld)
    public void togglePasswordChangeOldPassword()
    {
        if(oldPasswordShown)
        {
            // Switches the field to the masked password variation. The cursor is then put back at
            // the end of the existing text, since changing the input type can move the selection.
            oldPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            imageButtonOldPassword.setImageDrawable(getResources().getDrawable(R.drawable.reveal_password_invisible));
            imageButtonOldPassword.setContentDescription(getResources().getString(R.string.passwordHideContentDescription));
            oldPassword.setSelection(oldPassword.getText().length());
            oldPasswordShown=false;
        }
        else
        {
            // The visible-password variation reveals the characters, and the flag becomes true so
            // that the next tap masks them again.
            oldPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            imageButtonOldPassword.setImageDrawable(getResources().getDrawable(R.drawable.reveal_password_visible));
            imageButtonOldPassword.setContentDescription(getResources().getString(R.string.passwordShowContentDescription));
            oldPassword.setSelection(oldPassword.getText().length());
            oldPasswordShown=true;
        }

    }

    @OnClick(R.id.passwordShowHideNew)
    public void togglePasswordChangeNewPassword()
    {
        if(newPasswordShown)
        {
            // Same masking toggle as the old-password field, using this field's own flag and
            // button.
            newPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            imageButtonNewPassword.setImageDrawable(getResources().getDrawable(R.drawable.reveal_password_invisible));
            imageButtonNewPassword.setContentDescription(getResources().getString(R.string.passwordHideContentDescription));
            newPassword.setSelection(newPassword.getText().length());
            newPasswordShown=false;
        }
        else
        {
            newPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            imageButtonNewPassword.setImageDrawable(getResources().getDrawable(R.drawable.reveal_password_visible));
            imageButtonNewPassword.setContentDescription(getResources().getString(R.string.passwordShowContentDescription));
            newPassword.setSelection(newPassword.getText().length());
            newPasswordShown=true;
        }

    }

    private String getNewPassword()
    {
        // Null text becomes an empty string, so validation and the service call receive a string.
        return newPassword.getText() != null ? newPassword.getText().toString() : "";
    }

    private String getOldPassword()
    {
        return oldPassword.getText() != null ? oldPassword.getText().toString() : "";
    }

    private void addTextWatchers()
    {
        // This activity is the single watcher for both fields, so afterTextChanged cannot tell
        // which field changed and rechecks both.
        newPassword.addTextChangedListener(this);
        oldPassword.addTextChangedListener(this);
    }

    private void updateButtonState() {
        // If either field is empty, the update button is deactivated and stops taking clicks; once
        // both are non-empty it is turned back on. Only emptiness is checked here, and length is
        // checked on tap.
        if (oldPassword.getText().toString().isEmpty() || newPassword.getText().toString().isEmpty()) {
            updateButton.setActivated(false);
            updateButton.setClickable(false);
        } else {
            updateButton.setActivated(true);
            updateButton.setClickable(true);
        }
    }

    private void applyFonts()
    {
        oldPasswordLabel.setCollapsedTypeface(FontsManager.getInstance().getFont(this, getString(R.string.fontAppMedium)));
        newPasswordLabel.setCollapsedTypeface(FontsManager.getInstance().getFont(this, getString(R.string.fontAppMedium)));
    }

    @OnClick(R.id.updateButton)
    public void updatePassword()
    {
        // Both validators run before the combined check rather than short-circuiting, so each
        // invalid field gets its own error and announcement.
        boolean isOldPasswordValid = validateOldPassword();
        boolean isNewPasswordValid = validateNewPassword();
        if(isOldPasswordValid && isNewPasswordValid)
        {
            NomNomUIUtils.hideSoftKeyboard(this);
            LoadingDialog.show(this, getString(R.string.changePasswordStatus));

            // The change call runs in the sync block and reads the field text at the moment it
            // runs. The completion block dismisses the dialog before acting on the result.
            AsyncLoader.load(new AsyncLoader.SyncBlock() {
                @Override
                public void run() throws Exception {
                    UserService.sharedInstance().changePassword(getOldPassword(), getNewPassword());
                }
            }, new AsyncLoader.CompletionBlock() {
                @Override
                public void run(Exception e) {
                    LoadingDialog.dismiss();
                    if (e == null) {
                        // A null exception means the change succeeded, and the screen closes.
                        onBackPressed();
                    } else {
                        NomNomUtils.showErrorAlert(UpdatePasswordActivity.this, e);
                    }
                }
            });
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after each edit to either field.
        updateNewPasswordHelper();
        updateButtonState();
    }

    private void updateNewPasswordHelper(){
        String enteredPasswprd=newPassword.getText().toString();
        // Once the new password reaches Constants.MinPasswordLength, the hint is cleared. Shorter
        // text restores the hint, which is always formatted with 6.
        if(enteredPasswprd.length() >= Constants.MinPasswordLength)
        {
            newPassword.setHelperText("");
        }
        else
        {
            newPassword.setHelperText(String.format(getString(R.string.changePasswordNewHint),6));
        }
    }

    private boolean validateNewPassword()
    {
        // NomNomUtils.isValidPassword decides validity with a minimum of 6. On failure the fixed
        // message is set as the field's error and announced for accessibility.
        boolean isPasswordValid = NomNomUtils.isValidPassword(getNewPassword(), 6);

        if (!isPasswordValid)
        {
            String passwordInvalid="Password should be at least 6 characters long.";
            newPassword.setError(passwordInvalid);
            NomNomUtils.announceAccessibilityEvent(this, passwordInvalid);
        }
        return isPasswordValid;
    }

    private boolean validateOldPassword()
    {

        // Only emptiness is checked, so any non-empty text passes.
        boolean isOldPasswordValid = !TextUtils.isEmpty(getOldPassword());
        if (!isOldPasswordValid)
        {
            String emailInvalid=getString(R.string.currentPassReq);
            oldPassword.setError(emailInvalid);
            NomNomUtils.announceAccessibilityEvent(this, emailInvalid);
        }
        return isOldPasswordValid;
    }

}
