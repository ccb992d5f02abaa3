package com.seltatix.NomNomCoreSDK.Repositories.Interfaces;

/**
 * NomNom SDK repository interface
 */
public interface AnalyticsRepositoryType extends NomNomRepositoryType {
}
