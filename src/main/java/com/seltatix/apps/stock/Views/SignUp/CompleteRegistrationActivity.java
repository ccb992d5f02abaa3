/*
 * Collects the details an already authenticated user is still missing before entering the app. The
 * name and password fields are hidden, and the email field is shown only when a secondary address
 * is needed. The favourite store is chosen through SelectFavoriteStoreActivity. createAccount
 * fills the logged-in User with the form values in the background. Facebook users then go on to
 * BirthdayClubActivity without a save here. Other users are saved through UserService and sent to
 * their start screen. Backing out clears the session and returns to the welcome screen.
 */
package com.seltatix.apps.stock.Views.SignUp;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.Analytics.Analytics;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.FavoriteStore.SelectFavoriteStoreActivity;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.stock.Views.Welcome.WelcomeActivity;

public class CompleteRegistrationActivity extends SignUpActivity {

    @BindView(R.id.reqText)
    TextView reqText;

    @BindView(R.id.favoriteStore)
    NomNomTextView favoriteStore;

    /**
     * Request code passed with the store picker launch, so that picker's result can be told apart
     * from other activity results.
     */
    private int selectStoreRequestCode = 8091;

    private void setupFavoriteStoreClick() {
        favoriteStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TransitionManager.startActivityForResult(CompleteRegistrationActivity.this, SelectFavoriteStoreActivity.class, null, selectStoreRequestCode);
            }
        });
    }

    private void updateFieldVisibility() {
        firstName.setVisibility(View.GONE);
        lastName.setVisibility(View.GONE);
        password.setVisibility(View.GONE);
        if (!requiresSecondaryEmail())
            emailAddress.setVisibility(View.GONE);
        else
            emailAddress.setVisibility(View.VISIBLE);
    }

    /**
     * True only for an authenticated user whose stored birthday is null or empty. Without a
     * session it returns false, so createAccount never writes the birthday field.
     */
    private boolean isBirthdayMissing() {
        boolean isMigratedFB = UserService.sharedInstance().isUserAuthenticated();
        if (isMigratedFB) {
            String bDay = UserService.sharedInstance().getLoggedInUser().getBirthday();
            return (bDay == null || bDay.isEmpty());
        }
        return false;
    }

    /**
     * Needs a session, a primary email containing the signUpEmailRequirePunchh string, and a
     * secondary email that is null, empty or also contains that string. A secondary address
     * without it means no further email is asked for.
     */
    private boolean requiresSecondaryEmail() {
        boolean isMigratedFB = UserService.sharedInstance().isUserAuthenticated();
        if (isMigratedFB) {
            User who = UserService.sharedInstance().getLoggedInUser();
            String email = who.getEmailAddress();
            String secondaryEmail = who.getSecondaryEmailAddress();
            return (email != null && email.contains(getString(R.string.signUpEmailRequirePunchh))
                && (secondaryEmail == null || secondaryEmail.isEmpty() || secondaryEmail.contains(getString(R.string.signUpEmailRequirePunchh))));
        }
        return false;
    }

    private void showMoreInfoRequest() {
        // The request text is only set when a user is logged in, otherwise reqText keeps its
        // layout text.
        User user = UserService.sharedInstance().getLoggedInUser();
        if (user != null) {
            String needMoreInfoText = getString(R.string.signUpNeedMoreInfo);
            reqText.setText(needMoreInfoText);
        }
    }

    @OnClick(R.id.createAccount)
    public void createAccount() {
        if (validateFields()) {
            validationAlert.setVisibility(View.GONE);
            User u = UserService.sharedInstance().getLoggedInUser();
            // Edits the session's user object directly and falls back to a blank User when there
            // is no session.
            if (u == null) u = new User();
            // Each optional value is written only when its condition holds. The phone is stored
            // digits-only, and the secondary email and birthday only when those checks say they
            // are needed.
            if (validatePhoneNumber())
                u.setContactNumber(phoneNumber.getText().toString().replaceAll("[^\\d]+", ""));
            if (requiresSecondaryEmail())
                u.setSecondaryEmailAddress(emailAddress.getText().toString());
            if (isBirthdayMissing())
                u.setBirthday(getBirthday());
            u.setEmailSubscription(emailSubscription.isChecked());
            u.setPushNotificationSubscription(true);
            u.setTermsAndConditions(isTermsAndConditionsSelected());
            if (favoriteSelectedStore != null) {
                u.setFavouriteLocations("" + favoriteSelectedStore.getStoreId());
            }

            LoadingDialog.show(this, getString(R.string.pleaseWait));
            final User userToSave = u;
            AsyncLoader.load(new AsyncLoader.SyncBlock() {
                @Override
                public void run() throws Exception {
                    // The Facebook path records a login timestamp and a "facebook" sign-up event,
                    // then defers saving to BirthdayClubActivity. The other path calls updateUser
                    // first, so if updateUser throws, the routing and finish are skipped and the
                    // error is shown instead.
                    if (userToSave.isFacebookUser()) {
                        NomNomUtils.setLoginTimeStamp();
                        Analytics.getInstance().trackSignUp(userToSave.getEmailAddress(), "facebook", NomNomUtils.loginTimeStamp);
                        BirthdayClubActivity.show(userToSave, CompleteRegistrationActivity.this);
                    } else {
                        UserService.sharedInstance().updateUser(userToSave);
                        NomNomUtils.proceedUserToCorrectStartScreen(CompleteRegistrationActivity.this);
                        finish();
                    }
                }
            }, new AsyncLoader.CompletionBlock() {
                @Override
                public void run(Exception exception) {
                    // The loading dialog opened before the background block is always dismissed
                    // here, whether or not an exception occurred.
                    LoadingDialog.dismiss();
                    if (exception != null) {
                        NomNomUtils.showErrorAlert(CompleteRegistrationActivity.this, exception);
                    }
                }
            });
        } else {
            validationAlert.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected boolean isAllRequiredFieldsFilled() {
        // Email only counts when a secondary address is required. A chosen favourite store and
        // checked terms are always needed.
        return ((!requiresSecondaryEmail() || !emailAddress.getText().toString().isEmpty()) && (favoriteSelectedStore != null) && termsAndConditions.isChecked());
    }


    @Override
    public void onBackPressed() {
        // Leaving this screen logs the partly registered user out before returning to the welcome
        // screen.
        UserService.sharedInstance().clearUserSession();
        TransitionManager.startActivity(this, WelcomeActivity.class);
        finish();
    }

    @Override
    public void setCrossButtonIfRequired() {
        setNavigationIcon(R.drawable.back_btn_black);
    }

    @Override
    protected void setUpView() {
        setContentView(R.layout.activity_complete_registration);
        ButterKnife.bind(this);
        enableBackButton(true);
        setTitle(getString(R.string.signUpCompleteTitle));
        addWatcherToPhoneNum();
        showMoreInfoRequest();
        updateFieldVisibility();
        setLabels();
        setupFavoriteStoreClick();
        setTermsAndConditionSwithcListener();
        addTextFocusChangeListener();
        addTextChangeListeners();
        setSignUpButtonState();
        registerReceiver();
    }

    @Override
    protected boolean validateFields() {
        boolean emailValidate = true;
        if (requiresSecondaryEmail())
            emailValidate = validateEmail();
        boolean phonevalidate = validatePhoneNumber();
        boolean isTermsValidated = isTermsAndConditionsSelected();
        return emailValidate && phonevalidate && isTermsValidated;
    }

    @Override
    public int getToolBarTitleColor() {
        return R.color.black;
    }

}
