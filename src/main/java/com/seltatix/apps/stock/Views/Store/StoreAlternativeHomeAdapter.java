/*
 * Lists stores in up to three headed sections, favorites, recent and nearby. Their on-screen order
 * depends on whether the user was signed in when the adapter was built and on which lists are
 * empty. The SectionType values act as the current section-to-index map: updateSectionIndices
 * rewrites them, and every lookup method compares indexes against them. dataSetChanged refreshes
 * that map before the base class rebuilds the rows. Empty favorite and nearby sections show one
 * placeholder row, while an empty recent section shows no rows.
 */
package com.seltatix.apps.stock.Views.Store;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomUISDK.Views.SectionRecyclerView.IndexPath;
import com.seltatix.NomNomUISDK.Views.SectionRecyclerView.SectionRecyclerViewAdapter;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.Constants;
import com.seltatix.apps.stock.Views.Store.ViewHolders.NoStoreViewHolder;
import com.seltatix.apps.stock.Views.Store.ViewHolders.SectionViewHolder;
import com.seltatix.apps.stock.Views.Store.ViewHolders.StoreItemViewHolder;

import java.util.List;

public class StoreAlternativeHomeAdapter extends SectionRecyclerViewAdapter {
    private enum ViewType {
        StoreItemView(0),
        NoStoreItemView(1),
        CustomSectionHeaderItemView(2);

        public final int value;

        ViewType(int val) {
            value = val;
        }
    }

    /**
     * The values are mutable fields on enum constants, so every instance of this adapter shares
     * them. They hold Favorites 0, Recent 1, Nearby 2 until updateSectionIndices first runs.
     */
    private enum SectionType {
        Favorites(0),
        Recent(1),
        Nearby(2);

        public int value;

        SectionType(int val) {
            value = val;
        }
    }

    private List<Store> recentStores;
    private List<Store> favoriteStores;
    private List<Store> nearbyStores;
    /**
     * Read once in the constructor; a later sign-in or sign-out is not picked up by this adapter.
     */
    boolean userAuthenticated;
    private BaseStoreFragment fragment;

    public StoreAlternativeHomeAdapter(BaseStoreFragment fragment, List<Store> recentList, List<Store> favList, List<Store> nearbyList) {
        super();
        this.userAuthenticated = UserService.sharedInstance().isUserAuthenticated();
        this.fragment = fragment;
        this.recentStores = recentList;
        this.favoriteStores = favList;
        this.nearbyStores = nearbyList;
    }

    // Reorders the sections depending on login state and which lists are empty
    private void updateSectionIndices() {
        // Example: signed in with both recent and nearby filled gives favorites 0, nearby 1,
        // recent 2. Signed in with nearby empty and three recent stores gives favorites 0, recent
        // 1, nearby 2. Signed out puts nearby at 0 whatever the lists hold.
        if (userAuthenticated) {
            SectionType.Favorites.value = 0;
            SectionType.Nearby.value = 1;
            SectionType.Recent.value = 2;

            boolean recentEmpty = recentStores.isEmpty();
            boolean nearbyEmpty = nearbyStores.isEmpty();

            // Recent moves ahead of an empty nearby section only when it has stores; when both are
            // empty the default order stays and getNumberOfSections drops recent.
            if (nearbyEmpty && !recentEmpty) {
                SectionType.Nearby.value = 2;

                SectionType.Favorites.value = 0;
                SectionType.Recent.value = 1;
            }
        }
        else {
            SectionType.Nearby.value = 0;
            SectionType.Favorites.value = 1;
            SectionType.Recent.value = 2;

        }
    }

    @Override
    protected int getItemViewTypeForRowAtIndexPath(IndexPath indexPath) {
        int sectionIdx = indexPath.sectionIndex;

        // Any section index that matches neither nearby nor favorites is treated as recent.
        if (sectionIdx == SectionType.Nearby.value) {
            return (nearbyStores.size() > 0 ? ViewType.StoreItemView.value : ViewType.NoStoreItemView.value);
        } else if (sectionIdx == SectionType.Favorites.value) {
            return (favoriteStores.size() > 0 ? ViewType.StoreItemView.value : ViewType.NoStoreItemView.value);
        } else {
            return (recentStores.size() > 0 ? ViewType.StoreItemView.value : ViewType.NoStoreItemView.value);
        }
    }

    @Override
    protected int getItemViewTypeForSectionHeaderAtIndex(int sectionIndex) {
        return ViewType.CustomSectionHeaderItemView.value;
    }

