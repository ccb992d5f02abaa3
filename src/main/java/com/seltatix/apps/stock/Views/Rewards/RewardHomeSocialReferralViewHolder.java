/*
 * Shows a social referral rich message in the rewards home list: its title, a details button that
 * opens SocialReferralActivity, and a dismiss link. invalidate labels the button from the
 * message's primary cta, falling back to the label the layout gave it. Dismissing asks for
 * confirmation, then only removes the message from the fragment's rewardItems list and refreshes
 * the adapter; no server call is made here.
 */
package com.seltatix.apps.stock.Views.Rewards;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.RichMessage;
import com.seltatix.NomNomCoreSDK.Models.RichMessageCta;
import com.seltatix.NomNomUISDK.Utils.NetworkManager;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.Views.More.SocialReferralActivity;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class RewardHomeSocialReferralViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    RewardsHomeFragment fragment;
    Activity activity;
    /**
     * Message last bound by invalidate; a confirmed dismissal removes whichever message is in this
     * field at that moment.
     */
    RichMessage richMessage;
    TextView dismissView;
    private TextView dateView;
    private TextView detailMessageView;
    Button detailsButton;
    /**
     * Label read from the layout once in bindViews, so a recycled holder can restore it when a
     * message has no primary cta.
     */
    CharSequence defaultDetailsLabel;

    public RewardHomeSocialReferralViewHolder(Activity activity, RewardsHomeFragment fragment, View itemView) {
        super(itemView);
        this.activity = activity;
        this.fragment = fragment;
        bindViews(itemView);
    }

    private boolean isActivityAlive() {
        return (activity != null && !activity.isFinishing());
    }

    /**
     * The details button always opens the same referral screen; the message and its ctas do not
     * change the destination.
     */
    private void bindDetailsButtonClick() {
        detailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TransitionManager.startActivity(activity, SocialReferralActivity.class);
            }
        });
    }

    private void bindViews(View itemView) {
        ImageView backgroundImage = (ImageView) itemView.findViewById(com.seltatix.apps.stock.R.id.bckImage);
        detailMessageView = (TextView) itemView.findViewById(com.seltatix.apps.stock.R.id.detailMsg);
        dateView = (TextView) itemView.findViewById(com.seltatix.apps.stock.R.id.date);
        detailsButton = (Button) itemView.findViewById(com.seltatix.apps.stock.R.id.detailsButton);
        defaultDetailsLabel = detailsButton.getText();
        dismissView = (TextView) itemView.findViewById(com.seltatix.apps.stock.R.id.dismiss);
        // The holder itself handles taps on the dismiss text.
        dismissView.setOnClickListener(this);
        bindDetailsButtonClick();
    }

    public void invalidate(RichMessage richMessage) {
        this.richMessage = richMessage;
        detailMessageView.setText(richMessage.title);
        List<RichMessageCta> ctas = richMessage.ctas;
        // The details button takes the label of the first cta whose type is "primary". When there
        // are no ctas or no primary one, it shows its default label.
        detailsButton.setText(defaultDetailsLabel);
        if (ctas != null && !ctas.isEmpty()) {
            // Filters the ctas in order with RxJava and blocks for the first match; the list is
            // already in memory, so this returns at once, giving null when nothing matches.
            RichMessageCta primaryCta = Observable.from(ctas).filter(new Func1<RichMessageCta, Boolean>() {
                @Override
                public Boolean call(RichMessageCta richMessageCta) {
                    return richMessageCta.ctaType.equals("primary");
                }
            }).toBlocking().firstOrDefault(null);
            if (primaryCta != null) {
                // Visibility is only ever set to visible here; with no primary cta the button
                // keeps whatever visibility it had.
                detailsButton.setVisibility(View.VISIBLE);
                detailsButton.setText(primaryCta.label);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Does nothing when the activity is gone or finishing.
        if (!isActivityAlive())
            return;
        NomNomAlertViewUtils.showAlert(
                activity,
                activity.getString(com.seltatix.apps.stock.R.string.notificationDismissMessage),
                null,
                activity.getString(com.seltatix.apps.stock.R.string.notificationDismiss),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // Rechecked because the confirmation can come after the activity has
                        // started finishing.
                        if (!isActivityAlive())
                            return;
                        // A connection is required before the local removal; when offline, a toast
                        // is shown and the list is unchanged.
                        if (NetworkManager.isConnected(NomNomApplication.getAppContext())) {
                            fragment.rewardItems.remove(richMessage);
                            fragment.adapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(activity, activity.getString(com.seltatix.apps.stock.R.string.networkNoConnection), Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                activity.getString(com.seltatix.apps.stock.R.string.confirmationCancel),
                null,
                true);
    }
}
