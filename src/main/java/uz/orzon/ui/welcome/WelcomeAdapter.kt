/*
 * Supplies the welcome pages as Int indices, and the view holder maps 0, 1 and 2 to a matching
 * drawable and string. Building the adapter also gives the RecyclerView a horizontal
 * LinearLayoutManager, which WelcomeActivity relies on when it casts the layout manager to read
 * the current page.
 */
package uz.orzon.ui.welcome

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import uz.orzon.R
import uz.simple.base.ui.recyclerview.BaseRecyclerViewAdapter
import uz.simple.base.ui.recyclerview.BaseRecyclerViewHolder

class WelcomeAdapter(recyclerView: RecyclerView) : BaseRecyclerViewAdapter<Int, WelcomeAdapter.WelcomViewHolder>(recyclerView) {

    init {
        // Set here so any RecyclerView given to this adapter scrolls sideways, one welcome page
        // after another.
        val layoutManager = LinearLayoutManager(recyclerView.context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView.layoutManager = layoutManager
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WelcomViewHolder {
        return WelcomViewHolder(parent)
    }

    /**
     * The base holder inflates item_welcome into the parent, so the two views below come from that
     * layout.
     */
    class WelcomViewHolder(parent: ViewGroup) : BaseRecyclerViewHolder<Int>(parent, R.layout.item_welcome) {

        val imageView: ImageView = itemView.findViewById(R.id.image_view)
        val textView: TextView = itemView.findViewById(R.id.text_view)

        /**
         * Values other than 0, 1 or 2 change nothing, so a reused holder would keep the previous
         * page's image and text.
         */
        override fun bind(elem: Int) {
            if (elem == 0) {
                imageView.setImageResource(R.drawable.welcome_1)
                textView.setText(R.string.welcome_1)
            } else if (elem == 1) {
                imageView.setImageResource(R.drawable.welcome_2)
                textView.setText(R.string.welcome_2)
            } else if (elem == 2) {
                imageView.setImageResource(R.drawable.welcome_3)
                textView.setText(R.string.welcome_3)
            }
        }

    }

}
