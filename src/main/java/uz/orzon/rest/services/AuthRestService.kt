package uz.orzon.rest.services

import okhttp3.Credentials
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import uz.orzon.models.auth.LoginResponse
import uz.orzon.models.auth.RegistrationResponse
import uz.orzon.rest.callback.BaseCallback
import uz.orzon.ui.App

object AuthRestService : BaseRestService() {

    /**
     * The password may also be an SMS code. Phone and password go as Basic credentials, so no
     * stored token is sent with them.
     */
    fun login(phoneNumber: String, password: String, callback: BaseCallback<LoginResponse>) {
        callback.onLoading()
        apiWithoutToken.login(
            Credentials.basic(phoneNumber, password, Charsets.UTF_8),
            App.instance.deviceId,
            1
        ).enqueue(object : Callback<LoginResponse> {
            override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                callback.onError(t)
            }

            override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
                if (response.isSuccessful && response.body() != null) {
                    callback.onSuccess(response.body()!!)
                } else {
                    callback.onError(Throwable(response.message()))
                }
            }
        })
    }

    /**
     * The backend sends an SMS code to the phone; the body carries nothing the app reads.
     */
    fun restorePassword(phone: String, callback: BaseCallback<LoginResponse>) {
        callback.onLoading()
        apiWithoutToken.restorePassword(phone).enqueue(object : Callback<LoginResponse> {
            override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                callback.onError(t)
            }

            override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
                if (response.isSuccessful && response.body() != null) {
                    callback.onSuccess(response.body()!!)
                } else {
                    callback.onError(Throwable(response.message()))
                }
            }
        })
    }

    /**
     * A refused registration still reaches onSuccess, with success false in the response.
     */
    fun registration(name: String, phone: String, callback: BaseCallback<RegistrationResponse>) {
        callback.onLoading()
        apiWithoutToken.registration(name, phone).enqueue(object : Callback<RegistrationResponse> {
            override fun onFailure(call: Call<RegistrationResponse>, t: Throwable) {
                callback.onError(t)
            }

            override fun onResponse(
                call: Call<RegistrationResponse>,
                response: Response<RegistrationResponse>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    callback.onSuccess(response.body()!!)
                } else {
                    callback.onError(Throwable(response.message()))
                }
            }
        })
    }

    /**
     * Sent with the login token, so the backend ties the push token to the user.
     */
    fun sendFirebaseToken(token: String, callback: BaseCallback<Any>) {
        callback.onLoading()
        api.sendFirebaseToken(token).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                callback.onError(t)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The body is not read, so any 2xx counts, even one without a body.
                if (response.isSuccessful) {
                    callback.onSuccess(response.body() ?: Unit)
                } else {
                    callback.onError(Throwable(response.message()))
                }
            }
        })
    }
}
