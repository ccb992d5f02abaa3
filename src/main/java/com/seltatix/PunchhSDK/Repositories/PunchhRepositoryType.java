/*
 * Gives Punchh repositories the provider name "punchh", used to select user tokens.
 */
package com.seltatix.PunchhSDK.Repositories;

import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.NomNomRepositoryType;

public interface PunchhRepositoryType extends NomNomRepositoryType {
    String PunchhProviderName = "punchh";
}
