package com.seltatix.olosdk.Exception;

import com.seltatix.NomNomCoreSDK.Errors.NomNomException;

/**
 * OloException is used by Olo SDK for exception happening within this context
 */
public class OloException extends NomNomException{
    /**
     * Code carried with the message; OloInvalidProductBatchException passes 120.
     */
    public int oloErrorCode = 0;

    /**
     * @param message will hold the error string
     */
    public OloException(String message, int oloErrorCode) {
        super(message);
        this.oloErrorCode = oloErrorCode;
    }

}
