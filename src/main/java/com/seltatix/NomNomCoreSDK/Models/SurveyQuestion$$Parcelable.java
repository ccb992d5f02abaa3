/*
 * Converts a SurveyQuestion to and from an Android Parcel. writeToParcel and CREATOR each start a
 * fresh IdentityCollection and call the static write and read, which must move the fields in one
 * matching order: question text, size, data type name, hint, updatable flag, upf, mandatory flag,
 * then the answer options. The identity map lets a question that appears twice in one parcel be
 * written once and come back as one instance.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SurveyQuestion$$Parcelable
        implements Parcelable, ParcelWrapper<SurveyQuestion> {

    private SurveyQuestion question;

    public static final Creator<SurveyQuestion$$Parcelable> CREATOR
            = new Creator<SurveyQuestion$$Parcelable>() {

        public SurveyQuestion$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new SurveyQuestion$$Parcelable(
                    read(parcel$$2, new IdentityCollection()));
        }

        public SurveyQuestion$$Parcelable[] newArray(int size) {
            return new SurveyQuestion$$Parcelable[size];
        }
    };

    public SurveyQuestion$$Parcelable(SurveyQuestion question$$4) {
        this.question = question$$4;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(question, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(SurveyQuestion question$$3, Parcel parcel$$1, int flags, IdentityCollection identityMap) {
        // -1 means this question has not yet been written into this parcel, so its fields follow a
        // newly assigned id.
        int identity = identityMap.getKey(question$$3);
        if (identity != -1) {
            parcel$$1.writeInt(identity);
        } else {
            parcel$$1.writeInt(identityMap.put(question$$3));
            parcel$$1.writeString(question$$3.getQuestion());
            parcel$$1.writeInt(question$$3.getSize());
            parcel$$1.writeString(
                    question$$3.getDataType() == null ? null : question$$3.getDataType().name());
            parcel$$1.writeString(question$$3.getHint());
            // Booleans travel as ints, 1 for true and 0 for false.
            parcel$$1.writeInt(question$$3.isUpdatable() ? 1 : 0);
            parcel$$1.writeString(question$$3.getUpf());
            parcel$$1.writeInt(question$$3.isMandatory() ? 1 : 0);
            // The array is prefixed by its length, with -1 standing for null. For example,
            // {"A","B"} writes 2, "A", "B", while an empty array writes just 0.
            if (question$$3.getAnswerOptions() == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(question$$3.getAnswerOptions().length);
                String[] array = question$$3.getAnswerOptions();
                int length = array.length;

                for (int index = 0; index < length; ++index) {
                    String item = array[index];
                    parcel$$1.writeString(item);
                }
            }

        }
    }

    public static SurveyQuestion read(Parcel parcel$$2, IdentityCollection identityMap) {
        int identity = parcel$$2.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved id belongs to an object whose read has not finished, and read stops with
            // an exception instead of returning it.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (SurveyQuestion) identityMap.get(identity);
            }
        } else {
            int key = identityMap.reserve();
            SurveyQuestion question$$2 = new SurveyQuestion();
            identityMap.put(key, question$$2);
            question$$2.setQuestion(parcel$$2.readString());
            question$$2.setSize(parcel$$2.readInt());
            String enumValue = parcel$$2.readString();
            question$$2.setDataType(enumValue == null ? null : Enum.valueOf(SurveyQuestion.SurveyQuestionFieldType.class, enumValue));
            question$$2.setHint(parcel$$2.readString());
            // Any value other than 1 is read as false.
            question$$2.setUpdatable(parcel$$2.readInt() == 1 ? true : false);
            question$$2.setUpf(parcel$$2.readString());
            question$$2.setMandatory(parcel$$2.readInt() == 1 ? true : false);
            // a negative length marks a null array
            int size$$0 = parcel$$2.readInt();
            // Zero yields an empty array, not null, so an empty options list survives the round
            // trip as empty.
            boolean _not_null$$0 = size$$0 >= 0;
            String[] value$$0 = null;
            if (_not_null$$0) {
                value$$0 = new String[size$$0];

                for (int index = 0; index < value$$0.length; ++index) {
                    String val$$0 = parcel$$2.readString();
                    value$$0[index] = val$$0;
                }
            }

            question$$2.setAnswerOptions(value$$0);
            // Binding the parcel's id only after all fields are read lets later references to that
            // id return this same instance.
            identityMap.put(identity, question$$2);
            return question$$2;
        }
    }

    public int describeContents() {
        return 0;
    }

    public SurveyQuestion getParcel() {
        return question;
    }
}
