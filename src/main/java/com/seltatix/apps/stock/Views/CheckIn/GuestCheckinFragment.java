/*
 * Supplies the guest dashboard placeholder for the check-in tab: a reward image, no title, no
 * learn more button, and a description chosen by the configured tab type.
 */
package com.seltatix.apps.stock.Views.CheckIn;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.Constants;
import com.seltatix.apps.stock.Views.Dashboard.GuestDashboardFragment;

/**
 * @description: GuestCheckinFragment shows the guest placeholder on the check-in tab.
 */
public class GuestCheckinFragment extends GuestDashboardFragment {

    @Override
    public String getDescriptionText() {
        // The Earn tab type gets its own text; any other type uses the general check-in guest
        // description.
        return (Constants.checkInTabType == Constants.CheckInTabType.Earn) ? getString(R.string.checkInGuestEarnDescription) : getString(R.string.checkInGuestDescription);
    }

    @Override
    public int getImageResourceId() {
        return R.drawable.guest_reward;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public boolean showLearnMoreButton() {
        return false;
    }
}
