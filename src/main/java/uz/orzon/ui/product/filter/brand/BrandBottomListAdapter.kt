/*
 * RecyclerView adapter that shows brand FilterElements as text rows in the brand picker sheet. The
 * list arrives through the base class's onSuccess, and clicks go to its onItemClickListener. This
 * class only supplies a holder that inflates item_category_choose.
 */
package uz.orzon.ui.product.filter.brand

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import uz.orzon.R
import uz.orzon.models.filter.FilterElement
import uz.simple.base.ui.recyclerview.BaseRecyclerViewAdapter
import uz.simple.base.ui.recyclerview.BaseRecyclerViewHolder

class BrandBottomListAdapter(recyclerView: RecyclerView) :
    BaseRecyclerViewAdapter<FilterElement, BrandBottomListAdapter.BrandViewHolder>(recyclerView) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder {
        return BrandViewHolder(parent)
    }

    inner class BrandViewHolder(parent: ViewGroup) :
        BaseRecyclerViewHolder<FilterElement>(parent, R.layout.item_category_choose) {
        /**
         * Looked up once per holder, so bind only sets the element's name on each reuse.
         */
        val textView = itemView.findViewById<TextView>(R.id.text_view)
        override fun bind(elem: FilterElement) {
            textView.text = elem.name
        }
    }

}
