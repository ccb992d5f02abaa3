/*
 * Groups three public, directly assignable lists (rewards, notifications and coupons); the
 * no-argument constructor leaves each of them null.
 */
package com.seltatix.NomNomCoreSDK.Models;

import java.util.List;

public class UserOffers {

    public UserOffers() {
    }

    public UserOffers(List<LoyaltyReward> rewards, List<NewsItem> notifications, List<Coupon> coupons) {
        this.rewards = rewards;
        this.notifications = notifications;
        this.coupons = coupons;
    }

    public List<LoyaltyReward> rewards;
    public List<NewsItem> notifications;
    public List<Coupon> coupons;

}
