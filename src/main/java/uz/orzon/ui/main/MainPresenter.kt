package uz.orzon.ui.main

import moxy.InjectViewState
import uz.orzon.rest.callback.BaseCallback
import uz.orzon.rest.services.AuthRestService
import uz.simple.base.ui.BasePresenter

@InjectViewState
class MainPresenter : BasePresenter<MainView>() {

    /**
     * MainView has no commands, so the result is not reported; a failed send is simply dropped.
     */
    fun sendFirebaseToken(token: String) {
        AuthRestService.sendFirebaseToken(token, object : BaseCallback<Any>() {
            override fun onLoading() {
            }

            override fun onError(throwable: Throwable) {
            }

            override fun onSuccess(elem: Any) {
            }
        })
    }
}
