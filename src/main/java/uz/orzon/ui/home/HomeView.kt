/*
 * Declares the callbacks the home-screen presenter uses to report loading, failure and success for
 * each content block and for product add and remove actions, grouped as triples. The strategy
 * annotation on the interface makes every method one-shot: a call made while no view is attached
 * is delivered once when a view attaches, and then forgotten.
 */
package uz.orzon.ui.home

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import uz.orzon.models.banner.Banner
import uz.orzon.models.brand.Brand
import uz.orzon.models.product.Category
import uz.simple.base.ui.BaseView

/**
 * Applies to all methods because none overrides it. The command classes in HomeView$$State
 * hard-code OneExecutionStateStrategy, so changing the strategy here or adding a per-method one
 * means changing those classes too.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface HomeView : BaseView {

    // Refresh
    fun onRefresh()

    // Banner
    fun onLoadingBannerList()
    /**
     * Error callbacks in the list groups take the throwable; the comment and product action groups
     * below do not.
     */
    fun onErrorBannerList(throwable: Throwable)
    fun onSuccessBannerList(bannerList: List<Banner>)

    // Mini Banner
    fun onLoadingMiniBannerList()
    fun onErrorMiniBannerList(throwable: Throwable)
    fun onSuccessMiniBannerList(bannerList: List<Banner>)

    // Bottom Mini Banner
    fun onLoadingBottomMiniBannerList()
    fun onErrorBottomMiniBannerList(throwable: Throwable)
    fun onSuccessBottomMiniBannerList(bannerList: List<Banner>)

    // Popular Category
    fun onLoadingPopularCategory()
    fun onErrorPopularCategory(throwable: Throwable)
    fun onSuccessPopularCategory(categoryList: List<Category>)

    // New Product List
    fun onLoadingNewProductList()
    fun onErrorNewProductList(throwable: Throwable)
    /**
     * Success for the product list groups takes no argument, unlike the banner, category and brand
     * groups.
     */
    fun onSuccessNewProductList()

    // Day Product List
    fun onLoadingDayProductList()
    fun onErrorDayProductList(throwable: Throwable)
    fun onSuccessDayProductList()

    // Brand
    fun onLoadingBrandList()
    fun onErrorBrandList(throwable: Throwable)
    fun onSuccessBrandList(brandList: List<Brand>)

    // Stock Product List
    fun onLoadingStockProductList()
    fun onErrorStockProductList(throwable: Throwable)
    fun onSuccessStockProductList()

    // Sale Product List
    fun onLoadingSaleProductList()
    fun onErrorSaleProductList(throwable: Throwable)
    fun onSuccessSaleProductList()

    // Top Product List
    fun onLoadingTopProductList()
    fun onErrorTopProductList(throwable: Throwable)
    fun onSuccessTopProductList()

    // Recommended Product List
    fun onLoadingRecommendedProductList()
    fun onErrorRecommendedProductList(throwable: Throwable)
    fun onSuccessRecommendedProductList()

    // Recipe Category List
    fun onLoadingRecipeCategorytList()
    fun onErrorRecipeCategoryList(throwable: Throwable)
    fun onSuccessRecipeCategoryList()

    // Comment
    fun onLoadingCommentList()
    /**
     * No throwable is passed, so the view cannot tell why the comment load failed.
     */
    fun onErrorCommentList()
    fun onSuccessCommentList()

    // Add Product
    fun onLoadingAddProduct()
    fun onErrorAddProduct()
    fun onSuccessAddProduct()

    // Remove Product
    fun onLoadingRemoveProduct()
    fun onErrorRemoveProduct()
    fun onSuccessRemoveProduct()

    // Remove Count Product
    fun onLoadingRemoveCountProduct()
    fun onErrorRemoveCountProduct()
    fun onSuccessRemoveCountProduct()
}
