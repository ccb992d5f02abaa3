/*
 * Serves rich messages from the NomNom API as a news repository. getRichMessages either returns
 * the copy kept by the inherited persistence helpers or fetches the messages endpoint. On a fetch
 * it parses the reply as a JSON array, replaces the persisted copy and broadcasts
 * RichMessagesUpdated.
 */
package com.seltatix.NomNomCoreSDK.Service;

import com.seltatix.NomNomCoreSDK.Core.NomNomCore;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Errors.NotImplementedException;
import com.seltatix.NomNomCoreSDK.Models.NewsItem;
import com.seltatix.NomNomCoreSDK.Models.RichMessage;
import com.seltatix.NomNomCoreSDK.Models.RichMessagesInfo;
import com.seltatix.NomNomCoreSDK.Repositories.AbstractNewsRepository;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.NomNomRepositoryType;
import com.seltatix.NomNomCoreSDK.Utils.NomNomAPI;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NomNomNewsService extends AbstractNewsRepository implements NomNomRepositoryType {

    @Override
    public List<NewsItem> availableNews(DataOrigin dataOrigin) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public boolean deleteNews(NewsItem newsItem) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public boolean deleteRichMessage(RichMessage richMessage) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public List<RichMessage> getRichMessages(DataOrigin dataOrigin) throws Exception {
        // Cached reads skip the network, the persist step and the broadcast entirely.
        if (dataOrigin == DataOrigin.CachedData) {
            return loadPersistedRichMessages();
        }

        // Network errors and non-200 replies surface here as exceptions from NomNomService, before
        // the persisted messages are touched.
        String response = NomNomService.sharedInstance().sendGetStringResponse(NomNomAPI.NomNomEndpoint.messages);

        JSONArray responseJSONArray = new JSONArray(response);

        List<RichMessage> richMessages = new ArrayList<>();
        for (int i = 0; i < responseJSONArray.length(); i++) {
            JSONObject messageJSON = responseJSONArray.getJSONObject(i);
            // The array position is passed as the first constructor argument, so the first message
            // is built with 0, the second with 1, and so on.
            RichMessage richMessage = new RichMessage(i, messageJSON);
            richMessages.add(richMessage);
        }
        // The true flag goes to the inherited persist helper; persisting comes before the
        // broadcast, so listeners that reload from the cache see the new messages.
        persistRichMessages(richMessages, true);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.RichMessagesUpdated);
        return richMessages;
    }

    @Override
    public RichMessagesInfo getRichMessagesInfo(DataOrigin dataOrigin) throws Exception{
        throw new NotImplementedException();
    }

    @Override
    public boolean markAsRead(NewsItem news) throws Exception{
        throw new NotImplementedException();
    }

    @Override
    public boolean markAsReadViaPush(long pushId) throws Exception{
        throw new NotImplementedException();
    }

    @Override
    public void readMessages(List<RichMessage> messages) throws Exception{
        throw new NotImplementedException();
    }

    @Override
    public String getRepositoryProviderName() throws Exception{
        return "olo";
    }
}
