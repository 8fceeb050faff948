/*
 * Renders Product items as rows of a search result list, each showing name, price per measure,
 * photo, availability, sale badge with old price, a five-star rating, a favourite toggle and cart
 * controls. SearchViewHolder.bind sets the visibility and content of every view on each call, so a
 * recycled row does not keep the previous product's state. Taps are forwarded to two optional
 * listeners on the adapter, one for favourites and one for cart quantities; while a listener is
 * null, its taps do nothing.
 */
package uz.orzon.ui.product.search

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
import uz.orzon.extensions.toIntOrDouble
import uz.orzon.models.product.Product
import uz.orzon.util.listeners.OnCartListener
import uz.simple.base.ui.recyclerview.BaseRecyclerViewAdapter
import uz.simple.base.ui.recyclerview.BaseRecyclerViewHolder

/**
 * Covers Resources.getColor(int), called without a theme in bind.
 */
@Suppress("DEPRECATION")

class SearchListAdapter(recyclerView: RecyclerView) : BaseRecyclerViewAdapter<Product, SearchListAdapter.SearchViewHolder>(recyclerView) {

    /**
     * Click lambdas read this property when the tap happens, not when the row is bound, so a
     * listener set after binding still receives the tap.
     */
    var onCartListener: OnCartListener? = null
    var productActionListener: ProductActionListener? = null

    interface ProductActionListener {

        fun onAddToCart(product: Product)

        fun onAddToFavourite(product: Product)

        fun onRemoveFromFavourite(product: Product)

    }

    /**
     * viewType is ignored, so every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder = SearchViewHolder(parent)

    /**
     * Inner so its click lambdas can reach the adapter's listener properties; the view lookups
     * below run once per holder, not once per bind.
     */
    inner class SearchViewHolder(parent: ViewGroup) : BaseRecyclerViewHolder<Product>(parent, R.layout.item_recyclerview_search) {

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

        // The price view first gets the full price; when hasSale is true it is overwritten with
        // the sale price and the full price moves to the old-price view.
        override fun bind(elem: Product) {
            titleTextView.text = elem.normalName
            measureTextView.text = "/" + elem.measureName
            priceTextView.text = String.format(itemView.resources.getString(R.string.amount_template), elem.price.amountStyle)
            Glide.with(itemView.context).load(elem.resizePhoto).into(imageView)
            // An unavailable product hides the whole cart area, so neither the cart icon nor the
            // stepper can be tapped.
            if(!elem.available) {
                cartRelativeLayout.visibility = View.GONE
                noAvailableTextView.visibility = View.VISIBLE
            }else {
                cartRelativeLayout.visibility = View.VISIBLE
                noAvailableTextView.visibility = View.GONE
            }
            if(elem.hasSale) {
                // The double-bang requires sale and sale.percent to be non-null whenever hasSale
                // is true; otherwise bind throws.
                saleTextView.text = "${elem.sale!!.percent!!.toIntOrDouble}%"
                saleTextView.visibility = View.VISIBLE
                oldRelativeLayout.visibility = View.VISIBLE
                oldPriceTextView.text = String.format(itemView.resources.getString(R.string.amount_template), elem.price.amountStyle)
                priceTextView.text = String.format(itemView.resources.getString(R.string.amount_template), elem.sale?.price?.amountStyle)
            }else {
                // INVISIBLE keeps the badge's space in the layout, while the old-price row is
                // removed with GONE.
                saleTextView.visibility = View.INVISIBLE
                oldRelativeLayout.visibility = View.GONE
            }
            // Star n turns yellow when rating >= n; for example a rating of 3 colours stars one to
            // three yellow and leaves four and five gray, and a rating of 0 leaves all five gray.
            starImageView1.setColorFilter(itemView.context.resources.getColor(if(elem.rating >= 1) R.color.colorYellow else R.color.colorGray))
            starImageView2.setColorFilter(itemView.context.resources.getColor(if(elem.rating >= 2) R.color.colorYellow else R.color.colorGray))
            starImageView3.setColorFilter(itemView.context.resources.getColor(if(elem.rating >= 3) R.color.colorYellow else R.color.colorGray))
            starImageView4.setColorFilter(itemView.context.resources.getColor(if(elem.rating >= 4) R.color.colorYellow else R.color.colorGray))
            starImageView5.setColorFilter(itemView.context.resources.getColor(if(elem.rating >= 5) R.color.colorYellow else R.color.colorGray))

            if(elem.isFavourite()) {
                favouriteImageView.setColorFilter(itemView.context.resources.getColor(R.color.colorRed))
                favouriteImageView.setImageResource(R.drawable.icon_favourite_full)
            }else {
                // The unselected heart uses a literal colour instead of a colour resource.
                favouriteImageView.setColorFilter(Color.parseColor("#D0D1D2"))
                favouriteImageView.setImageResource(R.drawable.icon_favourite)
            }
            //Слушатель на избранного
            favouriteImageView.setOnClickListener {
                // isFavourite is checked again at tap time on the same elem, so the call matches
                // whatever that object reports then.
                if(elem.isFavourite())productActionListener?.onRemoveFromFavourite(elem)
                else productActionListener?.onAddToFavourite(elem)
            }

            cartImageView.setOnClickListener {
                productActionListener?.onAddToCart(elem)
            }

            // In the cart, the quantity stepper replaces the cart icon; INVISIBLE keeps the icon's
            // space, so the row does not shift between the two states.
            if(elem.isInCart()) {
                cartLinearLayout.visibility = View.VISIBLE
                cartImageView.visibility = View.INVISIBLE
                countTextView.text = elem.quantityInCartString
            }else {
                // Outside the cart, the count shows one unit step.
                countTextView.text = elem.unit.toDouble().toIntOrDouble
                cartLinearLayout.visibility = View.INVISIBLE
                cartImageView.visibility = View.VISIBLE
            }


            plusImageView.setOnClickListener {
                // Plus and minus both change the quantity by elem.unit, so unit is the step size:
                // with unit 5, each tap adds or removes 5.
                onCartListener?.onCartAdd(elem, elem.unit.toDouble())
            }

            minusImageView.setOnClickListener {
                onCartListener?.onCartRemoveQuantity(elem, elem.unit.toDouble())
            }

            // A view holds a single click listener, so this one is what the cart icon keeps: a tap
            // adds one unit step through onCartListener.
            cartImageView.setOnClickListener {
                onCartListener?.onCartAdd(elem, elem.unit.toDouble())
            }

            // Removes the product from the cart whatever its current quantity.
            deleteImageView.setOnClickListener {
                onCartListener?.onCartRemove(elem)
            }
        }
    }

}
