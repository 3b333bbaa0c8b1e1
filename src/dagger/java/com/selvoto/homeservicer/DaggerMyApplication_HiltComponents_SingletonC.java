// Compile-time placeholder for the component that Dagger generates from MyApplication_HiltComponents
// in the pom's dagger-compile step: it lets the first javac step compile Hilt_MyApplication (and every
// Java file that reaches MyApplication through it); the generated class then replaces this one.
package com.selvoto.homeservicer;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

public final class DaggerMyApplication_HiltComponents_SingletonC {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      return this;
    }

    public MyApplication_HiltComponents.SingletonC build() {
      throw new IllegalStateException("the Dagger component was not generated");
    }
  }
}
