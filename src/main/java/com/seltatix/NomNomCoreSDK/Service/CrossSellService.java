/*
 * Exposes cross-sell lookups for a basket through a CrossSellRepository chosen by provider type.
 * It offers two variants, which call the repository's standard and ApiV4 methods respectively.
 */
package com.seltatix.NomNomCoreSDK.Service;

import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.CrossSells;
import com.seltatix.NomNomCoreSDK.Repositories.CrossSellRepository;

public class CrossSellService {


    private CrossSellRepository repository;

    private static CrossSellService instance;


    public enum CrossSellProviderType {

        NomNom,
    }


    private CrossSellService(CrossSellRepository repository) {
        this.repository = repository;
    }


    /**
     * There is no already-initialized guard. Every call builds a fresh CrossSellRepository and
     * replaces the instance.
     */
    public static void configure(CrossSellProviderType provider) {

        switch (provider) {


            case NomNom:

                instance = new CrossSellService(new CrossSellRepository());
                break;
        }
    }

    /**
     * Null until configure has run.
     */
    public static CrossSellService sharedInstance() {
        return instance;
    }


    public CrossSells getCrossSells(Basket basket) throws Exception {

        return repository.getCrossSells(basket);
    }


    public CrossSells getCrossSellsApiV4(Basket basket) throws Exception {

        return repository.getCrossSellsApiV4(basket);
    }
}
