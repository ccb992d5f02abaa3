/*
 * Loads the loyalty program metadata from the Punchh service or from the Realm cache, and checks
 * whether the app version must be upgraded. A fresh fetch caches the program, then hands the gift
 * card designs, locations, membership levels and profile questions it contains to static persist
 * methods of the other repositories. MetaDataUpdated is broadcast only after all of these writes,
 * so listeners read a fully written cache.
 */
package com.seltatix.PunchhSDK.Repositories;

import com.seltatix.NomNomCoreSDK.Core.NomNomCore;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Errors.NotImplementedException;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyProgram;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyProgram;
import com.seltatix.NomNomCoreSDK.Models.Version;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.MetaDataRepositoryType;
import com.seltatix.PunchhSDK.Models.PunchhProgramMeta;
import com.seltatix.PunchhSDK.Models.PunchhVersionNotes;
import com.seltatix.PunchhSDK.Services.PunchhMetaDataService;

import io.realm.Realm;

public class PunchhMetaDataRepository implements MetaDataRepositoryType, PunchhRepositoryType {

    /**
     * Returns the first cached program, or null when none is stored. The finally block closes the
     * Realm even when the conversion throws.
     */
    private LoyaltyProgram getCachedProgram() throws Exception {
        LoyaltyProgram loyaltyProgram = null;
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmLoyaltyProgram realmProgram = realm.where(RealmLoyaltyProgram.class).findFirst();

            if (realmProgram != null) {
                loyaltyProgram = realmProgram.loyaltyProgram();
            }
        } finally {
            realm.close();
        }
        return loyaltyProgram;
    }

    private LoyaltyProgram cacheProgram(PunchhProgramMeta metadata) throws Exception {
        LoyaltyProgram program = metadata.toLoyaltyProgram(metadata);
        // Stamps the program with the current time in epoch milliseconds before upserting it, so
        // the cached copy records when it was fetched.
        program.setUpdateTime(System.currentTimeMillis());
        RealmLoyaltyProgram realmProgram = new RealmLoyaltyProgram(program);

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(realmProgram);
        realm.commitTransaction();
        realm.close();
        return program;
    }

    @Override
    public boolean checkAppVersion(String currentVersion) throws Exception {
        boolean ok = true;
        PunchhVersionNotes punchhVersionNotes = PunchhMetaDataService.getVersionNotes(currentVersion);
        if (punchhVersionNotes != null) {
            Version version = punchhVersionNotes.toVersion();

            if (version.isForceUpgrade == true) {
                ok = false;
            }
        }
        return ok;
    }

    @Override
    public LoyaltyProgram fetchApplicationMetaData(DataOrigin dataOrigin) throws Exception {
        // CachedData returns the cached program, or null, without any network call.
        if (dataOrigin == DataOrigin.CachedData) {
            return getCachedProgram();
        }
        PunchhProgramMeta punchhProgramMeta = PunchhMetaDataService.getProgramMetaData();
        LoyaltyProgram metaData = cacheProgram(punchhProgramMeta);
        // The other caches are written only after the program itself is cached. A failure in any
        // step throws before the broadcast, leaving the earlier writes in place.
        PunchhGiftCardRepository.persistCardDesigns(punchhProgramMeta.getGiftCardDesigns());
        PunchhStoreRepository.persistStores(punchhProgramMeta.getLocations());
        PunchhRewardRepository.persistLoyaltyTiers(punchhProgramMeta.getMembershipLevels());
        PunchhUserRepository.persistProfileFieldQuestions(punchhProgramMeta.getPunchhProfileFieldQuestions());
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.MetaDataUpdated);
        return metaData;
    }

    @Override
    public void removePersistedUserData() throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public String getRepositoryProviderName() {
        return "punchh";
    }
}
