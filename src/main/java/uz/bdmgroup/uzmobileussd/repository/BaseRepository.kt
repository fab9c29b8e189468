/*
 * Gives each repository subclass an Api built from Client.retrofit, which must already be non-null
 * or construction throws, plus a CompositeDisposable for its subscriptions.
 */
package uz.bdmgroup.uzmobileussd.repository

import io.reactivex.disposables.CompositeDisposable
import uz.bdmgroup.uzmobileussd.api.Api
import uz.bdmgroup.uzmobileussd.api.Client

open class BaseRepository {
    val api: Api
    val compositeDisposable: CompositeDisposable

    init {
        api = Client.retrofit!!.create(Api::class.java)
        compositeDisposable = CompositeDisposable()
    }
}
