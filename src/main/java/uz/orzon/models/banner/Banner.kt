/*
 * Describes a banner read from JSON by Gson; its kind comes from which target field the server
 * filled in.
 */
package uz.orzon.models.banner

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import uz.orzon.models.BaseListModel

class Banner : Serializable {
    var name: String = ""
    @SerializedName("elementUrl")
    var productId: String? = null
    @SerializedName("sectionUrl")
    var categoryId: String? = null
    var picture: String = ""
    var id: Int = 0
    /**
     * Both flags can be true at once, since each checks only its own field for null.
     */
    val isCategoryBanner: Boolean get() = categoryId != null
    val isProductBanner: Boolean get() = productId != null
    var link: String = ""

    class ListResponse : BaseListModel<Banner>()

    @Suppress("unused")
    enum class BannerType(val value : String) {
        MINI_TOP("other"),
        MINI_BOTTOM("371")
    }

}
