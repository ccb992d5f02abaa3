/*
 * Shows one reload transaction passed in through `TransitionManager`'s bundle: the title is its
 * formatted date, and the texts show its amount and masked card number. `onCreate` binds the views
 * before `showTransactionDetails` fills them.
 */
package com.seltatix.apps.stock.Views.Profile;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Models.LoyaltyTransaction;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.parceler.Parcels;

public class ReloadTransactionDetailActivity extends BaseActivity {
    @BindView(R.id.cardName)
    TextView cardName;
    @BindView(R.id.amount)
    TextView amount;

    private LoyaltyTransaction getTransaction() {
        Bundle bundle = TransitionManager.getBundle(this);
        // The launching screen must put a Parceler-wrapped transaction under the key
        // "transaction".
        return Parcels.unwrap(bundle.getParcelable("transaction"));
    }

    private void showTransactionDetails() {
        LoyaltyTransaction transaction = getTransaction();
        // With no transaction the screen stays blank and keeps its default title.
        if (transaction != null) {
            Date date = transaction.getDate();
            // The date pattern comes from a string resource, so translations can change the title
            // format.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getString(R.string.formatTransactionDate));
            setTitle(simpleDateFormat.format(date));
            // Concatenating with an empty string turns the amount into its default string form.
            amount.setText("" + transaction.getEventAmount());
            cardName.setText(transaction.getCard().maskedCardNumber());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reload_transaction);
        ButterKnife.bind(this);
        showTransactionDetails();
    }
}
