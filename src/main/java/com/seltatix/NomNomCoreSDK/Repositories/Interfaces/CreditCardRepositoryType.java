package com.seltatix.NomNomCoreSDK.Repositories.Interfaces;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.CreditCard;

import java.util.List;

/**
 * NomNom SDK repository interface
 */
public interface CreditCardRepositoryType extends NomNomRepositoryType {

    /**
     * Method to return saved credit cards
     *
     * @param origin the different origin to get data from, according to how
     *               this repository provider implements it
     * @return list of saved credit cards
     * @throws Exception exceptions thrown from server
     */
    List<CreditCard> fetchCreditCards(DataOrigin origin) throws Exception;

    /**
     * Method to add new credit card
     *
     * @param creditCard for which the request should be added or reused.
     * @throws Exception exception thrown from server
     */
    void addCreditCard(CreditCard creditCard) throws Exception;

    /**
     * Method to edit credit card from server
     *
     * @param creditCard to update credit card
     * @throws Exception exception thrown from server
     */
    void updateCreditCard(CreditCard creditCard) throws Exception;

    /**
     * Method to delete credit card from server
     *
     * @param creditCard credit card to delete
     * @throws Exception exception thrown from server
     */
    void deleteCreditCard(CreditCard creditCard) throws Exception;

    /**
     * Method to return default credit card
     *
     * @param origin the different origin to get data from
     * @return Returns the credit card stored as the default payment card
     * @throws Exception exception thrown from server
     */
    CreditCard getDefaultCreditCard(DataOrigin origin) throws Exception;
}
