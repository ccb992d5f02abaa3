/*
 * Adapts the activity's address list into a single section with no visible header. When the list
 * is empty, the section still reports one row, which gets the no-address type and so the
 * empty-state holder; otherwise each row is an address row. Address rows are bound with the
 * action-mode flag that shows their delete icon, and they get click and long-click listeners that
 * report the row index to the callback. The list is held by reference, so its owner must call
 * notifyDataSetChanged after changing it.
 */
package com.seltatix.apps.stock.Views.Profile;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomUISDK.Utils.NomNomUIUtils;
import com.seltatix.NomNomUISDK.Views.NomNomImageView;
import com.seltatix.NomNomUISDK.Views.SectionRecyclerView.IndexPath;
import com.seltatix.NomNomUISDK.Views.SectionRecyclerView.SectionRecyclerViewAdapter;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Store.ViewHolders.SectionViewHolder;

import java.util.List;

public class ManageAddressesAdapter extends SectionRecyclerViewAdapter {

    /**
     * Receives the row index of a delete-icon tap or a long press on an address row.
     */
    public interface ManageAddressesAdapterCallback {
        void onRecyclerDeleteClick(View view, int position);
        void onRecyclerLongClick(View view, int position);
    }

    // MARK: Properties
    protected Activity activity;
    /**
     * Passed to every address row as its isDeletable value; the setter rebinds all rows so the
     * icons appear or hide at once.
     */
    private boolean isActionMode = false;
    protected ManageAddressesAdapter.ManageAddressesAdapterCallback adapterCallback;
    protected List<DeliveryAddress> addressList;

    // MARK: - Renderer
    @Override
    protected int getNumberOfSections() {
        return 1;
    }

    @Override
    protected int getNumberOfRowsInSectionAtIndex(int section) {
        // An empty list still reports one row so the placeholder can show: 0 addresses gives 1
        // row, and 3 addresses give 3.
        return addressList.size() == 0 ? 1 : this.addressList.size();
    }

    protected RecyclerView.ViewHolder createViewHolderForParentAndType(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder returnValue;
        LayoutInflater layoutInflater = LayoutInflater.from(this.activity);

        if (viewType == ManageAddressesAdapter.RowType.AddressRow.val) {
            View itemView = layoutInflater.inflate(R.layout.row_delivery_address_manage, parent, false);
            returnValue = new ManageAddressViewHolder(this.activity, itemView);
        } else if (viewType == ManageAddressesAdapter.RowType.NoAddress.val) {
            View itemView = layoutInflater.inflate(R.layout.row_no_addresses, parent, false);
            returnValue = new ManageAddressNoneViewHolder(this.activity, itemView);
        } else {
            // Any view type other than the two row types gets the section header layout, with 8dp
            // start padding and 4dp above and below.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_section, parent, false);
            itemView.setPadding(NomNomUIUtils.dpToPx(8), NomNomUIUtils.dpToPx(4), 0, NomNomUIUtils.dpToPx(4));
            returnValue = new SectionViewHolder(itemView);
        }

        return returnValue;
    }

    protected int getItemViewTypeForRowAtIndexPath(IndexPath indexPath) {
        int returnValue;
        // With an empty list, row 0 is not below size 0, so it becomes the NoAddress row.
        if (indexPath.rowIndex < addressList.size()) {
            returnValue = ManageAddressesAdapter.RowType.AddressRow.val;
        } else {
            returnValue = ManageAddressesAdapter.RowType.NoAddress.val;
        }

        return returnValue;
    }

    protected void bindViewHolderForRowAtIndexPath(RecyclerView.ViewHolder viewHolder, IndexPath indexPath) {
        // Only address holders are bound; the empty-state holder needs no data.
        if (viewHolder instanceof ManageAddressViewHolder) {
            ((ManageAddressViewHolder) viewHolder).invalidate(addressList.get(indexPath.rowIndex), this.isActionMode);
            setRowListeners(viewHolder, indexPath);
        }
    }

    @Override
    protected void bindViewHolderForCustomSectionHeaderAtIndex(RecyclerView.ViewHolder headerViewHolder, int section) {
        if (headerViewHolder instanceof SectionViewHolder) {
            SectionViewHolder viewHolder = (SectionViewHolder)headerViewHolder;
            viewHolder.invalidate(getTitleForSectionHeaderAtIndex(section));
        }
    }

    @Override
    protected int getItemViewTypeForSectionHeaderAtIndex(int section) {
        // Returns the base adapter's no-header type, so the section gets no header row.
        return SRVNoSectionHeaderViewType;
    }

    @Override
    protected String getTitleForSectionHeaderAtIndex(int index) {
        return this.activity.getString(R.string.manageAddressesHeader);
    }

    // MARK: - Row - Listeners
    private void setRowListeners(RecyclerView.ViewHolder viewHolder, IndexPath indexPath) {

        // Looked up on every bind; the address row layout must contain a NomNomImageView with id
        // delete.
        NomNomImageView deleteImageButton = viewHolder.itemView.findViewById(R.id.delete);
        deleteImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is captured at bind time and listeners are replaced on each bind, so a
                // recycled row reports its current position. A stale index is why deleteAddress
                // checks the range.
                adapterCallback.onRecyclerDeleteClick(v, indexPath.rowIndex);
            }
        });

        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                adapterCallback.onRecyclerLongClick(view, indexPath.rowIndex);
                // Returning true consumes the long press so no normal click follows it.
                return true;
            }
        });
    }

    // MARK: - Constructor(s)
    public ManageAddressesAdapter(Activity activity, ManageAddressesAdapterCallback adapterCallback, final List<DeliveryAddress> addressList) {
        this.activity = activity;
        this.addressList = addressList;
        this.adapterCallback = adapterCallback;
        notifyDataSetChanged();
    }

    // MARK: - Action Mode
    public void setIsActionMode(boolean isActionMode) {
        this.isActionMode = isActionMode;
        notifyDataSetChanged();
    }

    // MARK: - Types
    enum RowType {
        /**
         * These values are the view type ids returned by getItemViewTypeForRowAtIndexPath and
         * matched in createViewHolderForParentAndType.
         */
        AddressRow(0),
        NoAddress(1);

        public int val;
        RowType(int val) {
            this.val = val;
        }
    }
}
