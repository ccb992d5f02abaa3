/*
 * Stores a RealmStartEndTime in a Realm table row with two nullable date columns, startTime and
 * endTime. Column indexes are resolved once per schema into RealmStartEndTimeColumnInfo and handed
 * to each proxy through the thread's object context in realm$injectObjectContext. The constructor
 * dereferences proxyState, so that injection must already have run when it executes. Instance
 * accessors read and write the bound row, while static helpers build objects from JSON, copy
 * unmanaged objects into a Realm, insert rows straight through the native table pointer and make
 * detached copies. Equality and hashing use the Realm path, table name and row index, never the
 * stored dates.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStartEndTime;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RealmStartEndTimeRealmProxy extends RealmStartEndTime
        implements RealmObjectProxy, RealmStartEndTimeRealmProxyInterface {

    /**
     * Holds the native column index of each field, looked up by property name in the
     * RealmStartEndTime object schema; super(2) passes the column count to the base class.
     */
    static final class RealmStartEndTimeColumnInfo extends ColumnInfo {
        long startTimeIndex;
        long endTimeIndex;

        /**
         * Resolves both indexes once from the live schema, so the getters and setters index the
         * row directly instead of looking names up on each access.
         */
        RealmStartEndTimeColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmStartEndTime");
            this.startTimeIndex = this.addColumnDetails("startTime", objectSchemaInfo);
            this.endTimeIndex = this.addColumnDetails("endTime", objectSchemaInfo);
        }

        /**
         * Builds a copy with the requested mutability, then copies both indexes through copy(src,
         * dst) below.
         */
        RealmStartEndTimeColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmStartEndTimeColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this type, so passing a ColumnInfo of another model throws
         * ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmStartEndTimeColumnInfo src = (RealmStartEndTimeColumnInfo) rawSrc;
            final RealmStartEndTimeColumnInfo dst = (RealmStartEndTimeColumnInfo) rawDst;
            dst.startTimeIndex = src.startTimeIndex;
            dst.endTimeIndex = src.endTimeIndex;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set only by realm$injectObjectContext; it stays null until then, and every accessor depends
     * on it.
     */
    private RealmStartEndTimeColumnInfo columnInfo;
    private ProxyState<RealmStartEndTime> proxyState;
    /**
     * Read-only list of the persisted property names in schema order, filled by the static block
     * below.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>(2);
        fieldNames.add("startTime");
        fieldNames.add("endTime");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Only flips the construction flag; while that flag is unset, the setters take the
     * default-value path instead of a normal row write.
     */
    RealmStartEndTimeRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the Realm, row, column info, default-value flag and excluded fields
     * carried by the thread-local object context. The early return keeps the first binding if this
     * is called again.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmStartEndTimeColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Validates the Realm with checkIfValid before touching the row, and returns null for a null
     * cell instead of reading a date from it.
     */
    @Override
    @SuppressWarnings("cast")
    public Date realmGet$startTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.startTimeIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.startTimeIndex);
    }

    /**
     * Takes one of two paths. While the object is under construction, the value is written through
     * the table with the trailing flag true, marking it as a default value. After construction,
     * the Realm is validated first and the cell is then set or nulled. Null is written as a null
     * cell because the column is declared nullable.
     */
    @Override
    public void realmSet$startTime(Date value) {
        if (proxyState.isUnderConstruction()) {
            // Values assigned during construction are dropped unless the context accepts default
            // values, so the row keeps what it was created with.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.startTimeIndex, row.getIndex(), true);
                return;
            } else {
                row.getTable().setDate(columnInfo.startTimeIndex, row.getIndex(), value, true);
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.startTimeIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.startTimeIndex, value);
    }

    /**
     * Same as realmGet$startTime but reads endTimeIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public Date realmGet$endTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.endTimeIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.endTimeIndex);
    }

    /**
     * Same two-path logic as realmSet$startTime, applied to endTimeIndex.
     */
    @Override
    public void realmSet$endTime(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.endTimeIndex, row.getIndex(), true);
                return;
            } else {
                row.getTable().setDate(columnInfo.endTimeIndex, row.getIndex(), value, true);
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.endTimeIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.endTimeIndex, value);
    }

    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Reserves room for two persisted and zero computed properties.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmStartEndTime", 2, 0);
        // The three false flags mean not a primary key, not indexed and not required, so the
        // column accepts null.
        builder.addPersistedProperty("startTime", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("endTime", RealmFieldType.DATE, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedSchemaInfo;
    }

    /**
     * Called with the schema of an opened Realm; the resulting indexes are what
     * realm$injectObjectContext later receives from the context.
     */
    public static RealmStartEndTimeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmStartEndTimeColumnInfo(schemaInfo);
    }

    /**
     * The model's simple class name, matching the name used to look up the object schema above.
     */
    public static String getSimpleClassName() {
        return "RealmStartEndTime";
    }

    /**
     * Returns the shared unmodifiable list, so callers cannot add or remove names.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a managed object first, then fills only the keys present in json. An explicit JSON
     * null clears the column, a string is parsed by JsonUtils.stringToDate, and any other value is
     * read with getLong as epoch milliseconds; for example, 86400000 becomes one day after the
     * epoch. Absent keys leave the column as the new row was created.
     */
    @SuppressWarnings("cast")
    public static RealmStartEndTime createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        // true lets default values be written while the object is built; the empty list excludes
        // no fields.
        RealmStartEndTime obj = realm.createObjectInternal(RealmStartEndTime.class, true, excludeFields);
        if (json.has("startTime")) {
            if (json.isNull("startTime")) {
                ((RealmStartEndTimeRealmProxyInterface) obj).realmSet$startTime(null);
            } else {
                // Read only to test whether the value is a String; a value that is neither a
                // string nor a number makes getLong throw JSONException.
                Object timestamp = json.get("startTime");
                if (timestamp instanceof String) {
                    ((RealmStartEndTimeRealmProxyInterface) obj).realmSet$startTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((RealmStartEndTimeRealmProxyInterface) obj).realmSet$startTime(new Date(json.getLong("startTime")));
                }
            }
        }
        // Same handling as startTime, on the endTime key.
        if (json.has("endTime")) {
            if (json.isNull("endTime")) {
                ((RealmStartEndTimeRealmProxyInterface) obj).realmSet$endTime(null);
            } else {
                Object timestamp = json.get("endTime");
                if (timestamp instanceof String) {
                    ((RealmStartEndTimeRealmProxyInterface) obj).realmSet$endTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((RealmStartEndTimeRealmProxyInterface) obj).realmSet$endTime(new Date(json.getLong("endTime")));
                }
            }
        }
        return obj;
    }

    /**
     * Builds an unmanaged RealmStartEndTime while parsing and copies it into the Realm only after
     * endObject, so an IOException midway writes nothing through this method. Names other than the
     * two fields are skipped.
     */
    @TargetApi(11)
    @SuppressWarnings("cast")
    public static RealmStartEndTime createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        RealmStartEndTime obj = new RealmStartEndTime();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("startTime")) {
                // The null token must be consumed with skipValue so that the reader can advance to
                // the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmStartEndTimeRealmProxyInterface) obj).realmSet$startTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // The number is always consumed, but only values of 0 or more are stored; for
                    // example, -1 or -5 is read and ignored, leaving the field unchanged.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((RealmStartEndTimeRealmProxyInterface) obj).realmSet$startTime(new Date(timestamp));
                    }
                } else {
                    ((RealmStartEndTimeRealmProxyInterface) obj).realmSet$startTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("endTime")) {
                // Same null, number and string handling as startTime.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmStartEndTimeRealmProxyInterface) obj).realmSet$endTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((RealmStartEndTimeRealmProxyInterface) obj).realmSet$endTime(new Date(timestamp));
                    }
                } else {
                    ((RealmStartEndTimeRealmProxyInterface) obj).realmSet$endTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else {
                // Consumes the whole value of an unknown name, including nested objects or arrays,
                // so parsing stays aligned.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Returns the managed copy, not the parsed unmanaged object.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns object unchanged when it is already managed by a Realm on the same thread at the
     * same path. It throws when the object's Realm is on another thread. Otherwise it returns the
     * proxy already recorded in cache for this object, or creates one through copy. update is only
     * passed on.
     */
    public static RealmStartEndTime copyOrUpdate(Realm realm, RealmStartEndTime object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // The thread is checked before the path, so an object from another thread is
                // rejected even when both Realms use the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmModel realmObject = (RealmModel) cache.get(object);
        return realmObject != null
                ? (RealmStartEndTime) realmObject
                : copy(realm, object, update, cache);
    }

    /**
     * Creates a fresh managed row and registers it in cache before copying any field, so a later
     * lookup of the same source object during the same operation reuses this row instead of
     * creating a second one.
     */
    public static RealmStartEndTime copy(Realm realm, RealmStartEndTime newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmModel realmObject = (RealmModel) cache.get(newObject);
        if (realmObject != null) {
            return (RealmStartEndTime) realmObject;
        } else {
            // false means default values are not accepted, so the setters below perform ordinary
            // row writes once construction has finished.
            RealmStartEndTime realmObject1 = realm.createObjectInternal(RealmStartEndTime.class, false, Collections.emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject1);

            RealmStartEndTimeRealmProxyInterface realmObjectSource = (RealmStartEndTimeRealmProxyInterface) newObject;
            RealmStartEndTimeRealmProxyInterface realmObjectCopy = (RealmStartEndTimeRealmProxyInterface) realmObject1;

            realmObjectCopy.realmSet$startTime(realmObjectSource.realmGet$startTime());
            realmObjectCopy.realmSet$endTime(realmObjectSource.realmGet$endTime());
            return realmObject1;
        }
    }

    /**
     * Writes straight through the native table pointer without creating a proxy. An object already
     * managed by a Realm at the same path returns its existing row index. A null date is skipped,
     * leaving that cell as the new row created it.
     */
    public static long insert(Realm realm, RealmStartEndTime object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null
                    && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(RealmStartEndTime.class);
        long tableNativePtr = table.getNativePtr();
        RealmStartEndTimeColumnInfo columnInfo = (RealmStartEndTimeColumnInfo) realm.getSchema().getColumnInfo(RealmStartEndTime.class);
        long rowIndex = OsObject.createRow(table);
        // Cached before any field is written, so the caller can map this object to its row index.
        cache.put(object, rowIndex);
        java.util.Date realmGet$startTime = ((RealmStartEndTimeRealmProxyInterface) object).realmGet$startTime();
        if (realmGet$startTime != null) {
            // getTime supplies epoch milliseconds; the trailing false marks the write as not being
            // a default value.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTime.getTime(), false);
        }
        java.util.Date realmGet$endTime = ((RealmStartEndTimeRealmProxyInterface) object).realmGet$endTime();
        if (realmGet$endTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.endTimeIndex, rowIndex, realmGet$endTime.getTime(), false);
        }
        return rowIndex;
    }

    /**
     * Looks up the table and column info once for the whole iterator. An object already present as
     * a cache key is skipped, so repeating it creates only one row. Same-path managed objects are
     * mapped to their existing row, and every other object gets a new row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmStartEndTime.class);
        long tableNativePtr = table.getNativePtr();
        RealmStartEndTimeColumnInfo columnInfo = (RealmStartEndTimeColumnInfo) realm.getSchema().getColumnInfo(RealmStartEndTime.class);
        RealmStartEndTime object = null;
        while (objects.hasNext()) {
            object = (RealmStartEndTime) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null
                            && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Records the existing row so later lookups in cache find it without a
                        // copy.
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                java.util.Date realmGet$startTime = ((RealmStartEndTimeRealmProxyInterface) object).realmGet$startTime();
                if (realmGet$startTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTime.getTime(), false);
                }
                java.util.Date realmGet$endTime = ((RealmStartEndTimeRealmProxyInterface) object).realmGet$endTime();
                if (realmGet$endTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.endTimeIndex, rowIndex, realmGet$endTime.getTime(), false);
                }
            }
        }
    }

    /**
     * Same as the single insert, except that a null date is written explicitly with nativeSetNull
     * instead of being skipped. The schema declares no primary key, so there is no existing row to
     * match, and an unmanaged object always gets a new row.
     */
    public static long insertOrUpdate(Realm realm, RealmStartEndTime object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null
                    && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(RealmStartEndTime.class);
        long tableNativePtr = table.getNativePtr();
        RealmStartEndTimeColumnInfo columnInfo = (RealmStartEndTimeColumnInfo) realm.getSchema().getColumnInfo(RealmStartEndTime.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        java.util.Date realmGet$startTime = ((RealmStartEndTimeRealmProxyInterface) object).realmGet$startTime();
        if (realmGet$startTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startTimeIndex, rowIndex, false);
        }
        java.util.Date realmGet$endTime = ((RealmStartEndTimeRealmProxyInterface) object).realmGet$endTime();
        if (realmGet$endTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.endTimeIndex, rowIndex, realmGet$endTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endTimeIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same cache skipping as the batch insert; nulls are
     * written explicitly for each new row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmStartEndTime.class);
        long tableNativePtr = table.getNativePtr();
        RealmStartEndTimeColumnInfo columnInfo = (RealmStartEndTimeColumnInfo) realm.getSchema().getColumnInfo(RealmStartEndTime.class);
        RealmStartEndTime object = null;
        while (objects.hasNext()) {
            object = (RealmStartEndTime) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null
                            && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                java.util.Date realmGet$startTime = ((RealmStartEndTimeRealmProxyInterface) object).realmGet$startTime();
                if (realmGet$startTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTime.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.startTimeIndex, rowIndex, false);
                }
                java.util.Date realmGet$endTime = ((RealmStartEndTimeRealmProxyInterface) object).realmGet$endTime();
                if (realmGet$endTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.endTimeIndex, rowIndex, realmGet$endTime.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.endTimeIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns null past maxDepth or for null input. The cache maps each managed object to one
     * unmanaged copy together with the smallest depth at which it was reached. Reaching it again
     * at the same or a deeper level returns that copy as is. Reaching it at a shallower level
     * refills the same copy and lowers minDepth; for example, a copy first made at depth 3 and met
     * again at depth 1 is refilled and records 1.
     */
    public static RealmStartEndTime createDetachedCopy(RealmStartEndTime realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        RealmStartEndTime unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmStartEndTime();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmStartEndTime)cachedObject.object;
            }
            unmanagedObject = (RealmStartEndTime)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((RealmStartEndTimeRealmProxyInterface) unmanagedObject).realmSet$startTime(((RealmStartEndTimeRealmProxyInterface) realmObject).realmGet$startTime());
        ((RealmStartEndTimeRealmProxyInterface) unmanagedObject).realmSet$endTime(((RealmStartEndTimeRealmProxyInterface) realmObject).realmGet$endTime());
        // The returned copy is not bound to any Realm and holds the dates read at copy time.
        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" for a deleted object or a closed Realm instead of reading it.
     * Otherwise it produces RealmStartEndTime = proxy[{startTime:...},{endTime:...}], using
     * Date.toString for set values and "null" for empty ones.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmStartEndTime = proxy[");
        stringBuilder.append("{startTime:");
        stringBuilder.append(realmGet$startTime() != null ? realmGet$startTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endTime:");
        stringBuilder.append(realmGet$endTime() != null ? realmGet$endTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Used by copyOrUpdate, insert and insertOrUpdate to find which Realm and row another object
     * is bound to.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and row index with the 17/31 scheme, and folds the
     * 64-bit index into an int by XOR of its high and low halves. Two proxies on the same row of
     * the same file therefore hash alike whatever their dates.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class, the same Realm path, the same table
     * name and the same row index. The dates are not compared, and a null path or table name
     * matches only null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RealmStartEndTimeRealmProxy aRealmStartEndTime = (RealmStartEndTimeRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmStartEndTime.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmStartEndTime.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aRealmStartEndTime.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
