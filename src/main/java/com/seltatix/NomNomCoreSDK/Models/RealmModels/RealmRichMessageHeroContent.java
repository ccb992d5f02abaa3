/*
 * Stores the hero content of a rich message, meaning its type, url, alt text and initial frame
 * strings, in Realm. It also copies those values to and from the plain RichMessageHeroContent
 * model. RealmRichMessage builds one through the copy constructor when a message has hero content,
 * and it calls getHeroContent to unwrap it again. All reads and writes go through the
 * realmGet$/realmSet$ accessors so that a Realm proxy can take them over.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.RichMessageHeroContent;

import io.realm.RealmObject;
import io.realm.RealmRichMessageHeroContentRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RealmRichMessageHeroContent extends RealmObject implements RealmRichMessageHeroContentRealmProxyInterface {

    private String type;

    private String url;

    private String altText;

    private String initialFrame;

    public String getAltText() {
        return realmGet$altText();
    }

    /**
     * Builds a new, detached RichMessageHeroContent on each call from the four getters. Null
     * values stay null.
     */
    public RichMessageHeroContent getHeroContent() {
        RichMessageHeroContent heroContent = new RichMessageHeroContent();
        heroContent.type = getType();
        heroContent.url = getUrl();
        heroContent.altText = getAltText();
        heroContent.initialFrame = getInitialFrame();
        return heroContent;
    }

    public String getInitialFrame() {
        return realmGet$initialFrame();
    }

    public String getType() {
        return realmGet$type();
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setAltText(String altText) {
        realmSet$altText(altText);
    }

    public void setInitialFrame(String initialFrame) {
        realmSet$initialFrame(initialFrame);
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    // region Initializers

    public RealmRichMessageHeroContent() {
        // Injects the Realm object context when this instance is a proxy, before any accessor
        // runs.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * content must not be null, because its fields are read directly. RealmRichMessage only calls
     * this constructor after checking for null.
     */
    public RealmRichMessageHeroContent(RichMessageHeroContent content) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$type(content.type);
        realmSet$url(content.url);
        realmSet$altText(content.altText);
        realmSet$initialFrame(content.initialFrame);
    }

    // endregion

    @Override
    public String realmGet$altText() {
        // A plain instance returns the field, while a Realm proxy overrides this accessor to read
        // the stored value.
        return altText;
    }

    @Override
    public String realmGet$initialFrame() {
        return initialFrame;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$altText(String altText) {
        this.altText = altText;
    }

    @Override
    public void realmSet$initialFrame(String initialFrame) {
        this.initialFrame = initialFrame;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }
}
