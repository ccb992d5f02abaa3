/*
 * Shows a store picker screen with nearby, favorite and recent stores, a pull-to-refresh, a search
 * menu item and a continue button that preselects a default store. Store data is fetched off the
 * UI thread through AsyncLoader and posted back to the UI thread, where it is copied into three
 * lists that the adapter also holds. Nearby stores depend on the static userLocation, which
 * loadUserLocation fills once location permission is handled; it then triggers the same full
 * reload. Two notification receivers, registered when the view is created and removed in
 * onDestroy, start a full reload or a favorites-only reload. A load counter makes sure only the
 * newest full reload writes its results.
 */
package com.seltatix.apps.stock.Views.Store;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Core.UserLocation;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Service.StoreService;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.Constants;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.Store.StoreSearch.StoreSearchFragment;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.PermissionUtils;
import permissions.dispatcher.RuntimePermissions;

import rx.Subscription;

@RuntimePermissions
public class StoreHomeFragment extends BaseStoreFragment implements SwipeRefreshLayout.OnRefreshListener
{
	/**
	 * These three lists are handed by reference to the adapter in setUpRecyclerView, so they must
	 * only be cleared and refilled, never reassigned.
	 */
	List<Store> recentStores = new ArrayList<>();
	List<Store> favoriteStores = new ArrayList<>();
	List<Store> nearbyStores = new ArrayList<>();
	/**
	 * Static, so the last fetched location is shared by every instance and outlives this fragment;
	 * while it is null, fetchNearbyStores returns an empty list.
	 */
	public static Location userLocation ;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.swipe_refresh_layout)
	SwipeRefreshLayout swipeRefreshLayout;

	@BindView(R.id.continueButton)
    Button continueButton;

	@BindView(R.id.storeHomeWrapper)
	RelativeLayout storeHomeWrapper;

	StoreAlternativeHomeAdapter adapter;
	Subscription locationSubscription;
	Subscription storesSubscription;
	/**
	 * Generation counter for reloadStores: each call bumps it and captures the new value, and a UI
	 * callback applies its results only if the value still matches. Example: load 1 starts, load 2
	 * starts (storesLoad = 2), then load 1 finishes with load = 1 and is dropped.
	 */
	int storesLoad;
	/**
	 * Starts as CachedData; onRefresh switches it to OriginalData and nothing shown here sets it
	 * back, so later reloads of this instance also use original data.
	 */
	DataOrigin dataOrigin = DataOrigin.CachedData;
	public StoreHomeFragment() {}

	/**
	 * Does nothing until the views are bound. Otherwise it shows the spinner, cancels any earlier
	 * full load and fetches favorites, recent and nearby stores one after another on a background
	 * thread.
	 */
	private void reloadStores() {
		if (swipeRefreshLayout == null)
			return;
		swipeRefreshLayout.setRefreshing(true);
		// Keeps at most one full load subscribed; the counter below still guards against a
		// cancelled load that has already posted its UI block.
		unsubscribeStores();
		final int load = ++storesLoad;
		storesSubscription = AsyncLoader.load(new AsyncLoader.SyncBlock()
		{
			@Override
			public void run() throws Exception
			{
				// If fetchFavoriteStores or fetchRecentStores throws, the block ends before
				// posting, so the lists keep their previous contents; fetchNearbyStores catches
				// its own errors.
				final List<Store> favorites = fetchFavoriteStores();
				final List<Store> recent = fetchRecentStores();
				final List<Store> nearby = fetchNearbyStores();

				AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock()
				{
					@Override
					public void run(Exception e)
					{
						// The fragment may be detached by the time this runs, or a newer load
						// started. The lists are cleared and refilled in place because the adapter
						// holds these same list objects.
						if (isAdded() && adapter != null && load == storesLoad)
						{
							nearbyStores.clear();
							favoriteStores.clear();
							recentStores.clear();

							nearbyStores.addAll(nearby);
							favoriteStores.addAll(favorites);
							recentStores.addAll(recent);
							// Must run after the lists are refilled, because it picks the default
							// store from them.
							updateContinueButton();
							adapter.notifyDataSetChanged();
						}
					}
				});
			}
		}, new AsyncLoader.CompletionBlock()
		{
			@Override
			public void run(Exception e)
			{

				// The view may already be unbound when the load finishes, so the layout is
				// null-checked.
				if(swipeRefreshLayout!=null)
					swipeRefreshLayout.setRefreshing(false);
			}
		});
	}

	/**
	 * Refreshes only the favorites list; nearby, recent and the continue button are left as they
	 * are.
	 */
	private void reloadFavoriteStores() {
		if (swipeRefreshLayout == null)
			return;
		swipeRefreshLayout.setRefreshing(true);

		AsyncLoader.load(new AsyncLoader.SyncBlock()
		{
			@Override
			public void run() throws Exception
			{
				final List<Store> favorites = fetchFavoriteStores();
				AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock()
				{
					@Override
					public void run(Exception e)
					{
						if (adapter != null && favorites != null)
						{
							favoriteStores.clear();
							favoriteStores.addAll(favorites);
							adapter.notifyDataSetChanged();
						}
					}
				});
			}
		}, new AsyncLoader.CompletionBlock()
		{
			@Override
			public void run(Exception e)
			{
				if(swipeRefreshLayout!=null)
					swipeRefreshLayout.setRefreshing(false);
			}
		});
	}


	/**
	 * Signed-out users get an empty list without the store service being asked; otherwise the
	 * favorites are passed through filterAndGetHoursForStores for the current order type.
	 */
	private List<Store> fetchFavoriteStores() throws Exception
	{
		List<Store> favorites = new ArrayList<>();
		if (UserService.sharedInstance().isUserAuthenticated()) {
			favorites = NomNomUtils.filterAndGetHoursForStores(StoreService.sharedInstance().favoriteStores(dataOrigin), getOrderType());
		}
		return favorites;
	}

	/**
	 * Copies the static location's coordinates into a fresh Location before the query. Any
	 * exception, from the query or the filter, yields an empty list, so the nearby section never
	 * aborts a reload.
	 */
	private List<Store> fetchNearbyStores()
	{
		try
		{
			if (userLocation == null)
				return new ArrayList<>();
			double latitude = userLocation.getLatitude();
			double longitude = userLocation.getLongitude();
			Location location = new Location("Location");
			location.setLongitude(longitude);
			location.setLatitude(latitude);
			List<Store> nearestStores = NomNomUtils.filterAndGetHoursForStores(StoreService.sharedInstance().storesNearUserLocation(location, dataOrigin,3).stores, getOrderType());
			// Caps the result at Constants.MaxNearByStores: with a limit of 5, eight results
			// become the first five, and two results stay two.
			return nearestStores.subList(0, Math.min(nearestStores.size(), Constants.MaxNearByStores));
		}
		catch (Exception e)
		{
			return new ArrayList<>();
		}
	}


	private List<Store> fetchRecentStores() throws Exception
	{
		List<Store> recentStoreList = new ArrayList<>();
		if (UserService.sharedInstance().isUserAuthenticated()) {
			recentStoreList = NomNomUtils.filterAndGetHoursForStores(StoreService.sharedInstance().recentStores(dataOrigin), getOrderType());
		}
		return recentStoreList;
	}

	/**
	 * Hides this screen's content from accessibility while the search fragment covers it in the
	 * child container; the back stack entry lets back return here. commitAllowingStateLoss lets
	 * the transaction go through even after state has been saved.
	 */
	private void showStoreSearch()
	{
		StoreSearchFragment searchFragment = StoreSearchFragment.getInstance(isSelectingStore(), getOrderType());
		enableAccessibility(false);
		getChildFragmentManager().beginTransaction().replace(R.id.container, searchFragment).addToBackStack("StoreSearchAcitvity").commitAllowingStateLoss();
	}

	BroadcastReceiver favoriteStoreReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			reloadFavoriteStores();
		}
	};

	BroadcastReceiver storesUpdatedReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			reloadStores();
		}
	};

	/**
	 * Registered on the application context, so they keep firing after the view is destroyed until
	 * onDestroy removes them.
	 */
	private void registerStoreReceivers() {
		NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(),storesUpdatedReceiver, NomNomNotificationTypes.StoresUpdated);
		NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(),favoriteStoreReceiver, "FavoriteStoreUpdated");
	}

	/**
	 * The back arrow is set only when the arguments carry "isPickUpOrCurbside" as true;
	 * getInstance does not put that key, so otherwise the icon is left unchanged.
	 */
	private void updateNavigationIconForPickUp(){
		Bundle arguments =getArguments();
		if(arguments!=null && arguments.getBoolean("isPickUpOrCurbside"))
		{
				((BaseActivity) getActivity()).setNavigationIcon(R.drawable.back_arrow);
		}
	}

	private void applySelectingBackground(View view) {
		if (isSelectingStore())
			view.setBackgroundColor(ContextCompat.getColor(NomNomApplication.getAppContext(), R.color.viewBackGround));
	}

	/**
	 * The order type is stored as its val string and is dereferenced here, so it must not be null.
	 */
	public static StoreHomeFragment getInstance(boolean selectingStore, DeliveryMode orderType)
	{
		StoreHomeFragment mStoreHome = new StoreHomeFragment();
		Bundle bundle = new Bundle();
		bundle.putBoolean("IsSelectingStoreKey", selectingStore);
		bundle.putString("orderType",orderType.val);
		mStoreHome.setArguments(bundle);
		return mStoreHome;
	}

	/**
	 * Labels the button by whether a basket exists, then picks the first nearby store, else the
	 * first favorite, else the first recent one. Example: no nearby stores and favorites [A, B]
	 * selects A. The button shows only when a store was found and the order type is not Unknown.
	 */
	private void updateContinueButton(){
		if(CheckoutService.sharedInstance().getBasket()!=null){
			continueButton.setText("Update");
		} else {
			continueButton.setText("Continue");
		}
		continueButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				storeSelected();
			}
		});
		// Cleared first so a store chosen by an earlier load is not kept once all lists are empty.
		selectedStore = null;

		if(!this.nearbyStores.isEmpty()) {
			selectedStore = this.nearbyStores.get(0);
        }

		if(selectedStore == null && !this.favoriteStores.isEmpty()) {
			selectedStore = this.favoriteStores.get(0);
		}

		if(selectedStore == null && !this.recentStores.isEmpty()) {
			selectedStore = this.recentStores.get(0);
		}

		if(selectedStore !=null && getOrderType() != DeliveryMode.Unknown) {
			continueButton.setVisibility(View.VISIBLE);
		} else {
			continueButton.setVisibility(View.GONE);
		}
	}

	private void cancelLoads() {
		unsubscribeLocation();
		unsubscribeStores();
	}

	private void unsubscribeStores() {
		if (storesSubscription != null && !storesSubscription.isUnsubscribed())
			storesSubscription.unsubscribe();
	}

	private void unsubscribeLocation() {
		if (locationSubscription != null && !locationSubscription.isUnsubscribed())
			locationSubscription.unsubscribe();
	}

	/**
	 * Needs the ButterKnife binding to have run, since it uses the bound RecyclerView and
	 * SwipeRefreshLayout.
	 */
	private void setUpRecyclerView() {
		adapter = new StoreAlternativeHomeAdapter(this, recentStores, favoriteStores, nearbyStores);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView.setAdapter(adapter);
		swipeRefreshLayout.setOnRefreshListener(this);
		swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(NomNomApplication.getAppContext(), R.color.primary));
		swipeRefreshLayout.setEnabled(true);
	}

	/**
	 * PermissionsDispatcher runs this once the location permissions are held. The fetched location
	 * goes into the static field, and the completion block reloads stores whether or not the fetch
	 * failed; on failure userLocation keeps its previous value.
	 */
	@NeedsPermission({"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
	void loadUserLocation() {
		unsubscribeLocation();
		locationSubscription = AsyncLoader.load(new AsyncLoader.SyncBlock()
		{
			@Override
			public void run() throws Exception {
				userLocation = UserLocation.fetchCurrentLocation(NomNomApplication.getAppContext());
			}
		}, new AsyncLoader.CompletionBlock()
		{
			@Override
			public void run(Exception e)
			{
				reloadStores();
			}
		});
	}

	/**
	 * NO_HIDE_DESCENDANTS also hides every child view, so screen readers skip the whole list while
	 * search is shown.
	 */
	@Override
	public void enableAccessibility(boolean enable) {
		if (enable) {
			storeHomeWrapper.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
		} else {
			storeHomeWrapper.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
		}
	}
	/**
	 * Reloads right away and, while the popup count is still within the limit, also asks for
	 * location, which can lead to a second reload once the location arrives.
	 */
	public void fetchStores() {
		reloadStores();
		if(Constants.kShowLocationPopUpCount<=Constants.kNumberOfTimesShowLocationPopUp) {
			StoreHomePermissions.requestLocationPermission(StoreHomeFragment.this);
		}
	}
	@Override
	public String getTitle() {
		String storeTitle;
		if (isSelectingStore()) {
			storeTitle = getString(R.string.storeSelectTitle);
		} else {
			storeTitle = getString(R.string.storesTitle);
		}
		return storeTitle;
	}

	/**
	 * Each denial raises the shared popup counter; once it exceeds
	 * kNumberOfTimesShowLocationPopUp, onCreateView and onRefresh reload directly instead of
	 * asking again.
	 */
	@OnPermissionDenied({"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
	void onLocationPermissionDenied() {
		Constants.kShowLocationPopUpCount++;
		reloadStores();
	}

	@Override
	protected boolean isBackButtonEnabled() {
		return isSelectingStore();
	}

	@Override
	protected boolean isLogoVisible() {
		return false;
	}

	@OnNeverAskAgain({"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
	void onLocationPermissionNeverAskAgain() {
		// Writes a fixed value into the shared counter instead of incrementing it, then reloads
		// without a new location.
		Constants.kShowLocationPopUpCount = 4;
		reloadStores();
	}

	/**
	 * The menu is cleared so only the Search item remains; onOptionsItemSelected finds it by its
	 * title, so both strings must match.
	 */
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		menu.clear();
		MenuItem action_favourites = menu.add("Search");
		action_favourites.setIcon(R.drawable.store_search);
		action_favourites.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The view is kept in a field, so binding, adapter setup and the first load happen once
		// per view; later calls reuse it. The first load either goes through the permission
		// request or reloads directly.
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_store_home, container, false);
			ButterKnife.bind(this, view);
			enableAccessibility(true);
			setUpRecyclerView();

			if(Constants.kShowLocationPopUpCount<=Constants.kNumberOfTimesShowLocationPopUp)
				StoreHomePermissions.requestLocationPermission(StoreHomeFragment.this);
			else
				reloadStores();
		}
		setHasOptionsMenu(true);
		applySelectingBackground(view);
		// Runs on every call, even when the cached view is reused.
		registerStoreReceivers();
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(),storesUpdatedReceiver);
		NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(),favoriteStoreReceiver);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cancels both subscriptions so their completion blocks do not start new work against this
		// view after it is gone.
		cancelLoads();
		if(swipeRefreshLayout!=null) {
			swipeRefreshLayout.setRefreshing(false);
			swipeRefreshLayout.destroyDrawingCache();
			swipeRefreshLayout.clearAnimation();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getTitle().equals("Search")){
			showStoreSearch();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onRefresh() {
		// The switch to original data stays in effect for later reloads by this fragment.
		dataOrigin = DataOrigin.OriginalData;// Hardwired to original data for refresh action (explicit user action)
		if(Constants.kShowLocationPopUpCount<=Constants.kNumberOfTimesShowLocationPopUp)
				StoreHomePermissions.requestLocationPermission(StoreHomeFragment.this);
		else
				reloadStores();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		StoreHomePermissions.onRequestPermissionsResult(this, requestCode, grantResults);
	}

	@Override
	public void onResume() {
        super.onResume();
		// Each resume reloads stores. With location services on, it also asks for location while
		// under the popup limit or when both permissions are already granted, so the location can
		// be fetched again on return.
		reloadStores();
		if(UserLocation.isLocationServiceEnabled(getActivity())){
			if(adapter != null)
				adapter.notifyDataSetChanged();
			if(Constants.kShowLocationPopUpCount<=Constants.kNumberOfTimesShowLocationPopUp
					|| PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION))
				StoreHomePermissions.requestLocationPermission(StoreHomeFragment.this);
		}
        updateNavigationIconForPickUp();
	}


	@Override
	protected boolean showCrossButton() {
		return isSelectingStore();
	}

	@Override
	public void updateFragmentView() {
        super.updateFragmentView();
        updateNavigationIconForPickUp();
	}


}
