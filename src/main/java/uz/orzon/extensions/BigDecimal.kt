/*
 * Rounds up to two decimals and drops ".0" for whole results, so 2.001 gives "2.01" and 3.00 gives
 * "3".
 */
package uz.orzon.extensions

import java.math.BigDecimal
import java.math.RoundingMode

val BigDecimal.toIntOrDouble: String
    get() {
        val value = setScale(2, RoundingMode.CEILING).toDouble()
        val integer = value.toInt()
        return (if (integer * 1.0 == value) {
            integer
        } else value).toString()
    }
