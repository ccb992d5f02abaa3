/*
 * Parses one order-status JSON object into public fields, and toRecentOrder copies them into the
 * core SDK's RecentOrder. Keys read with get* are required, so a missing one makes the constructor
 * throw JSONException. discount, tip, iseditable, deliveryaddress and customerhandoffcharge are
 * optional and keep 0, false or null when absent. The products, unavailableproducts, customfields
 * and fees arrays are built only when present. Each nested element is converted by its own model's
 * converter when the RecentOrder is built.
 */
package com.seltatix.olosdk.Models;

import com.seltatix.NomNomCoreSDK.Models.Fee;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public class OloOrderStatus {
  public String orderStatusId;
  public String oloId;
  public String status;
  public double subtotal;
  public double salesTax;
  public double total;
  public double discount;
  public double tip;
  public boolean isEditable;
  public String orderRef;
  public String timePlaced;
  public String readyTime;
  public String timeMode;
  public long vendorId;
  public String vendorName;
  public String vendorExtRef;
  public String deliveryMode;
  public OloOrderProduct[] products;
  public OloOrderProduct[] unavailableProducts;
  public OloBasketCustomField[] customFields;
  public OloDeliveryAddress oloDeliveryAddress;
  public double customerHandOffCharge;
  public OloFee[] fees;

  /**
   * Leaves every field at its Java default: null strings and arrays, zero amounts and false
   * isEditable.
   */
  public OloOrderStatus() {}

  public OloOrderStatus(JSONObject object) throws JSONException {
    orderStatusId = object.getString("id");
    oloId = object.getString("oloid");
    status = object.getString("status");
    subtotal = object.getDouble("subtotal");
    salesTax = object.getDouble("salestax");
    total = object.getDouble("total");
    // Optional amounts stay 0 when the key is absent, so toRecentOrder passes 0 for discount and
    // tip.
    if (object.has("discount")) {
      discount = object.getDouble("discount");
    }
    if (object.has("tip")) {
      tip = object.getDouble("tip");
    }
    if (object.has("iseditable")) {
      isEditable = object.getBoolean("iseditable");
    }
    orderRef = object.getString("orderref");
    timePlaced = object.getString("timeplaced");
    readyTime = object.getString("readytime");
    timeMode = object.getString("timemode");
    vendorId = object.getLong("vendorid");
    vendorName = object.getString("vendorname");
    vendorExtRef = object.getString("vendorextref");
    deliveryMode = object.getString("deliverymode");

    // isNull is true both for a missing key and for a JSON null, so either case leaves products
    // null; toRecentOrder then leaves orderProducts unset.
    if (!object.isNull("products")) {
      JSONArray oloOrderProductsJSON = object.getJSONArray("products");
      products = new OloOrderProduct[oloOrderProductsJSON.length()];
      for (int i = 0; i < oloOrderProductsJSON.length(); ++i) {
        products[i] = new OloOrderProduct(oloOrderProductsJSON.getJSONObject(i));
      }
    }

    if (!object.isNull("unavailableproducts")) {
      JSONArray oloOrderProductsJSON = object.getJSONArray("unavailableproducts");
      unavailableProducts = new OloOrderProduct[oloOrderProductsJSON.length()];
      for (int i = 0; i < oloOrderProductsJSON.length(); ++i) {
        unavailableProducts[i] = new OloOrderProduct(oloOrderProductsJSON.getJSONObject(i));
      }
    }
    if (!object.isNull("customfields")) {
      JSONArray customFieldsJSONArray = object.getJSONArray("customfields");
      customFields = new OloBasketCustomField[customFieldsJSONArray.length()];
      for (int i = 0; i < customFieldsJSONArray.length(); ++i) {
        customFields[i] = new OloBasketCustomField(customFieldsJSONArray.getJSONObject(i));
      }
    }

    // When no usable address is sent, oloDeliveryAddress stays null and toRecentOrder sets
    // deliveryAddress to null.
    if (object.has("deliveryaddress") && !object.isNull("deliveryaddress")) {
      oloDeliveryAddress = new OloDeliveryAddress(object.getJSONObject("deliveryaddress"));
    }
    if (object.has("customerhandoffcharge") && !object.isNull("customerhandoffcharge")) {
      customerHandOffCharge = object.getDouble("customerhandoffcharge");
    }
    if (!object.isNull("fees")) {
      JSONArray feesJSON = object.getJSONArray("fees");
      fees = new OloFee[feesJSON.length()];
      for (int i = 0; i < feesJSON.length(); ++i) {
        fees[i] = new OloFee(feesJSON.getJSONObject(i));
      }
    }
  }

  /**
   * Copies the scalars one-to-one, except that salesTax becomes taxes and vendorExtRef becomes
   * vendorReference. The product lists are created only when the source arrays exist. customFields
   * and fees always receive a list, which is empty when nothing was parsed.
   */
  public RecentOrder toRecentOrder() {
    final RecentOrder order = new RecentOrder();
    order.orderId = orderStatusId;
    order.oloId = oloId;
    order.status = status;

    if (products != null) {
      order.orderProducts = new ArrayList<>();
      // Observable.from with no scheduler emits synchronously during subscribe, so orderProducts
      // is fully filled, in array order, before the method continues.
      Observable.from(products)
          .map(OloOrderProduct::toOrderProduct)
          .subscribe(order.orderProducts::add);
    }

    if (unavailableProducts != null) {
      order.unavailableOrderProducts = new ArrayList<>();
      Observable.from(unavailableProducts)
          .map(OloOrderProduct::toOrderProduct)
          .subscribe(order.unavailableOrderProducts::add);
    }

    order.subtotal = subtotal;
    order.taxes = salesTax;
    order.total = total;
    order.discount = discount;
    order.tip = tip;
    order.orderRef = orderRef;
    order.timePlaced = timePlaced;
    order.readyTime = readyTime;
    order.timeMode = timeMode;
    order.deliveryMode = deliveryMode;
    order.vendorId = vendorId;
    order.vendorName = vendorName;
    order.vendorReference = vendorExtRef;
    order.isEditable = isEditable;

    // Always non-null, unlike the product lists; it stays empty when customFields was never
    // parsed.
    order.customFields = new ArrayList<>();
    if (customFields != null) {
      Observable.from(customFields)
          .forEach(oloBasketCustomField -> order.customFields.add(oloBasketCustomField.toBasketCustomField()));
    }

    order.deliveryAddress = oloDeliveryAddress != null ? oloDeliveryAddress.toDeliveryAddress() : null;

    order.customerHandOffCharge = customerHandOffCharge;
    order.fees = new ArrayList<>();
    // toList emits exactly one list, even for an empty array, so an empty fees array yields an
    // empty list. The blocking call returns the converted fees in array order.
    if (fees != null) {
      order.fees = Observable.from(fees)
          .map(OloFee::toFee)
          .toList()
          .toBlocking()
          .firstOrDefault(new ArrayList<Fee>());
    }
    return order;
  }
}
