/*
 * Forwards Retrofit service and Room database lookups to an injected IDataRepository and drops
 * that repository when destroyed.
 */
package com.selvoto.homeservicer.baselib.base;

import androidx.annotation.CallSuper;
import androidx.room.RoomDatabase;

import com.selvoto.homeservicer.baselib.data.IDataRepository;

import javax.inject.Inject;

/*
Model作为统一的数据处理层，简化数据的接口和调用

提供数据接口处理类和本地数据库处理类的创建方法
 */
public class BaseModel implements IModel {

    private IDataRepository mDataRepository;

    @Inject
    public BaseModel(IDataRepository dataRepository) {
        mDataRepository = dataRepository;
    }

    @CallSuper
    @Override
    public void onDestroy() {
        // After this the getters dereference null and throw NullPointerException, so the model
        // must not be used once destroyed.
        mDataRepository = null;
    }

    public <T> T getRetrofitService(Class<T> serviceClass) {
        return mDataRepository.getRetrofitService(serviceClass);
    }

    public <T extends RoomDatabase> T getRoomDatabase(Class<T> databaseClass) {
        // Uses the database name "room.db" when no name is given.
        return getRoomDatabase(databaseClass, "room.db");
    }

    public <T extends RoomDatabase> T getRoomDatabase(Class<T> databaseClass, String name) {
        return mDataRepository.getRoomDatabase(databaseClass, name);
    }

}
