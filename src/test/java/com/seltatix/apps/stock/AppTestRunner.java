package com.seltatix.apps.stock;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * RobolectricTestRunner that, like a device, creates the manifest's content providers
 * (FirebaseInitProvider, ...) before Application.onCreate. Robolectric 4.18.1 has the switch
 * (AndroidTestEnvironment.setInstallContentProviders) but nothing turns it on
 * (robolectric/robolectric#8461). The replacement backend is loaded once, outside the sandboxes,
 * so that every sandbox of the JVM sees the one server and its state.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.seltatix.backend").build();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        // Each test starts the app as a new process would: the app's process-wide holders of the
        // last test's Application (its activity tracker, its preferences) are emptied first.
        for (String[] holder : new String[][]{
                {"com.seltatix.NomNomCoreSDK.Utils.ApplicationStateHandler", "instance"},
                {"com.seltatix.NomNomCoreSDK.Utils.NomNomSharedPreferenceHandler", "preferences"}}) {
            Field field = sandbox.getRobolectricClassLoader().loadClass(holder[0]).getDeclaredField(holder[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        Object env = ((AndroidSandbox) sandbox).getTestEnvironment();
        env.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(env, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
