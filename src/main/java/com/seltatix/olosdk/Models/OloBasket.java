/*
 * Maps a basket in the ordering API's JSON to the core SDK's Basket model. The constructor parses
 * the JSON eagerly into public fields and nested Olo model arrays: products, applied rewards,
 * discounts, fees and custom fields. A toBasket call then turns each nested item into its core
 * type through that item's own conversion method. A key such as "id" or "total" must be present or
 * the constructor throws JSONException, while the arrays and a few scalars are optional. The
 * one-argument toBasket reuses the store, favourite order and ASAP flag of an existing Basket,
 * because that context is not in the JSON.
 */
package com.seltatix.olosdk.Models;

import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.BasketCustomField;
import com.seltatix.NomNomCoreSDK.Models.BasketProduct;
import com.seltatix.NomNomCoreSDK.Models.Discount;
import com.seltatix.NomNomCoreSDK.Models.FavoriteOrder;
import com.seltatix.NomNomCoreSDK.Models.Fee;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.NomNomCoreSDK.Models.Store;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;

public class OloBasket {

    public String basketId;
    public String timeWanted;
    public String earliestReadyTime;
    public double subtotal;
    public double salestax;
    public double total;
    public double tip;
    public double couponDiscount;
    public double discount;
    public long vendorId;
    public boolean vendorOnline;

    public String deliveryMode;
    public double customerhandoffcharge;
    public double leadtimeestimateminutes;
    /**
     * Private and set only when "deliveryaddress" is present and not JSON null; toBasket converts
     * it only in that case.
     */
    private OloDeliveryAddress deliveryAddress;

    public OloBasketProduct [] products;
    public OloLoyaltyReward[] appliedRewards;
    public OloDiscount[] discounts;
    public OloFee[] fees;
    public OloBasketCustomField[] customFields;
    public String contactNumber;
    public boolean allowsTip;

    /**
     * Each getString, getDouble, getLong or getBoolean call throws JSONException if its key is
     * missing, so one absent required key fails the whole parse. Keys checked with has() instead
     * default to 0.
     */
    public OloBasket(JSONObject js) throws JSONException {
        basketId = js.getString("id");
        timeWanted = js.getString("timewanted");
        earliestReadyTime = js.getString("earliestreadytime");
        subtotal = js.getDouble("subtotal");
        salestax = js.getDouble("salestax");
        total = js.getDouble("total");
        tip =js.getDouble("tip");
        couponDiscount =js.getDouble("coupondiscount");
        discount = js.has("discount") ? js.getDouble("discount") : 0;

        vendorId =js.getLong("vendorid");
        vendorOnline =js.getBoolean("vendoronline");

        deliveryMode = js.getString("deliverymode");

        customerhandoffcharge = js.has("customerhandoffcharge") ? js.getDouble("customerhandoffcharge") : 0;
        leadtimeestimateminutes = js.has("leadtimeestimateminutes") ?js.getDouble("leadtimeestimateminutes") : 0;
        discount = js.has("discount") ? js.getDouble("discount") : 0;

        // isNull is true both for a missing key and for an explicit JSON null, so the array field
        // stays null in either case. A present empty array gives a zero-length array instead, as
        // do the four array blocks below.
        if (!js.isNull("products")) {
            JSONArray jsProducts = js.getJSONArray("products");
            products = new OloBasketProduct[jsProducts.length()];
            for (int i=0; i< jsProducts.length(); i++) {
                products[i] = new OloBasketProduct(jsProducts.getJSONObject(i));
            }
        }


        if (!js.isNull("appliedrewards")) {
            JSONArray jsAppliedRewards = js.getJSONArray("appliedrewards");
            appliedRewards = new OloLoyaltyReward[jsAppliedRewards.length()];
            for (int i=0; i< jsAppliedRewards.length(); i++) {
                appliedRewards[i] = new OloLoyaltyReward(jsAppliedRewards.getJSONObject(i));
            }
        }


        if (!js.isNull("discounts")) {
            JSONArray jsDiscounts =  js.getJSONArray("discounts");
            discounts = new OloDiscount[jsDiscounts.length()];
            for (int i=0; i< jsDiscounts.length(); i++) {
                discounts[i] = new OloDiscount(jsDiscounts.getJSONObject(i));
            }
        }

        if (!js.isNull("fees")) {
            JSONArray jsFees = js.getJSONArray("fees");
            fees = new OloFee[jsFees.length()];
            for (int i=0; i< jsFees.length(); i++) {
                fees[i] = new OloFee(jsFees.getJSONObject(i));
            }
        }

        if (!js.isNull("customfields")) {
            JSONArray jsCustomFields  = js.getJSONArray("customfields");
            customFields = new OloBasketCustomField[jsCustomFields.length()];
            for (int i=0; i< jsCustomFields.length(); i++) {
                customFields[i] = new OloBasketCustomField(jsCustomFields.getJSONObject(i));
            }
        }

        // When "allowstip" is absent, allowsTip keeps Java's default of false.
        if (js.has("allowstip")) {
            allowsTip = js.getBoolean("allowstip");
        }

        if (!js.isNull("deliveryaddress")) {
            deliveryAddress = new OloDeliveryAddress(js.getJSONObject("deliveryaddress"));
        }

        if (js.has("contactnumber")) {
            contactNumber = js.getString("contactnumber");
        }

    }

