/*
 * Builds the request body for adding one product to a basket: product id, quantity, option string,
 * instructions, recipient and OloBatchProductChoice selections. The choices come either as a ready
 * array or mapped from core BasketChoice objects and their custom fields. They can then be edited
 * by id before toJSON writes everything out. Each edit assigns a new choices array rather than
 * resizing the old one.
 */
package com.seltatix.olosdk.Models;

import com.seltatix.NomNomCoreSDK.Models.BasketChoice;
import com.seltatix.NomNomCoreSDK.Models.CustomChoiceField;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OloNewBasketProduct {

    public long productId;
    public int quantity;
    public String options;
    public String specialInstructions;
    public String recipient;
    /**
     * May be null when the array constructor is given null. addChoiceCustomField and toJSON treat
     * null as no choices, and removeChoiceWithId ignores it.
     */
    public OloBatchProductChoice[] choices;

    public OloNewBasketProduct(long productId, int quantity, String options, String specialInstructions, String recipient, OloBatchProductChoice[] choices) {
        this.productId = productId;
        this.quantity = quantity;
        this.options = options;
        this.specialInstructions = specialInstructions;
        this.recipient = recipient;
        this.choices = choices;
    }

    /**
     * Adds a choice to the array, or replaces if there is already a selected option
     *
     * @param choice
     */
    public void addChoiceCustomField(OloBatchProductChoice choice) {
        // Entries are matched on choiceId. The first entry with the same id is overwritten in
        // place, so a new choice with id 5 replaces the existing id 5. Otherwise the choice is
        // appended by copying to a temporary list and back into a longer array.
        boolean hasAdded = false;
        if (choices == null) {
            choices = new OloBatchProductChoice[0];
        }
        for (int i = 0; i < choices.length; i++) {
            if (choices[i].choiceId == choice.choiceId) {
                choices[i] = choice;
                hasAdded = true;
                break;
            }
        }

        if (!hasAdded) {
            List<OloBatchProductChoice> list = new ArrayList<OloBatchProductChoice>(Arrays.asList(choices));
            list.add(choice);
            choices = list.toArray(new OloBatchProductChoice[0]);
        }
    }

    public void removeAllChoices() {
        choices = new OloBatchProductChoice[0];
    }

    public void removeChoiceWithId(int choiceId) {
        // Removes only the first entry with a matching id and returns. An unknown id, or a null or
        // empty array, leaves choices unchanged.
        if (choices != null && choices.length > 0) {
            for (int i = 0; i < choices.length; i++) {
                if (choices[i].choiceId == choiceId) {
                    List<OloBatchProductChoice> list = new ArrayList<OloBatchProductChoice>(Arrays.asList(choices));
                    list.remove(i);
                    choices = list.toArray(new OloBatchProductChoice[0]);
                    return;
                }
            }
        }
    }

    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("productid", productId);
        jsonObject.put("quantity", quantity);
        jsonObject.put("options", options);
        jsonObject.put("specialinstructions", specialInstructions);
        jsonObject.put("recipient", recipient);
        // The choices key is written only when there is at least one choice. Element i of the JSON
        // array is choices[i] serialised, so order is kept.
        if (this.choices != null && choices.length > 0) {
            JSONArray choicesJsonArray = new JSONArray();
            for (int i = 0; i < choices.length; i++) {
                choicesJsonArray.put(i, choices[i].toJSON());
            }
            jsonObject.put("choices", choicesJsonArray);
        }
        return jsonObject;
    }

    /**
     * Maps core BasketChoice objects to batch choices one to one, in list order. For example, two
     * basket choices, the first with two custom fields, give a two-element array whose first entry
     * carries two OloCustomChoiceFieldValue items. The list and every choice's customFields must
     * be non-null.
     */
    public OloNewBasketProduct(long productId, int quantity, String options, String specialInstructions, String recipient, ArrayList<BasketChoice> basketChoices) {
        this.productId = productId;
        this.quantity = quantity;
        this.options = options;
        this.specialInstructions = specialInstructions;
        this.recipient = recipient;
        this.choices = new OloBatchProductChoice[basketChoices.size()];
        for (int i = 0; i < basketChoices.size(); i++) {
            BasketChoice basketChoice = basketChoices.get(i);

            OloCustomChoiceFieldValue[] oloBatchFields = new OloCustomChoiceFieldValue[basketChoice.customFields.size()];
            //map custom choice fields
            for (int j = 0; j < basketChoice.customFields.size(); j++) {
                CustomChoiceField customChoiceField = basketChoice.customFields.get(j);
                oloBatchFields[j] = new OloCustomChoiceFieldValue(customChoiceField.fieldId, customChoiceField.value);
            }
            choices[i] = new OloBatchProductChoice(basketChoice.optionId, basketChoice.quantity, oloBatchFields);
        }
    }

}
