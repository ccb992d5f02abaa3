/*
 * Shows the menu for the basket's store, together with the basket shortcut and the search button.
 * setupRecyclerView builds a MenuAdapter over this fragment's own categoriesByGroup and
 * featuredProducts collections. loadMenu later refills those same collections in place on the UI
 * thread and then notifies the adapter, so the adapter is never replaced. A receiver registered in
 * onCreateView and removed in onDestroy reacts to basket notifications: an update refreshes the
 * badge, a store change reloads the menu, and a continue-order message sets a flag that onResume
 * consumes to open the catering group. The back button asks before deleting an existing basket.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Menu;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seltatix.NomNomCoreSDK.Core.NomNomCore;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Models.Disclaimer;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyProgram;
import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.ProductCategory;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Service.MetaDataService;
import com.seltatix.NomNomCoreSDK.Service.ProductMenuService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.NomNomUISDK.Utils.NomNomUIUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.NomNomUISDK.Utils.VerticalSpaceItemDecoration;
import com.seltatix.NomNomUISDK.Views.GridSpacesItemDecoration;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.Constants;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Dashboard.BaseDashboardFragment;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.stock.Views.OrderAhead.Basket.BasketActivity;
import com.seltatix.apps.stock.Views.OrderAhead.Order.Delivery.OrderDeliveryActivity;
import com.seltatix.apps.stock.Views.Store.BaseStoreFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.parceler.Parcels;

import rx.Observable;
import rx.functions.Func1;

public class MenuFragment extends BaseDashboardFragment
{
    public static final String MenuFragmentTag = "menuFragment";

    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.basketFABText) NomNomTextView basketFabCount;
    @BindView(R.id.basketFABContainer) FrameLayout basketFABContainer;
    @BindView(R.id.basketFAB) FloatingActionButton basketFAB;
    @BindView(R.id.searchButton) Button searchButton;

    MenuAdapter menuAdapter;
    /**
     * Shared by reference with menuAdapter, so it is changed only on the UI thread and each change
     * is followed by notifyDataSetChanged.
     */
    LinkedHashMap<String, List<ProductCategory>> categoriesByGroup = new LinkedHashMap<>();
    /**
     * Handed to the adapter and from there to the featured strip holder, both of which receive
     * this same list object.
     */
    List<Product> featuredProducts = new ArrayList<>();

    // Set by the continue-order broadcast to open the catering category on resume
    boolean openCateringOnResume = false;

    /**
     * Speaks the basket count through accessibility; nothing is announced for a missing or empty
     * basket, or before the count view is bound.
     */
    private void announceBasketItemCount()
    {
        Basket basket = CheckoutService.sharedInstance().getBasket();
        if (basket != null) {
            int itemCount = basket.getTotalProductsCount();
            if (itemCount != 0 && basketFabCount != null) {
                String accessibilityText = String.format(getContext().getString(R.string.basketItems), itemCount);
                basketFabCount.announceForAccessibility(accessibilityText);
            }
        }
    }

    /**
     * With no basket this does nothing, yet the back press it serves is still consumed.
     */
    private void confirmBasketReset()
    {
        // If basket already exists, confirm before deleting it.
        if (CheckoutService.sharedInstance().getBasket() != null)
        {
            NomNomAlertViewUtils.showAlert(getActivity(), getString(R.string.basketResetPrompt), getString(R.string.basketResetOrderText),
                    getString(R.string.basketResetText), new DialogInterface.OnClickListener()
                    {
                        @Override public void onClick(DialogInterface dialog, int which)
                        {
                            // The BasketDeleted broadcast follows the deletion so that other
                            // listeners see the basket already gone.
                            CheckoutService.sharedInstance().deleteBasket();
                            NomNomNotificationManager.sendBroadcast(NomNomApplication.getAppContext(), NomNomNotificationTypes.BasketDeleted);
                        }
                    }, getString(R.string.basketDontDeleteOrderText), new DialogInterface.OnClickListener()
                    {
                        @Override public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                        }
                    }, true);
        }
    }

    /**
     * Falls back to DeliveryMode.Unknown without a basket, which sends openOrderScreen down the
     * store-fragment branch.
     */
    private DeliveryMode getDeliveryMode()
    {
        Basket basket = CheckoutService.sharedInstance().getBasket();
        if (basket != null)
            return DeliveryMode.fromString(basket.deliveryMode);
        else
            return DeliveryMode.Unknown;
    }

    /**
     * Expects a non-null list whose categories all return a non-null group name and products list.
     */
    private LinkedHashMap<String, List<ProductCategory>> groupCategories(List<ProductCategory> categories)
    {
        // Group categories by group name, falling back to the category name.
        LinkedHashMap<String, List<ProductCategory>> categoriesByGroup = new LinkedHashMap<>();
        for (ProductCategory category : categories)
        {
            // An empty group name falls back to the category's own name, so each ungrouped
            // category forms its own group.
            String groupName = category.getGroupName().isEmpty() ? category.getName() : category.getGroupName();
            // The first category seen for a group decides whether the group exists: it is added
            // only if it has products, while later categories joining an existing group are added
            // even when empty. For example, A (empty), B (has products) and C (empty), all in
            // group Drinks, yield Drinks -> [B, C]: A is skipped and C joins the group that B
            // created.
            if (categoriesByGroup.containsKey(groupName))
            {
                categoriesByGroup.get(groupName).add(category);
            }
            else
            {
                // Only add category if there are products under category
                if(!category.products.isEmpty())
                {
                    List<ProductCategory> catList = new ArrayList<>();
                    catList.add(category);
                    categoriesByGroup.put(groupName, catList);
                }
            }
        }
        return categoriesByGroup;
    }

    private Store getBasketStore()
    {
        Basket basket = CheckoutService.sharedInstance().getBasket();
        if (basket != null)
            return basket.store;
        else
            return null;
    }

    private boolean isActivityActive()
    {
        Activity currentActivity = getActivity();
        return (currentActivity != null && !currentActivity.isFinishing());
    }

    /**
     * Needs menuAdapter to exist already, which is why onCreateView calls setupRecyclerView first.
     */
    private void loadMenu()
    {
        final Store store = getBasketStore();
        // Without a basket store the category groups are emptied so no categories show;
        // featuredProducts is left as it was.
        if (store == null)
        {
            categoriesByGroup.clear();
            menuAdapter.notifyDataSetChanged();
            return;
        }

        LoadingDialog.show(getActivity(), getString(R.string.menuStatus));
        // The sync block does the fetching and posts its results back through loadOnUIThread; the
        // completion block then dismisses the loading dialog and handles any error.
        AsyncLoader.load(new AsyncLoader.SyncBlock()
        {
            @Override public void run() throws Exception
            {
                List<ProductCategory> categories = ProductMenuService.sharedInstance().productCategories(store);
                final LinkedHashMap<String, List<ProductCategory>> groupedCategories = groupCategories(categories);
                LoyaltyProgram metaData = MetaDataService.sharedInstance().fetchMetaData(DataOrigin.CachedData);

                String misc3 = "";
                if(metaData.getMisc3() != null)
                    misc3 = metaData.getMisc3();

                List<Product> allProducts = ProductMenuService.sharedInstance().allProducts(store);
                final List<Product> matchedProducts = new ArrayList<>();

                // misc3 holds a JSON array of featured chain product ids
                if (!misc3.isEmpty())
                {
                    // A misc3 value that is not a JSON array throws here, which ends the block
                    // before anything is posted, so the adapter's collections keep their previous
                    // contents.
                    JSONArray productIdArray = new JSONArray(misc3);
                    for(int index=0;index<productIdArray.length();index++)
                    {
                        String productId = productIdArray.getString(index);
                        // Scans allProducts linearly for each id and takes the first product whose
                        // chainProductId, turned into a string, equals the id. For ids ["12","40"]
                        // the featured list holds the matching products in that order; unmatched
                        // ids are skipped, and a repeated id adds its product twice.
                        Product product = Observable.from(allProducts).filter(new Func1<Product, Boolean>() {
                            @Override public Boolean call(Product product) {
                                return productId.equals(""+product.chainProductId);
                            }
                        }).toBlocking().firstOrDefault(null);

                        if(product!=null)
                            matchedProducts.add(product);
                    }
                }

                // The collections are swapped on the UI thread because the adapter reads them
                // there during layout.
                AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock()
                {
                    @Override public void run(Exception error)
                    {
                        // Update adapter with new set of data.
                        featuredProducts.clear();
                        featuredProducts.addAll(matchedProducts);

                        categoriesByGroup.clear();
                        categoriesByGroup.putAll(groupedCategories);

                        menuAdapter.notifyDataSetChanged();
                    }
                });
            }
        }, new AsyncLoader.CompletionBlock()
        {
            @Override public void run(Exception error)
            {
                LoadingDialog.dismiss();
                // A failed load deletes the basket before the error alert, so the basket does not
                // stay tied to a store whose menu could not be shown.
                if (error != null)
                {
                    // Reset the basket if its store menu could not be loaded
                    CheckoutService.sharedInstance().deleteBasket();

                    NomNomUtils.showErrorAlert(getActivity(), error);
                }
            }
        });
    }

    /**
     * Text, visibility and content description all come from getTotalProductsCount; the count is
     * hidden for zero items, while the whole container stays visible as long as a basket exists.
     */
    private void updateBasketBadge()
    {
        if (!isValidActivity()) return;

        Basket basket = CheckoutService.sharedInstance().getBasket();
        if (basketFabCount != null)
        {
            if (basket != null && basket.getTotalProductsCount() > 0)
            {
                basketFabCount.setText(Integer.toString(basket.getTotalProductsCount()));
                basketFabCount.setVisibility(View.VISIBLE);

                basketFAB.setContentDescription(String.format(getString(R.string.adaBasketFAB), basket.getTotalProductsCount()));
            }
            else
            {
                basketFabCount.setText("");
                basketFabCount.setVisibility(View.INVISIBLE);

                basketFAB.setContentDescription(String.format(getString(R.string.adaBasketFAB), 0));
            }

            // For example, a basket with no products shows the container with a blank, invisible
            // count, and with no basket the container itself is hidden.
            basketFABContainer.setVisibility(basket != null ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * mutate() gives the drawable its own state so that tinting it does not recolour other users
     * of the same resource; setBounds is needed because setCompoundDrawables draws with the
     * drawable's current bounds.
     */
    private void applySearchIcon()
    {
        int filterIconColor = ContextCompat.getColor(NomNomCore.context, R.color.searchIconColor);
        Drawable searchIconDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(NomNomCore.context, R.drawable.store_search));
        DrawableCompat.setTint(searchIconDrawable.mutate(), filterIconColor);
        searchIconDrawable.setBounds(0, 0, searchIconDrawable.getIntrinsicWidth(), searchIconDrawable.getIntrinsicHeight());
        searchButton.setCompoundDrawables (searchIconDrawable, null, null, null);
    }

    private void setupRecyclerView()
    {
        applySearchIcon();

        // Disclaimers are taken once, from the basket store at setup time; loadMenu does not pass
        // new ones to the adapter.
        Store storeWithDisclaimers = this.getBasketStore();
        List<Disclaimer> disclaimers = storeWithDisclaimers != null ? storeWithDisclaimers.getDisclaimers() : null;
        menuAdapter = new MenuAdapter(getActivity(), categoriesByGroup, featuredProducts, true, disclaimers);

        Constants.MenuLayoutType layoutType = Constants.menuLayoutType;
        // A layout type other than List or Grid leaves the RecyclerView without a layout manager
        // from this method.
        if (layoutType == Constants.MenuLayoutType.List)
        {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(NomNomUIUtils.dpToPx(0), NomNomUIUtils.dpToPx(10)));
        }
        else if (layoutType == Constants.MenuLayoutType.Grid)
        {
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            recyclerView.addItemDecoration(new GridSpacesItemDecoration(NomNomUIUtils.dpToPx(8)));
        }

        recyclerView.setAdapter(menuAdapter);

        // This listener replaces the one ButterKnife attached through @OnClick during bind; both
        // call openSearchActivity.
        searchButton.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                openSearchActivity();
            }
        });
    }

    /**
     * Skipped when the hosting activity is gone or finishing, because both branches start
     * navigation from it.
     */
    private void openOrderScreen()
    {
        if (!isActivityActive()) return;

        // Delivery and dispatch orders go to the delivery screen in change mode; every other mode,
        // including Unknown without a basket, swaps in the store fragment for that mode.
        if (getDeliveryMode() == DeliveryMode.Delivery || getDeliveryMode() == DeliveryMode.Dispatch)
        {
            AsyncLoader.load(new AsyncLoader.SyncBlock()
            {
                @Override public void run() throws Exception
                {
                    // The stored delivery address is read inside the sync block and wrapped with
                    // Parceler so it can travel in the Bundle.
                    final DeliveryAddress deliveryAddress = CheckoutService.sharedInstance().getDeliveryAddress();
                    final Bundle deliveryToggleBundle = new Bundle();
                    deliveryToggleBundle.putBoolean("isChangingOrder", true);
                    deliveryToggleBundle.putParcelable("deliveryAddress", Parcels.wrap(deliveryAddress));

                    AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock()
                    {
                        @Override public void run(Exception error)
                        {
                            TransitionManager.startActivity(getActivity(), OrderDeliveryActivity.class, deliveryToggleBundle);
                        }
                    });

                }
            });
        }
        else
        {
            BaseStoreFragment storeHomeFragment = NomNomUtils.getCurrentStoreFragment(getDeliveryMode());
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.container, storeHomeFragment);
            transaction.addToBackStack("storeHomeFragmentFromOrder");
            // commitAllowingStateLoss lets the replacement run even after the fragment's state was
            // saved, at the cost of it not being restored with that state.
            transaction.commitAllowingStateLoss();
        }
    }

    public static MenuFragment getInstance() {
        return new MenuFragment();
    }

    /**
     * All three basket notifications go to one receiver, which tells them apart by intent action.
     */
    private void registerReceiver()
    {
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), basketReceiver, NomNomNotificationTypes.BasketUpdated);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), basketReceiver, NomNomNotificationTypes.BasketStoreChanged);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), basketReceiver, NomNomNotificationTypes.BasketContinueOrder);
    }

    /**
     * The continue-order branch only records the request, reading false when the extra is absent;
     * the catering group opens later, from onResume.
     */
    BroadcastReceiver basketReceiver = new BroadcastReceiver()
    {
        @Override public void onReceive(Context context, Intent intent)
        {
            if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.BasketUpdated.val))
                updateBasketBadge();
            else if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.BasketStoreChanged.val))
                loadMenu();
            else if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.BasketContinueOrder.val))
                openCateringOnResume = intent.getBooleanExtra("IntentExtra_OpenCateringCategory", false);
        }
    };

    /**
     * Title and subtitle use CheckoutService's current store rather than the basket's store, and
     * both fall back to an empty string.
     */
    @Override public String getSecondaryTitle()
    {
        String address = "";
        Store store = CheckoutService.sharedInstance().getStore();
        if (store != null)
        {
            address = store.getAddress().getDescription();
        }

        return address;
    }

    @Override public String getTitle()
    {
        String storeName = "";
        Store store = CheckoutService.sharedInstance().getStore();
        if (store != null)
        {
            storeName = store.getName();
        }
        return storeName;
    }

    @Override protected boolean isLogoVisible() {
        return false;
    }

    @Override protected View.OnClickListener getTitleClickListener()
    {
        return new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                openOrderScreen();
            }
        };
    }

    /**
     * Back presses the base fragment leaves unhandled are always consumed here, whether or not a
     * reset prompt is shown.
     */
    @Override public boolean onBackPressed()
    {
        boolean handled = super.onBackPressed();
        if (!handled)
        {
            confirmBasketReset();
            handled = true;
        }

        return handled;
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_menu, container, false);
        setHasOptionsMenu(true);

        // Registered with the application context, and paired with the unregister in onDestroy.
        registerReceiver();

        // Order matters: views must be bound before setupRecyclerView uses recyclerView and
        // searchButton, and setupRecyclerView must create menuAdapter before loadMenu notifies it.
        ButterKnife.bind(this, v);

        setupRecyclerView();
        loadMenu();

        return v;
    }

    @Override public void onDestroy()
    {
        super.onDestroy();
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), basketReceiver);
    }

    @Override public void onResume()
    {
        super.onResume();

        // The flag is cleared before the search, so one broadcast opens catering at most once;
        // while the activity is invalid the flag stays set and is tried again on the next resume.
        if(openCateringOnResume && isValidActivity())
        {
            openCateringOnResume = false;

            ArrayList<String> categories = new ArrayList<>(categoriesByGroup.keySet());
            for (String category : categories)
            {
                // Group keys are compared with the localized catering name ignoring case, so
                // Catering also matches CATERING.
                if (category.equalsIgnoreCase(getString(R.string.catering_category_name)))
                {
                    List<ProductCategory> categoryItems = categoriesByGroup.get(category);
                    if (categoryItems != null && categoryItems.size() > 0)
                        ProductSubCategoriesActivity.show(getActivity(), category, categoryItems);
                }
            }
        }
    }

    /**
     * Does nothing without a basket store, since the search screen is opened for that store.
     */
    @OnClick(R.id.searchButton) public void openSearchActivity()
    {
        Store store = getBasketStore();
        if (store != null)
            ProductSearchActivity.show(getActivity(), store);
    }

    @OnClick (R.id.basketFAB) public void showBasket()
    {
        Basket basket = CheckoutService.sharedInstance().getBasket();
        if (isActivityActive() && basket != null)
            BasketActivity.show(getActivity(), basket);
    }

    /**
     * The badge is refreshed before the base update, and the count is announced after it.
     */
    @Override public void updateFragmentView()
    {
        updateBasketBadge();
        super.updateFragmentView();
        announceBasketItemCount();
    }

}
