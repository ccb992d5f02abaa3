/*
 * Subclasses the RealmLoyaltyTransaction model so that a managed instance reads and writes its
 * fields directly in a Realm table row, not in Java fields. The nested column-info type resolves
 * each column index once. realm$injectObjectContext must run before any accessor, because every
 * getter and setter goes through the shared proxyState and columnInfo. Static helpers build rows
 * from JSON objects and JSON streams, copy unmanaged object graphs in, bulk-insert through native
 * table calls, and produce unmanaged detached copies. The helpers that follow the card and
 * loyaltyRedemption links pass their identity cache on to the linked types' proxies, so an object
 * reached twice maps to one row or one copy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedemption;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTransaction;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCard;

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

/**
 * The realmGet$/realmSet$ overrides below never touch the superclass fields. Each access goes to
 * the row held in proxyState, so a managed instance's state is whatever that row holds at the
 * moment of the call.
 */
public class RealmLoyaltyTransactionRealmProxy extends RealmLoyaltyTransaction
    implements RealmObjectProxy, RealmLoyaltyTransactionRealmProxyInterface {

    /**
     * Holds the table column index for each persisted field, so the accessors and bulk inserts
     * address columns by number instead of by name. Instances are either built from a schema or
     * copied from another instance.
     */
    static final class LoyaltyTransactionColumnInfo extends ColumnInfo {
        /**
         * Each field holds the index that addColumnDetails returned for the column of the same
         * name. They are set only in the constructors and in copy, and the bulk-insert methods
         * pass them straight to the native setters.
         */
        long dateColumn;
        long eventTitleColumn;
        long eventValueColumn;
        long eventAmountColumn;
        long eventTypeColumn;
        long descriptionColumn;
        long pendingRefreshColumn;
        long storeNumberColumn;
        long cardColumn;
        long loyaltyRedemptionColumn;

        LoyaltyTransactionColumnInfo(OsSchemaInfo schemaInfo) {
            // super(10) sizes the base for ten columns, matching the ten addColumnDetails calls
            // below and the ten names in FIELD_NAMES. Adding a persisted field means changing this
            // count, this constructor, copy, FIELD_NAMES and the schema builder together.
            super(10);
            // The schema entry is looked up by the string that getSimpleClassName returns and that
            // createExpectedObjectSchemaInfo registers, so these three strings must stay
            // identical.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmLoyaltyTransaction");
            this.dateColumn = addColumnDetails("date", objectSchemaInfo);
            this.eventTitleColumn = addColumnDetails("eventTitle", objectSchemaInfo);
            this.eventValueColumn = addColumnDetails("eventValue", objectSchemaInfo);
            this.eventAmountColumn = addColumnDetails("eventAmount", objectSchemaInfo);
            this.eventTypeColumn = addColumnDetails("eventType", objectSchemaInfo);
            this.descriptionColumn = addColumnDetails("description", objectSchemaInfo);
            this.pendingRefreshColumn = addColumnDetails("pendingRefresh", objectSchemaInfo);
            this.storeNumberColumn = addColumnDetails("storeNumber", objectSchemaInfo);
            this.cardColumn = addColumnDetails("card", objectSchemaInfo);
            this.loyaltyRedemptionColumn = addColumnDetails("loyaltyRedemption", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base receives the mutable flag, then copy transfers every column
         * index, so the new instance addresses the same columns as src.
         */
        LoyaltyTransactionColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh column-info with the same indices and the requested mutability.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new LoyaltyTransactionColumnInfo(this, mutable);
        }

        /**
         * Both casts assume the arguments are this nested type; any other ColumnInfo subclass
         * throws ClassCastException. Every index field must be listed here. The copy constructor
         * relies on this method, so a field left out would keep its default of 0 and silently
         * address the date column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final LoyaltyTransactionColumnInfo src = (LoyaltyTransactionColumnInfo) rawSrc;
            final LoyaltyTransactionColumnInfo dst = (LoyaltyTransactionColumnInfo) rawDst;
            dst.dateColumn = src.dateColumn;
            dst.eventTitleColumn = src.eventTitleColumn;
            dst.eventValueColumn = src.eventValueColumn;
            dst.eventAmountColumn = src.eventAmountColumn;
            dst.eventTypeColumn = src.eventTypeColumn;
            dst.descriptionColumn = src.descriptionColumn;
            dst.pendingRefreshColumn = src.pendingRefreshColumn;
            dst.storeNumberColumn = src.storeNumberColumn;
            dst.cardColumn = src.cardColumn;
            dst.loyaltyRedemptionColumn = src.loyaltyRedemptionColumn;
        }
    }

    /**
     * Built once when the class loads, so getExpectedObjectSchemaInfo hands out the same instance
     * on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both columnInfo and proxyState stay null until realm$injectObjectContext runs. Any accessor,
     * hashCode or equals called before then throws NullPointerException.
     */
    private LoyaltyTransactionColumnInfo columnInfo;
    private ProxyState<RealmLoyaltyTransaction> proxyState;
    /**
     * Persisted field names in the same order as the schema builder. The list is wrapped
     * unmodifiable so callers of getFieldNames cannot alter the shared copy.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>(10);
        fieldNames.add("date");
        fieldNames.add("eventTitle");
        fieldNames.add("eventValue");
        fieldNames.add("eventAmount");
        fieldNames.add("eventType");
        fieldNames.add("description");
        fieldNames.add("pendingRefresh");
        fieldNames.add("storeNumber");
        fieldNames.add("card");
        fieldNames.add("loyaltyRedemption");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    RealmLoyaltyTransactionRealmProxy() {
        // proxyState is assigned only in realm$injectObjectContext, so that method must already
        // have run when this body executes. After this line the setters stop taking their
        // under-construction branch and write through the Row after a validity check.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early keeps the first context, so a second call cannot swap the Realm or row
        // under an object already in use.
        if (this.proxyState != null) {
            return;
        }
        // The Realm, row, column info, accept-default flag and excluded field names all come from
        // the shared object context and are copied into this proxy. That makes the context the
        // only source of which row this object represents.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (LoyaltyTransactionColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmLoyaltyTransaction>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * The isNull test comes first because date is a nullable column (see
     * createExpectedObjectSchemaInfo). A null column returns null; anything else comes back as the
     * stored timestamp in a Date.
     */
    public Date realmGet$date() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dateColumn)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.dateColumn);
    }

    public void realmSet$date(Date value) {
        // Setters have two phases. While the object is under construction, writes go through the
        // Table with the row's index and a trailing true flag, and no validity check is made.
        // After construction, writes go through the Row, behind checkIfValid.
        if (proxyState.isUnderConstruction()) {
            // When the context's accept-default flag is false, any value assigned during
            // construction is dropped and the column keeps what the new row already holds. copy
            // creates its row this way and then sets every field itself.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dateColumn, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.dateColumn, row.getIndex(), (Date) value, true);
            }
            return;
        }
        // checkIfValid guards each post-construction read and write in the accessors, so a stale
        // instance fails here before its row is touched.
        proxyState.getRealm$realm().checkIfValid();
        // A null Date is stored as a column null, not as a sentinel timestamp.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dateColumn);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.dateColumn, (Date) value);
        }
    }

    public String realmGet$eventTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.eventTitleColumn);
    }

    /**
     * Same two-phase pattern as realmSet$date, using setString; a null clears the column.
     */
    public void realmSet$eventTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.eventTitleColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.eventTitleColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eventTitleColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.eventTitleColumn, value);
        }
    }

    /**
     * eventValue is a string column; the numeric figure lives in the double column eventAmount.
     */
    public String realmGet$eventValue() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.eventValueColumn);
    }

    public void realmSet$eventValue(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.eventValueColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.eventValueColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eventValueColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.eventValueColumn, value);
        }
    }

    /**
     * eventAmount is a required double, so there is no null branch and the cast changes nothing.
     */
    public double realmGet$eventAmount() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.eventAmountColumn);
    }

    /**
     * A primitive double cannot be null, so both phases write the value with no setNull path. Both
     * JSON imports reject a null eventAmount before this setter is reached.
     */
    public void realmSet$eventAmount(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.eventAmountColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.eventAmountColumn, value);
    }

    public String realmGet$eventType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.eventTypeColumn);
    }

    public void realmSet$eventType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.eventTypeColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.eventTypeColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eventTypeColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.eventTypeColumn, value);
        }
    }

    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.descriptionColumn);
    }

    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.descriptionColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.descriptionColumn, value);
        }
    }

    /**
     * pendingRefresh is a required boolean column, read without a null check.
     */
    public boolean realmGet$pendingRefresh() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.pendingRefreshColumn);
    }

    /**
     * Mirrors realmSet$eventAmount: a primitive boolean has no null case to handle.
     */
    public void realmSet$pendingRefresh(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.pendingRefreshColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.pendingRefreshColumn, value);
    }

    public String realmGet$storeNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.storeNumberColumn);
    }

    public void realmSet$storeNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.storeNumberColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.storeNumberColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.storeNumberColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.storeNumberColumn, value);
        }
    }

    /**
     * A null link gives null. Otherwise the linked row index is wrapped by Realm.get into a
     * managed RealmStoreValueCard belonging to the same Realm.
     */
    public RealmStoreValueCard realmGet$card() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.cardColumn)) {
            return null;
        }
        // false and the empty list tell get not to accept default values and to exclude no fields
        // when it builds the linked object's proxy.
        return proxyState.getRealm$realm().get(RealmStoreValueCard.class, proxyState.getRow$realm().getLink(columnInfo.cardColumn), false, Collections.<String> emptyList());
    }

    /**
     * Link setter with two phases. During construction it checks the accept-default flag and the
     * excluded-field list, and copies an unmanaged value in. After construction it links only to
     * an object that checkValidObject accepts.
     */
    public void realmSet$card(RealmStoreValueCard value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts "card" in the excluded list when the JSON carries
            // that key. A card assigned during construction is then not copied in only to be
            // replaced straight away by the JSON value.
            if (proxyState.getExcludeFields$realm().contains("card")) {
                return;
            }
            // An unmanaged card has no row index to link to, so it is first copied into this Realm
            // and the managed copy returned by copyToRealm is linked in its place.
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.cardColumn);
            } else {
                // checkValidObject rejects a value that is not a valid managed object of this
                // Realm before its row index is read.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.cardColumn, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }
        // After construction no copy step exists: an unmanaged card passed here goes to
        // checkValidObject instead of copyToRealm.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.cardColumn);
            return;
        }
        proxyState.checkValidObject(value);
        // The link stores only the target's row index, taken from the target's own proxyState.
        proxyState.getRow$realm().setLink(columnInfo.cardColumn, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Same read path as realmGet$card, for the redemption link column.
     */
    public RealmLoyaltyRedemption realmGet$loyaltyRedemption() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.loyaltyRedemptionColumn)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmLoyaltyRedemption.class, proxyState.getRow$realm().getLink(columnInfo.loyaltyRedemptionColumn), false, Collections.<String> emptyList());
    }

    /**
     * Same rules as realmSet$card, with the exclusion keyed on "loyaltyRedemption".
     */
    public void realmSet$loyaltyRedemption(RealmLoyaltyRedemption value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("loyaltyRedemption")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.loyaltyRedemptionColumn);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.loyaltyRedemptionColumn, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.loyaltyRedemptionColumn);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.loyaltyRedemptionColumn, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Describes the table layout this proxy expects: ten persisted properties and no computed
     * ones, in the same order as FIELD_NAMES and the column-info fields.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmLoyaltyTransaction", 10, 0);
        builder.addPersistedProperty("date", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("eventTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("eventValue", RealmFieldType.STRING, false, false, false);
        // The last flag is true only for eventAmount and pendingRefresh, the two primitive fields
        // whose JSON import throws on null. Every other column, including date and the strings,
        // accepts null.
        builder.addPersistedProperty("eventAmount", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("eventType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("pendingRefresh", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("storeNumber", RealmFieldType.STRING, false, false, false);
        // Link columns name their target by simple class name, so the card and redemption classes
        // have to be part of the same schema.
        builder.addPersistedLinkProperty("card", RealmFieldType.OBJECT, "RealmStoreValueCard");
        builder.addPersistedLinkProperty("loyaltyRedemption", RealmFieldType.OBJECT, "RealmLoyaltyRedemption");
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load, not a fresh one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column indices against a live schema; each call builds a new column-info.
     */
    public static LoyaltyTransactionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LoyaltyTransactionColumnInfo(schemaInfo);
    }

    /**
     * Must match the name used by the schema builder and by the column-info lookup.
     */
    public static String getSimpleClassName() {
        return "RealmLoyaltyTransaction";
    }

    /**
     * Each call creates one new row and fills only the keys present in json. Absent keys leave
     * whatever construction wrote. The update flag is only forwarded to the nested card and
     * redemption imports. Example: {"eventAmount": 2.5} gives a new row with eventAmount 2.5 and
     * every other column as constructed.
     */
    public static RealmLoyaltyTransaction createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Link keys present in the JSON are excluded from construction defaults because the JSON
        // value sets them below. The capacity of 2 matches the two link fields.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("card")) {
            excludeFields.add("card");
        }
        if (json.has("loyaltyRedemption")) {
            excludeFields.add("loyaltyRedemption");
        }
        // true lets the values assigned during construction be written, apart from the excluded
        // links.
        RealmLoyaltyTransaction obj = realm.createObjectInternal(RealmLoyaltyTransaction.class, true, excludeFields);
        if (json.has("date")) {
            if (json.isNull("date")) {
                ((RealmLoyaltyTransactionRealmProxyInterface) obj).realmSet$date(null);
            } else {
                // A date may arrive as text, which JsonUtils.stringToDate parses, or as a number
                // of milliseconds, which getLong reads.
                Object timestamp = json.get("date");
                if (timestamp instanceof String) {
                    ((RealmLoyaltyTransactionRealmProxyInterface) obj).realmSet$date(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((RealmLoyaltyTransactionRealmProxyInterface) obj).realmSet$date(new Date(json.getLong("date")));
                }
            }
        }
        if (json.has("eventTitle")) {
            if (json.isNull("eventTitle")) {
                ((RealmLoyaltyTransactionRealmProxyInterface) obj).realmSet$eventTitle(null);
            } else {
                ((RealmLoyaltyTransactionRealmProxyInterface) obj).realmSet$eventTitle((String) json.getString("eventTitle"));
            }
        }
        if (json.has("eventValue")) {
            if (json.isNull("eventValue")) {
                ((RealmLoyaltyTransactionRealmProxyInterface) obj).realmSet$eventValue(null);
            } else {
                ((RealmLoyaltyTransactionRealmProxyInterface) obj).realmSet$eventValue((String) json.getString("eventValue"));
            }
        }
        // A null on a required column is rejected with IllegalArgumentException. The row created
        // above is not removed by this method.
        if (json.has("eventAmount")) {
            if (json.isNull("eventAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventAmount' to null.");
            } else {
                ((RealmLoyaltyTransactionRealmProxyInterface) obj).realmSet$eventAmount((double) json.getDouble("eventAmount"));
            }
        }
        if (json.has("eventType")) {
            if (json.isNull("eventType")) {
                ((RealmLoyaltyTransactionRealmProxyInterface) obj).realmSet$eventType(null);
            } else {
                ((RealmLoyaltyTransactionRealmProxyInterface) obj).realmSet$eventType((String) json.getString("eventType"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                ((RealmLoyaltyTransactionRealmProxyInterface) obj).realmSet$description(null);
            } else {
                ((RealmLoyaltyTransactionRealmProxyInterface) obj).realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("pendingRefresh")) {
            if (json.isNull("pendingRefresh")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pendingRefresh' to null.");
            } else {
                ((RealmLoyaltyTransactionRealmProxyInterface) obj).realmSet$pendingRefresh((boolean) json.getBoolean("pendingRefresh"));
            }
        }
        if (json.has("storeNumber")) {
            if (json.isNull("storeNumber")) {
                ((RealmLoyaltyTransactionRealmProxyInterface) obj).realmSet$storeNumber(null);
            } else {
                ((RealmLoyaltyTransactionRealmProxyInterface) obj).realmSet$storeNumber((String) json.getString("storeNumber"));
            }
        }
        if (json.has("card")) {
            if (json.isNull("card")) {
                ((RealmLoyaltyTransactionRealmProxyInterface) obj).realmSet$card(null);
            } else {
                // The nested object is imported first by its own proxy with the same update flag,
                // then linked. A value under "card" that is not a JSON object makes getJSONObject
                // throw JSONException.
                RealmStoreValueCard cardObj = RealmStoreValueCardRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("card"), update);
                ((RealmLoyaltyTransactionRealmProxyInterface) obj).realmSet$card(cardObj);
            }
        }
        if (json.has("loyaltyRedemption")) {
            if (json.isNull("loyaltyRedemption")) {
                ((RealmLoyaltyTransactionRealmProxyInterface) obj).realmSet$loyaltyRedemption(null);
            } else {
                RealmLoyaltyRedemption loyaltyRedemptionObj = RealmLoyaltyRedemptionRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("loyaltyRedemption"), update);
                ((RealmLoyaltyTransactionRealmProxyInterface) obj).realmSet$loyaltyRedemption(loyaltyRedemptionObj);
            }
        }
        // The returned object is managed by realm.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged RealmLoyaltyTransaction. It is
     * copied into realm only after endObject, so a parse failure leaves nothing stored for this
     * object by this method.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static RealmLoyaltyTransaction createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        RealmLoyaltyTransaction obj = new RealmLoyaltyTransaction();
        // beginObject requires the reader to sit at an object start. The loop then consumes every
        // name-value pair, including the ones it ignores, so that endObject finds the closing
        // brace.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmLoyaltyTransactionRealmProxyInterface) obj).realmSet$date(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Numeric dates are milliseconds, and only values above -1 are applied.
                    // Example: 0 sets the date, while -5 is consumed and dropped, leaving the date
                    // unset on the unmanaged object.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((RealmLoyaltyTransactionRealmProxyInterface) obj).realmSet$date(new Date(timestamp));
                    }
                } else {
                    ((RealmLoyaltyTransactionRealmProxyInterface) obj).realmSet$date(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("eventTitle")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((RealmLoyaltyTransactionRealmProxyInterface) obj).realmSet$eventTitle((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((RealmLoyaltyTransactionRealmProxyInterface) obj).realmSet$eventTitle(null);
                }
            } else if (name.equals("eventValue")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((RealmLoyaltyTransactionRealmProxyInterface) obj).realmSet$eventValue((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((RealmLoyaltyTransactionRealmProxyInterface) obj).realmSet$eventValue(null);
                }
            } else if (name.equals("eventAmount")) {
                // skipValue consumes the null before the throw, but the exception still ends the
                // import, so this object is never copied into the Realm.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventAmount' to null.");
                } else {
                    ((RealmLoyaltyTransactionRealmProxyInterface) obj).realmSet$eventAmount((double) reader.nextDouble());
                }
            } else if (name.equals("eventType")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((RealmLoyaltyTransactionRealmProxyInterface) obj).realmSet$eventType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((RealmLoyaltyTransactionRealmProxyInterface) obj).realmSet$eventType(null);
                }
            } else if (name.equals("description")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((RealmLoyaltyTransactionRealmProxyInterface) obj).realmSet$description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((RealmLoyaltyTransactionRealmProxyInterface) obj).realmSet$description(null);
                }
            } else if (name.equals("pendingRefresh")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pendingRefresh' to null.");
                } else {
                    ((RealmLoyaltyTransactionRealmProxyInterface) obj).realmSet$pendingRefresh((boolean) reader.nextBoolean());
                }
            } else if (name.equals("storeNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((RealmLoyaltyTransactionRealmProxyInterface) obj).realmSet$storeNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((RealmLoyaltyTransactionRealmProxyInterface) obj).realmSet$storeNumber(null);
                }
            } else if (name.equals("card")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmLoyaltyTransactionRealmProxyInterface) obj).realmSet$card(null);
                } else {
                    // The nested reader call consumes the whole card object. Its result is set on
                    // the unmanaged object and carried along by the final copyToRealm.
                    RealmStoreValueCard cardObj = RealmStoreValueCardRealmProxy.createUsingJsonStream(realm, reader);
                    ((RealmLoyaltyTransactionRealmProxyInterface) obj).realmSet$card(cardObj);
                }
            } else if (name.equals("loyaltyRedemption")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmLoyaltyTransactionRealmProxyInterface) obj).realmSet$loyaltyRedemption(null);
                } else {
                    RealmLoyaltyRedemption loyaltyRedemptionObj = RealmLoyaltyRedemptionRealmProxy.createUsingJsonStream(realm, reader);
                    ((RealmLoyaltyTransactionRealmProxyInterface) obj).realmSet$loyaltyRedemption(loyaltyRedemptionObj);
                }
            } else {
                // Unknown keys are skipped along with their values, so extra fields do not break
                // the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm turns the unmanaged object and its links into managed rows and returns the
        // managed instance.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns object unchanged when a Realm at the same path and on the same thread already
     * manages it. Otherwise it copies the object, reusing any copy already recorded in cache
     * during this operation.
     */
    public static RealmLoyaltyTransaction copyOrUpdate(Realm realm, RealmLoyaltyTransaction object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // The thread test runs before the path test, so a managed object from a Realm on
            // another thread is rejected even when the path matches.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // A managed object from a different path on the same thread falls through and is
            // copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps each source object to its managed copy for the whole operation, so one source
        // shared by several parents is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmLoyaltyTransaction) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a row without construction defaults, then sets every field from newObject. Links are
     * followed through the linked proxies' copyOrUpdate.
     */
    public static RealmLoyaltyTransaction copy(Realm realm, RealmLoyaltyTransaction newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmLoyaltyTransaction) cachedRealmObject;
        }
        // Passing false for accept-default keeps assignments made during construction from being
        // written; every column is set from newObject below instead.
        RealmLoyaltyTransaction realmObject = realm.createObjectInternal(RealmLoyaltyTransaction.class, false, Collections.<String> emptyList());
        // The copy is registered before links are followed. A link cycle leading back to newObject
        // then resolves to this copy instead of recursing without end.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        RealmLoyaltyTransactionRealmProxyInterface realmObjectSource = (RealmLoyaltyTransactionRealmProxyInterface) newObject;
        RealmLoyaltyTransactionRealmProxyInterface realmObjectCopy = (RealmLoyaltyTransactionRealmProxyInterface) realmObject;

        realmObjectCopy.realmSet$date(realmObjectSource.realmGet$date());
        realmObjectCopy.realmSet$eventTitle(realmObjectSource.realmGet$eventTitle());
        realmObjectCopy.realmSet$eventValue(realmObjectSource.realmGet$eventValue());
        realmObjectCopy.realmSet$eventAmount(realmObjectSource.realmGet$eventAmount());
        realmObjectCopy.realmSet$eventType(realmObjectSource.realmGet$eventType());
        realmObjectCopy.realmSet$description(realmObjectSource.realmGet$description());
        realmObjectCopy.realmSet$pendingRefresh(realmObjectSource.realmGet$pendingRefresh());
        realmObjectCopy.realmSet$storeNumber(realmObjectSource.realmGet$storeNumber());

        RealmStoreValueCard cardObj = realmObjectSource.realmGet$card();
        if (cardObj == null) {
            realmObjectCopy.realmSet$card(null);
        } else {
            // A card already copied during this operation is linked directly. Otherwise its proxy
            // copies it, using the same cache and update flag.
            RealmStoreValueCard cachecard = (RealmStoreValueCard) cache.get(cardObj);
            if (cachecard != null) {
                realmObjectCopy.realmSet$card(cachecard);
            } else {
                realmObjectCopy.realmSet$card(RealmStoreValueCardRealmProxy.copyOrUpdate(realm, cardObj, update, cache));
            }
        }

        RealmLoyaltyRedemption loyaltyRedemptionObj = realmObjectSource.realmGet$loyaltyRedemption();
        if (loyaltyRedemptionObj == null) {
            realmObjectCopy.realmSet$loyaltyRedemption(null);
        } else {
            RealmLoyaltyRedemption cacheloyaltyRedemption = (RealmLoyaltyRedemption) cache.get(loyaltyRedemptionObj);
            if (cacheloyaltyRedemption != null) {
                realmObjectCopy.realmSet$loyaltyRedemption(cacheloyaltyRedemption);
            } else {
                realmObjectCopy.realmSet$loyaltyRedemption(RealmLoyaltyRedemptionRealmProxy.copyOrUpdate(realm, loyaltyRedemptionObj, update, cache));
            }
        }
        return realmObject;
    }

    /**
     * Writes one object straight to the table through native setters and returns its row index. An
     * object already managed by this Realm returns its existing index and writes nothing.
     */
    public static long insert(Realm realm, RealmLoyaltyTransaction object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmLoyaltyTransaction.class);
        // The native pointer and column info are fetched once and reused for every column write
        // below.
        long tableNativePtr = table.getNativePtr();
        LoyaltyTransactionColumnInfo columnInfo = (LoyaltyTransactionColumnInfo) realm.getSchema().getColumnInfo(RealmLoyaltyTransaction.class);
        // The new row index goes into cache before links are followed, so an object reached again
        // through a link maps to this row instead of getting a second one.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        java.util.Date realmGet$date = ((RealmLoyaltyTransactionRealmProxyInterface)object).realmGet$date();
        // Null dates and strings are skipped rather than written, so those columns keep what a new
        // row holds. insertOrUpdate writes explicit nulls instead.
        if (realmGet$date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateColumn, rowIndex, realmGet$date.getTime(), false);
        }
        String realmGet$eventTitle = ((RealmLoyaltyTransactionRealmProxyInterface)object).realmGet$eventTitle();
        if (realmGet$eventTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventTitleColumn, rowIndex, realmGet$eventTitle, false);
        }
        String realmGet$eventValue = ((RealmLoyaltyTransactionRealmProxyInterface)object).realmGet$eventValue();
        if (realmGet$eventValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventValueColumn, rowIndex, realmGet$eventValue, false);
        }
        // Primitive columns are written unconditionally, since they cannot be null.
        Table.nativeSetDouble(tableNativePtr, columnInfo.eventAmountColumn, rowIndex, ((RealmLoyaltyTransactionRealmProxyInterface)object).realmGet$eventAmount(), false);
        String realmGet$eventType = ((RealmLoyaltyTransactionRealmProxyInterface)object).realmGet$eventType();
        if (realmGet$eventType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventTypeColumn, rowIndex, realmGet$eventType, false);
        }
        String realmGet$description = ((RealmLoyaltyTransactionRealmProxyInterface)object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColumn, rowIndex, realmGet$description, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.pendingRefreshColumn, rowIndex, ((RealmLoyaltyTransactionRealmProxyInterface)object).realmGet$pendingRefresh(), false);
        String realmGet$storeNumber = ((RealmLoyaltyTransactionRealmProxyInterface)object).realmGet$storeNumber();
        if (realmGet$storeNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storeNumberColumn, rowIndex, realmGet$storeNumber, false);
        }

        RealmStoreValueCard realmGet$card = ((RealmLoyaltyTransactionRealmProxyInterface)object).realmGet$card();
        if (realmGet$card != null) {
            // A linked card already inserted in this call reuses its row index. Otherwise it is
            // inserted now and its own proxy returns the index.
            Long cacheItemIndexcard = cache.get(realmGet$card);
            if (cacheItemIndexcard == null) {
                cacheItemIndexcard = RealmStoreValueCardRealmProxy.insert(realm, realmGet$card, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.cardColumn, rowIndex, cacheItemIndexcard, false);
        }

        RealmLoyaltyRedemption realmGet$loyaltyRedemption = ((RealmLoyaltyTransactionRealmProxyInterface)object).realmGet$loyaltyRedemption();
        if (realmGet$loyaltyRedemption != null) {
            Long cacheItemIndexloyaltyRedemption = cache.get(realmGet$loyaltyRedemption);
            if (cacheItemIndexloyaltyRedemption == null) {
                cacheItemIndexloyaltyRedemption = RealmLoyaltyRedemptionRealmProxy.insert(realm, realmGet$loyaltyRedemption, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.loyaltyRedemptionColumn, rowIndex, cacheItemIndexloyaltyRedemption, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, pointer and column info are fetched once for the whole
     * iterator, and each object is written inline instead of through the single-object method.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmLoyaltyTransaction.class);
        long tableNativePtr = table.getNativePtr();
        LoyaltyTransactionColumnInfo columnInfo = (LoyaltyTransactionColumnInfo) realm.getSchema().getColumnInfo(RealmLoyaltyTransaction.class);
        RealmModel object = null;
        while (objects.hasNext()) {
            object = objects.next();
 // An object already in cache is not inserted again, whether it appeared twice in the iterator or
 // was inserted earlier through a link.
 if(cache.containsKey(object)) {
                continue;
            }
            // An object already managed by this Realm only records its existing row index, so
            // later links to it resolve without a new row.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            java.util.Date realmGet$date = ((RealmLoyaltyTransactionRealmProxyInterface)object).realmGet$date();
            if (realmGet$date != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateColumn, rowIndex, realmGet$date.getTime(), false);
            }
            String realmGet$eventTitle = ((RealmLoyaltyTransactionRealmProxyInterface)object).realmGet$eventTitle();
            if (realmGet$eventTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eventTitleColumn, rowIndex, realmGet$eventTitle, false);
            }
            String realmGet$eventValue = ((RealmLoyaltyTransactionRealmProxyInterface)object).realmGet$eventValue();
            if (realmGet$eventValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eventValueColumn, rowIndex, realmGet$eventValue, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.eventAmountColumn, rowIndex, ((RealmLoyaltyTransactionRealmProxyInterface)object).realmGet$eventAmount(), false);
            String realmGet$eventType = ((RealmLoyaltyTransactionRealmProxyInterface)object).realmGet$eventType();
            if (realmGet$eventType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eventTypeColumn, rowIndex, realmGet$eventType, false);
            }
            String realmGet$description = ((RealmLoyaltyTransactionRealmProxyInterface)object).realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColumn, rowIndex, realmGet$description, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.pendingRefreshColumn, rowIndex, ((RealmLoyaltyTransactionRealmProxyInterface)object).realmGet$pendingRefresh(), false);
            String realmGet$storeNumber = ((RealmLoyaltyTransactionRealmProxyInterface)object).realmGet$storeNumber();
            if (realmGet$storeNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.storeNumberColumn, rowIndex, realmGet$storeNumber, false);
            }

            RealmStoreValueCard realmGet$card = ((RealmLoyaltyTransactionRealmProxyInterface)object).realmGet$card();
            if (realmGet$card != null) {
                Long cacheItemIndexcard = cache.get(realmGet$card);
                if (cacheItemIndexcard == null) {
                    cacheItemIndexcard = RealmStoreValueCardRealmProxy.insert(realm, realmGet$card, cache);
                }
                // Links here go through the Table instance instead of the static native setter,
                // with the same column, row and target index.
                table.setLink(columnInfo.cardColumn,rowIndex,cacheItemIndexcard,false);
            }

            RealmLoyaltyRedemption realmGet$loyaltyRedemption = ((RealmLoyaltyTransactionRealmProxyInterface)object).realmGet$loyaltyRedemption();
            if (realmGet$loyaltyRedemption != null) {
                Long cacheItemIndexloyaltyRedemption = cache.get(realmGet$loyaltyRedemption);
                if (cacheItemIndexloyaltyRedemption == null) {
                    cacheItemIndexloyaltyRedemption = RealmLoyaltyRedemptionRealmProxy.insert(realm, realmGet$loyaltyRedemption, cache);
                }
                table.setLink(columnInfo.loyaltyRedemptionColumn,rowIndex,cacheItemIndexloyaltyRedemption,false);
            }
        }
    }

    /**
     * Same flow as insert, except that each nullable column is written, with null as an explicit
     * null, and absent links are cleared. Every object not managed by this Realm still gets a new
     * row, because no key lookup happens here.
     */
    public static long insertOrUpdate(Realm realm, RealmLoyaltyTransaction object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmLoyaltyTransaction.class);
        long tableNativePtr = table.getNativePtr();
        LoyaltyTransactionColumnInfo columnInfo = (LoyaltyTransactionColumnInfo) realm.getSchema().getColumnInfo(RealmLoyaltyTransaction.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        java.util.Date realmGet$date = ((RealmLoyaltyTransactionRealmProxyInterface)object).realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateColumn, rowIndex, realmGet$date.getTime(), false);
        } else {
            // Writing null explicitly makes the column match the object instead of relying on what
            // a new row holds.
            Table.nativeSetNull(tableNativePtr, columnInfo.dateColumn, rowIndex, false);
        }
        String realmGet$eventTitle = ((RealmLoyaltyTransactionRealmProxyInterface)object).realmGet$eventTitle();
        if (realmGet$eventTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventTitleColumn, rowIndex, realmGet$eventTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventTitleColumn, rowIndex, false);
        }
        String realmGet$eventValue = ((RealmLoyaltyTransactionRealmProxyInterface)object).realmGet$eventValue();
        if (realmGet$eventValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventValueColumn, rowIndex, realmGet$eventValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventValueColumn, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.eventAmountColumn, rowIndex, ((RealmLoyaltyTransactionRealmProxyInterface)object).realmGet$eventAmount(), false);
        String realmGet$eventType = ((RealmLoyaltyTransactionRealmProxyInterface)object).realmGet$eventType();
        if (realmGet$eventType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventTypeColumn, rowIndex, realmGet$eventType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventTypeColumn, rowIndex, false);
        }
        String realmGet$description = ((RealmLoyaltyTransactionRealmProxyInterface)object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColumn, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColumn, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.pendingRefreshColumn, rowIndex, ((RealmLoyaltyTransactionRealmProxyInterface)object).realmGet$pendingRefresh(), false);
        String realmGet$storeNumber = ((RealmLoyaltyTransactionRealmProxyInterface)object).realmGet$storeNumber();
        if (realmGet$storeNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storeNumberColumn, rowIndex, realmGet$storeNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.storeNumberColumn, rowIndex, false);
        }

        RealmStoreValueCard realmGet$card = ((RealmLoyaltyTransactionRealmProxyInterface)object).realmGet$card();
        if (realmGet$card != null) {
            Long cacheItemIndexcard = cache.get(realmGet$card);
            if (cacheItemIndexcard == null) {
                cacheItemIndexcard = RealmStoreValueCardRealmProxy.insertOrUpdate(realm, realmGet$card, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.cardColumn, rowIndex, cacheItemIndexcard, false);
        } else {
            // A null link is cleared with nativeNullifyLink, so the link column is written for
            // this object in both cases.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.cardColumn, rowIndex);
        }

        RealmLoyaltyRedemption realmGet$loyaltyRedemption = ((RealmLoyaltyTransactionRealmProxyInterface)object).realmGet$loyaltyRedemption();
        if (realmGet$loyaltyRedemption != null) {
            Long cacheItemIndexloyaltyRedemption = cache.get(realmGet$loyaltyRedemption);
            if (cacheItemIndexloyaltyRedemption == null) {
                cacheItemIndexloyaltyRedemption = RealmLoyaltyRedemptionRealmProxy.insertOrUpdate(realm, realmGet$loyaltyRedemption, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.loyaltyRedemptionColumn, rowIndex, cacheItemIndexloyaltyRedemption, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.loyaltyRedemptionColumn, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. It follows the same cache rules as the bulk insert: duplicates
     * and already-managed objects are recorded, not rewritten.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmLoyaltyTransaction.class);
        long tableNativePtr = table.getNativePtr();
        LoyaltyTransactionColumnInfo columnInfo = (LoyaltyTransactionColumnInfo) realm.getSchema().getColumnInfo(RealmLoyaltyTransaction.class);
        RealmModel object = null;
        while (objects.hasNext()) {
            object = objects.next();
 if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            java.util.Date realmGet$date = ((RealmLoyaltyTransactionRealmProxyInterface)object).realmGet$date();
            if (realmGet$date != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateColumn, rowIndex, realmGet$date.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dateColumn, rowIndex, false);
            }
            String realmGet$eventTitle = ((RealmLoyaltyTransactionRealmProxyInterface)object).realmGet$eventTitle();
            if (realmGet$eventTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eventTitleColumn, rowIndex, realmGet$eventTitle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.eventTitleColumn, rowIndex, false);
            }
            String realmGet$eventValue = ((RealmLoyaltyTransactionRealmProxyInterface)object).realmGet$eventValue();
            if (realmGet$eventValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eventValueColumn, rowIndex, realmGet$eventValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.eventValueColumn, rowIndex, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.eventAmountColumn, rowIndex, ((RealmLoyaltyTransactionRealmProxyInterface)object).realmGet$eventAmount(), false);
            String realmGet$eventType = ((RealmLoyaltyTransactionRealmProxyInterface)object).realmGet$eventType();
            if (realmGet$eventType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eventTypeColumn, rowIndex, realmGet$eventType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.eventTypeColumn, rowIndex, false);
            }
            String realmGet$description = ((RealmLoyaltyTransactionRealmProxyInterface)object).realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColumn, rowIndex, realmGet$description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColumn, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.pendingRefreshColumn, rowIndex, ((RealmLoyaltyTransactionRealmProxyInterface)object).realmGet$pendingRefresh(), false);
            String realmGet$storeNumber = ((RealmLoyaltyTransactionRealmProxyInterface)object).realmGet$storeNumber();
            if (realmGet$storeNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.storeNumberColumn, rowIndex, realmGet$storeNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.storeNumberColumn, rowIndex, false);
            }

            RealmStoreValueCard realmGet$card = ((RealmLoyaltyTransactionRealmProxyInterface)object).realmGet$card();
            if (realmGet$card != null) {
                Long cacheItemIndexcard = cache.get(realmGet$card);
                if (cacheItemIndexcard == null) {
                    cacheItemIndexcard = RealmStoreValueCardRealmProxy.insertOrUpdate(realm, realmGet$card, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.cardColumn, rowIndex, cacheItemIndexcard, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.cardColumn, rowIndex);
            }

            RealmLoyaltyRedemption realmGet$loyaltyRedemption = ((RealmLoyaltyTransactionRealmProxyInterface)object).realmGet$loyaltyRedemption();
            if (realmGet$loyaltyRedemption != null) {
                Long cacheItemIndexloyaltyRedemption = cache.get(realmGet$loyaltyRedemption);
                if (cacheItemIndexloyaltyRedemption == null) {
                    cacheItemIndexloyaltyRedemption = RealmLoyaltyRedemptionRealmProxy.insertOrUpdate(realm, realmGet$loyaltyRedemption, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.loyaltyRedemptionColumn, rowIndex, cacheItemIndexloyaltyRedemption, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.loyaltyRedemptionColumn, rowIndex);
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject and hands its links to the linked proxies one level
     * deeper. Example: a transaction reached at depth 3 with maxDepth 2 returns null at once,
     * while one reached at depth 2 copies its scalars and asks for its links at depth 3.
     */
    public static RealmLoyaltyTransaction createDetachedCopy(RealmLoyaltyTransaction realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null input, or one past maxDepth, yields null, which the caller stores as the link
        // value.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // cache keeps each source's copy with the smallest depth it was filled at. Example: a
        // transaction first reached at depth 2 and later at depth 1 is refilled on the second
        // visit, with minDepth lowered to 1 so its links go one level further. A later visit at
        // depth 1 or deeper returns the stored copy untouched.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmLoyaltyTransaction unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmLoyaltyTransaction();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmLoyaltyTransaction) cachedObject.object;
            }
            // Refilling reuses the object already handed to other parents, so those references see
            // the fuller copy.
            unmanagedObject = (RealmLoyaltyTransaction) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((RealmLoyaltyTransactionRealmProxyInterface) unmanagedObject).realmSet$date(((RealmLoyaltyTransactionRealmProxyInterface) realmObject).realmGet$date());
        ((RealmLoyaltyTransactionRealmProxyInterface) unmanagedObject).realmSet$eventTitle(((RealmLoyaltyTransactionRealmProxyInterface) realmObject).realmGet$eventTitle());
        ((RealmLoyaltyTransactionRealmProxyInterface) unmanagedObject).realmSet$eventValue(((RealmLoyaltyTransactionRealmProxyInterface) realmObject).realmGet$eventValue());
        ((RealmLoyaltyTransactionRealmProxyInterface) unmanagedObject).realmSet$eventAmount(((RealmLoyaltyTransactionRealmProxyInterface) realmObject).realmGet$eventAmount());
        ((RealmLoyaltyTransactionRealmProxyInterface) unmanagedObject).realmSet$eventType(((RealmLoyaltyTransactionRealmProxyInterface) realmObject).realmGet$eventType());
        ((RealmLoyaltyTransactionRealmProxyInterface) unmanagedObject).realmSet$description(((RealmLoyaltyTransactionRealmProxyInterface) realmObject).realmGet$description());
        ((RealmLoyaltyTransactionRealmProxyInterface) unmanagedObject).realmSet$pendingRefresh(((RealmLoyaltyTransactionRealmProxyInterface) realmObject).realmGet$pendingRefresh());
        ((RealmLoyaltyTransactionRealmProxyInterface) unmanagedObject).realmSet$storeNumber(((RealmLoyaltyTransactionRealmProxyInterface) realmObject).realmGet$storeNumber());

        // Deep copy of card
        ((RealmLoyaltyTransactionRealmProxyInterface) unmanagedObject).realmSet$card(RealmStoreValueCardRealmProxy.createDetachedCopy(((RealmLoyaltyTransactionRealmProxyInterface) realmObject).realmGet$card(), (currentDepth + 1), maxDepth, cache));

        // Deep copy of loyaltyRedemption
        ((RealmLoyaltyTransactionRealmProxyInterface) unmanagedObject).realmSet$loyaltyRedemption(RealmLoyaltyRedemptionRealmProxy.createDetachedCopy(((RealmLoyaltyTransactionRealmProxyInterface) realmObject).realmGet$loyaltyRedemption(), (currentDepth + 1), maxDepth, cache));
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An object that RealmObject.isValid rejects prints "Invalid object" instead of reaching
        // the accessors, whose validity checks would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmLoyaltyTransaction = proxy[");
        stringBuilder.append("{date:");
        // Null dates and strings print as the word null.
        stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventTitle:");
        stringBuilder.append(realmGet$eventTitle() != null ? realmGet$eventTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventValue:");
        stringBuilder.append(realmGet$eventValue() != null ? realmGet$eventValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventAmount:");
        stringBuilder.append(realmGet$eventAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventType:");
        stringBuilder.append(realmGet$eventType() != null ? realmGet$eventType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pendingRefresh:");
        stringBuilder.append(realmGet$pendingRefresh());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storeNumber:");
        stringBuilder.append(realmGet$storeNumber() != null ? realmGet$storeNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{card:");
        // Link fields show only the linked class name or null, so the dump does not include the
        // linked objects' fields.
        stringBuilder.append(realmGet$card() != null ? "RealmStoreValueCard" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{loyaltyRedemption:");
        stringBuilder.append(realmGet$loyaltyRedemption() != null ? "RealmLoyaltyRedemption" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns null until realm$injectObjectContext has run. The insert and copy helpers read it
     * from other proxies to get their Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes the Realm path, the table name and the row index. Two proxies for the same row of
        // the same file hash alike whatever their field values, and the hash follows the row index
        // if that changes.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Combines the three parts with the usual 17 and 31 multipliers; a null path or table name
        // contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR of its two halves. Example: row 5 gives 5; row
        // 2^32 + 3 gives 3 XOR 1 = 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Equality means row identity, not field equality: two distinct rows with identical values
        // are not equal.
        if (this == o) return true;
        // Because getClass is compared, an unmanaged RealmLoyaltyTransaction is never equal to a
        // proxy, even with the same values.
        if (o == null || getClass() != o.getClass()) return false;
        RealmLoyaltyTransactionRealmProxy aRealmLoyaltyTransaction = (RealmLoyaltyTransactionRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmLoyaltyTransaction.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, while a null and a non-null path do
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmLoyaltyTransaction.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path and table with different row indices means different rows, so the result is
        // false.
        if (proxyState.getRow$realm().getIndex() != aRealmLoyaltyTransaction.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the shared unmodifiable list, so any attempt to modify it throws
     * UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }
}
