/*
 * Lets the user rename a stored-value card and pick another design, then saves both through
 * StoreValueCardService. The card arrives wrapped under "card" in the bundle that show() builds,
 * and getCard re-reads it from TransitionManager's bundle each time it is called. onCreate binds
 * views, builds the recycler view, then applyCardData seeds the EditCardAdapter with the current
 * name and cached design. The adapter reports whether its input is valid through setSelected, and
 * this class further holds the done button off until the input differs from the stored card.
 */
package com.seltatix.apps.stock.Views.GiftCards.EditCard;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCardDesign;
import com.seltatix.NomNomCoreSDK.Service.StoreValueCardService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.GiftCards.AddCard.BaseSelectCardDesignActivity;
import com.seltatix.apps.stock.Views.GiftCards.AddCard.SelectCardAdapter;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;

import org.parceler.Parcels;

import timber.log.Timber;

public class EditCardActivity extends BaseSelectCardDesignActivity implements SelectCardAdapter.CardSelectionCallback {

    @BindView(R.id.background)
    ImageView background;

    @BindView(R.id.doneBtn)
    Button doneBtn;

    /**
     * Unwraps a new copy on every call, so edits made in the adapter never change what this
     * returns.
     */
    private StoreValueCard getCard() {
        Bundle bundle = TransitionManager.getBundle(this);
        StoreValueCard card = Parcels.unwrap(bundle.getParcelable("card"));
        return card;
    }

    private EditCardAdapter getEditAdapter() {
        return (EditCardAdapter) adapter;
    }

    /**
     * Compares editor state with the stored card. For example, a card with no name is shown with
     * the default label, so an untouched editor matches originalName and nameChanged is false. A
     * null editor name or no selected design both count as unchanged.
     */
    private boolean hasChanges() {
        StoreValueCard card = getCard();

        // The editor name is compared with the name it was filled with, using the default label
        // for an unnamed card.
        String originalName = card.getCardName() == null || card.getCardName().isEmpty() ? getString(R.string.giftCardDefault) : card.getCardName();
        boolean nameChanged = getEditAdapter().getCardName() != null && !originalName.equals(getEditAdapter().getCardName());
        boolean designChanged = adapter.getSelectedDesign() != null && card.getDesignId() != adapter.getSelectedDesign().getDesignId();

        return nameChanged || designChanged;
    }

    private void applyCardData(){

        StoreValueCard card = getCard();
        if (card == null){
            finish();
        }

        String cardName;
        if (card.getCardName() == null || card.getCardName().isEmpty()) {
            cardName = getString(R.string.giftCardDefault);
        } else {
            cardName = card.getCardName();
        }
        // setName also runs the adapter's enableSelectButton, which calls back into setSelected
        // before the design below is applied.
        getEditAdapter().setName(cardName);
        long designId = card.getDesignId();

        try {
            // The design is looked up in cached data only; a failure is logged and the adapter
            // keeps whatever design it had selected.
            StoreValueCardDesign design = StoreValueCardService.sharedInstance().getCardDesign(designId, DataOrigin.CachedData);
            adapter.setSelectedDesign(design);
        } catch (Exception e) {
            Timber.e(e);
        }
        // Rebinding lets the header row push the stored name into its text field.
        adapter.notifyDataSetChanged();

    }


    public static void show(Activity activity, StoreValueCard card) {
        Bundle bundle = new Bundle();

        Parcelable wrapped = Parcels.wrap(card);
        bundle.putParcelable("card", wrapped);
        TransitionManager.startActivity(activity, EditCardActivity.class, bundle);
    }

    @OnClick(R.id.doneBtn)
    public void onClick() {
        final StoreValueCard card = getCard();
        // The loading dialog is dismissed in the completion block whether the update succeeded or
        // failed.
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                StoreValueCardDesign design = adapter.getSelectedDesign();
                // The card's existing preferred flag is passed through unchanged, so only the name
                // and design are updated.
                StoreValueCardService.sharedInstance().updateCard(card, design, getEditAdapter().getCardName(), card.isPreferred());
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception exce) {
                LoadingDialog.dismiss();
                if (exce != null) {
                    NomNomUtils.showErrorAlert(EditCardActivity.this, exce);
                } else {
                    // On success the screen closes as if Back were pressed.
                    onBackPressed();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_card);
        setTitle(getString(R.string.giftCardEditTitle));
        ButterKnife.bind(this);

        setUpRecyclerView();
        doneBtn.setActivated(true);

        applyCardData();

    }

    @Override
    protected void setAdapter() {
        // Registering this activity as the callback makes the adapter's enableSelectButton reach
        // setSelected below.
        adapter = new EditCardAdapter(this, valueCardDesignList);
        ((EditCardAdapter) adapter).setCardSelectionCallback(this);
    }

    @Override
    public void setSelected(boolean selected) {
        // Valid input is still refused when nothing differs; for example, re-selecting the card's
        // current design with the same name leaves the button disabled.
        if (!hasChanges()){
            selected = false;
        }
        doneBtn.setClickable(selected);
        doneBtn.setEnabled(selected);
    }
}
