/*
 * Buffers every home-screen callback from the presenter as a command object, then either delivers
 * it straight to the attached views or holds it until a view attaches. Each HomeView method builds
 * its own inner ViewCommand and registers it with viewCommands through beforeApply. It then calls
 * the same method on every view in views, and afterApply lets the queue drop the command. All
 * commands use OneExecutionStateStrategy, so a command is queued on beforeApply and removed once
 * it has run. Each event therefore reaches a view once instead of being replayed on every
 * reattach, and events issued while detached are replayed in the order they arrived.
 */
package uz.orzon.ui.home

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import uz.orzon.models.banner.Banner
import uz.orzon.models.brand.Brand
import uz.orzon.models.product.Category

/**
 * Implements HomeView itself, so the presenter calls this object as if it were the screen. views
 * and viewCommands come from MvpViewState and are shared by every method here, so each method must
 * follow the sequence beforeApply, deliver, afterApply to keep the queue consistent.
 */
class `HomeView$$State` : MvpViewState<HomeView>(), HomeView {

    /**
     * Carries no payload. With one view attached, the command is queued, run on that view and
     * dropped straight away, so nothing remains for a later attach.
     */
    override fun onRefresh() {
        // A fresh command is built on every call. Two refreshes in a row give two queued entries,
        // and a view that attaches later gets onRefresh twice, because this strategy does not
        // merge duplicates.
        val command = OnRefreshCommand()
        // Queuing happens before the view check so the event survives when no view is attached.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply on purpose. The command stays queued and is replayed
        // through its apply method when a view attaches, and only then is it removed.
        if (hasNotView()) return

        // Every attached view receives the call, but the command is removed only once, below. If a
        // view's handler throws, afterApply is never reached and the command stays queued for the
        // next attach.
        for (view in views) {
            view.onRefresh()
        }

        // Removes the delivered command so a view that attaches later does not see this refresh
        // again.
        viewCommands.afterApply(command)
    }

