/*
 * Routes Realm operations on 41 model types to the static methods of each type's proxy class. Each
 * dispatch method gets a model class, either passed in or read from an object, and compares it
 * against the 41 classes in one fixed order. On a match it calls the same-named static method on
 * that class's proxy; a class that matches none ends in the exception from
 * getMissingProxyClassException. MODEL_CLASSES is the only shared state and cannot change after
 * class initialization. newInstance passes its arguments to the proxy constructor through a
 * thread-local context that it sets and then clears. The collection insert methods route every
 * element by the class of the first element.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Marks this mediator as a Realm module. Every dispatch chain below tests the 41 classes in the
 * same order. A new model class therefore has to go into MODEL_CLASSES, into every chain and into
 * the schema map together: chains that lack it throw for that class, and the schema map leaves it
 * out without any error.
 */
@io.realm.annotations.RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Read-only set of the 41 model classes this mediator handles. It is built once in the static
     * block below, and getModelClasses returns it as is, so every caller shares this one instance.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity of 41 equals the number of adds that follow. HashSet rounds it up to a
        // 64-bucket table, and the 0.75 load factor allows 48 entries before a resize, so all 41
        // fit without rehashing.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(41);
        // A HashSet does not keep insertion order, so nothing may rely on getModelClasses
        // returning the classes in this sequence. The dispatch chains below, by contrast, test in
        // a fixed written order.
        modelClasses.add(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFavoriteOrder.class);
        modelClasses.add(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUserToken.class);
        modelClasses.add(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedemption.class);
        // RealmStringGroup and RealmString are added as two separate entries. Membership is by
        // exact Class object, so one never stands in for the other.
        modelClasses.add(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStringGroup.class);
        modelClasses.add(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentProduct.class);
        modelClasses.add(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount.class);
        modelClasses.add(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyReward.class);
        modelClasses.add(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmSurveyQuestion.class);
        modelClasses.add(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrderAddress.class);
        modelClasses.add(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderChoice.class);
        modelClasses.add(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessage.class);
        modelClasses.add(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTransaction.class);
        modelClasses.add(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderProduct.class);
        modelClasses.add(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedeemableReward.class);
        // Adding a class that is already present leaves the set at the same size. The count of 41
        // holds only because every add here names a different class.
        modelClasses.add(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUser.class);
        modelClasses.add(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmAutoReload.class);
        modelClasses.add(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUserRelation.class);
        modelClasses.add(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmSearchedLocation.class);
        modelClasses.add(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardInvite.class);
        modelClasses.add(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyProgram.class);
        modelClasses.add(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmNewsItem.class);
        modelClasses.add(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardDesign.class);
        modelClasses.add(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFee.class);
        modelClasses.add(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCreditCard.class);
        modelClasses.add(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmDeliveryAddress.class);
        modelClasses.add(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCard.class);
        modelClasses.add(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageHeroContent.class);
        modelClasses.add(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCoupon.class);
        // RealmBaseRedeemable and Redeemable (added last) are separate entries. Set membership and
        // every dispatch branch compare exact Class objects, so each needs its own entry and its
        // own branch.
        modelClasses.add(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBaseRedeemable.class);
        modelClasses.add(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmAddress.class);
        modelClasses.add(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBasketCustomField.class);
        modelClasses.add(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStartEndTime.class);
        modelClasses.add(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmPromotion.class);
        modelClasses.add(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStore.class);
        modelClasses.add(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStorePendingValueCard.class);
        modelClasses.add(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageCta.class);
        modelClasses.add(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmString.class);
        modelClasses.add(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTier.class);
        modelClasses.add(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreSchedule.class);
        modelClasses.add(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrder.class);
        // This is the only listed class outside the RealmModels subpackage. The set and the
        // dispatch chains compare Class identity, not package, so its location does not change how
        // it is handled.
        modelClasses.add(com.seltatix.NomNomCoreSDK.Models.Redeemable.class);
        // Only the unmodifiable view escapes the static block, and the local modelClasses
        // reference goes out of scope with it, so no code can change the set after initialization.
        // Any add or remove through the view throws UnsupportedOperationException.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Hands obj to the copyOrUpdate of the proxy for obj's model type, passing the update flag
     * unchanged, and returns the proxy's result cast to E. The cache maps source objects to the
     * proxies already produced. It is the caller's map, passed on as is, so entries the proxy adds
     * stay visible after the call returns.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A managed object is an instance of a proxy subclass, so its superclass is the model
        // class; an unmanaged object already has the model class. For example, a managed RealmUser
        // is a RealmUserRealmProxy whose superclass is RealmUser, and an unmanaged RealmUser is
        // RealmUser itself, so both match the RealmUser branch. An unmanaged instance of a
        // subclass of RealmUser matches no branch.
        Class clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        // Branches are tested top to bottom and the first equal class wins. Reaching branch k
        // costs k Class.equals calls: RealmFavoriteOrder is found after 1 and Redeemable after 41.
        // An unlisted class makes all 41 comparisons before the throw.
        if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFavoriteOrder.class)) {
            // Once clazz has matched, obj is that class or a proxy subclass of it, so the argument
            // cast holds. clazz.cast then checks the proxy's return value at run time, throwing
            // ClassCastException if it is not a RealmFavoriteOrder, before the unchecked cast to
            // E.
            return (E) clazz.cast(io.realm.RealmFavoriteOrderRealmProxy.copyOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFavoriteOrder) obj, update, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUserToken.class)) {
            // Second in the chain, so a RealmUserToken costs two equals calls. Every return in
            // this chain has the same shape: the argument is cast down, the proxy is called, and
            // the result is checked with clazz.cast.
            return (E) clazz.cast(io.realm.RealmUserTokenRealmProxy.copyOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUserToken) obj, update, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedemption.class)) {
            return (E) clazz.cast(io.realm.RealmLoyaltyRedemptionRealmProxy.copyOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedemption) obj, update, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStringGroup.class)) {
            // RealmStringGroup and RealmString (branch 37) are different classes. Class.equals
            // does no name or prefix matching, so a RealmString never lands in this branch.
            return (E) clazz.cast(io.realm.RealmStringGroupRealmProxy.copyOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStringGroup) obj, update, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentProduct.class)) {
            return (E) clazz.cast(io.realm.RealmRecentProductRealmProxy.copyOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentProduct) obj, update, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount.class)) {
            return (E) clazz.cast(io.realm.RealmLoyaltyAccountRealmProxy.copyOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount) obj, update, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyReward.class)) {
            // RealmLoyaltyReward (branch 7) and RealmLoyaltyRedeemableReward (branch 14) are
            // separate classes with separate proxies. A redeemable reward passes this test without
            // matching and goes on down the chain.
            return (E) clazz.cast(io.realm.RealmLoyaltyRewardRealmProxy.copyOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyReward) obj, update, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmSurveyQuestion.class)) {
            return (E) clazz.cast(io.realm.RealmSurveyQuestionRealmProxy.copyOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmSurveyQuestion) obj, update, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrderAddress.class)) {
            return (E) clazz.cast(io.realm.RealmRecentOrderAddressRealmProxy.copyOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrderAddress) obj, update, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderChoice.class)) {
            return (E) clazz.cast(io.realm.RealmOrderChoiceRealmProxy.copyOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderChoice) obj, update, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessage.class)) {
            // RealmRichMessage matches only itself. RealmRichMessageHeroContent (branch 27) and
            // RealmRichMessageCta (branch 36) each reach their own proxies further down, even
            // though the names share a prefix.
            return (E) clazz.cast(io.realm.RealmRichMessageRealmProxy.copyOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessage) obj, update, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTransaction.class)) {
            return (E) clazz.cast(io.realm.RealmLoyaltyTransactionRealmProxy.copyOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTransaction) obj, update, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderProduct.class)) {
            return (E) clazz.cast(io.realm.RealmOrderProductRealmProxy.copyOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderProduct) obj, update, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedeemableReward.class)) {
            // Branch 14. It is reached only after the RealmLoyaltyReward test has failed, and the
            // two tests never overlap because each compares exact Class objects.
            return (E) clazz.cast(io.realm.RealmLoyaltyRedeemableRewardRealmProxy.copyOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedeemableReward) obj, update, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUser.class)) {
            // RealmUser is branch 15, so a copy of a user costs 15 equals calls before the proxy
            // call. The cache map is passed down so the proxy can record and reuse proxies it
            // creates during the call.
            return (E) clazz.cast(io.realm.RealmUserRealmProxy.copyOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUser) obj, update, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmAutoReload.class)) {
            return (E) clazz.cast(io.realm.RealmAutoReloadRealmProxy.copyOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmAutoReload) obj, update, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUserRelation.class)) {
            return (E) clazz.cast(io.realm.RealmUserRelationRealmProxy.copyOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUserRelation) obj, update, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmSearchedLocation.class)) {
            return (E) clazz.cast(io.realm.RealmSearchedLocationRealmProxy.copyOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmSearchedLocation) obj, update, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardInvite.class)) {
            return (E) clazz.cast(io.realm.RealmStoreValueCardInviteRealmProxy.copyOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardInvite) obj, update, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyProgram.class)) {
            return (E) clazz.cast(io.realm.RealmLoyaltyProgramRealmProxy.copyOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyProgram) obj, update, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmNewsItem.class)) {
            return (E) clazz.cast(io.realm.RealmNewsItemRealmProxy.copyOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmNewsItem) obj, update, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardDesign.class)) {
            return (E) clazz.cast(io.realm.RealmStoreValueCardDesignRealmProxy.copyOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardDesign) obj, update, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFee.class)) {
            return (E) clazz.cast(io.realm.RealmFeeRealmProxy.copyOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFee) obj, update, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCreditCard.class)) {
            return (E) clazz.cast(io.realm.RealmCreditCardRealmProxy.copyOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCreditCard) obj, update, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmDeliveryAddress.class)) {
            return (E) clazz.cast(io.realm.RealmDeliveryAddressRealmProxy.copyOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmDeliveryAddress) obj, update, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCard.class)) {
            // RealmStoreValueCard (branch 26) is distinct from RealmStoreValueCardInvite (19),
            // RealmStoreValueCardDesign (22) and RealmStorePendingValueCard (35). Each of the four
            // has its own proxy, and none falls through to another's branch.
            return (E) clazz.cast(io.realm.RealmStoreValueCardRealmProxy.copyOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCard) obj, update, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageHeroContent.class)) {
            return (E) clazz.cast(io.realm.RealmRichMessageHeroContentRealmProxy.copyOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageHeroContent) obj, update, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCoupon.class)) {
            return (E) clazz.cast(io.realm.RealmCouponRealmProxy.copyOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCoupon) obj, update, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBaseRedeemable.class)) {
            // RealmBaseRedeemable (branch 29) and Redeemable (branch 41) are routed independently.
            // An object whose resolved class is Redeemable does not stop here.
            return (E) clazz.cast(io.realm.RealmBaseRedeemableRealmProxy.copyOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBaseRedeemable) obj, update, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmAddress.class)) {
            // RealmAddress matches only itself. RealmDeliveryAddress (branch 25) and
            // RealmRecentOrderAddress (branch 9) have separate proxies, and a subclass of
            // RealmAddress would not match this branch.
            return (E) clazz.cast(io.realm.RealmAddressRealmProxy.copyOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmAddress) obj, update, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBasketCustomField.class)) {
            return (E) clazz.cast(io.realm.RealmBasketCustomFieldRealmProxy.copyOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBasketCustomField) obj, update, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStartEndTime.class)) {
            return (E) clazz.cast(io.realm.RealmStartEndTimeRealmProxy.copyOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStartEndTime) obj, update, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmPromotion.class)) {
            return (E) clazz.cast(io.realm.RealmPromotionRealmProxy.copyOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmPromotion) obj, update, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStore.class)) {
            // RealmStore is branch 34: 33 comparisons fail before this one succeeds. A subclass of
            // RealmStore would also fail this test, because Class.equals is exact.
            return (E) clazz.cast(io.realm.RealmStoreRealmProxy.copyOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStore) obj, update, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStorePendingValueCard.class)) {
            return (E) clazz.cast(io.realm.RealmStorePendingValueCardRealmProxy.copyOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStorePendingValueCard) obj, update, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageCta.class)) {
            return (E) clazz.cast(io.realm.RealmRichMessageCtaRealmProxy.copyOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageCta) obj, update, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmString.class)) {
            // RealmString is branch 37, well after RealmStringGroup at branch 4. Order does not
            // affect which branch matches, only how many comparisons run first.
            return (E) clazz.cast(io.realm.RealmStringRealmProxy.copyOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmString) obj, update, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTier.class)) {
            return (E) clazz.cast(io.realm.RealmLoyaltyTierRealmProxy.copyOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTier) obj, update, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreSchedule.class)) {
            return (E) clazz.cast(io.realm.RealmStoreScheduleRealmProxy.copyOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreSchedule) obj, update, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrder.class)) {
            return (E) clazz.cast(io.realm.RealmRecentOrderRealmProxy.copyOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrder) obj, update, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.Redeemable.class)) {
            // Redeemable is the last branch, so matching it takes all 41 comparisons.
            return (E) clazz.cast(io.realm.RedeemableRealmProxy.copyOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.Redeemable) obj, update, cache));
        } else {
            // Reached only when the resolved class matched none of the 41 classes, for example a
            // RealmModel type that is not in MODEL_CLASSES. No proxy method has been called at
            // this point, so the realm was not touched by this call.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the column metadata for one model class, built from schemaInfo by that class's
     * proxy. Unlike copyOrUpdate, the class is passed in directly, so there is no proxy
     * unwrapping, and the inherited checkClass runs before any comparison.
     */
    @SuppressWarnings("cast")
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Runs before the chain, so any argument checkClass rejects fails here rather than at the
        // throw at the end of the chain.
        checkClass(clazz);

        // clazz must be the model class itself. Passing a proxy class such as RealmFeeRealmProxy
        // matches no branch, because equals compares exact Class objects.
        if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFavoriteOrder.class)) {
            // schemaInfo is passed unchanged, so one instance can serve this call for every model
            // class. The returned ColumnInfo comes straight from the proxy, with no cast or check.
            return io.realm.RealmFavoriteOrderRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUserToken.class)) {
            return io.realm.RealmUserTokenRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedemption.class)) {
            return io.realm.RealmLoyaltyRedemptionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStringGroup.class)) {
            return io.realm.RealmStringGroupRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentProduct.class)) {
            return io.realm.RealmRecentProductRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount.class)) {
            return io.realm.RealmLoyaltyAccountRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyReward.class)) {
            return io.realm.RealmLoyaltyRewardRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmSurveyQuestion.class)) {
            return io.realm.RealmSurveyQuestionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrderAddress.class)) {
            return io.realm.RealmRecentOrderAddressRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderChoice.class)) {
            return io.realm.RealmOrderChoiceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessage.class)) {
            return io.realm.RealmRichMessageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTransaction.class)) {
            return io.realm.RealmLoyaltyTransactionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderProduct.class)) {
            return io.realm.RealmOrderProductRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedeemableReward.class)) {
            return io.realm.RealmLoyaltyRedeemableRewardRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUser.class)) {
            // Branch 15 of 41. The ColumnInfo returned for RealmUser is whatever
            // RealmUserRealmProxy builds from the given schemaInfo.
            return io.realm.RealmUserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmAutoReload.class)) {
            return io.realm.RealmAutoReloadRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUserRelation.class)) {
            return io.realm.RealmUserRelationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmSearchedLocation.class)) {
            return io.realm.RealmSearchedLocationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardInvite.class)) {
            return io.realm.RealmStoreValueCardInviteRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyProgram.class)) {
            return io.realm.RealmLoyaltyProgramRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmNewsItem.class)) {
            return io.realm.RealmNewsItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardDesign.class)) {
            return io.realm.RealmStoreValueCardDesignRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFee.class)) {
            return io.realm.RealmFeeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCreditCard.class)) {
            return io.realm.RealmCreditCardRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmDeliveryAddress.class)) {
            return io.realm.RealmDeliveryAddressRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCard.class)) {
            return io.realm.RealmStoreValueCardRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageHeroContent.class)) {
            return io.realm.RealmRichMessageHeroContentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCoupon.class)) {
            return io.realm.RealmCouponRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBaseRedeemable.class)) {
            return io.realm.RealmBaseRedeemableRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmAddress.class)) {
            return io.realm.RealmAddressRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBasketCustomField.class)) {
            return io.realm.RealmBasketCustomFieldRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStartEndTime.class)) {
            return io.realm.RealmStartEndTimeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmPromotion.class)) {
            return io.realm.RealmPromotionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStore.class)) {
            // RealmStore is matched on the 34th test. RealmStoreValueCard,
            // RealmStorePendingValueCard and RealmStoreSchedule get their column info from their
            // own proxies.
            return io.realm.RealmStoreRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStorePendingValueCard.class)) {
            return io.realm.RealmStorePendingValueCardRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageCta.class)) {
            return io.realm.RealmRichMessageCtaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmString.class)) {
            // Branch 37. RealmString and RealmStringGroup produce separate ColumnInfo objects
            // because they go to different proxies.
            return io.realm.RealmStringRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTier.class)) {
            return io.realm.RealmLoyaltyTierRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreSchedule.class)) {
            return io.realm.RealmStoreScheduleRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrder.class)) {
            return io.realm.RealmRecentOrderRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.Redeemable.class)) {
            // The final branch. After this, only the throw remains for an unlisted class.
            return io.realm.RedeemableRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Thrown after checkClass has passed but no branch matched, which means clazz is not
            // one of the 41 model classes handled here.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Hands detached-copy creation to the proxy for realmObject's model class. It passes 0 as the
     * depth of this top-level object, maxDepth unchanged as the limit, and the caller's cache so
     * that every step of the copy shares the same map.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // clazz comes from getSuperclass with no instanceof test, so a branch matches only when
        // realmObject is a proxy instance. The superclass of an unmanaged RealmFee is whatever
        // RealmFee extends, not RealmFee, so it does not reach the RealmFee branch.
        if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFavoriteOrder.class)) {
            // The literal 0 is the depth given for the object passed in, and maxDepth is passed
            // through as given. The result is checked with clazz.cast before it is returned as E.
            return (E) clazz.cast(io.realm.RealmFavoriteOrderRealmProxy.createDetachedCopy((com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFavoriteOrder) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUserToken.class)) {
            return (E) clazz.cast(io.realm.RealmUserTokenRealmProxy.createDetachedCopy((com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUserToken) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedemption.class)) {
            return (E) clazz.cast(io.realm.RealmLoyaltyRedemptionRealmProxy.createDetachedCopy((com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedemption) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStringGroup.class)) {
            return (E) clazz.cast(io.realm.RealmStringGroupRealmProxy.createDetachedCopy((com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStringGroup) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentProduct.class)) {
            return (E) clazz.cast(io.realm.RealmRecentProductRealmProxy.createDetachedCopy((com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentProduct) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount.class)) {
            return (E) clazz.cast(io.realm.RealmLoyaltyAccountRealmProxy.createDetachedCopy((com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyReward.class)) {
            return (E) clazz.cast(io.realm.RealmLoyaltyRewardRealmProxy.createDetachedCopy((com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyReward) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmSurveyQuestion.class)) {
            return (E) clazz.cast(io.realm.RealmSurveyQuestionRealmProxy.createDetachedCopy((com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmSurveyQuestion) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrderAddress.class)) {
            return (E) clazz.cast(io.realm.RealmRecentOrderAddressRealmProxy.createDetachedCopy((com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrderAddress) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderChoice.class)) {
            return (E) clazz.cast(io.realm.RealmOrderChoiceRealmProxy.createDetachedCopy((com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderChoice) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessage.class)) {
            return (E) clazz.cast(io.realm.RealmRichMessageRealmProxy.createDetachedCopy((com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTransaction.class)) {
            return (E) clazz.cast(io.realm.RealmLoyaltyTransactionRealmProxy.createDetachedCopy((com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTransaction) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderProduct.class)) {
            return (E) clazz.cast(io.realm.RealmOrderProductRealmProxy.createDetachedCopy((com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderProduct) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedeemableReward.class)) {
            return (E) clazz.cast(io.realm.RealmLoyaltyRedeemableRewardRealmProxy.createDetachedCopy((com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedeemableReward) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUser.class)) {
            // A managed RealmUser has class RealmUserRealmProxy, whose superclass is RealmUser, so
            // it is matched here on the 15th comparison and copied by RealmUserRealmProxy.
            return (E) clazz.cast(io.realm.RealmUserRealmProxy.createDetachedCopy((com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUser) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmAutoReload.class)) {
            return (E) clazz.cast(io.realm.RealmAutoReloadRealmProxy.createDetachedCopy((com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmAutoReload) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUserRelation.class)) {
            return (E) clazz.cast(io.realm.RealmUserRelationRealmProxy.createDetachedCopy((com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUserRelation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmSearchedLocation.class)) {
            return (E) clazz.cast(io.realm.RealmSearchedLocationRealmProxy.createDetachedCopy((com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmSearchedLocation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardInvite.class)) {
            return (E) clazz.cast(io.realm.RealmStoreValueCardInviteRealmProxy.createDetachedCopy((com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardInvite) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyProgram.class)) {
            return (E) clazz.cast(io.realm.RealmLoyaltyProgramRealmProxy.createDetachedCopy((com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyProgram) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmNewsItem.class)) {
            return (E) clazz.cast(io.realm.RealmNewsItemRealmProxy.createDetachedCopy((com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmNewsItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardDesign.class)) {
            return (E) clazz.cast(io.realm.RealmStoreValueCardDesignRealmProxy.createDetachedCopy((com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardDesign) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFee.class)) {
            return (E) clazz.cast(io.realm.RealmFeeRealmProxy.createDetachedCopy((com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFee) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCreditCard.class)) {
            return (E) clazz.cast(io.realm.RealmCreditCardRealmProxy.createDetachedCopy((com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCreditCard) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmDeliveryAddress.class)) {
            return (E) clazz.cast(io.realm.RealmDeliveryAddressRealmProxy.createDetachedCopy((com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmDeliveryAddress) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCard.class)) {
            return (E) clazz.cast(io.realm.RealmStoreValueCardRealmProxy.createDetachedCopy((com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCard) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageHeroContent.class)) {
            return (E) clazz.cast(io.realm.RealmRichMessageHeroContentRealmProxy.createDetachedCopy((com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageHeroContent) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCoupon.class)) {
            return (E) clazz.cast(io.realm.RealmCouponRealmProxy.createDetachedCopy((com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCoupon) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBaseRedeemable.class)) {
            // Exact-class routing applies here too: a proxy whose superclass is
            // RealmBaseRedeemable ends here, while a proxy of Redeemable goes on to branch 41.
            return (E) clazz.cast(io.realm.RealmBaseRedeemableRealmProxy.createDetachedCopy((com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBaseRedeemable) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmAddress.class)) {
            return (E) clazz.cast(io.realm.RealmAddressRealmProxy.createDetachedCopy((com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmAddress) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBasketCustomField.class)) {
            return (E) clazz.cast(io.realm.RealmBasketCustomFieldRealmProxy.createDetachedCopy((com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBasketCustomField) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStartEndTime.class)) {
            return (E) clazz.cast(io.realm.RealmStartEndTimeRealmProxy.createDetachedCopy((com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStartEndTime) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmPromotion.class)) {
            return (E) clazz.cast(io.realm.RealmPromotionRealmProxy.createDetachedCopy((com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmPromotion) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStore.class)) {
            // Branch 34. Because clazz was taken from the superclass, only a RealmStore proxy
            // instance reaches this call.
            return (E) clazz.cast(io.realm.RealmStoreRealmProxy.createDetachedCopy((com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStore) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStorePendingValueCard.class)) {
            return (E) clazz.cast(io.realm.RealmStorePendingValueCardRealmProxy.createDetachedCopy((com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStorePendingValueCard) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageCta.class)) {
            return (E) clazz.cast(io.realm.RealmRichMessageCtaRealmProxy.createDetachedCopy((com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageCta) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmString.class)) {
            // RealmString proxies land here on the 37th test. RealmStringGroup proxies have
            // already matched at branch 4.
            return (E) clazz.cast(io.realm.RealmStringRealmProxy.createDetachedCopy((com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmString) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTier.class)) {
            return (E) clazz.cast(io.realm.RealmLoyaltyTierRealmProxy.createDetachedCopy((com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTier) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreSchedule.class)) {
            return (E) clazz.cast(io.realm.RealmStoreScheduleRealmProxy.createDetachedCopy((com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreSchedule) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrder.class)) {
            return (E) clazz.cast(io.realm.RealmRecentOrderRealmProxy.createDetachedCopy((com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrder) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.Redeemable.class)) {
            // The last branch. The same cache map travels into this proxy as into every other
            // branch, so the map the caller passed ends up holding the entries the proxy records.
            return (E) clazz.cast(io.realm.RedeemableRealmProxy.createDetachedCopy((com.seltatix.NomNomCoreSDK.Models.Redeemable) realmObject, 0, maxDepth, cache));
        } else {
            // Thrown when the superclass of realmObject is not one of the 41 model classes. This
            // includes an unmanaged model instance, whose superclass is the type its model class
            // extends.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates or updates one object of clazz from a JSONObject through that class's proxy, passing
     * the update flag unchanged. A JSONException from the proxy reaches the caller unchanged,
     * since this method catches nothing.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The class comes from the caller, not from an object, so there is no proxy unwrapping;
        // checkClass runs before any comparison.
        checkClass(clazz);

        // clazz has to be the model class itself. A proxy class or a subclass of a model class
        // passes no test and ends at the throw.
        if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFavoriteOrder.class)) {
            // The proxy receives the realm, the JSON object and the update flag. Its return value
            // is checked with clazz.cast, so a result that is not a RealmFavoriteOrder raises
            // ClassCastException instead of being returned.
            return (E) clazz.cast(io.realm.RealmFavoriteOrderRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUserToken.class)) {
            return (E) clazz.cast(io.realm.RealmUserTokenRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedemption.class)) {
            return (E) clazz.cast(io.realm.RealmLoyaltyRedemptionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStringGroup.class)) {
            return (E) clazz.cast(io.realm.RealmStringGroupRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentProduct.class)) {
            return (E) clazz.cast(io.realm.RealmRecentProductRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount.class)) {
            return (E) clazz.cast(io.realm.RealmLoyaltyAccountRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyReward.class)) {
            return (E) clazz.cast(io.realm.RealmLoyaltyRewardRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmSurveyQuestion.class)) {
            return (E) clazz.cast(io.realm.RealmSurveyQuestionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrderAddress.class)) {
            return (E) clazz.cast(io.realm.RealmRecentOrderAddressRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderChoice.class)) {
            return (E) clazz.cast(io.realm.RealmOrderChoiceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessage.class)) {
            return (E) clazz.cast(io.realm.RealmRichMessageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTransaction.class)) {
            return (E) clazz.cast(io.realm.RealmLoyaltyTransactionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderProduct.class)) {
            return (E) clazz.cast(io.realm.RealmOrderProductRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedeemableReward.class)) {
            return (E) clazz.cast(io.realm.RealmLoyaltyRedeemableRewardRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUser.class)) {
            // For RealmUser the JSON is handled by RealmUserRealmProxy. The match takes 15
            // comparisons, and the update flag reaches the proxy unchanged.
            return (E) clazz.cast(io.realm.RealmUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmAutoReload.class)) {
            return (E) clazz.cast(io.realm.RealmAutoReloadRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUserRelation.class)) {
            return (E) clazz.cast(io.realm.RealmUserRelationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmSearchedLocation.class)) {
            return (E) clazz.cast(io.realm.RealmSearchedLocationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardInvite.class)) {
            return (E) clazz.cast(io.realm.RealmStoreValueCardInviteRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyProgram.class)) {
            return (E) clazz.cast(io.realm.RealmLoyaltyProgramRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmNewsItem.class)) {
            return (E) clazz.cast(io.realm.RealmNewsItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardDesign.class)) {
            return (E) clazz.cast(io.realm.RealmStoreValueCardDesignRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFee.class)) {
            return (E) clazz.cast(io.realm.RealmFeeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCreditCard.class)) {
            return (E) clazz.cast(io.realm.RealmCreditCardRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmDeliveryAddress.class)) {
            return (E) clazz.cast(io.realm.RealmDeliveryAddressRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCard.class)) {
            return (E) clazz.cast(io.realm.RealmStoreValueCardRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageHeroContent.class)) {
            return (E) clazz.cast(io.realm.RealmRichMessageHeroContentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCoupon.class)) {
            return (E) clazz.cast(io.realm.RealmCouponRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBaseRedeemable.class)) {
            // RealmBaseRedeemable JSON goes only to its own proxy. Asking for Redeemable instead
            // routes to branch 41, even though the names are close.
            return (E) clazz.cast(io.realm.RealmBaseRedeemableRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmAddress.class)) {
            // RealmAddress is matched exactly. JSON for RealmDeliveryAddress or
            // RealmRecentOrderAddress goes to those classes' own proxies, earlier in the chain.
            return (E) clazz.cast(io.realm.RealmAddressRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBasketCustomField.class)) {
            return (E) clazz.cast(io.realm.RealmBasketCustomFieldRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStartEndTime.class)) {
            return (E) clazz.cast(io.realm.RealmStartEndTimeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmPromotion.class)) {
            return (E) clazz.cast(io.realm.RealmPromotionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStore.class)) {
            // Branch 34. JSON for the other Store-prefixed classes never reaches this proxy,
            // because each is matched earlier or later by exact Class.
            return (E) clazz.cast(io.realm.RealmStoreRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStorePendingValueCard.class)) {
            return (E) clazz.cast(io.realm.RealmStorePendingValueCardRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageCta.class)) {
            return (E) clazz.cast(io.realm.RealmRichMessageCtaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmString.class)) {
            // RealmString is parsed by RealmStringRealmProxy. A request for RealmStringGroup has
            // already been handled at branch 4.
            return (E) clazz.cast(io.realm.RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTier.class)) {
            return (E) clazz.cast(io.realm.RealmLoyaltyTierRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreSchedule.class)) {
            return (E) clazz.cast(io.realm.RealmStoreScheduleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrder.class)) {
            return (E) clazz.cast(io.realm.RealmRecentOrderRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.Redeemable.class)) {
            // The last JSON branch, reached after 41 comparisons.
            return (E) clazz.cast(io.realm.RedeemableRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Thrown before the JSON is read at all, because no proxy was found for clazz.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The streaming variant of the JSON dispatch. It has no update flag, and an IOException from
     * reading reaches the caller unchanged. The JsonReader is passed on as is, so the proxy reads
     * from wherever the caller left the reader.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // checkClass runs before the reader is handed to any proxy, so an argument it rejects
        // leaves the reader unread.
        checkClass(clazz);

        // Same fixed order as every other chain: the first exact Class match wins.
        if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFavoriteOrder.class)) {
            // The proxy reads from the reader and creates the object in realm. clazz.cast checks
            // the type of the result before it is returned as E.
            return (E) clazz.cast(io.realm.RealmFavoriteOrderRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUserToken.class)) {
            return (E) clazz.cast(io.realm.RealmUserTokenRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedemption.class)) {
            return (E) clazz.cast(io.realm.RealmLoyaltyRedemptionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStringGroup.class)) {
            return (E) clazz.cast(io.realm.RealmStringGroupRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentProduct.class)) {
            return (E) clazz.cast(io.realm.RealmRecentProductRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount.class)) {
            return (E) clazz.cast(io.realm.RealmLoyaltyAccountRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyReward.class)) {
            return (E) clazz.cast(io.realm.RealmLoyaltyRewardRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmSurveyQuestion.class)) {
            return (E) clazz.cast(io.realm.RealmSurveyQuestionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrderAddress.class)) {
            return (E) clazz.cast(io.realm.RealmRecentOrderAddressRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderChoice.class)) {
            return (E) clazz.cast(io.realm.RealmOrderChoiceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessage.class)) {
            // RealmRichMessage streams go to RealmRichMessageRealmProxy alone. The Cta and
            // HeroContent variants have separate branches at positions 36 and 27.
            return (E) clazz.cast(io.realm.RealmRichMessageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTransaction.class)) {
            return (E) clazz.cast(io.realm.RealmLoyaltyTransactionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderProduct.class)) {
            return (E) clazz.cast(io.realm.RealmOrderProductRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedeemableReward.class)) {
            return (E) clazz.cast(io.realm.RealmLoyaltyRedeemableRewardRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUser.class)) {
            // Branch 15. The reader is passed to RealmUserRealmProxy at whatever position it is
            // in.
            return (E) clazz.cast(io.realm.RealmUserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmAutoReload.class)) {
            return (E) clazz.cast(io.realm.RealmAutoReloadRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUserRelation.class)) {
            return (E) clazz.cast(io.realm.RealmUserRelationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmSearchedLocation.class)) {
            return (E) clazz.cast(io.realm.RealmSearchedLocationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardInvite.class)) {
            return (E) clazz.cast(io.realm.RealmStoreValueCardInviteRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyProgram.class)) {
            return (E) clazz.cast(io.realm.RealmLoyaltyProgramRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmNewsItem.class)) {
            return (E) clazz.cast(io.realm.RealmNewsItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardDesign.class)) {
            return (E) clazz.cast(io.realm.RealmStoreValueCardDesignRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFee.class)) {
            // RealmFee is branch 23. Before the reader reaches the proxy, 22 failed comparisons
            // and one match have run.
            return (E) clazz.cast(io.realm.RealmFeeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCreditCard.class)) {
            return (E) clazz.cast(io.realm.RealmCreditCardRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmDeliveryAddress.class)) {
            return (E) clazz.cast(io.realm.RealmDeliveryAddressRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCard.class)) {
            return (E) clazz.cast(io.realm.RealmStoreValueCardRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageHeroContent.class)) {
            return (E) clazz.cast(io.realm.RealmRichMessageHeroContentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCoupon.class)) {
            return (E) clazz.cast(io.realm.RealmCouponRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBaseRedeemable.class)) {
            return (E) clazz.cast(io.realm.RealmBaseRedeemableRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmAddress.class)) {
            return (E) clazz.cast(io.realm.RealmAddressRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBasketCustomField.class)) {
            return (E) clazz.cast(io.realm.RealmBasketCustomFieldRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStartEndTime.class)) {
            return (E) clazz.cast(io.realm.RealmStartEndTimeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmPromotion.class)) {
            return (E) clazz.cast(io.realm.RealmPromotionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStore.class)) {
            // Branch 34 of 41. RealmStore streams are parsed by RealmStoreRealmProxy only.
            return (E) clazz.cast(io.realm.RealmStoreRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStorePendingValueCard.class)) {
            return (E) clazz.cast(io.realm.RealmStorePendingValueCardRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageCta.class)) {
            return (E) clazz.cast(io.realm.RealmRichMessageCtaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmString.class)) {
            return (E) clazz.cast(io.realm.RealmStringRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTier.class)) {
            return (E) clazz.cast(io.realm.RealmLoyaltyTierRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreSchedule.class)) {
            return (E) clazz.cast(io.realm.RealmStoreScheduleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrder.class)) {
            return (E) clazz.cast(io.realm.RealmRecentOrderRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.Redeemable.class)) {
            // The last branch, matched only when clazz is exactly Redeemable.
            return (E) clazz.cast(io.realm.RedeemableRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Thrown before the reader is handed to any proxy, so no tokens have been read from it
            // by this method.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds a new HashMap on every call, with one entry per model class; each value is the
     * expected schema info reported by that class's proxy. Nothing is cached, so each caller gets
     * its own mutable map and the proxies are asked again on every call.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A capacity of 41 makes HashMap allocate 64 buckets with a resize threshold of 48, so all
        // 41 puts fit without a rehash.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(41);
        // Keys are the model classes, not the proxy classes, matching the Class values the other
        // methods compare. Put order has no effect on a HashMap.
        map.put(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFavoriteOrder.class, io.realm.RealmFavoriteOrderRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUserToken.class, io.realm.RealmUserTokenRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedemption.class, io.realm.RealmLoyaltyRedemptionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStringGroup.class, io.realm.RealmStringGroupRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentProduct.class, io.realm.RealmRecentProductRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount.class, io.realm.RealmLoyaltyAccountRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyReward.class, io.realm.RealmLoyaltyRewardRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmSurveyQuestion.class, io.realm.RealmSurveyQuestionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrderAddress.class, io.realm.RealmRecentOrderAddressRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderChoice.class, io.realm.RealmOrderChoiceRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessage.class, io.realm.RealmRichMessageRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTransaction.class, io.realm.RealmLoyaltyTransactionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderProduct.class, io.realm.RealmOrderProductRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedeemableReward.class, io.realm.RealmLoyaltyRedeemableRewardRealmProxy.getExpectedObjectSchemaInfo());
        // Keyed by RealmUser. A put for a key already present would replace the earlier value;
        // every key here is a different class, so the map ends with 41 entries.
        map.put(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUser.class, io.realm.RealmUserRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmAutoReload.class, io.realm.RealmAutoReloadRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUserRelation.class, io.realm.RealmUserRelationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmSearchedLocation.class, io.realm.RealmSearchedLocationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardInvite.class, io.realm.RealmStoreValueCardInviteRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyProgram.class, io.realm.RealmLoyaltyProgramRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmNewsItem.class, io.realm.RealmNewsItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardDesign.class, io.realm.RealmStoreValueCardDesignRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFee.class, io.realm.RealmFeeRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCreditCard.class, io.realm.RealmCreditCardRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmDeliveryAddress.class, io.realm.RealmDeliveryAddressRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCard.class, io.realm.RealmStoreValueCardRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageHeroContent.class, io.realm.RealmRichMessageHeroContentRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCoupon.class, io.realm.RealmCouponRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBaseRedeemable.class, io.realm.RealmBaseRedeemableRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmAddress.class, io.realm.RealmAddressRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBasketCustomField.class, io.realm.RealmBasketCustomFieldRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStartEndTime.class, io.realm.RealmStartEndTimeRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmPromotion.class, io.realm.RealmPromotionRealmProxy.getExpectedObjectSchemaInfo());
        // RealmStore gets its own entry. RealmStoreValueCard, RealmStorePendingValueCard and
        // RealmStoreSchedule are separate keys with their own values.
        map.put(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStore.class, io.realm.RealmStoreRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStorePendingValueCard.class, io.realm.RealmStorePendingValueCardRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageCta.class, io.realm.RealmRichMessageCtaRealmProxy.getExpectedObjectSchemaInfo());
        // RealmString and RealmStringGroup are distinct keys, each with the schema info from its
        // own proxy.
        map.put(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmString.class, io.realm.RealmStringRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTier.class, io.realm.RealmLoyaltyTierRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreSchedule.class, io.realm.RealmStoreScheduleRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrder.class, io.realm.RealmRecentOrderRealmProxy.getExpectedObjectSchemaInfo());
        // This map has to stay in step with MODEL_CLASSES. A class listed there but not here is
        // simply missing from the returned map, and this method raises no error for it.
        map.put(com.seltatix.NomNomCoreSDK.Models.Redeemable.class, io.realm.RedeemableRealmProxy.getExpectedObjectSchemaInfo());
        // The caller may change the returned map. Those changes affect neither MODEL_CLASSES nor
        // the result of later calls, because each call builds a new map.
        return map;
    }

    /**
     * Returns the field-name list that the proxy for clazz reports. Whether that list may be
     * modified depends on what the proxy returns, since it is passed through as is.
     */
    @Override
    public List<String> getFieldNames(Class<? extends RealmModel> clazz) {
        // checkClass runs first, so an argument it rejects never reaches the comparisons.
        checkClass(clazz);

        // The class is compared exactly: a proxy class or a subclass of a model class gets no
        // field names and ends at the throw.
        if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFavoriteOrder.class)) {
            // Branch 1, matched after a single comparison.
            return io.realm.RealmFavoriteOrderRealmProxy.getFieldNames();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUserToken.class)) {
            return io.realm.RealmUserTokenRealmProxy.getFieldNames();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedemption.class)) {
            return io.realm.RealmLoyaltyRedemptionRealmProxy.getFieldNames();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStringGroup.class)) {
            return io.realm.RealmStringGroupRealmProxy.getFieldNames();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentProduct.class)) {
            return io.realm.RealmRecentProductRealmProxy.getFieldNames();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount.class)) {
            return io.realm.RealmLoyaltyAccountRealmProxy.getFieldNames();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyReward.class)) {
            return io.realm.RealmLoyaltyRewardRealmProxy.getFieldNames();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmSurveyQuestion.class)) {
            return io.realm.RealmSurveyQuestionRealmProxy.getFieldNames();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrderAddress.class)) {
            return io.realm.RealmRecentOrderAddressRealmProxy.getFieldNames();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderChoice.class)) {
            return io.realm.RealmOrderChoiceRealmProxy.getFieldNames();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessage.class)) {
            return io.realm.RealmRichMessageRealmProxy.getFieldNames();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTransaction.class)) {
            return io.realm.RealmLoyaltyTransactionRealmProxy.getFieldNames();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderProduct.class)) {
            return io.realm.RealmOrderProductRealmProxy.getFieldNames();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedeemableReward.class)) {
            return io.realm.RealmLoyaltyRedeemableRewardRealmProxy.getFieldNames();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUser.class)) {
            // Branch 15. The names come from RealmUserRealmProxy alone.
            return io.realm.RealmUserRealmProxy.getFieldNames();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmAutoReload.class)) {
            return io.realm.RealmAutoReloadRealmProxy.getFieldNames();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUserRelation.class)) {
            return io.realm.RealmUserRelationRealmProxy.getFieldNames();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmSearchedLocation.class)) {
            return io.realm.RealmSearchedLocationRealmProxy.getFieldNames();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardInvite.class)) {
            return io.realm.RealmStoreValueCardInviteRealmProxy.getFieldNames();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyProgram.class)) {
            return io.realm.RealmLoyaltyProgramRealmProxy.getFieldNames();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmNewsItem.class)) {
            return io.realm.RealmNewsItemRealmProxy.getFieldNames();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardDesign.class)) {
            return io.realm.RealmStoreValueCardDesignRealmProxy.getFieldNames();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFee.class)) {
            return io.realm.RealmFeeRealmProxy.getFieldNames();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCreditCard.class)) {
            return io.realm.RealmCreditCardRealmProxy.getFieldNames();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmDeliveryAddress.class)) {
            return io.realm.RealmDeliveryAddressRealmProxy.getFieldNames();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCard.class)) {
            return io.realm.RealmStoreValueCardRealmProxy.getFieldNames();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageHeroContent.class)) {
            return io.realm.RealmRichMessageHeroContentRealmProxy.getFieldNames();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCoupon.class)) {
            return io.realm.RealmCouponRealmProxy.getFieldNames();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBaseRedeemable.class)) {
            return io.realm.RealmBaseRedeemableRealmProxy.getFieldNames();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmAddress.class)) {
            return io.realm.RealmAddressRealmProxy.getFieldNames();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBasketCustomField.class)) {
            return io.realm.RealmBasketCustomFieldRealmProxy.getFieldNames();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStartEndTime.class)) {
            return io.realm.RealmStartEndTimeRealmProxy.getFieldNames();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmPromotion.class)) {
            return io.realm.RealmPromotionRealmProxy.getFieldNames();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStore.class)) {
            // RealmStore is found on the 34th comparison. Its field names are separate from those
            // of the other Store-prefixed classes.
            return io.realm.RealmStoreRealmProxy.getFieldNames();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStorePendingValueCard.class)) {
            return io.realm.RealmStorePendingValueCardRealmProxy.getFieldNames();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageCta.class)) {
            return io.realm.RealmRichMessageCtaRealmProxy.getFieldNames();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmString.class)) {
            // RealmString has its own list, separate from RealmStringGroup's at branch 4.
            return io.realm.RealmStringRealmProxy.getFieldNames();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTier.class)) {
            return io.realm.RealmLoyaltyTierRealmProxy.getFieldNames();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreSchedule.class)) {
            return io.realm.RealmStoreScheduleRealmProxy.getFieldNames();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrder.class)) {
            return io.realm.RealmRecentOrderRealmProxy.getFieldNames();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.Redeemable.class)) {
            // The last branch, taken only when clazz is exactly Redeemable.
            return io.realm.RedeemableRealmProxy.getFieldNames();
        } else {
            // Thrown after checkClass has passed but no branch matched, which means clazz is not
            // one of the handled model classes.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the one shared unmodifiable set without copying it, so repeated calls give the same
     * instance and callers cannot add or remove classes.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Returns the name that the proxy for clazz reports through its getSimpleClassName. An
     * unlisted class throws; there is no fallback to clazz.getSimpleName().
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Checked before dispatch, as in the other class-argument methods.
        checkClass(clazz);

        // The name comes from the proxy, not from clazz, so the two can differ if a proxy reports
        // something other than the Java simple name.
        if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFavoriteOrder.class)) {
            return io.realm.RealmFavoriteOrderRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUserToken.class)) {
            return io.realm.RealmUserTokenRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedemption.class)) {
            return io.realm.RealmLoyaltyRedemptionRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStringGroup.class)) {
            return io.realm.RealmStringGroupRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentProduct.class)) {
            return io.realm.RealmRecentProductRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount.class)) {
            return io.realm.RealmLoyaltyAccountRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyReward.class)) {
            return io.realm.RealmLoyaltyRewardRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmSurveyQuestion.class)) {
            return io.realm.RealmSurveyQuestionRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrderAddress.class)) {
            return io.realm.RealmRecentOrderAddressRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderChoice.class)) {
            return io.realm.RealmOrderChoiceRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessage.class)) {
            return io.realm.RealmRichMessageRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTransaction.class)) {
            return io.realm.RealmLoyaltyTransactionRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderProduct.class)) {
            return io.realm.RealmOrderProductRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedeemableReward.class)) {
            return io.realm.RealmLoyaltyRedeemableRewardRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUser.class)) {
            // Branch 15: the RealmUser name is the value RealmUserRealmProxy returns.
            return io.realm.RealmUserRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmAutoReload.class)) {
            return io.realm.RealmAutoReloadRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUserRelation.class)) {
            return io.realm.RealmUserRelationRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmSearchedLocation.class)) {
            return io.realm.RealmSearchedLocationRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardInvite.class)) {
            return io.realm.RealmStoreValueCardInviteRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyProgram.class)) {
            return io.realm.RealmLoyaltyProgramRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmNewsItem.class)) {
            return io.realm.RealmNewsItemRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardDesign.class)) {
            return io.realm.RealmStoreValueCardDesignRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFee.class)) {
            return io.realm.RealmFeeRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCreditCard.class)) {
            return io.realm.RealmCreditCardRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmDeliveryAddress.class)) {
            return io.realm.RealmDeliveryAddressRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCard.class)) {
            return io.realm.RealmStoreValueCardRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageHeroContent.class)) {
            return io.realm.RealmRichMessageHeroContentRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCoupon.class)) {
            return io.realm.RealmCouponRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBaseRedeemable.class)) {
            return io.realm.RealmBaseRedeemableRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmAddress.class)) {
            return io.realm.RealmAddressRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBasketCustomField.class)) {
            return io.realm.RealmBasketCustomFieldRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStartEndTime.class)) {
            return io.realm.RealmStartEndTimeRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmPromotion.class)) {
            return io.realm.RealmPromotionRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStore.class)) {
            // RealmStore is matched on the 34th test; other Store-prefixed classes report their
            // names through their own proxies.
            return io.realm.RealmStoreRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStorePendingValueCard.class)) {
            return io.realm.RealmStorePendingValueCardRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageCta.class)) {
            return io.realm.RealmRichMessageCtaRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmString.class)) {
            // Branch 37, separate from RealmStringGroup at branch 4.
            return io.realm.RealmStringRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTier.class)) {
            return io.realm.RealmLoyaltyTierRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreSchedule.class)) {
            return io.realm.RealmStoreScheduleRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrder.class)) {
            return io.realm.RealmRecentOrderRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.Redeemable.class)) {
            // The final branch, needing 41 comparisons.
            return io.realm.RedeemableRealmProxy.getSimpleClassName();
        } else {
            // Thrown after checkClass has passed but no branch matched, so no name is produced for
            // an unhandled class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds the proxy object for a row. It puts the realm, row, column info, default-value flag
     * and excluded fields into the thread-local object context, runs the matching no-argument
     * proxy constructor, and clears the context again. Because the constructors take no arguments,
     * the context is the only way these values reach them.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The proxy constructors read their realm, row and column info from this thread-local context
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Everything after objectContext.get() sits inside the try, so clear() in the finally
        // block runs even when set, checkClass, a constructor or the final throw fails. No stale
        // row is left on this thread for the next proxy built here.
        try {
            // baseRealm arrives typed as Object and is cast to BaseRealm. Any other type throws
            // ClassCastException inside the try, so the context is still cleared.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs after set, not before; if it throws, the finally block still clears
            // the context that was just filled.
            checkClass(clazz);

            // clazz must be the model class itself. Passing a proxy class matches nothing, so no
            // proxy is constructed and the throw is reached with the context set, to be cleared by
            // finally.
            if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFavoriteOrder.class)) {
                // The constructor runs while the context holds this call's values. clazz.cast then
                // confirms the new proxy is a RealmFavoriteOrder, and the return passes through
                // finally, which clears the context only after construction has finished.
                return (E) clazz.cast(new io.realm.RealmFavoriteOrderRealmProxy());
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUserToken.class)) {
                return (E) clazz.cast(new io.realm.RealmUserTokenRealmProxy());
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedemption.class)) {
                return (E) clazz.cast(new io.realm.RealmLoyaltyRedemptionRealmProxy());
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStringGroup.class)) {
                return (E) clazz.cast(new io.realm.RealmStringGroupRealmProxy());
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentProduct.class)) {
                return (E) clazz.cast(new io.realm.RealmRecentProductRealmProxy());
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount.class)) {
                return (E) clazz.cast(new io.realm.RealmLoyaltyAccountRealmProxy());
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyReward.class)) {
                return (E) clazz.cast(new io.realm.RealmLoyaltyRewardRealmProxy());
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmSurveyQuestion.class)) {
                return (E) clazz.cast(new io.realm.RealmSurveyQuestionRealmProxy());
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrderAddress.class)) {
                return (E) clazz.cast(new io.realm.RealmRecentOrderAddressRealmProxy());
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderChoice.class)) {
                return (E) clazz.cast(new io.realm.RealmOrderChoiceRealmProxy());
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessage.class)) {
                return (E) clazz.cast(new io.realm.RealmRichMessageRealmProxy());
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTransaction.class)) {
                return (E) clazz.cast(new io.realm.RealmLoyaltyTransactionRealmProxy());
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderProduct.class)) {
                return (E) clazz.cast(new io.realm.RealmOrderProductRealmProxy());
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedeemableReward.class)) {
                return (E) clazz.cast(new io.realm.RealmLoyaltyRedeemableRewardRealmProxy());
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUser.class)) {
                // Branch 15. The RealmUserRealmProxy constructor reads its setup from the context
                // filled at the start of the try.
                return (E) clazz.cast(new io.realm.RealmUserRealmProxy());
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmAutoReload.class)) {
                return (E) clazz.cast(new io.realm.RealmAutoReloadRealmProxy());
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUserRelation.class)) {
                return (E) clazz.cast(new io.realm.RealmUserRelationRealmProxy());
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmSearchedLocation.class)) {
                return (E) clazz.cast(new io.realm.RealmSearchedLocationRealmProxy());
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardInvite.class)) {
                return (E) clazz.cast(new io.realm.RealmStoreValueCardInviteRealmProxy());
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyProgram.class)) {
                return (E) clazz.cast(new io.realm.RealmLoyaltyProgramRealmProxy());
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmNewsItem.class)) {
                return (E) clazz.cast(new io.realm.RealmNewsItemRealmProxy());
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardDesign.class)) {
                return (E) clazz.cast(new io.realm.RealmStoreValueCardDesignRealmProxy());
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFee.class)) {
                return (E) clazz.cast(new io.realm.RealmFeeRealmProxy());
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCreditCard.class)) {
                return (E) clazz.cast(new io.realm.RealmCreditCardRealmProxy());
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmDeliveryAddress.class)) {
                return (E) clazz.cast(new io.realm.RealmDeliveryAddressRealmProxy());
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCard.class)) {
                return (E) clazz.cast(new io.realm.RealmStoreValueCardRealmProxy());
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageHeroContent.class)) {
                return (E) clazz.cast(new io.realm.RealmRichMessageHeroContentRealmProxy());
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCoupon.class)) {
                return (E) clazz.cast(new io.realm.RealmCouponRealmProxy());
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBaseRedeemable.class)) {
                return (E) clazz.cast(new io.realm.RealmBaseRedeemableRealmProxy());
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmAddress.class)) {
                return (E) clazz.cast(new io.realm.RealmAddressRealmProxy());
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBasketCustomField.class)) {
                return (E) clazz.cast(new io.realm.RealmBasketCustomFieldRealmProxy());
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStartEndTime.class)) {
                return (E) clazz.cast(new io.realm.RealmStartEndTimeRealmProxy());
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmPromotion.class)) {
                return (E) clazz.cast(new io.realm.RealmPromotionRealmProxy());
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStore.class)) {
                // Reached on the 34th comparison. The new RealmStoreRealmProxy is built against
                // the row and column info placed in the context for this call.
                return (E) clazz.cast(new io.realm.RealmStoreRealmProxy());
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStorePendingValueCard.class)) {
                return (E) clazz.cast(new io.realm.RealmStorePendingValueCardRealmProxy());
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageCta.class)) {
                return (E) clazz.cast(new io.realm.RealmRichMessageCtaRealmProxy());
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmString.class)) {
                // RealmString rows get a RealmStringRealmProxy; RealmStringGroup rows have already
                // matched at branch 4.
                return (E) clazz.cast(new io.realm.RealmStringRealmProxy());
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTier.class)) {
                return (E) clazz.cast(new io.realm.RealmLoyaltyTierRealmProxy());
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreSchedule.class)) {
                return (E) clazz.cast(new io.realm.RealmStoreScheduleRealmProxy());
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrder.class)) {
                return (E) clazz.cast(new io.realm.RealmRecentOrderRealmProxy());
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.Redeemable.class)) {
                // The last branch. It is constructed under the same context as every other branch,
                // and that context is cleared by the finally block on return.
                return (E) clazz.cast(new io.realm.RedeemableRealmProxy());
            } else {
                // Thrown inside the try, so the context set above is still cleared by finally
                // before the exception reaches the caller.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit path, after a normal return or a thrown exception, so the
            // thread-local context does not outlive this call on this thread.
            objectContext.clear();
        }
    }

    /**
     * Writes one object into realm through the static insert of its proxy and returns nothing. The
     * class is resolved with the same unwrapping rule as copyOrUpdate, and the caller's
     * Long-valued cache map is handed to the proxy unchanged.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Same unwrapping rule: a proxy instance resolves to its superclass and a plain instance
        // to its own class. A null object makes getClass throw NullPointerException before any
        // comparison.
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // The first exact match in the fixed order chooses the proxy. The casts below hold because
        // the object is that class or a proxy subclass of it.
        if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFavoriteOrder.class)) {
            // Entries the proxy puts in the cache stay in the caller's map after this returns, so
            // a caller reusing the map across calls carries them forward.
            io.realm.RealmFavoriteOrderRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFavoriteOrder) object, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUserToken.class)) {
            io.realm.RealmUserTokenRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUserToken) object, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedemption.class)) {
            io.realm.RealmLoyaltyRedemptionRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedemption) object, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStringGroup.class)) {
            io.realm.RealmStringGroupRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStringGroup) object, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentProduct.class)) {
            io.realm.RealmRecentProductRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentProduct) object, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount.class)) {
            io.realm.RealmLoyaltyAccountRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount) object, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyReward.class)) {
            io.realm.RealmLoyaltyRewardRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyReward) object, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmSurveyQuestion.class)) {
            io.realm.RealmSurveyQuestionRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmSurveyQuestion) object, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrderAddress.class)) {
            io.realm.RealmRecentOrderAddressRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrderAddress) object, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderChoice.class)) {
            io.realm.RealmOrderChoiceRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderChoice) object, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessage.class)) {
            io.realm.RealmRichMessageRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessage) object, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTransaction.class)) {
            io.realm.RealmLoyaltyTransactionRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTransaction) object, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderProduct.class)) {
            io.realm.RealmOrderProductRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderProduct) object, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedeemableReward.class)) {
            io.realm.RealmLoyaltyRedeemableRewardRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedeemableReward) object, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUser.class)) {
            // RealmUser is matched on the 15th comparison and written by RealmUserRealmProxy with
            // the caller's cache.
            io.realm.RealmUserRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUser) object, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmAutoReload.class)) {
            io.realm.RealmAutoReloadRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmAutoReload) object, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUserRelation.class)) {
            io.realm.RealmUserRelationRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUserRelation) object, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmSearchedLocation.class)) {
            io.realm.RealmSearchedLocationRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmSearchedLocation) object, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardInvite.class)) {
            io.realm.RealmStoreValueCardInviteRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardInvite) object, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyProgram.class)) {
            io.realm.RealmLoyaltyProgramRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyProgram) object, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmNewsItem.class)) {
            io.realm.RealmNewsItemRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmNewsItem) object, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardDesign.class)) {
            io.realm.RealmStoreValueCardDesignRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardDesign) object, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFee.class)) {
            // Branch 23. A managed or unmanaged RealmFee both resolve to RealmFee here because of
            // the unwrapping done when clazz was computed.
            io.realm.RealmFeeRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFee) object, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCreditCard.class)) {
            io.realm.RealmCreditCardRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCreditCard) object, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmDeliveryAddress.class)) {
            io.realm.RealmDeliveryAddressRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmDeliveryAddress) object, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCard.class)) {
            io.realm.RealmStoreValueCardRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCard) object, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageHeroContent.class)) {
            io.realm.RealmRichMessageHeroContentRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageHeroContent) object, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCoupon.class)) {
            io.realm.RealmCouponRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCoupon) object, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBaseRedeemable.class)) {
            io.realm.RealmBaseRedeemableRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBaseRedeemable) object, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmAddress.class)) {
            io.realm.RealmAddressRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmAddress) object, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBasketCustomField.class)) {
            io.realm.RealmBasketCustomFieldRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBasketCustomField) object, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStartEndTime.class)) {
            io.realm.RealmStartEndTimeRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStartEndTime) object, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmPromotion.class)) {
            io.realm.RealmPromotionRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmPromotion) object, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStore.class)) {
            // Branch 34; the other Store-prefixed classes are written by their own proxies.
            io.realm.RealmStoreRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStore) object, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStorePendingValueCard.class)) {
            io.realm.RealmStorePendingValueCardRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStorePendingValueCard) object, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageCta.class)) {
            io.realm.RealmRichMessageCtaRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageCta) object, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmString.class)) {
            io.realm.RealmStringRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmString) object, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTier.class)) {
            io.realm.RealmLoyaltyTierRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTier) object, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreSchedule.class)) {
            io.realm.RealmStoreScheduleRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreSchedule) object, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrder.class)) {
            io.realm.RealmRecentOrderRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrder) object, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.Redeemable.class)) {
            // The last branch. Redeemable is matched only after the other 40 tests have failed.
            io.realm.RedeemableRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.Redeemable) object, cache);
        } else {
            // Thrown for an unlisted class before any proxy is called, so this method writes
            // nothing for it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection. The class of the first element picks the proxy; that element is
     * inserted alone, then the same iterator goes to the proxy's iterator overload for everything
     * that remains. Example: [a, b, c] of RealmFee inserts a through the single-object call, then
     * hands the iterator, now at b, to RealmFeeRealmProxy so that b and c are written.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both phases. After the first next() it is never reset, so the
        // proxy's iterator overload continues from the second element.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // null only until the first iterator.next() inside the hasNext branch assigns it; it is
        // not read before that.
        RealmModel object = null;
        // One cache for the whole collection, shared by the first-element call and the iterator
        // call. objects.size() is only a capacity hint: for 10 objects HashMap allocates 16
        // buckets.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips the whole block: nothing is inserted and nothing is thrown,
        // even though no class could be determined.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Only the first element's class is checked. Its position in the fixed order decides
            // how many comparisons run, from 1 for RealmFavoriteOrder to 41 for Redeemable.
            if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFavoriteOrder.class)) {
                // The first element is written on its own through the single-object overload, with
                // the shared cache.
                io.realm.RealmFavoriteOrderRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFavoriteOrder) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUserToken.class)) {
                io.realm.RealmUserTokenRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUserToken) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedemption.class)) {
                io.realm.RealmLoyaltyRedemptionRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedemption) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStringGroup.class)) {
                io.realm.RealmStringGroupRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStringGroup) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentProduct.class)) {
                io.realm.RealmRecentProductRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentProduct) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount.class)) {
                io.realm.RealmLoyaltyAccountRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyReward.class)) {
                io.realm.RealmLoyaltyRewardRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyReward) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmSurveyQuestion.class)) {
                io.realm.RealmSurveyQuestionRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmSurveyQuestion) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrderAddress.class)) {
                io.realm.RealmRecentOrderAddressRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrderAddress) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderChoice.class)) {
                io.realm.RealmOrderChoiceRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderChoice) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessage.class)) {
                io.realm.RealmRichMessageRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessage) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTransaction.class)) {
                io.realm.RealmLoyaltyTransactionRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTransaction) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderProduct.class)) {
                io.realm.RealmOrderProductRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderProduct) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedeemableReward.class)) {
                io.realm.RealmLoyaltyRedeemableRewardRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedeemableReward) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUser.class)) {
                // A RealmUser first element is written here after 15 comparisons; the rest of the
                // collection is routed by this same class.
                io.realm.RealmUserRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUser) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmAutoReload.class)) {
                io.realm.RealmAutoReloadRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmAutoReload) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUserRelation.class)) {
                io.realm.RealmUserRelationRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUserRelation) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmSearchedLocation.class)) {
                io.realm.RealmSearchedLocationRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmSearchedLocation) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardInvite.class)) {
                io.realm.RealmStoreValueCardInviteRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardInvite) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyProgram.class)) {
                io.realm.RealmLoyaltyProgramRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyProgram) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmNewsItem.class)) {
                io.realm.RealmNewsItemRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmNewsItem) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardDesign.class)) {
                io.realm.RealmStoreValueCardDesignRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardDesign) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFee.class)) {
                io.realm.RealmFeeRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFee) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCreditCard.class)) {
                io.realm.RealmCreditCardRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCreditCard) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmDeliveryAddress.class)) {
                io.realm.RealmDeliveryAddressRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmDeliveryAddress) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCard.class)) {
                io.realm.RealmStoreValueCardRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCard) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageHeroContent.class)) {
                io.realm.RealmRichMessageHeroContentRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageHeroContent) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCoupon.class)) {
                io.realm.RealmCouponRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCoupon) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBaseRedeemable.class)) {
                io.realm.RealmBaseRedeemableRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBaseRedeemable) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmAddress.class)) {
                io.realm.RealmAddressRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmAddress) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBasketCustomField.class)) {
                io.realm.RealmBasketCustomFieldRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBasketCustomField) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStartEndTime.class)) {
                io.realm.RealmStartEndTimeRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStartEndTime) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmPromotion.class)) {
                io.realm.RealmPromotionRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmPromotion) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStore.class)) {
                // Branch 34. A collection that starts with a RealmStore sends its remaining
                // elements to RealmStoreRealmProxy as well.
                io.realm.RealmStoreRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStore) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStorePendingValueCard.class)) {
                io.realm.RealmStorePendingValueCardRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStorePendingValueCard) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageCta.class)) {
                io.realm.RealmRichMessageCtaRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageCta) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmString.class)) {
                io.realm.RealmStringRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmString) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTier.class)) {
                io.realm.RealmLoyaltyTierRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTier) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreSchedule.class)) {
                io.realm.RealmStoreScheduleRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreSchedule) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrder.class)) {
                io.realm.RealmRecentOrderRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrder) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.Redeemable.class)) {
                // The last branch for the first element.
                io.realm.RedeemableRealmProxy.insert(realm, (com.seltatix.NomNomCoreSDK.Models.Redeemable) object, cache);
            } else {
                // An unlisted first element throws before anything is inserted, so the collection
                // is left entirely unwritten by this call.
                throw getMissingProxyClassException(clazz);
            }
            // Runs only when more elements remain, so a one-element collection stops after the
            // single insert above. The iterator has already moved past the first element.
            if (iterator.hasNext()) {
                // Every remaining element goes to the proxy chosen by the first element's class;
                // later elements are not re-checked here. clazz is compared again rather than
                // reused from the first chain.
                if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFavoriteOrder.class)) {
                    // The proxy takes the live iterator and the same cache, so it sees the entries
                    // recorded while the first element was inserted.
                    io.realm.RealmFavoriteOrderRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUserToken.class)) {
                    io.realm.RealmUserTokenRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedemption.class)) {
                    io.realm.RealmLoyaltyRedemptionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStringGroup.class)) {
                    io.realm.RealmStringGroupRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentProduct.class)) {
                    io.realm.RealmRecentProductRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount.class)) {
                    io.realm.RealmLoyaltyAccountRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyReward.class)) {
                    io.realm.RealmLoyaltyRewardRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmSurveyQuestion.class)) {
                    io.realm.RealmSurveyQuestionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrderAddress.class)) {
                    io.realm.RealmRecentOrderAddressRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderChoice.class)) {
                    io.realm.RealmOrderChoiceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessage.class)) {
                    io.realm.RealmRichMessageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTransaction.class)) {
                    io.realm.RealmLoyaltyTransactionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderProduct.class)) {
                    io.realm.RealmOrderProductRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedeemableReward.class)) {
                    io.realm.RealmLoyaltyRedeemableRewardRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUser.class)) {
                    // For a RealmUser collection of n elements, this call handles the last n - 1
                    // elements; the first was written at the single-object branch.
                    io.realm.RealmUserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmAutoReload.class)) {
                    io.realm.RealmAutoReloadRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUserRelation.class)) {
                    io.realm.RealmUserRelationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmSearchedLocation.class)) {
                    io.realm.RealmSearchedLocationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardInvite.class)) {
                    io.realm.RealmStoreValueCardInviteRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyProgram.class)) {
                    io.realm.RealmLoyaltyProgramRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmNewsItem.class)) {
                    io.realm.RealmNewsItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardDesign.class)) {
                    io.realm.RealmStoreValueCardDesignRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFee.class)) {
                    // Completing the earlier example: with [a, b, c] of RealmFee, a has been
                    // inserted, and this call receives the iterator positioned at b, so b and c
                    // are written with the same cache.
                    io.realm.RealmFeeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCreditCard.class)) {
                    io.realm.RealmCreditCardRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmDeliveryAddress.class)) {
                    io.realm.RealmDeliveryAddressRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCard.class)) {
                    io.realm.RealmStoreValueCardRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageHeroContent.class)) {
                    io.realm.RealmRichMessageHeroContentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCoupon.class)) {
                    io.realm.RealmCouponRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBaseRedeemable.class)) {
                    io.realm.RealmBaseRedeemableRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmAddress.class)) {
                    io.realm.RealmAddressRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBasketCustomField.class)) {
                    io.realm.RealmBasketCustomFieldRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStartEndTime.class)) {
                    io.realm.RealmStartEndTimeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmPromotion.class)) {
                    io.realm.RealmPromotionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStore.class)) {
                    // Remaining elements of a collection that began with a RealmStore are all
                    // passed to RealmStoreRealmProxy from here.
                    io.realm.RealmStoreRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStorePendingValueCard.class)) {
                    io.realm.RealmStorePendingValueCardRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageCta.class)) {
                    io.realm.RealmRichMessageCtaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmString.class)) {
                    io.realm.RealmStringRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTier.class)) {
                    io.realm.RealmLoyaltyTierRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreSchedule.class)) {
                    io.realm.RealmStoreScheduleRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrder.class)) {
                    io.realm.RealmRecentOrderRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.Redeemable.class)) {
                    // The last branch for the remaining elements.
                    io.realm.RedeemableRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Single-object insert-or-update: the class is resolved with the same unwrapping rule as
     * insert, and the object and the caller's cache are passed to the proxy's insertOrUpdate. It
     * returns nothing.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // A proxy instance resolves to its superclass and a plain instance to its own class; a
        // null obj throws NullPointerException here.
        Class clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        // Same fixed order as insert; only the proxy method called differs.
        if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFavoriteOrder.class)) {
            // The caller's cache is passed on unchanged, so entries the proxy records remain in it
            // afterwards.
            io.realm.RealmFavoriteOrderRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFavoriteOrder) obj, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUserToken.class)) {
            io.realm.RealmUserTokenRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUserToken) obj, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedemption.class)) {
            io.realm.RealmLoyaltyRedemptionRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedemption) obj, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStringGroup.class)) {
            io.realm.RealmStringGroupRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStringGroup) obj, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentProduct.class)) {
            io.realm.RealmRecentProductRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentProduct) obj, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount.class)) {
            io.realm.RealmLoyaltyAccountRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount) obj, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyReward.class)) {
            io.realm.RealmLoyaltyRewardRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyReward) obj, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmSurveyQuestion.class)) {
            io.realm.RealmSurveyQuestionRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmSurveyQuestion) obj, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrderAddress.class)) {
            io.realm.RealmRecentOrderAddressRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrderAddress) obj, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderChoice.class)) {
            io.realm.RealmOrderChoiceRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderChoice) obj, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessage.class)) {
            io.realm.RealmRichMessageRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessage) obj, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTransaction.class)) {
            io.realm.RealmLoyaltyTransactionRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTransaction) obj, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderProduct.class)) {
            io.realm.RealmOrderProductRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderProduct) obj, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedeemableReward.class)) {
            io.realm.RealmLoyaltyRedeemableRewardRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedeemableReward) obj, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUser.class)) {
            // Branch 15. A RealmUser is passed to RealmUserRealmProxy.insertOrUpdate with the
            // caller's cache.
            io.realm.RealmUserRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUser) obj, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmAutoReload.class)) {
            io.realm.RealmAutoReloadRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmAutoReload) obj, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUserRelation.class)) {
            io.realm.RealmUserRelationRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUserRelation) obj, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmSearchedLocation.class)) {
            io.realm.RealmSearchedLocationRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmSearchedLocation) obj, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardInvite.class)) {
            io.realm.RealmStoreValueCardInviteRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardInvite) obj, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyProgram.class)) {
            io.realm.RealmLoyaltyProgramRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyProgram) obj, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmNewsItem.class)) {
            io.realm.RealmNewsItemRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmNewsItem) obj, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardDesign.class)) {
            io.realm.RealmStoreValueCardDesignRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardDesign) obj, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFee.class)) {
            io.realm.RealmFeeRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFee) obj, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCreditCard.class)) {
            io.realm.RealmCreditCardRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCreditCard) obj, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmDeliveryAddress.class)) {
            io.realm.RealmDeliveryAddressRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmDeliveryAddress) obj, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCard.class)) {
            io.realm.RealmStoreValueCardRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCard) obj, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageHeroContent.class)) {
            io.realm.RealmRichMessageHeroContentRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageHeroContent) obj, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCoupon.class)) {
            io.realm.RealmCouponRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCoupon) obj, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBaseRedeemable.class)) {
            io.realm.RealmBaseRedeemableRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBaseRedeemable) obj, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmAddress.class)) {
            io.realm.RealmAddressRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmAddress) obj, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBasketCustomField.class)) {
            io.realm.RealmBasketCustomFieldRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBasketCustomField) obj, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStartEndTime.class)) {
            io.realm.RealmStartEndTimeRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStartEndTime) obj, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmPromotion.class)) {
            io.realm.RealmPromotionRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmPromotion) obj, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStore.class)) {
            // Matched on the 34th comparison; handled by RealmStoreRealmProxy.insertOrUpdate
            // alone.
            io.realm.RealmStoreRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStore) obj, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStorePendingValueCard.class)) {
            io.realm.RealmStorePendingValueCardRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStorePendingValueCard) obj, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageCta.class)) {
            io.realm.RealmRichMessageCtaRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageCta) obj, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmString.class)) {
            io.realm.RealmStringRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmString) obj, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTier.class)) {
            io.realm.RealmLoyaltyTierRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTier) obj, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreSchedule.class)) {
            io.realm.RealmStoreScheduleRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreSchedule) obj, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrder.class)) {
            io.realm.RealmRecentOrderRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrder) obj, cache);
        } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.Redeemable.class)) {
            // The last branch, reached after 41 comparisons.
            io.realm.RedeemableRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.Redeemable) obj, cache);
        } else {
            // Thrown for an unlisted class before any proxy call, so nothing is written.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Collection insert-or-update with the same two-phase routing as the collection insert. The
     * first element picks the proxy and is handled alone, then the advanced iterator and one
     * shared cache go to that proxy for the rest. An empty collection does nothing.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // The iterator is advanced once below and then handed on, so the proxy resumes at the
        // second element.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Assigned only by the first next() inside the hasNext branch.
        RealmModel object = null;
        // One cache, sized as a hint from objects.size(), shared across both phases so the
        // iterator call sees entries recorded for the first element.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // When there is no element, no class can be found, and the method returns without writing
        // or throwing.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Only the first element is classified. A collection that starts with a
            // RealmFavoriteOrder costs one comparison here and one more in the second chain.
            if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFavoriteOrder.class)) {
                // The first element is handled by the single-object overload with the shared
                // cache.
                io.realm.RealmFavoriteOrderRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFavoriteOrder) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUserToken.class)) {
                io.realm.RealmUserTokenRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUserToken) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedemption.class)) {
                io.realm.RealmLoyaltyRedemptionRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedemption) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStringGroup.class)) {
                io.realm.RealmStringGroupRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStringGroup) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentProduct.class)) {
                io.realm.RealmRecentProductRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentProduct) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount.class)) {
                io.realm.RealmLoyaltyAccountRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyReward.class)) {
                io.realm.RealmLoyaltyRewardRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyReward) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmSurveyQuestion.class)) {
                io.realm.RealmSurveyQuestionRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmSurveyQuestion) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrderAddress.class)) {
                io.realm.RealmRecentOrderAddressRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrderAddress) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderChoice.class)) {
                io.realm.RealmOrderChoiceRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderChoice) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessage.class)) {
                io.realm.RealmRichMessageRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessage) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTransaction.class)) {
                io.realm.RealmLoyaltyTransactionRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTransaction) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderProduct.class)) {
                io.realm.RealmOrderProductRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderProduct) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedeemableReward.class)) {
                io.realm.RealmLoyaltyRedeemableRewardRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedeemableReward) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUser.class)) {
                // A RealmUser first element is handled here after 15 comparisons; the remaining
                // elements follow to the same proxy.
                io.realm.RealmUserRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUser) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmAutoReload.class)) {
                io.realm.RealmAutoReloadRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmAutoReload) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUserRelation.class)) {
                io.realm.RealmUserRelationRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUserRelation) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmSearchedLocation.class)) {
                io.realm.RealmSearchedLocationRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmSearchedLocation) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardInvite.class)) {
                io.realm.RealmStoreValueCardInviteRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardInvite) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyProgram.class)) {
                io.realm.RealmLoyaltyProgramRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyProgram) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmNewsItem.class)) {
                io.realm.RealmNewsItemRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmNewsItem) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardDesign.class)) {
                io.realm.RealmStoreValueCardDesignRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardDesign) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFee.class)) {
                io.realm.RealmFeeRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFee) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCreditCard.class)) {
                io.realm.RealmCreditCardRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCreditCard) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmDeliveryAddress.class)) {
                io.realm.RealmDeliveryAddressRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmDeliveryAddress) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCard.class)) {
                io.realm.RealmStoreValueCardRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCard) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageHeroContent.class)) {
                io.realm.RealmRichMessageHeroContentRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageHeroContent) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCoupon.class)) {
                io.realm.RealmCouponRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCoupon) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBaseRedeemable.class)) {
                io.realm.RealmBaseRedeemableRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBaseRedeemable) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmAddress.class)) {
                io.realm.RealmAddressRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmAddress) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBasketCustomField.class)) {
                io.realm.RealmBasketCustomFieldRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBasketCustomField) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStartEndTime.class)) {
                io.realm.RealmStartEndTimeRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStartEndTime) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmPromotion.class)) {
                io.realm.RealmPromotionRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmPromotion) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStore.class)) {
                // Branch 34 for the first element; the iterator phase below uses the same proxy
                // for the rest.
                io.realm.RealmStoreRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStore) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStorePendingValueCard.class)) {
                io.realm.RealmStorePendingValueCardRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStorePendingValueCard) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageCta.class)) {
                io.realm.RealmRichMessageCtaRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageCta) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmString.class)) {
                io.realm.RealmStringRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmString) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTier.class)) {
                io.realm.RealmLoyaltyTierRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTier) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreSchedule.class)) {
                io.realm.RealmStoreScheduleRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreSchedule) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrder.class)) {
                io.realm.RealmRecentOrderRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrder) object, cache);
            } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.Redeemable.class)) {
                // The last branch for the first element.
                io.realm.RedeemableRealmProxy.insertOrUpdate(realm, (com.seltatix.NomNomCoreSDK.Models.Redeemable) object, cache);
            } else {
                // An unlisted first element throws before any element is written.
                throw getMissingProxyClassException(clazz);
            }
            // Skipped for a one-element collection. Otherwise the remaining elements go to the
            // proxy already chosen.
            if (iterator.hasNext()) {
                // The class from the first element drives this chain as well, so later elements
                // are not classified one by one here.
                if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFavoriteOrder.class)) {
                    // Receives the iterator at the second element and the shared cache.
                    io.realm.RealmFavoriteOrderRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUserToken.class)) {
                    io.realm.RealmUserTokenRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedemption.class)) {
                    io.realm.RealmLoyaltyRedemptionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStringGroup.class)) {
                    io.realm.RealmStringGroupRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentProduct.class)) {
                    io.realm.RealmRecentProductRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount.class)) {
                    io.realm.RealmLoyaltyAccountRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyReward.class)) {
                    io.realm.RealmLoyaltyRewardRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmSurveyQuestion.class)) {
                    io.realm.RealmSurveyQuestionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrderAddress.class)) {
                    io.realm.RealmRecentOrderAddressRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderChoice.class)) {
                    io.realm.RealmOrderChoiceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessage.class)) {
                    io.realm.RealmRichMessageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTransaction.class)) {
                    io.realm.RealmLoyaltyTransactionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderProduct.class)) {
                    io.realm.RealmOrderProductRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedeemableReward.class)) {
                    io.realm.RealmLoyaltyRedeemableRewardRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUser.class)) {
                    // For n RealmUser elements this call handles elements 2 through n, continuing
                    // from the iterator position left by the first-element call.
                    io.realm.RealmUserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmAutoReload.class)) {
                    io.realm.RealmAutoReloadRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUserRelation.class)) {
                    io.realm.RealmUserRelationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmSearchedLocation.class)) {
                    io.realm.RealmSearchedLocationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardInvite.class)) {
                    io.realm.RealmStoreValueCardInviteRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyProgram.class)) {
                    io.realm.RealmLoyaltyProgramRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmNewsItem.class)) {
                    io.realm.RealmNewsItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardDesign.class)) {
                    io.realm.RealmStoreValueCardDesignRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmFee.class)) {
                    io.realm.RealmFeeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCreditCard.class)) {
                    io.realm.RealmCreditCardRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmDeliveryAddress.class)) {
                    io.realm.RealmDeliveryAddressRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCard.class)) {
                    io.realm.RealmStoreValueCardRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageHeroContent.class)) {
                    io.realm.RealmRichMessageHeroContentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCoupon.class)) {
                    io.realm.RealmCouponRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBaseRedeemable.class)) {
                    io.realm.RealmBaseRedeemableRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmAddress.class)) {
                    io.realm.RealmAddressRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmBasketCustomField.class)) {
                    io.realm.RealmBasketCustomFieldRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStartEndTime.class)) {
                    io.realm.RealmStartEndTimeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmPromotion.class)) {
                    io.realm.RealmPromotionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStore.class)) {
                    // RealmStore collections continue here with the same cache that the
                    // first-element call filled.
                    io.realm.RealmStoreRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStorePendingValueCard.class)) {
                    io.realm.RealmStorePendingValueCardRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageCta.class)) {
                    io.realm.RealmRichMessageCtaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmString.class)) {
                    // Branch 37; a collection starting with RealmString sends its remaining
                    // elements to RealmStringRealmProxy.
                    io.realm.RealmStringRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTier.class)) {
                    io.realm.RealmLoyaltyTierRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreSchedule.class)) {
                    io.realm.RealmStoreScheduleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrder.class)) {
                    io.realm.RealmRecentOrderRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.seltatix.NomNomCoreSDK.Models.Redeemable.class)) {
                    // The last branch of the iterator phase.
                    io.realm.RedeemableRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Always reports true; the value is a constant and depends on no argument, state or model
     * class.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
