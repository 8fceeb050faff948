package uz.orzon.models.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import uz.orzon.models.BaseListModel

class ProductComment : Serializable {
    @SerializedName("user_login")
    var userLogin: String? = null
    /**
     * HTML markup; the lists show it through Html.fromHtml.
     */
    @SerializedName("text")
    var text: String = ""
    /**
     * The JSON key is "rating", as in Product; 0 to 5 stars.
     */
    @SerializedName("rating")
    var rate: Double = 0.0

    class ListResponse : BaseListModel<ProductComment>()
}
