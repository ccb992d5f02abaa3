/*
 * Implements the checkout repository by turning each basket, payment and loyalty call into
 * blocking calls on OloBasketService and OloUserService, then mapping the returned Olo models back
 * to the core Basket, RecentOrder and related types. Most basket mutators send a request keyed by
 * basket.basketId and rebuild the result with toBasket(basket). Creation paths instead pass the
 * Store, after loading that store's disclaimers. Signed-in calls get their token from UserService
 * using the provider name "olo". Phone number and zip-to-country map are per-instance state that
 * every submit path reads, and each submit ends in submitSinglePayment or submitMultiplePayments
 * to refresh cached cards and orders.
 */
package com.seltatix.olosdk.Repositories;

import android.text.TextUtils;

import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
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
import com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierSelected;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomCoreSDK.Models.UpSell;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.CheckoutRepositoryType;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Service.OrderService;
import com.seltatix.NomNomCoreSDK.Service.ProductMenuService;
import com.seltatix.NomNomCoreSDK.Service.StoreService;
import com.seltatix.NomNomCoreSDK.Service.StoreValueCardService;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.olosdk.Exception.OloException;
import com.seltatix.olosdk.Models.OloBasket;
import com.seltatix.olosdk.Models.OloBasketCustomField;
import com.seltatix.olosdk.Models.OloBasketSubmitMultiplePost;
import com.seltatix.olosdk.Models.OloBasketSubmitPost;
import com.seltatix.olosdk.Models.OloBatchProductChoice;
import com.seltatix.olosdk.Models.OloBillingAccount;
import com.seltatix.olosdk.Models.OloBillingAccountData;
import com.seltatix.olosdk.Models.OloBillingBalance;
import com.seltatix.olosdk.Models.OloBillingFieldData;
import com.seltatix.olosdk.Models.OloBillingScheme;
import com.seltatix.olosdk.Models.OloDeliveryAddress;
import com.seltatix.olosdk.Models.OloFave;
import com.seltatix.olosdk.Models.OloLoyaltyMembership;
import com.seltatix.olosdk.Models.OloLoyaltyReward;
import com.seltatix.olosdk.Models.OloLoyaltyScheme;
import com.seltatix.olosdk.Models.OloNewBasketProduct;
import com.seltatix.olosdk.Models.OloOrderStatus;
import com.seltatix.olosdk.Models.OloUpdateBasketTimeWantedPost;
import com.seltatix.olosdk.Models.OloUpsell;
import com.seltatix.olosdk.Services.OloBasketService;
import com.seltatix.olosdk.Services.OloUserService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Lambdas are written as anonymous Func1/Action1/SyncBlock classes throughout, and the warning
 * suppression keeps the IDE from flagging each one.
 */
@SuppressWarnings("Convert2Lambda")
public class OloCheckoutRepository implements CheckoutRepositoryType {
    /**
     * Matched with String.contains against loyalty scheme names. An empty filter matches every
     * name, so only the no-arg constructor's "Rewards" default narrows the list.
     */
    private String loyaltySchemeNameFilter = "";
    /**
     * Held only in memory and copied into contactNumber on every submit when non-null;
     * removePersistedUserData resets it to null.
     */
    private String phoneNumber;

    /**
     * Keyed by the character length of a card's zip code. It starts empty, so no country is sent
     * until setZipCountryCode supplies entries.
     */
    private HashMap<Integer, String> zipCountryCodes = new HashMap<>();

    /**
     * Delegates to the filtering constructor, so loyalty lookups match schemes whose name contains
     * "Rewards".
     */
    public OloCheckoutRepository() {
        this("Rewards");
    }

    /**
     * A null filter would make the contains check in getLoyaltyScheme throw, so callers should
     * pass at least an empty string.
     */
    public OloCheckoutRepository(String loyaltySchemeNameFilter) {
        this.loyaltySchemeNameFilter = loyaltySchemeNameFilter;
    }

    /**
     * Disclaimers are applied to the store before the basket is created, so the returned Basket
     * carries them. A null userToken, as from createGuestBasket, creates the basket without a
     * signed-in user.
     */
    private Basket createBasket(Store store, String userToken) throws Exception {
        store.applyDisclaimers(StoreService.sharedInstance().getDisclaimers(store, DataOrigin.OriginalData));
        OloBasket basket = OloBasketService.createBasket(store.getStoreOrderId(), userToken);

        return basket.toBasket(store, null);
    }

    @Override
    public Basket createNewBasket(Store store) throws Exception {
        // The token lookup uses this repository's provider name, tying the new basket to the
        // signed-in user.
        return createBasket(store, UserService.sharedInstance().getUserToken(getRepositoryProviderName()));
    }

    @Override
    public Basket createNewBasket(final RecentOrder recentOrder) throws Exception {
        return this.createNewBasket(recentOrder, false);
    }

