/*
 * Singleton that answers app-version checks and loads loyalty program metadata through the
 * MetaDataRepositoryType given to configure. Both calls are forwarded without caching, and their
 * exceptions propagate to the caller.
 */
package com.seltatix.NomNomCoreSDK.Service;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyProgram;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.MetaDataRepositoryType;

import timber.log.Timber;

public class MetaDataService {

private  MetaDataRepositoryType repository;

private static MetaDataService instance;


    private MetaDataService(MetaDataRepositoryType repository) {

        this.repository = repository;
    }


    // Configure should only be called once
    public static void configure(MetaDataRepositoryType metaDataRepositoryType) {

        // Only the first configure call takes effect. Later ones log and return.
        if (instance != null) {

            Timber.e("Instance is already initialized");

            return;
        }
        instance = new MetaDataService(metaDataRepositoryType);
    }


    /**
     * Returns null until configure has run.
     */
    public static MetaDataService sharedInstance() {

        return instance;
    }


    public boolean checkAppVersion(String appVersion) throws Exception {

        return repository.checkAppVersion(appVersion);
    }


    /**
     * Passes dataOrigin through to the repository's fetchApplicationMetaData and returns its
     * LoyaltyProgram as is.
     */
    public LoyaltyProgram fetchMetaData(DataOrigin dataOrigin) throws Exception {

        return repository.fetchApplicationMetaData(dataOrigin);
    }
}
