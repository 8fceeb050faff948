/*
 * Binds delivery methods to RecyclerView rows, each showing a method's name, price, description
 * and a selection indicator. The fragment sets selectedDeliveryMethod and then refreshes the list.
 * Each bind shows the indicator only on the row whose id equals the selected method's id.
 */
package uz.orzon.ui.buy.delivery_method

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import uz.orzon.R
import uz.orzon.extensions.amountStyle
import uz.orzon.models.buy.DeliveryMethod
import uz.simple.base.ui.recyclerview.BaseRecyclerViewAdapter
import uz.simple.base.ui.recyclerview.BaseRecyclerViewHolder

class DeliveryMethodsAdapter(recyclerView: RecyclerView) : BaseRecyclerViewAdapter<DeliveryMethod, DeliveryMethodsAdapter.DelivieryMethodViewHolder>(recyclerView) {

    var selectedDeliveryMethod: DeliveryMethod? = null

    inner class DelivieryMethodViewHolder(parent: ViewGroup) : BaseRecyclerViewHolder<DeliveryMethod>(parent, R.layout.item_delivery_method) {

        val nameTextView: TextView = itemView.findViewById(R.id.text_view_name)
        val priceTextView: TextView = itemView.findViewById(R.id.text_view_price)
        val descriptionTextView: TextView = itemView.findViewById(R.id.text_view_description)
        val indicatorImageView: ImageView = itemView.findViewById(R.id.image_view_indicator)

        @SuppressLint("SetTextI18n")
        override fun bind(elem: DeliveryMethod) {
            nameTextView.text = elem.name

            // Only a price of exactly 0 shows the free string. Any other value, negatives
            // included, is formatted into amount_template using its amountStyle text; for example,
            // 5000 fills the template with 5000.amountStyle.
            val priceText = if (elem.price == 0L) {
                 itemView.context.resources.getString(R.string.free)
            } else {
                val amountTemplate = itemView.context.resources.getString(R.string.amount_template)
                String.format(amountTemplate, elem.price.amountStyle)
            }

            priceTextView.text = priceText
            descriptionTextView.text = elem.description

            val rowId = elem.id
            val selectedId = selectedDeliveryMethod?.id
            // When nothing is selected, every indicator is hidden. INVISIBLE rather than GONE
            // keeps the icon's space in the row either way.
            if (selectedId != null && rowId == selectedId) {
                indicatorImageView.visibility = View.VISIBLE
            } else {
                indicatorImageView.visibility = View.INVISIBLE
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DelivieryMethodViewHolder(parent)

}
