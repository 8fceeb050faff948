/*
 * Loads products page by page from one of five REST sources and keeps the combined result in
 * productList. It also sends cart add and remove requests for single products. getProductList
 * picks the source from the first set field, in the order category, productType, relatedProductId,
 * recommendedCategoryId, and otherwise brand, so callers must set those fields before the first
 * load. Every request reports loading, error and success to viewState. On success the new items
 * are appended, page moves forward and isLast is recomputed. refresh resets the paging state and
 * reloads, while getProductList on its own fetches the next page until isLast is set.
 */
package uz.orzon.ui.product.list

import moxy.InjectViewState
import uz.orzon.database.ProductDatabase
import uz.orzon.models.brand.Brand
import uz.orzon.models.cart.CartAddResponse
import uz.orzon.models.product.Category
import uz.orzon.models.product.Product
import uz.orzon.models.product.SortType
import uz.orzon.rest.callback.BaseCallback
import uz.orzon.rest.services.BrandRestService
import uz.orzon.rest.services.CartRestService
import uz.orzon.rest.services.ProductRestService
import uz.simple.base.ui.BasePresenter

/**
 * Because of this annotation, viewState is the object returned by
 * ProductListPresenter$$ViewStateProvider, so calls made while no view is attached are held for
 * later.
 */
@InjectViewState
class ProductListPresenter : BasePresenter<ProductListView>() {

    /**
     * Only the category request receives this as its sort order; the other sources ignore it.
     */
    var selectedSortType: SortType? = null

    /**
     * When non-null, this wins over every other source, and its id is sent in the category
     * request.
     */
    var category: Category? = null
    /**
     * Used only on the fallback path, when category, productType, relatedProductId and
     * recommendedCategoryId are all null; it must be non-null then.
     */
    var brand: Brand? = null

    /**
     * brandId, minPrice and maxPrice filter only the category request; they are separate from
     * brand, which drives the brand request.
     */
    var brandId: Int? = null
    var relatedProductId: String? = null
    var maxPrice: Long? = null
    var minPrice: Long? = null
    /**
     * Becomes true once the loaded pages cover the server total; while it is true getProductList
     * does nothing, and only refresh clears it.
     */
    var isLast: Boolean = false

    /**
     * Needed together with recommendedCategoryId, because both are dereferenced with !! in the
     * recommended request.
     */
    var recommendedProductId: String? = null
    var recommendedCategoryId: String? = null
    var productType: ProductRestService.ProductType? = null

    /**
     * Each successful page is appended here rather than replacing earlier ones, and only refresh
     * empties it.
     */
    var productList = mutableListOf<Product>()
    /**
     * One-based number of the next page to request; it advances only after a non-empty page
     * arrives.
     */
    var page: Int = 1

    /**
     * page, isLast and the list are reset before onRefreshList runs, so the view is notified
     * against an empty list. Clearing isLast is what lets the following load run at all.
     */
    fun refresh() {
        page = 1
        isLast = false
        productList.clear()

        viewState.onRefreshList()

        getProductList()
    }

    fun getProductList() {
        // Once the end is reached, this returns without a request and without any view callback.
        if (isLast) return

        // The first non-null field chooses the source, so if both category and productType are
        // set, only the category list loads.
        if (category != null) {
            getCategoryProductList()
        } else if (productType != null) {
            getProductListByType()
        } else if (relatedProductId != null) {
            getRelatedProductList()
        } else if (recommendedCategoryId != null) {
            getRecommendedProductList()
        } else {
            getBrandProductList()
        }
    }

    private fun getCategoryProductList() {
        // the parameter after brandId keeps its default value
        ProductRestService.getProductList(
            category!!.id,
            page,
            minPrice,
            maxPrice,
            brandId,
            sortType = selectedSortType,
            callback = object : BaseCallback<Product.ListResponse>() {
                override fun onLoading() {
                    viewState.onLoadingProductList()
                }

                override fun onError(throwable: Throwable) {
                    viewState.onErrorProductList(throwable)
                }

                override fun onSuccess(elem: Product.ListResponse) {
                    // A null data field is handled as an empty page.
                    val list = elem.data ?: mutableListOf()

                    productList.addAll(list)

                    // The page size is taken as 20, and the check uses page before it is
                    // incremented. With totalCount 45, page 2 gives 45 <= 40, which is false, so
                    // loading continues. Page 3 gives 45 <= 60, so isLast becomes true.
                    isLast = elem.totalCount <= page * 20
                    // An empty page leaves page unchanged, so the next call asks for the same page
                    // again unless isLast was set.
                    if (list.isNotEmpty()) page++

                    viewState.onSuccessProductList()
                }
            })
    }

