/*
 * Holds the reply to a cart add: a success flag and a nullable message.
 */
package uz.orzon.models.cart

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CartAddResponse(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("message") val message: String? = ""
): Serializable
