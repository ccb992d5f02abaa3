package io.realm;

/**
 * Accessor pairs for a call to action's stored fields, all strings.
 */
public interface RealmRichMessageCtaRealmProxyInterface {
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$link();
    public void realmSet$link(String value);
    public String realmGet$label();
    public void realmSet$label(String value);
    public String realmGet$ctaType();
    public void realmSet$ctaType(String value);
    public String realmGet$userSurveyId();
    public void realmSet$userSurveyId(String value);
}
