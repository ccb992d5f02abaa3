package io.realm;

/**
 * Accessor pairs for the hero content's stored fields, all strings.
 */
public interface RealmRichMessageHeroContentRealmProxyInterface {
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$altText();
    public void realmSet$altText(String value);
    public String realmGet$initialFrame();
    public void realmSet$initialFrame(String value);
}
