/*
 * Shows the children of the category passed in the launching intent as an expandable list, with
 * one group per child, and routes taps to a deeper sub-category screen or a product list.
 * setupViews builds the adapter and wires the listeners. The expand and collapse callbacks keep at
 * most one group open and track its index in currentGroupIndex. The group-click handler turns a
 * flat row position back into a group index.
 */
package uz.orzon.ui.category.sub_category

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.thoughtbot.expandablerecyclerview.listeners.GroupExpandCollapseListener
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup

import android.view.View

import uz.orzon.R
import uz.orzon.extensions.openProductListActivity
import uz.orzon.extensions.openSubCategoryListActivity
import uz.orzon.models.product.Category
import uz.orzon.models.product.CategoryGroup
import uz.orzon.ui.base.OrzonBaseActivity
import uz.orzon.ui.category.CategoryListAdapter
import uz.simple.base.ui.recyclerview.OnItemClickListener

class SubCategoryListActivity :
    OrzonBaseActivity(),
    SubCategoryListView,
    OnItemClickListener<Category>,
    CategoryListAdapter.OnChildClickListener {

    companion object {

        val KEY_CATEGORY = "category"

    }

    override fun getLayoutResourcesId(): Int = R.layout.activity_subcategory_list

    /**
     * Reads the intent on each access, like parentCategory.
     */
    override val screenTitle: String get() = parentCategory.name

    lateinit var categoryListAdapter: CategoryListAdapter
    lateinit var recyclerView: RecyclerView

    override fun setupToolbar() {

    }

    override fun setupViews() {

        recyclerView = findViewById(R.id.recycler_view)

        val list = parentCategory.childs.map { CategoryGroup(it) }

        categoryListAdapter = CategoryListAdapter(list)

        recyclerView.layoutManager =
            LinearLayoutManager(this)

        recyclerView.adapter = categoryListAdapter

        categoryListAdapter.onChildClickListener = this
        categoryListAdapter.setOnGroupExpandCollapseListener(object : GroupExpandCollapseListener {
            override fun onGroupExpanded(expandedGroup: ExpandableGroup<*>) {

                // Taken before collapsing the other groups. The collapse callbacks fired by
                // toggleGroup set currentGroupIndex to -1, so it is assigned only after the loop.
                val index =
                    categoryListAdapter.groups.indexOf(expandedGroup)

                // Keep only one group expanded at a time
                categoryListAdapter.groups
                    .filter { it != expandedGroup }
                    .filter { categoryListAdapter.isGroupExpanded(it) }
                    .forEach {
                        categoryListAdapter.toggleGroup(it)
                    }

                categoryListAdapter.currentGroupIndex = index
            }

            override fun onGroupCollapsed(group: ExpandableGroup<*>?) {

                categoryListAdapter.currentGroupIndex = -1

            }
        })

        categoryListAdapter.setOnGroupClickListener {

            // it is a flat position: an expanded group also spans its children's rows.
            var rows = 0
            // Accumulates rows until they pass the clicked position. Example: A collapsed, B
            // expanded with 2 children, C. Position 4 gives rows 1, then 4, then 5, so the index
            // is 2 (C).
            val index = categoryListAdapter.groups.indexOfFirst { group ->
                rows += if (categoryListAdapter.isGroupExpanded(group)) group.itemCount + 1 else 1
                rows > it
            }

            val group = categoryListAdapter.groups[index] as? CategoryGroup
            if (group != null) {
                // Only a group with no children opens products directly.
                if (group.itemCount == 0) {
                    openProductListActivity(group.category)
                }
            }

            true
        }

    }

    override fun onClick(view: View?) {

    }

    override fun onItemClick(recyclerView: RecyclerView, item: Category, position: Int) {

        if (item.childs.isNotEmpty()) {
            openSubCategoryListActivity(item)
        } else {
            openProductListActivity(item)
        }

    }

    override fun onChildClicked(groupPosition: Int, childPosition: Int, parentCategory: Category, category: Category) {

        if (category.childs.isNotEmpty()) {
            openSubCategoryListActivity(category)
        } else {
            // Here parentCategory is the group's category, not the property, so its children are
            // passed along as siblings.
            openProductListActivity(category, parentCategory.childs)
        }

    }

    /**
     * Deserialized from the intent on every read. A missing extra makes the cast throw.
     */
    val parentCategory: Category
        get() = intent.getSerializableExtra(KEY_CATEGORY) as Category

}
