/*
 * Gson-mapped recipe category whose ListModel is returned by getRecipeCategoryList; private setter
 * and vals leave deserialization to supply the values.
 */
package uz.orzon.models.recipe

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import uz.orzon.models.BaseListModel

class RecipeCategory : Serializable {
    @SerializedName("parent_id")
    var parentId: Int? = null
        private set

    @SerializedName("name")
    val name = ""

    @SerializedName("id")
    val id = ""

    @SerializedName("picture")
    val picture = ""

    class ListModel : BaseListModel<RecipeCategory>()
}
