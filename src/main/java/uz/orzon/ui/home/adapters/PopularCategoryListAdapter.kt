/*
 * Shows product categories as a horizontal strip, where each cell has a name, a Glide-loaded icon
 * and a rounded background tinted per category. When the adapter is built, it replaces the
 * RecyclerView's layout manager with a horizontal LinearLayoutManager. onCreateViewHolder inflates
 * the same CategoryViewHolder layout for every view type, and bind fills it from a Category. The
 * tint comes from the category's background string when one is present, and otherwise from the
 * app's yellow colour resource.
 */
package uz.orzon.ui.home.adapters

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import uz.orzon.R
import uz.orzon.models.product.Category
import uz.simple.base.ui.recyclerview.BaseRecyclerViewAdapter
import uz.simple.base.ui.recyclerview.BaseRecyclerViewHolder

class PopularCategoryListAdapter(recyclerView: RecyclerView) :
    BaseRecyclerViewAdapter<Category, PopularCategoryListAdapter.CategoryViewHolder>(recyclerView) {

    init {
        val layoutManager = LinearLayoutManager(recyclerView.context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView.layoutManager = layoutManager
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(parent)
    }

    class CategoryViewHolder(parent: ViewGroup) :
        BaseRecyclerViewHolder<Category>(parent, R.layout.item_popular_category) {

        val linearLayout: LinearLayout = itemView.findViewById(R.id.linear_layout)

        val textView: TextView = itemView.findViewById(R.id.text_view)

        val imageView: ImageView = itemView.findViewById(R.id.image_view)

        override fun bind(elem: Category) {
            textView.text = elem.name

            Glide.with(itemView.context)
                .load(elem.icon)
                .into(imageView)

            // This cast requires the item layout to give linear_layout a GradientDrawable
            // background, and any other drawable type throws ClassCastException here.
            val background = linearLayout.background as GradientDrawable

            // Fall back to the default tint when the category has no colour of its own
            if (elem.background.isNullOrEmpty()) {
                background.setColor(itemView.context.resources.getColor(R.color.colorYellow))
            } else {
                // parseColor accepts strings such as "#FFCC00" or "#80FFCC00", and a malformed
                // string throws IllegalArgumentException.
                background.setColor(Color.parseColor(elem.background!!))
            }
        }

    }

}
