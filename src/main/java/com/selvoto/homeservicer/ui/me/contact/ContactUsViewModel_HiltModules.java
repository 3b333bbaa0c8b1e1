package com.selvoto.homeservicer.ui.me.contact;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ContactUsViewModel_HiltModules {
  private ContactUsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must equal the string KeyModule adds to the set. A mismatch leaves the view model
     * unresolvable by name.
     */
    @Binds
    @IntoMap
    @StringKey("com.selvoto.homeservicer.ui.me.contact.ContactUsViewModel")
    public abstract ViewModel binds(ContactUsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the BindsModule @StringKey above.
      return "com.selvoto.homeservicer.ui.me.contact.ContactUsViewModel";
    }
  }
}
