/*
 * Upgrades a stored Realm database file to the current schema, and rewrites some of its data along
 * the way. migrate runs a chain of version checks. Each check turns version N into N+1 and then
 * raises a local counter, so the next check fires in the same call. A file at any older version
 * therefore passes through every later step in order. Most steps add classes or fields. Some
 * change column types through intToLong and intToDouble, which copy values through a temporary
 * column. Step 36 hands off to migrateStoreAddresses and migrateOrderProducts, which copy rows
 * into plain model objects, empty the tables, add primary keys and rebuild the rows.
 */
package com.seltatix.NomNomCoreSDK.Core;

import com.seltatix.NomNomCoreSDK.Models.Address;
import com.seltatix.NomNomCoreSDK.Models.OrderChoice;
import com.seltatix.NomNomCoreSDK.Models.OrderProduct;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderProduct;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Utils.NomNomCoreUtils;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmFieldType;
import io.realm.RealmList;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmResults;
import io.realm.RealmSchema;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

/**
 * Realm calls migrate on this handler when a file's stored schema version is below the configured
 * one. Every change is made through the DynamicRealm it receives, which works with class and field
 * names as strings rather than typed model classes.
 */
public class RealmMigrationHandler implements RealmMigration {

    /**
     * oldVersion is a local copy that each step increments. newVersion appears only in the log
     * line, so which steps run depends only on the stored version. For example, a file stored at
     * 45 matches the 45 check, then 46, 47 and 48 in turn, and skips every step below 45.
     */
    @Override
    public void migrate(final DynamicRealm realm, long oldVersion, long newVersion) {
        // All schema edits go through this one RealmSchema. A class created in an early step can
        // therefore be fetched with get in a later step of the same call.
        RealmSchema schema = realm.getSchema();

        Timber.i("RealmMigration From: " + oldVersion + " To: " + newVersion);

        // Step 0 to 1 creates the order and favourite classes. RealmOrderChoice comes before
        // RealmOrderProduct, and RealmOrderProduct before RealmRecentOrder, because each list
        // field needs its target class's schema from get at the moment it is added.
        if (oldVersion == 0) {
            schema.create("RealmFavoriteOrder")
                    .addField("name", String.class)
                    .addField("vendorId", int.class)
                    .addField("vendorName", String.class)
                    .addField("disabled", boolean.class)
                    .addField("online", boolean.class)
                    .addField("favoriteOrderId", int.class, FieldAttribute.PRIMARY_KEY);

            // get returns the existing class, so the new column is appended to it and existing
            // rows take the column's default value.
            schema.get("RealmStoreValueCard")
                    .addField("cardPin", String.class);

            schema.create("RealmOrderChoice")
                    .addField("name", String.class)
                    .addField("quantity", int.class);

            schema.create("RealmOrderProduct")
                    .addField("name", String.class)
                    .addField("quantity", int.class)
                    .addField("totalCost", double.class)
                    .addField("specialInstructions", String.class)
                    .addRealmListField("choices", schema.get("RealmOrderChoice"));

            schema.create("RealmRecentOrder")
                    .addField("orderId", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("orderRef", String.class)
                    .addField("vendorName", String.class)
                    .addField("vendorReference", String.class)
                    .addField("status", String.class)
                    .addField("timePlaced", String.class)
                    .addField("readyTime", String.class)
                    .addField("deliveryMode", String.class)
                    .addField("subtotal", double.class)
                    .addField("taxes", double.class)
                    .addField("total", double.class)
                    .addField("vendorId", int.class)
                    .addRealmObjectField("store", schema.get("RealmStore"))
                    .addRealmListField("orderProducts", schema.get("RealmOrderProduct"));

            // Raising the counter here is what lets the version 1 check below fire in the same
            // call. Without it, a file at version 0 would stop after this step.
            oldVersion++;
        }

        // Steps 1 to 2 and 2 to 3 each add one string column to the loyalty program class.
        if (oldVersion == 1) {
            schema.get("RealmLoyaltyProgram")
                    .addField("misc1", String.class);

            oldVersion++;
        }

        if (oldVersion == 2) {
            schema.get("RealmLoyaltyProgram")
                    .addField("misc2", String.class);

            oldVersion++;
        }

        // Step 3 to 4 creates a class keyed by productId. It also links favourite orders to the
        // existing RealmStore class and adds string columns to news items and the loyalty program.
        if (oldVersion == 3) {
            schema.create("RealmRecentProduct")
                    .addField("productId", int.class, FieldAttribute.PRIMARY_KEY);


            schema.get("RealmFavoriteOrder")
                    .addRealmObjectField("store", schema.get("RealmStore"));

            schema.get("RealmNewsItem").
                    addField("userSurveyId", String.class);
            schema.get("RealmLoyaltyProgram")
                    .addField("misc3", String.class);

            oldVersion++;

        }

        // storeId is added as an int to both product classes here. Step 28 later widens both to
        // long.
        if (oldVersion == 4) {
            schema.get("RealmRecentProduct")
                    .addField("storeId", int.class);

            schema.get("RealmOrderProduct")
                    .addField("storeId", int.class);
            oldVersion++;
        }

        if (oldVersion == 5) {
            // A new boolean column, so existing users read false until the value is written.
            schema.get("RealmUser")
                    .addField("termsAndConditions", boolean.class);
            oldVersion++;
        }

        // RealmLoyaltyRedeemableReward is created before the program's redeemables list that
        // points at it. RealmLoyaltyTransaction links to RealmStoreValueCard and
        // RealmLoyaltyRedemption, which must already exist in the file when this step runs.
        if (oldVersion == 6) {
            schema.create("RealmLoyaltyRedeemableReward")
                    .addField("redeemableId", int.class, FieldAttribute.PRIMARY_KEY)
                    .addField("redeemableImageUrl", String.class)
                    .addField("redeemableProperties", String.class)
                    .addField("name", String.class)
                    .addField("description", String.class)
                    .addField("pointsRequiredToRedeem", int.class);
            schema.get("RealmLoyaltyProgram")
                    .addRealmListField("redeemables", schema.get("RealmLoyaltyRedeemableReward"));
            schema.get("RealmLoyaltyAccount")
                    .addField("redeemablePoints", int.class);

            schema.create("RealmLoyaltyTransaction")
                    .addField("date", Date.class)
                    .addField("eventTitle", String.class)
                    .addField("eventValue", String.class)
                    .addField("eventAmount", double.class)
                    .addField("eventType", String.class)
                    .addField("description", String.class)
                    .addField("pendingRefresh", boolean.class)
                    .addField("storeNumber", String.class)
                    .addRealmObjectField("card", schema.get("RealmStoreValueCard"))
                    .addRealmObjectField("loyaltyRedemption", schema.get("RealmLoyaltyRedemption"));

            oldVersion++;

        }

        // Replaces the store link on favourite and recent orders with a plain int storeId column.
        // Each class has its link removed and the number column added; existing rows start with
        // storeId 0.
        if (oldVersion == 7) {
            schema.get("RealmFavoriteOrder")
                    .removeField("store");

            schema.get("RealmFavoriteOrder")
                    .addField("storeId", int.class);

            schema.get("RealmRecentOrder")
                    .removeField("store");

            schema.get("RealmRecentOrder")
                    .addField("storeId", int.class);
            oldVersion++;
        }

        // The call-to-action, hero-content and RealmString classes are created first, because
        // RealmRichMessage's object and list fields reference their schemas. tags is stored as a
        // list of RealmString objects, each carrying one val.
        if (oldVersion == 8) {
            schema.create("RealmRichMessageCta")
                    .addField("type", String.class)
                    .addField("link", String.class)
                    .addField("label", String.class)
                    .addField("ctaType", String.class);
            schema.create("RealmRichMessageHeroContent")
                    .addField("type", String.class)
                    .addField("url", String.class)
                    .addField("altText", String.class)
                    .addField("initialFrame", String.class);
            schema.create("RealmString")
                    .addField("val", String.class);
            schema.create("RealmRichMessage")
                    .addField("messageId", String.class, FieldAttribute.PRIMARY_KEY)
                    .addRealmObjectField("heroContent", schema.get("RealmRichMessageHeroContent"))
                    .addField("title", String.class)
                    .addField("subtitle", String.class)
                    .addField("body", String.class)
                    .addRealmListField("ctas", schema.get("RealmRichMessageCta"))
                    .addField("launchTime", Date.class)
                    .addField("takeDownTime", Date.class)
                    .addField("rank", int.class)
                    .addField("dismissable", boolean.class)
                    .addRealmListField("tags", schema.get("RealmString"));


            oldVersion++;
        }

        // RealmStorePendingValueCard is created before RealmStoreValueCardInvite, whose giftCard
        // field links to it.
        if (oldVersion == 9) {

            schema.get("RealmStoreValueCard")
                    .addField("accountId", int.class);

            schema.create("RealmStorePendingValueCard")
                    .addField("cardId", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("cardNumber", String.class)
                    .addField("cardName", String.class)
                    .addField("status", String.class)
                    .addField("balance", double.class)
                    .addField("balanceTimestamp", long.class)
                    .addField("designId", int.class)
                    .addField("imageURL", String.class)
                    .addField("preferred", boolean.class)
                    .addField("createdAt", Date.class)
                    .addField("updatedAt", Date.class)
                    .addField("cardPin", String.class);

            schema.create("RealmStoreValueCardInvite")
                    .addField("invitationId", int.class, FieldAttribute.PRIMARY_KEY)
                    .addField("invitationType", String.class)
                    .addField("invitationDate", Date.class)
                    .addField("status", String.class)
                    .addField("amount", double.class)
                    .addRealmObjectField("giftCard", schema.get("RealmStorePendingValueCard"));


            oldVersion++;
        }

        if (oldVersion == 10) {
            // Changes pointsMultiplier from int to double without losing values. A tmp double
            // column is filled from the int on every row, the int column is dropped, and tmp takes
            // its name. A tier stored with 3 reads 3.0 afterwards.
            final RealmObjectSchema tierSchema = schema.get("RealmLoyaltyTier");
            tierSchema
                    .addField("tmp", double.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            // getInt reads the old integer, and Java widens it to double when it
                            // is passed to setDouble.
                            obj.setDouble("tmp", obj.getInt("pointsMultiplier"));
                        }
                    })
                    .removeField("pointsMultiplier")
                    .renameField("tmp", "pointsMultiplier");

            oldVersion++;
        }

        // RealmUserRelation has no primary key, and each user gains a userRelations list of these
        // rows.
        if (oldVersion == 11) {
            schema.create("RealmUserRelation")
                    .addField("id", int.class)
                    .addField("birthday", String.class)
                    .addField("name", String.class)
                    .addField("relation", String.class);

            schema.get("RealmUser")
                    .addRealmListField("userRelations", schema.get("RealmUserRelation"));

            oldVersion++;
        }

        // RealmStringGroup is keyed by key, and stores gain a labels list of these rows along with
        // three boolean capability flags.
        if (oldVersion == 12) {
            schema.create("RealmStringGroup")
                    .addField("key", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("value", String.class);

            schema.get("RealmStore")
                    .addField("supportsTips", boolean.class)
                    .addField("supportsDispatch", boolean.class)
                    .addField("supportsCurbside", boolean.class)
                    .addRealmListField("labels", schema.get("RealmStringGroup"));

            oldVersion++;
        }

        // Two separate get calls on the same class have the same effect as one chained call adding
        // both columns.
        if (oldVersion == 13) {
            schema.get("RealmRecentOrder")
                    .addField("discount", double.class);
            schema.get("RealmRecentOrder")
                    .addField("tip", double.class);

            oldVersion++;
        }

        // Created as a standalone class. Step 37 later links recent orders to it, and step 45
        // swaps that link for RealmRecentOrderAddress.
        if (oldVersion == 14) {
            schema.create("RealmDeliveryAddress")
                    .addField("addressId", int.class)
                    .addField("building", String.class)
                    .addField("streetAddress", String.class)
                    .addField("city", String.class)
                    .addField("zipCode", String.class)
                    .addField("phoneNumber", String.class)
                    .addField("specialInstructions", String.class);

            oldVersion++;
        }

        if (oldVersion == 15) {
            schema.get("RealmLoyaltyReward")
                    .addField("rewardProperties", String.class);

            oldVersion++;
        }

        // Adds two URL strings and a single baseRedeemable object link to the loyalty program.
        if (oldVersion == 16) {
            schema.get("RealmLoyaltyProgram")
                    .addField("privacyUrl", String.class);
            schema.get("RealmLoyaltyProgram")
                    .addField("termsAndConditionsUrl", String.class);

            schema.create("RealmBaseRedeemable")
                    .addField("name", String.class)
                    .addField("description", String.class)
                    .addField("imageUrl", String.class)
                    .addField("redeemableProperties", String.class);

            schema.get("RealmLoyaltyProgram")
                    .addRealmObjectField("baseRedeemable", schema.get("RealmBaseRedeemable"));


            // Kept in a local so the customFields list below can point at it without another
            // lookup. Its int id key is replaced by internalId in steps 29, 31 or 37, whichever
            // first finds internalId missing.
            RealmObjectSchema basketCustomFields = schema.create("RealmBasketCustomField")
                    .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                    .addField("isRequired", boolean.class)
                    .addField("label", String.class)
                    .addField("scope", String.class)
                    .addField("validationRegex", String.class)
                    .addField("value", String.class);

            schema.get("RealmRecentOrder")
                    .addRealmListField("customFields", basketCustomFields);

            oldVersion++;
        }


        // Steps 17 through 25 each add one or two plain columns, with no data changes.
        if (oldVersion == 17) {
            schema.get("RealmUser")
                    .addField("gcmRegId", String.class);
            oldVersion++;
        }

        if (oldVersion == 18) {
            schema.get("RealmRichMessage")
                    .addField("readAt", Date.class);
            oldVersion++;
        }

        if (oldVersion == 19) {
            schema.get("RealmLoyaltyProgram")
                    .addField("appDisclaimer", String.class);
            oldVersion++;
        }

        if (oldVersion == 20) {
            schema.get("RealmRecentOrder")
                    .addField("isEditable", boolean.class);
            oldVersion++;
        }

        if (oldVersion == 21) {
            schema.get("RealmLoyaltyProgram")
                    .addField("earningDisclaimer", String.class);
            oldVersion++;
        }

        if (oldVersion == 22) {
            schema.get("RealmLoyaltyReward")
                    .addField("discountChannel", String.class);
            oldVersion++;
        }

        if (oldVersion == 23) {
            schema.get("RealmUser")
                    .addField("referralCode", String.class);
            oldVersion++;
        }

        // Same temp-column swap as step 10, applied to redeemedValue: a stored 5 becomes 5.0.
        if (oldVersion == 24) {
            final RealmObjectSchema redemptionSchema = schema.get("RealmLoyaltyRedemption");
            redemptionSchema
                    .addField("tmp", double.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.setDouble("tmp", obj.getInt("redeemedValue"));
                        }
                    })
                    .removeField("redeemedValue")
                    .renameField("tmp", "redeemedValue");
            oldVersion++;
        }

