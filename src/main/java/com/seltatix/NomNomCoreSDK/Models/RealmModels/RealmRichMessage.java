/*
 * Stores a rich message in a Realm database and converts it to and from the plain RichMessage
 * model. The constructor that takes a RichMessage copies each field in. It wraps the hero content
 * in a RealmRichMessageHeroContent, each CTA in a RealmRichMessageCta and each tag string in a
 * RealmString. getMessage reverses the copy by unwrapping each nested object. The public getters
 * and setters only forward to the realmGet$/realmSet$ accessors, so a Realm proxy that overrides
 * those accessors can serve every value from the database instead of from the plain fields.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.RichMessage;
import com.seltatix.NomNomCoreSDK.Models.RichMessageHeroContent;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmRichMessageRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

import rx.Observable;

public class RealmRichMessage extends RealmObject implements RealmRichMessageRealmProxyInterface {

    /**
     * messageId is the primary key, so it alone identifies a stored message. Both conversion
     * directions pass it through unchanged.
     */
    @PrimaryKey
    private String messageId;

    /**
     * This field is optional. The copy constructor leaves it null when the source has no hero
     * content, and getMessage then skips it.
     */
    private RealmRichMessageHeroContent heroContent;

    private String title;

    private String subtitle;

    private String body;

    /**
     * The copy constructor always replaces this with a fresh list. A message built from a
     * RichMessage therefore never has null ctas, even when the source's ctas were null.
     */
    private RealmList<RealmRichMessageCta> ctas;

    /**
     * This value is copied as is in both directions, and nothing here relates it to takeDownTime.
     */
    private Date launchTime;

    private Date takeDownTime;

    private Date createdAt;

    private Date deletedAt;

    private int rank;

    private boolean dismissable;

    /**
     * Each tag string is stored wrapped in a RealmString, and getMessage unwraps it again with
     * getVal.
     */
    private RealmList<RealmString> tags;

    private Date readAt;

    public String getBody() {
        return realmGet$body();
    }

    public Date getCreatedAt() {
        return realmGet$createdAt();
    }

    public RealmList<RealmRichMessageCta> getCtas() {
        return realmGet$ctas();
    }

    public Date getDeletedAt() {
        return realmGet$deletedAt();
    }

    public RealmRichMessageHeroContent getHeroContent() {
        return realmGet$heroContent();
    }

    public Date getLaunchTime() {
        return realmGet$launchTime();
    }

    /**
     * Builds a detached RichMessage by reading every value through the getters, so on a managed
     * object the values come from the database. A null hero content, ctas list or tags list leaves
     * the matching RichMessage field at whatever RichMessage starts with, because that field is
     * never assigned.
     */
    public RichMessage getMessage() {
        RichMessage message = new RichMessage();
        message.messageId = getMessageId();
        RealmRichMessageHeroContent heroContent = getHeroContent();
        if (heroContent != null) message.heroContent = heroContent.getHeroContent();
        message.title = getTitle();
        message.subtitle = getSubtitle();
        message.body = getBody();
        RealmList<RealmRichMessageCta> ctas = getCtas();
        if (ctas != null) {
            // Maps each stored CTA through getCta and collects the results synchronously into one
            // list in the same order. For example, two stored CTAs yield a two-element list, and
            // an empty RealmList yields an empty list.
            message.ctas = Observable.from(ctas).map(RealmRichMessageCta::getCta).toList().toBlocking().first();
        }
        message.launchTime = getLaunchTime();
        message.takeDownTime = getTakeDownTime();
        message.createdAt = getCreatedAt();
        message.deletedAt = getDeletedAt();
        message.rank = getRank();
        message.dismissable = isDismissable();
        RealmList<RealmString> tags = getTags();
        if (tags != null) {
            // Uses the same blocking conversion as ctas, unwrapping each RealmString into its
            // string value and keeping list order.
            message.tags = Observable.from(tags).map(RealmString::getVal).toList().toBlocking().first();
        }
        message.readAt = getReadAt();
        return message;
    }

    public String getMessageId() {
        return realmGet$messageId();
    }

    public int getRank() {
        return realmGet$rank();
    }

    public Date getReadAt() {
        return realmGet$readAt();
    }

    public String getSubtitle() {
        return realmGet$subtitle();
    }

    public RealmList<RealmString> getTags() {
        return realmGet$tags();
    }

    public Date getTakeDownTime() {
        return realmGet$takeDownTime();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public boolean isDismissable() {
        return realmGet$dismissable();
    }

    public void setBody(String body) {
        realmSet$body(body);
    }

    public void setCreatedAt(Date createdAt) {
        realmSet$createdAt(createdAt);
    }

    public void setCtas(RealmList<RealmRichMessageCta> ctas) {
        realmSet$ctas(ctas);
    }

    public void setDeletedAt(Date deletedAt) {
        realmSet$deletedAt(deletedAt);
    }

    public void setDismissable(boolean dismissable) {
        realmSet$dismissable(dismissable);
    }

    public void setHeroContent(RealmRichMessageHeroContent heroContent) {
        realmSet$heroContent(heroContent);
    }

    public void setLaunchTime(Date launchTime) {
        realmSet$launchTime(launchTime);
    }

    public void setMessageId(String messageId) {
        realmSet$messageId(messageId);
    }

    public void setRank(int rank) {
        realmSet$rank(rank);
    }

    public void setReadAt(Date readAt) {
        realmSet$readAt(readAt);
    }

    public void setSubtitle(String subtitle) {
        realmSet$subtitle(subtitle);
    }

    public void setTags(RealmList<RealmString> tags) {
        realmSet$tags(tags);
    }

    public void setTakeDownTime(Date takeDownTime) {
        realmSet$takeDownTime(takeDownTime);
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    // region Initializers

    public RealmRichMessage() {
        // When this instance is a Realm proxy, its object context is injected first so that its
        // accessors work.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Copies a RichMessage into a new Realm object. message must not be null, because its fields
     * are read without a check.
     */
    public RealmRichMessage(RichMessage message) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$messageId(message.messageId);
        RichMessageHeroContent heroContent = message.heroContent;
        if (heroContent != null) {
            // The hero content is wrapped only when present; otherwise the field stays null.
            realmSet$heroContent(new RealmRichMessageHeroContent(heroContent));
        }
        realmSet$title(message.title);
        realmSet$subtitle(message.subtitle);
        realmSet$body(message.body);
        // The list is set to empty before it is filled, so a RichMessage with null ctas
        // round-trips as an empty list. getMessage then sees a non-null, empty RealmList and
        // returns an empty list instead of the original null.
        realmSet$ctas(new RealmList<>());
        if (message.ctas != null) {
            // Each RichMessageCta is wrapped through the RealmRichMessageCta copy constructor, and
            // the whole batch is appended at once in source order.
            realmGet$ctas().addAll(Observable.from(message.ctas).map(RealmRichMessageCta::new).toList().toBlocking().first());
        }
        realmSet$launchTime(message.launchTime);
        realmSet$takeDownTime(message.takeDownTime);
        realmSet$createdAt(message.createdAt);
        realmSet$deletedAt(message.deletedAt);
        realmSet$rank(message.rank);
        realmSet$dismissable(message.dismissable);
        // Tags follow the same pattern: an empty list first, then one RealmString per source
        // string when the source list is non-null.
        realmSet$tags(new RealmList<>());
        if (message.tags != null) {
            realmGet$tags().addAll(Observable.from(message.tags).map(RealmString::new).toList().toBlocking().first());
        }
        realmSet$readAt(message.readAt);
    }

    // endregion

    @Override
    public String realmGet$body() {
        // A plain instance reads the field directly, while a Realm proxy overrides this accessor
        // to read the stored value instead.
        return body;
    }

    @Override
    public Date realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public RealmList realmGet$ctas() {
        // Returns the raw RealmList type that the interface declares; getCtas narrows it to
        // RealmRichMessageCta elements.
        return ctas;
    }

    @Override
    public Date realmGet$deletedAt() {
        return deletedAt;
    }

    @Override
    public boolean realmGet$dismissable() {
        return dismissable;
    }

    @Override
    public RealmRichMessageHeroContent realmGet$heroContent() {
        return heroContent;
    }

    @Override
    public Date realmGet$launchTime() {
        return launchTime;
    }

    @Override
    public String realmGet$messageId() {
        return messageId;
    }

    @Override
    public int realmGet$rank() {
        return rank;
    }

    @Override
    public Date realmGet$readAt() {
        return readAt;
    }

    @Override
    public String realmGet$subtitle() {
        return subtitle;
    }

    @Override
    public RealmList realmGet$tags() {
        return tags;
    }

    @Override
    public Date realmGet$takeDownTime() {
        return takeDownTime;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$body(String body) {
        this.body = body;
    }

    @Override
    public void realmSet$createdAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$ctas(RealmList ctas) {
        // On a plain instance this stores the given list reference itself, so later changes the
        // caller makes to that list show up here.
        this.ctas = ctas;
    }

    @Override
    public void realmSet$deletedAt(Date deletedAt) {
        this.deletedAt = deletedAt;
    }

    @Override
    public void realmSet$dismissable(boolean dismissable) {
        this.dismissable = dismissable;
    }

    @Override
    public void realmSet$heroContent(RealmRichMessageHeroContent heroContent) {
        this.heroContent = heroContent;
    }

    @Override
    public void realmSet$launchTime(Date launchTime) {
        this.launchTime = launchTime;
    }

    @Override
    public void realmSet$messageId(String messageId) {
        this.messageId = messageId;
    }

    @Override
    public void realmSet$rank(int rank) {
        this.rank = rank;
    }

    @Override
    public void realmSet$readAt(Date readAt) {
        this.readAt = readAt;
    }

    @Override
    public void realmSet$subtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public void realmSet$tags(RealmList tags) {
        this.tags = tags;
    }

    @Override
    public void realmSet$takeDownTime(Date takeDownTime) {
        this.takeDownTime = takeDownTime;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }
}