    /**
     * Rebuilds a basket from a past order. The store comes from cached data, and the call fails
     * early if the order's store is not found. The recreate flag is passed through unchanged to
     * createBasketFromOrder.
     */
    @Override
    public Basket createNewBasket(final RecentOrder recentOrder, boolean recreate) throws Exception {
        Store store = StoreService.sharedInstance().getStore(recentOrder, DataOrigin.CachedData);
        if (store == null) {
            throw new NomNomException("Store not found.");
        }
        store.applyDisclaimers(StoreService.sharedInstance().getDisclaimers(store, DataOrigin.OriginalData));
        // The menu is requested for the store before the basket is built; its return value is not
        // used here.
        ProductMenuService.sharedInstance().productCategories(store);

        OloOrderStatus orderStatus = new OloOrderStatus();
        orderStatus.orderStatusId = recentOrder.orderId;

        OloBasket basket = OloBasketService.createBasketFromOrder(orderStatus, recreate, UserService.sharedInstance().getUserToken(getRepositoryProviderName()));
        Basket createdBasket = basket.toBasket(store, null);

        // A reordered basket keeps its old tip from the server. Calling setTipAmount with 0 sets
        // the percentage to zero and sends a second request, so a tip of 3.00 on an order that
        // allows tips becomes 0.
        if (createdBasket.allowsTip && createdBasket.tip > 0) {
            createdBasket = setTipAmount(createdBasket, 0);
        }
        return createdBasket;
    }

    @Override
    public Basket createNewBasket(final FavoriteOrder favoriteOrder) throws Exception {
        return this.createNewBasket(favoriteOrder, false);
    }

    @Override
    public Basket createNewBasket(final FavoriteOrder favoriteOrder, boolean recreate) throws Exception {
        // Unlike the recent-order path, the store here is fetched from original data rather than
        // cache.
        Store store = StoreService.sharedInstance().getStore(favoriteOrder, DataOrigin.OriginalData);
        if (store == null) {
            throw new NomNomException("Store not found.");
        }
        store.applyDisclaimers(StoreService.sharedInstance().getDisclaimers(store, DataOrigin.OriginalData));
        ProductMenuService.sharedInstance().productCategories(store);

        OloFave orderStatus = new OloFave();
        orderStatus.faveId = favoriteOrder.favoriteOrderId;

        OloBasket basket = OloBasketService.createBasketFromFave(orderStatus, recreate, UserService.sharedInstance().getUserToken(getRepositoryProviderName()));
        Basket createdBasket = basket.toBasket(store, favoriteOrder);
        // Stores a reference to the same products list, not a copy, so later changes to that list
        // object show in both fields.
        createdBasket.initialFavoriteProducts = createdBasket.products;

        return createdBasket;
    }

    /**
     * Same creation path as for a signed-in user but with no token, producing a guest basket.
     */
    @Override
    public Basket createGuestBasket(Store store) throws Exception {
        return createBasket(store, null);
    }

    /**
     * Each OloUpsell is converted one-to-one and collected in a blocking call. toList always emits
     * a list, so the null default is not reached in normal completion.
     */
    @Override
    public List<UpSell> getUpsells(Basket basket) throws Exception {
        return Observable.from(OloBasketService.getUpsells(basket.basketId)).map(new Func1<OloUpsell, UpSell>() {
            @Override
            public UpSell call(OloUpsell upsell) {
                return upsell.toUpSell();
            }
        }).toList().toBlocking().firstOrDefault(null);
    }

    /**
     * Refetches the basket from the server and converts it against the caller's basket rather than
     * a store.
     */
    @Override
    public Basket getUpdatedBasket(Basket basket) throws Exception {
        OloBasket oloBasket = OloBasketService.getBasket(basket.basketId);
        return oloBasket.toBasket(basket);
    }


    /**
     * Sends one product line with its flattened modifier choices; the null third argument is
     * passed as-is to OloNewBasketProduct.
     */
    @Override
    public Basket addBasketItem(Basket basket, Product product, int quantity, List<ProductModifierSelected> productModifiers, String specialInstructions, String recipientName) throws Exception {
        OloBatchProductChoice[] choices = toBatchProductChoices(productModifiers);
        OloNewBasketProduct[] products = {new OloNewBasketProduct(product.productId, quantity, null, specialInstructions, recipientName, choices)};
        OloBasket newBasket = OloBasketService.addProductsToBasket(basket.basketId, products);
        return newBasket.toBasket(basket);
    }

    /**
     * Identifies the line by basketProductId instead of the catalog productId used in
     * addBasketItem, and replaces its choices with the newly flattened modifiers.
     */
    @Override
    public Basket updateBasketItem(Basket basket, BasketProduct basketProduct, int quantity, List<ProductModifierSelected> productModifiers, String specialInstructions, String recipientName) throws Exception {
        OloBatchProductChoice[] choices = toBatchProductChoices(productModifiers);
        OloNewBasketProduct[] products = {new OloNewBasketProduct(basketProduct.basketProductId, quantity, null, specialInstructions, recipientName, choices)};
        OloBasket newBasket = OloBasketService.updateProductsInBasket(basket.basketId, products);
        return newBasket.toBasket(basket);
    }

    /**
     * Resends the line's stored instructions, recipient and choices unchanged, so only the
     * quantity differs in the update request.
     */
    @Override
    public Basket updateBasketItemQuantity(Basket basket, BasketProduct basketProduct, int quantity) throws Exception {
        String specialInstructions = basketProduct.specialInstructions;
        String recipientName = basketProduct.recipientName;
        OloNewBasketProduct[] products = {new OloNewBasketProduct(basketProduct.basketProductId, quantity, null, specialInstructions, recipientName, basketProduct.choices)};
        OloBasket newBasket = OloBasketService.updateProductsInBasket(basket.basketId, products);
        return newBasket.toBasket(basket);
    }

    /**
     * Removes one line by basketProductId and returns the basket as rebuilt from the server
     * response.
     */
    @Override
    public Basket removeBasketItem(Basket basket, BasketProduct basketProduct) throws Exception {
        OloBasket newBasket = OloBasketService.deleteProductFromBasket(basket.basketId, basketProduct.basketProductId);
        return newBasket.toBasket(basket);
    }

