/*
 * Wraps a Product as a favourite entry, serializable with Java serialization.
 */
package uz.orzon.models.product

import java.io.Serializable

class FavouriteProduct(
    var product: Product
) : Serializable
