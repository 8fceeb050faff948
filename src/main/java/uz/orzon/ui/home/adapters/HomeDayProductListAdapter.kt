/*
 * Binds products into a sideways-scrolling list of cards, each showing name, price after sale,
 * photo, an optional discount badge with the old price, and an in-place cart counter. The adapter
 * puts its own horizontal layout manager on the RecyclerView it is given. Each holder looks up its
 * views once and rebinds them for whatever product it is recycled onto. Cart taps change the
 * counter and the minus/delete icons on the card at once, then hand the product to onCartListener,
 * which owns the real cart change; the card never reads anything back from the listener.
 */
package uz.orzon.ui.home.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import uz.orzon.R
import uz.orzon.extensions.amountStyle
import uz.orzon.extensions.bigDecimal
import uz.orzon.extensions.toIntOrDouble
import uz.orzon.models.product.Product
import uz.orzon.util.listeners.OnCartListener
import uz.simple.base.ui.recyclerview.BaseRecyclerViewAdapter
import uz.simple.base.ui.recyclerview.BaseRecyclerViewHolder

class HomeDayProductListAdapter(recyclerView: RecyclerView) :
    BaseRecyclerViewAdapter<Product, HomeDayProductListAdapter.ProductViewHolder>(recyclerView) {

    /**
     * Optional; when null, cart taps still update the card's counter and icons, but nothing
     * outside the card is told.
     */
    var onCartListener: OnCartListener? = null

    /**
     * Replaces any layout manager already set on the RecyclerView, so the list always scrolls
     * horizontally.
     */
    init {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(parent)
    }

    /**
     * Inner rather than nested, so its click handlers can reach the adapter's onCartListener as it
     * stands at click time.
     */
    inner class ProductViewHolder(parent: ViewGroup) :
        BaseRecyclerViewHolder<Product>(parent, R.layout.item_product_day) {
        lateinit var nameTextView: TextView
        lateinit var priceTextView: TextView
        lateinit var imageView: ImageView
        lateinit var cartLinearLayout: LinearLayout
        lateinit var cartImageView: ImageView
        lateinit var plusImageView: ImageView
        lateinit var minusImageView: ImageView
        lateinit var deleteImageView: ImageView
        lateinit var countTextView: TextView
        lateinit var saleTextView: TextView
        lateinit var oldRelativeLayout: RelativeLayout
        lateinit var oldTextView: TextView

        /**
         * Each lookup runs once per holder; bind only reuses these references.
         */
        init {
            nameTextView = itemView.findViewById(R.id.text_view_name_product_of_day)
            priceTextView = itemView.findViewById(R.id.text_view_price_product_of_day)
            imageView = itemView.findViewById(R.id.image_view_product_of_day)
            cartLinearLayout = itemView.findViewById(R.id.linear_layout_cart_product_of_day)
            cartImageView = itemView.findViewById(R.id.image_view_cart_product_of_day)
            plusImageView = itemView.findViewById(R.id.image_view_plus_product_of_day)
            minusImageView = itemView.findViewById(R.id.image_view_minus_product_of_day)
            deleteImageView = itemView.findViewById(R.id.image_view_delete_product_of_day)
            countTextView = itemView.findViewById(R.id.text_view_count_product_of_day)
            saleTextView = itemView.findViewById(R.id.text_view_sale_product_of_day)
            oldRelativeLayout = itemView.findViewById(R.id.relative_layout_old_product_of_day)
            oldTextView = itemView.findViewById(R.id.text_view_old_price_product_of_day)
        }

        /**
         * Sets visibility in both branches of every check and reassigns all four click listeners,
         * so no state from a previously bound product survives recycling.
         */
        override fun bind(elem: Product) {
            nameTextView.text = elem.normalName
            priceTextView.text =
                String.format(itemView.resources.getString(R.string.amount_template), elem.priceWithSale.amountStyle)
            Glide.with(itemView.context)
                .load(elem.resizePhoto)
                .into(imageView)

            if (elem.hasSale) {
                // Relies on hasSale being true only when sale and its percent are set; otherwise
                // the !! assertions throw.
                saleTextView.text = "${elem.sale!!.percent!!.toIntOrDouble}%"
                saleTextView.visibility = View.VISIBLE
                oldTextView.text =
                    String.format(itemView.resources.getString(R.string.amount_template), elem.price.amountStyle)
                oldRelativeLayout.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the badge and old-price space reserved, so
                // cards with and without a sale stay the same size.
                saleTextView.visibility = View.INVISIBLE
                oldRelativeLayout.visibility = View.INVISIBLE
            }

            // Holders are recycled, so the counter is set from this product's cart line each time.
            if (elem.isInCart()) {
                cartLinearLayout.visibility = View.VISIBLE
                cartImageView.visibility = View.INVISIBLE
                countTextView.text = elem.quantityInCartString
            } else {
                cartLinearLayout.visibility = View.INVISIBLE
                cartImageView.visibility = View.VISIBLE
            }

            // When the cart holds exactly one unit, delete replaces minus. For example, with unit
            // 1 a quantity of 1.0 shows delete, while 3.0 shows minus.
            if (elem.quantityInCart == elem.unit.toDouble()) {
                minusImageView.visibility = View.INVISIBLE
                deleteImageView.visibility = View.VISIBLE
            } else {
                minusImageView.visibility = View.VISIBLE
                deleteImageView.visibility = View.INVISIBLE
            }

            plusImageView.setOnClickListener {
                // Reads the count from the text view rather than from the product, so repeated
                // taps build on what the card shows. Empty or unparseable text counts as 0.0, so a
                // tap then yields 1.
                val count = countTextView.text.toString().toDoubleOrNull() ?: 0.0
                val result = count.bigDecimal.add(1.0.bigDecimal).toDouble()

                cartLinearLayout.visibility = View.VISIBLE
                cartImageView.visibility = View.INVISIBLE
                countTextView.text = result.toIntOrDouble

                // Applies the same minus/delete rule as bind to the new value. With unit 2, going
                // from 1 to 2 swaps minus for delete.
                if (result == elem.unit.toDouble()) {
                    minusImageView.visibility = View.INVISIBLE
                    deleteImageView.visibility = View.VISIBLE
                } else {
                    minusImageView.visibility = View.VISIBLE
                    deleteImageView.visibility = View.INVISIBLE
                }

                onCartListener?.onCartAdd(elem)
            }

            minusImageView.setOnClickListener {
                val count = countTextView.text.toString().toDoubleOrNull() ?: 0.0
                val result = count.bigDecimal.subtract(1.0.bigDecimal).toDouble()

                // At 0 or below, the counter box is hidden and the cart icon comes back; for
                // example, 1 - 1 = 0 hides it.
                if (result > 0) {
                    cartLinearLayout.visibility = View.VISIBLE
                    cartImageView.visibility = View.INVISIBLE
                    countTextView.text = result.toIntOrDouble
                } else {
                    cartLinearLayout.visibility = View.INVISIBLE
                    cartImageView.visibility = View.VISIBLE
                }

                if (result == elem.unit.toDouble()) {
                    minusImageView.visibility = View.INVISIBLE
                    deleteImageView.visibility = View.VISIBLE
                } else {
                    minusImageView.visibility = View.VISIBLE
                    deleteImageView.visibility = View.INVISIBLE
                }

                onCartListener?.onCartRemoveQuantity(elem)
            }

            // First add to the cart always starts the counter at one
            cartImageView.setOnClickListener {
                val result = 1.0
                val resultString = result.toIntOrDouble
                cartLinearLayout.visibility = View.VISIBLE
                cartImageView.visibility = View.INVISIBLE
                countTextView.text = resultString

                // Reports through onCartAdd, the same call the plus button uses, so the listener
                // cannot tell a first add from a later increment.
                onCartListener?.onCartAdd(elem)
            }

            // Hides the counter without changing its text and asks the listener to drop the whole
            // product rather than one unit.
            deleteImageView.setOnClickListener {
                cartLinearLayout.visibility = View.INVISIBLE
                cartImageView.visibility = View.VISIBLE

                onCartListener?.onCartRemove(elem)
            }
        }
    }
}
