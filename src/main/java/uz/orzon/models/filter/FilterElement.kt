/*
 * Serializable filter option with a numeric id, a code, a name and a count.
 */
package uz.orzon.models.filter

import java.io.Serializable

class FilterElement : Serializable {
    var count: Int = 0
    var id: Int = 0
    var code: String = ""
    var name: String = ""
}
