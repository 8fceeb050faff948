/*
 * Draws an order's status history as a vertical timeline. Each row has a circle with connector
 * views above and below it. The colours depend on the status's selected flag and on the row's
 * position relative to selectedPosition.
 */
package uz.orzon.ui.order.detail

import android.view.ViewGroup
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import uz.orzon.R
import uz.orzon.models.order.Order
import uz.simple.base.extensions.dp
import uz.simple.base.ui.recyclerview.BaseRecyclerViewAdapter
import uz.simple.base.ui.recyclerview.BaseRecyclerViewHolder

class OrderStatusListAdapter(recyclerView: RecyclerView) : BaseRecyclerViewAdapter<Order.Status, OrderStatusListAdapter.OrderStatusViewHolder>(recyclerView) {
    /**
     * Rows whose index is greater than this are drawn gray, and rows at or before it are drawn
     * green; it defaults to 0.
     */
    var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderStatusViewHolder = OrderStatusViewHolder(parent)

    inner class OrderStatusViewHolder(parent: ViewGroup) : BaseRecyclerViewHolder<Order.Status>(parent, R.layout.item_order_status) {
        val nameTextView: TextView = itemView.findViewById(R.id.text_view_name)
        val dateTextView: TextView = itemView.findViewById(R.id.text_view_date)
        val topView: View = itemView.findViewById(R.id.view_top)
        val bottomView: View = itemView.findViewById(R.id.view_bottom)
        val circleView: View = itemView.findViewById(R.id.view_circle)

        override fun bind(elem: Order.Status, position: Int) {
            // Hiding the top connector on the first row keeps the line from starting above the
            // first status; INVISIBLE keeps its space, so the rows stay aligned.
            if (position == 0)
                topView.visibility = View.INVISIBLE
            else
                topView.visibility = View.VISIBLE

            // With three statuses, row 0 hides its top connector, row 2 hides its bottom one, and
            // row 1 shows both.
            if (position == items.size - 1)
                bottomView.visibility = View.INVISIBLE
            else
                bottomView.visibility = View.VISIBLE

            nameTextView.text = elem.name
            dateTextView.text = elem.date

            val layoutParams = circleView.layoutParams
            // A selected status gets a larger 10dp circle, with a primary-coloured line above it
            // and a gray line below it.
            if (elem.selected) {
                layoutParams.height = 10.dp
                layoutParams.width = 10.dp
                topView.setBackgroundResource(R.color.colorPrimary)
                bottomView.setBackgroundResource(R.color.colorGray)
                circleView.setBackgroundResource(R.drawable.circle_green)
            } else {
                layoutParams.height = 6.dp
                layoutParams.width = 6.dp
                // Example with selectedPosition 1: an unselected row 0 is drawn green with primary
                // lines, and an unselected row 2 is gray.
                if (position > selectedPosition) {
                    topView.setBackgroundResource(R.color.colorGray)
                    bottomView.setBackgroundResource(R.color.colorGray)
                    circleView.setBackgroundResource(R.drawable.circle_gray)
                } else {
                    topView.setBackgroundResource(R.color.colorPrimary)
                    bottomView.setBackgroundResource(R.color.colorPrimary)
                    circleView.setBackgroundResource(R.drawable.circle_green)
                }
            }
            // Setting the params again makes the circle's new size take effect; changing the
            // fields alone would not trigger a new layout.
            circleView.layoutParams = layoutParams
        }

        // Binding needs the position, so it is done in the overload above
        override fun bind(elem: Order.Status) {
        }
    }
}
