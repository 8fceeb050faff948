/*
 * Carries one delivery option from JSON; all parameters have defaults, so Kotlin provides a
 * no-argument constructor and absent keys keep them.
 */
package uz.orzon.models.buy

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DeliveryMethod(
    @SerializedName("price") val price: Long = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("currency") val currency: String = "",
    @SerializedName("id") val id: Int = 0
) : Serializable
