package uz.orzon.models.order

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Запрос на создание заказа
 */
data class OrderAddRequest(
    @SerializedName("delivery") val delivery: Int = 0,
    @SerializedName("address") val address: String = "",
    @SerializedName("phone") val phone: String = "",
    @SerializedName("comment") val comment: String = "",
    @SerializedName("payment") val payment: Int = 0,
    @SerializedName("fio") val fio: String = "",
    @SerializedName("coupon") val coupon: String? = null,
    @SerializedName("bonus_price") val bonusAmount: Long? = null,
    @SerializedName("lat") val latitude: Double? = null,
    @SerializedName("lon") val longitude: Double? = null
) : Serializable
