/*
 * Builds the Retrofit services of the app. The server address is the pref API_BASE_URL, or
 * R.string.api_base_url when that is unset; it is read on every call and the services are rebuilt
 * when it changes. Every request carries the login token (pref TOKEN) in the header "token".
 */
package com.dorreno.yy.heyuanyy.constants;

import android.content.Context;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.base.BaseApplication;
import com.github.lazylibrary.util.PreferencesUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Api {

    private static Api instance;

    private String baseUrl;
    private ApiService apiNew;
    private ApiService apiUpload;

    private Api() {
    }

    public static synchronized Api getInstance() {
        if (instance == null) {
            instance = new Api();
        }
        return instance;
    }

    /** Service for the ordinary form calls. */
    public synchronized ApiService apiNew() {
        checkBaseUrl();
        return apiNew;
    }

    /** Same service with longer timeouts, for uploadImgVideo. */
    public synchronized ApiService apiUpload() {
        checkBaseUrl();
        return apiUpload;
    }

    private void checkBaseUrl() {
        Context context = BaseApplication.getConText();
        String url = PreferencesUtils.getString(context, "API_BASE_URL", "");
        if (url == null || url.length() == 0) {
            url = context.getString(R.string.api_base_url);
        }
        // Retrofit only accepts a base url ending with "/".
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        if (!url.equals(baseUrl)) {
            baseUrl = url;
            apiNew = create(url, 15, 30);
            apiUpload = create(url, 30, 300);
        }
    }

    private ApiService create(String url, int connectSeconds, int readWriteSeconds) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(connectSeconds, TimeUnit.SECONDS)
                .readTimeout(readWriteSeconds, TimeUnit.SECONDS)
                .writeTimeout(readWriteSeconds, TimeUnit.SECONDS)
                .addInterceptor(new TokenInterceptor())
                .build();
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /** Adds the header "token" (pref TOKEN, "" when logged out) to every request. */
    private static class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            String token = PreferencesUtils.getString(BaseApplication.getConText(), "TOKEN", "");
            Request request = chain.request().newBuilder()
                    .header("token", token == null ? "" : token)
                    .build();
            return chain.proceed(request);
        }
    }
}
