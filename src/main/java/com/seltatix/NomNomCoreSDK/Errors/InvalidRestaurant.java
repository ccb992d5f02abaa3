package com.seltatix.NomNomCoreSDK.Errors;

/**
 * Thrown when no store has the requested id.
 */
public class InvalidRestaurant extends NomNomException {

    public InvalidRestaurant() {
        super("Invalid restaurant");
    }
}
