package com.seltatix.apps.stock.Managers;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.NomNomCoreSDK.Models.NewsItem;
import com.seltatix.NomNomCoreSDK.Models.UserOffers;
import com.seltatix.NomNomCoreSDK.Service.NewsService;
import com.seltatix.NomNomCoreSDK.Service.RewardService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.apps.stock.Views.Rewards.LoyaltyRewardAndNewsItem;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class  BadgeManager {

	private List<Long> readNewsIds = new ArrayList<>();
	private List<Long> readRewardIds = new ArrayList<>();
	private static long retryLimit = 2;


	private void addReadReward(LoyaltyReward loyaltyReward) {
		this.readRewardIds.add(loyaltyReward.getRewardId());
	}

	private void addReadNews(NewsItem newsItem) {
		this.readNewsIds.add(newsItem.getNewsItemId());
	}

	private static BadgeManager instance;


	private void markNewsAsRead(final NewsItem item){
		if(this.readNewsIds.contains(item.getNewsItemId())){
			return;
		}
		AsyncLoader.load(new AsyncLoader.SyncBlock() {
			@Override
			public void run() throws Exception {
				AsyncLoader.load(new AsyncLoader.SyncBlock() {
					@Override
					public void run() throws Exception {
						NewsService.sharedInstance().markAsRead(item);
					}
				});
			}
		}, new AsyncLoader.CompletionBlock() {
			@Override
			public void run(Exception ex) {
				if (ex == null) {
					addReadNews(item);
				}
			}
		},retryLimit);

	}
	private void markRewardAsRead(final LoyaltyReward reward){
		if(this.readRewardIds.contains(reward.getRewardId())){
			return;
		}
		AsyncLoader.load(new AsyncLoader.SyncBlock() {
			@Override
			public void run() throws Exception {
				RewardService.sharedInstance().markAsRead(reward);
			}
		}, new AsyncLoader.CompletionBlock() {
			@Override
			public void run(Exception ex) {
				if (ex == null) {
					addReadReward(reward);
				}
			}
		},retryLimit);


	}

	public static BadgeManager getInstance() {
		if (instance == null) {
			instance = new BadgeManager();
		}
		return instance;
	}

	public void appendItems(final UserOffers offers) {
		clearItems();
		for(NewsItem newsItem : offers.notifications){
			if(newsItem.getReadAt() != null){
				addReadNews(newsItem);
			}
		}
		for (LoyaltyReward reward : offers.rewards){
			if(reward.getReadAt() != null) {
				addReadReward(reward);
			}
		}
	}

	public void clearItems() {
		this.readRewardIds.clear();
		this.readNewsIds.clear();
	}

	public int getBadgeCount() {
		int badgeCount = 0;
		try {
			UserOffers offers = RewardService.sharedInstance().getUserOffers(DataOrigin.CachedData);
			List<NewsItem> newsItemList = offers.notifications;
			for (NewsItem newsItem : newsItemList) {
				if(newsItem.getReadAt() == null) {
					++badgeCount;
				}
			}

			List<LoyaltyReward> rewardList = offers.rewards;
			for (LoyaltyReward reward : rewardList) {
				if(reward.getReadAt() == null) {
					++badgeCount;
				}
			}

			List<NewsItem> newsList = NewsService.sharedInstance().availableNews(DataOrigin.CachedData);
			for (NewsItem newsItem : newsList) {
				if (newsItemList != null && !newsItemList.isEmpty() && newsItemList.contains(newsItem)) continue;
				if(newsItem.getReadAt() == null) {
					++badgeCount;
				}
			}
		}
		catch (Exception ex){
			Timber.e(ex);
		}

		return badgeCount;
	}

	public void markAsRead(LoyaltyRewardAndNewsItem newsItem){
		if(newsItem != null) {
			if(newsItem.getNewsItem() != null) {
				markNewsAsRead(newsItem.getNewsItem());
			}
			else if (newsItem.getRewardItem() != null){
				markRewardAsRead(newsItem.getRewardItem());
			}
		}
	}
}
