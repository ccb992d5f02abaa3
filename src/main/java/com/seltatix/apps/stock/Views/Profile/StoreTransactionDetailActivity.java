/*
 * Shows the store where a loyalty transaction happened. The transaction comes from
 * `TransitionManager`'s bundle, and the store is looked up by its number using `dataOrigin`. A
 * `StoreItemViewHolder` renders the store into `storeDetail`. It renders once with the location
 * held in the static `StoreHomeFragment.userLocation`, then fetches the current location in the
 * background, stores it in that same static field and renders again.
 */
package com.seltatix.apps.stock.Views.Profile;

import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Core.UserLocation;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyTransaction;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Service.StoreService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.Constants;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.Store.StoreHomeFragment;
import com.seltatix.apps.stock.Views.Store.ViewHolders.StoreItemViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.parceler.Parcels;

import timber.log.Timber;

public class StoreTransactionDetailActivity extends BaseActivity {

    @BindView(R.id.storeDetail)
    RelativeLayout storeDetail;
    /**
     * Set in `onCreate` before `showStoreDetails` runs; this screen reads only cached store data.
     */
    private DataOrigin dataOrigin;

    private LoyaltyTransaction getTransaction() {
        Bundle bundle = TransitionManager.getBundle(this);
        // Expects a Parceler-wrapped transaction under the key "transaction".
        return Parcels.unwrap(bundle.getParcelable("transaction"));
    }

    private void showStoreDetails() {
        LoyaltyTransaction transaction = getTransaction();
        if (transaction != null) {
            Date date = transaction.getDate();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getString(R.string.formatTransactionDate));
            setTitle(simpleDateFormat.format(date));
            try {
                final Store store = StoreService.sharedInstance().getStoreByNumber(transaction.getStoreNumber(), dataOrigin);
                // The holder writes its views into `storeDetail`; the `Transaction` store type
                // selects how the row is shown.
                final StoreItemViewHolder holder = new StoreItemViewHolder(null, this, storeDetail, Constants.StoreType.Transaction);
                // The first render uses whatever location was last stored in the shared static
                // field, so the store appears before the location lookup finishes.
                holder.invalidate(store, StoreHomeFragment.userLocation);
                AsyncLoader.load(new AsyncLoader.SyncBlock() {
                    @Override
                    public void run() throws Exception {
                        // Writes the shared static field, so other screens that read
                        // `StoreHomeFragment.userLocation` also see the new location.
                        StoreHomeFragment.userLocation = UserLocation.fetchCurrentLocation(StoreTransactionDetailActivity.this);
                    }
                }, new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception e) {
                        // If the location fetch fails, the first render stays on screen.
                        if (e == null) {
                            holder.invalidate(store, StoreHomeFragment.userLocation);
                        }
                    }
                });
            } catch (Exception e) {
                // A failed store lookup or render is logged and the screen closes. This catch
                // covers only the synchronous steps, not the background block.
                Timber.e(e);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_transaction);
        // Must be set before `showStoreDetails`, which passes it to the store lookup.
        dataOrigin = DataOrigin.CachedData;
        ButterKnife.bind(this);
        showStoreDetails();
    }
}
