/*
 * Callbacks for adding a product to the cart, removing it, or reducing its quantity.
 */
package uz.orzon.util.listeners

import uz.orzon.models.product.Product

interface OnCartListener {
    fun onCartAdd(product: Product, quantity: Double? = null)

    fun onCartRemove(product: Product)

    fun onCartRemoveQuantity(product: Product, quantity: Double? = null)
}
