/*
 * Sends user feedback to the Punchh service. It copies the six fields of the core Feedback model
 * into a PunchhFeedback, then posts it with the signed-in user's token for the "punchh" provider.
 */
package com.seltatix.PunchhSDK.Repositories;

import com.seltatix.NomNomCoreSDK.Errors.NotImplementedException;
import com.seltatix.NomNomCoreSDK.Models.Feedback;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.FeedbackRepositoryType;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.PunchhSDK.Models.PunchhFeedback;
import com.seltatix.PunchhSDK.Services.PunchhFeedbackService;

public class PunchhFeedbackRepository implements PunchhRepositoryType, FeedbackRepositoryType {
    @Override
    public void removePersistedUserData() throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public String getRepositoryProviderName() {
        // Used as the key for looking up the user's token in UserService.
        return "punchh";
    }

    @Override
    public boolean sendFeedback(Feedback feedback) throws Exception {
        String userToken = UserService.sharedInstance().getUserToken(getRepositoryProviderName());
        PunchhFeedback punchhFeedback = new PunchhFeedback();
        punchhFeedback.setCheckInId(feedback.getCheckInId());
        punchhFeedback.setFbId(feedback.getFbId());
        punchhFeedback.setFeedbackMsg(feedback.getFeedbackMsg());
        punchhFeedback.setRating(feedback.getRating());
        punchhFeedback.setRedemptionId(feedback.getRedemptionId());
        punchhFeedback.setRepublishable(feedback.isRepublishable());
        return PunchhFeedbackService.sendFeedback(userToken, punchhFeedback);
    }
}
