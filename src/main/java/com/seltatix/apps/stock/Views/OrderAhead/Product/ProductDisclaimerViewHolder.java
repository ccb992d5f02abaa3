package com.seltatix.apps.stock.Views.OrderAhead.Product;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.Disclaimer;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.ImageLoader;

/**
 * Class provides implementation of a disclaimer text row
 */
public class ProductDisclaimerViewHolder extends RecyclerView.ViewHolder {
    /**
     * Shows one disclaimer text. Its embedded image is loaded only when an image URL is available.
     */
    Activity activity;
    TextView disclaimerText;

    /**
     * Constructor used to create a new instance
     * @param activity the hosting activity
     * @param itemView the row view
     */
    public ProductDisclaimerViewHolder(Activity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        disclaimerText = itemView.findViewById(R.id.disclaimerText);
    }

    /**
     * Method used to update disclaimer text
     * @param disclaimer the disclaimer to show
     */
    public void invalidate(Disclaimer disclaimer) {
        // A disclaimer without a code has nothing to replace, so its text is shown as is.
        if(disclaimer.getCode() == null){
            disclaimerText.setText(disclaimer.getDisclaimer());
        }else {
            // Only the "mobile-app" image is used. If it is missing, the plain text is shown
            // instead.
            String url = disclaimer.getImages().get("mobile-app");
            if (url != null) {
                ImageLoader.loadImagesInText(activity, disclaimerText, disclaimer.getDisclaimer(), disclaimer.getCode(), url);
            } else {
                disclaimerText.setText(disclaimer.getDisclaimer());
            }
        }

    }

}
