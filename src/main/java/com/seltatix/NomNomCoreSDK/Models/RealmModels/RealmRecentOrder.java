/*
 * Maps a recent order between the in-memory RecentOrder model and a Realm-persisted row, in both
 * directions. The constructor taking a RecentOrder copies every scalar and converts each nested
 * list item into its Realm counterpart, and recentOrder() does the reverse by calling each item's
 * own conversion method. Nested products, custom fields, fees and the delivery address are stored
 * as linked Realm objects. The store id is copied first so every converted product can be tagged
 * with it.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.BasketCustomField;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Models.Fee;
import com.seltatix.NomNomCoreSDK.Models.OrderProduct;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class RealmRecentOrder extends RealmObject {
    /**
     * Realm uses orderId as the row key, so each stored order must carry a distinct orderId.
     */
    @PrimaryKey
    private String orderId;
    private String oloId;
    private String status;
    private RealmList<RealmOrderProduct> orderProducts;
    private RealmList<RealmOrderProduct> unavailableProducts;
    private double subtotal;
    private double taxes;
    private double total;
    public double discount;
    public double tip;
    private String orderRef;
    private String timePlaced;
    private String readyTime;
    private String timeMode;
    private String deliveryMode;
    private long vendorId;
    private String vendorName;
    private String vendorReference;
    private long storeId;
    private boolean isEditable;
    private RealmList<RealmBasketCustomField> customFields;
    private RealmList<RealmFee> fees;
    private RealmRecentOrderAddress deliveryAddress;
    private double customerHandOffCharge;

    /**
     * Realm needs a public no-argument constructor to build instances it reads back from storage.
     */
    public RealmRecentOrder() {
    }


    public RealmList<RealmBasketCustomField> getCustomFields() {
        return customFields;
    }

    public double getCustomerHandOffCharge() {
        return customerHandOffCharge;
    }

    /**
     * Returns null only when no address object is linked. An order built from a RecentOrder
     * without an address still links an empty address, so this then returns a DeliveryAddress
     * built from id 0 and null fields.
     */
    public DeliveryAddress getDeliveryAddress() {
        if (deliveryAddress == null)
            return null;
        return deliveryAddress.toAddress();
    }

    public String getDeliveryMode() {
        return deliveryMode;
    }

    public double getDiscount() {
        return discount;
    }

    public RealmList<RealmFee> getFees() {
        return fees;
    }

    public String getOloId() {
        return oloId;
    }

    public String getOrderId() {
        return orderId;
    }

    public RealmList<RealmOrderProduct> getOrderProducts() {
        return orderProducts;
    }

    public String getOrderRef() {
        return orderRef;
    }

    public String getReadyTime() {
        return readyTime;
    }

    public String getStatus() {
        return status;
    }

    public long getStoreId() {
        return storeId;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public double getTaxes() {
        return taxes;
    }

    public String getTimeMode() {
        return timeMode;
    }

    public String getTimePlaced() {
        return timePlaced;
    }

    public double getTip() {
        return tip;
    }

    public double getTotal() {
        return total;
    }

    public RealmList<RealmOrderProduct> getUnavailableOrderProducts() {
        return unavailableProducts;
    }

    public long getVendorId() {
        return vendorId;
    }

    public String getVendorName() {
        return vendorName;
    }

    public String getVendorReference() {
        return vendorReference;
    }

    public boolean isEditable() {
        return isEditable;
    }

    /**
     * Builds a plain RecentOrder from the stored values. Each list is converted by streaming its
     * items through the item's own conversion method and collecting them with toList. Because the
     * source is an in-memory list, toBlocking completes on the calling thread before the next
     * field is set. Items keep their order, so stored products A and B come back as OrderProducts
     * A then B.
     */
    public RecentOrder recentOrder() {
        RecentOrder recentOrder = new RecentOrder();

        recentOrder.orderId = this.getOrderId();
        recentOrder.oloId = this.getOloId();
        recentOrder.status = this.getStatus();
        // toList emits exactly one list when the source completes, empty for an empty source, so
        // the firstOrDefault fallback is not what yields the empty result.
        recentOrder.orderProducts = Observable.from(this.getOrderProducts())
                .map(new Func1<RealmOrderProduct, OrderProduct>() {
                    @Override
                    public OrderProduct call(RealmOrderProduct realmOrderProduct) {
                        return realmOrderProduct.orderProduct();
                    }
                }).toList().toBlocking().firstOrDefault(new ArrayList<OrderProduct>());
        recentOrder.unavailableOrderProducts = Observable.from(this.getUnavailableOrderProducts())
                .map(new Func1<RealmOrderProduct, OrderProduct>() {
                    @Override
                    public OrderProduct call(RealmOrderProduct realmOrderProduct) {
                        return realmOrderProduct.orderProduct();
                    }
                }).toList().toBlocking().firstOrDefault(new ArrayList<OrderProduct>());


        recentOrder.subtotal = this.getSubtotal();
        recentOrder.taxes = this.getTaxes();
        recentOrder.total = this.getTotal();
        recentOrder.discount = this.getDiscount();
        recentOrder.tip = this.getTip();
        recentOrder.orderRef = this.getOrderRef();
        recentOrder.timePlaced = this.getTimePlaced();
        recentOrder.readyTime = this.getReadyTime();
        recentOrder.timeMode = this.getTimeMode();
        recentOrder.deliveryMode = this.getDeliveryMode();
        recentOrder.vendorId = this.getVendorId();
        recentOrder.vendorName = this.getVendorName();
        recentOrder.vendorReference = this.getVendorReference();
        recentOrder.orderId = this.getOrderId();
        recentOrder.orderRef = this.getOrderRef();
        recentOrder.vendorName = this.getVendorName();
        recentOrder.vendorReference = this.getVendorReference();
        recentOrder.isEditable = this.isEditable();
        // Converts through getDeliveryAddress, so the result is either null or a freshly built
        // DeliveryAddress rather than the Realm object.
        recentOrder.deliveryAddress = this.getDeliveryAddress();
        recentOrder.customerHandOffCharge = this.getCustomerHandOffCharge();

        // Starts from a new list so callers get a non-null customFields list, left empty when no
        // stored list exists.
        recentOrder.customFields = new ArrayList<>();
        RealmList<RealmBasketCustomField> customFields = this.getCustomFields();
        if (customFields != null) {
            recentOrder.customFields.addAll(Observable.from(customFields).map(new Func1<RealmBasketCustomField, BasketCustomField>() {
                @Override
                public BasketCustomField call(RealmBasketCustomField realmBasketCustomField) {
                    return realmBasketCustomField.basketCustomField();
                }
            }).toList().toBlocking().firstOrDefault(new ArrayList<BasketCustomField>()));
        }


        // Same pattern as customFields: a non-null fee list, filled only when fees are stored.
        // Three stored RealmFee rows give three Fee entries in the same order.
        recentOrder.fees = new ArrayList<>();
        RealmList<RealmFee> fees = this.getFees();
        if (fees != null) {
            recentOrder.fees.addAll(Observable.from(fees).map(new Func1<RealmFee, Fee>() {
                @Override
                public Fee call(RealmFee realmFee) {
                    return realmFee.toFee();
                }
            }).toList().toBlocking().firstOrDefault(new ArrayList<Fee>()));
        }

        return recentOrder;
    }

    public void setCustomFields(RealmList<RealmBasketCustomField> customFields) {
        this.customFields = customFields;
    }


    public void setDeliveryMode(String deliveryMode) {
        this.deliveryMode = deliveryMode;
    }


    public void setFees(RealmList<RealmFee> fees) {
        this.fees = fees;
    }


    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderProducts(RealmList<RealmOrderProduct> orderProducts) {
        this.orderProducts = orderProducts;
    }

    public void setOrderRef(String orderRef) {
        this.orderRef = orderRef;
    }


    public void setReadyTime(String readyTime) {
        this.readyTime = readyTime;
    }


    public void setStatus(String status) {
        this.status = status;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public void setTaxes(double taxes) {
        this.taxes = taxes;
    }

    public void setTimePlaced(String timePlaced) {
        this.timePlaced = timePlaced;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setUnavailableOrderProducts(RealmList<RealmOrderProduct> unavailableProducts) {
        this.unavailableProducts = unavailableProducts;
    }

    public void setVendorId(long vendorId) {
        this.vendorId = vendorId;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public void setVendorReference(String vendorReference) {
        this.vendorReference = vendorReference;
    }

    /**
     * Builds a Realm row from a RecentOrder. recentOrder.store is dereferenced for its id, so the
     * source order must have a store set.
     */
    public RealmRecentOrder(RecentOrder recentOrder) {
        this.orderId = recentOrder.orderId;
        this.oloId = recentOrder.oloId;
        this.status = recentOrder.status;
        // This must run before the product lists are mapped, because each RealmOrderProduct reads
        // the store id through getStoreId. Moved below them, every product would receive 0.
        this.storeId = recentOrder.store.getStoreId();

        List<OrderProduct> orderProducts = recentOrder.orderProducts;
        this.orderProducts = new RealmList<>();
        this.orderProducts.addAll(Observable.from(orderProducts).map(new Func1<OrderProduct, RealmOrderProduct>() {
            @Override
            public RealmOrderProduct call(OrderProduct orderProduct) {
                // The mapping runs synchronously inside the constructor, so RealmRecentOrder.this
                // already holds the store id assigned above.
                return new RealmOrderProduct(orderProduct, RealmRecentOrder.this.getStoreId());
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<RealmOrderProduct>()));

        // Created empty even when the source has no unavailable products, so the stored row always
        // holds a list here.
        this.unavailableProducts = new RealmList<>();
        if (recentOrder.unavailableOrderProducts != null)
            this.unavailableProducts.addAll(Observable.from(recentOrder.unavailableOrderProducts)
                    .map(new Func1<OrderProduct, RealmOrderProduct>() {
                        @Override
                        public RealmOrderProduct call(OrderProduct orderProduct) {
                            return new RealmOrderProduct(orderProduct, RealmRecentOrder.this.getStoreId());
                        }
                    }).toList().toBlocking().firstOrDefault(new ArrayList<RealmOrderProduct>()));

        this.subtotal = recentOrder.subtotal;
        this.taxes = recentOrder.taxes;
        this.total = recentOrder.total;
        this.discount = recentOrder.discount;
        this.tip = recentOrder.tip;
        this.orderRef = recentOrder.orderRef;
        this.timePlaced = recentOrder.timePlaced;
        this.readyTime = recentOrder.readyTime;
        this.deliveryMode = recentOrder.deliveryMode;
        this.timeMode = recentOrder.timeMode;
        this.vendorId = recentOrder.vendorId;
        this.vendorName = recentOrder.vendorName;
        this.vendorReference = recentOrder.vendorReference;
        this.isEditable = recentOrder.isEditable;
        // A missing source address still produces an empty linked address object instead of
        // leaving the link null.
        this.deliveryAddress = recentOrder.deliveryAddress != null ? new RealmRecentOrderAddress(recentOrder.deliveryAddress) : new RealmRecentOrderAddress();
        this.customerHandOffCharge = recentOrder.customerHandOffCharge;

        // Each BasketCustomField is wrapped in a new RealmBasketCustomField and appended in source
        // order.
        this.customFields = new RealmList<>();
        this.customFields.addAll(Observable.from(recentOrder.customFields).map(new Func1<BasketCustomField, RealmBasketCustomField>() {
            @Override
            public RealmBasketCustomField call(BasketCustomField basketCustomField) {
                return new RealmBasketCustomField(basketCustomField);
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<RealmBasketCustomField>()));

        this.fees = new RealmList<>();
        // Each Fee is wrapped in a new RealmFee and appended in source order, mirroring the fee
        // conversion in recentOrder().
        this.fees.addAll(Observable.from(recentOrder.fees).map(new Func1<Fee, RealmFee>() {
            @Override
            public RealmFee call(Fee fee) {
                return new RealmFee(fee);
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<RealmFee>()));


    }
}
