/*
 * Singleton behind IDataRepository that hands out Retrofit service proxies and Room databases
 * built on the application context. Its fields are injected after construction, so its methods
 * work only on an instance Dagger has injected.
 */
package com.selvoto.homeservicer.baselib.data;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.Lazy;
import retrofit2.Retrofit;

/**
 * 数据仓库：Retrofit 服务与 Room 数据库的统一入口
 */
@Singleton
public class DataRepository implements IDataRepository {

    /**
     * Lazy, so Retrofit is built only on the first getRetrofitService call.
     */
    @Inject
    Lazy<Retrofit> mRetrofit;

    @Inject
    Application mApplication;

    @Inject
    AppliesOptions.RoomDatabaseOptions mRoomDatabaseOptions;

    @Inject
    public DataRepository() {
    }

    @Override
    public Context getContext() {
        return mApplication;
    }

    @Override
    public <T> T getRetrofitService(Class<T> cls) {
        return mRetrofit.get().create(cls);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends RoomDatabase> T getRoomDatabase(Class<T> dbCls, String name) {
        // Builds a new database on each call. The injected options adjust the builder first.
        RoomDatabase.Builder<T> builder = Room.databaseBuilder(mApplication, dbCls, name);
        mRoomDatabaseOptions.applyOptions(builder);
        return builder.build();
    }
}
