/*
 * Callback the adapter calls when it binds its last row.
 */
package uz.simple.base.ui.recyclerview

import androidx.recyclerview.widget.RecyclerView

fun interface OnBottomScrollListener {
    fun onBottomScrolled(recyclerView: RecyclerView)
}
