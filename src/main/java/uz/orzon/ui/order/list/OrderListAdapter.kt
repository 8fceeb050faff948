/*
 * Renders each Order as an item_order row showing its number, total amount, date and status. List
 * storage and item clicks come from BaseRecyclerViewAdapter, which the activity feeds through
 * onSuccess and onItemClickListener. This class only creates and binds the holders.
 */
package uz.orzon.ui.order.list

import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import uz.orzon.R
import uz.orzon.extensions.amountStyle
import uz.orzon.models.order.Order
import uz.simple.base.ui.recyclerview.BaseRecyclerViewAdapter
import uz.simple.base.ui.recyclerview.BaseRecyclerViewHolder

class OrderListAdapter(recyclerView: RecyclerView)
    : BaseRecyclerViewAdapter<Order, OrderListAdapter.OrderViewHolder>(recyclerView) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OrderViewHolder(parent)

    inner class OrderViewHolder(parent: ViewGroup)
        : BaseRecyclerViewHolder<Order>(parent, R.layout.item_order) {

        // The four text views are looked up once, when the holder is created, and are reused on
        // every bind.
        val numberTextView: TextView = itemView.findViewById(R.id.text_view_order_number)
        val amountTextView: TextView = itemView.findViewById(R.id.text_view_total_amount)
        val dateTextView: TextView = itemView.findViewById(R.id.text_view_date)
        val statusTextView: TextView = itemView.findViewById(R.id.text_view_status)

        // Called for each visible position. The order id doubles as the displayed number, and the
        // price is formatted through the amountStyle extension.
        override fun bind(elem: Order) {
            numberTextView.text = elem.id.toString()
            amountTextView.text = elem.price.amountStyle
            dateTextView.text = elem.formattedDate
            statusTextView.setText(elem.status.getName())
        }
    }
}
