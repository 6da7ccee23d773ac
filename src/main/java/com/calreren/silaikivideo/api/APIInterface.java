/*
 * Retrofit declarations for the backend. getCategory fetches categories from a fixed path, and
 * getVideoLists takes its URL at call time and adds each map entry as a query parameter.
 */
package com.calreren.silaikivideo.api;

import com.calreren.silaikivideo.pojo.category.CategoryResponse;
import com.calreren.silaikivideo.pojo.videolist.VideoResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface APIInterface {
    /**
     * The leading slash resolves this path from the host root, which drops any path in the base
     * URL.
     */
    @GET("/111/salwar_suit_categories_api.php")
    Call<CategoryResponse> getCategory();

    @GET
    Call<VideoResponse> getVideoLists(@Url String url, @QueryMap Map<String,String> params);
}
