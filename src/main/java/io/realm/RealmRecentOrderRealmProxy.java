/*
 * Maps a RealmRecentOrder onto one row of the Realm table of the same name. Each realmGet$ or
 * realmSet$ method reads or writes a column of the proxy's Row, using the column indexes stored in
 * RecentOrderColumnInfo. The static helpers bring data in by several routes: insert and
 * insertOrUpdate write unmanaged objects straight into table columns, copyOrUpdate, copy and
 * update work through managed proxies, and the two JSON methods parse a JSONObject or a JsonReader
 * stream. A Map cache passed through these calls records which source object already has a row or
 * proxy, so an object shared by several links is written only once. A proxy takes its Realm, row
 * and column info from the per-thread BaseRealm.objectContext, which callers set just before
 * construction and clear in a finally block.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBasketCustomField;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFee;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderProduct;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrder;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrderAddress;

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

public class RealmRecentOrderRealmProxy extends RealmRecentOrder
        implements RealmObjectProxy, RealmRecentOrderRealmProxyInterface {

    /**
     * Holds the column index of each of the 24 persisted fields, looked up by property name in the
     * live schema. Every getter, setter and static writer in this class indexes rows through these
     * fields. Adding a persisted field therefore takes three edits: a field here, an
     * addColumnDetails call in the schema constructor, and an assignment in copy(src, dst).
     */
    static final class RecentOrderColumnInfo extends ColumnInfo {
        /**
         * Column of the primary key. The static writers use it as pkColumnIndex when they search
         * for an existing row and when they create a row with its key.
         */
        long orderIdIndex;
        long oloIdIndex;
        long statusIndex;
        /**
         * List-link column. It is read as an OsList through Row.getModelList or new OsList, never
         * through a scalar getter, and its elements are row indexes in the RealmOrderProduct
         * table.
         */
        long orderProductsIndex;
        /**
         * Second list-link column pointing at the same RealmOrderProduct table as orderProducts.
         * The two lists are separate columns, so one product row can sit in either list or in
         * both.
         */
        long unavailableProductsIndex;
        long subtotalIndex;
        long taxesIndex;
        long totalIndex;
        long discountIndex;
        long tipIndex;
        long orderRefIndex;
        /**
         * The time fields are plain string columns. Nothing in this class parses them, so they
         * hold whatever text the model or the JSON supplied.
         */
        long timePlacedIndex;
        long readyTimeIndex;
        long timeModeIndex;
        long deliveryModeIndex;
        /**
         * Integer column. It is written with setLong, so the full 64-bit range round-trips
         * unchanged.
         */
        long vendorIdIndex;
        long vendorNameIndex;
        long vendorReferenceIndex;
        long storeIdIndex;
        /**
         * Boolean column. It is required in the schema, so it never holds null.
         */
        long isEditableIndex;
        /**
         * List-link columns into the RealmBasketCustomField and RealmFee tables respectively.
         */
        long customFieldsIndex;
        long feesIndex;
        /**
         * Single object link. It is read with isNullLink and getLink, not as a list, and it holds
         * either nothing or the row index of one RealmRecentOrderAddress.
         */
        long deliveryAddressIndex;
        long customerHandOffChargeIndex;

        /**
         * Passes 24 to the superclass, matching the 24 addColumnDetails calls below. Each call
         * resolves a property name inside the RealmRecentOrder object schema to its column index,
         * so the strings here must match the names used in createExpectedObjectSchemaInfo and
         * FIELD_NAMES.
         */
        RecentOrderColumnInfo(OsSchemaInfo schemaInfo) {
            super(24);
            // Looks up the object schema by the same class-name string that getSimpleClassName
            // returns. A different string here would fetch another class's columns.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmRecentOrder");
            this.orderIdIndex = addColumnDetails("orderId", objectSchemaInfo);
            this.oloIdIndex = addColumnDetails("oloId", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", objectSchemaInfo);
            this.orderProductsIndex = addColumnDetails("orderProducts", objectSchemaInfo);
            this.unavailableProductsIndex = addColumnDetails("unavailableProducts", objectSchemaInfo);
            this.subtotalIndex = addColumnDetails("subtotal", objectSchemaInfo);
            this.taxesIndex = addColumnDetails("taxes", objectSchemaInfo);
            this.totalIndex = addColumnDetails("total", objectSchemaInfo);
            this.discountIndex = addColumnDetails("discount", objectSchemaInfo);
            this.tipIndex = addColumnDetails("tip", objectSchemaInfo);
            this.orderRefIndex = addColumnDetails("orderRef", objectSchemaInfo);
            this.timePlacedIndex = addColumnDetails("timePlaced", objectSchemaInfo);
            this.readyTimeIndex = addColumnDetails("readyTime", objectSchemaInfo);
            this.timeModeIndex = addColumnDetails("timeMode", objectSchemaInfo);
            this.deliveryModeIndex = addColumnDetails("deliveryMode", objectSchemaInfo);
            this.vendorIdIndex = addColumnDetails("vendorId", objectSchemaInfo);
            this.vendorNameIndex = addColumnDetails("vendorName", objectSchemaInfo);
            this.vendorReferenceIndex = addColumnDetails("vendorReference", objectSchemaInfo);
            this.storeIdIndex = addColumnDetails("storeId", objectSchemaInfo);
            this.isEditableIndex = addColumnDetails("isEditable", objectSchemaInfo);
            this.customFieldsIndex = addColumnDetails("customFields", objectSchemaInfo);
            this.feesIndex = addColumnDetails("fees", objectSchemaInfo);
            this.deliveryAddressIndex = addColumnDetails("deliveryAddress", objectSchemaInfo);
            this.customerHandOffChargeIndex = addColumnDetails("customerHandOffCharge", objectSchemaInfo);
        }

        /**
         * Copying constructor. The superclass handles the shared state and the mutability flag.
         * copy(src, this) then fills the 24 index fields, so an index left out of copy(src, dst)
         * would stay at its default of zero in every copy.
         */
        RecentOrderColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a new instance built by the copying constructor instead of this one. A
            // caller that later changes the copy's index fields therefore leaves this instance
            // untouched.
            return new RecentOrderColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts require RecentOrderColumnInfo arguments. Passing any other ColumnInfo
            // subtype fails with ClassCastException before any index is copied.
            final RecentOrderColumnInfo src = (RecentOrderColumnInfo) rawSrc;
            final RecentOrderColumnInfo dst = (RecentOrderColumnInfo) rawDst;
            // Plain field-by-field assignment in declaration order. Any index declared above but
            // missing here would keep the value dst already had.
            dst.orderIdIndex = src.orderIdIndex;
            dst.oloIdIndex = src.oloIdIndex;
            dst.statusIndex = src.statusIndex;
            dst.orderProductsIndex = src.orderProductsIndex;
            dst.unavailableProductsIndex = src.unavailableProductsIndex;
            dst.subtotalIndex = src.subtotalIndex;
            dst.taxesIndex = src.taxesIndex;
            dst.totalIndex = src.totalIndex;
            dst.discountIndex = src.discountIndex;
            dst.tipIndex = src.tipIndex;
            dst.orderRefIndex = src.orderRefIndex;
            dst.timePlacedIndex = src.timePlacedIndex;
            dst.readyTimeIndex = src.readyTimeIndex;
            dst.timeModeIndex = src.timeModeIndex;
            dst.deliveryModeIndex = src.deliveryModeIndex;
            dst.vendorIdIndex = src.vendorIdIndex;
            dst.vendorNameIndex = src.vendorNameIndex;
            dst.vendorReferenceIndex = src.vendorReferenceIndex;
            dst.storeIdIndex = src.storeIdIndex;
            dst.isEditableIndex = src.isEditableIndex;
            dst.customFieldsIndex = src.customFieldsIndex;
            dst.feesIndex = src.feesIndex;
            dst.deliveryAddressIndex = src.deliveryAddressIndex;
            dst.customerHandOffChargeIndex = src.customerHandOffChargeIndex;
        }
    }

    /**
     * Property names in the same order as the schema builder and the column-info constructor,
     * returned as-is by getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The capacity of 24 equals the number of names added below, so the backing list never has
        // to grow.
        List<String> fieldNames = new ArrayList<String>(24);
        fieldNames.add("orderId");
        fieldNames.add("oloId");
        fieldNames.add("status");
        fieldNames.add("orderProducts");
        fieldNames.add("unavailableProducts");
        fieldNames.add("subtotal");
        fieldNames.add("taxes");
        fieldNames.add("total");
        fieldNames.add("discount");
        fieldNames.add("tip");
        fieldNames.add("orderRef");
        fieldNames.add("timePlaced");
        fieldNames.add("readyTime");
        fieldNames.add("timeMode");
        fieldNames.add("deliveryMode");
        fieldNames.add("vendorId");
        fieldNames.add("vendorName");
        fieldNames.add("vendorReference");
        fieldNames.add("storeId");
        fieldNames.add("isEditable");
        fieldNames.add("customFields");
        fieldNames.add("fees");
        fieldNames.add("deliveryAddress");
        fieldNames.add("customerHandOffCharge");
        // Wrapped as unmodifiable, so a caller of getFieldNames cannot add, remove or reorder
        // names in this shared static list. Any such attempt throws UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Set once by realm$injectObjectContext from the object context. Every accessor passes its
     * indexes to the row, so the accessors cannot be used before injection has run.
     */
    private RecentOrderColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. Afterwards it carries the Realm, the Row, the
     * default-value flag and the excluded field names that the accessors consult, and it is what
     * realmGet$proxyState, equals and hashCode read.
     */
    private ProxyState<RealmRecentOrder> proxyState;
    /**
     * Cache for the RealmList wrapper around the orderProducts column. It is filled on the first
     * realmGet$orderProducts call and returned by every later one.
     */
    private RealmList<RealmOrderProduct> orderProductsList;
    /**
     * Cache for the unavailableProducts wrapper. It is kept separately from orderProductsList
     * because the two lists live in different columns.
     */
    private RealmList<RealmOrderProduct> unavailableProductsList;
    /**
     * Cache for the customFields and fees wrappers, filled lazily by their getters in the same way
     * as the product lists.
     */
    private RealmList<RealmBasketCustomField> customFieldsList;
    private RealmList<RealmFee> feesList;

    /**
     * Calls setConstructionFinished on proxyState, so proxyState must already be non-null when
     * this body runs. realm$injectObjectContext supplies it from the thread's object context,
     * which copyOrUpdate and createOrUpdateUsingJsonObject set just before they write new
     * RealmRecentOrderRealmProxy() and clear right after.
     */
    RealmRecentOrderRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once proxyState exists. A second call therefore keeps the Realm and row
        // from the first injection even if the thread's context has changed since then.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context that the caller filled with objectContext.set. The Realm,
        // row, column info, default-value flag and excluded fields all come from it, so injecting
        // with an empty or cleared context leaves the proxy with whatever that context returns.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires the context to hold the column info created for RealmRecentOrder, as
        // the objectContext.set calls in this class pass it. Any other ColumnInfo type throws
        // ClassCastException here.
        this.columnInfo = (RecentOrderColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmRecentOrder>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$orderId() {
        // Validity of the Realm is checked before every row read, so reads happen only through a
        // Realm that passed checkIfValid. The string comes straight from the orderId column, as
        // stored.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.orderIdIndex);
    }

    @Override
    public void realmSet$orderId(String value) {
        // The early return lets creation code pass the key into the setter without reaching the
        // exception below. After construction, every call with any value, including the current
        // key, ends in RealmException, so changing the key means creating a new object.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Primary Key
        throw new RealmException("Primary key field 'orderId' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$oloId() {
        // Reads the nullable oloId column directly from the row. The schema marks it not required,
        // so a stored null is returned as null.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.oloIdIndex);
    }

    @Override
    public void realmSet$oloId(String value) {
        // Three outcomes: during construction with defaults refused, nothing is written; during
        // construction with defaults accepted, the value is written through the Table with the row
        // index and a trailing true; after construction, it is written through the Row. The two
        // construction branches return without calling checkIfValid.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null goes through setNull because the column is nullable. Any non-null string,
            // including an empty one, goes through setString unchanged.
            if (value == null) {
                row.getTable().setNull(columnInfo.oloIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.oloIdIndex, row.getIndex(), value, true);
            return;
        }
        // Outside construction the Realm is checked first and the write then goes through the Row
        // rather than the Table.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.oloIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.oloIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$status() {
        // Reads the nullable status column. The text is returned as stored, with no mapping to any
        // fixed set of values.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.statusIndex);
    }

    @Override
    public void realmSet$status(String value) {
        // Same three-way split as the oloId setter: dropped during construction when defaults are
        // refused, written through the Table with the trailing true when they are accepted, or
        // written through the Row after a validity check.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null status is stored as a real null, not as an empty string.
            if (value == null) {
                row.getTable().setNull(columnInfo.statusIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.statusIndex, row.getIndex(), value, true);
            return;
        }
        // The normal path used once the object is fully built.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statusIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.statusIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<RealmOrderProduct> realmGet$orderProducts() {
        // The first call wraps the row's list column in a RealmList bound to this Realm and stores
        // it in orderProductsList. Later calls return that same instance, so every caller that
        // adds to or removes from it changes the one underlying OsList.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (orderProductsList != null) {
            return orderProductsList;
        } else {
            // getModelList gives the native list of row indexes for this column. The RealmList
            // built around it reads and writes RealmOrderProduct rows through it.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.orderProductsIndex);
            orderProductsList = new RealmList<RealmOrderProduct>(RealmOrderProduct.class, osList, proxyState.getRealm$realm());
            return orderProductsList;
        }
    }

    @Override
    public void realmSet$orderProducts(RealmList<RealmOrderProduct> value) {
        // Unlike the scalar setters, this construction branch does not return after preparing the
        // value. It only screens or converts the list and then falls through to the list write
        // below, so construction still writes the links.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields named in the exclude list are skipped during construction.
            // createOrUpdateUsingJsonObject puts this name there when its JSON has the key and
            // fills the list from the JSON afterwards, so the list is not written twice.
            if (proxyState.getExcludeFields$realm().contains("orderProducts")) {
                return;
            }
            // An unmanaged list is rebuilt item by item. Null and already-managed items are kept
            // as they are, and every other item is copied with copyToRealm, so each non-null
            // element has a row before its link is written below. The cast assumes the proxy's
            // Realm is a Realm instance.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmOrderProduct> original = value;
                value = new RealmList<RealmOrderProduct>();
                for (RealmOrderProduct item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Example: the column holds 3 rows and value has 3 items, so the equal-length branch
        // overwrites positions 0 to 2 with setRow. If value has 2 items or is null, the column is
        // emptied with removeAll and then refilled with 2 addRow calls or left empty.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.orderProductsIndex);
        if (value != null && value.size() == osList.size()) {
            // Equal lengths: each row is replaced in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // checkValidObject is called on each item before the cast. The cast to
                // RealmObjectProxy then reads the item's own row index from its proxy state, which
                // is the value stored in the list.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // removeAll runs before the null check, so a null value leaves the list empty instead
            // of unchanged.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<RealmOrderProduct> realmGet$unavailableProducts() {
        // Separate cache from orderProducts. Both lists point at RealmOrderProduct rows, but each
        // wraps its own column index.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (unavailableProductsList != null) {
            return unavailableProductsList;
        } else {
            // The native list is taken from the unavailableProducts column, not the orderProducts
            // one. Mixing up the two index fields here would make both getters show the same list.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.unavailableProductsIndex);
            unavailableProductsList = new RealmList<RealmOrderProduct>(RealmOrderProduct.class, osList, proxyState.getRealm$realm());
            return unavailableProductsList;
        }
    }

    @Override
    public void realmSet$unavailableProducts(RealmList<RealmOrderProduct> value) {
        // Same construction rules as orderProducts: dropped when defaults are refused, skipped
        // when the field is excluded, converted when unmanaged, and then written through the
        // shared path below.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("unavailableProducts")) {
                return;
            }
            // Rebuilds an unmanaged list so that each unmanaged product is copied into this Realm
            // before it is linked. Null entries are kept as-is.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmOrderProduct> original = value;
                value = new RealmList<RealmOrderProduct>();
                for (RealmOrderProduct item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Example: the stored list has 0 rows and value is an empty list. The sizes are equal, so
        // the setRow loop runs zero times and nothing changes.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.unavailableProductsIndex);
        if (value != null && value.size() == osList.size()) {
            // Equal lengths: each row is replaced in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // The clear-and-append path. It is taken whenever the sizes differ or value is null.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$subtotal() {
        // Reads the required subtotal column. The return type is a primitive double, so this
        // getter never yields null.
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.subtotalIndex);
    }

    @Override
    public void realmSet$subtotal(double value) {
        // No null branch, because the parameter is a primitive and the schema marks the column
        // required. The construction path writes through the Table with the trailing true; the
        // normal path writes through the Row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.subtotalIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // The value is stored exactly as given, with no rounding or range check. Any double,
        // including negative values, is accepted.
        proxyState.getRow$realm().setDouble(columnInfo.subtotalIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$taxes() {
        // Returns the stored taxes double. Nothing here derives it from subtotal or any other
        // column.
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.taxesIndex);
    }

    @Override
    public void realmSet$taxes(double value) {
        // Same construction and normal write paths as subtotal, applied to the taxes column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.taxesIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.taxesIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$total() {
        // Returns the stored total. It is not computed from subtotal, taxes, tip or discount
        // anywhere in this class.
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.totalIndex);
    }

    @Override
    public void realmSet$total(double value) {
        // Stores total independently of the other amounts. Keeping them consistent is up to
        // whoever sets them.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.totalIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.totalIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$discount() {
        // Returns the stored discount double as written, with no sign convention applied.
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.discountIndex);
    }

    @Override
    public void realmSet$discount(double value) {
        // Writes the discount column. Construction with defaults refused drops the value without
        // touching the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.discountIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.discountIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$tip() {
        // Returns the stored tip double.
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.tipIndex);
    }

    @Override
    public void realmSet$tip(double value) {
        // Writes the tip column through the Table during construction and through the Row
        // afterwards.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.tipIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.tipIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$orderRef() {
        // Reads the nullable orderRef string as stored.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.orderRefIndex);
    }

    @Override
    public void realmSet$orderRef(String value) {
        // Same null-aware setter as the other strings. null goes through setNull, and any other
        // text is stored verbatim.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.orderRefIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.orderRefIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.orderRefIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.orderRefIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$timePlaced() {
        // The placed time is kept as a string. Callers get back exactly the text that was written,
        // in whatever format it arrived.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.timePlacedIndex);
    }

    @Override
    public void realmSet$timePlaced(String value) {
        // No parsing or format check happens here, so an empty string or any other text is stored
        // as given.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.timePlacedIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.timePlacedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.timePlacedIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.timePlacedIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$readyTime() {
        // Reads readyTime as a raw string, like timePlaced.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.readyTimeIndex);
    }

    @Override
    public void realmSet$readyTime(String value) {
        // A null readyTime is stored as a real null, so readers must expect null as well as text.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.readyTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.readyTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.readyTimeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.readyTimeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$timeMode() {
        // Returns the stored timeMode text as written.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.timeModeIndex);
    }

    @Override
    public void realmSet$timeMode(String value) {
        // Setter for the nullable timeMode string, following the same construction and normal
        // paths as the other strings.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.timeModeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.timeModeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.timeModeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.timeModeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$deliveryMode() {
        // Returns the stored deliveryMode text as written.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deliveryModeIndex);
    }

    @Override
    public void realmSet$deliveryMode(String value) {
        // Setter for deliveryMode with the same rules as the other nullable strings.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deliveryModeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.deliveryModeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deliveryModeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.deliveryModeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$vendorId() {
        // Reads the vendorId column as a 64-bit long, which the schema marks required.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.vendorIdIndex);
    }

    @Override
    public void realmSet$vendorId(long value) {
        // Writes the full long value with setLong. There is no narrowing, so every long
        // round-trips unchanged.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.vendorIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.vendorIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$vendorName() {
        // Reads the nullable vendorName string.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.vendorNameIndex);
    }

    @Override
    public void realmSet$vendorName(String value) {
        // null goes through setNull; any other name is stored verbatim.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.vendorNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.vendorNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.vendorNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.vendorNameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$vendorReference() {
        // Reads the nullable vendorReference string.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.vendorReferenceIndex);
    }

    @Override
    public void realmSet$vendorReference(String value) {
        // Same null-aware write paths as vendorName.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.vendorReferenceIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.vendorReferenceIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.vendorReferenceIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.vendorReferenceIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$storeId() {
        // Reads storeId as a required long.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.storeIdIndex);
    }

    @Override
    public void realmSet$storeId(long value) {
        // Writes storeId through setLong on either the Table or the Row, depending on construction
        // state.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.storeIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.storeIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isEditable() {
        // Reads the required boolean column. false is both the stored value and the result when
        // false was written.
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isEditableIndex);
    }

    @Override
    public void realmSet$isEditable(boolean value) {
        // Boolean write. With no null case to handle, only the construction state chooses the
        // path.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isEditableIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isEditableIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<RealmBasketCustomField> realmGet$customFields() {
        // The first call wraps the customFields column in a RealmList of RealmBasketCustomField
        // and caches it. Later calls reuse that wrapper.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (customFieldsList != null) {
            return customFieldsList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.customFieldsIndex);
            customFieldsList = new RealmList<RealmBasketCustomField>(RealmBasketCustomField.class, osList, proxyState.getRealm$realm());
            return customFieldsList;
        }
    }

    @Override
    public void realmSet$customFields(RealmList<RealmBasketCustomField> value) {
        // Construction rules for customFields match the product lists: refused defaults or an
        // excluded name skip the write, and an unmanaged list is converted before the shared write
        // below.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("customFields")) {
                return;
            }
            // Unmanaged custom-field items are copied into the Realm one by one. Managed and null
            // items are passed through untouched.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmBasketCustomField> original = value;
                value = new RealmList<RealmBasketCustomField>();
                for (RealmBasketCustomField item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // Example: the stored list has 4 rows and value has 1 item, so the sizes differ. The 4
        // links are removed and the single new row index is appended.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.customFieldsIndex);
        if (value != null && value.size() == osList.size()) {
            // Equal lengths: each row is replaced in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Emptying comes first, so passing null to this setter clears all custom fields.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<RealmFee> realmGet$fees() {
        // Lazily wraps the fees column, the only list here whose elements are RealmFee rows.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (feesList != null) {
            return feesList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.feesIndex);
            feesList = new RealmList<RealmFee>(RealmFee.class, osList, proxyState.getRealm$realm());
            return feesList;
        }
    }

    @Override
    public void realmSet$fees(RealmList<RealmFee> value) {
        // Construction rules for fees match the other lists: refused defaults or the excluded name
        // skip the write, and an unmanaged list is converted before linking.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("fees")) {
                return;
            }
            // Each unmanaged fee is copied into the Realm before it is linked, so the list only
            // ever stores row indexes of existing rows.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmFee> original = value;
                value = new RealmList<RealmFee>();
                for (RealmFee item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // Example: 2 stored fees and 2 new ones are overwritten in place at positions 0 and 1,
        // keeping the list length at 2.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.feesIndex);
        if (value != null && value.size() == osList.size()) {
            // Equal lengths: each row is replaced in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // A null or different-length value empties the fees list before any re-adding.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmRecentOrderAddress realmGet$deliveryAddress() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link gives null. Otherwise realm.get builds a RealmRecentOrderAddress for the
        // linked row index, passing false and an empty exclude list. No field caches this link, so
        // each call goes through realm.get again.
        if (proxyState.getRow$realm().isNullLink(columnInfo.deliveryAddressIndex)) {
            return null;
        }
        return (RealmRecentOrderAddress) proxyState.getRealm$realm().get(RealmRecentOrderAddress.class, proxyState.getRow$realm().getLink(columnInfo.deliveryAddressIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$deliveryAddress(RealmRecentOrderAddress value) {
        // During construction the whole write happens in this branch, which then returns. Refused
        // defaults or the excluded name skip it entirely.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("deliveryAddress")) {
                return;
            }
            // An unmanaged address is first copied into the Realm with copyToRealm, so it has a
            // row that this row can link to.
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null value clears the link with nullifyLink instead of writing a row index.
                row.nullifyLink(columnInfo.deliveryAddressIndex);
            } else {
                proxyState.checkValidObject(value);
                // Links by the address's own row index, read from its proxy state after
                // checkValidObject has been called on it.
                row.getTable().setLink(columnInfo.deliveryAddressIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }
        // Outside construction there is no copyToRealm step. The value goes straight to
        // checkValidObject and is then linked by its row index.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Setting null removes only the link. This method does not delete the address row
            // itself.
            proxyState.getRow$realm().nullifyLink(columnInfo.deliveryAddressIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.deliveryAddressIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$customerHandOffCharge() {
        // Reads the required customerHandOffCharge double.
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.customerHandOffChargeIndex);
    }

    @Override
    public void realmSet$customerHandOffCharge(double value) {
        // Same double-setter pattern as subtotal, applied to the last column in the schema.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.customerHandOffChargeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.customerHandOffChargeIndex, value);
    }

    /**
     * Returns the schema built once when the class was initialized. Every call returns the same
     * object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Returns the shared unmodifiable list, so changes to it are rejected rather than leaking
     * across callers.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Built once during class initialization by the method below and shared by all later callers
     * of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Builder for the RealmRecentOrder class. The 24 matches the number of properties added
        // below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmRecentOrder", 24, 0);
        // Arguments after the type: primary key, indexed, required.
        builder.addPersistedProperty("orderId", RealmFieldType.STRING, true, true, false);
        // Strings are added with required set to false, so they accept null. The doubles, longs
        // and boolean further down pass true and do not.
        builder.addPersistedProperty("oloId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("status", RealmFieldType.STRING, false, false, false);
        // List links name their target class, and RealmOrderProduct backs both product lists.
        builder.addPersistedLinkProperty("orderProducts", RealmFieldType.LIST, "RealmOrderProduct");
        builder.addPersistedLinkProperty("unavailableProducts", RealmFieldType.LIST, "RealmOrderProduct");
        builder.addPersistedProperty("subtotal", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("taxes", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("total", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("discount", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("tip", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("orderRef", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("timePlaced", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("readyTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("timeMode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("deliveryMode", RealmFieldType.STRING, false, false, false);
        // INTEGER maps to the long accessors used for vendorId and storeId.
        builder.addPersistedProperty("vendorId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("vendorName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("vendorReference", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("storeId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isEditable", RealmFieldType.BOOLEAN, false, false, true);
        // The custom-field and fee lists target their own classes, RealmBasketCustomField and
        // RealmFee.
        builder.addPersistedLinkProperty("customFields", RealmFieldType.LIST, "RealmBasketCustomField");
        builder.addPersistedLinkProperty("fees", RealmFieldType.LIST, "RealmFee");
        // OBJECT marks a single link, unlike the LIST links above, and is what
        // realmGet$deliveryAddress reads with getLink.
        builder.addPersistedLinkProperty("deliveryAddress", RealmFieldType.OBJECT, "RealmRecentOrderAddress");
        builder.addPersistedProperty("customerHandOffCharge", RealmFieldType.DOUBLE, false, false, true);
        // build freezes the builder's properties into the OsObjectSchemaInfo that
        // getExpectedObjectSchemaInfo hands out.
        return builder.build();
    }

    /**
     * Resolves column indexes against a live schema. The result is the object that
     * realm$injectObjectContext and the static writers later cast back to RecentOrderColumnInfo.
     */
    public static RecentOrderColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return  new RecentOrderColumnInfo(schemaInfo);
    }

    /**
     * Class-name string for schema lookups. It must equal the name given to getObjectSchemaInfo
     * and to the schema builder.
     */
    public static String getSimpleClassName() {
        return "RealmRecentOrder";
    }

    /**
     * Writes an unmanaged order straight into a new row of the RealmRecentOrder table and returns
     * that row's index. Linked products, custom fields, fees and the address are inserted through
     * their own proxies' insert unless the cache already holds their row.
     */
    public static long insert(Realm realm, RealmRecentOrder object, Map<RealmModel, Long> cache) {
        // An object already managed by a Realm at the same path is not written again, and its
        // current row index is returned as the result.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmRecentOrder.class);
        long tableNativePtr = table.getNativePtr();
        // Column info comes from the Realm's schema rather than from any proxy, because the input
        // object is usually unmanaged and has none.
        RecentOrderColumnInfo columnInfo = (RecentOrderColumnInfo) realm.getSchema().getColumnInfo(RealmRecentOrder.class);
        long pkColumnIndex = columnInfo.orderIdIndex;
        String primaryKeyValue = ((RealmRecentOrderRealmProxyInterface) object).realmGet$orderId();
        long rowIndex;
        // A null key is searched with nativeFindFirstNull, so the table can hold at most one row
        // whose orderId is null.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // -1 means no row has this key and a new row is created with it. Any other result means
        // the key is taken, and insert throws rather than overwrite. Example: inserting two
        // unmanaged orders that both have orderId "A" creates a row for the first and throws on
        // the second.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row is cached before any link is followed. A later lookup of this same object during
        // the nested inserts below then gets this row instead of inserting it twice.
        cache.put(object, rowIndex);
        String realmGet$oloId = ((RealmRecentOrderRealmProxyInterface) object).realmGet$oloId();
        // Null strings are skipped because this path only ever writes into the row it has just
        // created.
        if (realmGet$oloId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.oloIdIndex, rowIndex, realmGet$oloId, false);
        }
        String realmGet$status = ((RealmRecentOrderRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
        }
        RealmList<RealmOrderProduct> realmGet$orderProducts = ((RealmRecentOrderRealmProxyInterface) object).realmGet$orderProducts();
        if (realmGet$orderProducts != null) {
            // A fresh OsList over the new row's list column. Each element's row comes from the
            // cache when that object was already written during this run; otherwise the element is
            // inserted through RealmOrderProductRealmProxy.insert.
            OsList orderProductsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.orderProductsIndex);
            for (RealmOrderProduct orderProductsItem : realmGet$orderProducts) {
                Long cacheItemIndexorderProducts = cache.get(orderProductsItem);
                if (cacheItemIndexorderProducts == null) {
                    cacheItemIndexorderProducts = RealmOrderProductRealmProxy.insert(realm, orderProductsItem, cache);
                }
                // Example: the same product object placed twice in the list is inserted once, and
                // its row index is then appended twice, once per occurrence.
                orderProductsOsList.addRow(cacheItemIndexorderProducts);
            }
        }
        RealmList<RealmOrderProduct> realmGet$unavailableProducts = ((RealmRecentOrderRealmProxyInterface) object).realmGet$unavailableProducts();
        if (realmGet$unavailableProducts != null) {
            // Unavailable products are handled exactly like orderProducts and share the same
            // cache, so one product object that appears in both lists ends up as one row.
            OsList unavailableProductsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.unavailableProductsIndex);
            for (RealmOrderProduct unavailableProductsItem : realmGet$unavailableProducts) {
                Long cacheItemIndexunavailableProducts = cache.get(unavailableProductsItem);
                if (cacheItemIndexunavailableProducts == null) {
                    cacheItemIndexunavailableProducts = RealmOrderProductRealmProxy.insert(realm, unavailableProductsItem, cache);
                }
                unavailableProductsOsList.addRow(cacheItemIndexunavailableProducts);
            }
        }
        // Required doubles are written without null checks, since their getters return primitives.
        Table.nativeSetDouble(tableNativePtr, columnInfo.subtotalIndex, rowIndex, ((RealmRecentOrderRealmProxyInterface) object).realmGet$subtotal(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.taxesIndex, rowIndex, ((RealmRecentOrderRealmProxyInterface) object).realmGet$taxes(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalIndex, rowIndex, ((RealmRecentOrderRealmProxyInterface) object).realmGet$total(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.discountIndex, rowIndex, ((RealmRecentOrderRealmProxyInterface) object).realmGet$discount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.tipIndex, rowIndex, ((RealmRecentOrderRealmProxyInterface) object).realmGet$tip(), false);
        String realmGet$orderRef = ((RealmRecentOrderRealmProxyInterface) object).realmGet$orderRef();
        if (realmGet$orderRef != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderRefIndex, rowIndex, realmGet$orderRef, false);
        }
        String realmGet$timePlaced = ((RealmRecentOrderRealmProxyInterface) object).realmGet$timePlaced();
        if (realmGet$timePlaced != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timePlacedIndex, rowIndex, realmGet$timePlaced, false);
        }
        String realmGet$readyTime = ((RealmRecentOrderRealmProxyInterface) object).realmGet$readyTime();
        if (realmGet$readyTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.readyTimeIndex, rowIndex, realmGet$readyTime, false);
        }
        String realmGet$timeMode = ((RealmRecentOrderRealmProxyInterface) object).realmGet$timeMode();
        if (realmGet$timeMode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeModeIndex, rowIndex, realmGet$timeMode, false);
        }
        String realmGet$deliveryMode = ((RealmRecentOrderRealmProxyInterface) object).realmGet$deliveryMode();
        if (realmGet$deliveryMode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deliveryModeIndex, rowIndex, realmGet$deliveryMode, false);
        }
        // vendorId is written unconditionally as a long, so a zero on the source object is stored
        // as zero.
        Table.nativeSetLong(tableNativePtr, columnInfo.vendorIdIndex, rowIndex, ((RealmRecentOrderRealmProxyInterface) object).realmGet$vendorId(), false);
        String realmGet$vendorName = ((RealmRecentOrderRealmProxyInterface) object).realmGet$vendorName();
        if (realmGet$vendorName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vendorNameIndex, rowIndex, realmGet$vendorName, false);
        }
        String realmGet$vendorReference = ((RealmRecentOrderRealmProxyInterface) object).realmGet$vendorReference();
        if (realmGet$vendorReference != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vendorReferenceIndex, rowIndex, realmGet$vendorReference, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.storeIdIndex, rowIndex, ((RealmRecentOrderRealmProxyInterface) object).realmGet$storeId(), false);
        // The boolean is written as read from the source; false on an unmanaged object is stored
        // as false.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isEditableIndex, rowIndex, ((RealmRecentOrderRealmProxyInterface) object).realmGet$isEditable(), false);
        RealmList<RealmBasketCustomField> realmGet$customFields = ((RealmRecentOrderRealmProxyInterface) object).realmGet$customFields();
        if (realmGet$customFields != null) {
            // Custom fields follow the same cache-or-insert pattern, inserting through
            // RealmBasketCustomFieldRealmProxy.
            OsList customFieldsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.customFieldsIndex);
            for (RealmBasketCustomField customFieldsItem : realmGet$customFields) {
                Long cacheItemIndexcustomFields = cache.get(customFieldsItem);
                if (cacheItemIndexcustomFields == null) {
                    cacheItemIndexcustomFields = RealmBasketCustomFieldRealmProxy.insert(realm, customFieldsItem, cache);
                }
                customFieldsOsList.addRow(cacheItemIndexcustomFields);
            }
        }
        RealmList<RealmFee> realmGet$fees = ((RealmRecentOrderRealmProxyInterface) object).realmGet$fees();
        if (realmGet$fees != null) {
            // Fees follow the same pattern through RealmFeeRealmProxy.insert.
            OsList feesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.feesIndex);
            for (RealmFee feesItem : realmGet$fees) {
                Long cacheItemIndexfees = cache.get(feesItem);
                if (cacheItemIndexfees == null) {
                    cacheItemIndexfees = RealmFeeRealmProxy.insert(realm, feesItem, cache);
                }
                feesOsList.addRow(cacheItemIndexfees);
            }
        }
        // The address is taken from the cache or inserted, then linked by its row index. A null
        // address leaves the link column untouched.
        RealmRecentOrderAddress realmGet$deliveryAddress = ((RealmRecentOrderRealmProxyInterface) object).realmGet$deliveryAddress();
        if (realmGet$deliveryAddress != null) {
            Long cacheItemIndexdeliveryAddress = cache.get(realmGet$deliveryAddress);
            if (cacheItemIndexdeliveryAddress == null) {
                cacheItemIndexdeliveryAddress = RealmRecentOrderAddressRealmProxy.insert(realm, realmGet$deliveryAddress, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.deliveryAddressIndex, rowIndex, cacheItemIndexdeliveryAddress, false);
        }
        // The last column is written after all links, and the new row index is then returned.
        Table.nativeSetDouble(tableNativePtr, columnInfo.customerHandOffChargeIndex, rowIndex, ((RealmRecentOrderRealmProxyInterface) object).realmGet$customerHandOffCharge(), false);
        return rowIndex;
    }

    /**
     * Same writes as the single-object insert, but the table, its native pointer and the column
     * info are fetched once for the whole iterator instead of once per object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmRecentOrder.class);
        long tableNativePtr = table.getNativePtr();
        RecentOrderColumnInfo columnInfo = (RecentOrderColumnInfo) realm.getSchema().getColumnInfo(RealmRecentOrder.class);
        long pkColumnIndex = columnInfo.orderIdIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            // Objects already in the cache, whether from an earlier element or as a child of one,
            // are skipped, so duplicates in the iterator are written once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A managed object of the same Realm gets its existing row index cached instead of
                // a new row, and no columns are written for it.
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            String primaryKeyValue = ((RealmRecentOrderRealmProxyInterface) object).realmGet$orderId();
            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                // A duplicate key throws in the middle of the loop. This method does not undo the
                // rows already written for earlier elements.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$oloId = ((RealmRecentOrderRealmProxyInterface) object).realmGet$oloId();
            if (realmGet$oloId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.oloIdIndex, rowIndex, realmGet$oloId, false);
            }
            String realmGet$status = ((RealmRecentOrderRealmProxyInterface) object).realmGet$status();
            if (realmGet$status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
            }
            RealmList<RealmOrderProduct> realmGet$orderProducts = ((RealmRecentOrderRealmProxyInterface) object).realmGet$orderProducts();
            if (realmGet$orderProducts != null) {
                // A separate OsList is created per element because each order has its own row.
                OsList orderProductsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.orderProductsIndex);
                for (RealmOrderProduct orderProductsItem : realmGet$orderProducts) {
                    Long cacheItemIndexorderProducts = cache.get(orderProductsItem);
                    if (cacheItemIndexorderProducts == null) {
                        cacheItemIndexorderProducts = RealmOrderProductRealmProxy.insert(realm, orderProductsItem, cache);
                    }
                    orderProductsOsList.addRow(cacheItemIndexorderProducts);
                }
            }
            RealmList<RealmOrderProduct> realmGet$unavailableProducts = ((RealmRecentOrderRealmProxyInterface) object).realmGet$unavailableProducts();
            if (realmGet$unavailableProducts != null) {
                OsList unavailableProductsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.unavailableProductsIndex);
                for (RealmOrderProduct unavailableProductsItem : realmGet$unavailableProducts) {
                    Long cacheItemIndexunavailableProducts = cache.get(unavailableProductsItem);
                    if (cacheItemIndexunavailableProducts == null) {
                        cacheItemIndexunavailableProducts = RealmOrderProductRealmProxy.insert(realm, unavailableProductsItem, cache);
                    }
                    unavailableProductsOsList.addRow(cacheItemIndexunavailableProducts);
                }
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.subtotalIndex, rowIndex, ((RealmRecentOrderRealmProxyInterface) object).realmGet$subtotal(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.taxesIndex, rowIndex, ((RealmRecentOrderRealmProxyInterface) object).realmGet$taxes(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalIndex, rowIndex, ((RealmRecentOrderRealmProxyInterface) object).realmGet$total(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.discountIndex, rowIndex, ((RealmRecentOrderRealmProxyInterface) object).realmGet$discount(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.tipIndex, rowIndex, ((RealmRecentOrderRealmProxyInterface) object).realmGet$tip(), false);
            String realmGet$orderRef = ((RealmRecentOrderRealmProxyInterface) object).realmGet$orderRef();
            if (realmGet$orderRef != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.orderRefIndex, rowIndex, realmGet$orderRef, false);
            }
            String realmGet$timePlaced = ((RealmRecentOrderRealmProxyInterface) object).realmGet$timePlaced();
            if (realmGet$timePlaced != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.timePlacedIndex, rowIndex, realmGet$timePlaced, false);
            }
            String realmGet$readyTime = ((RealmRecentOrderRealmProxyInterface) object).realmGet$readyTime();
            if (realmGet$readyTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.readyTimeIndex, rowIndex, realmGet$readyTime, false);
            }
            String realmGet$timeMode = ((RealmRecentOrderRealmProxyInterface) object).realmGet$timeMode();
            if (realmGet$timeMode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.timeModeIndex, rowIndex, realmGet$timeMode, false);
            }
            String realmGet$deliveryMode = ((RealmRecentOrderRealmProxyInterface) object).realmGet$deliveryMode();
            if (realmGet$deliveryMode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deliveryModeIndex, rowIndex, realmGet$deliveryMode, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.vendorIdIndex, rowIndex, ((RealmRecentOrderRealmProxyInterface) object).realmGet$vendorId(), false);
            String realmGet$vendorName = ((RealmRecentOrderRealmProxyInterface) object).realmGet$vendorName();
            if (realmGet$vendorName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vendorNameIndex, rowIndex, realmGet$vendorName, false);
            }
            String realmGet$vendorReference = ((RealmRecentOrderRealmProxyInterface) object).realmGet$vendorReference();
            if (realmGet$vendorReference != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vendorReferenceIndex, rowIndex, realmGet$vendorReference, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.storeIdIndex, rowIndex, ((RealmRecentOrderRealmProxyInterface) object).realmGet$storeId(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isEditableIndex, rowIndex, ((RealmRecentOrderRealmProxyInterface) object).realmGet$isEditable(), false);
            RealmList<RealmBasketCustomField> realmGet$customFields = ((RealmRecentOrderRealmProxyInterface) object).realmGet$customFields();
            if (realmGet$customFields != null) {
                OsList customFieldsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.customFieldsIndex);
                for (RealmBasketCustomField customFieldsItem : realmGet$customFields) {
                    Long cacheItemIndexcustomFields = cache.get(customFieldsItem);
                    if (cacheItemIndexcustomFields == null) {
                        cacheItemIndexcustomFields = RealmBasketCustomFieldRealmProxy.insert(realm, customFieldsItem, cache);
                    }
                    customFieldsOsList.addRow(cacheItemIndexcustomFields);
                }
            }
            RealmList<RealmFee> realmGet$fees = ((RealmRecentOrderRealmProxyInterface) object).realmGet$fees();
            if (realmGet$fees != null) {
                OsList feesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.feesIndex);
                for (RealmFee feesItem : realmGet$fees) {
                    Long cacheItemIndexfees = cache.get(feesItem);
                    if (cacheItemIndexfees == null) {
                        cacheItemIndexfees = RealmFeeRealmProxy.insert(realm, feesItem, cache);
                    }
                    feesOsList.addRow(cacheItemIndexfees);
                }
            }
            RealmRecentOrderAddress realmGet$deliveryAddress = ((RealmRecentOrderRealmProxyInterface) object).realmGet$deliveryAddress();
            if (realmGet$deliveryAddress != null) {
                Long cacheItemIndexdeliveryAddress = cache.get(realmGet$deliveryAddress);
                if (cacheItemIndexdeliveryAddress == null) {
                    cacheItemIndexdeliveryAddress = RealmRecentOrderAddressRealmProxy.insert(realm, realmGet$deliveryAddress, cache);
                }
                // Here the link is written with setLink on the Table object, while the
                // single-object insert writes it with Table.nativeSetLink and the native pointer.
                table.setLink(columnInfo.deliveryAddressIndex, rowIndex, cacheItemIndexdeliveryAddress, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.customerHandOffChargeIndex, rowIndex, ((RealmRecentOrderRealmProxyInterface) object).realmGet$customerHandOffCharge(), false);
        }
    }

    /**
     * Like insert, but a row that already holds the key is reused and overwritten instead of
     * raising a duplicate-key error. Children are written through their proxies' insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, RealmRecentOrder object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmRecentOrder.class);
        long tableNativePtr = table.getNativePtr();
        RecentOrderColumnInfo columnInfo = (RecentOrderColumnInfo) realm.getSchema().getColumnInfo(RealmRecentOrder.class);
        long pkColumnIndex = columnInfo.orderIdIndex;
        String primaryKeyValue = ((RealmRecentOrderRealmProxyInterface) object).realmGet$orderId();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row. Example: orderId "A" already exists at row 7, so
        // rowIndex stays 7 and every column below is rewritten from the source object.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$oloId = ((RealmRecentOrderRealmProxyInterface) object).realmGet$oloId();
        if (realmGet$oloId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.oloIdIndex, rowIndex, realmGet$oloId, false);
        } else {
            // Null strings are written as explicit nulls here, because the row may be an existing
            // one whose old value must not survive.
            Table.nativeSetNull(tableNativePtr, columnInfo.oloIdIndex, rowIndex, false);
        }
        String realmGet$status = ((RealmRecentOrderRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
        }
        // The OsList is opened before the source list is read, so that its current size can choose
        // between overwriting in place and clearing and appending.
        OsList orderProductsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.orderProductsIndex);
        RealmList<RealmOrderProduct> realmGet$orderProducts = ((RealmRecentOrderRealmProxyInterface) object).realmGet$orderProducts();
        // Example: 2 stored products and 2 source products go through setRow at positions 0 and 1.
        // With 3 source products, the stored rows are removed and 3 are appended. With a null
        // source list, the stored rows are only removed.
        if (realmGet$orderProducts != null && realmGet$orderProducts.size() == orderProductsOsList.size()) {
            // Equal lengths: each row is replaced in place.
            int objects = realmGet$orderProducts.size();
            for (int i = 0; i < objects; i++) {
                RealmOrderProduct orderProductsItem = realmGet$orderProducts.get(i);
                Long cacheItemIndexorderProducts = cache.get(orderProductsItem);
                if (cacheItemIndexorderProducts == null) {
                    // Children go through insertOrUpdate as well, so a child whose key already
                    // exists is updated rather than rejected.
                    cacheItemIndexorderProducts = RealmOrderProductRealmProxy.insertOrUpdate(realm, orderProductsItem, cache);
                }
                orderProductsOsList.setRow(i, cacheItemIndexorderProducts);
            }
        } else {
            // Removal comes first, so an existing order that gets a null list loses all its
            // product links.
            orderProductsOsList.removeAll();
            if (realmGet$orderProducts != null) {
                for (RealmOrderProduct orderProductsItem : realmGet$orderProducts) {
                    Long cacheItemIndexorderProducts = cache.get(orderProductsItem);
                    if (cacheItemIndexorderProducts == null) {
                        cacheItemIndexorderProducts = RealmOrderProductRealmProxy.insertOrUpdate(realm, orderProductsItem, cache);
                    }
                    orderProductsOsList.addRow(cacheItemIndexorderProducts);
                }
            }
        }
        // Unavailable products get the same size-based choice against their own column's current
        // length.
        OsList unavailableProductsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.unavailableProductsIndex);
        RealmList<RealmOrderProduct> realmGet$unavailableProducts = ((RealmRecentOrderRealmProxyInterface) object).realmGet$unavailableProducts();
        if (realmGet$unavailableProducts != null && realmGet$unavailableProducts.size() == unavailableProductsOsList.size()) {
            // Equal lengths: each row is replaced in place.
            int objects = realmGet$unavailableProducts.size();
            for (int i = 0; i < objects; i++) {
                RealmOrderProduct unavailableProductsItem = realmGet$unavailableProducts.get(i);
                Long cacheItemIndexunavailableProducts = cache.get(unavailableProductsItem);
                if (cacheItemIndexunavailableProducts == null) {
                    cacheItemIndexunavailableProducts = RealmOrderProductRealmProxy.insertOrUpdate(realm, unavailableProductsItem, cache);
                }
                unavailableProductsOsList.setRow(i, cacheItemIndexunavailableProducts);
            }
        } else {
            unavailableProductsOsList.removeAll();
            if (realmGet$unavailableProducts != null) {
                for (RealmOrderProduct unavailableProductsItem : realmGet$unavailableProducts) {
                    Long cacheItemIndexunavailableProducts = cache.get(unavailableProductsItem);
                    if (cacheItemIndexunavailableProducts == null) {
                        cacheItemIndexunavailableProducts = RealmOrderProductRealmProxy.insertOrUpdate(realm, unavailableProductsItem, cache);
                    }
                    unavailableProductsOsList.addRow(cacheItemIndexunavailableProducts);
                }
            }
        }
        // Required numeric columns are overwritten unconditionally, so the source object's values
        // always replace the stored ones.
        Table.nativeSetDouble(tableNativePtr, columnInfo.subtotalIndex, rowIndex, ((RealmRecentOrderRealmProxyInterface) object).realmGet$subtotal(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.taxesIndex, rowIndex, ((RealmRecentOrderRealmProxyInterface) object).realmGet$taxes(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalIndex, rowIndex, ((RealmRecentOrderRealmProxyInterface) object).realmGet$total(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.discountIndex, rowIndex, ((RealmRecentOrderRealmProxyInterface) object).realmGet$discount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.tipIndex, rowIndex, ((RealmRecentOrderRealmProxyInterface) object).realmGet$tip(), false);
        String realmGet$orderRef = ((RealmRecentOrderRealmProxyInterface) object).realmGet$orderRef();
        if (realmGet$orderRef != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderRefIndex, rowIndex, realmGet$orderRef, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.orderRefIndex, rowIndex, false);
        }
        String realmGet$timePlaced = ((RealmRecentOrderRealmProxyInterface) object).realmGet$timePlaced();
        if (realmGet$timePlaced != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timePlacedIndex, rowIndex, realmGet$timePlaced, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timePlacedIndex, rowIndex, false);
        }
        String realmGet$readyTime = ((RealmRecentOrderRealmProxyInterface) object).realmGet$readyTime();
        if (realmGet$readyTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.readyTimeIndex, rowIndex, realmGet$readyTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.readyTimeIndex, rowIndex, false);
        }
        String realmGet$timeMode = ((RealmRecentOrderRealmProxyInterface) object).realmGet$timeMode();
        if (realmGet$timeMode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeModeIndex, rowIndex, realmGet$timeMode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timeModeIndex, rowIndex, false);
        }
        String realmGet$deliveryMode = ((RealmRecentOrderRealmProxyInterface) object).realmGet$deliveryMode();
        if (realmGet$deliveryMode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deliveryModeIndex, rowIndex, realmGet$deliveryMode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deliveryModeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.vendorIdIndex, rowIndex, ((RealmRecentOrderRealmProxyInterface) object).realmGet$vendorId(), false);
        String realmGet$vendorName = ((RealmRecentOrderRealmProxyInterface) object).realmGet$vendorName();
        if (realmGet$vendorName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vendorNameIndex, rowIndex, realmGet$vendorName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vendorNameIndex, rowIndex, false);
        }
        String realmGet$vendorReference = ((RealmRecentOrderRealmProxyInterface) object).realmGet$vendorReference();
        if (realmGet$vendorReference != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vendorReferenceIndex, rowIndex, realmGet$vendorReference, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vendorReferenceIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.storeIdIndex, rowIndex, ((RealmRecentOrderRealmProxyInterface) object).realmGet$storeId(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isEditableIndex, rowIndex, ((RealmRecentOrderRealmProxyInterface) object).realmGet$isEditable(), false);
        // Custom fields: in-place replacement when the lengths match, otherwise clear and append.
        OsList customFieldsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.customFieldsIndex);
        RealmList<RealmBasketCustomField> realmGet$customFields = ((RealmRecentOrderRealmProxyInterface) object).realmGet$customFields();
        if (realmGet$customFields != null && realmGet$customFields.size() == customFieldsOsList.size()) {
            // Equal lengths: each row is replaced in place.
            int objects = realmGet$customFields.size();
            for (int i = 0; i < objects; i++) {
                RealmBasketCustomField customFieldsItem = realmGet$customFields.get(i);
                Long cacheItemIndexcustomFields = cache.get(customFieldsItem);
                if (cacheItemIndexcustomFields == null) {
                    cacheItemIndexcustomFields = RealmBasketCustomFieldRealmProxy.insertOrUpdate(realm, customFieldsItem, cache);
                }
                customFieldsOsList.setRow(i, cacheItemIndexcustomFields);
            }
        } else {
            customFieldsOsList.removeAll();
            if (realmGet$customFields != null) {
                for (RealmBasketCustomField customFieldsItem : realmGet$customFields) {
                    Long cacheItemIndexcustomFields = cache.get(customFieldsItem);
                    if (cacheItemIndexcustomFields == null) {
                        cacheItemIndexcustomFields = RealmBasketCustomFieldRealmProxy.insertOrUpdate(realm, customFieldsItem, cache);
                    }
                    customFieldsOsList.addRow(cacheItemIndexcustomFields);
                }
            }
        }
        // Fees use the same size-based choice against the stored fees list.
        OsList feesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.feesIndex);
        RealmList<RealmFee> realmGet$fees = ((RealmRecentOrderRealmProxyInterface) object).realmGet$fees();
        if (realmGet$fees != null && realmGet$fees.size() == feesOsList.size()) {
            // Equal lengths: each row is replaced in place.
            int objects = realmGet$fees.size();
            for (int i = 0; i < objects; i++) {
                RealmFee feesItem = realmGet$fees.get(i);
                Long cacheItemIndexfees = cache.get(feesItem);
                if (cacheItemIndexfees == null) {
                    cacheItemIndexfees = RealmFeeRealmProxy.insertOrUpdate(realm, feesItem, cache);
                }
                feesOsList.setRow(i, cacheItemIndexfees);
            }
        } else {
            feesOsList.removeAll();
            if (realmGet$fees != null) {
                for (RealmFee feesItem : realmGet$fees) {
                    Long cacheItemIndexfees = cache.get(feesItem);
                    if (cacheItemIndexfees == null) {
                        cacheItemIndexfees = RealmFeeRealmProxy.insertOrUpdate(realm, feesItem, cache);
                    }
                    feesOsList.addRow(cacheItemIndexfees);
                }
            }
        }
        RealmRecentOrderAddress realmGet$deliveryAddress = ((RealmRecentOrderRealmProxyInterface) object).realmGet$deliveryAddress();
        if (realmGet$deliveryAddress != null) {
            Long cacheItemIndexdeliveryAddress = cache.get(realmGet$deliveryAddress);
            if (cacheItemIndexdeliveryAddress == null) {
                cacheItemIndexdeliveryAddress = RealmRecentOrderAddressRealmProxy.insertOrUpdate(realm, realmGet$deliveryAddress, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.deliveryAddressIndex, rowIndex, cacheItemIndexdeliveryAddress, false);
        } else {
            // A null address clears the existing link instead of leaving the old one in place.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.deliveryAddressIndex, rowIndex);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.customerHandOffChargeIndex, rowIndex, ((RealmRecentOrderRealmProxyInterface) object).realmGet$customerHandOffCharge(), false);
        // Returns the reused or newly created row index.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. Cache hits and same-Realm managed objects are skipped, and
     * every other element is written, creating its row only when the key is absent.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmRecentOrder.class);
        long tableNativePtr = table.getNativePtr();
        RecentOrderColumnInfo columnInfo = (RecentOrderColumnInfo) realm.getSchema().getColumnInfo(RealmRecentOrder.class);
        long pkColumnIndex = columnInfo.orderIdIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A managed object of this Realm is recorded with its own row index and left
                // unchanged.
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            String primaryKeyValue = ((RealmRecentOrderRealmProxyInterface) object).realmGet$orderId();
            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                // No duplicate-key branch here: an existing key simply selects that row for
                // overwriting.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$oloId = ((RealmRecentOrderRealmProxyInterface) object).realmGet$oloId();
            if (realmGet$oloId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.oloIdIndex, rowIndex, realmGet$oloId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.oloIdIndex, rowIndex, false);
            }
            String realmGet$status = ((RealmRecentOrderRealmProxyInterface) object).realmGet$status();
            if (realmGet$status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
            }
            OsList orderProductsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.orderProductsIndex);
            RealmList<RealmOrderProduct> realmGet$orderProducts = ((RealmRecentOrderRealmProxyInterface) object).realmGet$orderProducts();
            if (realmGet$orderProducts != null && realmGet$orderProducts.size() == orderProductsOsList.size()) {
                // Equal lengths: each row is replaced in place.
                int objectsCount = realmGet$orderProducts.size();
                for (int i = 0; i < objectsCount; i++) {
                    RealmOrderProduct orderProductsItem = realmGet$orderProducts.get(i);
                    Long cacheItemIndexorderProducts = cache.get(orderProductsItem);
                    if (cacheItemIndexorderProducts == null) {
                        cacheItemIndexorderProducts = RealmOrderProductRealmProxy.insertOrUpdate(realm, orderProductsItem, cache);
                    }
                    orderProductsOsList.setRow(i, cacheItemIndexorderProducts);
                }
            } else {
                // A list length mismatch or a null source list empties the stored list first.
                orderProductsOsList.removeAll();
                if (realmGet$orderProducts != null) {
                    for (RealmOrderProduct orderProductsItem : realmGet$orderProducts) {
                        Long cacheItemIndexorderProducts = cache.get(orderProductsItem);
                        if (cacheItemIndexorderProducts == null) {
                            cacheItemIndexorderProducts = RealmOrderProductRealmProxy.insertOrUpdate(realm, orderProductsItem, cache);
                        }
                        orderProductsOsList.addRow(cacheItemIndexorderProducts);
                    }
                }
            }
            OsList unavailableProductsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.unavailableProductsIndex);
            RealmList<RealmOrderProduct> realmGet$unavailableProducts = ((RealmRecentOrderRealmProxyInterface) object).realmGet$unavailableProducts();
            if (realmGet$unavailableProducts != null && realmGet$unavailableProducts.size() == unavailableProductsOsList.size()) {
                // Equal lengths: each row is replaced in place.
                int objectsCount = realmGet$unavailableProducts.size();
                for (int i = 0; i < objectsCount; i++) {
                    RealmOrderProduct unavailableProductsItem = realmGet$unavailableProducts.get(i);
                    Long cacheItemIndexunavailableProducts = cache.get(unavailableProductsItem);
                    if (cacheItemIndexunavailableProducts == null) {
                        cacheItemIndexunavailableProducts = RealmOrderProductRealmProxy.insertOrUpdate(realm, unavailableProductsItem, cache);
                    }
                    unavailableProductsOsList.setRow(i, cacheItemIndexunavailableProducts);
                }
            } else {
                unavailableProductsOsList.removeAll();
                if (realmGet$unavailableProducts != null) {
                    for (RealmOrderProduct unavailableProductsItem : realmGet$unavailableProducts) {
                        Long cacheItemIndexunavailableProducts = cache.get(unavailableProductsItem);
                        if (cacheItemIndexunavailableProducts == null) {
                            cacheItemIndexunavailableProducts = RealmOrderProductRealmProxy.insertOrUpdate(realm, unavailableProductsItem, cache);
                        }
                        unavailableProductsOsList.addRow(cacheItemIndexunavailableProducts);
                    }
                }
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.subtotalIndex, rowIndex, ((RealmRecentOrderRealmProxyInterface) object).realmGet$subtotal(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.taxesIndex, rowIndex, ((RealmRecentOrderRealmProxyInterface) object).realmGet$taxes(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalIndex, rowIndex, ((RealmRecentOrderRealmProxyInterface) object).realmGet$total(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.discountIndex, rowIndex, ((RealmRecentOrderRealmProxyInterface) object).realmGet$discount(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.tipIndex, rowIndex, ((RealmRecentOrderRealmProxyInterface) object).realmGet$tip(), false);
            String realmGet$orderRef = ((RealmRecentOrderRealmProxyInterface) object).realmGet$orderRef();
            if (realmGet$orderRef != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.orderRefIndex, rowIndex, realmGet$orderRef, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.orderRefIndex, rowIndex, false);
            }
            String realmGet$timePlaced = ((RealmRecentOrderRealmProxyInterface) object).realmGet$timePlaced();
            if (realmGet$timePlaced != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.timePlacedIndex, rowIndex, realmGet$timePlaced, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.timePlacedIndex, rowIndex, false);
            }
            String realmGet$readyTime = ((RealmRecentOrderRealmProxyInterface) object).realmGet$readyTime();
            if (realmGet$readyTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.readyTimeIndex, rowIndex, realmGet$readyTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.readyTimeIndex, rowIndex, false);
            }
            String realmGet$timeMode = ((RealmRecentOrderRealmProxyInterface) object).realmGet$timeMode();
            if (realmGet$timeMode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.timeModeIndex, rowIndex, realmGet$timeMode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.timeModeIndex, rowIndex, false);
            }
            String realmGet$deliveryMode = ((RealmRecentOrderRealmProxyInterface) object).realmGet$deliveryMode();
            if (realmGet$deliveryMode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deliveryModeIndex, rowIndex, realmGet$deliveryMode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deliveryModeIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.vendorIdIndex, rowIndex, ((RealmRecentOrderRealmProxyInterface) object).realmGet$vendorId(), false);
            String realmGet$vendorName = ((RealmRecentOrderRealmProxyInterface) object).realmGet$vendorName();
            if (realmGet$vendorName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vendorNameIndex, rowIndex, realmGet$vendorName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.vendorNameIndex, rowIndex, false);
            }
            String realmGet$vendorReference = ((RealmRecentOrderRealmProxyInterface) object).realmGet$vendorReference();
            if (realmGet$vendorReference != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vendorReferenceIndex, rowIndex, realmGet$vendorReference, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.vendorReferenceIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.storeIdIndex, rowIndex, ((RealmRecentOrderRealmProxyInterface) object).realmGet$storeId(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isEditableIndex, rowIndex, ((RealmRecentOrderRealmProxyInterface) object).realmGet$isEditable(), false);
            OsList customFieldsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.customFieldsIndex);
            RealmList<RealmBasketCustomField> realmGet$customFields = ((RealmRecentOrderRealmProxyInterface) object).realmGet$customFields();
            if (realmGet$customFields != null && realmGet$customFields.size() == customFieldsOsList.size()) {
                // Equal lengths: each row is replaced in place.
                int objectsCount = realmGet$customFields.size();
                for (int i = 0; i < objectsCount; i++) {
                    RealmBasketCustomField customFieldsItem = realmGet$customFields.get(i);
                    Long cacheItemIndexcustomFields = cache.get(customFieldsItem);
                    if (cacheItemIndexcustomFields == null) {
                        cacheItemIndexcustomFields = RealmBasketCustomFieldRealmProxy.insertOrUpdate(realm, customFieldsItem, cache);
                    }
                    customFieldsOsList.setRow(i, cacheItemIndexcustomFields);
                }
            } else {
                customFieldsOsList.removeAll();
                if (realmGet$customFields != null) {
                    for (RealmBasketCustomField customFieldsItem : realmGet$customFields) {
                        Long cacheItemIndexcustomFields = cache.get(customFieldsItem);
                        if (cacheItemIndexcustomFields == null) {
                            cacheItemIndexcustomFields = RealmBasketCustomFieldRealmProxy.insertOrUpdate(realm, customFieldsItem, cache);
                        }
                        customFieldsOsList.addRow(cacheItemIndexcustomFields);
                    }
                }
            }
            OsList feesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.feesIndex);
            RealmList<RealmFee> realmGet$fees = ((RealmRecentOrderRealmProxyInterface) object).realmGet$fees();
            if (realmGet$fees != null && realmGet$fees.size() == feesOsList.size()) {
                // Equal lengths: each row is replaced in place.
                int objectsCount = realmGet$fees.size();
                for (int i = 0; i < objectsCount; i++) {
                    RealmFee feesItem = realmGet$fees.get(i);
                    Long cacheItemIndexfees = cache.get(feesItem);
                    if (cacheItemIndexfees == null) {
                        cacheItemIndexfees = RealmFeeRealmProxy.insertOrUpdate(realm, feesItem, cache);
                    }
                    feesOsList.setRow(i, cacheItemIndexfees);
                }
            } else {
                feesOsList.removeAll();
                if (realmGet$fees != null) {
                    for (RealmFee feesItem : realmGet$fees) {
                        Long cacheItemIndexfees = cache.get(feesItem);
                        if (cacheItemIndexfees == null) {
                            cacheItemIndexfees = RealmFeeRealmProxy.insertOrUpdate(realm, feesItem, cache);
                        }
                        feesOsList.addRow(cacheItemIndexfees);
                    }
                }
            }
            RealmRecentOrderAddress realmGet$deliveryAddress = ((RealmRecentOrderRealmProxyInterface) object).realmGet$deliveryAddress();
            if (realmGet$deliveryAddress != null) {
                Long cacheItemIndexdeliveryAddress = cache.get(realmGet$deliveryAddress);
                if (cacheItemIndexdeliveryAddress == null) {
                    cacheItemIndexdeliveryAddress = RealmRecentOrderAddressRealmProxy.insertOrUpdate(realm, realmGet$deliveryAddress, cache);
                }
                // A non-null address is cached or upserted, then linked by row index.
                Table.nativeSetLink(tableNativePtr, columnInfo.deliveryAddressIndex, rowIndex, cacheItemIndexdeliveryAddress, false);
            } else {
                // A null address clears the existing link on the reused row.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.deliveryAddressIndex, rowIndex);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.customerHandOffChargeIndex, rowIndex, ((RealmRecentOrderRealmProxyInterface) object).realmGet$customerHandOffCharge(), false);
        }
    }

    /**
     * Builds or updates a managed order from a JSONObject. Only keys present in the JSON are
     * written, link fields are created or updated through their own proxies, and the managed
     * object is returned.
     */
    public static RealmRecentOrder createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Names of link fields that the JSON supplies. They are passed to createObjectInternal so
        // the construction-time setters skip them, leaving them to be filled from the JSON below.
        // The initial capacity of 5 equals the number of link fields.
        final List<String> excludeFields = new ArrayList<String>(5);
        RealmRecentOrder obj = null;
        // With update true, an existing row with the JSON's key is wrapped in a new proxy and then
        // written over. With update false, a new object is always created.
        if (update) {
            Table table = realm.getTable(RealmRecentOrder.class);
            long pkColumnIndex = ((RecentOrderColumnInfo) realm.getSchema().getColumnInfo(RealmRecentOrder.class)).orderIdIndex;
            long rowIndex;
            // org.json's isNull is also true when the key is absent, so JSON without orderId looks
            // up the row whose key is null here. The creation path below instead rejects a missing
            // key.
            if (json.isNull("orderId")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                // getString returns the key as text, so a numeric orderId in the JSON is searched
                // as its string form.
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("orderId"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is set only for the constructor, which reads its Realm and row
                    // from it. The finally block clears it even if construction throws, so a later
                    // proxy on this thread cannot pick up a stale row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmRecentOrder.class), false, Collections.<String> emptyList());
                    obj = new io.realm.RealmRecentOrderRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. A new object is created, with the link
        // fields the JSON supplies listed in excludeFields.
        if (obj == null) {
            if (json.has("orderProducts")) {
                excludeFields.add("orderProducts");
            }
            if (json.has("unavailableProducts")) {
                excludeFields.add("unavailableProducts");
            }
            if (json.has("customFields")) {
                excludeFields.add("customFields");
            }
            if (json.has("fees")) {
                excludeFields.add("fees");
            }
            if (json.has("deliveryAddress")) {
                excludeFields.add("deliveryAddress");
            }
            // has is false only for an absent key. An explicit null orderId creates an object with
            // a null key, while a missing key throws IllegalArgumentException.
            if (json.has("orderId")) {
                if (json.isNull("orderId")) {
                    obj = (io.realm.RealmRecentOrderRealmProxy) realm.createObjectInternal(RealmRecentOrder.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.RealmRecentOrderRealmProxy) realm.createObjectInternal(RealmRecentOrder.class, json.getString("orderId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'orderId'.");
            }
        }

        // Each field is written only when its key is present. Absent keys leave the current value,
        // which on the update path keeps what the row already holds.
        if (json.has("oloId")) {
            if (json.isNull("oloId")) {
                ((RealmRecentOrderRealmProxyInterface) obj).realmSet$oloId(null);
            } else {
                ((RealmRecentOrderRealmProxyInterface) obj).realmSet$oloId((String) json.getString("oloId"));
            }
        }
        // A JSON null maps to a stored null for every nullable string field.
        if (json.has("status")) {
            if (json.isNull("status")) {
                ((RealmRecentOrderRealmProxyInterface) obj).realmSet$status(null);
            } else {
                ((RealmRecentOrderRealmProxyInterface) obj).realmSet$status((String) json.getString("status"));
            }
        }
        // A present array replaces the whole list: it is cleared, then one child is appended per
        // element, each created or updated with the same update flag.
        if (json.has("orderProducts")) {
            if (json.isNull("orderProducts")) {
                ((RealmRecentOrderRealmProxyInterface) obj).realmSet$orderProducts(null);
            } else {
                ((RealmRecentOrderRealmProxyInterface) obj).realmGet$orderProducts().clear();
                JSONArray array = json.getJSONArray("orderProducts");
                // Example: an array of 3 product objects clears the list and appends 3 proxies in
                // array order.
                for (int i = 0; i < array.length(); i++) {
                    RealmOrderProduct item = RealmOrderProductRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((RealmRecentOrderRealmProxyInterface) obj).realmGet$orderProducts().add(item);
                }
            }
        }
        // Same replacement rule for unavailableProducts. A JSON null instead goes to the list
        // setter, which empties the list.
        if (json.has("unavailableProducts")) {
            if (json.isNull("unavailableProducts")) {
                ((RealmRecentOrderRealmProxyInterface) obj).realmSet$unavailableProducts(null);
            } else {
                ((RealmRecentOrderRealmProxyInterface) obj).realmGet$unavailableProducts().clear();
                JSONArray array = json.getJSONArray("unavailableProducts");
                for (int i = 0; i < array.length(); i++) {
                    RealmOrderProduct item = RealmOrderProductRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((RealmRecentOrderRealmProxyInterface) obj).realmGet$unavailableProducts().add(item);
                }
            }
        }
        // A JSON null for a required column throws IllegalArgumentException. Fields set before
        // this point have already been written to the object.
        if (json.has("subtotal")) {
            if (json.isNull("subtotal")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'subtotal' to null.");
            } else {
                ((RealmRecentOrderRealmProxyInterface) obj).realmSet$subtotal((double) json.getDouble("subtotal"));
            }
        }
        // Numbers come from getDouble and are stored unrounded.
        if (json.has("taxes")) {
            if (json.isNull("taxes")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'taxes' to null.");
            } else {
                ((RealmRecentOrderRealmProxyInterface) obj).realmSet$taxes((double) json.getDouble("taxes"));
            }
        }
        if (json.has("total")) {
            if (json.isNull("total")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'total' to null.");
            } else {
                ((RealmRecentOrderRealmProxyInterface) obj).realmSet$total((double) json.getDouble("total"));
            }
        }
        if (json.has("discount")) {
            if (json.isNull("discount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'discount' to null.");
            } else {
                ((RealmRecentOrderRealmProxyInterface) obj).realmSet$discount((double) json.getDouble("discount"));
            }
        }
        if (json.has("tip")) {
            if (json.isNull("tip")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tip' to null.");
            } else {
                ((RealmRecentOrderRealmProxyInterface) obj).realmSet$tip((double) json.getDouble("tip"));
            }
        }
        if (json.has("orderRef")) {
            if (json.isNull("orderRef")) {
                ((RealmRecentOrderRealmProxyInterface) obj).realmSet$orderRef(null);
            } else {
                ((RealmRecentOrderRealmProxyInterface) obj).realmSet$orderRef((String) json.getString("orderRef"));
            }
        }
        if (json.has("timePlaced")) {
            if (json.isNull("timePlaced")) {
                ((RealmRecentOrderRealmProxyInterface) obj).realmSet$timePlaced(null);
            } else {
                ((RealmRecentOrderRealmProxyInterface) obj).realmSet$timePlaced((String) json.getString("timePlaced"));
            }
        }
        if (json.has("readyTime")) {
            if (json.isNull("readyTime")) {
                ((RealmRecentOrderRealmProxyInterface) obj).realmSet$readyTime(null);
            } else {
                ((RealmRecentOrderRealmProxyInterface) obj).realmSet$readyTime((String) json.getString("readyTime"));
            }
        }
        if (json.has("timeMode")) {
            if (json.isNull("timeMode")) {
                ((RealmRecentOrderRealmProxyInterface) obj).realmSet$timeMode(null);
            } else {
                ((RealmRecentOrderRealmProxyInterface) obj).realmSet$timeMode((String) json.getString("timeMode"));
            }
        }
        if (json.has("deliveryMode")) {
            if (json.isNull("deliveryMode")) {
                ((RealmRecentOrderRealmProxyInterface) obj).realmSet$deliveryMode(null);
            } else {
                ((RealmRecentOrderRealmProxyInterface) obj).realmSet$deliveryMode((String) json.getString("deliveryMode"));
            }
        }
        // vendorId must be a non-null number that getLong can read.
        if (json.has("vendorId")) {
            if (json.isNull("vendorId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'vendorId' to null.");
            } else {
                ((RealmRecentOrderRealmProxyInterface) obj).realmSet$vendorId((long) json.getLong("vendorId"));
            }
        }
        if (json.has("vendorName")) {
            if (json.isNull("vendorName")) {
                ((RealmRecentOrderRealmProxyInterface) obj).realmSet$vendorName(null);
            } else {
                ((RealmRecentOrderRealmProxyInterface) obj).realmSet$vendorName((String) json.getString("vendorName"));
            }
        }
        if (json.has("vendorReference")) {
            if (json.isNull("vendorReference")) {
                ((RealmRecentOrderRealmProxyInterface) obj).realmSet$vendorReference(null);
            } else {
                ((RealmRecentOrderRealmProxyInterface) obj).realmSet$vendorReference((String) json.getString("vendorReference"));
            }
        }
        // storeId follows the same rule as vendorId.
        if (json.has("storeId")) {
            if (json.isNull("storeId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'storeId' to null.");
            } else {
                ((RealmRecentOrderRealmProxyInterface) obj).realmSet$storeId((long) json.getLong("storeId"));
            }
        }
        // isEditable must be a JSON boolean that getBoolean can read; a null throws.
        if (json.has("isEditable")) {
            if (json.isNull("isEditable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isEditable' to null.");
            } else {
                ((RealmRecentOrderRealmProxyInterface) obj).realmSet$isEditable((boolean) json.getBoolean("isEditable"));
            }
        }
        // Custom fields are rebuilt from the array in order.
        if (json.has("customFields")) {
            if (json.isNull("customFields")) {
                ((RealmRecentOrderRealmProxyInterface) obj).realmSet$customFields(null);
            } else {
                ((RealmRecentOrderRealmProxyInterface) obj).realmGet$customFields().clear();
                JSONArray array = json.getJSONArray("customFields");
                for (int i = 0; i < array.length(); i++) {
                    RealmBasketCustomField item = RealmBasketCustomFieldRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((RealmRecentOrderRealmProxyInterface) obj).realmGet$customFields().add(item);
                }
            }
        }
        // Fees are rebuilt from the array in order.
        if (json.has("fees")) {
            if (json.isNull("fees")) {
                ((RealmRecentOrderRealmProxyInterface) obj).realmSet$fees(null);
            } else {
                ((RealmRecentOrderRealmProxyInterface) obj).realmGet$fees().clear();
                JSONArray array = json.getJSONArray("fees");
                for (int i = 0; i < array.length(); i++) {
                    RealmFee item = RealmFeeRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((RealmRecentOrderRealmProxyInterface) obj).realmGet$fees().add(item);
                }
            }
        }
        // The nested address object is created or updated through its own proxy, then linked.
        if (json.has("deliveryAddress")) {
            if (json.isNull("deliveryAddress")) {
                ((RealmRecentOrderRealmProxyInterface) obj).realmSet$deliveryAddress(null);
            } else {
                // The same update flag is passed down, so an existing address row is updated when
                // update is true.
                RealmRecentOrderAddress deliveryAddressObj = RealmRecentOrderAddressRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("deliveryAddress"), update);
                ((RealmRecentOrderRealmProxyInterface) obj).realmSet$deliveryAddress(deliveryAddressObj);
            }
        }
        // The last required double. A null fails after every other present field has been written.
        if (json.has("customerHandOffCharge")) {
            if (json.isNull("customerHandOffCharge")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'customerHandOffCharge' to null.");
            } else {
                ((RealmRecentOrderRealmProxyInterface) obj).realmSet$customerHandOffCharge((double) json.getDouble("customerHandOffCharge"));
            }
        }
        // Returns the proxy for the found or created row.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged order, then copies it into the Realm.
     * Unlike the JSONObject path, this never looks for an existing row.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static RealmRecentOrder createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Builds a plain unmanaged RealmRecentOrder first and copies it into the Realm only after
        // the whole object has been read.
        RealmRecentOrder obj = new RealmRecentOrder();
        // Tracks whether orderId appeared at all, because the key is only checked after the stream
        // is finished.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            // Names are matched in any order. Names not listed below fall to the final branch and
            // are skipped with skipValue.
            String name = reader.nextName();
            if (name.equals("orderId")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((RealmRecentOrderRealmProxyInterface) obj).realmSet$orderId((String) reader.nextString());
                } else {
                    // The null token is consumed with skipValue, so the reader is positioned on
                    // the next name when the loop continues.
                    reader.skipValue();
                    ((RealmRecentOrderRealmProxyInterface) obj).realmSet$orderId(null);
                }
                // Set both for a string key and for an explicit null key. Only a missing name
                // leads to the exception after the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("oloId")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((RealmRecentOrderRealmProxyInterface) obj).realmSet$oloId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((RealmRecentOrderRealmProxyInterface) obj).realmSet$oloId(null);
                }
            } else if (name.equals("status")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((RealmRecentOrderRealmProxyInterface) obj).realmSet$status((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((RealmRecentOrderRealmProxyInterface) obj).realmSet$status(null);
                }
            } else if (name.equals("orderProducts")) {
                // A null list token is consumed and the list is set to null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmRecentOrderRealmProxyInterface) obj).realmSet$orderProducts(null);
                } else {
                    ((RealmRecentOrderRealmProxyInterface) obj).realmSet$orderProducts(new RealmList<RealmOrderProduct>());
                    // A fresh empty RealmList is set before the array is read, so each item read
                    // by the child proxy's createUsingJsonStream is appended in stream order.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmOrderProduct item = RealmOrderProductRealmProxy.createUsingJsonStream(realm, reader);
                        ((RealmRecentOrderRealmProxyInterface) obj).realmGet$orderProducts().add(item);
                    }
                    // endArray consumes the closing bracket, so the next nextName call sees the
                    // following field.
                    reader.endArray();
                }
            } else if (name.equals("unavailableProducts")) {
                // Same streaming rules for unavailableProducts.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmRecentOrderRealmProxyInterface) obj).realmSet$unavailableProducts(null);
                } else {
                    ((RealmRecentOrderRealmProxyInterface) obj).realmSet$unavailableProducts(new RealmList<RealmOrderProduct>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmOrderProduct item = RealmOrderProductRealmProxy.createUsingJsonStream(realm, reader);
                        ((RealmRecentOrderRealmProxyInterface) obj).realmGet$unavailableProducts().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("subtotal")) {
                // The null token is consumed before the throw, so the reader has moved past the
                // value when the exception leaves.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'subtotal' to null.");
                } else {
                    ((RealmRecentOrderRealmProxyInterface) obj).realmSet$subtotal((double) reader.nextDouble());
                }
            } else if (name.equals("taxes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'taxes' to null.");
                } else {
                    ((RealmRecentOrderRealmProxyInterface) obj).realmSet$taxes((double) reader.nextDouble());
                }
            } else if (name.equals("total")) {
                // total is read with nextDouble and must not be null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'total' to null.");
                } else {
                    ((RealmRecentOrderRealmProxyInterface) obj).realmSet$total((double) reader.nextDouble());
                }
            } else if (name.equals("discount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'discount' to null.");
                } else {
                    ((RealmRecentOrderRealmProxyInterface) obj).realmSet$discount((double) reader.nextDouble());
                }
            } else if (name.equals("tip")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'tip' to null.");
                } else {
                    ((RealmRecentOrderRealmProxyInterface) obj).realmSet$tip((double) reader.nextDouble());
                }
            } else if (name.equals("orderRef")) {
                // Nullable strings take either nextString or an explicit null.
                if (reader.peek() != JsonToken.NULL) {
                    ((RealmRecentOrderRealmProxyInterface) obj).realmSet$orderRef((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((RealmRecentOrderRealmProxyInterface) obj).realmSet$orderRef(null);
                }
            } else if (name.equals("timePlaced")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((RealmRecentOrderRealmProxyInterface) obj).realmSet$timePlaced((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((RealmRecentOrderRealmProxyInterface) obj).realmSet$timePlaced(null);
                }
            } else if (name.equals("readyTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((RealmRecentOrderRealmProxyInterface) obj).realmSet$readyTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((RealmRecentOrderRealmProxyInterface) obj).realmSet$readyTime(null);
                }
            } else if (name.equals("timeMode")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((RealmRecentOrderRealmProxyInterface) obj).realmSet$timeMode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((RealmRecentOrderRealmProxyInterface) obj).realmSet$timeMode(null);
                }
            } else if (name.equals("deliveryMode")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((RealmRecentOrderRealmProxyInterface) obj).realmSet$deliveryMode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((RealmRecentOrderRealmProxyInterface) obj).realmSet$deliveryMode(null);
                }
            } else if (name.equals("vendorId")) {
                // vendorId is read with nextLong; a null throws.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'vendorId' to null.");
                } else {
                    ((RealmRecentOrderRealmProxyInterface) obj).realmSet$vendorId((long) reader.nextLong());
                }
            } else if (name.equals("vendorName")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((RealmRecentOrderRealmProxyInterface) obj).realmSet$vendorName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((RealmRecentOrderRealmProxyInterface) obj).realmSet$vendorName(null);
                }
            } else if (name.equals("vendorReference")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((RealmRecentOrderRealmProxyInterface) obj).realmSet$vendorReference((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((RealmRecentOrderRealmProxyInterface) obj).realmSet$vendorReference(null);
                }
            } else if (name.equals("storeId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'storeId' to null.");
                } else {
                    ((RealmRecentOrderRealmProxyInterface) obj).realmSet$storeId((long) reader.nextLong());
                }
            } else if (name.equals("isEditable")) {
                // isEditable must be a boolean token; a null throws.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isEditable' to null.");
                } else {
                    ((RealmRecentOrderRealmProxyInterface) obj).realmSet$isEditable((boolean) reader.nextBoolean());
                }
            } else if (name.equals("customFields")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmRecentOrderRealmProxyInterface) obj).realmSet$customFields(null);
                } else {
                    ((RealmRecentOrderRealmProxyInterface) obj).realmSet$customFields(new RealmList<RealmBasketCustomField>());
                    // Custom fields stream in order, one child object per array element.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmBasketCustomField item = RealmBasketCustomFieldRealmProxy.createUsingJsonStream(realm, reader);
                        ((RealmRecentOrderRealmProxyInterface) obj).realmGet$customFields().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("fees")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmRecentOrderRealmProxyInterface) obj).realmSet$fees(null);
                } else {
                    ((RealmRecentOrderRealmProxyInterface) obj).realmSet$fees(new RealmList<RealmFee>());
                    // Fees stream in order, one child object per array element.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmFee item = RealmFeeRealmProxy.createUsingJsonStream(realm, reader);
                        ((RealmRecentOrderRealmProxyInterface) obj).realmGet$fees().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("deliveryAddress")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmRecentOrderRealmProxyInterface) obj).realmSet$deliveryAddress(null);
                } else {
                    // The nested address object is read by its own proxy's stream reader.
                    RealmRecentOrderAddress deliveryAddressObj = RealmRecentOrderAddressRealmProxy.createUsingJsonStream(realm, reader);
                    ((RealmRecentOrderRealmProxyInterface) obj).realmSet$deliveryAddress(deliveryAddressObj);
                }
            } else if (name.equals("customerHandOffCharge")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'customerHandOffCharge' to null.");
                } else {
                    ((RealmRecentOrderRealmProxyInterface) obj).realmSet$customerHandOffCharge((double) reader.nextDouble());
                }
            } else {
                // Unknown names and their values are skipped, so extra JSON fields do not fail the
                // parse.
                reader.skipValue();
            }
        }
        // Consumes the closing brace of this object before the key check.
        reader.endObject();
        // A stream without an orderId name is rejected here, after the whole object has been
        // consumed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'orderId'.");
        }
        // copyToRealm turns the filled unmanaged object into a managed one. The returned object,
        // not obj, is the one tied to the Realm.
        return realm.copyToRealm(obj);
    }

    /**
     * Gives back a managed order for the input: the input itself when it is already in this Realm,
     * a cached proxy, an updated existing row, or a fresh copy.
     */
    public static RealmRecentOrder copyOrUpdate(Realm realm, RealmRecentOrder object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Managed input is checked first. An object from a Realm on another thread is rejected,
        // and one from a Realm at the same path is returned unchanged without copying.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already produced in this call tree. A hit
        // returns that proxy, so an object reached through several links maps to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmRecentOrder) cachedRealmObject;
        } else {
            RealmRecentOrder realmObject = null;
            // canUpdate starts as the caller's flag and drops to false when no row holds the key,
            // which turns the call into a plain copy.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(RealmRecentOrder.class);
                long pkColumnIndex = ((RecentOrderColumnInfo) realm.getSchema().getColumnInfo(RealmRecentOrder.class)).orderIdIndex;
                String value = ((RealmRecentOrderRealmProxyInterface) object).realmGet$orderId();
                long rowIndex;
                // A null key looks for the row whose key is null.
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex != -1L) {
                    try {
                        // The context is set just long enough to construct the proxy for the found
                        // row and is cleared in the finally block.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmRecentOrder.class), false, Collections.<String> emptyList());
                        realmObject = new RealmRecentOrderRealmProxy();
                        // Cached before update runs, so nested children that refer back to this
                        // object reuse this proxy instead of copying it again.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                // Existing row: every non-key field is overwritten from the input.
                return update(realm, realmObject, object, cache);
            } else {
                // No existing row, or update false: a new row is created.
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new managed order keyed by newObject's orderId and copies every other field onto
     * it. Links go through the children's copyOrUpdate with the same update flag.
     */
    public static RealmRecentOrder copy(Realm realm, RealmRecentOrder newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A cache hit returns the proxy already made for this source object.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmRecentOrder) cachedRealmObject;
        }
        // Default values are not accepted here.
        RealmRecentOrder realmObject = realm.createObjectInternal(RealmRecentOrder.class, ((RealmRecentOrderRealmProxyInterface) newObject).realmGet$orderId(), false, Collections.<String>emptyList());
        // Cached right after creation, so children reached below that point back to this order
        // resolve to this proxy.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        ((RealmRecentOrderRealmProxyInterface) realmObject).realmSet$oloId(((RealmRecentOrderRealmProxyInterface) newObject).realmGet$oloId());
        ((RealmRecentOrderRealmProxyInterface) realmObject).realmSet$status(((RealmRecentOrderRealmProxyInterface) newObject).realmGet$status());

        RealmList<RealmOrderProduct> orderProductsList = ((RealmRecentOrderRealmProxyInterface) newObject).realmGet$orderProducts();
        // A null source list leaves the new object's list as created. A non-null one is cleared
        // and refilled in source order, each element taken from the cache or passed to
        // copyOrUpdate with the same update flag.
        if (orderProductsList != null) {
            RealmList<RealmOrderProduct> orderProductsRealmList = ((RealmRecentOrderRealmProxyInterface) realmObject).realmGet$orderProducts();
            // The clear runs on the new object's managed list before any element is added.
            orderProductsRealmList.clear();

            for (int i = 0; i < orderProductsList.size(); i++) {
                RealmOrderProduct orderProductsItem = orderProductsList.get(i);
                RealmOrderProduct cacheorderProducts = (RealmOrderProduct) cache.get(orderProductsItem);
                if (cacheorderProducts != null) {
                    orderProductsRealmList.add(cacheorderProducts);
                } else {
                    orderProductsRealmList.add(RealmOrderProductRealmProxy.copyOrUpdate(realm, orderProductsItem, update, cache));
                }
            }
        }

        RealmList<RealmOrderProduct> unavailableProductsList = ((RealmRecentOrderRealmProxyInterface) newObject).realmGet$unavailableProducts();
        // Same copy rule for unavailableProducts. A product already copied for orderProducts is
        // found in the cache and linked again rather than copied twice.
        if (unavailableProductsList != null) {
            RealmList<RealmOrderProduct> unavailableProductsRealmList = ((RealmRecentOrderRealmProxyInterface) realmObject).realmGet$unavailableProducts();
            unavailableProductsRealmList.clear();

            for (int i = 0; i < unavailableProductsList.size(); i++) {
                RealmOrderProduct unavailableProductsItem = unavailableProductsList.get(i);
                RealmOrderProduct cacheunavailableProducts = (RealmOrderProduct) cache.get(unavailableProductsItem);
                if (cacheunavailableProducts != null) {
                    unavailableProductsRealmList.add(cacheunavailableProducts);
                } else {
                    unavailableProductsRealmList.add(RealmOrderProductRealmProxy.copyOrUpdate(realm, unavailableProductsItem, update, cache));
                }
            }
        }

        ((RealmRecentOrderRealmProxyInterface) realmObject).realmSet$subtotal(((RealmRecentOrderRealmProxyInterface) newObject).realmGet$subtotal());
        ((RealmRecentOrderRealmProxyInterface) realmObject).realmSet$taxes(((RealmRecentOrderRealmProxyInterface) newObject).realmGet$taxes());
        ((RealmRecentOrderRealmProxyInterface) realmObject).realmSet$total(((RealmRecentOrderRealmProxyInterface) newObject).realmGet$total());
        ((RealmRecentOrderRealmProxyInterface) realmObject).realmSet$discount(((RealmRecentOrderRealmProxyInterface) newObject).realmGet$discount());
        ((RealmRecentOrderRealmProxyInterface) realmObject).realmSet$tip(((RealmRecentOrderRealmProxyInterface) newObject).realmGet$tip());
        ((RealmRecentOrderRealmProxyInterface) realmObject).realmSet$orderRef(((RealmRecentOrderRealmProxyInterface) newObject).realmGet$orderRef());
        ((RealmRecentOrderRealmProxyInterface) realmObject).realmSet$timePlaced(((RealmRecentOrderRealmProxyInterface) newObject).realmGet$timePlaced());
        ((RealmRecentOrderRealmProxyInterface) realmObject).realmSet$readyTime(((RealmRecentOrderRealmProxyInterface) newObject).realmGet$readyTime());
        ((RealmRecentOrderRealmProxyInterface) realmObject).realmSet$timeMode(((RealmRecentOrderRealmProxyInterface) newObject).realmGet$timeMode());
        ((RealmRecentOrderRealmProxyInterface) realmObject).realmSet$deliveryMode(((RealmRecentOrderRealmProxyInterface) newObject).realmGet$deliveryMode());
        ((RealmRecentOrderRealmProxyInterface) realmObject).realmSet$vendorId(((RealmRecentOrderRealmProxyInterface) newObject).realmGet$vendorId());
        ((RealmRecentOrderRealmProxyInterface) realmObject).realmSet$vendorName(((RealmRecentOrderRealmProxyInterface) newObject).realmGet$vendorName());
        ((RealmRecentOrderRealmProxyInterface) realmObject).realmSet$vendorReference(((RealmRecentOrderRealmProxyInterface) newObject).realmGet$vendorReference());
        ((RealmRecentOrderRealmProxyInterface) realmObject).realmSet$storeId(((RealmRecentOrderRealmProxyInterface) newObject).realmGet$storeId());
        ((RealmRecentOrderRealmProxyInterface) realmObject).realmSet$isEditable(((RealmRecentOrderRealmProxyInterface) newObject).realmGet$isEditable());

        RealmList<RealmBasketCustomField> customFieldsList = ((RealmRecentOrderRealmProxyInterface) newObject).realmGet$customFields();
        // Custom fields are copied element by element, with cached proxies reused.
        if (customFieldsList != null) {
            RealmList<RealmBasketCustomField> customFieldsRealmList = ((RealmRecentOrderRealmProxyInterface) realmObject).realmGet$customFields();
            customFieldsRealmList.clear();

            for (int i = 0; i < customFieldsList.size(); i++) {
                RealmBasketCustomField customFieldsItem = customFieldsList.get(i);
                RealmBasketCustomField cachecustomFields = (RealmBasketCustomField) cache.get(customFieldsItem);
                if (cachecustomFields != null) {
                    customFieldsRealmList.add(cachecustomFields);
                } else {
                    customFieldsRealmList.add(RealmBasketCustomFieldRealmProxy.copyOrUpdate(realm, customFieldsItem, update, cache));
                }
            }
        }

        RealmList<RealmFee> feesList = ((RealmRecentOrderRealmProxyInterface) newObject).realmGet$fees();
        // Fees are copied element by element, with cached proxies reused.
        if (feesList != null) {
            RealmList<RealmFee> feesRealmList = ((RealmRecentOrderRealmProxyInterface) realmObject).realmGet$fees();
            feesRealmList.clear();

            for (int i = 0; i < feesList.size(); i++) {
                RealmFee feesItem = feesList.get(i);
                RealmFee cachefees = (RealmFee) cache.get(feesItem);
                if (cachefees != null) {
                    feesRealmList.add(cachefees);
                } else {
                    feesRealmList.add(RealmFeeRealmProxy.copyOrUpdate(realm, feesItem, update, cache));
                }
            }
        }

        RealmRecentOrderAddress deliveryAddressObj = ((RealmRecentOrderRealmProxyInterface) newObject).realmGet$deliveryAddress();
        // A non-null address is taken from the cache or copied. A null one sets the link to null.
        if (deliveryAddressObj != null) {
            RealmRecentOrderAddress cachedeliveryAddress = (RealmRecentOrderAddress) cache.get(deliveryAddressObj);
            if (cachedeliveryAddress != null) {
                ((RealmRecentOrderRealmProxyInterface) realmObject).realmSet$deliveryAddress(cachedeliveryAddress);
            } else {
                ((RealmRecentOrderRealmProxyInterface) realmObject).realmSet$deliveryAddress(RealmRecentOrderAddressRealmProxy.copyOrUpdate(realm, deliveryAddressObj, update, cache));
            }
        } else {
            ((RealmRecentOrderRealmProxyInterface) realmObject).realmSet$deliveryAddress(null);
        }

        ((RealmRecentOrderRealmProxyInterface) realmObject).realmSet$customerHandOffCharge(((RealmRecentOrderRealmProxyInterface) newObject).realmGet$customerHandOffCharge());

        // Returns the managed copy that the cache also holds.
        return realmObject;
    }

    /**
     * Builds an unmanaged copy of a managed order down to maxDepth levels of links. The cache
     * keeps one copy per source object along with the smallest depth at which it was reached.
     */
    public static RealmRecentOrder createDetachedCopy(RealmRecentOrder realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Depth guard: nothing is copied past maxDepth or for a null object. Example: with
        // maxDepth 0, this order is copied, its four lists are set to null by the currentDepth ==
        // maxDepth branches below, and the address is requested at depth 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmRecentOrder unmanagedObject;
        // First visit: the unmanaged copy is created and cached with the depth at which it was
        // reached.
        if (cachedObject == null) {
            unmanagedObject = new RealmRecentOrder();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or a shallower one, so its links were followed at
                // least as far. The same copy is returned.
                return (RealmRecentOrder) cachedObject.object;
            }
            // Reached now at a smaller depth. The same copy is refilled with minDepth lowered, so
            // links cut off earlier can be followed further. Example: first reached at depth 2
            // with maxDepth 2, so its lists were null; reached later at depth 1, its lists are
            // copied.
            unmanagedObject = (RealmRecentOrder) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((RealmRecentOrderRealmProxyInterface) unmanagedObject).realmSet$orderId(((RealmRecentOrderRealmProxyInterface) realmObject).realmGet$orderId());
        ((RealmRecentOrderRealmProxyInterface) unmanagedObject).realmSet$oloId(((RealmRecentOrderRealmProxyInterface) realmObject).realmGet$oloId());
        ((RealmRecentOrderRealmProxyInterface) unmanagedObject).realmSet$status(((RealmRecentOrderRealmProxyInterface) realmObject).realmGet$status());

        // Deep copy of orderProducts
        if (currentDepth == maxDepth) {
            ((RealmRecentOrderRealmProxyInterface) unmanagedObject).realmSet$orderProducts(null);
        } else {
            // Reads the managed list, which is read in full even if it is long.
            RealmList<RealmOrderProduct> managedorderProductsList = ((RealmRecentOrderRealmProxyInterface) realmObject).realmGet$orderProducts();
            // A new unmanaged list is attached before it is filled, so later writes land in the
            // list the copy already holds.
            RealmList<RealmOrderProduct> unmanagedorderProductsList = new RealmList<RealmOrderProduct>();
            ((RealmRecentOrderRealmProxyInterface) unmanagedObject).realmSet$orderProducts(unmanagedorderProductsList);
            // Children are copied one level deeper, which is how maxDepth bounds the recursion.
            int nextDepth = currentDepth + 1;
            int size = managedorderProductsList.size();
            for (int i = 0; i < size; i++) {
                // Example: with maxDepth 1 and this order at depth 0, each product is copied at
                // depth 1.
                RealmOrderProduct item = RealmOrderProductRealmProxy.createDetachedCopy(managedorderProductsList.get(i), nextDepth, maxDepth, cache);
                unmanagedorderProductsList.add(item);
            }

        }

        // Deep copy of unavailableProducts
        if (currentDepth == maxDepth) {
            ((RealmRecentOrderRealmProxyInterface) unmanagedObject).realmSet$unavailableProducts(null);
        } else {
            // The unavailableProducts list is copied with the same depth rule.
            RealmList<RealmOrderProduct> managedunavailableProductsList = ((RealmRecentOrderRealmProxyInterface) realmObject).realmGet$unavailableProducts();
            RealmList<RealmOrderProduct> unmanagedunavailableProductsList = new RealmList<RealmOrderProduct>();
            ((RealmRecentOrderRealmProxyInterface) unmanagedObject).realmSet$unavailableProducts(unmanagedunavailableProductsList);
            int nextDepth = currentDepth + 1;
            int size = managedunavailableProductsList.size();
            for (int i = 0; i < size; i++) {
                RealmOrderProduct item = RealmOrderProductRealmProxy.createDetachedCopy(managedunavailableProductsList.get(i), nextDepth, maxDepth, cache);
                unmanagedunavailableProductsList.add(item);
            }

        }
        ((RealmRecentOrderRealmProxyInterface) unmanagedObject).realmSet$subtotal(((RealmRecentOrderRealmProxyInterface) realmObject).realmGet$subtotal());
        ((RealmRecentOrderRealmProxyInterface) unmanagedObject).realmSet$taxes(((RealmRecentOrderRealmProxyInterface) realmObject).realmGet$taxes());
        ((RealmRecentOrderRealmProxyInterface) unmanagedObject).realmSet$total(((RealmRecentOrderRealmProxyInterface) realmObject).realmGet$total());
        ((RealmRecentOrderRealmProxyInterface) unmanagedObject).realmSet$discount(((RealmRecentOrderRealmProxyInterface) realmObject).realmGet$discount());
        ((RealmRecentOrderRealmProxyInterface) unmanagedObject).realmSet$tip(((RealmRecentOrderRealmProxyInterface) realmObject).realmGet$tip());
        ((RealmRecentOrderRealmProxyInterface) unmanagedObject).realmSet$orderRef(((RealmRecentOrderRealmProxyInterface) realmObject).realmGet$orderRef());
        ((RealmRecentOrderRealmProxyInterface) unmanagedObject).realmSet$timePlaced(((RealmRecentOrderRealmProxyInterface) realmObject).realmGet$timePlaced());
        ((RealmRecentOrderRealmProxyInterface) unmanagedObject).realmSet$readyTime(((RealmRecentOrderRealmProxyInterface) realmObject).realmGet$readyTime());
        ((RealmRecentOrderRealmProxyInterface) unmanagedObject).realmSet$timeMode(((RealmRecentOrderRealmProxyInterface) realmObject).realmGet$timeMode());
        ((RealmRecentOrderRealmProxyInterface) unmanagedObject).realmSet$deliveryMode(((RealmRecentOrderRealmProxyInterface) realmObject).realmGet$deliveryMode());
        ((RealmRecentOrderRealmProxyInterface) unmanagedObject).realmSet$vendorId(((RealmRecentOrderRealmProxyInterface) realmObject).realmGet$vendorId());
        ((RealmRecentOrderRealmProxyInterface) unmanagedObject).realmSet$vendorName(((RealmRecentOrderRealmProxyInterface) realmObject).realmGet$vendorName());
        ((RealmRecentOrderRealmProxyInterface) unmanagedObject).realmSet$vendorReference(((RealmRecentOrderRealmProxyInterface) realmObject).realmGet$vendorReference());
        ((RealmRecentOrderRealmProxyInterface) unmanagedObject).realmSet$storeId(((RealmRecentOrderRealmProxyInterface) realmObject).realmGet$storeId());
        ((RealmRecentOrderRealmProxyInterface) unmanagedObject).realmSet$isEditable(((RealmRecentOrderRealmProxyInterface) realmObject).realmGet$isEditable());

        // Deep copy of customFields
        if (currentDepth == maxDepth) {
            ((RealmRecentOrderRealmProxyInterface) unmanagedObject).realmSet$customFields(null);
        } else {
            // Custom fields are copied with the same depth rule.
            RealmList<RealmBasketCustomField> managedcustomFieldsList = ((RealmRecentOrderRealmProxyInterface) realmObject).realmGet$customFields();
            RealmList<RealmBasketCustomField> unmanagedcustomFieldsList = new RealmList<RealmBasketCustomField>();
            ((RealmRecentOrderRealmProxyInterface) unmanagedObject).realmSet$customFields(unmanagedcustomFieldsList);
            int nextDepth = currentDepth + 1;
            int size = managedcustomFieldsList.size();
            for (int i = 0; i < size; i++) {
                RealmBasketCustomField item = RealmBasketCustomFieldRealmProxy.createDetachedCopy(managedcustomFieldsList.get(i), nextDepth, maxDepth, cache);
                unmanagedcustomFieldsList.add(item);
            }

        }

        // Deep copy of fees
        if (currentDepth == maxDepth) {
            ((RealmRecentOrderRealmProxyInterface) unmanagedObject).realmSet$fees(null);
        } else {
            // Fees are copied with the same depth rule.
            RealmList<RealmFee> managedfeesList = ((RealmRecentOrderRealmProxyInterface) realmObject).realmGet$fees();
            RealmList<RealmFee> unmanagedfeesList = new RealmList<RealmFee>();
            ((RealmRecentOrderRealmProxyInterface) unmanagedObject).realmSet$fees(unmanagedfeesList);
            int nextDepth = currentDepth + 1;
            int size = managedfeesList.size();
            for (int i = 0; i < size; i++) {
                RealmFee item = RealmFeeRealmProxy.createDetachedCopy(managedfeesList.get(i), nextDepth, maxDepth, cache);
                unmanagedfeesList.add(item);
            }

        }

        // Deep copy of deliveryAddress
        ((RealmRecentOrderRealmProxyInterface) unmanagedObject).realmSet$deliveryAddress(RealmRecentOrderAddressRealmProxy.createDetachedCopy(((RealmRecentOrderRealmProxyInterface) realmObject).realmGet$deliveryAddress(), currentDepth + 1, maxDepth, cache));
        ((RealmRecentOrderRealmProxyInterface) unmanagedObject).realmSet$customerHandOffCharge(((RealmRecentOrderRealmProxyInterface) realmObject).realmGet$customerHandOffCharge());
        // Returns the unmanaged copy, which is also stored in the cache.
        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of the managed realmObject with newObject's values. orderId
     * is left alone because the row was found by it.
     */
    static RealmRecentOrder update(Realm realm, RealmRecentOrder realmObject, RealmRecentOrder newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((RealmRecentOrderRealmProxyInterface) realmObject).realmSet$oloId(((RealmRecentOrderRealmProxyInterface) newObject).realmGet$oloId());
        ((RealmRecentOrderRealmProxyInterface) realmObject).realmSet$status(((RealmRecentOrderRealmProxyInterface) newObject).realmGet$status());
        // Both lists are read first, so their sizes decide between in-place replacement and
        // clear-and-append.
        RealmList<RealmOrderProduct> orderProductsList = ((RealmRecentOrderRealmProxyInterface) newObject).realmGet$orderProducts();
        RealmList<RealmOrderProduct> orderProductsRealmList = ((RealmRecentOrderRealmProxyInterface) realmObject).realmGet$orderProducts();
        // Example: 3 stored products and 3 new ones are replaced at positions 0 to 2. With 1 new
        // product the list is cleared and that product is added.
        if (orderProductsList != null && orderProductsList.size() == orderProductsRealmList.size()) {
            // Equal lengths: each element is replaced in place.
            int objects = orderProductsList.size();
            for (int i = 0; i < objects; i++) {
                RealmOrderProduct orderProductsItem = orderProductsList.get(i);
                RealmOrderProduct cacheorderProducts = (RealmOrderProduct)cache.get(orderProductsItem);
                if (cacheorderProducts != null) {
                    orderProductsRealmList.set(i, cacheorderProducts);
                } else {
                    // Children go through copyOrUpdate with update fixed to true, whatever flag
                    // led to this method.
                    orderProductsRealmList.set(i, RealmOrderProductRealmProxy.copyOrUpdate(realm, orderProductsItem, true, cache));
                }
            }
        } else {
            // The clear comes before the null check, so a null source list empties the stored
            // list.
            orderProductsRealmList.clear();
            if (orderProductsList != null) {
                for (int i = 0; i < orderProductsList.size(); i++) {
                    RealmOrderProduct orderProductsItem = orderProductsList.get(i);
                    RealmOrderProduct cacheorderProducts = (RealmOrderProduct) cache.get(orderProductsItem);
                    if (cacheorderProducts != null) {
                        orderProductsRealmList.add(cacheorderProducts);
                    } else {
                        orderProductsRealmList.add(RealmOrderProductRealmProxy.copyOrUpdate(realm, orderProductsItem, true, cache));
                    }
                }
            }
        }
        RealmList<RealmOrderProduct> unavailableProductsList = ((RealmRecentOrderRealmProxyInterface) newObject).realmGet$unavailableProducts();
        RealmList<RealmOrderProduct> unavailableProductsRealmList = ((RealmRecentOrderRealmProxyInterface) realmObject).realmGet$unavailableProducts();
        // Same replacement rule for unavailableProducts, checked against that column's own size.
        if (unavailableProductsList != null && unavailableProductsList.size() == unavailableProductsRealmList.size()) {
            // Equal lengths: each element is replaced in place.
            int objects = unavailableProductsList.size();
            for (int i = 0; i < objects; i++) {
                RealmOrderProduct unavailableProductsItem = unavailableProductsList.get(i);
                RealmOrderProduct cacheunavailableProducts = (RealmOrderProduct)cache.get(unavailableProductsItem);
                if (cacheunavailableProducts != null) {
                    unavailableProductsRealmList.set(i, cacheunavailableProducts);
                } else {
                    unavailableProductsRealmList.set(i, RealmOrderProductRealmProxy.copyOrUpdate(realm, unavailableProductsItem, true, cache));
                }
            }
        } else {
            unavailableProductsRealmList.clear();
            if (unavailableProductsList != null) {
                for (int i = 0; i < unavailableProductsList.size(); i++) {
                    RealmOrderProduct unavailableProductsItem = unavailableProductsList.get(i);
                    RealmOrderProduct cacheunavailableProducts = (RealmOrderProduct) cache.get(unavailableProductsItem);
                    if (cacheunavailableProducts != null) {
                        unavailableProductsRealmList.add(cacheunavailableProducts);
                    } else {
                        unavailableProductsRealmList.add(RealmOrderProductRealmProxy.copyOrUpdate(realm, unavailableProductsItem, true, cache));
                    }
                }
            }
        }
        ((RealmRecentOrderRealmProxyInterface) realmObject).realmSet$subtotal(((RealmRecentOrderRealmProxyInterface) newObject).realmGet$subtotal());
        ((RealmRecentOrderRealmProxyInterface) realmObject).realmSet$taxes(((RealmRecentOrderRealmProxyInterface) newObject).realmGet$taxes());
        ((RealmRecentOrderRealmProxyInterface) realmObject).realmSet$total(((RealmRecentOrderRealmProxyInterface) newObject).realmGet$total());
        ((RealmRecentOrderRealmProxyInterface) realmObject).realmSet$discount(((RealmRecentOrderRealmProxyInterface) newObject).realmGet$discount());
        ((RealmRecentOrderRealmProxyInterface) realmObject).realmSet$tip(((RealmRecentOrderRealmProxyInterface) newObject).realmGet$tip());
        ((RealmRecentOrderRealmProxyInterface) realmObject).realmSet$orderRef(((RealmRecentOrderRealmProxyInterface) newObject).realmGet$orderRef());
        ((RealmRecentOrderRealmProxyInterface) realmObject).realmSet$timePlaced(((RealmRecentOrderRealmProxyInterface) newObject).realmGet$timePlaced());
        ((RealmRecentOrderRealmProxyInterface) realmObject).realmSet$readyTime(((RealmRecentOrderRealmProxyInterface) newObject).realmGet$readyTime());
        ((RealmRecentOrderRealmProxyInterface) realmObject).realmSet$timeMode(((RealmRecentOrderRealmProxyInterface) newObject).realmGet$timeMode());
        ((RealmRecentOrderRealmProxyInterface) realmObject).realmSet$deliveryMode(((RealmRecentOrderRealmProxyInterface) newObject).realmGet$deliveryMode());
        ((RealmRecentOrderRealmProxyInterface) realmObject).realmSet$vendorId(((RealmRecentOrderRealmProxyInterface) newObject).realmGet$vendorId());
        ((RealmRecentOrderRealmProxyInterface) realmObject).realmSet$vendorName(((RealmRecentOrderRealmProxyInterface) newObject).realmGet$vendorName());
        ((RealmRecentOrderRealmProxyInterface) realmObject).realmSet$vendorReference(((RealmRecentOrderRealmProxyInterface) newObject).realmGet$vendorReference());
        ((RealmRecentOrderRealmProxyInterface) realmObject).realmSet$storeId(((RealmRecentOrderRealmProxyInterface) newObject).realmGet$storeId());
        ((RealmRecentOrderRealmProxyInterface) realmObject).realmSet$isEditable(((RealmRecentOrderRealmProxyInterface) newObject).realmGet$isEditable());
        RealmList<RealmBasketCustomField> customFieldsList = ((RealmRecentOrderRealmProxyInterface) newObject).realmGet$customFields();
        RealmList<RealmBasketCustomField> customFieldsRealmList = ((RealmRecentOrderRealmProxyInterface) realmObject).realmGet$customFields();
        // Custom fields use the same size-based choice.
        if (customFieldsList != null && customFieldsList.size() == customFieldsRealmList.size()) {
            // Equal lengths: each element is replaced in place.
            int objects = customFieldsList.size();
            for (int i = 0; i < objects; i++) {
                RealmBasketCustomField customFieldsItem = customFieldsList.get(i);
                RealmBasketCustomField cachecustomFields = (RealmBasketCustomField)cache.get(customFieldsItem);
                if (cachecustomFields != null) {
                    customFieldsRealmList.set(i, cachecustomFields);
                } else {
                    customFieldsRealmList.set(i, RealmBasketCustomFieldRealmProxy.copyOrUpdate(realm, customFieldsItem, true, cache));
                }
            }
        } else {
            customFieldsRealmList.clear();
            if (customFieldsList != null) {
                for (int i = 0; i < customFieldsList.size(); i++) {
                    RealmBasketCustomField customFieldsItem = customFieldsList.get(i);
                    RealmBasketCustomField cachecustomFields = (RealmBasketCustomField) cache.get(customFieldsItem);
                    if (cachecustomFields != null) {
                        customFieldsRealmList.add(cachecustomFields);
                    } else {
                        customFieldsRealmList.add(RealmBasketCustomFieldRealmProxy.copyOrUpdate(realm, customFieldsItem, true, cache));
                    }
                }
            }
        }
        RealmList<RealmFee> feesList = ((RealmRecentOrderRealmProxyInterface) newObject).realmGet$fees();
        RealmList<RealmFee> feesRealmList = ((RealmRecentOrderRealmProxyInterface) realmObject).realmGet$fees();
        // Fees use the same size-based choice.
        if (feesList != null && feesList.size() == feesRealmList.size()) {
            // Equal lengths: each element is replaced in place.
            int objects = feesList.size();
            for (int i = 0; i < objects; i++) {
                RealmFee feesItem = feesList.get(i);
                RealmFee cachefees = (RealmFee)cache.get(feesItem);
                if (cachefees != null) {
                    feesRealmList.set(i, cachefees);
                } else {
                    feesRealmList.set(i, RealmFeeRealmProxy.copyOrUpdate(realm, feesItem, true, cache));
                }
            }
        } else {
            feesRealmList.clear();
            if (feesList != null) {
                for (int i = 0; i < feesList.size(); i++) {
                    RealmFee feesItem = feesList.get(i);
                    RealmFee cachefees = (RealmFee) cache.get(feesItem);
                    if (cachefees != null) {
                        feesRealmList.add(cachefees);
                    } else {
                        feesRealmList.add(RealmFeeRealmProxy.copyOrUpdate(realm, feesItem, true, cache));
                    }
                }
            }
        }
        RealmRecentOrderAddress deliveryAddressObj = ((RealmRecentOrderRealmProxyInterface) newObject).realmGet$deliveryAddress();
        // The address is taken from the cache or updated through copyOrUpdate. A null source
        // address clears the link.
        if (deliveryAddressObj != null) {
            RealmRecentOrderAddress cachedeliveryAddress = (RealmRecentOrderAddress)cache.get(deliveryAddressObj);
            if (cachedeliveryAddress != null) {
                ((RealmRecentOrderRealmProxyInterface) realmObject).realmSet$deliveryAddress(cachedeliveryAddress);
            } else {
                ((RealmRecentOrderRealmProxyInterface) realmObject).realmSet$deliveryAddress(RealmRecentOrderAddressRealmProxy.copyOrUpdate(realm, deliveryAddressObj, true, cache));
            }
        } else {
            ((RealmRecentOrderRealmProxyInterface) realmObject).realmSet$deliveryAddress(null);
        }
        ((RealmRecentOrderRealmProxyInterface) realmObject).realmSet$customerHandOffCharge(((RealmRecentOrderRealmProxyInterface) newObject).realmGet$customerHandOffCharge());
        // Returns the same managed object that was passed in, now updated.
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object prints fixed text instead of reading its columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: RealmRecentOrder =
        // proxy[{orderId:A},{oloId:null},...,{orderProducts:RealmList<RealmOrderProduct>[2]},...,{customerHandOffCharge:0.0}].
        StringBuilder stringBuilder = new StringBuilder("RealmRecentOrder = proxy[");
        stringBuilder.append("{orderId:");
        // Null strings print as the text null, so a stored null and the string "null" look the
        // same here.
        stringBuilder.append(realmGet$orderId() != null ? realmGet$orderId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{oloId:");
        stringBuilder.append(realmGet$oloId() != null ? realmGet$oloId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderProducts:");
        // Lists show only their size, not their contents, so printing does not walk linked rows.
        stringBuilder.append("RealmList<RealmOrderProduct>[").append(realmGet$orderProducts().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unavailableProducts:");
        stringBuilder.append("RealmList<RealmOrderProduct>[").append(realmGet$unavailableProducts().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subtotal:");
        stringBuilder.append(realmGet$subtotal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{taxes:");
        stringBuilder.append(realmGet$taxes());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{total:");
        stringBuilder.append(realmGet$total());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discount:");
        stringBuilder.append(realmGet$discount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tip:");
        stringBuilder.append(realmGet$tip());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderRef:");
        stringBuilder.append(realmGet$orderRef() != null ? realmGet$orderRef() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timePlaced:");
        stringBuilder.append(realmGet$timePlaced() != null ? realmGet$timePlaced() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{readyTime:");
        stringBuilder.append(realmGet$readyTime() != null ? realmGet$readyTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeMode:");
        stringBuilder.append(realmGet$timeMode() != null ? realmGet$timeMode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deliveryMode:");
        stringBuilder.append(realmGet$deliveryMode() != null ? realmGet$deliveryMode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vendorId:");
        stringBuilder.append(realmGet$vendorId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vendorName:");
        stringBuilder.append(realmGet$vendorName() != null ? realmGet$vendorName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vendorReference:");
        stringBuilder.append(realmGet$vendorReference() != null ? realmGet$vendorReference() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storeId:");
        stringBuilder.append(realmGet$storeId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isEditable:");
        stringBuilder.append(realmGet$isEditable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customFields:");
        stringBuilder.append("RealmList<RealmBasketCustomField>[").append(realmGet$customFields().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fees:");
        stringBuilder.append("RealmList<RealmFee>[").append(realmGet$fees().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deliveryAddress:");
        // The address prints only its class name or null, never its fields.
        stringBuilder.append(realmGet$deliveryAddress() != null ? "RealmRecentOrderAddress" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customerHandOffCharge:");
        stringBuilder.append(realmGet$customerHandOffCharge());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the proxy state that the static helpers read to get a managed object's Realm and
        // row index.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Identity rests on the Realm path, the table name and the row index, the same three
        // values equals compares. Two proxies for the same row therefore hash alike even when
        // built separately.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17/31 combination. A null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int. Example: row 5 gives 5 ^ 0 = 5; row 4294967296
        // gives 4294967296 ^ 1, which is 1 after the int cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an unmanaged RealmRecentOrder is never equal to a proxy,
        // even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        io.realm.RealmRecentOrderRealmProxy aRealmRecentOrder = (io.realm.RealmRecentOrderRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmRecentOrder.proxyState.getRealm$realm().getPath();
        // The paths must be equal, or both null, for a match.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmRecentOrder.proxyState.getRow$realm().getTable().getName();
        // The table names must be equal, or both null, for a match.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The final check is the row index. Field values are never compared, so two rows with
        // identical data are still unequal.
        if (proxyState.getRow$realm().getIndex() != aRealmRecentOrder.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
