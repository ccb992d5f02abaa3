/*
 * Holds one process-wide service that forwards news and rich-message calls to repositories
 * supplied once through configure. Most calls go straight to the main repository. Rich-message
 * reads switch to the optional unauthenticated repository when UserService reports no signed-in
 * user and that repository was given. Clearing persisted data clears both repositories.
 * sharedInstance returns null until configure has run, and a second configure is logged and
 * ignored.
 */
package com.seltatix.NomNomCoreSDK.Service;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.NewsItem;
import com.seltatix.NomNomCoreSDK.Models.RichMessage;
import com.seltatix.NomNomCoreSDK.Models.RichMessagesInfo;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.NewsRepositoryType;

import java.util.List;

import timber.log.Timber;

/**
 * Delegates {@link NewsItem} and {@link RichMessage} requests to the repositories specified in {@link NewsService#configure(NewsRepositoryType, NewsRepositoryType)}.
 */
public class NewsService{

    /************
     Properties
     ************/

    private static NewsService instance;

    /**
     * Main repository; every call except an unauthenticated rich-message read reaches it.
     */
    private NewsRepositoryType repository;
    /**
     * Optional; stays null after the one-argument configure, which makes every read fall back to
     * the main repository.
     */
    private NewsRepositoryType unauthenticatedRepository;

    /************
     Lifecycle
     ************/

    public static void configure(NewsRepositoryType repository) {
        configure(repository, null);
    }

    public static void configure(NewsRepositoryType repository, NewsRepositoryType unauthenticatedRepository) {
        // First configuration wins: a later call keeps the existing repositories and only logs.
        if (instance != null ) {
            Timber.e("Instance is already initialized");
            return;
        }

        instance = new NewsService(repository, unauthenticatedRepository);
    }

    private NewsService(NewsRepositoryType repository, NewsRepositoryType unauthenticatedRepository) {
        this.repository = repository;
        this.unauthenticatedRepository = unauthenticatedRepository;
    }

    public static NewsService sharedInstance() {
        return instance;
    }

    /************
     Interface
     ************/

    public List<NewsItem> availableNews(DataOrigin origin) throws Exception {
        return repository.availableNews(origin);
    }

    public boolean deleteNews(NewsItem news) throws Exception {
        return repository.deleteNews(news);
    }

    public boolean deleteRichMessage(RichMessage richMessage) throws Exception {
        return repository.deleteRichMessage(richMessage);
    }

    public List<RichMessage> getRichMessages(DataOrigin origin) throws Exception {
        // Takes just the message list from the info object, so it follows the same repository
        // choice as getRichMessagesInfo.
        return getRichMessagesInfo(origin).richMessages;
    }

    public RichMessagesInfo getRichMessagesInfo(DataOrigin origin) throws Exception {
        // Example: signed out with both repositories set reads the unauthenticated one; signed out
        // with it null, or signed in, reads the main one.
        if (!UserService.sharedInstance().isUserAuthenticated() && this.unauthenticatedRepository != null) {
            return this.unauthenticatedRepository.getRichMessagesInfo(origin);
        } else {
            return repository.getRichMessagesInfo(origin);
        }
    }

    public boolean markAsRead(NewsItem news) throws Exception {
        return repository.markAsRead(news);
    }

    public boolean markAsReadViaPush(long pushId) throws Exception {
        return repository.markAsReadViaPush(pushId);
    }

    public void readMessages(List<RichMessage> richMessages) throws Exception {
        repository.readMessages(richMessages);
    }

    public void removePersistedUserData() throws Exception {
        // Clears the unauthenticated store first, then the main one; an exception from the first
        // means the second is never cleared.
        if (this.unauthenticatedRepository != null) {
            this.unauthenticatedRepository.removePersistedUserData();
        }
        repository.removePersistedUserData();
    }
}
