package io.realm;

/**
 * Accessor pairs for the searched location's name and coordinates.
 */
public interface RealmSearchedLocationRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public double realmGet$longitude();
    public void realmSet$longitude(double value);
    public double realmGet$latitude();
    public void realmSet$latitude(double value);
}
