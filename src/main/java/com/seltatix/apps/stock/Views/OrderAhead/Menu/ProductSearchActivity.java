/*
 * Searches one store's menu as the user types; the store arrives in the transition bundle under
 * "store". Every query change or submit runs ProductMenuService.productsMatching through
 * AsyncLoader.load. The results are then handed to AsyncLoader.loadOnUIThread, which refills the
 * results list in place; the adapter holds that same list. An empty query runs once during setup
 * so the list starts filled. A broadcast receiver, registered in onCreate and unregistered in
 * onDestroy, clears search focus when the back-button broadcast arrives.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Menu;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Service.ProductMenuService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.SimpleListDividerDecorator;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.Analytics.Analytics;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.Store.StoreSearch.CustomMaterialSearch;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class ProductSearchActivity extends BaseActivity {

  /**
   * Shared by reference with ProductSearchAdapter, so it must be changed in place and never
   * reassigned, or the adapter would keep showing the old list.
   */
  List<Product> results = new ArrayList<>();
  ProductSearchAdapter adapter;
  @BindView(R.id.searchView)
  CustomMaterialSearch searchView;

  /**
   * Runs on the back-button broadcast named by the BackButtonPressed string; it closes the
   * keyboard focus and suggestions instead of leaving the screen.
   */
  BroadcastReceiver backButtonReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      clearSearchFocus();
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_order_search);
    ButterKnife.bind(this);
    // The recycler view must be set up first, because setUpSearchView starts a search whose
    // results call the adapter.
    setUpRecyclerView();
    setUpSearchView();
    registerBackButtonReceiver();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuItem item = menu.findItem(R.id.action_search);
    searchView.setMenuItem(item);
    NomNomUtils.setToolbarIconsColor(menu, R.color.colorSupport);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Unregisters with the same application context and receiver that registerBackButtonReceiver
    // used.
    NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), backButtonReceiver);
  }

  @Override
  protected boolean showCrossButtonForBackNavigation() {
    return true;
  }

  private void clearSearchFocus() {
    searchView.clearFocus();
    searchView.dismissSuggestions();
  }

  private Store getStore() {
    Bundle bundle = TransitionManager.getBundle(this);
    return Parcels.unwrap(bundle.getParcelable("store"));
  }

  /**
   * Looks up matches in a block passed to AsyncLoader.load, then hands the list to
   * showSearchResults. The analytics call re-reads the store from the bundle and logs the query
   * with its result count.
   */
  private void searchProducts(final String query, final Store store) {
    AsyncLoader.load(new AsyncLoader.SyncBlock() {
      @Override
      public void run() throws Exception {
        List<Product> products = ProductMenuService.sharedInstance().productsMatching(query, store);
        showSearchResults(products);
        Analytics.getInstance().trackMenuSearch(getStore().getName(), query, products.size());
      }
    });
  }

  private void searchForQuery(String query) {
    searchProducts(query, getStore());
  }

  private void setUpSearchView() {
    searchView.setHint(getString(R.string.productSearchMenu));
    // Starts with an empty query, without submitting it.
    searchView.setQuery("", false);
    searchView.setEllipsize(true);
    searchView.showSearch(false);
    searchView.setActivity(this);
    searchView.setSubmitOnClick(true);
    // Runs the empty query so results appear before the user types anything.
    searchForQuery("");

    searchView.setOnQueryTextListener(new CustomMaterialSearch.OnQueryTextListener() {
      @Override
      public boolean onQueryTextSubmit(String text) {
        // A submit runs the search once more and then drops focus and suggestions.
        searchForQuery(text);
        clearSearchFocus();
        return false;
      }

      @Override
      public boolean onQueryTextChange(String text) {
        // Every text change starts a new search.
        searchForQuery(text);
        return false;
      }

    });
  }

  private void registerBackButtonReceiver() {
    NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), backButtonReceiver, getString(R.string.BackButtonPressed));
  }

  /**
   * Replaces the contents of results on the UI thread and then notifies the adapter; the
   * completion block ignores its exception argument.
   */
  private void showSearchResults(final List<Product> products) {
    AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
      @Override
      public void run(Exception exception) {
        results.clear();
        results.addAll(products);
        adapter.notifyDataSetChanged();
      }

    });
  }

  private void setUpRecyclerView() {
    RecyclerView recyclerView = findViewById(R.id.recyclerView);
    adapter = new ProductSearchAdapter(this, results);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
    Drawable drawable = ContextCompat.getDrawable(this, R.drawable.list_divider);
    recyclerView.addItemDecoration(new SimpleListDividerDecorator(drawable, true));
  }

  /**
   * Does nothing when the activity is missing or finishing, or when there is no store, so the
   * bundle always carries a store.
   */
  public static void show(Activity activity, Store store) {
    if (activity != null && !activity.isFinishing() && store != null) {
      Bundle bundle = new Bundle();
      bundle.putParcelable("store", Parcels.wrap(store));
      TransitionManager.startActivity(activity, ProductSearchActivity.class, bundle);
    }
  }
}
