/*
 * Lazily builds one Retrofit service for three HTTP endpoints: fetching categories, fetching the
 * songs of one category, and posting a token. Gson converts JSON bodies to and from the model
 * classes. Connect and read timeouts are five minutes each.
 */
package com.prirenex.WebService;

import com.prirenex.Models.CategoryRoodModel;
import com.prirenex.Models.SongRootModel;
import com.prirenex.Models.TokenModel;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public class ApiClient {
    /**
     * Cached after the first call, so every later caller shares the same service.
     */
    private static ApiInterface apiService;

    public static ApiInterface getApiClient() {

        if (apiService == null) {

            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(5, TimeUnit.MINUTES) // connect timeout
                    .readTimeout(5, TimeUnit.MINUTES)    // socket timeout
                    .build();

            // The base URL comes from the "api.url" system property and is read only on the first
            // build, so later changes to the property have no effect.
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(System.getProperty("api.url", "http://api.music.example"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client);

            Retrofit retrofit = builder.build();
            apiService = retrofit.create(ApiInterface.class);
        }
        return apiService;
    }

    public interface ApiInterface {

        @GET("/mp3_uploader_prirenex/mp3/categories")
        Call<CategoryRoodModel> getCategory();

        /**
         * The category id is inserted into the URL path in place of {category_id}.
         */
        @GET("/mp3_uploader_prirenex/mp3/songs/{category_id}")
        Call<SongRootModel> getSong(@Path("category_id") String category_id);


        /**
         * Void means any response body is not read.
         */
        @POST("/mp3_uploader_prirenex/mp3/pushToken")
        Call<Void> registerToken(@Body TokenModel tokenModel);
    }
}
