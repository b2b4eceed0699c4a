package com.renranex.roar.network

import android.os.Handler
import android.os.Looper
import com.renranex.roar.config.UrlConfig
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.AppEnvironmentUtils
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * The one Retrofit the app's services are made from. Requests go to [UrlConfig.getApiHost]; a
 * service method marked with a "Domain-Name" header is sent to the host registered for that name
 * in RetrofitUrlManager. Headers added with [addHeaders] go with every later request.
 */
class RetrofitClient private constructor() {

    private val headers = ConcurrentHashMap<String, String>()

    private val mainHandler = Handler(Looper.getMainLooper())

    private val retrofit: Retrofit

    init {
        val builder = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                request.header("version", AppEnvironmentUtils.getAppVersion())
                request.header("channel", AppEnvironmentUtils.channel)
                for ((k, v) in headers) {
                    request.header(k, v)
                }
                chain.proceed(request.build())
            }
        RetrofitUrlManager.getInstance().with(builder)
        retrofit = Retrofit.Builder()
            .baseUrl(UrlConfig.getApiHost())
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create())
            // Callbacks touch views and LiveData, so they run on the main thread, as on a device.
            .callbackExecutor { command -> mainHandler.post(command) }
            .build()
        LogUtils.i("RetrofitClient", "base url " + UrlConfig.getApiHost())
    }

    /** The Retrofit itself. */
    fun getInstance(): Retrofit = retrofit

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    /** Sends [key]: [value] with every later request; a null or empty value removes the header. */
    fun addHeaders(key: String, value: String?) {
        if (value.isNullOrEmpty()) headers.remove(key) else headers[key] = value
    }

    companion object {
        private val INSTANCE by lazy { RetrofitClient() }

        fun getInstance(): RetrofitClient = INSTANCE

        val instance: RetrofitClient
            @JvmName("instanceValue") get() = INSTANCE
    }
}
