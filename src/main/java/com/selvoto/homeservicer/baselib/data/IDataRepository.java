/*
 * Each getter returns an instance typed by the Class passed in, so callers need no casts;
 * databases are also picked by name.
 */
package com.selvoto.homeservicer.baselib.data;

import android.content.Context;

import androidx.room.RoomDatabase;

/**
 * 数据仓库抽象接口：提供 Context、Retrofit 服务与 Room 数据库
 * */
public interface IDataRepository {

    Context getContext();

    <T> T getRetrofitService(Class<T> cls);

    <T extends RoomDatabase> T getRoomDatabase(Class<T> dbCls, String name);

}