    /**
     * Requires a non-null previousBasket. Its store and favourite order are passed to the
     * two-argument overload. The initial favourites and the ASAP flag are then copied over, so
     * they survive a refresh from the server.
     */
    public Basket toBasket(Basket previousBasket)
    {
        Basket basket = toBasket(previousBasket.store, previousBasket.favoriteOrder);
        basket.initialFavoriteProducts = previousBasket.initialFavoriteProducts;
        basket.initialFavoriteOrder = previousBasket.initialFavoriteOrder;
        basket.isAsapOrder = previousBasket.isAsapOrder;
        return basket;
    }

    /**
     * Builds a new core Basket, mapping fields and converting each nested array in order. Every
     * list is first set to an empty ArrayList, so a null Olo array gives an empty list, never
     * null.
     */
    public Basket toBasket(Store parentStore, FavoriteOrder fo)
    {
        Basket b = new Basket();
        b.basketId = basketId;
        b.vendorId = vendorId;
        b.store = parentStore;
        b.favoriteOrder = fo;
        OloBasketProduct[] prods = this.products;
        b.products = new ArrayList<BasketProduct>();

        if (prods != null) {
            // Observable.from emits the array items in order, and toBlocking waits for the single
            // list that toList emits. For example, three products give a List of three
            // BasketProducts in the same order. toList emits even for an empty source, so the
            // firstOrDefault fallback is not what yields the empty case.
            List<BasketProduct> list = Observable.from(prods)
                    .map(new Func1<OloBasketProduct, BasketProduct>() {
                        @Override
                        public BasketProduct call(OloBasketProduct oloBasketProduct) {
                            return oloBasketProduct.toBasketProduct();
                        }
                    })
                    .toList().toBlocking().firstOrDefault(new ArrayList<BasketProduct>());
            b.products = list;

        }

        // Applied rewards, custom fields, discounts and fees below follow the same null-check and
        // blocking-list pattern as products.
        b.appliedRewards = new ArrayList<LoyaltyReward>();

        if (appliedRewards != null) {
            List<LoyaltyReward> appliedRewardList = Observable.from(appliedRewards)
                    .map(new Func1<OloLoyaltyReward, LoyaltyReward>() {
                        @Override
                        public LoyaltyReward call(OloLoyaltyReward oloLoyaltyReward) {
                            return oloLoyaltyReward.toLoyaltyReward();
                        }
                    })
                    .toList().toBlocking().firstOrDefault(new ArrayList<LoyaltyReward>());
            b.appliedRewards = appliedRewardList;
        }

        b.customFields = new ArrayList<BasketCustomField>();
        OloBasketCustomField[] myCustomFields = this.customFields;
        if (myCustomFields != null){
            List<BasketCustomField> customFieldsList = Observable.from(myCustomFields)
                    .map(new Func1<OloBasketCustomField, BasketCustomField>() {
                        @Override
                        public BasketCustomField call(OloBasketCustomField oloBasketCustomField) {
                            return oloBasketCustomField.toBasketCustomField();
                        }
                    })
                    .toList().toBlocking().firstOrDefault(new ArrayList<BasketCustomField>());
            b.customFields = customFieldsList;
        }

        b.appliedDiscounts = new ArrayList<Discount>();
        OloDiscount[] disc = this.discounts;
        if (disc != null){
            List<Discount> discountList = Observable.from(disc)
                    .map(new Func1<OloDiscount, Discount>() {
                        @Override
                        public Discount call(OloDiscount oloDiscount) {
                            return oloDiscount.toDiscount();
                        }
                    })
                    .toList().toBlocking().firstOrDefault(new ArrayList<Discount>());
            b.appliedDiscounts = discountList;
        }

        b.fees = new ArrayList<Fee>();
        OloFee[] feesList = this.fees;
        if (feesList != null){
            List<Fee> primFeeList = Observable.from(feesList)
                    .map(new Func1<OloFee, Fee>() {
                        @Override
                        public Fee call(OloFee fee) {
                            return fee.toFee();
                        }
                    })
                    .toList().toBlocking().firstOrDefault(new ArrayList<Fee>());
            b.fees = primFeeList;
        }

        b.timeWanted = timeWanted;
        b.earliestReadyTime = earliestReadyTime;
        b.subtotal = subtotal;
        b.salesTax = salestax;
        b.total = total;
        b.tip = tip;
        b.couponDiscount = couponDiscount;
        b.discount = discount;
        // The Olo customer handoff charge becomes the core deliveryFee. It is 0 when the JSON
        // lacked "customerhandoffcharge".
        b.deliveryFee = customerhandoffcharge;
        b.leadEstimateTimeInMins = leadtimeestimateminutes;
        b.deliveryMode = deliveryMode;
        b.vendorOnline = vendorOnline;
        b.allowsTip = allowsTip;
        // With no parsed address, b.deliveryAddress keeps whatever the core Basket constructor
        // gives it.
        if(deliveryAddress != null) {
            b.deliveryAddress = deliveryAddress.toDeliveryAddress();
        }
        b.contactNumber = contactNumber;

        return b;
    }


}