    /**
     * Flattens a modifier tree into one array for a batch request. Nested selections are added
     * before their parent, so modifier A with a child category selecting B yields [B, A]. An empty
     * list yields an empty array.
     */
    private OloBatchProductChoice[] toBatchProductChoices(List<ProductModifierSelected> productModifiers) {
        List<OloBatchProductChoice> choices = new ArrayList<>();
        for (ProductModifierSelected choice : productModifiers) {
            // Only modifiers with child categories recurse; a leaf modifier adds just itself.
            if (choice.productModifier.hasChildren()) {
                choices.addAll(collectModifierChoices(choice.productModifier.modifierCategories));
            }
            // Carries the selected quantity with the modifier id, and the third argument is left
            // null.
            choices.add(new OloBatchProductChoice(choice.productModifier.modifierId, choice.quantity, null));
        }
        return choices.toArray(new OloBatchProductChoice[choices.size()]);
    }

    /**
     * Recursive helper for toBatchProductChoices. It reads only the selected modifiers of each
     * category and descends as deep as the selected tree goes, keeping the children-before-parent
     * order.
     */
    private List<OloBatchProductChoice> collectModifierChoices(List<ProductModifierCategory> selectedModifierCategory) {
        List<OloBatchProductChoice> choices = new ArrayList<>();
        for (ProductModifierCategory category : selectedModifierCategory) {
            List<ProductModifierSelected> selectedModifiers = category.getSelectedModifiers();
            for (ProductModifierSelected choice : selectedModifiers) {
                if (choice.productModifier.hasChildren()) {
                    choices.addAll(collectModifierChoices(choice.productModifier.modifierCategories));
                }
                choices.add(new OloBatchProductChoice(choice.productModifier.modifierId, choice.quantity, null));
            }
        }
        return choices;
    }

