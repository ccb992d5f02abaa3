/*
 * Carries a Disclaimer through an Android Parcel: a key, then the images map, then code, name and
 * disclaimer text. The map is written as a count followed by alternating key and value strings,
 * with -1 standing for a null map. read consumes the same sequence and rebuilds the map as a
 * HashMap. As in the other wrappers, an IdentityCollection turns repeat references to one instance
 * into a bare key.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Disclaimer$$Parcelable
    implements Parcelable, ParcelWrapper<Disclaimer>
{


    private Disclaimer disclaimer$$0;

    public Disclaimer$$Parcelable(Disclaimer disclaimer) {
        disclaimer$$0 = disclaimer;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(disclaimer$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Disclaimer disclaimer, Parcel parcel, int flags, IdentityCollection collection) {
        // A result other than -1 means this instance was already written through the same
        // collection, so only its key goes out.
        int key = collection.getKey(disclaimer);
        if(key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(collection.put(disclaimer));
            // The map's count must come before its entries so read knows how many pairs to take.
            // For example, a map holding one entry writes 1 and then its key string and its value
            // string.
            if(disclaimer.getImages() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(disclaimer.getImages().size());
                Iterator iterator = disclaimer.getImages().entrySet().iterator();
                // The loop stops on the first hasNext that returns false, so an empty map writes
                // only its count of 0.
                do  {
                    if(!iterator.hasNext())
                        break;
                    Map.Entry entry = (Map.Entry)iterator.next();
                    parcel.writeString((String)entry.getKey());
                    parcel.writeString((String)entry.getValue());
                } while(true);
            }
            // These three strings follow the map entries; read takes them in the same order after
            // rebuilding the map.
            parcel.writeString(disclaimer.getCode());
            parcel.writeString(disclaimer.getName());
            parcel.writeString(disclaimer.getDisclaimer());
        }
    }

    public static Disclaimer read(Parcel parcel, IdentityCollection collection) {
        int readInt = parcel.readInt();
        if (collection.containsKey(readInt)) {
            // A reserved key means this disclaimer is referenced again while its own fields are
            // still being read.
            if (collection.isReserved(readInt)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Disclaimer) collection.get(readInt);
            }
        } else {
            // The instance is registered before its fields are read, so a repeat of its key during
            // that read hits the reserved check above.
            int pos = collection.reserve();
            Disclaimer disclaimer = new Disclaimer();
            collection.put(pos, disclaimer);
            // a negative size marks a null map
            int size = parcel.readInt();
            HashMap<String, String> map;
            if (size < 0) {
                map = null;
            } else {
                // MapsUtil sizes the map up front from the count in the parcel. Each loop pass
                // reads one key and then one value, matching the order write used.
                map = new HashMap<>(MapsUtil.initialHashMapCapacity(size));
                for (int i = 0; i < size; i++) {
                    map.put(parcel.readString(), parcel.readString());
                }
            }
            // A count of 0 gives an empty map, not null; only a negative count gives null.
            disclaimer.setImages(map);
            disclaimer.setCode(parcel.readString());
            disclaimer.setName(parcel.readString());
            disclaimer.setDisclaimer(parcel.readString());
            // Registering under the key from the parcel lets a later occurrence of that key
            // resolve to this instance.
            collection.put(readInt, disclaimer);
            return disclaimer;
        }
    }

    public static final Parcelable.Creator<Disclaimer$$Parcelable> CREATOR = new Parcelable.Creator<Disclaimer$$Parcelable>() {

        @Override
        public Disclaimer$$Parcelable createFromParcel(Parcel parcel) {
            return new Disclaimer$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Disclaimer$$Parcelable[] newArray(int size) {
            return new Disclaimer$$Parcelable[size];
        }
    };

    @Override
    public Disclaimer getParcel() {
        return disclaimer$$0;
    }


}
