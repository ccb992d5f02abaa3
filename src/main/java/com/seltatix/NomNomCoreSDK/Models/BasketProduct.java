/*
 * Holds one basket line: a product with quantity, costs, selected choices, special instructions
 * and a recipient, and turns them into display strings. commaSeparatedChoices builds the choices
 * label, and commaSeparatedChoicesInstructionName puts that label ahead of the instructions and
 * the recipient. equals and hashCode compare by name, quantity, costs and choices. The private
 * name is reached by Parceler through its annotated getter and setter.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.text.TextUtils;

import com.seltatix.NomNomCoreSDK.Utils.NomNomCoreUtils;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

import rx.Observable;
import rx.functions.Func1;

@Parcel
public class BasketProduct {

    public long basketProductId;
    public int quantity;
    private String name;
    public long productId;
    public ArrayList<BasketChoice> choices;
    public double baseCost;
    public double totalCost;

    public String specialInstructions;
    public String recipientName;

    public BasketProduct() {
    }

    /**
     * Labels each choice as its name, adding " (xN)" when quantity exceeds 1, and joins the labels
     * with ", ". For "Cheese" x2, "None" and "Bacon" the result is "Cheese (x2), Bacon". A null or
     * empty list, or one where every label is dropped, gives "".
     */
    public String commaSeparatedChoices() {
        String label = "";

        if (choices != null) {

            String[] choiceNames = new String[choices.size()];
            for (int i = 0; i < choiceNames.length; i++) {
                BasketChoice choice = choices.get(i);
                if (choice.quantity > 1) {
                    choiceNames[i] = choice.name + " (x" + choice.quantity + ")";
                } else {
                    choiceNames[i] = choice.name;
                }
            }

            List<String> choicesForDisplay = Observable.from(choiceNames)
               .filter(new Func1<String, Boolean>() {
                   @Override public Boolean call(String s) {
                       // The test runs on the finished label, so "None (x2)" is dropped as well,
                       // in any letter case.
                       return !s.toLowerCase().contains("none");
                   }
               })
               .toList().toBlocking().firstOrDefault(new ArrayList<String>());

            if (choicesForDisplay.size() > 0) {
                label = TextUtils.join(", ", choicesForDisplay);
            }
        }

        return label;
    }

    /**
     * Joins the choices label, the special instructions and "For " plus the recipient with ", ",
     * skipping any part that is null or empty. If all three are absent the result is "".
     */
    public String commaSeparatedChoicesInstructionName() {
        ArrayList<String> list = new ArrayList<>();

        String choices = commaSeparatedChoices();

        if (!TextUtils.isEmpty(choices)) {
            list.add(choices);
        }

        if (!TextUtils.isEmpty(specialInstructions)) {
            list.add(specialInstructions);
        }

        if (!TextUtils.isEmpty(recipientName)) {
            list.add("For " + recipientName);
        }

        String str = TextUtils.join(", ", list);

        return str;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        if (!(o instanceof BasketProduct)) {
            return false;
        }

        BasketProduct other = (BasketProduct) o;

        // basketProductId, productId, specialInstructions and recipientName are not compared, so
        // two lines that differ only there are equal.
        return name.equals(other.name) && quantity == other.quantity && baseCost == other.baseCost && totalCost == other.totalCost
           && (choices == null ? other.choices == null : choices.equals(other.choices));

    }

    @Override
    public int hashCode() {
        // Uses only name and quantity, which equals also compares, so equal products share a hash.
        // A name hash h and quantity 2 give 31*h+2.
        return 31 * (name != null ? name.hashCode() : 0) + quantity;
    }

    @ParcelProperty("name")
    public String getName() {
        return name;
    }

    /**
     * Quantity 3 appends " (x3)"; a quantity of 1 or less adds nothing.
     */
    public String getProductNameWithQuantity() {
        String text = NomNomCoreUtils.getProductName(name);

        if (quantity > 1) {
            text += " (x" + quantity + ")";
        }

        return text;
    }

    @ParcelProperty("name")
    public void setName(String name) {
        this.name = name;
    }
}
