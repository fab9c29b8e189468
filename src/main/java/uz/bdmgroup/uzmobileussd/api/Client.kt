/*
 * Holds the one Retrofit instance, which stays null until init runs; init builds it for the given
 * base URL with Gson for bodies and RxJava 2 call adapters, and each later call replaces it, which
 * lets the tests aim it at a local server.
 */
package uz.bdmgroup.uzmobileussd.api

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object Client {
    var retrofit: Retrofit? = null

    fun init(baseUrl: String) {
        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
}