        if (oldVersion == 25) {
            schema.get("RealmRichMessage")
                    .addField("createdAt", Date.class)
                    .addField("deletedAt", Date.class);
            oldVersion++;
        }

        // Every change in this step is guarded by hasField or contains, so the step succeeds
        // whether or not the file already holds these columns and classes. On a file that came
        // through steps 19 to 21 in this call, the appDisclaimer, isEditable and earningDisclaimer
        // guards skip their additions.
        if (oldVersion == 26) {
            if (!schema.get("RealmStore").hasField("customerFacingMessage")) {
                schema.get("RealmStore")
                        .addField("customerFacingMessage", String.class);
            }
            if (!schema.get("RealmStore").hasField("storeOrderId")) {
                schema.get("RealmStore")
                        .addField("storeOrderId", int.class);
            }

            if (!schema.get("RealmLoyaltyProgram").hasField("appDisclaimer")) {
                schema.get("RealmLoyaltyProgram")
                        .addField("appDisclaimer", String.class);
            }
            if (!schema.get("RealmRecentOrder").hasField("isEditable")) {
                schema.get("RealmRecentOrder")
                        .addField("isEditable", boolean.class);
            }
            if (!schema.get("RealmLoyaltyProgram").hasField("earningDisclaimer")) {
                schema.get("RealmLoyaltyProgram")
                        .addField("earningDisclaimer", String.class);
            }

            // The class and the autoReload link on value cards are created under one guard. A file
            // that already has RealmAutoReload keeps its existing link column untouched.
            if (!schema.contains("RealmAutoReload")) {
                RealmObjectSchema autoReloadSchema = schema.create("RealmAutoReload");
                autoReloadSchema.addField("threshold", double.class);
                autoReloadSchema.addField("amount", double.class);
                autoReloadSchema.addField("source", String.class);
                autoReloadSchema.addField("startDate", Date.class);
                autoReloadSchema.addField("endDate", Date.class);
                autoReloadSchema.addField("active", boolean.class);
                autoReloadSchema.addField("billingZip", String.class);

                schema.get("RealmStoreValueCard")
                        .addRealmObjectField("autoReload", autoReloadSchema);
            }

            // Card rows are keyed by cardNumber, so only one row can exist per card number.
            if (!schema.contains("RealmCreditCard")) {
                RealmObjectSchema creditCardSchema = schema.create("RealmCreditCard");
                creditCardSchema.addField("cardNumber", String.class, FieldAttribute.PRIMARY_KEY);
                creditCardSchema.addField("cardSuffix", String.class);
                creditCardSchema.addField("cardType", String.class);
                creditCardSchema.addField("zip", String.class);
                creditCardSchema.addField("description", String.class);
                creditCardSchema.addField("saveOnFile", boolean.class);
                creditCardSchema.addField("firstName", String.class);
                creditCardSchema.addField("lastName", String.class);
                creditCardSchema.addField("address1", String.class);
                creditCardSchema.addField("address2", String.class);
                creditCardSchema.addField("city", String.class);
                creditCardSchema.addField("state", String.class);
                creditCardSchema.addField("isDefault", boolean.class);
                creditCardSchema.addField("expiryMonth", int.class);
                creditCardSchema.addField("expiryYear", int.class);
            }

            if (!schema.get("RealmStoreValueCard").hasField("design")) {
                schema.get("RealmStoreValueCard")
                        .addField("design", String.class);
            }

            // Promotions are keyed by a string id, so each promotion id maps to one row.
            if (!schema.contains("RealmPromotion")) {
                schema.create("RealmPromotion")
                        .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("title", String.class)
                        .addField("description", String.class)
                        .addField("foregroundImage", String.class)
                        .addField("backgroundImage", String.class)
                        .addField("ctaText", String.class)
                        .addField("ctaDestination", String.class)
                        .addField("placement", String.class);
            }

            oldVersion++;
        }

