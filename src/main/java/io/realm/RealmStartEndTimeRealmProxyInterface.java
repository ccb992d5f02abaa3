/*
 * Getter and setter pairs for startTime and endTime that the proxy's copy, insert and JSON helpers
 * call.
 */
package io.realm;

import java.util.Date;

public interface RealmStartEndTimeRealmProxyInterface {
    public Date realmGet$startTime();
    public void realmSet$startTime(Date value);
    public Date realmGet$endTime();
    public void realmSet$endTime(Date value);
}
