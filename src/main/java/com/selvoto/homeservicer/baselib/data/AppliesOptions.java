/*
 * Declares callbacks that each receive a library builder (Gson, OkHttp, Retrofit, interceptor
 * config or Room) so it can be adjusted before it is built; the top-level method receives a
 * Context and the ConfigModule builder.
 */
package com.selvoto.homeservicer.baselib.data;

import android.content.Context;

import androidx.room.RoomDatabase;

import com.google.gson.GsonBuilder;
import com.selvoto.homeservicer.baselib.http.InterceptorConfig;
import com.selvoto.homeservicer.baselib.module.ConfigModule;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public interface AppliesOptions {
    interface GsonOptions {
        void applyOptions(GsonBuilder builder);
    }

    interface OkHttpClientOptions {
        void applyOptions(OkHttpClient.Builder builder);
    }

    interface RetrofitOptions {
        void applyOptions(Retrofit.Builder builder);
    }

    interface InterceptorConfigOptions {
        void applyOptions(InterceptorConfig.Builder builder);
    }

    /**
     * Typed by the database class, so the callback gets the same Room builder that later builds T.
     */
    interface RoomDatabaseOptions<T extends RoomDatabase> {
        void applyOptions(RoomDatabase.Builder<T> builder);
    }

    void applyOptions(Context context, ConfigModule.Builder builder);
}
