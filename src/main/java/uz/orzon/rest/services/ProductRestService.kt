/*
 * Turns product, search, barcode, recommendation and banner queries into Retrofit calls and sends
 * every outcome to a BaseCallback. Each method calls onLoading before enqueueing, then exactly one
 * of onSuccess or onError after the asynchronous reply. A transport failure passes its own
 * Throwable on, while a non-2xx status or null body becomes a bare Throwable. The two sortable
 * list methods first turn an optional SortType into a field and order pair that are either both
 * null or both set. ProductType supplies the wire string for the typed main lists.
 */
package uz.orzon.rest.services

import java.io.Serializable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import uz.orzon.models.banner.Banner
import uz.orzon.models.product.BarcodeResponse
import uz.orzon.models.product.Product
import uz.orzon.models.product.SortType
import uz.orzon.rest.callback.BaseCallback

object ProductRestService : BaseRestService() {

    /**
     * Page defaults to 1, and the enum's value string is sent rather than its name, so
     * ProductType.TOP requests "hit".
     */
    fun getProductListByType(
        page: Int = 1,
        productType: ProductType,
        callback: BaseCallback<Product.ListResponse>
    ) {
        callback.onLoading()
        apiWithoutToken.getMainProductList(
            page = page,
            productType = productType.value
        ).enqueue(object : Callback<Product.ListResponse> {
            override fun onFailure(call: Call<Product.ListResponse>, t: Throwable) {
                callback.onError(t)
            }

            override fun onResponse(call: Call<Product.ListResponse>, response: Response<Product.ListResponse>) {
                if (response.isSuccessful && response.body() != null) {
                    callback.onSuccess(response.body()!!)
                } else {
                    callback.onError(Throwable())
                }
            }
        })
    }

    /**
     * Unlike most queries here, this one goes through api rather than apiWithoutToken. Every
     * filter left null is passed on as null, alongside the given page.
     */
    fun getProductList(
        categoryId: String,
        page: Int,
        minPrice: Long? = null,
        maxPrice: Long? = null,
        brandId: Int? = null,
        hit: Int? = null,
        sortType: SortType? = null,
        callback: BaseCallback<Product.ListResponse>
    ) {
        // No sortType sends neither parameter. Otherwise the order comes from SortType.isAsk and
        // the field from SortType.value, so a sortType whose isAsk is true yields sort "asc".
        val sortField: String?
        val sortOrder: String?

        if (sortType == null) {
            sortField = null
            sortOrder = null

        } else {
            sortOrder = if (sortType.isAsk) "asc" else "desc"

            sortField = sortType.value
        }

        callback.onLoading()
        api.getCategoryProductList(
            categoryId = categoryId,
            page = page,
            sortBy = sortField,
            sort = sortOrder,
            minPrice = minPrice,
            maxPrice = maxPrice,
            brandId = brandId,
            hit = hit
        ).enqueue(object : Callback<Product.ListResponse> {
            override fun onFailure(call: Call<Product.ListResponse>, t: Throwable) {
                callback.onError(t)
            }

            override fun onResponse(call: Call<Product.ListResponse>, response: Response<Product.ListResponse>) {
                if (response.isSuccessful && response.body() != null) {
                    callback.onSuccess(response.body()!!)
                } else {
                    callback.onError(Throwable())
                }
            }
        })
    }

    fun getProduct(productId: String, callback: BaseCallback<Product.DetailResponse>) {
        callback.onLoading()
        apiWithoutToken.getProduct(productId).enqueue(object : Callback<Product.DetailResponse> {
            override fun onFailure(call: Call<Product.DetailResponse>, t: Throwable) {
                callback.onError(t)
            }

            override fun onResponse(call: Call<Product.DetailResponse>, response: Response<Product.DetailResponse>) {
                if (response.isSuccessful && response.body() != null) {
                    callback.onSuccess(response.body()!!)
                } else {
                    callback.onError(Throwable())
                }
            }
        })
    }

    /**
     * Returns the same Call it enqueued so the caller can cancel a stale search. Under Retrofit a
     * cancelled call still reaches onFailure, so callback.onError fires for it too.
     */
    fun searchProductList(
        searchText: String,
        page: Int = 1,
        callback: BaseCallback<Product.ListResponse>
    ): Call<Product.ListResponse> {
        callback.onLoading()
        val call: Call<Product.ListResponse> = apiWithoutToken.searchProductList(searchText, page)
        call.enqueue(object : Callback<Product.ListResponse> {
            override fun onFailure(call: Call<Product.ListResponse>, t: Throwable) {
                callback.onError(t)
            }

            override fun onResponse(call: Call<Product.ListResponse>, response: Response<Product.ListResponse>) {
                if (response.isSuccessful && response.body() != null) {
                    callback.onSuccess(response.body()!!)
                } else {
                    callback.onError(Throwable())
                }
            }
        })
        return call
    }