    private fun getBrandProductList() {
        // brand is dereferenced with !!, so brand must be set whenever no other source field is.
        BrandRestService.getBrandProductList(brand!!.id, page,
            object : BaseCallback<Product.ListResponse>() {
                override fun onLoading() {
                    viewState.onLoadingProductList()
                }

                override fun onError(throwable: Throwable) {
                    viewState.onErrorProductList(throwable)
                }

                override fun onSuccess(elem: Product.ListResponse) {
                    val list = elem.data ?: mutableListOf()

                    productList.addAll(list)

                    isLast = elem.totalCount <= page * 20
                    if (list.isNotEmpty()) page++

                    viewState.onSuccessProductList()
                }
            })
    }

    private fun getProductListByType() {
        // productType cannot be null here, because getProductList reaches this branch only after
        // checking it.
        ProductRestService.getProductListByType(page, productType!!,
            object : BaseCallback<Product.ListResponse>() {
                override fun onLoading() {
                    viewState.onLoadingProductList()
                }

                override fun onError(throwable: Throwable) {
                    viewState.onErrorProductList(throwable)
                }

                override fun onSuccess(elem: Product.ListResponse) {
                    val list = elem.data ?: mutableListOf()

                    productList.addAll(list)

                    isLast = elem.totalCount <= page * 20
                    if (list.isNotEmpty()) page++

                    viewState.onSuccessProductList()
                }
            })
    }

    /**
     * Only relatedProductId and page are sent, so no price, brand or sort filter applies to
     * related products.
     */
    private fun getRelatedProductList() {
        // the parameter after page keeps its default value
        ProductRestService.getRelatedProductList(relatedProductId!!, page,
            callback = object : BaseCallback<Product.ListResponse>() {
                override fun onLoading() {
                    viewState.onLoadingProductList()
                }

                override fun onError(throwable: Throwable) {
                    viewState.onErrorProductList(throwable)
                }

                override fun onSuccess(elem: Product.ListResponse) {
                    val list = elem.data ?: mutableListOf()

                    productList.addAll(list)

                    isLast = elem.totalCount <= page * 20
                    if (list.isNotEmpty()) page++

                    viewState.onSuccessProductList()
                }
            })
    }

    private fun getRecommendedProductList() {
        // recommendedProductId must also be set, since getProductList checks only
        // recommendedCategoryId before calling this. No page number is sent.
        ProductRestService.getRecommendedProductList(recommendedProductId!!, recommendedCategoryId!!,
            object : BaseCallback<Product.ListResponse>() {
                override fun onLoading() {
                    viewState.onLoadingProductList()
                }

                override fun onError(throwable: Throwable) {
                    viewState.onErrorProductList(throwable)
                }

                override fun onSuccess(elem: Product.ListResponse) {
                    val list = elem.data ?: mutableListOf()

                    productList.addAll(list)

                    // One response is treated as the whole list, so later getProductList calls do
                    // nothing until refresh.
                    isLast = true
                    if (list.isNotEmpty()) page++

                    viewState.onSuccessProductList()
                }
            })
    }

    /**
     * Sends the product id and its unit value. The response body is not read, and productList is
     * left unchanged.
     */
    fun addProductToCart(product: Product) {
        CartRestService.addToCart(product.id, product.unit,
            object : BaseCallback<CartAddResponse>() {
                override fun onLoading() {
                    viewState.onAddToCartLoading()
                }

                override fun onError(throwable: Throwable) {
                    viewState.onAddToCartError(throwable)
                }

                override fun onSuccess(elem: CartAddResponse) {
                    viewState.onAddToCartSuccess()
                }
            })
    }

    fun removeCartProduct(product: Product) {
        // Removal needs the cart entry id rather than the product id, so the entry is looked up in
        // ProductDatabase.cartProductList. With no match, the method returns with no request and
        // no view callback.
        val cartProduct = ProductDatabase.cartProductList.firstOrNull { it.productId == product.id } ?: return

        CartRestService.removeFromCart(cartProduct.id, object : BaseCallback<CartAddResponse>() {
            override fun onLoading() {
                viewState.onLoadingRemoveProduct()
            }

            override fun onError(throwable: Throwable) {
                // The throwable is dropped here, so the view learns only that the removal failed.
                viewState.onErrorRemoveProduct()
            }

            override fun onSuccess(elem: CartAddResponse) {
                viewState.onSuccessRemoveProduct()
            }
        })
    }

    fun removeQuantityCartProduct(product: Product) {
        // Unlike whole removal, this call goes by product id and passes unit converted to Double.
        CartRestService.removeQuantityFromCart(product.id, product.unit.toDouble(),
            object : BaseCallback<CartAddResponse>() {
                override fun onLoading() {
                    viewState.onLoadingRemoveCountProduct()
                }

                override fun onError(throwable: Throwable) {
                    viewState.onErrorRemoveCountProduct()
                }

                override fun onSuccess(elem: CartAddResponse) {
                    viewState.onSuccessRemoveCountProduct()
                }
            })
    }

}
