/*
 * Holds a rich inbox message read from JSON, with public fields. toRichMessage copies it into the
 * core RichMessage. It rebuilds the hero content and each call-to-action as core objects, and
 * copies the dates, tags, rank and flags directly.
 */
package com.seltatix.PunchhSDK.Models;

import com.google.gson.annotations.SerializedName;
import com.seltatix.NomNomCoreSDK.Models.RichMessage;
import com.seltatix.NomNomCoreSDK.Models.RichMessageCta;
import com.seltatix.NomNomCoreSDK.Models.RichMessageHeroContent;

import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class PunchhMessage {
    @SerializedName("body")
    public String body;

    @SerializedName("created_at")
    public Date createdAt;

    /**
     * Each PunchhCta in this list is rebuilt as a RichMessageCta in toRichMessage, in the same
     * order.
     */
    @SerializedName("cta")
    public List<PunchhCta> ctas;

    @SerializedName("deleted_at")
    public Date deletedAt;

    @SerializedName("dismissable")
    public boolean dismissable;

    @SerializedName("hero_content")
    public PunchhHeroContent heroContent;

    @SerializedName("launch_time")
    public Date launchTime;

    @SerializedName("message_id")
    public String messageId;

    @SerializedName("rank")
    public int rank;

    @SerializedName("read_at")
    public Date readAt;

    @SerializedName("subtitle")
    public String subtitle;

    @SerializedName("tags")
    public List<String> tags;

    @SerializedName("take_down_time")
    public Date takeDownTime;

    @SerializedName("title")
    public String title;

    public RichMessage toRichMessage() {
        RichMessage richMessage = new RichMessage();
        richMessage.messageId = this.messageId;
        // The hero content is optional. When it is absent, RichMessage.heroContent is never
        // assigned, so no null dereference happens.
        PunchhHeroContent punchhHeroContent = this.heroContent;
        if (punchhHeroContent != null) {
            // The four values go in positional order (type, url, alt text, initial frame) to match
            // the RichMessageHeroContent constructor.
            richMessage.heroContent = new RichMessageHeroContent(punchhHeroContent.type, this.heroContent.url, this.heroContent.altText, this.heroContent.initialFrame);
        }
        richMessage.title = this.title;
        richMessage.subtitle = this.subtitle;
        richMessage.body = this.body;
        // A null cta list leaves richMessage.ctas unassigned. An empty list goes through the
        // pipeline and comes out as an empty list.
        if (this.ctas != null) {
            // Runs synchronously. toList gathers every mapped CTA into a single list, and
            // toBlocking().first() waits for that one emission. The result is cast to a raw List
            // for the assignment.
            richMessage.ctas = (List) Observable.from(this.ctas).map(new Func1<PunchhCta, RichMessageCta>() {
                @Override
                public RichMessageCta call(PunchhCta punchhCta) {
                    // Copies five values from each CTA: type, link, label, ctaType and
                    // userSurveyId.
                    return new RichMessageCta(punchhCta.type, punchhCta.link, punchhCta.label, punchhCta.ctaType, punchhCta.userSurveyId);
                }
            }).toList().toBlocking().first();
        }
        richMessage.launchTime = this.launchTime;
        richMessage.takeDownTime = this.takeDownTime;
        richMessage.createdAt = this.createdAt;
        richMessage.deletedAt = this.deletedAt;
        // The tags list is assigned by reference, so the RichMessage and this object share the
        // same list instance.
        richMessage.tags = this.tags;
        richMessage.rank = this.rank;
        richMessage.dismissable = this.dismissable;
        richMessage.readAt = this.readAt;
        return richMessage;
    }
}
