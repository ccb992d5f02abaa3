/*
 * Wraps a loyalty reward, a news item or a rich message so one list can hold all three. Each
 * constructor keeps its source object, picks the adapter view type and records a sort date. Only
 * rich messages set a rank; otherwise it stays 0. equals compares against the wrapped model
 * object, not against another wrapper.
 */
package com.seltatix.apps.stock.Views.Rewards;

import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.NomNomCoreSDK.Models.NewsItem;
import com.seltatix.NomNomCoreSDK.Models.RichMessage;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;

import java.util.Date;

public class LoyaltyRewardAndNewsItem {
    private LoyaltyReward rewardItem;
    private NewsItem newsItem;
    private RichMessage richMessage;
    private Date date;
    private int rank = 0;
    private int viewType;

    public LoyaltyRewardAndNewsItem(LoyaltyReward reward) {
        rewardItem = reward;
        viewType = RewardsHomeAdapter.RewardsHomeViewType.RewardItem.value;
        date = reward.getCreatedAt();
    }

    public LoyaltyRewardAndNewsItem(NewsItem newsItem) {
        this.newsItem = newsItem;
        // The field is assigned first because both checks read it. Referral wins over survey: a
        // news item that matches both gets the referral view type.
        if (isSocialReferralItem()) {
            viewType = RewardsHomeAdapter.RewardsHomeViewType.SocialReferralItem.value;
        } else if (isSurveyItem()) {
            viewType = RewardsHomeAdapter.RewardsHomeViewType.SurveyItem.value;
        } else {
            viewType = RewardsHomeAdapter.RewardsHomeViewType.NewsItem.value;
        }
        date = newsItem.getCreatedAt();
    }

    public LoyaltyRewardAndNewsItem(RichMessage richMessage) {
        this.richMessage = richMessage;
        viewType = RewardsHomeAdapter.RewardsHomeViewType.RichMessage.value;
        // Rich messages are dated by their effective start date, not a creation date.
        date = richMessage.getEffectiveStartDate();
        rank = richMessage.rank;
    }

    public Date getDate() {
        return date;
    }

    public NewsItem getNewsItem() {
        return newsItem;
    }

    public int getRank() {
        return rank;
    }

    public LoyaltyReward getRewardItem() {
        return rewardItem;
    }

    public RichMessage getRichMessage() {
        return richMessage;
    }

    public int getViewType() {
        return viewType;
    }

    public boolean isSocialReferralItem() {
        // Matches when the message text contains the referral URL string resource. It throws
        // NullPointerException on a wrapper with no news item, or when the message is null.
        return newsItem.getMessage().contains(NomNomApplication.getAppContext().getString(R.string.socialReferralURL));
    }

    public boolean isSurveyItem() {
        return ((newsItem.getUserSurveyId() != null) && (!newsItem.getUserSurveyId().isEmpty()));
    }

    @Override
    public boolean equals(Object obj) {
        // A wrapper equals the raw NewsItem, LoyaltyReward or RichMessage it holds. Passing a
        // wrapper, including this one, returns false, because the wrapper is none of those types.
        if (newsItem != null && obj instanceof NewsItem) {
            return obj.equals(newsItem);
        }
        if (rewardItem != null && obj instanceof LoyaltyReward) {
            return obj.equals(rewardItem);
        }
        if (richMessage != null && obj instanceof RichMessage) {
            return obj.equals(richMessage);
        }
        return false;
    }

}
