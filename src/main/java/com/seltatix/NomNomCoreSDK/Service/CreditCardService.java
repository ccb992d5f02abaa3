/*
 * Passes credit card operations straight to the CreditCardRepositoryType given to configure. It
 * holds no state beyond that repository and the singleton, so each add, delete, fetch, default
 * lookup and update result comes from the repository. DataOrigin arguments are forwarded
 * unchanged.
 */
package com.seltatix.NomNomCoreSDK.Service;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.CreditCard;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.CreditCardRepositoryType;

import java.util.List;

import timber.log.Timber;

public class CreditCardService {

    private CreditCardRepositoryType repository;

    private static CreditCardService instance;


    private CreditCardService(CreditCardRepositoryType repository) {
        this.repository = repository;
    }


    // Configure should only be called once
    public static void configure(CreditCardRepositoryType creditCardRepositoryType) {

        // Only the first configure call takes effect. Later calls log an error and return, keeping
        // the original repository.
        if (instance != null) {

            Timber.e("Instance is already initialized");

            return;
        }
        instance = new CreditCardService(creditCardRepositoryType);
    }


    /**
     * Returns null until configure has run, so callers must configure before use.
     */
    public static CreditCardService sharedInstance() {
        return instance;
    }


    public void addCreditCard(CreditCard creditCard) throws Exception {

        repository.addCreditCard(creditCard);
    }


    public void deleteCreditCard(CreditCard creditCard) throws Exception {

        repository.deleteCreditCard(creditCard);
    }


    public List<CreditCard> fetchCreditCards(DataOrigin dataOrigin) throws Exception {

        return repository.fetchCreditCards(dataOrigin);
    }


    public CreditCard getDefaultCreditCard(DataOrigin dataOrigin) throws Exception {

        return repository.getDefaultCreditCard(dataOrigin);
    }


    /**
     * Clears data held by the repository. Nothing is cached in this class to clear.
     */
    public void removePersistedUserData() throws Exception {

        repository.removePersistedUserData();
    }


    public void updateCreditCard(CreditCard creditCard) throws Exception {

        repository.updateCreditCard(creditCard);
    }
}
