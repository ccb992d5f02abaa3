/*
 * Hosts the favorite-store search so the user can pick a store, which the row click returns as
 * this activity's result.
 */
package com.seltatix.apps.stock.Views.FavoriteStore;

import android.os.Bundle;

import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;

public class SelectFavoriteStoreActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_favorite_store);
        // Selection mode is on, and DeliveryMode.Unknown supplies the order type.
        FavoriteStoreSearchFragment selectFavoriteStoreSearchFragment = FavoriteStoreSearchFragment.getInstance(true, DeliveryMode.Unknown);
        // Adding to the back stack makes back remove the fragment before it leaves the activity.
        getSupportFragmentManager().beginTransaction().add(R.id.container, selectFavoriteStoreSearchFragment)
                .addToBackStack("FavStoreSearchActivity").commitAllowingStateLoss();
    }
}
