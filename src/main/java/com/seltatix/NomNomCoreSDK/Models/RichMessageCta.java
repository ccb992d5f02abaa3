package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

/**
 * A button of a rich message. type is one of the RichMessage.RichMessageType values and says
 * what link does; ctaType "primary" marks the button shown on the message row.
 */
@Parcel
public class RichMessageCta {
    public String type;
    public String link;
    public String label;
    public String ctaType;
    public String userSurveyId;

    public RichMessageCta() {
    }

    public RichMessageCta(String type, String link, String label, String ctaType, String userSurveyId) {
        this.type = type;
        this.link = link;
        this.label = label;
        this.ctaType = ctaType;
        this.userSurveyId = userSurveyId;
    }
}
