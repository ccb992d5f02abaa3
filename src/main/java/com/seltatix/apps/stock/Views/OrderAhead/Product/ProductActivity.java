/*
 * Shows one product for a new basket item or an existing basket line, lets the customer pick
 * modifiers, and then adds, updates or removes that line. The static show methods pack the
 * product, an optional basket line and a cross-sell flag into a bundle. onCreate reads them back,
 * seeds the quantity and special instruction from the basket line, builds the views and starts
 * loadModifiers. Modifier changes arrive through the broadcast receiver and through
 * nested-modifier results; both paths end in updateQuantityAndCost, which reprices the button. The
 * button handler checks required modifiers, then adds or updates the basket and may gather
 * cross-sells, and the screen finishes only when that work ends without an exception.
 * modifierCategories is shared: the loader writes it, and the cost, the result handling and the
 * layout read it.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Product;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.BasketProduct;
import com.seltatix.NomNomCoreSDK.Models.CrossSells;
import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.ProductCategory;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierSelected;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Service.CrossSellService;
import com.seltatix.NomNomCoreSDK.Service.ProductMenuService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.Analytics.Analytics;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.BasketHelpers;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.stock.Views.OrderAhead.crosssell.CrossSellActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.parceler.Parcels;

import timber.log.Timber;

/**
 * One product with its modifiers, quantity and special instruction, and a link to the store's
 * disclaimers. Adds it to the basket, or, opened with a basket product, updates or removes that
 * line. After a new item is added from the menu, the basket's cross-sells (if any) are offered in
 * CrossSellActivity.
 */
public class ProductActivity extends BaseActivity implements ProductModifierActivityListener {
    /**
     * Bundle keys written by the private show and read back in onCreate, so both sides must use
     * these same constants.
     */
    public static final String KEY_PRODUCT = "Product.product";
    public static final String KEY_BASKET_PRODUCT = "Product.basket_product";
    public static final String KEY_CROSS_SELL = "Product.cross_sell";

    /**
     * Starts at 1 for a new item; onCreate replaces it with the basket line's quantity when
     * editing, and it multiplies the cost and is sent with the add or update call.
     */
    public int quantity = 1;
    /**
     * onCreate maps a null basket instruction to "", so this field is never null.
     */
    public String specialInstruction = "";

    Product product;
    BasketProduct basketProduct;
    boolean isCrossSell;
    /**
     * Starts empty so that updateQuantityAndCost and onActivityResult can iterate before the load
     * ends; it is replaced only when the menu returns a non-null list.
     */
    List<ProductModifierCategory> modifierCategories = new ArrayList<>();

    ProductModifiersLayout productModifiersLayout;
    Button addOrUpdateProductButton;
    ProductInfoViewHolder productInfoViewHolder;
    ProductQuantityViewHolder productQuantityViewHolder;
    SpecialInstructionViewHolder specialInstructionViewHolder;
    /**
     * Set through saveFocusView and given the focus again after a nested modifier result returns.
     */
    View focusView;

