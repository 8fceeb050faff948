/*
 * Serializable price range: min starts at zero and can only be set inside the class, while max is
 * a val fixed at 100000.
 */
package uz.orzon.models.filter

import java.io.Serializable

class FilterPrices : Serializable {
    var min: Long = 0
        private set
    val max: Long = 100000L

}
