/*
 * Builds the app's root dependency component on demand and injects the concrete application with
 * it before the platform's own startup runs. generatedComponent hands back whatever component the
 * manager holds, and the supplier creates that component from SingletonC with an
 * ApplicationContextModule that wraps this application. Subclasses that override onCreate must
 * call this version, as NomNomApplication does first.
 */
package com.seltatix.apps.stock;

import androidx.annotation.CallSuper;
import androidx.multidex.MultiDexApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltBaseApplication extends MultiDexApplication implements GeneratedComponentManagerHolder {
    /**
     * The manager calls this supplier to create the component, so the component is built only when
     * something first asks for it.
     */
    private final ApplicationComponentManager applicationComponentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerNomNomApplication_HiltComponents_SingletonC.builder()
                    .applicationContextModule(new ApplicationContextModule(HiltBaseApplication.this)).build();
        }
    });


    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    @CallSuper
    public void onCreate() {
        ((NomNomApplication_GeneratedInjector) this.generatedComponent()).injectNomNomApplication((NomNomApplication) UnsafeCasts.unsafeCast(this));
        // Injection comes before the platform onCreate, so injected members are already set when
        // later startup code reads them.
        super.onCreate();
    }

    @Override
    public final ApplicationComponentManager componentManager() {
        return this.applicationComponentManager;
    }
}
