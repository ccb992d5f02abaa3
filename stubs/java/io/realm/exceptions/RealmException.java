// Stand-in for the Realm database (io.realm:realm-android), whose native core can't run on this
// JVM: the error the in-memory store throws.
package io.realm.exceptions;

public class RealmException extends RuntimeException {

    public RealmException(String detailMessage) {
        super(detailMessage);
    }

    public RealmException(String detailMessage, Throwable exception) {
        super(detailMessage, exception);
    }
}
