/*
 * Declares store hooks: a per-Store privacy test, a radius-bounding flag and per-attempt search
 * deltas.
 */
package com.seltatix.NomNomCoreSDK.Interfaces;

import com.seltatix.NomNomCoreSDK.Models.Store;

public abstract class AbstractStoreLogic{
    public abstract boolean isPrivate(Store store);
    public abstract boolean updateBoundToSearchRadius();
    public abstract Double[] getSearchDeltaForEachAttempt();
}
