/*
 * Lets the user enter special instructions for a basket and returns them to the caller. show
 * bundles the basket, any earlier text and a request code, then starts the screen for a result,
 * and setUpView fills the field with the earlier text. Applying writes the text into the basket's
 * custom field whose scope matches a configured string and sends it through CheckoutService. On
 * success it returns the text with Constants.SpecialInstructionsResultCode and finishes.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Basket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.Constants;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;

import org.parceler.Parcels;

import timber.log.Timber;

public class AddSpecialInstructionsActivity extends BaseActivity {

    @BindView(R.id.specialInstruction)
    EditText specialInstructionViewHolder;

    //return special instruction form bundle
    private String getSpecialInstructions() {
        // This may be null if show was passed null, so setUpView checks it before using it.
        return TransitionManager.getBundle(this).getString("specialInst");
    }

    //return the  basket from bundle
    private Basket getBasket() {
        Bundle bundle = TransitionManager.getBundle(this);
        return Parcels.unwrap(bundle.getParcelable("basket"));
    }

    // setup the view
    private void setUpView() {
        // set title
        setTitle(R.string.applySpecialInstructionsTitle);

        // Populate edit text with special instruction if present before
        String specialInstructions = getSpecialInstructions();
        //Apply instruction only if they are not empty
        if (specialInstructions != null && !specialInstructions.isEmpty())
            specialInstructionViewHolder.setText(specialInstructions);

    }

    //show current activity
    public static void show(Activity activity, Basket basket, String specialInst, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("basket", Parcels.wrap(basket));
        bundle.putString("specialInst", specialInst);
        TransitionManager.startActivityForResult(activity, AddSpecialInstructionsActivity.class, bundle, requestCode);
    }

    @OnClick(R.id.applySpecialInstructionsButton)
    public void applySpecialInstructions() {
        Basket basket = getBasket();
        // An empty entry and a basket without a custom fields list both stop here with the same
        // message on the field and an announcement, before any dialog or request.
        if (specialInstructionViewHolder.getText().toString().isEmpty() || basket.customFields == null) {
            specialInstructionViewHolder.setError(getString(R.string.applySpecialInstructionsText));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.applySpecialInstructionsText));
            return;
        } else {
            // Clearing the error once input passes removes any message left from an earlier failed
            // attempt.
            specialInstructionViewHolder.setError(null);
        }

        LoadingDialog.show(this, getString(R.string.loading_adding_special_instructions_message));
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                // Only the first field whose scope equals the specialInstructionsCustomFieldScope
                // string, ignoring case, is updated and sent. If none matches, the block ends
                // without a service call and the flow still reports success.
                for (int i = 0; i < basket.customFields.size(); i++) {
                    if (basket.customFields.get(i).getScope().equalsIgnoreCase(getString(R.string.specialInstructionsCustomFieldScope))) {
                        // The value is set on the basket's own field object before it is sent, so
                        // that basket instance also holds the new text.
                        basket.customFields.get(i).setValue(specialInstructionViewHolder.getText().toString());
                        CheckoutService.sharedInstance().setCustomField(basket.customFields.get(i));
                        break;
                    }
                }
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception error) {
                LoadingDialog.dismiss();
                // A failure logs the error, shows a fixed message and keeps the screen open with
                // the entered text.
                if (error != null) {
                    Timber.e(error);
                    NomNomAlertViewUtils.showAlert(AddSpecialInstructionsActivity.this, getString(R.string.unable_to_add_special_instructions_message));
                } else {
                    Intent intent = new Intent();
                    // The caller reads the text back under the specialInstructionResultKey string
                    // and receives SpecialInstructionsResultCode as the result code, not
                    // RESULT_OK.
                    intent.putExtra(getString(R.string.specialInstructionResultKey), specialInstructionViewHolder.getText().toString());
                    setResult(Constants.SpecialInstructionsResultCode, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_special_instruction);
        ButterKnife.bind(this);
        setUpView();
    }
}
