/*
 * Shows the checkout payment cards as a two-section list, with gift cards in section 0 and credit
 * cards in section 1, and each section ends in one extra "add" row. Row counts and view types come
 * from the two card lists, so row indices below a list's size are cards and the index equal to the
 * size is the add row. Card rows forward taps, long presses, edit taps and delete taps to the
 * callback as (row, section), while add rows open the matching add-card screen directly.
 * setIsActionMode rebinds everything so headers hide their edit link and card holders redraw in
 * that mode.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.CreditCard;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomUISDK.Views.NomNomImageView;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.NomNomUISDK.Views.SectionRecyclerView.IndexPath;
import com.seltatix.NomNomUISDK.Views.SectionRecyclerView.SectionRecyclerViewAdapter;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Store.ViewHolders.SectionViewHolder;

import java.util.List;

public class CheckoutCardAdapter extends SectionRecyclerViewAdapter {
    /**
     * Used to inflate rows, read string resources and launch the add-card screens.
     */
    Activity activity;
    private CheckoutCardAdapterCallback callback;
    /**
     * Both card lists are stored as given, so counts and binding always read their current
     * contents.
     */
    private List<CreditCard> creditCards;
    private List<StoreValueCard> giftCards;
    /**
     * When true, header edit links are hidden and every card row is bound in action mode.
     */
    private boolean isActionMode = false;
    /**
     * Passed only to the credit card add screen.
     */
    private long customerId;

    public CheckoutCardAdapter(Activity activity, CheckoutCardAdapterCallback callback, List<CreditCard> creditCards, List<StoreValueCard> giftCards,long customerId) {
        super();
        this.activity = activity;
        this.creditCards = creditCards;
        this.giftCards = giftCards;
        this.callback = callback;
        this.customerId=customerId;
    }


    /**
     * Assumes every card row layout contains views with the ids edit and delete, because both are
     * cast and given listeners unconditionally. The long-click handler returns true to consume the
     * press, so a long press does not also fire the plain click.
     */
    private void setCardClickListeners(RecyclerView.ViewHolder viewHolder, final IndexPath indexPath, final int sectionIndex) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onRecyclerClick(v, indexPath.rowIndex, sectionIndex);
            }
        });
        NomNomTextView editText = (NomNomTextView) viewHolder.itemView.findViewById(R.id.edit);
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onRecyclerEditClick(v, indexPath.rowIndex, sectionIndex);
            }
        });
        NomNomImageView delete = (NomNomImageView) viewHolder.itemView.findViewById(R.id.delete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onRecyclerDeleteClick(v, indexPath.rowIndex, sectionIndex);
            }
        });
        viewHolder.itemView.setOnLongClickListener( new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                callback.onRecyclerLongClick(v, indexPath.rowIndex, sectionIndex);
                return true;
            }
        });
    }

    @Override
    protected void bindViewHolderForCustomSectionHeaderAtIndex(RecyclerView.ViewHolder viewHolder, final int sectionIndex) {
        // Header holders of any other class are left unbound.
        if(viewHolder instanceof SectionViewHolder){
            SectionViewHolder sectionViewHolder = (SectionViewHolder) viewHolder;
            sectionViewHolder.invalidate(getTitleForSectionHeaderAtIndex(sectionIndex));

            TextView editText = (TextView) viewHolder.itemView.findViewById(R.id.editText);
            if(isActionMode){
                editText.setVisibility(View.GONE);
            }else {
                // The edit link shows only for a non-empty section outside action mode; for
                // example, with no gift cards the gift header hides it.
                if(sectionIndex==ItemViewType.GiftCard.val && giftCards.size()>0){
                    editText.setVisibility(View.VISIBLE);
                }else if(sectionIndex==ItemViewType.CreditCard.val && creditCards.size()>0){
                    editText.setVisibility(View.VISIBLE);
                }else {
                    editText.setVisibility(View.GONE);
                }
            }
            editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike row edits, this passes the section index as the position and
                    // CustomSectionHeaderItemView (4) as the section, so the callback can tell a
                    // header edit from a row edit; tapping the credit header edit sends (1, 4).
                    callback.onRecyclerEditClick(v, sectionIndex, ItemViewType.CustomSectionHeaderItemView.val);
                }
            });
        }
    }

    @Override
    protected void bindViewHolderForRowAtIndexPath(RecyclerView.ViewHolder viewHolder, final IndexPath indexPath) {

        if (viewHolder instanceof CheckoutCreditCardViewHolder) {
            CheckoutCreditCardViewHolder cardView = (CheckoutCreditCardViewHolder) viewHolder;
            // rowIndex is below the list size here because getItemViewTypeForRowAtIndexPath gives
            // card view types only to those rows.
            CreditCard creditCard = creditCards.get(indexPath.rowIndex);
            cardView.invalidate(creditCard, creditCard.getAmount(), isActionMode);
            CheckoutCardAdapter.this.setCardClickListeners(viewHolder, indexPath, ItemViewType.CreditCard.val);
        } else if (viewHolder instanceof CheckoutGiftCardViewHolder) {
            CheckoutGiftCardViewHolder cardView = (CheckoutGiftCardViewHolder) viewHolder;
            StoreValueCard giftCard = giftCards.get(indexPath.rowIndex);
            cardView.invalidate(giftCard, giftCard.getAmount(),isActionMode);
            CheckoutCardAdapter.this.setCardClickListeners(viewHolder, indexPath, ItemViewType.GiftCard.val);
        } else if (viewHolder instanceof AddPaymentViewHolder) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Section 1 opens the credit card add screen with the customer id; any other
                    // section opens the gift card add screen.
                    if(indexPath.sectionIndex==ItemViewType.CreditCard.val)
                        CheckoutCreditCardActivity.show(activity,customerId);
                    else
                        CheckoutGiftCardActivity.show(activity);
                }
            });
        }
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolderForParentAndType(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(activity);
        RecyclerView.ViewHolder viewHolder;
        View view;
        if (viewType == ItemViewType.CreditCard.val) {
            view = inflater.inflate(R.layout.credit_card_view, parent, false);
            viewHolder = new CheckoutCreditCardViewHolder(view);
        } else if (viewType == CheckoutPaymentCard.CheckoutPaymentType.GiftCard.value) {
            view = inflater.inflate(R.layout.gift_card_view, parent, false);
            viewHolder = new CheckoutGiftCardViewHolder(activity, view);
        } else if (viewType == ItemViewType.AddCreditItem.val) {
            view = inflater.inflate(R.layout.row_add_more_cards, parent, false);
            viewHolder = new AddPaymentViewHolder(activity, view, activity.getString(R.string.checkoutAddCreditCard));
        }else if (viewType == ItemViewType.AddGiftItem.val) {
            view = inflater.inflate(R.layout.row_add_more_cards, parent, false);
            viewHolder = new AddPaymentViewHolder(activity, view, activity.getString(R.string.checkoutAddGiftCard));
        }  else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_checkout_section, parent, false);
            view.setPadding(0, 0, 0, 0);
            viewHolder = new SectionViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    protected int getItemViewTypeForRowAtIndexPath(IndexPath indexPath) {
        // With three gift cards, rows 0 to 2 are gift cards and row 3 is the add-gift row.
        if (indexPath.sectionIndex == ItemViewType.GiftCard.val) {
            if (indexPath.rowIndex < giftCards.size()) {
                return ItemViewType.GiftCard.val;
            }
            return ItemViewType.AddGiftItem.val;
        } else {
            if (indexPath.rowIndex < creditCards.size()) {
                return ItemViewType.CreditCard.val;
            }
            return ItemViewType.AddCreditItem.val;
        }
    }

    @Override
    protected int getItemViewTypeForSectionHeaderAtIndex(int sectionIndex) {
        return ItemViewType.CustomSectionHeaderItemView.val;
    }

    @Override
    protected int getNumberOfRowsInSectionAtIndex(int sectionIndex) {
        if (sectionIndex == ItemViewType.GiftCard.val) {
            // The extra row is the add row, so an empty list still yields one row.
            return giftCards.size() + 1;
        }
        return creditCards.size() + 1;
    }

    @Override
    protected int getNumberOfSections() {
        return 2;
    }

    @Override
    protected String getTitleForSectionHeaderAtIndex(int sectionIndex) {
        if (sectionIndex == ItemViewType.GiftCard.val) {
            return activity.getString(R.string.checkoutGiftCardHeader);
        } else {
            return activity.getString(R.string.checkoutCreditHeader);
        }
    }

    public void setIsActionMode(boolean actionMode){
        this.isActionMode = actionMode;
        notifyDataSetChanged();
    }

    public interface CheckoutCardAdapterCallback {
        void onRecyclerClick(View view, int position,int section);

        void onRecyclerEditClick(View view, int position,int section);

        void onRecyclerDeleteClick(View view, int position,int section);

        void onRecyclerLongClick(View view, int position,int section);
    }

    /**
     * The values 0 and 1 double as section indices and as row view types, so changing them moves
     * cards between sections.
     */
    enum ItemViewType {
        CreditCard(1),
        GiftCard(0),
        AddCreditItem(2),
        AddGiftItem(3),
        CustomSectionHeaderItemView(4),;

        public int val;

        ItemViewType(int i) {
            val = i;
        }
    }
}
