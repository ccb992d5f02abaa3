package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

/**
 * The image (or other media, by type) shown at the top of a rich message.
 */
@Parcel
public class RichMessageHeroContent {
    public String type;
    public String url;
    public String altText;
    public String initialFrame;

    public RichMessageHeroContent() {
    }

    public RichMessageHeroContent(String type, String url, String altText, String initialFrame) {
        this.type = type;
        this.url = url;
        this.altText = altText;
        this.initialFrame = initialFrame;
    }
}
