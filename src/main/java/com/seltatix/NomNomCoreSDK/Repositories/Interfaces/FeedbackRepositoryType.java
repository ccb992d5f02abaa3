package com.seltatix.NomNomCoreSDK.Repositories.Interfaces;

import com.seltatix.NomNomCoreSDK.Models.Feedback;

/**
 * NomNom SDK repository interface
 */
public interface FeedbackRepositoryType extends NomNomRepositoryType {
    /**
     * Send feedback
     *
     * @param feedback details of review/feedback
     * @return true if we successfully submitted feedback
     * @throws Exception called if something went wrong
     */
    boolean sendFeedback(Feedback feedback) throws Exception;
}
