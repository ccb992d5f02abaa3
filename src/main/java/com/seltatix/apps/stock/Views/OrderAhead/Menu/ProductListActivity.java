/*
 * Shows the products of one category, which arrives in the transition bundle under
 * "productCategory". onCreate binds views, builds the list adapter from the category's products
 * grouped by group name, sets the toolbar title, and then updates the basket button. onResume runs
 * that update again, so the count is recomputed each time the screen returns. The basket is read
 * from CheckoutService's shared instance on every use rather than stored here. The static show
 * method is the entry point; it wraps the category and starts this activity.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Menu;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.Disclaimer;
import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.ProductCategory;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomUISDK.Utils.NomNomUIUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.NomNomUISDK.Utils.VerticalSpaceItemDecoration;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.Analytics.Analytics;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.OrderAhead.Basket.BasketActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.parceler.Parcels;

public class ProductListActivity extends BaseActivity {

  ProductListAdapter adapter;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.basketFAB)
  FloatingActionButton basketFAB;
  @BindView(R.id.basketFABText)
  NomNomTextView basketFabCount;
  @BindView(R.id.basketFABContainer)
  FrameLayout basketFABContainer;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_product_list);
    ButterKnife.bind(this);
    setUpRecyclerView();
    updateToolbar();
    refreshView();
  }

  @Override
  protected void onResume() {
    super.onResume();
    refreshView();
  }

  /**
   * Groups products by group name in first-seen order, except that the empty-name group goes
   * first. Example: for products in groups A, "", B, "", A is added, then "" is moved ahead of it,
   * B is appended after A, and the last product joins "", giving the order "", A, B.
   */
  private LinkedHashMap<String, List<Product>> buildProductsByGroup() {
    ProductCategory category = getProductCategory();
    LinkedHashMap<String, List<Product>> productsByGroup = new LinkedHashMap<>();
    for (Product product : category.products) {
      String productGroup = product.getProductGroupName();
      if (productsByGroup.containsKey(productGroup)) {
        productsByGroup.get(productGroup).add(product);
      } else {
        List<Product> products = new ArrayList<>();
        products.add(product);
        if (productGroup.isEmpty()) {
          // Products without a group name are placed first.
          LinkedHashMap<String, List<Product>> clone = (LinkedHashMap<String, List<Product>>) productsByGroup.clone();
          // A LinkedHashMap only appends, so the existing groups are copied, cleared and re-added
          // after the empty-name entry, which keeps their relative order. The shallow clone shares
          // the same product lists, so no products are copied.
          productsByGroup.clear();
          productsByGroup.put(productGroup, products);
          productsByGroup.putAll(clone);
        } else {
          productsByGroup.put(productGroup, products);
        }
      }
    }
    return productsByGroup;
  }

  /**
   * Reads the category again from the transition bundle on every call; several methods call this
   * instead of keeping a field.
   */
  private ProductCategory getProductCategory() {
    Bundle bundle = TransitionManager.getBundle(this);
    return Parcels.unwrap(bundle.getParcelable("productCategory"));
  }

  /**
   * Also called after a fragment back-stack pop to re-apply the category title and back icon.
   */
  private void updateToolbar() {
    setTitle(getProductCategory().getName());
    enableBackButton(true);
    setNavigationIcon(R.drawable.back_btn);
  }

  private void setUpRecyclerView() {
    ProductCategory category = getProductCategory();
    Basket basket = CheckoutService.sharedInstance().getBasket();
    // Disclaimers come from the basket's store; with no basket the list is null, and the adapter
    // then shows no disclaimer rows.
    List<Disclaimer> disclaimers = basket != null ? basket.store.getDisclaimers() : null;
    // With no category the list gets no adapter and no analytics event is sent.
    if (category != null) {
      adapter = new ProductListAdapter(this, category.getName(), buildProductsByGroup(), disclaimers);
      recyclerView.setLayoutManager(new LinearLayoutManager(this));
      recyclerView.setAdapter(adapter);
      // Adds 10dp of vertical spacing between list items.
      recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(NomNomUIUtils.dpToPx(10), NomNomUIUtils.dpToPx(10)));
      Analytics.getInstance().trackCategoryScreens(category.getName());
    }
  }

  /**
   * Shows the basket count badge only when the basket has at least one product. Example: a count
   * of 3 shows "3"; a count of 0 blanks and hides the badge, but the button container stays
   * visible as long as a basket exists.
   */
  private void refreshView() {
    if (isFinishing()) {
      return;
    }
    Basket basket = CheckoutService.sharedInstance().getBasket();
    // Skipped when the count view is not bound.
    if (basketFabCount != null) {
      if (basket != null && basket.getTotalProductsCount() > 0) {
        basketFabCount.setText(Integer.toString(basket.getTotalProductsCount()));
        basketFabCount.setVisibility(View.VISIBLE);
      } else {
        basketFabCount.setText("");
        basketFabCount.setVisibility(View.INVISIBLE);
      }
      // The whole basket button is hidden only when there is no basket at all, which is
      // independent of the count.
      basketFABContainer.setVisibility(basket == null ? View.INVISIBLE : View.VISIBLE);
    }
  }

  /**
   * Opens the basket screen only while this activity is still active and a basket exists;
   * otherwise the tap does nothing.
   */
  @OnClick(R.id.basketFAB)
  public void showBasket() {
    Basket basket = CheckoutService.sharedInstance().getBasket();
    if (!isFinishing() && basket != null) {
      BasketActivity.show(this, basket);
    }
  }

  @Override
  public void onBackPressed() {
    // A pushed fragment is popped first; the activity itself goes back only when the back stack is
    // empty.
    if (!getSupportFragmentManager().popBackStackImmediate()) {
      super.onBackPressed();
    } else {
      updateToolbar();
    }
  }

  /**
   * Wraps the category with Parceler under the "productCategory" key that getProductCategory
   * reads.
   */
  public static void show(Activity activity, ProductCategory productCategory) {
    Bundle bundle = new Bundle();
    bundle.putParcelable("productCategory", Parcels.wrap(productCategory));
    TransitionManager.startActivity(activity, ProductListActivity.class, bundle);
  }
}
