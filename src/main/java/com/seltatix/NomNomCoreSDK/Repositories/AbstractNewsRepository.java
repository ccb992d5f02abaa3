/*
 * Keeps news items and rich messages in the default Realm for subclasses. Loaders convert stored
 * rows into plain models, persisters convert models into Realm rows and upsert them, and delete
 * helpers remove single rows by id. Each method opens its own Realm instance and closes it before
 * returning, so no Realm state is shared between calls. Only the news-item persist path sends a
 * notification, NewsItemsUpdated, and only after a successful commit.
 */
package com.seltatix.NomNomCoreSDK.Repositories;

import com.seltatix.NomNomCoreSDK.Core.NomNomCore;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Models.NewsItem;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmNewsItem;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessage;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageCta;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageHeroContent;
import com.seltatix.NomNomCoreSDK.Models.RichMessage;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.NewsRepositoryType;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public abstract class AbstractNewsRepository implements NewsRepositoryType {

    protected void deleteNewsItemLocally(final NewsItem item) {
        Realm realm = Realm.getDefaultInstance();

        // executeTransaction commits when the block returns and rolls back if it throws; an id
        // with no stored row makes the call a no-op.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmNewsItem realmItem = realm.where(RealmNewsItem.class).equalTo("newsItemId", item.getNewsItemId()).findFirst();

                if (realmItem != null) {
                    realmItem.deleteFromRealm();
                }
            }
        });

        realm.close();
    }

    protected void deleteRichMessageItemLocally(final RichMessage message) {
        Realm realm = Realm.getDefaultInstance();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Matches on the public messageId field; only the message row itself is deleted.
                RealmRichMessage realmItem = realm.where(RealmRichMessage.class).equalTo("messageId", message.messageId).findFirst();

                if (realmItem != null) {
                    realmItem.deleteFromRealm();
                }
            }
        });

        realm.close();
    }

    protected List<NewsItem> loadPersistedNewsItems() {
        Realm realm = Realm.getDefaultInstance();

        RealmResults<RealmNewsItem> realmNewsItems = realm.where(RealmNewsItem.class).findAll();

        // Rows are converted to plain models before close, because managed Realm objects cannot be
        // read once their instance is closed. toList emits a list even for an empty table, so
        // single() yields an empty list instead of failing.
        List<NewsItem> newsItems = Observable.from(realmNewsItems)
                .map(new Func1<RealmNewsItem, NewsItem>() {
                    @Override
                    public NewsItem call(RealmNewsItem realmNewsItem) {
                        return realmNewsItem.newsItem();
                    }
                }).toList().toBlocking().single();

        realm.close();

        return newsItems;
    }

    protected List<RichMessage> loadPersistedRichMessages() {
        Realm realm = Realm.getDefaultInstance();

        RealmResults<RealmRichMessage> realmRichMessages = realm.where(RealmRichMessage.class).findAll();

        // Same conversion-before-close pattern as the news loader, here using getMessage() on each
        // row.
        List<RichMessage> richMessageList = Observable.from(realmRichMessages)
                .map(new Func1<RealmRichMessage, RichMessage>() {
                    @Override
                    public RichMessage call(RealmRichMessage realmRichMessage) {
                        return realmRichMessage.getMessage();
                    }
                }).toList().toBlocking().single();

        realm.close();

        return richMessageList;
    }

    /**
     * Wraps one item in a list and takes the non-clearing path, so it upserts without removing
     * other stored items and still broadcasts.
     */
    protected void persistNewsItems(NewsItem item) {
        List<NewsItem> newsItems = new ArrayList<>();
        newsItems.add(item);
        persistNewsItems(newsItems);
    }

    protected void persistRichMessages(final List<RichMessage> messages, final boolean clearExisting) {
        Realm realm = Realm.getDefaultInstance();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                // Clearing empties the CTA and hero-content tables as well as the message table,
                // all inside the same transaction as the insert.
                if (clearExisting) {
                    RealmResults<RealmRichMessage> messages = realm.where(RealmRichMessage.class).findAll();
                    messages.deleteAllFromRealm();

                    RealmResults<RealmRichMessageCta> messagesCta = realm.where(RealmRichMessageCta.class).findAll();
                    messagesCta.deleteAllFromRealm();

                    RealmResults<RealmRichMessageHeroContent> messagesHero = realm.where(RealmRichMessageHeroContent.class).findAll();
                    messagesHero.deleteAllFromRealm();
                }

                List<RealmRichMessage> realmRichMessages = Observable.from(messages)
                        .map(new Func1<RichMessage, RealmRichMessage>() {
                            @Override
                            public RealmRichMessage call(RichMessage richMessage) {
                                return new RealmRichMessage(richMessage);
                            }
                        })
                        .toList().toBlocking().firstOrDefault(new ArrayList<RealmRichMessage>());

                // Upsert by primary key: a message whose key already exists is overwritten, the
                // rest are added.
                realm.copyToRealmOrUpdate(realmRichMessages);
            }
        });

        realm.close();
    }

    @Override
    public void removePersistedUserData() throws Exception {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        realm.where(RealmNewsItem.class).findAll().deleteAllFromRealm();
        realm.where(RealmRichMessage.class).findAll().deleteAllFromRealm();
        realm.where(RealmRichMessageCta.class).findAll().deleteAllFromRealm();
        realm.where(RealmRichMessageHeroContent.class).findAll().deleteAllFromRealm();

        realm.commitTransaction();
        realm.close();
    }

    protected void persistNewsItems(List<NewsItem> newsItems) {
        persistNewsItems(newsItems, false);
    }

    /**
     * clearExisting true replaces the whole stored set; false upserts and keeps items absent from
     * the list. Example: stored ids 1 and 2 with new ids 2 and 3 leave 1, 2, 3 without clearing
     * and 2, 3 with it.
     */
    protected void persistNewsItems(List<NewsItem> newsItems, boolean clearExisting) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        try {
            if (clearExisting) {
                RealmResults<RealmNewsItem> items = realm.where(RealmNewsItem.class).findAll();
                items.deleteAllFromRealm();
            }

            List<RealmNewsItem> realmNewsItems = Observable.from(newsItems)
                    .map(new Func1<NewsItem, RealmNewsItem>() {
                        @Override
                        public RealmNewsItem call(NewsItem newsItem) {
                            return new RealmNewsItem(newsItem);
                        }
                    }).toList().toBlocking().single();

            realm.copyToRealmOrUpdate(realmNewsItems);

            realm.commitTransaction();
        } catch (RuntimeException e) {
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            throw e;
        } finally {
            // Runs on both paths, after the commit or the rollback.
            realm.close();
        }

        // Reached only after a committed write, since any exception has already left the method.
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.NewsItemsUpdated);
    }
}
