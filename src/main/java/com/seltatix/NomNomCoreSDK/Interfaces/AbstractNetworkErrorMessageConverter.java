/*
 * Declares one hook mapping a nullable raw error to a nullable message.
 */
package com.seltatix.NomNomCoreSDK.Interfaces;

import androidx.annotation.Nullable;

public abstract class AbstractNetworkErrorMessageConverter{
    @Nullable public abstract String getErrorMessage(@Nullable String rawError);
}
