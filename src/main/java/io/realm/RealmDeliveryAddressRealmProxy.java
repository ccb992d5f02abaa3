/*
 * Maps a delivery-address model onto one Realm table row with a required integer column and six
 * nullable string columns, and moves that data between rows, JSON input, unmanaged objects and
 * other Realm instances. The schema is built once in a static field, and the nested column-info
 * class resolves a column index for each property by name; every accessor and static helper writes
 * through those indexes, so both must list the same seven properties under the same names. An
 * instance is usable only after its proxy state has been filled from the current object context.
 * After that, each getter and setter checks that the Realm is still valid and then touches its
 * column in the bound row. The static copy, insert and detach helpers take a caller-supplied map
 * from source object to result, which the copy paths and batch inserts consult so an object
 * already handled is returned or skipped rather than written again.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmDeliveryAddress;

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
 * Extends the model so a managed object can be used wherever a RealmDeliveryAddress is expected;
 * the overridden realmGet$ and realmSet$ methods read and write the bound row, so callers use the
 * same calls they would make on an unmanaged instance.
 */
public class RealmDeliveryAddressRealmProxy extends RealmDeliveryAddress
        implements RealmObjectProxy, RealmDeliveryAddressRealmProxyInterface {

    /**
     * Column indexes are looked up by property name in the schema of the opened file, so they
     * reflect that file's actual layout; an index field left unset stays 0 and would alias the
     * first column.
     */
    static final class DeliveryAddressColumnInfo extends ColumnInfo {
        long addressIdColumn;
        long buildingColumn;
        long streetAddressColumn;
        long cityColumn;
        long zipCodeColumn;
        long phoneNumberColumn;
        long specialInstructionsColumn;

        DeliveryAddressColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for the seven columns registered below; a new property needs both a larger
            // count here and its own addColumnDetails call.
            super(7);
            // The class name must match the one used in buildSchemaInfo and getSimpleClassName, or
            // the lookup finds no schema for this type.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmDeliveryAddress");
            this.addressIdColumn = this.addColumnDetails("addressId", objectSchemaInfo);
            this.buildingColumn = this.addColumnDetails("building", objectSchemaInfo);
            this.streetAddressColumn = this.addColumnDetails("streetAddress", objectSchemaInfo);
            this.cityColumn = this.addColumnDetails("city", objectSchemaInfo);
            this.zipCodeColumn = this.addColumnDetails("zipCode", objectSchemaInfo);
            this.phoneNumberColumn = this.addColumnDetails("phoneNumber", objectSchemaInfo);
            this.specialInstructionsColumn = this.addColumnDetails("specialInstructions", objectSchemaInfo);
        }

        /**
         * Builds a copy with the given mutability: the superclass copies shared state, then
         * copy(src, this) carries over the seven index fields, which the superclass does not know
         * about.
         */
        DeliveryAddressColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            this.copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new DeliveryAddressColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            DeliveryAddressColumnInfo src = (DeliveryAddressColumnInfo) rawSrc;
            DeliveryAddressColumnInfo dst = (DeliveryAddressColumnInfo) rawDst;
            dst.addressIdColumn = src.addressIdColumn;
            dst.buildingColumn = src.buildingColumn;
            dst.streetAddressColumn = src.streetAddressColumn;
            dst.cityColumn = src.cityColumn;
            dst.zipCodeColumn = src.zipCodeColumn;
            dst.phoneNumberColumn = src.phoneNumberColumn;
            dst.specialInstructionsColumn = src.specialInstructionsColumn;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo objectSchemaInfo = buildSchemaInfo();

    private static OsObjectSchemaInfo buildSchemaInfo() {
        // Reserves room for seven persisted properties and no computed ones, matching the seven
        // calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmDeliveryAddress", 7, 0);
        // The flags are primary key, indexed and required. Only addressId is required, which is
        // why both JSON readers reject an explicit null for it. No property is a primary key, so
        // nothing here can be matched to an existing row by key.
        builder.addPersistedProperty("addressId", RealmFieldType.INTEGER, false, false, true);
        // Strings are not required, so each of these columns can hold null; the setters and
        // insertOrUpdate rely on that when they call setNull.
        builder.addPersistedProperty("building", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("streetAddress", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("city", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("zipCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("phoneNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("specialInstructions", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Both fields stay null until realm$injectObjectContext runs. Every accessor dereferences them
     * without a check.
     */
    private DeliveryAddressColumnInfo columnInfo;
    private ProxyState<RealmDeliveryAddress> proxyState;
    /**
     * Kept in the same order as the schema properties. Because it is wrapped in an unmodifiable
     * list, callers of getFieldNames cannot change it.
     */
    private static final List<String> fieldNames;
    static {
        List<String> names = new ArrayList<>(7);
        names.add("addressId");
        names.add("building");
        names.add("streetAddress");
        names.add("city");
        names.add("zipCode");
        names.add("phoneNumber");
        names.add("specialInstructions");
        fieldNames = Collections.unmodifiableList(names);
    }

    RealmDeliveryAddressRealmProxy() {
        // proxyState must already be set when this body runs, which means
        // realm$injectObjectContext has to be called during superclass construction; otherwise
        // this line throws NullPointerException. Any setter called before this point takes the
        // under-construction branch.
        this.proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
            // The cast assumes the context holds column info created by createColumnInfo for this
            // model; info for another model would throw ClassCastException here.
            this.columnInfo = (RealmDeliveryAddressRealmProxy.DeliveryAddressColumnInfo) context.getColumnInfo();
            this.proxyState = new ProxyState(this);
            this.proxyState.setRealm$realm(context.getRealm());
            this.proxyState.setRow$realm(context.getRow());
            this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
            this.proxyState.setExcludeFields$realm(context.getExcludeFields());
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    @Override
    public long realmGet$addressId() {
        // checkIfValid runs before the read, so a Realm that can no longer be used raises an error
        // instead of returning data from a stale row.
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getLong(this.columnInfo.addressIdColumn);
    }

    @Override
    public void realmSet$addressId(long value) {
        // Setters have two paths. During construction, writes go straight to the table and are
        // flagged as defaults. Afterwards, writes are validated and go through the Row.
        if (this.proxyState.isUnderConstruction()) {
            // While the object is being constructed, only default values are written, and only if accepted
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                // When the context does not accept defaults, a value assigned during construction
                // is dropped and the column keeps whatever the new row already holds.
                return;
            }
            Row row = this.proxyState.getRow$realm();
            // The trailing true flags this write as a default value rather than an ordinary
            // update.
            row.getTable().setLong(this.columnInfo.addressIdColumn, row.getIndex(), value, true);
        } else {
            // Outside construction the Realm is validated first, just as in the getter, so a write
            // against an unusable Realm fails before touching the row.
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.addressIdColumn, value);
        }

    }

    @Override
    public String realmGet$building() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.buildingColumn);
    }

    @Override
    public void realmSet$building(String value) {
        // Same two-path pattern as realmSet$addressId, with one extra step: a null value becomes
        // setNull because the column is nullable. For example, realmSet$building(null) clears the
        // column, while realmSet$building("B") stores "B".
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.buildingColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.buildingColumn, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.buildingColumn);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.buildingColumn, value);
            }
        }

    }

    @Override
    public String realmGet$streetAddress() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.streetAddressColumn);
    }

    @Override
    public void realmSet$streetAddress(String value) {
        // Follows the same construction, default-flag and null rules as realmSet$building, applied
        // to the streetAddress column.
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.streetAddressColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.streetAddressColumn, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.streetAddressColumn);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.streetAddressColumn, value);
            }
        }

    }

    @Override
    public String realmGet$city() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.cityColumn);
    }

    @Override
    public void realmSet$city(String value) {
        // Follows the same construction, default-flag and null rules as realmSet$building, applied
        // to the city column.
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.cityColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.cityColumn, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.cityColumn);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.cityColumn, value);
            }
        }

    }

    @Override
    public String realmGet$zipCode() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.zipCodeColumn);
    }

    @Override
    public void realmSet$zipCode(String value) {
        // Follows the same construction, default-flag and null rules as realmSet$building, applied
        // to the zipCode column.
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.zipCodeColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.zipCodeColumn, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.zipCodeColumn);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.zipCodeColumn, value);
            }
        }

    }

    @Override
    public String realmGet$phoneNumber() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.phoneNumberColumn);
    }

    @Override
    public void realmSet$phoneNumber(String value) {
        // Follows the same construction, default-flag and null rules as realmSet$building, applied
        // to the phoneNumber column.
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.phoneNumberColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.phoneNumberColumn, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.phoneNumberColumn);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.phoneNumberColumn, value);
            }
        }

    }

    @Override
    public String realmGet$specialInstructions() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.specialInstructionsColumn);
    }

    @Override
    public void realmSet$specialInstructions(String value) {
        // Follows the same construction, default-flag and null rules as realmSet$building, applied
        // to the specialInstructions column.
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.specialInstructionsColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.specialInstructionsColumn, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.specialInstructionsColumn);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.specialInstructionsColumn, value);
            }
        }

    }

    /**
     * Returns the single static schema built at class load; each call yields the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return objectSchemaInfo;
    }

    /**
     * The given schema must contain a RealmDeliveryAddress object schema, because the constructor
     * looks up every column by name within it.
     */
    public static DeliveryAddressColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DeliveryAddressColumnInfo(schemaInfo);
    }

    /**
     * Must stay equal to the class name used in the schema builder and in the column lookup.
     */
    public static String getSimpleClassName() {
        return "RealmDeliveryAddress";
    }

    /**
     * Creates a new managed object first, then sets only the keys present in the JSON; absent keys
     * leave a column as the new row holds it. Creation passes true for accepting defaults.
     */
    public static RealmDeliveryAddress createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        RealmDeliveryAddress obj = realm.createObjectInternal(RealmDeliveryAddress.class, true, Collections.emptyList());
        if (json.has("addressId")) {
            // An explicit null for addressId throws IllegalArgumentException because the column is
            // required. The row created above already exists when this throws.
            if (json.isNull("addressId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'addressId' to null.");
            }

            ((RealmDeliveryAddressRealmProxyInterface)obj).realmSet$addressId(json.getLong("addressId"));
        }

        // A key that is present but null writes null, and an absent key writes nothing. For
        // example, {"building": null} clears building, while {} leaves it as the new row holds it.
        // The same rule applies to each string key below.
        if (json.has("building")) {
            if (json.isNull("building")) {
                ((RealmDeliveryAddressRealmProxyInterface)obj).realmSet$building(null);
            } else {
                ((RealmDeliveryAddressRealmProxyInterface)obj).realmSet$building(json.getString("building"));
            }
        }

        if (json.has("streetAddress")) {
            if (json.isNull("streetAddress")) {
                ((RealmDeliveryAddressRealmProxyInterface)obj).realmSet$streetAddress(null);
            } else {
                ((RealmDeliveryAddressRealmProxyInterface)obj).realmSet$streetAddress(json.getString("streetAddress"));
            }
        }

        if (json.has("city")) {
            if (json.isNull("city")) {
                ((RealmDeliveryAddressRealmProxyInterface)obj).realmSet$city(null);
            } else {
                ((RealmDeliveryAddressRealmProxyInterface)obj).realmSet$city(json.getString("city"));
            }
        }

        if (json.has("zipCode")) {
            if (json.isNull("zipCode")) {
                ((RealmDeliveryAddressRealmProxyInterface)obj).realmSet$zipCode(null);
            } else {
                ((RealmDeliveryAddressRealmProxyInterface)obj).realmSet$zipCode(json.getString("zipCode"));
            }
        }

        if (json.has("phoneNumber")) {
            if (json.isNull("phoneNumber")) {
                ((RealmDeliveryAddressRealmProxyInterface)obj).realmSet$phoneNumber(null);
            } else {
                ((RealmDeliveryAddressRealmProxyInterface)obj).realmSet$phoneNumber(json.getString("phoneNumber"));
            }
        }

        if (json.has("specialInstructions")) {
            if (json.isNull("specialInstructions")) {
                ((RealmDeliveryAddressRealmProxyInterface)obj).realmSet$specialInstructions(null);
            } else {
                ((RealmDeliveryAddressRealmProxyInterface)obj).realmSet$specialInstructions(json.getString("specialInstructions"));
            }
        }

        return obj;

    }

    @TargetApi(11)
    public static RealmDeliveryAddress createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Parsing fills an unmanaged object, and the Realm is only touched at the end, so an error
        // partway through the stream writes nothing to the Realm.
        RealmDeliveryAddress obj = new RealmDeliveryAddress();

        reader.beginObject();
        while (reader.hasNext()) {
            String key = reader.nextName();
            if (key.equals("addressId")) {
                // The null token is consumed with skipValue before throwing, because addressId is
                // required and cannot take null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'addressId' to null.");
                }

                // nextLong fails if the token cannot be read as a long, and that failure
                // propagates to the caller.
                obj.realmSet$addressId(reader.nextLong());
            } else if (key.equals("building")) {
                // A JSON null clears the field; any other token is read with nextString. Each
                // string key below follows the same rule.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$building(null);
                } else {
                    obj.realmSet$building(reader.nextString());
                }
            } else if (key.equals("streetAddress")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$streetAddress(null);
                } else {
                    obj.realmSet$streetAddress(reader.nextString());
                }
            } else if (key.equals("city")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$city(null);
                } else {
                    obj.realmSet$city(reader.nextString());
                }
            } else if (key.equals("zipCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$zipCode(null);
                } else {
                    obj.realmSet$zipCode(reader.nextString());
                }
            } else if (key.equals("phoneNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$phoneNumber(null);
                } else {
                    obj.realmSet$phoneNumber(reader.nextString());
                }
            } else if (key.equals("specialInstructions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$specialInstructions(null);
                } else {
                    obj.realmSet$specialInstructions(reader.nextString());
                }
            } else {
                // Unrecognised keys are skipped whole, nested objects and arrays included, so
                // extra JSON properties do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Only now does the parsed object become a row, through copyToRealm, which returns the
        // managed copy rather than obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Checks run in a fixed order. First, a managed object from another thread is rejected. Next,
     * one already in a Realm at the same path is returned as is. Then a copy already recorded in
     * the map is reused. Only after all three is a new row made. The thread check comes before the
     * path check, so even a same-path object from another thread throws.
     */
    public static RealmDeliveryAddress copyOrUpdate(Realm realm, RealmDeliveryAddress object, boolean update, Map<RealmModel, RealmObjectProxy> map) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Already managed by this Realm, nothing to copy
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Returning the recorded copy means a source object reached twice within one operation
        // maps to a single row.
        RealmObjectProxy cachedRealmObject = map.get(object);
        if (cachedRealmObject != null) {
            return (RealmDeliveryAddress) cachedRealmObject;
        }
        return copy(realm, object, update, map);
    }

    public static RealmDeliveryAddress copy(Realm realm, RealmDeliveryAddress object, boolean update, Map<RealmModel, RealmObjectProxy> map) {
        // Checks the map again, so a direct call to copy also avoids duplicating an object already
        // copied.
        RealmObjectProxy cachedRealmObject = map.get(object);
        if (cachedRealmObject != null) {
            return (RealmDeliveryAddress)cachedRealmObject;
        } else {
            // Passing false means any value assigned while the proxy is under construction is
            // dropped by the setters, so the new row's columns come only from the source values
            // copied below.
            RealmDeliveryAddress newObject = realm.createObjectInternal(RealmDeliveryAddress.class, false, Collections.emptyList());
            // The source is recorded in the map before its fields are copied.
            map.put(object, (RealmObjectProxy) newObject);
            // The source may be managed or unmanaged; its own accessors supply the values in
            // either case.
            RealmDeliveryAddressRealmProxyInterface realmObject = object;
            RealmDeliveryAddressRealmProxyInterface realmCopy = newObject;
            realmCopy.realmSet$addressId(realmObject.realmGet$addressId());
            realmCopy.realmSet$building(realmObject.realmGet$building());
            realmCopy.realmSet$streetAddress(realmObject.realmGet$streetAddress());
            realmCopy.realmSet$city(realmObject.realmGet$city());
            realmCopy.realmSet$zipCode(realmObject.realmGet$zipCode());
            realmCopy.realmSet$phoneNumber(realmObject.realmGet$phoneNumber());
            realmCopy.realmSet$specialInstructions(realmObject.realmGet$specialInstructions());
            return newObject;
        }
    }

    public static long insert(Realm realm, RealmDeliveryAddress object, Map<RealmModel, Long> map) {
        // If the object is already a proxy on a Realm with the same path, this returns its row
        // index without writing anything or adding a map entry. Unlike copyOrUpdate, there is no
        // thread check.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        } else {
            Table table = realm.getTable(RealmDeliveryAddress.class);
            // The native table pointer is fetched once and reused for every column write below.
            // The trailing false on each write marks the value as an ordinary write, not a
            // default.
            long tableNativePtr = table.getNativePtr();
            RealmDeliveryAddressRealmProxy.DeliveryAddressColumnInfo columnInfo = (RealmDeliveryAddressRealmProxy.DeliveryAddressColumnInfo)realm.getSchema().getColumnInfo(RealmDeliveryAddress.class);
            long rowIndex = OsObject.createRow(table);
            // The new row index is recorded under the source object so the caller can find the row
            // it produced.
            map.put(object, rowIndex);
            RealmDeliveryAddressRealmProxyInterface realObj = object;
            // addressId is written unconditionally because it is a primitive long and the column
            // is required.
            Table.nativeSetLong(tableNativePtr, columnInfo.addressIdColumn, rowIndex, realObj.realmGet$addressId(), false);
            String value = realObj.realmGet$building();
            // Null strings are skipped rather than written, so those columns keep whatever a
            // freshly created row holds. insertOrUpdate writes an explicit null instead.
            if (value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.buildingColumn, rowIndex, value, false);
            }

            value = realObj.realmGet$streetAddress();
            if (value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.streetAddressColumn, rowIndex, value, false);
            }

            value = realObj.realmGet$city();
            if (value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cityColumn, rowIndex, value, false);
            }

            value = realObj.realmGet$zipCode();
            if (value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.zipCodeColumn, rowIndex, value, false);
            }

            value = realObj.realmGet$phoneNumber();
            if (value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberColumn, rowIndex, value, false);
            }

            value = realObj.realmGet$specialInstructions();
            if (value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.specialInstructionsColumn, rowIndex, value, false);
            }

            return rowIndex;
        }
    }


    public static long insertOrUpdate(Realm realm, RealmDeliveryAddress object, Map<RealmModel, Long> map) {
        // The schema has no primary key, so for any object not already managed here this adds a
        // new row, just as insert does. The only difference is that every null string is written
        // explicitly as null.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        } else {
            Table table = realm.getTable(RealmDeliveryAddress.class);
            long tableNativePtr = table.getNativePtr();
            RealmDeliveryAddressRealmProxy.DeliveryAddressColumnInfo columnInfo = (RealmDeliveryAddressRealmProxy.DeliveryAddressColumnInfo)realm.getSchema().getColumnInfo(RealmDeliveryAddress.class);
            long rowIndex = OsObject.createRow(table);
            map.put(object, rowIndex);
            RealmDeliveryAddressRealmProxyInterface realObj = object;
            Table.nativeSetLong(tableNativePtr, columnInfo.addressIdColumn, rowIndex, realObj.realmGet$addressId(), false);
            String value = realObj.realmGet$building();
            if (value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.buildingColumn, rowIndex, value, false);
            } else {
                // Writing null explicitly means the column ends up null whatever the new row held
                // before.
                Table.nativeSetNull(tableNativePtr, columnInfo.buildingColumn, rowIndex, false);
            }

            value = realObj.realmGet$streetAddress();
            if (value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.streetAddressColumn, rowIndex, value, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.streetAddressColumn, rowIndex, false);
            }

            value = realObj.realmGet$city();
            if (value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cityColumn, rowIndex, value, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.cityColumn, rowIndex, false);
            }

            value = realObj.realmGet$zipCode();
            if (value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.zipCodeColumn, rowIndex, value, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.zipCodeColumn, rowIndex, false);
            }

            value = realObj.realmGet$phoneNumber();
            if (value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberColumn, rowIndex, value, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.phoneNumberColumn, rowIndex, false);
            }

            value = realObj.realmGet$specialInstructions();
            if (value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.specialInstructionsColumn, rowIndex, value, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.specialInstructionsColumn, rowIndex, false);
            }

            return rowIndex;

        }
    }


    public static void insert(Realm realm, Iterator<? extends RealmModel> iterator, Map<RealmModel, Long> map) {
        // The table, native pointer and column info are looked up once for the whole batch rather
        // than once per object.
        Table table = realm.getTable(RealmDeliveryAddress.class);
        long tableNativePtr = table.getNativePtr();
        DeliveryAddressColumnInfo deliveryAddressColumnInfo = (RealmDeliveryAddressRealmProxy.DeliveryAddressColumnInfo)realm.getSchema().getColumnInfo(RealmDeliveryAddress.class);

        RealmDeliveryAddress object;
        while(iterator.hasNext()) {
            // The cast assumes the iterator yields only this model; an element of any other model
            // type throws ClassCastException.
            object = (RealmDeliveryAddress) iterator.next();
            // Objects already in the map are skipped, so duplicates in the iterator are inserted
            // once. For example, [a, b, a] creates two rows and leaves map entries only for a and
            // b.
            if (!map.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An object already managed by a Realm at this path is recorded with its
                    // existing row index, and no row is created for it.
                    map.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                } else {

                    long rowIndex = OsObject.createRow(table);
                    map.put(object, rowIndex);
                    Table.nativeSetLong(tableNativePtr, deliveryAddressColumnInfo.addressIdColumn, rowIndex, object.realmGet$addressId(), false);
                    String value = object.realmGet$building();
                    // As in the single-object insert, a null string is not written, so that column
                    // keeps the new row's initial content.
                    if (value != null) {
                        Table.nativeSetString(tableNativePtr, deliveryAddressColumnInfo.buildingColumn, rowIndex, value, false);
                    }

                    value = object.realmGet$streetAddress();
                    if (value != null) {
                        Table.nativeSetString(tableNativePtr, deliveryAddressColumnInfo.streetAddressColumn, rowIndex, value, false);
                    }

                    value = object.realmGet$city();
                    if (value != null) {
                        Table.nativeSetString(tableNativePtr, deliveryAddressColumnInfo.cityColumn, rowIndex, value, false);
                    }

                    value = object.realmGet$zipCode();
                    if (value != null) {
                        Table.nativeSetString(tableNativePtr, deliveryAddressColumnInfo.zipCodeColumn, rowIndex, value, false);
                    }

                    value = object.realmGet$phoneNumber();
                    if (value != null) {
                        Table.nativeSetString(tableNativePtr, deliveryAddressColumnInfo.phoneNumberColumn, rowIndex, value, false);
                    }

                    value = object.realmGet$specialInstructions();
                    if (value != null) {
                        Table.nativeSetString(tableNativePtr, deliveryAddressColumnInfo.specialInstructionsColumn, rowIndex, value, false);
                    }

                }
            }
        }
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> iterator, Map<RealmModel, Long> map) {
        Table table = realm.getTable(RealmDeliveryAddress.class);
        long tableNativePtr = table.getNativePtr();
        DeliveryAddressColumnInfo deliveryAddressColumnInfo = (RealmDeliveryAddressRealmProxy.DeliveryAddressColumnInfo)realm.getSchema().getColumnInfo(RealmDeliveryAddress.class);

        RealmDeliveryAddress object;
        while(iterator.hasNext()) {
            object = (RealmDeliveryAddress) iterator.next();
            // Duplicate and already-managed objects are handled exactly as in the batch insert
            // above; the only difference follows below.
            if (!map.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    map.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                } else {

                    long rowIndex = OsObject.createRow(table);
                    map.put(object, rowIndex);
                    Table.nativeSetLong(tableNativePtr, deliveryAddressColumnInfo.addressIdColumn, rowIndex, object.realmGet$addressId(), false);
                    String value = object.realmGet$building();
                    if (value != null) {
                        Table.nativeSetString(tableNativePtr, deliveryAddressColumnInfo.buildingColumn, rowIndex, value, false);
                    } else {
                        // Unlike the batch insert, null strings are written explicitly as null
                        // here.
                        Table.nativeSetNull(tableNativePtr, deliveryAddressColumnInfo.buildingColumn, rowIndex, false);
                    }

                    value = object.realmGet$streetAddress();
                    if (value != null) {
                        Table.nativeSetString(tableNativePtr, deliveryAddressColumnInfo.streetAddressColumn, rowIndex, value, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, deliveryAddressColumnInfo.streetAddressColumn, rowIndex, false);
                    }

                    value = object.realmGet$city();
                    if (value != null) {
                        Table.nativeSetString(tableNativePtr, deliveryAddressColumnInfo.cityColumn, rowIndex, value, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, deliveryAddressColumnInfo.cityColumn, rowIndex, false);
                    }

                    value = object.realmGet$zipCode();
                    if (value != null) {
                        Table.nativeSetString(tableNativePtr, deliveryAddressColumnInfo.zipCodeColumn, rowIndex, value, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, deliveryAddressColumnInfo.zipCodeColumn, rowIndex, false);
                    }

                    value = object.realmGet$phoneNumber();
                    if (value != null) {
                        Table.nativeSetString(tableNativePtr, deliveryAddressColumnInfo.phoneNumberColumn, rowIndex, value, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, deliveryAddressColumnInfo.phoneNumberColumn, rowIndex, false);
                    }

                    value = object.realmGet$specialInstructions();
                    if (value != null) {
                        Table.nativeSetString(tableNativePtr, deliveryAddressColumnInfo.specialInstructionsColumn, rowIndex, value, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, deliveryAddressColumnInfo.specialInstructionsColumn, rowIndex, false);
                    }

                }
            }
        }
    }

    public static RealmDeliveryAddress createDetachedCopy(RealmDeliveryAddress realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        // Returns null when the depth limit is exceeded or the source is null. For example, with
        // maxDepth 0 a call at depth 0 copies the object, while a call at depth 1 returns null.
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData<RealmModel> cachedObject = map.get(realmObject);
            RealmDeliveryAddressRealmProxyInterface unmanagedObject;
            // On the first visit a fresh unmanaged object is recorded with the current depth.
            if (cachedObject == null) {
                unmanagedObject = new RealmDeliveryAddress();
                map.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, (RealmModel) unmanagedObject));
            } else {
                // Already detached at this depth or shallower
                if (currentDepth >= cachedObject.minDepth) {
                    // A cached copy made at this depth or a shallower one is returned as is.
                    return (RealmDeliveryAddress) cachedObject.object;
                }

                // A cached copy made deeper than the current call is reused and refilled, and
                // minDepth drops to the current depth. For example, an object first reached at
                // depth 2 and then at depth 1 is refilled and recorded with minDepth 1.
                unmanagedObject = (RealmDeliveryAddressRealmProxyInterface) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }

            RealmDeliveryAddressRealmProxyInterface realmSource = realmObject;
            // The values are read through the source's accessors, so a managed source must be
            // valid or the getters' checkIfValid fails.
            unmanagedObject.realmSet$addressId(realmSource.realmGet$addressId());
            unmanagedObject.realmSet$building(realmSource.realmGet$building());
            unmanagedObject.realmSet$streetAddress(realmSource.realmGet$streetAddress());
            unmanagedObject.realmSet$city(realmSource.realmGet$city());
            unmanagedObject.realmSet$zipCode(realmSource.realmGet$zipCode());
            unmanagedObject.realmSet$phoneNumber(realmSource.realmGet$phoneNumber());
            unmanagedObject.realmSet$specialInstructions(realmSource.realmGet$specialInstructions());
            return (RealmDeliveryAddress) unmanagedObject;
        } else {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal when they share the Realm path, table name and row index, so
        // separate proxy instances for the same row compare equal. Because of the getClass check,
        // an unmanaged RealmDeliveryAddress never equals a proxy.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RealmDeliveryAddressRealmProxy proxyObj = (RealmDeliveryAddressRealmProxy) o;

        // Both proxies must have their proxy state set, because these calls dereference it without
        // a check.
        String realPath = proxyState.getRealm$realm().getPath();
        String proxyPath = proxyObj.proxyState.getRealm$realm().getPath();
        if (realPath != null ? !realPath.equals(proxyPath) : proxyPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String proxyTableName = proxyObj.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(proxyTableName) : proxyTableName != null) return false;

        // The row index is the last test, and it applies only once the path and table match.
        if (proxyState.getRow$realm().getIndex() != proxyObj
                .proxyState.getRow$realm().getIndex()) return false;

        return true;

    }

    @Override
    public int hashCode() {
        // The hash uses the same three inputs as equals, so objects that compare equal also hash
        // equally.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // The values are combined with the usual 17 and 31 multipliers. For example, with a null
        // path, a null table name and row index 5, the result is 17*31*31 + 5 = 16342.
        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // The 64-bit row index is folded into an int by XORing its high half into its low half;
        // for any index below 2^32 this is just the index itself.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // Validity is checked up front, so an invalid object yields a fixed text instead of the
        // getters throwing on checkIfValid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as RealmDeliveryAddress = proxy[{addressId:3},{building:null},...].
        // Each string getter is called twice, once for the null test and once for the value.
        StringBuilder stringBuilder = new StringBuilder("RealmDeliveryAddress = proxy[");
        stringBuilder.append("{addressId:");
        stringBuilder.append(realmGet$addressId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{building:");
        stringBuilder.append(realmGet$building() != null ? realmGet$building() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{streetAddress:");
        stringBuilder.append(realmGet$streetAddress() != null ? realmGet$streetAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city:");
        stringBuilder.append(realmGet$city() != null ? realmGet$city() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{zipCode:");
        stringBuilder.append(realmGet$zipCode() != null ? realmGet$zipCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phoneNumber:");
        stringBuilder.append(realmGet$phoneNumber() != null ? realmGet$phoneNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{specialInstructions:");
        stringBuilder.append(realmGet$specialInstructions() != null ? realmGet$specialInstructions() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the shared unmodifiable list; attempts to change it throw
     * UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return fieldNames;
    }

}
