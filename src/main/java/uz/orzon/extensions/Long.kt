/*
 * Groups the digits of a Long in threes separated by spaces, and converts a Long to BigDecimal.
 */
package uz.orzon.extensions

import java.math.BigDecimal

import kotlin.math.min

val Long.amountStyle: String
    get() {
        if (this < 0) return "-" + (-this).amountStyle
        val stringBuilder = StringBuilder("")
        val string = toString()
        // Reversing the string makes the groups count from the last digit: 1234567 becomes
        // "7654321", then "765 432 1", and after reversing back "1 234 567".
        string.reversed().run {
            for (i in 0..lastIndex step 3) {
                val end = min(i + 3, length)
                if (stringBuilder.isEmpty())
                    stringBuilder.append(substring(i, end))
                else
                    stringBuilder.append(" ${substring(i, end)}")
            }
        }
        return stringBuilder.toString().reversed()
    }


val Long.bigDecimal: BigDecimal
    get() = BigDecimal(this)
