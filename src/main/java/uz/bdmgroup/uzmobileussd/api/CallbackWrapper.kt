/*
 * RxJava observer for API calls: each emitted value goes to the subclass's onSuccess, and a
 * failure puts the throwable's message, null if it has none, into the shared error LiveData;
 * completion does nothing.
 */
package uz.bdmgroup.uzmobileussd.api

import androidx.lifecycle.MutableLiveData
import io.reactivex.observers.DisposableObserver

abstract class CallbackWrapper<T>(val error: MutableLiveData<String>) : DisposableObserver<T>() {

    abstract fun onSuccess(t: T)

    override fun onNext(t: T) {
        onSuccess(t)
    }

    override fun onError(e: Throwable) {
        // LiveData.setValue only works on the main thread, so the stream must deliver its error
        // there.
        error.value = e.message
    }

    override fun onComplete() {}
}
