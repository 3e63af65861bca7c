/*
 * Lazily builds one Retrofit client with a Gson converter and hands out the RechargeApiService
 * proxy that Retrofit creates from it. Callers reach it only through getInstance.
 */
package com.evdelia.irecharge.data.remote;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient
{
    private static final String baseURL = "https://payments.example:8811/mobiquitypay/";
    private static RetrofitClient instance;
    private RechargeApiService myApi;

    private RetrofitClient()
    {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        myApi = retrofit.create(RechargeApiService.class);
    }


    /**
     * The method is synchronized, so two threads making the first call at the same moment still
     * construct only one client.
     */
    public static synchronized RetrofitClient getInstance()
    {
        if (instance == null)
        {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public RechargeApiService getMyApi()
    {
        return myApi;
    }
}
