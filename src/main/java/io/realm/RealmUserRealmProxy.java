/*
 * Maps the RealmUser model onto one row of a Realm table and keeps that row and the Java object in
 * step. UserColumnInfo resolves the 28 column keys once from the schema. Each realmGet$ or
 * realmSet$ accessor checks that the Realm is still valid, then reads or writes the row bound in
 * proxyState. The static methods build the expected schema and create or update users from
 * org.json objects or an Android JsonReader stream. They also copy unmanaged users in (copy,
 * copyOrUpdate, update), bulk-write them with native table calls (insert, insertOrUpdate), and
 * copy managed users back out (createDetachedCopy). The userRelations and userTokens elements are
 * passed to the matching RealmUserRelation and RealmUserToken proxies along with the same cache
 * map, so an object met twice in one call tree ends up as one row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUser;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUserRelation;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUserToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RealmUserRealmProxy extends RealmUser
    implements RealmObjectProxy, RealmUserRealmProxyInterface {

    /**
     * Holds the column key of each RealmUser property as a long, so accessors can reach a column
     * without looking it up by name each time. The field set must match the properties declared in
     * buildSchemaInfo and the names in FIELD_NAMES. Adding a property means adding a field here, a
     * lookup in the schema constructor, and a line in copy(rawSrc, rawDst).
     */
    static final class UserColumnInfo extends ColumnInfo {
        long userIdCol;
        long emailAddressCol;
        long firstNameCol;
        long lastNameCol;
        long fbUserIdCol;
        long imageUrlCol;
        long qrCodeCol;
        long barCodeIdentifierCol;
        long birthdayCol;
        long secondaryEmailAddressCol;
        long contactNumberCol;
        long genderCol;
        long zipCodeCol;
        long favouriteLocationsCol;
        long emailSubscriptionCol;
        long pushNotificationSubscriptionCol;
        long fbSignUpCol;
        long googleSignUpCol;
        long emailVerifiedCol;
        long surveyAnswersCol;
        long migrationStatusCol;
        long termsAndConditionsCol;
        long gcmRegIdCol;
        long referralCodeCol;
        long userRelationsCol;
        long userTokensCol;
        long loyaltyAccountNumberCol;
        long externalIdCol;

        /**
         * Resolves every column key from the "RealmUser" object schema by its property name. Each
         * string passed to addColumnDetails must equal the property name used in buildSchemaInfo
         * character for character, because the lookup is done by that string.
         */
        UserColumnInfo(OsSchemaInfo schemaInfo) {
            // The 28 passed to the base class matches the 28 addColumnDetails calls below (19
            // strings, 7 booleans and 2 link lists). Keep the two in step when properties change.
            super(28);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmUser");
            this.userIdCol = addColumnDetails("userId", objectSchemaInfo);
            this.emailAddressCol = addColumnDetails("emailAddress", objectSchemaInfo);
            this.firstNameCol = addColumnDetails("firstName", objectSchemaInfo);
            this.lastNameCol = addColumnDetails("lastName", objectSchemaInfo);
            this.fbUserIdCol = addColumnDetails("fbUserId", objectSchemaInfo);
            this.imageUrlCol = addColumnDetails("imageUrl", objectSchemaInfo);
            this.qrCodeCol = addColumnDetails("qrCode", objectSchemaInfo);
            this.barCodeIdentifierCol = addColumnDetails("barCodeIdentifier", objectSchemaInfo);
            this.birthdayCol = addColumnDetails("birthday", objectSchemaInfo);
            this.secondaryEmailAddressCol = addColumnDetails("secondaryEmailAddress", objectSchemaInfo);
            this.contactNumberCol = addColumnDetails("contactNumber", objectSchemaInfo);
            this.genderCol = addColumnDetails("gender", objectSchemaInfo);
            this.zipCodeCol = addColumnDetails("zipCode", objectSchemaInfo);
            this.favouriteLocationsCol = addColumnDetails("favouriteLocations", objectSchemaInfo);
            this.emailSubscriptionCol = addColumnDetails("emailSubscription", objectSchemaInfo);
            this.pushNotificationSubscriptionCol = addColumnDetails("pushNotificationSubscription", objectSchemaInfo);
            this.fbSignUpCol = addColumnDetails("fbSignUp", objectSchemaInfo);
            this.googleSignUpCol = addColumnDetails("googleSignUp", objectSchemaInfo);
            this.emailVerifiedCol = addColumnDetails("emailVerified", objectSchemaInfo);
            this.surveyAnswersCol = addColumnDetails("surveyAnswers", objectSchemaInfo);
            this.migrationStatusCol = addColumnDetails("migrationStatus", objectSchemaInfo);
            this.termsAndConditionsCol = addColumnDetails("termsAndConditions", objectSchemaInfo);
            this.gcmRegIdCol = addColumnDetails("gcmRegId", objectSchemaInfo);
            this.referralCodeCol = addColumnDetails("referralCode", objectSchemaInfo);
            this.userRelationsCol = addColumnDetails("userRelations", objectSchemaInfo);
            this.userTokensCol = addColumnDetails("userTokens", objectSchemaInfo);
            this.loyaltyAccountNumberCol = addColumnDetails("loyaltyAccountNumber", objectSchemaInfo);
            this.externalIdCol = addColumnDetails("externalId", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column-info object. The base constructor takes the shared state
         * and the mutable flag. The base class knows nothing of the 28 key fields, so copy(src,
         * this) is what actually moves them across.
         */
        UserColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class clone this info without knowing the concrete type. The new instance
         * carries the same column keys and the requested mutability.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new UserColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final UserColumnInfo src = (UserColumnInfo) rawSrc;
            final UserColumnInfo dst = (UserColumnInfo) rawDst;
            dst.userIdCol = src.userIdCol;
            dst.emailAddressCol = src.emailAddressCol;
            dst.firstNameCol = src.firstNameCol;
            dst.lastNameCol = src.lastNameCol;
            dst.fbUserIdCol = src.fbUserIdCol;
            dst.imageUrlCol = src.imageUrlCol;
            dst.qrCodeCol = src.qrCodeCol;
            dst.barCodeIdentifierCol = src.barCodeIdentifierCol;
            dst.birthdayCol = src.birthdayCol;
            dst.secondaryEmailAddressCol = src.secondaryEmailAddressCol;
            dst.contactNumberCol = src.contactNumberCol;
            dst.genderCol = src.genderCol;
            dst.zipCodeCol = src.zipCodeCol;
            dst.favouriteLocationsCol = src.favouriteLocationsCol;
            dst.emailSubscriptionCol = src.emailSubscriptionCol;
            dst.pushNotificationSubscriptionCol = src.pushNotificationSubscriptionCol;
            dst.fbSignUpCol = src.fbSignUpCol;
            dst.googleSignUpCol = src.googleSignUpCol;
            dst.emailVerifiedCol = src.emailVerifiedCol;
            dst.surveyAnswersCol = src.surveyAnswersCol;
            dst.migrationStatusCol = src.migrationStatusCol;
            dst.termsAndConditionsCol = src.termsAndConditionsCol;
            dst.gcmRegIdCol = src.gcmRegIdCol;
            dst.referralCodeCol = src.referralCodeCol;
            dst.userRelationsCol = src.userRelationsCol;
            dst.userTokensCol = src.userTokensCol;
            dst.loyaltyAccountNumberCol = src.loyaltyAccountNumberCol;
            dst.externalIdCol = src.externalIdCol;
        }
    }

    /**
     * Column keys for this proxy, taken from the object context during injection. Every accessor
     * depends on it, so it must be set before any getter or setter runs.
     */
    private UserColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm, its row, the accept-default flag and the list of excluded
     * fields. It stays null until realm$injectObjectContext runs, and the constructor and every
     * accessor dereference it.
     */
    private ProxyState<RealmUser> proxyState;
    /**
     * Caches the RealmList wrapper built on the first realmGet$userRelations call. Later calls
     * return this same instance instead of wrapping the row's list again.
     */
    private RealmList<RealmUserRelation> relationsList;
    /**
     * Plays the same caching role for userTokens as relationsList does for userRelations.
     */
    private RealmList<RealmUserToken> tokensList;
    /**
     * Property names in schema order, exposed through getFieldNames. The list is wrapped as
     * unmodifiable, so callers cannot change the shared static list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>(28);
        fieldNames.add("userId");
        fieldNames.add("emailAddress");
        fieldNames.add("firstName");
        fieldNames.add("lastName");
        fieldNames.add("fbUserId");
        fieldNames.add("imageUrl");
        fieldNames.add("qrCode");
        fieldNames.add("barCodeIdentifier");
        fieldNames.add("birthday");
        fieldNames.add("secondaryEmailAddress");
        fieldNames.add("contactNumber");
        fieldNames.add("gender");
        fieldNames.add("zipCode");
        fieldNames.add("favouriteLocations");
        fieldNames.add("emailSubscription");
        fieldNames.add("pushNotificationSubscription");
        fieldNames.add("fbSignUp");
        fieldNames.add("googleSignUp");
        fieldNames.add("emailVerified");
        fieldNames.add("surveyAnswers");
        fieldNames.add("migrationStatus");
        fieldNames.add("termsAndConditions");
        fieldNames.add("gcmRegId");
        fieldNames.add("referralCode");
        fieldNames.add("userRelations");
        fieldNames.add("userTokens");
        fieldNames.add("loyaltyAccountNumber");
        fieldNames.add("externalId");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Marks construction as finished, which switches every setter from construction mode to
     * managed mode. This needs proxyState to be non-null already, which only
     * realm$injectObjectContext arranges. If it has not run before this line, the call throws
     * NullPointerException.
     */
    RealmUserRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Fills proxyState and columnInfo from the object context held in BaseRealm.objectContext. The
     * callers in this class prepare that context with objectContext.set just before building a
     * proxy and clear it in a finally block. The context supplies the column info, the row, the
     * accept-default flag and the excluded field names.
     */
    @Override
    public void realm$injectObjectContext() {
        // The early return keeps a second call from replacing a state that is already set.
        // Otherwise the proxy would be rebound to whatever the context holds at that moment, which
        // after a clear may be nothing.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (UserColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmUser>(this);
        proxyState.setRealm$realm(context.a());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$userId() {
        // Every getter checks validity first so that a read on a closed or invalid Realm is caught
        // by that check before the row is touched. The value then comes from the row at the cached
        // column key.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userIdCol);
    }

    /**
     * userId is the primary key, so this setter never writes. During construction the incoming
     * value is dropped, because the key was already fixed when the row was created. Afterwards
     * every call ends in a RealmException, for example realmSet$userId("new") on a managed user.
     */
    @Override
    public void realmSet$userId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is the primary key field. If the object is managed, it cannot be updated.
        if (!proxyState.isUnderConstruction()) {
            // The validity check runs before the exception is thrown.
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'userId' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$emailAddress() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.emailAddressCol);
    }

    /**
     * Setters for nullable strings all follow this two-mode pattern. While the object is under
     * construction, writes go through the table with a trailing true flag, and only if default
     * values are accepted. Once managed, the setter checks validity and writes through the row. A
     * null value takes the setNull branch in either mode, which the schema allows because
     * emailAddress is declared not required.
     */
    @Override
    public void realmSet$emailAddress(String value) {
        // Construction mode covers assignments that run while the proxy is being built, before
        // setConstructionFinished.
        if (proxyState.isUnderConstruction()) {
            // When the context says default values are not accepted, assignments made during
            // construction are ignored and the row keeps its current contents. The JSON update
            // path and copyOrUpdate build proxies this way for existing rows, so the existing data
            // is not overwritten.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Construction-time writes address the table by column key and row index, not the Row
            // object's own setters. The final true argument is the one difference from the false
            // used by the bulk insert paths.
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.emailAddressCol, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.emailAddressCol, row$realm.getIndex(), value, true);
            return;
        }
        // Reached only after construction. Unlike construction mode, the validity check runs
        // before the write.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.emailAddressCol);
            return;
        }
        // Example: realmSet$emailAddress("a@b") on a managed user stores "a@b" in emailAddressCol
        // of the bound row. A later realmGet$emailAddress returns it from the row, not from the
        // inherited field.
        proxyState.getRow$realm().setString(columnInfo.emailAddressCol, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$firstName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.firstNameCol);
    }

    /**
     * Same two-mode pattern as the emailAddress setter, bound to firstNameCol. When copying one of
     * these setters for a new property, change the column key in all four write calls, or the
     * value lands in another column.
     */
    @Override
    public void realmSet$firstName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.firstNameCol, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.firstNameCol, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.firstNameCol);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.firstNameCol, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$lastName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lastNameCol);
    }

    /**
     * Uses the two-mode string pattern with lastNameCol. A null sets the column to null because
     * lastName is declared not required in the schema.
     */
    @Override
    public void realmSet$lastName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.lastNameCol, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.lastNameCol, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastNameCol);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.lastNameCol, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$fbUserId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fbUserIdCol);
    }

    /**
     * Uses the two-mode string pattern with fbUserIdCol. This column is a plain string and has no
     * link to the boolean fbSignUp column.
     */
    @Override
    public void realmSet$fbUserId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.fbUserIdCol, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.fbUserIdCol, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fbUserIdCol);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.fbUserIdCol, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$imageUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.imageUrlCol);
    }

    /**
     * Two-mode string pattern with imageUrlCol. The value is stored as given, and no format check
     * is done on this path.
     */
    @Override
    public void realmSet$imageUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.imageUrlCol, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.imageUrlCol, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imageUrlCol);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.imageUrlCol, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$qrCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.qrCodeCol);
    }

    @Override
    public void realmSet$qrCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.qrCodeCol, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.qrCodeCol, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.qrCodeCol);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.qrCodeCol, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$barCodeIdentifier() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.barCodeIdentifierCol);
    }

    /**
     * Two-mode string pattern with barCodeIdentifierCol. This column is distinct from qrCodeCol
     * even though both are written the same way.
     */
    @Override
    public void realmSet$barCodeIdentifier(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.barCodeIdentifierCol, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.barCodeIdentifierCol, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.barCodeIdentifierCol);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.barCodeIdentifierCol, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$birthday() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.birthdayCol);
    }

    /**
     * birthday is a string column, so whatever text the caller passes is stored unparsed. Null
     * clears it.
     */
    @Override
    public void realmSet$birthday(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.birthdayCol, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.birthdayCol, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.birthdayCol);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.birthdayCol, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$secondaryEmailAddress() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.secondaryEmailAddressCol);
    }

    @Override
    public void realmSet$secondaryEmailAddress(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.secondaryEmailAddressCol, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.secondaryEmailAddressCol, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.secondaryEmailAddressCol);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.secondaryEmailAddressCol, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$contactNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.contactNumberCol);
    }

    @Override
    public void realmSet$contactNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.contactNumberCol, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.contactNumberCol, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contactNumberCol);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.contactNumberCol, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$gender() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.genderCol);
    }

    /**
     * Two-mode string pattern with genderCol. Nothing restricts the value to a fixed set of
     * strings here.
     */
    @Override
    public void realmSet$gender(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.genderCol, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.genderCol, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.genderCol);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.genderCol, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$zipCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.zipCodeCol);
    }

    @Override
    public void realmSet$zipCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.zipCodeCol, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.zipCodeCol, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.zipCodeCol);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.zipCodeCol, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$favouriteLocations() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.favouriteLocationsCol);
    }

    /**
     * favouriteLocations is stored as one string column rather than a link list. Any structure
     * inside it is up to the caller.
     */
    @Override
    public void realmSet$favouriteLocations(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.favouriteLocationsCol, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.favouriteLocationsCol, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.favouriteLocationsCol);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.favouriteLocationsCol, value);
    }

    @Override
    public boolean realmGet$emailSubscription() {
        proxyState.getRealm$realm().checkIfValid();
        // Boolean getters read the column directly. The column is declared required, so the row
        // always holds true or false and no null case needs handling.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.emailSubscriptionCol);
    }

    /**
     * Boolean setters take a primitive, so there is no null branch. Otherwise they follow the same
     * construction-mode and managed-mode split as the string setters.
     */
    @Override
    public void realmSet$emailSubscription(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.emailSubscriptionCol, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.emailSubscriptionCol, value);
    }

    @Override
    public boolean realmGet$pushNotificationSubscription() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.pushNotificationSubscriptionCol);
    }

    @Override
    public void realmSet$pushNotificationSubscription(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.pushNotificationSubscriptionCol, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.pushNotificationSubscriptionCol, value);
    }

    @Override
    public boolean realmGet$fbSignUp() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.fbSignUpCol);
    }

    @Override
    public void realmSet$fbSignUp(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.fbSignUpCol, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.fbSignUpCol, value);
    }

    @Override
    public boolean realmGet$googleSignUp() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.googleSignUpCol);
    }

    @Override
    public void realmSet$googleSignUp(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.googleSignUpCol, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.googleSignUpCol, value);
    }

    @Override
    public boolean realmGet$emailVerified() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.emailVerifiedCol);
    }

    @Override
    public void realmSet$emailVerified(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.emailVerifiedCol, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.emailVerifiedCol, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$surveyAnswers() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.surveyAnswersCol);
    }

    /**
     * surveyAnswers is a nullable string column between the boolean ones. It uses the string
     * pattern with its setNull branch, unlike its boolean neighbours.
     */
    @Override
    public void realmSet$surveyAnswers(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.surveyAnswersCol, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.surveyAnswersCol, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.surveyAnswersCol);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.surveyAnswersCol, value);
    }

    @Override
    public boolean realmGet$migrationStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.migrationStatusCol);
    }

    /**
     * migrationStatus is a required boolean, so it cannot be cleared. Only true or false can be
     * written.
     */
    @Override
    public void realmSet$migrationStatus(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.migrationStatusCol, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.migrationStatusCol, value);
    }

    @Override
    public boolean realmGet$termsAndConditions() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.termsAndConditionsCol);
    }

    @Override
    public void realmSet$termsAndConditions(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.termsAndConditionsCol, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.termsAndConditionsCol, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$gcmRegId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.gcmRegIdCol);
    }

    /**
     * Two-mode string pattern with gcmRegIdCol. A null clears the stored value.
     */
    @Override
    public void realmSet$gcmRegId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.gcmRegIdCol, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.gcmRegIdCol, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.gcmRegIdCol);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.gcmRegIdCol, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$referralCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.referralCodeCol);
    }

    @Override
    public void realmSet$referralCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.referralCodeCol, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.referralCodeCol, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.referralCodeCol);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.referralCodeCol, value);
    }

    /**
     * Builds the RealmList over the row's link list on first use and keeps it in relationsList.
     * Repeated calls therefore return the same object.
     */
    @Override
    public RealmList<RealmUserRelation> realmGet$userRelations() {
        // The validity check runs even when the cached list is returned.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (relationsList != null) {
            return relationsList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.userRelationsCol);
            relationsList = new RealmList<RealmUserRelation>(RealmUserRelation.class, osList, proxyState.getRealm$realm());
            return relationsList;
        }
    }

    /**
     * Replaces the user's relations with the given list. In construction mode the call does
     * nothing if defaults are not accepted or if "userRelations" is in the excluded fields. An
     * unmanaged list is first rebuilt with each unmanaged element passed through copyToRealm,
     * while null and already managed elements are kept as they are. Unlike the scalar setters,
     * construction mode then falls through to the managed write below instead of returning.
     */
    @Override
    public void realmSet$userRelations(RealmList<RealmUserRelation> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The JSON object path puts "userRelations" in the excluded fields whenever the JSON
            // carries that key, because it fills the list itself from the array afterwards.
            // Skipping it here stops the construction-time assignment from being written first.
            if (proxyState.getExcludeFields$realm().contains("userRelations")) {
                return;
            }
            // Only unmanaged lists need converting; a managed list already holds managed objects.
            // The cast to Realm requires the proxy's Realm to be a Realm instance, otherwise it
            // throws ClassCastException.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmUserRelation> original = value;
                value = new RealmList<RealmUserRelation>();
                for (RealmUserRelation item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // Unmanaged elements are copied in one by one. The resulting managed
                        // copies, not the originals, are linked below.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // The row's link list is read fresh here; the cached relationsList is not used.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.userRelationsCol);
        // When both lists have the same length, each slot is overwritten in place. Example: the
        // row links 3 relations and value has 3, so slots 0, 1 and 2 are replaced. If value has 2,
        // the row's list is emptied and the 2 are appended.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int i = 0;
            for (RealmUserRelation linkedObject : value) {
                // Each element must pass checkValidObject before its row index is taken. An
                // element that fails that check does not get linked.
                proxyState.checkValidObject(linkedObject);
                // Links by the element's row index, which is read through its own proxy state.
                // Each element must therefore be a RealmObjectProxy, or the cast throws.
                osList.setRow(i++, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // The row's links are removed before value is checked, so passing null leaves the user
            // with an empty list rather than the previous one.
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (RealmUserRelation linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy-caching approach as realmGet$userRelations, stored in tokensList and built over
     * userTokensCol.
     */
    @Override
    public RealmList<RealmUserToken> realmGet$userTokens() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (tokensList != null) {
            return tokensList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.userTokensCol);
            tokensList = new RealmList<RealmUserToken>(RealmUserToken.class, osList, proxyState.getRealm$realm());
            return tokensList;
        }
    }

    /**
     * Token counterpart of realmSet$userRelations. It has the same construction-mode exits, the
     * same copyToRealm conversion of unmanaged elements, and the same choice between in-place
     * overwrite and clear-and-append.
     */
    @Override
    public void realmSet$userTokens(RealmList<RealmUserToken> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The JSON object path excludes "userTokens" when its JSON has that key, and then
            // fills the list from the array itself.
            if (proxyState.getExcludeFields$realm().contains("userTokens")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmUserToken> original = value;
                value = new RealmList<RealmUserToken>();
                for (RealmUserToken item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.userTokensCol);
        // Equal lengths lead to per-slot setRow. Different lengths, or a null value, lead to
        // removeAll followed by appends. For example, 0 existing tokens and 2 new ones take the
        // append path.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int i = 0;
            for (RealmUserToken linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i++, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Emptying happens before the null check, so null means no tokens afterwards.
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (RealmUserToken linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$loyaltyAccountNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.loyaltyAccountNumberCol);
    }

    /**
     * Two-mode string pattern with loyaltyAccountNumberCol. Null clears the column.
     */
    @Override
    public void realmSet$loyaltyAccountNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.loyaltyAccountNumberCol, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.loyaltyAccountNumberCol, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.loyaltyAccountNumberCol);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.loyaltyAccountNumberCol, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$externalId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.externalIdCol);
    }

    /**
     * The last string property follows the same two-mode pattern, bound to externalIdCol.
     */
    @Override
    public void realmSet$externalId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.externalIdCol, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.externalIdCol, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.externalIdCol);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.externalIdCol, value);
    }

    /**
     * Returns the schema built once at class initialisation, so every caller gets the same
     * OsObjectSchemaInfo instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return objectSchemaInfo;
    }

    /**
     * Built when the class is initialised, after the FIELD_NAMES static block above has already
     * run.
     */
    private static final OsObjectSchemaInfo objectSchemaInfo = buildSchemaInfo();

    // Property flags are passed in the order: primary key, indexed, required.
    private static OsObjectSchemaInfo buildSchemaInfo() {
        // The 28 given to the builder equals the 26 addPersistedProperty calls plus the 2
        // addPersistedLinkProperty calls below. The zero is the builder's second count, for which
        // nothing is added here.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmUser", 28, 0);
        // userId is flagged as primary key and indexed but not required. A null key is therefore
        // legal, which is why the key lookups in this class switch to findFirstNull when the key
        // is null.
        builder.addPersistedProperty("userId", RealmFieldType.STRING, true, true, false);
        // Plain string properties are neither key nor indexed nor required, so every setter and
        // insert path is allowed to store null in them.
        builder.addPersistedProperty("emailAddress", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("firstName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lastName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("fbUserId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("imageUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("qrCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("barCodeIdentifier", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("birthday", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("secondaryEmailAddress", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("contactNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("gender", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("zipCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("favouriteLocations", RealmFieldType.STRING, false, false, false);
        // Each boolean is flagged required. This is why the JSON paths throw
        // IllegalArgumentException on a JSON null for these keys instead of storing it.
        builder.addPersistedProperty("emailSubscription", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("pushNotificationSubscription", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("fbSignUp", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("googleSignUp", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("emailVerified", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("surveyAnswers", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("migrationStatus", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("termsAndConditions", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("gcmRegId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("referralCode", RealmFieldType.STRING, false, false, false);
        // Declares a list of links to objects of the "RealmUserRelation" schema. The class name
        // string must match that model's schema name.
        builder.addPersistedLinkProperty("userRelations", RealmFieldType.LIST, "RealmUserRelation");
        // Declares the token link list against the "RealmUserToken" schema in the same way.
        builder.addPersistedLinkProperty("userTokens", RealmFieldType.LIST, "RealmUserToken");
        builder.addPersistedProperty("loyaltyAccountNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("externalId", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared unmodifiable name list in schema order. Trying to change it throws
     * UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Returns the schema class name used throughout this proxy; it matches the name given to the
     * schema builder.
     */
    public static String getSimpleClassName() {
        return "RealmUser";
    }

    /**
     * Creates column info for a given schema. The schema must contain a "RealmUser" object with
     * all 28 properties.
     */
    public static UserColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UserColumnInfo(schemaInfo);
    }

    /**
     * Creates or updates a managed user from a JSONObject. With update set, it looks for an
     * existing row by userId and binds a proxy to it with default values not accepted. Otherwise,
     * or when no row matches, a new object is made with the key from the JSON. Keys absent from
     * the JSON leave the field untouched, and explicit nulls clear it, except for the booleans,
     * where null throws. List keys replace the whole list with elements built by the related
     * proxies using the same update flag.
     */
    public static RealmUser createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Holds at most the two list property names. A name listed here is not written while the
        // new object is constructed, because the arrays are applied below instead.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("userRelations")) {
            excludeFields.add("userRelations");
        }
        if (json.has("userTokens")) {
            excludeFields.add("userTokens");
        }
        RealmUserRealmProxy obj = null;
        if (update) {
            Table table = realm.v(RealmUser.class);
            UserColumnInfo columnInfo = (UserColumnInfo) realm.getSchema().d(RealmUser.class);
            long pkColumnIndex = columnInfo.userIdCol;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is missing. So an update call whose JSON
            // has no userId searches for the row whose key is null, before the missing-key check
            // below can reject it.
            if (json.isNull("userId")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("userId"));
            }
            // A match means the existing row is reused: its proxy is built while the object
            // context points at that row.
            if (rowIndex != Table.NO_MATCH) {
                // The context is set just for the proxy constructor to read through
                // realm$injectObjectContext. The finally clears it even if construction throws, so
                // the next proxy built does not pick up this row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().d(RealmUser.class), false, Collections.<String> emptyList());
                    obj = new io.realm.RealmUserRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // obj is still null when update was false or no row carried the key.
        if (obj == null) {
            // This uses has, not isNull: a missing userId is rejected, while an explicit JSON null
            // is accepted as a null key.
            if (!json.has("userId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'userId'.");
            }
            if (json.isNull("userId")) {
                obj = (RealmUserRealmProxy) realm.s(RealmUser.class, null, true, excludeFields);
            } else {
                obj = (RealmUserRealmProxy) realm.s(RealmUser.class, json.getString("userId"), true, excludeFields);
            }
        }
        // The has-then-isNull pattern gives three cases: a missing key leaves the column as it is,
        // JSON null stores null, and any other value is read with getString and stored.
        if (json.has("emailAddress")) {
            if (json.isNull("emailAddress")) {
                obj.realmSet$emailAddress(null);
            } else {
                obj.realmSet$emailAddress((String) json.getString("emailAddress"));
            }
        }
        if (json.has("firstName")) {
            if (json.isNull("firstName")) {
                obj.realmSet$firstName(null);
            } else {
                obj.realmSet$firstName((String) json.getString("firstName"));
            }
        }
        if (json.has("lastName")) {
            if (json.isNull("lastName")) {
                obj.realmSet$lastName(null);
            } else {
                obj.realmSet$lastName((String) json.getString("lastName"));
            }
        }
        if (json.has("fbUserId")) {
            if (json.isNull("fbUserId")) {
                obj.realmSet$fbUserId(null);
            } else {
                obj.realmSet$fbUserId((String) json.getString("fbUserId"));
            }
        }
        if (json.has("imageUrl")) {
            if (json.isNull("imageUrl")) {
                obj.realmSet$imageUrl(null);
            } else {
                obj.realmSet$imageUrl((String) json.getString("imageUrl"));
            }
        }
        if (json.has("qrCode")) {
            if (json.isNull("qrCode")) {
                obj.realmSet$qrCode(null);
            } else {
                obj.realmSet$qrCode((String) json.getString("qrCode"));
            }
        }
        if (json.has("barCodeIdentifier")) {
            if (json.isNull("barCodeIdentifier")) {
                obj.realmSet$barCodeIdentifier(null);
            } else {
                obj.realmSet$barCodeIdentifier((String) json.getString("barCodeIdentifier"));
            }
        }
        if (json.has("birthday")) {
            if (json.isNull("birthday")) {
                obj.realmSet$birthday(null);
            } else {
                obj.realmSet$birthday((String) json.getString("birthday"));
            }
        }
        if (json.has("secondaryEmailAddress")) {
            if (json.isNull("secondaryEmailAddress")) {
                obj.realmSet$secondaryEmailAddress(null);
            } else {
                obj.realmSet$secondaryEmailAddress((String) json.getString("secondaryEmailAddress"));
            }
        }
        if (json.has("contactNumber")) {
            if (json.isNull("contactNumber")) {
                obj.realmSet$contactNumber(null);
            } else {
                obj.realmSet$contactNumber((String) json.getString("contactNumber"));
            }
        }
        if (json.has("gender")) {
            if (json.isNull("gender")) {
                obj.realmSet$gender(null);
            } else {
                obj.realmSet$gender((String) json.getString("gender"));
            }
        }
        if (json.has("zipCode")) {
            if (json.isNull("zipCode")) {
                obj.realmSet$zipCode(null);
            } else {
                obj.realmSet$zipCode((String) json.getString("zipCode"));
            }
        }
        if (json.has("favouriteLocations")) {
            if (json.isNull("favouriteLocations")) {
                obj.realmSet$favouriteLocations(null);
            } else {
                obj.realmSet$favouriteLocations((String) json.getString("favouriteLocations"));
            }
        }
        // A JSON null for a required boolean aborts the whole call. Any properties handled before
        // this point have already been written to obj when the exception leaves.
        if (json.has("emailSubscription")) {
            if (json.isNull("emailSubscription")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'emailSubscription' to null.");
            } else {
                // getBoolean accepts a JSON boolean or the strings "true" or "false" in any case,
                // and throws JSONException for anything else.
                obj.realmSet$emailSubscription((boolean) json.getBoolean("emailSubscription"));
            }
        }
        if (json.has("pushNotificationSubscription")) {
            if (json.isNull("pushNotificationSubscription")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pushNotificationSubscription' to null.");
            } else {
                obj.realmSet$pushNotificationSubscription((boolean) json.getBoolean("pushNotificationSubscription"));
            }
        }
        if (json.has("fbSignUp")) {
            if (json.isNull("fbSignUp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fbSignUp' to null.");
            } else {
                obj.realmSet$fbSignUp((boolean) json.getBoolean("fbSignUp"));
            }
        }
        if (json.has("googleSignUp")) {
            if (json.isNull("googleSignUp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'googleSignUp' to null.");
            } else {
                obj.realmSet$googleSignUp((boolean) json.getBoolean("googleSignUp"));
            }
        }
        if (json.has("emailVerified")) {
            if (json.isNull("emailVerified")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'emailVerified' to null.");
            } else {
                obj.realmSet$emailVerified((boolean) json.getBoolean("emailVerified"));
            }
        }
        if (json.has("surveyAnswers")) {
            if (json.isNull("surveyAnswers")) {
                obj.realmSet$surveyAnswers(null);
            } else {
                obj.realmSet$surveyAnswers((String) json.getString("surveyAnswers"));
            }
        }
        if (json.has("migrationStatus")) {
            if (json.isNull("migrationStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'migrationStatus' to null.");
            } else {
                obj.realmSet$migrationStatus((boolean) json.getBoolean("migrationStatus"));
            }
        }
        if (json.has("termsAndConditions")) {
            if (json.isNull("termsAndConditions")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'termsAndConditions' to null.");
            } else {
                obj.realmSet$termsAndConditions((boolean) json.getBoolean("termsAndConditions"));
            }
        }
        if (json.has("gcmRegId")) {
            if (json.isNull("gcmRegId")) {
                obj.realmSet$gcmRegId(null);
            } else {
                obj.realmSet$gcmRegId((String) json.getString("gcmRegId"));
            }
        }
        if (json.has("referralCode")) {
            if (json.isNull("referralCode")) {
                obj.realmSet$referralCode(null);
            } else {
                obj.realmSet$referralCode((String) json.getString("referralCode"));
            }
        }
        // A JSON null for userRelations goes through the setter, which empties the list. An array
        // replaces the contents.
        if (json.has("userRelations")) {
            if (json.isNull("userRelations")) {
                obj.realmSet$userRelations(null);
            } else {
                // The existing links are cleared first, so the array fully replaces the list and
                // is not merged into it. Each realmGet$userRelations call in the loop returns the
                // same cached list.
                obj.realmGet$userRelations().clear();
                JSONArray array = json.getJSONArray("userRelations");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element becomes a managed relation through the relation proxy
                    // with the same update flag. With update set, an element whose key already
                    // exists may update that row instead of adding a new one.
                    RealmUserRelation item = RealmUserRelationRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$userRelations().add(item);
                }
            }
        }
        if (json.has("userTokens")) {
            if (json.isNull("userTokens")) {
                obj.realmSet$userTokens(null);
            } else {
                // The token list is cleared and refilled from the array in the same way as the
                // relations.
                obj.realmGet$userTokens().clear();
                JSONArray array = json.getJSONArray("userTokens");
                for (int i = 0; i < array.length(); i++) {
                    RealmUserToken item = RealmUserTokenRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$userTokens().add(item);
                }
            }
        }
        if (json.has("loyaltyAccountNumber")) {
            if (json.isNull("loyaltyAccountNumber")) {
                obj.realmSet$loyaltyAccountNumber(null);
            } else {
                obj.realmSet$loyaltyAccountNumber((String) json.getString("loyaltyAccountNumber"));
            }
        }
        if (json.has("externalId")) {
            if (json.isNull("externalId")) {
                obj.realmSet$externalId(null);
            } else {
                obj.realmSet$externalId((String) json.getString("externalId"));
            }
        }
        // The returned object is the proxy, managed by realm. Every value set above has already
        // been written through its setters.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain unmanaged RealmUser, then hands it to
     * realm.copyToRealm. Because obj is not a proxy, the setters called here are the model class's
     * own and nothing reaches the Realm until the final copy. Unknown names are skipped, and a
     * missing userId is only detected once the whole object has been read.
     */
    @TargetApi(11)
    public static RealmUser createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final RealmUser obj = new RealmUser();
        // Records whether the userId name appeared at all. The value itself may be null and still
        // count.
        boolean hasDataField = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("userId")) {
                // Peeking lets the code tell a JSON null apart from a value without consuming
                // either.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$userId((String) reader.nextString());
                } else {
                    // The null token has to be consumed explicitly; otherwise the next nextName
                    // would find it still pending and fail.
                    reader.skipValue();
                    obj.realmSet$userId(null);
                }
                // The flag is set for both the value and the null branch, so {"userId": null}
                // passes the final check and {} does not.
                hasDataField = true;
            } else if (name.equals("emailAddress")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$emailAddress((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$emailAddress(null);
                }
            } else if (name.equals("firstName")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$firstName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$firstName(null);
                }
            } else if (name.equals("lastName")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$lastName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$lastName(null);
                }
            } else if (name.equals("fbUserId")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$fbUserId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$fbUserId(null);
                }
            } else if (name.equals("imageUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$imageUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$imageUrl(null);
                }
            } else if (name.equals("qrCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$qrCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$qrCode(null);
                }
            } else if (name.equals("barCodeIdentifier")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$barCodeIdentifier((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$barCodeIdentifier(null);
                }
            } else if (name.equals("birthday")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$birthday((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$birthday(null);
                }
            } else if (name.equals("secondaryEmailAddress")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$secondaryEmailAddress((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$secondaryEmailAddress(null);
                }
            } else if (name.equals("contactNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$contactNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$contactNumber(null);
                }
            } else if (name.equals("gender")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$gender((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$gender(null);
                }
            } else if (name.equals("zipCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$zipCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$zipCode(null);
                }
            } else if (name.equals("favouriteLocations")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$favouriteLocations((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$favouriteLocations(null);
                }
            } else if (name.equals("emailSubscription")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$emailSubscription((boolean) reader.nextBoolean());
                } else {
                    // The null is consumed before throwing, which leaves the reader positioned on
                    // the next name if the caller catches the exception.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'emailSubscription' to null.");
                }
            } else if (name.equals("pushNotificationSubscription")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$pushNotificationSubscription((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pushNotificationSubscription' to null.");
                }
            } else if (name.equals("fbSignUp")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$fbSignUp((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fbSignUp' to null.");
                }
            } else if (name.equals("googleSignUp")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$googleSignUp((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'googleSignUp' to null.");
                }
            } else if (name.equals("emailVerified")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$emailVerified((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'emailVerified' to null.");
                }
            } else if (name.equals("surveyAnswers")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$surveyAnswers((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$surveyAnswers(null);
                }
            } else if (name.equals("migrationStatus")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$migrationStatus((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'migrationStatus' to null.");
                }
            } else if (name.equals("termsAndConditions")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$termsAndConditions((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'termsAndConditions' to null.");
                }
            } else if (name.equals("gcmRegId")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$gcmRegId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$gcmRegId(null);
                }
            } else if (name.equals("referralCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$referralCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$referralCode(null);
                }
            } else if (name.equals("userRelations")) {
                // A JSON null for the list stores null on the unmanaged object. A later
                // copyToRealm decides what that means for the managed row.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$userRelations(null);
                } else {
                    // A fresh unmanaged list is installed before the array is read, so the loop
                    // can append to whatever realmGet$userRelations returns.
                    obj.realmSet$userRelations(new RealmList<RealmUserRelation>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each call to the relation proxy's stream reader consumes exactly one
                        // element object from the open array and returns a managed relation.
                        RealmUserRelation item = RealmUserRelationRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$userRelations().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("userTokens")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$userTokens(null);
                } else {
                    // Tokens are read the same way: an empty list is installed, then each array
                    // element is parsed by the token proxy's stream reader.
                    obj.realmSet$userTokens(new RealmList<RealmUserToken>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmUserToken item = RealmUserTokenRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$userTokens().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("loyaltyAccountNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$loyaltyAccountNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$loyaltyAccountNumber(null);
                }
            } else if (name.equals("externalId")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$externalId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$externalId(null);
                }
            } else {
                // skipValue discards a whole value, nested objects and arrays included, so unknown
                // keys of any shape are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check comes after endObject, so the reader has consumed the whole object even when
        // the call then fails.
        if (!hasDataField) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'userId'.");
        }
        // Only here does the parsed object enter the Realm. Any failure in that copy leaves the
        // stream already advanced past this object.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed RealmUser for the given object. A proxy of a Realm at the same path is
     * returned as is. Otherwise the cache is consulted, and with update set an existing row with
     * the same userId is bound to a new proxy and overwritten field by field through update. With
     * no such row, or without update, a new row is made through copy.
     */
    public static RealmUser copyOrUpdate(Realm realm, RealmUser object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // When the a fields of the two Realms differ, the method throws the cross-thread
                // IllegalArgumentException before comparing paths.
                if (otherRealm.a != realm.a) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this Realm, so it is returned
                // without copying.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by the source object. Example: if one unmanaged relation appears
        // twice in a list, the second lookup returns the managed object made for the first.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmUser) cachedRealmObject;
        }
        RealmUser realmObject = null;
        // canUpdate starts as the caller's update flag and drops to false when no row has the key,
        // so the final branch picks copy instead of update.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.v(RealmUser.class);
            long pkColumnIndex = ((UserColumnInfo) realm.getSchema().d(RealmUser.class)).userIdCol;
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = object.realmGet$userId();
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().d(RealmUser.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.RealmUserRealmProxy();
                    // The proxy is cached before update runs, so a related object that points back
                    // to this user during the update resolves to this same proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Clearing in finally keeps the row binding from leaking into proxies built
                    // later, even if construction throws.
                    objectContext.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed user with newObject's userId and copies every other property onto it.
     * Strings and booleans go through the proxy setters. Each list is cleared and refilled, using
     * cached managed objects where present and copyOrUpdate with the same update flag for the
     * rest. A null source list leaves the new object's list as it was created.
     */
    public static RealmUser copy(Realm realm, RealmUser newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmUser) cachedRealmObject;
        }
        // The key is supplied when the object is created, because realmSet$userId refuses any
        // later change.
        RealmUser realmObject = realm.s(RealmUser.class, newObject.realmGet$userId(), false, Collections.<String>emptyList());
        // Caching right after creation, before the lists are walked, lets a relation that leads
        // back to this user reuse this object instead of creating a second row with the same key.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.realmSet$emailAddress(newObject.realmGet$emailAddress());
        realmObject.realmSet$firstName(newObject.realmGet$firstName());
        realmObject.realmSet$lastName(newObject.realmGet$lastName());
        realmObject.realmSet$fbUserId(newObject.realmGet$fbUserId());
        realmObject.realmSet$imageUrl(newObject.realmGet$imageUrl());
        realmObject.realmSet$qrCode(newObject.realmGet$qrCode());
        realmObject.realmSet$barCodeIdentifier(newObject.realmGet$barCodeIdentifier());
        realmObject.realmSet$birthday(newObject.realmGet$birthday());
        realmObject.realmSet$secondaryEmailAddress(newObject.realmGet$secondaryEmailAddress());
        realmObject.realmSet$contactNumber(newObject.realmGet$contactNumber());
        realmObject.realmSet$gender(newObject.realmGet$gender());
        realmObject.realmSet$zipCode(newObject.realmGet$zipCode());
        realmObject.realmSet$favouriteLocations(newObject.realmGet$favouriteLocations());
        realmObject.realmSet$emailSubscription(newObject.realmGet$emailSubscription());
        realmObject.realmSet$pushNotificationSubscription(newObject.realmGet$pushNotificationSubscription());
        realmObject.realmSet$fbSignUp(newObject.realmGet$fbSignUp());
        realmObject.realmSet$googleSignUp(newObject.realmGet$googleSignUp());
        realmObject.realmSet$emailVerified(newObject.realmGet$emailVerified());
        realmObject.realmSet$surveyAnswers(newObject.realmGet$surveyAnswers());
        realmObject.realmSet$migrationStatus(newObject.realmGet$migrationStatus());
        realmObject.realmSet$termsAndConditions(newObject.realmGet$termsAndConditions());
        realmObject.realmSet$gcmRegId(newObject.realmGet$gcmRegId());
        realmObject.realmSet$referralCode(newObject.realmGet$referralCode());

        RealmList<RealmUserRelation> userRelationsList = newObject.realmGet$userRelations();
        if (userRelationsList != null) {
            RealmList<RealmUserRelation> userRelationsRealmList = realmObject.realmGet$userRelations();
            // The freshly created list is cleared before filling, so the result holds exactly the
            // source elements in source order.
            userRelationsRealmList.clear();
            for (int i = 0; i < userRelationsList.size(); i++) {
                RealmUserRelation userRelationsItem = userRelationsList.get(i);
                RealmUserRelation cacheuserRelations = (RealmUserRelation) cache.get(userRelationsItem);
                if (cacheuserRelations != null) {
                    userRelationsRealmList.add(cacheuserRelations);
                } else {
                    // Uncached elements are routed through the relation proxy's copyOrUpdate,
                    // which adds them to the shared cache for later reuse.
                    userRelationsRealmList.add(RealmUserRelationRealmProxy.copyOrUpdate(realm, userRelationsItem, update, cache));
                }
            }
        }

        RealmList<RealmUserToken> userTokensList = newObject.realmGet$userTokens();
        if (userTokensList != null) {
            RealmList<RealmUserToken> userTokensRealmList = realmObject.realmGet$userTokens();
            userTokensRealmList.clear();
            for (int i = 0; i < userTokensList.size(); i++) {
                RealmUserToken userTokensItem = userTokensList.get(i);
                RealmUserToken cacheuserTokens = (RealmUserToken) cache.get(userTokensItem);
                if (cacheuserTokens != null) {
                    userTokensRealmList.add(cacheuserTokens);
                } else {
                    // Tokens follow the same route through the token proxy, sharing the cache and
                    // the update flag.
                    userTokensRealmList.add(RealmUserTokenRealmProxy.copyOrUpdate(realm, userTokensItem, update, cache));
                }
            }
        }

        realmObject.realmSet$loyaltyAccountNumber(newObject.realmGet$loyaltyAccountNumber());
        realmObject.realmSet$externalId(newObject.realmGet$externalId());
        return realmObject;
    }

    /**
     * Writes one user straight to the table through native calls and returns its row index. A
     * proxy already in a Realm at the same path just returns its existing row. An existing row
     * with the same userId is sent to Table.throwDuplicatePrimaryKeyException rather than reused,
     * which is the key difference from insertOrUpdate. The new row is cached before the link lists
     * are written, so children that refer back resolve to it.
     */
    public static long insert(Realm realm, RealmUser object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.v(RealmUser.class);
        // The native pointer is read once and reused for every column write below, avoiding a
        // per-call lookup.
        long tableNativePtr = table.getNativePtr();
        UserColumnInfo columnInfo = (UserColumnInfo) realm.getSchema().d(RealmUser.class);
        long pkColumnIndex = columnInfo.userIdCol;
        String primaryKeyValue = ((RealmUserRealmProxyInterface) object).realmGet$userId();
        long rowIndex = Table.NO_MATCH;
        // A null key is searched with nativeFindFirstNull, since the key column allows null and
        // string matching cannot find it.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // No match, so a row is created already holding the key value. Example: inserting
            // users with keys "u1" and "u2" gives two rows, while a second "u1" goes to the
            // duplicate branch instead.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache maps the source object to its row index. Later items that reference this
        // object, including its own children, link to this row instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$emailAddress = ((RealmUserRealmProxyInterface) object).realmGet$emailAddress();
        // A null string is simply not written. The row was just created, so the column keeps its
        // initial value rather than being explicitly set to null.
        if (realmGet$emailAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailAddressCol, rowIndex, realmGet$emailAddress, false);
        }
        String realmGet$firstName = ((RealmUserRealmProxyInterface) object).realmGet$firstName();
        if (realmGet$firstName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstNameCol, rowIndex, realmGet$firstName, false);
        }
        String realmGet$lastName = ((RealmUserRealmProxyInterface) object).realmGet$lastName();
        if (realmGet$lastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastNameCol, rowIndex, realmGet$lastName, false);
        }
        String realmGet$fbUserId = ((RealmUserRealmProxyInterface) object).realmGet$fbUserId();
        if (realmGet$fbUserId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fbUserIdCol, rowIndex, realmGet$fbUserId, false);
        }
        String realmGet$imageUrl = ((RealmUserRealmProxyInterface) object).realmGet$imageUrl();
        if (realmGet$imageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageUrlCol, rowIndex, realmGet$imageUrl, false);
        }
        String realmGet$qrCode = ((RealmUserRealmProxyInterface) object).realmGet$qrCode();
        if (realmGet$qrCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.qrCodeCol, rowIndex, realmGet$qrCode, false);
        }
        String realmGet$barCodeIdentifier = ((RealmUserRealmProxyInterface) object).realmGet$barCodeIdentifier();
        if (realmGet$barCodeIdentifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.barCodeIdentifierCol, rowIndex, realmGet$barCodeIdentifier, false);
        }
        String realmGet$birthday = ((RealmUserRealmProxyInterface) object).realmGet$birthday();
        if (realmGet$birthday != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.birthdayCol, rowIndex, realmGet$birthday, false);
        }
        String realmGet$secondaryEmailAddress = ((RealmUserRealmProxyInterface) object).realmGet$secondaryEmailAddress();
        if (realmGet$secondaryEmailAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.secondaryEmailAddressCol, rowIndex, realmGet$secondaryEmailAddress, false);
        }
        String realmGet$contactNumber = ((RealmUserRealmProxyInterface) object).realmGet$contactNumber();
        if (realmGet$contactNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contactNumberCol, rowIndex, realmGet$contactNumber, false);
        }
        String realmGet$gender = ((RealmUserRealmProxyInterface) object).realmGet$gender();
        if (realmGet$gender != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.genderCol, rowIndex, realmGet$gender, false);
        }
        String realmGet$zipCode = ((RealmUserRealmProxyInterface) object).realmGet$zipCode();
        if (realmGet$zipCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.zipCodeCol, rowIndex, realmGet$zipCode, false);
        }
        String realmGet$favouriteLocations = ((RealmUserRealmProxyInterface) object).realmGet$favouriteLocations();
        if (realmGet$favouriteLocations != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.favouriteLocationsCol, rowIndex, realmGet$favouriteLocations, false);
        }
        // The booleans are always written, since a primitive getter has no null case to skip.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.emailSubscriptionCol, rowIndex, ((RealmUserRealmProxyInterface) object).realmGet$emailSubscription(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.pushNotificationSubscriptionCol, rowIndex, ((RealmUserRealmProxyInterface) object).realmGet$pushNotificationSubscription(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.fbSignUpCol, rowIndex, ((RealmUserRealmProxyInterface) object).realmGet$fbSignUp(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.googleSignUpCol, rowIndex, ((RealmUserRealmProxyInterface) object).realmGet$googleSignUp(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.emailVerifiedCol, rowIndex, ((RealmUserRealmProxyInterface) object).realmGet$emailVerified(), false);
        String realmGet$surveyAnswers = ((RealmUserRealmProxyInterface) object).realmGet$surveyAnswers();
        if (realmGet$surveyAnswers != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.surveyAnswersCol, rowIndex, realmGet$surveyAnswers, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.migrationStatusCol, rowIndex, ((RealmUserRealmProxyInterface) object).realmGet$migrationStatus(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.termsAndConditionsCol, rowIndex, ((RealmUserRealmProxyInterface) object).realmGet$termsAndConditions(), false);
        String realmGet$gcmRegId = ((RealmUserRealmProxyInterface) object).realmGet$gcmRegId();
        if (realmGet$gcmRegId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.gcmRegIdCol, rowIndex, realmGet$gcmRegId, false);
        }
        String realmGet$referralCode = ((RealmUserRealmProxyInterface) object).realmGet$referralCode();
        if (realmGet$referralCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.referralCodeCol, rowIndex, realmGet$referralCode, false);
        }

        RealmList<RealmUserRelation> userRelationsList = ((RealmUserRealmProxyInterface) object).realmGet$userRelations();
        if (userRelationsList != null) {
            // The link list belongs to the newly created row, so it only ever needs appending
            // here.
            OsList userRelationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.userRelationsCol);
            for (RealmUserRelation userRelationsItem : userRelationsList) {
                Long cacheItemIndexuserRelations = cache.get(userRelationsItem);
                if (cacheItemIndexuserRelations == null) {
                    // An element not already cached is inserted through the relation proxy's
                    // insert. Its returned row index is then linked and, through that call,
                    // cached.
                    cacheItemIndexuserRelations = RealmUserRelationRealmProxy.insert(realm, userRelationsItem, cache);
                }
                userRelationsOsList.addRow(cacheItemIndexuserRelations);
            }
        }

        RealmList<RealmUserToken> userTokensList = ((RealmUserRealmProxyInterface) object).realmGet$userTokens();
        if (userTokensList != null) {
            OsList userTokensOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.userTokensCol);
            for (RealmUserToken userTokensItem : userTokensList) {
                Long cacheItemIndexuserTokens = cache.get(userTokensItem);
                if (cacheItemIndexuserTokens == null) {
                    // Tokens not yet cached are inserted through the token proxy. Their row
                    // indexes are appended in source order.
                    cacheItemIndexuserTokens = RealmUserTokenRealmProxy.insert(realm, userTokensItem, cache);
                }
                userTokensOsList.addRow(cacheItemIndexuserTokens);
            }
        }

        String realmGet$loyaltyAccountNumber = ((RealmUserRealmProxyInterface) object).realmGet$loyaltyAccountNumber();
        if (realmGet$loyaltyAccountNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.loyaltyAccountNumberCol, rowIndex, realmGet$loyaltyAccountNumber, false);
        }
        String realmGet$externalId = ((RealmUserRealmProxyInterface) object).realmGet$externalId();
        if (realmGet$externalId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externalIdCol, rowIndex, realmGet$externalId, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, native pointer, column info and key column are resolved once
     * for the whole iterator. Objects already in the cache are skipped, and managed objects of the
     * same Realm path are only recorded. Each remaining object gets the same treatment as single
     * insert, including the duplicate-key branch. Every element must be a RealmUser, or the cast
     * in the loop throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.v(RealmUser.class);
        long tableNativePtr = table.getNativePtr();
        UserColumnInfo columnInfo = (UserColumnInfo) realm.getSchema().d(RealmUser.class);
        long pkColumnIndex = columnInfo.userIdCol;
        RealmUser object = null;
        while (objects.hasNext()) {
            object = (RealmUser) objects.next();
            // Skips objects met earlier in this iterator or already inserted as a child of another
            // object. This prevents a second insert that would hit the duplicate-key branch.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of the same Realm path gets its existing row index cached
                    // and nothing is written. Objects later in the iterator that link to it
                    // therefore find its row.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            String primaryKeyValue = ((RealmUserRealmProxyInterface) object).realmGet$userId();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                // Bulk insert has the same duplicate rule as single insert: an existing key row
                // goes to throwDuplicatePrimaryKeyException.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$emailAddress = ((RealmUserRealmProxyInterface) object).realmGet$emailAddress();
            if (realmGet$emailAddress != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.emailAddressCol, rowIndex, realmGet$emailAddress, false);
            }
            String realmGet$firstName = ((RealmUserRealmProxyInterface) object).realmGet$firstName();
            if (realmGet$firstName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.firstNameCol, rowIndex, realmGet$firstName, false);
            }
            String realmGet$lastName = ((RealmUserRealmProxyInterface) object).realmGet$lastName();
            if (realmGet$lastName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastNameCol, rowIndex, realmGet$lastName, false);
            }
            String realmGet$fbUserId = ((RealmUserRealmProxyInterface) object).realmGet$fbUserId();
            if (realmGet$fbUserId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fbUserIdCol, rowIndex, realmGet$fbUserId, false);
            }
            String realmGet$imageUrl = ((RealmUserRealmProxyInterface) object).realmGet$imageUrl();
            if (realmGet$imageUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imageUrlCol, rowIndex, realmGet$imageUrl, false);
            }
            String realmGet$qrCode = ((RealmUserRealmProxyInterface) object).realmGet$qrCode();
            if (realmGet$qrCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.qrCodeCol, rowIndex, realmGet$qrCode, false);
            }
            String realmGet$barCodeIdentifier = ((RealmUserRealmProxyInterface) object).realmGet$barCodeIdentifier();
            if (realmGet$barCodeIdentifier != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.barCodeIdentifierCol, rowIndex, realmGet$barCodeIdentifier, false);
            }
            String realmGet$birthday = ((RealmUserRealmProxyInterface) object).realmGet$birthday();
            if (realmGet$birthday != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.birthdayCol, rowIndex, realmGet$birthday, false);
            }
            String realmGet$secondaryEmailAddress = ((RealmUserRealmProxyInterface) object).realmGet$secondaryEmailAddress();
            if (realmGet$secondaryEmailAddress != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.secondaryEmailAddressCol, rowIndex, realmGet$secondaryEmailAddress, false);
            }
            String realmGet$contactNumber = ((RealmUserRealmProxyInterface) object).realmGet$contactNumber();
            if (realmGet$contactNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contactNumberCol, rowIndex, realmGet$contactNumber, false);
            }
            String realmGet$gender = ((RealmUserRealmProxyInterface) object).realmGet$gender();
            if (realmGet$gender != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.genderCol, rowIndex, realmGet$gender, false);
            }
            String realmGet$zipCode = ((RealmUserRealmProxyInterface) object).realmGet$zipCode();
            if (realmGet$zipCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.zipCodeCol, rowIndex, realmGet$zipCode, false);
            }
            String realmGet$favouriteLocations = ((RealmUserRealmProxyInterface) object).realmGet$favouriteLocations();
            if (realmGet$favouriteLocations != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.favouriteLocationsCol, rowIndex, realmGet$favouriteLocations, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.emailSubscriptionCol, rowIndex, ((RealmUserRealmProxyInterface) object).realmGet$emailSubscription(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.pushNotificationSubscriptionCol, rowIndex, ((RealmUserRealmProxyInterface) object).realmGet$pushNotificationSubscription(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.fbSignUpCol, rowIndex, ((RealmUserRealmProxyInterface) object).realmGet$fbSignUp(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.googleSignUpCol, rowIndex, ((RealmUserRealmProxyInterface) object).realmGet$googleSignUp(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.emailVerifiedCol, rowIndex, ((RealmUserRealmProxyInterface) object).realmGet$emailVerified(), false);
            String realmGet$surveyAnswers = ((RealmUserRealmProxyInterface) object).realmGet$surveyAnswers();
            if (realmGet$surveyAnswers != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.surveyAnswersCol, rowIndex, realmGet$surveyAnswers, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.migrationStatusCol, rowIndex, ((RealmUserRealmProxyInterface) object).realmGet$migrationStatus(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.termsAndConditionsCol, rowIndex, ((RealmUserRealmProxyInterface) object).realmGet$termsAndConditions(), false);
            String realmGet$gcmRegId = ((RealmUserRealmProxyInterface) object).realmGet$gcmRegId();
            if (realmGet$gcmRegId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.gcmRegIdCol, rowIndex, realmGet$gcmRegId, false);
            }
            String realmGet$referralCode = ((RealmUserRealmProxyInterface) object).realmGet$referralCode();
            if (realmGet$referralCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.referralCodeCol, rowIndex, realmGet$referralCode, false);
            }

            RealmList<RealmUserRelation> userRelationsList = ((RealmUserRealmProxyInterface) object).realmGet$userRelations();
            if (userRelationsList != null) {
                // Each new row's relations list starts empty, so elements are appended in source
                // order.
                OsList userRelationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.userRelationsCol);
                for (RealmUserRelation userRelationsItem : userRelationsList) {
                    Long cacheItemIndexuserRelations = cache.get(userRelationsItem);
                    if (cacheItemIndexuserRelations == null) {
                        cacheItemIndexuserRelations = RealmUserRelationRealmProxy.insert(realm, userRelationsItem, cache);
                    }
                    userRelationsOsList.addRow(cacheItemIndexuserRelations);
                }
            }

            RealmList<RealmUserToken> userTokensList = ((RealmUserRealmProxyInterface) object).realmGet$userTokens();
            if (userTokensList != null) {
                OsList userTokensOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.userTokensCol);
                for (RealmUserToken userTokensItem : userTokensList) {
                    Long cacheItemIndexuserTokens = cache.get(userTokensItem);
                    if (cacheItemIndexuserTokens == null) {
                        cacheItemIndexuserTokens = RealmUserTokenRealmProxy.insert(realm, userTokensItem, cache);
                    }
                    userTokensOsList.addRow(cacheItemIndexuserTokens);
                }
            }

            String realmGet$loyaltyAccountNumber = ((RealmUserRealmProxyInterface) object).realmGet$loyaltyAccountNumber();
            if (realmGet$loyaltyAccountNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.loyaltyAccountNumberCol, rowIndex, realmGet$loyaltyAccountNumber, false);
            }
            String realmGet$externalId = ((RealmUserRealmProxyInterface) object).realmGet$externalId();
            if (realmGet$externalId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.externalIdCol, rowIndex, realmGet$externalId, false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same userId is reused and fully overwritten
     * instead of being treated as a duplicate. Every nullable string is written explicitly, with
     * null becoming setNull, so stale values on a reused row are cleared. The link lists are
     * rewritten with the same equal-length rule as the setters, and elements go through the
     * related proxies' insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, RealmUser object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.v(RealmUser.class);
        long tableNativePtr = table.getNativePtr();
        UserColumnInfo columnInfo = (UserColumnInfo) realm.getSchema().d(RealmUser.class);
        long pkColumnIndex = columnInfo.userIdCol;
        String primaryKeyValue = ((RealmUserRealmProxyInterface) object).realmGet$userId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row; a found row index is used as is.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$emailAddress = ((RealmUserRealmProxyInterface) object).realmGet$emailAddress();
        if (realmGet$emailAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailAddressCol, rowIndex, realmGet$emailAddress, false);
        } else {
            // setNull is needed here, unlike in insert, because a reused row may still hold an old
            // value that a null source field must wipe.
            Table.nativeSetNull(tableNativePtr, columnInfo.emailAddressCol, rowIndex, false);
        }
        String realmGet$firstName = ((RealmUserRealmProxyInterface) object).realmGet$firstName();
        if (realmGet$firstName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstNameCol, rowIndex, realmGet$firstName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.firstNameCol, rowIndex, false);
        }
        String realmGet$lastName = ((RealmUserRealmProxyInterface) object).realmGet$lastName();
        if (realmGet$lastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastNameCol, rowIndex, realmGet$lastName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastNameCol, rowIndex, false);
        }
        String realmGet$fbUserId = ((RealmUserRealmProxyInterface) object).realmGet$fbUserId();
        if (realmGet$fbUserId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fbUserIdCol, rowIndex, realmGet$fbUserId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fbUserIdCol, rowIndex, false);
        }
        String realmGet$imageUrl = ((RealmUserRealmProxyInterface) object).realmGet$imageUrl();
        if (realmGet$imageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageUrlCol, rowIndex, realmGet$imageUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageUrlCol, rowIndex, false);
        }
        String realmGet$qrCode = ((RealmUserRealmProxyInterface) object).realmGet$qrCode();
        if (realmGet$qrCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.qrCodeCol, rowIndex, realmGet$qrCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.qrCodeCol, rowIndex, false);
        }
        String realmGet$barCodeIdentifier = ((RealmUserRealmProxyInterface) object).realmGet$barCodeIdentifier();
        if (realmGet$barCodeIdentifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.barCodeIdentifierCol, rowIndex, realmGet$barCodeIdentifier, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.barCodeIdentifierCol, rowIndex, false);
        }
        String realmGet$birthday = ((RealmUserRealmProxyInterface) object).realmGet$birthday();
        if (realmGet$birthday != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.birthdayCol, rowIndex, realmGet$birthday, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.birthdayCol, rowIndex, false);
        }
        String realmGet$secondaryEmailAddress = ((RealmUserRealmProxyInterface) object).realmGet$secondaryEmailAddress();
        if (realmGet$secondaryEmailAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.secondaryEmailAddressCol, rowIndex, realmGet$secondaryEmailAddress, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.secondaryEmailAddressCol, rowIndex, false);
        }
        String realmGet$contactNumber = ((RealmUserRealmProxyInterface) object).realmGet$contactNumber();
        if (realmGet$contactNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contactNumberCol, rowIndex, realmGet$contactNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contactNumberCol, rowIndex, false);
        }
        String realmGet$gender = ((RealmUserRealmProxyInterface) object).realmGet$gender();
        if (realmGet$gender != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.genderCol, rowIndex, realmGet$gender, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.genderCol, rowIndex, false);
        }
        String realmGet$zipCode = ((RealmUserRealmProxyInterface) object).realmGet$zipCode();
        if (realmGet$zipCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.zipCodeCol, rowIndex, realmGet$zipCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.zipCodeCol, rowIndex, false);
        }
        String realmGet$favouriteLocations = ((RealmUserRealmProxyInterface) object).realmGet$favouriteLocations();
        if (realmGet$favouriteLocations != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.favouriteLocationsCol, rowIndex, realmGet$favouriteLocations, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.favouriteLocationsCol, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.emailSubscriptionCol, rowIndex, ((RealmUserRealmProxyInterface) object).realmGet$emailSubscription(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.pushNotificationSubscriptionCol, rowIndex, ((RealmUserRealmProxyInterface) object).realmGet$pushNotificationSubscription(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.fbSignUpCol, rowIndex, ((RealmUserRealmProxyInterface) object).realmGet$fbSignUp(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.googleSignUpCol, rowIndex, ((RealmUserRealmProxyInterface) object).realmGet$googleSignUp(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.emailVerifiedCol, rowIndex, ((RealmUserRealmProxyInterface) object).realmGet$emailVerified(), false);
        String realmGet$surveyAnswers = ((RealmUserRealmProxyInterface) object).realmGet$surveyAnswers();
        if (realmGet$surveyAnswers != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.surveyAnswersCol, rowIndex, realmGet$surveyAnswers, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.surveyAnswersCol, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.migrationStatusCol, rowIndex, ((RealmUserRealmProxyInterface) object).realmGet$migrationStatus(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.termsAndConditionsCol, rowIndex, ((RealmUserRealmProxyInterface) object).realmGet$termsAndConditions(), false);
        String realmGet$gcmRegId = ((RealmUserRealmProxyInterface) object).realmGet$gcmRegId();
        if (realmGet$gcmRegId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.gcmRegIdCol, rowIndex, realmGet$gcmRegId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.gcmRegIdCol, rowIndex, false);
        }
        String realmGet$referralCode = ((RealmUserRealmProxyInterface) object).realmGet$referralCode();
        if (realmGet$referralCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.referralCodeCol, rowIndex, realmGet$referralCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.referralCodeCol, rowIndex, false);
        }

        // The existing link list is opened before the source list is read, so its size can be
        // compared with the source list's size.
        OsList userRelationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.userRelationsCol);
        RealmList<RealmUserRelation> userRelationsList = ((RealmUserRealmProxyInterface) object).realmGet$userRelations();
        // Example: the row links 2 relations and the source has 2, so slots 0 and 1 are
        // overwritten with setRow. If the source has 3, or is null, the list is emptied first, and
        // then the 3 are appended or nothing is added.
        if (userRelationsList != null && userRelationsList.size() == userRelationsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = userRelationsList.size();
            for (int i = 0; i < objects; i++) {
                RealmUserRelation userRelationsItem = userRelationsList.get(i);
                Long cacheItemIndexuserRelations = cache.get(userRelationsItem);
                if (cacheItemIndexuserRelations == null) {
                    // Elements not yet cached are upserted through the relation proxy, which
                    // returns their row index and caches it.
                    cacheItemIndexuserRelations = RealmUserRelationRealmProxy.insertOrUpdate(realm, userRelationsItem, cache);
                }
                userRelationsOsList.setRow(i, cacheItemIndexuserRelations);
            }
        } else {
            // The emptying happens even for a null source, so a null list on the source object
            // leaves the row with no relations.
            userRelationsOsList.removeAll();
            if (userRelationsList != null) {
                for (RealmUserRelation userRelationsItem : userRelationsList) {
                    Long cacheItemIndexuserRelations = cache.get(userRelationsItem);
                    if (cacheItemIndexuserRelations == null) {
                        cacheItemIndexuserRelations = RealmUserRelationRealmProxy.insertOrUpdate(realm, userRelationsItem, cache);
                    }
                    userRelationsOsList.addRow(cacheItemIndexuserRelations);
                }
            }
        }

        // Tokens are reconciled the same way: overwrite in place when lengths match, otherwise
        // empty and append.
        OsList userTokensOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.userTokensCol);
        RealmList<RealmUserToken> userTokensList = ((RealmUserRealmProxyInterface) object).realmGet$userTokens();
        if (userTokensList != null && userTokensList.size() == userTokensOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = userTokensList.size();
            for (int i = 0; i < objects; i++) {
                RealmUserToken userTokensItem = userTokensList.get(i);
                Long cacheItemIndexuserTokens = cache.get(userTokensItem);
                if (cacheItemIndexuserTokens == null) {
                    cacheItemIndexuserTokens = RealmUserTokenRealmProxy.insertOrUpdate(realm, userTokensItem, cache);
                }
                userTokensOsList.setRow(i, cacheItemIndexuserTokens);
            }
        } else {
            userTokensOsList.removeAll();
            if (userTokensList != null) {
                for (RealmUserToken userTokensItem : userTokensList) {
                    Long cacheItemIndexuserTokens = cache.get(userTokensItem);
                    if (cacheItemIndexuserTokens == null) {
                        cacheItemIndexuserTokens = RealmUserTokenRealmProxy.insertOrUpdate(realm, userTokensItem, cache);
                    }
                    userTokensOsList.addRow(cacheItemIndexuserTokens);
                }
            }
        }

        String realmGet$loyaltyAccountNumber = ((RealmUserRealmProxyInterface) object).realmGet$loyaltyAccountNumber();
        if (realmGet$loyaltyAccountNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.loyaltyAccountNumberCol, rowIndex, realmGet$loyaltyAccountNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.loyaltyAccountNumberCol, rowIndex, false);
        }
        String realmGet$externalId = ((RealmUserRealmProxyInterface) object).realmGet$externalId();
        if (realmGet$externalId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externalIdCol, rowIndex, realmGet$externalId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.externalIdCol, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. It shares one table lookup across the iterator, skips cached
     * objects, and records managed objects of the same path without writing. Every other object
     * creates or reuses the row with its key and overwrites every column and both link lists.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.v(RealmUser.class);
        long tableNativePtr = table.getNativePtr();
        UserColumnInfo columnInfo = (UserColumnInfo) realm.getSchema().d(RealmUser.class);
        long pkColumnIndex = columnInfo.userIdCol;
        RealmUser object = null;
        while (objects.hasNext()) {
            object = (RealmUser) objects.next();
            // Objects already handled in this call tree, for example as children of an earlier
            // user, are not written a second time.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            String primaryKeyValue = ((RealmUserRealmProxyInterface) object).realmGet$userId();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$emailAddress = ((RealmUserRealmProxyInterface) object).realmGet$emailAddress();
            if (realmGet$emailAddress != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.emailAddressCol, rowIndex, realmGet$emailAddress, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.emailAddressCol, rowIndex, false);
            }
            String realmGet$firstName = ((RealmUserRealmProxyInterface) object).realmGet$firstName();
            if (realmGet$firstName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.firstNameCol, rowIndex, realmGet$firstName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.firstNameCol, rowIndex, false);
            }
            String realmGet$lastName = ((RealmUserRealmProxyInterface) object).realmGet$lastName();
            if (realmGet$lastName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastNameCol, rowIndex, realmGet$lastName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastNameCol, rowIndex, false);
            }
            String realmGet$fbUserId = ((RealmUserRealmProxyInterface) object).realmGet$fbUserId();
            if (realmGet$fbUserId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fbUserIdCol, rowIndex, realmGet$fbUserId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fbUserIdCol, rowIndex, false);
            }
            String realmGet$imageUrl = ((RealmUserRealmProxyInterface) object).realmGet$imageUrl();
            if (realmGet$imageUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imageUrlCol, rowIndex, realmGet$imageUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.imageUrlCol, rowIndex, false);
            }
            String realmGet$qrCode = ((RealmUserRealmProxyInterface) object).realmGet$qrCode();
            if (realmGet$qrCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.qrCodeCol, rowIndex, realmGet$qrCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.qrCodeCol, rowIndex, false);
            }
            String realmGet$barCodeIdentifier = ((RealmUserRealmProxyInterface) object).realmGet$barCodeIdentifier();
            if (realmGet$barCodeIdentifier != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.barCodeIdentifierCol, rowIndex, realmGet$barCodeIdentifier, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.barCodeIdentifierCol, rowIndex, false);
            }
            String realmGet$birthday = ((RealmUserRealmProxyInterface) object).realmGet$birthday();
            if (realmGet$birthday != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.birthdayCol, rowIndex, realmGet$birthday, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.birthdayCol, rowIndex, false);
            }
            String realmGet$secondaryEmailAddress = ((RealmUserRealmProxyInterface) object).realmGet$secondaryEmailAddress();
            if (realmGet$secondaryEmailAddress != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.secondaryEmailAddressCol, rowIndex, realmGet$secondaryEmailAddress, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.secondaryEmailAddressCol, rowIndex, false);
            }
            String realmGet$contactNumber = ((RealmUserRealmProxyInterface) object).realmGet$contactNumber();
            if (realmGet$contactNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contactNumberCol, rowIndex, realmGet$contactNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.contactNumberCol, rowIndex, false);
            }
            String realmGet$gender = ((RealmUserRealmProxyInterface) object).realmGet$gender();
            if (realmGet$gender != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.genderCol, rowIndex, realmGet$gender, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.genderCol, rowIndex, false);
            }
            String realmGet$zipCode = ((RealmUserRealmProxyInterface) object).realmGet$zipCode();
            if (realmGet$zipCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.zipCodeCol, rowIndex, realmGet$zipCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.zipCodeCol, rowIndex, false);
            }
            String realmGet$favouriteLocations = ((RealmUserRealmProxyInterface) object).realmGet$favouriteLocations();
            if (realmGet$favouriteLocations != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.favouriteLocationsCol, rowIndex, realmGet$favouriteLocations, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.favouriteLocationsCol, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.emailSubscriptionCol, rowIndex, ((RealmUserRealmProxyInterface) object).realmGet$emailSubscription(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.pushNotificationSubscriptionCol, rowIndex, ((RealmUserRealmProxyInterface) object).realmGet$pushNotificationSubscription(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.fbSignUpCol, rowIndex, ((RealmUserRealmProxyInterface) object).realmGet$fbSignUp(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.googleSignUpCol, rowIndex, ((RealmUserRealmProxyInterface) object).realmGet$googleSignUp(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.emailVerifiedCol, rowIndex, ((RealmUserRealmProxyInterface) object).realmGet$emailVerified(), false);
            String realmGet$surveyAnswers = ((RealmUserRealmProxyInterface) object).realmGet$surveyAnswers();
            if (realmGet$surveyAnswers != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.surveyAnswersCol, rowIndex, realmGet$surveyAnswers, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.surveyAnswersCol, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.migrationStatusCol, rowIndex, ((RealmUserRealmProxyInterface) object).realmGet$migrationStatus(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.termsAndConditionsCol, rowIndex, ((RealmUserRealmProxyInterface) object).realmGet$termsAndConditions(), false);
            String realmGet$gcmRegId = ((RealmUserRealmProxyInterface) object).realmGet$gcmRegId();
            if (realmGet$gcmRegId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.gcmRegIdCol, rowIndex, realmGet$gcmRegId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.gcmRegIdCol, rowIndex, false);
            }
            String realmGet$referralCode = ((RealmUserRealmProxyInterface) object).realmGet$referralCode();
            if (realmGet$referralCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.referralCodeCol, rowIndex, realmGet$referralCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.referralCodeCol, rowIndex, false);
            }

            // The relation list of the created or reused row is opened fresh for each object,
            // because rowIndex changes from one iteration to the next.
            OsList userRelationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.userRelationsCol);
            RealmList<RealmUserRelation> userRelationsList = ((RealmUserRealmProxyInterface) object).realmGet$userRelations();
            if (userRelationsList != null && userRelationsList.size() == userRelationsOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int size = userRelationsList.size();
                for (int i = 0; i < size; i++) {
                    RealmUserRelation userRelationsItem = userRelationsList.get(i);
                    Long cacheItemIndexuserRelations = cache.get(userRelationsItem);
                    if (cacheItemIndexuserRelations == null) {
                        cacheItemIndexuserRelations = RealmUserRelationRealmProxy.insertOrUpdate(realm, userRelationsItem, cache);
                    }
                    userRelationsOsList.setRow(i, cacheItemIndexuserRelations);
                }
            } else {
                userRelationsOsList.removeAll();
                if (userRelationsList != null) {
                    for (RealmUserRelation userRelationsItem : userRelationsList) {
                        Long cacheItemIndexuserRelations = cache.get(userRelationsItem);
                        if (cacheItemIndexuserRelations == null) {
                            cacheItemIndexuserRelations = RealmUserRelationRealmProxy.insertOrUpdate(realm, userRelationsItem, cache);
                        }
                        userRelationsOsList.addRow(cacheItemIndexuserRelations);
                    }
                }
            }

            // Per-object token list, reconciled by length exactly as in the single-object
            // insertOrUpdate.
            OsList userTokensOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.userTokensCol);
            RealmList<RealmUserToken> userTokensList = ((RealmUserRealmProxyInterface) object).realmGet$userTokens();
            if (userTokensList != null && userTokensList.size() == userTokensOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int size = userTokensList.size();
                for (int i = 0; i < size; i++) {
                    RealmUserToken userTokensItem = userTokensList.get(i);
                    Long cacheItemIndexuserTokens = cache.get(userTokensItem);
                    if (cacheItemIndexuserTokens == null) {
                        cacheItemIndexuserTokens = RealmUserTokenRealmProxy.insertOrUpdate(realm, userTokensItem, cache);
                    }
                    userTokensOsList.setRow(i, cacheItemIndexuserTokens);
                }
            } else {
                userTokensOsList.removeAll();
                if (userTokensList != null) {
                    for (RealmUserToken userTokensItem : userTokensList) {
                        Long cacheItemIndexuserTokens = cache.get(userTokensItem);
                        if (cacheItemIndexuserTokens == null) {
                            cacheItemIndexuserTokens = RealmUserTokenRealmProxy.insertOrUpdate(realm, userTokensItem, cache);
                        }
                        userTokensOsList.addRow(cacheItemIndexuserTokens);
                    }
                }
            }

            String realmGet$loyaltyAccountNumber = ((RealmUserRealmProxyInterface) object).realmGet$loyaltyAccountNumber();
            if (realmGet$loyaltyAccountNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.loyaltyAccountNumberCol, rowIndex, realmGet$loyaltyAccountNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.loyaltyAccountNumberCol, rowIndex, false);
            }
            String realmGet$externalId = ((RealmUserRealmProxyInterface) object).realmGet$externalId();
            if (realmGet$externalId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.externalIdCol, rowIndex, realmGet$externalId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.externalIdCol, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed user into a new unmanaged RealmUser, following links up to maxDepth levels.
     * The cache maps each managed object to its copy and the shallowest depth it was copied at. An
     * object met again at the same or a greater depth reuses the copy as is, while one met at a
     * smaller depth is refilled so that more of its links fit within maxDepth.
     */
    public static RealmUser createDetachedCopy(RealmUser realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null input, the result is null. This is what list
        // elements become when the recursion reaches beyond maxDepth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmUser unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmUser();
            // The copy is cached before its fields and lists are filled, so a link cycle back to
            // this user returns the same unmanaged object instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmUser)cachedObject.object;
            }
            unmanagedObject = (RealmUser)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The key is copied like any other field. On the unmanaged RealmUser these are the model's
        // own setters, not the proxy's, so the primary-key refusal does not apply.
        unmanagedObject.realmSet$userId(realmObject.realmGet$userId());
        unmanagedObject.realmSet$emailAddress(realmObject.realmGet$emailAddress());
        unmanagedObject.realmSet$firstName(realmObject.realmGet$firstName());
        unmanagedObject.realmSet$lastName(realmObject.realmGet$lastName());
        unmanagedObject.realmSet$fbUserId(realmObject.realmGet$fbUserId());
        unmanagedObject.realmSet$imageUrl(realmObject.realmGet$imageUrl());
        unmanagedObject.realmSet$qrCode(realmObject.realmGet$qrCode());
        unmanagedObject.realmSet$barCodeIdentifier(realmObject.realmGet$barCodeIdentifier());
        unmanagedObject.realmSet$birthday(realmObject.realmGet$birthday());
        unmanagedObject.realmSet$secondaryEmailAddress(realmObject.realmGet$secondaryEmailAddress());
        unmanagedObject.realmSet$contactNumber(realmObject.realmGet$contactNumber());
        unmanagedObject.realmSet$gender(realmObject.realmGet$gender());
        unmanagedObject.realmSet$zipCode(realmObject.realmGet$zipCode());
        unmanagedObject.realmSet$favouriteLocations(realmObject.realmGet$favouriteLocations());
        unmanagedObject.realmSet$emailSubscription(realmObject.realmGet$emailSubscription());
        unmanagedObject.realmSet$pushNotificationSubscription(realmObject.realmGet$pushNotificationSubscription());
        unmanagedObject.realmSet$fbSignUp(realmObject.realmGet$fbSignUp());
        unmanagedObject.realmSet$googleSignUp(realmObject.realmGet$googleSignUp());
        unmanagedObject.realmSet$emailVerified(realmObject.realmGet$emailVerified());
        unmanagedObject.realmSet$surveyAnswers(realmObject.realmGet$surveyAnswers());
        unmanagedObject.realmSet$migrationStatus(realmObject.realmGet$migrationStatus());
        unmanagedObject.realmSet$termsAndConditions(realmObject.realmGet$termsAndConditions());
        unmanagedObject.realmSet$gcmRegId(realmObject.realmGet$gcmRegId());
        unmanagedObject.realmSet$referralCode(realmObject.realmGet$referralCode());

        // Deep copy of userRelations
        if (currentDepth == maxDepth) {
            // At the last allowed level the lists are set to null rather than left empty. Example:
            // with maxDepth 0 only the scalar properties of this user are copied.
            unmanagedObject.realmSet$userRelations(null);
        } else {
            RealmList<RealmUserRelation> manageduserRelationsList = realmObject.realmGet$userRelations();
            RealmList<RealmUserRelation> unmanageduserRelationsList = new RealmList<RealmUserRelation>();
            // The unmanaged list is attached before it is filled, so the copy is already wired up
            // if a nested call reaches this user through the cache.
            unmanagedObject.realmSet$userRelations(unmanageduserRelationsList);
            int nextDepth = currentDepth + 1;
            int size = manageduserRelationsList.size();
            for (int i = 0; i < size; i++) {
                // Each element is copied one level deeper with the shared cache. An element beyond
                // maxDepth comes back as null and is still added at its position.
                RealmUserRelation item = RealmUserRelationRealmProxy.createDetachedCopy(manageduserRelationsList.get(i), nextDepth, maxDepth, cache);
                unmanageduserRelationsList.add(item);
            }
        }

        // Deep copy of userTokens
        if (currentDepth == maxDepth) {
            // Tokens are cut off at maxDepth in the same way as relations, getting null instead of
            // a list.
            unmanagedObject.realmSet$userTokens(null);
        } else {
            RealmList<RealmUserToken> manageduserTokensList = realmObject.realmGet$userTokens();
            RealmList<RealmUserToken> unmanageduserTokensList = new RealmList<RealmUserToken>();
            unmanagedObject.realmSet$userTokens(unmanageduserTokensList);
            int nextDepth = currentDepth + 1;
            int size = manageduserTokensList.size();
            for (int i = 0; i < size; i++) {
                // Token elements are detached through the token proxy's createDetachedCopy at
                // currentDepth plus one.
                RealmUserToken item = RealmUserTokenRealmProxy.createDetachedCopy(manageduserTokensList.get(i), nextDepth, maxDepth, cache);
                unmanageduserTokensList.add(item);
            }
        }

        unmanagedObject.realmSet$loyaltyAccountNumber(realmObject.realmGet$loyaltyAccountNumber());
        unmanagedObject.realmSet$externalId(realmObject.realmGet$externalId());
        return unmanagedObject;
    }

    /**
     * Overwrites every property of the managed realmObject with newObject's values, except userId,
     * which already matches because the row was found by it. Both link lists are reconciled by
     * length. Elements are taken from the cache or passed to the related proxies' copyOrUpdate
     * with update forced to true, so nested objects are also updated in place when their keys
     * exist.
     */
    static RealmUser update(Realm realm, RealmUser realmObject, RealmUser newObject, Map<RealmModel, RealmObjectProxy> cache) {
        realmObject.realmSet$emailAddress(newObject.realmGet$emailAddress());
        realmObject.realmSet$firstName(newObject.realmGet$firstName());
        realmObject.realmSet$lastName(newObject.realmGet$lastName());
        realmObject.realmSet$fbUserId(newObject.realmGet$fbUserId());
        realmObject.realmSet$imageUrl(newObject.realmGet$imageUrl());
        realmObject.realmSet$qrCode(newObject.realmGet$qrCode());
        realmObject.realmSet$barCodeIdentifier(newObject.realmGet$barCodeIdentifier());
        realmObject.realmSet$birthday(newObject.realmGet$birthday());
        realmObject.realmSet$secondaryEmailAddress(newObject.realmGet$secondaryEmailAddress());
        realmObject.realmSet$contactNumber(newObject.realmGet$contactNumber());
        realmObject.realmSet$gender(newObject.realmGet$gender());
        realmObject.realmSet$zipCode(newObject.realmGet$zipCode());
        realmObject.realmSet$favouriteLocations(newObject.realmGet$favouriteLocations());
        realmObject.realmSet$emailSubscription(newObject.realmGet$emailSubscription());
        realmObject.realmSet$pushNotificationSubscription(newObject.realmGet$pushNotificationSubscription());
        realmObject.realmSet$fbSignUp(newObject.realmGet$fbSignUp());
        realmObject.realmSet$googleSignUp(newObject.realmGet$googleSignUp());
        realmObject.realmSet$emailVerified(newObject.realmGet$emailVerified());
        realmObject.realmSet$surveyAnswers(newObject.realmGet$surveyAnswers());
        realmObject.realmSet$migrationStatus(newObject.realmGet$migrationStatus());
        realmObject.realmSet$termsAndConditions(newObject.realmGet$termsAndConditions());
        realmObject.realmSet$gcmRegId(newObject.realmGet$gcmRegId());
        realmObject.realmSet$referralCode(newObject.realmGet$referralCode());
        RealmList<RealmUserRelation> userRelationsList = newObject.realmGet$userRelations();
        RealmList<RealmUserRelation> userRelationsRealmList = realmObject.realmGet$userRelations();
        // A null source list counts as zero elements and always takes the else branch, which
        // clears the managed list and adds nothing.
        int objects = (userRelationsList == null) ? 0 : userRelationsList.size();
        // Example: the managed user has 2 relations and newObject has 2, so both slots are
        // replaced with set. With 3, the list is cleared and all 3 are appended.
        if (userRelationsList != null && objects == userRelationsRealmList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            for (int i = 0; i < objects; i++) {
                RealmUserRelation userRelationsObj = userRelationsList.get(i);
                RealmUserRelation cacheuserRelations = (RealmUserRelation) cache.get(userRelationsObj);
                if (cacheuserRelations != null) {
                    userRelationsRealmList.set(i, cacheuserRelations);
                } else {
                    // Uncached source elements are upserted with update set to true, whatever the
                    // flag of the outer call was.
                    userRelationsRealmList.set(i, RealmUserRelationRealmProxy.copyOrUpdate(realm, userRelationsObj, true, cache));
                }
            }
        } else {
            userRelationsRealmList.clear();
            if (userRelationsList != null) {
                for (int i = 0; i < objects; i++) {
                    RealmUserRelation userRelationsObj = userRelationsList.get(i);
                    RealmUserRelation cacheuserRelations = (RealmUserRelation) cache.get(userRelationsObj);
                    if (cacheuserRelations != null) {
                        userRelationsRealmList.add(cacheuserRelations);
                    } else {
                        userRelationsRealmList.add(RealmUserRelationRealmProxy.copyOrUpdate(realm, userRelationsObj, true, cache));
                    }
                }
            }
        }
        RealmList<RealmUserToken> userTokensList = newObject.realmGet$userTokens();
        RealmList<RealmUserToken> userTokensRealmList = realmObject.realmGet$userTokens();
        // The objects counter is reused for the token list, following the same null-means-zero
        // rule.
        objects = (userTokensList == null) ? 0 : userTokensList.size();
        if (userTokensList != null && objects == userTokensRealmList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            for (int i = 0; i < objects; i++) {
                RealmUserToken userTokensObj = userTokensList.get(i);
                RealmUserToken cacheuserTokens = (RealmUserToken) cache.get(userTokensObj);
                if (cacheuserTokens != null) {
                    userTokensRealmList.set(i, cacheuserTokens);
                } else {
                    userTokensRealmList.set(i, RealmUserTokenRealmProxy.copyOrUpdate(realm, userTokensObj, true, cache));
                }
            }
        } else {
            // Clearing comes before the null check, so a null token list on newObject removes all
            // tokens from the managed user.
            userTokensRealmList.clear();
            if (userTokensList != null) {
                for (int i = 0; i < objects; i++) {
                    RealmUserToken userTokensObj = userTokensList.get(i);
                    RealmUserToken cacheuserTokens = (RealmUserToken) cache.get(userTokensObj);
                    if (cacheuserTokens != null) {
                        userTokensRealmList.add(cacheuserTokens);
                    } else {
                        userTokensRealmList.add(RealmUserTokenRealmProxy.copyOrUpdate(realm, userTokensObj, true, cache));
                    }
                }
            }
        }
        realmObject.realmSet$loyaltyAccountNumber(newObject.realmGet$loyaltyAccountNumber());
        realmObject.realmSet$externalId(newObject.realmGet$externalId());
        return realmObject;
    }

    /**
     * Lists the properties in schema order. Null strings appear as the word null, and each list
     * appears only as its type and size, for example RealmList<RealmUserToken>[2], so links are
     * not followed.
     */
    @Override
    public String toString() {
        // An object whose row is no longer valid is reported as "Invalid object" instead of
        // reading its columns, since every getter checks validity first.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmUser = proxy[");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{emailAddress:");
        stringBuilder.append(realmGet$emailAddress() != null ? realmGet$emailAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firstName:");
        stringBuilder.append(realmGet$firstName() != null ? realmGet$firstName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastName:");
        stringBuilder.append(realmGet$lastName() != null ? realmGet$lastName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fbUserId:");
        stringBuilder.append(realmGet$fbUserId() != null ? realmGet$fbUserId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageUrl:");
        stringBuilder.append(realmGet$imageUrl() != null ? realmGet$imageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{qrCode:");
        stringBuilder.append(realmGet$qrCode() != null ? realmGet$qrCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{barCodeIdentifier:");
        stringBuilder.append(realmGet$barCodeIdentifier() != null ? realmGet$barCodeIdentifier() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{birthday:");
        stringBuilder.append(realmGet$birthday() != null ? realmGet$birthday() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{secondaryEmailAddress:");
        stringBuilder.append(realmGet$secondaryEmailAddress() != null ? realmGet$secondaryEmailAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contactNumber:");
        stringBuilder.append(realmGet$contactNumber() != null ? realmGet$contactNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gender:");
        stringBuilder.append(realmGet$gender() != null ? realmGet$gender() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{zipCode:");
        stringBuilder.append(realmGet$zipCode() != null ? realmGet$zipCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{favouriteLocations:");
        stringBuilder.append(realmGet$favouriteLocations() != null ? realmGet$favouriteLocations() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{emailSubscription:");
        stringBuilder.append(realmGet$emailSubscription());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pushNotificationSubscription:");
        stringBuilder.append(realmGet$pushNotificationSubscription());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fbSignUp:");
        stringBuilder.append(realmGet$fbSignUp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{googleSignUp:");
        stringBuilder.append(realmGet$googleSignUp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{emailVerified:");
        stringBuilder.append(realmGet$emailVerified());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{surveyAnswers:");
        stringBuilder.append(realmGet$surveyAnswers() != null ? realmGet$surveyAnswers() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{migrationStatus:");
        stringBuilder.append(realmGet$migrationStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{termsAndConditions:");
        stringBuilder.append(realmGet$termsAndConditions());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gcmRegId:");
        stringBuilder.append(realmGet$gcmRegId() != null ? realmGet$gcmRegId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{referralCode:");
        stringBuilder.append(realmGet$referralCode() != null ? realmGet$referralCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userRelations:");
        stringBuilder.append("RealmList<RealmUserRelation>[").append(realmGet$userRelations().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userTokens:");
        stringBuilder.append("RealmList<RealmUserToken>[").append(realmGet$userTokens().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{loyaltyAccountNumber:");
        stringBuilder.append(realmGet$loyaltyAccountNumber() != null ? realmGet$loyaltyAccountNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{externalId:");
        stringBuilder.append(realmGet$externalId() != null ? realmGet$externalId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the state filled by realm$injectObjectContext; it is null before injection.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Derives the hash from the Realm path, table name and row index, the same three values equals
     * compares. Two proxies for one row therefore hash alike. The long row index is folded into an
     * int by XOR-ing its two halves. For example, row 5 contributes 5 and row 2^32 contributes 1.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starts from 17 and multiplies by 31 before adding each part, so the order of the three
        // parts affects the result.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same concrete class and point at the same row: the
     * same Realm path, the same table name and the same row index. Separate proxy instances for
     * one row, for example from two queries, compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared rather than instanceof, so only another RealmUserRealmProxy can be
        // equal and the comparison stays symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        RealmUserRealmProxy aRealmUser = (RealmUserRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmUser.proxyState.getRealm$realm().getPath();
        // Null-safe comparison of the paths: two null paths count as equal, and one null path
        // against a non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmUser.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Path and table have already matched, so the row index alone decides whether both proxies
        // refer to the same user.
        if (proxyState.getRow$realm().getIndex() != aRealmUser.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
