/*
 * Callbacks for adding a product to favourites or removing it.
 */
package uz.orzon.util.listeners

import uz.orzon.models.product.Product

interface OnFavouriteListener {
    fun onFavouriteAdd(product: Product)

    fun onFavouriteRemove(product: Product)
}
