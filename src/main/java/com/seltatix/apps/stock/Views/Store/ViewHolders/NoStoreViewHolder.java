/*
 * Fills the store-list row shown when a list is empty. It picks a message from the list type and
 * delivery mode, or, when location services are off, shows a prompt with a button that opens the
 * location settings. The adapter picks a constructor and then calls one of the invalidate
 * overloads. Only a holder built with an Activity can show the prompt, because the type-based
 * invalidate treats a null activity as if location were enabled.
 */
package com.seltatix.apps.stock.Views.Store.ViewHolders;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Core.UserLocation;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomUISDK.Utils.NomNomLocationServices;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.Constants;

public class NoStoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    TextView messageText;
    Button enableLocationButton;
    Activity activity;

    /**
     * Without an Activity the location prompt is never chosen and taps on the button do nothing.
     */
    public NoStoreViewHolder(View itemView) {
        super(itemView);
        bindViews(itemView);
    }

    public NoStoreViewHolder(Activity activity, View itemView) {
        super(itemView);
        bindViews(itemView);
        this.activity = activity;
    }

    /**
     * Runs once per holder; the views found here are reused on every rebind.
     */
    private void bindViews(View view) {
        messageText = view.findViewById(R.id.noStoreMessage);
        ImageView noStoreIcon = view.findViewById(R.id.noStoreIcon);
        enableLocationButton = view.findViewById(R.id.enableLocationServiceButton);
    }

    /**
     * Reached only when activity is non-null. The holder registers itself as the button's
     * listener, so the tap is handled in onClick.
     */
    private void showLocationPrompt() {
        String message = activity.getString(R.string.storeEnableLocation);
        enableLocationButton.setVisibility(View.VISIBLE);
        enableLocationButton.setOnClickListener(this);
        messageText.setText(message);
    }

    private void showFavoriteEmpty(DeliveryMode deliveryMode) {
        String message;
        // Logged-in users and guests get different wording.
        if (UserService.sharedInstance().getLoggedInUser() != null) {
            message = itemView.getContext().getString(R.string.noFavoriteStoreTextUser);
        } else {
            message = itemView.getContext().getString(R.string.noFavoriteStoreTextGuest);
        }
        messageText.setText(message);
        // Each branch hides the button again because a recycled holder may still show it from an
        // earlier location prompt.
        enableLocationButton.setVisibility(View.GONE);
    }

    private void showNearbyEmpty(DeliveryMode deliveryMode) {
        String message;
        // Unknown means no delivery mode was chosen, so the generic text is used; any other mode
        // gets the per-type text.
        if (deliveryMode.equals(DeliveryMode.Unknown)) {
            message = itemView.getContext().getString(R.string.storeNoNearby);
        } else {
            message = itemView.getContext().getString(R.string.storeNoNearbyForType);
        }
        messageText.setText(message);
        enableLocationButton.setVisibility(View.GONE);
    }

    private void showRecentEmpty(DeliveryMode deliveryMode) {
        String message;
        if (deliveryMode.equals(DeliveryMode.Unknown)) {
            message = itemView.getContext().getString(R.string.storeNoRecent);
        } else {
            message = itemView.getContext().getString(R.string.storeNoRecentForType);
        }
        messageText.setText(message);
        enableLocationButton.setVisibility(View.GONE);
    }

    /**
     * Free-text variant where the caller supplies the message; it hides the button for the same
     * recycling reason as the other branches.
     */
    public void invalidate(String title, int tag) {
        messageText.setText(title);
        enableLocationButton.setVisibility(View.GONE);
    }

    public void invalidate(Constants.StoreType storeType, DeliveryMode deliveryMode) {
        // Location state is checked only when an Activity is present; for example, a null activity
        // goes straight to the switch even with location off. A store type outside the three cases
        // changes nothing, so the row keeps whatever text it last held.
        if (activity == null || UserLocation.isLocationServiceEnabled(NomNomApplication.getAppContext())) {
            switch (storeType) {
                case Favorite:
                    showFavoriteEmpty(deliveryMode);
                    break;
                case Recent:
                    showRecentEmpty(deliveryMode);
                    break;
                case NearBy:
                    showNearbyEmpty(deliveryMode);
                    break;
            }
        } else {
            showLocationPrompt();
        }
    }

    @Override
    public void onClick(View view) {
        // Guards holders built without an Activity.
        if (activity != null) {
            NomNomLocationServices.openSettingsScreenWithMessage(activity);
        }
    }
}