    /**
     * One receiver serves two registrations: the max-selects action shows the limit alert, and any
     * other delivered action, here "ModifiersUpdated", reprices the button.
     */
    BroadcastReceiver modifiersReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.ModifierMaxSelectsExceeded.val)) {
                // Falls back to 0 when the intent carries no limit.
                int maxSelects = intent.getIntExtra(ProductModifierCategory.ErrorModifierMaxSelects, 0);
                NomNomAlertViewUtils.showAlert(ProductActivity.this, String.format(getString(R.string.productSelectAmount), maxSelects));
            } else {
                updateQuantityAndCost();
            }
        }
    };

    /**
     * A new product: from the menu with a null basket product, or with the basket line to edit.
     */
    public static void show(Activity activity, Product product, BasketProduct basketProduct) {
        show(activity, product, basketProduct, false);
    }

    /**
     * From the cross-sell carousel (isCrossSell true): the product is added without offering
     * cross-sells again.
     */
    public static void show(Activity activity, Product product, boolean isCrossSell) {
        show(activity, product, null, isCrossSell);
    }

    /**
     * Does nothing when the activity is null or finishing, or when there is no product; a null
     * basketProduct marks a new item.
     */
    private static void show(Activity activity, Product product, BasketProduct basketProduct, boolean isCrossSell) {
        if (activity != null && !activity.isFinishing() && product != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(KEY_PRODUCT, Parcels.wrap(product));
            bundle.putParcelable(KEY_BASKET_PRODUCT, Parcels.wrap(basketProduct));
            bundle.putBoolean(KEY_CROSS_SELL, isCrossSell);
            TransitionManager.startActivity(activity, ProductActivity.class, bundle);
        }
    }

    public Product getProduct() {
        return product;
    }

    public BasketProduct getBasketProduct() {
        return basketProduct;
    }

    /**
     * Editing mode depends only on whether a basket line was passed in; it picks the button label
     * and chooses update over add.
     */
    public boolean isUpdatingProduct() {
        return basketProduct != null;
    }

    @Override
    public void saveFocusView(View view) {
        focusView = view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = TransitionManager.getBundle(this);
        product = Parcels.unwrap(bundle.getParcelable(KEY_PRODUCT));
        basketProduct = Parcels.unwrap(bundle.getParcelable(KEY_BASKET_PRODUCT));
        isCrossSell = bundle.getBoolean(KEY_CROSS_SELL);
        if (basketProduct != null) {
            quantity = basketProduct.quantity;
            // A basket line with no instruction starts the field empty rather than null.
            specialInstruction = basketProduct.specialInstructions != null ? basketProduct.specialInstructions : "";
        }
        setContentView(R.layout.activity_product);
        productModifiersLayout = findViewById(R.id.productModifiersLayout);
        addOrUpdateProductButton = findViewById(R.id.addOrUpdateProductButton);
        addOrUpdateProductButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addOrUpdateProductButtonPressed();
            }
        });
        productInfoViewHolder = new ProductInfoViewHolder(this, findViewById(R.id.productInfo));
        productQuantityViewHolder = new ProductQuantityViewHolder(this, findViewById(R.id.productQuantityRow));
        specialInstructionViewHolder = new SpecialInstructionViewHolder(this, findViewById(R.id.specialInstructionRow));
        productModifiersLayout.setParent(this, product, true);
        productInfoViewHolder.invalidate();
        productQuantityViewHolder.invalidate();
        specialInstructionViewHolder.invalidate();
        Store store = CheckoutService.sharedInstance().getStore();
        View disclaimersLink = findViewById(R.id.productDisclaimers);
        // The link shows only when a current store exists and its disclaimer list is non-empty.
        disclaimersLink.setVisibility(store != null && store.getDisclaimers() != null && !store.getDisclaimers().isEmpty() ? View.VISIBLE : View.GONE);
        disclaimersLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductDisclaimerActivity.show(ProductActivity.this);
            }
        });
        // Registered on the application context, so onDestroy must unregister with that same
        // context, or the receiver outlives the screen.
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), modifiersReceiver, "ModifiersUpdated");
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), modifiersReceiver, NomNomNotificationTypes.ModifierMaxSelectsExceeded);
        // Called last because its completion block uses the modifier layout and the button created
        // above.
        loadModifiers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), modifiersReceiver);
    }

    /**
     * The menu's cached categories are shared by every screen of the product, so the selections
     * are set afresh here: the basket line's choices when editing, else the defaults.
     */
    private void loadModifiers() {
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                List<ProductModifierCategory> categories = ProductMenuService.sharedInstance().modifierCategories(product);
                if (categories != null) {
                    ProductMenuService.sharedInstance().filterAvailableCategories(categories);
                    for (ProductModifierCategory category : categories) {
                        // Each category takes its selections from the basket line's choices when
                        // editing, or else from its defaults.
                        if (basketProduct != null && basketProduct.choices != null) {
                            category.selectBasketModifiers(basketProduct.choices);
                        } else {
                            category.selectDefaultModifiersTopDown();
                        }
                    }
                    // When the menu returns null, the previous list, empty at first, is kept, so
                    // the layout still receives a list.
                    modifierCategories = categories;
                }
                Store store = CheckoutService.sharedInstance().getStore();
                if (store != null) {
                    // Tracking is skipped without a store; a failed category lookup sends an empty
                    // category name instead of failing the load.
                    Analytics.getInstance().trackProductScreens(getCategoryName(store), product.getProductName(), product.productId, store.getStoreId(), store.getName());
                }
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception exception) {
                // The layout and the button are refreshed even after an error, using whatever
                // modifierCategories holds.
                LoadingDialog.dismiss();
                if (exception != null) {
                    NomNomUtils.showErrorAlert(ProductActivity.this, exception);
                }
                productModifiersLayout.update(modifierCategories);
                updateQuantityAndCost();
            }
        });
    }

    /**
     * Any exception in the lookup, including a null category, is logged and gives "", so analytics
     * never aborts the caller.
     */
    private String getCategoryName(Store store) {
        try {
            return ProductMenuService.sharedInstance().getProductCategory(store, product).getName();
        } catch (Exception e) {
            Timber.e(e);
            return "";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both nested-modifier request codes are handled the same way; any other code goes
        // straight to super.
        if (requestCode == ProductModifiersLayout.RequestCodeNestedModifier || requestCode == ProductModifiersLayout.RequestCodeNestedModifierEdit) {
            // A cancelled result or missing data leaves the selections as they are, but the layout
            // and the cost are still refreshed.
            if (resultCode == RESULT_OK && data != null) {
                ProductModifierCategory returnedCategory = Parcels.unwrap(data.getParcelableExtra(ProductNestedModifierActivity.KEY_PARENT_CATEGORY));
                for (ProductModifierCategory category : modifierCategories) {
                    // The matching held category is updated in place from the returned copy
                    // instead of being replaced in the list.
                    if (category.equals(returnedCategory)) {
                        category.updateSelections(returnedCategory);
                    }
                }
            }
            productModifiersLayout.refresh();
            updateQuantityAndCost();
            if (focusView != null) {
                focusView.requestFocus();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The button shows the line's cost (product and selected modifiers, times the quantity) and is
     * shown active only once every required modifier is chosen.
     */
    public void updateQuantityAndCost() {
        // Example: a product costing 5.00 with selected modifiers of 0.50 and 1.25 at quantity 2
        // gives (5.00 + 0.50 + 1.25) × 2 = 13.50, shown as "13.50".
        double cost = product.cost;
        for (ProductModifierCategory category : modifierCategories) {
            cost += category.getSelectedCost();
        }
        cost *= quantity;
        String costText = FormatterMap.getStringWithMinFractionDigits(cost, 2);
        addOrUpdateProductButton.setText(String.format(getString(isUpdatingProduct() ? R.string.productUpdateItem : R.string.productAddToOrder), costText));
        boolean areAllModifiersSelected = productModifiersLayout.areAllRequiredModifiersSelected(false);
        // The activated state and the colour only signal readiness; the button stays clickable,
        // and the press handler repeats the check.
        addOrUpdateProductButton.setActivated(areAllModifiersSelected);
        addOrUpdateProductButton.setBackgroundColor(ContextCompat.getColor(this, areAllModifiersSelected ? R.color.colorPrimary : R.color.colorPrimaryTransparent50));
        productQuantityViewHolder.invalidate();
    }

    void addOrUpdateProductButtonPressed() {
        // Blocks only when customization is required and a required modifier is missing, then
        // refreshes the layout so the missing choices show.
        if (productModifiersLayout.isCustomizationRequired()
                && !productModifiersLayout.areAllRequiredModifiersSelected(true)) {
            NomNomAlertViewUtils.showAlert(this, getString(R.string.productMandatoryItemsPrompt));
            productModifiersLayout.refresh();
            return;
        }
        // The selections and the two output containers are captured here; loadCrossSells fills the
        // containers and the completion block reads them.
        final List<ProductModifierSelected> selectedModifiers = productModifiersLayout.getSelectedModifiers();
        final List<Product> crossSellProducts = new ArrayList<>();
        final LinkedHashMap<String, List<ProductCategory>> crossSellCategories = new LinkedHashMap<>();
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                CheckoutService checkoutService = CheckoutService.sharedInstance();
                if (isUpdatingProduct()) {
                    checkoutService.updateBasketItem(basketProduct, quantity, selectedModifiers, specialInstruction);
                } else {
                    checkoutService.addBasketItem(product, quantity, selectedModifiers, specialInstruction);
                    // Only new items are tracked as basket additions; updates are not.
                    trackAddToBasket(checkoutService.getBasket());
                    // An item opened from the cross-sell screen skips the lookup, so cross-sells
                    // are not offered again in a chain.
                    if (!isCrossSell) {
                        loadCrossSells(checkoutService.getBasket(), crossSellCategories, crossSellProducts);
                    }
                }
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception exception) {
                LoadingDialog.dismiss();
                if (exception != null) {
                    NomNomUtils.showErrorAlert(ProductActivity.this, exception);
                    // On error the screen stays open with its selections, so the customer can try
                    // again.
                    return;
                }
                // The cross-sell screen opens only when at least one product qualified; categories
                // alone never open it, and this screen finishes either way.
                if (!crossSellProducts.isEmpty()) {
                    CrossSellActivity.show(ProductActivity.this, crossSellCategories, crossSellProducts);
                }
                finish();
            }
        });
    }

    private void trackAddToBasket(Basket basket) {
        Store store = basket.store;
        // The value sent is the product cost times the quantity without modifier costs, e.g. 5.00
        // × 2 = 10.00.
        Analytics.getInstance().trackAddToBasket(quantity, getCategoryName(store), product.getProductName(), product.productId, store.getStoreId(), store.getName(), product.cost * quantity);
        if (isCrossSell) {
            ProductCategory category = null;
            try {
                category = ProductMenuService.sharedInstance().getProductCategory(store, product);
            } catch (Exception e) {
                Timber.e(e);
            }
            // An empty string stands in for the category id when the lookup failed.
            Analytics.getInstance().trackAddCrossSells(basket.basketId, category != null ? String.valueOf(category.productCategoryId) : "", product.productId);
        }
    }

    /**
     * Cross-sells name menu products by chain product id and menu categories by id; those not on
     * this store's menu, and products already in the basket, are left out. A failed lookup only
     * means no cross-sell screen.
     */
    private void loadCrossSells(Basket basket, LinkedHashMap<String, List<ProductCategory>> categories, List<Product> products) {
        try {
            CrossSells crossSells = CrossSellService.sharedInstance().getCrossSells(basket);
            for (Product menuProduct : ProductMenuService.sharedInstance().allProducts(basket.store)) {
                // A product qualifies only when no matching basket line exists and its chain
                // product id is among the cross-sell products.
                if (BasketHelpers.getProductInBasket(menuProduct, basket) == null && crossSells.getProducts().contains(menuProduct.chainProductId)) {
                    products.add(menuProduct);
                }
            }
            List<ProductCategory> crossSellCategories = new ArrayList<>();
            for (ProductCategory category : ProductMenuService.sharedInstance().productCategories(basket.store)) {
                if (crossSells.getCategories().contains(category.productCategoryId)) {
                    crossSellCategories.add(category);
                }
            }
            // The LinkedHashMap keeps keys in the order putAll delivers them.
            categories.putAll(ProductCategory.getParsedProductCategories(crossSellCategories));
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public void showDeleteConfirmationDialog() {
        // Only the remove button acts; the cancel button passes a null listener.
        NomNomAlertViewUtils.showAlert(this, getString(R.string.productRemovePrompt), null,
                getString(R.string.productRemove), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        removeBasketProduct();
                    }
                }, getString(R.string.confirmationCancel), null, true);
    }

    private void removeBasketProduct() {
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                // Relies on basketProduct being set, which is true only when the screen was opened
                // for an existing basket line.
                CheckoutService.sharedInstance().removeBasketItem(basketProduct);
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception exception) {
                LoadingDialog.dismiss();
                if (exception != null) {
                    NomNomUtils.showErrorAlert(ProductActivity.this, exception);
                } else {
                    // Finishes only on success; on error the alert shows and the line stays open
                    // for editing.
                    finish();
                }
            }
        });
    }
}
