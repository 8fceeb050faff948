/*
 * Drives the cart, promocode, buy pager, map, bonus, confirm and payment screens through
 * Robolectric against the local Backend. Each test checks both what the screens show and the
 * basket and orders the Backend records. Before each test, setUp resets the Backend and logs the
 * phone in. The test seeds the basket with addToBasket, then clicks through the screens with Host,
 * waiting with idleUntil for each asynchronous answer before the next step. Results from screens
 * started for a result are handed back by hand with returnResult.
 */
package uz.orzon.ui

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.math.BigDecimal
import java.net.URL

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

import backend.Backend

import uz.orzon.R
import uz.orzon.host.Host
import uz.orzon.models.buy.DeliveryMethod
import uz.orzon.models.buy.PaymentMethod
import uz.orzon.models.cart.CartAddResponse
import uz.orzon.models.order.OrderAddingModel
import uz.orzon.rest.callback.BaseCallback
import uz.orzon.rest.services.CartRestService
import uz.orzon.ui.buy.BuyActivity
import uz.orzon.ui.buy.bonus.BuyBonusActivity
import uz.orzon.ui.buy.choose_location.ChooseLocationActivity
import uz.orzon.ui.buy.confirm.BuyConfirmActivity
import uz.orzon.ui.cart.activity.CartListActivity
import uz.orzon.ui.cart.fragment.CartListFragment
import uz.orzon.ui.order.detail.OrderDetailActivity
import uz.orzon.ui.payment.PaymentWebActivity

/** Puts a product in the basket through the app's own service, as a product screen does. */
internal fun addToBasket(productId: String, quantity: String) {
    // Only onSuccess sets this. An error leaves it false, so the assertion below fails once
    // idleUntil's default wait runs out.
    var added = false
    // The quantity is a BigDecimal made from the given text, so a fractional amount such as "1.5"
    // is passed without rounding.
    CartRestService.addToCart(productId, BigDecimal(quantity), object : BaseCallback<CartAddResponse>() {
        override fun onLoading() {}
        override fun onError(throwable: Throwable) {}
        override fun onSuccess(elem: CartAddResponse) {
            added = true
        }
    })
    assertTrue(Host.idleUntil { added })
}

/** The order detail as openOrderDetailActivity opens it, once the order is shown. */
internal fun openOrderDetail(orderId: Int): OrderDetailActivity {
    val intent = Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity::class.java)
        .putExtra(OrderDetailActivity.BUNDLE_KEY_ORDER_ID, orderId)
    val detail = Host.start(OrderDetailActivity::class.java, intent)
    // The scroll view becoming visible is taken as the sign that the order has loaded; callers
    // then read its buttons.
    assertTrue(Host.idleUntil { detail.scrollView.visibility == View.VISIBLE })
    return detail
}

