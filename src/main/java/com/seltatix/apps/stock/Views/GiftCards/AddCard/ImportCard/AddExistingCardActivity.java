/*
 * Collects a gift card's number and security code, checks that neither is empty, and passes both
 * to the design-selection screen that imports the card. CardNumberFormatter regroups the card
 * number as it is typed; it records the cursor position and text length before each edit and uses
 * them to place the cursor afterwards. This screen starts itself and the next screen with one
 * shared request code. When the next screen returns RESULT_OK, the result goes to this screen's
 * caller and this screen closes.
 */
package com.seltatix.apps.stock.Views.GiftCards.AddCard.ImportCard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomUISDK.Utils.CreditCardUtil;
import com.seltatix.NomNomUISDK.Utils.FormValidator;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;

public class AddExistingCardActivity extends BaseActivity implements TextWatcher {

    /**
     * Used both to start this screen and to start ImportSelectCardDesignActivity, so
     * onActivityResult can recognise results from the latter.
     */
    private static final int REQUEST_CODE = 211;
    @BindView(R.id.cardNumber)
    EditText cardNumber;
    @BindView(R.id.securityCode)
    EditText securityCode;
    @BindView(R.id.addCard)
    Button addCard;

    @Override
    protected boolean showCrossButtonForBackNavigation() {
        return true;
    }

    public static void show(Activity activity, Bundle bundle) {
        TransitionManager.startActivityForResult(activity, AddExistingCardActivity.class, bundle, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the import screen are handled. On success the result is passed up and
        // the screen closes through back navigation.
        if (REQUEST_CODE == requestCode) {
            if (resultCode == RESULT_OK) {
                setResult(resultCode, data);
                this.onBackPressed();
            }
        }
    }


    @OnClick(R.id.addCard)
    public void onClick() {
        if (!validateFields()) {
            return;
        }
        // Reuses the bundle TransitionManager returns for this activity, so its extras travel on
        // to the next screen with the card details; a new bundle is made when there is none.
        Bundle bundle=TransitionManager.getBundle(this);
        if(bundle==null){
            bundle=new Bundle();
        }
        // Both values pass through FormValidator.removeWhiteSpaces. These keys are the ones
        // ImportSelectCardDesignActivity reads back from its extras.
        bundle.putString("CARD_NUM", getCardNumber());
        bundle.putString("SECURITY_CODE", getSecurityCode());
        TransitionManager.startActivityForResult(this, ImportSelectCardDesignActivity.class, bundle, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_existing_card);
        ButterKnife.bind(this);
        setTitle(getString(R.string.giftCardAddExistingTitle));
        setupTextWatchers();
        updateAddButton();
    }

    private boolean validateFields() {
        // Both fields are checked even if the first one fails, so every empty field gets its own
        // inline error and spoken announcement in a single pass.
        boolean isValid = true;
        if (!hasCardNumber()) {
            isValid = false;
            cardNumber.setError(getString(R.string.validateNeedCardNumber));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.validateNeedCardNumber));
        }
        if(!hasSecurityCode()) {
            isValid = false;
            securityCode.setError(getString(R.string.validateNeedPin));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.validateNeedPin));
        }
        return isValid;
    }

    private String getCardNumber() {
        return FormValidator.removeWhiteSpaces(cardNumber.getText().toString());
    }

    private String getSecurityCode() {
        return FormValidator.removeWhiteSpaces(securityCode.getText().toString());
    }

    private boolean hasCardNumber() {
        return !getCardNumber().isEmpty();
    }

    private boolean hasSecurityCode() {
        return !FormValidator.removeWhiteSpaces(securityCode.getText().toString()).isEmpty();
    }

    private void updateAddButton() {
        // This only ever sets the button to activated; empty fields are caught by validateFields
        // when the button is tapped.
        addCard.setActivated(true);
    }

    private void setupTextWatchers() {
        cardNumber.addTextChangedListener(this);
        // Two watchers listen to the card number: this activity, and the formatter that rewrites
        // the text.
        cardNumber.addTextChangedListener(new CardNumberFormatter(cardNumber));
        securityCode.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        updateAddButton();
    }

    private static class CardNumberFormatter implements TextWatcher {

        EditText editText;


        int previousCursor = 0;
        int previousLength = 0;
        boolean isDeleting = false;

        public CardNumberFormatter(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Recorded before each edit so that afterTextChanged can compare against the text as
            // it was.
            previousCursor = editText.getSelectionEnd();
            previousLength = editText.getText().length();
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String text = editText.getText().toString();
            String formatted = CreditCardUtil.formatCreditCard(FormValidator.removeWhiteSpaces(text), " ", 4);
            // An edit counts as a deletion when the formatted text is shorter than the text before
            // the edit.
            isDeleting = previousLength > formatted.length();

            // setText here fires the watchers again. On that second pass the text already equals
            // its formatted form, so this check stops the recursion.
            if (!text.equals(formatted)) {
                editText.setText(formatted);
                // If the cursor sat just before the last character, it moves to the end of the new
                // text.
                if (previousCursor==formatted.length()-1){
                    editText.setSelection(editText.getText().length());
                }else if (previousCursor<formatted.length()) {
                    // When not deleting, a cursor position divisible by 5 moves one step further.
                    // For example, a previous cursor of 10 in a 12-character result ends at 11.
                    // Otherwise the old position is kept.
                    if(previousCursor%5==0 && !isDeleting){
                        editText.setSelection(previousCursor+1);
                    }else {
                        editText.setSelection(previousCursor);
                    }
                }else {
                    // If the old cursor lies beyond the new text, it is placed one position back,
                    // but never past the end of the new text.
                    editText.setSelection(Math.min(previousCursor - 1, formatted.length()));
                }
            }

        }
    }
}
