/*
 * Moves an OnBoardingViewPagerModel through an Android Parcel. The wrapper holds one model;
 * writeToParcel passes it to write, and CREATOR rebuilds it through read, each with a fresh
 * IdentityCollection. Fields are read and set by name through InjectionUtil. The field names, and
 * the order buttonText, headingText, imageId, index, descriptionText, must therefore match between
 * read and write.
 */
package com.seltatix.apps.stock.Views.Onboarding;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OnBoardingViewPagerModel$$Parcelable implements Parcelable, ParcelWrapper<OnBoardingViewPagerModel> {

  private OnBoardingViewPagerModel model;

  public static final Parcelable.Creator<OnBoardingViewPagerModel$$Parcelable> CREATOR = new Creator<OnBoardingViewPagerModel$$Parcelable>() {
    @SuppressWarnings("unchecked")
    public OnBoardingViewPagerModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new OnBoardingViewPagerModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public OnBoardingViewPagerModel$$Parcelable[] newArray(int size) {
      return new OnBoardingViewPagerModel$$Parcelable[size];
    }
  };

  public OnBoardingViewPagerModel$$Parcelable(OnBoardingViewPagerModel model) {
    this.model = model;
  }

  @SuppressWarnings("unchecked")
  public static OnBoardingViewPagerModel read(android.os.Parcel parcel, IdentityCollection identityCollection) {
    // Each record starts with an identity key. A key already in the collection means this model
    // was written earlier in the same parcel, so only the key was stored, and the cached instance
    // is returned.
    int identity = parcel.readInt();
    if (identityCollection.containsKey(identity)) {
      // A key that is reserved but not yet filled means the model is still being built further up
      // the call chain, so deserialization stops instead of returning a half-built object.
      if (identityCollection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (OnBoardingViewPagerModel) identityCollection.get(identity);
    }
    // The new model is registered under a reserved slot before its fields are read. It is stored
    // under the parcel's identity only once it is complete.
    int intValue = identityCollection.reserve();
    OnBoardingViewPagerModel model = new OnBoardingViewPagerModel();
    identityCollection.put(intValue, model);
    String stringValue = parcel.readString();
    InjectionUtil.setField(OnBoardingViewPagerModel.class, model, "buttonText", stringValue);
    stringValue = parcel.readString();
    InjectionUtil.setField(OnBoardingViewPagerModel.class, model, "headingText", stringValue);
    intValue = parcel.readInt();
    InjectionUtil.setField(OnBoardingViewPagerModel.class, model, "imageId", intValue);
    intValue = parcel.readInt();
    InjectionUtil.setField(OnBoardingViewPagerModel.class, model, "index", intValue);
    stringValue = parcel.readString();
    InjectionUtil.setField(OnBoardingViewPagerModel.class, model, "descriptionText", stringValue);
    identityCollection.put(identity, model);
    return model;
  }

  @SuppressWarnings("unchecked")
  public static void write(OnBoardingViewPagerModel model, android.os.Parcel parcel, int flags, IdentityCollection identityCollection) {
    // getKey returns -1 for a model not yet seen. For example, writing the same model twice with
    // one collection writes the key plus five values the first time and only the key the second
    // time.
    int key = identityCollection.getKey(model);
    if (key != -1) {
      parcel.writeInt(key);
    } else {
      parcel.writeInt(identityCollection.put(model));
      String stringValue = InjectionUtil.getField(String.class, OnBoardingViewPagerModel.class, model, "buttonText");
      parcel.writeString(stringValue);
      stringValue = InjectionUtil.getField(String.class, OnBoardingViewPagerModel.class, model, "headingText");
      parcel.writeString(stringValue);
      int imageId = (Integer) InjectionUtil.getField(Integer.TYPE, OnBoardingViewPagerModel.class, model, "imageId");
      parcel.writeInt(imageId);
      int index = (Integer) InjectionUtil.getField(Integer.TYPE, OnBoardingViewPagerModel.class, model, "index");
      parcel.writeInt(index);
      stringValue = InjectionUtil.getField(String.class, OnBoardingViewPagerModel.class, model, "descriptionText");
      parcel.writeString(stringValue);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    // A new collection per call means identity sharing spans only a single write, not separate
    // parcels.
    write(model, parcel, flags, new IdentityCollection());
  }

  @Override
  public OnBoardingViewPagerModel getParcel() {
    return model;
  }
}
