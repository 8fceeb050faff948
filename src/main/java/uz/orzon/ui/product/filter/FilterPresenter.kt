/*
 * Loads the filter options for one category through FilterRestService and keeps them as presenter
 * state. Callers must set categoryId before calling getFilterElements, because it is lateinit. The
 * callback reports loading, error and success to the view state. On success the four fields are
 * overwritten before the view is notified, so the view can read them from the presenter when
 * onSuccessFilterElements arrives.
 */
package uz.orzon.ui.product.filter

import moxy.InjectViewState
import uz.orzon.models.filter.FilterElement
import uz.orzon.models.filter.FilterResponse
import uz.orzon.rest.callback.BaseCallback
import uz.orzon.rest.services.FilterRestService
import uz.simple.base.ui.BasePresenter

@InjectViewState
class FilterPresenter : BasePresenter<FilterView>() {
    lateinit var categoryId:String
    var hits = listOf<FilterElement>()
    var brands:List<FilterElement> = listOf()
    var minPrice:Long = 0
    var maxPrice:Long = 100_000

    fun getFilterElements(){
        FilterRestService.getFilterElements(categoryId,object :BaseCallback<FilterResponse>(){
            override fun onLoading() {
                viewState.onLoadingFilterElements()
            }

            override fun onError(throwable: Throwable) {
                viewState.onErrorFilterElements()
            }

            override fun onSuccess(elem: FilterResponse) {
                hits = elem.hits?: listOf()
                brands = elem.brands?: listOf()
                minPrice = elem.prices?.min?:0
                // If the response has no prices, both bounds fall to 0, which replaces the 100_000
                // default.
                maxPrice = elem.prices?.max?:0
                viewState.onSuccessFilterElements()
            }
        })
    }
}
