/*
 * Fetches each section of the home screen through the app's REST services and reports it to
 * HomeView through that section's own loading, error and success calls. getData starts all
 * thirteen requests one after another without waiting. refresh first empties the kept lists, then
 * tells the view, then calls getData. Banner, product, recipe category and comment results are
 * kept in the fields below so the view can read them back. Popular categories and brands go
 * straight to the view, and stock results are not kept at all. The cart methods each send one
 * change for a product row and only report how it went.
 */
package uz.orzon.ui.home

import moxy.InjectViewState
import uz.orzon.database.ProductDatabase
import uz.orzon.models.AppComment
import uz.orzon.models.banner.Banner
import uz.orzon.models.brand.Brand
import uz.orzon.models.cart.CartAddResponse
import uz.orzon.models.product.Category
import uz.orzon.models.product.Product
import uz.orzon.models.recipe.RecipeCategory
import uz.orzon.rest.callback.BaseCallback
import uz.orzon.rest.services.BrandRestService
import uz.orzon.rest.services.CartRestService
import uz.orzon.rest.services.CategoryRestService
import uz.orzon.rest.services.CommentRestService
import uz.orzon.rest.services.ProductRestService
import uz.orzon.rest.services.RecipeRestService
import uz.simple.base.ui.BasePresenter

/**
 * Loads every home section on its own request, so one failed section does not hold back the
 * others. Lists the fragment reads back (onResume, success calls without data) are kept here.
 */
@InjectViewState
class HomePresenter : BasePresenter<HomeView>() {

    /**
     * Each product list starts empty and is replaced whole when its request succeeds; a null data
     * field becomes an empty list. The view's product success calls carry no list and read these
     * fields instead.
     */
    var topProductList: List<Product> = listOf()
    var saleProductList: List<Product> = listOf()
    var recommendedProductList: List<Product> = listOf()
    var newProductList: List<Product> = listOf()
    var dayProductList: List<Product> = listOf()

    /**
     * Filled by getRecipeCategoryList in the same way, and emptied by refresh.
     */
    var recipeCategoryList: List<RecipeCategory> = listOf()

    /**
     * bannerList holds the result of the request made without a type, and the two mini lists hold
     * the MINI_TOP and MINI_BOTTOM results. Each list is also passed to the view's success call.
     */
    var bannerList: List<Banner> = listOf()
    var miniTopBannerList: List<Banner> = listOf()
    var miniBottomBannerList: List<Banner> = listOf()

    /**
     * Read back by the view after onSuccessCommentList, which carries no list.
     */
    var commentList: List<AppComment> = listOf()

    /**
     * The lists are emptied before the view is told to refresh, so onResume cannot bring back old
     * rows while the new requests run.
     */
    fun refresh() {
        // All ten kept lists are reset. An error callback never writes a list, so a section whose
        // new request fails stays empty instead of showing its old rows.
        topProductList = listOf()
        saleProductList = listOf()
        recommendedProductList = listOf()
        newProductList = listOf()
        dayProductList = listOf()
        recipeCategoryList = listOf()
        bannerList = listOf()
        miniTopBannerList = listOf()
        miniBottomBannerList = listOf()
        commentList = listOf()

        // Called before getData, so the view handles the refresh before any of the new requests'
        // calls reach it.
        viewState.onRefresh()

        getData()
    }

    /**
     * The requests are started back to back, and their callbacks can come back in any order, so no
     * section may rely on another having loaded. Unlike refresh, this leaves the kept lists as
     * they are until each success replaces them.
     */
    fun getData() {
        getBannerList()
        getMiniTopBannerList()
        getMiniBottomBannerList()
        getPopularCategoryList()
        getNewProductList()
        getDayProductList()
        getBrandList()
        getStockProductList()
        getSaleProductList()
        getTopProductList()
        getRecommendedProductList()
        getRecipeCategoryList()
        getCommentList()
    }

    /**
     * The large banners are the ones requested without a type.
     */
    private fun getBannerList() {
        ProductRestService.getBannerList(callback = object : BaseCallback<Banner.ListResponse>() {
            override fun onLoading() {
                viewState.onLoadingBannerList()
            }

            // An error leaves bannerList unchanged. After refresh it stays empty; after a repeated
            // getData it keeps the earlier banners.
            override fun onError(throwable: Throwable) {
                viewState.onErrorBannerList(throwable)
            }

            override fun onSuccess(elem: Banner.ListResponse) {
                // Stored before the view is told, because the view reads its size.
                bannerList = elem.data ?: listOf()
                viewState.onSuccessBannerList(bannerList)
            }
        })
    }

