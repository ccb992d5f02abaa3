/*
 * Holds a user account's profile: names, contact and address data, sign-up and subscription flags,
 * loyalty and external identifiers, relations, named tokens and survey answers. Most properties
 * are plain accessors marked with ParcelProperty, so Parceler's wrapper writes and reads them
 * through getters and setters. guestOptIn and emailVerified lack that annotation and are moved
 * through their fields instead. A few methods shape input: contact numbers keep only digits, and
 * tokens are upserted by name. Several derived checks combine the Facebook id and the email fields
 * to choose which address to contact and to decide whether verification and profile completion are
 * satisfied.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

/**
 * Implementing Cloneable lets clone below call Object.clone without a CloneNotSupportedException.
 */
@Parcel
public class User implements Cloneable {

    /**
     * Tri-state: null means no choice is recorded, and the parcel format keeps that distinct from
     * false.
     */
    private Boolean guestOptIn;
    private String birthday;
    /**
     * New instances start with empty first and last names rather than null, though a setter or a
     * parcel read can still store null.
     */
    private String lastName = "";
    private String zipCode;
    private String basketId;
    private String gender;
    private String city;
    private boolean pushNotificationSubscription;
    private String fbUserId;
    /**
     * Stays null until it is set or until addUserRelation creates it; the parcel format keeps null
     * and empty apart.
     */
    private List<UserRelation> userRelation;
    private String referrerPath;
    private boolean termsAndConditions;
    private String emailAddress;
    private String password;
    private String qrCode;
    /**
     * addUserToken keeps token names unique within this list; setUserTokens stores whatever list
     * it is given without checking.
     */
    private List<UserToken> userTokens;
    private String favouriteLocations;
    private String imageUrl;
    private String referralCode;
    private String contactNumber;
    /**
     * The collection setters store the caller's reference, so a caller that later mutates its own
     * list or map changes this user too.
     */
    private Map<String, String> surveyAnswers;
    private boolean migrationStatus;
    private String state;
    private boolean fbSignUp;
    private boolean googleSignUp;
    private String address;
    private String externalId;
    private String gcmRegId;
    private String loyaltyAccountNumber;
    private String userId;
    private String firstName = "";
    /**
     * Its getter and setter carry no ParcelProperty, so the parcel code reads and writes the field
     * directly.
     */
    private boolean emailVerified;
    private String secondaryEmailAddress;
    private String inviteCode;
    private boolean emailSubscription;
    private String barCodeIdentifier;


    @ParcelProperty("address")
    public String getAddress() {
        return address;
    }

    @ParcelProperty("address")
    public void setAddress(String address) {
        this.address = address;
    }

    @ParcelProperty("barCodeIdentifier")
    public String getBarCodeIdentifier() {
        return barCodeIdentifier;
    }

    @ParcelProperty("barCodeIdentifier")
    public void setBarCodeIdentifier(String barCodeIdentifier) {
        this.barCodeIdentifier = barCodeIdentifier;
    }

    @ParcelProperty("basketId")
    public String getBasketId() {
        return basketId;
    }

    @ParcelProperty("basketId")
    public void setBasketId(String basketId) {
        this.basketId = basketId;
    }

    @ParcelProperty("birthday")
    public String getBirthday() {
        return birthday;
    }

    @ParcelProperty("birthday")
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    @ParcelProperty("city")
    public String getCity() {
        return city;
    }

    @ParcelProperty("city")
    public void setCity(String city) {
        this.city = city;
    }

    @ParcelProperty("contactNumber")
    public String getContactNumber() {
        return contactNumber;
    }

    @ParcelProperty("contactNumber")
    public void setContactNumber(String contactNumber) {
        // Null is kept as null; otherwise every run of non-digits is removed. Example: "(555)
        // 123-4567" becomes "5551234567", and a value with no digits becomes an empty string.
        if (contactNumber == null) {
            this.contactNumber = null;
            return;
        }
        this.contactNumber = contactNumber.replaceAll("[^\\d]+", "");
    }

    @ParcelProperty("emailAddress")
    public String getEmailAddress() {
        return emailAddress;
    }

    @ParcelProperty("emailAddress")
    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    @ParcelProperty("emailSubscription")
    public boolean isEmailSubscription() {
        return emailSubscription;
    }

    @ParcelProperty("emailSubscription")
    public void setEmailSubscription(boolean emailSubscription) {
        this.emailSubscription = emailSubscription;
    }

    @ParcelProperty("externalId")
    public String getExternalId() {
        return externalId;
    }

    @ParcelProperty("externalId")
    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    @ParcelProperty("favouriteLocations")
    public String getFavouriteLocations() {
        return favouriteLocations;
    }

