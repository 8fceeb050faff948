/*
 * Callback the adapter calls with the tapped row's item and position.
 */
package uz.simple.base.ui.recyclerview

import androidx.recyclerview.widget.RecyclerView

fun interface OnItemClickListener<T> {
    fun onItemClick(recyclerView: RecyclerView, item: T, position: Int)
}
