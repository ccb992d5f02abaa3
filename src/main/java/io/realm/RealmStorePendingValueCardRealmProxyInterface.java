/*
 * Declares a getter and setter for each persisted field of a pending value card: id, name, PIN and
 * number strings, a double balance with a long balanceTimestamp, status, createdAt and updatedAt
 * dates, a preferred flag, an image URL and a long design id. The double, long and boolean
 * accessors cannot carry null, unlike the String and Date ones. Proxies and helpers go through
 * these methods to move values without knowing the concrete class.
 */
package io.realm;

import java.util.Date;

public interface RealmStorePendingValueCardRealmProxyInterface {
    public String realmGet$cardId();
    public void realmSet$cardId(String value);
    public String realmGet$cardName();
    public void realmSet$cardName(String value);
    public String realmGet$cardPin();
    public void realmSet$cardPin(String value);
    public String realmGet$cardNumber();
    public void realmSet$cardNumber(String value);
    public double realmGet$balance();
    public void realmSet$balance(double value);
    public long realmGet$balanceTimestamp();
    public void realmSet$balanceTimestamp(long value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);
    public Date realmGet$updatedAt();
    public void realmSet$updatedAt(Date value);
    public boolean realmGet$preferred();
    public void realmSet$preferred(boolean value);
    public String realmGet$imageURL();
    public void realmSet$imageURL(String value);
    public long realmGet$designId();
    public void realmSet$designId(long value);
}
