package com.seltatix.NomNomCoreSDK.Models;

import java.util.List;

/**
 * The rich messages a repository holds, with the time (ms since the epoch) they were last
 * fetched from the server, -1 when never.
 */
public class RichMessagesInfo {
    public List<RichMessage> richMessages;
    public long updateTimeMs;

    public RichMessagesInfo(List<RichMessage> richMessages, long updateTimeMs) {
        this.richMessages = richMessages;
        this.updateTimeMs = updateTimeMs;
    }
}
