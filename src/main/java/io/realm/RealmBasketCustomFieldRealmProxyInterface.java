/*
 * Declares paired read and write accessors for seven properties: two long identifiers, a boolean
 * required flag and four Strings, all using Realm's realmGet$ and realmSet$ naming.
 */
package io.realm;

public interface RealmBasketCustomFieldRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    /**
     * The id and internalId are separate long values, and nothing in this interface links one to
     * the other.
     */
    public long realmGet$internalId();
    public void realmSet$internalId(long value);
    public boolean realmGet$isRequired();
    public void realmSet$isRequired(boolean value);
    public String realmGet$label();
    public void realmSet$label(String value);
    public String realmGet$scope();
    public void realmSet$scope(String value);
    /**
     * The validation pattern is held only as a String, and this interface does not compile or
     * apply it.
     */
    public String realmGet$validationRegex();
    public void realmSet$validationRegex(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
}
