/*
 * Declares paired read and write accessors for five String properties, each following Realm's
 * realmGet$ and realmSet$ naming.
 */
package io.realm;

public interface RealmBaseRedeemableRealmProxyInterface {
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * The redeemable properties are carried as a single String rather than as separate typed
     * fields.
     */
    public String realmGet$redeemableProperties();
    public void realmSet$redeemableProperties(String value);
    public String realmGet$metaData();
    public void realmSet$metaData(String value);
}
