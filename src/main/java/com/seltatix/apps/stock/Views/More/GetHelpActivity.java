/*
 * Displays one FAQ question and answer taken from the transition bundle, where a Parceler-wrapped
 * FaqsQuestionAnswer sits under "faqsModel" next to a topic name. onCreate binds the views first,
 * then setUpRecyclerView fills both text views and stores the topic. Only after that is the title
 * set from the topic.
 */
package com.seltatix.apps.stock.Views.More;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.Model.FaqsQuestionAnswer;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;

import org.parceler.Parcels;

public class GetHelpActivity extends BaseActivity {
    @BindView(R.id.question)
    NomNomTextView question;
    @BindView(R.id.answer)
    NomNomTextView answer;
    String topicName;
    FaqsQuestionAnswer faqItem;

    private void setUpRecyclerView() {
        Bundle bundle = TransitionManager.getBundle(this);
        // The entry arrives wrapped by Parceler, so it has to be unwrapped before its getters can
        // be used.
        faqItem = Parcels.unwrap(bundle.getParcelable("faqsModel"));
        topicName = bundle.getString("topicName");
        question.setText(faqItem.getQuestion());
        answer.setText(faqItem.getAnswer());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faqs);
        ButterKnife.bind(this);
        setUpRecyclerView();
        setTitle(topicName);


    }
}
