/*
 * Hilt entry point installed in the singleton component. SingletonC implements it, and
 * HiltBaseApplication.onCreate casts the component to this type to call injectNomNomApplication.
 */
package com.seltatix.apps.stock;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = NomNomApplication.class
)
public interface NomNomApplication_GeneratedInjector {
  void injectNomNomApplication(NomNomApplication nomNomApplication);
}