    @Override
    protected int getNumberOfSections() {
        // Signed out shows a single section, index 0, which updateSectionIndices maps to nearby.
        if (!userAuthenticated) {
            return 1;
        }

        boolean recentStoresAreEmpty = recentStores.isEmpty();
        // Dropping to two sections works because, when signed in, an empty recent list is always
        // at index 2, so only the last section is removed.
        return recentStoresAreEmpty ? 2 : 3;

    }

    @Override
    protected int getNumberOfRowsInSectionAtIndex(int sectionIndex) {
        if (sectionIndex == SectionType.Nearby.value) {
            return Math.max(nearbyStores.size(), 1);
        } else if (sectionIndex == SectionType.Favorites.value) {
            return Math.max(favoriteStores.size(), 1);
        } else {
            // Math.max with 0 leaves the count at the list size, so an empty recent list gets no
            // placeholder row, unlike the other two sections.
            return Math.max(recentStores.size(), 0);
        }
    }

    @Override
    protected String getTitleForSectionHeaderAtIndex(int sectionIndex) {
        if (sectionIndex == SectionType.Nearby.value) {
            return fragment.getString(R.string.storeTitleNearby);
        } else if (sectionIndex == SectionType.Favorites.value) {
            return fragment.getString(R.string.storeTitleFavorite);
        } else {
            return fragment.getString(R.string.storeTitleRecent);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolderForParentAndType(ViewGroup parent, int viewType) {
        View view;

        RecyclerView.ViewHolder viewHolder;
        // Placeholder rows use row_no_store_alternative and store rows use store_view; any other
        // type, in practice the header type, gets row_store_listsection.
        if (viewType == ViewType.NoStoreItemView.value) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_no_store_alternative, parent, false);
            viewHolder = new NoStoreViewHolder(fragment.getActivity(), view);
        } else if (viewType == ViewType.StoreItemView.value) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.store_view, parent, false);
            viewHolder = new StoreItemViewHolder(fragment, fragment.getActivity(), this, view, true);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_store_listsection, parent, false);
            viewHolder = new SectionViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    protected void bindViewHolderForRowAtIndexPath(RecyclerView.ViewHolder holder, IndexPath indexPath) {
        int sectionIndex = indexPath.sectionIndex;
        int rowIndex = indexPath.rowIndex;

        if (sectionIndex == SectionType.Nearby.value) {
            // The emptiness and instanceof checks pick which holder to fill; for store rows,
            // rowIndex indexes straight into that section's list.
            if (nearbyStores.isEmpty() && holder instanceof NoStoreViewHolder) {
                ((NoStoreViewHolder) holder).invalidate(Constants.StoreType.NearBy, fragment.getOrderType());
            } else if (holder instanceof StoreItemViewHolder) {
                // Each store row gets the static StoreHomeFragment.userLocation together with its
                // section's store type.
                Store store = nearbyStores.get(rowIndex);
                ((StoreItemViewHolder) holder).invalidate(store, StoreHomeFragment.userLocation, Constants.StoreType.NearBy);
            }
        } else if (sectionIndex == SectionType.Favorites.value) {
            if (favoriteStores.isEmpty() && holder instanceof NoStoreViewHolder) {
                ((NoStoreViewHolder) holder).invalidate(Constants.StoreType.Favorite, fragment.getOrderType());
            } else if (holder instanceof StoreItemViewHolder) {
                Store store = favoriteStores.get(rowIndex);
                ((StoreItemViewHolder) holder).invalidate(store, StoreHomeFragment.userLocation, Constants.StoreType.Favorite);
            }
        } else {
            if (recentStores.isEmpty() && holder instanceof NoStoreViewHolder) {
                ((NoStoreViewHolder) holder).invalidate(Constants.StoreType.Recent, fragment.getOrderType());
            } else if (holder instanceof StoreItemViewHolder) {
                Store store = recentStores.get(rowIndex);
                ((StoreItemViewHolder) holder).invalidate(store, StoreHomeFragment.userLocation, Constants.StoreType.Recent);
            }
        }
    }

    @Override
    protected void bindViewHolderForCustomSectionHeaderAtIndex(RecyclerView.ViewHolder holder, int sectionIndex) {
        String sectionTitle = getTitleForSectionHeaderAtIndex(sectionIndex);
        // The cast holds because every header uses CustomSectionHeaderItemView, which
        // createViewHolderForParentAndType maps to SectionViewHolder.
        SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
        sectionViewHolder.invalidate(sectionTitle);

    }

    @Override
    public void dataSetChanged() {
        // Indices must be updated before super.dataSetChanged, so that row counts, view types and
        // titles are read with the new section order.
        updateSectionIndices();
        super.dataSetChanged();
    }

}
