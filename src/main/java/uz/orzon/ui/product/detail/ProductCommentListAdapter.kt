/*
 * Shows ProductComment items as rows in a RecyclerView built on the shared base adapter. The
 * adapter only creates holders. Each holder inflates item_comment and looks up its views once. On
 * every bind it fills in the author's login, the comment text rendered from HTML, and a five-star
 * rating display.
 */
package uz.orzon.ui.product.detail

import android.text.Html
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import uz.orzon.R
import uz.orzon.models.product.ProductComment
import uz.simple.base.ui.recyclerview.BaseRecyclerViewAdapter
import uz.simple.base.ui.recyclerview.BaseRecyclerViewHolder

class ProductCommentListAdapter(
    recyclerView: RecyclerView
) : BaseRecyclerViewAdapter<ProductComment, ProductCommentListAdapter.CommentViewHolder>(
    recyclerView = recyclerView
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        return CommentViewHolder(
            parent = parent
        )
    }

    class CommentViewHolder(
        parent: ViewGroup
    ) : BaseRecyclerViewHolder<ProductComment>(parent, R.layout.item_comment) {

        /**
         * These lookups run once, when the holder is created, and every later bind reuses them.
         */
        val textTextView: TextView = itemView.findViewById(R.id.text_view_text)
        val nameTextView: TextView = itemView.findViewById(R.id.text_view_name)
        val starImageView1: ImageView = itemView.findViewById(R.id.image_view_star_1)
        val starImageView2: ImageView = itemView.findViewById(R.id.image_view_star_2)
        val starImageView3: ImageView = itemView.findViewById(R.id.image_view_star_3)
        val starImageView4: ImageView = itemView.findViewById(R.id.image_view_star_4)
        val starImageView5: ImageView = itemView.findViewById(R.id.image_view_star_5)

        override fun bind(elem: ProductComment) {
            nameTextView.text = elem.userLogin
            // The text is parsed as HTML, so markup shows as styling rather than as literal tags.
            textTextView.text = Html.fromHtml(elem.text)

            // Star n is tinted yellow when rate is at least n and gray otherwise. For example, a
            // rate of 3 lights stars 1 to 3 and grays 4 and 5, a rate of 0 grays all five, and any
            // rate above 5 lights all five.
            starImageView1.setColorFilter(itemView.context.resources.getColor(if (elem.rate >= 1) R.color.colorYellow else R.color.colorGray))
            starImageView2.setColorFilter(itemView.context.resources.getColor(if (elem.rate >= 2) R.color.colorYellow else R.color.colorGray))
            starImageView3.setColorFilter(itemView.context.resources.getColor(if (elem.rate >= 3) R.color.colorYellow else R.color.colorGray))
            starImageView4.setColorFilter(itemView.context.resources.getColor(if (elem.rate >= 4) R.color.colorYellow else R.color.colorGray))
            starImageView5.setColorFilter(itemView.context.resources.getColor(if (elem.rate >= 5) R.color.colorYellow else R.color.colorGray))
        }
    }
}
