/*
 * Runs the main screen: a TabHost with five tabs, driven by five bottom-bar layouts whose clicks
 * all route through onClick. setupViews binds the views and the layout-declared fragments, builds
 * the tabs and opens tab 1. For a logged-in user it also sends the Firebase messaging token to the
 * presenter, and it always starts a Google Play update check. changeTab resets every bar item to
 * the gray, unselected look before highlighting one, so it needs the lateinit fields that
 * setupViews fills. The cart badge is recomputed from ProductDatabase on each resume, and the
 * companion instance lets other code reach the live activity.
 */
package uz.orzon.ui.main

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TabHost
import android.widget.TextView
import com.github.javiersantos.appupdater.AppUpdaterUtils
import com.github.javiersantos.appupdater.enums.AppUpdaterError
import com.github.javiersantos.appupdater.enums.UpdateFrom
import com.github.javiersantos.appupdater.objects.Update
import com.google.firebase.messaging.FirebaseMessaging
import moxy.presenter.InjectPresenter
import uz.orzon.R
import uz.orzon.database.AppDatabase
import uz.orzon.database.AuthDatabase
import uz.orzon.database.ProductDatabase
import uz.orzon.extensions.openSearchListActivity
import uz.orzon.ui.base.OrzonBaseActivity
import uz.orzon.ui.cart.fragment.CartListFragment
import uz.orzon.ui.category.CategoryListFragment
import uz.orzon.ui.home.HomeFragment
import uz.orzon.ui.profile.ProfileFragment

class MainActivity : OrzonBaseActivity(), MainView, View.OnClickListener {

    companion object {

        /**
         * Set in setupViews to the most recently created activity and cleared when that one is
         * destroyed.
         */
        var instance: MainActivity? = null

    }

    /**
     * Assigned by MainActivity$$PresentersBinder, which casts the presenter Moxy provides to
     * MainPresenter.
     */
    @InjectPresenter
    lateinit var presenter: MainPresenter

    lateinit var tabHost: TabHost

    lateinit var homeLinearLayout: LinearLayout

    lateinit var catalogLinearLayout: LinearLayout

    lateinit var searchLinearLayout: LinearLayout

    lateinit var cartLinearLayout: LinearLayout

    lateinit var profileLinearLayout: LinearLayout


    lateinit var homeImageView: ImageView

    lateinit var catalogImageView: ImageView

    lateinit var searchImageView: ImageView

    lateinit var cartImageView: ImageView

    lateinit var profileImageView: ImageView


    lateinit var cartCountTextView: TextView


    lateinit var homeFragment: HomeFragment

    lateinit var categoryListFragment: CategoryListFragment

    lateinit var cartListFragment: CartListFragment

    lateinit var profileFragment: ProfileFragment


    override fun getLayoutResourcesId() = R.layout.activity_main

    /**
     * INVISIBLE rather than GONE keeps the back button's space, so the toolbar layout does not
     * shift.
     */
    override fun setupToolbar() {
        toolbarLogoImageView.visibility = View.VISIBLE
        toolbarBackImageView.visibility = View.INVISIBLE
    }