        if (oldVersion == 27) {
            schema.get("RealmLoyaltyProgram")
                    .addField("misc4", String.class);

            oldVersion++;
        }

        // Widens id and reference columns from int to long with intToLong. The boolean marks
        // columns that were primary keys: dropping the original column also drops its key, so
        // intToLong must add the key again on the renamed column. Every call reuses the tmp name,
        // which works because each call renames tmp away before returning.
        if (oldVersion == 28) {
            intToLong(realm, "RealmBasketCustomField", "id", true);
            intToLong(realm, "RealmDeliveryAddress", "addressId", false);
            intToLong(realm, "RealmFavoriteOrder", "favoriteOrderId", true);
            intToLong(realm, "RealmFavoriteOrder", "vendorId", false);
            intToLong(realm, "RealmFavoriteOrder", "storeId", false);
            intToLong(realm, "RealmLoyaltyRedemption", "redemptionId", true);
            intToLong(realm, "RealmLoyaltyRedemption", "redeemableId", false);
            intToLong(realm, "RealmLoyaltyReward", "rewardId", true);
            intToLong(realm, "RealmLoyaltyTier", "tierId", true);
            intToLong(realm, "RealmOrderProduct", "storeId", false);
            intToLong(realm, "RealmRecentOrder", "vendorId", false);
            intToLong(realm, "RealmRecentOrder", "storeId", false);
            intToLong(realm, "RealmRecentProduct", "productId", true);
            intToLong(realm, "RealmRecentProduct", "storeId", false);
            intToLong(realm, "RealmStore", "storeId", true);
            intToLong(realm, "RealmStorePendingValueCard", "designId", false);
            intToLong(realm, "RealmStoreSchedule", "storeId", true);
            intToLong(realm, "RealmStoreValueCard", "designId", false);
            intToLong(realm, "RealmStoreValueCard", "accountId", false);
            intToLong(realm, "RealmStoreValueCardDesign", "designId", true);
            intToLong(realm, "RealmStoreValueCardInvite", "invitationId", true);

            oldVersion++;
        }

