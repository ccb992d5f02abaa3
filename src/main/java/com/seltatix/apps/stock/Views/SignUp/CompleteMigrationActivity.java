/*
 * Finishes sign-up for a user carried over from an older account. show() wraps a MigrationUser
 * into the "user" bundle entry and starts this screen. setUpView lays out the inherited
 * SignUpActivity form and prefills it from that user. The favourite store is looked up in the
 * background and then shown on the UI thread. On submit, createAccount validates the form, builds
 * a new User from the field values and passes it to BirthdayClubActivity. The account is not saved
 * here. Going back finishes this screen and opens the welcome screen.
 */
package com.seltatix.apps.stock.Views.SignUp;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.MigrationUser;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Service.StoreService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.FontsManager;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Welcome.WelcomeActivity;

import org.parceler.Parcels;

public class CompleteMigrationActivity extends SignUpActivity {

    @BindView(R.id.createAccount)
    Button createAccount;

    /**
     * Copies the migrated values into the form. Phone and birthday are only written when
     * non-empty, so the existing field contents stay otherwise.
     */
    private void prefillFields() {
        MigrationUser migrationUser = getMigrationUser();
        firstName.setText(migrationUser.firstName);
        lastName.setText(migrationUser.lastName);
        emailAddress.setText(migrationUser.email);
        // The email field is disabled because createAccount reads the email back from this field,
        // so it always submits the migrated address.
        emailAddress.setActivated(false);
        emailAddress.setEnabled(false);
        if (migrationUser.phone != null && !migrationUser.phone.isEmpty())
            phoneNumber.setText(migrationUser.phone);
        if (migrationUser.birthday != null && !migrationUser.birthday.isEmpty())
            birthday.setText(migrationUser.birthday);
        emailSubscription.setChecked(migrationUser.emailSubscription);
        if (migrationUser.favouriteLocation != null && !migrationUser.favouriteLocation.isEmpty()) {
            // favouriteLocation is a comma-separated id list, and only the first id is used. For
            // example, "12,40" loads store 12.
            final String[] locationIds = migrationUser.favouriteLocation.split(",");
            if (locationIds != null && locationIds.length > 0) {
                AsyncLoader.load(new AsyncLoader.SyncBlock() {
                    @Override
                    public void run() throws Exception {
                        // The lookup runs off the UI thread and stores its result in the inherited
                        // favoriteSelectedStore. createAccount later reads that field and
                        // validateFavoriteStore is called alongside it, so a submit made before
                        // the lookup ends sees no store.
                        favoriteSelectedStore = StoreService.sharedInstance().storeById(Integer.parseInt(locationIds[0]), DataOrigin.OriginalData);
                        AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                            @Override
                            public void run(Exception exception) {
                                // The store view is only restyled when the lookup found a store.
                                // It then shows the name and the trimmed address on two lines in
                                // Roboto Light at 14sp, with its compound drawables removed.
                                if (favoriteSelectedStore != null) {
                                    favoriteStoreTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                    favoriteStoreTitle.setVisibility(View.VISIBLE);
                                    favoriteStoreTextView.setText(favoriteSelectedStore.getName()
                                        + "\n" +
                                        (favoriteSelectedStore.getAddress().getDescription().trim())
                                    );
                                    favoriteStoreTextView.setTypeface(FontsManager.getInstance().getFont(CompleteMigrationActivity.this, getString(R.string.robotoLight)));
                                    favoriteStoreTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.f);
                                }
                            }
                        });
                    }
                });
            }
        }
    }

    private MigrationUser getMigrationUser() {
        // Unwraps the Parceler-wrapped "user" entry that show() put into the transition bundle. It
        // is re-read on each call rather than kept in a field.
        return Parcels.unwrap(TransitionManager.getBundle(this).getParcelable("user"));
    }

    public static void show(Activity activity, MigrationUser user) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("user", Parcels.wrap(user));
        TransitionManager.startActivity(activity, CompleteMigrationActivity.class, bundle);
    }

    @OnClick(R.id.createAccount)
    public void createAccount() {
        if (validateFields()) {
            final MigrationUser user = getMigrationUser();
            validationAlert.setVisibility(View.GONE);
            com.seltatix.NomNomCoreSDK.Models.User u = new com.seltatix.NomNomCoreSDK.Models.User();
            u.setFirstName(firstName.getText().toString());
            u.setLastName(lastName.getText().toString());
            u.setEmailAddress(emailAddress.getText().toString());
            u.setPushNotificationSubscription(true);
            u.setPassword(password.getText().toString());
            // Keeps digits only, so "(555) 123-4567" becomes "5551234567".
            u.setContactNumber(phoneNumber.getText().toString().replaceAll("[^\\d]+", ""));
            // The birthday comes from the form field, which is prefilled from the migration data.
            u.setBirthday(birthday.getText().toString());
            u.setEmailSubscription(emailSubscription.isChecked());
            u.setPushNotificationSubscription(true);
            u.setTermsAndConditions(isTermsAndConditionsSelected());
            u.setUserRelation(user.userRelations);
            if (favoriteSelectedStore != null) {
                // The favourite is sent as a single store id string, and it is only set when a
                // store was found.
                u.setFavouriteLocations("" + favoriteSelectedStore.getStoreId());
            }
            BirthdayClubActivity.show(u, this);
        } else {
            validationAlert.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected boolean showCrossButtonForBackNavigation() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back does not return to the previous screen: it closes this one and opens the welcome
        // screen.
        finish();
        TransitionManager.startActivity(this, WelcomeActivity.class);
    }

    @Override
    protected void setUpView() {
        setContentView(R.layout.activity_complete_migration);
        ButterKnife.bind(this);
        setTitle(getString(R.string.migrationCompleteTitle));
        addWatcherToPhoneNum();
        addTextWatchersOnPersonName();
        addTextChangeListeners();
        setSignUpButtonState();
        registerReceiver();
        setLabels();
        addTextFocusChangeListener();
        // The password helper text is the changePasswordNewHint format string filled with the
        // number 6.
        password.setHelperText(String.format(getString(R.string.changePasswordNewHint), 6));
        createAccount.setText(R.string.continueBtnText);
        prefillFields();
        setTermsAndConditionSwithcListener();
        setWhiteStatusBar();
    }

    @Override
    protected boolean validateFields() {
        boolean validPassword = validatePassword();
        boolean phonevalidate = validatePhoneNumber();
        boolean favoriteStoreValidate = validateFavoriteStore();
        boolean firstNameValidate = validateFirstName();
        boolean secondNameValidate = validateLastName();
        boolean emailValidate = validateEmail();
        boolean termsAndConditionValidate = isTermsAndConditionsSelected();

        return validPassword && phonevalidate && favoriteStoreValidate && termsAndConditionValidate
            && firstNameValidate && secondNameValidate && emailValidate;
    }

    @Override
    public int getToolBarTitleColor() {
        return R.color.black;
    }

}
