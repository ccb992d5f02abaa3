/*
 * Replaces a store row's click behaviour: instead of the base action, the row's store is returned
 * to the calling activity. The store is wrapped with Parceler and put into the result intent under
 * a key from a string resource. The activity then finishes with the favorite-store result code.
 */
package com.seltatix.apps.stock.Views.FavoriteStore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.Constants;
import com.seltatix.apps.stock.Views.Store.BaseStoreFragment;
import com.seltatix.apps.stock.Views.Store.ViewHolders.StoreItemViewHolder;

import org.parceler.Parcels;

public class FavoriteStoreItemViewHolder extends StoreItemViewHolder {


    public FavoriteStoreItemViewHolder(BaseStoreFragment fragment, Activity activity, View itemView, Constants.StoreType storeType) {
        super(fragment, activity, itemView, storeType);
    }

    public FavoriteStoreItemViewHolder(BaseStoreFragment fragment, Activity activity, View itemView, boolean toChangeBackground) {
        super(fragment, activity, itemView, toChangeBackground);
    }


    @Override
    public void onClick(View view) {
        // When the holder has no fragment the click is ignored entirely.
        if (fragment != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // Parcels.wrap lets the store model travel in a Bundle, and the receiver must unwrap
            // it under the same resource key.
            bundle.putParcelable(activity.getString(R.string.favoriteStoreSlectedResultKey), Parcels.wrap(store));
            intent.putExtras(bundle);
            // The result is set before finish so that the caller's onActivityResult gets this code
            // and intent.
            activity.setResult(Constants.FavoriteStoreSelectedResultCode, intent);
            activity.finish();
        }
    }


}
