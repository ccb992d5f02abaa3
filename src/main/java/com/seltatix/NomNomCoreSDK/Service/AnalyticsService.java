/*
 * Creates a process-wide AnalyticsService whose analytics repository is picked by provider, and
 * hands it out through sharedInstance.
 */
package com.seltatix.NomNomCoreSDK.Service;

import com.seltatix.NomNomCoreSDK.Repositories.GoogleAnalyticsRepository;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.AnalyticsRepositoryType;

public class AnalyticsService implements NomNomServiceType {


private  AnalyticsRepositoryType repository;

private static AnalyticsService instance;

    public enum AnalyticsProvider {

        GoogleAnalytics,
    }


    private AnalyticsService(AnalyticsRepositoryType repository) {

        this.repository = repository;
    }


    /**
     * There is no already-initialized guard here, unlike the other services' configure methods.
     * Each call replaces the instance with one holding a new GoogleAnalyticsRepository.
     */
    public static void configure(AnalyticsProvider provider) {

        switch (provider) {


            case GoogleAnalytics:
            {
                instance = new AnalyticsService(new GoogleAnalyticsRepository());
                break;
            }
        }
    }


    /**
     * Returns null until configure has run.
     */
    public static AnalyticsService sharedInstance() {

        return instance;
    }

}
