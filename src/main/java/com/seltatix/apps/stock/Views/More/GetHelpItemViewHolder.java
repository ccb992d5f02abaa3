/*
 * Renders one help entry: the question line, plus the answer in one of three ways chosen from the
 * model. Answers flagged for the web become a clickable HTML link, and answers with a target
 * activity get a clickable span that opens that activity. Any other answer is set as HTML. The
 * holder keeps the activity so the click handlers can start screens from it.
 */
package com.seltatix.apps.stock.Views.More;

import android.app.Activity;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomUISDK.Utils.TextViewUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.R;

public class GetHelpItemViewHolder extends RecyclerView.ViewHolder {
    TextView questionView, answerView;
    Activity activity;

    public GetHelpItemViewHolder(View itemView, Activity activity) {
        super(itemView);
        bindViews(itemView);
        this.activity = activity;
    }

    private void showAnswerAsWebLink(String url){
        TextViewUtils.makeHtmlLinkClickable(activity, this.answerView,url);

    }

    /**
     * takeToActivity is final so the span's click handler can still reach it when the user taps
     * later.
     */
    private void showAnswerWithActivityLink(String text,final Class takeToActivity){
        TextViewUtils.setTextViewHTML(this.answerView,  text, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                TransitionManager.startActivity(activity, takeToActivity);
            }
        });
    }

    private void bindViews(View itemView) {
        questionView = itemView.findViewById(R.id.question);
        answerView = itemView.findViewById(R.id.answer);
    }

    public void invalidate(GetHelpModel model) {
        String question=model.getQuestion();
        // A null or empty question hides the question view; both branches set visibility because
        // recycled holders keep the previous row's state.
        if(question!=null&&!model.getQuestion().isEmpty()) {
            questionView.setVisibility(View.VISIBLE);
            questionView.setText(question);
        }else{
            questionView.setVisibility(View.GONE);
        }
        // The web flag is checked first, so a model with both the flag and a target activity is
        // shown as a web link.
        if(model.isTakeToWeb()){
            showAnswerAsWebLink(model.getAnswer());
        }else if(model.getTakeToThisActivity()!=null){
            showAnswerWithActivityLink(model.getAnswer(),model.getTakeToThisActivity());
        }else{
            TextViewUtils.setHtml(answerView, model.getAnswer());
        }

    }
}
