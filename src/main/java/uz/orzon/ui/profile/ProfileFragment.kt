/*
 * Shows the user's profile screen: a set of clickable rows that each open another screen, plus the
 * name and phone from the loaded profile. onCreatedView finds every view, sends all their clicks
 * to onClick, and starts a remote config fetch that stores the support phone and minimum payment
 * amount in AppDatabase. Each onResume checks AuthDatabase.isLogined and either asks
 * ProfilePresenter to load the profile or hides the content behind a login prompt. The presenter
 * answers through the ProfileView callbacks, and onSuccessProfile reads the profile field that the
 * presenter set just before.
 */
package uz.orzon.ui.profile

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

import moxy.presenter.InjectPresenter

import uz.orzon.R
import uz.orzon.database.AppDatabase
import uz.orzon.database.AuthDatabase
import uz.orzon.extensions.phoneStyle
import uz.orzon.extensions.openAboutActivity
import uz.orzon.extensions.openCommentSiteAddActivity
import uz.orzon.extensions.openCurrentOrderListActivity
import uz.orzon.extensions.openFavouriteListActivity
import uz.orzon.extensions.openLoginActivity
import uz.orzon.extensions.openNewsListActivity
import uz.orzon.extensions.openOrderListActivity
import uz.orzon.extensions.openProfileBonusActivity
import uz.orzon.extensions.openProfileEditActivity
import uz.orzon.extensions.openSplashActivity
import uz.orzon.extensions.openSupportCall
import uz.orzon.ui.base.BaseFragment

/**
 * One listener handles clicks from every registered row, and the lateinit views may only be
 * touched after onCreatedView has run.
 */
class ProfileFragment : BaseFragment(), ProfileView {
    lateinit var scrollView: ScrollView
    lateinit var loginTextView: TextView
    lateinit var supportLinearLayout: LinearLayout
    lateinit var commentLinearLayout: LinearLayout
    lateinit var aboutLinearLayout: LinearLayout
    lateinit var orderListLinearLayout: LinearLayout
    lateinit var currentOrderListLinearLayout: LinearLayout
    lateinit var newsLinearLayout: LinearLayout
    lateinit var logoutLinearLayout: LinearLayout
    lateinit var favouriteLinearLayout: LinearLayout
    lateinit var bonusLinearLayout: LinearLayout

    lateinit var editImageView: ImageView
    lateinit var nameTextView: TextView
    lateinit var phoneTextView: TextView

    @InjectPresenter
    lateinit var presenter: ProfilePresenter

    override fun getLayoutId(): Int = R.layout.fragment_profile

