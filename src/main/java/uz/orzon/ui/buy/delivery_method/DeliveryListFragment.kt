/*
 * Shows the delivery methods offered for a purchase as a list and lets the user pick one. On view
 * creation it finds the progress bar and list, wires the adapter's tap handler and asks the
 * presenter to load the methods. The presenter answers through onSuccessDeliveryMethods or
 * onErrorDeliveryMethods, both of which hide the progress bar. The presenter owns the list and the
 * current choice, and the adapter keeps a copy of the choice for drawing rows.
 * selectedDeliveryMethod and nextError let a caller read the choice, or the string resource to
 * show when there is none.
 */
package uz.orzon.ui.buy.delivery_method

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import moxy.presenter.InjectPresenter
import uz.orzon.R
import uz.orzon.models.buy.DeliveryMethod
import uz.orzon.ui.base.BaseFragment
import uz.simple.base.ui.recyclerview.OnItemClickListener

class DeliveryListFragment : BaseFragment(), DeliveryListView {

    @InjectPresenter
    lateinit var presenter: DeliveryListPresenter

    lateinit var progressBar: ProgressBar
    lateinit var recyclerView: RecyclerView
    lateinit var deliveryMethodsAdapter: DeliveryMethodsAdapter

    override fun getLayoutId() = R.layout.fragment_delivery_list

    override fun onCreatedView(view: View) {
        progressBar = view.findViewById(R.id.prrogress_bar)

        recyclerView = view.findViewById(R.id.recycler_view)
        deliveryMethodsAdapter = DeliveryMethodsAdapter(recyclerView)
        // A tap stores the choice in both presenter and adapter. selectedDeliveryMethod and
        // nextError read only the presenter's copy.
        deliveryMethodsAdapter.onItemClickListener = object : OnItemClickListener<DeliveryMethod> {
            override fun onItemClick(recyclerView: RecyclerView, item: DeliveryMethod, position: Int) {
                presenter.selectedDeliveryMethod = item
                deliveryMethodsAdapter.selectedDeliveryMethod = item
                deliveryMethodsAdapter.notifyDataSetChanged()
            }

        }

        presenter.getDeliveryMethodList()
    }

    override fun onSuccessDeliveryMethods() {
        progressBar.visibility = View.INVISIBLE
        // The choice is copied before the list is handed over, so rows drawn from this list mark
        // the presenter's default or kept selection.
        deliveryMethodsAdapter.selectedDeliveryMethod = presenter.selectedDeliveryMethod
        deliveryMethodsAdapter.onSuccess(presenter.deliveryMethodlist)
    }

    override fun onLoadingDeliveryMethods() {
    }

    override fun onErrorDeliveryMethods(throwable: Throwable) {
        progressBar.visibility = View.INVISIBLE
    }

    val selectedDeliveryMethod get() = presenter.selectedDeliveryMethod

    val nextError: Int? get() {
        return if (presenter.selectedDeliveryMethod == null) R.string.choose_delivery_method else null
    }

    override fun onClick(v: View?) {

    }

    companion object {

        fun newInstance() = DeliveryListFragment()

    }

}
