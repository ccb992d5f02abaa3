/*
 * Sends a referral code to PunchhSelectReferrerService with the user's punchh token and returns
 * its boolean result. It keeps no local state, and removing persisted user data throws
 * NotImplementedException.
 */
package com.seltatix.PunchhSDK.Repositories;

import com.seltatix.NomNomCoreSDK.Errors.NotImplementedException;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.SelectReferrerRepositoryType;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.PunchhSDK.Services.PunchhSelectReferrerService;

public class PunchhSelectReferrerRepository implements PunchhRepositoryType, SelectReferrerRepositoryType {
    @Override
    public boolean selectReferrer(String referralCode) throws Exception {
        // The result is returned unchanged; nothing is cached or broadcast.
        boolean result = PunchhSelectReferrerService.selectReferrer(UserService.sharedInstance()
                .getUserToken(getRepositoryProviderName()), referralCode);
        return result;
    }

    @Override
    public String getRepositoryProviderName() {
        return PunchhProviderName;
    }

    @Override
    public void removePersistedUserData() throws Exception {
        // Throws on every call.
        throw new NotImplementedException();
    }
}
