/*
 * Writes a ProductModifierCategory into an Android Parcel and rebuilds it from one. It uses
 * Parceler's IdentityCollection so that an instance reached twice in one object graph is written
 * once and read back as the same object. writeToParcel and CREATOR.createFromParcel each start a
 * new IdentityCollection and call the static write or read. Those pass the shared collection on to
 * the nested ProductMetaData, ProductModifier, ProductModifierAvailability and
 * ProductModifierSelected wrappers. read must consume values in exactly the order write emits
 * them: identity, metaDataList, the quantity and select limits, modifiers, id, availability,
 * limits, flags, name and finally selectedModifiers.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProductModifierCategory$$Parcelable
    implements Parcelable, ParcelWrapper<com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory>
{

  /**
   * The wrapped model, set by the constructor and returned as is by getParcel.
   */
  private com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory productModifierCategory;

  /**
   * Android reads this public static field to rebuild instances. Each top-level read gets its own
   * IdentityCollection, so identity numbers from earlier parcels play no part.
   */
  public static final Parcelable.Creator<ProductModifierCategory$$Parcelable> CREATOR =
      new Creator<ProductModifierCategory$$Parcelable>() {


        @Override
        public ProductModifierCategory$$Parcelable createFromParcel(Parcel parcel) {
          return new ProductModifierCategory$$Parcelable(
              read(parcel, new IdentityCollection())
          );
        }

        @Override
        public ProductModifierCategory$$Parcelable[] newArray(int size) {
          return new ProductModifierCategory$$Parcelable[size];
        }
      }


      ;

  public ProductModifierCategory$$Parcelable(
      com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory productModifierCategory) {
    this.productModifierCategory = productModifierCategory;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(
        productModifierCategory,
        parcel, flags, new IdentityCollection());
  }

  public static void write(com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory productModifierCategory,
      Parcel parcel, int flags, IdentityCollection identityMap)
  {
    // getKey yields -1 when this instance has not yet been written in the current pass. Any other
    // value means only its identity number is written, and the reader resolves that number to the
    // object it already rebuilt.
    int identity = identityMap.getKey(productModifierCategory);


    if (identity != -1) {
      parcel.writeInt(
          identity);
    } else {
      // put assigns the next identity number. It is written before the fields so that read can
      // register the instance under the same number before its nested records arrive.
      parcel.writeInt(
          identityMap.put(productModifierCategory));
      // Lists use a count prefix, with -1 for null, so null and empty stay distinct. A list of 3
      // writes 3 and then three nested records; a null list writes only -1.
      if (productModifierCategory.metaDataList == null) {
        parcel.writeInt(
            -1);
      } else {
        parcel.writeInt(
            productModifierCategory.metaDataList.size());
        for (com.seltatix.NomNomCoreSDK.Models.ProductMetaData productMetaData : productModifierCategory.metaDataList) {
          ProductMetaData$$Parcelable.write(productMetaData, parcel, flags, identityMap);
        }
      }
      parcel.writeInt(
          productModifierCategory.maxChoiceQuantity);
      parcel.writeInt(
          productModifierCategory.minAggregateQuantity);
      if (productModifierCategory.modifiers == null) {
        parcel.writeInt(
            -1);
      } else {
        parcel.writeInt(
            productModifierCategory.modifiers.size());
        for (com.seltatix.NomNomCoreSDK.Models.ProductModifier productModifier : productModifierCategory.modifiers) {
          ProductModifier$$Parcelable.write(productModifier, parcel, flags, identityMap);
        }
      }
      parcel.writeInt(
          productModifierCategory.minChoiceQuantity);
      parcel.writeInt(
          productModifierCategory.choiceQuantityIncrement);
      parcel.writeLong(
          productModifierCategory.modifierCategoryId);
      ProductModifierAvailability$$Parcelable.write(productModifierCategory.modifierAvailability, parcel, flags, identityMap);
      parcel.writeInt(
          productModifierCategory.minSelects);
      parcel.writeInt(
          productModifierCategory.maxSelects);
      parcel.writeInt(
          productModifierCategory.maxAggregateQuantity);
      // Booleans travel as ints, 1 for true and 0 for false; read treats only 1 as true.
      parcel.writeInt(
          productModifierCategory.supportsChoiceQuantities ? 1 : 0);
      parcel.writeString(
          productModifierCategory.name);
      parcel.writeInt(
          productModifierCategory.isMandatory ? 1 : 0);
      // selectedModifiers is private in the model, so it is read here through its getter and
      // restored in read through its setter.
      if (productModifierCategory.getSelectedModifiers() == null) {
        parcel.writeInt(
            -1);
      } else {
        parcel.writeInt(
            productModifierCategory.getSelectedModifiers().size());
        for (com.seltatix.NomNomCoreSDK.Models.ProductModifierSelected productModifierSelected : productModifierCategory.getSelectedModifiers()) {
          ProductModifierSelected$$Parcelable.write(productModifierSelected, parcel, flags, identityMap);
        }
      }
    }
  }

  @Override
  public com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory getParcel() {
    return productModifierCategory;
  }

  public static com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory read(Parcel parcel,
      IdentityCollection identityMap) {
    // The first int is the identity written by write. An identity already in the map means this
    // instance was rebuilt earlier in the same parcel and is returned instead of being read again.
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A reserved identity has no finished instance behind it, so the lookup cannot return a
      // usable object and deserialization stops with an exception.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory) identityMap.get(identity);
    } else {
      // The empty instance is stored under a freshly reserved key before any nested reads. A
      // nested record that names this identity then resolves to this same object. Because read
      // visits objects in the same order write did, the reserved key lines up with the number
      // written for it.
      int key = identityMap.reserve();
      com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory productModifierCategory =
          new com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory();
      identityMap.put(key, productModifierCategory);
      int metaDataListSize;
      metaDataListSize = parcel.readInt();
      ArrayList<com.seltatix.NomNomCoreSDK.Models.ProductMetaData> metaDataList;
      // A negative count is the -1 null marker from write, so the field becomes null rather than
      // an empty list. This replaces the empty list set up by the no-argument constructor.
      if (metaDataListSize < 0) {
        metaDataList = null;
      } else {
        metaDataList = new ArrayList<ProductMetaData>(metaDataListSize);
        for (int i = 0; i < metaDataListSize; i++) {
          metaDataList.add(
              ProductMetaData$$Parcelable.read(parcel, identityMap));
        }
      }
      productModifierCategory.metaDataList = metaDataList;
      productModifierCategory.maxChoiceQuantity = parcel.readInt();
      productModifierCategory.minAggregateQuantity = parcel.readInt();
      int modifiersSize;
      modifiersSize = parcel.readInt();
      ArrayList<com.seltatix.NomNomCoreSDK.Models.ProductModifier> modifiers;
      if (modifiersSize < 0) {
        modifiers = null;
      } else {
        modifiers = new ArrayList<ProductModifier>(modifiersSize);
        for (int i = 0; i < modifiersSize; i++) {
          modifiers.add(
              ProductModifier$$Parcelable.read(parcel, identityMap));
        }
      }
      productModifierCategory.modifiers = modifiers;
      productModifierCategory.minChoiceQuantity = parcel.readInt();
      productModifierCategory.choiceQuantityIncrement = parcel.readInt();
      productModifierCategory.modifierCategoryId = parcel.readLong();
      productModifierCategory.modifierAvailability = ProductModifierAvailability$$Parcelable.read(parcel, identityMap);
      productModifierCategory.minSelects = parcel.readInt();
      productModifierCategory.maxSelects = parcel.readInt();
      productModifierCategory.maxAggregateQuantity = parcel.readInt();
      productModifierCategory.supportsChoiceQuantities = parcel.readInt() == 1;
      productModifierCategory.name = parcel.readString();
      productModifierCategory.isMandatory = parcel.readInt() == 1;
      int selectedModifiersSize;
      selectedModifiersSize = parcel.readInt();
      ArrayList<com.seltatix.NomNomCoreSDK.Models.ProductModifierSelected> selectedModifiers;
      if (selectedModifiersSize < 0) {
        selectedModifiers = null;
      } else {
        selectedModifiers = new ArrayList<ProductModifierSelected>(selectedModifiersSize);
        for (int i = 0; i < selectedModifiersSize; i++) {
          selectedModifiers.add(
              ProductModifierSelected$$Parcelable.read(parcel, identityMap));
        }
      }
      productModifierCategory.setSelectedModifiers(selectedModifiers);
      // Registers the finished instance under the identity that was read at the start of this
      // record.
      identityMap.put(identity, productModifierCategory);
      return productModifierCategory;
    }
  }

  @Override
  public int describeContents() {
    // 0 declares that the flattened contents hold no file descriptors.
    return 0;
  }
}
