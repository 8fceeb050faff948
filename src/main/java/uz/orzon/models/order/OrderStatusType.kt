/*
 * Maps server status codes to order states, each with a position and a string resource for
 * display. Gson picks the constant through the SerializedName values. getName turns a state into
 * the label resource id.
 */
package uz.orzon.models.order

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import uz.orzon.R

/**
 * Статус заказа
 */
enum class OrderStatusType(val code: String, val position: Int) : Serializable {
    @SerializedName("N")
    NEW("N", 0), @SerializedName("S")
    COMFIRMED("S", 1), @SerializedName("SB")
    COLLECTED("SB", 2), @SerializedName("P")
    IN_THE_WAY("P", 3), @SerializedName("DO")
    DELIVERED("DO", 4), @SerializedName("R")
    REVERSED("R", 5), @SerializedName("C")
    CANCELED("C", 6), @SerializedName("F")
    FINISHED("F", 7),
    /**
     * UNKNOWN has no SerializedName, and it shares position 7 with FINISHED.
     */
    UNKNOWN("", 7);

    /**
     * UNKNOWN reaches the empty else branch and so falls through to the NEW label below.
     */
    fun getName(): Int {
        when (this) {
            NEW -> return R.string.new_
            COMFIRMED -> return R.string.confirmed
            COLLECTED -> return R.string.collected
            IN_THE_WAY -> return R.string.in_the_way
            DELIVERED -> return R.string.delivered
            REVERSED -> return R.string.reversed
            CANCELED -> return R.string.cancaled
            FINISHED -> return R.string.finished
            else -> {}
        }
        return R.string.new_
    }

}
