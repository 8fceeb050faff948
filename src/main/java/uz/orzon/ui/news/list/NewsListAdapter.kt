/*
 * Binds news items into rows of a RecyclerView. Items, clicks and bottom-of-list detection are
 * handled by the base adapter it extends. Each row shows the item's name, its dateActive text and
 * a picture loaded by Glide. There is a single row type, so every position gets the same holder.
 */
package uz.orzon.ui.news.list

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import uz.orzon.R
import uz.orzon.models.news.News
import uz.simple.base.ui.recyclerview.BaseRecyclerViewAdapter
import uz.simple.base.ui.recyclerview.BaseRecyclerViewHolder

class NewsListAdapter(recyclerView: RecyclerView) :
    BaseRecyclerViewAdapter<News, NewsListAdapter.NewsViewHolder>(recyclerView) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        // viewType is ignored because every row uses item_news.
        return NewsViewHolder(parent)
    }

    inner class NewsViewHolder(parent: ViewGroup) : BaseRecyclerViewHolder<News>(parent, R.layout.item_news) {

        /**
         * The views are looked up once, when the holder is created, not on every bind.
         */
        val nameTextView: TextView = itemView.findViewById(R.id.text_view_name)
        val dateTextView: TextView = itemView.findViewById(R.id.text_view_date)
        val imageView: ImageView = itemView.findViewById(R.id.image_view)

        override fun bind(elem: News) {
            nameTextView.text = elem.name
            dateTextView.text = elem.dateActive
            // Glide ties the request to the row view's context. Loading into a recycled imageView
            // replaces any earlier request for it, so an old picture does not land on a reused
            // row.
            Glide.with(itemView.context).load(elem.picture).into(imageView)
        }
    }
}
