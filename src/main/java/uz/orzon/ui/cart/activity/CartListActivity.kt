/*
 * Shows the cart screen by giving the base activity its layout and toolbar setup, finding the cart
 * fragment placed in that layout, and passing taps on the toolbar clear control to that fragment.
 */
package uz.orzon.ui.cart.activity

import android.view.View
import uz.orzon.R
import uz.orzon.ui.base.OrzonBaseActivity
import uz.orzon.ui.cart.fragment.CartListFragment

class CartListActivity : OrzonBaseActivity() {

    lateinit var cartListFragment: CartListFragment

    override fun getLayoutResourcesId(): Int {
        return R.layout.activity_cart_list
    }

    override fun setupToolbar() {
        toolbarTitleTextView.setText(R.string.cart)
        toolbarBackImageView.visibility = View.VISIBLE
        toolbarClearTextView.visibility = View.VISIBLE
    }

    override fun setupViews() {
        // Assigned here because the field is lateinit, so onClick needs this to have run first;
        // the cast throws if fragment_1 is not a CartListFragment.
        cartListFragment = supportFragmentManager.findFragmentById(R.id.fragment_1) as CartListFragment
    }

    override fun onClick(v: View) {
        // Clicks on any other view are ignored.
        when (v){
            toolbarClearTextView -> {
                cartListFragment.clear()
            }
        }
    }
}
