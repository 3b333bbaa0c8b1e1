/*
 * Defines the Dagger component tree that Hilt uses to inject this app, with the singleton root at
 * the bottom and the scoped subcomponents nested above it. SingletonC installs the app-wide
 * modules and the builder modules for ActivityRetainedC and ServiceC. ActivityRetainedC in turn
 * owns the builders for ActivityC and ViewModelC, ActivityC owns FragmentC and ViewC, and
 * FragmentC owns ViewWithFragmentC. Each builder module binds a concrete Builder to Hilt's generic
 * builder type, and the entry-point interfaces each component implements let Hilt's component
 * managers fetch those builders from the parent component when an Android object needs injecting.
 */
package com.selvoto.homeservicer;

import com.selvoto.homeservicer.base.BaseViewModel_HiltModules;
import com.selvoto.homeservicer.baselib.base.DataViewModel_HiltModules;
import com.selvoto.homeservicer.baselib.module.ConfigModule;
import com.selvoto.homeservicer.baselib.module.HttpModule;
import com.selvoto.homeservicer.baselib.module.RepositoryModule;
import com.selvoto.homeservicer.exception.SendErrorViewModel_HiltModules;
import com.selvoto.homeservicer.mobilePush.MessageReceiveViewModel_HiltModules;
import com.selvoto.homeservicer.ui.calendar.CalendarFragment_GeneratedInjector;
import com.selvoto.homeservicer.ui.calendar.CalendarViewModel_HiltModules;
import com.selvoto.homeservicer.ui.customerservice.CustomerServiceFragment_GeneratedInjector;
import com.selvoto.homeservicer.ui.customerservice.CustomerServiceViewModel_HiltModules;
import com.selvoto.homeservicer.ui.customerservice.chatSystem.ChatSystemActivity_GeneratedInjector;
import com.selvoto.homeservicer.ui.customerservice.chatSystem.ChatSystemViewModel_HiltModules;
import com.selvoto.homeservicer.ui.login.LoginActivity_GeneratedInjector;
import com.selvoto.homeservicer.ui.login.LoginViewModel_HiltModules;
import com.selvoto.homeservicer.ui.main.MainActivity_GeneratedInjector;
import com.selvoto.homeservicer.ui.main.MainViewModel_HiltModules;
import com.selvoto.homeservicer.ui.me.MeFragment_GeneratedInjector;
import com.selvoto.homeservicer.ui.me.MeViewModel_HiltModules;
import com.selvoto.homeservicer.ui.me.contact.ContactUsActivity_GeneratedInjector;
import com.selvoto.homeservicer.ui.me.contact.ContactUsViewModel_HiltModules;
import com.selvoto.homeservicer.ui.me.samecity.SameCityActivity_GeneratedInjector;
import com.selvoto.homeservicer.ui.me.samecity.SameCityViewModel_HiltModules;
import com.selvoto.homeservicer.ui.me.samecity.bbs.BbsMessageActivity_GeneratedInjector;
import com.selvoto.homeservicer.ui.me.samecity.bbs.BbsMessageViewModel_HiltModules;
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.BbsDetailActivity_GeneratedInjector;
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.BbsDetailViewModel_HiltModules;
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs.PostBbsActivity_GeneratedInjector;
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs.PostBbslViewModel_HiltModules;
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs.record.RecordVideoActivity_GeneratedInjector;
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.postBbs.record.RecordViewModel_HiltModules;
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.previewImageAndVideo.ImagePreviewActivity_GeneratedInjector;
import com.selvoto.homeservicer.ui.me.samecity.bbsDetail.previewImageAndVideo.ImagePreviewViewModel_HiltModules;
import com.selvoto.homeservicer.ui.me.setting.SettingActivity_GeneratedInjector;
import com.selvoto.homeservicer.ui.me.setting.SettingViewModel_HiltModules;
import com.selvoto.homeservicer.ui.me.userInfo.UserInfoActivity_GeneratedInjector;
import com.selvoto.homeservicer.ui.me.userInfo.UserInfoViewModel_HiltModules;
import com.selvoto.homeservicer.ui.orderHall.OrderHall2Fragment_GeneratedInjector;
import com.selvoto.homeservicer.ui.orderHall.OrderHallFragment_GeneratedInjector;
import com.selvoto.homeservicer.ui.orderHall.OrderHallViewModel_HiltModules;
import com.selvoto.homeservicer.ui.orderHall.citySelect.CitySelectActivity_GeneratedInjector;
import com.selvoto.homeservicer.ui.orderHall.citySelect.CitySelectViewModel_HiltModules;
import com.selvoto.homeservicer.ui.register.RegisterActivity_GeneratedInjector;
import com.selvoto.homeservicer.ui.register.RegisterViewModel_HiltModules;
import com.selvoto.homeservicer.ui.resetpassword.ResetPasswordActivity_GeneratedInjector;
import com.selvoto.homeservicer.ui.resetpassword.ResetPasswordViewModel_HiltModules;
import com.selvoto.homeservicer.webview.WebViewViewModel_HiltModules;
import com.selvoto.homeservicer.webview.WebviewActivity_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Acts only as a namespace: Dagger reads the annotations on the nested types, and the outer class
 * itself holds no state.
 */