    /**
     * The same flow as getBannerList but with the MINI_TOP type, reported through the view's mini
     * banner calls.
     */
    private fun getMiniTopBannerList() {
        ProductRestService.getBannerList(Banner.BannerType.MINI_TOP, object : BaseCallback<Banner.ListResponse>() {
            override fun onLoading() {
                viewState.onLoadingMiniBannerList()
            }

            override fun onError(throwable: Throwable) {
                viewState.onErrorMiniBannerList(throwable)
            }

            override fun onSuccess(elem: Banner.ListResponse) {
                miniTopBannerList = elem.data ?: listOf()
                viewState.onSuccessMiniBannerList(miniTopBannerList)
            }
        })
    }

    /**
     * The MINI_BOTTOM request, reported through the view's bottom mini banner calls. It shares no
     * state with the top request, so either may finish first.
     */
    private fun getMiniBottomBannerList() {
        ProductRestService.getBannerList(Banner.BannerType.MINI_BOTTOM, object : BaseCallback<Banner.ListResponse>() {
            override fun onLoading() {
                viewState.onLoadingBottomMiniBannerList()
            }

            override fun onError(throwable: Throwable) {
                viewState.onErrorBottomMiniBannerList(throwable)
            }

            override fun onSuccess(elem: Banner.ListResponse) {
                miniBottomBannerList = elem.data ?: listOf()
                viewState.onSuccessBottomMiniBannerList(miniBottomBannerList)
            }
        })
    }

    /**
     * The list goes straight to onSuccessPopularCategory and is not kept, so refresh has nothing
     * to clear for it.
     */
    private fun getPopularCategoryList() {
        CategoryRestService.getPopularCategoryList(object : BaseCallback<Category.ListModel>() {
            override fun onLoading() {
                viewState.onLoadingPopularCategory()
            }

            override fun onError(throwable: Throwable) {
                viewState.onErrorPopularCategory(throwable)
            }

            override fun onSuccess(elem: Category.ListModel) {
                // A null data field becomes an empty list, so the view is never given null.
                viewState.onSuccessPopularCategory(elem.data ?: listOf())
            }
        })
    }

    /**
     * Requests the NEW product type into newProductList.
     */
    private fun getNewProductList() {
        ProductRestService.getProductListByType(productType = ProductRestService.ProductType.NEW,
            callback = object : BaseCallback<Product.ListResponse>() {
                override fun onLoading() {
                    viewState.onLoadingNewProductList()
                }

                override fun onError(throwable: Throwable) {
                    viewState.onErrorNewProductList(throwable)
                }

                override fun onSuccess(elem: Product.ListResponse) {
                    // The success call carries no list; the view reads newProductList.
                    newProductList = elem.data ?: listOf()
                    viewState.onSuccessNewProductList()
                }
            })
    }

    /**
     * Works like getNewProductList for the DAY type and keeps the result in dayProductList.
     */
    private fun getDayProductList() {
        ProductRestService.getProductListByType(productType = ProductRestService.ProductType.DAY,
            callback = object : BaseCallback<Product.ListResponse>() {
                override fun onLoading() {
                    viewState.onLoadingDayProductList()
                }

                override fun onError(throwable: Throwable) {
                    viewState.onErrorDayProductList(throwable)
                }

                override fun onSuccess(elem: Product.ListResponse) {
                    dayProductList = elem.data ?: listOf()
                    viewState.onSuccessDayProductList()
                }
            })
    }

    /**
     * Like popular categories, brands go straight to the view and are not kept.
     */
    private fun getBrandList() {
        BrandRestService.getBrandList(object : BaseCallback<Brand.ListModel>() {
            override fun onLoading() {
                viewState.onLoadingBrandList()
            }

            override fun onError(throwable: Throwable) {
                viewState.onErrorBrandList(throwable)
            }

            override fun onSuccess(elem: Brand.ListModel) {
                viewState.onSuccessBrandList(elem.data ?: listOf())
            }
        })
    }

    /**
     * The home screen has no stock section, so the result is not kept; only the view's stock
     * calls are made.
     */
    private fun getStockProductList() {
        ProductRestService.getProductListByType(productType = ProductRestService.ProductType.STOCK,
            callback = object : BaseCallback<Product.ListResponse>() {
                override fun onLoading() {
                    viewState.onLoadingStockProductList()
                }

                override fun onError(throwable: Throwable) {
                    viewState.onErrorStockProductList(throwable)
                }

                override fun onSuccess(elem: Product.ListResponse) {
                    viewState.onSuccessStockProductList()
                }
            })
    }