    @ParcelProperty("favouriteLocations")
    public void setFavouriteLocations(String favouriteLocations) {
        this.favouriteLocations = favouriteLocations;
    }

    @ParcelProperty("fbSignUp")
    public boolean isFbSignUp() {
        return fbSignUp;
    }

    @ParcelProperty("fbSignUp")
    public void setFbSignUp(boolean fbSignUp) {
        this.fbSignUp = fbSignUp;
    }

    @ParcelProperty("fbUserId")
    public String getFbUserId() {
        return fbUserId;
    }

    @ParcelProperty("fbUserId")
    public void setFbUserId(String fbUserId) {
        this.fbUserId = fbUserId;
    }

    @ParcelProperty("firstName")
    public String getFirstName() {
        return firstName;
    }

    @ParcelProperty("firstName")
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @ParcelProperty("gcmRegId")
    public String getGcmRegId() {
        return gcmRegId;
    }

    @ParcelProperty("gcmRegId")
    public void setGcmRegId(String gcmRegId) {
        this.gcmRegId = gcmRegId;
    }

    @ParcelProperty("gender")
    public String getGender() {
        return gender;
    }

    @ParcelProperty("gender")
    public void setGender(String gender) {
        this.gender = gender;
    }

    @ParcelProperty("googleSignUp")
    public boolean isGoogleSignUp() {
        return googleSignUp;
    }

    @ParcelProperty("googleSignUp")
    public void setGoogleSignUp(boolean googleSignUp) {
        this.googleSignUp = googleSignUp;
    }

    /**
     * These accessors have no ParcelProperty, so the parcel wrapper reads and writes the field
     * directly.
     */
    public Boolean getGuestOptIn() {
        return guestOptIn;
    }

    public void setGuestOptIn(Boolean guestOptIn) {
        this.guestOptIn = guestOptIn;
    }

    @ParcelProperty("imageUrl")
    public String getImageUrl() {
        return imageUrl;
    }

    @ParcelProperty("imageUrl")
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @ParcelProperty("inviteCode")
    public String getInviteCode() {
        return inviteCode;
    }

    @ParcelProperty("inviteCode")
    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    @ParcelProperty("lastName")
    public String getLastName() {
        return lastName;
    }

    @ParcelProperty("lastName")
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @ParcelProperty("loyaltyAccountNumber")
    public String getLoyaltyAccountNumber() {
        return loyaltyAccountNumber;
    }

    @ParcelProperty("loyaltyAccountNumber")
    public void setLoyaltyAccountNumber(String loyaltyAccountNumber) {
        this.loyaltyAccountNumber = loyaltyAccountNumber;
    }

    @ParcelProperty("migrationStatus")
    public boolean isMigrationStatus() {
        return migrationStatus;
    }

    @ParcelProperty("migrationStatus")
    public void setMigrationStatus(boolean migrationStatus) {
        this.migrationStatus = migrationStatus;
    }

    @ParcelProperty("password")
    public String getPassword() {
        return password;
    }

    @ParcelProperty("password")
    public void setPassword(String password) {
        this.password = password;
    }

    @ParcelProperty("pushNotificationSubscription")
    public boolean isPushNotificationSubscription() {
        return pushNotificationSubscription;
    }

    @ParcelProperty("pushNotificationSubscription")
    public void setPushNotificationSubscription(boolean pushNotificationSubscription) {
        this.pushNotificationSubscription = pushNotificationSubscription;
    }

    @ParcelProperty("qrCode")
    public String getQrCode() {
        return qrCode;
    }

    @ParcelProperty("qrCode")
    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    @ParcelProperty("referralCode")
    public String getReferralCode() {
        return referralCode;
    }

    @ParcelProperty("referralCode")
    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    @ParcelProperty("referrerPath")
    public String getReferrerPath() {
        return referrerPath;
    }

    @ParcelProperty("referrerPath")
    public void setReferrerPath(String referrerPath) {
        this.referrerPath = referrerPath;
    }

    @ParcelProperty("secondaryEmailAddress")
    public String getSecondaryEmailAddress() {
        return secondaryEmailAddress;
    }

    @ParcelProperty("secondaryEmailAddress")
    public void setSecondaryEmailAddress(String secondaryEmailAddress) {
        this.secondaryEmailAddress = secondaryEmailAddress;
    }

    @ParcelProperty("state")
    public String getState() {
        return state;
    }

    @ParcelProperty("state")
    public void setState(String state) {
        this.state = state;
    }

    @ParcelProperty("surveyAnswers")
    public Map<String, String> getSurveyAnswers() {
        return surveyAnswers;
    }

