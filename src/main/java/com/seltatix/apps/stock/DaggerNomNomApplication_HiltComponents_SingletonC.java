/*
 * Implements the Hilt component tree for NomNomApplication: one singleton component holding the
 * ApplicationContextModule, plus nested builder and component pairs for activity-retained,
 * activity, fragment, view, view-with-fragment, view model and service scopes. Each nested builder
 * rejects a null argument at once and refuses to build until that argument is set. The components
 * never store those arguments. The activity-retained component creates its lifecycle lazily and
 * thread-safely and then reuses it, while the view-model factory is built anew on each call. No
 * view models or application fields are injected.
 */
package com.seltatix.apps.stock;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerNomNomApplication_HiltComponents_SingletonC extends NomNomApplication_HiltComponents.SingletonC {
  /**
   * The only state at this level. ActivityComponentImpl reaches it through the outer-instance
   * reference to supply the Application.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Reached only through Builder.build, which has already checked that the module is non-null.
   */
  private DaggerNomNomApplication_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Empty: no fields of the application are injected, so calling this has no effect.
   */
  @Override
  public void injectNomNomApplication(NomNomApplication nomNomApplication) {
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Returns a fresh builder on each call; the components it makes share only this outer
    // singleton.
    return new ActivityRetainedComponentBuilderImpl();
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceComponentBuilderImpl();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * A null argument fails here with a NullPointerException, not later at build time.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      this.applicationContextModule = applicationContextModule;
      return this;
    }

    /**
     * Checks the argument for null and then discards it; nothing from ApplicationModule is used.
     */
    @Deprecated
    public Builder applicationModule(ApplicationModule applicationModule) {
      Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public NomNomApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException if applicationContextModule() was never called.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerNomNomApplication_HiltComponents_SingletonC(applicationContextModule);
    }
  }

  private final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
    @Override
    public NomNomApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedComponentImpl();
    }
  }

  private final class ActivityRetainedComponentImpl extends NomNomApplication_HiltComponents.ActivityRetainedC {
    /**
     * Starts as a MemoizedSentinel marker meaning not yet created. It is volatile, so a value
     * written under the lock is visible to threads that read it without locking.
     */
    private volatile Object lifecycle = new MemoizedSentinel();

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilderImpl();
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) getLifecycle();
    }

    /**
     * Double-checked locking. The first read skips the lock once the value is set, and the second
     * read inside the lock stops two threads from both creating a lifecycle. reentrantCheck throws
     * if creation re-entered and already stored a different value; otherwise it returns local to
     * be stored.
     */
    private Object getLifecycle() {
      Object local = lifecycle;
      if (local instanceof MemoizedSentinel) {
        // Locks on the sentinel object, which every thread sees until the value replaces it.
        synchronized (local) {
          local = lifecycle;
          if (local instanceof MemoizedSentinel) {
            local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            lifecycle = DoubleCheck.reentrantCheck(lifecycle, local);
          }
        }
      }
      // Every call after the first returns the same instance for this retained component.
      return (Object) local;
    }

    private final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
      private Activity activity;

      @Override
      public ActivityComponentBuilderImpl activity(Activity activity) {
        // A null activity fails here, before build is called.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public NomNomApplication_HiltComponents.ActivityC build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityComponentImpl(activity);
      }
    }

    private final class ActivityComponentImpl extends NomNomApplication_HiltComponents.ActivityC {
      /**
       * The activity is checked by the builder but not stored, because nothing in this component
       * reads it.
       */
      private ActivityComponentImpl(Activity activity) {
      }

      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Builds a new factory on every call from the Application, a fresh view-model component
        // builder and three empty sets. With those empty inputs the factory has no Hilt view
        // models to supply.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerNomNomApplication_HiltComponents_SingletonC.this.applicationContextModule), Collections.emptySet(), new ViewModelComponentBuilderImpl(), Collections.emptySet(), Collections.emptySet());
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilderImpl();
      }

      @Override
      public ViewComponentBuilder viewComponentBuilder() {
        return new ViewComponentBuilderImpl();
      }

      private final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
        private Fragment fragment;

        @Override
        public FragmentComponentBuilderImpl fragment(Fragment fragment) {
          // Same null check as the activity builder, applied to the fragment.
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public NomNomApplication_HiltComponents.FragmentC build() {
          // Throws IllegalStateException if fragment() was never called.
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentComponentImpl(fragment);
        }
      }

      private final class ViewComponentBuilderImpl implements ViewComponentBuilder {
        private View view;

        @Override
        public ViewComponentBuilderImpl view(View view) {
          this.view = Preconditions.checkNotNull(view);
          return this;
        }

        @Override
        public NomNomApplication_HiltComponents.ViewC build() {
          Preconditions.checkBuilderRequirement(view, View.class);
          return new ViewComponentImpl(view);
        }
      }

      private final class ViewComponentImpl extends NomNomApplication_HiltComponents.ViewC {
        private ViewComponentImpl(View view) {
        }
      }

      private final class FragmentComponentImpl extends NomNomApplication_HiltComponents.FragmentC {
        /**
         * The fragment is not kept; this component only forwards factory requests and makes view
         * builders.
         */
        private FragmentComponentImpl(Fragment fragment) {
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory(
            ) {
          // Delegates to the enclosing activity component, so a fragment gets the same inputs as
          // its activity, although the factory object is new on each call.
          return ActivityComponentImpl.this.getHiltInternalFactoryFactory();
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
          return new ViewWithFragmentComponentBuilderImpl();
        }

        private final class ViewWithFragmentComponentBuilderImpl implements ViewWithFragmentComponentBuilder {
          private View view;

          @Override
          public ViewWithFragmentComponentBuilderImpl view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
          }

          @Override
          public NomNomApplication_HiltComponents.ViewWithFragmentC build() {
            // Throws IllegalStateException if view() was never called on this builder.
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentComponentImpl(view);
          }
        }

        private final class ViewWithFragmentComponentImpl extends NomNomApplication_HiltComponents.ViewWithFragmentC {
          private ViewWithFragmentComponentImpl(View view) {
          }
        }
      }
    }

    private final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
      private SavedStateHandle savedStateHandle;

      @Override
      public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
      }

      @Override
      public NomNomApplication_HiltComponents.ViewModelC build() {
        // Throws IllegalStateException if savedStateHandle() was never called.
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        return new ViewModelComponentImpl(savedStateHandle);
      }
    }

    private final class ViewModelComponentImpl extends NomNomApplication_HiltComponents.ViewModelC {
      private ViewModelComponentImpl(SavedStateHandle savedStateHandleParam) {
      }

      @Override
      public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // No view models are registered, so a lookup by any key finds nothing.
        return Collections.emptyMap();
      }
    }
  }

  private final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
    private Service service;

    @Override
    public ServiceComponentBuilderImpl service(Service service) {
      // Same null check as the other builders, applied to the service.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public NomNomApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(service);
    }
  }

  private final class ServiceComponentImpl extends NomNomApplication_HiltComponents.ServiceC {
    /**
     * The service is not stored, because this component provides nothing.
     */
    private ServiceComponentImpl(Service service) {
    }
  }
}
