/*
 * Holds the single in-progress basket for the process and routes basket changes through a
 * CheckoutRepositoryType. Basket edits such as applyCoupon or setDeliveryMode follow one sequence:
 * requireBasket throws NomNomException when no basket is set, the repository returns the changed
 * basket, updateBasket swaps it in while keeping the delivery-mode flag and tip percentage, and a
 * BasketUpdated broadcast goes out. newOrder, newGuestOrder and transfer replace the basket, and
 * every submitBasket overload clears it. Orders rebuilt from favorites or recent orders are pruned
 * against ProductMenuService's products for the basket's store. Only
 * configure(CheckoutRepositoryType) assigns the instance that sharedInstance returns.
 */
package com.seltatix.NomNomCoreSDK.Service;

import com.seltatix.NomNomCoreSDK.Core.NomNomCore;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Errors.NomNomException;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.BasketCustomField;
import com.seltatix.NomNomCoreSDK.Models.BasketProduct;
import com.seltatix.NomNomCoreSDK.Models.BasketTimeWanted;
import com.seltatix.NomNomCoreSDK.Models.BasketTransfer;
import com.seltatix.NomNomCoreSDK.Models.BasketValidation;
import com.seltatix.NomNomCoreSDK.Models.BillingScheme;
import com.seltatix.NomNomCoreSDK.Models.CreditCard;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Models.FavoriteOrder;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierSelected;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomCoreSDK.Models.UpSell;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.CheckoutRepositoryType;

import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

public class CheckoutService implements NomNomServiceType {

public static boolean oloUseCashBillingAccountForZeroCostOrders = false;
public static String checkoutRewardsKey = "Rewards";


/**
 * Performs every remote or persisted basket operation. It is set once, by the private constructor.
 */
private CheckoutRepositoryType repository;

/**
 * Set only by configure(CheckoutRepositoryType), so it stays null until then.
 */
private static CheckoutService instance;

    /**
     * The current order. Null means no order is in progress, which makes requireBasket throw and
     * getStore return null. It is cleared by deleteBasket, removePersistedUserData and every
     * submitBasket overload.
     */
    private Basket basket;

    // Tracks the latest validation result
    private BasketValidation basketValidation;

    public enum CheckoutProvider {

        Olo,
    }


    private CheckoutService(CheckoutRepositoryType repository) {

        this.repository = repository;
    }

    /**
     * Reads the field once into a local so the null check and the returned value refer to the same
     * object. Throws NomNomException rather than passing null on to repository calls.
     */
    private Basket requireBasket() throws Exception {

        Basket basket = this.basket;

        if (basket == null) {

            throw new NomNomException("Could not find a basket");
        }

        return basket;
    }


    /**
     * Looks the id up in ProductMenuService's full product list for the basket's store and blocks
     * until the filtered stream completes. Returns the first product whose productId matches, or
     * null when none does. For example, id 42 against a menu holding only 7 and 9 yields null.
     */
    private Product findProduct(final Basket basket, final long productId) throws Exception {


        // Setup logic
        Observable<Product> products = Observable.from(ProductMenuService.sharedInstance().allProducts(basket.store));

        // Execute logic
        return products.filter(new Func1<Product, Boolean>() {
            @Override
            public Boolean call(Product p) {
                return p.productId == productId;
            }
        }).toBlocking().firstOrDefault(null);
    }


    // Return true if unavailable product(s) were found and removed
    private boolean removeUnavailableProducts(Basket basket) throws Exception {

        boolean removedProducts = false;

        // Uses an explicit Iterator so entries can be dropped during the loop without a
        // ConcurrentModificationException. Each missing product is removed through the repository
        // first and only then from the local list, so a repository failure leaves the entry in
        // place and propagates.
        Iterator<BasketProduct> i = basket.products.iterator();

        while (i.hasNext()) {

            BasketProduct basketProduct = i.next();

            Product basketFind = findProduct(basket, basketProduct.productId);

            if (basketFind == null) {

                repository.removeBasketItem(basket, basketProduct);

                i.remove();

                removedProducts = true;
            }
        }

        return removedProducts;
    }


