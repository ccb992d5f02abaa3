/*
 * Fetches promotions from the NomNom API and keeps a Realm copy so later calls can be served
 * without the network. fetchPromos either reads that copy or calls the promotions endpoint, builds
 * one Promotion per element of the returned JSON array, replaces everything stored and broadcasts
 * PromotionsUpdated. The shared instance is created on first use and holds no state of its own, so
 * all data lives in the default Realm.
 */
package com.seltatix.NomNomCoreSDK.Service;

import com.seltatix.NomNomCoreSDK.Core.NomNomCore;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Models.Promotion;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmPromotion;
import com.seltatix.NomNomCoreSDK.Utils.NomNomAPI;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;

/**
 * NomNom API service/provider for all promos/offers.
 */
public class NomNomPromoService {

    /************
     Instance
     ************/

    private static NomNomPromoService instance;
    // Shared instance
    public static NomNomPromoService sharedInstance() {
        // Created on first use; the class has no instance fields, so every instance behaves the
        // same.
        if (instance == null) {
            instance = new NomNomPromoService();
        }
        return instance;
    }

    /************
     Promos
     ************/

    public List<Promotion> fetchPromos(DataOrigin dataOrigin) throws Exception
    {
        // Cached reads return whatever the last successful fetch stored, or an empty list if
        // nothing has been stored yet.
        if (dataOrigin == DataOrigin.CachedData) {
            return loadPersistedPromotions();
        }

        String responseStr = NomNomService.sharedInstance().sendGetStringResponse(NomNomAPI.NomNomEndpoint.promotions);
        List<Promotion> promos = new ArrayList<>();
        JSONArray promoArray = new JSONArray(responseStr);
        for (int i = 0; i < promoArray.length(); i++) {
            JSONObject promoJson = promoArray.getJSONObject(i);
            Promotion promo = new Promotion(promoJson);
            promos.add(promo);
        }
        // Stored before the broadcast, so listeners that reload from the cache get the new list.
        persistPromotions(promos);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.PromotionsUpdated);
        return promos;
    }

    /************
     DATA PERSISTENCY
     ************/

    private List<Promotion> loadPersistedPromotions() {

        Realm realm = Realm.getDefaultInstance();

        List<RealmPromotion> realmPromotions = realm.where(RealmPromotion.class).findAll();

        // toBlocking forces the whole conversion to finish before realm.close() below, since Realm
        // objects can't be read once their Realm is closed.
        List<Promotion> promotions = Observable.from(realmPromotions)
                .map(new Func1<RealmPromotion, Promotion>() {
                    @Override
                    public Promotion call(RealmPromotion realmPromotion) {
                        return realmPromotion.getPromotion();
                    }
                }).toList().toBlocking().single();

        realm.close();

        return promotions;
    }

    private void persistPromotions(final List<Promotion> promotions) {
        Realm realm = Realm.getDefaultInstance();

        try {
            // The delete and insert share one transaction, so a failure inside it leaves the
            // previous promotions in place instead of an empty table.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmResults<RealmPromotion> realmResults = realm.where(RealmPromotion.class).findAll();
                    // Everything stored is removed first, so promotions missing from the new
                    // response are dropped rather than kept.
                    realmResults.deleteAllFromRealm();

                    // For an empty promotions list toList still emits an empty list; the default
                    // only covers the case where nothing is emitted.
                    List<RealmPromotion> realmPromotions = Observable.from(promotions)
                            .map(new Func1<Promotion, RealmPromotion>() {
                                @Override
                                public RealmPromotion call(Promotion promotion) {
                                    return new RealmPromotion(promotion);
                                }
                            }).toList().toBlocking().firstOrDefault(new ArrayList<RealmPromotion>());

                    // Insert-or-update by primary key; after the delete above, this stores exactly
                    // the new set.
                    realm.copyToRealmOrUpdate(realmPromotions);
                }
            });
        } finally {
            // In finally so the Realm instance is released even when the transaction throws.
            realm.close();
        }
    }
}
