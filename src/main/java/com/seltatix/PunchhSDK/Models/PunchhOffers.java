/*
 * Holds the combined offers payload of rewards, notifications and coupons. toUserOffers turns each
 * list into its core type by running it through a blocking RxJava pipeline, using each element's
 * own conversion method.
 */
package com.seltatix.PunchhSDK.Models;

import com.google.gson.annotations.SerializedName;
import com.seltatix.NomNomCoreSDK.Models.UserOffers;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class PunchhOffers {
    @SerializedName("coupons")
    public List<PunchhCoupon> coupons;

    @SerializedName("notifications")
    public List<PunchhNotification> notifications;

    /**
     * Kept only on this model. toUserOffers does not copy it.
     */
    @SerializedName("pinned_message")
    public String pinnedMessage;

    @SerializedName("rewards")
    public List<PunchhReward> rewards;

    /**
     * The three lists are converted one after another on the calling thread. Each uses toList and
     * a blocking wait, so each comes back as a finished list in source order.
     */
    public UserOffers toUserOffers() {
        UserOffers userOffers = new UserOffers();
        // Each PunchhReward goes through toLoyaltyReward. firstOrDefault supplies an empty
        // ArrayList if no list is emitted.
        userOffers.rewards = Observable.from(this.rewards).map(PunchhReward::toLoyaltyReward).toList().toBlocking().firstOrDefault(new ArrayList());
        userOffers.notifications = Observable.from(this.notifications).map(PunchhNotification::toNewsItem).toList().toBlocking().firstOrDefault(new ArrayList());
        // Coupons are converted last, through PunchhCoupon::toCoupon, in the same way as rewards
        // and notifications.
        userOffers.coupons = Observable.from(this.coupons).map(PunchhCoupon::toCoupon).toList().toBlocking().firstOrDefault(new ArrayList());
        return userOffers;
    }
}
