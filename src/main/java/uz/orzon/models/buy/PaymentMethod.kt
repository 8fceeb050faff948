/*
 * Carries one payment option's name and id as read from JSON.
 */
package uz.orzon.models.buy

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentMethod(
    @SerializedName("name") val name: String="",
    @SerializedName("id") val id: Int=0
) : Serializable
