/*
 * Shows one product per row of a RecyclerView list: its name, sale price, photo, availability,
 * sale badge, five-star rating, favourite heart and a cart quantity stepper. The adapter only
 * creates holders; each bind call fills the views and sets new click listeners for the product in
 * that row. Favourite taps go to productActionListener, and stepper taps go to onCartListener. The
 * stepper keeps its running count only in countTextView's text, which each tap reads back, so the
 * shown number is the working state until the next bind.
 */
package uz.orzon.ui.product.list

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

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

/**
 * Rows come from BaseRecyclerViewAdapter, and every row uses the same view type, so a single
 * holder class serves the whole list.
 */
class ProductListAdapter(recyclerView: RecyclerView) : BaseRecyclerViewAdapter<Product, ProductListAdapter.ProductViewHolder>(recyclerView) {

    /**
     * Lets the screen act on favourite and cart taps; the adapter itself changes neither
     * favourites nor the cart.
     */
    interface ProductActionListener {
        fun onAddToFavourite(product: Product)
        fun onRemoveFromFavourite(product: Product)
        fun onAddToCart(product: Product)
    }

    /**
     * Gets every stepper change (add, add one unit, remove one unit, delete) after the row's views
     * are updated; while null, taps still change the row but are not reported.
     */
    var onCartListener: OnCartListener? = null
    /**
     * Receives the favourite taps; while null, those taps do nothing.
     */
    var productActionListener: ProductActionListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(parent)
    }

    /**
     * Looks up each child view once, when the holder is made, so bind does no findViewById work
     * when rows are reused.
     */
    inner class ProductViewHolder(parent: ViewGroup) : BaseRecyclerViewHolder<Product>(parent, R.layout.item_recyclerview_search) {

        val imageView: ImageView = itemView.findViewById(R.id.image_view)
        val favouriteImageView: ImageView = itemView.findViewById(R.id.image_view_favourite)
        val titleTextView: TextView = itemView.findViewById(R.id.text_view_title)
        val priceTextView: TextView = itemView.findViewById(R.id.text_view_price)
        val measureTextView: TextView = itemView.findViewById(R.id.text_view_measure)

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

        val oldPriceTextView: TextView = itemView.findViewById(R.id.text_view_old_price)
        val oldRelativeLayout: RelativeLayout = itemView.findViewById(R.id.relative_layout_old)

        /**
         * Every view and listener is set in both branches of each case, because a reused holder
         * still shows whatever the last product bound to it left behind.
         */
        override fun bind(elem: Product) {
            titleTextView.text = elem.normalName
            measureTextView.text = "/${elem.measureName}"
            // The main price is the price after any sale; the full price shows struck through only
            // when there is a sale.
            priceTextView.text = itemView.resources.getString(R.string.amount_template).format(elem.priceWithSale.amountStyle)

            Glide.with(itemView.context)
                .load(elem.resizePhoto)
                .into(imageView)

            // An unavailable product hides the whole cart area and shows the not-available label
            // instead.
            if (!elem.available) {
                cartRelativeLayout.visibility = View.GONE
                noAvailableTextView.visibility = View.VISIBLE
            } else {
                cartRelativeLayout.visibility = View.VISIBLE
                noAvailableTextView.visibility = View.GONE
            }

            if (elem.hasSale) {
                // hasSale being true is taken to mean sale and its percent are both non-null; if
                // either is null, this line throws.
                saleTextView.text = "${elem.sale!!.percent!!.toIntOrDouble}%"
                saleTextView.visibility = View.VISIBLE

                oldRelativeLayout.visibility = View.VISIBLE
                oldPriceTextView.text = itemView.resources.getString(R.string.amount_template).format(elem.price.amountStyle)
            } else {
                // INVISIBLE keeps the badge's space in the layout, while GONE removes the
                // old-price block completely.
                saleTextView.visibility = View.INVISIBLE
                oldRelativeLayout.visibility = View.GONE
            }

            // Star n is yellow when rating is at least n, so a rating of 3 colours stars one to
            // three yellow and four and five gray.
            starImageView1.setColorFilter(itemView.context.resources.getColor(if (elem.rating >= 1) R.color.colorYellow else R.color.colorGray))
            starImageView2.setColorFilter(itemView.context.resources.getColor(if (elem.rating >= 2) R.color.colorYellow else R.color.colorGray))
            starImageView3.setColorFilter(itemView.context.resources.getColor(if (elem.rating >= 3) R.color.colorYellow else R.color.colorGray))
            starImageView4.setColorFilter(itemView.context.resources.getColor(if (elem.rating >= 4) R.color.colorYellow else R.color.colorGray))
            starImageView5.setColorFilter(itemView.context.resources.getColor(if (elem.rating >= 5) R.color.colorYellow else R.color.colorGray))

            if (elem.isFavourite()) {
                favouriteImageView.setColorFilter(itemView.context.resources.getColor(R.color.colorRed))
                favouriteImageView.setImageResource(R.drawable.icon_favourite_full)
            } else {
                favouriteImageView.setColorFilter(Color.parseColor("#D0D1D2"))
                favouriteImageView.setImageResource(R.drawable.icon_favourite)
            }

            // isFavourite is checked at tap time, so the tap sends the opposite of the current
            // state to the listener.
            favouriteImageView.setOnClickListener {
                if (elem.isFavourite()) {
                    productActionListener?.onRemoveFromFavourite(elem)
                } else {
                    productActionListener?.onAddToFavourite(elem)
                }
            }

            cartImageView.setOnClickListener {
                productActionListener?.onAddToCart(elem)
            }

            // An item in the cart shows the stepper with its cart quantity; otherwise the cart
            // icon shows and the count is set ahead of time to one unit.
            if (elem.isInCart()) {
                cartLinearLayout.visibility = View.VISIBLE
                cartImageView.visibility = View.INVISIBLE

                countTextView.text = elem.quantityInCartString
            } else {
                countTextView.text = elem.unit.toDouble().toIntOrDouble
                cartLinearLayout.visibility = View.INVISIBLE
                cartImageView.visibility = View.VISIBLE
            }

            // At exactly one unit, delete takes the place of minus, because one more step down
            // would empty the item.
            if (elem.quantityInCartString == elem.unit.toString()) {
                minusImageView.visibility = View.INVISIBLE
                deleteImageView.visibility = View.VISIBLE
            } else {
                minusImageView.visibility = View.VISIBLE
                deleteImageView.visibility = View.INVISIBLE
            }

            plusImageView.setOnClickListener {
                // The count comes from the shown text, and text that cannot be parsed counts as
                // zero; BigDecimal addition keeps steps such as 0.1 + 0.2 from giving
                // floating-point leftovers.
                val quantity = countTextView.text.toString().toDoubleOrNull()?.bigDecimal ?: 0.0.bigDecimal
                // With count 1.5 and unit 0.5, result is 2.0.
                val result = quantity.add(elem.unit).toDouble()

                cartLinearLayout.visibility = View.VISIBLE
                cartImageView.visibility = View.INVISIBLE

                countTextView.text = result.toIntOrDouble

                // Only a count of exactly one unit shows delete instead of minus.
                if (result == elem.unit.toDouble()) {
                    minusImageView.visibility = View.INVISIBLE
                    deleteImageView.visibility = View.VISIBLE
                } else {
                    minusImageView.visibility = View.VISIBLE
                    deleteImageView.visibility = View.INVISIBLE
                }

                onCartListener?.onCartAdd(elem)
            }

            // Takes one unit off the shown count. If the result is zero or below, the stepper is
            // hidden and the cart icon comes back, but the text keeps its old value.
            minusImageView.setOnClickListener {
                val quantity = countTextView.text.toString().toDoubleOrNull()?.bigDecimal ?: 0.0.bigDecimal
                val result = quantity.subtract(elem.unit).toDouble()

                if (result > 0) {
                    cartLinearLayout.visibility = View.VISIBLE
                    cartImageView.visibility = View.INVISIBLE

                    countTextView.text = result.toIntOrDouble
                } else {
                    cartLinearLayout.visibility = View.INVISIBLE
                    cartImageView.visibility = View.VISIBLE
                }

                // This uses the same rule as plus: when the count drops back to one unit, delete
                // replaces minus.
                if (result == elem.unit.toDouble()) {
                    minusImageView.visibility = View.INVISIBLE
                    deleteImageView.visibility = View.VISIBLE
                } else {
                    minusImageView.visibility = View.VISIBLE
                    deleteImageView.visibility = View.INVISIBLE
                }

                onCartListener?.onCartRemoveQuantity(elem)
            }

            // The first add from the cart icon always shows one unit, the smallest amount,
            // whatever the text showed before.
            cartImageView.setOnClickListener {
                val text = elem.unit.toDouble().toIntOrDouble
                cartLinearLayout.visibility = View.VISIBLE
                cartImageView.visibility = View.INVISIBLE

                countTextView.text = text
                // One unit is the smallest amount, so delete takes minus's place.
                minusImageView.visibility = View.INVISIBLE
                deleteImageView.visibility = View.VISIBLE

                onCartListener?.onCartAdd(elem)
            }

            // Delete only changes which views are visible and leaves the count text as it was; the
            // cart removal itself is left to the listener.
            deleteImageView.setOnClickListener {
                cartLinearLayout.visibility = View.INVISIBLE
                cartImageView.visibility = View.VISIBLE

                onCartListener?.onCartRemove(elem)
            }
        }

    }

}
