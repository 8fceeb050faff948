/*
 * Models one cart line parsed by Gson, plus a wrapper for the cart list with an optional minimum
 * price. Computed getters supply defaults for nullable fields and derive the sale price and line
 * totals.
 */
package uz.orzon.models.cart

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal
import kotlin.math.roundToLong
import uz.orzon.extensions.bigDecimal
import uz.orzon.extensions.toIntOrDouble
import uz.orzon.models.product.Product

data class CartProduct(
    @SerializedName("quantity") var quantity: BigDecimal,
    @SerializedName("measure") private val measure: BigDecimal?,
    @SerializedName("price") val price: Double = 0.0,
    @SerializedName("product_id") val productId: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("picture") val picture: String = "",
    @SerializedName("resize_photo") val resizePhoto : String = "",
    @SerializedName("currency") val currency: String = "",
    @SerializedName("id") val id: String = "",
    @SerializedName("fuser_id") val fuserId: String = "",
    @SerializedName("measure_name") val measureN: String = "",
    @SerializedName("order_id") val orderId: Any? = null,
    @SerializedName("rating") private val rate: Double? = null,
    @SerializedName("sale") val sale: Product.Sale? = null
) : Serializable {

    class ListResponse(
        @SerializedName("min_price") var minPrice : Double? = null,
        var products : List<CartProduct>?
    ) : Serializable

    val measureName: String
        get() = measureN

    /**
     * A sale counts only when its price, percent and activeTo are all set.
     */
    val hasSale: Boolean
        get() = sale != null && sale.price != null && sale.percent != null && sale.activeTo != null

    val unit: BigDecimal
        get() = measure ?: BigDecimal(1.0)

    /**
     * Rounds priceWithSale to a Long, converts it with bigDecimal and multiplies by quantity, e.g.
     * 1999.6 at quantity 1.5 gives 2000 × 1.5 = 3000.0.
     */
    val priceWithSaleForTotal: Double
        get() = priceWithSale.roundToLong().bigDecimal.multiply(quantity).toDouble()

    /**
     * Uses the sale price whenever sale has one, even when hasSale is false.
     */
    val priceWithSale: Double
        get() = sale?.price ?: price

    val rating : Double
        get() = rate ?: 0.0

    val quantityNormal get() = quantity.toDouble().toIntOrDouble

}