    @ParcelProperty("surveyAnswers")
    public void setSurveyAnswers(Map<String, String> surveyAnswers) {
        this.surveyAnswers = surveyAnswers;
    }

    @ParcelProperty("termsAndConditions")
    public boolean isTermsAndConditions() {
        return termsAndConditions;
    }

    @ParcelProperty("termsAndConditions")
    public void setTermsAndConditions(boolean termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    @ParcelProperty("userId")
    public String getUserId() {
        return userId;
    }

    @ParcelProperty("userId")
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @ParcelProperty("userRelation")
    public List<UserRelation> getUserRelation() {
        return userRelation;
    }

    @ParcelProperty("userRelation")
    public void setUserRelation(List<UserRelation> userRelation) {
        this.userRelation = userRelation;
    }

    /**
     * Creates the list on first use, so this works on a fresh User whose list is still null.
     */
    public void addUserRelation(UserRelation userRelation) {
        if (this.userRelation == null) {
            this.userRelation = new ArrayList<>();
        }
        this.userRelation.add(userRelation);
    }

    public void deleteUserRelation(UserRelation userRelation) {
        // Removes every entry whose id matches the argument's id, so duplicates are all dropped;
        // the list must already exist, because nothing here creates it.
        this.userRelation.removeIf(relation -> relation.getId() == userRelation.getId());
    }

    @ParcelProperty("userTokens")
    public List<UserToken> getUserTokens() {
        return userTokens;
    }

    @ParcelProperty("userTokens")
    public void setUserTokens(List<UserToken> userTokens) {
        this.userTokens = userTokens;
    }

    /**
     * Upserts by name. A null token is ignored. A token whose name is already present updates that
     * entry's value in place and is itself discarded; otherwise it is appended. Example: with
     * [a=1], adding a=2 leaves the single entry a=2, and then adding b=3 gives [a=2, b=3].
     */
    public void addUserToken(UserToken userToken) {
        if (userToken != null) {
            if (this.userTokens == null) {
                this.userTokens = new ArrayList<>();
            }
            for (UserToken existingToken : this.userTokens) {
                if (existingToken.getName().equals(userToken.getName())) {
                    existingToken.setValue(userToken.getValue());
                    return;
                }
            }
            this.userTokens.add(userToken);
        }
    }

    @ParcelProperty("zipCode")
    public String getZipCode() {
        return zipCode;
    }

    @ParcelProperty("zipCode")
    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * Returns the value of the first token whose name equals the given one, or null for a null or
     * empty name, a null list, or no match.
     */
    public String getUserToken(String name) {
        String userToken = null;
        if (!TextUtils.isEmpty(name) && userTokens != null) {
            for (UserToken token : userTokens) {
                if (name.equals(token.getName())) {
                    userToken = token.getValue();
                    break;
                }
            }
        }
        return userToken;
    }

    public boolean isFacebookUser() {
        // A non-empty Facebook user id is the only test; an empty string counts as not linked.
        return (fbUserId != null) && (!fbUserId.isEmpty());
    }

    public String getFacebookImageUrl() {
        // Builds a fixed 300 by 300 Graph API picture address from the Facebook id, or returns an
        // empty string rather than null for other users.
        return isFacebookUser() ? ("https://graph.facebook.com/" + fbUserId + "/picture?type=large&redirect=true&width=300&height=300") : "";
    }

    public String communicationEmail() {
        String primaryEmail = emailAddress;
        String secondaryEmail = secondaryEmailAddress;

        // Prefers a non-empty secondary address and otherwise falls back to the primary one, which
        // may itself be null.
        return ((secondaryEmail != null && !secondaryEmail.isEmpty()) ? secondaryEmail : primaryEmail);
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public void setEmailVerified(boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public boolean hasEmailVerified() {
        // The stored flag wins; otherwise a Facebook user counts as verified only when the primary
        // address does not call for a secondary one.
        return emailVerified || (isFacebookUser() && !needsSecondaryEmail());
    }

    public boolean hasCompletedProfile() {
        // Only users whose primary address calls for a secondary one can be incomplete, and only
        // while that secondary address is null or empty.
        if (needsSecondaryEmail()) {
            return (secondaryEmailAddress != null && !secondaryEmailAddress.isEmpty());
        }
        return true;
    }

    public boolean needsSecondaryEmail() {
        // A substring match, so the domain may appear anywhere in the address; a null address
        // never needs a secondary one.
        return (emailAddress != null && emailAddress.contains("fb.punchh.com"));
    }


    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy: the lists and the map are shared with the original,
        // so mutating a relation, token or answer through one copy affects both.
        return super.clone();
    }

}
