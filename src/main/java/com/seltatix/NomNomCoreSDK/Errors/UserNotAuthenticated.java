package com.seltatix.NomNomCoreSDK.Errors;

/**
 * Thrown when a call needs a signed-in user and there is none.
 */
public class UserNotAuthenticated extends NomNomException {

    public UserNotAuthenticated() {
        super("User not authenticated");
    }
}
