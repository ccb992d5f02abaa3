/*
 * Single-instance front for choosing a referrer. The first configure call fixes the repository;
 * later calls only log an error. selectReferrer forwards the id and returns the repository's
 * boolean result, and sharedInstance is null until configured.
 */
package com.seltatix.NomNomCoreSDK.Service;

import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.SelectReferrerRepositoryType;

import timber.log.Timber;

public class SelectReferrerService implements NomNomServiceType {

    private static SelectReferrerService instance;
    private SelectReferrerRepositoryType repository;

    public static void configure(SelectReferrerRepositoryType repository) {
        if (instance != null) {
            Timber.e("Instance is already initialized");
            return;
        }

        instance = new SelectReferrerService(repository);
    }

    public static SelectReferrerService sharedInstance() {
        return instance;
    }

    private SelectReferrerService(SelectReferrerRepositoryType repository) {
        this.repository = repository;
    }

    public boolean selectReferrer(String referrerId) throws Exception {
        return repository.selectReferrer(referrerId);
    }


}
