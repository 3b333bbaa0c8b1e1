/*
 * View model tied to BaseModel that hands out the model's Retrofit services and Room databases to
 * its callers.
 */
package com.selvoto.homeservicer.baselib.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import javax.inject.Inject;

public class DataViewModel extends BaseViewModel<BaseModel> {
    @Inject
    public DataViewModel(@NonNull Application application, BaseModel model) {
        super(application, model);
    }

    public <T> T getRetrofitService(Class<T> serviceClass) {
        // getModel is null after onDestroy, so these lookups throw NullPointerException from then
        // on.
        return getModel().getRetrofitService(serviceClass);
    }

    public <T extends RoomDatabase> T getRoomDatabase(Class<T> databaseClass) {
        return getRoomDatabase(databaseClass, null);
    }

    public <T extends RoomDatabase> T getRoomDatabase(Class<T> databaseClass, String name) {
        return getModel().getRoomDatabase(databaseClass, name);
    }

}
