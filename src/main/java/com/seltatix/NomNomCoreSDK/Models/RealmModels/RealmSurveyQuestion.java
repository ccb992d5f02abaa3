/*
 * Stores a survey question in Realm and converts it to and from the SurveyQuestion model. The
 * constructor that takes a SurveyQuestion joins its answer options into one string with "|" and
 * turns its field-type enum into that enum's string value. surveyQuestion() reverses both steps:
 * it splits on NomNomCoreUtils.PipeSeparator and calls SurveyQuestionFieldType.fromString, then
 * copies the other fields unchanged. upf is the primary key.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import android.text.TextUtils;

import com.seltatix.NomNomCoreSDK.Models.SurveyQuestion;
import com.seltatix.NomNomCoreSDK.Utils.NomNomCoreUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmSurveyQuestion extends RealmObject {
    String question;
    boolean mandatory;
    @PrimaryKey
    private String upf;
    private String dataType;
    private int size;
    private String hint;
    private String answerOptions;
    private boolean updatable;


    public String getAnswerOptions() {
        return answerOptions;
    }

    public void setAnswerOptions(String answerOptions) {
        this.answerOptions = answerOptions;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getUpf() {
        return upf;
    }

    public void setUpf(String upf) {
        this.upf = upf;
    }

    public boolean isUpdatable() {
        return updatable;
    }

    public void setUpdatable(boolean updatable) {
        this.updatable = updatable;
    }

    /**
     * Builds a new detached SurveyQuestion on each call. answerOptions must be non-null here
     * because split is called on it directly. For example, a stored "Small|Large" comes back as
     * the two options Small and Large, provided PipeSeparator splits on the same "|" that the
     * constructor joins with.
     */
    public SurveyQuestion surveyQuestion() {
        SurveyQuestion surveyQuestion = new SurveyQuestion();
        surveyQuestion.setAnswerOptions(getAnswerOptions().split(NomNomCoreUtils.PipeSeparator));
        surveyQuestion.setDataType(SurveyQuestion.SurveyQuestionFieldType.fromString(getDataType()));
        surveyQuestion.setHint(getHint());
        surveyQuestion.setMandatory(isMandatory());
        surveyQuestion.setQuestion(getQuestion());
        surveyQuestion.setSize(getSize());
        surveyQuestion.setUpf(getUpf());
        surveyQuestion.setUpdatable(isUpdatable());
        return surveyQuestion;
    }


    /**
     * The data type must be non-null, since its value field is read directly. Answer options are
     * joined with TextUtils.join, so [Small, Large] becomes "Small|Large". An option that itself
     * contains "|" would come back as more than one option.
     */
    public RealmSurveyQuestion(SurveyQuestion surveyQuestion) {
        String join = TextUtils.join("|", surveyQuestion.getAnswerOptions());
        this.answerOptions = join;
        this.dataType = surveyQuestion.getDataType().value;
        this.hint = surveyQuestion.getHint();
        this.mandatory = surveyQuestion.isMandatory();
        this.question = surveyQuestion.getQuestion();
        this.size = surveyQuestion.getSize();
        this.upf = surveyQuestion.getUpf();
        this.updatable = surveyQuestion.isUpdatable();
    }

    /**
     * Realm needs this no-argument constructor to build instances when reading.
     */
    public RealmSurveyQuestion() {
    }
}
