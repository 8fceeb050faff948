package uz.orzon.models.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import uz.orzon.models.BaseDataModel

/**
 * Only the id of the scanned product is read; the product itself is loaded by its own screen.
 */
class BarcodeResponse : Serializable {
    @SerializedName("id")
    var id: String? = null

    class DataResponse : BaseDataModel<BarcodeResponse>()
}
