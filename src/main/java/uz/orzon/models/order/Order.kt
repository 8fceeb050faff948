/*
 * Gson-mapped order that keeps the raw server values and adds computed helpers. isPayed turns the
 * payed string into a Boolean. formattedDate turns the stored timestamp into a display string in
 * the Russian locale. Each Status entry in the history turns its own timestamp into a time of day.
 */
package uz.orzon.models.order

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale

import uz.orzon.models.BaseListModel
import uz.orzon.models.product.Product

/**
 * Контейнер для заказа
 */
class Order : Serializable {

    class ListResponse : BaseListModel<Order>()

    var id: Int = 0
    var price: Double = 0.0
    @SerializedName("products") var productList: List<Product>? = null
    @SerializedName("status_history") var statusHistoryList: List<Status>? = null
    /**
     * Gson maps the status code through the SerializedName values of OrderStatusType; if the field
     * is absent, the initializer value UNKNOWN stays.
     */
    var status = OrderStatusType.UNKNOWN
    var date: String = ""
    @SerializedName("pay_system_id") var paymentId: String = ""
    @SerializedName("delivery_id") var deliveryId: String = ""
    @SerializedName("payed") private var payed: String = ""
    @SerializedName("pay_link") var payLink: String? = ""
    @SerializedName("payment_error_url") var errorLink: String? = ""
    @SerializedName("payment_success_url") var successLink: String? = ""
    @SerializedName("user_description") var userDescription: String = ""
    @SerializedName("online") var isOnline: Boolean = false
        private set
    @SerializedName("address") var address: String? = ""

    /**
     * Only the exact string Y counts as paid; an empty, lowercase or any other value gives false.
     */
    fun isPayed(): Boolean = payed == "Y"

    val formattedDate: String get() {
        // Throws ParseException when date does not match yyyy-MM-dd HH:mm:ss, the empty default
        // included; nothing here catches it.
        val d = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale("ru")).parse(date)
        // MMMM in the Russian locale prints the full month name, so the output is the day, the
        // month word, the year, then hours and minutes.
        return SimpleDateFormat("dd MMMM, yyyy HH:mm", Locale("ru")).format(d!!)
    }

    class Status(var id: Int,
                 @SerializedName("selected") var selected: Boolean,
                 @SerializedName("status") var status: String?,
                 @SerializedName("date") private var created: String?,
                 @SerializedName("name") var name: String?) {

        val date: String get() {
            try {
                // A null created becomes an empty string, which fails to parse and ends in the
                // catch below; a parsed value keeps only HH:mm.
                return SimpleDateFormat("HH:mm", Locale("RU")).format(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale("RU"))
                        .parse(created ?: "")!!)
            } catch (e: Exception) {
                // Any failure is logged, and the getter returns an empty string instead of
                // throwing.
                e.printStackTrace()
            }
            return ""
        }
    }
}
