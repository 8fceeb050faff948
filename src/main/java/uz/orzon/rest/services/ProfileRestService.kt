package uz.orzon.rest.services

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import uz.orzon.models.profile.Profile
import uz.orzon.rest.callback.BaseCallback

object ProfileRestService : BaseRestService() {

    fun getProfile(callback: BaseCallback<Profile>) {
        callback.onLoading()
        api.getProfile().enqueue(object : Callback<Profile> {
            override fun onFailure(call: Call<Profile>, t: Throwable) {
                callback.onError(t)
            }

            override fun onResponse(call: Call<Profile>, response: Response<Profile>) {
                if (response.isSuccessful && response.body() != null) {
                    callback.onSuccess(response.body()!!)
                } else {
                    callback.onError(Throwable(response.message()))
                }
            }
        })
    }

    /**
     * The part names are the keys the profile is read with (see Profile), so a saved value comes
     * back under the same key.
     */
    fun editProfile(
        firstName: String,
        lastName: String,
        phoneNumber: String,
        callback: BaseCallback<Any>
    ) {
        val params = mapOf(
            "name" to firstName,
            "last_name" to lastName,
            "personal_phone" to phoneNumber
        )
        callback.onLoading()
        api.editProfile(params).enqueue(object : Callback<ResponseBody> {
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
