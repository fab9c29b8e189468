/*
 * Fetches the server flag through the shared Api on an IO thread and hands the outcome back on the
 * main thread by writing into LiveData the caller owns: progress around the call, data on success,
 * error text otherwise. The subscription is held in compositeDisposable so the owner can clear it.
 */
package uz.bdmgroup.uzmobileussd.repository

import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import uz.bdmgroup.uzmobileussd.api.BaseResponse
import uz.bdmgroup.uzmobileussd.api.CallbackWrapper
import uz.bdmgroup.uzmobileussd.model.NotConnectedModel

class UserRepository : BaseRepository() {
    fun getHave(
        progress: MutableLiveData<Boolean>,
        error: MutableLiveData<String>,
        data: MutableLiveData<NotConnectedModel>
    ) {
        compositeDisposable.add(
            api.getHave()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    progress.value = false
                }
                .doOnSubscribe {
                    // doOnSubscribe runs on the thread that calls getHave, and setting value needs
                    // the main thread, so callers must be on it.
                    progress.value = true
                }
                .subscribeWith(object :
                    CallbackWrapper<BaseResponse<NotConnectedModel>>(error) {
                    override fun onSuccess(t: BaseResponse<NotConnectedModel>) {
                        // A response with status false counts as failure: its message, or an empty
                        // string when null, goes to error and data keeps its old value.
                        if (t.status)
                            data.value = t.data
                        else error.value = t.message.orEmpty()
                    }

                })
        )
    }

}