    // Configure should only be called once
    public static void configure(CheckoutProvider provider) {

        // A second call only logs an error and returns, leaving the existing instance in place.
        if (instance != null) {

            Timber.e("Instance is already initialized");

            return;
        }

        switch (provider) {

            case Olo: {

                break;
            }
        }
    }

    // Configure should only be called once
    public static void configure(CheckoutRepositoryType repository) {

        // Keeps the first configured repository. Later calls log and return without replacing it.
        if (instance != null) {

            Timber.e("Instance is already initialized");

            return;
        }
        instance = new CheckoutService(repository);
    }



    /**
     * Returns null until configure(CheckoutRepositoryType) has run.
     */
    public static CheckoutService sharedInstance() {

        return instance;
    }


    /**
     * Returns null instead of throwing when no order is in progress.
     */
    public Store getStore() {

        if (basket != null) {

            return basket.store;

        } else {

            return null;
        }
    }


    /**
     * Follows the shared edit sequence: require a basket, let the repository return the changed
     * basket, merge it through updateBasket so the local flags survive, then broadcast
     * BasketUpdated.
     */
    public void applyCoupon(String coupon) throws Exception {

        Basket basket = requireBasket();

        basket = repository.applyCoupon(basket, coupon);

        updateBasket(basket);

        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
    }


    /**
     * combo may be null, which is what the four-argument overload passes. The repository receives
     * it unchanged.
     */
    public void addBasketItem(Product product, int quantity, List<ProductModifierSelected> modifiers, String special, String combo) throws Exception {

        Basket basket = requireBasket();

        basket = repository.addBasketItem(basket, product, quantity, modifiers, special, combo);

        updateBasket(basket);


        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
    }


    public void addBasketItem(Product product, int quantity, List<ProductModifierSelected> modifiers, String special) throws Exception {

        addBasketItem(product, quantity, modifiers, special, null);
    }


    public void applyReward(LoyaltyReward reward) throws Exception {

        Basket basket = requireBasket();

        basket = repository.applyReward(basket, reward);

        updateBasket(basket);


        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
    }


    /**
     * Delegates to the repository's full-address check for the current basket and throws when no
     * basket exists.
     */
    public boolean isSupportingAddressVerification() throws Exception {

        Basket basket = requireBasket();

        return repository.isSupportingFullAddressVerification(basket);
    }


