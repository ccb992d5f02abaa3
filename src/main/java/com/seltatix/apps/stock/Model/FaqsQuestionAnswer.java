package com.seltatix.apps.stock.Model;

import org.parceler.Parcel;

/**
 * One FAQ entry of a topic, as listed by FaqsSelectTopicActivity and shown by GetHelpActivity.
 */
@Parcel
public class FaqsQuestionAnswer {
    String question;
    String answer;

    public FaqsQuestionAnswer() {
    }

    public String getAnswer() {
        return answer;
    }

    public String getQuestion() {
        return question;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
