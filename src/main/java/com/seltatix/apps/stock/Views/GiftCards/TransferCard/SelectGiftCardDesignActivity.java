/*
 * Lets the user pick a gift card design before buying one. The adapter built in setAdapter reports
 * selection changes through setSelected, which turns the done button on or off, and a tap on done
 * opens SelectLoadAmountActivity with the chosen design. A successful result coming back is passed
 * on to this activity's caller and the screen closes.
 */
package com.seltatix.apps.stock.Views.GiftCards.TransferCard;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Models.StoreValueCardDesign;
import com.seltatix.NomNomUISDK.Utils.NomNomUIUtils;
import com.seltatix.NomNomUISDK.Views.VerticalSpacesGridItemDecoration;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.GiftCards.AddCard.BaseSelectCardDesignActivity;
import com.seltatix.apps.stock.Views.GiftCards.AddCard.SelectCardAdapter;
import com.seltatix.apps.stock.Views.GiftCards.Reload.SelectLoadAmountActivity;

public class SelectGiftCardDesignActivity extends BaseSelectCardDesignActivity implements SelectCardAdapter.CardSelectionCallback {
    @BindView(R.id.doneBtn)
    Button doneBtn;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        /**
         * Forward a successful result to the calling activity.
         */
        if (resultCode == RESULT_OK) {
            // Any request code counts; results other than RESULT_OK leave this screen open.
            setResult(resultCode, data);
            finish();
        }
    }

    @OnClick(R.id.doneBtn)
    public void onClick() {
        StoreValueCardDesign design = adapter.getSelectedDesign();
        // With nothing selected the tap does nothing.
        if (design != null)
            SelectLoadAmountActivity.show(this, design);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_choose_design);
        setTitle(getString(R.string.giftCardDesignTitle));
        ButterKnife.bind(this);
        setUpRecyclerView();
        doneBtn.setText(R.string.giftCardDesignDone);
    }

    @Override
    public void setSelected(boolean b) {
        // Clickable, enabled and activated are kept in step so the button both looks and behaves
        // selected or unselected.
        doneBtn.setClickable(b);
        doneBtn.setEnabled(b);
        doneBtn.setActivated(b);
    }

    @Override
    protected void setAdapter() {
        // adapter and valueCardDesignList belong to the base class; this activity registers itself
        // to receive the selection callback.
        adapter = new SelectCardAdapter(this, valueCardDesignList);
        adapter.setCardSelectionCallback(this);
    }

    @Override
    protected void setRecyclerViewDecoration() {
        recyclerView.addItemDecoration(new VerticalSpacesGridItemDecoration(NomNomUIUtils.dpToPx(10), NomNomUIUtils.dpToPx(15), false, false));
    }

    @Override
    protected int getColumnSpanSize(int viewType) {
        // Every view type spans one column, so no item stretches across the grid.
        return 1;
    }
}
