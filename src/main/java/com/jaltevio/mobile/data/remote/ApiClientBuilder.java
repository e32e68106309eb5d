/*
 * Keeps one Retrofit instance per base URL and hands it to code that creates the API service. The
 * cache is two static fields guarded by the class lock that getClient holds.
 */
package com.jaltevio.mobile.data.remote;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.jaltevio.mobile.application.App;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client that ApiService's relative paths are resolved against.
 */
public final class ApiClientBuilder {

    private static Retrofit retrofit;
    private static String retrofitBaseURL;

    /**
     * Returns the client for the current base URL. The base URL follows the site_domain_prefix
     * preference, so the cached client is rebuilt whenever that has changed since the last call.
     * Callbacks of enqueued calls are delivered on the main thread, where callers set LiveData
     * values directly.
     */
    public static synchronized Retrofit getClient() {
        String baseURL = App.getBaseURL();
        // Compares the URLs by value. After the preference changes, the next call builds a fresh
        // client, while a service created from the earlier client keeps calling the old host.
        if (retrofit == null || !baseURL.equals(retrofitBaseURL)) {
            // The handler's post method serves as the Executor, so each response callback is
            // posted to the main looper's queue.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseURL)
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .callbackExecutor(mainHandler::post)
                    .build();
            retrofitBaseURL = baseURL;
        }
        return retrofit;
    }

    // Class should not be instantiated
    private ApiClientBuilder() {
        throw new IllegalStateException("ApiClientBuilder class is not meant to be instantiated!");
    }
}
