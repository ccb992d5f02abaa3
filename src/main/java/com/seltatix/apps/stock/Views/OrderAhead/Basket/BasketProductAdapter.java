/*
 * Lists the products of the basket held by CheckoutService in one section, with a header row that
 * carries an Edit/Done toggle. When the basket is null or empty, the section holds a single
 * add-item row instead. Counts, view types and bindings all read the shared basket at call time,
 * so they reflect its current contents. Row clicks, long clicks, delete taps and header taps are
 * forwarded to the callback as indexes. The editMode flag is shared by product rows and the
 * header; it is set through setIsActionMode and reset to false in dataSetChanged when the basket
 * empties.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Basket;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.BasketProduct;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomUISDK.Views.NomNomImageView;
import com.seltatix.NomNomUISDK.Views.SectionRecyclerView.IndexPath;
import com.seltatix.NomNomUISDK.Views.SectionRecyclerView.SectionRecyclerViewAdapter;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Store.ViewHolders.SectionViewHolder;

public class BasketProductAdapter extends SectionRecyclerViewAdapter {
    /**
     * Row arguments are indexes within the single section; onRecyclerEditClick receives the
     * section index, which is always 0 here.
     */
    public interface BasketAdapterCallback {
        public void onRecyclerClick(View view, int row);
        public void onRecyclerEditClick(View view, int row);
        public void onRecyclerDeleteClick(View view, int row);
        public void onRecyclerLongClick(View view, int row);
    }

    private BasketAdapterCallback callback;
    BasketActivity activity;
    /**
     * Controls whether product rows show their delete button and whether the header reads Done or
     * Edit.
     */
    private boolean editMode = false;

    public BasketProductAdapter(BasketActivity activity, BasketAdapterCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Listeners are reattached on every bind with the indexPath of that bind, so a recycled holder
     * reports its current row.
     */
    private void setRowClickListeners(RecyclerView.ViewHolder viewHolder, final IndexPath indexPath) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onRecyclerClick(v, indexPath.rowIndex);
            }
        });

        // The product row layout must contain a view with id delete; the listener fires only when
        // it is visible in edit mode.
        NomNomImageView delete = viewHolder.itemView.findViewById(R.id.delete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onRecyclerDeleteClick(v, indexPath.rowIndex);
            }
        });

        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                callback.onRecyclerLongClick(v, indexPath.rowIndex);
                // Returning true consumes the long press, so no ordinary click is also delivered
                // for it.
                return true;
            }
        });
    }

    /**
     * One section only; its index is the 0 passed to the header methods.
     */
    @Override
    protected int getNumberOfSections() {
        return 1;
    }

    @Override
    protected int getNumberOfRowsInSectionAtIndex(int section) {
        // A null or empty basket still yields one row so the add-item row appears; with three
        // products the count is three and no add-item row is added.
        Basket basket = CheckoutService.sharedInstance().getBasket();
        if ((basket == null) || basket.products.size() == 0){
            return 1;
        }
        else{
            return basket.products.size();
        }
    }

    @Override
    protected int getItemViewTypeForRowAtIndexPath(IndexPath indexPath) {
        // Rows below the product count are products; any other row is the add-item row. Example:
        // an empty basket gives row 0 with rowIndex 0, which is not below 0, so AddItem.
        Basket basket = CheckoutService.sharedInstance().getBasket();
        if((basket != null) && (indexPath.rowIndex < basket.products.size())) {
            return ViewType.Product.val;
        }
        return ViewType.AddItem.val;
    }

    @Override
    protected int getItemViewTypeForSectionHeaderAtIndex(int index) {
        // Every header uses the custom header type, which createViewHolderForParentAndType handles
        // in its final branch.
        return ViewType.CustomSectionHeaderItemView.val;
    }

    @Override
    protected String getTitleForSectionHeaderAtIndex(int sectionIndex) {
        return activity.getString(R.string.basketOrderHeader);
    }

    /**
     * The val is the int passed through RecyclerView as the view type and compared back in
     * createViewHolderForParentAndType.
     */
    enum ViewType {
        Product(0),
        AddItem(1),
        CustomSectionHeaderItemView(2);

        public int val;

        ViewType(int val) {
            this.val = val;
        }
    }

    /**
     * Creates a view to populate a row in recycler view
     * @param container the view group to inflate it in
     * @param viewType the view type
     * @return the view holder
     */
    @Override
    protected RecyclerView.ViewHolder createViewHolderForParentAndType(ViewGroup container, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Rows inflate from the activity, while the header below inflates from the container's
        // context.
        LayoutInflater inflater = LayoutInflater.from(activity);

        if (viewType == ViewType.Product.val) {
            View view = inflater.inflate(R.layout.basket_product_view, container, false);
            viewHolder = new BasketProductViewHolder(activity, view);
        } else if (viewType == ViewType.AddItem.val) {
            View view = inflater.inflate(R.layout.row_add_item_to_order, container, false);
            viewHolder = new AddItemViewHolder(activity, view);
        } else {
            View sectionRow = (LayoutInflater.from(container.getContext())).inflate(R.layout.row_basket_section, container, false);
            viewHolder = new SectionViewHolder(sectionRow);
        }
        return viewHolder;
    }

    /**
     * Populates a row in recycler view
     * @param viewHolder the view holder to re use
     * @param indexPath the index path for the product
     */
    @Override
    protected void bindViewHolderForRowAtIndexPath(final RecyclerView.ViewHolder viewHolder, final IndexPath indexPath) {
        if (viewHolder instanceof  BasketProductViewHolder) {
            // The basket is fetched again at bind time; rowIndex indexes basket.products directly
            // because the section has no other rows while products exist.
            Basket basket = CheckoutService.sharedInstance().getBasket();
            if(basket != null) {
                BasketProduct basketProduct = basket.products.get(indexPath.rowIndex);
                ((BasketProductViewHolder) viewHolder).invalidate(basketProduct, editMode);
                setRowClickListeners(viewHolder, indexPath);
            }
        } else {
            // The add-item row reports clicks through the same onRecyclerClick as products, with
            // rowIndex 0 since it is the only row.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onRecyclerClick(v, indexPath.rowIndex);
                }
            });
        }
    }


    /**
     * Populates sections in recycler view
     * @param viewHolder the view holder to re use
     */
    @Override
    protected void bindViewHolderForCustomSectionHeaderAtIndex(final RecyclerView.ViewHolder viewHolder, final int sectionIndex) {
        // Only a SectionViewHolder has the title view and editText toggle that this method fills.
        if(viewHolder instanceof SectionViewHolder) {
            SectionViewHolder sectionViewHolder = (SectionViewHolder) viewHolder;

            String title = getTitleForSectionHeaderAtIndex(sectionIndex);
            sectionViewHolder.invalidate(title);

            // Edit/Done toggle shown only when the basket has products
            final TextView editText = viewHolder.itemView.findViewById(R.id.editText);

            Basket basket = CheckoutService.sharedInstance().getBasket();
            // The toggle appears only when there are products; its text and accessibility
            // description follow editMode, Done while editing and Edit otherwise.
            if(basket != null && basket.products != null && basket.products.size() != 0) {
                if(editMode) {
                    editText.setVisibility(View.VISIBLE);
                    editText.setText(activity.getString(R.string.done));
                    editText.setContentDescription(activity.getString(R.string.adaEditDone));
                } else {
                    editText.setVisibility(View.VISIBLE);
                    editText.setText(activity.getString(R.string.menuEdit));
                    editText.setContentDescription(activity.getString(R.string.adaEditItem));
                }
            } else {
                // With no products the toggle is hidden and the activity is told to end its action
                // mode, so edit mode does not survive an emptied basket.
                editText.setVisibility(View.GONE);
                activity.finishActionMode();
            }

            // The listener is attached even when the toggle is hidden; a hidden view receives no
            // taps.
            editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onRecyclerEditClick(view, sectionIndex);
                }
            });
        }
    }

    @Override
    public void dataSetChanged() {
        // editMode is reset before super.dataSetChanged so the rebinds it triggers already see
        // false; a null basket leaves editMode unchanged.
        Basket basket = CheckoutService.sharedInstance().getBasket();
        if (basket!= null && basket.products.size() == 0) {
            editMode = false;
        }
        super.dataSetChanged();
    }

    /**
     * Rebinds all rows only when the mode actually changes, so repeated calls with the same value
     * cost nothing.
     */
    public void setIsActionMode (boolean isActionMode) {
        if (editMode != isActionMode) {
            editMode = isActionMode;
            notifyDataSetChanged();
        }
    }
}
