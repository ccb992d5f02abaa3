/*
 * Stores one chosen option of an ordered product in Realm and converts it to and from OrderChoice,
 * whose name and quantity fields are read and written directly. The copy constructor derives the
 * string primary key from those same two values.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.OrderChoice;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmOrderChoice extends RealmObject {

    /**
     * Set only in the copy constructor. An object built with the no-argument constructor has a
     * null key, and orderChoice() never carries the key back.
     */
    @PrimaryKey
    private String orderChoiceId;

    @SuppressWarnings("unused")
    private String name;

    @SuppressWarnings("unused")
    private int quantity;

    public String getName() {
        return name;
    }

    public int getQuantity() {
        return quantity;
    }

    public OrderChoice orderChoice() {
        OrderChoice orderChoice = new OrderChoice();
        orderChoice.name = getName();
        orderChoice.quantity = getQuantity();
        return orderChoice;
    }

    @SuppressWarnings("unused")
    public void setName(String name) {
        this.name = name;
    }

    @SuppressWarnings("unused")
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public RealmOrderChoice() {
    }

    public RealmOrderChoice(OrderChoice orderChoice) {
        setName(orderChoice.name);
        setQuantity(orderChoice.quantity);
        // The key is the name followed by the quantity. For example, "Cheese" and 2 give
        // "Cheese2", and a null name gives "null2". Choices with equal name and quantity share one
        // key.
        this.orderChoiceId = orderChoice.name + String.valueOf(getQuantity());
    }
}
