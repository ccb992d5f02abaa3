package com.seltatix.NomNomCoreSDK.Repositories.Interfaces;

/**
 * NomNom SDK repository interface
 */
public interface NomNomRepositoryType {

    /**
     * Callback-less method to get the provider name from repositories
     *
     * @return name of the repository provider
     * @throws Exception exception thrown from server
     */
    String getRepositoryProviderName() throws Exception;

    /**
     * Callback-less method to remove the data that will be persisted
     *
     * @throws Exception exception thrown from server
     */
    void removePersistedUserData() throws Exception;
}
