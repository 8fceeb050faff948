/*
 * Shows brands in a three-column grid and opens a product list for the tapped brand. setupViews
 * builds the adapter and then asks the presenter to load brands. When the presenter reports
 * success, the activity reads the presenter's brandList and passes it to the adapter, so that
 * field must be filled before onSuccessBrandList runs.
 */
package uz.orzon.ui.brand

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import moxy.presenter.InjectPresenter
import uz.orzon.R
import uz.orzon.extensions.openProductListActivity
import uz.orzon.models.brand.Brand
import uz.orzon.ui.base.OrzonBaseActivity
import uz.simple.base.ui.recyclerview.OnItemClickListener

class BrandListActivity : OrzonBaseActivity(), BrandListView, OnItemClickListener<Brand> {

    lateinit var recyclerView: RecyclerView
    lateinit var brandListAdapter: BrandListAdapter

    @InjectPresenter
    lateinit var presenter: BrandListPresenter

    override fun getLayoutResourcesId(): Int = R.layout.activity_brand_list

    override fun setupToolbar() {
        toolbarTitleTextView.setText(R.string.brands)
    }

    override fun setupViews() {
        recyclerView = findViewById(R.id.recycler_view)
        // The adapter receives the RecyclerView itself and sets the grid layout manager on it in
        // its constructor.
        brandListAdapter = BrandListAdapter(recyclerView)
        brandListAdapter.onItemClickListener = this

        presenter.getBrandList()
    }

    override fun onClick(v: View) {

    }

    override fun onLoadingBrandList() {

    }

    override fun onErrorBrandList(throwable: Throwable) {

    }

    override fun onSuccessBrandList() {
        brandListAdapter.onSuccess(presenter.brandList)
    }

    override fun onItemClick(recyclerView: RecyclerView, item: Brand, position: Int) {
        openProductListActivity(brand = item)
    }
}
