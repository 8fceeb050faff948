/*
 * Holds a brand read from JSON by Gson; the nested ListModel reuses BaseListModel for lists of
 * brands.
 */
package uz.orzon.models.brand

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import uz.orzon.models.BaseListModel

class Brand : Serializable{
    @SerializedName("id")
    var id: Int = 0
    @SerializedName("name")
    val name: String = ""
    @SerializedName("picture")
    val picture: String = ""

    class ListModel : BaseListModel<Brand>()
}
