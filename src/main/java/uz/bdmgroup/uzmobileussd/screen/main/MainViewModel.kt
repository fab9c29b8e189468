/*
 * Holds the LiveData the main screen observes and forwards getHave to a UserRepository it owns,
 * passing that LiveData along so the repository writes results straight into it; values outlive
 * activity recreation with the view model.
 */
package uz.bdmgroup.uzmobileussd.screen.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import uz.bdmgroup.uzmobileussd.model.NotConnectedModel
import uz.bdmgroup.uzmobileussd.repository.UserRepository

class MainViewModel : ViewModel() {
    val userRepository = UserRepository()
    val error = MutableLiveData<String>()
    val progress = MutableLiveData<Boolean>()
    val progressSwipe = MutableLiveData<Boolean>()
    val haveData = MutableLiveData<NotConnectedModel>()


    fun getHave() {
        userRepository.getHave(
            progress,
            error,
            haveData
        )
    }

    // The request ends with the view model, so it keeps no references past it.
    override fun onCleared() {
        userRepository.compositeDisposable.clear()
    }
}
