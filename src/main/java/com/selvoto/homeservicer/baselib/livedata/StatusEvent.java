/*
 * Carries integer status codes through SingleLiveEvent and delivers them to callers as plain int
 * callbacks; observe wraps a StatusObserver in a lifecycle Observer that drops null values.
 */
package com.selvoto.homeservicer.baselib.livedata;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class StatusEvent extends SingleLiveEvent<Integer> {

    /**
     * SOURCE retention means only lint checks these codes, so any int posted still reaches
     * observers at runtime.
     */
    @IntDef({Status.LOADING, Status.SUCCESS, Status.FAILURE, Status.ERROR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
        int LOADING = 0, SUCCESS = 1, FAILURE = 2, ERROR = 3;
    }

    public void observe(LifecycleOwner owner, final StatusObserver observer) {
        super.observe(owner, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer t) {
                if (t != null) observer.onStatusChanged(t);
            }
        });
    }

    public interface StatusObserver {
        void onStatusChanged(@Status int status);
    }

}
