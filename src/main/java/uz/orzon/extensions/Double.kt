/*
 * Double formatting helpers: a screen-width fraction turned into pixels, space-grouped amounts,
 * and the same two-decimal ceiling format as BigDecimal.
 */
package uz.orzon.extensions

import android.content.res.Resources

import java.math.BigDecimal
import java.math.RoundingMode

import kotlin.math.roundToInt

/**
 * Uses system display metrics, so 0.5 on a 1080-pixel-wide screen gives 540.
 */
val Double.widthProcent: Int
    get() = (Resources.getSystem().displayMetrics.widthPixels * this).roundToInt()

val Double.amountStyle: String
    get() {
        // Negative values format their magnitude and then prefix the sign.
        if (this < 0) return "-" + (-this).amountStyle
        var number = ""
        val left = toLong()
        number += left.amountStyle
        // The fraction in decimal digits, leading zeros kept, so 1234.5 gives "1 234.5" and
        // 2.03125 gives "2.03125".
        val right = bigDecimal.subtract(left.bigDecimal).stripTrailingZeros()
        if (right.signum() != 0)
            number += right.toPlainString().removePrefix("0")
        return number
    }


val Double.toIntOrDouble: String
    get() {
        // BigDecimal.valueOf keeps the double's shortest decimal form before rounding up, so 1.001
        // gives "1.01" and 4.0 gives "4".
        val value = bigDecimal.setScale(2, RoundingMode.CEILING).toDouble()
        val integer = value.toInt()
        return (if (integer * 1.0 == value) {
            integer
        } else value).toString()
    }


val Double.bigDecimal: BigDecimal
    get() = BigDecimal.valueOf(this)
