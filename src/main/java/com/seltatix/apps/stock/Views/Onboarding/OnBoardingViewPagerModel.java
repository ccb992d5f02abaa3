/*
 * Plain data holder for one onboarding page: its index, heading, description, image id and button
 * text. The values are set through the full constructor or the setters and read through the
 * getters.
 */
package com.seltatix.apps.stock.Views.Onboarding;

import org.parceler.Parcel;

/**
 * The Parcel annotation pairs this class with OnBoardingViewPagerModel$$Parcelable, which reads
 * and writes these private fields by name, so renaming a field breaks that wrapper.
 */
@Parcel
public class OnBoardingViewPagerModel {
    private int index;
    private String headingText;
    private String descriptionText;
    private int imageId;
    private String buttonText;

    /**
     * The wrapper's read uses this no-argument constructor to create an empty instance before
     * filling its fields.
     */
    public OnBoardingViewPagerModel() {
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public String getHeadingText() {
        return headingText;
    }

    public int getImageId() {
        return imageId;
    }

    public int getIndex() {
        return index;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    public void setHeadingText(String headingText) {
        this.headingText = headingText;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public OnBoardingViewPagerModel(int index, String headingText, String descriptionText, int imageId, String buttonText) {
        this.index = index;
        this.headingText = headingText;
        this.descriptionText = descriptionText;
        this.imageId = imageId;
        this.buttonText = buttonText;
    }
}
