/*
 * Lazily builds one Retrofit instance and caches one proxy per service interface, so every caller
 * shares the same OkHttp client, timeouts and header interceptor. getDefault is synchronized on
 * the class, and it is the only caller of getRetrofit, so the lazy build is guarded too.
 */
package com.valvovik.football.util;

import android.text.TextUtils;

import com.example.skn.framework.http.Api;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit services of the app server (Api.getBaseUrl()). Every request carries the
 * headers "plat" (ConstantUtil.Plat) and, while logged in, "token" (UserInfo.loginToken), by
 * which the server knows the user.
 */
public class HttpUtil {
    /**
     * Api.getBaseUrl() is read only when this is first built, so later changes to it never reach
     * this instance.
     */
    private static Retrofit retrofit;
    /**
     * A plain HashMap, guarded by getDefault's class-level lock.
     */
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    /**
     * The shared implementation of the service interface.
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T getDefault(Class<T> service) {
        Object instance = SERVICES.get(service);
        if (instance == null) {
            instance = getRetrofit().create(service);
            SERVICES.put(service, instance);
        }
        return (T) instance;
    }

    private static Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request.Builder builder = chain.request().newBuilder()
                                .header("plat", ConstantUtil.Plat);
                        // The token is read on every request, so a login or logout takes effect
                        // without rebuilding the client; an empty or null token sends no header.
                        if (!TextUtils.isEmpty(UserInfo.loginToken)) {
                            builder.header("token", UserInfo.loginToken);
                        }
                        return chain.proceed(builder.build());
                    })
                    .build();
            String baseUrl = Api.getBaseUrl();
            if (!baseUrl.endsWith("/")) {
                baseUrl += "/";
            }
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
