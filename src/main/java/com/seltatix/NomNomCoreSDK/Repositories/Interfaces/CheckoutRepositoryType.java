package com.seltatix.NomNomCoreSDK.Repositories.Interfaces;

import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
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

import java.util.List;

/**
 * NomNom SDK repository interface
 */
public interface CheckoutRepositoryType extends NomNomRepositoryType {

    /**
     * Method to transfer the basket from one store to another
     *
     * @param currentBasket Current basket
     * @param newStore      Destination store
     * @return Basket transfer object
     * @throws Exception exception thrown from server
     */
    BasketTransfer transfer(Basket currentBasket, Store newStore) throws Exception;

    /**
     * Method to do a bulk validation on current cart returns [BasketValidation]
     *
     * @param basket Current basket
     * @return Validation
     * @throws Exception exception thrown from server
     */
    BasketValidation validateBasket(Basket basket) throws Exception;

    /**
     * Method to delete credit cards from a basket
     *
     * @param basket      Current basket
     * @param creditCards to delete
     * @throws Exception exception thrown from server
     */
    void deleteCreditCards(Basket basket, List<CreditCard> creditCards) throws Exception;

    /**
     * Method to set a customfield on a basket
     *
     * @param basket        Current basket
     * @param customerField to change
     * @return updated basket
     * @throws Exception exception thrown from server
     */
    Basket setCustomField(Basket basket, BasketCustomField customerField) throws Exception;

    /**
     * Method to set set multiple customfields on a basket
     *
     * @param basket         Current basket
     * @param customerFields array to modify and update
     * @return updated basket
     * @throws Exception exception thrown from server
     */
    Basket setCustomFields(Basket basket, List<BasketCustomField> customerFields) throws Exception;

    /**
     * Method that retrieves existing basket from data store
     *
     * @param basket Basket to be refreshed
     * @return updated basket
     * @throws Exception exceptions thrown from server
     */
    Basket getUpdatedBasket(Basket basket) throws Exception;

    /**
     * Method to create new Basket object.
     *
     * @param store Current store
     * @return Newly created basket object
     * @throws Exception exception thrown from server
     */
    Basket createNewBasket(Store store) throws Exception;

    /**
     * Method to create guest basket object
     *
     * @param store Current store
     * @return Newly created basket object
     * @throws Exception exception thrown from server
     */
    Basket createGuestBasket(Store store) throws Exception;

    /**
     * Method to create new Basket object from previous order
     *
     * @param favoriteOrder previous order
     * @return Newly created basket object
     * @throws Exception exceptions thrown from server
     */
    Basket createNewBasket(FavoriteOrder favoriteOrder) throws Exception;

    /**
     * Method to create new Basket object from previous order
     *
     * @param favoriteOrder       previous order
     * @param overwriteItems flag that indicates logic on handling previous items in cart
     * @return Newly created basket object
     * @throws Exception exception thrown from server
     */
    Basket createNewBasket(FavoriteOrder favoriteOrder, boolean overwriteItems) throws Exception;

    /**
     * Method to create new Basket object from previous order
     *
     * @param recentOrder previous order
     * @return Newly created basket object
     * @throws Exception exception thrown from server
     */
    Basket createNewBasket(RecentOrder recentOrder) throws Exception;

    /**
     * Method to create new Basket object from previous order
     *
     * @param recentOrder         previous order
     * @param overwriteItems flag that indicates logic on handling previous items in cart
     * @return Newly created basket object
     * @throws Exception exception thrown from server
     */
    Basket createNewBasket(RecentOrder recentOrder, boolean overwriteItems) throws Exception;

    /**
     * Method to submit basket to the server
     *
     * @param basket Basket to submit
     * @return Recent order object
     * @throws Exception exceptions thrown from server
     */
    RecentOrder submitBasket(Basket basket) throws Exception;

    /**
     * Method to submit basket to the server
     *
     * @param basket     Basket to submit
     * @param giftCards  to use when submitting basket
     * @param useCredit  indicates that add credit to basket
     * @param useRewards indicates that add rewards to basket
     * @return RecentOrder object
     * @throws Exception exception thrown from server
     */
    RecentOrder submitBasket(Basket basket, List<StoreValueCard> giftCards, boolean useCredit, boolean useRewards) throws Exception;

    /**
     * Method to submit basket to the server
     *
     * @param basket     Basket to submit
     * @param giftCards  to use when submitting basket
     * @param credit     to use when submitting basket
     * @return RecentOrder object
     * @throws Exception exception thrown from server
     */
    RecentOrder submitBasket(Basket basket, List<StoreValueCard> giftCards, CreditCard credit) throws Exception;

