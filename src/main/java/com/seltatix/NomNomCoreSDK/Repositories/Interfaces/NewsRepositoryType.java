package com.seltatix.NomNomCoreSDK.Repositories.Interfaces;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.NewsItem;
import com.seltatix.NomNomCoreSDK.Models.RichMessage;
import com.seltatix.NomNomCoreSDK.Models.RichMessagesInfo;

import java.util.List;

/**
 * NomNom SDK repository interface
 */
public interface NewsRepositoryType extends NomNomRepositoryType {
    /**
     * Method to return availability news items for user
     *
     * @param origin the method used to retrieve available news
     * @return List of news
     * @throws Exception exception thrown from server
     */
    List<NewsItem> availableNews(DataOrigin origin) throws Exception;

    /**
     * Method to mark item as read
     *
     * @param newsItem news to mark
     * @return boolean
     * @throws Exception exception thrown from server
     */
    boolean markAsRead(NewsItem newsItem) throws Exception;

    /**
     * Method to mark item as marked by push notification
     *
     * @param pushId unique id
     * @return boolean
     * @throws Exception exception thrown from server
     */
    boolean markAsReadViaPush(long pushId) throws Exception;

    /**
     * Method to mark item as deleted
     *
     * @param newsItem news to mark
     * @return boolean
     * @throws Exception exception thrown from server
     */
    boolean deleteNews(NewsItem newsItem) throws Exception;

    /**
     * Method to get information about rich messages
     *
     * @param origin the method used to retrieve the information
     * @return rich messages information
     * @throws Exception exception thrown from server
     */
    RichMessagesInfo getRichMessagesInfo(DataOrigin origin) throws Exception;

    /**
     * Method that gets all active Rich Messages from the Backend
     *
     * @param origin the method used to retrieve rich messages
     * @return list of messages
     * @throws Exception exception thrown from server
     */
    List<RichMessage> getRichMessages(DataOrigin origin) throws Exception;

    /**
     * Method to mark rich messages as read
     *
     * @param messages to mark
     * @throws Exception exception thrown from server
     */
    void readMessages(List<RichMessage> messages) throws Exception;

    /**
     * Method to delete rich message
     *
     * @param message to delete
     * @throws Exception exception thrown from server
     */
    boolean deleteRichMessage(RichMessage message) throws Exception;
}
