/*
 * Screen that inflates the category list layout and puts the category list string into the base
 * class's toolbar title view.
 */
package uz.orzon.ui.category

import android.view.View
import uz.orzon.R
import uz.orzon.ui.base.OrzonBaseActivity

class CategoryListActivity : OrzonBaseActivity() {

    override fun getLayoutResourcesId(): Int = R.layout.activity_category_list

    override fun setupViews() {
    }

    override fun setupToolbar() {
        toolbarTitleTextView.setText(R.string.category_list)
    }

    override fun onClick(v: View) {
    }
}
