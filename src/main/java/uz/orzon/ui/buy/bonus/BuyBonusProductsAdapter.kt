/*
 * RecyclerView adapter that shows each CartProduct as a row with its photo, name and formatted
 * price.
 */
package uz.orzon.ui.buy.bonus

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import uz.orzon.R
import uz.orzon.extensions.amountStyle
import uz.orzon.models.cart.CartProduct
import uz.simple.base.ui.recyclerview.BaseRecyclerViewAdapter
import uz.simple.base.ui.recyclerview.BaseRecyclerViewHolder

class BuyBonusProductsAdapter(recyclerView: RecyclerView) : BaseRecyclerViewAdapter<CartProduct, BuyBonusProductsAdapter.CartProductViewHolder>(recyclerView) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartProductViewHolder {
        // Each new holder inflates item_buy_confirm_product through the base holder constructor.
        return CartProductViewHolder(parent)
    }

    inner class CartProductViewHolder(parent: ViewGroup) : BaseRecyclerViewHolder<CartProduct>(parent, R.layout.item_buy_confirm_product) {

        val imageView: ImageView
        val nameTextView: TextView
        val priceTextView: TextView

        init {
            // Child views are looked up once per holder and reused on every later bind.
            imageView = itemView.findViewById(R.id.image_view)
            nameTextView = itemView.findViewById(R.id.text_view_name)
            priceTextView = itemView.findViewById(R.id.text_view_price)
        }

        override fun bind(elem: CartProduct) {
            // The price is formatted with the amountStyle extension, the same one the activity
            // uses for the bonus balance.
            priceTextView.text = elem.price.amountStyle
            nameTextView.text = elem.name
            // Glide loads the resized photo into the reused ImageView; starting a new load on the
            // same target replaces the request from the row's previous item.
            Glide.with(itemView.context)
                    .load(elem.resizePhoto)
                    .into(imageView)
        }

    }


}
