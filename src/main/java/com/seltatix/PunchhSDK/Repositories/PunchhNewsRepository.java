/*
 * Serves news items and rich messages for the punchh provider, either from the local persisted
 * copy or by fetching them from PunchhOffersService with the user token kept for that provider.
 * Fresh fetches are converted to core models and persisted before being returned. For rich
 * messages, the fetch time is also stored in shared preferences and a RichMessagesUpdated
 * broadcast is sent. Deletes and read marks call the service first, then change local storage,
 * then broadcast where the method does so.
 */
package com.seltatix.PunchhSDK.Repositories;

import com.seltatix.NomNomCoreSDK.Core.NomNomCore;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Models.NewsItem;
import com.seltatix.NomNomCoreSDK.Models.RichMessage;
import com.seltatix.NomNomCoreSDK.Models.RichMessagesInfo;
import com.seltatix.NomNomCoreSDK.Repositories.AbstractNewsRepository;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomCoreSDK.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.PunchhSDK.Models.PunchhMessage;
import com.seltatix.PunchhSDK.Models.PunchhNotification;
import com.seltatix.PunchhSDK.Services.PunchhOffersService;
import com.seltatix.PunchhSDK.Utils.PunchhConstants;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class PunchhNewsRepository extends AbstractNewsRepository implements PunchhRepositoryType {

    @Override
    public List<NewsItem> availableNews(DataOrigin dataOrigin) throws Exception {
        // CachedData reads only the persisted copy; any other origin goes to the network and
        // refreshes that copy.
        if (dataOrigin == DataOrigin.CachedData) {
            return loadPersistedNewsItems();
        } else {
            // The service call runs on the calling thread. toList emits one list even when there
            // are no notifications, so single() succeeds with an empty list.
            List<NewsItem> newsItems = Observable.from(PunchhOffersService.getAllNotifications(UserService.sharedInstance().getUserToken(getRepositoryProviderName())))
                    .map(new Func1<PunchhNotification, NewsItem>() {
                        @Override
                        public NewsItem call(PunchhNotification punchhNotification) {
                            return punchhNotification.toNewsItem();
                        }
                    }).toList().toBlocking().single();
            // Persisting before returning lets a later CachedData call see this same list.
            persistNewsItems(newsItems, true);
            return newsItems;
        }
    }

    @Override
    public boolean deleteNews(NewsItem notificationItem) throws Exception {
        // The local removal and broadcast happen whether the service returns true or false. If the
        // service call throws, nothing local changes.
        boolean result = PunchhOffersService.deleteNotification(UserService.sharedInstance().getUserToken(getRepositoryProviderName()), notificationItem.getNewsItemId());
        deleteNewsItemLocally(notificationItem);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.NewsItemsUpdated);
        return result;
    }

    @Override
    public boolean deleteRichMessage(RichMessage richMessage) throws Exception {
        // Same order as deleteNews: the remote result is returned, but the local copy is dropped
        // regardless of it.
        boolean result = PunchhOffersService.deleteMessage(UserService.sharedInstance().getUserToken(getRepositoryProviderName()), richMessage.messageId);
        deleteRichMessageItemLocally(richMessage);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.RichMessagesUpdated);
        return result;
    }

    @Override
    public List<RichMessage> getRichMessages(DataOrigin dataOrigin) throws Exception {
        // Returns only the list, dropping the update timestamp that getRichMessagesInfo carries.
        return getRichMessagesInfo(dataOrigin).richMessages;
    }

    @Override
    public RichMessagesInfo getRichMessagesInfo(DataOrigin dataOrigin) throws Exception {
        if (dataOrigin == DataOrigin.CachedData) {
            // The same preference key is written in the fresh path below, so the two must stay
            // identical. -1 means no fresh fetch has stored a time yet.
            return new RichMessagesInfo(loadPersistedRichMessages(), NomNomSharedPreferenceHandler.getLong("punch_rich_messages_uptate_time_ms", -1L));
        } else {
            List<RichMessage> messages = Observable.from(PunchhOffersService.getRichMessages(UserService.sharedInstance().getUserToken(getRepositoryProviderName())))
                    .map(new Func1<PunchhMessage, RichMessage>() {
                        @Override
                        public RichMessage call(PunchhMessage punchhMessage) {
                            return punchhMessage.toRichMessage();
                        }
                    }).toList().toBlocking().firstOrDefault(new ArrayList<RichMessage>());

            persistRichMessages(messages, true);

            // The time is stored before the broadcast and reread for the returned info, so the
            // returned timestamp matches what a later CachedData call reports.
            NomNomSharedPreferenceHandler.put("punch_rich_messages_uptate_time_ms", System.currentTimeMillis());
            NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.RichMessagesUpdated);
            return new RichMessagesInfo(messages, NomNomSharedPreferenceHandler.getLong("punch_rich_messages_uptate_time_ms", -1L));
        }
    }

    @Override
    public boolean markAsRead(NewsItem newsItem) throws Exception {
        // Items that already have readAt return true without any network call or local change.
        if (newsItem.getReadAt() != null)
            return true;
        // The news id goes in the first id array and null in the second; the reward repository
        // uses the opposite slot for reward ids.
        boolean success = PunchhOffersService.markAsRead(UserService.sharedInstance().getUserToken(getRepositoryProviderName()), new long[]{newsItem.getNewsItemId()}, null, PunchhConstants.PunchhEventType.ReadThroughApp);
        // readAt is set and persisted even when success is false, so the item then counts as read
        // locally.
        newsItem.setReadAt(Calendar.getInstance().getTime());
        persistNewsItems(newsItem);
        return success;
    }

    @Override
    public boolean markAsReadViaPush(long id) throws Exception {
        // Only notifies the service with the OpenViaPushNotification event; no local item is
        // updated and nothing is broadcast.
        return PunchhOffersService.markAsRead(UserService.sharedInstance().getUserToken(getRepositoryProviderName()), new long[]{id}, null, PunchhConstants.PunchhEventType.OpenViaPushNotification);
    }

    @Override
    public void readMessages(List<RichMessage> msgs) throws Exception {
        // Ids keep the list's order. An empty list sends an empty array to the service.
        String[] messageIdArray = new String[msgs.size()];
        for (int i = 0; i < msgs.size(); i++) {
            messageIdArray[i] = msgs.get(i).messageId;
        }
        PunchhOffersService.readMessage(UserService.sharedInstance().getUserToken(getRepositoryProviderName()), messageIdArray);
        // Runs only after the service call returns. Each message gets its own Calendar time, so
        // stamps can differ slightly within one call.
        Observable.from(msgs).forEach(new Action1<RichMessage>() {
            @Override
            public void call(RichMessage richMessage) {
                richMessage.readAt = Calendar.getInstance().getTime();
            }
        });
        persistRichMessages(msgs, false);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.RichMessagesUpdated);
    }

    @Override
    public String getRepositoryProviderName() {
        // Every token lookup in this class goes through this name.
        return PunchhProviderName;
    }
}
