/*
 * Describes one survey question: its text, a size, the kind of input field, a hint, an upf string,
 * whether an answer is mandatory or may be updated, and any fixed answer options. All properties
 * are tagged with @ParcelProperty and moved through a Parcel by SurveyQuestion$$Parcelable via
 * these accessors. SurveyQuestionFieldType maps external type codes onto constants.
 */
package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

@Parcel
public class SurveyQuestion {
    /**
     * Package-private, like mandatory, so code in this package can reach it without the accessors.
     */
    String question;
    private int size;
    private SurveyQuestionFieldType dataType;
    private String hint;
    private String upf;
    boolean mandatory;
    private boolean updatable;
    /**
     * The parcel wrapper keeps null and empty apart, so callers may see either.
     */
    private String[] answerOptions;

    @ParcelProperty("answerOptions")
    public String[] getAnswerOptions() {
        return answerOptions;
    }

    @ParcelProperty("dataType")
    public SurveyQuestionFieldType getDataType() {
        return dataType;
    }

    @ParcelProperty("hint")
    public String getHint() {
        return hint;
    }

    @ParcelProperty("question")
    public String getQuestion() {
        return question;
    }

    @ParcelProperty("size")
    public int getSize() {
        return size;
    }

    @ParcelProperty("upf")
    public String getUpf() {
        return upf;
    }

    @ParcelProperty("mandatory")
    public boolean isMandatory() {
        return mandatory;
    }

    @ParcelProperty("updatable")
    public boolean isUpdatable() {
        return updatable;
    }

    @ParcelProperty("answerOptions")
    public void setAnswerOptions(String[] answerOptions) {
        this.answerOptions = answerOptions;
    }

    @ParcelProperty("dataType")
    public void setDataType(SurveyQuestionFieldType dataType) {
        this.dataType = dataType;
    }

    @ParcelProperty("hint")
    public void setHint(String hint) {
        this.hint = hint;
    }

    @ParcelProperty("mandatory")
    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    @ParcelProperty("question")
    public void setQuestion(String question) {
        this.question = question;
    }

    @ParcelProperty("size")
    public void setSize(int size) {
        this.size = size;
    }

    @ParcelProperty("updatable")
    public void setUpdatable(boolean updatable) {
        this.updatable = updatable;
    }

    @ParcelProperty("upf")
    public void setUpf(String upf) {
        this.upf = upf;
    }


    /**
     * Constant names and their value codes differ, and the parcel wrapper stores the name, so
     * fromString is only for the external codes.
     */
    public enum SurveyQuestionFieldType {
        SingleLine("SINGLE_LINE"),
        MultipleLine("MULTIPLE_LINE"),
        DateTime("DATE_TIME"),
        Number("NUMBER"),
        Email("EMAIL"),
        Phone("PHONE"),
        Rating("RATING"),
        MultipleChoiceMultipleAnswer("MCMA"),
        MultipleChoiceSingleAnswer("MCSA"),
        Unknown("");

        /**
         * The external code for each type, such as MCSA for MultipleChoiceSingleAnswer.
         */
        public String value;

        SurveyQuestionFieldType(String value) {
            this.value = value;
        }

        /**
         * Compares text with each value ignoring case, so mcsa gives MultipleChoiceSingleAnswer.
         * Null, or text matching no code, gives Unknown and never null.
         */
        public static SurveyQuestionFieldType fromString(String text) {
            if (text != null) {
                for (SurveyQuestionFieldType b : SurveyQuestionFieldType.values()) {
                    if (text.equalsIgnoreCase(b.value)) {
                        return b;
                    }
                }
            }
            return Unknown;
        }
    }
}
