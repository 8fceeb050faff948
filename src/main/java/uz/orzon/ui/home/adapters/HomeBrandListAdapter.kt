/*
 * Lists brand pictures in a horizontal RecyclerView on the home screen. The constructor sets the
 * layout manager on the given RecyclerView, the base adapter keeps the Brand items and drives
 * binding, and each BrandViewHolder loads its picture with Glide.
 */
package uz.orzon.ui.home.adapters

import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import uz.orzon.R
import uz.orzon.models.brand.Brand
import uz.simple.base.ui.recyclerview.BaseRecyclerViewAdapter
import uz.simple.base.ui.recyclerview.BaseRecyclerViewHolder

class HomeBrandListAdapter(recyclerView: RecyclerView) :
    BaseRecyclerViewAdapter<Brand, HomeBrandListAdapter.BrandViewHolder>(recyclerView) {
    init {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder {
        return BrandViewHolder(parent)
    }

    class BrandViewHolder(parent: ViewGroup) :
        BaseRecyclerViewHolder<Brand>(parent, R.layout.item_brand) {
        val imageView: ImageView = itemView.findViewById(R.id.image_view)

        override fun bind(elem: Brand) {
            // If the picture fails to load, the gray color is shown in its place.
            Glide.with(itemView.context)
                .load(elem.picture)
                .error(R.color.colorGray)
                .into(imageView)
        }
    }
}