public final class MyApplication_HiltComponents {
  /**
   * The private constructor keeps the holder from being instantiated; only its nested components
   * and modules are ever used.
   */
  private MyApplication_HiltComponents() {
  }

  /**
   * Installed in SingletonC. Naming ServiceC as a subcomponent here is what makes it a child of
   * the singleton graph, so services can see every singleton binding.
   */
  @Module(
      subcomponents = MyApplication_HiltComponents.ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Exposes the ServiceC builder under ServiceComponentBuilder, the type that
     * ServiceComponentManager asks for through the singleton entry point when it injects a
     * service.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Child of SingletonC with no modules of its own, so a service only receives bindings that come
   * from the singleton graph.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * Dagger implements this builder, and Hilt reaches it only through the ServiceComponentBuilder
     * binding.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Lives as long as an activity across configuration changes, and it is the parent of both
   * ActivityC and ViewModelC. It installs each ViewModel's KeyModule so that the key set is
   * visible below it. Each ViewModel with a KeyModule here also has a matching BindsModule in
   * ViewModelC, and the two lists must be changed together when a ViewModel is added or removed.
   * The SavedStateHandle and lifecycle wrapper modules supply the retained-scope bindings that
   * ViewModels rely on.
   */
  @Subcomponent(
      modules = {
          BaseViewModel_HiltModules.KeyModule.class,
          BbsDetailViewModel_HiltModules.KeyModule.class,
          BbsMessageViewModel_HiltModules.KeyModule.class,
          CalendarViewModel_HiltModules.KeyModule.class,
          ChatSystemViewModel_HiltModules.KeyModule.class,
          CitySelectViewModel_HiltModules.KeyModule.class,
          ContactUsViewModel_HiltModules.KeyModule.class,
          CustomerServiceViewModel_HiltModules.KeyModule.class,
          DataViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          ImagePreviewViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MeViewModel_HiltModules.KeyModule.class,
          MessageReceiveViewModel_HiltModules.KeyModule.class,
          MyApplication_HiltComponents.ActivityCBuilderModule.class,
          MyApplication_HiltComponents.ViewModelCBuilderModule.class,
          OrderHallViewModel_HiltModules.KeyModule.class,
          PostBbslViewModel_HiltModules.KeyModule.class,
          RecordViewModel_HiltModules.KeyModule.class,
          RegisterViewModel_HiltModules.KeyModule.class,
          ResetPasswordViewModel_HiltModules.KeyModule.class,
          SameCityViewModel_HiltModules.KeyModule.class,
          SendErrorViewModel_HiltModules.KeyModule.class,
          SettingViewModel_HiltModules.KeyModule.class,
          UserInfoViewModel_HiltModules.KeyModule.class,
          WebViewViewModel_HiltModules.KeyModule.class
      }
  )
  @dagger.hilt.android.scopes.ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Used by the activity-retained component manager to create one instance per retained activity
    // scope.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Installed in SingletonC, which makes ActivityRetainedC a direct child of the singleton
   * component.
   */
  @Module(
      subcomponents = MyApplication_HiltComponents.ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Lets code that only knows the ActivityRetainedComponentBuilder type obtain this builder from
     * SingletonC via its entry point.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ActivityC sits under a retained component and can see
   * its scoped bindings.
   */
  @Module(
      subcomponents = MyApplication_HiltComponents.ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * ActivityComponentManager uses ActivityRetainedC's builder entry point to get this binding,
     * then builds one ActivityC for each activity.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so ViewModelC siblings ActivityC rather than nesting under it.
   * A ViewModel therefore cannot receive activity-level bindings, which keeps it from holding a
   * reference to a specific activity instance.
   */
  @Module(
      subcomponents = MyApplication_HiltComponents.ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Exposes the ViewModelC builder under the type HiltViewModelFactory depends on when it builds
     * a component for a new ViewModel.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, making ViewC the component for views attached directly to an activity.
   */
  @Module(
      subcomponents = MyApplication_HiltComponents.ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * ViewComponentManager reaches this builder through ActivityC's
     * ViewComponentBuilderEntryPoint.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * One instance per injected activity. Each activity injector interface in the implements clause
   * adds an inject method for that activity, so a new injectable activity must be added here too.
   * The builder modules for FragmentC and ViewC make both of them children of this component. The
   * two default-factory entry points let an activity replace its default ViewModel factory with
   * Hilt's factory.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          MyApplication_HiltComponents.FragmentCBuilderModule.class,
          MyApplication_HiltComponents.ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements ChatSystemActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      ContactUsActivity_GeneratedInjector,
      SameCityActivity_GeneratedInjector,
      BbsMessageActivity_GeneratedInjector,
      BbsDetailActivity_GeneratedInjector,
      PostBbsActivity_GeneratedInjector,
      RecordVideoActivity_GeneratedInjector,
      ImagePreviewActivity_GeneratedInjector,
      SettingActivity_GeneratedInjector,
      UserInfoActivity_GeneratedInjector,
      CitySelectActivity_GeneratedInjector,
      RegisterActivity_GeneratedInjector,
      ResetPasswordActivity_GeneratedInjector,
      WebviewActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Filled from ActivityComponentBuilder, which receives the activity instance before the
    // component is built.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Installed in ActivityC, so every fragment component sits under the activity that hosts it and
   * can use its bindings.
   */
  @Module(
      subcomponents = MyApplication_HiltComponents.FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * FragmentComponentManager gets this builder from the host activity's component through
     * FragmentComponentBuilderEntryPoint.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Created for each ViewModel that Hilt constructs. The BindsModules put each ViewModel into the
   * map this component's ViewModelFactoriesEntryPoint exposes. HiltViewModelFactory uses the key
   * set from ActivityRetainedC to decide whether a requested class is one it should build. If it
   * is, the factory takes the provider from this map; otherwise the request falls through to the
   * delegate factory.
   */
  @Subcomponent(
      modules = {
          BaseViewModel_HiltModules.BindsModule.class,
          BbsDetailViewModel_HiltModules.BindsModule.class,
          BbsMessageViewModel_HiltModules.BindsModule.class,
          CalendarViewModel_HiltModules.BindsModule.class,
          ChatSystemViewModel_HiltModules.BindsModule.class,
          CitySelectViewModel_HiltModules.BindsModule.class,
          ContactUsViewModel_HiltModules.BindsModule.class,
          CustomerServiceViewModel_HiltModules.BindsModule.class,
          DataViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          ImagePreviewViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MeViewModel_HiltModules.BindsModule.class,
          MessageReceiveViewModel_HiltModules.BindsModule.class,
          OrderHallViewModel_HiltModules.BindsModule.class,
          PostBbslViewModel_HiltModules.BindsModule.class,
          RecordViewModel_HiltModules.BindsModule.class,
          RegisterViewModel_HiltModules.BindsModule.class,
          ResetPasswordViewModel_HiltModules.BindsModule.class,
          SameCityViewModel_HiltModules.BindsModule.class,
          SendErrorViewModel_HiltModules.BindsModule.class,
          SettingViewModel_HiltModules.BindsModule.class,
          UserInfoViewModel_HiltModules.BindsModule.class,
          WebViewViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Built by HiltViewModelFactory per ViewModel, with the SavedStateHandle for that ViewModel.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of ActivityC with no extra modules, so a view injected here only receives activity and
   * higher bindings.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Reached through ViewComponentBuilder, which receives the view before it is built.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * One instance per injected fragment, built under its host ActivityC. Its injector interfaces
   * add the inject methods for the fragments listed, so a new injectable fragment has to be added
   * to this list. DefaultViewModelFactories.FragmentEntryPoint lets a fragment use Hilt's factory
   * for its ViewModels, the same way the activity entry point does.
   */
  @Subcomponent(
      modules = {
          MyApplication_HiltComponents.ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements CalendarFragment_GeneratedInjector,
      CustomerServiceFragment_GeneratedInjector,
      MeFragment_GeneratedInjector,
      OrderHall2Fragment_GeneratedInjector,
      OrderHallFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Filled from FragmentComponentBuilder, which receives the fragment before the component is
    // built.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views created inside a fragment. Unlike ViewC, it can see the bindings from the
   * hosting FragmentC.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Reached through ViewWithFragmentComponentBuilder, which receives the view before it is
     * built.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Installed in FragmentC, which is why fragment-hosted views get a fragment-aware parent instead
   * of only the activity.
   */
  @Module(
      subcomponents = MyApplication_HiltComponents.ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * ViewComponentManager gets this builder through FragmentC's
     * ViewWithFragmentComponentBuilderEntryPoint when a view is created inside a fragment.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          ConfigModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HttpModule.class,
          MyApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          MyApplication_HiltComponents.ServiceCBuilderModule.class,
          RepositoryModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MyApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
