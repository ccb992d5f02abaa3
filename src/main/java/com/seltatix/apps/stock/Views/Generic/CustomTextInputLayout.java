/*
 * A TextInputLayout that lets callers set the floating hint's typeface separately for its
 * collapsed and expanded states. At construction it uses reflection to reach TextInputLayout's
 * private mCollapsingTextHelper field and that object's setCollapsedTypeface and
 * setExpandedTypeface methods, which the two public setters then invoke. If any reflective step
 * fails, all three references are nulled together, so the setters return quietly instead of
 * throwing.
 */
package com.seltatix.apps.stock.Views.Generic;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import timber.log.Timber;

public class CustomTextInputLayout extends TextInputLayout {

    /**
     * Either all three references are set, or collapsingTextHelper is null; the setters rely on
     * this and check only this one.
     */
    private Object collapsingTextHelper;
    private Method collapsedTypefaceSetter;
    private Method expandedTypefaceSetter;

    public CustomTextInputLayout(Context context) {
        this(context, null);
    }

    public CustomTextInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after the super constructor, so the private helper field is already filled.
        initTypefaceReflection();
    }

    private void initTypefaceReflection() {
        try {
            // Depends on these exact field and method names. If any of them is not found, the
            // lookup throws and the fallback in the catch below applies.
            Field mCollapsingTextHelperField = TextInputLayout.class.getDeclaredField("mCollapsingTextHelper");
            mCollapsingTextHelperField.setAccessible(true);

            // A null field value makes the getClass call below throw, which lands in the same
            // catch.
            collapsingTextHelper = mCollapsingTextHelperField.get(this);

            collapsedTypefaceSetter = collapsingTextHelper.getClass().getDeclaredMethod("setCollapsedTypeface",
                    Typeface.class);
            collapsedTypefaceSetter.setAccessible(true);

            expandedTypefaceSetter = collapsingTextHelper.getClass().getDeclaredMethod("setExpandedTypeface",
                    Typeface.class);
            expandedTypefaceSetter.setAccessible(true);
        } catch (Exception e) {
            collapsingTextHelper = null;
            collapsedTypefaceSetter = null;
            expandedTypefaceSetter = null;
            Timber.e(e);
        }
    }

    public void setCollapsedTypeface(Typeface tf) {
        if (collapsingTextHelper == null) {
            return;
        }

        try {
            // Reflection errors, including exceptions thrown inside the target method, are logged
            // and the call returns normally.
            collapsedTypefaceSetter.invoke(collapsingTextHelper,tf);
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            Timber.e(e);
        }
    }

    public void setExpandedTypeface(Typeface tf) {
        if (collapsingTextHelper == null) {
            return;
        }

        try {
            expandedTypefaceSetter.invoke(collapsingTextHelper,tf);
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            Timber.e(e);
        }
    }

}