    /**
     * Method to submit basket to the server
     *
     * @param basket     Basket to submit
     * @param creditCard credit card to add to basket
     * @param user       user object to be submitted along the order
     * @return RecentOrder object
     * @throws Exception exception thrown from server
     */
    RecentOrder submitBasket(Basket basket, CreditCard creditCard, User user) throws Exception;

    /**
     * Method to submit basket to the server
     *
     * @param basket Basket to submit
     * @param user   user object to be submitted along the order
     * @return RecentOrder object
     * @throws Exception exception thrown from server
     */
    RecentOrder submitBasket(Basket basket, User user) throws Exception;

    /**
     * Method to submit basket to the server
     *
     * @param basket      Basket to submit
     * @param creditCards credit card list
     * @return RecentOrder object
     * @throws Exception exception thrown from server
     */
    RecentOrder submitBasket(Basket basket, List<StoreValueCard> creditCards) throws Exception;

    /**
     * Method to submit basket to the server
     *
     * @param basket     Basket to submit
     * @param storeValue Store value card to be used with basket
     * @param creditCard card to use when submitting basket
     * @param user       optional user object that will be submitted along with order
     * @return RecentOrder object
     * @throws Exception exception thrown from server
     */
    RecentOrder submitBasket(Basket basket, List<StoreValueCard> storeValue, CreditCard creditCard, User user) throws Exception;

    /**
     * Method to apply coupon code to basket
     *
     * @param basket to apply coupon to
     * @param coupon string
     * @return updated Basket object
     * @throws Exception exception thrown from server
     */
    Basket applyCoupon(Basket basket, String coupon) throws Exception;

    /**
     * Method to remove coupon code from basket
     *
     * @param basket to remove coupon from
     * @return updated Basket object
     * @throws Exception exception thrown from server
     */
    Basket removeCoupon(Basket basket) throws Exception;

    /**
     * Method to apply rewards to basket
     *
     * @param basket to apply reward to
     * @param reward to use with basket
     * @return updated Basket object
     * @throws Exception exception thrown from server
     */
    Basket applyReward(Basket basket, LoyaltyReward reward) throws Exception;

    /**
     * Remove rewards from basket
     *
     * @param basket to remove reward from
     * @param reward to be removed
     * @return updated Basket object
     * @throws Exception exception thrown from server
     */
    Basket removeReward(Basket basket, LoyaltyReward reward) throws Exception;

    /**
     * Method to return available rewards for basket
     *
     * @param basket to add reward to
     * @return list of available rewards
     * @throws Exception exception thrown from server
     */
    List<LoyaltyReward> getAvailableRewards(Basket basket) throws Exception;

    /**
     * Method to return user phone number from basket
     *
     * @return string that represents user phone number
     * @throws Exception exception thrown from server
     */
    String getPhoneNumber() throws Exception;

    /**
     * Method to set user phone number to basket
     *
     * @param phoneNumber phone number to add to basket
     * @throws Exception exception thrown from server
     */
    void setPhoneNumber(String phoneNumber) throws Exception;

    /**
     * Method to add line item to basket object
     *
     * @param basket    Basket to modify
     * @param product   Product that will be customized in order
     * @param quantity  Quantity that will be used when ordering product
     * @param mods      Modifiers selected for provided product
     * @param modifiers starting modifiers
     * @param notes     Notes selected for provided product
     * @return Basket object with new line item
     * @throws Exception exceptions thrown from server
     */
    Basket addBasketItem(Basket basket, Product product, int quantity, List<ProductModifierSelected> mods, String modifiers, String notes) throws Exception;

    /**
     * Method to update line item in basket object
     *
     * @param basket           Basket to modify
     * @param basketLineItem   LineItem that needs to be updated
     * @param quantity         of products
     * @param productModifiers product modifiers that have been selected
     * @param specialText      string
     * @param notes            for item
     * @return Updated basket object
     * @throws Exception exceptions thrown from server
     */
    Basket updateBasketItem(Basket basket, BasketProduct basketLineItem, int quantity, List<ProductModifierSelected> productModifiers, String specialText, String notes) throws Exception;

    /**
     * Method to remove line item from basket object
     *
     * @param basket         Basket to modify
     * @param basketLineItem LineItem that need to be updated
     * @return Updated basket object
     * @throws Exception exceptions thrown from server
     */
    Basket removeBasketItem(Basket basket, BasketProduct basketLineItem) throws Exception;

