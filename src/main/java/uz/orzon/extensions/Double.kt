package uz.orzon.extensions

import android.content.res.Resources

import java.math.BigDecimal
import java.math.RoundingMode

import kotlin.math.roundToInt

val Double.widthProcent: Int
    get() = (Resources.getSystem().displayMetrics.widthPixels * this).roundToInt()

val Double.amountStyle: String
    get() {
        var number = ""
        val left = toLong()
        number += left.amountStyle
        var right = this - left
        // Shifts fractional digits left until whole, so 1234.5 gives "1 234.5".
        while (right != (right.toLong()).toDouble()) {
            right *= 10
        }
        if (right != 0.0)
            number += ".${right.toLong()}"
        return number
    }


val Double.toIntOrDouble: String
    get() {
        // Same output rules as BigDecimal.toIntOrDouble: 3.0 gives "3", 2.5 gives "2.5".
        val value = bigDecimal.setScale(2, RoundingMode.CEILING).toDouble()
        val integer = value.toInt()
        return (if (integer * 1.0 == value) {
            integer
        } else value).toString()
    }


val Double.bigDecimal: BigDecimal
    get() = BigDecimal(this)
