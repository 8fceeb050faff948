/*
 * Gson-mapped recipe subcategory with numeric ids and the price kept as text; private setters and
 * vals leave deserialization as the way values arrive.
 */
package uz.orzon.models.recipe

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import uz.orzon.models.BaseListModel

class RecipeSubCategory : Serializable {
    @SerializedName("category_id")
    var categoryId = 0
        private set

    @SerializedName("id")
    var id = 0
        private set

    @SerializedName("price")
    val price = ""

    @SerializedName("name")
    val name = ""

    @SerializedName("preview_picture")
    val previewPicture = ""

    class ListModel : BaseListModel<RecipeSubCategory>()
}
