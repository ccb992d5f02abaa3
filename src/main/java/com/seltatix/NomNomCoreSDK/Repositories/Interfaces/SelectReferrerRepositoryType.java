package com.seltatix.NomNomCoreSDK.Repositories.Interfaces;

/**
 * NomNom SDK repository interface
 */
public interface SelectReferrerRepositoryType extends NomNomRepositoryType {
    /**
     * This allows you to select a referrer code.
     *
     * @param referrerCode code of the referrer
     * @return returns success of this operation
     * @throws Exception exception thrown from server
     */
    boolean selectReferrer(String referrerCode) throws Exception;
}
