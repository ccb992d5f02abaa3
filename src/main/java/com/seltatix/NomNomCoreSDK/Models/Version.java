/*
 * Plain holder for an upgrade note, a force-upgrade flag and a notification type.
 */
package com.seltatix.NomNomCoreSDK.Models;

public class Version {
    public String note ;
    public boolean isForceUpgrade ;
    public String notificationType;
}
