/*
 * Shows the parent search fragment's result stores as a vertical list, with a fallback "no stores"
 * panel when the results are empty. The view is inflated and set up once; the adapter gets a
 * reference to the same storesData list, so refreshing the list means replacing its contents in
 * place and notifying the adapter. A broadcast receiver handles two actions: on search completion
 * it copies the parent's results into storesData, and on a store update it only rebinds the rows.
 * The receiver is registered on the application context and removed in onDestroy.
 */
package com.seltatix.apps.stock.Views.Store.StoreSearch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.Constants;
import com.seltatix.apps.stock.Views.Store.BaseStoreFragment;
import com.seltatix.apps.stock.Views.Store.ViewHolders.NoStoreViewHolder;

import java.util.ArrayList;
import java.util.List;

public class StoreListMapSearchFragment extends BaseStoreFragment {
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;

    /**
     * Null until setUpRecyclerView runs with both an activity and a parent fragment present; the
     * receiver checks it before touching it.
     */
    protected StoreListSearchAdapter listSearchAdapter;
    /**
     * This exact list object is handed to the adapter, so it is cleared and refilled rather than
     * reassigned; a new list would leave the adapter showing the old one.
     */
    protected List<Store> storesData = new ArrayList<>();
    NoStoreViewHolder noStoreViewHolder;

    /**
     * Ignores broadcasts once the fragment is detached or when no adapter was created, since
     * getString and notifyDataSetChanged need both.
     */
    BroadcastReceiver storesReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isAdded() || listSearchAdapter == null) {
                return;
            }

            // Search completion means the parent holds a new result set to copy. Any other
            // registered action (StoresUpdated) leaves the list as it is and only rebinds the
            // visible rows.
            if (NomNomNotificationManager.isIntentActionEqual(intent, getString(R.string.broadcastStoreSearchComplete))) {
                loadSearchedStores();
            } else {
                listSearchAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Needs this.view to be inflated already. The panel starts visible with the nearby message for
     * the current order type, and updateNoStoreVisibility later hides or rewords it.
     */
    private void initNoStoreView() {
        View noStoreLoading = this.view.findViewById(R.id.noStoreLayout);
        noStoreLoading.setVisibility(View.VISIBLE);
        noStoreViewHolder = new NoStoreViewHolder(getActivity(), noStoreLoading);
        noStoreViewHolder.invalidate(Constants.StoreType.NearBy, getOrderType());

    }

    /**
     * Both actions use the application context, which is the context onDestroy passes when
     * unregistering.
     */
    private void registerStoreReceivers() {
        if (getActivity() != null) {
            NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), storesReceiver, NomNomNotificationTypes.StoresUpdated);
            NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), storesReceiver, getString(R.string.broadcastStoreSearchComplete));
        }
    }

    /**
     * Does nothing when the fragment has no parent; a parent that is not a StoreSearchFragment
     * fails the cast. The shared list is replaced in place and the panel is then re-evaluated
     * against the new size.
     */
    private void loadSearchedStores() {
        StoreSearchFragment searchFragment = (StoreSearchFragment) getParentFragment();
        if (searchFragment != null) {
            List<Store> searchedStores = searchFragment.getSearchedStoresList();
            this.storesData.clear();
            this.storesData.addAll(searchedStores);
            this.listSearchAdapter.notifyDataSetChanged();
            updateNoStoreVisibility();
        }
    }

    /**
     * Hides the panel whenever results exist or there is no parent. With empty results the search
     * type picks the message. For example, empty results with type Region reword the panel to the
     * region text and icon and show it. LocationName shows it with whatever content the holder
     * last had, and a null type leaves visibility unchanged.
     */
    private void updateNoStoreVisibility() {
        View noStoreLoading = this.view.findViewById(R.id.noStoreLayout);
        StoreSearchFragment searchFragment = (StoreSearchFragment) getParentFragment();
        if (searchFragment == null || !this.storesData.isEmpty()) {
            noStoreLoading.setVisibility(View.GONE);
            return;
        }
        StoreSearchFragment.SearchType searchType = searchFragment.getSearchType();
        if (searchType == null) return;
        switch (searchType) {
            case NearBy:
                noStoreViewHolder.invalidate(Constants.StoreType.NearBy, getOrderType());
                noStoreLoading.setVisibility(View.VISIBLE);
                break;
            case Region:
                noStoreViewHolder.invalidate(getString(R.string.storeNoStoreFoundRegion), R.drawable.location_favorite_no);
                noStoreLoading.setVisibility(View.VISIBLE);
                break;
            case LocationName:
                noStoreLoading.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The selection flag and the order type's val string go into the arguments under
     * "IsSelectingStoreKey" and "orderType".
     */
    public static StoreListMapSearchFragment getInstance(boolean isSelectingStore, DeliveryMode orderType) {
        StoreListMapSearchFragment fragment = new StoreListMapSearchFragment();
        Bundle args = new Bundle();
        args.putBoolean("IsSelectingStoreKey", isSelectingStore);
        args.putString("orderType", orderType.val);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Overridable hook; the adapter must receive storesData itself so in-place updates reach it.
     */
    protected StoreListSearchAdapter getAdapter(BaseStoreFragment context) {
        return new StoreListSearchAdapter(context, storesData);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view field is reused, so binding, receiver registration and the first load run only
        // once per fragment. The order matters: binding sets recyclerView for setUpRecyclerView,
        // and initNoStoreView creates the holder that loadSearchedStores uses through
        // updateNoStoreVisibility.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_store_list_search, container, false);
            ButterKnife.bind(this, view);
            setUpRecyclerView();
            initNoStoreView();
            registerStoreReceivers();
            loadSearchedStores();
        }
        return view;
    }

    @Override
    public String getTitle() {
        return "";
    }

    /**
     * Unregistered here rather than on view teardown, because the view and its registration live
     * as long as the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), storesReceiver);
    }

    /**
     * The top margin is set to the theme's action bar height: resolveAttribute yields the
     * dimension's resource id, which is then converted to pixels. The adapter is created only when
     * both the activity and the parent exist, and the parent is passed as the adapter's fragment.
     */
    protected void setUpRecyclerView() {
        FragmentActivity context = getActivity();
        BaseStoreFragment storeFragment = (BaseStoreFragment) getParentFragment();

        TypedValue tv = new TypedValue();
        getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
        int actionBarHeight = getResources().getDimensionPixelSize(tv.resourceId);
        ((ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams()).topMargin = actionBarHeight;

        if (context != null && storeFragment != null) {
            this.listSearchAdapter = getAdapter(storeFragment);

            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(this.listSearchAdapter);
        }
    }

    @Override
    protected int isToolBarVisible() {
        return View.GONE;
    }
}
