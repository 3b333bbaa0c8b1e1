/*
 * Lets a model clean up through onDestroy when a lifecycle it observes reaches ON_DESTROY.
 */
package com.selvoto.homeservicer.baselib.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/*
用来对Model中模块生命周期的管理
 */
public interface IModel extends LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy();
}
