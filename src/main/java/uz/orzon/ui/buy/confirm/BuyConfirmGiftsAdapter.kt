/*
 * Shows gift products in a horizontal list, each row with its name and preview image, and draws a
 * border on the product whose id equals selectedProductId. The adapter puts its own horizontal
 * layout manager on the RecyclerView when it is constructed.
 */
package uz.orzon.ui.buy.confirm

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import uz.orzon.R
import uz.orzon.databinding.ItemGiftProductBinding
import uz.orzon.models.product.Product
import uz.simple.base.ui.recyclerview.BaseRecyclerViewAdapter
import uz.simple.base.ui.recyclerview.BaseRecyclerViewHolder

class BuyConfirmGiftsAdapter(recyclerView: RecyclerView) :
    BaseRecyclerViewAdapter<Product, BuyConfirmGiftsAdapter.ProductViewHolder>(recyclerView) {

    /**
     * Plain property with no setter, so changing it redraws nothing by itself; rows reflect it
     * only when they are bound again.
     */
    var selectedProductId: String? = null

    init {
        val manager = LinearLayoutManager(recyclerView.context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView.layoutManager = manager
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(parent)
    }

    inner class ProductViewHolder(parent: ViewGroup) :
        BaseRecyclerViewHolder<Product>(parent, R.layout.item_gift_product) {

        val binding: ItemGiftProductBinding = ItemGiftProductBinding.bind(itemView)

        override fun bind(elem: Product) {
            binding.textView.text = elem.normalName

            Glide.with(itemView.context).load(elem.previewPicture).into(binding.imageView)

            // Unselected rows use GONE rather than INVISIBLE, and a null selection matches no
            // product.
            binding.borderView.visibility = if (elem.id == selectedProductId) View.VISIBLE else View.GONE
        }

    }

}
