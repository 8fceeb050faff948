/*
 * Runs a three-step checkout in a ViewPager2: the delivery address, then the delivery method, then
 * the payment method. Each step is a fragment held by BuyPagerAdapter. The next button checks the
 * current step's nextError before moving on. On the last step it gathers data from all three
 * fragments into an OrderAddingModel and opens the confirmation screen. Toolbar back and system
 * back both step back one page and finish on the first. pageChanged keeps the title, the
 * indicators and the button label in step with the pager. The presenter's profile must have loaded
 * before confirmation opens.
 */
package uz.orzon.ui.buy

import android.app.AlertDialog
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.viewpager2.widget.ViewPager2
import moxy.presenter.InjectPresenter
import uz.orzon.R
import uz.orzon.extensions.makeErrorToast
import uz.orzon.extensions.openBuyConfirmActivity
import uz.orzon.extensions.openMainActivity
import uz.orzon.models.order.OrderAddResponse
import uz.orzon.models.order.OrderAddingModel
import uz.orzon.ui.base.OrzonBaseActivity

@Suppress("DEPRECATION")
class BuyActivity: OrzonBaseActivity(), BuyView, View.OnClickListener {
    /**
     * Assigned by Moxy through BuyActivity$$PresentersBinder, which creates a new BuyPresenter.
     */
    @InjectPresenter
    lateinit var presenter: BuyPresenter

    /**
     * Holds the three step fragments; the activity reads their state through the adapter's
     * properties rather than through the pager.
     */
    lateinit var pagerAdapter: BuyPagerAdapter
    lateinit var viewPager: ViewPager2
    lateinit var indicatorView1: View
    lateinit var indicatorView2: View
    lateinit var indicatorView3: View
    lateinit var indicatorView4: View
    lateinit var nextButton: Button

    override fun getLayoutResourcesId(): Int {
        return R.layout.activity_buy
    }

    override fun setupToolbar() {
        toolbarTitleTextView.setText(R.string.delivery_address)
        toolbarBackImageView.setOnClickListener {
            // Page 0 closes the activity; any later page moves back one with an animated scroll,
            // so page 2 goes to 1.
            if (viewPager.currentItem == 0) finish()
            else viewPager.setCurrentItem(viewPager.currentItem - 1, true)
        }
    }

