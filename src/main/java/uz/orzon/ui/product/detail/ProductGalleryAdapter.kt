/*
 * Shows a horizontal strip of images from a list of strings that Glide loads. When the adapter is
 * constructed, its init block gives the RecyclerView a horizontal LinearLayoutManager, replacing
 * any layout manager set earlier. Each holder loads its string into a single ImageView.
 */
package uz.orzon.ui.product.detail

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import uz.orzon.R
import uz.simple.base.ui.recyclerview.BaseRecyclerViewAdapter
import uz.simple.base.ui.recyclerview.BaseRecyclerViewHolder

class ProductGalleryAdapter(
    recyclerView: RecyclerView
) : BaseRecyclerViewAdapter<String, ProductGalleryAdapter.ProductGalleryViewHolder>(
    recyclerView
) {

    init {
        val manager = LinearLayoutManager(recyclerView.context)
        manager.orientation = LinearLayoutManager.HORIZONTAL

        recyclerView.layoutManager = manager
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductGalleryViewHolder {
        return ProductGalleryViewHolder(parent)
    }

    class ProductGalleryViewHolder(parent: ViewGroup) :
        BaseRecyclerViewHolder<String>(parent, R.layout.item_gallery) {

        val imageView: ImageView = itemView.findViewById(R.id.image_view)

        override fun bind(elem: String) {
            Glide.with(itemView.context)
                .load(elem)
                .placeholder(R.color.colorTransparent)
                .into(imageView)
        }
    }
}
