package com.seltatix.NomNomCoreSDK.Models;

import java.util.ArrayList;

import org.parceler.Parcel;

/**
 * A modifier option chosen for a basket product, as the basket holds it.
 */
@Parcel
public class BasketChoice {
    public long basketChoiceId;
    public long optionId;
    public String name;
    public int metric;
    public int indent;
    public int quantity;
    public double cost;
    public ArrayList<CustomChoiceField> customFields;

    public BasketChoice() {
    }
}