    override fun setupViews() {
        nextButton = findViewById(R.id.button_next)
        indicatorView1 = findViewById(R.id.indicator_1)
        indicatorView2 = findViewById(R.id.indicator_2)
        indicatorView3 = findViewById(R.id.indicator_3)
        viewPager = findViewById(R.id.view_pager)

        pagerAdapter = BuyPagerAdapter(this)
        viewPager.adapter = pagerAdapter
        // Fires on every selection, including the setCurrentItem calls from onClick and the back
        // handler, so the header follows the visible page.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                pageChanged()
            }
        })
        // Swiping is off, so a page can only be left through the checked next button or the back
        // handling.
        viewPager.isUserInputEnabled = false
        nextButton.setOnClickListener(this)

        // Marks the first step before any page selection has been reported.
        indicatorView1.isSelected = true

        // Starts the profile request; presenter.profile stays null until it succeeds, and the last
        // step waits for it.
        presenter.getProfile()
    }

    override fun onClick(v: View) {
        when (v) {
            nextButton -> {
                val currentItem = viewPager.currentItem
                // Indexes follow BuyPagerAdapter's order; 2 and anything above fall into the else
                // branch, which is the payment step.
                when (currentItem) {
                    0 -> {
                        // A non-null nextError means the step is incomplete, and its value goes
                        // straight into the toast.
                        val addressError = pagerAdapter.buyAddressFragment.nextError
                        if (addressError != null) {
                            makeErrorToast(addressError, Toast.LENGTH_SHORT)
                        } else {
                            viewPager.setCurrentItem(1, true)
                        }
                    }
                    1 -> {
                        val deliveryError = pagerAdapter.deliveryListFragment.nextError
                        if (deliveryError != null) {
                            makeErrorToast(deliveryError, Toast.LENGTH_SHORT)
                        } else {
                            viewPager.setCurrentItem(2, true)
                        }
                    }
                    else -> {
                        val paymentError = pagerAdapter.buyPaymentMethodFragment.nextError
                        if (paymentError != null) {
                            makeErrorToast(paymentError, Toast.LENGTH_SHORT)
                        } else {
                            val paymentMethod = pagerAdapter.buyPaymentMethodFragment.selectedPaymentMethod
                            val deliveryMethod = pagerAdapter.deliveryListFragment.selectedDeliveryMethod
                            val address = pagerAdapter.buyAddressFragment.address
                            val name = pagerAdapter.buyAddressFragment.name.trim()
                            val phone = pagerAdapter.buyAddressFragment.phone.trim()
                            // Checks run in order and only the first failure shows a toast: an
                            // empty name with no payment chosen reports only the name. Because of
                            // trim, a name or phone made only of spaces counts as empty. If every
                            // field passes but the profile has not loaded, the tap does nothing.
                            when {
                                name.isEmpty() -> {
                                    makeErrorToast(R.string.enter_fullname, Toast.LENGTH_SHORT)
                                }
                                phone.isEmpty() -> {
                                    makeErrorToast(R.string.enter_your_phone, Toast.LENGTH_SHORT)
                                }
                                address.isEmpty() -> {
                                    makeErrorToast(R.string.enter_address, Toast.LENGTH_SHORT)
                                }
                                paymentMethod == null -> {
                                    makeErrorToast(R.string.choose_payment_method, Toast.LENGTH_SHORT)
                                }
                                deliveryMethod == null -> {
                                    makeErrorToast(R.string.choose_delivery_method, Toast.LENGTH_SHORT)
                                }
                                presenter.profile != null -> {
                                    openConfirm()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Indicators are cumulative: all are cleared, then page n lights indicators 1 to n+1, so page
     * 1 lights 1 and 2. The label is reset to continue, and only page 2 swaps it for the add-order
     * text.
     */
    fun pageChanged() {
        indicatorView1.isSelected = false
        indicatorView2.isSelected = false
        indicatorView3.isSelected = false

        nextButton.setText(R.string.continue_)

        when (viewPager.currentItem) {
            0 -> {
                toolbarTitleTextView.setText(R.string.delivery_address)
                indicatorView1.isSelected = true
            }
            1 -> {
                toolbarTitleTextView.setText(R.string.delivery_method)
                indicatorView1.isSelected = true
                indicatorView2.isSelected = true
            }
            2 -> {
                toolbarTitleTextView.setText(R.string.payment_methods)
                indicatorView1.isSelected = true
                indicatorView2.isSelected = true
                indicatorView3.isSelected = true
                nextButton.setText(R.string.add_order)
            }
        }
    }

    override fun onSuccessProfile() {

    }

    override fun onLoadingProfile() {

    }

    override fun onErrorProfile(throwable: Throwable) {

    }

    /**
     * The !! rely on onClick having already checked that both methods are non-null. Name and phone
     * are trimmed as they were in the checks, comment, coordinates and bonus amount pass through
     * unchanged, and the coupon comes from the launching intent.
     */
    fun openConfirm() {
        val paymentMethod = pagerAdapter.buyPaymentMethodFragment.selectedPaymentMethod!!
        val bonusSum = pagerAdapter.buyPaymentMethodFragment.bonusAmount
        val deliveryMethod = pagerAdapter.deliveryListFragment.selectedDeliveryMethod!!
        val address = pagerAdapter.buyAddressFragment.address
        val comment = pagerAdapter.buyAddressFragment.comment
        val name = pagerAdapter.buyAddressFragment.name.trim()
        val phone = pagerAdapter.buyAddressFragment.phone.trim()
        val latitude = pagerAdapter.buyAddressFragment.latitude
        val longitude = pagerAdapter.buyAddressFragment.longitude
        val orderAddingModel = OrderAddingModel(name, phone, address, comment, paymentMethod,
                deliveryMethod, bonusSum, getCoupon(), latitude, longitude)
        openBuyConfirmActivity(orderAddingModel)
    }

    /**
     * The response message becomes the dialog title, and pressing OK navigates to the main screen.
     */
    fun showSuccessDialog(response: OrderAddResponse) {
        AlertDialog
                .Builder(this)
                .setTitle(response.message)
                .setMessage("")
                .setPositiveButton("OK") { _, _ -> openMainActivity() }
                .show()
    }

    /**
     * Null when the launching intent carries no coupon extra.
     */
    fun getCoupon(): String? {
        return intent.getStringExtra(BUNDLE_KEY_COUPON)
    }

    /**
     * Routes through the toolbar arrow's handler, so back steps one page back instead of leaving
     * the flow.
     */
    override fun onBackPressed() {
        toolbarBackImageView.callOnClick()
    }

    companion object {
        /**
         * Intent extra key that getCoupon reads.
         */
        val BUNDLE_KEY_COUPON = "coupon"
    }
}
