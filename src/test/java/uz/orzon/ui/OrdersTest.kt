/*
 * Robolectric tests cover the order history and current-order lists, the order detail with its
 * products, status history and step bar, launching payment, and repeating an order, against a
 * fresh Backend seeded with orders 1001 and 1002 and a logged-in phone. Tests change an order on
 * the backend first (its price, its status, or paying it through the success URL) and then open a
 * screen, so the screen reads the changed state when it loads. Expected labels come from the app's
 * own string resources.
 */
package uz.orzon.ui

import android.app.AlertDialog
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.net.URL

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog

import backend.Backend

import uz.orzon.R
import uz.orzon.database.ProductDatabase
import uz.orzon.host.Host
import uz.orzon.ui.cart.activity.CartListActivity
import uz.orzon.ui.order.current.CurrentOrderListActivity
import uz.orzon.ui.order.detail.OrderDetailActivity
import uz.orzon.ui.order.list.OrderListActivity
import uz.orzon.ui.payment.PaymentWebActivity

/**
 * Orders: the lists, the detail with its step bar, payment and repeat, against the
 * backend stand-in's seeded orders 1001 (finished, cash) and 1002 (on the way, online, unpaid).
 */
@RunWith(RobolectricTestRunner::class)
class OrdersTest {

    private val phone = "998901234567"
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Host.freshBackend()
        Host.logIn(backend, phone)
    }

    /**
     * Reads strings from the application's resources, so expected labels match what the screens
     * show.
     */
    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /**
     * Polls until the row's holder is bound, then returns order number, date and status in that
     * order.
     */
    private fun rowTexts(recyclerView: RecyclerView, position: Int): List<String> {
        assertTrue(Host.idleUntil { recyclerView.findViewHolderForAdapterPosition(position) != null })
        val row = recyclerView.findViewHolderForAdapterPosition(position)!!.itemView
        return listOf(R.id.text_view_order_number, R.id.text_view_date, R.id.text_view_status)
            .map { row.findViewById<TextView>(it).text.toString() }
    }

    @Test
    fun historyAndCurrentListsShowDatesAndStatusesAndOpenTheDetail() {
        // Set before the list opens so row 1 shows this price: grouped thousands with a space and
        // two decimals, "123 456.05".
        backend.order(1001)!!.price = 123456.05
        val history = Host.start(OrderListActivity::class.java)
        assertTrue(Host.idleUntil { history.orderListAdapter.itemCount == 2 })
        // Newest first: 1002 sits in row 0. Dates read as day, month name, year and then time.
        assertEquals(listOf("1002", "28 июня, 2024 10:05", string(R.string.in_the_way)), rowTexts(history.recyclerView, 0))
        assertEquals(listOf("1001", "12 мая, 2024 14:30", string(R.string.finished)), rowTexts(history.recyclerView, 1))
        val amount = history.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.text_view_total_amount)
        assertEquals("123 456.05", amount.text.toString())

        val current = Host.start(CurrentOrderListActivity::class.java)
        assertTrue(Host.idleUntil { current.currentOrderListAdapter.itemCount == 1 })
        // The empty placeholder is hidden once there is a current order.
        assertEquals(View.INVISIBLE, current.emptyLinearLayout.visibility)
        // Only 1002 is current, since 1001 is finished.
        assertEquals("1002", rowTexts(current.recyclerView, 0)[0])
        Host.click(current.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView)

        // The clicked row's order id is passed to the detail.
        assertEquals(1002, Host.follow(OrderDetailActivity::class.java).orderId)
    }

    @Test
    fun detailShowsProductsHistoryAndStepBarAndPaysAnUnpaidOnlineOrder() {
        val detail = openOrderDetail(1002)

        assertEquals(2, detail.orderProductListAdapter.itemCount)
        assertEquals(string(R.string.in_the_way), detail.statusTextView.text.toString())
        // The history lists all six codes of the normal path; the selected position 3 is "P",
        // which the 1-based step bar shows as step 4.
        assertEquals(listOf("N", "S", "SB", "P", "DO", "F"), detail.orderStatusListAdapter.items.map { it.status })
        assertEquals(3, detail.orderStatusListAdapter.selectedPosition)
        assertEquals(4, detail.orderStatusView.stepBarView.reachedStep)
        // Repeat is hidden for an order still on the way.
        assertEquals(View.GONE, detail.repeatButton.visibility)
        Host.click(detail.payButton)
        val pay = Host.nextStartedIntent()!!
        assertEquals(PaymentWebActivity::class.java.name, pay.component?.className)
        // Both URLs are built from the backend's baseUrl and the order id.
        assertEquals("${backend.baseUrl}pay/1002/", pay.getStringExtra(PaymentWebActivity.BUNDLE_KEY_URL))
        assertEquals("${backend.baseUrl}pay/1002/success/", pay.getStringExtra(PaymentWebActivity.BUNDLE_KEY_URL_SUCCESS))
    }

    @Test
    fun aRecreatedOrderListShowsEachOrderOnce() {
        // Built directly instead of through a click; setup() runs the activity up to resumed.
        val controller = Robolectric.buildActivity(OrderListActivity::class.java).setup()
        assertTrue(Host.idleUntil { controller.get().orderListAdapter.itemCount == 2 })

        // Recreated from the same controller; still 2 rows, so the reload does not duplicate
        // orders.
        val history = controller.recreate().get()
        Host.settle(1_000)

        assertEquals(2, history.orderListAdapter.itemCount)
    }

    @Test
    fun eachStatusSetsTheStepBar() {
        // Each code maps to (steps, reached step, last step title). N to F walk steps 1 to 6 of 6
        // ending in "finished"; R fills all 6 but titles the last "reversed"; C shrinks the bar to
        // 2 steps, both reached, with the last titled cancelled.
        val expected = listOf(
            "N" to Triple(6, 1, R.string.finished), "S" to Triple(6, 2, R.string.finished),
            "SB" to Triple(6, 3, R.string.finished), "P" to Triple(6, 4, R.string.finished),
            "DO" to Triple(6, 5, R.string.finished), "F" to Triple(6, 6, R.string.finished),
            "R" to Triple(6, 6, R.string.reversed), "C" to Triple(2, 2, R.string.cancaled)
        )
        for ((code, bar) in expected) {
            // Set on the backend before each opening, so each detail loads the new status.
            backend.setOrderStatus(1001, code)
            val stepBar = openOrderDetail(1001).orderStatusView.stepBarView
            val (maxCount, reached, lastTitle) = bar
            // The code is the assertion message, so a failure names the status.
            assertEquals(code, listOf(maxCount, reached), listOf(stepBar.maxCount, stepBar.reachedStep))
            // getStepTitle(maxCount) reads the title of the last step.
            assertEquals(code, string(lastTitle), stepBar.stepsTitleSetter!!.getStepTitle(maxCount))
        }
    }

    @Test
    fun payIsOfferedOnlyForAnUnpaidOnlineOrder() {
        // 1001 is a cash order, so it gets no pay button.
        assertEquals(View.GONE, openOrderDetail(1001).payButton.visibility)
        // Fetching the success URL marks 1002 paid on the backend, so its reopened detail hides
        // pay.
        URL("${backend.baseUrl}pay/1002/success/").readText()

        assertEquals(View.GONE, openOrderDetail(1002).payButton.visibility)
    }

    @Test
    fun repeatAddsTheProductsToThoseInTheBasketAndOpensTheCart() {
        // 101 is already in the basket at 1 before the repeat.
        addToBasket("101", "1")
        val detail = openOrderDetail(1001)

        Host.click(detail.repeatButton)
        // The repeat goes through a confirmation dialog.
        Host.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE))

        Host.follow(CartListActivity::class.java)
        // 101 becomes 3: the 1 already in the basket plus the order's quantity. The amounts are
        // added, not replaced.
        assertEquals(mapOf("101" to 3.0, "3111" to 1.0), backend.basket(phone).associate { it.productId to it.quantity.toDouble() })
        // The local cart list mirrors the basket in the same order.
        assertEquals(listOf("101", "3111"), ProductDatabase.cartProductList.map { it.productId })
    }
}
