/*
 * Shows home-screen banners in a horizontal RecyclerView that seems endless. The adapter reports
 * far more positions than it has banners and maps each position back onto the real list when
 * binding. The constructor installs the layout manager, the base adapter holds the items, and
 * BannerViewHolder loads each picture with Glide as a rounded, center-cropped image.
 */
package uz.orzon.ui.home.adapters

import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import uz.orzon.R
import uz.orzon.models.banner.Banner
import uz.simple.base.extensions.dp
import uz.simple.base.ui.recyclerview.BaseRecyclerViewAdapter
import uz.simple.base.ui.recyclerview.BaseRecyclerViewHolder

class HomeBannerAdapter(recyclerView: RecyclerView)
    :
    BaseRecyclerViewAdapter<Banner, HomeBannerAdapter.BannerViewHolder>(recyclerView) {
    init {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
    }

    // The banners are repeated so the list can be scrolled as if it were endless
    override fun getItemCount(): Int {
        // With 3 banners this reports 30000 positions, so the user can swipe a long way before
        // reaching the end.
        return super.getItemCount() * 10000
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // Maps the virtual position onto a real index: position 7 with 3 banners binds banner 7 %
        // 3 = 1.
        super.onBindViewHolder(holder, position % items.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(parent)
    }

    class BannerViewHolder(parent: ViewGroup) :
        BaseRecyclerViewHolder<Banner>(parent, R.layout.item_banner) {
        val imageView: ImageView = itemView.findViewById(R.id.image_view)

        override fun bind(elem: Banner) {
            // CenterCrop runs before RoundedCorners, so the corners are cut on the already cropped
            // image; the transparent placeholder shows while loading.
            Glide.with(itemView)
                .load(elem.picture)
                .placeholder(R.color.colorTransparent)
                .apply(
                    RequestOptions().transforms(
                        CenterCrop(),
                        RoundedCorners(10.dp)
                    )
                )
                .into(imageView)
        }
    }
}
