/*
 * Shows each Category as one row inflated from item_category_choose and displays only the category
 * name. The dialog fills it through onSuccess and sets its onItemClickListener, both inherited
 * from BaseRecyclerViewAdapter.
 */
package uz.orzon.ui.product.list.category_choose

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import uz.orzon.R
import uz.orzon.models.product.Category
import uz.simple.base.ui.recyclerview.BaseRecyclerViewAdapter
import uz.simple.base.ui.recyclerview.BaseRecyclerViewHolder

class CategoryChooseListAdapter(recyclerView: RecyclerView) : BaseRecyclerViewAdapter<Category, CategoryChooseListAdapter.CategoryViewHolder>(recyclerView) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryChooseListAdapter.CategoryViewHolder {
        // Every row uses the same holder type, so viewType is ignored.
        return CategoryViewHolder(parent)
    }

    inner class CategoryViewHolder(parent: ViewGroup) : BaseRecyclerViewHolder<Category>(parent, R.layout.item_category_choose) {

        /**
         * The view is looked up once per holder and reused each time the holder is rebound.
         */
        val textView: TextView = itemView.findViewById(R.id.text_view)

        override fun bind(elem: Category) {
            textView.text = elem.name
        }
    }
}
