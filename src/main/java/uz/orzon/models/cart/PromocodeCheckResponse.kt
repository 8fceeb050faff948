/*
 * Holds the reply to a promo code check: a required success flag plus an optional message, coupon
 * details and basket discount price.
 */
package uz.orzon.models.cart

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PromocodeCheckResponse(
    val success: Boolean,
    val message: String? = null,
    val coupon: String? = null,
    @SerializedName("coupon_name") val couponName: String? = null,
    @SerializedName("basket_discount_price") val discountPrice: Double? = null,
) : Serializable
