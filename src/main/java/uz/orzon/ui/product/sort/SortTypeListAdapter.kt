/*
 * Supplies the rows of the sort sheet, binding each SortType to a TextView that shows its title.
 */
package uz.orzon.ui.product.sort

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import uz.orzon.R
import uz.orzon.models.product.SortType
import uz.simple.base.ui.recyclerview.BaseRecyclerViewAdapter
import uz.simple.base.ui.recyclerview.BaseRecyclerViewHolder

class SortTypeListAdapter(recyclerView: RecyclerView) :
    BaseRecyclerViewAdapter<SortType, SortTypeListAdapter.SortTypeViewHolder>(recyclerView) {

    /**
     * Every view type gets the same holder, built from the parent and the item_sort_type layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SortTypeViewHolder = SortTypeViewHolder(parent)

    inner class SortTypeViewHolder(
        parent: ViewGroup
    ) : BaseRecyclerViewHolder<SortType>(parent, R.layout.item_sort_type) {

        val textView: TextView = itemView.findViewById(R.id.text_view)

        override fun bind(elem: SortType) {
            textView.setText(elem.title)
        }
    }
}
