/*
 * Builds one shared Retrofit client whose calls return RxJava 2 types and whose bodies are
 * converted with Gson. Each request passes through a pass-through interceptor, then a body-logging
 * interceptor, then a host-rewriting interceptor. The last one sends any request whose
 * scheme-and-host origin is not in the white list to the API host. The white list is read at
 * request time, so the entry added in init is present even though retrofit is built before init
 * runs.
 */
package com.lanlatro.httplib.repository

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitFactory {
    private val whiteList = mutableListOf<String>()

    private val retrofit = Retrofit.Builder()
        .baseUrl("https://service.backend.example")
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .client(initOkHttpClient())
        .build()

    companion object{
        // Built on first access, and all callers share this one instance.
        val instance: RetrofitFactory by lazy { RetrofitFactory() }
    }

    init {
        if (whiteList.size == 0){
            whiteList.add("https://wis.qq.com")
        }
    }

    fun <T> create(clazz: Class<T>): T{
        return retrofit.create(clazz)
    }

    private fun initOkHttpClient(): OkHttpClient {

        return OkHttpClient.Builder()
            .addInterceptor(initCookieIntercept())
            .addInterceptor(initCommonInterceptor())
            .addInterceptor(initBaseUrlInterceptor())
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build()
    }


    private fun initCommonInterceptor(): Interceptor {

        // Logs full request and response bodies. It runs before the host rewrite, so it logs the
        // request's original URL.
        return HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
    }

    private fun initBaseUrlInterceptor(): Interceptor {
        return object : Interceptor {

            override fun intercept(chain: Interceptor.Chain): Response {
                val originRequest = chain.request()
                val url = originRequest.url
                // Requests to hosts outside the white list are redirected to the API host
                val httpUrl = if (!isWhiteListed("${url.scheme}://${url.host}")) {
                    url.newBuilder().scheme(url.scheme).host(getBaseUrl()).build()
                }else{
                    url
                }

                val request = originRequest.newBuilder().url(httpUrl).build()
                return chain.proceed(request)
            }

        }
    }

    private fun initCookieIntercept(): Interceptor {
        return Interceptor { chain -> chain.proceed(chain.request()) }
    }


    private fun isWhiteListed(url: String):Boolean{
        for (item in whiteList){
            // The request's own origin (scheme and host) must be a listed one.
            if (url == item){
                return true
            }
        }

        return false
    }

    private fun getBaseUrl(): String{
        return "service.backend.example"
    }

}
