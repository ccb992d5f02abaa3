/*
 * Stores an ordered product line and its chosen options in Realm, tagged with a store id, and
 * converts it to and from the plain OrderProduct model. The copy constructor derives the primary
 * key through getPrimaryKey, copies the scalar fields, and maps each OrderChoice to a new
 * RealmOrderChoice. That mapping runs through an RxJava Observable collected synchronously with
 * toBlocking. orderProduct() runs the reverse mapping into a new OrderProduct. The key and storeId
 * are not copied back.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.OrderChoice;
import com.seltatix.NomNomCoreSDK.Models.OrderProduct;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class RealmOrderProduct extends RealmObject {

    @SuppressWarnings("unused")
    @PrimaryKey
    private String orderProductId;

    @SuppressWarnings("unused")
    private String name;

    @SuppressWarnings("unused")
    private int quantity;

    @SuppressWarnings("unused")
    private double totalCost;

    @SuppressWarnings("unused")
    private String specialInstructions;

    /**
     * Null when the source product had null choices. Otherwise it holds one RealmOrderChoice per
     * source choice, in the source order.
     */
    @SuppressWarnings("unused")
    private RealmList<RealmOrderChoice> choices;

    /**
     * The store the product was saved for. It is passed separately to the constructor and is not
     * part of the primary key.
     */
    @SuppressWarnings("unused")
    private long storeId;

    @SuppressWarnings("unused")
    public RealmList<RealmOrderChoice> getChoices() {
        return choices;
    }

    @SuppressWarnings("unused")
    public String getName() {
        return name;
    }

    @SuppressWarnings("unused")
    public int getQuantity() {
        return quantity;
    }

    @SuppressWarnings("unused")
    public String getSpecialInstructions() {
        return specialInstructions;
    }

    @SuppressWarnings("unused")
    public long getStoreId() {
        return storeId;
    }

    @SuppressWarnings("unused")
    public double getTotalCost() {
        return totalCost;
    }

    /**
     * Builds a new model from the stored name, quantity, cost, instructions and choices. The store
     * id has no counterpart set here.
     */
    @SuppressWarnings("unused")
    public OrderProduct orderProduct() {
        OrderProduct orderProduct = new OrderProduct();
        orderProduct.setName(getName());
        orderProduct.quantity = getQuantity();
        orderProduct.totalCost = getTotalCost();
        orderProduct.specialInstructions = getSpecialInstructions();

        // A null list leaves orderProduct.choices untouched, while an empty list gives an empty
        // ArrayList. toList emits one list even for empty input, so the firstOrDefault fallback is
        // used only if nothing is emitted.
        RealmList<RealmOrderChoice> realmOrderChoices = getChoices();
        if (realmOrderChoices != null) {
            orderProduct.choices = Observable.from(realmOrderChoices).map(new Func1<RealmOrderChoice, OrderChoice>() {
                @Override
                public OrderChoice call(RealmOrderChoice realmOrderChoice) {
                    return realmOrderChoice.orderChoice();
                }
            }).toList().toBlocking().firstOrDefault(new ArrayList<OrderChoice>());
        }

        return orderProduct;
    }

    @SuppressWarnings("unused")
    public void setChoices(RealmList<RealmOrderChoice> choices) {
        this.choices = choices;
    }

    @SuppressWarnings("unused")
    public void setName(String name) {
        this.name = name;
    }

    @SuppressWarnings("unused")
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    @SuppressWarnings("unused")
    public void setSpecialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    @SuppressWarnings("unused")
    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    @SuppressWarnings("unused")
    public void setTotalCost(double totalCost) {
        this.totalCost = totalCost;
    }

    /**
     * Key is name, quantity, totalCost and the choices' toString() joined. For example "Burger",
     * 2, 9.5 and an empty list give "Burger29.5[]". Null choices appear as "null", and products
     * equal in these fields share one key whatever their store or instructions.
     */
    public static String getPrimaryKey(OrderProduct orderProduct) {
        return orderProduct.getName() + String.valueOf(orderProduct.quantity) + String.valueOf(orderProduct.totalCost) + String.valueOf(orderProduct.choices);
    }

    @SuppressWarnings("WeakerAccess")
    public RealmOrderProduct() {
    }

    @SuppressWarnings("WeakerAccess")
    public RealmOrderProduct(OrderProduct orderProduct, long storeId) {
        setName(orderProduct.getName());
        setQuantity(orderProduct.quantity);
        setTotalCost(orderProduct.totalCost);
        // The key is computed from the source model before its choices are converted, so it
        // depends on the OrderChoice objects' toString() output.
        this.orderProductId = getPrimaryKey(orderProduct);
        setSpecialInstructions(orderProduct.specialInstructions);
        setStoreId(storeId);

        List<OrderChoice> choiceList = orderProduct.choices;
        if (choiceList != null) {
            // An empty RealmList is installed first, so getChoices() is non-null for the addAll
            // below. The mapped plain list is then copied into it element by element.
            setChoices(new RealmList<>());
            List<RealmOrderChoice> mappedChoiceList = Observable.from(choiceList).map(new Func1<OrderChoice, RealmOrderChoice>() {
                @Override
                public RealmOrderChoice call(OrderChoice orderChoice) {
                    return new RealmOrderChoice(orderChoice);
                }
            }).toList().toBlocking().firstOrDefault(new RealmList<RealmOrderChoice>());
            getChoices().addAll(mappedChoiceList);
        }
    }
}
