/*
 * Every other provider reads one field from the same singleton Builder. provideConfigModuleBuilder
 * returns a fresh, empty Builder, so a field carries a value only if something calls that
 * Builder's setters before the providers read it. The base URL and the Room options fall back to
 * defaults. The Gson, interceptor, OkHttp and Retrofit options may be null, and are marked
 * @Nullable so HttpModule can skip them.
 */
package com.selvoto.homeservicer.baselib.module;

import android.content.Context;

import androidx.annotation.Nullable;

import com.selvoto.homeservicer.baselib.data.AppliesOptions;
import com.selvoto.homeservicer.constant.Constants;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.qualifiers.ApplicationContext;
import okhttp3.HttpUrl;

/**
 * Options for the HTTP and Room builders, gathered in one Builder. Options left unset are null;
 * the base URL defaults to Constants.getBaseURL().
 */
@Module
public class ConfigModule {

    @Singleton
    @Provides
    public Builder provideConfigModuleBuilder(@ApplicationContext Context context) {
        return new Builder();
    }

    /**
     * Singleton, so the URL is fixed on its first request. Later changes to the Builder or to
     * Constants.baseURL do not reach it.
     */
    @Singleton
    @Provides
    public HttpUrl provideBaseUrl(Builder builder) {
        // HttpUrl.get throws IllegalArgumentException for a malformed URL string.
        return builder.baseUrl != null ? builder.baseUrl : HttpUrl.get(Constants.getBaseURL());
    }

    /**
     * Unscoped: each injection reads the Builder field again and may receive null.
     */
    @Nullable
    @Provides
    public AppliesOptions.GsonOptions provideGsonOptions(Builder builder) {
        return builder.gsonOptions;
    }

    @Nullable
    @Provides
    public AppliesOptions.InterceptorConfigOptions provideInterceptorConfigOptions(Builder builder) {
        return builder.interceptorConfigOptions;
    }

    @Nullable
    @Provides
    public AppliesOptions.OkHttpClientOptions provideOkHttpClientOptions(Builder builder) {
        return builder.okHttpClientOptions;
    }

    @Nullable
    @Provides
    public AppliesOptions.RetrofitOptions provideRetrofitOptions(Builder builder) {
        return builder.retrofitOptions;
    }

    /**
     * Never null: with no options it returns a no-op lambda, so DataRepository can call
     * applyOptions without a null check.
     */
    @Provides
    public AppliesOptions.RoomDatabaseOptions provideRoomDatabaseOptions(Builder builder) {
        return builder.roomDatabaseOptions != null ? builder.roomDatabaseOptions : roomBuilder -> { };
    }

    /**
     * Each setter returns this for chaining. Calling a setter twice keeps the last value.
     */
    public static final class Builder {
        private HttpUrl baseUrl;
        private AppliesOptions.GsonOptions gsonOptions;
        private AppliesOptions.InterceptorConfigOptions interceptorConfigOptions;
        private AppliesOptions.OkHttpClientOptions okHttpClientOptions;
        private AppliesOptions.RetrofitOptions retrofitOptions;
        private AppliesOptions.RoomDatabaseOptions roomDatabaseOptions;

        /**
         * Parsed right away, so a malformed string fails here and not when Retrofit is built.
         */
        public Builder baseUrl(String baseUrl) {
            this.baseUrl = HttpUrl.get(baseUrl);
            return this;
        }

        public Builder gsonOptions(AppliesOptions.GsonOptions gsonOptions) {
            this.gsonOptions = gsonOptions;
            return this;
        }

        public Builder interceptorConfigOptions(AppliesOptions.InterceptorConfigOptions options) {
            this.interceptorConfigOptions = options;
            return this;
        }

        public Builder okHttpClientOptions(AppliesOptions.OkHttpClientOptions okHttpClientOptions) {
            this.okHttpClientOptions = okHttpClientOptions;
            return this;
        }

        public Builder retrofitOptions(AppliesOptions.RetrofitOptions retrofitOptions) {
            this.retrofitOptions = retrofitOptions;
            return this;
        }

        public Builder roomDatabaseOptions(AppliesOptions.RoomDatabaseOptions roomDatabaseOptions) {
            this.roomDatabaseOptions = roomDatabaseOptions;
            return this;
        }
    }
}
