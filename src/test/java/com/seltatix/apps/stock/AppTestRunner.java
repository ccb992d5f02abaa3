package com.seltatix.apps.stock;

import com.seltatix.backend.Backend;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Implements;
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

    /**
     * The backend's servers are loaded outside the sandboxes; its Robolectric shadows (stand-ins for
     * platform services, and the classes that hold them) stay inside, where android.* is the
     * sandbox's.
     */
    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        InstrumentationConfiguration.Builder builder = new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
        File dir = new File(Backend.class.getResource("Backend.class").getPath()).getParentFile();
        for (String file : dir.list((d, name) -> name.endsWith(".class"))) {
            String name = "com.seltatix.backend." + file.substring(0, file.length() - 6);
            try {
                Class<?> top = Class.forName(name.split("\\$")[0], false, getClass().getClassLoader());
                if (!top.isAnnotationPresent(Implements.class) && Arrays.stream(top.getDeclaredClasses()).noneMatch(c -> c.isAnnotationPresent(Implements.class))) {
                    builder.doNotAcquireClass(name);
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return builder.build();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        // Each test starts the app as a new process would: the app's process-wide state (its
        // services, configured once a process, its activity tracker, its preferences, its
        // download bookkeeping) is emptied first, for the new Application to set up anew.
        ClassLoader app = sandbox.getRobolectricClassLoader();
        for (String holder : new String[]{"NomNomCoreSDK.Utils.ApplicationStateHandler.instance",
                "NomNomCoreSDK.Utils.NomNomSharedPreferenceHandler.preferences",
                "NomNomCoreSDK.Service.CheckoutService.instance", "NomNomCoreSDK.Service.CrossSellService.instance",
                "NomNomCoreSDK.Service.FeedbackService.instance", "NomNomCoreSDK.Service.MetaDataService.instance",
                "NomNomCoreSDK.Service.NewsService.instance", "NomNomCoreSDK.Service.NomNomService.instance",
                "NomNomCoreSDK.Service.OrderService.instance", "NomNomCoreSDK.Service.ProductMenuService.instance",
                "NomNomCoreSDK.Service.RewardService.instance", "NomNomCoreSDK.Service.StoreService.instance",
                "NomNomCoreSDK.Service.StoreValueCardService.instance", "NomNomCoreSDK.Service.UserService.instance",
                "PunchhSDK.Services.PunchhService.instance", "olosdk.Services.OloService.instance",
                "olosdk.Services.OloAPIClient.instance", "apps.stock.Managers.BadgeManager.instance",
                "apps.stock.Service.FraudService.instance"}) {
            int dot = holder.lastIndexOf('.');
            Field field = app.loadClass("com.seltatix." + holder.substring(0, dot)).getDeclaredField(holder.substring(dot + 1));
            field.setAccessible(true);
            field.set(null, null);
        }
        Class<?> downloads = app.loadClass("com.seltatix.apps.stock.Managers.DataDownloadManager");
        for (String list : new String[]{"succeededTypes", "pendingTypes", "runningTypes"}) {
            Field field = downloads.getDeclaredField(list);
            field.setAccessible(true);
            ((java.util.List<?>) field.get(null)).clear();
        }
        downloads.getField("isForcedUpdate").setBoolean(null, false);
        // JobIntentService keeps, per service, the enqueuer made with the first application's
        // JobScheduler: a later test's work would go to that old scheduler, not its own.
        Field enqueuers = app.loadClass("androidx.core.app.JobIntentService").getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((java.util.Map<?, ?>) enqueuers.get(null)).clear();
        // Firebase's apps and its instance-id token store (FirebaseInstanceId.zzb in firebase-iid
        // 20.1.5) are per process as well: kept, they would read the first test's preferences.
        app.loadClass("com.google.firebase.FirebaseApp").getMethod("clearInstancesForTest").invoke(null);
        Field tokens = app.loadClass("com.google.firebase.iid.FirebaseInstanceId").getDeclaredField("zzb");
        tokens.setAccessible(true);
        tokens.set(null, null);
        Object env = ((AndroidSandbox) sandbox).getTestEnvironment();
        env.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(env, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
