/*
 * Store rules: a store is private when its name contains "[Private]" or its amenities contain
 * "participating", search bounds follow the search radius, and each of three search attempts uses
 * a delta of 10.0.
 */
package com.seltatix.apps.stock.Model;

import com.seltatix.NomNomCoreSDK.Interfaces.AbstractStoreLogic;
import com.seltatix.NomNomCoreSDK.Models.Store;

public class PortStoreLogic extends AbstractStoreLogic {
    @Override
    public boolean isPrivate(Store store) {
        boolean hasPrivateFan = store.getName().contains("[Private]");
        boolean isParticipating = store.getAmenities().contains("participating");
        return hasPrivateFan || isParticipating;
    }

    @Override
    public boolean updateBoundToSearchRadius() {
        return true;
    }

    @Override
    public Double[] getSearchDeltaForEachAttempt() {
        return new Double[]{10.0, 10.0, 10.0};
    }
}
