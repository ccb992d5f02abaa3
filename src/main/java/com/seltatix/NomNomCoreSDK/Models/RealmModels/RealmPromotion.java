/*
 * Stores a promotion in Realm, keyed by its title plus its promo type string, and converts it to
 * and from the plain Promotion model. The copy constructor builds the id and fills the fields
 * through setters, storing the promo type string as placement. getPromotion copies the fields back
 * and hands placement to setPromoType. The id is not carried back into the Promotion.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.Promotion;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmPromotion extends RealmObject {

    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    @PrimaryKey
    String id;

    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    String title;

    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    String placement;

    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    String description;

    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    String foregroundImage;

    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    String backgroundImage;

    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    String ctaText;

    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    String ctaDestination;

    @SuppressWarnings("unused")
    public String getBackgroundImage() {
        return backgroundImage;
    }

    @SuppressWarnings("unused")
    public String getCtaDestination() {
        return ctaDestination;
    }

    @SuppressWarnings("unused")
    public String getCtaText() {
        return ctaText;
    }

    @SuppressWarnings("unused")
    public String getDescription() {
        return description;
    }

    @SuppressWarnings("unused")
    public String getForegroundImage() {
        return foregroundImage;
    }

    @SuppressWarnings("unused")
    public String getId() {
        return id;
    }

    @SuppressWarnings("unused")
    public String getPlacement() {
        return placement;
    }

    /**
     * Creates a new Promotion on each call. The stored id is not set on it, and placement is
     * passed to setPromoType as the promo type.
     */
    @SuppressWarnings("unused")
    public Promotion getPromotion() {
        Promotion promotion = new Promotion();
        promotion.setTitle(getTitle());
        promotion.setDescription(getDescription());
        promotion.setBackgroundImage(getBackgroundImage());
        promotion.setForegroundImage(getForegroundImage());
        promotion.setCtaDestination(getCtaDestination());
        promotion.setCtaText(getCtaText());
        promotion.setPromoType(getPlacement());
        return promotion;
    }

    @SuppressWarnings("unused")
    public String getTitle() {
        return title;
    }

    @SuppressWarnings("unused")
    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    @SuppressWarnings("unused")
    public void setCtaDestination(String ctaDestination) {
        this.ctaDestination = ctaDestination;
    }

    @SuppressWarnings("unused")
    public void setCtaText(String ctaText) {
        this.ctaText = ctaText;
    }

    @SuppressWarnings("unused")
    public void setDescription(String description) {
        this.description = description;
    }

    @SuppressWarnings("unused")
    public void setForegroundImage(String foregroundImage) {
        this.foregroundImage = foregroundImage;
    }

    @SuppressWarnings("unused")
    public void setId(String id) {
        this.id = id;
    }

    @SuppressWarnings("unused")
    public void setPlacement(String placement) {
        this.placement = placement;
    }

    @SuppressWarnings("unused")
    public void setTitle(String title) {
        this.title = title;
    }

    @SuppressWarnings("unused")
    public RealmPromotion() {
    }

    @SuppressWarnings("unused")
    public RealmPromotion(Promotion promotion) {
        // The id is the title followed by the promo type string. For example, "Summer Deal" and
        // "hero" give "Summer Dealhero", and a null title becomes the prefix "null". Promotions
        // with the same title and type share one key.
        setId(promotion.getTitle() + promotion.getPromoTypeString());
        setTitle(promotion.getTitle());
        setDescription(promotion.getDescription());
        setForegroundImage(promotion.getForegroundImage());
        setBackgroundImage(promotion.getBackgroundImage());
        setCtaText(promotion.getCtaText());
        setCtaDestination(promotion.getCtaDestination());
        // The same promo type string used in the id is stored as placement. getPromotion later
        // hands it back through setPromoType.
        setPlacement(promotion.getPromoTypeString());
    }
}
