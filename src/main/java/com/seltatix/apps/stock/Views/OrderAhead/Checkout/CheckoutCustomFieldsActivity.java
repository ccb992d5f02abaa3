/*
 * Shows one input for each basket custom field whose scope matches the current delivery mode, then
 * validates and saves them before moving on to checkout. onCreate binds views, registers a
 * basket-submitted receiver that closes the screen once the basket is gone or empty, and builds
 * the inputs. Continue checks each in-scope field, stores its text on the field and saves the list
 * asynchronously through CheckoutService. On success each field value is kept in shared
 * preferences under its id, and CheckoutActivity opens with the guest user from the intent bundle.
 * The row order in fieldLayout must match the order of in-scope fields, because onClick maps them
 * by position.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.rengwuxian.materialedittext.validation.RegexpValidator;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.BasketCustomField;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomCoreSDK.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.NomNomUISDK.Utils.FontsManager;
import com.seltatix.NomNomUISDK.Utils.NomNomUIUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.Generic.CustomTextInputLayout;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.olosdk.OloUtils;

import java.util.Iterator;
import java.util.List;

import org.parceler.Parcels;

import rx.Subscription;

public class CheckoutCustomFieldsActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    @BindView(R.id.continueButton)
    Button continueButton;

    @BindView(R.id.fieldsLayout)
    LinearLayout fieldLayout;

    /**
     * The pending save: it is cancelled before a new save starts and when the activity is
     * destroyed.
     */
    Subscription subscription;

    List<BasketCustomField> basketCustomFields;

    /**
     * One entry per in-scope field, indexed by the position of that field's row in fieldLayout.
     */
    MaterialEditText[] fieldTexts;

    @BindView(R.id.validationAlert)
    LinearLayout validationAlert;

    /**
     * Runs on BasketSubmitted and finishes the screen only when there is no basket or it holds no
     * products.
     */
    BroadcastReceiver basketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Basket basket = CheckoutService.sharedInstance().getBasket();
            if (basket == null || basket.getTotalProductsCount() == 0) {
                finish();
            }
        }
    };

    /**
     * Returns false at the first input whose text is null or empty. Otherwise it returns true,
     * including for an empty array; whitespace-only text counts as filled.
     */
    public boolean fieldsFilled() {
        for (MaterialEditText text : fieldTexts) {
            if (text.getText() != null) {
                if (!text.getText().toString().isEmpty())
                    continue;
            }
            return false;
        }
        return true;
    }

    /**
     * Activated and enabled always change together; when disabled, the content description uses
     * the adaDisabledButton format with the button text, so accessibility services announce the
     * disabled state.
     */
    public void setContinueButtonState(boolean enabled){
        continueButton.setActivated(enabled);
        continueButton.setEnabled(enabled);
        if(enabled){
            continueButton.setContentDescription(continueButton.getText().toString());
        }else
            continueButton.setContentDescription(String.format(getString(R.string.adaDisabledButton),continueButton.getText().toString()));
    }

    /**
     * Scopes are compared as exact strings; the result sizes fieldTexts, so it must use the same
     * test as addCustomFields.
     */
    public int getCustomFieldCountForScope(String scope) {
        int count = 0;
        for (BasketCustomField field : basketCustomFields) {
            if (field.getScope().equals(scope)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Registered on the application context, which is the same context onDestroy uses to
     * unregister it.
     */
    private void registerReceiver() {
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), basketReceiver, NomNomNotificationTypes.BasketSubmitted);
    }

    private void setUpView() {
        Basket basket = CheckoutService.sharedInstance().getBasket();
        // Without a basket nothing is set up: basketCustomFields stays null, no inputs are added
        // and the continue button has no listener.
        if (basket == null) {
            return;
        }
        basketCustomFields = basket.customFields;
        continueButton.setOnClickListener(this);
        prepareViews();
        setTitle(getString(R.string.customFieldTitle));
        addCustomFields();
    }

    private void addCustomFields() {
        Basket basket = CheckoutService.sharedInstance().getBasket();
        if (basket == null) {
            return;
        }
        // Only fields whose scope equals the one derived from the basket's delivery mode get an
        // input.
        String currentScope = OloUtils.getScopeFromMode(basket.getDeliveryMode().val);
        final LayoutInflater inflater = getLayoutInflater();
        fieldTexts = new MaterialEditText[getCustomFieldCountForScope(currentScope)];
        for (BasketCustomField customField : basketCustomFields) {
            if (!customField.getScope().equals(currentScope)) {
                continue;
            }
            // Inflating with attachToRoot false takes layout parameters from fieldLayout; the row
            // is added by hand at the end of the loop.
            View fieldView = inflater.inflate(R.layout.custom_field_layout, this.fieldLayout, false);
            MaterialEditText fieldText = (MaterialEditText) fieldView.findViewById(R.id.fieldText);
            CustomTextInputLayout fieldTextLabel = (CustomTextInputLayout) fieldView.findViewById(R.id.fieldTextLabel);
            fieldTextLabel.setCollapsedTypeface(FontsManager.getInstance().getFont(this, getString(R.string.fontAppMedium)));
            fieldTextLabel.setExpandedTypeface(FontsManager.getInstance().getFont(this, getString(R.string.fontAppMedium)));
            fieldText.setHint(customField.getLabel());
            // The child count before this iteration's addView equals the number of rows already
            // added, so indexes run 0, 1, 2: the third in-scope field goes into fieldTexts[2].
            // This assumes fieldLayout starts with no children.
            fieldTexts[this.fieldLayout.getChildCount()] = fieldText;
            // An empty value falls back to the value saved earlier under "BasketCustomField" plus
            // the field id, for example key BasketCustomField7 for id 7, or to an empty string.
            if (customField.getValue().isEmpty()) {
                customField.setValue(NomNomSharedPreferenceHandler.getString("" + "BasketCustomField" + customField.getId(), ""));
            }
            fieldText.setText(customField.getValue());
            // The listener is attached after setText, so filling in the saved value does not
            // change the button state.
            fieldText.addTextChangedListener(this);
            fieldText.setFloatingLabelText(customField.getLabel());
            // A validator is added only for a non-empty regex; validateField triggers it on
            // continue.
            if (!customField.getValidationRegex().isEmpty()) {
                fieldText.addValidator(new RegexpValidator(getString(R.string.customFieldError), customField.getValidationRegex()));
            }

            this.fieldLayout.addView(fieldView, this.fieldLayout.getChildCount());
        }
    }

    private void prepareViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout_customfields);
        ButterKnife.bind(this);
        registerReceiver();
        setUpView();
    }

    /**
     * Does nothing if there is no pending save or it has already finished.
     */
    private void cancelSubscription() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    private User getGuestUser() {
        Bundle intentBundle = TransitionManager.getBundle(this);
        // Reads the guest user that show placed under "guestUser".
        return Parcels.unwrap(intentBundle.getParcelable("guestUser"));
    }

    private void onSaveFinished(Exception error) {
        // On success every field in the list, in scope or not, is written to preferences under its
        // id key, and then checkout opens. On failure an alert shows the error message and the
        // screen stays open.
        if (error == null) {
            for (BasketCustomField customField : basketCustomFields) {
                NomNomSharedPreferenceHandler.put("BasketCustomField" + customField.getId(), customField.getValue());
            }
            CheckoutActivity.show(this, getGuestUser());
            return;
        }
        NomNomUtils.showErrorAlert(this, error.getMessage());
    }

    /**
     * The loading dialog appears first and any earlier save is cancelled. The completion block
     * dismisses the dialog before handling the result, so the dialog closes on success and on
     * failure.
     */
    void saveCustomFields() {
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        cancelSubscription();
        subscription = AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                CheckoutService.sharedInstance().setCustomFields(basketCustomFields);
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception exception) {
                LoadingDialog.dismiss();
                onSaveFinished(exception);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Walks the fields in list order, and count advances only for in-scope fields so it
        // matches the row index in fieldLayout. The loop stops at the first invalid field, but
        // values of in-scope fields already checked have been written to their field objects by
        // then.
        if (view.equals(continueButton)) {
            NomNomUIUtils.hideSoftKeyboard(this);
            Basket basket = CheckoutService.sharedInstance().getBasket();
            String currentScope = OloUtils.getScopeFromMode(basket.getDeliveryMode().val);
            int count = 0;
            Iterator it = basketCustomFields.iterator();
            while (it.hasNext()) {
                BasketCustomField field = (BasketCustomField) it.next();
                if (field.getScope().equals(currentScope)) {
                    // getChildAt(count) relies on addCustomFields having added rows in this same
                    // order.
                    MaterialEditText text = (MaterialEditText) fieldLayout.getChildAt(count).findViewById(R.id.fieldText);
                    if (!validateField(text)) {
                        validationAlert.setVisibility(View.VISIBLE);
                        return;
                    }
                    field.setValue(text.getText().toString());
                    count++;
                }
            }
            // Every in-scope field passed, so the alert is hidden before the save starts.
            validationAlert.setVisibility(View.GONE);
            saveCustomFields();
        }
    }

    @Override
    protected boolean showCrossButtonForBackNavigation() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * validate() applies any regex validator; if that passes, an empty field is still rejected,
     * with the customFieldError message set on the input and announced to accessibility services.
     */
    public boolean validateField(MaterialEditText text) {
        if (text.validate()) {
            if (text.getText() == null || text.getText().toString().isEmpty()) {
                String message = getString(R.string.customFieldError);
                text.setError(message);
                NomNomUtils.announceAccessibilityEvent(this,message);
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Every edit in any input recomputes whether the continue button is enabled.
     */
    @Override
    public void afterTextChanged(Editable s) {
        setContinueButtonState(fieldsFilled());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver added in onCreate and cancels any save still pending.
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), basketReceiver);
        cancelSubscription();
    }

    /**
     * Does nothing for a null or finishing activity; the bundle is created only when there is a
     * guest user, otherwise null is passed.
     */
    public static void show(Activity activity, User guestUser) {
        if (activity != null && !activity.isFinishing()) {
            Bundle bundle = null;
            if (guestUser != null) {
                bundle = new Bundle();
                bundle.putParcelable("guestUser", Parcels.wrap(guestUser));
            }
            TransitionManager.startActivity(activity, CheckoutCustomFieldsActivity.class, bundle);
        }
    }
}
