package com.seltatix.NomNomCoreSDK.Repositories.Interfaces;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyProgram;

/**
 * NomNom SDK repository interface
 */
public interface MetaDataRepositoryType extends NomNomRepositoryType {

    /**
     * Method to return application meta data, refer to LoyaltyProgram class to
     * see what data it has available
     *
     * @param origin the different origin to get data from, according to how
     *               this repository provider implements it
     * @return a LoyaltyProgram object
     * @throws Exception exception thrown from server
     */
    LoyaltyProgram fetchApplicationMetaData(DataOrigin origin) throws Exception;

    /**
     * Method to check app version.
     *
     * @param versionToCheck (mandatory) version number to check, if it needs to be forced updated or not.
     * @return returns true if app is allowed to be displayed, false if app should be prompted
     * to be updated
     * @throws Exception exception thrown from server
     */
    boolean checkAppVersion(String versionToCheck) throws Exception;

}
