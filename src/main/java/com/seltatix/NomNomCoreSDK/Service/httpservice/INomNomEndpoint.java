/*
 * Endpoint contract: getValue returns a path format string that sendRequest fills from formatArgs
 * with String.format.
 */
package com.seltatix.NomNomCoreSDK.Service.httpservice;

public interface INomNomEndpoint {
    public String getValue();
}
