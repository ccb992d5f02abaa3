package com.seltatix.NomNomCoreSDK.Errors;

/**
 * Thrown when a search needs the user's location and it is not known.
 */
public class UserLocationUnknown extends NomNomException {

    public UserLocationUnknown() {
        super("User location unknown");
    }
}
