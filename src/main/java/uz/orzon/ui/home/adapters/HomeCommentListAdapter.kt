/*
 * Shows user comments as a horizontal row on the home screen. The constructor sets a horizontal
 * layout manager on the given RecyclerView, the base adapter holds the AppComment items, and each
 * CommentViewHolder fills a name view and a text view from one comment.
 */
package uz.orzon.ui.home.adapters

import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import uz.orzon.R
import uz.orzon.models.AppComment
import uz.simple.base.ui.recyclerview.BaseRecyclerViewAdapter
import uz.simple.base.ui.recyclerview.BaseRecyclerViewHolder

class HomeCommentListAdapter(recyclerView: RecyclerView) :
    BaseRecyclerViewAdapter<AppComment, HomeCommentListAdapter.CommentViewHolder>(recyclerView) {
    init {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        return CommentViewHolder(parent)
    }

    class CommentViewHolder(parent: ViewGroup) :
        BaseRecyclerViewHolder<AppComment>(parent, R.layout.item_home_comment) {
        /**
         * Both views are looked up once per holder and reused on every rebind.
         */
        val nameTextView: TextView = itemView.findViewById(R.id.text_view_name)
        val descriptionTextView: TextView = itemView.findViewById(R.id.text_view_description)

        override fun bind(elem: AppComment) {
            nameTextView.text = elem.name
            descriptionTextView.text = elem.text
        }
    }
}