    /**
     * Follows the same queue-then-deliver sequence as onRefresh. For example, loading and then
     * success issued while the screen is detached leave two commands queued in that order, so a
     * view attaching later first shows the loading state and then the list.
     */
    override fun onLoadingBannerList() {
        val command = OnLoadingBannerListCommand()
        viewCommands.beforeApply(command)

        // Without a view the loading command waits in the queue. If the request also finishes
        // before any attach, the view later gets both the loading and the result call back to
        // back.
        if (hasNotView()) return

        for (view in views) {
            view.onLoadingBannerList()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The throwable is stored in the command, so a view that attaches later still receives the
     * same exception object rather than a generic failure.
     */
    override fun onErrorBannerList(throwable: Throwable) {
        val command = OnErrorBannerListCommand(throwable)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onErrorBannerList(throwable)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the same list reference until delivery, and an empty list is passed
     * through unchanged for the view to handle. Calling this twice queues both lists, and both are
     * delivered in order.
     */
    override fun onSuccessBannerList(bannerList: List<Banner>) {
        val command = OnSuccessBannerListCommand(bannerList)
        viewCommands.beforeApply(command)

        // An early return here means the list is held by the queue, and so stays in memory, until
        // a view attaches and the replay removes it.
        if (hasNotView()) return

        for (view in views) {
            view.onSuccessBannerList(bannerList)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The mini banner group has its own command types, separate from the main banner ones. Queued
     * main and mini banner events therefore stay distinct entries and are delivered in the order
     * they were issued.
     */
    override fun onLoadingMiniBannerList() {
        val command = OnLoadingMiniBannerListCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onLoadingMiniBannerList()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same behaviour as onErrorBannerList; only the view method called differs.
     */
    override fun onErrorMiniBannerList(throwable: Throwable) {
        val command = OnErrorMiniBannerListCommand(throwable)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onErrorMiniBannerList(throwable)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Uses the same Banner list type as the main banner, so only the method called on the view
     * tells the two groups apart.
     */
    override fun onSuccessMiniBannerList(bannerList: List<Banner>) {
        val command = OnSuccessMiniBannerListCommand(bannerList)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onSuccessMiniBannerList(bannerList)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Loading signal for the bottom mini banner block, queued and delivered exactly like the other
     * banner groups.
     */
    override fun onLoadingBottomMiniBannerList() {
        val command = OnLoadingBottomMiniBannerListCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onLoadingBottomMiniBannerList()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The stored throwable is replayed to a later-attached view just as the banner errors are.
     */
    override fun onErrorBottomMiniBannerList(throwable: Throwable) {
        val command = OnErrorBottomMiniBannerListCommand(throwable)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onErrorBottomMiniBannerList(throwable)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Passes the given list to each attached view. If two views are attached, both receive the
     * same list instance.
     */
    override fun onSuccessBottomMiniBannerList(bannerList: List<Banner>) {
        val command = OnSuccessBottomMiniBannerListCommand(bannerList)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onSuccessBottomMiniBannerList(bannerList)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Loading signal for the popular category block; it carries no data.
     */
    override fun onLoadingPopularCategory() {
        val command = OnLoadingPopularCategoryCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onLoadingPopularCategory()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Keeps the error until it has been shown once, then afterApply drops it.
     */
    override fun onErrorPopularCategory(throwable: Throwable) {
        val command = OnErrorPopularCategoryCommand(throwable)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onErrorPopularCategory(throwable)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The categoryList reference is captured in the command. Changes the caller makes to a mutable
     * list before delivery are therefore seen by the view.
     */
    override fun onSuccessPopularCategory(categoryList: List<Category>) {
        val command = OnSuccessPopularCategoryCommand(categoryList)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onSuccessPopularCategory(categoryList)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Loading signal for the new product list block.
     */
    override fun onLoadingNewProductList() {
        val command = OnLoadingNewProductListCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onLoadingNewProductList()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The failure is carried into the queue so a detached screen still learns of it on return.
     */
    override fun onErrorNewProductList(throwable: Throwable) {
        val command = OnErrorNewProductListCommand(throwable)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onErrorNewProductList(throwable)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike the banner and category success calls, this one carries no data. The command only
     * signals completion, and nothing about the result is stored in the queue.
     */
    override fun onSuccessNewProductList() {
        val command = OnSuccessNewProductListCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onSuccessNewProductList()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Loading signal for the day product list block, handled like the other list groups.
     */
    override fun onLoadingDayProductList() {
        val command = OnLoadingDayProductListCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onLoadingDayProductList()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Carries the throwable through the queue in the same way as the other list errors.
     */
    override fun onErrorDayProductList(throwable: Throwable) {
        val command = OnErrorDayProductListCommand(throwable)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onErrorDayProductList(throwable)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A data-free completion signal, like onSuccessNewProductList.
     */
    override fun onSuccessDayProductList() {
        val command = OnSuccessDayProductListCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onSuccessDayProductList()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Loading signal for the brand block.
     */
    override fun onLoadingBrandList() {
        val command = OnLoadingBrandListCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onLoadingBrandList()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The error object survives a detached period and is delivered once.
     */
    override fun onErrorBrandList(throwable: Throwable) {
        val command = OnErrorBrandListCommand(throwable)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onErrorBrandList(throwable)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One of the few success calls with a payload. The brandList reference rides in the command
     * until every attached view has received it.
     */
    override fun onSuccessBrandList(brandList: List<Brand>) {
        val command = OnSuccessBrandListCommand(brandList)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onSuccessBrandList(brandList)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Loading signal for the stock product list block.
     */
    override fun onLoadingStockProductList() {
        val command = OnLoadingStockProductListCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onLoadingStockProductList()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Stored and replayed like the other list errors.
     */
    override fun onErrorStockProductList(throwable: Throwable) {
        val command = OnErrorStockProductListCommand(throwable)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onErrorStockProductList(throwable)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A completion signal only; no product data passes through the queue.
     */
    override fun onSuccessStockProductList() {
        val command = OnSuccessStockProductListCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onSuccessStockProductList()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Loading signal for the sale product list block.
     */
    override fun onLoadingSaleProductList() {
        val command = OnLoadingSaleProductListCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onLoadingSaleProductList()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The throwable is delivered to each attached view, or held until one attaches.
     */
    override fun onErrorSaleProductList(throwable: Throwable) {
        val command = OnErrorSaleProductListCommand(throwable)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onErrorSaleProductList(throwable)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A data-free success signal, delivered once.
     */
    override fun onSuccessSaleProductList() {
        val command = OnSuccessSaleProductListCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onSuccessSaleProductList()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Loading signal for the top product list block.
     */
    override fun onLoadingTopProductList() {
        val command = OnLoadingTopProductListCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onLoadingTopProductList()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same error path as the other product list groups.
     */
    override fun onErrorTopProductList(throwable: Throwable) {
        val command = OnErrorTopProductListCommand(throwable)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onErrorTopProductList(throwable)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The completion signal is kept until a view receives it, then dropped.
     */
    override fun onSuccessTopProductList() {
        val command = OnSuccessTopProductListCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onSuccessTopProductList()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Loading signal for the recommended product list block.
     */
    override fun onLoadingRecommendedProductList() {
        val command = OnLoadingRecommendedProductListCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onLoadingRecommendedProductList()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The error is stored with its throwable for one-time delivery.
     */
    override fun onErrorRecommendedProductList(throwable: Throwable) {
        val command = OnErrorRecommendedProductListCommand(throwable)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onErrorRecommendedProductList(throwable)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Carries no data, like the other product list success calls.
     */
    override fun onSuccessRecommendedProductList() {
        val command = OnSuccessRecommendedProductListCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onSuccessRecommendedProductList()
        }

        viewCommands.afterApply(command)
    }

    /**
     * This name differs in form from onErrorRecipeCategoryList and onSuccessRecipeCategoryList.
     * Renaming any of them means changing HomeView, this override, the command class and its tag
     * string together.
     */
    override fun onLoadingRecipeCategorytList() {
        val command = OnLoadingRecipeCategorytListCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onLoadingRecipeCategorytList()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The error is queued with its throwable, as in the list groups above.
     */
    override fun onErrorRecipeCategoryList(throwable: Throwable) {
        val command = OnErrorRecipeCategoryListCommand(throwable)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onErrorRecipeCategoryList(throwable)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A completion signal for the recipe category block, with no payload.
     */
    override fun onSuccessRecipeCategoryList() {
        val command = OnSuccessRecipeCategoryListCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onSuccessRecipeCategoryList()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Loading signal for the comment block.
     */
    override fun onLoadingCommentList() {
        val command = OnLoadingCommentListCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onLoadingCommentList()
        }

        viewCommands.afterApply(command)
    }

    /**
     * From here on the error events carry no throwable, so a queued error has no detail to replay.
     * The view only learns that the step failed.
     */
    override fun onErrorCommentList() {
        val command = OnErrorCommentListCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onErrorCommentList()
        }

        viewCommands.afterApply(command)
    }

    /**
     * A success signal with no comment data attached.
     */
    override fun onSuccessCommentList() {
        val command = OnSuccessCommentListCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onSuccessCommentList()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The add, remove and remove-count groups report actions rather than loaded lists, but they
     * use the same one-time delivery. A result issued while detached is still shown once when the
     * view returns.
     */
    override fun onLoadingAddProduct() {
        val command = OnLoadingAddProductCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onLoadingAddProduct()
        }

        viewCommands.afterApply(command)
    }

    /**
     * No throwable is passed. If this fires twice while detached, the view later receives two
     * error calls.
     */
    override fun onErrorAddProduct() {
        val command = OnErrorAddProductCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onErrorAddProduct()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Delivered once; a reattach after delivery does not repeat it.
     */
    override fun onSuccessAddProduct() {
        val command = OnSuccessAddProductCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onSuccessAddProduct()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Loading signal for the remove product action.
     */
    override fun onLoadingRemoveProduct() {
        val command = OnLoadingRemoveProductCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onLoadingRemoveProduct()
        }

        viewCommands.afterApply(command)
    }

    /**
     * An error signal without detail, queued like onErrorAddProduct.
     */
    override fun onErrorRemoveProduct() {
        val command = OnErrorRemoveProductCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onErrorRemoveProduct()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Removed from the queue after delivery, so the confirmation is not shown again on reattach.
     */
    override fun onSuccessRemoveProduct() {
        val command = OnSuccessRemoveProductCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onSuccessRemoveProduct()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Loading signal for the remove-count product action.
     */
    override fun onLoadingRemoveCountProduct() {
        val command = OnLoadingRemoveCountProductCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onLoadingRemoveCountProduct()
        }

        viewCommands.afterApply(command)
    }

    /**
     * A data-free error, held until a view is present.
     */
    override fun onErrorRemoveCountProduct() {
        val command = OnErrorRemoveCountProductCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onErrorRemoveCountProduct()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The last success callback. It follows the same sequence, so it too is replayed at most once.
     */
    override fun onSuccessRemoveCountProduct() {
        val command = OnSuccessRemoveCountProductCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onSuccessRemoveCountProduct()
        }

        // Clears the final command type from the queue after delivery.
        viewCommands.afterApply(command)
    }

    // ---------------------------------------------------------------------------------------------
    // Refresh Command
    // ---------------------------------------------------------------------------------------------
    inner class OnRefreshCommand : ViewCommand<HomeView>("onRefresh", OneExecutionStateStrategy::class.java) {
        /**
         * Runs when queued commands are replayed to a newly attached view; the strategy removes
         * the command afterwards.
         */
        override fun apply(view: HomeView) {
            view.onRefresh()
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Banner Commands
    // ---------------------------------------------------------------------------------------------
    inner class OnSuccessBannerListCommand(val bannerList: List<Banner>) : ViewCommand<HomeView>(
        "onSuccessBannerList",
        OneExecutionStateStrategy::class.java
    ) {
        /**
         * Passes the list captured when the command was created, not any newer one issued later.
         */
        override fun apply(view: HomeView) {
            view.onSuccessBannerList(bannerList)
        }
    }

    /**
     * The tag string matches the method name. OneExecutionStateStrategy does not use it to merge,
     * so two commands of this type both stay queued.
     */
    inner class OnErrorBannerListCommand(val throwable: Throwable) :
        ViewCommand<HomeView>("onErrorBannerList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HomeView) {
            // Hands the stored throwable to the view during replay.
            view.onErrorBannerList(throwable)
        }
    }

    inner class OnLoadingBannerListCommand : ViewCommand<HomeView>(
        "onLoadingBannerList",
        OneExecutionStateStrategy::class.java
    ) {
        /**
         * Lets a view attached after the call still show the loading state.
         */
        override fun apply(view: HomeView) {
            view.onLoadingBannerList()
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Mini Banner Commands
    // ---------------------------------------------------------------------------------------------
    inner class OnSuccessMiniBannerListCommand(val bannerList: List<Banner>) : ViewCommand<HomeView>(
        "onSuccessMiniBannerList",
        OneExecutionStateStrategy::class.java
    ) {
        /**
         * Replays the mini banner list captured at creation time.
         */
        override fun apply(view: HomeView) {
            view.onSuccessMiniBannerList(bannerList)
        }
    }

    inner class OnErrorMiniBannerListCommand(val throwable: Throwable) :
        ViewCommand<HomeView>("onErrorMiniBannerList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HomeView) {
            // Delivers the saved mini banner error to the view.
            view.onErrorMiniBannerList(throwable)
        }
    }

    inner class OnLoadingMiniBannerListCommand : ViewCommand<HomeView>(
        "onLoadingMiniBannerList",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: HomeView) {
            view.onLoadingMiniBannerList()
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Bottom Mini Banner Commands
    // ---------------------------------------------------------------------------------------------
    inner class OnSuccessBottomMiniBannerListCommand(val bannerList: List<Banner>) : ViewCommand<HomeView>(
        "onSuccessBottomMiniBannerList",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: HomeView) {
            // Replays the bottom mini banner list; if it was empty when captured, the view
            // receives an empty list.
            view.onSuccessBottomMiniBannerList(bannerList)
        }
    }

    inner class OnErrorBottomMiniBannerListCommand(val throwable: Throwable) :
        ViewCommand<HomeView>("onErrorBottomMiniBannerList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HomeView) {
            // Replays the saved bottom mini banner error.
            view.onErrorBottomMiniBannerList(throwable)
        }
    }

    inner class OnLoadingBottomMiniBannerListCommand : ViewCommand<HomeView>(
        "onLoadingBottomMiniBannerList",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: HomeView) {
            view.onLoadingBottomMiniBannerList()
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Popular Category Commands
    // ---------------------------------------------------------------------------------------------
    inner class OnSuccessPopularCategoryCommand(val categoryList: List<Category>) : ViewCommand<HomeView>(
        "onSuccessPopularCategory",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: HomeView) {
            // Passes the captured category list to the view.
            view.onSuccessPopularCategory(categoryList)
        }
    }

    inner class OnErrorPopularCategoryCommand(val throwable: Throwable) :
        ViewCommand<HomeView>("onErrorPopularCategory", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HomeView) {
            // Replays the saved popular category error.
            view.onErrorPopularCategory(throwable)
        }
    }

    inner class OnLoadingPopularCategoryCommand : ViewCommand<HomeView>(
        "onLoadingPopularCategory",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: HomeView) {
            view.onLoadingPopularCategory()
        }
    }

    // ---------------------------------------------------------------------------------------------
    // New Product List Commands
    // ---------------------------------------------------------------------------------------------
    inner class OnSuccessNewProductListCommand : ViewCommand<HomeView>(
        "onSuccessNewProductList",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: HomeView) {
            // Signals completion only; no data is replayed.
            view.onSuccessNewProductList()
        }
    }

    inner class OnErrorNewProductListCommand(val throwable: Throwable) :
        ViewCommand<HomeView>("onErrorNewProductList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HomeView) {
            // Hands the saved new product list error to the view.
            view.onErrorNewProductList(throwable)
        }
    }

    inner class OnLoadingNewProductListCommand : ViewCommand<HomeView>(
        "onLoadingNewProductList",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: HomeView) {
            view.onLoadingNewProductList()
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Day Product List Commands
    // ---------------------------------------------------------------------------------------------
    inner class OnSuccessDayProductListCommand : ViewCommand<HomeView>(
        "onSuccessDayProductList",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: HomeView) {
            // A completion-only replay for the day product list.
            view.onSuccessDayProductList()
        }
    }

    inner class OnErrorDayProductListCommand(val throwable: Throwable) :
        ViewCommand<HomeView>("onErrorDayProductList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HomeView) {
            // Replays the saved day product list error.
            view.onErrorDayProductList(throwable)
        }
    }

    inner class OnLoadingDayProductListCommand : ViewCommand<HomeView>(
        "onLoadingDayProductList",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: HomeView) {
            view.onLoadingDayProductList()
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Brand Commands
    // ---------------------------------------------------------------------------------------------
    inner class OnSuccessBrandListCommand(val brandList: List<Brand>) : ViewCommand<HomeView>(
        "onSuccessBrandList",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: HomeView) {
            // Replays the captured brand list.
            view.onSuccessBrandList(brandList)
        }
    }

    inner class OnErrorBrandListCommand(val throwable: Throwable) :
        ViewCommand<HomeView>("onErrorBrandList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HomeView) {
            // Hands the saved brand error to the view.
            view.onErrorBrandList(throwable)
        }
    }

    inner class OnLoadingBrandListCommand : ViewCommand<HomeView>(
        "onLoadingBrandList",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: HomeView) {
            view.onLoadingBrandList()
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Stock Product List Commands
    // ---------------------------------------------------------------------------------------------
    inner class OnSuccessStockProductListCommand : ViewCommand<HomeView>(
        "onSuccessStockProductList",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: HomeView) {
            // A data-free replay for the stock product list.
            view.onSuccessStockProductList()
        }
    }

    inner class OnErrorStockProductListCommand(val throwable: Throwable) :
        ViewCommand<HomeView>("onErrorStockProductList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HomeView) {
            // Replays the saved stock product list error.
            view.onErrorStockProductList(throwable)
        }
    }

    inner class OnLoadingStockProductListCommand : ViewCommand<HomeView>(
        "onLoadingStockProductList",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: HomeView) {
            view.onLoadingStockProductList()
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Sale Product List Commands
    // ---------------------------------------------------------------------------------------------
    inner class OnSuccessSaleProductListCommand : ViewCommand<HomeView>(
        "onSuccessSaleProductList",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: HomeView) {
            // Signals sale product list completion on replay.
            view.onSuccessSaleProductList()
        }
    }

    inner class OnErrorSaleProductListCommand(val throwable: Throwable) :
        ViewCommand<HomeView>("onErrorSaleProductList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HomeView) {
            // Delivers the saved sale product list error.
            view.onErrorSaleProductList(throwable)
        }
    }

    inner class OnLoadingSaleProductListCommand : ViewCommand<HomeView>(
        "onLoadingSaleProductList",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: HomeView) {
            view.onLoadingSaleProductList()
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Top Product List Commands
    // ---------------------------------------------------------------------------------------------
    inner class OnSuccessTopProductListCommand : ViewCommand<HomeView>(
        "onSuccessTopProductList",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: HomeView) {
            // Signals top product list completion on replay.
            view.onSuccessTopProductList()
        }
    }

    inner class OnErrorTopProductListCommand(val throwable: Throwable) :
        ViewCommand<HomeView>("onErrorTopProductList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HomeView) {
            // Replays the saved top product list error.
            view.onErrorTopProductList(throwable)
        }
    }

    inner class OnLoadingTopProductListCommand : ViewCommand<HomeView>(
        "onLoadingTopProductList",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: HomeView) {
            view.onLoadingTopProductList()
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Recommended Product List Commands
    // ---------------------------------------------------------------------------------------------
    inner class OnSuccessRecommendedProductListCommand : ViewCommand<HomeView>(
        "onSuccessRecommendedProductList",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: HomeView) {
            // Signals recommended product list completion on replay.
            view.onSuccessRecommendedProductList()
        }
    }

    inner class OnErrorRecommendedProductListCommand(val throwable: Throwable) :
        ViewCommand<HomeView>("onErrorRecommendedProductList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HomeView) {
            // Replays the saved recommended product list error.
            view.onErrorRecommendedProductList(throwable)
        }
    }

    inner class OnLoadingRecommendedProductListCommand : ViewCommand<HomeView>(
        "onLoadingRecommendedProductList",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: HomeView) {
            view.onLoadingRecommendedProductList()
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Recipe Category List Commands
    // ---------------------------------------------------------------------------------------------
    inner class OnSuccessRecipeCategoryListCommand : ViewCommand<HomeView>(
        "onSuccessRecipeCategoryList",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: HomeView) {
            // Signals recipe category list completion on replay.
            view.onSuccessRecipeCategoryList()
        }
    }

    inner class OnErrorRecipeCategoryListCommand(val throwable: Throwable) :
        ViewCommand<HomeView>("onErrorRecipeCategoryList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HomeView) {
            // Replays the saved recipe category error.
            view.onErrorRecipeCategoryList(throwable)
        }
    }

    inner class OnLoadingRecipeCategorytListCommand : ViewCommand<HomeView>(
        "onLoadingRecipeCategorytList",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: HomeView) {
            // Replays the loading call under its name exactly as declared in HomeView.
            view.onLoadingRecipeCategorytList()
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Comment Commands
    // ---------------------------------------------------------------------------------------------
    inner class OnSuccessCommentListCommand : ViewCommand<HomeView>(
        "onSuccessCommentList",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: HomeView) {
            // Signals comment list completion on replay.
            view.onSuccessCommentList()
        }
    }

    inner class OnErrorCommentListCommand : ViewCommand<HomeView>(
        "onErrorCommentList",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: HomeView) {
            // Replays an error that carries no throwable.
            view.onErrorCommentList()
        }
    }

    inner class OnLoadingCommentListCommand : ViewCommand<HomeView>(
        "onLoadingCommentList",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: HomeView) {
            view.onLoadingCommentList()
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Add Product Commands
    // ---------------------------------------------------------------------------------------------
    inner class OnSuccessAddProductCommand : ViewCommand<HomeView>(
        "onSuccessAddProduct",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: HomeView) {
            // Replays the add confirmation once to the attaching view.
            view.onSuccessAddProduct()
        }
    }

    inner class OnErrorAddProductCommand : ViewCommand<HomeView>(
        "onErrorAddProduct",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: HomeView) {
            // Replays the add error without detail.
            view.onErrorAddProduct()
        }
    }

    inner class OnLoadingAddProductCommand : ViewCommand<HomeView>(
        "onLoadingAddProduct",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: HomeView) {
            view.onLoadingAddProduct()
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Remove Product Commands
    // ---------------------------------------------------------------------------------------------
    inner class OnSuccessRemoveProductCommand : ViewCommand<HomeView>(
        "onSuccessRemoveProduct",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: HomeView) {
            // Replays the remove confirmation once.
            view.onSuccessRemoveProduct()
        }
    }

    inner class OnErrorRemoveProductCommand : ViewCommand<HomeView>(
        "onErrorRemoveProduct",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: HomeView) {
            // Replays the remove error without detail.
            view.onErrorRemoveProduct()
        }
    }

    inner class OnLoadingRemoveProductCommand : ViewCommand<HomeView>(
        "onLoadingRemoveProduct",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: HomeView) {
            view.onLoadingRemoveProduct()
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Remove Count Product Commands
    // ---------------------------------------------------------------------------------------------
    inner class OnSuccessRemoveCountProductCommand : ViewCommand<HomeView>(
        "onSuccessRemoveCountProduct",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: HomeView) {
            // Replays the remove-count confirmation once.
            view.onSuccessRemoveCountProduct()
        }
    }

    inner class OnErrorRemoveCountProductCommand : ViewCommand<HomeView>(
        "onErrorRemoveCountProduct",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: HomeView) {
            // Replays the remove-count error without detail.
            view.onErrorRemoveCountProduct()
        }
    }

    inner class OnLoadingRemoveCountProductCommand : ViewCommand<HomeView>(
        "onLoadingRemoveCountProduct",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: HomeView) {
            // Replays the loading state for the remove-count action, the last command type in this
            // set.
            view.onLoadingRemoveCountProduct()
        }
    }
}