    /**
     * Method to update basket item quantity
     *
     * @param basket         Basket to modify
     * @param basketLineItem LineItem that need to be updated
     * @param quantity       to apply to product
     * @return Updated basket object
     * @throws Exception exceptions thrown from server
     */
    Basket updateBasketItemQuantity(Basket basket, BasketProduct basketLineItem, int quantity) throws Exception;

    /**
     * Method to get user's stored credit cards.
     *
     * @param basket Basket to modify
     * @return List of user's credit cards
     * @throws Exception exceptions thrown from server
     */
    List<CreditCard> getCreditCards(Basket basket) throws Exception;

    /**
     * Method to get the delivery address of a basket
     *
     * @param basket to read from
     * @return the delivery address of the basket
     * @throws Exception exceptions thrown from server
     */
    DeliveryAddress getDeliveryAddress(Basket basket) throws Exception;

    /**
     * Method to get the dispatch address of a basket
     *
     * @param basket to read from
     * @return Returns the dispatch address specified
     * @throws Exception exceptions thrown from server
     */
    DeliveryAddress getDispatchAddress(Basket basket) throws Exception;

    /**
     * Method to get gift card information
     *
     * @param basket         basket to modify
     * @param storeValueCard a gift card
     * @return gift card with its information
     * @throws Exception exceptions thrown from server
     */
    StoreValueCard getGiftCardInfo(Basket basket, StoreValueCard storeValueCard) throws Exception;

    /**
     * Method to set delivery addresses
     *
     * @param basket          basket to modify
     * @param deliveryAddress to add to basket
     * @return updated basket
     * @throws Exception exceptions thrown from server
     */
    Basket setDeliveryAddress(Basket basket, DeliveryAddress deliveryAddress) throws Exception;

    /**
     * Method to Removes the delivery address from the supplied basket
     *
     * @param basket to modify
     * @return updated basket
     * @throws Exception exceptions thrown from server
     */
    Basket removeDeliveryAddress(Basket basket) throws Exception;

    /**
     * Method to set dispatch addresses
     *
     * @param basket          basket to modify
     * @param deliveryAddress to add to basket
     * @return updated basket
     * @throws Exception exceptions thrown from server
     */
    Basket setDispatchAddress(Basket basket, DeliveryAddress deliveryAddress) throws Exception;

    /**
     * Method to set delivery mode to orders
     *
     * @param basket       basket to modify
     * @param deliveryMode see list of order types
     * @return updated basket
     * @throws Exception exceptions thrown from server
     */
    Basket setDeliveryMode(Basket basket, DeliveryMode deliveryMode) throws Exception;

    /**
     * @param basket to modify
     * @return List of upsells
     * @throws Exception exceptions thrown from server
     */
    List<UpSell> getUpsells(Basket basket) throws Exception;

    /**
     * Method to adds a tip amount to the supplied basket
     *
     * @param basket    basket to modify
     * @param tipAmount amount of tip in dollars
     * @return updated basket
     * @throws Exception exceptions thrown from server
     */
    Basket setTipCertainAmount(Basket basket, double tipAmount) throws Exception;

    /**
     * Method adds a tip amount to the supplied basket
     *
     * @param basket    basket to modify
     * @param tipAmount percentage of tip (i.e. 20% is represented by 0.20)
     * @return updated basket
     * @throws Exception exceptions thrown from server
     */
    Basket setTipAmount(Basket basket, double tipAmount) throws Exception;

    /**
     * Method to set scheduled time for basket
     *
     * @param basket     basket to modify
     * @param timeWanted timewanted to add to basket
     * @return updated basket
     * @throws Exception exceptions thrown from server
     */
    Basket setTimeWanted(Basket basket, BasketTimeWanted timeWanted) throws Exception;

    /**
     * Method to set the basket's wanted time to ASAP
     *
     * @param basket basket to modify
     * @return updated basket
     * @throws Exception exceptions thrown from server
     */
    Basket setTimeWantedToASAP(Basket basket) throws Exception;

    /**
     * Method to Returns all the available billing schemes associated to the user
     *
     * @param basket basket
     * @return List of billing schemes
     * @throws Exception exceptions thrown from server
     */
    List<BillingScheme> getAllBillingSchemesAvailable(Basket basket) throws Exception;

    /**
     * Method to specifies if the associated backend supports Full address verification.
     *
     * @param basket basket
     * @return true or false
     * @throws Exception exceptions thrown from server
     */
    boolean isSupportingFullAddressVerification(Basket basket) throws Exception;
}
