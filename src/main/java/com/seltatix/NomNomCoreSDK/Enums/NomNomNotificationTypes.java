/*
 * Enumerates notification kinds covering authentication, stores, cards, news, rewards, orders,
 * baskets, loyalty, offers, menus and credit cards. Each constant stores in val a string spelled
 * exactly like its constant name, so val and name() agree for every entry in the list.
 */
package com.seltatix.NomNomCoreSDK.Enums;

public enum NomNomNotificationTypes {
    UserAuthenticated("UserAuthenticated"),

    UserLoggedOut("UserLoggedOut"),

    StoresUpdated("StoresUpdated"),

    CardsUpdated("CardsUpdated"),

    NewsItemsUpdated("NewsItemsUpdated"),

    RewardsUpdated("RewardsUpdated"),

    AccountStatusUpdated("AccountStatusUpdated"),

    OrdersUpdated("OrdersUpdated"),

    OrderCancelled("OrderCancelled"),

    BasketCreated("BasketCreated"),

    BasketDeleted("BasketDeleted"),

    BasketUpdated("BasketUpdated"),

    BasketStoreChanged("BasketStoreChanged"),

    BasketSubmitted("BasketSubmitted"),

    MetaDataUpdated("MetaDataUpdated"),

    PromotionsUpdated("PromotionsUpdated"),

    AuthFailure("AuthFailure"),

    DataDownloaded("DataDownloaded"),

    AccountHistoryUpdated("AccountHistoryUpdated"),

    LoyaltyRedemptionUpdated("LoyaltyRedemptionUpdated"),

    BasketClosed("BasketClosed"),

    RichMessagesUpdated("RichMessagesUpdated"),

    StoreCardInvitesUpdated("StoreCardInvitesUpdated"),

    PendingGiftCardStopped("PendingGiftCardStopped"),

    BirthdayClubMembersUpdated("BirthdayClubMembersUpdated"),

    UserOffersUpdated("UserOffersUpdated"),

    UserUnAuthenticatedDownloadStopped("UserUnAuthenticatedDownloadStopped"),

    MenuDownloaded("MenuDownloaded"),

    BasketContinueOrder("BasketContinueOrder"),

    CreditCardUpdated("CreditCardUpdated"),
    RewardReadStatusUpdated("RewardReadStatusUpdated"),
    NewsReadStatusUpdated("NewsReadStatusUpdated"),
    ModifierMaxSelectsExceeded("ModifierMaxSelectsExceeded");

    /**
     * Every constant passes its own name here, which keeps the val-equals-name() rule true across
     * the whole enum.
     */
    NomNomNotificationTypes(String value) {
        this.val = value;
    }

    /**
     * Holds the string key; because it equals name() for each constant, valueOf(val) returns the
     * same constant, and renaming a constant without its string would break that match.
     */
    public String val;
}
