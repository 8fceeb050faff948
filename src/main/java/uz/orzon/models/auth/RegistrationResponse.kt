package uz.orzon.models.auth

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A refused registration comes as a 2xx too, with success false and the reasons in error.
 */
class RegistrationResponse : Serializable {
    @SerializedName("success")
    var success: Boolean = false
    @SerializedName("error")
    var error: List<String>? = null
}
