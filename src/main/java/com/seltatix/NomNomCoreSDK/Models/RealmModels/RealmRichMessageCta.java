/*
 * Stores one call-to-action of a rich message in Realm and copies it to and from the plain
 * RichMessageCta model. The constructor that takes a RichMessageCta copies its five string fields
 * in, and getCta builds a new RichMessageCta from them. RealmRichMessage uses both when it
 * converts its list of CTAs element by element. All access goes through the realmGet$/realmSet$
 * accessors, so a Realm proxy can serve the values from the database.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.RichMessageCta;

import io.realm.RealmObject;
import io.realm.RealmRichMessageCtaRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RealmRichMessageCta extends RealmObject implements RealmRichMessageCtaRealmProxyInterface {

    /**
     * No field is marked as a primary key, so a CTA has no identity of its own beyond the list
     * that holds it.
     */
    private String type;

    private String link;

    private String label;

    private String ctaType;

    private String userSurveyId;

    /**
     * Returns a new, detached RichMessageCta on each call, reading every value through the
     * getters. Null strings pass through unchanged.
     */
    public RichMessageCta getCta() {
        RichMessageCta cta = new RichMessageCta();
        cta.type = getType();
        cta.link = getLink();
        cta.label = getLabel();
        cta.ctaType = getCtaType();
        cta.userSurveyId = getUserSurveyId();
        return cta;
    }

    public String getCtaType() {
        return realmGet$ctaType();
    }

    public String getLabel() {
        return realmGet$label();
    }

    public String getLink() {
        return realmGet$link();
    }

    public String getType() {
        return realmGet$type();
    }

    public String getUserSurveyId() {
        return realmGet$userSurveyId();
    }

    public void setCtaType(String ctaType) {
        realmSet$ctaType(ctaType);
    }

    public void setLabel(String label) {
        realmSet$label(label);
    }

    public void setLink(String link) {
        realmSet$link(link);
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public void setUserSurveyId(String userSurveyId) {
        realmSet$userSurveyId(userSurveyId);
    }

    // region Initializers

    public RealmRichMessageCta() {
        // Injects the Realm object context when this instance is a proxy, before any accessor is
        // used.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * cta must not be null, because its fields are read without a check. Each string is copied as
     * is, including nulls.
     */
    public RealmRichMessageCta(RichMessageCta cta) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$type(cta.type);
        realmSet$link(cta.link);
        realmSet$label(cta.label);
        realmSet$ctaType(cta.ctaType);
        realmSet$userSurveyId(cta.userSurveyId);
    }

    // endregion

    @Override
    public String realmGet$ctaType() {
        // A plain instance returns the field, while a Realm proxy overrides this accessor to read
        // the stored value.
        return ctaType;
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    @Override
    public String realmGet$link() {
        return link;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$userSurveyId() {
        return userSurveyId;
    }

    @Override
    public void realmSet$ctaType(String ctaType) {
        this.ctaType = ctaType;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public void realmSet$link(String link) {
        this.link = link;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$userSurveyId(String userSurveyId) {
        this.userSurveyId = userSurveyId;
    }
}
