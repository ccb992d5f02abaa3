/*
 * Writes a FaqsQuestionAnswer into an Android Parcel and rebuilds it, using Parceler's
 * IdentityCollection so an instance already seen in the same pass is written as its id alone.
 * write emits an identity int and, for a new instance, the question then the answer. read consumes
 * the same sequence in the same order, so the two must change together. CREATOR is what Android
 * calls to restore the wrapper.
 */
package com.seltatix.apps.stock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for FaqsQuestionAnswer: its question and answer, read back in the same order.
 */
public class FaqsQuestionAnswer$$Parcelable
    implements Parcelable, ParcelWrapper<FaqsQuestionAnswer> {

    private FaqsQuestionAnswer faqsQuestionAnswer$$0;

    public FaqsQuestionAnswer$$Parcelable(FaqsQuestionAnswer faqsQuestionAnswer) {
        faqsQuestionAnswer$$0 = faqsQuestionAnswer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write and read starts a fresh IdentityCollection, so ids are shared only
        // within one parcel pass.
        write(faqsQuestionAnswer$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(FaqsQuestionAnswer faqsQuestionAnswer, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an instance not yet recorded; a known instance is written as its
        // id with no fields.
        int identity = identityMap.getKey(faqsQuestionAnswer);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(faqsQuestionAnswer));
            parcel.writeString(faqsQuestionAnswer.question);
            parcel.writeString(faqsQuestionAnswer.answer);
        }
    }

    public static FaqsQuestionAnswer read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved id means the object is still being built further up the call stack, so it
            // is not complete and cannot be returned.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (FaqsQuestionAnswer) identityMap.get(identity);
        }
        // The new object is stored under a reservation before its fields are read, and under the
        // parcel's identity only once complete.
        int reservation = identityMap.reserve();
        FaqsQuestionAnswer faqsQuestionAnswer = new FaqsQuestionAnswer();
        identityMap.put(reservation, faqsQuestionAnswer);
        faqsQuestionAnswer.question = parcel.readString();
        faqsQuestionAnswer.answer = parcel.readString();
        identityMap.put(identity, faqsQuestionAnswer);
        return faqsQuestionAnswer;
    }

    @Override
    public FaqsQuestionAnswer getParcel() {
        return faqsQuestionAnswer$$0;
    }

    public static final Parcelable.Creator<FaqsQuestionAnswer$$Parcelable> CREATOR
        = new Parcelable.Creator<FaqsQuestionAnswer$$Parcelable>() {
        @Override
        public FaqsQuestionAnswer$$Parcelable createFromParcel(Parcel parcel) {
            return new FaqsQuestionAnswer$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public FaqsQuestionAnswer$$Parcelable[] newArray(int size) {
            return new FaqsQuestionAnswer$$Parcelable[size];
        }
    };
}
