/*
 * Holds one line of an order, with its name, quantity, total cost, special instructions and chosen
 * options, and formats it for display. The raw name is private; getName returns it after
 * NomNomCoreUtils.getProductName, and both name accessors carry @ParcelProperty("name") so
 * Parceler moves the name through them. commaSeparatedChoicesAndInstructions builds a one-line
 * summary from the choices and instructions.
 */
package com.seltatix.NomNomCoreSDK.Models;

import com.seltatix.NomNomCoreSDK.Utils.NomNomCoreUtils;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

import rx.Observable;
import rx.functions.Func1;

// A custom product model with child "choices" objects
@Parcel
public class OrderProduct {

    /**
     * The raw name; getName and getNameWithQuantity pass it through
     * NomNomCoreUtils.getProductName, while toString uses it unchanged.
     */
    private String name;
    public int quantity;
    public double totalCost;
    public String specialInstructions;
    public List<OrderChoice> choices;

    /**
     * OrderProduct$$Parcelable.read uses this constructor and then sets each field from the
     * parcel.
     */
    public OrderProduct() {
    }

    @ParcelProperty("name")
    public String getName() {
        return NomNomCoreUtils.getProductName(this.name);
    }

    /**
     * A count prefix is added only when quantity is above 1; for example, quantity 3 gives "3 "
     * followed by the product name, while quantity 1 or 0 gives the name alone.
     */
    public String getNameWithQuantity() {
        if (quantity > 1)
            return this.quantity + " " + NomNomCoreUtils.getProductName(this.name);
        return this.getName();
    }

    @ParcelProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    public OrderProduct(String name, int quantity, double totalCost, String instruction, List<OrderChoice> choices) {
        this.name = name;
        this.quantity = quantity;
        this.totalCost = totalCost;
        this.specialInstructions = instruction;
        this.choices = choices;
    }

    /**
     * Drops choices whose name is "none" in any letter case, joins the rest with ", " and then
     * appends the instructions. For example, choices Cheese, None and Bacon with instructions "No
     * ice" give "Cheese, Bacon, No ice".
     */
    public String commaSeparatedChoicesAndInstructions() {

        // A null choices list is treated as empty; toBlocking collects the filtered list
        // synchronously, and firstOrDefault supplies an empty list as the fallback.
        List<OrderChoice> filteredChoices = Observable.from(this.choices != null ? this.choices : new ArrayList<OrderChoice>()).filter(new Func1<OrderChoice, Boolean>() {
            @Override
            public Boolean call(OrderChoice orderChoice) {
                return !orderChoice.name.equalsIgnoreCase("none");
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<OrderChoice>());
        String str = "";
        for (int i = 0; i < filteredChoices.size(); i++) {
            str = str + filteredChoices.get(i).name;
            if (i != filteredChoices.size() - 1) {
                str += ", ";
            }
        }

        // Instructions are added only when non-empty, and the separator only when choice text
        // precedes them, so instructions alone appear with no leading comma.
        if (specialInstructions != null && !specialInstructions.isEmpty()) {
            if (str.isEmpty()) {
                str = this.specialInstructions;
            } else {
                str += ", " + this.specialInstructions;
            }
        }
        return str;
    }

    @Override
    public String toString() {
        return this.name + " (x" + Integer.toString(this.quantity) + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OrderProduct)) return false;
        OrderProduct that = (OrderProduct) o;
        // Compares all five fields; totalCost uses Double.compare, so NaN equals NaN while 0.0 and
        // -0.0 differ.
        return quantity == that.quantity &&
                Double.compare(that.totalCost, totalCost) == 0 &&
                name.equals(that.name) &&
                (specialInstructions == null ? that.specialInstructions == null : specialInstructions.equals(that.specialInstructions)) &&
                choices.equals(that.choices);
    }

    @Override
    public int hashCode() {
        // Combines the same fields as equals with the usual 31 multiplier, counting null fields as
        // 0 and folding the double through its 64-bit pattern.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + quantity;
        long temp = Double.doubleToLongBits(totalCost);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (specialInstructions != null ? specialInstructions.hashCode() : 0);
        result = 31 * result + (choices != null ? choices.hashCode() : 0);
        return result;
    }
}