    override fun setupViews() {
        // onDestroy clears this only while it still points at this activity, so a newer instance
        // is not wiped by an older one's destruction.
        instance = this

        tabHost = findViewById(android.R.id.tabhost)

        homeLinearLayout = findViewById(R.id.linear_layout_home)
        catalogLinearLayout = findViewById(R.id.linear_layout_catalog)
        searchLinearLayout = findViewById(R.id.linear_layout_search)
        cartLinearLayout = findViewById(R.id.linear_layout_cart)
        profileLinearLayout = findViewById(R.id.linear_layout_profile)

        homeImageView = findViewById(R.id.image_view_home)
        catalogImageView = findViewById(R.id.image_view_catalog)
        searchImageView = findViewById(R.id.image_view_search)
        cartImageView = findViewById(R.id.image_view_cart)
        profileImageView = findViewById(R.id.image_view_profile)

        cartCountTextView = findViewById(R.id.text_view_cart_count)


        // These fragments come from the layout; each cast throws if its id holds no fragment or
        // one of another type. Tab 3 has a plain view and no fragment.
        homeFragment = supportFragmentManager.findFragmentById(R.id.fragment_1) as HomeFragment
        categoryListFragment = supportFragmentManager.findFragmentById(R.id.fragment_2) as CategoryListFragment
        cartListFragment = supportFragmentManager.findFragmentById(R.id.fragment_4) as CartListFragment
        profileFragment = supportFragmentManager.findFragmentById(R.id.fragment_5) as ProfileFragment

        homeLinearLayout.setOnClickListener(this)
        catalogLinearLayout.setOnClickListener(this)
        searchLinearLayout.setOnClickListener(this)
        cartLinearLayout.setOnClickListener(this)
        profileLinearLayout.setOnClickListener(this)

        // Must run before changeTab, which selects a tab by index and so needs all five tabs
        // added.
        initTabHost()

        changeTab(1)

        // The token is sent and the topic subscribed only when the token task succeeds; a failed
        // task is dropped without a retry.
        if (AuthDatabase.isLogined) {
            FirebaseMessaging.getInstance()
                    .token
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            val token = task.result
                            presenter.sendFirebaseToken(token)

                            FirebaseMessaging.getInstance().subscribeToTopic("orzon_uz_android")
                        }

                    }
        }

        checkUpdateApp()
    }

    fun checkUpdateApp() {
        AppUpdaterUtils(this)
                .setUpdateFrom(UpdateFrom.GOOGLE_PLAY)
                .withListener(object : AppUpdaterUtils.UpdateListener {
                    // 86400 * 1000 = 86,400,000 ms is computed as Int, which fits, then compared
                    // against the Long difference. If the dialog was last shown at time t, it can
                    // appear again only after t + 86,400,000 ms.
                    override fun onSuccess(update: Update, isUpdateAvailable: Boolean) {
                        // Show the update dialog at most once a day
                        if (isUpdateAvailable && System.currentTimeMillis() - AppDatabase.lastUpdateShowDate > 86400 * 1000) {
                            // Saved before the dialog opens, so a dismissed or declined dialog
                            // still starts the 24-hour wait.
                            AppDatabase.lastUpdateShowDate = System.currentTimeMillis()
                            showUpdateDialog()
                        }
                        println("VERSION_$isUpdateAvailable")
                    }

                    // A failed check is ignored, and no dialog or retry follows.
                    override fun onFailed(error: AppUpdaterError) {

                    }
                }).start()
    }

    fun showUpdateDialog() {
        val packageName = applicationContext.packageName
        AlertDialog.Builder(this)
                .setTitle(R.string.title_update)
                .setPositiveButton(R.string.update) { dialog, which ->
                    val intent = Intent(Intent.ACTION_VIEW)
                    // The market scheme with this app's own package name opens its store listing.
                    intent.data = Uri.parse("market://details?id=$packageName")
                    startActivity(intent)
                }
                .setNegativeButton(R.string.no, null)
                .create()
                .show()
    }

    override fun onResume() {
        super.onResume()

        // Recounted on every resume, so cart changes made on other screens show up when the user
        // returns.
        updateCart()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (instance == this) instance = null
    }

    /**
     * The badge shows the number of entries in ProductDatabase.cartProductList: 0 entries hides
     * it, and 3 entries shows "3".
     */
    fun updateCart() {
        val cartItemCount = ProductDatabase.cartProductList.size

        if (cartItemCount == 0) {
            cartCountTextView.visibility = View.INVISIBLE
        } else {
            cartCountTextView.text = cartItemCount.toString()
            cartCountTextView.visibility = View.VISIBLE
        }
    }

    /**
     * Views are matched by reference. The last branch handles the toolbar clear view, which
     * changeTab makes visible only on tab 4.
     */
    override fun onClick(v: View) {
        when {
            v === homeLinearLayout -> changeTab(1)
            v === catalogLinearLayout -> changeTab(2)
            // Search opens a separate activity and never calls changeTab, so tab 3 is not selected
            // from the bar and the current highlight stays.
            v === searchLinearLayout -> openSearchListActivity()
            v === cartLinearLayout -> changeTab(4)
            v === profileLinearLayout -> changeTab(5)
            v === toolbarClearTextView -> cartListFragment.clear()
        }
    }


    /**
     * setup() is required before tabs can be added to a TabHost used outside a TabActivity. The
     * indicators are empty because the custom bottom bar does the selecting. Tags "1" to "5" sit
     * at indexes 0 to 4, matching the tabPosition - 1 used in changeTab.
     */
    fun initTabHost() {
        tabHost.setup()

        tabHost.addTab(tabHost.newTabSpec("1").apply {
            setIndicator("")
            setContent(R.id.fragment_1)
        })
        tabHost.addTab(tabHost.newTabSpec("2").apply {
            setIndicator("")
            setContent(R.id.fragment_2)
        })
        tabHost.addTab(tabHost.newTabSpec("3").apply {
            setIndicator("")
            setContent(R.id.view_3)
        })
        tabHost.addTab(tabHost.newTabSpec("4").apply {
            setIndicator("")
            setContent(R.id.fragment_4)
        })
        tabHost.addTab(tabHost.newTabSpec("5").apply {
            setIndicator("")
            setContent(R.id.fragment_5)
        })
    }

    /**
     * tabPosition counts from 1. For example, changeTab(4) sets currentTab to 3, shows the clear
     * view, tints the cart icon and refreshes the cart list.
     */
    fun changeTab(tabPosition: Int) {
        homeLinearLayout.isSelected = false
        catalogLinearLayout.isSelected = false
        searchLinearLayout.isSelected = false
        cartLinearLayout.isSelected = false
        profileLinearLayout.isSelected = false

        // Gray is the unselected tint. Selected icons drop the filter to show their own colors,
        // except the cart icon, which gets colorPrimary.
        homeImageView.setColorFilter(Color.parseColor("#DADADA"))
        catalogImageView.setColorFilter(Color.parseColor("#DADADA"))
        searchImageView.setColorFilter(Color.parseColor("#DADADA"))
        cartImageView.setColorFilter(Color.parseColor("#DADADA"))
        profileImageView.setColorFilter(Color.parseColor("#DADADA"))

        // Hidden by default, so only the cart branch below brings it back.
        toolbarClearTextView.visibility = View.INVISIBLE

        tabHost.currentTab = tabPosition - 1

        when (tabPosition) {
            1 -> {
                homeLinearLayout.isSelected = true
                homeImageView.colorFilter = null
            }

            2 -> {
                catalogLinearLayout.isSelected = true
                catalogImageView.setColorFilter(null)
            }

            3 -> {
                searchLinearLayout.isSelected = true
                searchImageView.setColorFilter(null)
            }

            4 -> {
                toolbarClearTextView.visibility = View.VISIBLE
                cartLinearLayout.isSelected = true
                cartImageView.setColorFilter(resources.getColor(R.color.colorPrimary))

                // Reloaded every time the cart tab is opened, not only when it is first created.
                cartListFragment.refresh()
            }

            5 -> {
                profileLinearLayout.isSelected = true
                profileImageView.colorFilter = null
            }
        }
    }

    /**
     * Back from any tab other than the first returns to home. On home it falls through to the
     * default behavior.
     */
    override fun onBackPressed() {
        if (tabHost.currentTab != 0) {
            tabHost.currentTab = 0

            changeTab(1)
        } else {
            super.onBackPressed()
        }
    }
}
