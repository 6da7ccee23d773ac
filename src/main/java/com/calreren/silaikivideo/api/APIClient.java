/*
 * Each call builds a new Retrofit instance, with the base URL read from resources so the test host
 * can serve that address unchanged; Gson maps the JSON bodies onto the pojo classes.
 */
package com.calreren.silaikivideo.api;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.calreren.silaikivideo.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the catalogue service. The base URL is the base_url string
 * resource, and responses are delivered on the main thread.
 */
public class APIClient {

    public static Retrofit getClient(Context context) {
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(ContextCompat.getMainExecutor(context))
                .build();
    }
}
