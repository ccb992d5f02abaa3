package com.seltatix.NomNomCoreSDK.Errors;

/**
 * Thrown when a gift card is imported and the program offers no card design.
 */
public class NoCardDesignsAvailable extends NomNomException {

    public NoCardDesignsAvailable() {
        super("No card designs available");
    }
}