    /**
     * The barcode string is passed on unchanged. A non-2xx reply, such as one for an unknown code,
     * reaches the caller only as a bare onError.
     */
    fun getProductByBarcode(barcode: String, callback: BaseCallback<BarcodeResponse.DataResponse>) {
        callback.onLoading()
        apiWithoutToken.getProductByBarcode(barcode).enqueue(object : Callback<BarcodeResponse.DataResponse> {
            override fun onFailure(call: Call<BarcodeResponse.DataResponse>, t: Throwable) {
                callback.onError(t)
            }

            override fun onResponse(
                call: Call<BarcodeResponse.DataResponse>,
                response: Response<BarcodeResponse.DataResponse>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    callback.onSuccess(response.body()!!)
                } else {
                    callback.onError(Throwable())
                }
            }
        })
    }

    /**
     * The sort mapping here is done locally instead of through SortType.value and isAsk. As a
     * result, this request and getProductList may send different strings for the same SortType.
     */
    fun getRelatedProductList(
        productId: String,
        page: Int = 1,
        sortType: SortType? = null,
        callback: BaseCallback<Product.ListResponse>
    ) {
        val sortField: String?
        val sortOrder: String?

        if (sortType == null) {
            sortField = null
            sortOrder = null

        } else {
            // Only the three *_ASC entries give "asc", and the else branch sends "desc" for any
            // other entry, including a new one. Example: BY_POPULAR_DESC gives sort "desc" and
            // sortBy "SHOWS".
            sortOrder = when (sortType) {
                SortType.BY_PRICE_ASC,
                SortType.BY_ALPHABETIC_ASC,
                SortType.BY_POPULAR_ASC -> "asc"
                else -> "desc"
            }

            // This when is an exhaustive expression over the enum with no else branch. Adding a
            // SortType entry will not compile until that entry is mapped here.
            sortField = when (sortType) {
                SortType.BY_PRICE_ASC,
                SortType.BY_PRICE_DESC -> "PRICE"

                SortType.BY_ALPHABETIC_ASC,
                SortType.BY_ALPHABETIC_DESC -> "NAME"

                SortType.BY_POPULAR_ASC,
                SortType.BY_POPULAR_DESC -> "SHOWS"
            }
        }

        callback.onLoading()
        apiWithoutToken.getRelatedProductList(
            productId = productId,
            page = page,
            sortBy = sortField,
            sort = sortOrder
        ).enqueue(object : Callback<Product.ListResponse> {
            override fun onFailure(call: Call<Product.ListResponse>, t: Throwable) {
                callback.onError(t)
            }

            override fun onResponse(call: Call<Product.ListResponse>, response: Response<Product.ListResponse>) {
                if (response.isSuccessful && response.body() != null) {
                    callback.onSuccess(response.body()!!)
                } else {
                    callback.onError(Throwable())
                }
            }
        })
    }

    /**
     * Takes no page and no sort, and both ids are required. Like getProductList, the request goes
     * through api rather than apiWithoutToken.
     */
    fun getRecommendedProductList(
        productId: String,
        categoryId: String,
        callback: BaseCallback<Product.ListResponse>
    ) {
        callback.onLoading()
        api.getRecommendedProductList(productId, categoryId).enqueue(object : Callback<Product.ListResponse> {
            override fun onFailure(call: Call<Product.ListResponse>, t: Throwable) {
                callback.onError(t)
            }

            override fun onResponse(call: Call<Product.ListResponse>, response: Response<Product.ListResponse>) {
                if (response.isSuccessful && response.body() != null) {
                    callback.onSuccess(response.body()!!)
                } else {
                    callback.onError(Throwable())
                }
            }
        })
    }

    /**
     * The value string is what the server receives, while entry names exist only in Kotlin. For
     * example, TOP and RECOMMENED map to "hit" and "recommend". Being Serializable, entries can
     * travel through Java serialization.
     */
    enum class ProductType(val value: String) : Serializable {
        SALE("sale"),
        STOCK("stock"),
        TOP("hit"),
        NEW("new"),
        RECOMMENED("recommend"),
        DAY("day")
    }

    /**
     * A null bannerType asks for the large main banners; the mini rows send their type's value.
     */
    fun getBannerList(bannerType: Banner.BannerType? = null, callback: BaseCallback<Banner.ListResponse>) {
        callback.onLoading()
        // bannerType?.value turns an absent type into a null argument, and that null is how the
        // main-banner case is requested.
        apiWithoutToken.getBannerList(bannerType?.value).enqueue(object : Callback<Banner.ListResponse> {
            override fun onFailure(call: Call<Banner.ListResponse>, t: Throwable) {
                callback.onError(t)
            }

            override fun onResponse(call: Call<Banner.ListResponse>, response: Response<Banner.ListResponse>) {
                // As in every method here, the !! cannot throw, because body() was checked for
                // null on the same Response just before.
                if (response.isSuccessful && response.body() != null) {
                    callback.onSuccess(response.body()!!)
                } else {
                    callback.onError(Throwable())
                }
            }
        })
    }

}
