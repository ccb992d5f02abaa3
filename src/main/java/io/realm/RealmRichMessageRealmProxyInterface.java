/*
 * Declares a getter and setter for each of the fourteen stored fields of a rich message, each
 * named realmGet$ or realmSet$ followed by the field name. messageId is a String, unlike the long
 * ids of the loyalty types.
 */
package io.realm;

import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageCta;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageHeroContent;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmString;

import java.util.Date;

/**
 * Accessor pairs for the message's stored fields. heroContent links one object; ctas and tags are
 * lists of linked objects.
 */
public interface RealmRichMessageRealmProxyInterface {
    public String realmGet$messageId();
    public void realmSet$messageId(String value);
    public RealmRichMessageHeroContent realmGet$heroContent();
    public void realmSet$heroContent(RealmRichMessageHeroContent value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$subtitle();
    public void realmSet$subtitle(String value);
    public String realmGet$body();
    public void realmSet$body(String value);
    /**
     * ctas is a RealmList, which keeps its items in order; the setter takes a whole list rather
     * than single items.
     */
    public RealmList<RealmRichMessageCta> realmGet$ctas();
    public void realmSet$ctas(RealmList<RealmRichMessageCta> value);
    /**
     * launchTime, takeDownTime, createdAt, deletedAt and readAt are Dates and may be null, unlike
     * rank and dismissable, which are primitives.
     */
    public Date realmGet$launchTime();
    public void realmSet$launchTime(Date value);
    public Date realmGet$takeDownTime();
    public void realmSet$takeDownTime(Date value);
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);
    public Date realmGet$deletedAt();
    public void realmSet$deletedAt(Date value);
    public int realmGet$rank();
    public void realmSet$rank(int value);
    public boolean realmGet$dismissable();
    public void realmSet$dismissable(boolean value);
    /**
     * Tags are a RealmList of RealmString objects, not of plain String values, so each tag is read
     * through its own object.
     */
    public RealmList<RealmString> realmGet$tags();
    public void realmSet$tags(RealmList<RealmString> value);
    public Date realmGet$readAt();
    public void realmSet$readAt(Date value);
}
