/*
 * Converts a NewsItem to and from an Android Parcel for Parceler through its tagged accessors.
 * Each top-level write or read starts with a new IdentityCollection, which lets repeated instances
 * in one parcel be sent as ids. read takes values in write's order: creation date, survey id,
 * kind, image URL, item id, message, read date, title.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NewsItem$$Parcelable
    implements Parcelable, ParcelWrapper<NewsItem> {

  private NewsItem newsItem$$0;

  public NewsItem$$Parcelable(NewsItem newsItem$$2) {
    newsItem$$0 = newsItem$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    NewsItem$$Parcelable.write(newsItem$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(NewsItem newsItem$$1, Parcel parcel$$3, int flags$$0,
      IdentityCollection identityMap$$0) {
    // -1 marks an item not yet written to this parcel; otherwise only its earlier id is sent.
    int identity$$0 = identityMap$$0.getKey(newsItem$$1);
    if (identity$$0 != -1) {
      parcel$$3.writeInt(identity$$0);
    } else {
      parcel$$3.writeInt(identityMap$$0.put(newsItem$$1));
      // Both dates go through Serializable, and the item id is written as a long to keep its full
      // 64-bit range.
      parcel$$3.writeSerializable(newsItem$$1.getCreatedAt());
      parcel$$3.writeString(newsItem$$1.getUserSurveyId());
      parcel$$3.writeString(newsItem$$1.getKind());
      parcel$$3.writeString(newsItem$$1.getImageUrl());
      parcel$$3.writeLong(newsItem$$1.getNewsItemId());
      parcel$$3.writeString(newsItem$$1.getMessage());
      parcel$$3.writeSerializable(newsItem$$1.getReadAt());
      parcel$$3.writeString(newsItem$$1.getTitle());
    }
  }

  public static NewsItem read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$4.readInt();
    // An id already seen returns the built item. If the id is still only reserved, the code
    // throws, because that signals an instance loop.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (NewsItem) identityMap$$1.get(identity$$1);
    }
    // The empty item takes a reserved slot before its fields are read.
    int key$$1 = identityMap$$1.reserve();
    NewsItem newsItem$$3 = new NewsItem();
    identityMap$$1.put(key$$1, newsItem$$3);
    newsItem$$3.setCreatedAt((Date) parcel$$4.readSerializable());
    newsItem$$3.setUserSurveyId(parcel$$4.readString());
    newsItem$$3.setKind(parcel$$4.readString());
    newsItem$$3.setImageUrl(parcel$$4.readString());
    newsItem$$3.setNewsItemId(parcel$$4.readLong());
    newsItem$$3.setMessage(parcel$$4.readString());
    newsItem$$3.setReadAt((Date) parcel$$4.readSerializable());
    newsItem$$3.setTitle(parcel$$4.readString());
    // Registering under the id from the stream lets later references with that id resolve to this
    // same item.
    identityMap$$1.put(identity$$1, newsItem$$3);
    return newsItem$$3;
  }

  @Override
  public NewsItem getParcel() {
    return newsItem$$0;
  }

  public static final Parcelable.Creator<NewsItem$$Parcelable> CREATOR
      = new Parcelable.Creator<NewsItem$$Parcelable>() {
    public NewsItem$$Parcelable createFromParcel(Parcel parcel$$0) {
      // A new identity map per unparcel keeps ids local to one parcel.
      return new NewsItem$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    public NewsItem$$Parcelable[] newArray(int size) {
      return new NewsItem$$Parcelable[size];
    }
  };
}