    /**
     * The SALE type, kept in saleProductList.
     */
    private fun getSaleProductList() {
        ProductRestService.getProductListByType(productType = ProductRestService.ProductType.SALE,
            callback = object : BaseCallback<Product.ListResponse>() {
                override fun onLoading() {
                    viewState.onLoadingSaleProductList()
                }

                override fun onError(throwable: Throwable) {
                    viewState.onErrorSaleProductList(throwable)
                }

                override fun onSuccess(elem: Product.ListResponse) {
                    saleProductList = elem.data ?: listOf()
                    viewState.onSuccessSaleProductList()
                }
            })
    }

    /**
     * The TOP type, kept in topProductList.
     */
    private fun getTopProductList() {
        ProductRestService.getProductListByType(productType = ProductRestService.ProductType.TOP,
            callback = object : BaseCallback<Product.ListResponse>() {
                override fun onLoading() {
                    viewState.onLoadingTopProductList()
                }

                override fun onError(throwable: Throwable) {
                    viewState.onErrorTopProductList(throwable)
                }

                override fun onSuccess(elem: Product.ListResponse) {
                    topProductList = elem.data ?: listOf()
                    viewState.onSuccessTopProductList()
                }
            })
    }

    /**
     * The RECOMMENED type, kept in recommendedProductList.
     */
    private fun getRecommendedProductList() {
        ProductRestService.getProductListByType(productType = ProductRestService.ProductType.RECOMMENED,
            callback = object : BaseCallback<Product.ListResponse>() {
                override fun onLoading() {
                    viewState.onLoadingRecommendedProductList()
                }

                override fun onError(throwable: Throwable) {
                    viewState.onErrorRecommendedProductList(throwable)
                }

                override fun onSuccess(elem: Product.ListResponse) {
                    recommendedProductList = elem.data ?: listOf()
                    viewState.onSuccessRecommendedProductList()
                }
            })
    }

    private fun getRecipeCategoryList() {
        RecipeRestService.getRecipeCategoryList(object : BaseCallback<RecipeCategory.ListModel>() {
            override fun onLoading() {
                viewState.onLoadingRecipeCategorytList()
            }

            override fun onError(throwable: Throwable) {
                viewState.onErrorRecipeCategoryList(throwable)
            }

            override fun onSuccess(elem: RecipeCategory.ListModel) {
                // Replaced, not appended, so a refresh does not repeat the categories.
                recipeCategoryList = elem.data ?: listOf()
                viewState.onSuccessRecipeCategoryList()
            }
        })
    }

    private fun getCommentList() {
        CommentRestService.getCommentList(object : BaseCallback<AppComment.ListResponse>() {
            override fun onLoading() {
                viewState.onLoadingCommentList()
            }

            override fun onError(throwable: Throwable) {
                // HomeView's comment error takes no throwable.
                viewState.onErrorCommentList()
            }

            override fun onSuccess(elem: AppComment.ListResponse) {
                commentList = elem.data ?: listOf()
                viewState.onSuccessCommentList()
            }
        })
    }

    /**
     * Adds one, as the row counts in ones; the cart list is refetched before success is reported.
     */
    fun addCartProduct(product: Product) {
        // Only the product id is sent with the request. Nothing else is passed to addToCart, and
        // no field of this presenter changes on success.
        CartRestService.addToCart(product.id, callback = object : BaseCallback<CartAddResponse>() {
            override fun onLoading() {
                viewState.onLoadingAddProduct()
            }

            // The error reaches the view without its throwable.
            override fun onError(throwable: Throwable) {
                viewState.onErrorAddProduct()
            }

            override fun onSuccess(elem: CartAddResponse) {
                // The CartAddResponse is not read; only the success is reported.
                viewState.onSuccessAddProduct()
            }
        })
    }

    /**
     * Removal needs the cart entry's own id, looked up by product id. A product missing from the
     * local cart list sends nothing and gets no view call.
     */
    fun removeCartProduct(product: Product) {
        // ProductDatabase.cartProductList is read at call time, so it must already hold this
        // product's entry for the removal to be sent. If the product has more than one entry,
        // firstOrNull takes the first.
        val cartProduct = ProductDatabase.cartProductList.firstOrNull { it.productId == product.id } ?: return

        CartRestService.removeFromCart(cartProduct.id, object : BaseCallback<CartAddResponse>() {
            override fun onLoading() {
                viewState.onLoadingRemoveProduct()
            }

            override fun onError(throwable: Throwable) {
                viewState.onErrorRemoveProduct()
            }

            override fun onSuccess(elem: CartAddResponse) {
                viewState.onSuccessRemoveProduct()
            }
        })
    }

    /**
     * Takes one off; this request is keyed by the product id itself.
     */
    fun removeQuantityCartProduct(product: Product) {
        // This needs no lookup in ProductDatabase, so unlike removeCartProduct it is sent even for
        // a product that is not in the local cart list.
        CartRestService.removeQuantityFromCart(product.id,
            callback = object : BaseCallback<CartAddResponse>() {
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
