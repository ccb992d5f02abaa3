/*
 * Fetches cross-sell suggestions for a basket through the shared NomNomService instance and wraps
 * each JSON reply in a CrossSells model. getCrossSells first requests the basket itself and then
 * GETs the basket's cross-sell endpoint by basketId. getCrossSellsApiV4 instead maps the basket to
 * JSON with CrossSellMapper and POSTs that body to the v4 cross-sell endpoint.
 */
package com.seltatix.NomNomCoreSDK.Repositories;

import com.seltatix.NomNomCoreSDK.Errors.NotImplementedException;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.CrossSells;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.NomNomRepositoryType;
import com.seltatix.NomNomCoreSDK.Service.NomNomService;
import com.seltatix.NomNomCoreSDK.Utils.CrossSellMapper;
import com.seltatix.NomNomCoreSDK.Utils.NomNomAPI;

import org.json.JSONObject;

import timber.log.Timber;

public class CrossSellRepository implements NomNomRepositoryType {
    //Private methods
    private void fetchBasket(Basket basket) throws Exception {
        // The reply of this GET is discarded.
        NomNomService.sharedInstance().sendGet(NomNomAPI.NomNomEndpoint.baskets, basket.basketId);
    }
    //Public methods

    public CrossSells getCrossSells(Basket basket) throws Exception {
        try {
            // A failed basket fetch is only logged, so the cross-sell request below still runs;
            // errors from that request reach the caller.
            fetchBasket(basket);
        } catch (Exception e) {
            Timber.e(e);
            // Proceed.
        }
        JSONObject response = NomNomService.sharedInstance().sendGet(NomNomAPI.NomNomEndpoint.baskets_crosssell, basket.basketId);
        return new CrossSells(response);
    }

    public CrossSells getCrossSellsApiV4(Basket itemToAdd) throws Exception {
        JSONObject response = new JSONObject();
        // If mapping the basket fails, the error is logged and rethrown; the POST is not sent.
        try {
            response = CrossSellMapper.basketToJson(itemToAdd);
        } catch (Exception e) {
            Timber.e(e);
            throw e;
        }
        JSONObject reply = NomNomService.sharedInstance().sendPost(NomNomAPI.NomNomEndpoint.baskets_crosssell_v4, response.toString(), "wingstop");
        return new CrossSells(reply);
    }

    //Interface methods
    @Override
    public void removePersistedUserData() throws Exception {

    }

    @Override
    public String getRepositoryProviderName() throws Exception {
        // Always throws, so callers get no provider name from this repository.
        throw new NotImplementedException();
    }

}
