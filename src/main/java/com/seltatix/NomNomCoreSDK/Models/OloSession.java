package com.seltatix.NomNomCoreSDK.Models;

/**
 * Holds a session auth token string given at construction.
 */
public class OloSession {
    public String authToken;

    public OloSession(String authToken) {
        this.authToken = authToken;
    }
}
