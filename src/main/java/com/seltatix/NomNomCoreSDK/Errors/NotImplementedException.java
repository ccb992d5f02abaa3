package com.seltatix.NomNomCoreSDK.Errors;

/**
 * Thrown by a repository method that its data source does not provide.
 */
public class NotImplementedException extends NomNomException {

    public NotImplementedException() {
        super("Not implemented");
    }
}
