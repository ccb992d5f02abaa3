package com.seltatix.olosdk.Exception;

import android.text.TextUtils;

import com.seltatix.olosdk.Models.OloBasketProductBatchError;

/**
 * OloInvalidProductBatchException is used by Olo SDK for exception happening when Invalid product batch is added to basket
 */
public class OloInvalidProductBatchException  extends OloException {
    public final static int OloInvalidProductBatchExceptionCode = 120;
    /**
     * @param errors will hold the list of error details related to batch
     */
    public OloInvalidProductBatchException(OloBasketProductBatchError[] errors) {
        // The message is every batch error's text joined by ", "; errors must not be null.
        super(joinMessages(errors), OloInvalidProductBatchExceptionCode);
    }

    /**
     * Errors with messages "A" and "B" give "A, B"; an empty array gives an empty string.
     */
    private static String joinMessages(OloBasketProductBatchError[] errors){
        String[] errorArray = new String[errors.length];
        for (int i = 0; i < errors.length; i++){
            errorArray[i] = errors[i].message;
        }
        return TextUtils.join(", ", errorArray);
    }

}
