/*
 * Gson-mapped news item, plus list and detail response wrappers built on the shared base models.
 */
package uz.orzon.models.news

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import uz.orzon.models.BaseDataModel
import uz.orzon.models.BaseListModel

/**
 * Контейнер для новости
 */
class News : Serializable {

    class ListResponse : BaseListModel<News>()
    class DetailResponse : BaseDataModel<News>()

    /**
     * Reading id before Gson or code assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var id: String
    var name: String? = null
    var picture: String? = null
    @SerializedName("detail_text") var detailText: String? = null
    @SerializedName("date_active") var dateActive: String? = null
}
