package uz.orzon.models

import com.google.gson.annotations.SerializedName

/**
 * Data of a push message. Push data values are all strings, so is_order_push arrives as "true"
 * or "false", which Gson still reads as a Boolean.
 */
class PushReceiveModel {
    @SerializedName("is_order_push")
    var isOrderPush: Boolean = false
    /**
     * Kept as a String; the receiver converts it and falls back when it is not a number.
     */
    @SerializedName("order_id")
    var orderId: String? = null
    @SerializedName("title")
    var title: String? = null
}
