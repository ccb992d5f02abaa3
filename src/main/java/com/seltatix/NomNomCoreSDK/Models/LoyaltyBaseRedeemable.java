/*
 * Public mutable fields describing a base redeemable: description, image link, metadata, name and
 * properties text.
 */
package com.seltatix.NomNomCoreSDK.Models;

public class LoyaltyBaseRedeemable {
    public String description;
    public String imageUrl;
    public String metaData;
    public String name;
    public String redeemableProperties;
}
