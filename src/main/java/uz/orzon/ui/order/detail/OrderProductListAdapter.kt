/*
 * Shows an order's products in a RecyclerView. Each row holds a title, a formatted price and a
 * preview image.
 */
package uz.orzon.ui.order.detail

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import uz.orzon.R
import uz.orzon.extensions.amountStyle
import uz.orzon.models.product.Product
import uz.simple.base.ui.recyclerview.BaseRecyclerViewAdapter
import uz.simple.base.ui.recyclerview.BaseRecyclerViewHolder

class OrderProductListAdapter(recyclerView: RecyclerView) : BaseRecyclerViewAdapter<Product, OrderProductListAdapter.ProductViewHolder>(recyclerView) {
    /**
     * The view type is ignored, because every row uses the item_order_product layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder = ProductViewHolder(parent)

    inner class ProductViewHolder(parent: ViewGroup) : BaseRecyclerViewHolder<Product>(parent, R.layout.item_order_product) {
        // The views are looked up once when the holder is created and reused on every bind.
        val imageView: ImageView = itemView.findViewById(R.id.image_view)
        val titleTextView: TextView = itemView.findViewById(R.id.text_view_title)
        val priceTextView: TextView = itemView.findViewById(R.id.text_view_price)

        override fun bind(elem: Product) {
            titleTextView.text = elem.normalName
            // The price is formatted by amountStyle and inserted into the amount_template
            // resource.
            priceTextView.text = String.format(itemView.resources.getString(R.string.amount_template), elem.price.amountStyle)
            // Glide shows a transparent placeholder until previewPicture loads. Because holders
            // are recycled, each new load into imageView replaces the request left over from a
            // previous row.
            Glide.with(itemView.context).load(elem.previewPicture).placeholder(R.color.colorTransparent).into(imageView)
        }
    }
}
