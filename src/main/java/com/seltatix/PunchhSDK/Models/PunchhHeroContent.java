/*
 * Holds the hero media of a rich message (type, url, alt text and initial frame), read from JSON.
 * PunchhMessage copies these four fields into a RichMessageHeroContent.
 */
package com.seltatix.PunchhSDK.Models;

import com.google.gson.annotations.SerializedName;

public class PunchhHeroContent {
    @SerializedName("alt_text")
    public String altText;

    @SerializedName("initial_frame")
    public String initialFrame;

    @SerializedName("type")
    public String type;

    @SerializedName("url")
    public String url;
}
