/*
 * Wraps two brand requests, the brand list and one brand's products by page, in a single callback
 * pattern. Both go through apiWithoutToken. onLoading is reported at once, before the request is
 * queued. Retrofit then calls back once, and that ends in exactly one onSuccess or onError. A
 * request that never gets an answer passes its Throwable on. A non-2xx answer, or a 2xx without a
 * body, becomes a Throwable that carries the HTTP reason phrase.
 */
package uz.orzon.rest.services

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import uz.orzon.models.brand.Brand
import uz.orzon.models.product.Product
import uz.orzon.rest.callback.BaseCallback

object BrandRestService : BaseRestService() {

    fun getBrandList(callback: BaseCallback<Brand.ListModel>) {
        callback.onLoading()
        apiWithoutToken.getBrandList().enqueue(object : Callback<Brand.ListModel> {
            override fun onFailure(call: Call<Brand.ListModel>, t: Throwable) {
                callback.onError(t)
            }

            override fun onResponse(call: Call<Brand.ListModel>, response: Response<Brand.ListModel>) {
                // A 2xx with no body, such as a 204, still goes to onError, so onSuccess is only
                // ever given a non-null value.
                if (response.isSuccessful && response.body() != null) {
                    callback.onSuccess(response.body()!!)
                } else {
                    callback.onError(Throwable(response.message()))
                }
            }
        })
    }

    /**
     * page is 1-based, 20 products to a page.
     */
    fun getBrandProductList(
        brandId: Int,
        page: Int,
        callback: BaseCallback<Product.ListResponse>
    ) {
        callback.onLoading()
        // brandId and page are passed on unchanged. Page 1 is the first page, and nothing here
        // checks for 0 or a negative page.
        apiWithoutToken.getBrandProductList(brandId, page).enqueue(object : Callback<Product.ListResponse> {
            override fun onFailure(call: Call<Product.ListResponse>, t: Throwable) {
                callback.onError(t)
            }

            override fun onResponse(call: Call<Product.ListResponse>, response: Response<Product.ListResponse>) {
                if (response.isSuccessful && response.body() != null) {
                    callback.onSuccess(response.body()!!)
                } else {
                    callback.onError(Throwable(response.message()))
                }
            }
        })
    }
}