/**
 * Cart and buying, run as a user runs them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class CartAndBuyTest {

    /**
     * The logged-in phone. The Backend's basket lookups below use the same number.
     */
    private val phone = "998901234567"
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Host.freshBackend()
        Host.logIn(backend, phone)
    }

    /**
     * Maps each basket line's product id to its quantity as a Double, so checks compare against
     * 4.0 or 1.5, and a removed product reads as null.
     */
    private fun quantities() = backend.basket(phone).associate { it.productId to it.quantity.toDouble() }

    private fun row(recyclerView: RecyclerView, position: Int): View {
        // A row has a view holder only after layout, so this waits for the adapter position to be
        // bound before returning its item view.
        assertTrue(Host.idleUntil { recyclerView.findViewHolderForAdapterPosition(position) != null })
        return recyclerView.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun openCart(lines: Int): CartListFragment {
        val fragment = Host.start(CartListActivity::class.java).cartListFragment
        // Waits for both the expected line count and the end of the refresh spinner, so the totals
        // and rows read afterwards belong to the loaded cart.
        assertTrue(Host.idleUntil { fragment.cartListAdapter.itemCount == lines && !fragment.swipeRefreshLayout.isRefreshing })
        return fragment
    }

    private fun CartListFragment.checkCode(code: String) {
        promocodeEditText.setText(code)
        Host.click(promocodeImageView)
        // The error text view shows for accepted and refused codes alike, so its becoming visible
        // only means the check has answered.
        assertTrue(Host.idleUntil { errorPromocodeTextView.visibility == View.VISIBLE })
    }

    private fun CartListFragment.buy(): BuyActivity {
        Host.click(applyButton)
        return Host.follow(BuyActivity::class.java)
    }

    /** The buy flow with page 1 shown and the profile loaded. */
    private fun openBuy(): BuyActivity {
        addToBasket("101", "3")
        val buy = openCart(1).buy()
        // A non-empty name means the profile has filled in page 1.
        assertTrue(Host.idleUntil { buy.pagerAdapter.buyAddressFragment.name.isNotEmpty() })
        return buy
    }

    private fun BuyActivity.next() = Host.click(nextButton)

    /** Hands the finished screen's result back to the screen that started it for a result. */
    private fun returnResult(from: android.app.Activity, to: android.app.Activity) {
        assertTrue(from.isFinishing)
        // Robolectric does not pass results between activities by itself, so the finished screen's
        // result code and data are handed over by hand. Its own intent identifies the pending
        // request.
        shadowOf(to).receiveResult(from.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
        Host.settle(300)
    }

    private fun drag(view: View, dx: Float, dy: Float) {
        val time = SystemClock.uptimeMillis()
        // A press at (100, 100), a move by dx, dy 50 ms later, and a release at the moved point;
        // the test then expects the map's camera to have moved.
        listOf(
            MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100f, 100f, 0),
            MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, 100f + dx, 100f + dy, 0),
            MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, 100f + dx, 100f + dy, 0)
        ).forEach { view.dispatchTouchEvent(it) }
    }

    private fun text(view: TextView) = view.text.toString()

    /**
     * Builds the expected text from the app's amount template, so the checks follow the template's
     * wording rather than a fixed one.
     */
    private fun amount(value: String) = RuntimeEnvironment.getApplication().getString(R.string.amount_template, value)

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    @Test
    fun cartStepsItsLinesAndBuysWithTheAcceptedCode() {
        addToBasket("101", "3")
        addToBasket("221", "1.5")
        val cart = openCart(2)
        // From the totals below, 101 costs 12 000 and 221 costs 14 000 a unit, so 3 × 12 000 + 1.5
        // × 14 000 = 57 000.
        assertEquals(amount("57 000"), text(cart.totalAmountTextView))

        Host.click(row(cart.recyclerView, 0).findViewById(R.id.image_view_plus))
        assertTrue(Host.idleUntil { quantities()["101"] == 4.0 })
        // For 221 the minus icon steps by 0.5, taking 1.5 to 1.0, while 101 steps by whole units.
        Host.click(row(cart.recyclerView, 1).findViewById(R.id.image_view_minus))
        assertTrue(Host.idleUntil { quantities()["221"] == 1.0 })
        // The remove icon drops the whole 221 line, leaving only 101 at 4.
        Host.click(row(cart.recyclerView, 1).findViewById(R.id.image_view_remove))
        assertTrue(Host.idleUntil { cart.cartListAdapter.itemCount == 1 })
        assertEquals(mapOf("101" to 4.0), quantities())
        // 4 × 12 000 = 48 000.
        assertEquals(amount("48 000"), text(cart.totalAmountTextView))

        cart.checkCode("SKIDKA10")
        assertEquals(string(R.string.coupon_accepted), text(cart.errorPromocodeTextView))
        // The accepted code is carried into BuyActivity.
        assertEquals("SKIDKA10", cart.buy().getCoupon())
    }

    @Test
    fun quickMinusTapsCountDownOnTheRowAtOnce() {
        addToBasket("101", "3")
        val row = row(openCart(1).recyclerView, 0)

        // Two taps in a row with no idling in between, so the second tap comes before the looper
        // has run any answer from the backend.
        repeat(2) { row.findViewById<View>(R.id.image_view_minus).performClick() }

        // The row already shows 1 and the delete icon from the taps alone, before any backend
        // answer has been run.
        assertEquals("1", text(row.findViewById(R.id.text_view_count)))
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.image_view_delete).visibility)
        assertTrue(Host.idleUntil { quantities()["101"] == 1.0 })
    }

    @Test
    fun belowTheMinimumTheBarTurnsRedAndBuyingHides() {
        // 2 × 12 000 = 24 000 is below the minimum and 3 × 12 000 = 36 000 is not, so the test
        // puts the minimum above 24 000 and at most 36 000.
        addToBasket("101", "2")
        val cart = openCart(1)
        assertEquals(View.VISIBLE, cart.minAmountTextView.visibility)
        assertEquals(View.GONE, cart.applyButton.visibility)
        // The bar's background is a plain ColorDrawable, so its colour can be compared with the
        // red resource.
        assertEquals(cart.resources.getColor(R.color.colorRed), (cart.bottomLinearLayout.background as ColorDrawable).color)

        Host.click(row(cart.recyclerView, 0).findViewById(R.id.image_view_plus))

        assertTrue(Host.idleUntil { cart.applyButton.visibility == View.VISIBLE })
        assertEquals(View.GONE, cart.minAmountTextView.visibility)
        assertEquals(amount("36 000"), text(cart.totalAmountTextView))
    }

    @Test
    fun aRefusedOrMissingPromocodeIsNotPassedOn() {
        addToBasket("101", "3")
        val cart = openCart(1)
        Host.click(cart.promocodeImageView)
        // With the field empty, the check only shows a toast asking for a code.
        assertEquals(string(R.string.input_promocode), Host.latestToastText())

        cart.checkCode("NOPE")

        assertEquals("Купон «NOPE» не найден", text(cart.errorPromocodeTextView))
        // Only an accepted code reaches BuyActivity; after a refusal getCoupon is null.
        assertNull(cart.buy().getCoupon())
    }

    @Test
    fun mainsCartTabRefreshesAndItsClearEmptiesTheBasket() {
        addToBasket("101", "3")
        val main = Host.openMain()
        // This line is added after the main screen has opened, so only a new load of the cart tab
        // can show it.
        addToBasket("221", "0.5")

        Host.click(main.cartLinearLayout)

        assertTrue(Host.idleUntil { main.cartListFragment.cartListAdapter.itemCount == 2 })
        Host.click(main.toolbarClearTextView)
        assertTrue(Host.idleUntil { main.cartListFragment.emptyLinearLayout.visibility == View.VISIBLE })
        assertTrue(backend.basket(phone).isEmpty())
        // With the basket empty, the clear action is hidden but still takes up its space
        // (INVISIBLE, not GONE).
        assertEquals(View.INVISIBLE, main.toolbarClearTextView.visibility)
    }

    @Test
    fun buyFlowTakesTheAddressAPointOnTheMapDeliveryAndBonusToTheConfirm() {
        val buy = openBuy()
        val address = buy.pagerAdapter.buyAddressFragment
        assertEquals("Каримов Алишер", address.name)
        assertEquals("+998 90 123 45 67", address.phone)
        address.addressEditText.setText("Ташкент, улица Навои, 10")

        Host.click(address.binding.locationLinearLayout)
        val map = Host.follow(ChooseLocationActivity::class.java)
        // Drags 200 px left and 120 px down; the camera target is read after the drag.
        drag(map.mapView, -200f, 120f)
        val point = map.mapView.map.cameraPosition.target
        assertNotEquals(41.924696, point.latitude, 1e-6)
        Host.click(map.chooseButton)
        returnResult(map, buy)
        // Exact equality: the address page must keep the coordinates the map returned, unchanged.
        assertEquals(point.latitude, address.latitude!!, 0.0)
        assertEquals(point.longitude, address.longitude!!, 0.0)

        buy.next()
        val delivery = buy.pagerAdapter.deliveryListFragment
        assertTrue(Host.idleUntil { delivery.view != null && delivery.deliveryMethodsAdapter.itemCount == 2 })
        // Delivery id 1 is preselected. Tapping row 1 switches to id 2, which the confirm check
        // below expects.
        assertEquals(1, delivery.selectedDeliveryMethod?.id)
        Host.click(row(delivery.recyclerView, 1))

        buy.next()
        val payment = buy.pagerAdapter.buyPaymentMethodFragment
        assertTrue(Host.idleUntil { payment.view != null && payment.paymentMethodsAdapter.itemCount == 3 })
        assertEquals(1, payment.selectedPaymentMethod?.id)
        Host.click(row(payment.recyclerView, 1))
        // Row 1 selects payment id 2. Row 2 opens BuyBonusActivity, and the choice stays at id 2,
        // as the confirm check shows.
        Host.click(row(payment.recyclerView, 2))
        val bonus = Host.follow(BuyBonusActivity::class.java)
        // 25 000 is the bonus total the screen offers; the bonus test below uses it as the upper
        // bound.
        assertTrue(Host.idleUntil { text(bonus.totalAmountTextView) == amount("25 000") })
        // Typed with a space, as the screen shows amounts; the order model receives 5000.
        bonus.amountEditText.setText("5 000")
        Host.click(bonus.nextButton)
        returnResult(bonus, buy)

        buy.next()
        val model = Host.follow(BuyConfirmActivity::class.java).orderAddingModel
        assertEquals(listOf("Каримов Алишер", "+998 90 123 45 67", "Ташкент, улица Навои, 10"), listOf(model.name, model.phone, model.address))
        assertEquals(listOf(2, 2), listOf(model.deliveryMethod.id, model.paymentMethod.id))
        assertEquals(5000L, model.bonusAmount)
        assertEquals(listOf(point.latitude, point.longitude), listOf(model.latitude, model.longitude))
    }

    @Test
    fun eachAddressCheckStopsPageOneInTurn() {
        val buy = openBuy()
        val address = buy.pagerAdapter.buyAddressFragment
        // Each step fixes the previous field and breaks the next: a two-letter name, then a phone
        // two digits short, then a three-character address, then a valid address with no point
        // chosen on the map. Each step must bring its own toast and keep the pager on page 0.
        val steps = listOf(
            Runnable { address.nameEditText.setText("Ал") } to R.string.fill_name,
            Runnable { address.nameEditText.setText("Алишер"); address.phoneEditText.setText("+998 90 123 45") } to R.string.fill_phone,
            Runnable { address.phoneEditText.setText("+998 90 123 45 67"); address.addressEditText.setText("Ул.") } to R.string.fill_address,
            Runnable { address.addressEditText.setText("Ташкент, улица Навои, 10") } to R.string.choose_location_in_map
        )
        for ((edit, message) in steps) {
            edit.run()
            buy.next()
            assertEquals(string(message), Host.latestToastText())
            assertEquals(0, buy.viewPager.currentItem)
        }
    }

    @Test
    fun aBonusAboveTheProfilesIsRefused() {
        val bonus = Host.start(BuyBonusActivity::class.java)
        assertTrue(Host.idleUntil { text(bonus.totalAmountTextView) == amount("25 000") })

        // One more than the 25 000 available is refused with a toast, and the screen stays open.
        bonus.amountEditText.setText("25 001")
        Host.click(bonus.nextButton)

        assertEquals(string(R.string.bonuses_error), Host.latestToastText())
        assertFalse(bonus.isFinishing)
    }

    private fun openConfirm(payment: PaymentMethod, bonus: Long = 0, coupon: String? = null): BuyConfirmActivity {
        addToBasket("101", "3")
        addToBasket("221", "1.5")
        // Built by hand instead of through the buy pages. The DeliveryMethod's 15000 comes back as
        // the 15 000 added to the order price below.
        val model = OrderAddingModel("Каримов Алишер", "+998 90 123 45 67", "Ташкент, улица Навои, 10", "", payment,
            DeliveryMethod(15000, "Курьером", "", "сум", 1), bonus, coupon, 41.3, 69.2)
        val intent = Intent(RuntimeEnvironment.getApplication(), BuyConfirmActivity::class.java)
            .putExtra(BuyConfirmActivity.BUNDLE_KEY_ADDING_MODEL, model)
        val confirm = Host.start(BuyConfirmActivity::class.java, intent)
        // The gift block showing is taken as the sign that the confirm screen has loaded.
        assertTrue(Host.idleUntil { confirm.giftLinearLayout.visibility == View.VISIBLE })
        return confirm
    }

    private fun placeOrder(confirm: BuyConfirmActivity): View {
        Host.click(confirm.applyButton)
        // Placing the order ends in a dialog, and the presence of its pay button means the order
        // has gone through.
        assertTrue(Host.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.button_pay) != null })
        return ShadowDialog.getLatestDialog().findViewById(R.id.button_pay)
    }

    @Test
    fun confirmAddsAllGiftsPlacesTheOrderAndPaysOnline() {
        val confirm = openConfirm(PaymentMethod("Картой онлайн", 2), 5000, "SKIDKA10")
        assertEquals(amount("57 000"), text(confirm.productsAmountTextView))
        // 57 000 + 15 000 delivery − 5 000 bonus = 67 000.
        assertEquals(amount("67 000"), text(confirm.totalAmountTextView))
        assertEquals(string(R.string.gifts_for_you), text(confirm.giftTextView))

        val pay = placeOrder(confirm)

        val order = backend.orders.last()
        // With gifts for all, both gift products 331 and 411 follow the basket's two lines.
        assertEquals(listOf("101", "221", "331", "411"), order.lines.map { it.productId })
        // 57 000 − 5 700 − 5 000 bonus + 15 000 delivery = 61 300.
        assertEquals(57000.0 - 5700 - 5000 + 15000, order.price, 0.0)
        assertTrue(backend.basket(phone).isEmpty())
        // With payment id 2 the pay button is visible, and tapping it opens the order's pay page
        // through an ACTION_VIEW intent.
        assertEquals(View.VISIBLE, pay.visibility)
        Host.click(pay)
        val browser = Host.nextStartedIntent()!!
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("${backend.baseUrl}pay/${order.id}/", browser.dataString)
    }

    @Test
    fun whenTheBuyerChoosesOneGiftOnlyThatOneIsSent() {
        backend.gifts.forAll = false
        val confirm = openConfirm(PaymentMethod("Наличными курьеру", 1))
        assertEquals(string(R.string.choose_gift), text(confirm.giftTextView))
        // When a gift must be chosen, 331 is preselected. Tapping row 1 switches to 411, so only
        // 411 is sent with the order.
        assertEquals("331", confirm.presenter.selectedGiftProductId)

        Host.click(row(confirm.giftRecyclerView, 1))
        val pay = placeOrder(confirm)

        assertEquals(listOf("101", "221", "411"), backend.orders.last().lines.map { it.productId })
        // Payment id 1 gives no pay button.
        assertEquals(View.GONE, pay.visibility)
    }

    @Test
    fun paymentPageEndsWithSuccessOrErrorByTheAddressItReaches() {
        val detail = openOrderDetail(1002)
        assertEquals(View.VISIBLE, detail.payButton.visibility)

        for ((link, shown) in listOf("success" to "SUCCESS", "error" to "ERROR")) {
            Host.click(detail.payButton)
            val web = Host.follow(PaymentWebActivity::class.java)
            val page = shadowOf(web.webView).lastLoadedUrl
            assertEquals("${backend.baseUrl}pay/1002/", page)
            // The pay page is fetched over HTTP, and the href of the link whose id is success or
            // error is taken from its HTML.
            val href = Regex("id=\"$link\" href=\"([^\"]+)\"").find(URL(page).readText())!!.groupValues[1]

            // Hands the link to the WebView's client as if the page had followed it; the web
            // screen then finishes with a result based on that address.
            shadowOf(web.webView).webViewClient.shouldOverrideUrlLoading(web.webView, href)

            returnResult(web, detail)
            // The detail screen shows SUCCESS or ERROR according to the result it receives.
            assertEquals(shown, ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun aRecreatedBuyScreenKeepsItsAddressItsMethodsOnceAndTheChoices() {
        addToBasket("101", "3")
        Host.click(openCart(1).applyButton)
        val controller = Host.followController(BuyActivity::class.java)
        val buy = controller.get()
        assertTrue(Host.idleUntil { buy.pagerAdapter.buyAddressFragment.name.isNotEmpty() })
        buy.pagerAdapter.buyAddressFragment.addressEditText.setText("Ташкент, улица Навои, 10")
        Host.click(buy.pagerAdapter.buyAddressFragment.binding.locationLinearLayout)
        val map = Host.follow(ChooseLocationActivity::class.java)
        Host.click(map.chooseButton)
        returnResult(map, buy)
        buy.next()
        assertTrue(Host.idleUntil { buy.pagerAdapter.deliveryListFragment.deliveryMethodsAdapter.itemCount == 2 })
        Host.click(row(buy.pagerAdapter.deliveryListFragment.recyclerView, 1))
        buy.next()
        assertTrue(Host.idleUntil { buy.pagerAdapter.buyPaymentMethodFragment.paymentMethodsAdapter.itemCount == 3 })
        Host.click(row(buy.pagerAdapter.buyPaymentMethodFragment.recyclerView, 1))
        Host.click(row(buy.pagerAdapter.buyPaymentMethodFragment.recyclerView, 2))
        val bonus = Host.follow(BuyBonusActivity::class.java)
        assertTrue(Host.idleUntil { text(bonus.totalAmountTextView) == amount("25 000") })
        bonus.amountEditText.setText("5 000")
        Host.click(bonus.nextButton)
        returnResult(bonus, buy)

        // recreate destroys the activity and its fragments and builds them again, as a
        // configuration change does; settle gives the restored pages time to load.
        val again = controller.recreate().get().pagerAdapter
        Host.settle(1_000)

        assertEquals("Ташкент, улица Навои, 10", again.buyAddressFragment.address)
        // Exactly 2 methods: the recreated page must not add the list a second time.
        assertEquals(2, again.deliveryListFragment.presenter.deliveryMethodlist.size)
        assertEquals(2, again.deliveryListFragment.selectedDeliveryMethod?.id)
        assertEquals(3, again.buyPaymentMethodFragment.paymentMethodsAdapter.itemCount)
        assertEquals(2, again.buyPaymentMethodFragment.selectedPaymentMethod?.id)
        // The bonus amount chosen before recreation still shows on the payment row.
        assertEquals(amount("5 000"), text(row(again.buyPaymentMethodFragment.recyclerView, 2).findViewById(R.id.text_view_bonus_amount)))
    }

    @Test
    fun anOrderWhoseDetailsFailToLoadStillEndsInTheSuccessDialog() {
        val confirm = openConfirm(PaymentMethod("Картой онлайн", 2))
        // The next order/get request fails, so the order is placed but its details do not load.
        backend.failNext("order/get")

        val pay = placeOrder(confirm)

        assertTrue(backend.basket(phone).isEmpty())
        // Even with online payment, the pay button stays hidden when the details failed to load,
        // while the basket is still emptied.
        assertEquals(View.GONE, pay.visibility)
    }

    @Test
    fun aSalesPercentShowsAsTheBackendGivesIt() {
        // A percentage with a fraction, set on the Backend's product before it is added to the
        // basket.
        backend.product("102")!!.sale!!.percent = 10.3
        addToBasket("102", "2")

        val cart = openCart(1)

        // Shown as given, not rounded to 10%.
        assertEquals("10.3%", text(row(cart.recyclerView, 0).findViewById(R.id.text_view_sale)))
    }
}