    /**
     * Clears the basket without contacting the repository. BasketDeleted is broadcast even when
     * there was no basket.
     */
    public void deleteBasket() {

        setBasket(null);


        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketDeleted);
    }


    /**
     * Requires a basket even though only the card list changes. The basket is passed to the
     * repository and is not replaced.
     */
    public void deleteCreditCards(List<CreditCard> creditCards) throws Exception {

        Basket basket = requireBasket();

        repository.deleteCreditCards(basket, creditCards);
    }


    public List<BillingScheme> getAvailableBillingSchemes() throws Exception {

        Basket basket = requireBasket();

        return repository.getAllBillingSchemesAvailable(basket);
    }


    public List<LoyaltyReward> getAvailableRewards() throws Exception {

        Basket basket = requireBasket();

        return repository.getAvailableRewards(basket);
    }

    public List<UpSell> getUpSells() throws Exception {

        Basket basket = requireBasket();

        return repository.getUpsells(basket);
    }


    public Basket getBasket() {

        return basket;
    }

    /**
     * Holds the result of the last validateBasket call. It is not cleared when the basket is
     * replaced, deleted or submitted.
     */
    public BasketValidation getBasketValidation() {

        return basketValidation;
    }


    public List<CreditCard> getCreditCards() throws Exception {

        Basket basket = requireBasket();

        return repository.getCreditCards(basket);
    }


    public DeliveryAddress getDeliveryAddress() throws Exception {

        Basket basket = requireBasket();

        return repository.getDeliveryAddress(basket);
    }


    public DeliveryAddress getDispatchAddress() throws Exception {

        Basket basket = requireBasket();

        return repository.getDispatchAddress(basket);
    }


    public StoreValueCard getGiftCardInfo(StoreValueCard storeValueCard) throws Exception {

        Basket basket = requireBasket();

        return repository.getGiftCardInfo(basket, storeValueCard);
    }


    /**
     * Unlike the basket getters, this does not require a basket.
     */
    public String getPhoneNumber() throws Exception {

        return repository.getPhoneNumber();
    }


    /**
     * Skips the secondary-store step that newOrder(Store) performs. It replaces any current basket
     * through setBasket, so the previous basket's delivery-mode flag and tip percentage are not
     * carried over.
     */
    public void newGuestOrder(Store store) throws Exception {

        Basket basket = repository.createGuestBasket(store);

        setBasket(basket);
    }


    public void newOrder(Store store) throws Exception {

        // The secondary store is applied before the basket is created. If either call throws, the
        // previous basket stays in place.
        StoreService.sharedInstance().applySecondaryStore(store, DataOrigin.OriginalData);

        Basket basket = repository.createNewBasket(store);

        setBasket(basket);
    }

    public void newOrder(FavoriteOrder favoriteOrder) throws Exception {

        newOrder(favoriteOrder, false);
    }

    /**
     * Rebuilds a basket from a saved favorite, passing validateOnly straight to the repository.
     */
    public void newOrder(FavoriteOrder favoriteOrder, boolean validateOnly) throws Exception {

        Basket basket = repository.createNewBasket(favoriteOrder, validateOnly);

        // Prune the basket of items that cannot be found in the product menu and recalculate the basket.
        if (removeUnavailableProducts(basket)) {

            // The basket must be stored first because recalculateBasket reads this.basket rather
            // than taking an argument.
            setBasket(basket);

            recalculateBasket();

        } else {

            setBasket(basket);
        }
    }

    /**
     * Refreshes totals after pruning. An empty basket gets subtotal, tax, discount and total
     * zeroed locally without a repository call. Otherwise validation runs, and any failure is only
     * logged, so newOrder still completes with the pruned basket and possibly stale totals.
     */
    private void recalculateBasket() {

        Basket basket = this.basket;

        if (basket.products.isEmpty()) {

            basket.salesTax = 0.0;
            basket.discount = 0.0;
            basket.subtotal = 0.0;
            basket.total = 0.0;

        } else {

            try {

                // Goes through sharedInstance() rather than this. The two are the same object when
                // this service was built by configure.
                sharedInstance().validateBasket();

            } catch (Throwable t) {

                Timber.e(t);
            }
        }
    }


    public void newOrder(RecentOrder recentOrder) throws Exception {

        newOrder(recentOrder, false);
    }

    /**
     * Same pruning flow as the favorite-order overload, but starting from a recent order.
     */
    public void newOrder(RecentOrder recentOrder, boolean validateOnly) throws Exception {

        Basket basket = repository.createNewBasket(recentOrder, validateOnly);

        // Prune the basket of items that cannot be found in the product menu and recalculate the basket.
        if (removeUnavailableProducts(basket)) {

            setBasket(basket);

            recalculateBasket();

        } else {

            setBasket(basket);
        }
    }


    /**
     * Unlike removeBasketItems, this does nothing when no basket exists instead of throwing. It
     * iterates the list taken from the basket at entry. Each removal replaces this.basket with the
     * repository's result and sends its own broadcast, so n items cost n round trips and n
     * BasketUpdated broadcasts.
     */
    public void removeAllBasketItems() throws Exception {

        Basket basket = this.basket;

        if (basket != null) {

            List<BasketProduct> products = basket.products;

            if (products != null) {

                for (BasketProduct product : products) {

                    removeBasketItem(product);
                }
            }
        }
    }


    public void removeBasketItem(BasketProduct product) throws Exception {

        Basket basket = requireBasket();

        basket = repository.removeBasketItem(basket, product);

        updateBasket(basket);


        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
    }


    /**
     * A null list is ignored. Items are removed one at a time, each with its own broadcast, and
     * the first failure stops the loop with the earlier removals already applied.
     */
    public void removeBasketItems(List<BasketProduct> products) throws Exception {

        if (products != null) {

            for (BasketProduct product : products) {

                removeBasketItem(product);
            }
        }
    }


    public void removeCoupon() throws Exception {

        Basket basket = requireBasket();

        basket = repository.removeCoupon(basket);

        updateBasket(basket);


        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
    }


    /**
     * The local basket is dropped before the repository clears its stored data, so it is gone even
     * if that call throws. No broadcast is sent.
     */
    public void removePersistedUserData() throws Exception {

        setBasket(null);

        repository.removePersistedUserData();
    }


    public void removeReward(LoyaltyReward reward) throws Exception {

        Basket basket = requireBasket();

        basket = repository.removeReward(basket, reward);

        updateBasket(basket);


        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
    }


    /**
     * Plain replacement, without updateBasket's carry-over of local flags and without a broadcast.
     */
    public void setBasket(Basket basket) {

        this.basket = basket;
    }


    public void setCustomField(BasketCustomField customField) throws Exception {

        Basket basket = requireBasket();

        basket = repository.setCustomField(basket, customField);

        updateBasket(basket);


        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
    }


    public void setCustomFields(List<BasketCustomField> customFields) throws Exception {

        Basket basket = requireBasket();

        basket = repository.setCustomFields(basket, customFields);

        updateBasket(basket);


        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
    }


    public void setDeliveryAddress(DeliveryAddress deliveryAddress) throws Exception {

        Basket basket = requireBasket();

        basket = repository.setDeliveryAddress(basket, deliveryAddress);

        updateBasket(basket);


        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
    }


    public void setDeliveryMode(DeliveryMode deliveryMode) throws Exception {

        Basket basket = requireBasket();

        basket = repository.setDeliveryMode(basket, deliveryMode);

        updateBasket(basket);


        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
    }


    /**
     * Local-only flag: there is no repository call and no broadcast, and the call is silently
     * ignored when no basket exists. updateBasket copies the flag into each later basket.
     */
    public void setDeliveryModeSelected(boolean selected) {

        Basket basket = this.basket;

        if (basket != null) {

            basket.isDeliveryModeSelected = selected;
        }
    }


    public void setDispatchAddress(DeliveryAddress dispatchAddress) throws Exception {

        Basket basket = requireBasket();

        basket = repository.setDispatchAddress(basket, dispatchAddress);

        updateBasket(basket);

        // After the basket is updated, the dispatch address's phone number is also stored through
        // the repository's setPhoneNumber.
        sharedInstance().setPhoneNumber(dispatchAddress.getPhoneNumber());

        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
    }

    public void setPhoneNumber(String phone) throws Exception {

        repository.setPhoneNumber(phone);
    }

    public void setTimeWanted(BasketTimeWanted dateWanted) throws Exception {

        Basket basket = requireBasket();

        basket = repository.setTimeWanted(basket, dateWanted);

        updateBasket(basket);


        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
    }


    public void setTimeWantedToASAP() throws Exception {

        Basket basket = requireBasket();

        basket = repository.setTimeWantedToASAP(basket);

        updateBasket(basket);


        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
    }



    /**
     * Neither tip setter sends a BasketUpdated broadcast, unlike the other basket edits.
     */
    public void setTipAmount(double tipAmount) throws Exception {

        Basket basket = requireBasket();

        basket = repository.setTipAmount(basket, tipAmount);

        updateBasket(basket);
    }



    public void setTipCertainAmount(double amount) throws Exception {

        Basket basket = requireBasket();

        basket = repository.setTipCertainAmount(basket, amount);

        updateBasket(basket);
    }


    /**
     * Each submitBasket overload clears the basket only after the repository returns. If
     * submission throws, the basket stays in place and no BasketSubmitted broadcast goes out.
     */
    public RecentOrder submitBasket(List<StoreValueCard> storeValueCards) throws Exception {

        Basket basket = requireBasket();

        RecentOrder recentOrder = repository.submitBasket(basket, storeValueCards);

        setBasket(null);


        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketSubmitted);

        return recentOrder;
    }


    public RecentOrder submitBasket(List<StoreValueCard> storeValueCards, CreditCard creditCard) throws Exception {

        Basket basket = requireBasket();

        RecentOrder recentOrder = repository.submitBasket(basket, storeValueCards, creditCard);

        setBasket(null);


        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketSubmitted);

        return recentOrder;
    }


    public RecentOrder submitBasket(List<StoreValueCard> storeValueCards, CreditCard creditCard, User newCreditCardUser) throws Exception {

        Basket basket = requireBasket();

        RecentOrder recentOrder = repository.submitBasket(basket, storeValueCards, creditCard, newCreditCardUser);

        setBasket(null);


        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketSubmitted);

        return recentOrder;
    }


    public RecentOrder submitBasket(CreditCard creditCard, User newCreditCardUser) throws Exception {

        Basket basket = requireBasket();

        RecentOrder recentOrder = repository.submitBasket(basket, creditCard, newCreditCardUser);

        setBasket(null);


        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketSubmitted);

        return recentOrder;
    }


    public RecentOrder submitBasket() throws Exception {

        Basket basket = requireBasket();

        RecentOrder recentOrder = repository.submitBasket(basket);

        setBasket(null);


        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketSubmitted);

        return recentOrder;
    }


    public RecentOrder submitBasket(User newCreditCardUser) throws Exception {

        Basket basket = requireBasket();

        RecentOrder recentOrder = repository.submitBasket(basket, newCreditCardUser);

        // Assigns the field directly, which has the same effect as setBasket(null) in the other
        // overloads.
        this.basket = null;


        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketSubmitted);

        return recentOrder;
    }


    /**
     * Requires a basket before touching the store, so with no basket neither the secondary store
     * nor the repository is called. The transferred basket replaces the current one through
     * setBasket, so local flags are not copied. The returned array lists the items the repository
     * could not move.
     */
    public String[] transfer(Store store) throws Exception {

        Basket basket = requireBasket();

        StoreService.sharedInstance().applySecondaryStore(store, DataOrigin.OriginalData);

        BasketTransfer basketTransfer = repository.transfer(basket, store);

        setBasket(basketTransfer.basket);


        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketStoreChanged);

        return basketTransfer.itemsNotTransferred;
    }


    /**
     * When no basket exists, the new one is stored as is. Otherwise only isDeliveryModeSelected
     * and tipPercentage come from the old basket, and every other field comes from newBasket.
     */
    public void updateBasket(Basket newBasket) {

        Basket basket = this.basket;

        if (basket == null) {

            this.basket = newBasket;

        } else {

            // Propagate local state into new basket.
            newBasket.isDeliveryModeSelected = basket.isDeliveryModeSelected;
            newBasket.tipPercentage = basket.tipPercentage;

            this.basket = newBasket;
        }
    }

    /**
     * Copies subtotal, tax and total from a validation result onto the current basket in place.
     * Discount keeps its old value, and nothing happens when no basket exists.
     */
    public void updateBasket(BasketValidation validationResult) {

        Basket basket = this.basket;

        if (basket != null) {

            basket.subtotal = validationResult.getSubtotal();
            basket.salesTax = validationResult.getTax();
            basket.total = validationResult.getTotal();
        }
    }


    public void updateBasketItem(BasketProduct product, int quantity, List<ProductModifierSelected> modifiers, String special, String combo) throws Exception {

        Basket basket = requireBasket();

        basket = repository.updateBasketItem(basket, product, quantity, modifiers, special, combo);

        updateBasket(basket);


        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
    }


    public void updateBasketItem(BasketProduct product, int quantity, List<ProductModifierSelected> modifiers, String special) throws Exception {

        updateBasketItem(product, quantity, modifiers, special, null);
    }


    public void updateBasketItemQuantity(BasketProduct product, int quantity) throws Exception {

        Basket basket = requireBasket();

        basket = repository.updateBasketItemQuantity(basket, product, quantity);

        updateBasket(basket);


        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketUpdated);
    }


    /**
     * Validation runs first, then the repository is asked for the updated basket, which is merged
     * through updateBasket. The validation result is kept for getBasketValidation and also
     * returned. No broadcast is sent.
     */
    public BasketValidation validateBasket() throws Exception {

        Basket basket = requireBasket();

        basketValidation = repository.validateBasket(basket);

        basket = repository.getUpdatedBasket(basket);

        updateBasket(basket);

        return basketValidation;
    }
}
