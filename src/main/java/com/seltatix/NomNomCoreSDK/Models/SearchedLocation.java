package com.seltatix.NomNomCoreSDK.Models;

/**
 * A place name the user searched stores by, with the coordinates it was found at.
 */
public class SearchedLocation {
    private String name;
    private double latitude;
    private double longitude;

    public SearchedLocation() {
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
