package uz.orzon.models.order

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Ответ по заказу
 */
data class OrderAddResponse(
    @SerializedName("orderId") val orderId: Int = 0,
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("message") val message: String = ""
) : Serializable
