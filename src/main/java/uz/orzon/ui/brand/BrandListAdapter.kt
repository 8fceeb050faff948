/*
 * Renders brands as grid cells that each show the brand's picture. Items reach it through the base
 * adapter's onSuccess, which the activity calls. onCreateViewHolder inflates a cell, and bind
 * fills it.
 */
package uz.orzon.ui.brand

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import uz.orzon.R
import uz.orzon.models.brand.Brand
import uz.simple.base.ui.recyclerview.BaseRecyclerViewAdapter
import uz.simple.base.ui.recyclerview.BaseRecyclerViewHolder

class BrandListAdapter(recyclerView: RecyclerView) :
    BaseRecyclerViewAdapter<Brand, BrandListAdapter.BrandViewHolder>(recyclerView) {

    init {
        // Three cells per row. The layout manager is set on the RecyclerView passed to the
        // constructor.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder {
        return BrandViewHolder(parent)
    }

    class BrandViewHolder(parent: ViewGroup) :
        BaseRecyclerViewHolder<Brand>(parent, R.layout.item_brand_grid_list) {

        val imageView: ImageView = itemView.findViewById(R.id.image_view)

        override fun bind(elem: Brand) {
            // Glide loads the picture asynchronously into the cell's image view and shows the gray
            // color resource if loading fails. On a reused cell, the new request replaces the old
            // one.
            Glide.with(itemView.context).load(elem.picture).error(R.color.colorGray).into(imageView)
        }
    }
}
