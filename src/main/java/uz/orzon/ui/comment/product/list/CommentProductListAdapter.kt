/*
 * Renders each ProductComment as a row that shows the author's login and the comment text parsed
 * from HTML. bind fills one row with the data of one comment.
 */
package uz.orzon.ui.comment.product.list

import android.text.Html
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import uz.orzon.R
import uz.orzon.models.product.ProductComment
import uz.simple.base.ui.recyclerview.BaseRecyclerViewAdapter
import uz.simple.base.ui.recyclerview.BaseRecyclerViewHolder

class CommentProductListAdapter(recyclerView: RecyclerView) :
    BaseRecyclerViewAdapter<ProductComment, CommentProductListAdapter.CommentViewHolder>(
        recyclerView
    ) {

    override
    fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CommentViewHolder {
        return CommentViewHolder(viewGroup)
    }

    inner class CommentViewHolder(parent: ViewGroup) :
        BaseRecyclerViewHolder<ProductComment>(
            parent,
            R.layout.item_comment_app
        ) {

        val nameTextView: TextView
        val descriptionTextView: TextView

        /**
         * Views are looked up once per holder here rather than on every bind.
         */
        init {
            nameTextView = itemView.findViewById(R.id.text_view_name)
            descriptionTextView = itemView.findViewById(R.id.text_view_description)
        }

        override fun bind(elem: ProductComment) {
            nameTextView.text = elem.userLogin
            // Html.fromHtml turns the comment's markup into styled text, so tags show as
            // formatting rather than as raw text.
            descriptionTextView.text = Html.fromHtml(elem.text)
        }
    }
}