        // The token class, the new account and news columns, and the move of per-user tokens run
        // only when RealmUserToken is absent. The custom-field key swap further down runs
        // regardless of that check.
        if (oldVersion == 29) {
            if (!schema.contains("RealmUserToken")) {
                RealmObjectSchema userTokenSchema = schema.create("RealmUserToken")
                        .addField("name", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("value", String.class);

                schema.get("RealmLoyaltyAccount")
                        .addField("goalPoints", int.class)
                        .addField("progressPoints", int.class);

                schema.get("RealmNewsItem")
                        .addField("title", String.class)
                        .addField("imageUrl", String.class);

                // Move the old auth token fields into the userTokens list
                final RealmObjectSchema userSchema = schema.get("RealmUser")
                        .addField("loyaltyAccountNumber", String.class)
                        .addRealmListField("userTokens", userTokenSchema);
                // Runs once per RealmUser row. For each legacy token column present, it creates a
                // RealmUserToken row keyed by a fixed name for that kind, copies the token value,
                // and appends the row to the user's list.
                userSchema.transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        // getList returns the managed list on the row, so add below writes
                        // straight into that user's userTokens field.
                        RealmList<DynamicRealmObject> userTokens = obj.getList("userTokens");

                        if (obj.hasField("oloAuthToken")) {
                            // create userToken
                            String oloAuthValue = obj.getString("oloAuthToken");
                            // The second argument is the new row's primary key value, which is
                            // stored in the name field.
                            DynamicRealmObject userToken = obj.getDynamicRealm().createObject("RealmUserToken", "olo");
                            userToken.setString("value", oloAuthValue);
                            userTokens.add(userToken);
                        }

                        if (obj.hasField("punchhAuthToken")) {
                            // create userToken
                            String punchhAuthValue = obj.getString("punchhAuthToken");
                            DynamicRealmObject userToken = obj.getDynamicRealm().createObject("RealmUserToken", "punchh");
                            userToken.setString("value", punchhAuthValue);
                            userTokens.add(userToken);
                        }

                        userSchema.removeField("oloAuthToken");
                        userSchema.removeField("punchhAuthToken");
                    }
                });
            }

            // Generate random long primary key for BasketCustomFields
            schema.get("RealmBasketCustomField")
                    .addField("internalId", long.class)
                    .transform(new RealmObjectSchema.Function() {
                        // Runs once per existing custom field, giving each a value from
                        // NomNomCoreUtils.getRandomLong. This happens before internalId becomes
                        // the key, and the old id key is removed first because a class holds one
                        // primary key.
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.setLong("internalId", NomNomCoreUtils.getRandomLong());
                        }
                    })
                    .removePrimaryKey()
                    .addPrimaryKey("internalId");

            oldVersion++;
        }

        // The inner block repeats step 29's token setup and step 26's guarded additions, but only
        // when RealmUserToken is still absent. A file that reached this point through step 29 in
        // this call already has that class, so the inner block applies only to files stored at
        // version 30 without it.
        if (oldVersion == 30) {

            // minimumDeliveryOrder is checked before adding, since step 31 may add it too.
            if (!schema.get("RealmStore").hasField("minimumDeliveryOrder")) {
                schema.get("RealmStore")
                        .addField("minimumDeliveryOrder", double.class);
            }

            if (!schema.contains("RealmUserToken")) {
                if (!schema.get("RealmStore").hasField("customerFacingMessage")) {
                    schema.get("RealmStore")
                            .addField("customerFacingMessage", String.class);
                }
                if (!schema.get("RealmStore").hasField("storeOrderId")) {
                    schema.get("RealmStore")
                            .addField("storeOrderId", int.class);
                }

                if (!schema.get("RealmLoyaltyProgram").hasField("appDisclaimer")) {
                    schema.get("RealmLoyaltyProgram")
                            .addField("appDisclaimer", String.class);
                }
                if (!schema.get("RealmRecentOrder").hasField("isEditable")) {
                    schema.get("RealmRecentOrder")
                            .addField("isEditable", boolean.class);
                }
                if (!schema.get("RealmLoyaltyProgram").hasField("earningDisclaimer")) {
                    schema.get("RealmLoyaltyProgram")
                            .addField("earningDisclaimer", String.class);
                }

                if (!schema.contains("RealmAutoReload")) {
                    RealmObjectSchema autoReloadSchema = schema.create("RealmAutoReload");
                    autoReloadSchema.addField("threshold", double.class);
                    autoReloadSchema.addField("amount", double.class);
                    autoReloadSchema.addField("source", String.class);
                    autoReloadSchema.addField("startDate", Date.class);
                    autoReloadSchema.addField("endDate", Date.class);
                    autoReloadSchema.addField("active", boolean.class);
                    autoReloadSchema.addField("billingZip", String.class);

                    schema.get("RealmStoreValueCard")
                            .addRealmObjectField("autoReload", autoReloadSchema);
                }

                if (!schema.contains("RealmCreditCard")) {
                    RealmObjectSchema creditCardSchema = schema.create("RealmCreditCard");
                    creditCardSchema.addField("cardNumber", String.class, FieldAttribute.PRIMARY_KEY);
                    creditCardSchema.addField("cardSuffix", String.class);
                    creditCardSchema.addField("cardType", String.class);
                    creditCardSchema.addField("zip", String.class);
                    creditCardSchema.addField("description", String.class);
                    creditCardSchema.addField("saveOnFile", boolean.class);
                    creditCardSchema.addField("firstName", String.class);
                    creditCardSchema.addField("lastName", String.class);
                    creditCardSchema.addField("address1", String.class);
                    creditCardSchema.addField("address2", String.class);
                    creditCardSchema.addField("city", String.class);
                    creditCardSchema.addField("state", String.class);
                    creditCardSchema.addField("isDefault", boolean.class);
                    creditCardSchema.addField("expiryMonth", int.class);
                    creditCardSchema.addField("expiryYear", int.class);
                }

                if (!schema.get("RealmStoreValueCard").hasField("design")) {
                    schema.get("RealmStoreValueCard")
                            .addField("design", String.class);
                }

                if (!schema.contains("RealmPromotion")) {
                    schema.create("RealmPromotion")
                            .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                            .addField("title", String.class)
                            .addField("description", String.class)
                            .addField("foregroundImage", String.class)
                            .addField("backgroundImage", String.class)
                            .addField("ctaText", String.class)
                            .addField("ctaDestination", String.class)
                            .addField("placement", String.class);
                }

                // misc4 is normally added by step 27, so it is guarded here like the other step 26
                // repeats.
                if (!schema.get("RealmLoyaltyProgram").hasField("misc4")) {
                    schema.get("RealmLoyaltyProgram")
                            .addField("misc4", String.class);
                }

                // Created without a contains check, because the enclosing condition has already
                // established that the class is missing.
                RealmObjectSchema userTokenSchema = schema.create("RealmUserToken")
                        .addField("name", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("value", String.class);

                schema.get("RealmLoyaltyAccount")
                        .addField("goalPoints", int.class)
                        .addField("progressPoints", int.class);

                schema.get("RealmNewsItem")
                        .addField("title", String.class)
                        .addField("imageUrl", String.class);

                // Move the old auth token fields into the userTokens list
                final RealmObjectSchema userSchema = schema.get("RealmUser")
                        .addField("loyaltyAccountNumber", String.class)
                        .addRealmListField("userTokens", userTokenSchema);
                userSchema.transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        RealmList<DynamicRealmObject> userTokens = obj.getList("userTokens");

                        if (obj.hasField("oloAuthToken")) {
                            // create userToken
                            String oloAuthValue = obj.getString("oloAuthToken");
                            DynamicRealmObject userToken = obj.getDynamicRealm().createObject("RealmUserToken", "olo");
                            userToken.setString("value", oloAuthValue);
                            userTokens.add(userToken);
                        }

                        if (obj.hasField("punchhAuthToken")) {
                            // create userToken
                            String punchhAuthValue = obj.getString("punchhAuthToken");
                            DynamicRealmObject userToken = obj.getDynamicRealm().createObject("RealmUserToken", "punchh");
                            userToken.setString("value", punchhAuthValue);
                            userTokens.add(userToken);
                        }

                        userSchema.removeField("oloAuthToken");
                        userSchema.removeField("punchhAuthToken");
                    }
                });
            }

            // RealmCreditCard

            schema.get("RealmCreditCard")
                    .addField("expiration", String.class);

            oldVersion++;
        }

        // Re-applies, behind guards, the minimumDeliveryOrder, expiration and internalId changes
        // of steps 29 and 30, and adds timeMode. Each guard skips work already done earlier on the
        // same path.
        if (oldVersion == 31) {

            if (!schema.get("RealmStore").hasField("minimumDeliveryOrder")) {
                schema.get("RealmStore")
                        .addField("minimumDeliveryOrder", double.class);
            }

            if (!schema.get("RealmCreditCard").hasField("expiration")) {
                schema.get("RealmCreditCard")
                        .addField("expiration", String.class);
            }

            if (!schema.get("RealmRecentOrder").hasField("timeMode")) {
                schema.get("RealmRecentOrder")
                        .addField("timeMode", String.class);
            }

            // Generate random long primary key for BasketCustomFields
            RealmObjectSchema basketSchema = schema.get("RealmBasketCustomField");
            // The presence of internalId marks that the custom-field key swap already happened.
            // Running it again would try to add a second internalId column.
            if (!basketSchema.hasField("internalId")) {
                basketSchema.addField("internalId", long.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                                obj.setLong("internalId", NomNomCoreUtils.getRandomLong());
                            }
                        })
                        .removePrimaryKey()
                        .addPrimaryKey("internalId");
            }


            oldVersion++;
        }

        // Steps 32 through 35 add single columns. Steps 32 and 34 check for the field first, while
        // steps 33 and 35 add theirs unconditionally.
        if (oldVersion == 32) {
            if (!schema.get("RealmRecentOrder").hasField("oloId")) {
                schema.get("RealmRecentOrder")
                        .addField("oloId", String.class);
            }

            oldVersion++;
        }

        if (oldVersion == 33) {

            schema.get("RealmStore")
                    .addField("utcOffset", int.class);

            oldVersion++;
        }

        if (oldVersion == 34) {

            // getFieldNames().contains performs the same presence check as hasField does elsewhere
            // in this method.
            if (!schema.get("RealmRecentOrder").getFieldNames().contains("customerHandOffCharge")) {
                schema.get("RealmRecentOrder")
                        .addField("customerHandOffCharge", double.class);
            }

            oldVersion++;
        }

        if (oldVersion == 35) {
            schema.get("RealmUser")
                    .addField("fbSignUp", boolean.class)
                    .addField("googleSignUp", boolean.class);

            oldVersion++;
        }

        // Data step. Store addresses become shared rows with a string key, and order products and
        // choices get string primary keys. The two helpers work on separate classes; each one
        // reads all of its rows before deleting any.
        if (oldVersion == 36) {

            migrateStoreAddresses(realm, schema);

            migrateOrderProducts(realm, schema);


            oldVersion++;
        }

        if (oldVersion == 37) {

            // externalId is added without a check. The rest of this step checks first, so it also
            // works on schemas that already hold those parts.
            schema.get("RealmUser").addField("externalId", String.class);
            if (!schema.get("RealmBaseRedeemable").hasField("metaData")) {
                schema.get("RealmBaseRedeemable").addField("metaData", String.class);
            }
            if (!schema.get("Redeemable").hasField("metaData")) {
                schema.get("Redeemable").addField("metaData", String.class);
            }
            // Converts to double only while the column is still INTEGER. intToDouble reads each
            // value with getInt, so it is only applied to integer columns.
            if (schema.get("RealmLoyaltyTier").getFieldType("currencyEarned").equals(RealmFieldType.INTEGER)) {
                intToDouble(realm, "RealmLoyaltyTier", "currencyEarned", false);
            }
            // Kept in a local because three point columns on the same class are checked and
            // converted in turn.
            RealmObjectSchema accountSchema = schema.get("RealmLoyaltyAccount");
            if (accountSchema.getFieldType("lifetimePoints").equals(RealmFieldType.INTEGER)) {
                intToDouble(realm, "RealmLoyaltyAccount", "lifetimePoints", false);
            }
            if (accountSchema.getFieldType("pendingPoints").equals(RealmFieldType.INTEGER)) {
                intToDouble(realm, "RealmLoyaltyAccount", "pendingPoints", false);
            }
            if (accountSchema.getFieldType("redeemablePoints").equals(RealmFieldType.INTEGER)) {
                intToDouble(realm, "RealmLoyaltyAccount", "redeemablePoints", false);
            }
            if (!schema.get("RealmLoyaltyReward").hasField("metaData")) {
                schema.get("RealmLoyaltyReward").addField("metaData", String.class);
            }

            // Links recent orders to RealmDeliveryAddress; step 45 replaces this link with one to
            // RealmRecentOrderAddress.
            if (!schema.get("RealmRecentOrder").hasField("deliveryAddress")) {
                schema.get("RealmRecentOrder")
                        .addRealmObjectField("deliveryAddress", schema.get("RealmDeliveryAddress"));
            }
            if (!schema.get("RealmStore").hasField("crossStreet")) {
                schema.get("RealmStore").addField("crossStreet", String.class);
            }
            if (!schema.get("RealmStore").hasField("isAvailable")) {
                schema.get("RealmStore").addField("isAvailable", boolean.class);
            }
            if (!schema.get("RealmStore").hasField("availabilityMessage")) {
                schema.get("RealmStore").addField("availabilityMessage", String.class);
            }

            // Generate random long primary key for BasketCustomFields
            RealmObjectSchema basketSchema = schema.get("RealmBasketCustomField");
            // Third guarded copy of the custom-field key swap. Whichever of steps 29, 31 or 37
            // runs it first, the later guards skip it.
            if (!basketSchema.hasField("internalId")) {
                basketSchema
                        .addField("internalId", long.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                                obj.setLong("internalId", NomNomCoreUtils.getRandomLong());
                            }
                        })
                        .removePrimaryKey()
                        .addPrimaryKey("internalId");
            }

            oldVersion++;
        }

        // Steps 38 and 39 add one column each; the unavailableProducts list reuses the
        // RealmOrderProduct class.
        if (oldVersion == 38) {

            schema.get("RealmLoyaltyRedeemableReward")
                    .addField("metaData", String.class);

            oldVersion++;
        }

        if (oldVersion == 39) {

            if (!schema.get("RealmRecentOrder").hasField("unavailableProducts")) {
                schema.get("RealmRecentOrder")
                        .addRealmListField("unavailableProducts", schema.get("RealmOrderProduct"));
            }

            oldVersion++;
        }

        // Widens newsItemId to long and restores its primary key, the same way as step 28.
        if (oldVersion == 40) {
            intToLong(realm, "RealmNewsItem", "newsItemId", true);
            oldVersion++;
        }

        if (oldVersion == 41) {
            schema.get("RealmStore")
                    .addField("supportsManualFire", boolean.class);
            oldVersion++;
        }

        // Both updateTime columns are added here without a check; step 46 adds them again only if
        // they are missing.
        if (oldVersion == 42) {
            schema.get("RealmLoyaltyProgram")
                    .addField("updateTime", long.class);

            schema.get("RealmLoyaltyAccount")
                    .addField("updateTime", long.class);

            oldVersion++;
        }

        // Drops two columns from recent orders, but only when the file has them.
        if (oldVersion == 43) {

            // remove fields from RealmRecentOrder if present
            if (schema.get("RealmRecentOrder").hasField("orderNumber")) {
                schema.get("RealmRecentOrder").removeField("orderNumber");
            }
            if (schema.get("RealmRecentOrder").hasField("orderUnAvailableProducts")) {
                schema.get("RealmRecentOrder").removeField("orderUnAvailableProducts");
            }

            oldVersion++;
        }

        // RealmFee has no primary key, and each recent order gets a fees list of these rows.
        if (oldVersion == 44) {
            RealmObjectSchema feeSchema = schema.create("RealmFee")
                    .addField("amount", double.class)
                    .addField("description", String.class)
                    .addField("note", String.class);

            schema.get("RealmRecentOrder")
                    .addRealmListField("fees", feeSchema);

            oldVersion++;
        }

        // The whole address swap runs only when RealmRecentOrderAddress is missing. The old
        // deliveryAddress link must be removed before a field of the same name can be added
        // pointing at the new class, and existing orders start with no delivery address link after
        // the swap.
        if (oldVersion == 45) {
            if (!schema.contains("RealmRecentOrderAddress")) {
                schema.create("RealmRecentOrderAddress")
                        .addField("addressId", long.class)
                        .addField("building", String.class)
                        .addField("streetAddress", String.class)
                        .addField("city", String.class)
                        .addField("zipCode", String.class)
                        .addField("phoneNumber", String.class)
                        .addField("specialInstructions", String.class);

                if (schema.get("RealmRecentOrder").hasField("deliveryAddress")) {
                    schema.get("RealmRecentOrder").removeField("deliveryAddress");
                }

                schema.get("RealmRecentOrder")
                        .addRealmObjectField("deliveryAddress", schema.get("RealmRecentOrderAddress"));
            }

            if (!schema.get("RealmStore").hasField("canPickup")) {
                schema.get("RealmStore")
                        .addField("canPickup", boolean.class);
            }

            oldVersion++;
        }

        // Steps 46 and 47 add columns only if missing, so they pass on files where steps 42 or
        // earlier already added them.
        if (oldVersion == 46) {
            if (!schema.get("RealmLoyaltyProgram").hasField("updateTime")) {
                schema.get("RealmLoyaltyProgram")
                        .addField("updateTime", long.class);
            }

            if (!schema.get("RealmLoyaltyAccount").hasField("updateTime")) {
                schema.get("RealmLoyaltyAccount")
                        .addField("updateTime", long.class);
            }

            oldVersion++;
        }

        if (oldVersion == 47) {
            if (!schema.get("RealmStore").hasField("slug")) {
                schema.get("RealmStore").addField("slug", String.class);
            }

            oldVersion++;
        }

        // Last step in the chain. Coupons are keyed by code through addPrimaryKey after the fields
        // exist, and rich-message calls to action gain userSurveyId.
        if (oldVersion == 48) {
            schema.create("RealmCoupon")
                    .addField("code", String.class)
                    .addField("name", String.class)
                    .addField("imageUrl", String.class)
                    .addField("description", String.class)
                    .addPrimaryKey("code");

            schema.get("RealmRichMessageCta")
                    .addField("userSurveyId", String.class);

        }

    }

    /**
     * Changes an int column to double in place. Preconditions: the class exists, fieldName is an
     * integer column, and the class has no field named tmp. The method adds tmp, copies each row's
     * int into it, drops the original, renames tmp to the original name, and adds the key back
     * when isPrimaryKey is true. For example, lifetimePoints of 120 becomes 120.0 under the same
     * name.
     */
    public void intToDouble(DynamicRealm realm, String realmObject, final String fieldName, boolean isPrimaryKey) {
        final RealmObjectSchema schema = realm.getSchema().get(realmObject);
        schema.addField("tmp", double.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        // The transform visits every row of the class before removeField runs, so
                        // each value is copied before its column disappears.
                        obj.setDouble("tmp", obj.getInt(fieldName));
                    }
                })
                .removeField(fieldName);
        // Renaming comes before addPrimaryKey, which looks the field up by its final name.
        if (isPrimaryKey) {
            schema.renameField("tmp", fieldName).addPrimaryKey(fieldName);
        } else {
            schema.renameField("tmp", fieldName);
        }
    }

    /**
     * Same temp-column swap as intToDouble, with a long target. Values keep their numbers, so a
     * storeId of 512 reads 512 as a long afterwards. Callers pass isPrimaryKey true for key
     * columns so the key is restored on the renamed column.
     */
    public void intToLong(DynamicRealm realm, String realmObject, final String fieldName, boolean isPrimaryKey) {
        final RealmObjectSchema schema = realm.getSchema().get(realmObject);
        schema.addField( "tmp", long.class )
                .transform( new RealmObjectSchema.Function() {
                    @Override
                    public void apply( DynamicRealmObject obj ) {
                        // getInt returns the value as an int, and setLong widens it. Every
                        // existing value fits, because the column held ints.
                        obj.setLong("tmp", obj.getInt(fieldName));
                    }
                } )
                .removeField( fieldName );
        if(isPrimaryKey) {
            schema.renameField( "tmp", fieldName ).addPrimaryKey(fieldName);
        } else {
            schema.renameField( "tmp", fieldName );
        }
    }

    // Move Addresses from Store to be their own object
    // Matches on street and city
    private void migrateStoreAddresses(DynamicRealm realm, RealmSchema schema) {
        // Reads every store and its linked address into plain Store and Address objects first. The
        // address rows are deleted below, after which the stores' links no longer reach that data.
        RealmResults<DynamicRealmObject> storeList = realm.where("RealmStore").findAll();
        List<Store> stores = new ArrayList<>();
        for (DynamicRealmObject realmStore : storeList) {

            // realmAddress is used without a null check, so each store is expected to have a
            // linked address at this point.
            DynamicRealmObject realmAddress = realmStore.getObject("address");

            Store store = new Store();
            store.setStoreId(realmStore.getInt("storeId"));
            store.setAddress(new Address(
                    realmAddress.getString("street"),
                    realmAddress.getString("street2"),
                    realmAddress.getString("city"),
                    realmAddress.getString("state"),
                    realmAddress.getString("zip"),
                    realmAddress.getString("country")
            ));

            stores.add(store);
        }

        // Delete Addresses that may or may not already exist in database
        realm.where("RealmAddress").findAll().deleteAllFromRealm();

        // Add a primary key to addresses
        schema.get("RealmAddress").addField("storeAddressId", String.class, FieldAttribute.PRIMARY_KEY);

        // Second pass: each captured store reuses or creates an address keyed by street followed
        // by city. Two stores at street "1 A St" in city "Town" both resolve to the single row
        // keyed "1 A StTown", so duplicate addresses collapse into one.
        for (Store store : stores) {

            // The store row is found again by storeId, the value captured in the first pass.
            DynamicRealmObject realmStore = realm.where("RealmStore")
                    .equalTo("storeId", store.getStoreId())
                    .findFirst();

            Address address = store.getAddress();
            // Looking the key up first means each street-and-city key is created once, even when
            // several stores share it.
            DynamicRealmObject realmAddress = realm.where("RealmAddress")
                    .equalTo("storeAddressId", address.getStreet() + address.getCity())
                    .findFirst();

            if (realmAddress == null) {
                realmAddress = realm.createObject("RealmAddress", address.getStreet() + address.getCity());
                realmAddress.setString("street", address.getStreet() );
                realmAddress.setString("street2",address.getStreet2());
                realmAddress.setString("city",address.getCity());
                realmAddress.setString("state",address.getState());
                realmAddress.setString("zip",address.getZip());
                realmAddress.setString("country",address.getCountry());
            }

            // Re-links the store to its address, replacing the link cleared when the old address
            // rows were deleted.
            realmStore.setObject("address", realmAddress);
        }
    }

    // Rebuilds RealmOrderProduct and RealmOrderChoice with primary keys
    // OrderChoice primary key is name + quantity
    private void migrateOrderProducts(DynamicRealm realm, RealmSchema schema) {
        // Copies every product and its choices into plain objects, dropping duplicates. It then
        // empties both tables, adds string primary keys, and recreates the rows from the copies.
        RealmResults<DynamicRealmObject> realmOrderProducts = realm.where("RealmOrderProduct").findAll();

        ArrayList<OrderProduct> orderProducts = new ArrayList<>();

        for (DynamicRealmObject orderProduct : realmOrderProducts) {
            ArrayList<OrderChoice> choices = new ArrayList<>();
            RealmList<DynamicRealmObject> rChoices = orderProduct.getList("choices");
            for (DynamicRealmObject rChoice : rChoices) {
                choices.add(new OrderChoice(rChoice.getString("name"), rChoice.getInt("quantity")));
            }

            OrderProduct orderProduct1 = new OrderProduct(
                    orderProduct.getString("name"),
                    orderProduct.getInt("quantity"),
                    orderProduct.getDouble("totalCost"),
                    orderProduct.getString("specialInstructions"),
                    choices
            );

            // contains compares with OrderProduct's equals, so products that compare equal are
            // rebuilt as a single row.
            if ( !orderProducts.contains(orderProduct1)) {
                orderProducts.add( orderProduct1 );
            }

        }

        // Rows are removed only after every value has been copied into orderProducts.
        realmOrderProducts.deleteAllFromRealm();

        // Choice rows are deleted separately, because deleting products does not remove the
        // objects their choice lists point at.
        realm.where("RealmOrderChoice").findAll().deleteAllFromRealm();

        // Add primary key to OrderChoice for future copy actions
        RealmObjectSchema orderChoiceSchema = schema.get("RealmOrderChoice");
        // Both tables are empty when their key columns are added, so no existing row needs a key
        // value.
        orderChoiceSchema.addField("orderChoiceId", String.class, FieldAttribute.PRIMARY_KEY);

        // Add primary key to OrderProduct for future copy actions
        RealmObjectSchema orderProductSchema = schema.get("RealmOrderProduct");
        orderProductSchema.addField("orderProductId", String.class, FieldAttribute.PRIMARY_KEY);

        // Maps each choice key to the row created for it during this rebuild. A choice shared by
        // several products is therefore created once and linked from each.
        HashMap<String, DynamicRealmObject> hashMap = new HashMap<>();

        // Rebuilding RealmOrderProduct and RealmOrderChoice tables
        for (OrderProduct orderProduct : orderProducts) {

            // Create a unique primary key for order product
            DynamicRealmObject rOrderProduct = realm.createObject("RealmOrderProduct", RealmOrderProduct.getPrimaryKey(orderProduct));
            rOrderProduct.setString("name", orderProduct.getName());
            rOrderProduct.setInt("quantity", orderProduct.quantity);
            rOrderProduct.setDouble("totalCost",orderProduct.totalCost);
            rOrderProduct.setString("specialInstructions",orderProduct.specialInstructions);
            // A new unmanaged list is filled with managed choice rows and then assigned to the
            // product with setList.
            RealmList<DynamicRealmObject> choices = new RealmList<>();
            for (OrderChoice orderChoice : orderProduct.choices) {
                // Build the orderChoice primary key from the choice name and quantity
                String orderId = orderChoice.name + String.valueOf(orderChoice.quantity);
                // Key example: choice "Cheese" with quantity 2 gives "Cheese2". The same
                // concatenation is built again for createObject below, so the map key and the
                // row's primary key match.
                DynamicRealmObject rOrderChoice = hashMap.get(orderId);
                if (rOrderChoice == null) {

                    rOrderChoice = realm.createObject("RealmOrderChoice", orderChoice.name + orderChoice.quantity);

                    rOrderChoice.setString("name",orderChoice.name);
                    rOrderChoice.setInt("quantity",orderChoice.quantity);

                    hashMap.put(orderId, rOrderChoice);
                }

                choices.add(rOrderChoice);
            }

            // Assigned after the loop, linking the product to its choices in the same order as the
            // original list.
            rOrderProduct.setList("choices", choices);
        }
    }


    /**
     * Any RealmMigrationHandler equals any other, so configurations built with separate handler
     * instances compare equal.
     */
    @Override
    public boolean equals(Object o) {
        return (o instanceof RealmMigrationHandler);
    }

    /**
     * A fixed hash keeps hashCode consistent with equals, which treats every instance as equal.
     */
    @Override
    public int hashCode() {
        return 37;
    }
}
