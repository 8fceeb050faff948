package uz.orzon.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A comment about the shop itself, as opposed to a ProductComment.
 */
class AppComment : Serializable {
    @SerializedName("name")
    var name: String = ""
    @SerializedName("text")
    var text: String = ""

    class ListResponse : BaseListModel<AppComment>()
}
