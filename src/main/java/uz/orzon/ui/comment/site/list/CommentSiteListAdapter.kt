/*
 * Binds AppComment items to rows of the item_comment_app layout. The base adapter holds the items
 * and creates one CommentViewHolder per row, and bind copies each comment's name and text into two
 * text views.
 */
package uz.orzon.ui.comment.site.list

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import uz.orzon.R
import uz.orzon.models.AppComment
import uz.simple.base.ui.recyclerview.BaseRecyclerViewAdapter
import uz.simple.base.ui.recyclerview.BaseRecyclerViewHolder

class CommentSiteListAdapter(recyclerView: RecyclerView) : BaseRecyclerViewAdapter<AppComment, CommentSiteListAdapter.CommentViewHolder>(recyclerView) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        return CommentViewHolder(parent)
    }


    inner class CommentViewHolder(parent: ViewGroup) : BaseRecyclerViewHolder<AppComment>(parent, R.layout.item_comment_app) {
        /**
         * Both views are looked up once, when the holder is created, and reused on every bind.
         */
        val nameTextView: TextView = itemView.findViewById(R.id.text_view_name)
        val descriptionTextView: TextView = itemView.findViewById(R.id.text_view_description)

        override fun bind(elem: AppComment) {
            nameTextView.text = elem.name
            descriptionTextView.text = elem.text
        }

    }


}
