/*
 * A search list-and-map fragment whose only change is the adapter, so its results use the
 * favorite-store rows. getInstance stores the selection flag and order type as arguments.
 */
package com.seltatix.apps.stock.Views.FavoriteStore;

import android.os.Bundle;

import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.apps.stock.Views.Store.BaseStoreFragment;
import com.seltatix.apps.stock.Views.Store.StoreSearch.StoreListMapSearchFragment;
import com.seltatix.apps.stock.Views.Store.StoreSearch.StoreListSearchAdapter;

public class FavoriteStoreSearchListMapFragment extends StoreListMapSearchFragment {

    public static FavoriteStoreSearchListMapFragment getInstance(boolean selectMode, DeliveryMode deliveryMode) {
        FavoriteStoreSearchListMapFragment fragment = new FavoriteStoreSearchListMapFragment();
        Bundle args = new Bundle();
        // Arguments survive fragment re-creation, so these values outlive the instance built here.
        args.putBoolean("IsSelectingStoreKey", selectMode);
        args.putString("orderType", deliveryMode.val);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected StoreListSearchAdapter getAdapter(BaseStoreFragment context) {
        // Passes the inherited storesData, so the adapter shows the list the base fragment holds.
        return new FavoriteStoreListSearchAdapter(context, storesData);
    }
}
