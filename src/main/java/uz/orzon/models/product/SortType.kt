/*
 * Lists the sort options: value names the field to sort on, title is the string resource for the
 * label, and isAsk marks ascending order.
 */
package uz.orzon.models.product

import uz.orzon.R

enum class SortType(val value: String, val title: Int, val isAsk: Boolean) {
    BY_POPULAR_DESC("show_counter", R.string.sort_by_popular_desc, false),
    BY_POPULAR_ASC("show_counter", R.string.sort_by_popular_asc, true),
    BY_ALPHABETIC_DESC("name", R.string.sort_by_alphabetic_desc, false),
    BY_ALPHABETIC_ASC("name", R.string.sort_by_alphabetic_asc, true),
    BY_PRICE_DESC("catalog_price_1", R.string.sort_by_price_desc, false),
    BY_PRICE_ASC("catalog_price_1", R.string.sort_by_price_asc, true)
}
