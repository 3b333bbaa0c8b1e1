/*
 * Provides the networking stack in dependency order. InterceptorConfig feeds the client builder.
 * The client, Gson, the base URL and InterceptorConfig feed the Retrofit builder, and Retrofit is
 * built last. The builders are unscoped, so each one is fresh when its product is first created.
 * Gson, InterceptorConfig, OkHttpClient and Retrofit are singletons, so their options are applied
 * only once.
 */
package com.selvoto.homeservicer.baselib.module;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selvoto.homeservicer.baselib.data.AppliesOptions;
import com.selvoto.homeservicer.baselib.http.InterceptorConfig;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import timber.log.Timber;

/**
 * Builds Gson, OkHttpClient and Retrofit, each builder passed to its options (if set) before it
 * is built.
 */
@Module
public class HttpModule {

    @Provides
    public GsonBuilder provideGsonBuilder() {
        return new GsonBuilder();
    }

    @Singleton
    @Provides
    public Gson provideGson(GsonBuilder builder, @Nullable AppliesOptions.GsonOptions options) {
        if (options != null) options.applyOptions(builder);
        return builder.create();
    }

    @Provides
    public InterceptorConfig.Builder provideInterceptorConfigBuilder() {
        return InterceptorConfig.newBuilder();
    }

    @Singleton
    @Provides
    public InterceptorConfig provideInterceptorConfig(InterceptorConfig.Builder builder,
            @Nullable AppliesOptions.InterceptorConfigOptions options) {
        if (options != null) options.applyOptions(builder);
        return builder.build();
    }

    @Provides
    public OkHttpClient.Builder provideClientBuilder(InterceptorConfig config) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The logging interceptor is added before the OkHttp options run, so interceptors added by
        // those options come after it in the chain.
        if (config.isAddLog()) {
            builder.addInterceptor(chain -> {
                Request request = chain.request();
                // Logs only the method and the full URL, through Timber. Nothing appears unless a
                // Timber tree is planted.
                Timber.d("%s %s", request.method(), request.url());
                return chain.proceed(request);
            });
        }
        return builder;
    }

    @Singleton
    @Provides
    public OkHttpClient provideOkHttpClient(OkHttpClient.Builder builder,
            @Nullable AppliesOptions.OkHttpClientOptions options) {
        if (options != null) options.applyOptions(builder);
        return builder.build();
    }

    @Provides
    public Retrofit.Builder provideRetrofitBuilder(HttpUrl httpUrl, OkHttpClient client, Gson gson,
            InterceptorConfig config) {
        // Scalars before Gson: Gson would take every type
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(httpUrl)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create());
        // Without this converter, only scalar types and Retrofit's built-in body types can be
        // converted.
        if (config.isAddGsonConverterFactory()) {
            builder.addConverterFactory(GsonConverterFactory.create(gson));
        }
        return builder;
    }

    @Singleton
    @Provides
    public Retrofit provideRetrofit(Retrofit.Builder builder,
            @Nullable AppliesOptions.RetrofitOptions options) {
        // The options see the builder after the base URL and converters are set. They can add more
        // converters after these or replace the base URL before build.
        if (options != null) options.applyOptions(builder);
        return builder.build();
    }
}
