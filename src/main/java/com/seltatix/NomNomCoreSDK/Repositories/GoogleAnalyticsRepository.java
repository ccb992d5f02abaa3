/*
 * Implements the analytics repository contract with both methods throwing NotImplementedException,
 * so a caller of either one must be ready to catch it.
 */
package com.seltatix.NomNomCoreSDK.Repositories;

import com.seltatix.NomNomCoreSDK.Errors.NotImplementedException;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.AnalyticsRepositoryType;

public class GoogleAnalyticsRepository implements AnalyticsRepositoryType {
    @Override
    public String getRepositoryProviderName() throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public void removePersistedUserData() throws Exception {
        throw new NotImplementedException();
    }

}
