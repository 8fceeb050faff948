/*
 * Shows one row per ProductCount, with name, price, quantity and photo, and passes each plus,
 * minus or delete tap to a listener. The list itself is owned by the caller: the adapter changes
 * no counts except in delete, where it sets the element's quantity to one unit just before it
 * reports the tap. With no listener set, the taps do nothing.
 */
package uz.orzon.ui.recipe.recipe_products

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import uz.orzon.R
import uz.orzon.extensions.amountStyle
import uz.orzon.models.product.ProductCount
import uz.simple.base.ui.recyclerview.BaseRecyclerViewAdapter
import uz.simple.base.ui.recyclerview.BaseRecyclerViewHolder

class RecipeProductListAdapter(
    recyclerView: RecyclerView
) : BaseRecyclerViewAdapter<ProductCount, RecipeProductListAdapter.ProductViewHolder>(recyclerView) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(parent)
    }

    /**
     * Set by the activity. While it is null, every button tap is ignored.
     */
    var onRecipeProductActionListener: OnRecipeProductActionListener? = null

    inner class ProductViewHolder(
        parent: ViewGroup
    ) : BaseRecyclerViewHolder<ProductCount>(parent, R.layout.item_recipe_product) {

        val imageView: ImageView = itemView.findViewById(R.id.image_view)
        val titleTextView: TextView = itemView.findViewById(R.id.text_view_title)
        val priceTextView: TextView = itemView.findViewById(R.id.text_view_price)
        val countTextView: TextView = itemView.findViewById(R.id.text_view_count)
        val plusImageView: ImageView = itemView.findViewById(R.id.image_view_plus)
        val minusImageView: ImageView = itemView.findViewById(R.id.image_view_minus)
        val deleteImageView: ImageView = itemView.findViewById(R.id.image_view_delete)

        /**
         * Listeners are set again on every bind, so each tap refers to the element now bound and
         * not to one from a recycled row.
         */
        override fun bind(elem: ProductCount) {
            titleTextView.text = elem.product.normalName

            val priceStr = itemView.resources.getString(R.string.amount_template)
                .format(elem.product.price.amountStyle)
            priceTextView.text = priceStr

            // BigDecimal keeps its scale, so a quantity of 1.50 is shown as "1.50", not "1.5".
            countTextView.text = elem.quantity.toString()
            Glide.with(itemView.context)
                .load(elem.product.resizePhoto)
                .into(this.imageView)

            plusImageView.setOnClickListener {
                onRecipeProductActionListener?.onAddCount(elem)
            }
            minusImageView.setOnClickListener {
                onRecipeProductActionListener?.onRemoveCount(elem)
            }
            // Delete takes the row down to one unit step, then removes that step, so the row goes.
            deleteImageView.setOnClickListener {
                elem.quantity = elem.product.unit
                onRecipeProductActionListener?.onRemoveCount(elem)
            }
        }
    }

    /**
     * The activity implements this. Both calls pass the element, and the receiver finds the
     * matching list entry by product id.
     */
    interface OnRecipeProductActionListener {
        fun onAddCount(product: ProductCount)
        fun onRemoveCount(product: ProductCount)
    }
}
