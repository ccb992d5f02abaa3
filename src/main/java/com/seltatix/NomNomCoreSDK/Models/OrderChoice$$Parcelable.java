/*
 * Converts an OrderChoice, a quantity and a name, to and from an Android Parcel for Parceler,
 * using its fields directly. write sends an id and then the fields, or only the id for an instance
 * already sent. read either returns the instance already built or builds a new one from values
 * taken in the same order.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OrderChoice$$Parcelable
    implements Parcelable, ParcelWrapper<OrderChoice> {

  private OrderChoice orderChoice$$0;

  public OrderChoice$$Parcelable(OrderChoice orderChoice$$2) {
    orderChoice$$0 = orderChoice$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    OrderChoice$$Parcelable.write(orderChoice$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(OrderChoice orderChoice$$1, Parcel parcel$$3, int flags$$0,
      IdentityCollection identityMap$$0) {
    // -1 means this choice is new to the parcel; any other value is its earlier id, written alone.
    int identity$$0 = identityMap$$0.getKey(orderChoice$$1);
    if (identity$$0 != -1) {
      parcel$$3.writeInt(identity$$0);
    } else {
      // The id comes first and then quantity before name; read depends on exactly this order.
      parcel$$3.writeInt(identityMap$$0.put(orderChoice$$1));
      parcel$$3.writeInt(orderChoice$$1.quantity);
      parcel$$3.writeString(orderChoice$$1.name);
    }
  }

  public static OrderChoice read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$4.readInt();
    // A known id that is still only reserved signals an instance loop. Otherwise the code returns
    // the choice already built.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (OrderChoice) identityMap$$1.get(identity$$1);
    }
    // The empty choice is stored under a reserved slot before its fields are read.
    int key$$1 = identityMap$$1.reserve();
    OrderChoice orderChoice$$3 = new OrderChoice();
    identityMap$$1.put(key$$1, orderChoice$$3);
    orderChoice$$3.quantity = parcel$$4.readInt();
    orderChoice$$3.name = parcel$$4.readString();
    // Registering under the stream's id lets repeated references to this choice return this one
    // object.
    identityMap$$1.put(identity$$1, orderChoice$$3);
    return orderChoice$$3;
  }

  @Override
  public OrderChoice getParcel() {
    return orderChoice$$0;
  }

  public static final Parcelable.Creator<OrderChoice$$Parcelable> CREATOR
      = new Parcelable.Creator<OrderChoice$$Parcelable>() {
    public OrderChoice$$Parcelable createFromParcel(Parcel parcel$$0) {
      // Each unparcel starts with an empty identity map, so ids from separate parcels never mix.
      return new OrderChoice$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    public OrderChoice$$Parcelable[] newArray(int size) {
      return new OrderChoice$$Parcelable[size];
    }
  };
}
