package com.seltatix.NomNomCoreSDK.Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedemption;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.apps.stock.AppTestCase;

import org.junit.Test;

public class RewardServiceTest extends AppTestCase {

    @Test
    public void rewardIsRedeemedOnceForATrackingCode() throws Exception {
        signUp("tacos-42");
        RewardService rewards = RewardService.sharedInstance();
        LoyaltyReward welcome = rewards.getUserOffers(DataOrigin.OriginalData).rewards.get(0);

        LoyaltyRedemption redemption = rewards.createRedemptionUsingReward(welcome);

        assertTrue(redemption.getTrackingCode().matches("\\d{6}"));
        assertEquals(LoyaltyRedemption.LoyaltyRedemptionStatus.Redeemable, redemption.getStatus());
        assertTrue(rewards.getUserOffers(DataOrigin.OriginalData).rewards.isEmpty());
        try {
            rewards.createRedemptionUsingReward(welcome);
            fail("a reward was redeemed twice");
        } catch (Exception expected) {
        }
    }

    @Test
    public void redeemableNeedsThePointsItCosts() throws Exception {
        signUp("tacos-42");
        LoyaltyRedeemableReward fries = MetaDataService.sharedInstance().fetchMetaData(DataOrigin.OriginalData).getRedeemables().get(0);
        try {
            RewardService.sharedInstance().createRedemptionUsingRedeemableId(fries);
            fail("redeemed without points");
        } catch (Exception e) {
            assertEquals("You need 100 more points for Free Fries.", e.getMessage());
        }
    }
}
