/*
 * Binds the RealmLoyaltyProgram model to one row of a Realm table: each realmGet$/realmSet$
 * accessor reads or writes one column of the row held in proxyState, using column indexes cached
 * in RealmLoyaltyProgramColumnInfo. Static helpers turn JSON objects, JSON streams, unmanaged
 * instances and iterators of objects into rows, and createDetachedCopy turns a row back into an
 * unmanaged object. A proxy works only after realm$injectObjectContext has copied the realm, row
 * and column info from BaseRealm.objectContext, which callers set just before construction and
 * clear just after. Nested rewards and the base redeemable are handed to their own proxy classes,
 * sharing one identity cache per call so each source object maps to one row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBaseRedeemable;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyProgram;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedeemableReward;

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

/**
 * Each instance wraps one row of the RealmLoyaltyProgram table, so values are read from and
 * written to the database on every call. Construction needs BaseRealm.objectContext to be filled
 * first, because the constructor uses proxyState, which only realm$injectObjectContext assigns.
 */
public class RealmLoyaltyProgramRealmProxy extends RealmLoyaltyProgram
    implements RealmObjectProxy, RealmLoyaltyProgramRealmProxyInterface {

    /**
     * Maps each persisted property to its column index in the opened schema. The sixteen long
     * fields are filled by name lookup, so the order of these declarations does not have to match
     * the physical column order in the table.
     */
    static final class RealmLoyaltyProgramColumnInfo extends ColumnInfo {
        /**
         * programIdColumn holds the primary key column; the lookup and insert helpers below read
         * it as pkColumnIndex when searching for an existing row.
         */
        long programIdColumn;
        long minimumGiftCardAmountColumn;
        long allowRatingInFeedbackColumn;
        long maximumRatingInFeedbackColumn;
        long maximumGiftCardAmountColumn;
        long misc1Column;
        long misc2Column;
        long misc3Column;
        long misc4Column;
        /**
         * redeemablesColumn is a LIST link column and baseRedeemableColumn a single OBJECT link
         * column, as declared in createExpectedObjectSchemaInfo; their accessors work with row
         * indexes of other tables rather than plain values.
         */
        long redeemablesColumn;
        long privacyUrlColumn;
        long termsAndConditionsUrlColumn;
        long baseRedeemableColumn;
        long appDisclaimerColumn;
        long earningDisclaimerColumn;
        long updateTimeColumn;

        /**
         * Looks up every column by property name in the "RealmLoyaltyProgram" object schema;
         * super(16) sizes the base for sixteen columns, one for each addColumnDetails call that
         * follows.
         */
        RealmLoyaltyProgramColumnInfo(OsSchemaInfo schemaInfo) {
            super(16);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmLoyaltyProgram");
            this.programIdColumn = addColumnDetails("programId", objectSchemaInfo);
            this.minimumGiftCardAmountColumn = addColumnDetails("minimumGiftCardAmount", objectSchemaInfo);
            this.allowRatingInFeedbackColumn = addColumnDetails("allowRatingInFeedback", objectSchemaInfo);
            this.maximumRatingInFeedbackColumn = addColumnDetails("maximumRatingInFeedback", objectSchemaInfo);
            this.maximumGiftCardAmountColumn = addColumnDetails("maximumGiftCardAmount", objectSchemaInfo);
            this.misc1Column = addColumnDetails("misc1", objectSchemaInfo);
            this.misc2Column = addColumnDetails("misc2", objectSchemaInfo);
            this.misc3Column = addColumnDetails("misc3", objectSchemaInfo);
            this.misc4Column = addColumnDetails("misc4", objectSchemaInfo);
            this.redeemablesColumn = addColumnDetails("redeemables", objectSchemaInfo);
            this.privacyUrlColumn = addColumnDetails("privacyUrl", objectSchemaInfo);
            this.termsAndConditionsUrlColumn = addColumnDetails("termsAndConditionsUrl", objectSchemaInfo);
            this.baseRedeemableColumn = addColumnDetails("baseRedeemable", objectSchemaInfo);
            this.appDisclaimerColumn = addColumnDetails("appDisclaimer", objectSchemaInfo);
            this.earningDisclaimerColumn = addColumnDetails("earningDisclaimer", objectSchemaInfo);
            this.updateTimeColumn = addColumnDetails("updateTime", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the base constructor copies its own state with the requested
         * mutability, and copy(src, this) then duplicates the sixteen index fields.
         */
        RealmLoyaltyProgramColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new ColumnInfo with the same column indexes and the requested mutability flag
         * handed to the base class.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmLoyaltyProgramColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be RealmLoyaltyProgramColumnInfo instances or the casts throw
         * ClassCastException. A column added to this class must also be copied here, otherwise the
         * destination keeps its old or default index for it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmLoyaltyProgramColumnInfo src = (RealmLoyaltyProgramColumnInfo) rawSrc;
            final RealmLoyaltyProgramColumnInfo dst = (RealmLoyaltyProgramColumnInfo) rawDst;
            dst.programIdColumn = src.programIdColumn;
            dst.minimumGiftCardAmountColumn = src.minimumGiftCardAmountColumn;
            dst.allowRatingInFeedbackColumn = src.allowRatingInFeedbackColumn;
            dst.maximumRatingInFeedbackColumn = src.maximumRatingInFeedbackColumn;
            dst.maximumGiftCardAmountColumn = src.maximumGiftCardAmountColumn;
            dst.misc1Column = src.misc1Column;
            dst.misc2Column = src.misc2Column;
            dst.misc3Column = src.misc3Column;
            dst.misc4Column = src.misc4Column;
            dst.redeemablesColumn = src.redeemablesColumn;
            dst.privacyUrlColumn = src.privacyUrlColumn;
            dst.termsAndConditionsUrlColumn = src.termsAndConditionsUrlColumn;
            dst.baseRedeemableColumn = src.baseRedeemableColumn;
            dst.appDisclaimerColumn = src.appDisclaimerColumn;
            dst.earningDisclaimerColumn = src.earningDisclaimerColumn;
            dst.updateTimeColumn = src.updateTimeColumn;
        }
    }

    /**
     * Built once when the class loads. It is declared before FIELD_NAMES and static initializers
     * run in textual order, so createExpectedObjectSchemaInfo must not read FIELD_NAMES, which
     * would still be null at that point.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Property names in schema order, wrapped unmodifiable so callers of getFieldNames cannot
     * change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Capacity 16 matches the sixteen properties; the order mirrors
        // createExpectedObjectSchemaInfo and the ColumnInfo constructor, and all three must be
        // kept in step when a field is added.
        List<String> fieldNames = new ArrayList<String>(16);
        fieldNames.add("programId");
        fieldNames.add("minimumGiftCardAmount");
        fieldNames.add("allowRatingInFeedback");
        fieldNames.add("maximumRatingInFeedback");
        fieldNames.add("maximumGiftCardAmount");
        fieldNames.add("misc1");
        fieldNames.add("misc2");
        fieldNames.add("misc3");
        fieldNames.add("misc4");
        fieldNames.add("redeemables");
        fieldNames.add("privacyUrl");
        fieldNames.add("termsAndConditionsUrl");
        fieldNames.add("baseRedeemable");
        fieldNames.add("appDisclaimer");
        fieldNames.add("earningDisclaimer");
        fieldNames.add("updateTime");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indexes for this proxy's table, taken from the object context in
     * realm$injectObjectContext and null until then.
     */
    private RealmLoyaltyProgramColumnInfo columnInfo;
    /**
     * Holds the realm, row, acceptDefaultValue flag and excluded field names for this object; null
     * until realm$injectObjectContext runs, and never replaced afterwards because that method
     * returns early once it is set.
     */
    private ProxyState<RealmLoyaltyProgram> proxyState;
    /**
     * Lazily created wrapper around the redeemables link list, reused by every later
     * realmGet$redeemables call on this proxy.
     */
    private RealmList<RealmLoyaltyRedeemableReward> redeemablesList;

    /**
     * proxyState must already be non-null when this line runs, and realm$injectObjectContext is
     * the only method that assigns it; otherwise this throws NullPointerException. Marking
     * construction finished switches every setter from its default-value branch to normal writes.
     */
    RealmLoyaltyProgramRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Runs once per proxy: when proxyState already exists it returns at once, so a second call
     * cannot rebind the proxy to another row. On the first call it copies the realm, row,
     * acceptDefaultValue flag and exclude list out of BaseRealm.objectContext, which the caller
     * must have set beforehand.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires the context to hold this class's ColumnInfo; a context prepared for
        // another model class would throw ClassCastException here.
        this.columnInfo = (RealmLoyaltyProgramColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<RealmLoyaltyProgram>(this);
        this.proxyState.setRealm$realm(context.getRealm());
        this.proxyState.setRow$realm(context.getRow());
        this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$programId() {
        // Every accessor calls checkIfValid on the realm before touching the row. The stored value
        // is a 64-bit integer narrowed to int, so a stored 42 is returned as 42.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.programIdColumn);
    }

    /**
     * The primary key is fixed once the row exists. During construction the call is ignored
     * because the row was already created with its key by createObjectInternal or
     * createRowWithPrimaryKey; after construction every call throws RealmException, even one
     * passing the current value.
     */
    @Override
    public void realmSet$programId(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }

        // The realm check comes first, so an invalid realm is reported before the primary key
        // error.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'programId' cannot be changed after object was created.");
    }

    @Override
    public double realmGet$minimumGiftCardAmount() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.minimumGiftCardAmountColumn);
    }

    /**
     * Shared pattern for the scalar setters: while the object is under construction, the incoming
     * value is a default from the model, written only when the context accepts defaults, through
     * the Table with a trailing true that marks it as a default write; after construction the
     * realm is checked and the row is written directly.
     */
    @Override
    public void realmSet$minimumGiftCardAmount(double value) {
        if (proxyState.isUnderConstruction()) {
            // copyOrUpdate and createOrUpdateUsingJsonObject set acceptDefaultValue to false when
            // wrapping an existing row, so model defaults applied during construction cannot
            // overwrite the values already stored there.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Default values are not accepted; keep the existing value.
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.minimumGiftCardAmountColumn, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction the value goes straight to the row; this required double has no null
        // branch and no key restriction.
        proxyState.getRow$realm().setDouble(columnInfo.minimumGiftCardAmountColumn, value);
    }

    @Override
    public boolean realmGet$allowRatingInFeedback() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.allowRatingInFeedbackColumn);
    }

    @Override
    public void realmSet$allowRatingInFeedback(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Default values are not accepted; keep the existing value.
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.allowRatingInFeedbackColumn, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.allowRatingInFeedbackColumn, value);
    }

    /**
     * maximumRatingInFeedback is stored in a 64-bit INTEGER column and narrowed to int on read,
     * the same way as programId.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$maximumRatingInFeedback() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.maximumRatingInFeedbackColumn);
    }

    /**
     * The int argument widens to long for setLong, so any int value, for example -1 or 5, comes
     * back unchanged from the getter.
     */
    @Override
    public void realmSet$maximumRatingInFeedback(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Default values are not accepted; keep the existing value.
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.maximumRatingInFeedbackColumn, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.maximumRatingInFeedbackColumn, value);
    }

    @Override
    public double realmGet$maximumGiftCardAmount() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.maximumGiftCardAmountColumn);
    }

    /**
     * Written independently of minimumGiftCardAmount; each amount is stored exactly as given,
     * following the same default-value pattern.
     */
    @Override
    public void realmSet$maximumGiftCardAmount(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Default values are not accepted; keep the existing value.
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.maximumGiftCardAmountColumn, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.maximumGiftCardAmountColumn, value);
    }

    /**
     * Returns null when the column holds null; the misc, URL and disclaimer columns are declared
     * nullable in createExpectedObjectSchemaInfo.
     */
    @Override
    public String realmGet$misc1() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.misc1Column);
    }

    /**
     * String setters add a null branch in both paths: a null value is stored with setNull, and
     * setString is only ever handed a non-null value.
     */
    @Override
    public void realmSet$misc1(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Default values are not accepted; keep the existing value.
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The null check comes before setString so the default-value path also stores a proper
            // null in this nullable column.
            if (value == null) {
                row.getTable().setNull(columnInfo.misc1Column, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.misc1Column, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // The same null check is repeated for the post-construction path, which writes through the
        // Row instead of through the Table.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.misc1Column);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.misc1Column, value);
    }

    @Override
    public String realmGet$misc2() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.misc2Column);
    }

    /**
     * Same construction, default and null rules as realmSet$misc1, applied to misc2Column.
     */
    @Override
    public void realmSet$misc2(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Default values are not accepted; keep the existing value.
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.misc2Column, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.misc2Column, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.misc2Column);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.misc2Column, value);
    }

    @Override
    public String realmGet$misc3() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.misc3Column);
    }

    /**
     * Same construction, default and null rules as realmSet$misc1, applied to misc3Column.
     */
    @Override
    public void realmSet$misc3(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Default values are not accepted; keep the existing value.
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.misc3Column, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.misc3Column, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.misc3Column);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.misc3Column, value);
    }

    @Override
    public String realmGet$misc4() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.misc4Column);
    }

    /**
     * Same construction, default and null rules as realmSet$misc1, applied to misc4Column.
     */
    @Override
    public void realmSet$misc4(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Default values are not accepted; keep the existing value.
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.misc4Column, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.misc4Column, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.misc4Column);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.misc4Column, value);
    }

    /**
     * Returns the cached RealmList when present; the wrapper stays bound to the row's native list,
     * so later changes show through it without rebuilding. The result is never null: the first
     * call builds it and stores it in redeemablesList.
     */
    @Override
    public RealmList<RealmLoyaltyRedeemableReward> realmGet$redeemables() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (redeemablesList != null) {
            return redeemablesList;
        } else {
            // getModelList gives the native list of row links in the redeemables column; the
            // RealmList built over it is bound to this realm and to the reward class.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.redeemablesColumn);
            redeemablesList = new RealmList<RealmLoyaltyRedeemableReward>(RealmLoyaltyRedeemableReward.class, osList, proxyState.getRealm$realm());
            return redeemablesList;
        }
    }

    /**
     * Replaces the whole redeemables list. During construction it honours acceptDefaultValue and
     * the exclude list and converts unmanaged items before falling through to the shared write
     * below; after construction it goes straight to that write.
     */
    @Override
    public void realmSet$redeemables(RealmList<RealmLoyaltyRedeemableReward> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Default values are not accepted; keep the existing value.
                return;
            }
            // createOrUpdateUsingJsonObject puts "redeemables" in the exclude list when the JSON
            // carries that key, so the model's default list is not written before the JSON value
            // replaces it.
            if (proxyState.getExcludeFields$realm().contains("redeemables")) {
                return;
            }

            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                // Only an unmanaged list needs converting: a fresh RealmList receives each item,
                // keeping nulls and already managed items as they are and copying the others in
                // with copyToRealm. Example: [managedA, unmanagedB] becomes [managedA, managed
                // copy of B]. The cast requires this proxy's realm to be a Realm.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmLoyaltyRedeemableReward> original = value;
                value = new RealmList<RealmLoyaltyRedeemableReward>();
                for (RealmLoyaltyRedeemableReward item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Shared path for both modes: the realm is checked and the target native list is fetched
        // again from the row.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.redeemablesColumn);
        // When the sizes match, each slot is overwritten in place with setRow instead of clearing
        // and re-adding; an existing three-item list given three new items gets slots 0, 1 and 2
        // replaced. A size mismatch or a null value falls to the else branch.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly.
            int i = 0;
            for (RealmLoyaltyRedeemableReward linkedObject : value) {
                // Each element goes through checkValidObject before its proxy row index is read;
                // the cast to RealmObjectProxy needs a managed object.
                proxyState.checkValidObject(linkedObject);
                // i++ pairs the elements, in iteration order, with slots 0, 1, 2 and so on.
                osList.setRow(i++, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Clears first, so a null value leaves an empty list rather than the old contents; old
            // size 3 with new size 2 removes all three and then appends two.
            osList.removeAll();
            if (value == null) {
                return;
            }

            for (RealmLoyaltyRedeemableReward linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * privacyUrl, termsAndConditionsUrl, appDisclaimer and earningDisclaimer use the same
     * nullable-string accessors as misc1, each on its own column.
     */
    @Override
    public String realmGet$privacyUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.privacyUrlColumn);
    }

    @Override
    public void realmSet$privacyUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Default values are not accepted; keep the existing value.
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.privacyUrlColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.privacyUrlColumn, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.privacyUrlColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.privacyUrlColumn, value);
    }

    @Override
    public String realmGet$termsAndConditionsUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.termsAndConditionsUrlColumn);
    }

    @Override
    public void realmSet$termsAndConditionsUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Default values are not accepted; keep the existing value.
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.termsAndConditionsUrlColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.termsAndConditionsUrlColumn, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.termsAndConditionsUrlColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.termsAndConditionsUrlColumn, value);
    }

    /**
     * A null link returns null. Otherwise the linked row index is resolved through realm.get into
     * a RealmBaseRedeemable, with defaults not accepted and no excluded fields.
     */
    @Override
    public RealmBaseRedeemable realmGet$baseRedeemable() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.baseRedeemableColumn)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmBaseRedeemable.class, proxyState.getRow$realm().getLink(columnInfo.baseRedeemableColumn), false, Collections.<String>emptyList());
    }

    /**
     * Links this row to the row of another RealmBaseRedeemable, or clears the link when the value
     * is null.
     */
    @Override
    public void realmSet$baseRedeemable(RealmBaseRedeemable value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Default values are not accepted; keep the existing value.
                return;
            }
            // Skipped when the JSON import will set baseRedeemable itself, the same way as the
            // redeemables setter.
            if (proxyState.getExcludeFields$realm().contains("baseRedeemable")) {
                return;
            }
            // An unmanaged value is first copied into the Realm so that a row index exists to link
            // to; after the reassignment, value refers to the managed copy.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.baseRedeemableColumn);
                return;
            }
            proxyState.checkValidObject(value);
            // The link is set on the Table with the row index and a true default flag; outside
            // construction the Row-level setLink below is used instead.
            row.getTable().setLink(columnInfo.baseRedeemableColumn, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        // Normal path: null clears the link; any other value must pass checkValidObject before its
        // row index is linked. Unlike the construction path, no copyToRealm happens here, so the
        // value is expected to be managed already.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.baseRedeemableColumn);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.baseRedeemableColumn, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @Override
    public String realmGet$appDisclaimer() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.appDisclaimerColumn);
    }

    @Override
    public void realmSet$appDisclaimer(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Default values are not accepted; keep the existing value.
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.appDisclaimerColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.appDisclaimerColumn, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.appDisclaimerColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.appDisclaimerColumn, value);
    }

    @Override
    public String realmGet$earningDisclaimer() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.earningDisclaimerColumn);
    }

    @Override
    public void realmSet$earningDisclaimer(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Default values are not accepted; keep the existing value.
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.earningDisclaimerColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.earningDisclaimerColumn, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.earningDisclaimerColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.earningDisclaimerColumn, value);
    }

    /**
     * updateTime is a required 64-bit integer, so it is returned without narrowing, unlike the
     * int-typed fields.
     */
    @Override
    public long realmGet$updateTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.updateTimeColumn);
    }

    /**
     * Same default-value pattern as the other scalar setters; the long is passed to setLong
     * unchanged.
     */
    @Override
    public void realmSet$updateTime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Default values are not accepted; keep the existing value.
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.updateTimeColumn, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.updateTimeColumn, value);
    }

    /**
     * Returns the schema description built once when the class loaded; every caller receives the
     * same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Returns the unmodifiable name list; any attempt to change it throws
     * UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a row or, when update is true and a row with the JSON programId exists, reuses that
     * row, then applies every key present in the JSON. Absent keys leave the column untouched, an
     * explicit null clears a nullable column, and null for a required primitive throws
     * IllegalArgumentException. Nested lists and objects go through the child proxies' own JSON
     * methods with the same update flag.
     */
    public static RealmLoyaltyProgram createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 2 covers the two link fields. An excluded field's default is not written while
        // createObjectInternal constructs the proxy, because the JSON value will be applied
        // afterwards.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("redeemables")) {
            excludeFields.add("redeemables");
        }
        if (json.has("baseRedeemable")) {
            excludeFields.add("baseRedeemable");
        }
        RealmLoyaltyProgram obj = null;
        // With update false the lookup is skipped, and a new row is always created below.
        if (update) {
            Table table = realm.getTable(RealmLoyaltyProgram.class);
            // The primary key column index is read from the realm's schema for this class, not
            // from any existing proxy.
            long pkColumnIndex = ((RealmLoyaltyProgramColumnInfo) realm.getSchema().getColumnInfo(RealmLoyaltyProgram.class)).programIdColumn;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true for a missing key as well as for an explicit null, so both
            // leave rowIndex at NO_MATCH and send control to the create branch, where a missing
            // key throws.
            if (!json.isNull("programId")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("programId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The existing row is wrapped by filling the object context, constructing a proxy
                // that injects it, and clearing the context in finally, so a failed construction
                // cannot leave a stale context for the next object. acceptDefaultValue is false so
                // model defaults do not overwrite the stored row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmLoyaltyProgram.class), false, Collections.<String> emptyList());
                    obj = new io.realm.RealmLoyaltyProgramRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. A missing programId key throws; a
        // present key is passed to createObjectInternal as null or as its int value, with defaults
        // accepted and the excluded link fields skipped.
        if (obj == null) {
            if (json.has("programId")) {
                if (json.isNull("programId")) {
                    obj = (io.realm.RealmLoyaltyProgramRealmProxy) realm.createObjectInternal(RealmLoyaltyProgram.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.RealmLoyaltyProgramRealmProxy) realm.createObjectInternal(RealmLoyaltyProgram.class, json.getInt("programId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'programId'.");
            }
        }
        // A required double rejects JSON null with IllegalArgumentException; columns set earlier
        // in this method keep the values already written.
        if (json.has("minimumGiftCardAmount")) {
            if (json.isNull("minimumGiftCardAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'minimumGiftCardAmount' to null.");
            } else {
                ((RealmLoyaltyProgramRealmProxyInterface) obj).realmSet$minimumGiftCardAmount((double) json.getDouble("minimumGiftCardAmount"));
            }
        }
        if (json.has("allowRatingInFeedback")) {
            if (json.isNull("allowRatingInFeedback")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'allowRatingInFeedback' to null.");
            } else {
                ((RealmLoyaltyProgramRealmProxyInterface) obj).realmSet$allowRatingInFeedback((boolean) json.getBoolean("allowRatingInFeedback"));
            }
        }
        if (json.has("maximumRatingInFeedback")) {
            if (json.isNull("maximumRatingInFeedback")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'maximumRatingInFeedback' to null.");
            } else {
                ((RealmLoyaltyProgramRealmProxyInterface) obj).realmSet$maximumRatingInFeedback((int) json.getInt("maximumRatingInFeedback"));
            }
        }
        if (json.has("maximumGiftCardAmount")) {
            if (json.isNull("maximumGiftCardAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'maximumGiftCardAmount' to null.");
            } else {
                ((RealmLoyaltyProgramRealmProxyInterface) obj).realmSet$maximumGiftCardAmount((double) json.getDouble("maximumGiftCardAmount"));
            }
        }
        // Nullable strings: an explicit null stores null, and an absent key keeps whatever the row
        // already holds, which matters when update reused an existing row.
        if (json.has("misc1")) {
            if (json.isNull("misc1")) {
                ((RealmLoyaltyProgramRealmProxyInterface) obj).realmSet$misc1(null);
            } else {
                ((RealmLoyaltyProgramRealmProxyInterface) obj).realmSet$misc1((java.lang.String) json.getString("misc1"));
            }
        }
        if (json.has("misc2")) {
            if (json.isNull("misc2")) {
                ((RealmLoyaltyProgramRealmProxyInterface) obj).realmSet$misc2(null);
            } else {
                ((RealmLoyaltyProgramRealmProxyInterface) obj).realmSet$misc2((java.lang.String) json.getString("misc2"));
            }
        }
        if (json.has("misc3")) {
            if (json.isNull("misc3")) {
                ((RealmLoyaltyProgramRealmProxyInterface) obj).realmSet$misc3(null);
            } else {
                ((RealmLoyaltyProgramRealmProxyInterface) obj).realmSet$misc3((java.lang.String) json.getString("misc3"));
            }
        }
        if (json.has("misc4")) {
            if (json.isNull("misc4")) {
                ((RealmLoyaltyProgramRealmProxyInterface) obj).realmSet$misc4(null);
            } else {
                ((RealmLoyaltyProgramRealmProxyInterface) obj).realmSet$misc4((java.lang.String) json.getString("misc4"));
            }
        }
        // A present array replaces the list contents: the managed list is cleared, then each
        // element is created or updated through the reward proxy and appended in array order. An
        // empty array leaves the list empty; null clears it through realmSet$redeemables(null).
        if (json.has("redeemables")) {
            if (json.isNull("redeemables")) {
                ((RealmLoyaltyProgramRealmProxyInterface) obj).realmSet$redeemables(null);
            } else {
                ((RealmLoyaltyProgramRealmProxyInterface) obj).realmGet$redeemables().clear();
                JSONArray array = json.getJSONArray("redeemables");
                for (int i = 0; i < array.length(); i++) {
                    // Each element must be a JSON object; getJSONObject throws JSONException
                    // otherwise, stopping the import after the elements already added.
                    RealmLoyaltyRedeemableReward item = RealmLoyaltyRedeemableRewardRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((RealmLoyaltyProgramRealmProxyInterface) obj).realmGet$redeemables().add(item);
                }
            }
        }
        // The URL and disclaimer keys use the same nullable-string handling as misc1.
        if (json.has("privacyUrl")) {
            if (json.isNull("privacyUrl")) {
                ((RealmLoyaltyProgramRealmProxyInterface) obj).realmSet$privacyUrl(null);
            } else {
                ((RealmLoyaltyProgramRealmProxyInterface) obj).realmSet$privacyUrl((java.lang.String) json.getString("privacyUrl"));
            }
        }
        if (json.has("termsAndConditionsUrl")) {
            if (json.isNull("termsAndConditionsUrl")) {
                ((RealmLoyaltyProgramRealmProxyInterface) obj).realmSet$termsAndConditionsUrl(null);
            } else {
                ((RealmLoyaltyProgramRealmProxyInterface) obj).realmSet$termsAndConditionsUrl((java.lang.String) json.getString("termsAndConditionsUrl"));
            }
        }
        // The nested object is imported first with the same update flag, and the managed object
        // returned is then linked.
        if (json.has("baseRedeemable")) {
            if (json.isNull("baseRedeemable")) {
                ((RealmLoyaltyProgramRealmProxyInterface) obj).realmSet$baseRedeemable(null);
            } else {
                // A nested object that is not a JSON object makes getJSONObject throw
                // JSONException before any link is set.
                RealmBaseRedeemable baseRedeemableObj = RealmBaseRedeemableRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("baseRedeemable"), update);
                ((RealmLoyaltyProgramRealmProxyInterface) obj).realmSet$baseRedeemable(baseRedeemableObj);
            }
        }
        if (json.has("appDisclaimer")) {
            if (json.isNull("appDisclaimer")) {
                ((RealmLoyaltyProgramRealmProxyInterface) obj).realmSet$appDisclaimer(null);
            } else {
                ((RealmLoyaltyProgramRealmProxyInterface) obj).realmSet$appDisclaimer((java.lang.String) json.getString("appDisclaimer"));
            }
        }
        if (json.has("earningDisclaimer")) {
            if (json.isNull("earningDisclaimer")) {
                ((RealmLoyaltyProgramRealmProxyInterface) obj).realmSet$earningDisclaimer(null);
            } else {
                ((RealmLoyaltyProgramRealmProxyInterface) obj).realmSet$earningDisclaimer((java.lang.String) json.getString("earningDisclaimer"));
            }
        }
        // updateTime is required: JSON null throws, and a number is read with getLong.
        if (json.has("updateTime")) {
            if (json.isNull("updateTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateTime' to null.");
            } else {
                ((RealmLoyaltyProgramRealmProxyInterface) obj).realmSet$updateTime((long) json.getLong("updateTime"));
            }
        }
        // Returns the managed proxy, whether newly created or built over an existing row.
        return obj;
    }

    @TargetApi(11)
    public static RealmLoyaltyProgram createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Records whether programId was seen; the check runs only after the whole object has been
        // consumed.
        boolean jsonHasPrimaryKey = false;
        // Unmanaged model instance; the object itself is not written to the Realm until
        // copyToRealm at the end, though nested children are read through their proxies' stream
        // methods.
        RealmLoyaltyProgram obj = new RealmLoyaltyProgram();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("programId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'programId' to null.");
                } else {
                    ((RealmLoyaltyProgramRealmProxyInterface) obj).realmSet$programId((int) reader.nextInt());
                }
                // Set only after the value is read, so a null programId throws before it is marked
                // present.
                jsonHasPrimaryKey = true;
            } else if (name.equals("minimumGiftCardAmount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'minimumGiftCardAmount' to null.");
                } else {
                    ((RealmLoyaltyProgramRealmProxyInterface) obj).realmSet$minimumGiftCardAmount((double) reader.nextDouble());
                }
            } else if (name.equals("allowRatingInFeedback")) {
                // nextBoolean, nextInt, nextDouble and nextLong throw when the token has another
                // type, for example a quoted word where a boolean is expected.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'allowRatingInFeedback' to null.");
                } else {
                    ((RealmLoyaltyProgramRealmProxyInterface) obj).realmSet$allowRatingInFeedback((boolean) reader.nextBoolean());
                }
            } else if (name.equals("maximumRatingInFeedback")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'maximumRatingInFeedback' to null.");
                } else {
                    ((RealmLoyaltyProgramRealmProxyInterface) obj).realmSet$maximumRatingInFeedback((int) reader.nextInt());
                }
            } else if (name.equals("maximumGiftCardAmount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'maximumGiftCardAmount' to null.");
                } else {
                    ((RealmLoyaltyProgramRealmProxyInterface) obj).realmSet$maximumGiftCardAmount((double) reader.nextDouble());
                }
            } else if (name.equals("misc1")) {
                // Strings: a JSON null is skipped and stored as null; nextString also accepts a
                // number token and returns its text.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmLoyaltyProgramRealmProxyInterface) obj).realmSet$misc1(null);
                } else {
                    ((RealmLoyaltyProgramRealmProxyInterface) obj).realmSet$misc1((java.lang.String) reader.nextString());
                }
            } else if (name.equals("misc2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmLoyaltyProgramRealmProxyInterface) obj).realmSet$misc2(null);
                } else {
                    ((RealmLoyaltyProgramRealmProxyInterface) obj).realmSet$misc2((java.lang.String) reader.nextString());
                }
            } else if (name.equals("misc3")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmLoyaltyProgramRealmProxyInterface) obj).realmSet$misc3(null);
                } else {
                    ((RealmLoyaltyProgramRealmProxyInterface) obj).realmSet$misc3((java.lang.String) reader.nextString());
                }
            } else if (name.equals("misc4")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmLoyaltyProgramRealmProxyInterface) obj).realmSet$misc4(null);
                } else {
                    ((RealmLoyaltyProgramRealmProxyInterface) obj).realmSet$misc4((java.lang.String) reader.nextString());
                }
            } else if (name.equals("redeemables")) {
                // A fresh RealmList is set first so the appends below have a list to go into;
                // beginArray and endArray bracket the elements, each parsed by the reward proxy's
                // stream reader. A null clears the list instead.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmLoyaltyProgramRealmProxyInterface) obj).realmSet$redeemables(null);
                } else {
                    ((RealmLoyaltyProgramRealmProxyInterface) obj).realmSet$redeemables(new RealmList<RealmLoyaltyRedeemableReward>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmLoyaltyRedeemableReward item = RealmLoyaltyRedeemableRewardRealmProxy.createUsingJsonStream(realm, reader);
                        ((RealmLoyaltyProgramRealmProxyInterface) obj).realmGet$redeemables().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("privacyUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmLoyaltyProgramRealmProxyInterface) obj).realmSet$privacyUrl(null);
                } else {
                    ((RealmLoyaltyProgramRealmProxyInterface) obj).realmSet$privacyUrl((java.lang.String) reader.nextString());
                }
            } else if (name.equals("termsAndConditionsUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmLoyaltyProgramRealmProxyInterface) obj).realmSet$termsAndConditionsUrl(null);
                } else {
                    ((RealmLoyaltyProgramRealmProxyInterface) obj).realmSet$termsAndConditionsUrl((java.lang.String) reader.nextString());
                }
            } else if (name.equals("baseRedeemable")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmLoyaltyProgramRealmProxyInterface) obj).realmSet$baseRedeemable(null);
                } else {
                    // Parsed by the base redeemable proxy from the same reader before being
                    // linked.
                    RealmBaseRedeemable baseRedeemableObj = RealmBaseRedeemableRealmProxy.createUsingJsonStream(realm, reader);
                    ((RealmLoyaltyProgramRealmProxyInterface) obj).realmSet$baseRedeemable(baseRedeemableObj);
                }
            } else if (name.equals("appDisclaimer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmLoyaltyProgramRealmProxyInterface) obj).realmSet$appDisclaimer(null);
                } else {
                    ((RealmLoyaltyProgramRealmProxyInterface) obj).realmSet$appDisclaimer((java.lang.String) reader.nextString());
                }
            } else if (name.equals("earningDisclaimer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmLoyaltyProgramRealmProxyInterface) obj).realmSet$earningDisclaimer(null);
                } else {
                    ((RealmLoyaltyProgramRealmProxyInterface) obj).realmSet$earningDisclaimer((java.lang.String) reader.nextString());
                }
            } else if (name.equals("updateTime")) {
                // updateTime is read with nextLong, so a value such as 5000000000 fits where
                // nextInt would fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'updateTime' to null.");
                } else {
                    ((RealmLoyaltyProgramRealmProxyInterface) obj).realmSet$updateTime((long) reader.nextLong());
                }
            } else {
                // Unknown keys are skipped, including nested objects or arrays, so extra JSON
                // properties are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Raised after endObject, so the reader has consumed the whole object even when the key
        // was missing.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'programId'.");
        }
        // copyToRealm turns the assembled unmanaged graph into managed data and returns the
        // managed object.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object for the given one. An object managed by a Realm on another thread
     * is rejected, and one already managed by a Realm at the same path is returned as is.
     * Otherwise, with update true and a matching programId row, that row is updated from the
     * object; in every other case copy creates a new row.
     */
    public static RealmLoyaltyProgram copyOrUpdate(Realm realm, RealmLoyaltyProgram object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Managed objects carry their realm's threadId; a mismatch throws before any copying
            // starts.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The same path means the object already lives in this database, so no copy is made.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed copies made during this operation, so an
        // object reached twice, including through a cycle, resolves to a single copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmLoyaltyProgram) cachedRealmObject;
        }

        RealmLoyaltyProgram realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmLoyaltyProgram.class);
            long pkColumnIndex = ((RealmLoyaltyProgramColumnInfo) realm.getSchema().getColumnInfo(RealmLoyaltyProgram.class)).programIdColumn;
            // Looks up the object's programId; NO_MATCH turns the update into a plain copy.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$programId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Builds a proxy over the existing row through the object context, with
                    // defaults off, and caches it before update runs so nested references back to
                    // this object resolve to the same proxy.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmLoyaltyProgram.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.RealmLoyaltyProgramRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's programId, then copies every other field from the
     * source. The cache entry is added before any link is followed, so a child that refers back to
     * this object receives the new managed copy instead of starting another create.
     */
    public static RealmLoyaltyProgram copy(Realm realm, RealmLoyaltyProgram newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmLoyaltyProgram) cachedRealmObject;
        }

        // The primary key is set when the managed object is created.
        RealmLoyaltyProgram realmObject = realm.createObjectInternal(RealmLoyaltyProgram.class, ((RealmLoyaltyProgramRealmProxyInterface) newObject).realmGet$programId(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);

        RealmLoyaltyProgramRealmProxyInterface realmObjectSource = (RealmLoyaltyProgramRealmProxyInterface) newObject;
        RealmLoyaltyProgramRealmProxyInterface realmObjectCopy = (RealmLoyaltyProgramRealmProxyInterface) realmObject;

        realmObjectCopy.realmSet$minimumGiftCardAmount(realmObjectSource.realmGet$minimumGiftCardAmount());
        realmObjectCopy.realmSet$allowRatingInFeedback(realmObjectSource.realmGet$allowRatingInFeedback());
        realmObjectCopy.realmSet$maximumRatingInFeedback(realmObjectSource.realmGet$maximumRatingInFeedback());
        realmObjectCopy.realmSet$maximumGiftCardAmount(realmObjectSource.realmGet$maximumGiftCardAmount());
        realmObjectCopy.realmSet$misc1(realmObjectSource.realmGet$misc1());
        realmObjectCopy.realmSet$misc2(realmObjectSource.realmGet$misc2());
        realmObjectCopy.realmSet$misc3(realmObjectSource.realmGet$misc3());
        realmObjectCopy.realmSet$misc4(realmObjectSource.realmGet$misc4());

        // A null source list leaves the redeemables column untouched; a non-null one is cleared
        // and refilled in order, each item taken from the cache or copied with the same update
        // flag.
        RealmList<RealmLoyaltyRedeemableReward> redeemablesList = realmObjectSource.realmGet$redeemables();
        if (redeemablesList != null) {
            RealmList<RealmLoyaltyRedeemableReward> redeemablesRealmList = realmObjectCopy.realmGet$redeemables();
            redeemablesRealmList.clear();
            for (int i = 0; i < redeemablesList.size(); i++) {
                RealmLoyaltyRedeemableReward redeemablesItem = redeemablesList.get(i);
                RealmLoyaltyRedeemableReward cacheredeemables = (RealmLoyaltyRedeemableReward) cache.get(redeemablesItem);
                if (cacheredeemables != null) {
                    redeemablesRealmList.add(cacheredeemables);
                } else {
                    redeemablesRealmList.add(RealmLoyaltyRedeemableRewardRealmProxy.copyOrUpdate(realm, redeemablesItem, update, cache));
                }
            }
        }

        realmObjectCopy.realmSet$privacyUrl(realmObjectSource.realmGet$privacyUrl());
        realmObjectCopy.realmSet$termsAndConditionsUrl(realmObjectSource.realmGet$termsAndConditionsUrl());

        // Null clears the link; otherwise a cached managed copy is reused, or the child is copied
        // or updated through its own proxy.
        RealmBaseRedeemable baseRedeemableObj = realmObjectSource.realmGet$baseRedeemable();
        if (baseRedeemableObj == null) {
            realmObjectCopy.realmSet$baseRedeemable(null);
        } else {
            RealmBaseRedeemable cachebaseRedeemable = (RealmBaseRedeemable) cache.get(baseRedeemableObj);
            if (cachebaseRedeemable != null) {
                realmObjectCopy.realmSet$baseRedeemable(cachebaseRedeemable);
            } else {
                realmObjectCopy.realmSet$baseRedeemable(RealmBaseRedeemableRealmProxy.copyOrUpdate(realm, baseRedeemableObj, update, cache));
            }
        }
        realmObjectCopy.realmSet$appDisclaimer(realmObjectSource.realmGet$appDisclaimer());
        realmObjectCopy.realmSet$earningDisclaimer(realmObjectSource.realmGet$earningDisclaimer());
        realmObjectCopy.realmSet$updateTime(realmObjectSource.realmGet$updateTime());
        return realmObject;
    }

    /**
     * Describes the table the Realm file should contain: sixteen persisted properties in the same
     * order as FIELD_NAMES. programId is the only primary key and the only indexed property; the
     * two amounts, the rating flag, maximumRatingInFeedback and updateTime are required, the
     * strings are nullable, and the two link properties point to RealmLoyaltyRedeemableReward as a
     * list and RealmBaseRedeemable as a single object.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Named "RealmLoyaltyProgram" and sized for the sixteen properties added below.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmLoyaltyProgram", 16, 0);
        // Arguments: primary key, indexed, required.
        builder.addPersistedProperty("programId", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("minimumGiftCardAmount", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("allowRatingInFeedback", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("maximumRatingInFeedback", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("maximumGiftCardAmount", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("misc1", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("misc2", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("misc3", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("misc4", RealmFieldType.STRING, false, false, false);
        // Link properties take the target class name instead of the primary key, indexed and
        // required flags used for plain columns.
        builder.addPersistedLinkProperty("redeemables", RealmFieldType.LIST, "RealmLoyaltyRedeemableReward");
        builder.addPersistedProperty("privacyUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("termsAndConditionsUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("baseRedeemable", RealmFieldType.OBJECT, "RealmBaseRedeemable");
        builder.addPersistedProperty("appDisclaimer", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("earningDisclaimer", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("updateTime", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * The indexes come from the given schema, so they reflect the actual file rather than the
     * expected layout.
     */
    public static RealmLoyaltyProgramColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmLoyaltyProgramColumnInfo(schemaInfo);
    }

    /**
     * Returns the model name used by the schema builder and by the ColumnInfo lookup.
     */
    public static String getSimpleClassName() {
        return "RealmLoyaltyProgram";
    }

    /**
     * Writes the object as a new row without creating a managed proxy and returns its row index.
     * An object already managed by a Realm at this path returns its own row index untouched. An
     * existing programId throws through throwDuplicatePrimaryKeyException, and null strings and
     * links are simply not written.
     */
    public static long insert(Realm realm, RealmLoyaltyProgram object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmLoyaltyProgram.class);
        long tableNativePtr = table.getNativePtr();
        RealmLoyaltyProgramColumnInfo columnInfo = (RealmLoyaltyProgramColumnInfo) realm.getSchema().getColumnInfo(RealmLoyaltyProgram.class);
        long pkColumnIndex = columnInfo.programIdColumn;
        // Boxed for the null check and for the duplicate-key exception; the search itself passes
        // the int.
        Object primaryKeyValue = object.realmGet$programId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            // nativeFindFirstInt searches the primary key column through the table's native
            // pointer.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$programId());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$programId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row is cached before the nested list and link are written, so a child that points
        // back to this object finds its row index instead of inserting it again.
        cache.put(object, rowIndex);
        // Primitive columns are always written; the false flag marks them as regular, not default,
        // writes.
        Table.nativeSetDouble(tableNativePtr, columnInfo.minimumGiftCardAmountColumn, rowIndex, ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$minimumGiftCardAmount(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.allowRatingInFeedbackColumn, rowIndex, ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$allowRatingInFeedback(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.maximumRatingInFeedbackColumn, rowIndex, ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$maximumRatingInFeedback(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.maximumGiftCardAmountColumn, rowIndex, ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$maximumGiftCardAmount(), false);
        // Null strings are skipped because the row was just created, so there is no old value to
        // clear.
        String realmGet$misc1 = ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$misc1();
        if (realmGet$misc1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.misc1Column, rowIndex, realmGet$misc1, false);
        }
        String realmGet$misc2 = ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$misc2();
        if (realmGet$misc2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.misc2Column, rowIndex, realmGet$misc2, false);
        }
        String realmGet$misc3 = ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$misc3();
        if (realmGet$misc3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.misc3Column, rowIndex, realmGet$misc3, false);
        }
        String realmGet$misc4 = ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$misc4();
        if (realmGet$misc4 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.misc4Column, rowIndex, realmGet$misc4, false);
        }

        RealmList<RealmLoyaltyRedeemableReward> redeemablesList = ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$redeemables();
        if (redeemablesList != null) {
            // Items are appended in order; one found in the cache reuses its row index, otherwise
            // the reward proxy inserts it and returns the new index.
            OsList redeemablesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.redeemablesColumn);
            for (RealmLoyaltyRedeemableReward redeemablesItem : redeemablesList) {
                Long cacheItemIndexredeemables = cache.get(redeemablesItem);
                if (cacheItemIndexredeemables == null) {
                    cacheItemIndexredeemables = RealmLoyaltyRedeemableRewardRealmProxy.insert(realm, redeemablesItem, cache);
                }
                redeemablesOsList.addRow(cacheItemIndexredeemables);
            }
        }
        String realmGet$privacyUrl = ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$privacyUrl();
        if (realmGet$privacyUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.privacyUrlColumn, rowIndex, realmGet$privacyUrl, false);
        }
        String realmGet$termsAndConditionsUrl = ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$termsAndConditionsUrl();
        if (realmGet$termsAndConditionsUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.termsAndConditionsUrlColumn, rowIndex, realmGet$termsAndConditionsUrl, false);
        }

        RealmBaseRedeemable realmGet$baseRedeemable = ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$baseRedeemable();
        if (realmGet$baseRedeemable != null) {
            Long cacheItemIndexbaseRedeemable = cache.get(realmGet$baseRedeemable);
            if (cacheItemIndexbaseRedeemable == null) {
                cacheItemIndexbaseRedeemable = RealmBaseRedeemableRealmProxy.insert(realm, realmGet$baseRedeemable, cache);
            }
            // The linked row index comes from the cache or from a fresh insert of the base
            // redeemable.
            Table.nativeSetLink(tableNativePtr, columnInfo.baseRedeemableColumn, rowIndex, cacheItemIndexbaseRedeemable, false);
        }
        String realmGet$appDisclaimer = ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$appDisclaimer();
        if (realmGet$appDisclaimer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appDisclaimerColumn, rowIndex, realmGet$appDisclaimer, false);
        }
        String realmGet$earningDisclaimer = ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$earningDisclaimer();
        if (realmGet$earningDisclaimer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.earningDisclaimerColumn, rowIndex, realmGet$earningDisclaimer, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeColumn, rowIndex, ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$updateTime(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert that resolves the table, column info and key column once for all
     * objects. Objects already in the cache, for example inserted earlier as another object's
     * child, are skipped; objects already managed at this path are recorded with their row index
     * and not rewritten. Every other object follows the single-object insert steps.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmLoyaltyProgram.class);
        long tableNativePtr = table.getNativePtr();
        RealmLoyaltyProgramColumnInfo columnInfo = (RealmLoyaltyProgramColumnInfo) realm.getSchema().getColumnInfo(RealmLoyaltyProgram.class);
        long pkColumnIndex = columnInfo.programIdColumn;
        RealmLoyaltyProgram object = null;
        while (objects.hasNext()) {
            object = (RealmLoyaltyProgram) objects.next();
            if(!cache.containsKey(object)) {
                // Objects from this same database are not inserted again; their row index is
                // cached so links from later objects can point to them.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                Object primaryKeyValue = object.realmGet$programId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$programId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$programId());
                } else {
                    // A duplicate key stops the batch at this object; objects written before it
                    // stay written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetDouble(tableNativePtr, columnInfo.minimumGiftCardAmountColumn, rowIndex, ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$minimumGiftCardAmount(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.allowRatingInFeedbackColumn, rowIndex, ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$allowRatingInFeedback(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.maximumRatingInFeedbackColumn, rowIndex, ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$maximumRatingInFeedback(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.maximumGiftCardAmountColumn, rowIndex, ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$maximumGiftCardAmount(), false);
                String realmGet$misc1 = ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$misc1();
                if (realmGet$misc1 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.misc1Column, rowIndex, realmGet$misc1, false);
                }
                String realmGet$misc2 = ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$misc2();
                if (realmGet$misc2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.misc2Column, rowIndex, realmGet$misc2, false);
                }
                String realmGet$misc3 = ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$misc3();
                if (realmGet$misc3 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.misc3Column, rowIndex, realmGet$misc3, false);
                }
                String realmGet$misc4 = ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$misc4();
                if (realmGet$misc4 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.misc4Column, rowIndex, realmGet$misc4, false);
                }

                RealmList<RealmLoyaltyRedeemableReward> redeemablesList = ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$redeemables();
                if (redeemablesList != null) {
                    OsList redeemablesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.redeemablesColumn);
                    for (RealmLoyaltyRedeemableReward redeemablesItem : redeemablesList) {
                        Long cacheItemIndexredeemables = cache.get(redeemablesItem);
                        if (cacheItemIndexredeemables == null) {
                            cacheItemIndexredeemables = RealmLoyaltyRedeemableRewardRealmProxy.insert(realm, redeemablesItem, cache);
                        }
                        redeemablesOsList.addRow(cacheItemIndexredeemables);
                    }
                }
                String realmGet$privacyUrl = ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$privacyUrl();
                if (realmGet$privacyUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.privacyUrlColumn, rowIndex, realmGet$privacyUrl, false);
                }
                String realmGet$termsAndConditionsUrl = ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$termsAndConditionsUrl();
                if (realmGet$termsAndConditionsUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.termsAndConditionsUrlColumn, rowIndex, realmGet$termsAndConditionsUrl, false);
                }

                RealmBaseRedeemable realmGet$baseRedeemable = ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$baseRedeemable();
                if (realmGet$baseRedeemable != null) {
                    Long cacheItemIndexbaseRedeemable = cache.get(realmGet$baseRedeemable);
                    if (cacheItemIndexbaseRedeemable == null) {
                        cacheItemIndexbaseRedeemable = RealmBaseRedeemableRealmProxy.insert(realm, realmGet$baseRedeemable, cache);
                    }
                    table.setLink(columnInfo.baseRedeemableColumn, rowIndex, cacheItemIndexbaseRedeemable, false);
                }
                String realmGet$appDisclaimer = ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$appDisclaimer();
                if (realmGet$appDisclaimer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appDisclaimerColumn, rowIndex, realmGet$appDisclaimer, false);
                }
                String realmGet$earningDisclaimer = ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$earningDisclaimer();
                if (realmGet$earningDisclaimer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.earningDisclaimerColumn, rowIndex, realmGet$earningDisclaimer, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeColumn, rowIndex, ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$updateTime(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same programId is overwritten instead of raising a
     * duplicate-key error, and every column is written, including explicit nulls, because the row
     * may hold values from an earlier write that must not survive.
     */
    public static long insertOrUpdate(Realm realm, RealmLoyaltyProgram object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmLoyaltyProgram.class);
        long tableNativePtr = table.getNativePtr();
        RealmLoyaltyProgramColumnInfo columnInfo = (RealmLoyaltyProgramColumnInfo) realm.getSchema().getColumnInfo(RealmLoyaltyProgram.class);
        long pkColumnIndex = columnInfo.programIdColumn;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$programId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex,  ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$programId());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex,  ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$programId());
        }
        // Caching before the children are written lets a cycle back to this object reuse rowIndex.
        cache.put(object, rowIndex);
        Table.nativeSetDouble(tableNativePtr, columnInfo.minimumGiftCardAmountColumn, rowIndex, ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$minimumGiftCardAmount(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.allowRatingInFeedbackColumn, rowIndex, ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$allowRatingInFeedback(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.maximumRatingInFeedbackColumn, rowIndex, ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$maximumRatingInFeedback(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.maximumGiftCardAmountColumn, rowIndex, ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$maximumGiftCardAmount(), false);
        String realmGet$misc1 = ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$misc1();
        if (realmGet$misc1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.misc1Column, rowIndex, realmGet$misc1, false);
        } else {
            // Null must be written explicitly here because, unlike in insert, the target row may
            // already hold an old string.
            Table.nativeSetNull(tableNativePtr, columnInfo.misc1Column, rowIndex, false);
        }
        String realmGet$misc2 = ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$misc2();
        if (realmGet$misc2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.misc2Column, rowIndex, realmGet$misc2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.misc2Column, rowIndex, false);
        }
        String realmGet$misc3 = ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$misc3();
        if (realmGet$misc3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.misc3Column, rowIndex, realmGet$misc3, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.misc3Column, rowIndex, false);
        }
        String realmGet$misc4 = ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$misc4();
        if (realmGet$misc4 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.misc4Column, rowIndex, realmGet$misc4, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.misc4Column, rowIndex, false);
        }

        // The native list is opened before sizes are compared: equal sizes are updated slot by
        // slot with setRow, otherwise the list is cleared and rebuilt, and a null source leaves it
        // empty. Example: two stored and two given means slots 0 and 1 are replaced; two stored
        // and four given means clear, then four appends.
        OsList redeemablesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.redeemablesColumn);
        RealmList<RealmLoyaltyRedeemableReward> redeemablesList = ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$redeemables();
        if (redeemablesList != null && redeemablesList.size() == redeemablesOsList.size()) {
            int objectsCount = redeemablesList.size();
            for (int i = 0; i < objectsCount; i++) {
                RealmLoyaltyRedeemableReward redeemablesItem = redeemablesList.get(i);
                Long cacheItemIndexredeemables = cache.get(redeemablesItem);
                if (cacheItemIndexredeemables == null) {
                    // Children are written with the reward proxy's insertOrUpdate, so the whole
                    // graph goes through the same entry point instead of mixing insert and
                    // insertOrUpdate.
                    cacheItemIndexredeemables = RealmLoyaltyRedeemableRewardRealmProxy.insertOrUpdate(realm, redeemablesItem, cache);
                }
                redeemablesOsList.setRow(i, cacheItemIndexredeemables);
            }
        } else {
            redeemablesOsList.removeAll();
            if (redeemablesList != null) {
                for (RealmLoyaltyRedeemableReward redeemablesItem : redeemablesList) {
                    Long cacheItemIndexredeemables = cache.get(redeemablesItem);
                    if (cacheItemIndexredeemables == null) {
                        cacheItemIndexredeemables = RealmLoyaltyRedeemableRewardRealmProxy.insertOrUpdate(realm, redeemablesItem, cache);
                    }
                    redeemablesOsList.addRow(cacheItemIndexredeemables);
                }
            }
        }

        String realmGet$privacyUrl = ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$privacyUrl();
        if (realmGet$privacyUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.privacyUrlColumn, rowIndex, realmGet$privacyUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.privacyUrlColumn, rowIndex, false);
        }
        String realmGet$termsAndConditionsUrl = ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$termsAndConditionsUrl();
        if (realmGet$termsAndConditionsUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.termsAndConditionsUrlColumn, rowIndex, realmGet$termsAndConditionsUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.termsAndConditionsUrlColumn, rowIndex, false);
        }

        RealmBaseRedeemable realmGet$baseRedeemable = ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$baseRedeemable();
        if (realmGet$baseRedeemable != null) {
            Long cacheItemIndexbaseRedeemable = cache.get(realmGet$baseRedeemable);
            if (cacheItemIndexbaseRedeemable == null) {
                cacheItemIndexbaseRedeemable = RealmBaseRedeemableRealmProxy.insertOrUpdate(realm, realmGet$baseRedeemable, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.baseRedeemableColumn, rowIndex, cacheItemIndexbaseRedeemable, false);
        } else {
            // A null link is cleared explicitly so a link left on a reused row does not survive.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.baseRedeemableColumn, rowIndex);
        }
        String realmGet$appDisclaimer = ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$appDisclaimer();
        if (realmGet$appDisclaimer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appDisclaimerColumn, rowIndex, realmGet$appDisclaimer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appDisclaimerColumn, rowIndex, false);
        }
        String realmGet$earningDisclaimer = ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$earningDisclaimer();
        if (realmGet$earningDisclaimer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.earningDisclaimerColumn, rowIndex, realmGet$earningDisclaimer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.earningDisclaimerColumn, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeColumn, rowIndex, ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$updateTime(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate; per object it follows the single-object version, with the
     * cache skipping objects already handled and same-path managed objects recorded without being
     * rewritten.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmLoyaltyProgram.class);
        long tableNativePtr = table.getNativePtr();
        RealmLoyaltyProgramColumnInfo columnInfo = (RealmLoyaltyProgramColumnInfo) realm.getSchema().getColumnInfo(RealmLoyaltyProgram.class);
        long pkColumnIndex = columnInfo.programIdColumn;
        RealmLoyaltyProgram object = null;
        while (objects.hasNext()) {
            object = (RealmLoyaltyProgram) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$programId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex,  ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$programId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex,  ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$programId());
                }
                cache.put(object, rowIndex);
                Table.nativeSetDouble(tableNativePtr, columnInfo.minimumGiftCardAmountColumn, rowIndex, ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$minimumGiftCardAmount(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.allowRatingInFeedbackColumn, rowIndex, ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$allowRatingInFeedback(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.maximumRatingInFeedbackColumn, rowIndex, ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$maximumRatingInFeedback(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.maximumGiftCardAmountColumn, rowIndex, ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$maximumGiftCardAmount(), false);
                String realmGet$misc1 = ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$misc1();
                if (realmGet$misc1 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.misc1Column, rowIndex, realmGet$misc1, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.misc1Column, rowIndex, false);
                }
                String realmGet$misc2 = ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$misc2();
                if (realmGet$misc2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.misc2Column, rowIndex, realmGet$misc2, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.misc2Column, rowIndex, false);
                }
                String realmGet$misc3 = ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$misc3();
                if (realmGet$misc3 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.misc3Column, rowIndex, realmGet$misc3, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.misc3Column, rowIndex, false);
                }
                String realmGet$misc4 = ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$misc4();
                if (realmGet$misc4 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.misc4Column, rowIndex, realmGet$misc4, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.misc4Column, rowIndex, false);
                }

                OsList redeemablesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.redeemablesColumn);
                RealmList<RealmLoyaltyRedeemableReward> redeemablesList = ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$redeemables();
                // Same in-place-or-rebuild rule as in the single-object insertOrUpdate.
                if (redeemablesList != null && redeemablesList.size() == redeemablesOsList.size()) {
                    int objectsCount = redeemablesList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        RealmLoyaltyRedeemableReward redeemablesItem = redeemablesList.get(i);
                        Long cacheItemIndexredeemables = cache.get(redeemablesItem);
                        if (cacheItemIndexredeemables == null) {
                            cacheItemIndexredeemables = RealmLoyaltyRedeemableRewardRealmProxy.insertOrUpdate(realm, redeemablesItem, cache);
                        }
                        redeemablesOsList.setRow(i, cacheItemIndexredeemables);
                    }
                } else {
                    redeemablesOsList.removeAll();
                    if (redeemablesList != null) {
                        for (RealmLoyaltyRedeemableReward redeemablesItem : redeemablesList) {
                            Long cacheItemIndexredeemables = cache.get(redeemablesItem);
                            if (cacheItemIndexredeemables == null) {
                                cacheItemIndexredeemables = RealmLoyaltyRedeemableRewardRealmProxy.insertOrUpdate(realm, redeemablesItem, cache);
                            }
                            redeemablesOsList.addRow(cacheItemIndexredeemables);
                        }
                    }
                }

                String realmGet$privacyUrl = ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$privacyUrl();
                if (realmGet$privacyUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.privacyUrlColumn, rowIndex, realmGet$privacyUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.privacyUrlColumn, rowIndex, false);
                }
                String realmGet$termsAndConditionsUrl = ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$termsAndConditionsUrl();
                if (realmGet$termsAndConditionsUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.termsAndConditionsUrlColumn, rowIndex, realmGet$termsAndConditionsUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.termsAndConditionsUrlColumn, rowIndex, false);
                }

                RealmBaseRedeemable realmGet$baseRedeemable = ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$baseRedeemable();
                if (realmGet$baseRedeemable != null) {
                    Long cacheItemIndexbaseRedeemable = cache.get(realmGet$baseRedeemable);
                    if (cacheItemIndexbaseRedeemable == null) {
                        cacheItemIndexbaseRedeemable = RealmBaseRedeemableRealmProxy.insertOrUpdate(realm, realmGet$baseRedeemable, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.baseRedeemableColumn, rowIndex, cacheItemIndexbaseRedeemable, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.baseRedeemableColumn, rowIndex);
                }
                String realmGet$appDisclaimer = ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$appDisclaimer();
                if (realmGet$appDisclaimer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appDisclaimerColumn, rowIndex, realmGet$appDisclaimer, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.appDisclaimerColumn, rowIndex, false);
                }
                String realmGet$earningDisclaimer = ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$earningDisclaimer();
                if (realmGet$earningDisclaimer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.earningDisclaimerColumn, rowIndex, realmGet$earningDisclaimer, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.earningDisclaimerColumn, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeColumn, rowIndex, ((RealmLoyaltyProgramRealmProxyInterface) object).realmGet$updateTime(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links down to maxDepth. Returns null
     * when currentDepth exceeds maxDepth or the input is null. The cache, keyed by managed object,
     * stores the copy and the smallest depth it was made at, so shared or cyclic references map to
     * one unmanaged object.
     */
    public static RealmLoyaltyProgram createDetachedCopy(RealmLoyaltyProgram realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmLoyaltyProgram unmanagedObject;
        if (cachedObject == null) {
            // The new instance is cached at currentDepth before its fields are filled, so a cycle
            // back to realmObject returns this instance instead of recursing without end.
            unmanagedObject = new RealmLoyaltyProgram();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy made at the same or a smaller depth already reached at least as deep, so
                // it is returned unchanged.
                return (RealmLoyaltyProgram)cachedObject.object;
            }
            // A copy made deeper is refilled from this shallower depth so its links can reach
            // further. Example: cached at depth 2, now reached at depth 1, so minDepth becomes 1
            // and all fields are copied again.
            unmanagedObject = (RealmLoyaltyProgram)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((RealmLoyaltyProgramRealmProxyInterface) unmanagedObject).realmSet$programId(((RealmLoyaltyProgramRealmProxyInterface) realmObject).realmGet$programId());
        ((RealmLoyaltyProgramRealmProxyInterface) unmanagedObject).realmSet$minimumGiftCardAmount(((RealmLoyaltyProgramRealmProxyInterface) realmObject).realmGet$minimumGiftCardAmount());
        ((RealmLoyaltyProgramRealmProxyInterface) unmanagedObject).realmSet$allowRatingInFeedback(((RealmLoyaltyProgramRealmProxyInterface) realmObject).realmGet$allowRatingInFeedback());
        ((RealmLoyaltyProgramRealmProxyInterface) unmanagedObject).realmSet$maximumRatingInFeedback(((RealmLoyaltyProgramRealmProxyInterface) realmObject).realmGet$maximumRatingInFeedback());
        ((RealmLoyaltyProgramRealmProxyInterface) unmanagedObject).realmSet$maximumGiftCardAmount(((RealmLoyaltyProgramRealmProxyInterface) realmObject).realmGet$maximumGiftCardAmount());
        ((RealmLoyaltyProgramRealmProxyInterface) unmanagedObject).realmSet$misc1(((RealmLoyaltyProgramRealmProxyInterface) realmObject).realmGet$misc1());
        ((RealmLoyaltyProgramRealmProxyInterface) unmanagedObject).realmSet$misc2(((RealmLoyaltyProgramRealmProxyInterface) realmObject).realmGet$misc2());
        ((RealmLoyaltyProgramRealmProxyInterface) unmanagedObject).realmSet$misc3(((RealmLoyaltyProgramRealmProxyInterface) realmObject).realmGet$misc3());
        ((RealmLoyaltyProgramRealmProxyInterface) unmanagedObject).realmSet$misc4(((RealmLoyaltyProgramRealmProxyInterface) realmObject).realmGet$misc4());

        // Deep copy of redeemables
        if (currentDepth == maxDepth) {
            ((RealmLoyaltyProgramRealmProxyInterface) unmanagedObject).realmSet$redeemables(null);
        } else {
            // Reached only when currentDepth is below maxDepth; the new list is attached before it
            // is filled, and each reward is detached at nextDepth, for example depth 1 when this
            // object is at depth 0.
            RealmList<RealmLoyaltyRedeemableReward> managedredeemablesList = ((RealmLoyaltyProgramRealmProxyInterface) realmObject).realmGet$redeemables();
            RealmList<RealmLoyaltyRedeemableReward> unmanagedredeemablesList = new RealmList<RealmLoyaltyRedeemableReward>();
            ((RealmLoyaltyProgramRealmProxyInterface) unmanagedObject).realmSet$redeemables(unmanagedredeemablesList);
            int nextDepth = currentDepth + 1;
            int size = managedredeemablesList.size();
            for (int i = 0; i < size; i++) {
                RealmLoyaltyRedeemableReward item = RealmLoyaltyRedeemableRewardRealmProxy.createDetachedCopy(managedredeemablesList.get(i), nextDepth, maxDepth, cache);
                unmanagedredeemablesList.add(item);
            }
        }
        ((RealmLoyaltyProgramRealmProxyInterface) unmanagedObject).realmSet$privacyUrl(((RealmLoyaltyProgramRealmProxyInterface) realmObject).realmGet$privacyUrl());
        ((RealmLoyaltyProgramRealmProxyInterface) unmanagedObject).realmSet$termsAndConditionsUrl(((RealmLoyaltyProgramRealmProxyInterface) realmObject).realmGet$termsAndConditionsUrl());

        // Deep copy of baseRedeemable
        ((RealmLoyaltyProgramRealmProxyInterface) unmanagedObject).realmSet$baseRedeemable(RealmBaseRedeemableRealmProxy.createDetachedCopy(((RealmLoyaltyProgramRealmProxyInterface) realmObject).realmGet$baseRedeemable(), currentDepth + 1, maxDepth, cache));
        ((RealmLoyaltyProgramRealmProxyInterface) unmanagedObject).realmSet$appDisclaimer(((RealmLoyaltyProgramRealmProxyInterface) realmObject).realmGet$appDisclaimer());
        ((RealmLoyaltyProgramRealmProxyInterface) unmanagedObject).realmSet$earningDisclaimer(((RealmLoyaltyProgramRealmProxyInterface) realmObject).realmGet$earningDisclaimer());
        ((RealmLoyaltyProgramRealmProxyInterface) unmanagedObject).realmSet$updateTime(((RealmLoyaltyProgramRealmProxyInterface) realmObject).realmGet$updateTime());
        // The base redeemable is detached at currentDepth + 1, so at currentDepth == maxDepth the
        // child call receives a depth above maxDepth. The returned instance is the one stored in
        // the cache.
        return unmanagedObject;
    }

    /**
     * Overwrites every non-key column of an existing managed row with the values of newObject;
     * programId is left alone because it already matches. Nested objects are resolved through the
     * cache or through copyOrUpdate with update fixed to true, whatever flag the caller started
     * with.
     */
    static RealmLoyaltyProgram update(Realm realm, RealmLoyaltyProgram realmObject, RealmLoyaltyProgram newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((RealmLoyaltyProgramRealmProxyInterface) realmObject).realmSet$minimumGiftCardAmount(((RealmLoyaltyProgramRealmProxyInterface) newObject).realmGet$minimumGiftCardAmount());
        ((RealmLoyaltyProgramRealmProxyInterface) realmObject).realmSet$allowRatingInFeedback(((RealmLoyaltyProgramRealmProxyInterface) newObject).realmGet$allowRatingInFeedback());
        ((RealmLoyaltyProgramRealmProxyInterface) realmObject).realmSet$maximumRatingInFeedback(((RealmLoyaltyProgramRealmProxyInterface) newObject).realmGet$maximumRatingInFeedback());
        ((RealmLoyaltyProgramRealmProxyInterface) realmObject).realmSet$maximumGiftCardAmount(((RealmLoyaltyProgramRealmProxyInterface) newObject).realmGet$maximumGiftCardAmount());
        ((RealmLoyaltyProgramRealmProxyInterface) realmObject).realmSet$misc1(((RealmLoyaltyProgramRealmProxyInterface) newObject).realmGet$misc1());
        ((RealmLoyaltyProgramRealmProxyInterface) realmObject).realmSet$misc2(((RealmLoyaltyProgramRealmProxyInterface) newObject).realmGet$misc2());
        ((RealmLoyaltyProgramRealmProxyInterface) realmObject).realmSet$misc3(((RealmLoyaltyProgramRealmProxyInterface) newObject).realmGet$misc3());
        ((RealmLoyaltyProgramRealmProxyInterface) realmObject).realmSet$misc4(((RealmLoyaltyProgramRealmProxyInterface) newObject).realmGet$misc4());
        // realmObject is the managed proxy whose getter always returns a list, so only the source
        // list needs a null check.
        RealmList<RealmLoyaltyRedeemableReward> redeemablesList = ((RealmLoyaltyProgramRealmProxyInterface) newObject).realmGet$redeemables();
        RealmList<RealmLoyaltyRedeemableReward> redeemablesRealmList = ((RealmLoyaltyProgramRealmProxyInterface) realmObject).realmGet$redeemables();
        // objectsCount stays 0 when the source list is null, so nothing is added after the clear.
        int objectsCount = 0;
        // Same choice as realmSet$redeemables, here through the RealmList API: set(i) when sizes
        // are equal, clear and add otherwise.
        if (redeemablesList != null && redeemablesList.size() == redeemablesRealmList.size()) {
            // For lists of equal lengths, set each element directly.
            objectsCount = redeemablesList.size();
            for (int i = 0; i < objectsCount; i++) {
                RealmLoyaltyRedeemableReward redeemablesItem = redeemablesList.get(i);
                RealmLoyaltyRedeemableReward cacheredeemables = (RealmLoyaltyRedeemableReward) cache.get(redeemablesItem);
                if (cacheredeemables != null) {
                    redeemablesRealmList.set(i, cacheredeemables);
                } else {
                    redeemablesRealmList.set(i, RealmLoyaltyRedeemableRewardRealmProxy.copyOrUpdate(realm, redeemablesItem, true, cache));
                }
            }
        } else {
            // Otherwise we have to clear the list and completely recreate it.
            redeemablesRealmList.clear();
            if (redeemablesList != null) {
                objectsCount = redeemablesList.size();
                for (int i = 0; i < objectsCount; i++) {
                    RealmLoyaltyRedeemableReward redeemablesItem = redeemablesList.get(i);
                    RealmLoyaltyRedeemableReward cacheredeemables = (RealmLoyaltyRedeemableReward) cache.get(redeemablesItem);
                    if (cacheredeemables != null) {
                        redeemablesRealmList.add(cacheredeemables);
                    } else {
                        redeemablesRealmList.add(RealmLoyaltyRedeemableRewardRealmProxy.copyOrUpdate(realm, redeemablesItem, true, cache));
                    }
                }
            }
        }
        ((RealmLoyaltyProgramRealmProxyInterface) realmObject).realmSet$privacyUrl(((RealmLoyaltyProgramRealmProxyInterface) newObject).realmGet$privacyUrl());
        ((RealmLoyaltyProgramRealmProxyInterface) realmObject).realmSet$termsAndConditionsUrl(((RealmLoyaltyProgramRealmProxyInterface) newObject).realmGet$termsAndConditionsUrl());
        // Null clears the link; a cached managed copy is reused; otherwise the child is copied or
        // updated with update true.
        RealmBaseRedeemable baseRedeemableObj = ((RealmLoyaltyProgramRealmProxyInterface) newObject).realmGet$baseRedeemable();
        if (baseRedeemableObj == null) {
            ((RealmLoyaltyProgramRealmProxyInterface) realmObject).realmSet$baseRedeemable(null);
        } else {
            RealmBaseRedeemable cachebaseRedeemable = (RealmBaseRedeemable) cache.get(baseRedeemableObj);
            if (cachebaseRedeemable != null) {
                ((RealmLoyaltyProgramRealmProxyInterface) realmObject).realmSet$baseRedeemable(cachebaseRedeemable);
            } else {
                ((RealmLoyaltyProgramRealmProxyInterface) realmObject).realmSet$baseRedeemable(RealmBaseRedeemableRealmProxy.copyOrUpdate(realm, baseRedeemableObj, true, cache));
            }
        }
        ((RealmLoyaltyProgramRealmProxyInterface) realmObject).realmSet$appDisclaimer(((RealmLoyaltyProgramRealmProxyInterface) newObject).realmGet$appDisclaimer());
        ((RealmLoyaltyProgramRealmProxyInterface) realmObject).realmSet$earningDisclaimer(((RealmLoyaltyProgramRealmProxyInterface) newObject).realmGet$earningDisclaimer());
        ((RealmLoyaltyProgramRealmProxyInterface) realmObject).realmSet$updateTime(((RealmLoyaltyProgramRealmProxyInterface) newObject).realmGet$updateTime());
        // Returns the managed object that was passed in, now holding newObject's values.
        return realmObject;
    }

    /**
     * Reads every column through the getters, so it reflects the current row; an object that is no
     * longer valid prints "Invalid object" instead of reading its row. The list shows only its
     * size and the link only its class name, for example
     * {redeemables:RealmList<RealmLoyaltyRedeemableReward>[3]}.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmLoyaltyProgram = proxy[");
        stringBuilder.append("{programId:");
        stringBuilder.append(realmGet$programId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{minimumGiftCardAmount:");
        stringBuilder.append(realmGet$minimumGiftCardAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allowRatingInFeedback:");
        stringBuilder.append(realmGet$allowRatingInFeedback());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maximumRatingInFeedback:");
        stringBuilder.append(realmGet$maximumRatingInFeedback());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maximumGiftCardAmount:");
        stringBuilder.append(realmGet$maximumGiftCardAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{misc1:");
        // Null strings print as the word null; for a non-null value the getter is called twice.
        stringBuilder.append(realmGet$misc1() != null ? realmGet$misc1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{misc2:");
        stringBuilder.append(realmGet$misc2() != null ? realmGet$misc2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{misc3:");
        stringBuilder.append(realmGet$misc3() != null ? realmGet$misc3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{misc4:");
        stringBuilder.append(realmGet$misc4() != null ? realmGet$misc4() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{redeemables:");
        // The list is shown only by element count, so printing does not walk the linked rewards.
        stringBuilder.append("RealmList<RealmLoyaltyRedeemableReward>[").append(realmGet$redeemables().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{privacyUrl:");
        stringBuilder.append(realmGet$privacyUrl() != null ? realmGet$privacyUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{termsAndConditionsUrl:");
        stringBuilder.append(realmGet$termsAndConditionsUrl() != null ? realmGet$termsAndConditionsUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{baseRedeemable:");
        // The link is shown only as present or null, so the linked object is not formatted.
        stringBuilder.append(realmGet$baseRedeemable() != null ? "RealmBaseRedeemable" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appDisclaimer:");
        stringBuilder.append(realmGet$appDisclaimer() != null ? realmGet$appDisclaimer() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{earningDisclaimer:");
        stringBuilder.append(realmGet$earningDisclaimer() != null ? realmGet$earningDisclaimer() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateTime:");
        stringBuilder.append(realmGet$updateTime());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state that copyOrUpdate, insert and the link setters read to find another
     * object's realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the same three facts that equals compares: realm path, table name and row index. The
     * index is folded to 32 bits by XOR with its high half; 0x100000002 gives 0x100000003, and the
     * int cast keeps 3.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17 and 31 combination; a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class and point to the same row index in the
     * same-named table of a Realm at the same path; field values are not compared, so two proxies
     * obtained separately for one row are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an unmanaged RealmLoyaltyProgram never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        RealmLoyaltyProgramRealmProxy aRealmLoyaltyProgram = (RealmLoyaltyProgramRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmLoyaltyProgram.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, and a null path never equals a
        // non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmLoyaltyProgram.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aRealmLoyaltyProgram.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
