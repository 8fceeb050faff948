/*
 * Pairs a Product with a BigDecimal quantity, allowing fractional amounts.
 */
package uz.orzon.models.product

import java.io.Serializable
import java.math.BigDecimal

class ProductCount(var product: Product, var quantity: BigDecimal) : Serializable
