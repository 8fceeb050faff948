/*
 * Holds a user profile read by Gson, with each field defaulting to empty or zero when its key is
 * missing.
 */
package uz.orzon.models.profile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Profile(
    @SerializedName("password")
    val password: String = "",
    @SerializedName("personal_phone")
    val personalPhone: String = "",
    @SerializedName("admin_notes")
    val adminNotes: String = "",
    @SerializedName("active")
    val active: String = "",
    @SerializedName("last_name")
    val lastName: String = "",
    @SerializedName("name")
    val firstName: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("login")
    val login: String = "",
    @SerializedName("bx_user_id")
    val bxUserId: String = "",
    @SerializedName("bonusprice")
    val bonusPrice: Double = 0.0
) : Serializable {
    /**
     * Puts the last name first with one space between, so two empty names give a single space;
     * being outside the constructor, it is left out of equals.
     */
    val fullName: String
        get() = "$lastName $firstName"
}
