/*
 * Singleton that forwards feedback submissions to the FeedbackRepositoryType set in configure and
 * returns the repository's boolean result unchanged.
 */
package com.seltatix.NomNomCoreSDK.Service;

import com.seltatix.NomNomCoreSDK.Models.Feedback;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.FeedbackRepositoryType;

import timber.log.Timber;

public class FeedbackService implements NomNomServiceType {

private  FeedbackRepositoryType repository;

private static FeedbackService instance;

    private FeedbackService(FeedbackRepositoryType repository) {

        this.repository = repository;
    }


    // Configure should only be called once
    public static void configure(FeedbackRepositoryType feedbackRepositoryType) {

        // Later configure calls log an error and keep the first repository.
        if (instance != null) {

            Timber.e("Instance is already initialized");

            return;
        }
        instance = new FeedbackService(feedbackRepositoryType);
    }


    /**
     * Returns null before configure has run.
     */
    public static FeedbackService sharedInstance() {

        return instance;
    }


    public boolean sendFeedback(Feedback feedback) throws Exception {

        return repository.sendFeedback(feedback);
    }
}
