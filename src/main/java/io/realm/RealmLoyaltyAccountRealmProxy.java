/*
 * Backs the RealmLoyaltyAccount model with a Realm table row. The subclass sends every field
 * getter and setter to a Row, using column indices that the nested ColumnInfo looks up in the
 * schema by property name. The static methods cover the other ways data moves in and out: parsing
 * a JSONObject or a streamed JsonReader, copying an unmanaged instance into a Realm with optional
 * update by the accountId primary key, bulk insert through native table calls, and making a
 * detached copy. A proxy only works once realm$injectObjectContext has taken its Realm, row and
 * column info from the context held in BaseRealm.objectContext. For that reason, each method here
 * that builds a proxy sets that context first and clears it in a finally block.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of the model: instances sit over an existing row, and equals and hashCode use the
 * row's location rather than the field values.
 */
public class RealmLoyaltyAccountRealmProxy extends com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount
    implements RealmObjectProxy, RealmLoyaltyAccountRealmProxyInterface {

    /**
     * Holds the column index of each of the ten persisted properties for one open schema. The
     * accessors read these indices instead of fixed positions, so they still work if the table's
     * column order differs.
     */
    static final class RealmLoyaltyAccountColumnInfo extends ColumnInfo {
        /**
         * One index per property, filled by name in the schema constructor and carried over by
         * copy. A new property needs an entry here, in both constructors' paths, in
         * createExpectedObjectSchemaInfo and in fieldNames.
         */
        long accountStatusIndex;
        long lifetimePointsIndex;
        long pendingPointsIndex;
        long redeemablePointsIndex;
        long tierCodeIndex;
        long tierLabelIndex;
        long goalPointsIndex;
        long progressPointsIndex;
        long updateTimeIndex;
        long accountIdIndex;

        /**
         * Resolves each index by looking up the property name in the RealmLoyaltyAccount object
         * schema. The 10 passed to the superclass matches the number of columns added below.
         */
        RealmLoyaltyAccountColumnInfo(OsSchemaInfo schemaInfo) {
            super(10);
            // The object schema is fetched once and reused for all ten lookups.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmLoyaltyAccount");
            this.accountStatusIndex = addColumnDetails("accountStatus", objectSchemaInfo);
            this.lifetimePointsIndex = addColumnDetails("lifetimePoints", objectSchemaInfo);
            this.pendingPointsIndex = addColumnDetails("pendingPoints", objectSchemaInfo);
            this.redeemablePointsIndex = addColumnDetails("redeemablePoints", objectSchemaInfo);
            this.tierCodeIndex = addColumnDetails("tierCode", objectSchemaInfo);
            this.tierLabelIndex = addColumnDetails("tierLabel", objectSchemaInfo);
            this.goalPointsIndex = addColumnDetails("goalPoints", objectSchemaInfo);
            this.progressPointsIndex = addColumnDetails("progressPoints", objectSchemaInfo);
            this.updateTimeIndex = addColumnDetails("updateTime", objectSchemaInfo);
            this.accountIdIndex = addColumnDetails("accountId", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The superclass handles the mutable flag, and
         * copy(src, this) then carries over all ten indices.
         */
        RealmLoyaltyAccountColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmLoyaltyAccountColumnInfo(this, mutable);
        }

        /**
         * Casts both sides to this subclass, so it must only be given
         * RealmLoyaltyAccountColumnInfo instances; any other ColumnInfo fails with
         * ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmLoyaltyAccountColumnInfo src = (RealmLoyaltyAccountColumnInfo) rawSrc;
            final RealmLoyaltyAccountColumnInfo dst = (RealmLoyaltyAccountColumnInfo) rawDst;
            dst.accountStatusIndex = src.accountStatusIndex;
            dst.lifetimePointsIndex = src.lifetimePointsIndex;
            dst.pendingPointsIndex = src.pendingPointsIndex;
            dst.redeemablePointsIndex = src.redeemablePointsIndex;
            dst.tierCodeIndex = src.tierCodeIndex;
            dst.tierLabelIndex = src.tierLabelIndex;
            dst.goalPointsIndex = src.goalPointsIndex;
            dst.progressPointsIndex = src.progressPointsIndex;
            dst.updateTimeIndex = src.updateTimeIndex;
            dst.accountIdIndex = src.accountIdIndex;
        }
    }

    /**
     * The table layout this proxy expects, built once when the class loads and returned as is by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Persisted property names in the same order as the schema builder, exposed read-only through
     * getFieldNames.
     */
    private static final List<String> fieldNames;
    static {
        List<String> fieldNamesList = new ArrayList<String>(10);
        fieldNamesList.add("accountStatus");
        fieldNamesList.add("lifetimePoints");
        fieldNamesList.add("pendingPoints");
        fieldNamesList.add("redeemablePoints");
        fieldNamesList.add("tierCode");
        fieldNamesList.add("tierLabel");
        fieldNamesList.add("goalPoints");
        fieldNamesList.add("progressPoints");
        fieldNamesList.add("updateTime");
        fieldNamesList.add("accountId");
        // Wrapped as unmodifiable so callers of getFieldNames cannot change the shared list.
        fieldNames = Collections.unmodifiableList(fieldNamesList);
    }

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
     * them without a check.
     */
    private RealmLoyaltyAccountColumnInfo columnInfo;
    private ProxyState<com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount> proxyState;

    /**
     * proxyState must already be set when this body runs. The callers in this class put the Realm
     * and row into BaseRealm.objectContext before calling new and clear it afterwards, and
     * injection reads from that context. Marking construction finished moves the setters from the
     * default-value path to the checked path.
     */
    RealmLoyaltyAccountRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early when the proxy is already injected, so a second call never replaces the
        // row or Realm of a live proxy.
        if (this.proxyState != null) {
            return;
        }

        // Reads the context a caller filled with objectContext.set; without that step the proxy
        // would have no row to point at.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmLoyaltyAccountColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue and excludeFields decide whether setter calls made during
        // construction reach the row; see the setters below.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$accountStatus() {
        // Fails if the Realm is closed or used from the wrong thread before any row access. The
        // string column may come back null, because the schema marks it as not required.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.accountStatusIndex);
    }

    /**
     * Has two paths. While the object is under construction, the value goes through the table with
     * the default flag set, or is dropped when the context does not accept defaults. After
     * construction, the Realm is checked and the row is written directly. Null becomes a null cell
     * on both paths.
     */
    @Override
    public void realmSet$accountStatus(String value) {
        if (proxyState.isUnderConstruction()) {
            // When acceptDefaultValue is false, as copyOrUpdate and the update path of
            // createOrUpdateUsingJsonObject pass, any value assigned during construction is
            // discarded and the existing row content stays.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.accountStatusIndex, row.getIndex(), true);
                return;
            }
            // The final true marks the write as a default value, not an ordinary user write.
            row.getTable().setString(columnInfo.accountStatusIndex, row.getIndex(), value, true);
            return;
        }

        // Outside construction the Realm must be valid. The check comes before the write, so a
        // closed Realm fails here rather than partway through a row write.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.accountStatusIndex);
            return;
        }
        // A non-null string replaces whatever the cell held before.
        proxyState.getRow$realm().setString(columnInfo.accountStatusIndex, value);
    }

    /**
     * Double column marked required in the schema, so there is no null case to handle.
     */
    @Override
    public double realmGet$lifetimePoints() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.lifetimePointsIndex);
    }

    /**
     * Same two-path scheme as realmSet$accountStatus, without the null branch, because a double
     * cannot be null.
     */
    @Override
    public void realmSet$lifetimePoints(double value) {
        // Construction path: the value is written only if the context accepts defaults.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.lifetimePointsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.lifetimePointsIndex, value);
    }

    /**
     * Read like lifetimePoints, straight from a required double column.
     */
    @Override
    public double realmGet$pendingPoints() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.pendingPointsIndex);
    }

    /**
     * Writes follow the same construction-then-checked pattern as the other setters.
     */
    @Override
    public void realmSet$pendingPoints(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.pendingPointsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.pendingPointsIndex, value);
    }

    /**
     * Required double column; a never-written row returns whatever the column holds by default.
     */
    @Override
    public double realmGet$redeemablePoints() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.redeemablePointsIndex);
    }

    /**
     * Same pattern as the other numeric setters.
     */
    @Override
    public void realmSet$redeemablePoints(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.redeemablePointsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.redeemablePointsIndex, value);
    }

    /**
     * Stored as a long column and narrowed to int on read. A stored value of 2147483648 would come
     * back as -2147483648, but values written through the int setters always stay within int
     * range.
     */
    @Override
    public int realmGet$tierCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.tierCodeIndex);
    }

    /**
     * The int is widened to long for storage, so every int round-trips through realmGet$tierCode
     * unchanged.
     */
    @Override
    public void realmSet$tierCode(int value) {
        // Default-value writes during construction go through the table with the default flag set.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.tierCodeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.tierCodeIndex, value);
    }

    /**
     * Second nullable string column; a null cell is returned as null.
     */
    @Override
    public String realmGet$tierLabel() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.tierLabelIndex);
    }

    /**
     * Mirrors realmSet$accountStatus, including the null-to-null-cell branch on both paths.
     */
    @Override
    public void realmSet$tierLabel(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tierLabelIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.tierLabelIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tierLabelIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tierLabelIndex, value);
    }

    /**
     * int backed by a long column, narrowed on read like tierCode.
     */
    @Override
    public int realmGet$goalPoints() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.goalPointsIndex);
    }

    /**
     * Same construction-then-checked write path as the other int setters.
     */
    @Override
    public void realmSet$goalPoints(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.goalPointsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.goalPointsIndex, value);
    }

    /**
     * int backed by a long column, narrowed on read.
     */
    @Override
    public int realmGet$progressPoints() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.progressPointsIndex);
    }

    /**
     * Same write pattern as goalPoints.
     */
    @Override
    public void realmSet$progressPoints(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.progressPointsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.progressPointsIndex, value);
    }

    /**
     * Read as a full long with no narrowing, unlike the int-backed columns.
     */
    @Override
    public long realmGet$updateTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.updateTimeIndex);
    }

    @Override
    public void realmSet$updateTime(long value) {
        // The construction path accepts the full long range, like the checked path below.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.updateTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.updateTimeIndex, value);
    }

    /**
     * Primary key read, narrowed from the stored long like the other int columns.
     */
    @Override
    public int realmGet$accountId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.accountIdIndex);
    }

    /**
     * During construction the call is ignored, because createObjectInternal already fixes the key
     * when it creates the row. Once constructed, the Realm is checked and the call always throws,
     * so the key of a stored object cannot change through this proxy.
     */
    @Override
    public void realmSet$accountId(int value) {
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'accountId' cannot be changed after object was created.");
    }

    /**
     * Builder arguments are the class name, 10 persisted properties and 0 computed ones. Each
     * property's three flags are primary key, indexed and required.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmLoyaltyAccount", 10, 0);
        // Strings are not required, so null is allowed for both string columns; the numeric
        // columns below are required.
        builder.addPersistedProperty("accountStatus", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lifetimePoints", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("pendingPoints", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("redeemablePoints", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("tierCode", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("tierLabel", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("goalPoints", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("progressPoints", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("updateTime", RealmFieldType.INTEGER, false, false, true);
        // accountId is the only primary key and is indexed. The findFirstLong and
        // nativeFindFirstInt lookups in this class search this column.
        builder.addPersistedProperty("accountId", RealmFieldType.INTEGER, true, true, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static List<String> getFieldNames() {
        return fieldNames;
    }

    /**
     * Makes a new index mapping for a given open schema, so column positions are resolved at that
     * point rather than at class load.
     */
    public static RealmLoyaltyAccountColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmLoyaltyAccountColumnInfo(schemaInfo);
    }

    /**
     * Same name used in the schema builder and in the ColumnInfo lookup.
     */
    public static String getSimpleClassName() {
        return "RealmLoyaltyAccount";
    }

    /**
     * Turns a JSONObject into a managed object. With update true, an existing row whose accountId
     * matches is reused, and only the keys present in the JSON are written. For example,
     * {"accountId":7,"tierCode":2} on an existing row 7 changes tierCode and leaves the other
     * eight columns as they were. Otherwise a new row is created, and the accountId key is
     * mandatory.
     */
    @SuppressWarnings("cast")
    public static com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No field is excluded, so every present JSON key is applied.
        final List<String> excludeFields = Collections.<String> emptyList();
        com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount obj = null;
        if (update) {
            Table table = realm.getTable(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount.class);
            RealmLoyaltyAccountColumnInfo columnInfo = (RealmLoyaltyAccountColumnInfo) realm.getSchema().getColumnInfo(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount.class);
            // The lookup only happens in update mode; a plain create never searches for an
            // existing key.
            long pkColumnIndex = columnInfo.accountIdIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true for a missing key and for a JSON null, so either case
            // leaves rowIndex at NO_MATCH and moves on to the create branch.
            if (!json.isNull("accountId")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("accountId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy takes its row from this context. Clearing it in finally keeps a failed
                // construction from leaving a stale row for the next proxy built here.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue false stops construction-time defaults from overwriting
                    // the existing row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount.class), false, Collections.<String>emptyList());
                    obj = new io.realm.RealmLoyaltyAccountRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row matched the key.
        if (obj == null) {
            // has is false only for a missing key; an explicit JSON null reaches the inner branch.
            if (json.has("accountId")) {
                // A JSON null key is passed to createObjectInternal as a null primary key.
                // acceptDefaultValue true lets construction defaults reach the new row.
                if (json.isNull("accountId")) {
                    obj = (io.realm.RealmLoyaltyAccountRealmProxy) realm.createObjectInternal(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.RealmLoyaltyAccountRealmProxy) realm.createObjectInternal(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount.class, json.getInt("accountId"), true, excludeFields);
                }
            } else {
                // A missing key is an error in both modes whenever no existing row was found.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'accountId'.");
            }
        }
        // Absent keys are skipped, so the row keeps the value it had or got as a default. Present
        // keys are written through the proxy setters, and a JSON null clears this nullable string.
        if (json.has("accountStatus")) {
            if (json.isNull("accountStatus")) {
                ((RealmLoyaltyAccountRealmProxyInterface) obj).realmSet$accountStatus(null);
            } else {
                ((RealmLoyaltyAccountRealmProxyInterface) obj).realmSet$accountStatus((String) json.getString("accountStatus"));
            }
        }
        // Numeric columns are required, so an explicit JSON null is rejected rather than stored.
        // Columns written before this point have already been set on obj when the exception is
        // thrown.
        if (json.has("lifetimePoints")) {
            if (json.isNull("lifetimePoints")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lifetimePoints' to null.");
            } else {
                ((RealmLoyaltyAccountRealmProxyInterface) obj).realmSet$lifetimePoints((double) json.getDouble("lifetimePoints"));
            }
        }
        if (json.has("pendingPoints")) {
            if (json.isNull("pendingPoints")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pendingPoints' to null.");
            } else {
                ((RealmLoyaltyAccountRealmProxyInterface) obj).realmSet$pendingPoints((double) json.getDouble("pendingPoints"));
            }
        }
        if (json.has("redeemablePoints")) {
            if (json.isNull("redeemablePoints")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'redeemablePoints' to null.");
            } else {
                ((RealmLoyaltyAccountRealmProxyInterface) obj).realmSet$redeemablePoints((double) json.getDouble("redeemablePoints"));
            }
        }
        // Like the double fields: absent means untouched, null means an exception.
        if (json.has("tierCode")) {
            if (json.isNull("tierCode")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tierCode' to null.");
            } else {
                ((RealmLoyaltyAccountRealmProxyInterface) obj).realmSet$tierCode((int) json.getInt("tierCode"));
            }
        }
        // Nullable string: a JSON null stores null, just as accountStatus does.
        if (json.has("tierLabel")) {
            if (json.isNull("tierLabel")) {
                ((RealmLoyaltyAccountRealmProxyInterface) obj).realmSet$tierLabel(null);
            } else {
                ((RealmLoyaltyAccountRealmProxyInterface) obj).realmSet$tierLabel((String) json.getString("tierLabel"));
            }
        }
        if (json.has("goalPoints")) {
            if (json.isNull("goalPoints")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'goalPoints' to null.");
            } else {
                ((RealmLoyaltyAccountRealmProxyInterface) obj).realmSet$goalPoints((int) json.getInt("goalPoints"));
            }
        }
        if (json.has("progressPoints")) {
            if (json.isNull("progressPoints")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'progressPoints' to null.");
            } else {
                ((RealmLoyaltyAccountRealmProxyInterface) obj).realmSet$progressPoints((int) json.getInt("progressPoints"));
            }
        }
        // Read with getLong, keeping the full 64-bit range of the long column.
        if (json.has("updateTime")) {
            if (json.isNull("updateTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateTime' to null.");
            } else {
                ((RealmLoyaltyAccountRealmProxyInterface) obj).realmSet$updateTime((long) json.getLong("updateTime"));
            }
        }
        // Managed on every path: either the proxy over the matched row or the object returned by
        // createObjectInternal.
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged instance first, then copies it into the Realm with
     * a single copyToRealm call, so no row is created unless the whole object parsed. Keys may
     * come in any order, and unknown keys are skipped.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Unmanaged, so the setters here write into the plain object, not into a row.
        com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount obj = new com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount();
        // Records whether accountId appeared at any position in the stream.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("accountStatus")) {
                // peek looks at the next token without consuming it, so the null check does not
                // advance the reader.
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed so the reader moves on to the next name.
                    reader.skipValue();
                    ((RealmLoyaltyAccountRealmProxyInterface) obj).realmSet$accountStatus(null);
                } else {
                    ((RealmLoyaltyAccountRealmProxyInterface) obj).realmSet$accountStatus((String) reader.nextString());
                }
            } else if (name.equals("lifetimePoints")) {
                // For required columns the null token is consumed and then rejected. Nothing has
                // reached the Realm yet at this point.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'lifetimePoints' to null.");
                } else {
                    ((RealmLoyaltyAccountRealmProxyInterface) obj).realmSet$lifetimePoints((double) reader.nextDouble());
                }
            } else if (name.equals("pendingPoints")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pendingPoints' to null.");
                } else {
                    ((RealmLoyaltyAccountRealmProxyInterface) obj).realmSet$pendingPoints((double) reader.nextDouble());
                }
            } else if (name.equals("redeemablePoints")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'redeemablePoints' to null.");
                } else {
                    ((RealmLoyaltyAccountRealmProxyInterface) obj).realmSet$redeemablePoints((double) reader.nextDouble());
                }
            } else if (name.equals("tierCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'tierCode' to null.");
                } else {
                    ((RealmLoyaltyAccountRealmProxyInterface) obj).realmSet$tierCode((int) reader.nextInt());
                }
            } else if (name.equals("tierLabel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmLoyaltyAccountRealmProxyInterface) obj).realmSet$tierLabel(null);
                } else {
                    ((RealmLoyaltyAccountRealmProxyInterface) obj).realmSet$tierLabel((String) reader.nextString());
                }
            } else if (name.equals("goalPoints")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'goalPoints' to null.");
                } else {
                    ((RealmLoyaltyAccountRealmProxyInterface) obj).realmSet$goalPoints((int) reader.nextInt());
                }
            } else if (name.equals("progressPoints")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'progressPoints' to null.");
                } else {
                    ((RealmLoyaltyAccountRealmProxyInterface) obj).realmSet$progressPoints((int) reader.nextInt());
                }
            } else if (name.equals("updateTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'updateTime' to null.");
                } else {
                    ((RealmLoyaltyAccountRealmProxyInterface) obj).realmSet$updateTime((long) reader.nextLong());
                }
            } else if (name.equals("accountId")) {
                // Unlike createOrUpdateUsingJsonObject, a null accountId is an error here.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'accountId' to null.");
                } else {
                    ((RealmLoyaltyAccountRealmProxyInterface) obj).realmSet$accountId((int) reader.nextInt());
                }
                // Set only after a non-null value was read, because the null case has already
                // thrown.
                jsonHasPrimaryKey = true;
            } else {
                // Keys that match no property are skipped together with their whole value,
                // including nested objects or arrays.
                reader.skipValue();
            }
        }
        // Consumes the closing brace before the key check.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'accountId'.");
        }
        // The row is created only now, from the fully parsed object.
        return realm.copyToRealm(obj);
    }

    /**
     * Copies an object into this Realm. A managed object from the same Realm file is returned
     * unchanged, and one from another thread is refused. The cache maps source objects to their
     * managed copies, so a source seen twice in one operation yields one row. With update true and
     * a matching accountId, the existing row is overwritten via update; otherwise copy creates a
     * new row.
     */
    public static com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount copyOrUpdate(Realm realm, com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Managed objects are bound to their thread, so one from another thread's Realm is
            // rejected before any of its fields are read.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The same file means the object is already stored here, so no copy is made. An object
            // managed by a Realm at a different path on the same thread falls through and is
            // copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit returns the managed object already produced for this source in the current
        // operation.
        RealmModel realmObject = (RealmModel) cache.get(object);
        if (realmObject != null) {
            return (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount) realmObject;
        }

        com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount realmObject1 = null;
        // update1 may drop to false below, while update keeps the caller's value.
        boolean update1 = update;
        if (update1) {
            Table table = realm.getTable(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount.class);
            RealmLoyaltyAccountColumnInfo columnInfo = (RealmLoyaltyAccountColumnInfo) realm.getSchema().getColumnInfo(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount.class);
            long pkColumnIndex = columnInfo.accountIdIndex;
            long rowIndex = table.findFirstLong(pkColumnIndex, object.realmGet$accountId());
            // No matching row turns the update into a plain copy. For example, update true with
            // accountId 42 and no row 42 creates row 42.
            if (rowIndex == Table.NO_MATCH) {
                update1 = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount.class), false, Collections.<String>emptyList());
                    realmObject1 = new io.realm.RealmLoyaltyAccountRealmProxy();
                    // Cached before update writes the fields, so a repeat of the same source later
                    // in the operation reuses this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject1);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // copy receives the caller's original update flag, not update1.
        return (update1) ? update(realm, realmObject1, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's accountId and copies the other nine fields onto it
     * through the proxy setters. A cache hit returns the earlier copy instead.
     */
    public static com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount copy(Realm realm, com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmModel realmObject = (RealmModel) cache.get(newObject);
        if (realmObject != null) {
            return (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount) realmObject;
        }

        // acceptDefaultValue false means values assigned during construction are not written;
        // every column value comes from newObject below.
        com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount realmObject1 = realm.createObjectInternal(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount.class, ((RealmLoyaltyAccountRealmProxyInterface) newObject).realmGet$accountId(), false, Collections.<String> emptyList());
        // Cached before the fields are set, so the same source met again maps to this row.
        // accountId is not copied again below, because it was fixed when the row was created.
        cache.put(newObject, (RealmObjectProxy) realmObject1);
        ((RealmLoyaltyAccountRealmProxyInterface) realmObject1).realmSet$accountStatus(((RealmLoyaltyAccountRealmProxyInterface) newObject).realmGet$accountStatus());
        ((RealmLoyaltyAccountRealmProxyInterface) realmObject1).realmSet$lifetimePoints(((RealmLoyaltyAccountRealmProxyInterface) newObject).realmGet$lifetimePoints());
        ((RealmLoyaltyAccountRealmProxyInterface) realmObject1).realmSet$pendingPoints(((RealmLoyaltyAccountRealmProxyInterface) newObject).realmGet$pendingPoints());
        ((RealmLoyaltyAccountRealmProxyInterface) realmObject1).realmSet$redeemablePoints(((RealmLoyaltyAccountRealmProxyInterface) newObject).realmGet$redeemablePoints());
        ((RealmLoyaltyAccountRealmProxyInterface) realmObject1).realmSet$tierCode(((RealmLoyaltyAccountRealmProxyInterface) newObject).realmGet$tierCode());
        ((RealmLoyaltyAccountRealmProxyInterface) realmObject1).realmSet$tierLabel(((RealmLoyaltyAccountRealmProxyInterface) newObject).realmGet$tierLabel());
        ((RealmLoyaltyAccountRealmProxyInterface) realmObject1).realmSet$goalPoints(((RealmLoyaltyAccountRealmProxyInterface) newObject).realmGet$goalPoints());
        ((RealmLoyaltyAccountRealmProxyInterface) realmObject1).realmSet$progressPoints(((RealmLoyaltyAccountRealmProxyInterface) newObject).realmGet$progressPoints());
        ((RealmLoyaltyAccountRealmProxyInterface) realmObject1).realmSet$updateTime(((RealmLoyaltyAccountRealmProxyInterface) newObject).realmGet$updateTime());
        // Returns the managed proxy; newObject itself stays unmanaged.
        return realmObject1;
    }

    /**
     * Writes one object straight to the table through native calls without building a proxy, and
     * returns the row index. An object already managed by this Realm file is returned as its
     * existing index. A matching accountId is an error, because insert never overwrites.
     */
    public static long insert(Realm realm, com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount.class);
        // The native pointer is fetched once and reused for every column write below.
        long tableNativePtr = table.getNativePtr();
        RealmLoyaltyAccountColumnInfo columnInfo = (RealmLoyaltyAccountColumnInfo) realm.getSchema().getColumnInfo(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount.class);
        long pkColumnIndex = columnInfo.accountIdIndex;
        Object primaryKeyValue = ((RealmLoyaltyAccountRealmProxyInterface) object).realmGet$accountId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmLoyaltyAccountRealmProxyInterface) object).realmGet$accountId());
        }
        if (rowIndex == Table.NO_MATCH) {
            // A new row is created with the key set at creation, so the key column is never
            // written separately.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RealmLoyaltyAccountRealmProxyInterface) object).realmGet$accountId());
        } else {
            // A row with the same key already exists, so this reports the duplicate instead of
            // writing.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded so a later appearance of the same object in a batch sharing this cache is
        // treated as already inserted.
        cache.put(object, rowIndex);
        String realmGet$accountStatus = ((RealmLoyaltyAccountRealmProxyInterface) object).realmGet$accountStatus();
        // A null string is not written, so the new row keeps whatever that column started with.
        // The false flag marks these as ordinary writes, not default values.
        if (realmGet$accountStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accountStatusIndex, rowIndex, realmGet$accountStatus, false);
        }
        // Primitive columns are always written, zeros included.
        Table.nativeSetDouble(tableNativePtr, columnInfo.lifetimePointsIndex, rowIndex, ((RealmLoyaltyAccountRealmProxyInterface) object).realmGet$lifetimePoints(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.pendingPointsIndex, rowIndex, ((RealmLoyaltyAccountRealmProxyInterface) object).realmGet$pendingPoints(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.redeemablePointsIndex, rowIndex, ((RealmLoyaltyAccountRealmProxyInterface) object).realmGet$redeemablePoints(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.tierCodeIndex, rowIndex, ((RealmLoyaltyAccountRealmProxyInterface) object).realmGet$tierCode(), false);
        String realmGet$tierLabel = ((RealmLoyaltyAccountRealmProxyInterface) object).realmGet$tierLabel();
        if (realmGet$tierLabel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tierLabelIndex, rowIndex, realmGet$tierLabel, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.goalPointsIndex, rowIndex, ((RealmLoyaltyAccountRealmProxyInterface) object).realmGet$goalPoints(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.progressPointsIndex, rowIndex, ((RealmLoyaltyAccountRealmProxyInterface) object).realmGet$progressPoints(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, ((RealmLoyaltyAccountRealmProxyInterface) object).realmGet$updateTime(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert that resolves the table, native pointer and column indices once for all
     * objects. Objects already in the cache are skipped, so a repeated element is written only
     * once. A key that matches an existing row still throws, as in the single-object form.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount.class);
        long tableNativePtr = table.getNativePtr();
        RealmLoyaltyAccountColumnInfo columnInfo = (RealmLoyaltyAccountColumnInfo) realm.getSchema().getColumnInfo(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount.class);
        long pkColumnIndex = columnInfo.accountIdIndex;
        com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount object = null;
        while (objects.hasNext()) {
            object = (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount) objects.next();
            // containsKey also covers objects cached by an earlier call that shares this map.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Objects already stored in this Realm file are recorded by their row index
                    // and not written again.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    Object primaryKeyValue = ((RealmLoyaltyAccountRealmProxyInterface) object).realmGet$accountId();
                    long rowIndex = Table.NO_MATCH;
                    if (primaryKeyValue != null) {
                        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmLoyaltyAccountRealmProxyInterface) object).realmGet$accountId());
                    }
                    if (rowIndex == Table.NO_MATCH) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RealmLoyaltyAccountRealmProxyInterface) object).realmGet$accountId());
                    } else {
                        // Same duplicate rule as the single insert: an existing key stops the
                        // batch with an exception.
                        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                    }
                    cache.put(object, rowIndex);
                    String realmGet$accountStatus = ((RealmLoyaltyAccountRealmProxyInterface) object).realmGet$accountStatus();
                    if (realmGet$accountStatus != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.accountStatusIndex, rowIndex, realmGet$accountStatus, false);
                    }
                    Table.nativeSetDouble(tableNativePtr, columnInfo.lifetimePointsIndex, rowIndex, ((RealmLoyaltyAccountRealmProxyInterface) object).realmGet$lifetimePoints(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.pendingPointsIndex, rowIndex, ((RealmLoyaltyAccountRealmProxyInterface) object).realmGet$pendingPoints(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.redeemablePointsIndex, rowIndex, ((RealmLoyaltyAccountRealmProxyInterface) object).realmGet$redeemablePoints(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.tierCodeIndex, rowIndex, ((RealmLoyaltyAccountRealmProxyInterface) object).realmGet$tierCode(), false);
                    String realmGet$tierLabel = ((RealmLoyaltyAccountRealmProxyInterface) object).realmGet$tierLabel();
                    if (realmGet$tierLabel != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.tierLabelIndex, rowIndex, realmGet$tierLabel, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.goalPointsIndex, rowIndex, ((RealmLoyaltyAccountRealmProxyInterface) object).realmGet$goalPoints(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.progressPointsIndex, rowIndex, ((RealmLoyaltyAccountRealmProxyInterface) object).realmGet$progressPoints(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, ((RealmLoyaltyAccountRealmProxyInterface) object).realmGet$updateTime(), false);
                }
            }
        }
    }

    /**
     * Like insert, but a matching accountId selects the existing row to overwrite instead of
     * failing, and a null string clears the column. For example, a stored row 7 with tierLabel
     * "Gold" and an object with accountId 7 and tierLabel null ends with tierLabel null, and all
     * other columns are taken from the object.
     */
    public static long insertOrUpdate(Realm realm, com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount.class);
        long tableNativePtr = table.getNativePtr();
        RealmLoyaltyAccountColumnInfo columnInfo = (RealmLoyaltyAccountColumnInfo) realm.getSchema().getColumnInfo(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount.class);
        long pkColumnIndex = columnInfo.accountIdIndex;
        Object primaryKeyValue = ((RealmLoyaltyAccountRealmProxyInterface) object).realmGet$accountId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmLoyaltyAccountRealmProxyInterface) object).realmGet$accountId());
        }
        // Only a missing key creates a row; otherwise rowIndex is the matched row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RealmLoyaltyAccountRealmProxyInterface) object).realmGet$accountId());
        }
        // Cached whether the row was new or overwritten.
        cache.put(object, rowIndex);
        String realmGet$accountStatus = ((RealmLoyaltyAccountRealmProxyInterface) object).realmGet$accountStatus();
        if (realmGet$accountStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accountStatusIndex, rowIndex, realmGet$accountStatus, false);
        } else {
            // An explicit null write is needed because an existing row may still hold an old
            // value.
            Table.nativeSetNull(tableNativePtr, columnInfo.accountStatusIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.lifetimePointsIndex, rowIndex, ((RealmLoyaltyAccountRealmProxyInterface) object).realmGet$lifetimePoints(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.pendingPointsIndex, rowIndex, ((RealmLoyaltyAccountRealmProxyInterface) object).realmGet$pendingPoints(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.redeemablePointsIndex, rowIndex, ((RealmLoyaltyAccountRealmProxyInterface) object).realmGet$redeemablePoints(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.tierCodeIndex, rowIndex, ((RealmLoyaltyAccountRealmProxyInterface) object).realmGet$tierCode(), false);
        String realmGet$tierLabel = ((RealmLoyaltyAccountRealmProxyInterface) object).realmGet$tierLabel();
        if (realmGet$tierLabel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tierLabelIndex, rowIndex, realmGet$tierLabel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tierLabelIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.goalPointsIndex, rowIndex, ((RealmLoyaltyAccountRealmProxyInterface) object).realmGet$goalPoints(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.progressPointsIndex, rowIndex, ((RealmLoyaltyAccountRealmProxyInterface) object).realmGet$progressPoints(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, ((RealmLoyaltyAccountRealmProxyInterface) object).realmGet$updateTime(), false);
        return rowIndex;
    }

    /**
     * Batch insertOrUpdate that looks up the table data once. Each uncached object is either
     * mapped to its own row if it is already stored in this file, written over the row that
     * matches its key, or written into a new row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount.class);
        long tableNativePtr = table.getNativePtr();
        RealmLoyaltyAccountColumnInfo columnInfo = (RealmLoyaltyAccountColumnInfo) realm.getSchema().getColumnInfo(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount.class);
        long pkColumnIndex = columnInfo.accountIdIndex;
        com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount object = null;
        while (objects.hasNext()) {
            object = (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    Object primaryKeyValue = ((RealmLoyaltyAccountRealmProxyInterface) object).realmGet$accountId();
                    long rowIndex = Table.NO_MATCH;
                    if (primaryKeyValue != null) {
                        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmLoyaltyAccountRealmProxyInterface) object).realmGet$accountId());
                    }
                    if (rowIndex == Table.NO_MATCH) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RealmLoyaltyAccountRealmProxyInterface) object).realmGet$accountId());
                    }
                    // Cached even when an existing row was overwritten, so repeats of the same
                    // object later in the iterator are skipped.
                    cache.put(object, rowIndex);
                    String realmGet$accountStatus = ((RealmLoyaltyAccountRealmProxyInterface) object).realmGet$accountStatus();
                    if (realmGet$accountStatus != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.accountStatusIndex, rowIndex, realmGet$accountStatus, false);
                    } else {
                        // Clears an old value on an overwritten row, matching the single-object
                        // form.
                        Table.nativeSetNull(tableNativePtr, columnInfo.accountStatusIndex, rowIndex, false);
                    }
                    Table.nativeSetDouble(tableNativePtr, columnInfo.lifetimePointsIndex, rowIndex, ((RealmLoyaltyAccountRealmProxyInterface) object).realmGet$lifetimePoints(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.pendingPointsIndex, rowIndex, ((RealmLoyaltyAccountRealmProxyInterface) object).realmGet$pendingPoints(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.redeemablePointsIndex, rowIndex, ((RealmLoyaltyAccountRealmProxyInterface) object).realmGet$redeemablePoints(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.tierCodeIndex, rowIndex, ((RealmLoyaltyAccountRealmProxyInterface) object).realmGet$tierCode(), false);
                    String realmGet$tierLabel = ((RealmLoyaltyAccountRealmProxyInterface) object).realmGet$tierLabel();
                    if (realmGet$tierLabel != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.tierLabelIndex, rowIndex, realmGet$tierLabel, false);
                    } else {
                        // Same explicit null for the second string column.
                        Table.nativeSetNull(tableNativePtr, columnInfo.tierLabelIndex, rowIndex, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.goalPointsIndex, rowIndex, ((RealmLoyaltyAccountRealmProxyInterface) object).realmGet$goalPoints(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.progressPointsIndex, rowIndex, ((RealmLoyaltyAccountRealmProxyInterface) object).realmGet$progressPoints(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, ((RealmLoyaltyAccountRealmProxyInterface) object).realmGet$updateTime(), false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, or returns null beyond maxDepth or for null
     * input. For each source, the cache keeps the copy and the smallest depth at which it was
     * filled. A later visit at the same or a deeper level reuses the copy, while a shallower visit
     * refills it and lowers minDepth.
     */
    public static com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount createDetachedCopy(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // For example, currentDepth 3 with maxDepth 2 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount();
            // Cached before the fields are copied, so any later visit to the same source during
            // this operation finds the entry.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: filled first at depth 2 and then visited at depth 1. Since 1 < 2, the same
            // copy is refilled below and minDepth becomes 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount) cachedObject.object;
            }
            unmanagedObject = (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount) cachedObject.object;
            // Lowered so a later visit at this depth or deeper returns the copy without refilling
            // it.
            cachedObject.minDepth = currentDepth;
        }
        ((RealmLoyaltyAccountRealmProxyInterface) unmanagedObject).realmSet$accountStatus(((RealmLoyaltyAccountRealmProxyInterface) realmObject).realmGet$accountStatus());
        ((RealmLoyaltyAccountRealmProxyInterface) unmanagedObject).realmSet$lifetimePoints(((RealmLoyaltyAccountRealmProxyInterface) realmObject).realmGet$lifetimePoints());
        ((RealmLoyaltyAccountRealmProxyInterface) unmanagedObject).realmSet$pendingPoints(((RealmLoyaltyAccountRealmProxyInterface) realmObject).realmGet$pendingPoints());
        ((RealmLoyaltyAccountRealmProxyInterface) unmanagedObject).realmSet$redeemablePoints(((RealmLoyaltyAccountRealmProxyInterface) realmObject).realmGet$redeemablePoints());
        ((RealmLoyaltyAccountRealmProxyInterface) unmanagedObject).realmSet$tierCode(((RealmLoyaltyAccountRealmProxyInterface) realmObject).realmGet$tierCode());
        ((RealmLoyaltyAccountRealmProxyInterface) unmanagedObject).realmSet$tierLabel(((RealmLoyaltyAccountRealmProxyInterface) realmObject).realmGet$tierLabel());
        ((RealmLoyaltyAccountRealmProxyInterface) unmanagedObject).realmSet$goalPoints(((RealmLoyaltyAccountRealmProxyInterface) realmObject).realmGet$goalPoints());
        ((RealmLoyaltyAccountRealmProxyInterface) unmanagedObject).realmSet$progressPoints(((RealmLoyaltyAccountRealmProxyInterface) realmObject).realmGet$progressPoints());
        ((RealmLoyaltyAccountRealmProxyInterface) unmanagedObject).realmSet$updateTime(((RealmLoyaltyAccountRealmProxyInterface) realmObject).realmGet$updateTime());
        ((RealmLoyaltyAccountRealmProxyInterface) unmanagedObject).realmSet$accountId(((RealmLoyaltyAccountRealmProxyInterface) realmObject).realmGet$accountId());
        // Unlike copy and update, all ten fields, accountId included, are set on the unmanaged
        // object.
        return unmanagedObject;
    }

    /**
     * Overwrites the nine non-key fields of the managed realmObject with newObject's values and
     * returns it. accountId is left as it is, because the row was found by that key.
     */
    @SuppressWarnings("cast")
    static com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount update(Realm realm, com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount realmObject, com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((RealmLoyaltyAccountRealmProxyInterface) realmObject).realmSet$accountStatus(((RealmLoyaltyAccountRealmProxyInterface) newObject).realmGet$accountStatus());
        ((RealmLoyaltyAccountRealmProxyInterface) realmObject).realmSet$lifetimePoints(((RealmLoyaltyAccountRealmProxyInterface) newObject).realmGet$lifetimePoints());
        ((RealmLoyaltyAccountRealmProxyInterface) realmObject).realmSet$pendingPoints(((RealmLoyaltyAccountRealmProxyInterface) newObject).realmGet$pendingPoints());
        ((RealmLoyaltyAccountRealmProxyInterface) realmObject).realmSet$redeemablePoints(((RealmLoyaltyAccountRealmProxyInterface) newObject).realmGet$redeemablePoints());
        ((RealmLoyaltyAccountRealmProxyInterface) realmObject).realmSet$tierCode(((RealmLoyaltyAccountRealmProxyInterface) newObject).realmGet$tierCode());
        ((RealmLoyaltyAccountRealmProxyInterface) realmObject).realmSet$tierLabel(((RealmLoyaltyAccountRealmProxyInterface) newObject).realmGet$tierLabel());
        ((RealmLoyaltyAccountRealmProxyInterface) realmObject).realmSet$goalPoints(((RealmLoyaltyAccountRealmProxyInterface) newObject).realmGet$goalPoints());
        ((RealmLoyaltyAccountRealmProxyInterface) realmObject).realmSet$progressPoints(((RealmLoyaltyAccountRealmProxyInterface) newObject).realmGet$progressPoints());
        ((RealmLoyaltyAccountRealmProxyInterface) realmObject).realmSet$updateTime(((RealmLoyaltyAccountRealmProxyInterface) newObject).realmGet$updateTime());
        // The same managed instance that was passed in, now holding newObject's values.
        return realmObject;
    }

    /**
     * Describes the row's current values. An object whose row or Realm is no longer valid gives
     * "Invalid object" instead of failing in the getters.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output looks like RealmLoyaltyAccount =
        // proxy[{accountStatus:null},{lifetimePoints:0.0},...,{accountId:7}], with fields in
        // schema order.
        StringBuilder stringBuilder = new StringBuilder("RealmLoyaltyAccount = proxy[");
        stringBuilder.append("{accountStatus:");
        // A null string is printed as the text null.
        stringBuilder.append(realmGet$accountStatus() != null ? realmGet$accountStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lifetimePoints:");
        stringBuilder.append(realmGet$lifetimePoints());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pendingPoints:");
        stringBuilder.append(realmGet$pendingPoints());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{redeemablePoints:");
        stringBuilder.append(realmGet$redeemablePoints());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tierCode:");
        stringBuilder.append(realmGet$tierCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tierLabel:");
        stringBuilder.append(realmGet$tierLabel() != null ? realmGet$tierLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{goalPoints:");
        stringBuilder.append(realmGet$goalPoints());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{progressPoints:");
        stringBuilder.append(realmGet$progressPoints());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateTime:");
        stringBuilder.append(realmGet$updateTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        // The primary key comes last, following the schema order.
        stringBuilder.append("{accountId:");
        stringBuilder.append(realmGet$accountId());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the state that copyOrUpdate and insert here use to tell a managed proxy from a plain
     * object and to reach its Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Builds the hash from the Realm file path, table name and row index, matching equals, so two
     * proxies over the same row hash alike whatever their field values. The row index is folded to
     * an int by XORing its high and low 32-bit halves: index 5 gives 5, and index 4294967299 (high
     * 1, low 3) gives 1 ^ 3 = 2.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Each part is mixed in as result = 31 * result + part, starting from 17, so the path, the
        // table and the row each affect the result in that order.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same Realm
     * file; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because of the getClass comparison, only another proxy of exactly this class can match;
        // an unmanaged RealmLoyaltyAccount never does.
        if (o == null || getClass() != o.getClass()) return false;

        RealmLoyaltyAccountRealmProxy aRealmLoyaltyAccount = (RealmLoyaltyAccountRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmLoyaltyAccount.proxyState.getRealm$realm().getPath();
        // Null-aware path comparison, under which two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmLoyaltyAccount.proxyState.getRow$realm().getTable().getName();
        // Table names are compared the same null-aware way.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file and table have been established, so equal row indexes mean the same row.
        if (proxyState.getRow$realm().getIndex() != aRealmLoyaltyAccount.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
