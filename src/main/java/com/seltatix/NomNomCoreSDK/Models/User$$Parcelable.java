/*
 * Moves a User across an Android Parcel and back using Parceler's wrapper contract. write emits a
 * fixed sequence of ints and strings, and read consumes exactly that sequence in the same order,
 * so any field added, removed or reordered in one method must be changed the same way in the
 * other. Both methods share one IdentityCollection per top-level operation. It gives each object
 * an integer identity, so an instance met twice is written once and read back as the same
 * instance. Nested relations and tokens are handled by their own wrapper classes with that same
 * collection, and CREATOR and writeToParcel each start a fresh collection.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one User so it can travel as a Parcelable, for example inside an Intent or Bundle; after
 * createFromParcel has rebuilt it, getParcel hands the wrapped instance back.
 */
public class User$$Parcelable
        implements android.os.Parcelable, ParcelWrapper<User> {

    /**
     * Android looks up this static field by name to rebuild the wrapper; each createFromParcel
     * starts a new identity collection, so identities only mean something within one parcel.
     */
    public static final Parcelable.Creator<User$$Parcelable> CREATOR = new Creator<User$$Parcelable>() {
        @Override
        public User$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new User$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public User$$Parcelable[] newArray(int size) {
            return new User$$Parcelable[size];
        }
    };

    /**
     * The wrapped instance is held by reference, not copied, so changes made to it after wrapping
     * are what writeToParcel sees.
     */
    private User user;

    public User$$Parcelable(User user) {
        this.user = user;
    }

    /**
     * Rebuilds a User from the current parcel position, or returns an already-built instance when
     * the leading identity int was read earlier in this collection.
     */
    public static User read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved identity belongs to an object whose construction further up this same
            // read has not finished, so a loop was reached that cannot be resolved and
            // deserialisation aborts.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (User) identityMap.get(identity);
        } else {
            // The slot is taken before any fields or nested objects are read, which keeps the
            // numbering in step with write, where put assigned this object's identity before its
            // nested objects were written.
            int reservation = identityMap.reserve();
            User user = new User();
            identityMap.put(reservation, user);
            // A nullable Boolean takes one or two ints: -1 for null, or 1 followed by 1 or 0.
            // Example: Boolean.FALSE is written as 1, 0 and read back as false; null is written as
            // -1, and the second int is never read.
            int guestOptInFlag = parcel.readInt();
            Boolean guestOptIn = guestOptInFlag < 0 ? null : parcel.readInt() == 1;
            // Set through the field for the same reason as emailVerified below: guestOptIn's
            // accessors carry no ParcelProperty.
            InjectionUtil.setField(User.class, user, "guestOptIn", guestOptIn);
            // Each string may come back null when null was written; position alone decides which
            // property it fills.
            user.setBirthday(parcel.readString());
            user.setLastName(parcel.readString());
            user.setZipCode(parcel.readString());
            user.setBasketId(parcel.readString());
            user.setGender(parcel.readString());
            user.setCity(parcel.readString());
            // Primitive booleans travel as 1 or 0, and any int other than 1 reads back as false.
            user.setPushNotificationSubscription(parcel.readInt() == 1);
            user.setFbUserId(parcel.readString());
            // A count of -1 marks a null list, so null and empty stay distinct: an empty list is
            // written as 0 and read back as an empty ArrayList.
            int relationCount = parcel.readInt();
            ArrayList<UserRelation> relations;
            if (relationCount < 0) {
                relations = null;
            } else {
                relations = new ArrayList<UserRelation>(relationCount);
                for (int i = 0; i < relationCount; i++) {
                    // Each element is read by its own wrapper with the shared collection, so an
                    // element that appears twice in the list comes back as one shared instance.
                    relations.add(UserRelation$$Parcelable.read(parcel, identityMap));
                }
            }
            user.setUserRelation(relations);
            user.setReferrerPath(parcel.readString());
            user.setTermsAndConditions(parcel.readInt() == 1);
            user.setEmailAddress(parcel.readString());
            user.setPassword(parcel.readString());
            user.setQrCode(parcel.readString());
            int tokenCount = parcel.readInt();
            ArrayList<UserToken> tokens;
            if (tokenCount < 0) {
                tokens = null;
            } else {
                tokens = new ArrayList<UserToken>(tokenCount);
                for (int i = 0; i < tokenCount; i++) {
                    tokens.add(UserToken$$Parcelable.read(parcel, identityMap));
                }
            }
            user.setUserTokens(tokens);
            user.setFavouriteLocations(parcel.readString());
            user.setImageUrl(parcel.readString());
            user.setReferralCode(parcel.readString());
            // Passing through setContactNumber strips non-digits again; a value that already holds
            // only digits is unchanged.
            user.setContactNumber(parcel.readString());
            int answerCount = parcel.readInt();
            HashMap<String, String> answers;
            if (answerCount < 0) {
                answers = null;
            } else {
                answers = new HashMap<String, String>(MapsUtil.initialHashMapCapacity(answerCount));
                for (int i = 0; i < answerCount; i++) {
                    // Java evaluates arguments left to right, so the key string is read before the
                    // value, matching the writer's key-then-value order.
                    answers.put(parcel.readString(), parcel.readString());
                }
            }
            user.setSurveyAnswers(answers);
            user.setMigrationStatus(parcel.readInt() == 1);
            user.setState(parcel.readString());
            user.setFbSignUp(parcel.readInt() == 1);
            user.setGoogleSignUp(parcel.readInt() == 1);
            user.setAddress(parcel.readString());
            user.setExternalId(parcel.readString());
            user.setGcmRegId(parcel.readString());
            user.setLoyaltyAccountNumber(parcel.readString());
            user.setUserId(parcel.readString());
            user.setFirstName(parcel.readString());
            // Written straight into the field because emailVerified's setter has no ParcelProperty.
            InjectionUtil.setField(User.class, user, "emailVerified", parcel.readInt() == 1);
            user.setSecondaryEmailAddress(parcel.readString());
            user.setInviteCode(parcel.readString());
            user.setEmailSubscription(parcel.readInt() == 1);
            user.setBarCodeIdentifier(parcel.readString());
            // Registering under the writer's identity lets later references to that identity
            // elsewhere in this parcel resolve to this instance.
            identityMap.put(identity, user);
            return user;
        }
    }

    /**
     * Writes the User's identity and then, the first time this collection sees the instance, every
     * field in the order read expects; a repeated instance costs only its identity int.
     */
    public static void write(User user, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap.getKey(user);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            // put assigns the identity before any field is written, so nested objects that point
            // back to this User are written as a reference instead of recursing.
            parcel.writeInt(identityMap.put(user));
            if (InjectionUtil.getField(Boolean.class, User.class, user, "guestOptIn") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(InjectionUtil.getField(Boolean.class, User.class, user, "guestOptIn") ? 1 : 0);
            }
            parcel.writeString(user.getBirthday());
            parcel.writeString(user.getLastName());
            parcel.writeString(user.getZipCode());
            parcel.writeString(user.getBasketId());
            parcel.writeString(user.getGender());
            parcel.writeString(user.getCity());
            parcel.writeInt(user.isPushNotificationSubscription() ? 1 : 0);
            parcel.writeString(user.getFbUserId());
            if (user.getUserRelation() == null) {
                parcel.writeInt(-1);
            } else {
                // The size goes first so read knows how many elements follow; the list must not
                // change size between this count and the loop.
                parcel.writeInt(user.getUserRelation().size());
                for (UserRelation relation : user.getUserRelation()) {
                    UserRelation$$Parcelable.write(relation, parcel, flags, identityMap);
                }
            }
            parcel.writeString(user.getReferrerPath());
            parcel.writeInt(user.isTermsAndConditions() ? 1 : 0);
            parcel.writeString(user.getEmailAddress());
            parcel.writeString(user.getPassword());
            parcel.writeString(user.getQrCode());
            if (user.getUserTokens() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(user.getUserTokens().size());
                for (UserToken token : user.getUserTokens()) {
                    UserToken$$Parcelable.write(token, parcel, flags, identityMap);
                }
            }
            parcel.writeString(user.getFavouriteLocations());
            parcel.writeString(user.getImageUrl());
            parcel.writeString(user.getReferralCode());
            parcel.writeString(user.getContactNumber());
            if (user.getSurveyAnswers() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(user.getSurveyAnswers().size());
                // Entries follow the map's iteration order, and read rebuilds them into a HashMap,
                // so no particular order is carried across.
                for (Map.Entry<String, String> entry : user.getSurveyAnswers().entrySet()) {
                    parcel.writeString(entry.getKey());
                    parcel.writeString(entry.getValue());
                }
            }
            parcel.writeInt(user.isMigrationStatus() ? 1 : 0);
            parcel.writeString(user.getState());
            parcel.writeInt(user.isFbSignUp() ? 1 : 0);
            parcel.writeInt(user.isGoogleSignUp() ? 1 : 0);
            parcel.writeString(user.getAddress());
            parcel.writeString(user.getExternalId());
            parcel.writeString(user.getGcmRegId());
            parcel.writeString(user.getLoyaltyAccountNumber());
            parcel.writeString(user.getUserId());
            parcel.writeString(user.getFirstName());
            parcel.writeInt(InjectionUtil.getField(boolean.class, User.class, user, "emailVerified") ? 1 : 0);
            parcel.writeString(user.getSecondaryEmailAddress());
            parcel.writeString(user.getInviteCode());
            parcel.writeInt(user.isEmailSubscription() ? 1 : 0);
            parcel.writeString(user.getBarCodeIdentifier());
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A fresh collection for each top-level write numbers identities from the start for every
        // parcel, matching the fresh collection used in CREATOR.
        write(user, parcel, flags, new IdentityCollection());
    }

    @Override
    public User getParcel() {
        return user;
    }

}
