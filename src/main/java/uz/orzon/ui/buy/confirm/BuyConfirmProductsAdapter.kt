/*
 * Fills the rows of a product list with cart products: each row shows the photo, name, discounted
 * price and quantity, plus a discount badge and the pre-sale price when the product has a sale.
 * Each holder inflates item_buy_confirm_product and looks up its views once, when it is built, and
 * bind then fills those views for one CartProduct.
 */
package uz.orzon.ui.buy.confirm

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import uz.orzon.R
import uz.orzon.extensions.amountStyle
import uz.orzon.extensions.toIntOrDouble
import uz.orzon.models.cart.CartProduct
import uz.simple.base.ui.recyclerview.BaseRecyclerViewAdapter
import uz.simple.base.ui.recyclerview.BaseRecyclerViewHolder

class BuyConfirmProductsAdapter(recyclerView: RecyclerView) : BaseRecyclerViewAdapter<CartProduct, BuyConfirmProductsAdapter.CartProductViewHolder>(recyclerView) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartProductViewHolder =
        CartProductViewHolder(parent)

    inner class CartProductViewHolder(parent: ViewGroup) : BaseRecyclerViewHolder<CartProduct>(parent, R.layout.item_buy_confirm_product) {

        val imageView: ImageView = itemView.findViewById(R.id.image_view)
        val nameTextView: TextView = itemView.findViewById(R.id.text_view_name)
        val priceTextView: TextView = itemView.findViewById(R.id.text_view_price)
        val saleTextView: TextView = itemView.findViewById(R.id.text_view_sale)
        val oldPriceTextView: TextView = itemView.findViewById(R.id.text_view_old_price)
        val oldRelativeLayout: RelativeLayout = itemView.findViewById(R.id.relative_layout_old)
        val countTextView: TextView = itemView.findViewById(R.id.text_view_count)

        // Both branches set visibility because holders are reused: a row last bound to a sale item
        // would otherwise keep its badge. For example, quantityNormal 3 shows "x3".
        override fun bind(elem: CartProduct) {
            priceTextView.text = elem.priceWithSale.amountStyle
            nameTextView.text = elem.name
            Glide.with(itemView.context).load(elem.resizePhoto).into(imageView)
            countTextView.text = "x${elem.quantityNormal}"

            if (elem.hasSale) {
                // The two !! assume that hasSale being true means sale and its percent are
                // non-null; if either is null, bind throws NullPointerException.
                saleTextView.text = "${elem.sale!!.percent!!.toIntOrDouble}%"
                saleTextView.visibility = View.VISIBLE
                oldRelativeLayout.visibility = View.VISIBLE
                // The old price is elem.price, formatted into the amount_template string resource.
                oldPriceTextView.text = itemView.resources.getString(R.string.amount_template).format(elem.price.amountStyle)
            } else {
                // INVISIBLE keeps the badge's space in the layout, while GONE removes the whole
                // old-price block.
                saleTextView.visibility = View.INVISIBLE
                oldRelativeLayout.visibility = View.GONE
            }
        }
    }
}
