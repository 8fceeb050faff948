/*
 * Fetches brands from the REST service and forwards each stage of the request to the view state.
 */
package uz.orzon.ui.brand

import moxy.InjectViewState
import uz.orzon.models.brand.Brand
import uz.orzon.rest.callback.BaseCallback
import uz.orzon.rest.services.BrandRestService
import uz.simple.base.ui.BasePresenter

@InjectViewState
class BrandListPresenter : BasePresenter<BrandListView>() {

    /**
     * Starts empty and changes only on success, so the activity reads it after onSuccessBrandList.
     */
    var brandList: List<Brand> = listOf()

    fun getBrandList() {
        BrandRestService.getBrandList(object : BaseCallback<Brand.ListModel>() {
            override fun onLoading() {
                viewState.onLoadingBrandList()
            }

            override fun onSuccess(elem: Brand.ListModel) {
                // A null data field becomes an empty list, so brandList never holds null.
                brandList = elem.data ?: listOf()
                viewState.onSuccessBrandList()
            }

            override fun onError(throwable: Throwable) {
                viewState.onErrorBrandList(throwable)
            }

        })
    }
}
