/*
 * Base for components bound to a Context, with start and terminate hooks that subclasses
 * implement.
 */
package com.selvoto.homeservicer.receiver.alarm;

import android.content.Context;

public abstract class AbsModule {
    protected Context context;
    protected AbsModule(Context context){this.context = context;}
    public abstract void onStart();
    public abstract void onTerminal();
}
