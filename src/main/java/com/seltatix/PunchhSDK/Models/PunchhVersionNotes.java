/*
 * Gson model for the version notes the Punchh service returns for an app version. toVersion moves
 * them into the core Version model, where checkAppVersion in the metadata repository reads the
 * force-upgrade flag.
 */
package com.seltatix.PunchhSDK.Models;

import com.google.gson.annotations.SerializedName;
import com.seltatix.NomNomCoreSDK.Models.Version;

public class PunchhVersionNotes {
    @SerializedName("note")
    private String note;
    /**
     * A reply without force_upgrade leaves this false, which checkAppVersion treats as no upgrade
     * required.
     */
    @SerializedName("force_upgrade")
    private boolean forceUpgrade;
    @SerializedName("notification_style")
    private String notificationStyle;

    public String getNote() {
        return note;
    }

    public String getNotificationStyle() {
        return notificationStyle;
    }

    public boolean isForceUpgrade() {
        return forceUpgrade;
    }

    public void setForceUpgrade(boolean forceUpgrade) {
        this.forceUpgrade = forceUpgrade;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setNotificationStyle(String notificationStyle) {
        this.notificationStyle = notificationStyle;
    }

    public Version toVersion() {
        Version version = new Version();
        version.note = getNote();
        version.isForceUpgrade = isForceUpgrade();
        // The service's notification_style value is stored in the core field named
        // notificationType.
        version.notificationType = getNotificationStyle();
        return version;
    }
}
