/*
 * Gson-mapped filter response holding brand options from the JSON key brand, hits, and a price
 * range; any field may stay null.
 */
package uz.orzon.models.filter

import com.google.gson.annotations.SerializedName

class FilterResponse {
    @SerializedName("brand")
    var brands: List<FilterElement>? = null
    var hits: List<FilterElement>? = null
    @SerializedName("prices")
    var prices: FilterPrices? = null
}
