/*
 * A two-level expandable list adapter. Each group row shows a category's name and picture, and
 * each child row shows a sub-category's name, with extra spacing on the first and last child. The
 * expandable adapter library turns groups and children into flat positions and calls the bind
 * methods. A child tap goes out through onChildClickListener with both the parent and the child
 * category. currentGroupIndex is set from outside and decides which group row is shown as
 * selected.
 */
package uz.orzon.ui.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder
import uz.orzon.R
import uz.orzon.models.product.Category
import uz.orzon.models.product.CategoryGroup
import uz.simple.base.extensions.dp

class CategoryListAdapter(groups: List<CategoryGroup>) : ExpandableRecyclerViewAdapter<CategoryListAdapter.ParentCategoryProductViewHolder, CategoryListAdapter.ChildCategoryProductViewHolder>(
        groups
) {

    /**
     * Receives child-row taps. While it is null, taps on children do nothing.
     */
    var onChildClickListener: OnChildClickListener? = null
    /**
     * Compared with the flat position in onBindGroupViewHolder to choose the selected row. The
     * value -1 matches no row.
     */
    var currentGroupIndex: Int = -1

    override fun onCreateGroupViewHolder(parent: ViewGroup?, viewType: Int): ParentCategoryProductViewHolder {
        val v = LayoutInflater.from(parent!!.context).inflate(R.layout.item_category, parent, false)
        return ParentCategoryProductViewHolder(v)
    }

    override fun onCreateChildViewHolder(parent: ViewGroup?, viewType: Int): ChildCategoryProductViewHolder {
        val v = LayoutInflater.from(parent!!.context).inflate(R.layout.item_child_category, parent, false)
        return ChildCategoryProductViewHolder(v)
    }

    override fun onBindChildViewHolder(holder: ChildCategoryProductViewHolder?, flatPosition: Int, group: ExpandableGroup<*>?, childIndex: Int) {
        // The item is cast to CategoryItem, so a group's items must be of that type. isFirst and
        // isLast choose the margins: with 3 children, index 0 gets the top margin and index 2 gets
        // the bottom one.
        holder?.bind(group!!.items[childIndex] as CategoryGroup.CategoryItem, childIndex == 0, childIndex == group.itemCount - 1)
        // The listener is reset on every bind, so it captures this row's flat position, child
        // index and group. Both categories are looked up when the click happens.
        holder?.itemView?.setOnClickListener {
            onChildClickListener?.onChildClicked(flatPosition, childIndex, (group as CategoryGroup).category, (group.items[childIndex] as CategoryGroup.CategoryItem).category)
        }
    }

    override fun onBindGroupViewHolder(holder: ParentCategoryProductViewHolder?, flatPosition: Int, group: ExpandableGroup<*>?) {
        holder?.bind(group as CategoryGroup)
        // Selection is reapplied on every bind, so a recycled row does not keep the selected state
        // of a different group.
        holder?.itemView?.isSelected = currentGroupIndex == flatPosition
        if (currentGroupIndex == flatPosition) {
            println()
        } else {
            println()
        }
    }


    inner class ParentCategoryProductViewHolder(v: View) : GroupViewHolder(v) {

        val imageView: ImageView = v.findViewById(R.id.image_view)
        val textView: TextView = v.findViewById(R.id.text_view)

        fun bind(group: CategoryGroup) {
            textView.text = group.category.name

            // Glide loads the picture asynchronously into the ImageView that this holder reuses.
            Glide.with(itemView.context).load(group.category.picture).into(imageView)
        }
    }

    inner class ChildCategoryProductViewHolder(v: View) : ChildViewHolder(v) {

        val lineView: View = v.findViewById(R.id.line_view)
        val textView: TextView = v.findViewById(R.id.text_view)

        fun bind(categoryItem: CategoryGroup.CategoryItem, isFirst: Boolean, isLast: Boolean) {
            textView.text = categoryItem.category.name

            // The cast requires line_view to sit inside a LinearLayout. Both margins are set on
            // every bind, so a recycled row does not keep spacing from another position.
            lineView.layoutParams = (lineView.layoutParams as LinearLayout.LayoutParams).apply {
                topMargin = if(isFirst) 10.dp else 0
                bottomMargin = if(isLast) 10.dp else 0
            }
        }
    }


    /**
     * The fragment implements this to route child taps to the next screen.
     */
    interface OnChildClickListener {
        fun onChildClicked(groupPosition: Int, childPosition: Int, parentCategory: Category, category: Category)
    }

}
