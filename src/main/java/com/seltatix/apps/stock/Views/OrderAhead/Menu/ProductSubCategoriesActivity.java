/*
 * Shows one menu category's subcategories as a vertical list under a single header, along with a
 * floating basket button whose badge follows the shared checkout basket. Other screens open it
 * through show, which wraps the subcategory list and the category name into a bundle. onCreate
 * binds the views with ButterKnife, reads that bundle back to build the list adapter and the
 * toolbar title, then refreshes the basket button. The basket is read again from the checkout
 * service on every resume, so changes made on other screens appear when the user returns. Pressing
 * back first pops a fragment from the back stack if one is there, and only finishes the activity
 * when nothing was popped.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Menu;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.ProductCategory;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomUISDK.Utils.NomNomUIUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.NomNomUISDK.Utils.VerticalSpaceItemDecoration;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Generic.FragmentManagerActivity;
import com.seltatix.apps.stock.Views.OrderAhead.Basket.BasketActivity;

import java.util.List;

import org.parceler.Parcels;

public class ProductSubCategoriesActivity extends FragmentManagerActivity {

    /**
     * These view fields are filled from the layout by ButterKnife.bind in onCreate, so none of
     * them can be used before that call.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.basketFAB)
    FloatingActionButton basketFAB;
    @BindView(R.id.basketFABText)
    NomNomTextView basketFabCount;
    @BindView(R.id.basketFABContainer)
    FrameLayout basketFABContainer;

    /**
     * Set only when the bundle held a subcategory list; otherwise it stays null.
     */
    ProductSubCategoryAdapter adapter;

    /**
     * Reads the key that show writes the category name under; Bundle.getString returns null if the
     * key is absent.
     */
    private String getCategoryName() {
        Bundle args = TransitionManager.getBundle(this);
        return args.getString("name");
    }

    /**
     * Unwraps the list that show wrapped with Parceler; the key string here must match the one
     * used in show.
     */
    private List<ProductCategory> getProductCategories() {
        Bundle args = TransitionManager.getBundle(this);
        Parcelable parcelabledata = args.getParcelable("productCategory");
        List<ProductCategory> productCategories = Parcels.unwrap(parcelabledata);
        return productCategories;
    }

    /**
     * Also runs after back pops a fragment, so the activity's title and back icon are applied
     * again.
     */
    private void setupToolbar() {
        setTitle(getCategoryName());
        enableBackButton(true);
        setNavigationIcon(R.drawable.back_btn);
    }

    /**
     * When no list arrived, all list setup is skipped, which leaves an empty screen and a null
     * adapter. The spacing decoration is built from two 10 dp values converted to pixels.
     */
    private void setupRecyclerView() {
        List<ProductCategory> categories = getProductCategories();
        if (categories != null) {
            adapter = new ProductSubCategoryAdapter(this, getCategoryName(), categories);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);

            VerticalSpaceItemDecoration decoration = new VerticalSpaceItemDecoration(NomNomUIUtils.dpToPx(10), NomNomUIUtils.dpToPx(10));

            recyclerView.addItemDecoration(decoration);
        }
    }

    /**
     * Packs the category name and the subcategory list into a bundle and starts this activity
     * through TransitionManager; the two getters above read that bundle back.
     */
    public static void show(Activity activity, String categoryName, List<ProductCategory> categories) {
        Bundle productCategoryData = new Bundle();
        Parcelable parcelabledata = Parcels.wrap(categories);
        productCategoryData.putParcelable("productCategory", parcelabledata);
        productCategoryData.putString("name", categoryName);

        TransitionManager.startActivity(activity, ProductSubCategoriesActivity.class, productCategoryData);
    }

    @Override
    public void onBackPressed() {
        // popBackStackImmediate returns true only when a fragment transaction was popped. In that
        // case the activity stays open and its toolbar is rebuilt; otherwise the default back
        // handling runs.
        if (!getSupportFragmentManager().popBackStackImmediate()) {
            super.onBackPressed();
        } else {
            setupToolbar();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated and bound before setupRecyclerView and refreshView use the
        // bound fields.
        setContentView(R.layout.activity_product_sub_categories);
        ButterKnife.bind(this);

        setupRecyclerView();
        setupToolbar();
        refreshView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshView();
    }

    /**
     * Returns early while the activity is finishing. The badge appears only when the basket has at
     * least one product: a total of 3 shows "3". An absent or empty basket clears and hides the
     * badge. The whole button is hidden only when there is no basket, so an empty basket still
     * shows the button with no count.
     */
    private void refreshView() {
        if (isFinishing())
            return;

        Basket basket = CheckoutService.sharedInstance().getBasket();
        if (basketFabCount != null) {
            if (basket != null && basket.getTotalProductsCount() > 0) {
                basketFabCount.setText(Integer.toString(basket.getTotalProductsCount()));
                basketFabCount.setVisibility(View.VISIBLE);
            }
            else {
                basketFabCount.setText("");
                basketFabCount.setVisibility(View.INVISIBLE);
            }

            basketFABContainer.setVisibility(basket == null ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Wired to the button click by the binding class. Opens the basket screen only if a basket
     * exists and the activity is not finishing.
     */
    @OnClick(R.id.basketFAB)
    public void showBasket()
    {
        Basket basket = CheckoutService.sharedInstance().getBasket();
        if (!isFinishing() && basket != null) {
            BasketActivity.show(this, basket);
        }
    }
}
