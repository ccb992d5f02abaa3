/*
 * App-wide values: image URL templates, delivery mode, preference and intent keys, UI layout
 * choices, password and phone limits, store search counts, time spans, result codes and card load
 * amounts.
 */
package com.seltatix.apps.stock.Utils;

import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;

public class Constants {
    /**
     * Each template has a single %1$s placeholder that String.format fills with one argument; the
     * subcategory template works the same way.
     */
    public static final String CategoryImageUrl = "https://s3.amazonaws.com/example-production/category-images/%1$s/parent-category-app@3x.jpg";
    public static final String SubCategoryImageUrl = "https://s3.amazonaws.com/example-production/category-images/%1$s/subcategory-app@3x.jpg";
    public static final String BaseImageUrl = "https://s3.amazonaws.com/example-production/category-images/";

    public static final DeliveryMode deliverMode = DeliveryMode.Dispatch;

    public static final String PICKUP_INSTRUCTIONS_LABEL = "thanks_pickupinstructions";
    public static final String CURBSIDE_PICKUP_INSTRUCTIONS_LABEL = "thanks_curbsidepickup_instructions";
    public static final String IsSelectingFavoriteKey = "IsSelectingFavoriteKey";
    public final static String BrBadgeUpdate = "BrBadgeUpdate";

    public enum CheckInTabType {
        Pay, Earn
    }

    public static final CheckInTabType checkInTabType = CheckInTabType.Pay;
    public static final String InvalidPasswordError = "Password should be at least 6 characters long.";
    public final static String BRSessionCreated = "BRSessionCreated";

    public enum RedeemableRewardViewType {
        Carousel, Shop, None
    }

    public static final RedeemableRewardViewType redeemableRewardType = RedeemableRewardViewType.Carousel;
    public static final String isPickUpOrCurbside = "isPickUpOrCurbside";
    public static final int READY_TIME_RANGE = 10;

    public enum StoreUIViewType {
        NomNom, Alternative
    }

    public static final StoreUIViewType storeListViewType = StoreUIViewType.Alternative;
    /**
     * Follows the list view type, so changing storeListViewType changes both.
     */
    public static final StoreUIViewType storeDetailViewType = storeListViewType;

    public enum MenuLayoutType {
        List, Grid
    }

    public static final MenuLayoutType menuLayoutType = MenuLayoutType.List;
    public static final int gridMenuLayoutColumns = 3;
    /**
     * Passwords may be 6 to 20 characters. The 6 in InvalidPasswordError repeats
     * MinPasswordLength, so the two must change together.
     */
    public static final int MaxPasswordLength = 20;
    public static final int MinPasswordLength = 6;
    public static final int PhoneNumberLength = 10;
    public final static String PrefCheckInTabClicked = "PrefCheckInTabClicked";
    public final static String PrefScanClicked = "PrefScanClicked";
    public final static String PrefUserCodeClicked = "PrefUserCodeClicked";
    public final static String PrefPayCardCodeClicked = "PrefPayCardCodeClicked";
    public final static String PrefRewardCodeClicked = "PrefRewardCodeClicked";
    public final static String PrefCreateCardClicked = "PrefCreateCardClicked";
    public final static String PrefNotificationAlertShown = "PrefNotificationAlertShown";
    public final static String PrefLocationAlertShown = "PrefLocationAlertShown";

    public final static String FavoriteStoreUpdated = "FavoriteStoreUpdated";

    public final static String IsSelectingStoreKey = "IsSelectingStoreKey";

    public enum StoreType {
        Favorite, Recent, NearBy, Search, Transaction
    }

    public final static int MaxNearByStores = 250;
    public static final int maxAgePossibleForKidsInBdayClub = 150;
    public static final int minAgeRequiredForUserSignUp = 13;
    /**
     * Seven days: 7 × 86400 = 604800 seconds, in line with SecondsInDay.
     */
    public static long SevenDaysInSeconds = 604800;
    public static final int SecondsInDay = 86400;
    /**
     * These non-final ints and guestDeliveryAddress are shared, changeable static state, not fixed
     * constants.
     */
    public static int RoundToNextInMinutes = 15;
    public static int kNumberOfTimesShowLocationPopUp = 3;
    public static int kShowLocationPopUpCount = 1;
    public static DeliveryAddress guestDeliveryAddress = null;
    /**
     * The two result codes must differ so that one onActivityResult can tell the results apart.
     */
    public static final int SpecialInstructionsResultCode = 2349;
    public static final int FavoriteStoreSelectedResultCode = 2345;
    public static final int StoreSearchRetryAttempts = 3;
    public static final int QuickLoadAmount = 25;
    /**
     * Card load amounts run from 10 to 250 in steps of 5, which gives (250 − 10) / 5 + 1 = 49
     * choices; QuickLoadAmount 25 falls on that grid.
     */
    public static final int minValueForCardLoadAmount = 10;
    public static final int maxValueForCardLoadAmount = 250;
    public static final int intervalValueForCardLoadAmount = 5;

    public static final int showFeedbackOnLaunchCount = 10;
}
