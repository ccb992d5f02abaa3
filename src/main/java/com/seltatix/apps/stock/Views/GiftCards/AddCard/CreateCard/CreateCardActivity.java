/*
 * Lets the user choose a design for a new digital gift card, then sends the chosen design and the
 * adapter's card name to the load-amount screen. The EditCardAdapter reports selection changes
 * through setSelected, which turns the done button on or off. When a later screen returns
 * RESULT_OK, that result is handed to this screen's caller and this screen closes.
 */
package com.seltatix.apps.stock.Views.GiftCards.AddCard.CreateCard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Models.StoreValueCardDesign;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.GiftCards.AddCard.BaseSelectCardDesignActivity;
import com.seltatix.apps.stock.Views.GiftCards.AddCard.SelectCardAdapter;
import com.seltatix.apps.stock.Views.GiftCards.EditCard.EditCardAdapter;
import com.seltatix.apps.stock.Views.GiftCards.Reload.SelectLoadAmountActivity;

public class CreateCardActivity extends BaseSelectCardDesignActivity implements SelectCardAdapter.CardSelectionCallback {

    @BindView(R.id.background)
    ImageView background;
    @BindView(R.id.doneBtn)
    Button doneBtn;

    public static void show(Activity activity) {
        show(activity, null);
    }

    public static void show(Activity activity, Bundle bundle) {
        // Starts this screen for a result under request code 123, so the caller receives whatever
        // onActivityResult forwards.
        TransitionManager.startActivityForResult(activity, CreateCardActivity.class, bundle, 123);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK is forwarded whatever the request code, so a card created further along
        // the flow reaches the first caller. Other results leave the user here to pick again.
        if (resultCode == RESULT_OK) {
            setResult(resultCode, data);
            this.finish();
        }
    }

    @OnClick(R.id.doneBtn)
    public void onClick() {
        StoreValueCardDesign selectedCardDesign = adapter.getSelectedDesign();
        // If no design has been chosen yet, the tap does nothing.
        if (selectedCardDesign == null) {
            return;
        }
        // The cast holds because setAdapter always installs an EditCardAdapter; the card name is
        // read from the adapter, not from a field on this screen.
        SelectLoadAmountActivity.show(this, ((EditCardAdapter) adapter).getCardName(), selectedCardDesign);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_design);
        setTitle(getString(R.string.giftCardNewDigitalTitle));
        // Binding must follow setContentView because it looks up views in the inflated layout;
        // doneBtn can only be used after it.
        ButterKnife.bind(this);
        setUpRecyclerView();
        doneBtn.setText(R.string.giftCardCreateDone);
    }

    @Override
    protected void setAdapter() {
        adapter = new EditCardAdapter(this, valueCardDesignList);
        adapter.setCardSelectionCallback(this);
    }

    @Override
    public void setSelected(boolean isSelected) {
        // The adapter calls this when the selection changes. All three flags move together, so the
        // button both looks and acts disabled until a design is picked.
        doneBtn.setClickable(isSelected);
        doneBtn.setEnabled(isSelected);
        doneBtn.setActivated(isSelected);
    }

}
