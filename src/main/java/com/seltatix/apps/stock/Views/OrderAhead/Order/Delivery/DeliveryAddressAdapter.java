/*
 * Backs the saved-address list. Position 0 is always a section header. An empty list adds one "no
 * address" row; otherwise each address takes position index + 1. The address rows report their own
 * taps to the activity as the selection. This adapter adds delete and long-click listeners that
 * pass the address index to the callback. Action mode only toggles the delete buttons and triggers
 * a full rebind.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order.Delivery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomUISDK.Utils.NomNomUIUtils;
import com.seltatix.NomNomUISDK.Views.NomNomImageView;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Store.ViewHolders.SectionViewHolder;

import java.util.List;

public class DeliveryAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<DeliveryAddress> addresses;
    /**
     * Read during binding for the current selection and for the header string.
     */
    OrderDeliveryActivity activity;
    DeliveryAddressAdapterCallback callback;
    private boolean actionModeActive = false;

    /**
     * The int values are the RecyclerView view types returned by getItemViewType and matched in
     * onCreateViewHolder.
     */
    private enum ViewType {
        DeliveryAddressItemView(0), NoItemView(1), CustomSectionHeaderItemView(2);
        public final int value;

        ViewType(int value) {
            this.value = value;
        }
    }

    public interface DeliveryAddressAdapterCallback {
        void onRecyclerLongClick(View view, int position);

        void onRecyclerClick(View view, int position);

        void onRecyclerDeleteClick(View view, int position);
    }

    public DeliveryAddressAdapter(OrderDeliveryActivity activity, DeliveryAddressAdapterCallback callback, List<DeliveryAddress> addresses) {
        this.addresses = addresses;
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * The position given here is already the address index (adapter position minus one), so
     * callbacks can index the addresses list directly.
     */
    private void setItemListeners(RecyclerView.ViewHolder holder, final int position) {
        NomNomImageView deleteButton = (NomNomImageView) holder.itemView.findViewById(R.id.delete);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onRecyclerDeleteClick(v, position);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                callback.onRecyclerLongClick(v, position);
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // we will have a section header
        return addresses.size() == 0 ? 2 : addresses.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            // first one is always header
            return ViewType.CustomSectionHeaderItemView.value;
        }
        if (addresses.size() == 0) {
            // second one is when no address
            return ViewType.NoItemView.value;
        }
        // The default view type is 0, which equals DeliveryAddressItemView, so every other
        // position becomes an address row.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DeliveryAddressViewHolder) {
            // Offset by one for the header row. The selected state compares by reference, so it
            // needs the same object the activity holds.
            DeliveryAddress address = addresses.get(position - 1);
            ((DeliveryAddressViewHolder) holder).invalidate(address, this.actionModeActive, (activity.selectedDeliveryAddress == address));
            this.setItemListeners(holder, position - 1);
        }
        else if(holder instanceof SectionViewHolder) {
            ((SectionViewHolder)holder).invalidate(activity.getString(R.string.sectionHeaderAddresses));
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The header gets 8dp left padding and 4dp bottom padding, and no top or right padding.
        if (viewType == ViewType.CustomSectionHeaderItemView.value)
        {
            // add section padding
            View v = LayoutInflater.from(activity).inflate(R.layout.row_section, parent, false);
            v.setPadding(NomNomUIUtils.dpToPx(8),0,0, NomNomUIUtils.dpToPx(4));
            SectionViewHolder holder = new SectionViewHolder(v);
            return holder;
        }
       else  if (viewType == ViewType.NoItemView.value) {
            View v = LayoutInflater.from(activity).inflate(R.layout.row_no_address, parent, false);
            NoDeliveryAddressViewHolder holder = new NoDeliveryAddressViewHolder(activity, v);
            return holder;
        }

        View v = LayoutInflater.from(activity).inflate(R.layout.row_delivery_address, parent, false);
        DeliveryAddressViewHolder holder = new DeliveryAddressViewHolder(activity, v);
        return holder;
    }

    /**
     * Rebinds every row so that each delete button's visibility follows the new flag.
     */
    public void setIsActionMode(boolean actionModeActive) {
        this.actionModeActive = actionModeActive;
        this.notifyDataSetChanged();
    }
}
