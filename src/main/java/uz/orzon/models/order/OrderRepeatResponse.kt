/*
 * Serializable response whose success flag stays false unless deserialization sets it.
 */
package uz.orzon.models.order

import java.io.Serializable

class OrderRepeatResponse : Serializable {
    var success: Boolean = false
}
