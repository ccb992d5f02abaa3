/*
 * Lets the user name the current basket and save it as a favorite order. show packs the basket
 * into a bundle and starts the screen, and onCreate binds the views and runs setUpView, which
 * disables the done button and watches the name field. Every text change enables or disables the
 * button. onClick validates the name, shows a loading dialog and sends the basket and name to
 * OrderService through AsyncLoader, then closes the screen on success or shows an error.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Basket;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Service.OrderService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.CapitalizeTextWatcher;
import com.seltatix.NomNomUISDK.Utils.FontsManager;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.Generic.CustomTextInputLayout;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;

import org.parceler.Parcels;

public class AddFavoriteOrderActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.orderNameLabel)
    CustomTextInputLayout orderNameLabel;
    @BindView(R.id.orderName)
    MaterialEditText orderName;
    @BindView(R.id.doneBtn)
    Button doneBtn;


    // whether the order name is empty
    private boolean isOrderNameEmpty() {
        // The text is read live on each call, so the result reflects the field's current content;
        // a name of only spaces counts as non-empty.
        return this.orderName.getText().toString().isEmpty();
    }


    // Toggle for the done button
    private void updateDoneButtonState(boolean enabled) {
        this.doneBtn.setEnabled(enabled);
        this.doneBtn.setActivated(enabled);

        if (enabled) {
            doneBtn.setContentDescription(doneBtn.getText().toString());
        }
        else {
            // When disabled, the content description is the adaDisabledButton format string filled
            // with the button label, rather than the bare label.
            doneBtn.setContentDescription(String.format(getString(R.string.adaDisabledButton), doneBtn.getText().toString()));
        }
    }

    // apply label font
    private void applyLabelFont() {
        Typeface typeface = FontsManager.getInstance().getFont(this, getString(R.string.fontAppMedium));
        this.orderNameLabel.setCollapsedTypeface(typeface);
    }

    //return the basket from bundle
    private Basket getBasket() {
        Bundle bundle = TransitionManager.getBundle(this);
        // The bundle must carry a wrapped Basket under the key "basket", exactly as show puts it
        // there.
        return Parcels.unwrap(bundle.getParcelable("basket"));
    }

    private void setUpView() {
        // set done button state {disabled}
        updateDoneButtonState(false);

        orderName.addTextChangedListener(new CapitalizeTextWatcher(orderName));
        // Registering this activity as a watcher makes afterTextChanged run on every edit of the
        // name field.
        orderName.addTextChangedListener(this);

        // set label font
        applyLabelFont();
    }

    //show the current activity
    public static void show(Activity activity, Basket basket) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("basket", Parcels.wrap(basket));

        TransitionManager.startActivity(activity, AddFavoriteOrderActivity.class, bundle);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // For example, typing "a" enables the button, and deleting it again disables it.
        updateDoneButtonState(!isOrderNameEmpty());
    }

    @OnClick(R.id.doneBtn)
    public void onClick() {
        // checking the validation
        if (isOrderNameEmpty()) {
            orderName.setError(getString(R.string.mandatory_warning));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.mandatory_warning));
            return;
        }
        // Once the name is valid, any error left from an earlier attempt is cleared by setting it
        // to an empty string.
        if (!(orderName.getError() == null || orderName.getError().toString().isEmpty())) {
            orderName.setError("");
        }

        LoadingDialog.show(this, getString(R.string.pleaseWait));
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                //api call for adding the basket to favorite
                String name = orderName.getText().toString();
                // getBasket reads the bundle again each time this block runs, and the name is
                // taken from the field at that moment.
                OrderService.sharedInstance().addToFavoriteOrders(getBasket(), name);
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception error) {
                LoadingDialog.dismiss();
                if (error == null) {
                    // On success the screen closes through onBackPressed, with no result set for
                    // the caller.
                    onBackPressed();
                } else {
                    NomNomUtils.showErrorAlert(AddFavoriteOrderActivity.this, error);
                }
            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_favorite_order);
        ButterKnife.bind(this);

        // set the title
        this.setTitle(getString(R.string.favoriteOrderTitle));

        // set up the view
        setUpView();
    }
}
