/*
 * Shows categories as an expandable list in which only one group is open at a time. When the view
 * is created it asks the presenter to load categories. On success it wraps each category in a
 * CategoryGroup, builds the adapter and wires the expand, collapse and click listeners. Tapping a
 * group with no children opens its product list. Tapping a child opens either that child's
 * sub-category list or its product list together with its sibling categories.
 */
package uz.orzon.ui.category

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.thoughtbot.expandablerecyclerview.listeners.GroupExpandCollapseListener
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import moxy.presenter.InjectPresenter
import uz.orzon.R
import uz.orzon.extensions.openProductListActivity
import uz.orzon.extensions.openSubCategoryListActivity
import uz.orzon.models.product.Category
import uz.orzon.models.product.CategoryGroup
import uz.orzon.ui.base.BaseFragment
import uz.simple.base.ui.recyclerview.OnItemClickListener

class CategoryListFragment : BaseFragment(), CategoryListView, OnItemClickListener<Category>, CategoryListAdapter.OnChildClickListener {

    @InjectPresenter
    lateinit var presenter: CategoryListPresenter

    lateinit var recyclerView: RecyclerView

    lateinit var categoryListAdapter: CategoryListAdapter


    override fun getLayoutId(): Int = R.layout.fragment_category_list

    override fun onCreatedView(view: View) {
        recyclerView = view.findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(activity)

        // The result comes back through onSuccessCategoryList, which creates the adapter. Until
        // then the RecyclerView has no adapter.
        presenter.getCategoryList()
    }

    override fun onClick(v: View) {
    }

    override fun onLoadingCategoryList() {

    }

    override fun onSuccessCategoryList() {
        setupAdapter()
    }

    override fun onErrorategoryList() {

    }

    fun setupAdapter() {
        val categoryList = presenter.categoryList

        // A new adapter is built from the presenter's current list on every success, so any
        // earlier expand state is dropped.
        categoryListAdapter = CategoryListAdapter(categoryList.map { CategoryGroup(it) }.toMutableList())
        categoryListAdapter.onChildClickListener = this
        recyclerView.adapter = categoryListAdapter
        categoryListAdapter.notifyDataSetChanged()

        categoryListAdapter.setOnGroupExpandCollapseListener(object : GroupExpandCollapseListener {
            override fun onGroupExpanded(expandedGroup: ExpandableGroup<*>) {
                // This is the group's index in the group list, not its flat row position.
                val index = categoryListAdapter.groups.indexOf(expandedGroup)

                // Only one group stays expanded: collapse the others
                val existGroupList = categoryListAdapter.groups.filter { it != expandedGroup }.filter { categoryListAdapter.isGroupExpanded(it) }

                // currentGroupIndex is assigned only after this loop, so a collapse callback
                // raised by these toggles cannot overwrite it with -1.
                existGroupList.forEach {
                    categoryListAdapter.toggleGroup(it)
                }

                categoryListAdapter.currentGroupIndex = index
            }

            override fun onGroupCollapsed(group: ExpandableGroup<*>?) {
                categoryListAdapter.currentGroupIndex = -1
            }

        })

        categoryListAdapter.setOnGroupClickListener {
            val groups = categoryListAdapter.groups

            // Map the flat position to the index of the clicked group
            var calculatedIndex = 0
            var groupIndex = 0

            // The loop adds 1 for each collapsed group and itemCount + 1 for each expanded group
            // until the total reaches the clicked flat position. For example, if group 0 is
            // expanded with 3 children and the click is at flat position 4, the total goes from 0
            // to 4 in one step, so groupIndex becomes 1.
            while (calculatedIndex < it) {
                calculatedIndex += if(categoryListAdapter.isGroupExpanded(groups[groupIndex])) {
                    groups[groupIndex].itemCount + 1
                } else {
                    1
                }

                groupIndex++
            }

            // A group with no sub-categories has nothing to expand, so tapping it opens that
            // category's product list instead.
            if (groups[groupIndex].itemCount == 0) {
                groups[groupIndex].let {
                    (it as? CategoryGroup)?.let {
                        activity?.apply {
                            openProductListActivity(it.category)
                        }
                    }
                }
            }

            // For the last group, scrolls to the position just below its row so that the rows
            // under it come into view.
            if(groupIndex == groups.size - 1) {
                recyclerView.scrollToPosition(groupIndex + 1)
            }
            return@setOnGroupClickListener false
        }
    }

    /**
     * A category with children opens its sub-category list. A category without children opens its
     * product list.
     */
    override fun onItemClick(recyclerView: RecyclerView, item:Category, position: Int) {
        if(item.childs.isNotEmpty()) {
            activity?.apply {
                openSubCategoryListActivity(item)
            }
        }else {
            activity?.apply {
                openProductListActivity(item)
            }
        }
    }

    /**
     * Routes the same way as onItemClick, except that a product list for a leaf category also
     * receives the parent's children, which are its sibling categories.
     */
    override fun onChildClicked(groupPosition: Int, childPosition: Int, parentCategory:Category, category: Category) {
        if(category.childs.isNotEmpty()) {
            activity?.apply {
                openSubCategoryListActivity(category)
            }
        }else {
            activity?.apply {
                openProductListActivity(category, parentCategory.childs)
            }
        }
    }
}
