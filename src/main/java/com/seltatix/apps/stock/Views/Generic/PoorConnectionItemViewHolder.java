/*
 * Drives a list header row that warns about a poor connection. The row's container starts hidden;
 * setText shows it with a message that can include when the last message arrived, and tapping the
 * cancel button hides it again. show and hide both pass their visibility change through
 * AsyncLoader.loadOnUIThread rather than setting it directly.
 */
package com.seltatix.apps.stock.Views.Generic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.apps.stock.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PoorConnectionItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{

    TextView headerText;
    RelativeLayout container;

    public PoorConnectionItemViewHolder(View itemView)
    {
        super(itemView);
        // container is assigned before setUpView runs hide, which uses it.
        container = itemView.findViewById(R.id.poorConnectionViewContainer);
        setUpView(itemView);

    }

    private void setUpView(View itemView)
    {
        ImageView cancelButton = itemView.findViewById(R.id.headerCancelButton);
        cancelButton.setOnClickListener(this);
        headerText = itemView.findViewById(R.id.recyclerViewHeaderText);
        hide();
    }

    public void hide()
    {
        AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock()
        {
            @Override
            public void run(Exception e)
            {
                container.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onClick(View v)
    {
        hide();
    }

    /**
     * lastReceivedMessage is in epoch milliseconds; zero or less leaves the text as just "Poor
     * Connection.". Example: a time on a Tuesday afternoon yields "Poor Connection. Last updated
     * Tue at 3:05 PM".
     */
    public void setText(long lastReceivedMessage)
    {
        show();
        String text = "";
        if (lastReceivedMessage>0) {
            SimpleDateFormat dayFormat = FormatterMap.getDateFormatterWithFormat("EEE");
            SimpleDateFormat timeFormat = FormatterMap.getDateFormatterWithFormat("h:mm a");
            Date thisTime = new Date(lastReceivedMessage);
            String lastDay = dayFormat.format(thisTime);
            String lastTime = timeFormat.format(thisTime);
            text = " Last updated "+lastDay+" at "+lastTime;
        }

        headerText.setText("Poor Connection."+text);
    }

    public void show()
    {
        AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock()
        {
            @Override
            public void run(Exception e)
            {
                container.setVisibility(View.VISIBLE);
            }
        });

    }
}