    /**
     * Lists saved cards by reading the accounts of the basket's credit-card billing scheme, one
     * CreditCard per account.
     */
    @Override
    public List<CreditCard> getCreditCards(Basket basket) throws Exception {
        OloBillingScheme billingScheme = OloBasketService.getBillingScheme(basket.basketId, OloBasketService.BillingSchemeCreditCard);
        return Observable.from(billingScheme.accounts).map(new Func1<OloBillingAccount, CreditCard>() {
            @Override
            public CreditCard call(OloBillingAccount billingAccount) {
                return billingAccount.toCreditCard();
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<CreditCard>());
    }

    /**
     * Each card's deletion runs in its own AsyncLoader block, so errors thrown by a deletion
     * surface inside that block rather than from this method.
     */
    @Override
    public void deleteCreditCards(Basket basket, List<CreditCard> creditCards) throws Exception {
        Observable.from(creditCards).forEach(new Action1<CreditCard>() {
            @Override
            public void call(final CreditCard creditCard) {
                AsyncLoader.load(new AsyncLoader.SyncBlock() {
                    @Override
                    public void run() throws Exception {
                        // An account id of 0 marks a card with no saved billing account, so there
                        // is nothing on the server to delete and it is skipped.
                        if (creditCard.getAccountId() != 0) {
                            OloUserService.deleteBillingAccount(UserService.sharedInstance().getUserToken(getRepositoryProviderName()), creditCard.getAccountId());
                        }
                    }
                });
            }
        });
    }

    /**
     * Converts every scheme the basket offers; the empty-list default gives callers a non-null
     * list.
     */
    @Override
    public List<BillingScheme> getAllBillingSchemesAvailable(Basket basket) throws Exception {
        return Observable.from(OloBasketService.getBillingSchemes(basket.basketId)).map(new Func1<OloBillingScheme, BillingScheme>() {
            @Override
            public BillingScheme call(OloBillingScheme scheme) {
                return scheme.toBillingScheme();
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<BillingScheme>());
    }

    /**
     * Looks up the gift-card scheme to get its id and name, then queries the balance with the
     * card's number and pin.
     */
    @Override
    public StoreValueCard getGiftCardInfo(Basket basket, StoreValueCard storeValueCard) throws Exception {
        OloBillingScheme billingScheme = OloBasketService.getBillingScheme(basket.basketId, OloBasketService.BillingSchemeGiftCard);
        // Error code 124 distinguishes a missing gift-card scheme from the balance failure below,
        // which uses 125.
        if (billingScheme == null) {
            throw new OloException("Billing scheme not found", 124);
        }
        // The scheme id is sent as a string, converted from the long billingSchemeId.
        OloBillingBalance balance = OloBasketService.getGiftCardBalance(basket.basketId, Long.toString(billingScheme.billingSchemeId), storeValueCard.getCardNumber(), storeValueCard.getCardPin());
        if (!balance.success) {
            throw new OloException(balance.message, 125);
        }
        // Name and balance are set on a new StoreValueCard built from the argument, rather than on
        // the argument itself.
        StoreValueCard newStoreValueCard = new StoreValueCard(storeValueCard);
        newStoreValueCard.setCardName(billingScheme.name);
        newStoreValueCard.setBalance(balance.balance);
        return newStoreValueCard;
    }

    /**
     * Reads the flag from the credit-card scheme and throws when the store offers no card
     * payments, instead of returning false.
     */
    @Override
    public boolean isSupportingFullAddressVerification(Basket basket) throws Exception {
        OloBillingScheme billingScheme = OloBasketService.getBillingScheme(basket.basketId, OloBasketService.BillingSchemeCreditCard);
        if (billingScheme == null) {
            throw new NomNomException("Credit card payments not available for this store");
        }
        return billingScheme.supportsfulladdressverification;
    }

    /**
     * Only the in-memory phone number is cleared; the zip country map and loyalty filter are kept.
     */
    @Override
    public void removePersistedUserData() throws Exception {
        phoneNumber = null;
    }

    @Override
    public String getPhoneNumber() throws Exception {
        return phoneNumber;
    }

    @Override
    public void setPhoneNumber(String userPhoneNumber) throws Exception {
        phoneNumber = userPhoneNumber;
    }

    /**
     * Needs a signed-in token. The loyalty scheme's membership id selects the qualifying rewards,
     * and a scheme with no membership is an error rather than an empty result.
     */
    @Override
    public List<LoyaltyReward> getAvailableRewards(Basket basket) throws Exception {
        String userToken = UserService.sharedInstance().getUserToken(getRepositoryProviderName());
        OloLoyaltyScheme loyaltyScheme = getLoyaltyScheme(basket.basketId, userToken);
        OloLoyaltyMembership membership = loyaltyScheme.membership;
        if (membership == null) {
            throw new NomNomException("Invalid loyalty scheme membership");
        }
        return Observable.from(OloBasketService.getQualifyingRewards(basket.basketId, membership.loyaltyMembershipId, userToken)).map(new Func1<OloLoyaltyReward, LoyaltyReward>() {
            @Override
            public LoyaltyReward call(OloLoyaltyReward oloLoyaltyReward) {
                return oloLoyaltyReward.toLoyaltyReward();
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<LoyaltyReward>());
    }

    /**
     * Every reward listed on the caller's basket is removed before the new one is applied, so at
     * most one reward stays on the basket. The removals are sent before the reference check, so
     * they have already happened if that check throws.
     */
    @Override
    public Basket applyReward(Basket basket, LoyaltyReward reward) throws Exception {
        String userToken = UserService.sharedInstance().getUserToken(getRepositoryProviderName());
        OloLoyaltyScheme loyaltyScheme = getLoyaltyScheme(basket.basketId, userToken);
        OloLoyaltyMembership membership = loyaltyScheme.membership;
        List<LoyaltyReward> appliedRewards = basket.appliedRewards;
        // The basket returned by each removeReward call is not kept; the final applyReward
        // response supplies the resulting basket.
        if (appliedRewards != null) {
            for (LoyaltyReward reward1 : appliedRewards) {
                removeReward(basket, reward1);
            }
        }
        if (reward.getReference() == null) {
            throw new NomNomException("Loyalty reward is missing reference ID");
        }
        OloBasket newBasket = OloBasketService.applyReward(basket.basketId, membership.loyaltyMembershipId, reward.getReference());
        return newBasket.toBasket(basket);
    }

    /**
     * Removal is keyed by getRewardId, while applyReward sends getReference.
     */
    @Override
    public Basket removeReward(Basket basket, LoyaltyReward reward) throws Exception {
        OloBasket newBasket = OloBasketService.removeReward(basket.basketId, reward.getRewardId());
        return newBasket.toBasket(basket);
    }

    /**
     * Picks the one scheme whose name contains the filter. No match returns null, which becomes a
     * NomNomException, and singleOrDefault signals an error when more than one scheme matches.
     */
    private OloLoyaltyScheme getLoyaltyScheme(String basketId, String userToken) throws Exception {
        OloLoyaltyScheme scheme = Observable.from(OloBasketService.getLoyaltySchemes(basketId, userToken)).filter(new Func1<OloLoyaltyScheme, Boolean>() {
            @Override
            public Boolean call(OloLoyaltyScheme scheme) {
                return scheme.name.contains(loyaltySchemeNameFilter);
            }
        }).toBlocking().singleOrDefault(null);
        if (scheme == null) {
            throw new NomNomException("No loyalty scheme found");
        }
        return scheme;
    }

    /**
     * The coupon code is sent as given, and the basket is rebuilt from the server's reply.
     */
    @Override
    public Basket applyCoupon(Basket basket, String coupon) throws Exception {
        OloBasket applyCouponCode = OloBasketService.applyCouponCode(basket.basketId, coupon);
        return applyCouponCode.toBasket(basket);
    }

    @Override
    public Basket removeCoupon(Basket basket) throws Exception {
        return OloBasketService.removeCoupon(basket.basketId).toBasket(basket);
    }

    /**
     * Sends the wanted time as separate year, month, day, hour and minute fields plus the
     * manual-fire flag.
     */
    @Override
    public Basket setTimeWanted(Basket basket, BasketTimeWanted timeWanted) throws Exception {
        OloBasket newBasket = OloBasketService.setTimeWanted(basket.basketId, new OloUpdateBasketTimeWantedPost(timeWanted.isManualFire, timeWanted.year, timeWanted.month, timeWanted.day, timeWanted.hour, timeWanted.minute));
        return newBasket.toBasket(basket);
    }

    @Override
    public Basket setTimeWantedToASAP(Basket basket) throws Exception {
        return OloBasketService.setTimeWantedToASAP(basket.basketId).toBasket(basket);
    }

    /**
     * Disclaimers are loaded for the target store, and basket.store is set to it before the
     * transfer request. The caller's basket therefore already points at the new store if the
     * request fails.
     */
    @Override
    public BasketTransfer transfer(Basket basket, Store toStore) throws Exception {
        toStore.applyDisclaimers(StoreService.sharedInstance().getDisclaimers(toStore, DataOrigin.OriginalData));
        basket.store = toStore;
        return OloBasketService.transfer(basket.basketId, toStore.getStoreOrderId()).toBasketTransfer(basket);
    }

    /**
     * Asks the server to validate the basket as it stands there, not the local copy.
     */
    @Override
    public BasketValidation validateBasket(Basket basket) throws Exception {
        return OloBasketService.validate(basket.basketId).toBasketValidation();
    }

    /**
     * Wraps the core address in an OloDeliveryAddress for the request and converts the updated
     * basket back.
     */
    @Override
    public Basket setDeliveryAddress(Basket basket, DeliveryAddress deliveryAddress) throws Exception {
        OloBasket newBasket = OloBasketService.setDeliveryAddress(basket.basketId, new OloDeliveryAddress(deliveryAddress));
        return newBasket.toBasket(basket);
    }

    @Override
    public DeliveryAddress getDeliveryAddress(Basket basket) throws Exception {
        OloDeliveryAddress oloDeliveryAddress = OloBasketService.getDeliveryAddress(basket.basketId);
        return oloDeliveryAddress.toDeliveryAddress();
    }

    @Override
    public Basket removeDeliveryAddress(Basket basket) throws Exception {
        return OloBasketService.removeDeliveryAddress(basket.basketId).toBasket(basket);
    }

    /**
     * Uses the same address wrapping as setDeliveryAddress but through the dispatch endpoint.
     */
    @Override
    public Basket setDispatchAddress(Basket basket, DeliveryAddress deliveryAddress) throws Exception {
        OloBasket newBasket = OloBasketService.setDispatchAddress(basket.basketId, new OloDeliveryAddress(deliveryAddress));
        return newBasket.toBasket(basket);
    }

    @Override
    public DeliveryAddress getDispatchAddress(Basket basket) throws Exception {
        OloDeliveryAddress oloDeliveryAddress = OloBasketService.getDispatchAddress(basket.basketId);
        return oloDeliveryAddress.toDeliveryAddress();
    }

    /**
     * Sends the enum's val field as the mode value the service expects.
     */
    @Override
    public Basket setDeliveryMode(Basket basket, DeliveryMode deliveryMode) throws Exception {
        OloBasket newBasket = OloBasketService.setDeliveryMode(basket.basketId, deliveryMode.val);
        return newBasket.toBasket(basket);
    }

    /**
     * Copies every BasketCustomField property into the request object. A null reply from the
     * service is reported as error code 126.
     */
    @Override
    public Basket setCustomField(Basket basket, BasketCustomField customField) throws Exception {
        OloBasketCustomField newCustomField = new OloBasketCustomField(customField.getId(), customField.isRequired(), customField.getLabel(), customField.getScope(), customField.getValidationRegex(), customField.getValue());
        OloBasket oloBasket = OloBasketService.setCustomField(basket.basketId, newCustomField);
        if (oloBasket == null) {
            throw new OloException("No custom fields to set", 126);
        }
        return oloBasket.toBasket(basket);
    }

    /**
     * Sends one request per field in list order and keeps only the last reply. An empty list
     * leaves oloBasket null and throws the same code 126.
     */
    @Override
    public Basket setCustomFields(Basket basket, List<BasketCustomField> customFields) throws Exception {
        OloBasket oloBasket = null;
        for (BasketCustomField customField : customFields) {
            OloBasketCustomField newCustomField = new OloBasketCustomField(customField.getId(), customField.isRequired(), customField.getLabel(), customField.getScope(), customField.getValidationRegex(), customField.getValue());
            oloBasket = OloBasketService.setCustomField(basket.basketId, newCustomField);
        }
        if (oloBasket == null) {
            throw new OloException("No custom fields to set", 126);
        }
        return oloBasket.toBasket(basket);
    }

    /**
     * Sends whatever basket.tip holds after the caller's setter ran, so both tip setters share
     * this request.
     */
    private Basket applyBasketTip(Basket basket) throws Exception {
        OloBasket oloBasket = OloBasketService.setTipAmount(basket.basketId, basket.tip);
        return oloBasket.toBasket(basket);
    }

    /**
     * The percentage is stored on the basket first; applyBasketTip then sends basket.tip.
     */
    @Override
    public Basket setTipAmount(Basket basket, double percentage) throws Exception {
        basket.setTipPercentage(percentage);
        return applyBasketTip(basket);
    }

    /**
     * Sets a fixed tip on the basket, then sends it with the same request as the percentage path.
     */
    @Override
    public Basket setTipCertainAmount(Basket basket, double amount) throws Exception {
        basket.setTip(amount);
        return applyBasketTip(basket);
    }

    /**
     * Shared tail for every single-payment submit: it fills the contact number, submits, and
     * refreshes cached cards and recent orders.
     */
    private RecentOrder submitSinglePayment(final Basket basket, OloBasketSubmitPost orderSubmit) throws Exception {
        // A stored phone number replaces any contact number already on the request; when none is
        // stored the request is left as built.
        if (phoneNumber != null) {
            orderSubmit.contactNumber = phoneNumber;
        }

        final RecentOrder recentOrder = OloBasketService.submitOrder(basket.basketId, orderSubmit).toRecentOrder();
        // Stored-value cards and recent orders are reloaded from original data in separate
        // AsyncLoader blocks after the submit succeeds, because a payment can change card
        // balances.
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                StoreValueCardService.sharedInstance().fetchAllCards(DataOrigin.OriginalData);
            }
        });
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                OrderService.sharedInstance().recentOrders(DataOrigin.OriginalData);
            }
        });
        // The new order is recorded locally with the basket's store, so it appears in recent
        // orders before the refresh finishes.
        OrderService.sharedInstance().addToRecentOrders(recentOrder, basket.store);
        return recentOrder;
    }

