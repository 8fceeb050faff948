/*
 * Holds one catalog category read by Gson, with subcategories nested in childs to form a tree.
 */
package uz.orzon.models.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import uz.orzon.models.BaseListModel

class Category : Serializable {
    @SerializedName("id")
    val id: String = ""

    @SerializedName("name")
    val name: String = ""

    @SerializedName("picture")
    val picture: String = ""

    @SerializedName("icon")
    val icon: String = ""

    /**
     * Stays when the JSON omits background, as Gson builds the object with its no-argument
     * constructor.
     */
    @SerializedName("background")
    val background: String = "#BE7593"

    @SerializedName("child")
    var childs: List<Category> = emptyList()

    @SerializedName("parent_id")
    var parentId: Int? = null
        private set

    class ListModel : BaseListModel<Category>()
}
