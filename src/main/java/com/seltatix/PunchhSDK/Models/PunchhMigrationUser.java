/*
 * Holds a user profile read from JSON for migration, with public fields. toMigrationUser copies
 * each field into the core MigrationUser and converts each nested PunchhUserRelation through its
 * own toUserRelation.
 */
package com.seltatix.PunchhSDK.Models;

import com.google.gson.annotations.SerializedName;
import com.seltatix.NomNomCoreSDK.Models.MigrationUser;

import java.util.ArrayList;
import java.util.List;

public class PunchhMigrationUser {
    @SerializedName("address")
    public String address;

    @SerializedName("anniversary")
    public String anniversary;

    @SerializedName("birthday")
    public String birthday;

    @SerializedName("email")
    public String email;

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("phone")
    public String phone;

    /**
     * May be null when the key is missing. toMigrationUser handles that case.
     */
    @SerializedName("user_relations")
    public List<PunchhUserRelation> userRelations;

    @SerializedName("zip_code")
    public String zipCode;

    @SerializedName("marketing_email_subscription")
    public boolean emailSubscription;

    @SerializedName("marketing_pn_subscription")
    public boolean pushNotificationSubscription;

    /**
     * Copies the scalar fields as they are, including the strings for birthday and anniversary,
     * which are not parsed into dates.
     */
    public MigrationUser toMigrationUser() {
        MigrationUser migrationUser = new MigrationUser();
        migrationUser.email = email;
        migrationUser.firstName = firstName;
        migrationUser.lastName = lastName;
        migrationUser.phone = phone;
        migrationUser.zipCode = zipCode;
        migrationUser.address = address;
        migrationUser.birthday = birthday;
        migrationUser.anniversary = anniversary;
        migrationUser.emailSubscription = emailSubscription;
        migrationUser.pushNotificationSubscription = pushNotificationSubscription;
        // A fresh list is always created. The result's userRelations is therefore never null, even
        // when the payload has no relations.
        migrationUser.userRelations = new ArrayList<>();
        if (this.userRelations != null) {
            for (PunchhUserRelation punchhUserRelation : this.userRelations) {
                // Each relation is converted in order. A null element inside the list would throw
                // here.
                migrationUser.userRelations.add(punchhUserRelation.toUserRelation());
            }
        }
        return migrationUser;
    }
}
