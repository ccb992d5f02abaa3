/*
 * Holds one profile-field survey question read from JSON. toSurveyQuestion turns it into the core
 * SurveyQuestion: it splits the answer options string into an array and maps the data type string
 * to the core enum.
 */
package com.seltatix.PunchhSDK.Models;

import com.google.gson.annotations.SerializedName;
import com.seltatix.NomNomCoreSDK.Models.SurveyQuestion;
import com.seltatix.NomNomCoreSDK.Utils.NomNomCoreUtils;

public class PunchhProfileFieldQuestion {
    /**
     * A single delimited string, not a JSON array. toSurveyQuestion splits it on
     * NomNomCoreUtils.PipeSeparator.
     */
    @SerializedName("answer_options")
    public String answerOptions;

    @SerializedName("data_type")
    public String dataType;

    @SerializedName("hint")
    public String hint;

    @SerializedName("mandatory")
    public boolean mandatory;

    @SerializedName("question")
    public String question;

    @SerializedName("size")
    public int size;

    @SerializedName("updatable")
    public boolean updatable;

    @SerializedName("upf")
    public String upf;

    public SurveyQuestion toSurveyQuestion() {
        SurveyQuestion surveyQuestion = new SurveyQuestion();
        // A null value gives an empty array. String.split treats the separator as a regular
        // expression, and an empty string gives a one-element array holding "".
        surveyQuestion.setAnswerOptions(this.answerOptions != null
                ? this.answerOptions.split(NomNomCoreUtils.PipeSeparator) : new String[0]);
        // The raw dataType string is mapped through SurveyQuestionFieldType.fromString. The
        // remaining fields are copied unchanged.
        surveyQuestion.setDataType(SurveyQuestion.SurveyQuestionFieldType.fromString(this.dataType));
        surveyQuestion.setHint(this.hint);
        surveyQuestion.setMandatory(this.mandatory);
        surveyQuestion.setQuestion(this.question);
        surveyQuestion.setSize(this.size);
        surveyQuestion.setUpf(this.upf);
        surveyQuestion.setUpdatable(this.updatable);
        return surveyQuestion;
    }
}
