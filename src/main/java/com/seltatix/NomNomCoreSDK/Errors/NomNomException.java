package com.seltatix.NomNomCoreSDK.Errors;

/**
 * Base of the errors the SDK layer throws; the repositories and services carry the message shown
 * to the user.
 */
public class NomNomException extends Exception {

    public NomNomException() {
        super();
    }

    public NomNomException(String message) {
        super(message);
    }
}
