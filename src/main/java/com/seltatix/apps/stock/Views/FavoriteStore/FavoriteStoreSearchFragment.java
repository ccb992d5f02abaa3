/*
 * Builds the search screen used to pick a favorite store, storing the select flag and order type
 * as arguments and nesting the favorite list-and-map fragment. The child is added with state loss
 * allowed, so the transaction does not throw if state was already saved.
 */
package com.seltatix.apps.stock.Views.FavoriteStore;

import android.os.Bundle;

import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Store.StoreSearch.StoreSearchFragment;

public class FavoriteStoreSearchFragment extends StoreSearchFragment {

    public static FavoriteStoreSearchFragment getInstance(boolean selectFavStore, DeliveryMode deliveryMode) {
        FavoriteStoreSearchFragment fragment = new FavoriteStoreSearchFragment();
        Bundle args = new Bundle();
        // This key differs from the "IsSelectingStoreKey" key that the child fragment's
        // getInstance uses.
        args.putBoolean("IsSelectingFavoriteKey", selectFavStore);
        args.putString("orderType", deliveryMode.val);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void setUpStoreListSearchFragment() {
        // Passes on this fragment's selection flag and order type so that the child runs in the
        // same mode.
        storeListMapSearchFragment = FavoriteStoreSearchListMapFragment.getInstance(isSelectingStore(), getOrderType());
        getChildFragmentManager().beginTransaction().add(R.id.searchContainer, storeListMapSearchFragment)
                .commitAllowingStateLoss();
    }

}
