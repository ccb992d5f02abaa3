package com.seltatix.NomNomCoreSDK.Service;

/**
 * Marker interface for services
 */
public interface NomNomServiceType {

}
