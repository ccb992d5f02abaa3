/*
 * Lets the user pick a design for an existing gift card, then imports that card on a background
 * thread. The card number and security code come from the intent extras that
 * AddExistingCardActivity writes. A loading dialog stays up during the import. On success the card
 * is wrapped into the result intent. If the bundle flags a transfer, the card is returned at once;
 * otherwise analytics are recorded and a balance alert is shown first. Failures appear as error
 * alerts, and a PunchhException is replaced with a card-validation message.
 */
package com.seltatix.apps.stock.Views.GiftCards.AddCard.ImportCard;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCardDesign;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Service.StoreValueCardService;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.PunchhSDK.Utils.PunchhException;
import com.seltatix.apps.stock.Analytics.Analytics;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.GiftCards.AddCard.BaseSelectCardDesignActivity;
import com.seltatix.apps.stock.Views.GiftCards.AddCard.SelectCardAdapter;
import com.seltatix.apps.stock.Views.GiftCards.EditCard.EditCardAdapter;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;

import org.parceler.Parcels;

public class ImportSelectCardDesignActivity extends BaseSelectCardDesignActivity implements SelectCardAdapter.CardSelectionCallback {

    @BindView(R.id.background)
    ImageView background;
    @BindView(R.id.doneBtn)
    Button doneBtn;

    private boolean isTransferringCard() {
         // Reads the transfer flag from the bundle TransitionManager returns for this activity; a
         // missing key reads as false.
         return TransitionManager.getBundle(this).getBoolean("transferringCard");
    }

    @OnClick(R.id.doneBtn)
    public void onClick() {
        Bundle bundle = getIntent().getExtras();
        // Without extras there is no card number or code to import, so the tap is ignored.
        if (bundle == null) {
            return;
        }
        final String cardNum = bundle.getString("CARD_NUM");
        final String securityCode = bundle.getString("SECURITY_CODE");
        final StoreValueCardDesign selectedCardDesign = adapter.getSelectedDesign();
        if (selectedCardDesign == null) {
            return;
        }
        // The completion block below dismisses this dialog.
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                final StoreValueCard card = StoreValueCardService.sharedInstance().importCard(selectedCardDesign, cardNum, securityCode, ((EditCardAdapter) adapter).getCardName(),
                        DataOrigin.CachedData);
                // The imported card only exists inside this block, so building the result and any
                // dialog is posted back to the UI thread from here.
                AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception e) {
                        final Intent intent = new Intent();
                        intent.putExtra("card", Parcels.wrap(card));
                        // During a transfer, the caller gets the card back immediately, with no
                        // alert and no analytics.
                        if(isTransferringCard()){
                            setResult(RESULT_OK, intent);
                            onBackPressed();
                        }else{
                            final User user = UserService.sharedInstance().getLoggedInUser();
                            // Analytics are skipped when no user is logged in, but the alert is
                            // still shown.
                            if(user!=null) {
                                Analytics.getInstance().trackImportCard(card.getCardId(), user.getEmailAddress(), card.getBalance());
                            }
                            // The balance is formatted with 2 as the minimum number of fraction
                            // digits, then inserted into the localized message.
                            String msg = String.format(getString(R.string.giftCardImport), FormatterMap.getStringWithMinFractionDigits(card.getBalance(), 2));
                            NomNomAlertViewUtils.showAlert(ImportSelectCardDesignActivity.this, msg, getString(R.string.resultSuccess), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The result is set and the screen closes only after the user
                                    // acknowledges the alert.
                                    setResult(RESULT_OK, intent);
                                    onBackPressed();
                                }
                            }, false);
                        }

                    }
                });

            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception e) {
                LoadingDialog.dismiss();
                if (e != null) {
                    // Errors of this type show a fixed card-validation message instead of their
                    // own text; all other errors are shown as they are.
                    if (e instanceof PunchhException) {
                        NomNomUtils.showErrorAlert(ImportSelectCardDesignActivity.this, new Exception(getString(R.string.giftCardValidateError)));
                    } else {
                        NomNomUtils.showErrorAlert(ImportSelectCardDesignActivity.this, e);
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_design);
        setTitle(getString(R.string.giftCardDesignTitle));
        ButterKnife.bind(this);
        setUpRecyclerView();
        doneBtn.setText(R.string.giftCardImportDone);
    }

    @Override
    protected void setAdapter() {
        adapter = new EditCardAdapter(this, valueCardDesignList);
        adapter.setCardSelectionCallback(this);
    }

    @Override
    public void setSelected(boolean isSelected) {
        doneBtn.setClickable(isSelected);
        doneBtn.setEnabled(isSelected);
        doneBtn.setActivated(isSelected);
    }

}
