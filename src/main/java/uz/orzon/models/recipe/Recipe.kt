/*
 * Defines the Gson-mapped recipe record, with a nested goods wrapper and the list and detail
 * response types that the recipe endpoints return.
 */
package uz.orzon.models.recipe

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import uz.orzon.models.BaseDataModel
import uz.orzon.models.BaseListModel
import uz.orzon.models.product.Product

/**
 * Gson matches every key literally, including the ingrredients spelling, so editing a
 * SerializedName string stops that field from being read.
 */
data class Recipe(
    @SerializedName("category_id") val categoryId: Int = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("goods") val goods: Goods?,
    @SerializedName("id") val id: String = "",
    @SerializedName("text") val text: String = "",
    @SerializedName("picture") val picture: String = "",
    @SerializedName("preview_picture") val previewPicture: String = "",
    @SerializedName("ingrredients") val ingrredients: List<String>?
) : Serializable {
    /**
     * Holds the products found under the nested data key of goods.
     */
    class Goods(@SerializedName("data") var products: List<Product>) : Serializable

    class ListModel : BaseListModel<Recipe>()
    class DetailModel : BaseDataModel<Recipe>()
}
