package uz.orzon.ui.buy

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import uz.orzon.ui.base.OrzonBaseActivity
import uz.orzon.ui.buy.address.BuyAddressFragment
import uz.orzon.ui.buy.delivery_method.DeliveryListFragment
import uz.orzon.ui.buy.payment_method.BuyPaymentMethodFragment

class BuyPagerAdapter constructor(activity: OrzonBaseActivity) : FragmentStateAdapter(activity) {
    /**
     * Created once with the adapter and returned by createFragment, so BuyActivity reads step
     * state directly through these properties. A recreated activity gets back the pages that its
     * fragment manager restored, as the pager shows those and does not ask createFragment again.
     */
    private val restored = activity.supportFragmentManager.fragments
    val buyAddressFragment: BuyAddressFragment = restored.filterIsInstance<BuyAddressFragment>().firstOrNull() ?: BuyAddressFragment.newInstance()
    val deliveryListFragment: DeliveryListFragment = restored.filterIsInstance<DeliveryListFragment>().firstOrNull() ?: DeliveryListFragment.newInstance()
    val buyPaymentMethodFragment: BuyPaymentMethodFragment = restored.filterIsInstance<BuyPaymentMethodFragment>().firstOrNull() ?: BuyPaymentMethodFragment.newInstance()

    /**
     * Must stay in step with pages 0 to 2 handled in BuyActivity.onClick and pageChanged.
     */
    override fun getItemCount() = 3

    override fun createFragment(position: Int): Fragment {
        return when(position) {
            0 -> buyAddressFragment
            1 -> deliveryListFragment
            else -> buyPaymentMethodFragment
        }
    }
}
