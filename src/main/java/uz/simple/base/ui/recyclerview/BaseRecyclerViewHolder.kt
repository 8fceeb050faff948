/*
 * Base holder that inflates its row layout from the parent's context without attaching it, leaving
 * subclasses to fill the row in bind.
 */
package uz.simple.base.ui.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerViewHolder<T>(parent: ViewGroup, layoutId: Int)
    : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
{
    abstract fun bind(elem: T)
    open fun bind(elem: T, position: Int){}
}
