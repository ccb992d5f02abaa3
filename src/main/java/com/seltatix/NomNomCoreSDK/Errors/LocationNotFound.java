package com.seltatix.NomNomCoreSDK.Errors;

/**
 * Thrown when an address or place name cannot be geocoded.
 */
public class LocationNotFound extends NomNomException {

    public LocationNotFound() {
        super("Location not found");
    }
}
