/*
 * Shows suggested products in a horizontal carousel that pages one card at a time; the user can
 * add a product to the basket with its default modifiers or open its detail screen. show puts the
 * product list in the launch bundle, and onCreate reads it back, binds the views, builds the
 * adapter and registers for basket broadcasts. The adapter's listener sends add and open taps back
 * here. An add is passed to AsyncLoader behind a loading dialog, and its result goes back to the
 * tapped row. The screen closes itself when the basket empties or is submitted, and onDestroy
 * unregisters the receiver.
 */
package com.seltatix.apps.stock.Views.OrderAhead.crosssell;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.ProductCategory;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierSelected;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Service.ProductMenuService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.Analytics.Analytics;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.BasketHelpers;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.stock.Views.OrderAhead.Product.ProductActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.parceler.Parcels;

import rx.Subscription;

public class CrossSellActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The view fields are filled by ButterKnife.bind in onCreate and are null until then.
     */
    @BindView(R.id.continueButton)
    Button continueButton;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.leftArrow)
    ImageView leftArrow;
    @BindView(R.id.rightArrow)
    ImageView rightArrow;
    @BindView(R.id.closeBtn)
    ImageView closeButton;

    /**
     * Released in onDestroy through unSubscribeDataLoader, but only when it is set and still
     * subscribed.
     */
    Subscription dataLoaderSubscription;
    /**
     * onCreate replaces this with the list from the launch bundle before setUpView runs, so the
     * adapter shares that list.
     */
    List<Product> products = new ArrayList<>();
    CrossSellAdapter adapter;

    /**
     * Gathers the default modifiers of every modifier category of the product and adds one unit
     * with an empty string as the last argument. The completion callback receives null or the
     * thrown exception, and onAddToOrderResult closes the dialog in either case.
     */
    private void addToOrder(Product product, CrossSellProductViewHolder holder) {
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        Basket basket = CheckoutService.sharedInstance().getBasket();
        AsyncLoader.load(() -> {
            List<ProductModifierSelected> productModifierSelecteds = new ArrayList<>();
            for (ProductModifierCategory productModifierCategory : ProductMenuService.sharedInstance().modifierCategories(product)) {
                productModifierSelecteds.addAll(productModifierCategory.getDefaultModifiers());
            }
            CheckoutService.sharedInstance().addBasketItem(product, 1, productModifierSelecteds, "");
        }, (exception) -> onAddToOrderResult(holder, exception));
    }

    /**
     * The cast depends on setUpView having installed a LinearLayoutManager. With no layout manager
     * the method returns 0.
     */
    private int findFirstVisiblePosition() {
        if (recyclerView.getLayoutManager() != null)
            return ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        return 0;
    }

    /**
     * A null exception means the item was added, so only then does the row play its confirmation.
     */
    private void onAddToOrderResult(CrossSellProductViewHolder holder, Exception exception) {
        LoadingDialog.dismiss();
        if (exception != null) {
            NomNomUtils.showErrorAlert(CrossSellActivity.this, exception);
        } else {
            holder.animateConfirmation();
        }
    }

    /**
     * Moves one card past the first visible card: if card 2 is first, this scrolls to 3. The
     * arrows are updated at once rather than when the scroll listener next sees an idle state.
     */
    private void scrollToNext(View v) {
        int position = findFirstVisiblePosition() + 1;
        recyclerView.scrollToPosition(position);
        updateArrowVisibility(position);
    }

    /**
     * The mirror of scrollToNext: if card 2 is first visible, this scrolls to 1.
     */
    private void scrollToPrevious(View v) {
        int position = findFirstVisiblePosition() - 1;
        recyclerView.scrollToPosition(position);
        updateArrowVisibility(position);
    }

    private void openProduct(Product product) {
        ProductActivity.show(this, product, true);
    }

    /**
     * Hides the arrow at either end of the list. With 3 cards, position 0 hides the left arrow and
     * position 2 hides the right arrow; both show at position 1.
     */
    private void updateArrowVisibility(int position) {
        leftArrow.setVisibility((position > 0) ? View.VISIBLE : View.INVISIBLE);
        rightArrow.setVisibility((position < adapter.getItemCount() - 1) ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Closes the screen when a store change leaves the basket null or empty, or when the basket is
     * submitted, because there is then nothing to add the suggestions to.
     */
    BroadcastReceiver basketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.BasketStoreChanged.val)) {
                // If basket is empty
                Basket basket = CheckoutService.sharedInstance().getBasket();
                if (basket == null || basket.getTotalProductsCount() == 0) {
                    finish();
                }
            } else if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.BasketSubmitted.val)) {
                // Basket submitted
                finish();
            }
        }
    };

    /**
     * Uses the application context for both types; onDestroy must undo this with
     * unRegisterReceiver.
     */
    private void registerReceiver() {
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), basketReceiver, NomNomNotificationTypes.BasketStoreChanged);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), basketReceiver, NomNomNotificationTypes.BasketSubmitted);
    }

    /**
     * Needs the bound views and the unwrapped products, so onCreate calls it after both exist.
     */
    private void setUpView() {
        continueButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        adapter = new CrossSellAdapter(this, products, new CrossSellClickListener() {
            @Override
            public void onAddToOrderClick(@NonNull Product product, CrossSellProductViewHolder holder) {
                addToOrder(product, holder);
            }

            @Override
            public void onClickProduct(@NonNull Product product) {
                openProduct(product);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        // Limits each fling to one card; see RecyclerSnapHelperOneByOne for how the target is
        // chosen.
        RecyclerSnapHelperOneByOne recyclerSnapHelperOneByOne = new RecyclerSnapHelperOneByOne();
        recyclerSnapHelperOneByOne.attachToRecyclerView(recyclerView);
        // Swipes move the list without the arrow handlers running, so the arrows are synced again
        // once scrolling stops.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(newState==RecyclerView.SCROLL_STATE_IDLE){
                    int position = findFirstVisiblePosition();
                    updateArrowVisibility(position);
                }
            }
        });
        rightArrow.setOnClickListener(this::scrollToNext);
        leftArrow.setOnClickListener(this::scrollToPrevious);
        // The list starts at card 0, so the left arrow starts hidden.
        updateArrowVisibility(0);
    }

    /**
     * Does nothing if the caller is null or finishing. Both lists are wrapped with Parcels under
     * the keys "categories" and "products".
     */
    public static void show(Activity activity, LinkedHashMap<String, List<ProductCategory>> categories, List<Product> products) {
        if (activity == null || activity.isFinishing()) return;
        Bundle bundle = new Bundle();
        bundle.putParcelable("categories", Parcels.wrap(categories));
        bundle.putParcelable("products", Parcels.wrap(products));
        TransitionManager.startActivity(activity, CrossSellActivity.class, bundle);
    }

    /**
     * Goes back first, which logs the skip, and then hands this activity to
     * BasketHelpers.continueOrdering.
     */
    @OnClick(R.id.continueToOrderButton)
    public void continueToOrderButtonClicked() {
        onBackPressed();
        BasketHelpers.continueOrdering(this);
    }

    /**
     * Logs the skipped cross-sell with the basket id before the default back handling. basketId is
     * read directly, so a basket must exist at this point.
     */
    @Override
    public void onBackPressed() {
        Basket basket = CheckoutService.sharedInstance().getBasket();
        Analytics.getInstance().trackSkipCrossSells(basket.basketId);
        super.onBackPressed();
    }

    /**
     * The continue button closes the screen without logging a skip; the close button goes through
     * onBackPressed, so a skip is logged.
     */
    @Override
    public void onClick(View v) {
        if (v.equals(continueButton)) {
            finish();
        } else if (v.equals(closeButton)) {
            onBackPressed();
        }
    }

    @Override
    protected boolean showCrossButtonForBackNavigation() {
        return false;
    }

    /**
     * The window fills the width and sizes its height to the content. Binding must come before
     * setUpView touches the views, and the products must be unwrapped before the adapter is
     * created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cross_sell);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
        products = Parcels.unwrap(TransitionManager.getBundle(this).getParcelable("products"));
        setUpView();
        registerReceiver();
    }

    @Override
    protected void onDestroy() {
        // The subscription is cancelled before the superclass teardown, and the basket receiver is
        // removed afterwards.
        unSubscribeDataLoader();
        super.onDestroy();
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), basketReceiver);
    }

    protected void unSubscribeDataLoader() {
        if (dataLoaderSubscription != null && !dataLoaderSubscription.isUnsubscribed()) {
            dataLoaderSubscription.unsubscribe();
        }
    }
}
