/*
 * Screen listing the user's saved delivery addresses, with pull-to-refresh and an edit mode for
 * deleting. onCreate binds views, starts a background load and builds the adapter over the shared
 * addressList; the load's UI-thread completion refills that same list and notifies the adapter.
 * Entering action mode, from the edit menu or a long press, makes the adapter show delete icons. A
 * delete tap removes the address through the user service on a background thread and drops it from
 * the list only on success. Load and delete each keep one subscription, which is cancelled before
 * a new one starts and when the activity is destroyed.
 */
package com.seltatix.apps.stock.Views.Profile;

import android.os.Bundle;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.NomNomUIUtils;
import com.seltatix.NomNomUISDK.Utils.VerticalSpaceItemDecoration;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

import timber.log.Timber;

public class ManageAddressesActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ActionMode.Callback, ManageAddressesAdapter.ManageAddressesAdapterCallback {

    // MARK: - Properties
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Non-null while the contextual mode is shown; both the edit item and a long press check it so
     * the mode is never started twice.
     */
    private ActionMode actionMode;
    /**
     * The same list instance is handed to the adapter, so every change here must be followed by
     * notifyDataSetChanged.
     */
    List<DeliveryAddress> addressList = new ArrayList<>();
    protected ManageAddressesAdapter adapter;
    Subscription loadSubscription;
    Subscription deleteSubscription;

    // MARK: - Base Overrides
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_addresses);
        ButterKnife.bind(this);
        setTitle(getString(R.string.manageAddresses));
        // The load starts before the adapter exists; its completion block checks adapter for null.
        // swipeRefreshLayout must already be bound, since loadAddresses uses it at once.
        loadAddresses();
        setUpRecyclerView();
        setUpSwipeRefresh();
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        NomNomUtils.setToolbarIconsColor(menu, R.color.colorAction);
        mode.setTitle(getString(R.string.deliveryAddressActionMode));
        // Show the delete buttons on the rows
        adapter.setIsActionMode(true);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returns false because the menu is not changed after creation.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {
            // The delete item only closes the mode. Deletions happen row by row through the delete
            // icons, and closing the mode hides them again via onDestroyActionMode.
            case R.id.delete:
                mode.finish();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Also runs when the user leaves the mode with back or done; clearing the field lets edit
        // or a long press start it again.
        if (actionMode != null) {
            actionMode = null;
        }
        adapter.setIsActionMode(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit, menu);
        NomNomUtils.setToolbarIconsColor(menu, R.color.colorAction);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The load completion checks isFinishing, but the delete completion has no such check and
        // relies on this cancellation to stop touching the dialog and adapter.
        cancelDeleteSubscription();
        cancelLoadSubscription();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.edit:
                if (actionMode == null) {
                    actionMode = startActionMode(this);
                }
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // MARK: - ManageAddressesAdapterCallback
    @Override
    public void onRecyclerDeleteClick(View view, int position) {
        deleteAddress(position);
    }

    @Override
    public void onRecyclerLongClick(View view, int position) {
        if (actionMode == null) {
            actionMode = startActionMode(this);
        }
    }

    // MARK: - SwipeRefreshLayout
    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        loadAddresses();
    }

    // MARK: - Methods
    private void loadAddresses() {
        swipeRefreshLayout.setRefreshing(true);
        // Cancels any load still running, so only the newest request can fill the list.
        cancelLoadSubscription();

        loadSubscription = AsyncLoader.load(new AsyncLoader.SyncBlock() {
            // Written on the background thread and read in the UI-thread completion block.
            List<DeliveryAddress> addresses = null;

            @Override
            public void run() throws Exception {
                // The service exception is caught and passed along rather than thrown, so the
                // completion always runs and the refresh spinner stops even when loading fails.
                Exception error = null;
                try {
                    addresses = UserService.sharedInstance().getDeliveryAddresses();
                } catch (Exception e) {
                    error = e;
                }
                final Exception loadError = error;
                AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception exception) {
                        // Once the activity is finishing, no views are touched.
                        if (isFinishing()) {
                            return;
                        }

                        swipeRefreshLayout.setRefreshing(false);
                        // On any error the list keeps its old contents. If the service returns
                        // null without an error, the list is also left unchanged but the adapter
                        // is still notified.
                        if (exception == null && loadError == null && adapter != null) {
                            if (addresses != null) {
                                addressList.clear();
                                addressList.addAll(addresses);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                });
            }

        });

    }

    private void cancelLoadSubscription() {
        if (loadSubscription != null && loadSubscription.isUnsubscribed() == false) {
            loadSubscription.unsubscribe();
        }
    }

    private void cancelDeleteSubscription() {
        if (deleteSubscription != null && deleteSubscription.isUnsubscribed() == false) {
            deleteSubscription.unsubscribe();
        }
    }

    protected void setUpRecyclerView() {
        adapter = new ManageAddressesAdapter(this, this, addressList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // The decoration adds 8dp of vertical spacing, converted to pixels for the device density.
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(NomNomUIUtils.dpToPx(8), NomNomUIUtils.dpToPx(8)));
        adapter.notifyDataSetChanged();
    }

    private void setUpSwipeRefresh() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(NomNomApplication.getAppContext(), R.color.colorPrimary));
    }

    public void deleteAddress(final int position) {
        // Ignores a position at or past the list's end, e.g. position 3 when only 3 addresses
        // remain. This can happen because row listeners carry the index from when the row was
        // bound.
        if (position >= addressList.size()) {
            return;
        }

        // The object is captured, not the index, so remove(Object) later takes out the right entry
        // even if the list changes while the call runs.
        final DeliveryAddress address = addressList.get(position);
        // The dialog is dismissed in the completion whatever the outcome.
        LoadingDialog.show(this, getString(R.string.pleaseWait));

        cancelDeleteSubscription();
        deleteSubscription = AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                UserService.sharedInstance().deleteDeliveryAddress(address);
                // The item is removed in the completion block only after the service call
                // returns. If deleteDeliveryAddress throws, the list keeps the item.
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception exception) {
                LoadingDialog.dismiss();

                // A failure is only logged and the address stays in the list; the adapter is
                // notified either way.
                if (exception != null) {
                    Timber.e(exception);
                } else {
                    addressList.remove(address);
                }
                adapter.notifyDataSetChanged();

            }
        });
    }
}
