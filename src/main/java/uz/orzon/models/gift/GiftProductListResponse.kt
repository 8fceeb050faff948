package uz.orzon.models.gift

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import uz.orzon.models.product.Product

/**
 * isForAll true means every gift is the buyer's; false means the buyer chooses one.
 */
class GiftProductListResponse : Serializable {
    @SerializedName("success")
    var success: Boolean = false
    @SerializedName("is_for_all")
    var isForAll: Boolean = false
    @SerializedName("products")
    var products: List<Product>? = null
}
