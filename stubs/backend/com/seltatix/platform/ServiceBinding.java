// Stand-in for the Android platform's service binding where Robolectric differs from a phone: on a
// phone, binding to a service of an app that isn't installed fails at once (bindService returns
// false); Robolectric answers every bind with success and then a null binder. Google Play services
// (com.google.android.gms) are not installed on this JVM, so the Facebook SDK's bind to their
// advertising-id service, which it makes on every app start, would wait for good on a thread of
// AsyncTask's pool (one per JVM, shared by all tests) until the pool has none left. Registered for
// every test in src/test/resources/robolectric.properties.
package com.seltatix.platform;

import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

@Implements(className = ShadowContextImpl.CLASS_NAME)
public class ServiceBinding extends ShadowContextImpl {

    @Override
    @Implementation
    protected boolean bindService(Intent service, ServiceConnection connection, int flags) {
        if (service.getPackage() != null) {
            try {
                RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(service.getPackage(), 0);
            } catch (PackageManager.NameNotFoundException notInstalled) {
                return false;
            }
        }
        return super.bindService(service, connection, flags);
    }
}