    /**
     * Multi-account counterpart of submitSinglePayment. It can also clear saved gift-card accounts
     * after the order is accepted.
     */
    private RecentOrder submitMultiplePayments(final Basket basket, OloBasketSubmitMultiplePost orderSubmit, boolean shouldDeleteGiftCards) throws Exception {
        if (phoneNumber != null) {
            orderSubmit.contactNumber = phoneNumber;
        }

        final RecentOrder recentOrder = OloBasketService.submitOrder(basket.basketId, orderSubmit).toRecentOrder();
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                StoreValueCardService.sharedInstance().fetchAllCards(DataOrigin.OriginalData);
            }
        });
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                OrderService.sharedInstance().recentOrders(DataOrigin.OriginalData);
            }
        });
        // Only the gift-card-only submit can pass true, and it does so by default, so saved gift
        // cards are removed once the order is placed.
        if (shouldDeleteGiftCards) {
            deleteBillingAccounts(basket, "giftcard");
        }
        OrderService.sharedInstance().addToRecentOrders(recentOrder, basket.store);
        return recentOrder;
    }

    /**
     * Chooses between two paths. With the cash flag off and a total of 0, it submits with no
     * billing method. Otherwise, for example a total of 12.50 or the flag on, it pays through a
     * single zero-amount cash account under pay-in-store.
     */
    @Override
    public RecentOrder submitBasket(Basket basket) throws Exception {
        if (!CheckoutService.oloUseCashBillingAccountForZeroCostOrders && !(basket.total > 0)) {
            OloBasketSubmitPost orderSubmit = new OloBasketSubmitPost();
            orderSubmit.userType = "user";
            orderSubmit.authToken = UserService.sharedInstance().getUserToken(getRepositoryProviderName());
            return submitSinglePayment(basket, orderSubmit);
        }
        // This branch needs the store to offer pay in store, since the order is settled by a cash
        // account.
        OloBillingScheme billingScheme = OloBasketService.getBillingScheme(basket.basketId, OloBasketService.BillingSchemePayInStore);
        if (billingScheme == null) {
            throw new NomNomException("Pay in store not available for this store");
        }
        OloBasketSubmitMultiplePost orderSubmit = new OloBasketSubmitMultiplePost("user");
        orderSubmit.authToken = UserService.sharedInstance().getUserToken(getRepositoryProviderName());
        orderSubmit.billingAccounts = new ArrayList<>();
        // The account is created with an amount of 0 and marked as cash, so payment is left for
        // the store to collect.
        OloBillingAccountData billingAccount = new OloBillingAccountData(0);
        billingAccount.billingMethod = "cash";
        orderSubmit.billingAccounts.add(billingAccount);
        return submitMultiplePayments(basket, orderSubmit, false);
    }

    /**
     * Pays in store with cash. A null user submits as the signed-in user with a token; a non-null
     * user submits as a guest with name and email and no token.
     */
    @Override
    public RecentOrder submitBasket(final Basket basket, User user) throws Exception {
        OloBillingScheme billingScheme = OloBasketService.getBillingScheme(basket.basketId, "payinstore");
        if (billingScheme == null) {
            throw new NomNomException("Pay in store not available for this store");
        }
        OloBasketSubmitPost orderSubmit = new OloBasketSubmitPost();
        // The user argument only carries guest details, so its absence is what selects the
        // signed-in path.
        if (user == null) {
            orderSubmit.userType = "user";
            orderSubmit.authToken = UserService.sharedInstance().getUserToken(getRepositoryProviderName());
        } else {
            orderSubmit.userType = "guest";
            orderSubmit.firstName = user.getFirstName();
            orderSubmit.lastName = user.getLastName();
            orderSubmit.emailAddress = user.getEmailAddress();
        }
        // The cash method goes on the single request itself, not on a billing account as in the
        // zero-total path.
        orderSubmit.billingMethod = "cash";
        return submitSinglePayment(basket, orderSubmit);
    }

    /**
     * Pays by one card. A saved card is referenced by account id; a new card sends full card data,
     * and sends address fields only when the credit-card scheme supports full address
     * verification.
     */
    @Override
    public RecentOrder submitBasket(final Basket basket, final CreditCard creditCard, User user) throws Exception {
        OloBillingScheme billingScheme = OloBasketService.getBillingScheme(basket.basketId, OloBasketService.BillingSchemeCreditCard);
        if (billingScheme == null) {
            throw new NomNomException("Credit card payments not available for this store");
        }
        OloBasketSubmitPost orderSubmit = new OloBasketSubmitPost();
        if (user == null) {
            orderSubmit.userType = "user";
            orderSubmit.authToken = UserService.sharedInstance().getUserToken(getRepositoryProviderName());
        } else {
            orderSubmit.userType = "guest";
            orderSubmit.firstName = user.getFirstName();
            orderSubmit.lastName = user.getLastName();
            orderSubmit.emailAddress = user.getEmailAddress();
        }

        // A non-zero account id means the card is already on file, so only its id is sent and the
        // card data fields are skipped.
        if (creditCard.getAccountId() != 0) {
            orderSubmit.billingMethod = "billingaccount";
            orderSubmit.billingAccountId = creditCard.getAccountId();
        } else {
            // The zip must be non-null here, because its length is read for the country lookup.
            // With a map of {5 → code}, a five-character zip sends that code, while a length with
            // no entry leaves country unset.
            orderSubmit.billingMethod = "creditcard";
            orderSubmit.cardNumber = creditCard.getCardnumber();
            orderSubmit.cvv = creditCard.getCvv();
            orderSubmit.expiryMonth = creditCard.getExpirymonth();
            orderSubmit.expiryYear = creditCard.getExpiryyear();
            // The country is looked up by the length of the zip code
            String code = this.zipCountryCodes.get(creditCard.getZip().length());
            if (code != null && !code.isEmpty()) {
                orderSubmit.country = code;
            }
            orderSubmit.zip = creditCard.getZip();
            // Address fields are copied only for schemes that verify the full address; otherwise
            // only zip and country go with the card.
            if (billingScheme.supportsfulladdressverification)
            {
                // Card names replace the guest's names only when non-empty, so a card without
                // names keeps the user's.
                if (!TextUtils.isEmpty(creditCard.getFirstName())) {
                    orderSubmit.firstName = creditCard.getFirstName();
                }
                if (!TextUtils.isEmpty(creditCard.getLastName())) {
                    orderSubmit.lastName = creditCard.getLastName();
                }
                orderSubmit.streetaddress = creditCard.getAddress1();
                orderSubmit.streetAddress2 = creditCard.getAddress2();
                orderSubmit.city = creditCard.getCity();
                orderSubmit.state = creditCard.getState();
            }

            // The save flag is sent as the string "true" or "false".
            orderSubmit.saveOnFile = Boolean.toString(creditCard.getSaveOnFile());
        }
        return submitSinglePayment(basket, orderSubmit);
    }

    /**
     * Gift-card-only submit that does not save the cards but deletes saved gift-card accounts
     * after ordering.
     */
    @Override
    public RecentOrder submitBasket(final Basket basket, final List<StoreValueCard> storeValueCards)
            throws Exception {
        return submitBasket(basket, storeValueCards, false, true);
    }

    /**
     * Builds one storedvalue billing account per card and submits them together as the signed-in
     * user. Card amounts are sent unrounded here, unlike the mixed-payment overload.
     */
    @Override
    public RecentOrder submitBasket(final Basket basket, final List<StoreValueCard> storeValueCards, final boolean saveOnFile, boolean shouldDeleteGiftCards)
            throws Exception {
        OloBasketSubmitMultiplePost orderSubmit = new OloBasketSubmitMultiplePost("user");
        orderSubmit.authToken = UserService.sharedInstance().getUserToken(getRepositoryProviderName());
        final OloBillingScheme billingScheme = OloBasketService.getBillingScheme(basket.basketId, OloBasketService.BillingSchemeGiftCard);
        if (billingScheme == null) {
            throw new NomNomException("Gift card payment not available for this store");
        }
        // Each card's amount becomes the account amount, its number and pin go in as billing
        // fields, and its tip share goes in tipPortion.
        List<OloBillingAccountData> billingAccounts = Observable.from(storeValueCards).map(new Func1<StoreValueCard, OloBillingAccountData>() {
            @Override
            public OloBillingAccountData call(StoreValueCard cardInformation) {
                // The scheme id captured from the gift-card lookup ties every account to that
                // scheme.
                OloBillingAccountData billingAccount = new OloBillingAccountData(cardInformation.getAmount());
                billingAccount.billingMethod = "storedvalue";

                billingAccount.billingFields = new ArrayList<>();
                billingAccount.billingFields.add(new OloBillingFieldData("number", cardInformation.getCardNumber()));
                billingAccount.billingFields.add(new OloBillingFieldData("pin", cardInformation.getCardPin()));
                billingAccount.billingSchemeId = billingScheme.billingSchemeId;
                billingAccount.saveOnFile = saveOnFile;
                billingAccount.tipPortion = cardInformation.getTip();
                return billingAccount;
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<OloBillingAccountData>());
        // An empty card list produces an empty account list, and the order is submitted with no
        // billing accounts.
        orderSubmit.billingAccounts = billingAccounts;

        return submitMultiplePayments(basket, orderSubmit, shouldDeleteGiftCards);
    }

    /**
     * Splits payment across gift cards and at most one credit card, all as accounts on one
     * multi-payment request. Each scheme is required only when its payment type is actually
     * present.
     */
    @Override
    public RecentOrder submitBasket(final Basket basket, final List<StoreValueCard> storeValueCards, final CreditCard creditCard, User user) throws Exception {
        OloBillingScheme creditCardScheme = OloBasketService.getBillingScheme(basket.basketId, OloBasketService.BillingSchemeCreditCard);
        // A null credit card permits a store with no card scheme; creditCardScheme is read later
        // only when a card is present.
        if (creditCard != null  && creditCardScheme == null) {
            throw new NomNomException("Credit card payments not available for this store");
        }
        final OloBillingScheme billingScheme = OloBasketService.getBillingScheme(basket.basketId, OloBasketService.BillingSchemeGiftCard);
        // Gift-card scheme absence is tolerated when no cards are given, and billingScheme is used
        // below only for new, unsaved cards.
        if (storeValueCards != null && storeValueCards.size() > 0 && billingScheme == null) {
            throw new NomNomException("Gift card payment not available for this store");
        }


        OloBasketSubmitMultiplePost orderSubmit = new OloBasketSubmitMultiplePost("user");

        if (user == null) {
            orderSubmit.userType = "user";
            orderSubmit.authToken = UserService.sharedInstance().getUserToken(getRepositoryProviderName());
        } else {
            orderSubmit.userType = "guest";
            orderSubmit.firstName = user.getFirstName();
            orderSubmit.lastName = user.getLastName();
            orderSubmit.emailAddress = user.getEmailAddress();
        }

        // Cards with a positive account id reuse their saved account; others are sent as new
        // stored-value cards that are always saved on file.
        List<OloBillingAccountData> storedValueBillingAccounts = Observable.from(storeValueCards).map(new Func1<StoreValueCard, OloBillingAccountData>() {
            @Override
            public OloBillingAccountData call(StoreValueCard cardInformation) {
                // Amounts are rounded to two decimal places before sending, for example 4.999
                // becomes 5.00 if FormatterMap.roundToTwoFractions rounds half-up.
                OloBillingAccountData billingAccount = new OloBillingAccountData(FormatterMap.roundToTwoFractions(cardInformation.getAmount()));
                if (cardInformation.getAccountId() > 0) {
                    billingAccount.billingMethod = "billingaccount";
                    billingAccount.billingAccountId = cardInformation.getAccountId();
                } else {
                    billingAccount.billingMethod = "storedvalue";
                    billingAccount.billingFields = new ArrayList<>();
                    billingAccount.billingFields.add(new OloBillingFieldData("number", cardInformation.getCardNumber()));
                    billingAccount.billingFields.add(new OloBillingFieldData("pin", cardInformation.getCardPin()));
                    billingAccount.billingSchemeId = billingScheme.billingSchemeId;
                    billingAccount.saveOnFile = true;
                }
                billingAccount.tipPortion = cardInformation.getTip();
                return billingAccount;

            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<OloBillingAccountData>());

        // The card is included when it pays any amount or any tip, so an amount of 0 with a tip of
        // 2 still adds an account carrying only the tip.
        if (creditCard != null && (creditCard.getAmount() > 0 || creditCard.getTip() > 0)) {

            final OloBillingAccountData billingAccount = new OloBillingAccountData(FormatterMap.roundToTwoFractions(creditCard.getAmount()));
            if (creditCard.getAccountId() != 0) {
                billingAccount.billingMethod = "billingaccount";
                billingAccount.billingAccountId = creditCard.getAccountId();
            } else {
                billingAccount.billingMethod = "creditcard";
                billingAccount.cardNumber = creditCard.getCardnumber();
                billingAccount.cvv = creditCard.getCvv();
                billingAccount.expiryMonth = creditCard.getExpirymonth();
                billingAccount.expiryYear = creditCard.getExpiryyear();
                billingAccount.zip = creditCard.getZip();
                billingAccount.saveOnFile = creditCard.getSaveOnFile();
                // Under full verification the card's names go on the order and overwrite any guest
                // names, even when empty, unlike the single-card path.
                if (creditCardScheme.supportsfulladdressverification) {
                    billingAccount.city = creditCard.getCity();
                    billingAccount.streetaddress = creditCard.getAddress1();
                    billingAccount.streetAddress2 = creditCard.getAddress2();
                    orderSubmit.firstName = creditCard.getFirstName();
                    orderSubmit.lastName = creditCard.getLastName();
                }
            }
            billingAccount.tipPortion = creditCard.getTip();
            // The card account is appended after all gift-card accounts in the list sent with the
            // order.
            storedValueBillingAccounts.add(billingAccount);
        }

        orderSubmit.billingAccounts = storedValueBillingAccounts;
        return submitMultiplePayments(basket, orderSubmit, false);
    }

    /**
     * Mixed-payment submit as the signed-in user, passing a null guest.
     */
    @Override
    public RecentOrder submitBasket(final Basket basket, final List<StoreValueCard> storeValueCards, final CreditCard creditCard) throws Exception {
        return submitBasket(basket, storeValueCards, creditCard, null);
    }


    /**
     * Runs in an AsyncLoader block that looks up the named scheme for the basket, then deletes
     * each of its accounts in its own nested block with the user's token. The caller gets no
     * result or error back.
     */
    private void deleteBillingAccounts(final Basket basket, final String schemeName) {
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                OloBillingScheme billingScheme = OloBasketService.getBillingScheme(basket.basketId, schemeName);
                // Every account listed under the scheme is deleted, not only the ones used by the
                // order just placed.
                Observable.from(billingScheme.accounts).forEach(new Action1<OloBillingAccount>() {
                    @Override
                    public void call(final OloBillingAccount account) {

                        AsyncLoader.load(new AsyncLoader.SyncBlock() {
                            @Override
                            public void run() throws Exception {
                                OloUserService.deleteBillingAccount(UserService.sharedInstance().getUserToken(getRepositoryProviderName()), account.accountId);
                            }
                        });
                    }
                });

            }
        });
    }

    /**
     * The provider key passed to UserService.getUserToken by every call in this class that needs a
     * token.
     */
    @Override
    public String getRepositoryProviderName() {
        return "olo";
    }

    /**
     * Replaces the map reference itself, so later changes the caller makes to that map affect
     * submits that send a new card.
     */
    public void setZipCountryCode(HashMap<Integer, String> countryCodes) {
        this.zipCountryCodes = countryCodes;
    }
}
