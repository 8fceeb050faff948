/*
 * Shows banner images in a horizontal strip. Each image view is sized once, when its holder is
 * created, so that two fit side by side. Glide then fills it from the banner's picture with
 * cropping and rounded corners.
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
import uz.orzon.extensions.widthProcent
import uz.orzon.models.banner.Banner
import uz.simple.base.extensions.dp
import uz.simple.base.ui.recyclerview.BaseRecyclerViewAdapter
import uz.simple.base.ui.recyclerview.BaseRecyclerViewHolder

class HomeMiniBannerAdapter(recyclerView: RecyclerView) :
    BaseRecyclerViewAdapter<Banner, HomeMiniBannerAdapter.MiniBannerViewHolder>(recyclerView) {

    init {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MiniBannerViewHolder {
        return MiniBannerViewHolder(parent)
    }

    /**
     * Nested rather than inner, since it uses nothing from the adapter.
     */
    class MiniBannerViewHolder(parent: ViewGroup) :
        BaseRecyclerViewHolder<Banner>(parent, R.layout.item_banner_mini) {

        val imageView: ImageView = itemView.findViewById(R.id.image_view)

        init {
            // Two banners per screen width, 160:102 aspect ratio
            var params = imageView.layoutParams
            // Uses integer arithmetic. If 1.0.widthProcent is 1080 and 60.dp is 180, the width is
            // (1080 - 180) / 2 = 450, and the height is 450 * 102 / 160.0 = 286.875, truncated to
            // 286.
            params.width = (1.0.widthProcent - 60.dp) / 2
            params.height = (params.width * 102 / 160.0).toInt()
            imageView.layoutParams = params
        }

        /**
         * CenterCrop runs before RoundedCorners, so the corners are rounded on the already cropped
         * image. The transparent placeholder leaves the slot empty while the image loads.
         */
        override fun bind(elem: Banner) {
            Glide.with(itemView)
                .load(elem.picture)
                .placeholder(R.color.colorTransparent)
                .apply(RequestOptions().transforms(CenterCrop(), RoundedCorners(10.dp)))
                .into(imageView)
        }

    }
}
