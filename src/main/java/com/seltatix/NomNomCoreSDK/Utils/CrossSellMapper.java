/*
 * Converts a Basket with its nested products, choices and custom fields into a JSONObject.
 * basketToJson copies the model into private mapping objects, serializes them with Gson into a
 * string, and parses that string with org.json. A null basket or a parse failure yields an empty
 * object, so the result is never null. Only fields copied in the mapping constructors reach the
 * output, null model lists become empty arrays, and Gson's default settings leave out null string
 * fields.
 */
package com.seltatix.NomNomCoreSDK.Utils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.BasketChoice;
import com.seltatix.NomNomCoreSDK.Models.BasketProduct;
import com.seltatix.NomNomCoreSDK.Models.CustomChoiceField;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class CrossSellMapper {

    // Public

    public static JSONObject basketToJson(@Nullable Basket basket) {
        JSONObject jsonBasket;
        // A null basket returns an empty object rather than null.
        if(basket == null) {
            jsonBasket = new JSONObject();
            return jsonBasket;
        }
        // Gson reads the private fields of the mapping classes by reflection, so each field name
        // is its JSON key and renaming a field renames the key.
        Gson gson = new Gson();
        try {
            // The string round trip turns Gson output into an org.json object; a JSONException is
            // logged and falls through to the empty object below.
            jsonBasket = new JSONObject(gson.toJson(new BasketJson(basket)));
            return jsonBasket;
        } catch (JSONException e) {
            Timber.e(e);
        }

        return new JSONObject();
    }

    // Private

    // The mapping classes below copy the model values into fields, which Gson writes under the
    // field names.

    private static class BasketChoiceJson {
        /**
         * Each field serializes under its own name, e.g. cost 1.5 and quantity 2 become "cost":1.5
         * and "quantity":2.
         */
        private double cost;
        private List<CustomChoiceFieldJson> customFields;
        private long basketChoiceId;
        private int indent;
        private int metric;
        private String name;
        private long optionId;
        private int quantity;

        public BasketChoiceJson(BasketChoice basketChoice) {
            cost = basketChoice.cost;
            // Always a list, so a choice with no custom fields serializes as "customFields":[]
            // instead of being left out.
            customFields = new ArrayList<>();
            if (basketChoice.customFields != null) {
                for (CustomChoiceField customChoiceField : basketChoice.customFields) {
                    customFields.add(new CrossSellMapper.CustomChoiceFieldJson(customChoiceField));
                }
            }

            basketChoiceId = basketChoice.basketChoiceId;
            indent = basketChoice.indent;
            metric = basketChoice.metric;
            name = basketChoice.name;
            optionId = basketChoice.optionId;
            quantity = basketChoice.quantity;
        }
    }

    private static class CustomChoiceFieldJson {
        private long fieldId;
        private String value;

        public CustomChoiceFieldJson(CustomChoiceField customChoiceField) {
            fieldId = customChoiceField.fieldId;
            // A null value is omitted from the JSON by Gson's default settings rather than written
            // as null.
            value = customChoiceField.value;
        }
    }

    private static class BasketProductJson {
        private double baseCost;
        private List<BasketChoiceJson> choices;
        private long basketProductId;
        private String name;
        private long productId;
        private int quantity;
        private String recipientName;
        private String specialInstructions;
        private double totalCost;

        public BasketProductJson(BasketProduct basketProduct) {
            baseCost = basketProduct.baseCost;
            // Built fresh from the model's choices, so later changes to the model do not reach
            // this mapping object.
            choices = new ArrayList<>();
            if (basketProduct.choices != null) {
                for (BasketChoice basketChoice : basketProduct.choices) {
                    choices.add(new CrossSellMapper.BasketChoiceJson(basketChoice));
                }
            }

            basketProductId = basketProduct.basketProductId;
            // The name comes from getName(), while every other value here is read straight from a
            // field.
            name = basketProduct.getName();
            productId = basketProduct.productId;
            quantity = basketProduct.quantity;
            recipientName = basketProduct.recipientName;
            specialInstructions = basketProduct.specialInstructions;
            totalCost = basketProduct.totalCost;
        }
    }


    /**
     * Top level of the output: products nest choices, and choices nest custom fields, three levels
     * down.
     */
    private static class BasketJson {
        private boolean allowsTip;
        private double couponDiscount;
        private String deliveryMode;
        private double discount;
        private String earliestReadyTime;
        private String basketId;
        private double leadEstimateTimeInMins;
        private List<BasketProductJson> products;
        private double salesTax;
        private double subtotal;
        private String timeWanted;
        private double tip;
        private double total;
        private long vendorId;
        private boolean vendorOnline;

        public BasketJson(Basket basket) {
            allowsTip = basket.allowsTip;
            couponDiscount = basket.couponDiscount;
            deliveryMode = basket.deliveryMode;
            discount = basket.discount;
            earliestReadyTime = basket.earliestReadyTime;
            basketId = basket.basketId;
            leadEstimateTimeInMins = basket.leadEstimateTimeInMins;
            products = new ArrayList<>();
            // A null product list serializes as an empty "products" array.
            if (basket.products != null) {
                for (BasketProduct basketProduct : basket.products) {
                    products.add(new CrossSellMapper.BasketProductJson(basketProduct));
                }
            }

            salesTax = basket.salesTax;
            subtotal = basket.subtotal;
            // Time strings are copied as they are; no date parsing or formatting happens here.
            timeWanted = basket.timeWanted;
            tip = basket.tip;
            total = basket.total;
            vendorId = basket.vendorId;
            vendorOnline = basket.vendorOnline;
        }
    }
}
