/*
 * Retrofit endpoint for a GET of "have", resolved against Client's base URL, with each reply
 * parsed into a BaseResponse stream.
 */
package uz.bdmgroup.uzmobileussd.api

import io.reactivex.Observable
import retrofit2.http.GET
import uz.bdmgroup.uzmobileussd.model.NotConnectedModel

interface Api {
    @GET("have")
    fun getHave(): Observable<BaseResponse<NotConnectedModel>>
}
