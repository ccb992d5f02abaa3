/*
 * Accessor pairs for a value card design: name, card type and background image URL as strings,
 * plus a numeric design id.
 */
package io.realm;

public interface RealmStoreValueCardDesignRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$cardType();
    public void realmSet$cardType(String value);
    public String realmGet$backgroundImageUrl();
    public void realmSet$backgroundImageUrl(String value);
    public long realmGet$designId();
    public void realmSet$designId(long value);
}
