package com.seltatix.NomNomCoreSDK.Models;

import com.seltatix.NomNomCoreSDK.Utils.GsonHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.parceler.Parcel;

/**
 * A message of the user's inbox: title, body, hero image and buttons (ctas), shown between
 * launchTime and takeDownTime.
 */
@Parcel
public class RichMessage {

    /**
     * What a cta does with its link: open the app screen it names, open the message's detail
     * screen, or open it in a web view.
     */
    public enum RichMessageType {
        DeepLink("deep_link"),
        DrillDown("drill_down"),
        WebLink("web_link");

        public String val;

        RichMessageType(String val) {
            this.val = val;
        }
    }

    /**
     * Pattern of getEndDate; the app's richMessageDateFormat string must be the same.
     */
    public static final String EndDateFormat = "yyyy-MM-dd'T'HH:mm:ss";

    public String messageId;
    public RichMessageHeroContent heroContent;
    public String title;
    public String subtitle;
    public String body;
    public List<RichMessageCta> ctas;
    public Date launchTime;
    public Date takeDownTime;
    public Date createdAt;
    public Date deletedAt;
    public int rank;
    public boolean dismissable;
    public List<String> tags;
    public Date readAt;

    public RichMessage() {
    }

    /**
     * A message of the NomNom API's message list, at position index, which becomes its rank. Its
     * keys are the snake_case field names (message_id, hero_content {type, url, alt_text,
     * initial_frame}, ctas [{type, link, label, cta_type, user_survey_id}], launch_time, ...) read
     * by GsonHandler.
     */
    public RichMessage(int index, JSONObject json) {
        RichMessage message = GsonHandler.sharedInstance().fromJson(json.toString(), RichMessage.class);
        this.messageId = message.messageId;
        this.heroContent = message.heroContent;
        this.title = message.title;
        this.subtitle = message.subtitle;
        this.body = message.body;
        this.ctas = message.ctas;
        this.launchTime = message.launchTime;
        this.takeDownTime = message.takeDownTime;
        this.createdAt = message.createdAt;
        this.deletedAt = message.deletedAt;
        this.dismissable = message.dismissable;
        this.tags = message.tags;
        this.readAt = message.readAt;
        this.rank = index;
    }

    /**
     * A promotion shown as a message: its image as hero content and its call to action, when it
     * has a destination, as a deep link cta.
     */
    public RichMessage(Promotion promotion) {
        this.title = promotion.getTitle();
        this.body = promotion.getDescription();
        String image = promotion.getBackgroundImage().isEmpty() ? promotion.getForegroundImage() : promotion.getBackgroundImage();
        this.heroContent = new RichMessageHeroContent("image", image, promotion.getTitle(), null);
        this.ctas = new ArrayList<>();
        if (!promotion.getCtaDestination().isEmpty()) {
            this.ctas.add(new RichMessageCta(RichMessageType.DeepLink.val, promotion.getCtaDestination(), promotion.getCtaText(), "primary", null));
        }
    }

    /**
     * When the message became visible: the later of its creation and launch times, or whichever
     * of them is set; null when neither is.
     */
    public Date getEffectiveStartDate() {
        if (launchTime == null) return createdAt;
        if (createdAt == null) return launchTime;
        return launchTime.after(createdAt) ? launchTime : createdAt;
    }

    /**
     * The take-down time in EndDateFormat, or "" when the message has none.
     */
    public String getEndDate() {
        if (takeDownTime == null) return "";
        return new SimpleDateFormat(EndDateFormat, Locale.US).format(takeDownTime);
    }
}
