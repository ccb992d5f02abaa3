/*
 * Flattens a Basket into an Android Parcel and rebuilds it, so baskets can be passed between
 * components as a Parcelable. The static write and read walk the basket's fields in one fixed
 * order. Each nested model and every list element goes to that model's own $$Parcelable write or
 * read. All of them share one IdentityCollection per top-level call, so an object reached twice is
 * written once and afterwards referenced by its integer identity. The instance side only wraps one
 * Basket: writeToParcel and CREATOR start a fresh collection and hand off to write and read, which
 * must consume values in exactly the order write produced them.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Basket$$Parcelable
    implements Parcelable, ParcelWrapper<Basket>
{

    /**
     * The wrapped basket; set by the constructor and returned unchanged by getParcel.
     */
    private Basket basket$$0;
    /**
     * Android uses this to rebuild the wrapper; each createFromParcel starts an empty
     * IdentityCollection, so identities never carry over between separate parcels.
     */
    public static final Parcelable.Creator<Basket$$Parcelable> CREATOR = new Parcelable.Creator<Basket$$Parcelable>() {


        public Basket$$Parcelable createFromParcel(Parcel parcel$$36) {
            return new Basket$$Parcelable(read(parcel$$36, new IdentityCollection()));
        }

        public Basket$$Parcelable[] newArray(int size) {
            return new Basket$$Parcelable[size] ;
        }

    }
    ;

    public Basket$$Parcelable(Basket basket$$2) {
        basket$$0 = basket$$2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$37, int flags) {
        // A new IdentityCollection per call restarts identity numbering for each top-level write,
        // matching the fresh collection that CREATOR uses on read.
        write(basket$$0, parcel$$37, flags, new IdentityCollection());
    }

    /**
     * Layout per basket: an identity int, then, only the first time the basket is seen, basketId,
     * fees, favoriteOrder, customFields, appliedDiscounts, the scalar and nested fields, and
     * initialFavoriteProducts last. Any change to this sequence must be mirrored in read, or every
     * later value is misread.
     */
    public static void write(Basket basket$$1, Parcel parcel$$38, int flags$$9, IdentityCollection identityCollection$$8) {
        // getKey yields -1 when this basket was not written earlier in the same pass. Otherwise
        // only the earlier identity is written and no fields follow, which also keeps a cycle from
        // recursing forever.
        int identity$$9 = identityCollection$$8 .getKey(basket$$1);
        if (identity$$9 != -1) {
            parcel$$38 .writeInt(identity$$9);
        } else {
            // put registers the basket and returns its new identity, which is written ahead of the
            // fields so read can register the instance under it.
            parcel$$38 .writeInt(identityCollection$$8 .put(basket$$1));
            parcel$$38 .writeString(basket$$1 .basketId);
            // Lists use a count prefix: -1 marks null and 0 an empty list, so read can tell them
            // apart. For example, two fees write 2 followed by two Fee records.
            if (basket$$1 .fees == null) {
                parcel$$38 .writeInt(-1);
            } else {
                parcel$$38 .writeInt(basket$$1 .fees.size());
                Iterator<Fee> i$$56 = basket$$1 .fees.iterator();
                while (i$$56 .hasNext()) {
                    // Elements pass through the same identityCollection, so a Fee that is also
                    // reachable elsewhere in the basket is written in full only once.
                    Fee$$Parcelable.write(i$$56 .next(), parcel$$38, flags$$9, identityCollection$$8);
                }
            }
            FavoriteOrder$$Parcelable.write(basket$$1 .favoriteOrder, parcel$$38, flags$$9, identityCollection$$8);
            if (basket$$1 .customFields == null) {
                parcel$$38 .writeInt(-1);
            } else {
                parcel$$38 .writeInt(basket$$1 .customFields.size());
                Iterator<BasketCustomField> i$$57 = basket$$1 .customFields.iterator();
                while (i$$57 .hasNext()) {
                    BasketCustomField$$Parcelable.write(i$$57 .next(), parcel$$38, flags$$9, identityCollection$$8);
                }
            }
            if (basket$$1 .appliedDiscounts == null) {
                parcel$$38 .writeInt(-1);
            } else {
                parcel$$38 .writeInt(basket$$1 .appliedDiscounts.size());
                Iterator<Discount> i$$58 = basket$$1 .appliedDiscounts.iterator();
                while (i$$58 .hasNext()) {
                    Discount$$Parcelable.write(i$$58 .next(), parcel$$38, flags$$9, identityCollection$$8);
                }
            }
            parcel$$38 .writeDouble(basket$$1 .discount);
            parcel$$38 .writeLong(basket$$1 .vendorId);
            // Booleans travel as ints, 1 for true and 0 for false; read treats only 1 as true.
            parcel$$38 .writeInt(((basket$$1 .allowsTip)?1:0));
            parcel$$38 .writeDouble(basket$$1 .salesTax);
            FavoriteOrder$$Parcelable.write(basket$$1 .initialFavoriteOrder, parcel$$38, flags$$9, identityCollection$$8);
            if (basket$$1 .products == null) {
                parcel$$38 .writeInt(-1);
            } else {
                parcel$$38 .writeInt(basket$$1 .products.size());
                Iterator<BasketProduct> i$$59 = basket$$1 .products.iterator();
                while (i$$59 .hasNext()) {
                    BasketProduct$$Parcelable.write(i$$59 .next(), parcel$$38, flags$$9, identityCollection$$8);
                }
            }
            if (basket$$1 .appliedRewards == null) {
                parcel$$38 .writeInt(-1);
            } else {
                parcel$$38 .writeInt(basket$$1 .appliedRewards.size());
                Iterator<LoyaltyReward> i$$60 = basket$$1 .appliedRewards.iterator();
                while (i$$60 .hasNext()) {
                    LoyaltyReward$$Parcelable.write(i$$60 .next(), parcel$$38, flags$$9, identityCollection$$8);
                }
            }
            parcel$$38 .writeString(basket$$1 .timeWanted);
            parcel$$38 .writeDouble(basket$$1 .total);
            parcel$$38 .writeString(basket$$1 .deliveryMode);
            DeliveryAddress$$Parcelable.write(basket$$1 .deliveryAddress, parcel$$38, flags$$9, identityCollection$$8);
            parcel$$38 .writeInt(((basket$$1 .isDeliveryModeSelected)?1:0));
            parcel$$38 .writeString(basket$$1 .contactNumber);
            parcel$$38 .writeDouble(basket$$1 .leadEstimateTimeInMins);
            parcel$$38 .writeDouble(basket$$1 .tip);
            parcel$$38 .writeInt(((basket$$1 .isAsapOrder)?1:0));
            parcel$$38 .writeInt(((basket$$1 .vendorOnline)?1:0));
            parcel$$38 .writeString(basket$$1 .earliestReadyTime);
            Store$$Parcelable.write(basket$$1 .store, parcel$$38, flags$$9, identityCollection$$8);
            parcel$$38 .writeDouble(basket$$1 .couponDiscount);
            parcel$$38 .writeDouble(basket$$1 .deliveryFee);
            parcel$$38 .writeDouble(basket$$1 .subtotal);
            // autoAdjustAsap is private, so it is read by name through InjectionUtil. Renaming the
            // field in Basket breaks this at runtime rather than at compile time.
            parcel$$38 .writeInt((InjectionUtil.getField(boolean.class, Basket.class, basket$$1, "autoAdjustAsap")?1:0));
            parcel$$38 .writeDouble(basket$$1 .tipPercentage);
            if (basket$$1 .initialFavoriteProducts == null) {
                parcel$$38 .writeInt(-1);
            } else {
                parcel$$38 .writeInt(basket$$1 .initialFavoriteProducts.size());
                Iterator<BasketProduct> i$$61 = basket$$1 .initialFavoriteProducts.iterator();
                while (i$$61 .hasNext()) {
                    BasketProduct$$Parcelable.write(i$$61 .next(), parcel$$38, flags$$9, identityCollection$$8);
                }
            }
        }
    }

    public Basket getParcel() {
        return basket$$0;
    }

    /**
     * Returns the basket the parcel describes, or the instance already built in this pass when the
     * leading identity was seen before.
     */
    public static Basket read(Parcel parcel$$39, IdentityCollection identityCollection$$9) {
        int identity$$10 = parcel$$39 .readInt();
        if (identityCollection$$9 .containsKey(identity$$10)) {
            // An identity still marked reserved has no finished instance to hand back, so the loop
            // is reported as a ParcelerRuntimeException.
            if (identityCollection$$9 .isReserved(identity$$10)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Basket) identityCollection$$9 .get(identity$$10));
        } else {
            Basket basket$$5;
            // A single loop counter is shared by every list below; each loop resets it to 0 before
            // use.
            int i$$55;
            // The empty Basket is registered under a reserved key before any field is read. A
            // nested model that refers back to this same basket then resolves to this instance
            // instead of building another copy.
            int reservation$$4 = identityCollection$$9 .reserve();
            // Uses the no-arg constructor, so field defaults such as isAsapOrder = true last only
            // until the parcel's values overwrite them.
            basket$$5 = new Basket();
            identityCollection$$9 .put(reservation$$4 , basket$$5);
            basket$$5 .basketId = parcel$$39 .readString();
            int size$$18 = parcel$$39 .readInt();
            ArrayList<Fee> list$$12;
            // A negative count, written for a null list, restores null. Otherwise an ArrayList of
            // exactly that size is filled, whatever List type the original basket held.
            if (size$$18 < 0) {
                list$$12 = null;
            } else {
                list$$12 = new ArrayList<Fee>(size$$18);
                i$$55 = 0;
                while (i$$55 < size$$18) {
                    Fee item$$13;
                    item$$13 = Fee$$Parcelable.read(parcel$$39, identityCollection$$9);
                    list$$12 .add(item$$13);
                    i$$55 += 1;
                }
            }
            basket$$5 .fees = list$$12;
            basket$$5 .favoriteOrder = FavoriteOrder$$Parcelable.read(parcel$$39, identityCollection$$9);
            int size$$19 = parcel$$39 .readInt();
            ArrayList<BasketCustomField> list$$13;
            if (size$$19 < 0) {
                list$$13 = null;
            } else {
                list$$13 = new ArrayList<BasketCustomField>(size$$19);
                i$$55 = 0;
                while (i$$55 < size$$19) {
                    BasketCustomField item$$14;
                    item$$14 = BasketCustomField$$Parcelable.read(parcel$$39, identityCollection$$9);
                    list$$13 .add(item$$14);
                    i$$55 += 1;
                }
            }
            basket$$5 .customFields = list$$13;
            int size$$20 = parcel$$39 .readInt();
            ArrayList<Discount> list$$14;
            if (size$$20 < 0) {
                list$$14 = null;
            } else {
                list$$14 = new ArrayList<Discount>(size$$20);
                i$$55 = 0;
                while (i$$55 < size$$20) {
                    Discount item$$15;
                    item$$15 = Discount$$Parcelable.read(parcel$$39, identityCollection$$9);
                    list$$14 .add(item$$15);
                    i$$55 += 1;
                }
            }
            basket$$5 .appliedDiscounts = list$$14;
            basket$$5 .discount = parcel$$39 .readDouble();
            basket$$5 .vendorId = parcel$$39 .readLong();
            basket$$5 .allowsTip = (parcel$$39 .readInt()==1);
            basket$$5 .salesTax = parcel$$39 .readDouble();
            basket$$5 .initialFavoriteOrder = FavoriteOrder$$Parcelable.read(parcel$$39, identityCollection$$9);
            int size$$21 = parcel$$39 .readInt();
            ArrayList<BasketProduct> list$$15;
            if (size$$21 < 0) {
                list$$15 = null;
            } else {
                list$$15 = new ArrayList<BasketProduct>(size$$21);
                i$$55 = 0;
                while (i$$55 < size$$21) {
                    BasketProduct item$$16;
                    item$$16 = BasketProduct$$Parcelable.read(parcel$$39, identityCollection$$9);
                    list$$15 .add(item$$16);
                    i$$55 += 1;
                }
            }
            basket$$5 .products = list$$15;
            int size$$22 = parcel$$39 .readInt();
            ArrayList<LoyaltyReward> list$$16;
            if (size$$22 < 0) {
                list$$16 = null;
            } else {
                list$$16 = new ArrayList<LoyaltyReward>(size$$22);
                i$$55 = 0;
                while (i$$55 < size$$22) {
                    LoyaltyReward item$$17;
                    item$$17 = LoyaltyReward$$Parcelable.read(parcel$$39, identityCollection$$9);
                    list$$16 .add(item$$17);
                    i$$55 += 1;
                }
            }
            basket$$5 .appliedRewards = list$$16;
            basket$$5 .timeWanted = parcel$$39 .readString();
            basket$$5 .total = parcel$$39 .readDouble();
            basket$$5 .deliveryMode = parcel$$39 .readString();
            basket$$5 .deliveryAddress = DeliveryAddress$$Parcelable.read(parcel$$39, identityCollection$$9);
            basket$$5 .isDeliveryModeSelected = (parcel$$39 .readInt()==1);
            basket$$5 .contactNumber = parcel$$39 .readString();
            basket$$5 .leadEstimateTimeInMins = parcel$$39 .readDouble();
            basket$$5 .tip = parcel$$39 .readDouble();
            basket$$5 .isAsapOrder = (parcel$$39 .readInt()==1);
            basket$$5 .vendorOnline = (parcel$$39 .readInt()==1);
            basket$$5 .earliestReadyTime = parcel$$39 .readString();
            basket$$5 .store = Store$$Parcelable.read(parcel$$39, identityCollection$$9);
            basket$$5 .couponDiscount = parcel$$39 .readDouble();
            basket$$5 .deliveryFee = parcel$$39 .readDouble();
            basket$$5 .subtotal = parcel$$39 .readDouble();
            // Mirrors the by-name read in write; the private boolean is set through InjectionUtil
            // because Basket offers no public field for it.
            InjectionUtil.setField(Basket.class, basket$$5, "autoAdjustAsap", (parcel$$39 .readInt()==1));
            basket$$5 .tipPercentage = parcel$$39 .readDouble();
            int size$$23 = parcel$$39 .readInt();
            ArrayList<BasketProduct> list$$17;
            if (size$$23 < 0) {
                list$$17 = null;
            } else {
                list$$17 = new ArrayList<BasketProduct>(size$$23);
                i$$55 = 0;
                while (i$$55 < size$$23) {
                    BasketProduct item$$18;
                    item$$18 = BasketProduct$$Parcelable.read(parcel$$39, identityCollection$$9);
                    list$$17 .add(item$$18);
                    i$$55 += 1;
                }
            }
            basket$$5 .initialFavoriteProducts = list$$17;
            // Records the finished basket under the identity read from the parcel, so later
            // identity-only references in this pass return it.
            identityCollection$$9 .put(identity$$10, basket$$5);
            return basket$$5;
        }
    }

}
