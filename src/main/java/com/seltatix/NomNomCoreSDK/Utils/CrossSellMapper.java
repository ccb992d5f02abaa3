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
        // Returns an empty object for a null basket or a JSON parse failure, never null. Only
        // JSONException is caught, so other exceptions from the mapping propagate.
        JSONObject jsonBasket;
        if(basket == null) {
            jsonBasket = new JSONObject();
            return jsonBasket;
        }
        Gson gson = new Gson();
        try {
            jsonBasket = new JSONObject(gson.toJson(new BasketJson(basket)));
            return jsonBasket;
        } catch (JSONException e) {
            Timber.e(e);
        }

        return new JSONObject();
    }

    // Private

    // The mapping classes below read the model values into locals only and keep no fields.

    private static class BasketChoiceJson {

        public BasketChoiceJson(BasketChoice basketChoice) {
            double cost = basketChoice.cost;
            List<CustomChoiceFieldJson> customFields = new ArrayList<>();
            // A null list is treated as empty. Each element must be non-null, because its fields
            // are read directly.
            if (basketChoice.customFields != null) {
                for (CustomChoiceField customChoiceField : basketChoice.customFields) {
                    customFields.add(new CrossSellMapper.CustomChoiceFieldJson(customChoiceField));
                }
            }

            long basketChoiceId = basketChoice.basketChoiceId;
            int indent = basketChoice.indent;
            int metric = basketChoice.metric;
            String name = basketChoice.name;
            long optionId = basketChoice.optionId;
            int quantity = basketChoice.quantity;
        }
    }

    private static class CustomChoiceFieldJson {

        public CustomChoiceFieldJson(CustomChoiceField customChoiceField) {
            long fieldId = customChoiceField.fieldId;
            String value = customChoiceField.value;
        }
    }

    private static class BasketProductJson {

        public BasketProductJson(BasketProduct basketProduct) {
            double baseCost = basketProduct.baseCost;
            List<BasketChoiceJson> choices = new ArrayList<>();
            // A null choices list is treated as empty; elements must be non-null.
            if (basketProduct.choices != null) {
                for (BasketChoice basketChoice : basketProduct.choices) {
                    choices.add(new CrossSellMapper.BasketChoiceJson(basketChoice));
                }
            }

            long basketProductId = basketProduct.basketProductId;
            basketProduct.getName();
            long productId = basketProduct.productId;
            int quantity = basketProduct.quantity;
            String recipientName = basketProduct.recipientName;
            String specialInstructions = basketProduct.specialInstructions;
            double totalCost = basketProduct.totalCost;
        }
    }


    /**
     * Only built from a non-null basket, since basketToJson returns early for null.
     */
    private static class BasketJson {

        public BasketJson(Basket basket) {
            boolean allowsTip = basket.allowsTip;
            double couponDiscount = basket.couponDiscount;
            String deliveryMode = basket.deliveryMode;
            double discount = basket.discount;
            String earliestReadyTime = basket.earliestReadyTime;
            String basketId = basket.basketId;
            double leadEstimateTimeInMins = basket.leadEstimateTimeInMins;
            List<BasketProductJson> products = new ArrayList<>();
            // A null products list is treated as empty; each product must be non-null.
            if (basket.products != null) {
                for (BasketProduct basketProduct : basket.products) {
                    products.add(new CrossSellMapper.BasketProductJson(basketProduct));
                }
            }

            double salesTax = basket.salesTax;
            double subtotal = basket.subtotal;
            String timeWanted = basket.timeWanted;
            double tip = basket.tip;
            double total = basket.total;
            long vendorId = basket.vendorId;
            boolean vendorOnline = basket.vendorOnline;
        }
    }
}
