package uz.orzon.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * List envelope of the backend. Each subclass fixes T, which lets Gson resolve the element type.
 */
open class BaseListModel<T> : Serializable {
    var data: List<T>? = null

    /**
     * The number of items on all pages; callers stop paging once it is at most page * 20.
     */
    @SerializedName("total_count")
    var totalCount: Int = 0
}
