/*
 * Holds one promotional item: title and description text, two image references, a call-to-action
 * label and destination, and a placement. The JSON constructor fills the fields from snake_case
 * keys. The nested enum maps the placement string to a type and falls back to ListItem for any
 * value it does not recognise.
 */
package com.seltatix.NomNomCoreSDK.Models;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class Promotion {
    public enum PromoType {
        DashboardHeader("dashboard_header"),
        MenuHero("menu_hero"),
        ListItem("list_item");

        public String val;
        private PromoType(String v) {
            val = v;
        }

        /**
         * Matching is exact and case-sensitive. Any string that matches no placement value returns
         * ListItem rather than null.
         */
        public static PromoType fromVal(String s) {
            for (PromoType e : PromoType.values()) {
                if (s.equals(e.val)) {
                    return e;
                }
            }

            return PromoType.ListItem;
        }
    }

    /**
     * These defaults (empty strings and ListItem) stay in place for any field the JSON constructor
     * did not reach.
     */
    private String title = "";
    private String description = "";
    private String foregroundImage = "";
    private String backgroundImage = "";
    private String ctaText = "";
    private String ctaDestination = "";
    private PromoType promoType = PromoType.ListItem;

    public Promotion() {}

    public Promotion(JSONObject obj) {
        // Keys are read in order, and getString throws at the first missing one. The exception is
        // only logged, so earlier fields keep their JSON values and later ones keep their
        // defaults. Example: with no "cta_text" key, ctaText, ctaDestination and promoType all
        // stay at their defaults.
        try {
            title = obj.getString("title");
            description = obj.getString("description");
            foregroundImage = obj.getString("foreground_image");
            backgroundImage = obj.getString("background_image");
            ctaText = obj.getString("cta_text");
            ctaDestination = obj.getString("cta_destination");
            promoType = PromoType.fromVal(obj.getString("placement"));
        } catch (JSONException e) {
            Timber.e(e);
        }
    }

    public String getBackgroundImage()
    {
        return backgroundImage;
    }

    public String getCtaDestination()
    {
        return ctaDestination;
    }

    public String getCtaText()
    {
        return ctaText;
    }

    public String getDescription()
    {
        return description;
    }

    public String getForegroundImage()
    {
        return foregroundImage;
    }

    public PromoType getPromoType()
    {
        return promoType;
    }

    public String getPromoTypeString()
    {
        return promoType.val;
    }

    public String getTitle()
    {
        return title;
    }

    public void setBackgroundImage(String val)
    {
        this.backgroundImage = val;
    }

    public void setCtaDestination(String val)
    {
        this.ctaDestination = val;
    }

    public void setCtaText(String val)
    {
        this.ctaText = val;
    }

    public void setDescription(String val)
    {
        this.description = val;
    }

    public void setForegroundImage(String val)
    {
        this.foregroundImage = val;
    }

    public void setPromoType(PromoType val)
    {
        this.promoType = val;
    }

    public void setTitle(String val)
    {
        this.title = val;
    }

    /**
     * This overload takes the raw placement string and maps it with the same ListItem fallback the
     * JSON constructor uses.
     */
    public void setPromoType(String str) {
        promoType = PromoType.fromVal(str);
    }
}
