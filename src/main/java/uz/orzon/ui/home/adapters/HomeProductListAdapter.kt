/*
 * Shows a horizontally scrolling row of product cards, each with name, discounted price per
 * measure, photo, availability, discount badge, five-star rating and an inline cart counter. The
 * adapter installs a horizontal LinearLayoutManager on the RecyclerView it is given, and each
 * ProductViewHolder binds one Product and wires the cart buttons. A cart click first updates the
 * counter, the plus, minus and delete buttons and the cart icon on screen, then reports the
 * product through the optional onCartListener. The handlers read the current amount from the
 * counter text, not from the Product.
 */
package uz.orzon.ui.home.adapters

import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.BounceInterpolator
import android.view.animation.DecelerateInterpolator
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

class HomeProductListAdapter(recyclerView: RecyclerView) : BaseRecyclerViewAdapter<Product, HomeProductListAdapter.ProductViewHolder>(recyclerView) {
    init {
        // Items are laid out left to right (not reversed), replacing any layout manager already
        // set on the RecyclerView.
        val llm = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = llm
    }

    /**
     * May stay null; cart clicks then still change the card's views but report nothing.
     */
    var onCartListener: OnCartListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(parent)
    }

    /**
     * Declared inner so its click handlers can reach the adapter's onCartListener.
     */
    inner class ProductViewHolder(parent: ViewGroup) : BaseRecyclerViewHolder<Product>(parent, R.layout.item_product) {

        val nameTextView: TextView = itemView.findViewById(R.id.text_view_name)
        val priceTextView: TextView = itemView.findViewById(R.id.text_view_price)
        val measureTextView: TextView = itemView.findViewById(R.id.text_view_measure)
        val imageView: ImageView = itemView.findViewById(R.id.image_view)

        val cartRelativeLayout: RelativeLayout = itemView.findViewById(R.id.relative_layout_cart)
        val cartLinearLayout: LinearLayout = itemView.findViewById(R.id.linear_layout_cart)
        val cartImageView: ImageView = itemView.findViewById(R.id.image_view_cart)
        val plusImageView: ImageView = itemView.findViewById(R.id.image_view_plus)
        val minusImageView: ImageView = itemView.findViewById(R.id.image_view_minus)
        val deleteImageView: ImageView = itemView.findViewById(R.id.image_view_delete)
        val countTextView: TextView = itemView.findViewById(R.id.text_view_count)

        val saleTextView: TextView = itemView.findViewById(R.id.text_view_sale)
        val starImageView1: ImageView = itemView.findViewById(R.id.image_view_star_1)
        val starImageView2: ImageView = itemView.findViewById(R.id.image_view_star_2)
        val starImageView3: ImageView = itemView.findViewById(R.id.image_view_star_3)
        val starImageView4: ImageView = itemView.findViewById(R.id.image_view_star_4)
        val starImageView5: ImageView = itemView.findViewById(R.id.image_view_star_5)
        val noAvailableTextView: TextView = itemView.findViewById(R.id.text_view_no_available)

        val oldRelativeLayout: RelativeLayout = itemView.findViewById(R.id.relative_layout_old)
        val oldTextView: TextView = itemView.findViewById(R.id.text_view_old_price)

        override fun bind(elem: Product) {
            nameTextView.text = elem.normalName
            // The measure name is shown with a leading slash so it reads as a per-unit suffix
            // after the price.
            measureTextView.text = "/${elem.measureName}"
            // The main price is priceWithSale, not price; the undiscounted price appears
            // separately only when the product has a sale.
            priceTextView.text = String.format(itemView.resources.getString(R.string.amount_template),
                elem.priceWithSale.amountStyle)
            Glide
                .with(itemView.context)
                .load(elem.resizePhoto)
                .into(imageView)

            // An unavailable product loses its whole cart area (GONE, so it takes no space) and
            // shows the notice instead.
            if (!elem.available) {
                cartRelativeLayout.visibility = View.GONE
                noAvailableTextView.visibility = View.VISIBLE
            } else {
                cartRelativeLayout.visibility = View.VISIBLE
                noAvailableTextView.visibility = View.GONE
            }

            // A product already in the cart opens with the counter visible and the cart icon
            // hidden, but still occupying its space.
            if (elem.isInCart()) {
                cartLinearLayout.visibility = View.VISIBLE
                cartImageView.visibility = View.INVISIBLE

                countTextView.text = elem.quantityInCartString
            } else {
                // A product not in the cart gets a counter pre-filled with its unit even though
                // the counter stays hidden.
                countTextView.text = elem.unit.toDouble().toIntOrDouble

                cartLinearLayout.visibility = View.INVISIBLE
                cartImageView.visibility = View.VISIBLE
            }

            // Compares the text forms of the cart quantity and the unit; when they match, minus is
            // swapped for delete, so going below one unit removes the item instead.
            if (elem.quantityInCartString == elem.unit.toString()) {
                minusImageView.visibility = View.INVISIBLE
                deleteImageView.visibility = View.VISIBLE
            } else {
                minusImageView.visibility = View.VISIBLE
                deleteImageView.visibility = View.INVISIBLE
            }

            if (elem.hasSale) {
                // hasSale is expected to mean sale and its percent are both set; either being null
                // throws here. A percent of 15.0 shows as "15%" if toIntOrDouble drops the zero
                // fraction.
                saleTextView.text = elem.sale!!.percent!!.toIntOrDouble + "%"
                saleTextView.visibility = View.VISIBLE
                // The undiscounted price goes into the old-price row, using the same amount
                // template as the main price.
                oldTextView.text = itemView.resources.getString(R.string.amount_template)
                    .format(elem.price.amountStyle)

                oldRelativeLayout.visibility = View.VISIBLE
            } else {
                saleTextView.visibility = View.INVISIBLE
                oldRelativeLayout.visibility = View.INVISIBLE
            }
            // Star n turns yellow when rating is at least n, otherwise gray; for example, a rating
            // of 3 colors stars 1 to 3 yellow and stars 4 and 5 gray.
            starImageView1.setColorFilter(
                itemView.context.resources.getColor(
                    if (elem.rating >= 1) R.color.colorYellow else R.color.colorGray))
            starImageView2.setColorFilter(
                itemView.context.resources.getColor(
                    if (elem.rating >= 2) R.color.colorYellow else R.color.colorGray))
            starImageView3.setColorFilter(
                itemView.context.resources.getColor(
                    if (elem.rating >= 3) R.color.colorYellow else R.color.colorGray))
            starImageView4.setColorFilter(
                itemView.context.resources.getColor(
                    if (elem.rating >= 4) R.color.colorYellow else R.color.colorGray))
            starImageView5.setColorFilter(
                itemView.context.resources.getColor(
                    if (elem.rating >= 5) R.color.colorYellow else R.color.colorGray))

            // cart
            plusImageView.setOnClickListener {
                // The count comes from the counter text, so it reflects earlier clicks on this
                // card; text that does not parse as a number counts as 0.
                val count =
                    (countTextView.text.toString().toDoubleOrNull() ?: 0.0).bigDecimal
                // Adding through BigDecimal keeps the step exact, so "2" becomes 3.0 and is shown
                // again through toIntOrDouble.
                val result = count.add(1.0.bigDecimal).toDouble()
                cartLinearLayout.visibility = View.VISIBLE
                cartImageView.visibility = View.INVISIBLE

                countTextView.text = result.toIntOrDouble

                // After the step, delete replaces minus only when the new count equals exactly one
                // unit.
                if (result == elem.unit.toDouble()) {
                    minusImageView.visibility = View.INVISIBLE
                    deleteImageView.visibility = View.VISIBLE
                } else {
                    minusImageView.visibility = View.VISIBLE
                    deleteImageView.visibility = View.INVISIBLE
                }

                // The listener is told after the views have changed, so the card does not wait for
                // the cart to update.
                onCartListener?.onCartAdd(elem)
            }
            minusImageView.setOnClickListener {
                val count =
                    (countTextView.text.toString().toDoubleOrNull() ?: 0.0).bigDecimal
                // One is subtracted from the displayed count, again through BigDecimal.
                val result = count.subtract(1.0.bigDecimal).toDouble()

                // When the result is 0 or less, the counter is hidden and the cart icon comes
                // back, but the counter text keeps its old value.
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

                // A decrement is reported even when it emptied the counter, through
                // onCartRemoveQuantity rather than onCartRemove.
                onCartListener?.onCartRemoveQuantity(elem)
            }
            cartImageView.setOnClickListener {
                // The cart icon always starts the counter at 1, whatever the product's unit is.
                val quantity = 1.0.toIntOrDouble
                cartLinearLayout.visibility = View.VISIBLE
                cartImageView.visibility = View.INVISIBLE
                countTextView.text = quantity

                onCartListener?.onCartAdd(elem)
            }
            // Delete hides the counter and brings back the cart icon without resetting the counter
            // text, then reports a full removal.
            deleteImageView.setOnClickListener {
                cartLinearLayout.visibility = View.INVISIBLE
                cartImageView.visibility = View.VISIBLE

                onCartListener?.onCartRemove(elem)
            }
        }

        /**
         * Fades the counter in over 200 ms with a bounce; fillAfter keeps the final opacity once
         * the animation is done, and the end callback makes the layout VISIBLE in case it was
         * hidden.
         */
        fun showCartLinearLayout() {
            val animation: Animation = AlphaAnimation(0f, 1f)
            animation.interpolator = BounceInterpolator()
            animation.duration = 200
            animation.fillAfter = true
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {}
                override fun onAnimationRepeat(p0: Animation?) {}
                override fun onAnimationEnd(p0: Animation?) {
                    cartLinearLayout.visibility = View.VISIBLE
                }
            })
            cartLinearLayout.startAnimation(animation)
        }

        /**
         * Fades the cart icon out over 200 ms, then sets it to GONE so it no longer takes space;
         * fillAfter holds it at zero opacity until then.
         */
        fun hideCartImageView() {
            val animation: Animation = AlphaAnimation(1f, 0f)
            animation.interpolator = DecelerateInterpolator()
            animation.duration = 200
            animation.fillAfter = true
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {}
                override fun onAnimationRepeat(p0: Animation?) {}
                override fun onAnimationEnd(p0: Animation?) {
                    cartImageView.visibility = View.GONE
                }
            })
            cartImageView.startAnimation(animation)
        }
    }
}
