/*
 * Shows cart products as rows of a RecyclerView and passes row button taps to an optional
 * listener. Each bind fills in price, measure, name, count, a Glide-loaded photo, an optional sale
 * badge with the old price, and five rating stars tinted by thresholds. The plus and minus
 * handlers change the shown count and swap the minus and delete buttons before calling the
 * listener, so the row updates without waiting for a rebind. The listener field is read at tap
 * time, so it can be set before or after rows are bound; while it is null, plus and minus still
 * change the shown count.
 */
package uz.orzon.ui.cart

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import uz.orzon.R
import uz.orzon.extensions.amountStyle
import uz.orzon.extensions.bigDecimal
import uz.orzon.extensions.toIntOrDouble
import uz.orzon.models.cart.CartProduct
import uz.simple.base.ui.recyclerview.BaseRecyclerViewAdapter
import uz.simple.base.ui.recyclerview.BaseRecyclerViewHolder

class CartListAdapter(
    recyclerView: RecyclerView
) : BaseRecyclerViewAdapter<CartProduct, CartListAdapter.CartProductViewHolder>(recyclerView) {

    /**
     * Each callback receives the bound CartProduct as it was at bind time, not a copy with the new
     * count.
     */
    interface OnCartActionListener {
        fun onAddCountToCart(cartProduct: CartProduct)

        fun onRemoveCountFromCart(cartProduct: CartProduct)

        fun onRemoveFromCart(cartProduct: CartProduct)
    }

    /**
     * Read inside each click lambda when the tap happens, not captured at bind time.
     */
    var onCartActionListener: OnCartActionListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartProductViewHolder {
        return CartProductViewHolder(parent)
    }

    inner class CartProductViewHolder(
        parent: ViewGroup
    ) : BaseRecyclerViewHolder<CartProduct>(parent, R.layout.item_cart_product) {
        val removeImageView = itemView.findViewById<ImageView>(R.id.image_view_remove)
        val plusImageView = itemView.findViewById<ImageView>(R.id.image_view_plus)
        val minusImageView = itemView.findViewById<ImageView>(R.id.image_view_minus)
        val deleteImageView = itemView.findViewById<ImageView>(R.id.image_view_delete)

        val imageView = itemView.findViewById<ImageView>(R.id.image_view)
        val nameTextView = itemView.findViewById<TextView>(R.id.text_view_name)
        val countTextView = itemView.findViewById<TextView>(R.id.text_view_count)
        val priceTextView = itemView.findViewById<TextView>(R.id.text_view_price)
        val saleTextView = itemView.findViewById<TextView>(R.id.text_view_sale)
        val measureTextView = itemView.findViewById<TextView>(R.id.text_view_measure)
        val starImageView1 = itemView.findViewById<ImageView>(R.id.image_view_star_1)
        val starImageView2 = itemView.findViewById<ImageView>(R.id.image_view_star_2)
        val starImageView3 = itemView.findViewById<ImageView>(R.id.image_view_star_3)
        val starImageView4 = itemView.findViewById<ImageView>(R.id.image_view_star_4)
        val starImageView5 = itemView.findViewById<ImageView>(R.id.image_view_star_5)
        val oldPriceTextView = itemView.findViewById<TextView>(R.id.text_view_old_price)
        val oldRelativeLayout = itemView.findViewById<RelativeLayout>(R.id.relative_layout_old)

        override fun bind(elem: CartProduct) {
            priceTextView.text =
                itemView.resources.getString(R.string.amount_template).format(elem.priceWithSale.amountStyle)
            // For example, a measureName of "kg" shows as "/kg" after the price.
            measureTextView.text = "/${elem.measureName}"
            nameTextView.text = elem.name
            countTextView.text = elem.quantityNormal

            Glide.with(itemView.context)
                .load(elem.resizePhoto)
                .into(imageView)

            if (elem.hasSale) {
                // When hasSale is true, sale and its percent must both be non-null, or the !!
                // operators throw during binding.
                saleTextView.text = "${elem.sale!!.percent!!.toIntOrDouble}%"
                saleTextView.visibility = View.VISIBLE
                oldRelativeLayout.visibility = View.VISIBLE
                oldPriceTextView.text =
                    itemView.resources.getString(R.string.amount_template).format(
                        elem.price.amountStyle
                    )

            } else {
                // INVISIBLE keeps the badge's space in the layout, while GONE collapses the whole
                // old-price block.
                saleTextView.visibility = View.INVISIBLE
                oldRelativeLayout.visibility = View.GONE
            }

            // Star n turns yellow when rating is at least n; for example, a rating of 3 colors
            // stars 1 to 3 yellow and leaves stars 4 and 5 gray.
            starImageView1.setColorFilter(itemView.context.resources.getColor(
                if (elem.rating >= 1) {
                    R.color.colorYellow
                } else {
                    R.color.colorGray
                }
            ))

            starImageView2.setColorFilter(itemView.context.resources.getColor(
                if (elem.rating >= 2) {
                    R.color.colorYellow
                } else {
                    R.color.colorGray
                }
            ))

            starImageView3.setColorFilter(itemView.context.resources.getColor(
                if (elem.rating >= 3) {
                    R.color.colorYellow
                } else {
                    R.color.colorGray
                }
            ))

            starImageView4.setColorFilter(itemView.context.resources.getColor(
                if (elem.rating >= 4) {
                    R.color.colorYellow
                } else {
                    R.color.colorGray
                }
            ))

            starImageView5.setColorFilter(itemView.context.resources.getColor(
                if (elem.rating >= 5) {
                    R.color.colorYellow
                } else {
                    R.color.colorGray
                }
            ))

            // At one unit, the lowest count, minus is hidden and delete takes its place, so the
            // count cannot be stepped below one unit.
            if (elem.quantity == elem.unit) {
                minusImageView.visibility = View.INVISIBLE
                deleteImageView.visibility = View.VISIBLE
            } else {
                minusImageView.visibility = View.VISIBLE
                deleteImageView.visibility = View.INVISIBLE
            }

            // setOnClickListener keeps only the last listener set, so the handlers assigned
            // further down replace these four and are the ones that run.
            removeImageView.setOnClickListener {
                onCartActionListener?.onRemoveFromCart(elem)
            }

            plusImageView.setOnClickListener {
                onCartActionListener?.onAddCountToCart(elem)
            }

            minusImageView.setOnClickListener {
                onCartActionListener?.onRemoveCountFromCart(elem)
            }

            deleteImageView.setOnClickListener {
                onCartActionListener?.onRemoveFromCart(elem)
            }

            // Starts from the shown text, not elem.quantity, so repeated taps add up before any
            // rebind; for example, a shown "2" with unit 0.5 becomes 2.5. Text that does not parse
            // counts as 0.0.
            plusImageView.setOnClickListener {
                val count =
                    countTextView.text.toString().toDoubleOrNull() ?: 0.0
                val countDecimal = count.bigDecimal.add(elem.unit)

                countTextView.text = countDecimal.toDouble().toIntOrDouble

                // Comparing as doubles ignores decimal scale, so 1.0 and 1.00 count as equal.
                if (countDecimal.toDouble() == elem.unit.toDouble()) {
                    minusImageView.visibility = View.INVISIBLE
                    deleteImageView.visibility = View.VISIBLE
                } else {
                    minusImageView.visibility = View.VISIBLE
                    deleteImageView.visibility = View.INVISIBLE
                }
                // elem still holds the old quantity, so the receiver must apply the one-unit step
                // itself.
                onCartActionListener?.onAddCountToCart(elem)
            }

            // For example, a shown "1.5" with unit 0.5 becomes 1.0, which equals the unit, so
            // minus hides and delete appears.
            minusImageView.setOnClickListener {
                val count =
                    countTextView.text.toString().toDoubleOrNull() ?: 0.0
                val countDecimal = count.bigDecimal.subtract(elem.unit)

                countTextView.text = countDecimal.toDouble().toIntOrDouble

                if (countDecimal.toDouble() == elem.unit.toDouble()) {
                    minusImageView.visibility = View.INVISIBLE
                    deleteImageView.visibility = View.VISIBLE
                } else {
                    minusImageView.visibility = View.VISIBLE
                    deleteImageView.visibility = View.INVISIBLE
                }

                onCartActionListener?.onRemoveCountFromCart(elem)
            }

            // Delete and remove both end in onRemoveFromCart, so both drop the whole product
            // rather than one unit.
            deleteImageView.setOnClickListener {
                onCartActionListener?.onRemoveFromCart(elem)
            }

            removeImageView.setOnClickListener {
                onCartActionListener?.onRemoveFromCart(elem)
            }
        }
    }
}
