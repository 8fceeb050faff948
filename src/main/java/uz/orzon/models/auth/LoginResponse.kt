package uz.orzon.models.auth

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Stored whole by AuthDatabase; a non-empty token means the user is logged in.
 */
class LoginResponse : Serializable {
    @SerializedName("token")
    var token: String? = null
}
