package com.seltatix.NomNomCoreSDK.Enums;

/**
 * Marks where data came from; there is no Unknown member.
 */
public enum DataOrigin {
    //Is data retrieved from the cached files?
    CachedData,
    //Is data from a current server response?
    OriginalData
}
