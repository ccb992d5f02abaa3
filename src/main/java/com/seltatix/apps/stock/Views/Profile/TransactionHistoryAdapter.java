/*
 * Feeds a sectioned transaction history list from an insertion-ordered map: each key becomes a
 * section header title and its list becomes that section's rows. The base adapter asks for section
 * and row counts and view types, then creates and binds holders. Every answer is worked out from
 * the map by position, copying keys or values into an array or list on each call. A null or empty
 * map still yields one section with a blank title, so no header is drawn. An empty section yields
 * one placeholder row in the no-transaction layout.
 */
package com.seltatix.apps.stock.Views.Profile;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.LoyaltyTransaction;
import com.seltatix.NomNomUISDK.Views.SectionRecyclerView.IndexPath;
import com.seltatix.NomNomUISDK.Views.SectionRecyclerView.SectionRecyclerViewAdapter;
import com.seltatix.apps.stock.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class TransactionHistoryAdapter extends SectionRecyclerViewAdapter {
    private final Activity activity;
    /**
     * The map's insertion order sets the section order, since sections are looked up by position
     * in its keys and values.
     */
    LinkedHashMap<String, List<LoyaltyTransaction>> transactionsBySection;

    public TransactionHistoryAdapter(Activity mActivity, LinkedHashMap<String, List<LoyaltyTransaction>> transactionsBySection) {
        super();
        this.activity = mActivity;
        this.transactionsBySection = transactionsBySection;
    }

    /**
     * Copies the map's values into a list and takes the one at the section position. A null or
     * empty map gives a fresh empty list, which lets the single default section report a
     * placeholder row. An index past the last section throws.
     */
    private List<LoyaltyTransaction> getTransactionsForSection(int index) {
        if (transactionsBySection == null || transactionsBySection.values().isEmpty()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(transactionsBySection.values()).get(index);
    }

    @Override
    protected void bindViewHolderForCustomSectionHeaderAtIndex(RecyclerView.ViewHolder viewHolder, int sectionIndex) {
        ((TransactionSectionViewHolder) viewHolder).invalidate(getTitleForSectionHeaderAtIndex(sectionIndex));
    }

    @Override
    protected void bindViewHolderForRowAtIndexPath(RecyclerView.ViewHolder viewHolder, IndexPath indexPath) {
        // An empty section reports one row, so row 0 is bound as the placeholder; otherwise
        // rowIndex picks the transaction, e.g. rowIndex 2 in a section of three shows the third.
        int sectionIndex = indexPath.sectionIndex;
        int rowIndex = indexPath.rowIndex;
        // check if no items was returned.
        if (getTransactionsForSection(sectionIndex).isEmpty()) {
            ((NoTransactionViewHolder) viewHolder).invalidate();
        } else {
            ((TransactionViewHolder) viewHolder).invalidate(getTransactionsForSection(sectionIndex).get(rowIndex));
        }
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolderForParentAndType(ViewGroup parent, int itemViewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        // The type chosen by the view type getters decides the layout; any type other than the two
        // row types falls through to the section header layout.
        if (itemViewType == RowType.NoTransactionItemView.value) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_no_transaction, parent, false);
            viewHolder = new NoTransactionViewHolder(view);
        } else if (itemViewType == RowType.TransactionItemView.value) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_transaction_history, parent, false);
            viewHolder = new TransactionViewHolder(view, activity);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_transaction_section, parent, false);
            viewHolder = new TransactionSectionViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    protected int getItemViewTypeForRowAtIndexPath(IndexPath indexPath) {
        // This must match the emptiness check in bindViewHolderForRowAtIndexPath, so that the
        // holder cast there agrees with the layout created for this type.
        if (getTransactionsForSection(indexPath.sectionIndex).isEmpty()) {
            return RowType.NoTransactionItemView.value;
        } else {
            return RowType.TransactionItemView.value;
        }
    }

    @Override
    protected int getItemViewTypeForSectionHeaderAtIndex(int sectionIndex) {
        // A blank title returns the base class's no-header type, which is the case for the single
        // default section when the map is null or empty.
        return getTitleForSectionHeaderAtIndex(sectionIndex).isEmpty()
                ? SRVNoSectionHeaderViewType : RowType.CustomSectionHeaderItemView.value;
    }

    @Override
    protected int getNumberOfRowsInSectionAtIndex(int sectionIndex) {
        // Each section has at least one row: zero transactions still count as one, the
        // placeholder.
        return getTransactionsForSection(sectionIndex).size() > 0 ? getTransactionsForSection(sectionIndex).size() : 1;
    }

    @Override
    protected int getNumberOfSections() {
        // A null or empty map reports one section, so the placeholder row can still show.
        return transactionsBySection != null && transactionsBySection.size() > 0 ? transactionsBySection.size() : 1;
    }

    @Override
    protected String getTitleForSectionHeaderAtIndex(int sectionIndex) {

        if (transactionsBySection == null || transactionsBySection.keySet().isEmpty()) {
            return "";
        }
        // Keys are copied into an array on each call and indexed by position; key order matches
        // the value order used in getTransactionsForSection, so each title pairs with its own
        // list.
        return transactionsBySection.keySet().toArray(new String[transactionsBySection.keySet().size()])[sectionIndex];
    }

    /**
     * Numeric view type codes handed to the base adapter and compared in
     * createViewHolderForParentAndType to pick a layout.
     */
    private enum RowType {
        TransactionItemView(0),
        NoTransactionItemView(1),
        CustomSectionHeaderItemView(2);

        public final int value;

        RowType(int value) {
            this.value = value;
        }

    }

}