    override fun onCreatedView(view: View) {
        scrollView = view.findViewById(R.id.scroll_view)

        bonusLinearLayout = view.findViewById(R.id.linear_layout_bonuses)
        favouriteLinearLayout = view.findViewById(R.id.linear_layout_favourite)
        logoutLinearLayout = view.findViewById(R.id.linear_layout_logout)
        orderListLinearLayout = view.findViewById(R.id.linear_layout_order_list)
        currentOrderListLinearLayout = view.findViewById(R.id.linear_layout_current_order_list)
        supportLinearLayout = view.findViewById(R.id.linear_layout_support)
        commentLinearLayout = view.findViewById(R.id.linear_layout_comment)
        aboutLinearLayout = view.findViewById(R.id.linear_layout_about)
        newsLinearLayout = view.findViewById(R.id.linear_layout_news)
        loginTextView = view.findViewById(R.id.text_view_login)

        editImageView = view.findViewById(R.id.image_view_edit)
        nameTextView = view.findViewById(R.id.text_view_name)
        phoneTextView = view.findViewById(R.id.text_view_phone_number)

        bonusLinearLayout.setOnClickListener(this)
        favouriteLinearLayout.setOnClickListener(this)
        logoutLinearLayout.setOnClickListener(this)
        editImageView.setOnClickListener(this)
        orderListLinearLayout.setOnClickListener(this)
        currentOrderListLinearLayout.setOnClickListener(this)
        supportLinearLayout.setOnClickListener(this)
        aboutLinearLayout.setOnClickListener(this)
        commentLinearLayout.setOnClickListener(this)
        newsLinearLayout.setOnClickListener(this)
        loginTextView.setOnClickListener(this)

        // The fetch result only writes to AppDatabase and nothing here is redrawn, so the support
        // row dials whatever number is stored at the moment it is tapped.
        val remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // With a 3600-second interval, fetchAndActivate reuses cached values for up to an hour
            // instead of contacting the server each time the view is created.
            minimumFetchIntervalInSeconds = 3600
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val supportPhone = remoteConfig.getString("support_phone_number")
                    println("SUPPORT_PHONE_$supportPhone")
                    val minPaymentAmount = remoteConfig.getString("min_payment_amount")
                    // Spaces are removed before parsing, so "1 500" becomes 1500.0, while a value
                    // that still fails toFloatOrNull leaves the previous minimum in place.
                    minPaymentAmount.replace(" ", "").toFloatOrNull()?.let {
                        AppDatabase.minPaymentAmount = it
                    }
                    // The phone is stored exactly as fetched, and its formatting is stripped only
                    // when the support row is tapped; a failed fetch writes neither value.
                    AppDatabase.supportPhoneNumber = supportPhone
                }
            }
    }

    override fun onErrorProfile(throwable: Throwable) {

    }

    /**
     * Because this check runs on every resume, coming back from the login screen switches from the
     * prompt to the profile. INVISIBLE keeps the scroll view's space in the layout.
     */
    override fun onResume() {
        super.onResume()
        if (AuthDatabase.isLogined) {
            scrollView.visibility = View.VISIBLE
            loginTextView.visibility = View.GONE
            presenter.loadProfile()
        } else {
            scrollView.visibility = View.INVISIBLE
            loginTextView.visibility = View.VISIBLE
        }
    }

    /**
     * Compares the clicked view with the stored fields, so a view that matches none of them does
     * nothing.
     */
    override fun onClick(v: View) {
        if (v == bonusLinearLayout) {
            activity?.openProfileBonusActivity()
        } else if (v == favouriteLinearLayout) {
            activity?.openFavouriteListActivity()
        } else if (v == loginTextView) {
            activity?.openLoginActivity()
        } else if (v == logoutLinearLayout) {
            showLogoutDialog()
        } else if (v == editImageView) {
            activity?.openProfileEditActivity()
        } else if (v == orderListLinearLayout) {
            activity?.openOrderListActivity()
        } else if (v == currentOrderListLinearLayout) {
            activity?.openCurrentOrderListActivity()
        } else if (v == supportLinearLayout) {
            // Spaces, parentheses and dashes are removed before dialing, so "+1 (23) 45-67"
            // becomes "+1234567". If no number has been fetched yet, the chain yields null and
            // nothing opens.
            AppDatabase.supportPhoneNumber?.replace(" ", "")
                ?.replace("(", "")
                ?.replace(")", "")
                ?.replace("-", "")?.let {
                    activity?.openSupportCall(it)
                }
        } else if (v == commentLinearLayout) {
            activity?.openCommentSiteAddActivity()
        } else if (v == aboutLinearLayout) {
            activity?.openAboutActivity()
        } else if (v == newsLinearLayout) {
            activity?.openNewsListActivity()
        }
    }

    fun showLogoutDialog() { // Show the logout dialog when user clicks 'Logout'
        // checkNotNull throws IllegalStateException if the fragment is no longer attached, and
        // choosing No only closes the dialog.
        AlertDialog.Builder(checkNotNull(activity))
            .setTitle(R.string.do_you_want_logout)
            .setNegativeButton(R.string.no, null)
            .setPositiveButton(R.string.yes) { _: DialogInterface?, _: Int ->
                AuthDatabase.logout()
                // The splash screen opens 100 ms after logout, and activity is read again at that
                // point, so a fragment that has been detached skips the navigation.
                Handler(Looper.getMainLooper()).postDelayed({
                    activity?.openSplashActivity()
                }, 100)
            }
            .create()
            .show()
    }

    override fun onSuccessProfile() {
        // profile stays null until a load succeeds, and while it is null the text fields keep
        // their current values.
        presenter.profile?.let {
            nameTextView.text = it.fullName
            // A "+" is prepended to personalPhone before phoneStyle formats it.
            phoneTextView.text = ("+${it.personalPhone}").phoneStyle
        }
    }

    override fun onLoadingProfile() {
    }

}
