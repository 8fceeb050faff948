/*
 * Shows a mixed list in which every position except the last holds a PaymentMethod and the last
 * holds the bonus placeholder, using two row types. The row type depends only on position, so the
 * caller must append the placeholder itself. selectedPaymentMethod and bonusAmount are read at
 * bind time, so changes to them show only after a rebind.
 */
package uz.orzon.ui.buy.payment_method

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import uz.orzon.R
import uz.orzon.extensions.amountStyle
import uz.orzon.models.buy.PaymentMethod
import uz.simple.base.ui.recyclerview.BaseRecyclerViewAdapter
import uz.simple.base.ui.recyclerview.BaseRecyclerViewHolder

class PaymentMethodsAdapter(
        recyclerView: RecyclerView
) : BaseRecyclerViewAdapter<Any, BaseRecyclerViewHolder<Any>>(recyclerView) {

    var selectedPaymentMethod: PaymentMethod? = null
    var bonusAmount = 0L

    /**
     * With items [A, B, ""], itemCount is 3, so position 2 gets VIEW_TYPE_BONUS and positions 0
     * and 1 get VIEW_TYPE_DEFAULT.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            itemCount - 1 -> VIEW_TYPE_BONUS
            else -> VIEW_TYPE_DEFAULT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<Any> {
        return when (viewType) {
            VIEW_TYPE_BONUS -> PaymentMethodBonusViewHolder(parent)
            else -> PaymentMethodViewHolder(parent)
        }
    }

    inner class PaymentMethodViewHolder(parent: ViewGroup) : BaseRecyclerViewHolder<Any>(parent, R.layout.item_payment_method) {
        val textView: TextView = itemView.findViewById(R.id.text_view)
        val indicatorImageView: ImageView = itemView.findViewById(R.id.image_view_indicator)

        override fun bind(elem: Any) {
            // The cast throws if a non-PaymentMethod reaches a default row, which happens when the
            // placeholder is not last.
            elem as PaymentMethod
            textView.text = elem.name
            // Matching on id marks a method from a reloaded list as selected even when it is a
            // different object.
            if (elem.id == selectedPaymentMethod?.id) {
                indicatorImageView.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the indicator's space, so the row layout does not shift between
                // states.
                indicatorImageView.visibility = View.INVISIBLE
            }
        }
    }

    inner class PaymentMethodBonusViewHolder(parent: ViewGroup) : BaseRecyclerViewHolder<Any>(parent, R.layout.item_payment_method_bonus) {
        val bonusAmountTextView: TextView = itemView.findViewById(R.id.text_view_bonus_amount)

        override fun bind(elem: Any) {
            // A zero amount, for example when the bonus screen returned no extra, hides the text.
            if (bonusAmount > 0) {
                bonusAmountTextView.text = String.format(
                    itemView.resources.getString(R.string.amount_template),
                    bonusAmount.amountStyle
                )
                bonusAmountTextView.visibility = View.VISIBLE
            } else {
                // GONE collapses the amount so the row shrinks to its remaining content.
                bonusAmountTextView.visibility = View.GONE
            }
        }
    }

    companion object {
        private const val VIEW_TYPE_DEFAULT = 100
        private const val VIEW_TYPE_BONUS = 101
    }
}
