/*
 * Binds the empty-state row of the gift card list. Two buttons open the import and create-card
 * screens, and an underlined link opens the pay-and-earn help. A tooltip points at the create
 * button until the user dismisses it. The shared preference flag PrefCreateCardClicked records
 * that dismissal. The flag is set by tapping the tooltip, or by tapping the create button, which
 * also removes the tooltip through removeToolTip. A tooltip appears on a newly built holder only
 * while the flag is still false.
 */
package com.seltatix.apps.stock.Views.GiftCards.GiftCards;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nhaarman.supertooltips.ToolTip;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;
import com.nhaarman.supertooltips.ToolTipView;
import com.seltatix.NomNomCoreSDK.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.NomNomUISDK.Utils.TextViewUtils;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.CheckIn.PayAndEarnHelpActivity;
import com.seltatix.apps.stock.Views.GiftCards.AddCard.CreateCard.CreateCardActivity;
import com.seltatix.apps.stock.Views.GiftCards.AddCard.ImportCard.AddExistingCardActivity;

public class NoGiftCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Used both to start the follow-up screens and to check in onClick whether the screen is
     * closing.
     */
    Activity activity = null;
    /**
     * Holds the tooltip only when showFirstTimeTooltip displayed one; otherwise it stays null,
     * which removeToolTip checks before touching it.
     */
    ToolTipView toolTipView = null;


    public NoGiftCardViewHolder(Activity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        (itemView.findViewById(R.id.importGiftCard)).setOnClickListener(this);
        Button btn = itemView.findViewById(R.id.createNewCard);
        btn.setOnClickListener(this);
        setUpPayAndEarn(itemView);
        // Runs last because it anchors the tooltip to the create button found just above.
        showFirstTimeTooltip(itemView, btn);
    }

    private void setUpPayAndEarn(View itemView) {
        TextView payAndEarn = itemView.findViewById(R.id.payAndEarn);
        TextViewUtils.underlineTextView(payAndEarn);
        payAndEarn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PayAndEarnHelpActivity.show(activity);
            }
        });
    }

    private void showFirstTimeTooltip(View view, View btn) {
        ToolTipRelativeLayout toolTipRelativeLayout = view.findViewById(R.id.activity_main_tooltipRelativeLayout);
        // The flag defaults to false, so the tooltip shows until the flag is written; once it is
        // true this method does nothing and toolTipView stays null.
        boolean hasCreateCardClicked = NomNomSharedPreferenceHandler.getBoolean("PrefCreateCardClicked", false);
        if (!hasCreateCardClicked) {
            toolTipView = toolTipRelativeLayout.showToolTipForView(new ToolTip()
                            .withText(activity.getString(R.string.firstTimeTooltip))
                            .withColor(ContextCompat.getColor(NomNomApplication.getAppContext(), R.color.textColorPrimary))
                            .withTextColor(ContextCompat.getColor(NomNomApplication.getAppContext(), R.color.toolTipText))
                            .withShadow()
                            .withAnimationType(ToolTip.AnimationType.FROM_TOP),
                    btn);
            // Tapping the tooltip records the flag, so holders built later skip the tooltip.
            toolTipView.setOnToolTipViewClickedListener(new ToolTipView.OnToolTipViewClickedListener() {
                @Override
                public void onToolTipViewClicked(ToolTipView toolTipView) {
                    NomNomSharedPreferenceHandler.put("PrefCreateCardClicked", true);
                }
            });
        }
    }

    /**
     * The switch below uses R.id values, which lint flags as possibly non-constant; the
     * suppression silences that check.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Clicks that arrive while the activity is closing are ignored, so no new screen is
        // started from it.
        if (activity.isFinishing()) {
            return;
        }
        int id = v.getId();

        switch (id) {
            case R.id.importGiftCard:
                AddExistingCardActivity.show(activity, null);
                break;

            case R.id.createNewCard:
                // Clears the tooltip and sets the flag before the create flow opens, so the
                // tooltip is not offered again.
                removeToolTip();
                CreateCardActivity.show(activity);
                break;
        }
    }

    public void removeToolTip() {
        // Does nothing when no tooltip was shown, so the flag is written here only after a tooltip
        // existed.
        if (toolTipView != null) {
            toolTipView.remove();
            NomNomSharedPreferenceHandler.put("PrefCreateCardClicked", true);
        }
    }

}
