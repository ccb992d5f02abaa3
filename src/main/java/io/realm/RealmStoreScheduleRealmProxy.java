/*
 * Maps a store schedule (a long storeId primary key plus seven optional links to
 * RealmStartEndTime, one per weekday field) onto rows of the RealmStoreSchedule table in a Realm
 * database. Instances are proxies bound to one row. The nested column info resolves each field's
 * column index from the schema, and the realmGet$/realmSet$ accessors read and write that row
 * through proxyState. The static helpers move whole objects in and out: two build from JSON,
 * copyOrUpdate routes to update or copy, insert and insertOrUpdate write rows through table calls,
 * and createDetachedCopy makes unmanaged copies. New proxies take their Realm, row and column info
 * from the thread-local BaseRealm.objectContext, which the helpers here fill just before
 * construction and clear in a finally block.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStartEndTime;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreSchedule;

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
 * Proxy subclass whose instances stand for one row of the RealmStoreSchedule table. Each
 * realmGet$/realmSet$ goes to that row through proxyState rather than to plain fields. The static
 * helpers work on whole objects and delegate linked RealmStartEndTime objects to
 * RealmStartEndTimeRealmProxy.
 */
public class RealmStoreScheduleRealmProxy extends RealmStoreSchedule
    implements RealmObjectProxy, RealmStoreScheduleRealmProxyInterface {

    /**
     * Holds the column indices of the eight persisted fields, resolved by name from the schema so
     * the accessors can address cells directly. The count 8 passed to the base matches these eight
     * fields. Adding a field means changing that count, adding an index field, and extending both
     * the schema constructor and copy.
     */
    static final class RealmStoreScheduleColumnInfo extends ColumnInfo {
        long storeIdIndex;
        long mondayIndex;
        long tuesdayIndex;
        long wednesdayIndex;
        long thursdayIndex;
        long fridayIndex;
        long saturdayIndex;
        long sundayIndex;

        /**
         * Resolves each index from the object schema named "RealmStoreSchedule". That string and
         * the property names must match those declared in createExpectedObjectSchemaInfo, or the
         * lookups will not find the columns.
         */
        RealmStoreScheduleColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmStoreSchedule");
            this.storeIdIndex = addColumnDetails("storeId", objectSchemaInfo);
            this.mondayIndex = addColumnDetails("monday", objectSchemaInfo);
            this.tuesdayIndex = addColumnDetails("tuesday", objectSchemaInfo);
            this.wednesdayIndex = addColumnDetails("wednesday", objectSchemaInfo);
            this.thursdayIndex = addColumnDetails("thursday", objectSchemaInfo);
            this.fridayIndex = addColumnDetails("friday", objectSchemaInfo);
            this.saturdayIndex = addColumnDetails("saturday", objectSchemaInfo);
            this.sundayIndex = addColumnDetails("sunday", objectSchemaInfo);
        }

        /**
         * Copy constructor. The base copies its own state with the given mutability, and copy(src,
         * this) then fills the eight index fields, which only this subclass declares.
         */
        RealmStoreScheduleColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Used when a copy with a different mutability is needed; it goes through the copy
         * constructor, so all eight indices come along.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmStoreScheduleColumnInfo(this, mutable);
        }

        /**
         * Transfers the eight indices one by one. Both arguments are cast without a check, so a
         * ColumnInfo of another model class gives ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmStoreScheduleColumnInfo src = (RealmStoreScheduleColumnInfo) rawSrc;
            final RealmStoreScheduleColumnInfo dst = (RealmStoreScheduleColumnInfo) rawDst;
            dst.storeIdIndex = src.storeIdIndex;
            dst.mondayIndex = src.mondayIndex;
            dst.tuesdayIndex = src.tuesdayIndex;
            dst.wednesdayIndex = src.wednesdayIndex;
            dst.thursdayIndex = src.thursdayIndex;
            dst.fridayIndex = src.fridayIndex;
            dst.saturdayIndex = src.saturdayIndex;
            dst.sundayIndex = src.sundayIndex;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo, so
     * all callers share one schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext from the thread's object context. Every accessor takes
     * its column indices from here, so it must be set before any realmGet$ or realmSet$ call.
     */
    private RealmStoreScheduleColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and row. It stays null until realm$injectObjectContext runs,
     * and that method uses the null to act only once.
     */
    private ProxyState<RealmStoreSchedule> proxyState;

    /**
     * Marks construction finished, which moves every setter from its construction branch to the
     * normal managed write. proxyState has to be non-null at this point; otherwise this line
     * throws NullPointerException.
     */
    RealmStoreScheduleRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value flag and excluded field names from the
     * thread-local BaseRealm.objectContext, which the helpers below fill just before constructing
     * a proxy. It returns at once when proxyState is already set, so a second call cannot rebind
     * the proxy to another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmStoreScheduleColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmStoreSchedule>(this);
        proxyState.setRealm$realm(context.a());
        proxyState.setRow$realm(context.getRow());
        // These two settings matter only while the proxy is under construction, where the
        // realmSet$ methods consult them to decide whether to write a value or drop it.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key from its column. checkIfValid runs before the row is touched, so an
     * unusable Realm is reported by that check rather than by the row read.
     */
    @SuppressWarnings("cast")
    public long realmGet$storeId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.storeIdIndex);
    }

    /**
     * The primary key cannot be changed through a proxy. During construction the call returns
     * without writing anything. After construction the Realm is checked and then a RealmException
     * is thrown, whatever the value.
     */
    public void realmSet$storeId(long value) {
        if (proxyState.isUnderConstruction()) {
            return; // default value for primary key
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'storeId' cannot be changed after object was created.");
    }

    /**
     * Returns null when the monday link cell is empty. Otherwise it passes the linked row index to
     * the Realm's e method with false and an empty list, and casts the result to
     * RealmStartEndTime.
     */
    public RealmStartEndTime realmGet$monday() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.mondayIndex)) {
            return null;
        }
            return (RealmStartEndTime) proxyState.getRealm$realm().e(RealmStartEndTime.class, proxyState.getRow$realm().getLink(columnInfo.mondayIndex), false, Collections.<String>emptyList());
    }

    /**
     * Has two paths. Under construction, the write is dropped when default values are not accepted
     * or when "monday" is among the excluded fields; otherwise the value is linked, after being
     * copied into the Realm if it is unmanaged. After construction it is an ordinary managed write
     * that needs a managed value.
     */
    public void realmSet$monday(RealmStartEndTime value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts a key in the excluded list when the JSON carries
            // it, so a construction-time value does not overwrite what the JSON is about to set.
            if (proxyState.getExcludeFields$realm().contains("monday")) {
                return;
            }
            // A link needs the target's row index, so an unmanaged value is first copied in with
            // copyToRealm. The cast to Realm means this branch expects the proxy's BaseRealm to be
            // a Realm.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            // Row and target index are captured here; a null value nullifies the link instead of
            // skipping, so a null on this path leaves the cell empty.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.mondayIndex);
            } else {
                proxyState.checkValidObject(value);
                // Sets the link through the row's Table using both row indices. The target index
                // comes from the value's own proxy state, which is why the value has to be a
                // managed proxy by this point.
                row.getTable().setLink(columnInfo.mondayIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // No copyToRealm step exists on this path, and the cast to RealmObjectProxy below needs a
        // proxy, so callers must pass an object that already lives in a Realm or null.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.mondayIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.mondayIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Returns null for an empty tuesday link, so callers of any weekday getter have to handle
     * null.
     */
    public RealmStartEndTime realmGet$tuesday() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.tuesdayIndex)) {
            return null;
        }
            return (RealmStartEndTime) proxyState.getRealm$realm().e(RealmStartEndTime.class, proxyState.getRow$realm().getLink(columnInfo.tuesdayIndex), false, Collections.<String>emptyList());
    }

    /**
     * The construction branch checks the excluded-field name "tuesday". This must be the same
     * string createOrUpdateUsingJsonObject adds for the JSON key, or JSON input would be
     * overwritten during construction.
     */
    public void realmSet$tuesday(RealmStartEndTime value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("tuesday")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.tuesdayIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.tuesdayIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // The managed write validates the Realm first and only then clears or sets the tuesday
        // link.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.tuesdayIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.tuesdayIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Each call resolves the link again from the current row contents rather than keeping an
     * earlier result.
     */
    public RealmStartEndTime realmGet$wednesday() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.wednesdayIndex)) {
            return null;
        }
            return (RealmStartEndTime) proxyState.getRealm$realm().e(RealmStartEndTime.class, proxyState.getRow$realm().getLink(columnInfo.wednesdayIndex), false, Collections.<String>emptyList());
    }

    /**
     * Wednesday uses the same construction rules as the other days. A null value still reaches
     * nullifyLink when defaults are accepted and the field is not excluded.
     */
    public void realmSet$wednesday(RealmStartEndTime value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("wednesday")) {
                return;
            }
            // An unmanaged wednesday value becomes a copy in the Realm, and the link points at
            // that copy, not at the object passed in.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.wednesdayIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.wednesdayIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.wednesdayIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.wednesdayIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Reads the thursday link column through columnInfo.thursdayIndex; a wrong index here would
     * silently return another day's link.
     */
    public RealmStartEndTime realmGet$thursday() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.thursdayIndex)) {
            return null;
        }
            return (RealmStartEndTime) proxyState.getRealm$realm().e(RealmStartEndTime.class, proxyState.getRow$realm().getLink(columnInfo.thursdayIndex), false, Collections.<String>emptyList());
    }

    /**
     * Thursday setter. On the managed path it links by the row index taken from the value's own
     * proxy state.
     */
    public void realmSet$thursday(RealmStartEndTime value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("thursday")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.thursdayIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.thursdayIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.thursdayIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.thursdayIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Friday getter; null means no linked row in the friday column.
     */
    public RealmStartEndTime realmGet$friday() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.fridayIndex)) {
            return null;
        }
            return (RealmStartEndTime) proxyState.getRealm$realm().e(RealmStartEndTime.class, proxyState.getRow$realm().getLink(columnInfo.fridayIndex), false, Collections.<String>emptyList());
    }

    /**
     * Friday setter. The key "friday" in the excluded list suppresses only the construction-time
     * write; later managed writes ignore the list.
     */
    public void realmSet$friday(RealmStartEndTime value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("friday")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.fridayIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.fridayIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.fridayIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.fridayIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Saturday getter; the Realm is validated before the link is examined.
     */
    public RealmStartEndTime realmGet$saturday() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.saturdayIndex)) {
            return null;
        }
            return (RealmStartEndTime) proxyState.getRealm$realm().e(RealmStartEndTime.class, proxyState.getRow$realm().getLink(columnInfo.saturdayIndex), false, Collections.<String>emptyList());
    }

    /**
     * Saturday setter. Under construction it returns early in three cases: defaults not accepted,
     * field excluded, or after the link write is done.
     */
    public void realmSet$saturday(RealmStartEndTime value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("saturday")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.saturdayIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.saturdayIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.saturdayIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.saturdayIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Sunday getter, resolved through e like the other six link columns.
     */
    public RealmStartEndTime realmGet$sunday() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.sundayIndex)) {
            return null;
        }
            return (RealmStartEndTime) proxyState.getRealm$realm().e(RealmStartEndTime.class, proxyState.getRow$realm().getLink(columnInfo.sundayIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sunday setter, the last of the seven link setters.
     */
    public void realmSet$sunday(RealmStartEndTime value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("sunday")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.sundayIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.sundayIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.sundayIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.sundayIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Declares the expected table layout. The 8 matches the eight properties added below. storeId
     * is an INTEGER passed three true flags, and each weekday is an OBJECT link to the class named
     * "RealmStartEndTime". The property order matches the column info and fieldNames.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmStoreSchedule", 8, 0);
        builder.addPersistedProperty("storeId", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedLinkProperty("monday", RealmFieldType.OBJECT, "RealmStartEndTime");
        builder.addPersistedLinkProperty("tuesday", RealmFieldType.OBJECT, "RealmStartEndTime");
        builder.addPersistedLinkProperty("wednesday", RealmFieldType.OBJECT, "RealmStartEndTime");
        builder.addPersistedLinkProperty("thursday", RealmFieldType.OBJECT, "RealmStartEndTime");
        builder.addPersistedLinkProperty("friday", RealmFieldType.OBJECT, "RealmStartEndTime");
        builder.addPersistedLinkProperty("saturday", RealmFieldType.OBJECT, "RealmStartEndTime");
        builder.addPersistedLinkProperty("sunday", RealmFieldType.OBJECT, "RealmStartEndTime");
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load instead of building a new one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column info against the given schema, resolving the eight indices there.
     */
    public static RealmStoreScheduleColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmStoreScheduleColumnInfo(schemaInfo);
    }

    /**
     * The same table name used by the schema builder and the column info lookup.
     */
    public static String getSimpleClassName() {
        return "RealmStoreSchedule";
    }

    /**
     * Unmodifiable, so callers of getFieldNames cannot change the shared list. The capacity of 8
     * matches the eight names added in schema order.
     */
    private static final List<String> fieldNames;
    static {
        List<String> tmpFieldNames = new ArrayList<String>(8);
        tmpFieldNames.add("storeId");
        tmpFieldNames.add("monday");
        tmpFieldNames.add("tuesday");
        tmpFieldNames.add("wednesday");
        tmpFieldNames.add("thursday");
        tmpFieldNames.add("friday");
        tmpFieldNames.add("saturday");
        tmpFieldNames.add("sunday");
        fieldNames = Collections.unmodifiableList(tmpFieldNames);
    }

    public static List<String> getFieldNames() {
        return fieldNames;
    }

    /**
     * With update true, it looks for a row whose storeId equals the JSON value and wraps a match
     * in a new proxy. Otherwise it puts each weekday key present in the JSON into excludeFields
     * and calls s with the storeId, or null for an explicit JSON null. Each weekday key present is
     * then applied: JSON null clears the link, and an object is created or updated recursively.
     * Absent keys leave links as they are. A JSON value of the wrong type raises JSONException
     * from the org.json getters.
     */
    @SuppressWarnings("cast")
    public static RealmStoreSchedule createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The capacity of 7 is one slot per weekday link; storeId is never added to this list.
        final List<String> excludeFields = new ArrayList<String>(7);
        RealmStoreSchedule obj = null;
        if (update) {
            // Only the update path looks at existing rows; with update false, a new object is
            // requested through s even if storeId already has a row.
            Table table = realm.v(RealmStoreSchedule.class);
            long pkColumnIndex = ((RealmStoreScheduleColumnInfo) realm.getSchema().d(RealmStoreSchedule.class)).storeIdIndex;
            long rowIndex = Table.NO_MATCH;
            // A JSON null storeId skips the lookup and leaves NO_MATCH, so the create path below
            // handles it.
            if (!json.isNull("storeId")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("storeId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is filled only for the constructor call and cleared in finally, so a
                // failing constructor does not leave a stale row for the next proxy made on this
                // thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().d(RealmStoreSchedule.class), false, Collections.<String> emptyList());
                    obj = new io.realm.RealmStoreScheduleRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false, when no row matched, or when storeId was null.
        if (obj == null) {
            if (json.has("monday")) {
                excludeFields.add("monday");
            }
            if (json.has("tuesday")) {
                excludeFields.add("tuesday");
            }
            if (json.has("wednesday")) {
                excludeFields.add("wednesday");
            }
            if (json.has("thursday")) {
                excludeFields.add("thursday");
            }
            if (json.has("friday")) {
                excludeFields.add("friday");
            }
            if (json.has("saturday")) {
                excludeFields.add("saturday");
            }
            if (json.has("sunday")) {
                excludeFields.add("sunday");
            }
            // A missing storeId key is an error, while an explicit null is passed on to s
            // unchanged.
            if (json.has("storeId")) {
                if (json.isNull("storeId")) {
                    obj = (io.realm.RealmStoreScheduleRealmProxy) realm.s(RealmStoreSchedule.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.RealmStoreScheduleRealmProxy) realm.s(RealmStoreSchedule.class, json.getLong("storeId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'storeId'.");
            }
        }

        // From here obj is either the matched proxy or the new one. Example:
        // {"storeId":5,"monday":null} with update true and an existing row 5 clears monday and
        // leaves the other six links as stored.
        final io.realm.RealmStoreScheduleRealmProxyInterface objProxy = (io.realm.RealmStoreScheduleRealmProxyInterface) obj;
        if (json.has("monday")) {
            if (json.isNull("monday")) {
                objProxy.realmSet$monday(null);
            } else {
                // The nested object gets the same update flag, so linked RealmStartEndTime rows
                // follow that class's own create-or-update rules.
                RealmStartEndTime mondayObj = RealmStartEndTimeRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("monday"), update);
                objProxy.realmSet$monday(mondayObj);
            }
        }
        if (json.has("tuesday")) {
            if (json.isNull("tuesday")) {
                objProxy.realmSet$tuesday(null);
            } else {
                RealmStartEndTime tuesdayObj = RealmStartEndTimeRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("tuesday"), update);
                objProxy.realmSet$tuesday(tuesdayObj);
            }
        }
        if (json.has("wednesday")) {
            if (json.isNull("wednesday")) {
                objProxy.realmSet$wednesday(null);
            } else {
                RealmStartEndTime wednesdayObj = RealmStartEndTimeRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("wednesday"), update);
                objProxy.realmSet$wednesday(wednesdayObj);
            }
        }
        if (json.has("thursday")) {
            if (json.isNull("thursday")) {
                objProxy.realmSet$thursday(null);
            } else {
                RealmStartEndTime thursdayObj = RealmStartEndTimeRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("thursday"), update);
                objProxy.realmSet$thursday(thursdayObj);
            }
        }
        if (json.has("friday")) {
            if (json.isNull("friday")) {
                objProxy.realmSet$friday(null);
            } else {
                RealmStartEndTime fridayObj = RealmStartEndTimeRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("friday"), update);
                objProxy.realmSet$friday(fridayObj);
            }
        }
        if (json.has("saturday")) {
            if (json.isNull("saturday")) {
                objProxy.realmSet$saturday(null);
            } else {
                RealmStartEndTime saturdayObj = RealmStartEndTimeRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("saturday"), update);
                objProxy.realmSet$saturday(saturdayObj);
            }
        }
        if (json.has("sunday")) {
            if (json.isNull("sunday")) {
                objProxy.realmSet$sunday(null);
            } else {
                RealmStartEndTime sundayObj = RealmStartEndTimeRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("sunday"), update);
                objProxy.realmSet$sunday(sundayObj);
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged RealmStoreSchedule and copies it into the Realm
     * with copyToRealm only after the object is complete. Key order in the stream does not matter;
     * a repeated key overwrites the earlier value; unknown keys are skipped. No update flag exists
     * here, unlike createOrUpdateUsingJsonObject.
     */
    @TargetApi(11)
    public static RealmStoreSchedule createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // obj is a plain RealmStoreSchedule, not this proxy class, so the realmSet$ calls below
        // use the model class's own methods rather than the row-bound logic above.
        final RealmStoreSchedule obj = new RealmStoreSchedule();
        final io.realm.RealmStoreScheduleRealmProxyInterface objProxy = (io.realm.RealmStoreScheduleRealmProxyInterface) obj;
        // Records whether storeId was seen, because a missing key is only detectable after the
        // whole object has been read.
        boolean hasStoreId = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("storeId")) {
                // The null value is consumed before throwing, so the reader sits past it when the
                // IllegalArgumentException leaves this method.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'storeId' to null.");
                } else {
                    // Setting storeId works here because obj is not a proxy; the primary-key guard
                    // in realmSet$storeId applies only to instances of this class.
                    objProxy.realmSet$storeId((long) reader.nextLong());
                }
                hasStoreId = true;
            } else if (name.equals("monday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$monday(null);
                } else {
                    // The nested reader call receives the same reader positioned at the nested
                    // value, so parsing continues from where it leaves the stream.
                    RealmStartEndTime mondayObj = RealmStartEndTimeRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$monday(mondayObj);
                }
            } else if (name.equals("tuesday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tuesday(null);
                } else {
                    RealmStartEndTime tuesdayObj = RealmStartEndTimeRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$tuesday(tuesdayObj);
                }
            } else if (name.equals("wednesday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$wednesday(null);
                } else {
                    RealmStartEndTime wednesdayObj = RealmStartEndTimeRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$wednesday(wednesdayObj);
                }
            } else if (name.equals("thursday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$thursday(null);
                } else {
                    RealmStartEndTime thursdayObj = RealmStartEndTimeRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$thursday(thursdayObj);
                }
            } else if (name.equals("friday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$friday(null);
                } else {
                    RealmStartEndTime fridayObj = RealmStartEndTimeRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$friday(fridayObj);
                }
            } else if (name.equals("saturday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$saturday(null);
                } else {
                    RealmStartEndTime saturdayObj = RealmStartEndTimeRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$saturday(saturdayObj);
                }
            } else if (name.equals("sunday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sunday(null);
                } else {
                    RealmStartEndTime sundayObj = RealmStartEndTimeRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$sunday(sundayObj);
                }
            } else {
                // Unrecognised keys are skipped together with their values, so extra JSON fields
                // do not stop the parse.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject; a schedule without storeId is rejected before anything is
        // copied into the Realm.
        if (!hasStoreId) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'storeId'.");
        }
        // Nested RealmStartEndTime objects built above go into the Realm as part of this one
        // copyToRealm call.
        return realm.copyToRealm(obj);
    }

    /**
     * Entry point for copying a RealmStoreSchedule into realm. A proxy already in a Realm with the
     * same path is returned as is. One whose Realm differs from realm in field a is refused. The
     * cache returns any copy already made in this operation. With update true, an existing row
     * with the same storeId is reused and its links overwritten by update; otherwise copy makes a
     * new row.
     */
    public static RealmStoreSchedule copyOrUpdate(Realm realm, RealmStoreSchedule object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // The null check on getRealm$realm sends proxies not yet bound to a Realm down the copy
        // path like plain objects.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // A mismatch in field a of the two Realms gives IllegalArgumentException before
            // anything is written.
            if (otherRealm.a != realm.a) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The same path means the object already lives in this Realm, so the same instance
            // comes back and nothing is copied or cached.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by source object, so a schedule reached twice in one operation maps
        // to a single managed copy.
        RealmModel realmObject = (RealmModel) cache.get(object);
        if (realmObject != null) {
            return (RealmStoreSchedule) realmObject;
        }

        RealmStoreSchedule realmCopy = null;
        // canUpdate starts as update and drops to false when storeId has no row, so a missing row
        // turns an update into a plain copy. The original update flag still reaches nested copies
        // through copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.v(RealmStoreSchedule.class);
            long pkColumnIndex = ((RealmStoreScheduleColumnInfo) realm.getSchema().d(RealmStoreSchedule.class)).storeIdIndex;
            long rowIndex = table.findFirstLong(pkColumnIndex, object.realmGet$storeId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().d(RealmStoreSchedule.class), false, Collections.<String> emptyList());
                    realmCopy = new io.realm.RealmStoreScheduleRealmProxy();
                    // The proxy is cached before its links are filled, so any later reference to
                    // object in the same operation gets this copy instead of starting another.
                    cache.put(object, (RealmObjectProxy) realmCopy);
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (canUpdate) {
            // update receives the found proxy and the source; it rewrites the seven links but not
            // storeId.
            return update(realm, realmCopy, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Requests a new object from s with the source's storeId and caches it at once. Each weekday
     * link is then copied: null clears it, a cached counterpart is reused, and otherwise
     * RealmStartEndTimeRealmProxy.copyOrUpdate copies it with the same update flag. The setters
     * run on a constructed proxy, so they take the managed path, which the managed values supplied
     * here satisfy.
     */
    public static RealmStoreSchedule copy(Realm realm, RealmStoreSchedule object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A repeated source returns its existing copy; without this, the s call below would ask
        // for a second object with the same storeId.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmStoreSchedule) cachedRealmObject;
        }

        // Here s gets false and an empty list; createOrUpdateUsingJsonObject passes true and its
        // list of JSON keys in those positions instead.
        RealmStoreSchedule realmObject = realm.s(RealmStoreSchedule.class, object.realmGet$storeId(), false, Collections.<String>emptyList());
        cache.put(object, (RealmObjectProxy) realmObject);

        // The source is read through its realmGet$ methods, which work for both unmanaged objects
        // and proxies of another Realm.
        RealmStoreSchedule realmObjectSource = object;
        RealmStoreSchedule realmObjectCopy = realmObject;

        RealmStartEndTime mondayObj = realmObjectSource.realmGet$monday();
        if (mondayObj == null) {
            ((RealmStoreScheduleRealmProxyInterface) realmObjectCopy).realmSet$monday(null);
        } else {
            // cache holds RealmObjectProxy values; the cast assumes an entry for a
            // RealmStartEndTime source is itself a RealmStartEndTime.
            RealmStartEndTime mondayCopy = (RealmStartEndTime) cache.get(mondayObj);
            if (mondayCopy != null) {
                ((RealmStoreScheduleRealmProxyInterface) realmObjectCopy).realmSet$monday(mondayCopy);
            } else {
                ((RealmStoreScheduleRealmProxyInterface) realmObjectCopy).realmSet$monday(RealmStartEndTimeRealmProxy.copyOrUpdate(realm, mondayObj, update, cache));
            }
        }
        // Tuesday follows the same three cases as monday: null, cached copy, or fresh
        // copyOrUpdate.
        RealmStartEndTime tuesdayObj = realmObjectSource.realmGet$tuesday();
        if (tuesdayObj == null) {
            ((RealmStoreScheduleRealmProxyInterface) realmObjectCopy).realmSet$tuesday(null);
        } else {
            RealmStartEndTime tuesdayCopy = (RealmStartEndTime) cache.get(tuesdayObj);
            if (tuesdayCopy != null) {
                ((RealmStoreScheduleRealmProxyInterface) realmObjectCopy).realmSet$tuesday(tuesdayCopy);
            } else {
                ((RealmStoreScheduleRealmProxyInterface) realmObjectCopy).realmSet$tuesday(RealmStartEndTimeRealmProxy.copyOrUpdate(realm, tuesdayObj, update, cache));
            }
        }
        RealmStartEndTime wednesdayObj = realmObjectSource.realmGet$wednesday();
        if (wednesdayObj == null) {
            ((RealmStoreScheduleRealmProxyInterface) realmObjectCopy).realmSet$wednesday(null);
        } else {
            RealmStartEndTime wednesdayCopy = (RealmStartEndTime) cache.get(wednesdayObj);
            if (wednesdayCopy != null) {
                ((RealmStoreScheduleRealmProxyInterface) realmObjectCopy).realmSet$wednesday(wednesdayCopy);
            } else {
                ((RealmStoreScheduleRealmProxyInterface) realmObjectCopy).realmSet$wednesday(RealmStartEndTimeRealmProxy.copyOrUpdate(realm, wednesdayObj, update, cache));
            }
        }
        RealmStartEndTime thursdayObj = realmObjectSource.realmGet$thursday();
        if (thursdayObj == null) {
            ((RealmStoreScheduleRealmProxyInterface) realmObjectCopy).realmSet$thursday(null);
        } else {
            RealmStartEndTime thursdayCopy = (RealmStartEndTime) cache.get(thursdayObj);
            if (thursdayCopy != null) {
                ((RealmStoreScheduleRealmProxyInterface) realmObjectCopy).realmSet$thursday(thursdayCopy);
            } else {
                ((RealmStoreScheduleRealmProxyInterface) realmObjectCopy).realmSet$thursday(RealmStartEndTimeRealmProxy.copyOrUpdate(realm, thursdayObj, update, cache));
            }
        }
        RealmStartEndTime fridayObj = realmObjectSource.realmGet$friday();
        if (fridayObj == null) {
            ((RealmStoreScheduleRealmProxyInterface) realmObjectCopy).realmSet$friday(null);
        } else {
            RealmStartEndTime fridayCopy = (RealmStartEndTime) cache.get(fridayObj);
            if (fridayCopy != null) {
                ((RealmStoreScheduleRealmProxyInterface) realmObjectCopy).realmSet$friday(fridayCopy);
            } else {
                ((RealmStoreScheduleRealmProxyInterface) realmObjectCopy).realmSet$friday(RealmStartEndTimeRealmProxy.copyOrUpdate(realm, fridayObj, update, cache));
            }
        }
        RealmStartEndTime saturdayObj = realmObjectSource.realmGet$saturday();
        if (saturdayObj == null) {
            ((RealmStoreScheduleRealmProxyInterface) realmObjectCopy).realmSet$saturday(null);
        } else {
            RealmStartEndTime saturdayCopy = (RealmStartEndTime) cache.get(saturdayObj);
            if (saturdayCopy != null) {
                ((RealmStoreScheduleRealmProxyInterface) realmObjectCopy).realmSet$saturday(saturdayCopy);
            } else {
                ((RealmStoreScheduleRealmProxyInterface) realmObjectCopy).realmSet$saturday(RealmStartEndTimeRealmProxy.copyOrUpdate(realm, saturdayObj, update, cache));
            }
        }
        RealmStartEndTime sundayObj = realmObjectSource.realmGet$sunday();
        if (sundayObj == null) {
            ((RealmStoreScheduleRealmProxyInterface) realmObjectCopy).realmSet$sunday(null);
        } else {
            RealmStartEndTime sundayCopy = (RealmStartEndTime) cache.get(sundayObj);
            if (sundayCopy != null) {
                ((RealmStoreScheduleRealmProxyInterface) realmObjectCopy).realmSet$sunday(sundayCopy);
            } else {
                ((RealmStoreScheduleRealmProxyInterface) realmObjectCopy).realmSet$sunday(RealmStartEndTimeRealmProxy.copyOrUpdate(realm, sundayObj, update, cache));
            }
        }
        // Returns the proxy from s, now linked to copies of all non-null days.
        return realmObject;
    }

    /**
     * Writes object through table calls without making a proxy and returns its row index. A proxy
     * of this Realm's path returns its existing row index with no write. A storeId that already
     * has a row goes to throwDuplicatePrimaryKeyException; otherwise a row is created with that
     * key. Each non-null link is inserted first if it is not in cache and then linked; null links
     * are not written.
     */
    public static long insert(Realm realm, RealmStoreSchedule object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.v(RealmStoreSchedule.class);
        // The native pointer lets the link writes below call Table.nativeSetLink directly with
        // this table.
        long tableNativePtr = table.getNativePtr();
        RealmStoreScheduleColumnInfo columnInfo = (RealmStoreScheduleColumnInfo) realm.getSchema().d(RealmStoreSchedule.class);
        long pkColumnIndex = columnInfo.storeIdIndex;
        // Boxed into a Long so the value can be handed to throwDuplicatePrimaryKeyException.
        Long primaryKeyValue = ((RealmStoreScheduleRealmProxyInterface) object).realmGet$storeId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmStoreScheduleRealmProxyInterface) object).realmGet$storeId());
        }
        if (rowIndex == Table.NO_MATCH) {
            // The key goes in as the row is created, so the row never exists without its storeId.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RealmStoreScheduleRealmProxyInterface) object).realmGet$storeId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the links are written, so a nested insert that reaches this object again
        // reuses rowIndex.
        cache.put(object, rowIndex);

        // Insert all one-to-one relations which were not yet inserted
        Long cacheitem_monday;
        Long cacheitem_tuesday;
        Long cacheitem_wednesday;
        Long cacheitem_thursday;
        Long cacheitem_friday;
        Long cacheitem_saturday;
        Long cacheitem_sunday;

        RealmStartEndTime mondayObj = ((RealmStoreScheduleRealmProxyInterface) object).realmGet$monday();
        if (mondayObj != null) {
            // cache maps source objects to row indices across the whole insert. Example: monday
            // and tuesday holding the same RealmStartEndTime instance give one insert call and two
            // links to its row.
            cacheitem_monday = cache.get(mondayObj);
            if (cacheitem_monday == null) {
                cacheitem_monday = RealmStartEndTimeRealmProxy.insert(realm, mondayObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mondayIndex, rowIndex, cacheitem_monday, false);
        }
        RealmStartEndTime tuesdayObj = ((RealmStoreScheduleRealmProxyInterface) object).realmGet$tuesday();
        if (tuesdayObj != null) {
            cacheitem_tuesday = cache.get(tuesdayObj);
            if (cacheitem_tuesday == null) {
                cacheitem_tuesday = RealmStartEndTimeRealmProxy.insert(realm, tuesdayObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.tuesdayIndex, rowIndex, cacheitem_tuesday, false);
        }
        RealmStartEndTime wednesdayObj = ((RealmStoreScheduleRealmProxyInterface) object).realmGet$wednesday();
        if (wednesdayObj != null) {
            cacheitem_wednesday = cache.get(wednesdayObj);
            if (cacheitem_wednesday == null) {
                cacheitem_wednesday = RealmStartEndTimeRealmProxy.insert(realm, wednesdayObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.wednesdayIndex, rowIndex, cacheitem_wednesday, false);
        }
        RealmStartEndTime thursdayObj = ((RealmStoreScheduleRealmProxyInterface) object).realmGet$thursday();
        if (thursdayObj != null) {
            cacheitem_thursday = cache.get(thursdayObj);
            if (cacheitem_thursday == null) {
                cacheitem_thursday = RealmStartEndTimeRealmProxy.insert(realm, thursdayObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.thursdayIndex, rowIndex, cacheitem_thursday, false);
        }
        RealmStartEndTime fridayObj = ((RealmStoreScheduleRealmProxyInterface) object).realmGet$friday();
        if (fridayObj != null) {
            cacheitem_friday = cache.get(fridayObj);
            if (cacheitem_friday == null) {
                cacheitem_friday = RealmStartEndTimeRealmProxy.insert(realm, fridayObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.fridayIndex, rowIndex, cacheitem_friday, false);
        }
        RealmStartEndTime saturdayObj = ((RealmStoreScheduleRealmProxyInterface) object).realmGet$saturday();
        if (saturdayObj != null) {
            cacheitem_saturday = cache.get(saturdayObj);
            if (cacheitem_saturday == null) {
                cacheitem_saturday = RealmStartEndTimeRealmProxy.insert(realm, saturdayObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.saturdayIndex, rowIndex, cacheitem_saturday, false);
        }
        RealmStartEndTime sundayObj = ((RealmStoreScheduleRealmProxyInterface) object).realmGet$sunday();
        if (sundayObj != null) {
            cacheitem_sunday = cache.get(sundayObj);
            if (cacheitem_sunday == null) {
                cacheitem_sunday = RealmStartEndTimeRealmProxy.insert(realm, sundayObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.sundayIndex, rowIndex, cacheitem_sunday, false);
        }
        return rowIndex;
    }

    /**
     * Applies the single-object insert steps to every element, but looks up table, pointer and
     * column info once for the whole iterator. Elements already in cache are skipped, so a
     * repeated element is written once. An element of another class fails the cast to
     * RealmStoreSchedule.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.v(RealmStoreSchedule.class);
        long tableNativePtr = table.getNativePtr();
        RealmStoreScheduleColumnInfo columnInfo = (RealmStoreScheduleColumnInfo) realm.getSchema().d(RealmStoreSchedule.class);
        long pkColumnIndex = columnInfo.storeIdIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmStoreSchedule) objects.next();
            // Only uncached elements are processed; an element met earlier through another
            // object's links keeps the row it already has.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this Realm only records its row index, so links from
                    // other objects can point at it.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                Long primaryKeyValue = ((RealmStoreScheduleRealmProxyInterface) object).realmGet$storeId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmStoreScheduleRealmProxyInterface) object).realmGet$storeId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RealmStoreScheduleRealmProxyInterface) object).realmGet$storeId());
                } else {
                    // As in the single insert, a storeId already present is handed to
                    // throwDuplicatePrimaryKeyException.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);

                // Insert all one-to-one relations which were not yet inserted
                Long cacheitem_monday;
                Long cacheitem_tuesday;
                Long cacheitem_wednesday;
                Long cacheitem_thursday;
                Long cacheitem_friday;
                Long cacheitem_saturday;
                Long cacheitem_sunday;

                RealmStartEndTime mondayObj = ((RealmStoreScheduleRealmProxyInterface) object).realmGet$monday();
                if (mondayObj != null) {
                    cacheitem_monday = cache.get(mondayObj);
                    if (cacheitem_monday == null) {
                        cacheitem_monday = RealmStartEndTimeRealmProxy.insert(realm, mondayObj, cache);
                    }
                    // Links here go through table.setLink, while the single-object insert uses
                    // Table.nativeSetLink; both get the same column, row and target indices.
                    table.setLink(columnInfo.mondayIndex, rowIndex, cacheitem_monday, false);
                }
                RealmStartEndTime tuesdayObj = ((RealmStoreScheduleRealmProxyInterface) object).realmGet$tuesday();
                if (tuesdayObj != null) {
                    cacheitem_tuesday = cache.get(tuesdayObj);
                    if (cacheitem_tuesday == null) {
                        cacheitem_tuesday = RealmStartEndTimeRealmProxy.insert(realm, tuesdayObj, cache);
                    }
                    table.setLink(columnInfo.tuesdayIndex, rowIndex, cacheitem_tuesday, false);
                }
                RealmStartEndTime wednesdayObj = ((RealmStoreScheduleRealmProxyInterface) object).realmGet$wednesday();
                if (wednesdayObj != null) {
                    cacheitem_wednesday = cache.get(wednesdayObj);
                    if (cacheitem_wednesday == null) {
                        cacheitem_wednesday = RealmStartEndTimeRealmProxy.insert(realm, wednesdayObj, cache);
                    }
                    table.setLink(columnInfo.wednesdayIndex, rowIndex, cacheitem_wednesday, false);
                }
                RealmStartEndTime thursdayObj = ((RealmStoreScheduleRealmProxyInterface) object).realmGet$thursday();
                if (thursdayObj != null) {
                    cacheitem_thursday = cache.get(thursdayObj);
                    if (cacheitem_thursday == null) {
                        cacheitem_thursday = RealmStartEndTimeRealmProxy.insert(realm, thursdayObj, cache);
                    }
                    table.setLink(columnInfo.thursdayIndex, rowIndex, cacheitem_thursday, false);
                }
                RealmStartEndTime fridayObj = ((RealmStoreScheduleRealmProxyInterface) object).realmGet$friday();
                if (fridayObj != null) {
                    cacheitem_friday = cache.get(fridayObj);
                    if (cacheitem_friday == null) {
                        cacheitem_friday = RealmStartEndTimeRealmProxy.insert(realm, fridayObj, cache);
                    }
                    table.setLink(columnInfo.fridayIndex, rowIndex, cacheitem_friday, false);
                }
                RealmStartEndTime saturdayObj = ((RealmStoreScheduleRealmProxyInterface) object).realmGet$saturday();
                if (saturdayObj != null) {
                    cacheitem_saturday = cache.get(saturdayObj);
                    if (cacheitem_saturday == null) {
                        cacheitem_saturday = RealmStartEndTimeRealmProxy.insert(realm, saturdayObj, cache);
                    }
                    table.setLink(columnInfo.saturdayIndex, rowIndex, cacheitem_saturday, false);
                }
                RealmStartEndTime sundayObj = ((RealmStoreScheduleRealmProxyInterface) object).realmGet$sunday();
                if (sundayObj != null) {
                    cacheitem_sunday = cache.get(sundayObj);
                    if (cacheitem_sunday == null) {
                        cacheitem_sunday = RealmStartEndTimeRealmProxy.insert(realm, sundayObj, cache);
                    }
                    table.setLink(columnInfo.sundayIndex, rowIndex, cacheitem_sunday, false);
                }
            }
        }
    }

    /**
     * Like insert, but a storeId that already has a row reuses that row instead of being treated
     * as a duplicate. Every weekday link is rewritten, and a null link is nullified, so the row
     * ends up matching object. Nested objects go through
     * RealmStartEndTimeRealmProxy.insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, RealmStoreSchedule object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.v(RealmStoreSchedule.class);
        long tableNativePtr = table.getNativePtr();
        RealmStoreScheduleColumnInfo columnInfo = (RealmStoreScheduleColumnInfo) realm.getSchema().d(RealmStoreSchedule.class);
        long pkColumnIndex = columnInfo.storeIdIndex;
        long rowIndex = Table.NO_MATCH;
        if (Long.valueOf(((RealmStoreScheduleRealmProxyInterface) object).realmGet$storeId()) != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmStoreScheduleRealmProxyInterface) object).realmGet$storeId());
        }
        if (rowIndex == Table.NO_MATCH) {
            // A new row is created only when no row has this storeId; otherwise rowIndex keeps the
            // found row.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RealmStoreScheduleRealmProxyInterface) object).realmGet$storeId());
        }
        // Cached before links, as in insert, so repeated references within this call reuse the
        // same row index.
        cache.put(object, rowIndex);

        // Insert all one-to-one relations which were not yet inserted
        Long cacheitem_monday;
        Long cacheitem_tuesday;
        Long cacheitem_wednesday;
        Long cacheitem_thursday;
        Long cacheitem_friday;
        Long cacheitem_saturday;
        Long cacheitem_sunday;

        RealmStartEndTime mondayObj = ((RealmStoreScheduleRealmProxyInterface) object).realmGet$monday();
        if (mondayObj != null) {
            cacheitem_monday = cache.get(mondayObj);
            if (cacheitem_monday == null) {
                cacheitem_monday = RealmStartEndTimeRealmProxy.insertOrUpdate(realm, mondayObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mondayIndex, rowIndex, cacheitem_monday, false);
        } else {
            // Unlike insert, a null link clears whatever a reused row held, so a day removed from
            // the object is removed from the row too.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.mondayIndex, rowIndex);
        }
        RealmStartEndTime tuesdayObj = ((RealmStoreScheduleRealmProxyInterface) object).realmGet$tuesday();
        if (tuesdayObj != null) {
            cacheitem_tuesday = cache.get(tuesdayObj);
            if (cacheitem_tuesday == null) {
                cacheitem_tuesday = RealmStartEndTimeRealmProxy.insertOrUpdate(realm, tuesdayObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.tuesdayIndex, rowIndex, cacheitem_tuesday, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.tuesdayIndex, rowIndex);
        }
        RealmStartEndTime wednesdayObj = ((RealmStoreScheduleRealmProxyInterface) object).realmGet$wednesday();
        if (wednesdayObj != null) {
            cacheitem_wednesday = cache.get(wednesdayObj);
            if (cacheitem_wednesday == null) {
                cacheitem_wednesday = RealmStartEndTimeRealmProxy.insertOrUpdate(realm, wednesdayObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.wednesdayIndex, rowIndex, cacheitem_wednesday, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.wednesdayIndex, rowIndex);
        }
        RealmStartEndTime thursdayObj = ((RealmStoreScheduleRealmProxyInterface) object).realmGet$thursday();
        if (thursdayObj != null) {
            cacheitem_thursday = cache.get(thursdayObj);
            if (cacheitem_thursday == null) {
                cacheitem_thursday = RealmStartEndTimeRealmProxy.insertOrUpdate(realm, thursdayObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.thursdayIndex, rowIndex, cacheitem_thursday, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.thursdayIndex, rowIndex);
        }
        RealmStartEndTime fridayObj = ((RealmStoreScheduleRealmProxyInterface) object).realmGet$friday();
        if (fridayObj != null) {
            cacheitem_friday = cache.get(fridayObj);
            if (cacheitem_friday == null) {
                cacheitem_friday = RealmStartEndTimeRealmProxy.insertOrUpdate(realm, fridayObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.fridayIndex, rowIndex, cacheitem_friday, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.fridayIndex, rowIndex);
        }
        RealmStartEndTime saturdayObj = ((RealmStoreScheduleRealmProxyInterface) object).realmGet$saturday();
        if (saturdayObj != null) {
            cacheitem_saturday = cache.get(saturdayObj);
            if (cacheitem_saturday == null) {
                cacheitem_saturday = RealmStartEndTimeRealmProxy.insertOrUpdate(realm, saturdayObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.saturdayIndex, rowIndex, cacheitem_saturday, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.saturdayIndex, rowIndex);
        }
        RealmStartEndTime sundayObj = ((RealmStoreScheduleRealmProxyInterface) object).realmGet$sunday();
        if (sundayObj != null) {
            cacheitem_sunday = cache.get(sundayObj);
            if (cacheitem_sunday == null) {
                cacheitem_sunday = RealmStartEndTimeRealmProxy.insertOrUpdate(realm, sundayObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.sundayIndex, rowIndex, cacheitem_sunday, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.sundayIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with table, pointer and column info resolved once. Each
     * uncached element is matched or created by storeId and has all seven links rewritten, nulls
     * included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.v(RealmStoreSchedule.class);
        long tableNativePtr = table.getNativePtr();
        RealmStoreScheduleColumnInfo columnInfo = (RealmStoreScheduleColumnInfo) realm.getSchema().d(RealmStoreSchedule.class);
        long pkColumnIndex = columnInfo.storeIdIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmStoreSchedule) objects.next();
            if(!cache.containsKey(object)) {
                // Managed objects of this Realm are recorded but not rewritten, so their stored
                // links stay as they are.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                if (Long.valueOf(((RealmStoreScheduleRealmProxyInterface) object).realmGet$storeId()) != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmStoreScheduleRealmProxyInterface) object).realmGet$storeId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RealmStoreScheduleRealmProxyInterface) object).realmGet$storeId());
                }
                cache.put(object, rowIndex);

                // Insert all one-to-one relations which were not yet inserted
                Long cacheitem_monday;
                Long cacheitem_tuesday;
                Long cacheitem_wednesday;
                Long cacheitem_thursday;
                Long cacheitem_friday;
                Long cacheitem_saturday;
                Long cacheitem_sunday;

                RealmStartEndTime mondayObj = ((RealmStoreScheduleRealmProxyInterface) object).realmGet$monday();
                if (mondayObj != null) {
                    cacheitem_monday = cache.get(mondayObj);
                    if (cacheitem_monday == null) {
                        cacheitem_monday = RealmStartEndTimeRealmProxy.insertOrUpdate(realm, mondayObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.mondayIndex, rowIndex, cacheitem_monday, false);
                } else {
                    // As in the single-object form, a missing link nullifies the stored link of a
                    // reused row.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.mondayIndex, rowIndex);
                }
                RealmStartEndTime tuesdayObj = ((RealmStoreScheduleRealmProxyInterface) object).realmGet$tuesday();
                if (tuesdayObj != null) {
                    cacheitem_tuesday = cache.get(tuesdayObj);
                    if (cacheitem_tuesday == null) {
                        cacheitem_tuesday = RealmStartEndTimeRealmProxy.insertOrUpdate(realm, tuesdayObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.tuesdayIndex, rowIndex, cacheitem_tuesday, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.tuesdayIndex, rowIndex);
                }
                RealmStartEndTime wednesdayObj = ((RealmStoreScheduleRealmProxyInterface) object).realmGet$wednesday();
                if (wednesdayObj != null) {
                    cacheitem_wednesday = cache.get(wednesdayObj);
                    if (cacheitem_wednesday == null) {
                        cacheitem_wednesday = RealmStartEndTimeRealmProxy.insertOrUpdate(realm, wednesdayObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.wednesdayIndex, rowIndex, cacheitem_wednesday, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.wednesdayIndex, rowIndex);
                }
                RealmStartEndTime thursdayObj = ((RealmStoreScheduleRealmProxyInterface) object).realmGet$thursday();
                if (thursdayObj != null) {
                    cacheitem_thursday = cache.get(thursdayObj);
                    if (cacheitem_thursday == null) {
                        cacheitem_thursday = RealmStartEndTimeRealmProxy.insertOrUpdate(realm, thursdayObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.thursdayIndex, rowIndex, cacheitem_thursday, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.thursdayIndex, rowIndex);
                }
                RealmStartEndTime fridayObj = ((RealmStoreScheduleRealmProxyInterface) object).realmGet$friday();
                if (fridayObj != null) {
                    cacheitem_friday = cache.get(fridayObj);
                    if (cacheitem_friday == null) {
                        cacheitem_friday = RealmStartEndTimeRealmProxy.insertOrUpdate(realm, fridayObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.fridayIndex, rowIndex, cacheitem_friday, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.fridayIndex, rowIndex);
                }
                RealmStartEndTime saturdayObj = ((RealmStoreScheduleRealmProxyInterface) object).realmGet$saturday();
                if (saturdayObj != null) {
                    cacheitem_saturday = cache.get(saturdayObj);
                    if (cacheitem_saturday == null) {
                        cacheitem_saturday = RealmStartEndTimeRealmProxy.insertOrUpdate(realm, saturdayObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.saturdayIndex, rowIndex, cacheitem_saturday, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.saturdayIndex, rowIndex);
                }
                RealmStartEndTime sundayObj = ((RealmStoreScheduleRealmProxyInterface) object).realmGet$sunday();
                if (sundayObj != null) {
                    cacheitem_sunday = cache.get(sundayObj);
                    if (cacheitem_sunday == null) {
                        cacheitem_sunday = RealmStartEndTimeRealmProxy.insertOrUpdate(realm, sundayObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.sundayIndex, rowIndex, cacheitem_sunday, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.sundayIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy, with currentDepth as this object's depth and maxDepth as the
     * limit. The cache records, for each source, the shallowest depth at which it was copied.
     * Example: an object first copied at depth 2 and met again at depth 1 is refilled, since 1 <
     * 2, and minDepth becomes 1. Met again at depth 3, the cached copy is returned as is.
     */
    public static RealmStoreSchedule createDetachedCopy(RealmStoreSchedule realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source gives null, so an empty link copies to an empty link; a depth past
        // maxDepth also gives null, which cuts off deeper links.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        RealmStoreSchedule unmanagedObject;
        if (cachedObject == null) {
            // The new copy is cached before its links are filled, so references back to this
            // source during the recursion find it.
            unmanagedObject = new RealmStoreSchedule();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            // A visit at the same or a greater depth can add nothing the earlier copy lacked, so
            // the existing copy is returned.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmStoreSchedule)cachedObject.object;
            }
            // Reached at a shallower depth than before: the same unmanaged instance is reused and
            // refilled, so references to it held elsewhere see the deeper links.
            unmanagedObject = (RealmStoreSchedule) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Deep copy of storeId
        unmanagedObject.realmSet$storeId(realmObject.realmGet$storeId());

        // Deep copy of monday
        unmanagedObject.realmSet$monday(RealmStartEndTimeRealmProxy.createDetachedCopy(realmObject.realmGet$monday(), currentDepth + 1, maxDepth, cache));

        // Deep copy of tuesday
        unmanagedObject.realmSet$tuesday(RealmStartEndTimeRealmProxy.createDetachedCopy(realmObject.realmGet$tuesday(), currentDepth + 1, maxDepth, cache));

        // Deep copy of wednesday
        unmanagedObject.realmSet$wednesday(RealmStartEndTimeRealmProxy.createDetachedCopy(realmObject.realmGet$wednesday(), currentDepth + 1, maxDepth, cache));

        // Deep copy of thursday
        unmanagedObject.realmSet$thursday(RealmStartEndTimeRealmProxy.createDetachedCopy(realmObject.realmGet$thursday(), currentDepth + 1, maxDepth, cache));

        // Deep copy of friday
        unmanagedObject.realmSet$friday(RealmStartEndTimeRealmProxy.createDetachedCopy(realmObject.realmGet$friday(), currentDepth + 1, maxDepth, cache));

        // Deep copy of saturday
        unmanagedObject.realmSet$saturday(RealmStartEndTimeRealmProxy.createDetachedCopy(realmObject.realmGet$saturday(), currentDepth + 1, maxDepth, cache));

        // Deep copy of sunday
        unmanagedObject.realmSet$sunday(RealmStartEndTimeRealmProxy.createDetachedCopy(realmObject.realmGet$sunday(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Overwrites all seven links of the managed realmObject from newObject. storeId is left as is,
     * because copyOrUpdate found the row by newObject's storeId. Nested objects go through
     * copyOrUpdate with update true, since copyOrUpdate is the only caller shown here and calls it
     * only when updating.
     */
    static RealmStoreSchedule update(Realm realm, RealmStoreSchedule realmObject, RealmStoreSchedule newObject, Map<RealmModel, RealmObjectProxy> cache) {
        RealmStartEndTime mondayObj = newObject.realmGet$monday();
        // A null day in newObject clears the stored link, so an update replaces the whole set of
        // days rather than merging it.
        if (mondayObj == null) {
            ((RealmStoreScheduleRealmProxyInterface) realmObject).realmSet$monday(null);
        } else {
            // A RealmStartEndTime already copied in this operation is linked directly, keeping one
            // row per source object.
            RealmStartEndTime mondayCopy = (RealmStartEndTime) cache.get(mondayObj);
            if (mondayCopy != null) {
                ((RealmStoreScheduleRealmProxyInterface) realmObject).realmSet$monday(mondayCopy);
            } else {
                ((RealmStoreScheduleRealmProxyInterface) realmObject).realmSet$monday(RealmStartEndTimeRealmProxy.copyOrUpdate(realm, mondayObj, true, cache));
            }
        }
        RealmStartEndTime tuesdayObj = newObject.realmGet$tuesday();
        if (tuesdayObj == null) {
            ((RealmStoreScheduleRealmProxyInterface) realmObject).realmSet$tuesday(null);
        } else {
            RealmStartEndTime tuesdayCopy = (RealmStartEndTime) cache.get(tuesdayObj);
            if (tuesdayCopy != null) {
                ((RealmStoreScheduleRealmProxyInterface) realmObject).realmSet$tuesday(tuesdayCopy);
            } else {
                ((RealmStoreScheduleRealmProxyInterface) realmObject).realmSet$tuesday(RealmStartEndTimeRealmProxy.copyOrUpdate(realm, tuesdayObj, true, cache));
            }
        }
        RealmStartEndTime wednesdayObj = newObject.realmGet$wednesday();
        if (wednesdayObj == null) {
            ((RealmStoreScheduleRealmProxyInterface) realmObject).realmSet$wednesday(null);
        } else {
            RealmStartEndTime wednesdayCopy = (RealmStartEndTime) cache.get(wednesdayObj);
            if (wednesdayCopy != null) {
                ((RealmStoreScheduleRealmProxyInterface) realmObject).realmSet$wednesday(wednesdayCopy);
            } else {
                ((RealmStoreScheduleRealmProxyInterface) realmObject).realmSet$wednesday(RealmStartEndTimeRealmProxy.copyOrUpdate(realm, wednesdayObj, true, cache));
            }
        }
        RealmStartEndTime thursdayObj = newObject.realmGet$thursday();
        if (thursdayObj == null) {
            ((RealmStoreScheduleRealmProxyInterface) realmObject).realmSet$thursday(null);
        } else {
            RealmStartEndTime thursdayCopy = (RealmStartEndTime) cache.get(thursdayObj);
            if (thursdayCopy != null) {
                ((RealmStoreScheduleRealmProxyInterface) realmObject).realmSet$thursday(thursdayCopy);
            } else {
                ((RealmStoreScheduleRealmProxyInterface) realmObject).realmSet$thursday(RealmStartEndTimeRealmProxy.copyOrUpdate(realm, thursdayObj, true, cache));
            }
        }
        RealmStartEndTime fridayObj = newObject.realmGet$friday();
        if (fridayObj == null) {
            ((RealmStoreScheduleRealmProxyInterface) realmObject).realmSet$friday(null);
        } else {
            RealmStartEndTime fridayCopy = (RealmStartEndTime) cache.get(fridayObj);
            if (fridayCopy != null) {
                ((RealmStoreScheduleRealmProxyInterface) realmObject).realmSet$friday(fridayCopy);
            } else {
                ((RealmStoreScheduleRealmProxyInterface) realmObject).realmSet$friday(RealmStartEndTimeRealmProxy.copyOrUpdate(realm, fridayObj, true, cache));
            }
        }
        RealmStartEndTime saturdayObj = newObject.realmGet$saturday();
        if (saturdayObj == null) {
            ((RealmStoreScheduleRealmProxyInterface) realmObject).realmSet$saturday(null);
        } else {
            RealmStartEndTime saturdayCopy = (RealmStartEndTime) cache.get(saturdayObj);
            if (saturdayCopy != null) {
                ((RealmStoreScheduleRealmProxyInterface) realmObject).realmSet$saturday(saturdayCopy);
            } else {
                ((RealmStoreScheduleRealmProxyInterface) realmObject).realmSet$saturday(RealmStartEndTimeRealmProxy.copyOrUpdate(realm, saturdayObj, true, cache));
            }
        }
        RealmStartEndTime sundayObj = newObject.realmGet$sunday();
        if (sundayObj == null) {
            ((RealmStoreScheduleRealmProxyInterface) realmObject).realmSet$sunday(null);
        } else {
            RealmStartEndTime sundayCopy = (RealmStartEndTime) cache.get(sundayObj);
            if (sundayCopy != null) {
                ((RealmStoreScheduleRealmProxyInterface) realmObject).realmSet$sunday(sundayCopy);
            } else {
                ((RealmStoreScheduleRealmProxyInterface) realmObject).realmSet$sunday(RealmStartEndTimeRealmProxy.copyOrUpdate(realm, sundayObj, true, cache));
            }
        }
        // Returns the same managed instance it was given, now with the new links.
        return realmObject;
    }

    /**
     * Returns "Invalid object" when the proxy is no longer valid, so no row is read in that case.
     * Links are shown only as the type name or null, not their contents, e.g. RealmStoreSchedule =
     * proxy[{storeId:5},{monday:null},{tuesday:RealmStartEndTime},...].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmStoreSchedule = proxy[");
        stringBuilder.append("{storeId:");
        stringBuilder.append(realmGet$storeId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{monday:");
        stringBuilder.append(realmGet$monday() != null ? "RealmStartEndTime" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tuesday:");
        stringBuilder.append(realmGet$tuesday() != null ? "RealmStartEndTime" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{wednesday:");
        stringBuilder.append(realmGet$wednesday() != null ? "RealmStartEndTime" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thursday:");
        stringBuilder.append(realmGet$thursday() != null ? "RealmStartEndTime" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{friday:");
        stringBuilder.append(realmGet$friday() != null ? "RealmStartEndTime" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{saturday:");
        stringBuilder.append(realmGet$saturday() != null ? "RealmStartEndTime" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sunday:");
        stringBuilder.append(realmGet$sunday() != null ? "RealmStartEndTime" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the row binding; the setters and helpers above read other proxies' rows and Realms
     * through this.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Identity is the Realm path, the table name and the row index, matching equals. The 64-bit
     * row index is folded into 32 bits by XOR of its two halves; for example row 3 contributes 3,
     * as its upper half is zero.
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
     * Two proxies are equal when they point at the same row of the same table in the same Realm
     * path, whatever their field values. A plain RealmStoreSchedule is never equal to a proxy,
     * because the classes differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RealmStoreScheduleRealmProxy aRealmStoreSchedule = (RealmStoreScheduleRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmStoreSchedule.proxyState.getRealm$realm().getPath();
        // Null paths compare equal only to null, and the table names below are compared the same
        // way.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmStoreSchedule.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aRealmStoreSchedule.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
