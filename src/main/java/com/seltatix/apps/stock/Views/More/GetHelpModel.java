/*
 * Plain data holder for one help entry: question text, answer text, and how the answer acts when
 * tapped, either as a web link or by opening a given activity class. Each constructor sets at most
 * one of these, and the two-argument form sets neither.
 */
package com.seltatix.apps.stock.Views.More;

public class GetHelpModel {
    private String question, answer;
    /**
     * Activity class opened from the answer; null means the answer links to no screen.
     */
    private Class takeToThisActivity;

    private boolean takeToWeb=false;

    public GetHelpModel(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public String getAnswer() {
        return answer;
    }

    public String getQuestion() {
        return question;
    }

    public Class getTakeToThisActivity() {
        return takeToThisActivity;
    }

    public boolean isTakeToWeb() {
        return takeToWeb;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setTakeToThisActivity(Class takeToThisActivity) {
        this.takeToThisActivity = takeToThisActivity;
    }

    public void setTakeToWeb(boolean takeToWeb) {
        this.takeToWeb = takeToWeb;
    }

    public GetHelpModel(String question, String answer, Class takeToThisActivity) {
        this.question = question;
        this.answer=answer;
        this.takeToThisActivity =takeToThisActivity;
    }
    public GetHelpModel(String question, String answer, boolean takeToWeb) {
        this.question = question;
        this.answer=answer;
        this.takeToWeb=takeToWeb;
    }
}
