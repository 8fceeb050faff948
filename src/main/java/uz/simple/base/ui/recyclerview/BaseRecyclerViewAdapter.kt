/*
 * Generic list adapter that attaches itself to the given RecyclerView with a linear layout manager
 * and binds each item through its holder. It passes row clicks to an optional listener and signals
 * another when the last row binds; onSuccess replaces the whole list and rebinds everything.
 */
package uz.simple.base.ui.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerViewAdapter<T, VH : BaseRecyclerViewHolder<T>>(recyclerView: RecyclerView) : RecyclerView.Adapter<VH>() {

    var items: List<T>

    val recyclerView : RecyclerView

    init {
        this.recyclerView = recyclerView
        this.recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        this.recyclerView.adapter = this
        this.items = emptyList()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: VH, position: Int) {

        holder.bind(items[position])
        // Both overloads run for each row, but the positional one does nothing unless a subclass
        // overrides it.
        holder.bind(items[position], position)

        // CLICK LISTENER
        holder.itemView.setOnClickListener {

            onItemClickListener?.onItemClick(
                recyclerView = recyclerView,
                item = items[position],
                position = position,
            )
        }

        // BOTTOM SCROLL LISTENER
        if (position == items.size-1){
            // With 10 items, this fires when position 9 binds, and again each time that row is
            // rebound.
            onBottomScrollListener?.onBottomScrolled(recyclerView)
        }
    }

    var onItemClickListener: OnItemClickListener<T>? = null

    var onBottomScrollListener : OnBottomScrollListener? = null

    fun onSuccess(list: List<T>) {
        items = list
        notifyDataSetChanged()
    }

}
