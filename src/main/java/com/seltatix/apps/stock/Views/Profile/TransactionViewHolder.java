/*
 * Binds one loyalty transaction to a history row and opens a detail screen for it on click. The
 * constructor looks up the child views once. invalidate stores the transaction and sets the title,
 * formatted date, dollar amount, points or item badge and event label, showing or hiding each part
 * according to the data. onClick reads the stored transaction, so it depends on invalidate having
 * run first. It picks the detail activity from the event type and passes the transaction wrapped
 * in a bundle.
 */
package com.seltatix.apps.stock.Views.Profile;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyTransaction;
import com.seltatix.NomNomCoreSDK.Utils.NomNomCoreUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.R;

import org.parceler.Parcels;

public class TransactionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private TextView titleView;
    private TextView dateView;
    private TextView descriptionView;
    private TextView amountView;
    private TextView pointsView;
    private TextView eventView;
    private ImageView rewardIcon;

    private View scoreView;
    private LoyaltyTransaction transaction;
    private Activity activity;


    public TransactionViewHolder(View itemView, Activity activity) {
        super(itemView);
        bindViews(itemView);
        this.activity = activity;
    }

    private void bindViews(View view) {
        titleView = (TextView) view.findViewById(R.id.transactionTitle);
        dateView = (TextView) view.findViewById(R.id.transactionDate);
        descriptionView = (TextView) view.findViewById(R.id.transactionDescription);
        // The description is hidden when the holder is created; invalidate never touches it, so it
        // stays hidden for every bound transaction.
        descriptionView.setVisibility(View.GONE);
        amountView = (TextView) view.findViewById(R.id.transactionAmount);
        pointsView = (TextView) view.findViewById(R.id.transactionPoints);
        eventView = (TextView) view.findViewById(R.id.transactionEvent);
        rewardIcon = (ImageView) view.findViewById(R.id.rewardIcon);
        scoreView = view.findViewById(R.id.score);
    }

    public void invalidate(LoyaltyTransaction loyaltyTransaction) {
        // Kept so that onClick can pass this transaction to the detail screen.
        this.transaction = loyaltyTransaction;
        titleView.setText(loyaltyTransaction.getEventTitle());

        dateView.setText(FormatterMap.getFormattedDate(loyaltyTransaction.getDate(), FormatterMap.FormattingType.ShortMonthShortDayFullYear));

        // Only a positive amount is shown, prefixed with a dollar sign; a zero or negative amount
        // hides the view.
        if (loyaltyTransaction.getEventAmount() > 0) {
            amountView.setText("$" + FormatterMap.getStringWithMinFractionDigits(loyaltyTransaction.getEventAmount(),2));
            amountView.setVisibility(View.VISIBLE);
        } else {
            amountView.setVisibility(View.GONE);
        }
        String eventValue =  loyaltyTransaction.getEventValue();
        if (eventValue != null && !eventValue.isEmpty()) {
            // The checks run in order, so a value containing "points" wins over "+Item". The "
            // points" suffix is stripped, so "120 points" shows "120" in the score badge.
            if (eventValue.contains("points")) {
                String points = eventValue.replace(" points", "");
                pointsView.setText(points);
                scoreView.setVisibility(View.VISIBLE);
                rewardIcon.setVisibility(View.GONE);
                pointsView.setVisibility(View.VISIBLE);
            } else if(eventValue.contains("+Item")) {
                pointsView.setText("+");
                scoreView.setVisibility(View.VISIBLE);
                rewardIcon.setVisibility(View.VISIBLE);
                pointsView.setVisibility(View.VISIBLE);
            } else {
                // Any other value hides the score view and the reward icon.
                scoreView.setVisibility(View.GONE);
                rewardIcon.setVisibility(View.GONE);
            }
        } else {
            pointsView.setVisibility(View.GONE);
            rewardIcon.setVisibility(View.GONE);
        }

        String transactionType = loyaltyTransaction.getEventType();
        if (transactionType != null && !transactionType.isEmpty()) {
            eventView.setVisibility(View.VISIBLE);
            // "Checkin" in any letter case is labelled "Points"; any other type is shown in the
            // camel case produced by the core utility.
            if (transactionType.equalsIgnoreCase("Checkin")) {
                eventView.setText("Points");
            } else {
                eventView.setText(NomNomCoreUtils.toCamelCase(transactionType));
            }
        } else {
            eventView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // A null event type opens nothing.
        String transactionType = transaction.getEventType();
        if (transactionType == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The transaction is wrapped with Parceler under the key "transaction". The bundle is
        // built before the type is matched.
        bundle.putParcelable("transaction", Parcels.wrap(transaction));
        // Matching here is exact and case-sensitive, unlike the label check in invalidate.
        // "Checkin" and "Check In" open the store detail, "reloaded" opens the reload detail, and
        // any other type does nothing.
        switch (transactionType) {
            case "Checkin": {
                TransitionManager.startActivity(activity, StoreTransactionDetailActivity.class, bundle);
                break;
            }
            case "Check In": {
                TransitionManager.startActivity(activity, StoreTransactionDetailActivity.class, bundle);
                break;
            }
            case "reloaded": {
                TransitionManager.startActivity(activity, ReloadTransactionDetailActivity.class, bundle);
                break;
            }
            default:{

            }
        }
    }

}
