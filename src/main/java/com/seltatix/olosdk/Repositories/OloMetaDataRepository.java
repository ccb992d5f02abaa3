/*
 * On a live request, fetchApplicationMetaData downloads every restaurant through
 * OloRestaurantService, stores them with OloRestaurantRepository.persistStores, and then
 * broadcasts MetaDataUpdated. Both the cached and the live paths return null, so no LoyaltyProgram
 * reaches the caller.
 */
package com.seltatix.olosdk.Repositories;

import com.seltatix.NomNomCoreSDK.Core.NomNomCore;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Errors.NotImplementedException;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyProgram;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.MetaDataRepositoryType;
import com.seltatix.olosdk.Services.OloRestaurantService;

public class OloMetaDataRepository implements MetaDataRepositoryType {
    @Override
    public boolean checkAppVersion(String appVersion) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public LoyaltyProgram fetchApplicationMetaData(DataOrigin dataOrigin) throws Exception {
        // A cached request does nothing here: no stores are loaded and no broadcast is sent.
        if(dataOrigin == DataOrigin.CachedData) {
            return null;
        }

        // Fetch the list of stores and cache them
        OloRestaurantRepository.persistStores(OloRestaurantService.getAllRestaurants());

        // Sent only after persistStores returns, so receivers find the new stores already saved.
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.MetaDataUpdated);

        return null;
    }

    @Override
    public String getRepositoryProviderName() {
        return "olo";
    }

    @Override
    public void removePersistedUserData() throws Exception {

    }
}
