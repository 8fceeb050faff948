/*
 * Renders Order items as rows of the item_order layout, with one row type only; each holder fills
 * in the order number, total, date and status text.
 */
package uz.orzon.ui.order.current

import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import uz.orzon.R
import uz.orzon.extensions.amountStyle
import uz.orzon.models.order.Order
import uz.simple.base.ui.recyclerview.BaseRecyclerViewAdapter
import uz.simple.base.ui.recyclerview.BaseRecyclerViewHolder

class CurrentOrderListAdapter(recyclerView: RecyclerView) :
    BaseRecyclerViewAdapter<Order, CurrentOrderListAdapter.OrderViewHolder>(recyclerView) {

    /**
     * viewType is ignored, so every row uses the same holder and layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        return OrderViewHolder(parent)
    }

    inner class OrderViewHolder(parent: ViewGroup) : BaseRecyclerViewHolder<Order>(
        parent,
        R.layout.item_order
    ) {

        /**
         * The four views are looked up once per holder and reused on every bind.
         */
        val numberTextView: TextView = itemView.findViewById(R.id.text_view_order_number)
        val amountTextView: TextView = itemView.findViewById(R.id.text_view_total_amount)
        val dateTextView: TextView = itemView.findViewById(R.id.text_view_date)
        val statusTextView: TextView = itemView.findViewById(R.id.text_view_status)

        override fun bind(elem: Order) {
            // The id is shown as its plain decimal string; for example, 1042 becomes "1042".
            numberTextView.text = elem.id.toString()
            amountTextView.text = elem.price.amountStyle
            dateTextView.text = elem.formattedDate
            statusTextView.setText(elem.status.getName())
        }
    }
}
