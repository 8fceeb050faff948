/*
 * Product is the Gson-mapped, Serializable product model. Its getters derive display values from
 * the raw fields: prices rounded to whole units, sale price and savings, rating and measure with
 * fallbacks for nulls. Favourite, recently viewed and cart state is looked up by matching this
 * product's id against lists read from ProductDatabase. Each change reads the list, edits it, then
 * assigns the whole list back to the same property, so the setter receives the updated list.
 * Nested types carry extra properties, sale terms and name/value characteristics.
 */
package uz.orzon.models.product

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.roundToLong
import uz.orzon.database.ProductDatabase
import uz.orzon.extensions.bigDecimal
import uz.orzon.extensions.toIntOrDouble
import uz.orzon.models.BaseDataModel
import uz.orzon.models.BaseListModel
import uz.orzon.models.cart.CartProduct

@Keep
data class Product constructor(

        @SerializedName("category_id")
        val categoryId: String = "",

        @SerializedName("price")
        val priceDouble: Double = 0.0,

        @SerializedName("name")
        val name: String = "",

        @SerializedName("id")
        val id: String = "",

        @SerializedName("preview_picture")
        val previewPicture: String? = "",

        @SerializedName("resize_photo")
        val resizePhoto: String = "",

        @SerializedName("detail_text")
        val detailText: String = "",

        @SerializedName("properties")
        val properties: Properties?,

        @SerializedName("measure")
        private var measure: BigDecimal? = null,

        @SerializedName("measure_name")
        var measureN: String? = null,

        @SerializedName("available")
        var available: Boolean,

        @SerializedName("available_quantity")
        var availableQuantity: Double,

        @SerializedName("sale")
        var sale: Sale? = null,

        @SerializedName("characteristics")
    private var characteristics: List<Param>? = null,

        @SerializedName("reviews_id")
        var reviewsId: String? = null,

        @SerializedName("rating")
        private val rate: Double? = null,

        @SerializedName("rating_count")
        val commentCount: Int = 0

) : Serializable {

    /**
     * Declared outside the constructor, so the data-class equals, hashCode, copy and toString
     * ignore it.
     */
    @SerializedName("quantity")
    var quantity: Double? = null

    /**
     * roundToLong rounds ties upward, so 12499.5 becomes 12500.0 and 12499.4 becomes 12499.0; a
     * NaN price throws.
     */
    val price: Double get() {
        return priceDouble.roundToLong().toDouble()
    }

    val measureName get() = measureN ?: ""

    /**
     * A missing measure falls back to one unit.
     */
    val unit: BigDecimal get() = measure ?: BigDecimal(1.0)

    private fun getSalePrice() = sale?.price?.roundToLong()?.toDouble()
    /**
     * Falls back to the regular rounded price when there is no sale or the sale has no price, e.g.
     * price 15000.4 with sale 12000.6 gives 12001.0.
     */
    val priceWithSale: Double get() = getSalePrice() ?: price

    /**
     * Both operands are already rounded, so price 15000 with sale price 12000 gives 3000.0, and no
     * sale or no sale price gives 0.0.
     */
    val economyPrice get() = price - (sale?.price ?: price)

    val rating: Double get() = rate ?: 0.0

    /**
     * Characteristics missing either a name or a value are dropped, and a null list yields an
     * empty one.
     */
    val parameters : List<Param> get() = (characteristics ?: listOf()).filter { it.name != null && it.value != null }

    val normalName: String get() {
        // Replaces each &quot; entity with a space, not a quote mark.
        return name.replace("&quot;", " ")
    }

    @Keep
    class DetailResponse : BaseDataModel<Product>()

    @Keep
    class ListResponse : BaseListModel<Product>()

    /**
     * The isFavourite check keeps the same id from being added twice.
     */
    fun addToFavourite() {
        if (!isFavourite()) {
            val favouriteProductList = ProductDatabase.favouriteProductList
            favouriteProductList.add(FavouriteProduct(this))
            ProductDatabase.favouriteProductList = favouriteProductList
        }
    }

    fun removeFromFavourite() {
        if (isFavourite()) {
            val favouriteProductList = ProductDatabase.favouriteProductList
            // Removes every favourite entry whose product id matches, not just the first.
            favouriteProductList.removeAll{it.product.id == id}
            ProductDatabase.favouriteProductList = favouriteProductList
        }
    }

    fun isFavourite() :Boolean{
        return ProductDatabase.favouriteProductList.any { it.product.id == id }
    }

    /**
     * Removing an existing entry first moves a re-viewed product to the front instead of
     * duplicating it.
     */
    fun addToLatestProduct() {
        if (isInLatest())
            removeFromLatest()
        val latestProductList = ProductDatabase.latestProductList
        latestProductList.add(0, this)
        // Caps the list at 10 by dropping the oldest entries from the end, e.g. adding to a full
        // list of 10 gives 11, then the last is removed.
        while (latestProductList.size > 10)
            latestProductList.removeAt(latestProductList.size - 1)
        ProductDatabase.latestProductList = latestProductList
    }

    fun removeFromLatest() {
        val latestProductList = ProductDatabase.latestProductList
        latestProductList.removeAll { it.id == id }
        ProductDatabase.latestProductList = latestProductList
    }

    fun isInLatest(): Boolean {
        return ProductDatabase.latestProductList.any {it.id == id}
    }

    /**
     * Cart entries are matched by productId only, whatever their quantity.
     */
    fun isInCart() : Boolean {
        return ProductDatabase.cartProductList.any{ it.productId == id }
    }

    /**
     * True only when the sale has a price, a percent and an end date; it does not parse or compare
     * the end date.
     */
    val hasSale: Boolean get() = (sale?.price) != null && (sale?.percent) != null && (sale?.activeTo) != null

    @Keep
    data class Properties(

            @SerializedName("minimum_price")
            val minimumPrice: String = "",

            @SerializedName("regos_id")
            val regosId: String = "",

            @SerializedName("uz_name")
            val uzName: String = "",

            @SerializedName("maximum_price")
            val maximumPrice: String = "",

            @SerializedName("use")
            val use: String = "",

            @SerializedName("blog_post_id")
            val blogPostId: String = "",

            @SerializedName("uz_detail_text")
            val detail: Detail?,

            @SerializedName("more_photo")
            val gallery: List<String>?,

            @SerializedName("brand")
            val brand: String = "",

            @SerializedName("extended_reviews_raiting")
            val rating : Double? = 0.0
    ) : Serializable {

        @Keep
        data class Detail(

                @SerializedName("TEXT")
                val text: String? = "",

                @SerializedName("TYPE")
                val type: String? = ""

        ) : Serializable
    }

    /**
     * Every Sale field is nullable, so callers check hasSale or handle nulls.
     */
    @Keep
    data class Sale(
            @SerializedName("percent")
            val percent: Double? = null,

            @SerializedName("active_to")
            val activeTo: String? = null,

            @SerializedName("price")
            val priceDouble: Double? = null
    ) : Serializable {
        /**
         * Uses the same rounding as Product.price; a null sale price stays null.
         */
        val price: Double? get() = priceDouble?.roundToLong()?.toDouble()

        /**
         * Returns true whenever activeTo parses in the dd.MM.yyyy HH:mm:ss pattern. A null
         * activeTo is parsed as an empty string and so gives false, as does any parse error.
         */
        fun isActiveDateValid(): Boolean {
            val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale("RU"))
            var result : Boolean
            try {
                dateFormat.parse(activeTo ?: "")
                result = true
            } catch (e: Exception) {
                e.printStackTrace()
                result = false
            }
            return result
        }
    }

    /**
     * Shows 1 when the product is not in the cart, while quantityInCart returns 0 in that case.
     */
    val quantityInCartString: String get() {
        return (ProductDatabase.cartProductList.find { it.productId == id }?.quantity
                ?: 1.0.bigDecimal).toIntOrDouble
    }

    /**
     * Uses the first cart entry with this id and returns its quantity as a Double, or 0.0 when the
     * product is not in the cart.
     */
    val quantityInCart : Double get() {
        return (ProductDatabase.cartProductList.find { it.productId == id }?.quantity ?: 0.0).toDouble()
    }

    @Keep
    data class Param(
        @SerializedName("name")
        val name: String? = null,

        @SerializedName("value")
        val value: String? = null
        ): Serializable
}
