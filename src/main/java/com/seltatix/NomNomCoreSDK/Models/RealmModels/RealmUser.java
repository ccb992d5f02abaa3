/*
 * Stores a user profile in Realm and converts it to and from the plain User model. The
 * RealmUser(User) constructor copies every field. It serialises the survey-answer map to a JSON
 * string with Gson, and it wraps each UserRelation and UserToken in a new RealmUserRelation or
 * RealmUserToken inside fresh RealmLists. user() does the reverse: it parses the JSON with
 * NomNomCoreUtils.toHashMap and unwraps each list item. userId is the primary key, so Realm holds
 * one stored row per user id.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.google.gson.Gson;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Models.UserRelation;
import com.seltatix.NomNomCoreSDK.Models.UserToken;
import com.seltatix.NomNomCoreSDK.Utils.NomNomCoreUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

public class RealmUser extends RealmObject {

    private String externalId;
    /**
     * This is a primitive boolean, so a RealmUser made with the no-argument constructor reads
     * false here until it is set.
     */
    private boolean emailVerified;

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public void setEmailVerified(boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    /**
     * Returns the RealmList field itself, not a copy. On a managed object this is Realm's live
     * list, so any change to it must happen inside a write transaction.
     */
    public RealmList<RealmUserRelation> getUserRelation() {
        return userRelations;
    }

    public void setUserRelation(RealmList<RealmUserRelation> userRelation) {
        this.userRelations = userRelation;
    }

    public RealmList<RealmUserToken> getUserTokens() {
        return userTokens;
    }

    public void setUserTokens(RealmList<RealmUserToken> userTokens) {
        this.userTokens = userTokens;
    }

    /**
     * Both lists are null when the source User had no relation or token list, and user() then
     * leaves those lists unset on the User it builds.
     */
    private RealmList<RealmUserRelation> userRelations;
    private RealmList<RealmUserToken> userTokens;

    /**
     * Primary key, so Realm holds at most one stored RealmUser per userId.
     */
    @PrimaryKey
    private String userId;
    private String loyaltyAccountNumber;
    private String emailAddress;
    private String firstName;
    private String lastName;
    private String fbUserId;
    private String imageUrl;
    private String qrCode;
    private String barCodeIdentifier;
    private String birthday;
    private String secondaryEmailAddress;
    private String contactNumber;
    private String gender;
    private String zipCode;
    /**
     * Kept as a single string and passed through unchanged in both conversions.
     */
    private String favouriteLocations;
    private boolean pushNotificationSubscription;
    private boolean emailSubscription;
    private boolean termsAndConditions;
    private boolean fbSignUp;
    private boolean googleSignUp;
    private boolean migrationStatus;
    /**
     * JSON text of the User's survey-answer map. It is written with Gson in the constructor and
     * parsed back with NomNomCoreUtils.toHashMap in user(), and it is null when the User had no
     * answers.
     */
    private String surveyAnswers;
    private String gcmRegId;
    private String referralCode;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLoyaltyAccountNumber() {
        return loyaltyAccountNumber;
    }

    public void setLoyaltyAccountNumber(String loyaltyAccountNumber) {
        this.loyaltyAccountNumber = loyaltyAccountNumber;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFbUserId() {
        return fbUserId;
    }

    public void setFbUserId(String fbUserId) {
        this.fbUserId = fbUserId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getBarCodeIdentifier() {
        return barCodeIdentifier;
    }

    public void setBarCodeIdentifier(String barCodeIdentifier) {
        this.barCodeIdentifier = barCodeIdentifier;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSecondaryEmailAddress() {
        return secondaryEmailAddress;
    }

    public void setSecondaryEmailAddress(String secondaryEmailAddress) {
        this.secondaryEmailAddress = secondaryEmailAddress;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getFavouriteLocations() {
        return favouriteLocations;
    }

    public void setFavouriteLocations(String favouriteLocations) {
        this.favouriteLocations = favouriteLocations;
    }

    public boolean isPushNotificationSubscription() {
        return pushNotificationSubscription;
    }

    public void setPushNotificationSubscription(boolean pushNotificationSubscription) {
        this.pushNotificationSubscription = pushNotificationSubscription;
    }

    public boolean isEmailSubscription() {
        return emailSubscription;
    }

    public void setEmailSubscription(boolean emailSubscription) {
        this.emailSubscription = emailSubscription;
    }

    public boolean isFbSignUp() {
        return fbSignUp;
    }

    public void setFbSignUp(boolean fbSignUp) {
        this.fbSignUp = fbSignUp;
    }

    public boolean isGoogleSignUp() {
        return googleSignUp;
    }

    public void setGoogleSignUp(boolean googleSignUp) {
        this.googleSignUp = googleSignUp;
    }

    public String getGcmRegId() {
        return gcmRegId;
    }

    public void setGcmRegId(String gcmRegId) {
        this.gcmRegId = gcmRegId;
    }

    public boolean isTermsAndConditions() {
        return termsAndConditions;
    }

    public void setTermsAndConditions(boolean termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    public String getSurveyAnswers() {
        return surveyAnswers;
    }

    public void setSurveyAnswers(String surveyAnswers) {
        this.surveyAnswers = surveyAnswers;
    }

    public boolean isMigrationStatus() {
        return migrationStatus;
    }

    public void setMigrationStatus(boolean migrationStatus) {
        this.migrationStatus = migrationStatus;
    }   public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }


    /**
     * Builds a new detached User that holds every stored field. On a managed object the getters
     * read through Realm, so this must run on the Realm's thread while the Realm is open. The
     * returned User is a plain object built with new, so it can still be used after the Realm
     * closes.
     */
    public User user() {
        User user = new User();
        user.setUserId(getUserId());
        user.setLoyaltyAccountNumber(getLoyaltyAccountNumber());
        user.setEmailAddress(getEmailAddress());
        user.setFirstName(getFirstName());
        user.setLastName(getLastName());
        user.setFbUserId(getFbUserId());
        user.setImageUrl(getImageUrl());
        user.setQrCode(getQrCode());
        user.setBarCodeIdentifier(getBarCodeIdentifier());
        user.setBirthday(getBirthday());
        user.setSecondaryEmailAddress(getSecondaryEmailAddress());
        user.setContactNumber(getContactNumber());
        user.setGender(getGender());
        user.setZipCode(getZipCode());
        user.setFavouriteLocations(getFavouriteLocations());
        user.setFbSignUp(isFbSignUp());
        user.setGoogleSignUp(isGoogleSignUp());
        user.setEmailSubscription(isEmailSubscription());
        user.setPushNotificationSubscription(isPushNotificationSubscription());
        user.setEmailVerified(isEmailVerified());
        // Skipped when no answers are stored, so the User keeps whatever default its own field
        // has. Otherwise stored JSON such as {"size":"L"} is handed to toHashMap to rebuild the
        // map.
        if (getSurveyAnswers() != null) {
            user.setSurveyAnswers(NomNomCoreUtils.toHashMap(getSurveyAnswers()));
        }
        // Both flags are primitive booleans, so a value that was never set comes across as false.
        user.setMigrationStatus(isMigrationStatus());
        user.setTermsAndConditions(isTermsAndConditions());
        user.setGcmRegId(getGcmRegId());

        // Each stored relation becomes a new UserRelation in the same order. An empty stored list
        // yields an empty list, while a null one leaves the User's list unset.
        if (getUserRelation() != null) {
            List<UserRelation> userRelations = new ArrayList<>();
            for (RealmUserRelation realmUserRelation : getUserRelation()) {
                userRelations.add(realmUserRelation.getUserRelation());
            }

            user.setUserRelation(userRelations);
        }

        user.setReferralCode(getReferralCode());
        // Tokens follow the same pattern, with each one unwrapped through
        // RealmUserToken.userToken().
        if (getUserTokens() != null) {
            List<UserToken> userTokens = new ArrayList<>();
            for (RealmUserToken realmUserToken : getUserTokens()) {
                userTokens.add(realmUserToken.userToken());
            }
            user.setUserTokens(userTokens);
        }
        user.setExternalId(getExternalId());
        return user;
    }

    /**
     * Creates an unmanaged RealmUser. It and the RealmUserRelation and RealmUserToken objects in
     * its lists are stored only when the whole object is copied into a Realm. Plain fields are
     * copied as-is, so nulls in the User stay null here.
     */
    public RealmUser(User user) {
        this.userId = user.getUserId();
        this.loyaltyAccountNumber = user.getLoyaltyAccountNumber();
        this.emailAddress = user.getEmailAddress();
        this.firstName = user.getFirstName();
        this.lastName = user.getLastName();
        this.fbUserId = user.getFbUserId();
        this.imageUrl = user.getImageUrl();
        this.qrCode = user.getQrCode();
        this.barCodeIdentifier = user.getBarCodeIdentifier();
        this.birthday = user.getBirthday();
        this.secondaryEmailAddress = user.getSecondaryEmailAddress();
        this.contactNumber = user.getContactNumber();
        this.gender = user.getGender();
        this.zipCode = user.getZipCode();
        this.favouriteLocations = user.getFavouriteLocations();
        this.emailSubscription = user.isEmailSubscription();
        this.pushNotificationSubscription = user.isPushNotificationSubscription();
        this.termsAndConditions = user.isTermsAndConditions();
        this.emailVerified = user.isEmailVerified();
        this.fbSignUp = user.isFbSignUp();
        this.googleSignUp = user.isGoogleSignUp();
        this.gcmRegId = user.getGcmRegId();
        if (user.getSurveyAnswers() != null) {
            // Serialised only when present. For example, a map with key size and value L is stored
            // as the text {"size":"L"}.
            this.surveyAnswers = new Gson().toJson(user.getSurveyAnswers());
        }
        this.migrationStatus = user.isMigrationStatus();
        // A fresh RealmList is built only for a non-null source list. It keeps the item order and
        // wraps each item in a new RealmUserRelation, and an empty source list gives an empty
        // RealmList.
        if (user.getUserRelation() != null) {
            this.userRelations = new RealmList<>();
            for (UserRelation item : user.getUserRelation()) {
                this.userRelations.add(new RealmUserRelation(item));
            }
        }
        this.referralCode = user.getReferralCode();
        // Tokens are wrapped the same way, with one new RealmUserToken per UserToken.
        if (user.getUserTokens() != null) {
            this.userTokens = new RealmList<>();
            for (UserToken item : user.getUserTokens()) {
                this.userTokens.add(new RealmUserToken(item));
            }
        }

        this.externalId = user.getExternalId();
    }

    /**
     * Realm needs this no-argument constructor to create instances when reading. It leaves every
     * field at its default, including both lists as null.
     */
    public RealmUser() {
    }
}
